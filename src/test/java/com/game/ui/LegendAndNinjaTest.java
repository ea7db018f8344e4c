/*
 * Exercises two guild events through static game state. Leaving a cleared dungeon when
 * GuildRoster.eventCounter records two earlier clears brings up the guild menu's LegendWindow. Its
 * legend joins, and a save is written, only when reputation reaches
 * LegendWindow.impressionThreshold. One tick that kills a boss with a low-friendliness raider
 * makes that raider leave the guild, pauses the roster and opens a "Ninja!" panel. Each test
 * starts from a freshly founded guild whose first five members form the gaslight cavern raid.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.boss.Dungeons;
import com.badlogic.gdx.Gdx;
import com.game.TestGame;
import com.game.battle.BossBattle;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.GuildRoster;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.Settings;

/** A legend approaches after every third cleared raid; ninja looting at a boss kill. */
public class LegendAndNinjaTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
	}

	@Before
	public void raid() {
		NewGuild.found("Raiders", "Hero");
		RaidScreen.raidMembers.clear();
		// The first five members form the raid at friendliness 8 and full health (health equals
		// gear score); the ninja test lowers one of them to 3.
		for (int i = 0; i < 5; i++) {
			Member m = GuildMenuScreen.activeMembers.get(i);
			m.friendliness = 8;
			m.health = m.gearScore;
			RaidScreen.raidMembers.add(m);
		}
		DungeonScreen.dungeonName = Dungeons.gaslightCavernName;
		GameApp.instance.setScreen(GameApp.dungeonScreen);
		TestGame.frame();
	}

	/**
	 * Zeroes each active raid in turn; the loop ends only when activeRaid returns null, so it
	 * relies on a raid at 0 HP no longer being the active one.
	 */
	static void clearDungeon() {
		Raid r;
		while ((r = Dungeons.getCurrentDungeon().activeRaid()) != null) {
			r.currentHp = 0;
		}
	}

	/**
	 * With clearsBefore 2 the exit counts as the third clear and the legend appears; with 1 the
	 * counter only rises to 2. The window is returned either way, so callers check whether its
	 * label is on a stage.
	 */
	static LegendWindow leaveAfterClear(int clearsBefore) {
		clearDungeon();
		GuildRoster.eventCounter = clearsBefore;
		TestGame.click(GameApp.dungeonScreen.arrowButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
		return GameApp.guildMenuScreen.getLegendWindow();
	}

	/**
	 * Eight effect updates are what the tests allow for the legend's approach to finish and its
	 * verdict to show.
	 */
	static void hop(LegendWindow w) {
		for (int i = 0; i < 8; i++) {
			EffectManager.updateAll();
		}
	}

	@Test
	public void aLegendImpressedByTheReputationJoinsOnTheThirdClear() {
		// Reputation exactly at the threshold already impresses; the next test shows that one
		// below does not.
		GuildMenuScreen.reputation = LegendWindow.impressionThreshold;
		int members = GuildMenuScreen.activeMembers.size();
		LegendWindow w = leaveAfterClear(2);
		assertEquals("A legend approaches!", w.messageLabel.getText().toString());
		assertSame(GameApp.guildMenuScreen.getStage(), w.messageLabel.getStage());
		// Saves are removed after the window opened, so a save file found after hop comes from the
		// legend joining.
		TestGame.deleteSaves();
		hop(w);
		assertEquals(w.legend.name + " is impressed!", w.messageLabel.getText().toString());
		assertEquals(members + 1, GuildMenuScreen.activeMembers.size());
		assertTrue(GuildMenuScreen.activeMembers.contains(w.legend));
		assertTrue(Gdx.files.local("save-1").exists() || Gdx.files.local("save-2").exists());
		TestGame.click(w.closeButton);
		assertNull(w.messageLabel.getStage());
	}

	@Test
	public void noLegendBeforeTheThirdClearAndNoJoinBelowTheThreshold() {
		LegendWindow w = leaveAfterClear(1);
		assertNull(w.messageLabel.getStage());
		assertEquals(2, GuildRoster.eventCounter);

		GameApp.instance.setScreen(GameApp.dungeonScreen);
		GuildMenuScreen.reputation = LegendWindow.impressionThreshold - 1;
		int members = GuildMenuScreen.activeMembers.size();
		w = leaveAfterClear(2);
		TestGame.deleteSaves();
		hop(w);
		assertEquals(w.legend.name + " was not impressed!", w.messageLabel.getText().toString());
		assertEquals(members, GuildMenuScreen.activeMembers.size());
		assertFalse(Gdx.files.local("save-1").exists() || Gdx.files.local("save-2").exists());
	}

	@Test
	public void aNinjaStealsTheLootLeavesAndCancelsTheRaid() {
		Member ninja = RaidScreen.raidMembers.get(3);
		ninja.friendliness = 3;
		int members = GuildMenuScreen.activeMembers.size();
		Raid boss = Dungeons.getCurrentDungeon().activeRaid();
		boss.currentHp = 1;
		BossBattle.messageTimer = 1;
		Settings.difficulty = 249;
		// Boss at 1 HP and the message timer at 1 let a single direct run of the tick task end the
		// fight.
		new DungeonTickTask(GameApp.dungeonScreen).run();

		assertFalse(boss.isAlive());
		assertFalse(GuildMenuScreen.activeMembers.contains(ninja));
		assertEquals(members - 1, GuildMenuScreen.activeMembers.size());
		assertTrue(GuildRoster.isPaused());
		GuildEventPanel panel = GameApp.guildMenuScreen.getGuildInfo();
		assertEquals("Ninja!", panel.titleLabel.getText().toString());
		assertSame(GameApp.dungeonScreen.stage, panel.closeButton.getStage());
		TestGame.click(panel.closeButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}
}
