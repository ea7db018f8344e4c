/*
 * Plays the story cutscenes that Continue on the main menu opens. The intro runs when the gear-150
 * dungeon is heroic; the final fight runs at unlock level 2 with the gear-200 dungeon heroic.
 * Tests step a CutsceneStepTask by hand instead of waiting on timers. They then check the unlock
 * level, the notices posted, the leader's defense and whether a save was written.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.boss.Dungeons;
import com.a.a.boss.RaidDescriptor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.game.TestGame;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;

/** The intro cutscene and the final cutscene fight, opened by Continue. */
public class StoryTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
	}

	@Before
	public void guild() {
		// Cutscene ticks the real timer queued during the previous test would run on a guild that is not theirs.
		TestGame.posted.clear();
		NewGuild.found("Raiders", "Hero");
	}

	/** Unlocks the dungeon of the given gear level and presses Continue on the main menu. */
	static CutsceneScreen continueWith(int gear) {
		for (RaidDescriptor d : Dungeons.dungeons) {
			// |= only ever sets the flag: dungeons already heroic stay so, and the one at this
			// gear level joins them.
			d.heroic |= d.gearLevel == gear;
		}
		GameApp.instance.setScreen(GameApp.mainMenuScreen);
		TestGame.click(GameApp.mainMenuScreen.startButton);
		// The cast fails with ClassCastException if Continue opened anything but a cutscene.
		return (CutsceneScreen) GameApp.instance.getScreen();
	}

	/** Opens the final fight through Continue and lets it run its first five ticks. */
	static CutsceneScreen finalFight() {
		GuildMenuScreen.unlockLevel = 2;
		CutsceneScreen c = continueWith(200);
		CutsceneStepTask task = new CutsceneStepTask(c);
		for (int i = 0; i < 5; i++) {
			task.run();
		}
		return c;
	}

	/**
	 * Runs at most 80 ticks, stopping once the screen changes; the bound makes a cutscene that
	 * never ends fail the assertion instead of hanging.
	 */
	static void tickUntil(CutsceneScreen c, Screen next) {
		CutsceneStepTask task = new CutsceneStepTask(c);
		for (int i = 0; i < 80 && GameApp.instance.getScreen() == c; i++) {
			task.run();
		}
		assertSame(next, GameApp.instance.getScreen());
	}

	static boolean saved() {
		return Gdx.files.local("save-1").exists() || Gdx.files.local("save-2").exists();
	}

	static boolean notice(String title) {
		for (EventNotice e : GameApp.guildMenuScreen.getApplicants()) {
			if (e.title.equals(title)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theIntroPostsTheNoticeAndUnlocksTheFinalFight() {
		CutsceneScreen c = continueWith(150);
		assertEquals(1, GuildMenuScreen.unlockLevel);
		TestGame.deleteSaves();
		tickUntil(c, GameApp.guildMenuScreen);
		assertTrue(notice("-.-. --- .-. .-. ..- .--. - . -.."));
		assertEquals(2, GuildMenuScreen.unlockLevel);
		assertTrue(saved());
	}

	@Test
	public void theFinalFightWonWithPotionAndBoot() {
		CutsceneScreen c = finalFight();
		CutsceneStepTask task = new CutsceneStepTask(c);
		c.hero.health = c.hero.gearScore / 2;
		TestGame.click(c.potionButton);
		// A potion heals a quarter of gear score in integer steps: at gear score 100, health 50
		// becomes 75.
		assertEquals(c.hero.gearScore / 2 + c.hero.gearScore * 25 / 100, c.hero.health);
		c.hero.health = c.hero.gearScore - 1;
		TestGame.click(c.potionButton);
		assertEquals("second potion does nothing", c.hero.gearScore - 1, c.hero.health);
		c.hero.health = c.hero.gearScore;

		c.villain.icon.setX(c.hero.icon.getX() + 40);
		TestGame.click(c.bootButton);
		assertEquals(2, c.stunTurns);
		// One tick with the villain stunned leaves the hero unhurt and counts the stun down from 2
		// to 1.
		task.run();
		assertEquals("Fear is stunned", c.hero.gearScore, c.hero.health);
		assertEquals(1, c.stunTurns);
		TestGame.click(c.bootButton);
		assertEquals("the boot works once", 1, c.stunTurns);

		// Villain at 0 health wins the fight: the leader's defense becomes 12, the tutorial counts
		// as shown, level 3 unlocks and a save is written.
		c.villain.health = 0;
		TestGame.deleteSaves();
		tickUntil(c, GameApp.guildMenuScreen);
		assertEquals(12, GuildMenuScreen.activeMembers.get(0).defense);
		assertTrue(GuildMenuScreen.tutorialShown);
		assertEquals(3, GuildMenuScreen.unlockLevel);
		assertTrue(notice("--. .- -- . -- .- ... - . .-."));
		assertTrue(saved());
	}

	@Test
	public void theFinalFightLostSavesNothing() {
		CutsceneScreen c = finalFight();
		// A lost fight returns to the main menu with the unlock level, tutorial flag and saves
		// untouched.
		c.hero.health = 0;
		TestGame.deleteSaves();
		tickUntil(c, GameApp.mainMenuScreen);
		assertEquals(2, GuildMenuScreen.unlockLevel);
		assertFalse(GuildMenuScreen.tutorialShown);
		assertFalse(saved());
	}
}
