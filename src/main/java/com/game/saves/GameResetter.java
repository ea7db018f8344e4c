/*
 * Puts the static game state back to its new-game values. Counters and pause are cleared, the
 * outsider roster is rebuilt, guild menu values are restored from Settings, and dungeon heroic
 * flags follow godMode. GameApp.guildMenuScreen is dereferenced throughout, so that screen must
 * already exist.
 */
package com.game.saves;

import com.a.a.boss.Dungeons;
import com.game.battle.BattleController;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildRoster;
import com.game.battle.Settings;
import com.game.ui.GuildMenuScreen;
import com.game.ui.TutorialScreen;

public class GameResetter {

	public static void resetGameState() {
		GuildRoster.eventCounter = 0;
		EffectManager.paused = false;

		GameApp.guildMenuScreen.reset();

		GuildRoster.resetRoster();
		RosterBuilder.buildRoster();
		// Must follow buildRoster. It removes every active member's name from the freshly rebuilt
		// outsiders list.
		RosterBuilder.removeActiveFromRoster();

		GuildMenuScreen.reputation = 0;
		GuildMenuScreen.applicationCount = Settings.maxApplications;
		// The label embeds the count, so with maxApplications 5 it reads "Applications (5)".
		GameApp.guildMenuScreen.setApplyText("Applications (" + GuildMenuScreen.applicationCount + ")");

		GameApp.guildMenuScreen.getGuildInfo().resetTimers();
		GuildMenuScreen.unlockLevel = 1;
		GuildMenuScreen.tutorialShown = false;
		BattleController.startingPower = Settings.arenaStartPower;
		GameApp.guildMenuScreen.rebuildApplicantList();
		GameApp.guildMenuScreen.updateReputationLabel();
		Settings.difficulty = 1;

		// tutorialPage is static, and it is reset only once a tutorial screen has been created.
		if (GameApp.tutorialScreen != null) {
			TutorialScreen.tutorialPage = 1;
		}

		if (!Settings.godMode) {
			for (int i = 0; i < Dungeons.dungeons.size() - 1; i++) {
				Dungeons.dungeons.get(i).heroic = false;
			}
		} else {
			for (int i = 0; i < Dungeons.dungeons.size() - 1; i++) {
				Dungeons.dungeons.get(i).heroic = true;
			}
		}
	}

}
