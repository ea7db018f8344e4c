package com.game.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.game.TestGame;
import com.game.ui.GuildMenuScreen;
import com.game.ui.NewGuild;

/** Job 8: guild events over time, also for the time the app was closed; job 10: legend events. */
public class GuildEventsTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
	}

	@Before
	public void guild() {
		NewGuild.found();
		assertSame(GameApp.navigator, GameApp.instance.getScreen());
	}

	static int notices(String title) {
		int n = 0;
		for (EventNotice e : GameApp.navigator.getApplicants()) {
			if (e.title.equals(title)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void nineHoursAwayCatchUpOnTheNextGuildTick() {
		long away = TargetSelector.currentTimeSeconds() - 9 * 3600;
		GuildEventPanel.lastGuildTick = GuildEventPanel.lastReputationTick = GuildEventPanel.lastDailyTick = away;
		GuildMenuScreen.applicationCount = 0;
		GuildEventPanel.reputationCountdown = 100;
		for (Member m : GuildMenuScreen.activeMembers) {
			m.active = false;
			m.speed = 13;
		}
		TestGame.deleteSaves();

		new GuildTickTask(GameApp.navigator.getGuildInfo()).run();

		assertEquals("10 catch-up runs", 90, GuildEventPanel.reputationCountdown);
		assertEquals(3, GuildMenuScreen.applicationCount);
		assertEquals(1, notices("Tournament!"));
		for (Member m : GuildMenuScreen.activeMembers) {
			assertTrue(m.name, m.active);
			assertNotEquals("Offline", m.label);
		}
		assertEquals("Managing", GuildMenuScreen.activeMembers.get(0).label);
		assertTrue(Gdx.files.local("save-1").exists() || Gdx.files.local("save-2").exists());

		// Right after, nothing is due: no second tournament, no more applications or runs.
		GuildMenuScreen.applicationCount = 0;
		new GuildTickTask(GameApp.navigator.getGuildInfo()).run();
		assertEquals(90, GuildEventPanel.reputationCountdown);
		assertEquals(0, GuildMenuScreen.applicationCount);
		assertEquals(1, notices("Tournament!"));
	}
}
