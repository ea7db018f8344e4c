/*
 * Writes the game to the next save slot as one block: a start tag, then each active member, each
 * applicant notice and each dungeon, then guild menu state and Settings, then the matching end
 * tag. close repoints the slot selector and runs only after the end tag is written, so a failed
 * save leaves the previous slot selected. The exception is only printed.
 */
package com.game.saves;

import com.a.a.boss.Dungeons;
import com.a.a.boss.RaidDescriptor;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Settings;
import com.game.ui.GuildMenuScreen;

import java.io.IOException;
import java.util.ArrayList;

public class GameSaver {

	public static void saveGame(String label) {
		SaveFile out = new SaveFile(label, true);
		try {
			// Type 1 opens the file. GameLoader reads records until this same tag appears with
			// type 2.
			out.writeStartTag(0xDEADBEEF);

			ArrayList<Member> roster = GuildMenuScreen.activeMembers;
			for (int i = 0; i < roster.size(); i++) {
				roster.get(i).writeTo(out);
			}

			ArrayList<EventNotice> notices = GameApp.guildMenuScreen.getApplicants();
			for (int i = 0; i < notices.size(); i++) {
				notices.get(i).write(out);
			}

			ArrayList<RaidDescriptor> dungeons = Dungeons.dungeons;
			for (int i = 0; i < dungeons.size(); i++) {
				dungeons.get(i).writeTo(out);
			}

			GameApp.guildMenuScreen.saveState(out);
			Settings.save(out);

			out.writeEndTag(0xDEADBEEF);
			out.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
