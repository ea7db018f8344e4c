package com.game.battle;

import com.game.ui.DungeonScreen;

import java.util.ArrayList;

public class RaidManager {

    protected ArrayList raids = new ArrayList();
    public ArrayList<Member> raidMembers = null;
    public int raidIndex = 0;

    public void startRaid(Raid raid) {
        BossBattle.runBossTurn(raid);
    }

    /**
     * Raids are tried in list order, and the first with hp left runs its turn. Once none is alive,
     * the end message is queued with DungeonScreen.turnCount.
     */
    public void checkRaidEnd() {
        Raid raid = activeRaid();
        if (raid == null) {
            BossBattle.queueMessage("Raid ended! Good job everyone! (" + DungeonScreen.turnCount + " wipes)", true);
        } else {
            startRaid(raid);
        }
    }

    public Raid activeRaid() {
        for (int i = 0; i < raids.size(); i++) {
            Raid raid = (Raid) raids.get(i);
            if (raid.isAlive()) {
                return raid;
            }
        }
        return null;
    }

    /**
     * Runs once every raid is down. The bosses stay dead, so activeRaid() keeps returning null and
     * leaving the dungeon counts the clear; only their effects are detached from the members.
     */
    public void reset() {
        raidIndex = 0;
        for (int i = 0; i < raids.size(); i++) {
            ((Raid) raids.get(i)).clearListeners();
        }
    }

    /**
     * requiresTrigger is unboxed, so passing null throws NullPointerException.
     */
    public static float scaledFloat(Boolean requiresTrigger, int scale) {
        if (requiresTrigger.booleanValue()) {
            return TargetSelector.ratioOf((float) scale, (float) Settings.baseDamage);
        }
        return TargetSelector.ratioOf(Settings.cameraWidth, scale);
    }

}
