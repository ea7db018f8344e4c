/*
 * Opens each screen in turn and runs two frames on it, then checks the app still shows that
 * screen. A screen that fails while loading its assets, or that switches away on its own, fails
 * the check.
 */
package com.game.battle;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.game.TestGame;
import com.game.ui.CutsceneScreen;
import com.game.ui.GuildMenuScreen;
import com.game.ui.RaidScreen;
import com.game.ui.TutorialScreen;

public class GameAppScreensTest {

	@Test
	public void everyScreenOpensWithItsAssets() {
		TestGame.start();
		// Puts the first active member into the raid list before any screen is shown, so the
		// screens that read the raid members find at least one.
		RaidScreen.raidMembers.add(GuildMenuScreen.activeMembers.get(0));
		Screen[] screens = { GameApp.guildMenuScreen, GameApp.memberScreen, GameApp.guildRequestScreen, GameApp.raidScreen,
				GameApp.dungeonScreen, GameApp.guildCreationScreen, GameApp.arenaScreen, GameApp.mainMenuScreen,
				new TutorialScreen(GameApp.instance), new CutsceneScreen(GameApp.instance) };
		for (Screen screen : screens) {
			GameApp.instance.setScreen(screen);
			TestGame.frames(2);
			assertSame(screen, GameApp.instance.getScreen());
		}
	}
}
