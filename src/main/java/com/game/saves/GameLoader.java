/*
 * Rebuilds the guild from the save slot named by label. GuildMenuScreen.activeMembers is emptied
 * first and then filled from member records, while other tagged records go to the guild menu,
 * Settings, EventNotice and the dungeon list. Whatever was read, even after a read error, is
 * followed by three steps in order: GuildEventPanel's tick times are clamped to the current time,
 * updateGuild runs, and the members are sorted by Member.BY_ORDER. All of this writes shared
 * static state that other screens read.
 */
package com.game.saves;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.a.a.boss.Dungeons;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.Member;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.ui.GuildMenuScreen;

import java.io.IOException;
import java.util.Collections;

public class GameLoader {

	public static void loadGame(String label) {
		SaveFile in = new SaveFile(label, false);
		// Cleared first, so a missing file leaves only the default member.
		GuildMenuScreen.activeMembers.clear();

		// With no readable save, the game starts with a single locked tank member.
		if (!in.isOpen()) {
			Member m = new Member();
			m.icon = new Image(GameApp.atlas.findRegion("playertank"));
			GuildMenuScreen.activeMembers.add(m);
			m.setLocked(true);
		} else {
			// Counts the 500 records seen so far. It starts at 0 on each load, so the first such
			// record goes to the first dungeon.
			int dungeon = 0;
			try {
				// Records are read until the closing tag with type 2 that GameSaver writes last.
				// An unknown tag consumes only its header.
				while (in.isHeaderMismatch(0xDEADBEEF)) {
					switch (in.getTag()) {
					case 100:
						Member mbr = new Member();
						mbr.read(in);
						TextureAtlas.AtlasRegion icon;
						// Unlocked members use an atlas region named after them. Locked ones get a
						// role placeholder: kind 0 gets the tank image, kind 1 the damage image,
						// and any other kind the healer image.
						if (!mbr.isLocked()) {
							icon = GameApp.atlas.findRegion(mbr.name);
						} else if (mbr.kind == 0) {
							icon = GameApp.atlas.findRegion("playertank");
						} else if (mbr.kind == 1) {
							icon = GameApp.atlas.findRegion("playerdamage");
						} else {
							icon = GameApp.atlas.findRegion("playerhealer");
						}
						// Falls back to the tank region so a member never ends up without an icon.
						if (icon == null) {
							System.out.println("Load.load(): no image for: " + mbr.name);
							icon = GameApp.atlas.findRegion("playertank");
						}
						mbr.icon = new Image(icon);
						GuildMenuScreen.activeMembers.add(mbr);
						break;
					case 200:
						GameApp.guildMenuScreen.loadState(in);
						break;
					case 300:
						Settings.load(in);
						break;
					case 400:
						EventNotice.read(in);
						break;
					case 500:
						// Records map to dungeons by position. The nth 500 record goes to
						// Dungeons.dungeons index n, matching the save order.
						Dungeons.dungeons.get(dungeon).heroic = Dungeons.readClearedFlag(in);
						dungeon++;
						break;
					}
				}
			} catch (IOException ex) {
				// An IOException, including EOF, ends the loop. Records read so far are kept and
				// the code below still runs.
				ex.printStackTrace();
			}
			// Reached whether the loop ended normally or through the catch, so the file is closed
			// either way.
			in.close();

			long now = TargetSelector.currentTimeSeconds();
			// Tick times later than the current time are clamped to it before updateGuild uses
			// them.
			if (GuildEventPanel.lastGuildTick > now) {
				GuildEventPanel.lastGuildTick = now;
			}
			if (GuildEventPanel.lastReputationTick > now) {
				GuildEventPanel.lastReputationTick = now;
			}
			if (GuildEventPanel.lastDailyTick > now) {
				GuildEventPanel.lastDailyTick = now;
			}
			// Runs only after all three clamps, and only on the branch where a save was opened.
			GuildEventPanel.updateGuild();

			// Sorting happens last, after every member record has been added.
			Collections.sort(GuildMenuScreen.activeMembers, Member.BY_ORDER);
		}
	}

}
