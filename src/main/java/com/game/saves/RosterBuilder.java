/*
 * Repopulates GuildMenuScreen.outsiders with a default member for each PlayerRoster entry, then
 * drops those already in activeMembers, matched by name. The second step only makes sense after
 * the first, which clears and refills the list.
 */
package com.game.saves;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.PerkDealer;
import com.game.battle.PlayerRoster;
import com.game.battle.RosterEntry;
import com.game.ui.GuildMenuScreen;

import java.util.ArrayList;

public class RosterBuilder {
	/**
	 * Rebuilds outsiders from the three PlayerRoster lists. Kind 0, 1 and 2 match the tank,
	 * damage and healer icons GameLoader picks for locked members.
	 */
	public static void buildRoster() {
		GuildMenuScreen.outsiders.clear();
		for (int i = 0; i < PlayerRoster.tanks.size(); i++) {
			Member unit = PerkDealer.createDefault();
			RosterEntry entry = PlayerRoster.tanks.get(i);
			unit.name = entry.name;
			unit.level = entry.flag;
			unit.kind = 0;
			// The icon is the atlas region whose name equals the entry's name.
			unit.icon = new Image(GameApp.atlas.findRegion(entry.name));
			GuildMenuScreen.outsiders.add(unit);
		}

		for (int i = 0; i < PlayerRoster.damageDealers.size(); i++) {
			Member unit = PerkDealer.createDefault();
			RosterEntry entry = PlayerRoster.damageDealers.get(i);
			unit.name = entry.name;
			unit.level = entry.flag;
			unit.kind = 1;
			unit.icon = new Image(GameApp.atlas.findRegion(entry.name));
			GuildMenuScreen.outsiders.add(unit);
		}

		for (int i = 0; i < PlayerRoster.healers.size(); i++) {
			Member unit = PerkDealer.createDefault();
			RosterEntry entry = PlayerRoster.healers.get(i);
			unit.name = entry.name;
			unit.level = entry.flag;
			unit.kind = 2;
			unit.icon = new Image(GameApp.atlas.findRegion(entry.name));
			GuildMenuScreen.outsiders.add(unit);
		}
	}

	/**
	 * Removes at most one outsider per active member: the first whose name equals it. Active
	 * members need non-null names, since equals is called on them.
	 */
	public static void removeActiveFromRoster() {
		ArrayList<Member> available = GuildMenuScreen.outsiders;
		ArrayList<Member> active = GuildMenuScreen.activeMembers;

		for (int i = 0; i < active.size(); i++) {
			Member mbr = active.get(i);
			for (int j = 0; j < available.size(); j++) {
				if (mbr.name.equals(available.get(j).name)) {
					available.remove(available.get(j));
					// Stopping here also keeps j from running on after the list has shrunk.
					break;
				}
			}
		}
	}
}
