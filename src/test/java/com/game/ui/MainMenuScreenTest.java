/*
 * At first launch the roster holds one locked member and the start button reads New Game. Once a
 * save has been written and loaded back, calling show() again relabels it Continue, so the label
 * follows what show() finds saved at that moment.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import com.game.TestGame;
import com.game.battle.GameApp;
import com.game.saves.GameSaver;
import com.game.saves.GameLoader;

public class MainMenuScreenTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
	}

	@Test
	public void firstLaunchLoadsTheDefaultRosterAndOffersANewGame() {
		assertSame(GameApp.mainMenuScreen, GameApp.instance.getScreen());
		assertEquals(1, GuildMenuScreen.activeMembers.size());
		assertEquals(true, GuildMenuScreen.activeMembers.get(0).isLocked());
		TestGame.frame();
		assertEquals("New Game", GameApp.mainMenuScreen.startButton.getText().toString());

		GameApp.guildMenuScreen.setStatusText("Raiders");
		GameSaver.saveGame("save");
		GameApp.guildMenuScreen.setStatusText("");
		GameLoader.loadGame("save");
		GameApp.mainMenuScreen.show();
		assertEquals("Continue", GameApp.mainMenuScreen.startButton.getText().toString());
	}
}
