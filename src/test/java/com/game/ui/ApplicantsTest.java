/*
 * Clicks through the applications flow in the guild hall. The apply button opens the request
 * screen for one applicant, who is then declined or accepted. When there are no applications, or
 * the guild is full, the click must leave the hall in place. Tests run in name order, so
 * acceptance runs before the test that fills the guild to 25; both share one founded guild. Each
 * test starts with the hall shown for one frame.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.game.TestGame;
import com.game.battle.GameApp;
import com.game.battle.Member;

/** Review an applicant, then accept or decline; no applications; a full guild. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ApplicantsTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
		NewGuild.found("Raiders", "Hero");
	}

	@Before
	public void inTheHall() {
		GameApp.instance.setScreen(GameApp.guildMenuScreen);
		TestGame.frame();
	}

	/**
	 * Clicks the hall's apply button and runs a frame, then returns the request screen whether or
	 * not the click switched to it. Callers check the current screen themselves.
	 */
	private static GuildRequestScreen apply() {
		TestGame.click(GameApp.guildMenuScreen.applyButton);
		TestGame.frame();
		return GameApp.guildRequestScreen;
	}

	@Test
	public void acceptAddsTheApplicantAndSavesDeclineAddsNobody() {
		int members = GuildMenuScreen.activeMembers.size();
		// Two pending applications: opening one uses it up and leaves 1.
		GuildMenuScreen.applicationCount = 2;
		GuildRequestScreen r = apply();
		assertSame(r, GameApp.instance.getScreen());
		assertEquals(1, GuildMenuScreen.applicationCount);
		Member applicant = r.applicant;
		assertEquals(applicant.name + " wants to join your guild!", r.titleLabel.getText().toString());
		assertTrue(r.infoLabel.getText().toString().contains("Gear score: " + applicant.gearScore));
		// Deleting save-0 first shows that declining writes no save and accepting does.
		Gdx.files.local("save-0").delete();
		TestGame.click(r.declineButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
		assertEquals(members, GuildMenuScreen.activeMembers.size());
		assertFalse(Gdx.files.local("save-0").exists());

		// The second application uses the remaining count, leaving 0, which the button then shows
		// as "Applications (0)".
		TestGame.frame();
		r = apply();
		applicant = r.applicant;
		TestGame.click(r.acceptButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
		assertEquals(members + 1, GuildMenuScreen.activeMembers.size());
		assertTrue(GuildMenuScreen.activeMembers.contains(applicant));
		assertFalse(GuildMenuScreen.outsiders.contains(applicant));
		assertTrue(Gdx.files.local("save-0").exists());
		assertEquals("Applications (0)", GameApp.guildMenuScreen.applyButton.getText().toString());
	}

	@Test
	public void noApplicationsOrAFullGuildStayInTheHall() {
		GuildMenuScreen.applicationCount = 0;
		apply();
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
		assertEquals("No applications.", GameApp.guildMenuScreen.applyButton.getText().toString());

		// A full guild is 25 members, topped up from outsiders. With 3 applications pending, the
		// button must read "Guild full", and clicking it must leave the count at 3.
		GuildMenuScreen.applicationCount = 3;
		while (GuildMenuScreen.activeMembers.size() < 25) {
			GuildMenuScreen.activeMembers.add(GuildMenuScreen.outsiders.remove(0));
		}
		GameApp.guildMenuScreen.updateApplyButton();
		assertEquals("Guild full", GameApp.guildMenuScreen.applyButton.getText().toString());
		apply();
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
		assertEquals(3, GuildMenuScreen.applicationCount);
	}
}
