/*
 * Keeps game tuning values and flags as mutable statics that the battle code reads directly, and
 * writes and reads part of them as one tagged block of a SaveFile. save stores the two audio
 * flags, hard mode, difficulty, GuildRoster's event counter and install time, and three
 * GuildEventPanel tick values. load accepts those tags in any order. Every other field keeps the
 * initializer value given here.
 */
package com.game.battle;

import com.game.saves.SaveFile;

import java.io.IOException;

public class Settings {
    // === Debug raid ===
    public static int debugHealers = 0;

    // === Difficulty and gameplay ===
    public static int debugDamageDealers = 0;
    public static int debugTanks = 0;
    public static int debugGearScore = 180;
    public static boolean debugMode = false;
    /**
     * RaidManager.scaledFloat passes this to TargetSelector.ratioOf together with the scale when a
     * trigger is required.
     */
    public static int baseDamage = 110;
    public static boolean godMode = false;
    public static boolean hardMode = false;
    public static float guildTickSeconds = 10.0f;
    public static int messagePauseTicks = 8;
    public static int arenaStartPower = 130;
    public static int rewardRate = 15;
    public static int maxMembers = 25;

    // === Guild events ===
    public static int maxApplications = 3;
    public static int gearBonusPercent = 5;
    public static int reputationMessageInterval = 150;

    // === Reputation ===
    public static int legendReputationGain = 4;
    public static int reputationLoss = 4;

    // === Game settings ===
    public static int difficulty = 1;
    public static int aggressiveDamagePercent = 10;
    public static int aggressiveHurtPercent = 20;
    /**
     * RaidManager.scaledFloat passes this to TargetSelector.ratioOf when no trigger is required.
     */
    public static float cameraWidth = 100.0f;
    public static float cameraZoom = 2.0f;

    // === Buffs and timers ===
    public static int potionHealPercent = 20;
    public static int minTankDamage = 5;
    public static int maxLootRolls = 3;
    public static int ninjaMaxFriendliness = 3;
    public static int lootBudget = 20;
    public static int perkCooldown = 3;
    public static int loneWolfPercent = 5;
    public static int inspireHealPercent = 5;
    public static int saviorPercent = 5;
    public static int berserkerPercent = 8;

    // === Level bonus and the guild leader's stats ===
    public static int levelBonusPercent = 1;
    public static int leaderSkill = 8;
    public static int leaderAttendance = 10;
    public static int leaderFriendliness = 8;
    public static int leaderGearScore = 100;

    // === Audio ===
    public static boolean musicEnabled = true;
    public static boolean soundEnabled = true;
    /**
     * Computed once when the class loads, from cameraZoom's initial 2.0, giving 1.0; later changes
     * to cameraZoom don't update it.
     */
    public static float halfWidth = cameraZoom / 2.0f;

    // save(SaveFile)
    public static void save(SaveFile saveFile) throws IOException {
        // Tag 300: settings block
        saveFile.writeStartTag(300);
        // Booleans are written as the ints 1 and 0, next to difficulty and the counter as int
        // pairs, while the tick and time values go out as longs.
        saveFile.writeIntPair(301, musicEnabled ? 1 : 0);
        saveFile.writeIntPair(306, soundEnabled ? 1 : 0);
        saveFile.writeIntPair(304, hardMode ? 1 : 0);
        saveFile.writeIntPair(305, difficulty);
        // Tag 312: dungeon count
        saveFile.writeIntPair(312, com.game.battle.GuildRoster.eventCounter);
        saveFile.writeLong(308, com.game.battle.GuildEventPanel.lastReputationTick);
        saveFile.writeLong(309, com.game.battle.GuildEventPanel.lastDailyTick);
        saveFile.writeLong(307, com.game.battle.GuildEventPanel.lastGuildTick);
        // Tag 311: timestamp, set on save while it is still 0
        if (com.game.battle.GuildRoster.installTime == 0) {
            com.game.battle.GuildRoster.installTime = com.game.battle.TargetSelector.currentTimeSeconds();
        }
        // Written on every save, so once set the value carries through later saves and loads
        // unchanged.
        saveFile.writeLong(311, com.game.battle.GuildRoster.installTime);
        saveFile.writeEndTag(300);
        // Logs the saved counter to standard output on each save; load prints the same line after
        // reading.
        System.out.println("SAVE dungeonCount=" + com.game.battle.GuildRoster.eventCounter);
    }

    // load(SaveFile)
    public static void load(SaveFile saveFile) throws IOException {
        // Reads entries until the block-300 header check fails. Int fields take the value from
        // getValue, and any nonzero value counts as true. Long fields read their own value with
        // readLong. Fields whose tags are absent keep their current values.
        while (saveFile.isHeaderMismatch(300)) {
            // getValue is called for every entry, including those read as longs, before the tag is
            // checked.
            int value = saveFile.getValue();
            switch (saveFile.getTag()) {
                case 301: musicEnabled = (value != 0); break;
                case 306: soundEnabled = (value != 0); break;
                case 304: hardMode = (value != 0); break;
                case 305: difficulty = value; break;
                case 312: com.game.battle.GuildRoster.eventCounter = value; break;
                case 308: com.game.battle.GuildEventPanel.lastReputationTick = saveFile.readLong(); break;
                case 309: com.game.battle.GuildEventPanel.lastDailyTick = saveFile.readLong(); break;
                case 307: com.game.battle.GuildEventPanel.lastGuildTick = saveFile.readLong(); break;
                case 311: com.game.battle.GuildRoster.installTime = saveFile.readLong(); break;
                // Unknown tags are skipped without error.
                default: break;
            }
        }
        System.out.println("LOAD dungeonCount=" + com.game.battle.GuildRoster.eventCounter);
    }
}
