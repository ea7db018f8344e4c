/*
 * Starts with every member online but the second and with hard mode on. Pressing Raid on the guild
 * menu runs the first-raid tutorial, which turns hard mode off. It then opens the raid screen,
 * where a dungeon is picked in the select panel and members are added until exactly five show
 * Start. Buttons are found by text through NewGameTest.button and scrolled into view before
 * clicks.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.boss.Dungeons;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.TestGame;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.PerkDealer;
import com.game.battle.Settings;

/** The first-raid tutorial, picking a dungeon and composing the raid. */
public class RaidSetupTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
		PerkDealer.setupPresets();
		for (Member m : GuildMenuScreen.activeMembers) {
			m.active = true;
		}
		GuildMenuScreen.activeMembers.get(1).active = false;
		Settings.hardMode = true;
		GameApp.instance.setScreen(GameApp.guildMenuScreen);
		TestGame.frame();
	}

	/** Finds a text button on the stage, scrolled into view when it sits in a scroll pane. */
	static TextButton button(Stage stage, String text) {
		TextButton b = NewGameTest.button(stage.getRoot(), text);
		if (b != null && b.getParent().getParent() instanceof ScrollPane) {
			ScrollPane pane = (ScrollPane) b.getParent().getParent();
			// Layout runs first so the button's position is current before scrolling to it.
			pane.layout();
			pane.scrollTo(b.getX(), b.getY(), b.getWidth(), b.getHeight());
			pane.updateVisualScroll();
			TestGame.frame();
		}
		return b;
	}


	@Test
	public void firstRaidTutorialThenPickAndComposeADungeon() {
		TestGame.click(button(GameApp.guildMenuScreen.getStage(), "Raid"));
		assertSame(GameApp.tutorialScreen, GameApp.instance.getScreen());
		assertFalse(Settings.hardMode);
		assertTrue(TutorialScreen.altLayout);
		assertEquals(2, TutorialScreen.tutorialPage);
		// Here the left arrow advances: page 2, then 3, then the raid screen.
		TestGame.click(GameApp.tutorialScreen.leftArrow);
		assertEquals(3, TutorialScreen.tutorialPage);
		TestGame.click(GameApp.tutorialScreen.leftArrow);
		RaidScreen rs = GameApp.raidScreen;
		assertSame(rs, GameApp.instance.getScreen());
		TestGame.frame();

		// Only online members are listed; Add needs a dungeon first.
		int online = GuildMenuScreen.activeMembers.size() - 1;
		assertEquals(online + "\nmembers online.", rs.infoLabel.getText().toString());
		assertNull(button(rs.stage, GuildMenuScreen.activeMembers.get(1).name));
		TestGame.click(button(rs.stage, GuildMenuScreen.activeMembers.get(2).name));
		assertFalse(rs.addButton.isVisible());

		TestGame.click(rs.menuButton);
		DungeonSelectPanel panel = rs.dungeonPanel;
		assertSame(rs.stage, panel.investigateButton.getStage());
		assertNull(button(rs.stage, Dungeons.hawkspellManorName));
		// Investigate with no dungeon picked keeps the panel open and selects nothing.
		TestGame.click(panel.investigateButton);
		assertNotNull(panel.investigateButton.getStage());
		assertEquals(0, rs.selectionCount);

		TestGame.click(button(rs.stage, Dungeons.gaslightCavernName));
		// Once Investigate confirms the pick, the raid size shown here, 5, becomes
		// rs.selectionCount.
		assertTrue(panel.titleLabel.getText().toString().endsWith("Gear level: 110-130\nRaiders needed: 5"));
		TestGame.click(panel.investigateButton);
		assertNull(panel.investigateButton.getStage());
		assertEquals(Dungeons.gaslightCavernName, RaidScreen.composition);
		assertEquals(5, rs.selectionCount);

		// Start shows at exactly 5; a sixth gets no Add; removing one hides Start again.
		for (int i = 0; i < 5; i++) {
			TestGame.click(button(rs.stage, GuildMenuScreen.activeMembers.get(i + 2).name));
			assertEquals("Add", rs.addButton.getText().toString());
			TestGame.click(rs.addButton);
			// Start is expected only at i == 4, the fifth add; on failure the message gives i and
			// the raid size.
			assertEquals("i=" + i + " n=" + RaidScreen.raidMembers.size(), i == 4, rs.startButton.isVisible());
		}
		// Member 0 is not in the full raid, so no Add is offered.
		TestGame.click(button(rs.stage, GuildMenuScreen.activeMembers.get(0).name));
		assertFalse(rs.addButton.isVisible());
		// Member 3 is already in, so the button turns to Rem. and takes them out.
		TestGame.click(button(rs.stage, GuildMenuScreen.activeMembers.get(3).name));
		assertEquals("Rem.", rs.addButton.getText().toString());
		TestGame.click(rs.addButton);
		assertEquals(4, RaidScreen.raidMembers.size());
		assertFalse(rs.startButton.isVisible());
	}
}
