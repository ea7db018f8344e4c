/*
 * Founds a guild through the creation screen as a player would, checking its refusals and the
 * leader's starting values, and holds the actor searches other tests in this package reuse.
 * Methods run in name order, so the founding test, which starts from the main menu's start button,
 * comes before the duplicate-name test. Each refusal keeps the creation screen: no role at all,
 * then a three-letter guild name, then a two-letter character name.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.TestGame;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Settings;

/** A new guild from the creation screen, with the mistakes it checks. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NewGameTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
		TestGame.frame();
	}

	@Test
	public void newGuildStartsWithLeaderPresetsAndFirstNotice() {
		TestGame.click(GameApp.mainMenuScreen.startButton);
		GuildCreationScreen s = GameApp.guildCreationScreen;
		assertSame(s, GameApp.instance.getScreen());
		TestGame.frame();

		s.guildNameField.setText("Raiders");
		s.characterNameField.setText("Hero");
		TestGame.click(s.createButton);                     // no role: silently refused
		assertSame(s, GameApp.instance.getScreen());

		TestGame.click(s.tankCheckbox);
		TestGame.click(s.healerCheckbox);                   // the boxes are exclusive
		assertTrue(s.healerCheckbox.isChecked() && !s.tankCheckbox.isChecked());

		s.guildNameField.setText("Abc");
		TestGame.click(s.createButton);
		// A too-short guild name empties the field and shows the error as its hint text.
		assertEquals("", s.guildNameField.getText());
		assertEquals("*Guild name too short!*", s.guildNameField.getMessageText());

		s.guildNameField.setText("Raiders");
		s.characterNameField.setText("Hi");
		TestGame.click(s.createButton);
		assertEquals("*Make longer!*", s.characterNameField.getMessageText());
		assertSame(s, GameApp.instance.getScreen());

		s.characterNameField.setText("Hero");
		TestGame.click(s.createButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
		Member leader = GuildMenuScreen.activeMembers.get(0);
		assertEquals("Hero", leader.name);
		assertTrue(leader.isLocked());
		// Healer leader presets; the roster has ten members besides the leader, and one "Click
		// me!" notice waits.
		assertEquals(2, leader.kind);
		assertEquals(100, leader.gearScore);
		assertEquals(8, leader.defense);
		assertEquals(10, leader.attendance);
		assertEquals(8, leader.friendliness);
		assertEquals(11, GuildMenuScreen.activeMembers.size());
		assertEquals("Raiders", GameApp.guildMenuScreen.getStatusText().toString());
		assertEquals(1, GameApp.guildMenuScreen.getApplicants().size());
		assertEquals("Click me!", GameApp.guildMenuScreen.getApplicants().get(0).title);
		assertTrue(Gdx.files.local("save-0").exists());
		assertTrue(Settings.hardMode);
		assertSame(GameApp.guildMenuScreen.getStage(), TutorialScreen.infoSign.getStage());
		TestGame.frame();
	}

	@Test
	public void takenLeaderNamesGetATwo() {
		// Torvik and Salty are already members' names, so the leader gets a 2 appended.
		NewGuild.found("Legends", "Torvik");
		assertEquals("Torvik2", GuildMenuScreen.activeMembers.get(0).name);
		NewGuild.found("Legends", "Salty");
		assertEquals("Salty2", GuildMenuScreen.activeMembers.get(0).name);
	}

	/** The actor on the stage that carries a listener of the given class, as the screen registered it. */
	static Actor withListener(Stage stage, Class<?> listener) {
		for (Actor a : stage.getActors()) {
			for (EventListener l : a.getListeners()) {
				if (listener.isInstance(l)) {
					return a;
				}
			}
		}
		throw new AssertionError("no actor with " + listener.getSimpleName());
	}

	/** The text of the first label on the stage (at any depth) that starts with the prefix. */
	static String labelText(Group group, String prefix) {
		// Depth-first: a group's children are searched before its later siblings; null when
		// nothing matches.
		for (Actor a : group.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().startsWith(prefix)) {
				return ((Label) a).getText().toString();
			}
			if (a instanceof Group) {
				String t = labelText((Group) a, prefix);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The first text button on the stage (at any depth) with exactly this text. */
	static TextButton button(Group group, String text) {
		// Same depth-first order as labelText with an exact text match; null lets tests assert
		// that a button is gone.
		for (Actor a : group.getChildren()) {
			if (a instanceof TextButton && text.equals(((TextButton) a).getText().toString())) {
				return (TextButton) a;
			}
			if (a instanceof Group) {
				TextButton b = button((Group) a, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
