/*
 * Sets many static fields across the game to distinctive values, saves twice, overwrites the
 * state, loads, and checks that each value came back. Under the name "save", save-0 holds the name
 * of the slot file last written, either save-1 or save-2, so two saves in a row must name
 * different slots. The class setup adds a named leader and a legend, so members, perks and notices
 * are part of the round trip.
 */
package com.game.saves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.boss.Dungeons;
import com.badlogic.gdx.Gdx;
import com.game.TestGame;
import com.game.battle.BattleController;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.GuildRoster;
import com.game.battle.Member;
import com.game.battle.Settings;
import com.game.ui.GuildMenuScreen;
import com.game.ui.LegendWindow;

/** What is saved comes back after a fresh load, through the two alternating slots. */
public class SaveLoadTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
		GameApp.guildMenuScreen.setStatusText("Raiders");
		GuildMenuScreen.activeMembers.get(0).name = "Hero";
		// Torvik becomes member 1 and posts a "Legendary!" notice that points at him. After the
		// load, that notice must point at the very same loaded Member object.
		GuildRoster.addLegendary("Torvik");                 // a member and a "Legendary!" notice
		GameApp.guildMenuScreen.getGuildInfo().resetTimers();
	}

	@Test
	public void savedGameComesBackAfterAFreshLoad() {
		Member torvik = GuildMenuScreen.activeMembers.get(1);
		torvik.gearScore = 123;
		torvik.defense = 7;
		GuildMenuScreen.reputation = 77;
		GuildMenuScreen.applicationCount = 1;
		GuildMenuScreen.unlockLevel = 2;
		GuildMenuScreen.tutorialShown = true;
		GuildEventPanel.guildChatCount = 5;
		LegendWindow.impressionThreshold = 270;
		BattleController.startingPower = 145;
		Settings.musicEnabled = false;
		Settings.soundEnabled = false;
		Settings.hardMode = true;
		Settings.difficulty = 33;
		GuildRoster.eventCounter = 4;
		GuildRoster.installTime = 1236715373771L;           // the low word's top bit is set
		Dungeons.dungeons.get(5).heroic = true;

		// Each save rewrites save-0 with the slot it used. The two readings must differ, and both
		// named slot files must exist.
		GameSaver.saveGame("save");
		String first = Gdx.files.local("save-0").readString();
		GameSaver.saveGame("save");
		String second = Gdx.files.local("save-0").readString();
		assertNotEquals(first, second);
		assertTrue(second.equals("save-1") || second.equals("save-2"));
		assertTrue(Gdx.files.local(first).exists() && Gdx.files.local(second).exists());

		// After resetGameState, the remaining fields are overwritten by hand with other values, so
		// each assert below can only pass if the load restored that value.
		GameResetter.resetGameState();                      // wipe the state, then load
		GameApp.guildMenuScreen.setStatusText("");
		Settings.musicEnabled = true;
		Settings.soundEnabled = true;
		Settings.hardMode = false;
		GuildRoster.eventCounter = 0;
		GuildRoster.installTime = 0;
		GuildEventPanel.guildChatCount = 0;
		LegendWindow.impressionThreshold = 90;
		GameLoader.loadGame("save");

		assertEquals("Raiders", GameApp.guildMenuScreen.getStatusText().toString());
		// Only the leader and Torvik are members, two in all.
		assertEquals(2, GuildMenuScreen.activeMembers.size());
		Member hero = GuildMenuScreen.activeMembers.get(0);
		assertEquals("Hero", hero.name);
		assertTrue(hero.isLocked());
		Member loaded = GuildMenuScreen.activeMembers.get(1);
		assertEquals("Torvik", loaded.name);
		assertEquals(123, loaded.gearScore);
		assertEquals(7, loaded.defense);
		assertTrue(loaded.hasPerk());
		EventNotice notice = GameApp.guildMenuScreen.getApplicants().get(0);
		assertEquals("Legendary!", notice.title);
		assertSame(loaded, notice.player);
		// Only dungeon 5 was marked heroic. Dungeon 4 staying false shows that the flags come back
		// per dungeon.
		assertTrue(Dungeons.dungeons.get(5).heroic);
		assertFalse(Dungeons.dungeons.get(4).heroic);
		assertEquals(77, GuildMenuScreen.reputation);
		assertEquals(1, GuildMenuScreen.applicationCount);
		assertEquals(2, GuildMenuScreen.unlockLevel);
		assertTrue(GuildMenuScreen.tutorialShown);
		assertEquals(5, GuildEventPanel.guildChatCount);
		assertEquals(270, LegendWindow.impressionThreshold);
		assertEquals(145, BattleController.startingPower);
		assertFalse(Settings.musicEnabled);
		assertFalse(Settings.soundEnabled);
		assertTrue(Settings.hardMode);
		assertEquals(33, Settings.difficulty);
		assertEquals(4, GuildRoster.eventCounter);
		// The full long must come back unchanged.
		assertEquals(1236715373771L, GuildRoster.installTime);
	}
}
