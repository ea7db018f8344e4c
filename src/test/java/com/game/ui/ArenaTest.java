/*
 * Each test founds a guild, posts a tournament notice, opens it and clicks Join to reach the
 * arena. It then picks three gladiators through the duel and add buttons and steps the arena
 * battle tick by tick, reading the info label. The gear score and kind of the picked members set
 * the outcome: huge gear wins every round, gear 1 loses, and kind 2 with huge gear ties.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.TestGame;
import com.game.battle.BattleController;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.Member;

/** The tournament notice's Join, then three gladiators fight the arena rounds. */
public class ArenaTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
	}

	/**
	 * Holds the app's shared arena screen. Every test, and every call of joinTheTournament, acts
	 * on this same instance.
	 */
	ArenaScreen arena = GameApp.arenaScreen;

	@Before
	public void joinTheTournament() {
		TestGame.posted.clear(); // real-time ticks of an earlier fight that were already due
		NewGuild.found("Raiders", "Hero");
		for (Member m : GuildMenuScreen.activeMembers) {
			m.active = true;
		}
		GuildEventPanel.tournamentEvent();
		GameApp.guildMenuScreen.rebuildApplicantList();
		TestGame.frame();
		EventNotice notice = null;
		// Keeps the last tournament notice in the list and skips the other notices.
		for (EventNotice e : GameApp.guildMenuScreen.getApplicants()) {
			notice = e.isTournament() ? e : notice;
		}
		assertNotNull(notice);
		TestGame.click(notice.button);
		GuildEventPanel panel = GameApp.guildMenuScreen.getGuildInfo();
		// For a tournament, the notice panel's close button reads Join, and clicking it switches
		// to the arena.
		assertEquals("Join", panel.closeButton.getText().toString());
		TestGame.click(panel.closeButton);
		assertSame(arena, GameApp.instance.getScreen());
		TestGame.frame();
	}

	/** Picks the first three members on the list as gladiators with the given gear and role. */
	Member[] pickThree(int gear, int kind) {
		Member[] team = new Member[3];
		for (int i = 0; i < 3; i++) {
			// The label counts down "Need 3 gladiators.", "Need 2 gladiators.", "Need 1
			// gladiator." for i = 0, 1, 2. Clicking the duel button before enough picks must keep
			// it on the arena stage, opening the picker rather than starting.
			assertEquals(i == 2 ? "Need 1 gladiator." : "Need " + (3 - i) + " gladiators.",
					arena.duelButton.getText().toString());
			TestGame.click(arena.duelButton);
			assertSame(arena.stage, arena.duelButton.getStage());
			team[i] = GuildMenuScreen.activeMembers.get(i);
			team[i].gearScore = gear;
			team[i].kind = kind;
			// Selects the member by clicking the button labelled with its name, then adds it to
			// the team.
			TestGame.click(NewGameTest.button(arena.stage.getRoot(), team[i].name));
			TestGame.click(arena.addButton);
		}
		assertEquals("Begin duel", arena.duelButton.getText().toString());
		TestGame.click(arena.duelButton);
		// Beginning the duel uses up the tournament, so no tournament notice is left.
		assertFalse(EventNotice.hasTournament());
		return team;
	}

	/**
	 * Ticks the battle up to 300 times, stopping once the label ends with the given text, and
	 * returns the last label text. The loop can also end at the limit, so callers check what comes
	 * back.
	 */
	String fightUntil(String end) {
		for (int i = 0; i < 300 && !arena.infoLabel.getText().toString().endsWith(end); i++) {
			arena.arenaBattle.tick();
		}
		return arena.infoLabel.getText().toString();
	}

	@Test
	public void threeGladiatorsWinTheRoundsAndALegendJoins() {
		int rep = GuildMenuScreen.reputation;
		int members = GuildMenuScreen.activeMembers.size();
		int power = BattleController.startingPower;
		pickThree(100000, 1);
		// Winning the first round gives +5 reputation. Winning the final round brings the total to
		// +15 reputation and +15 starting power. The beaten team's leader, whose name comes before
		// "'s team" in the text, then joins the guild.
		assertTrue(fightUntil("team!").startsWith("You have beaten"));
		assertEquals(rep + 5, GuildMenuScreen.reputation);
		String won = fightUntil("You won!");
		assertTrue(won, won.endsWith("'s team has fallen! You won!"));
		String legend = won.substring(0, won.indexOf("'s team"));
		assertEquals(rep + 15, GuildMenuScreen.reputation);
		assertEquals(power + 15, BattleController.startingPower);
		assertEquals(members + 1, GuildMenuScreen.activeMembers.size());
		assertTrue(legend, com.game.battle.TargetSelector.containsName(legend, GuildMenuScreen.activeMembers));
		TestGame.click(arena.arrowButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}

	@Test
	public void aNewTeamEntersWithFullHealthBars() {
		pickThree(100000, 1);
		fightUntil("team!");
		fightUntil("appeared!");
		// Two ticks after the new team appears reach the countdown that refreshes the bars, and
		// acting the stage for 5 seconds lets them settle. All six filler bars, three per side,
		// must then be full at width 42.
		arena.arenaBattle.tick();
		arena.arenaBattle.tick();                          // "Fight begins in: 3" updates the bars
		arena.stage.act(5f);
		TextureRegion filler = GameApp.atlas.findRegion("hp_filler");
		int bars = 0;
		for (Actor a : arena.stage.getActors()) {
			if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
					&& ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == filler) {
				assertEquals(42f, a.getWidth(), 0.01f);
				bars++;
			}
		}
		assertEquals(6, bars);
		TestGame.click(arena.arrowButton);
	}

	@Test
	public void weakGladiatorsLoseAndHealersOnlyTie() {
		pickThree(1, 1);
		assertEquals("Better luck next time!", fightUntil("next time!"));
		TestGame.click(arena.arrowButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());

		// Runs the per-test setup again to enter a second tournament within the same test.
		joinTheTournament();
		int rep = GuildMenuScreen.reputation;
		pickThree(1000000, 2);
		// Kind 2 with huge gear ends in a tie, and a tie leaves reputation unchanged.
		assertTrue(fightUntil("tie.").endsWith("tie."));
		assertEquals(rep, GuildMenuScreen.reputation);
		TestGame.click(arena.arrowButton);
	}
}
