/*
 * Goes from the guild hall back to the main menu through its back listener, clicks Continue, and
 * checks where that leads as the story flags change. It leads to the hall by default, to a
 * cutscene when dungeon 5 is heroic, to a cutscene again when unlockLevel is 2 and dungeon 0 is
 * heroic, and back to the hall once tutorialShown is set. Every step shares the one guild founded
 * in the class setup.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.boss.Dungeons;
import com.game.TestGame;
import com.game.battle.GameApp;

/** The start label, back to the menu, and where Continue leads. */
public class ContinueTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
		NewGuild.found("Raiders", "Hero");
	}

	/**
	 * The frame after Continue lets the screen switch finish before the caller checks which screen
	 * is current.
	 */
	private static void backToMenuAndContinue() {
		GameApp.instance.setScreen(GameApp.guildMenuScreen);
		TestGame.click(NewGameTest.withListener(GameApp.guildMenuScreen.getStage(), BackClickListener.class));
		assertSame(GameApp.mainMenuScreen, GameApp.instance.getScreen());
		assertEquals("Continue", GameApp.mainMenuScreen.startButton.getText().toString());
		TestGame.click(GameApp.mainMenuScreen.startButton);
		TestGame.frame();
	}

	@Test
	public void continueLeadsToTheGuildHallOrTheStoryCutscenes() {
		backToMenuAndContinue();
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());

		Dungeons.dungeons.get(5).heroic = true;              // Galaxy Spire: the intro
		backToMenuAndContinue();
		assertTrue(GameApp.instance.getScreen() instanceof CutsceneScreen);
		// Opening the intro cutscene leaves unlockLevel at 1.
		assertEquals(1, GuildMenuScreen.unlockLevel);

		GuildMenuScreen.unlockLevel = 2;                      // intro seen; Quaternary Rift: the final fight
		Dungeons.dungeons.get(0).heroic = true;
		backToMenuAndContinue();
		assertTrue(GameApp.instance.getScreen() instanceof CutsceneScreen);
		assertEquals(2, GuildMenuScreen.unlockLevel);

		GuildMenuScreen.tutorialShown = true;                 // story over
		backToMenuAndContinue();
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}
}
