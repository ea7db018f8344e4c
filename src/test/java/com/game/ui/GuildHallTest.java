/*
 * Checks the guild hall after founding: its labels, the application count and the featured member
 * icons. It also checks reading notices: an ordinary notice is removed and triggers a save, while
 * a tournament notice stays and offers Join. The second test walks the tutorial pages, from the
 * info listener through the topic buttons and the right arrow, back to the hall.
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

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.TestGame;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;
import com.game.battle.Member;

/** The guild hall, reading notices, and the tutorial pages. */
public class GuildHallTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
		NewGuild.found("Raiders", "Hero");
	}

	@Test
	public void hallShowsNameReputationApplicationsAndANoticeThatGoesAwayWhenRead() {
		// Reputation 85 must show as "Reputation level: 2".
		GuildMenuScreen.reputation = 85;
		GameApp.instance.setScreen(GameApp.guildMenuScreen);
		TestGame.frame();
		Stage stage = GameApp.guildMenuScreen.getStage();
		assertEquals("Raiders", NewGameTest.labelText(stage.getRoot(), "Raiders"));
		assertEquals("Reputation level: 2", NewGameTest.labelText(stage.getRoot(), "Reputation"));
		assertEquals("Applications (3)", GameApp.guildMenuScreen.applyButton.getText().toString());
		assertEquals("Managing", GuildMenuScreen.activeMembers.get(0).label);
		// Exactly three member icons sit on the hall's stage.
		int featured = 0;
		for (Member m : GuildMenuScreen.activeMembers) {
			featured += m.icon.getStage() == stage ? 1 : 0;
		}
		assertEquals(3, featured);

		// The tournament notice comes after the existing notice. Rebuilding the list and running a
		// frame put its button on stage.
		EventNotice.announceTournament();
		GameApp.guildMenuScreen.rebuildApplicantList();
		TestGame.frame();
		EventNotice notice = GameApp.guildMenuScreen.getApplicants().get(0);
		EventNotice tournament = GameApp.guildMenuScreen.getApplicants().get(1);
		// Deleting save-0 first shows that reading a notice writes a save.
		Gdx.files.local("save-0").delete();
		TestGame.click(notice.button);
		assertEquals("Click me!", NewGameTest.labelText(stage.getRoot(), "Click me!"));
		assertTrue(GameApp.guildMenuScreen.getGuildInfo().closeButton.isVisible());
		assertFalse(GameApp.guildMenuScreen.getApplicants().contains(notice));
		assertNull(notice.button.getStage());
		assertTrue(Gdx.files.local("save-0").exists());

		// Closing takes the close button off the stage and keeps the hall as the current screen.
		TestGame.click(GameApp.guildMenuScreen.getGuildInfo().closeButton);
		assertNull(GameApp.guildMenuScreen.getGuildInfo().closeButton.getStage());
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());

		TestGame.frame();
		TestGame.click(tournament.button);                  // a tournament notice stays
		assertTrue(GameApp.guildMenuScreen.getApplicants().contains(tournament));
		assertEquals("Join", GameApp.guildMenuScreen.getGuildInfo().closeButton.getText().toString());
	}

	@Test
	public void tutorialPagesLeadBackToPageOneThenToTheHall() {
		GameApp.instance.setScreen(GameApp.guildMenuScreen);
		TestGame.frame();
		TestGame.click(NewGameTest.withListener(GameApp.guildMenuScreen.getStage(), InfoClickListener.class));
		TutorialScreen t = GameApp.tutorialScreen;
		assertSame(t, GameApp.instance.getScreen());
		// The info listener opens page 1. The topic buttons set spells to 4, strategy to 3 and
		// professions to 2. The right arrow leads from page 4 back to page 1, and from page 2 two
		// clicks leave for the hall.
		assertEquals(1, TutorialScreen.tutorialPage);
		TestGame.frame();
		TestGame.click(t.spellsButton);
		assertEquals(4, TutorialScreen.tutorialPage);
		assertNotNull(t.spellScroll.getStage());
		TestGame.click(t.rightArrow);
		assertEquals(1, TutorialScreen.tutorialPage);
		TestGame.click(t.strategyButton);
		assertEquals(3, TutorialScreen.tutorialPage);
		TestGame.click(t.rightArrow);
		TestGame.click(t.professionsButton);
		assertEquals(2, TutorialScreen.tutorialPage);
		TestGame.click(t.rightArrow);
		TestGame.click(t.rightArrow);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
		// Leaving the tutorial takes its info sign off the stage.
		assertNull(TutorialScreen.infoSign.getStage());
	}
}
