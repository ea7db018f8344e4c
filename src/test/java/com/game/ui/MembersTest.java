/*
 * Drives the member screen of a guild founded once for the class, with the legend Corvanstone
 * added. Clicking a member's list button selects it and fills the hint. Kick asks for confirmation
 * on the first press; on the second it moves the member to outsiders, drops its button and saves.
 * The leader, a legend and the last remaining member are never removed. Both tests share the
 * static roster, and each re-enters from the guild menu through the actor carrying a
 * MembersClickListener.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.TestGame;
import com.game.battle.GameApp;
import com.game.battle.GuildRoster;
import com.game.battle.Member;

/** View a member, kick with two presses, and a legend's perk window. */
public class MembersTest {

	static MemberScreen screen;

	@BeforeClass
	public static void launch() {
		TestGame.start();
		NewGuild.found("Raiders", "Hero");
		GuildRoster.addLegendary("Corvanstone");
	}

	@Before
	public void onTheMemberScreen() {
		GameApp.instance.setScreen(GameApp.guildMenuScreen);
		TestGame.click(NewGameTest.withListener(GameApp.guildMenuScreen.getStage(), MembersClickListener.class));
		screen = GameApp.memberScreen;
		assertSame(screen, GameApp.instance.getScreen());
		TestGame.frame();
	}

	/** Scrolls the member list to the named member's button and clicks it. */
	static void clickMember(String name) {
		TextButton b = NewGameTest.button(screen.stage.getRoot(), name);
		// Assumes the button sits in a table inside the scroll pane, two levels up; the cast fails
		// otherwise.
		ScrollPane pane = (ScrollPane) b.getParent().getParent();
		// Scrolling first puts a button far down the list under the click.
		pane.scrollTo(b.getX(), b.getY(), b.getWidth(), b.getHeight());
		pane.updateVisualScroll();
		TestGame.frame();
		TestGame.click(b);
	}

	/** Presses Kick through the listener the screen registered (the button is hidden for some members). */
	static void pressKick() {
		// Calling clicked on the listener skips hit testing, so a hidden Kick button still counts
		// a press.
		for (Object l : screen.kickButton.getListeners()) {
			if (l instanceof KickClickListener) {
				((ClickListener) l).clicked(null, 0, 0);
			}
		}
	}

	@Test
	public void viewAndKickANormalMemberWithTwoPresses() {
		Member punchbag = find("Punchbag");
		clickMember("Punchbag");
		assertSame(punchbag, screen.selectedMember);
		assertSame(screen.stage.getRoot(), punchbag.icon.getParent());   // the portrait, inside the screen
		// The portrait must lie inside the 800 by 450 view.
		assertTrue(punchbag.icon.getX() >= 0 && punchbag.icon.getRight() <= 800 && punchbag.icon.getTop() <= 450);
		assertTrue(screen.hintLabel.getText().toString().startsWith("Punchbag\nRole: "));
		assertTrue(screen.hintLabel.getText().toString().contains("Gear score: 95\nSkill: 3\nAttendance: 6\nFriendly: 5"));
		assertTrue(screen.kickButton.isVisible());
		assertFalse(screen.perkButton.isVisible());

		TestGame.click(screen.kickButton);
		assertNotNull(screen.confirmLabel.getStage());
		assertTrue(GuildMenuScreen.activeMembers.contains(punchbag));
		// save-0 is deleted here so that its existence after the second press shows the kick
		// saved.
		Gdx.files.local("save-0").delete();
		TestGame.click(screen.kickButton);
		assertFalse(GuildMenuScreen.activeMembers.contains(punchbag));
		assertTrue(GuildMenuScreen.outsiders.contains(punchbag));
		assertNull(NewGameTest.button(screen.stage.getRoot(), "Punchbag"));
		assertTrue(Gdx.files.local("save-0").exists());
	}

	@Test
	public void leaderLegendAndLastMemberAreNeverKicked() {
		clickMember("Hero");
		assertFalse(screen.kickButton.isVisible());
		assertFalse(screen.perkButton.isVisible());
		int members = GuildMenuScreen.activeMembers.size();
		pressKick();
		pressKick();
		assertEquals(members, GuildMenuScreen.activeMembers.size());

		clickMember("Corvanstone");
		assertFalse(screen.kickButton.isVisible());
		assertTrue(screen.perkButton.isVisible());
		pressKick();
		pressKick();
		assertEquals(members, GuildMenuScreen.activeMembers.size());

		TestGame.click(screen.perkButton);                   // the perk window
		assertNotNull(screen.perkPanel.closeButton.getStage());
		assertEquals("Inspire", screen.perkPanel.nameLabel.getText().toString());
		TestGame.click(screen.perkPanel.closeButton);
		assertNull(screen.perkPanel.closeButton.getStage());

		ArrayList<Member> all = new ArrayList<Member>(GuildMenuScreen.activeMembers);
		Member last = find("Salty");
		// A one-member roster with kickPressCount 1 makes the next press the confirming one. The
		// full roster is put back afterwards because the list is static and the close step below
		// still uses it.
		GuildMenuScreen.activeMembers.clear();
		GuildMenuScreen.activeMembers.add(last);
		screen.selectedMember = last;
		screen.kickPressCount = 1;
		pressKick();
		assertEquals(1, GuildMenuScreen.activeMembers.size());
		GuildMenuScreen.activeMembers.clear();
		GuildMenuScreen.activeMembers.addAll(all);

		// The actor with the ClearSelectionListener returns to the guild menu.
		TestGame.click(NewGameTest.withListener(screen.stage, ClearSelectionListener.class));
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}

	static Member find(String name) {
		for (Member m : GuildMenuScreen.activeMembers) {
			if (m.name.equals(name)) {
				return m;
			}
		}
		return null;
	}
}
