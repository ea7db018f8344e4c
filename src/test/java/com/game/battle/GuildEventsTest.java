/*
 * Drives the guild event code directly through GuildEventPanel and GuildRoster, then checks the
 * reputation, member lists and notices that result. Each test sets static fields to force a given
 * outcome, such as the tick timers, member stats and Settings.difficulty, which is set to a fixed
 * value before each event call. A fresh guild is founded before every test. All tests share the
 * static state of the one started game, so each test sets every field it reads.
 */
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
import com.badlogic.gdx.math.MathUtils;
import com.game.TestGame;
import com.game.ui.GuildMenuScreen;
import com.game.ui.NewGuild;

/** Guild events over time, also for the time the app was closed, and legend events. */
public class GuildEventsTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
	}

	/**
	 * Founding gives every test the same starting roster, and it leaves the guild hall as the
	 * current screen, which the assert confirms.
	 */
	@Before
	public void guild() {
		NewGuild.found("Raiders", "Hero");
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}

	/**
	 * Counts the notices in the hall's applicant list whose title matches exactly. The tests
	 * compare this count to the number of events they expect to have fired.
	 */
	static int notices(String title) {
		int n = 0;
		for (EventNotice e : GameApp.guildMenuScreen.getApplicants()) {
			if (e.title.equals(title)) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Looks up an active member by exact name and throws AssertionError carrying that name, so a
	 * member who never joined fails at the lookup.
	 */
	static Member named(String name) {
		for (Member m : GuildMenuScreen.activeMembers) {
			if (m.name.equals(name)) {
				return m;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void nineHoursAwayCatchUpOnTheNextGuildTick() {
		// Backdates all three timers by 9 * 3600 = 32400 seconds.
		long away = TargetSelector.currentTimeSeconds() - 9 * 3600;
		GuildEventPanel.lastGuildTick = GuildEventPanel.lastReputationTick = GuildEventPanel.lastDailyTick = away;
		GuildMenuScreen.applicationCount = 0;
		GuildEventPanel.reputationCountdown = 100;
		// Marks everyone offline with attendance 13, so the tick has to bring every member back
		// and relabel them.
		for (Member m : GuildMenuScreen.activeMembers) {
			m.active = false;
			m.attendance = 13;
		}
		// Deleting the saves first means the file check below can only pass if the tick itself
		// wrote save-1 or save-2.
		TestGame.deleteSaves();

		new GuildTickTask(GameApp.guildMenuScreen.getGuildInfo()).run();

		// The countdown drops by one per catch-up run, 100 - 10 = 90. The same tick also adds
		// three applications and one tournament notice.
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
		// With the timers caught up by the first run, this run must change nothing: the countdown,
		// the application count and the tournament count all stay put.
		new GuildTickTask(GameApp.guildMenuScreen.getGuildInfo()).run();
		assertEquals(90, GuildEventPanel.reputationCountdown);
		assertEquals(0, GuildMenuScreen.applicationCount);
		assertEquals(1, notices("Tournament!"));
	}

	@Test
	public void eventRulesOnTheirOwnRolls() {
		GuildEventPanel panel = GameApp.guildMenuScreen.getGuildInfo();
		java.util.ArrayList<Member> all = GuildMenuScreen.activeMembers;
		// Reputation: friendly 0-3 costs 4, 4 is neutral, 5-10 gives 15.
		int[][] cases = { { 2, -4 }, { 4, 0 }, { 7, 15 } };
		// Each case is {friendliness, expected reputation change}. Every member gets the same
		// friendliness so the whole guild falls in one band; for example, 2 gives rep - 4.
		for (int[] c : cases) {
			for (Member m : all) {
				m.friendliness = c[0];
			}
			int rep = GuildMenuScreen.reputation;
			// With 249 each call fires, which the three "Reputation!" notices checked below
			// confirm.
			Settings.difficulty = 249;
			panel.reputationEvent();
			assertEquals("friendly " + c[0], rep + c[1], GuildMenuScreen.reputation);
		}
		assertEquals(3, notices("Reputation!"));

		// Crafting: +5% gear, capped at the best unlocked dungeon, never for members 0 and 1.
		int cap = 0;
		// The cap is the highest gearLevel among heroic dungeons. Every member starts one below
		// it, so a crafted member lands exactly on the cap.
		for (com.a.a.boss.RaidDescriptor d : com.a.a.boss.Dungeons.dungeons) {
			if (d.heroic) {
				cap = Math.max(cap, d.gearLevel);
			}
		}
		for (Member m : all) {
			m.gearScore = cap - 1;
		}
		Settings.difficulty = 249;
		panel.craftingEvent();
		int crafted = 0;
		// Any member whose gear changed must be index 2 or later and must sit at the cap. One
		// event crafts exactly one member.
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i).gearScore != cap - 1) {
				assertTrue(i >= 2);
				assertEquals(cap, all.get(i).gearScore);
				crafted++;
			}
		}
		assertEquals(1, crafted);
		assertEquals(1, notices("Crafting!"));

		// Guild chat needs 5 members.
		Settings.difficulty = 149;
		panel.guildChatEvent();
		assertEquals(1, notices("Guild chat"));

		// Leaving: only friendly 3 or lower, never the locked leader.
		Member grumpy = all.get(2);
		// Only this member has friendliness 3. After the trim to four members, the rest are raised
		// to 4, so this member is the only one who can leave.
		grumpy.friendliness = 3;
		while (all.size() > 4) {
			all.remove(all.size() - 1);
		}
		for (Member m : all) {
			if (m != grumpy) {
				m.friendliness = 4;
			}
		}
		// Eighty calls give many chances to leave. Once the grumpy member is gone nobody else
		// qualifies, so exactly one member leaves, moves to outsiders and posts one "Member left!"
		// notice.
		for (int i = 0; i < 80; i++) {
			Settings.difficulty = 999;
			panel.memberLeaves();
		}
		assertEquals(3, all.size());
		assertFalse(all.contains(grumpy));
		assertTrue(GuildMenuScreen.outsiders.contains(grumpy));
		assertEquals(1, notices("Member left!"));
		// With three members left, which is below five, the chat event adds no notice and the
		// count stays at one.
		Settings.difficulty = 149;
		panel.guildChatEvent();
		assertEquals(1, notices("Guild chat"));
	}

	@Test
	public void eachMissedIntervalAddsOneIntervalOfActivity() {
		java.util.ArrayList<Member> all = GuildMenuScreen.activeMembers;
		while (all.size() > 3) {
			all.remove(all.size() - 1);
		}
		long now = TargetSelector.currentTimeSeconds();
		// Both timers are four 900-second intervals plus 60 seconds in the past, so four intervals
		// are missed. Setting the daily tick to now leaves no daily work due.
		GuildEventPanel.lastGuildTick = GuildEventPanel.lastReputationTick = now - 4 * 900 - 60;
		GuildEventPanel.lastDailyTick = now;
		Settings.difficulty = 1;
		MathUtils.random.setSeed(19); // no event fires, so nothing drops the activity back to 1
		GuildEventPanel.updateGuild();
		// Each missed interval adds 30: 1 + 4 * 30 = 121.
		assertEquals(1 + 4 * 30, Settings.difficulty);
	}

	@Test
	public void guildsOfOneOrTwoRunTheirEventsWithoutCrafting() {
		java.util.ArrayList<Member> all = GuildMenuScreen.activeMembers;
		// Runs crafting with two members and then with one. Members 0 and 1 are never crafted, so
		// neither size may post a "Crafting!" notice.
		for (int size = 2; size > 0; size--) {
			while (all.size() > size) {
				all.remove(all.size() - 1);
			}
			Settings.difficulty = 249;
			GameApp.guildMenuScreen.getGuildInfo().craftingEvent();
		}
		assertEquals(0, notices("Crafting!"));
	}

	@Test
	public void aSpecialRollOnTheFirstDayKeepsTheInstallTime() {
		// An install time one hour ago counts as day 0, and reading daysSinceInstall must leave
		// installTime unchanged.
		long installed = TargetSelector.currentTimeSeconds() - 3600;
		GuildRoster.installTime = installed;
		assertEquals(0, GuildRoster.daysSinceInstall());
		assertEquals(installed, GuildRoster.installTime);
	}

	@Test
	public void lockedMembersSortAheadOfTheRestAndKeepTheirOrder() {
		Member leader = GuildMenuScreen.activeMembers.get(0);
		Member other = GuildMenuScreen.activeMembers.get(1);
		// Once member 1 is locked it compares equal to the leader in both directions and sorts
		// before unlocked member 2. It is unlocked again at the end because the roster is shared.
		other.setLocked(true);
		assertEquals(0, Member.BY_ORDER.compare(leader, other));
		assertEquals(0, Member.BY_ORDER.compare(other, leader));
		assertTrue(Member.BY_ORDER.compare(other, GuildMenuScreen.activeMembers.get(2)) < 0);
		other.setLocked(false);
	}

	@Test
	public void aLegendInTheGuildRaisesTheReputation() {
		// With this legend in the guild, the legend events at 299 raise reputation by exactly 5
		// and post one notice.
		GuildRoster.addLegendary("Inkmarrow");
		int rep = GuildMenuScreen.reputation;
		Settings.difficulty = 299;
		GameApp.guildMenuScreen.getGuildInfo().legendEvents();
		assertEquals(rep + 5, GuildMenuScreen.reputation);
		assertEquals(1, notices("Legend event"));
	}

	@Test
	public void legendEffectsKeepTheirCaps() {
		java.util.ArrayList<Member> all = GuildMenuScreen.activeMembers;
		GuildRoster.addLegendary("Torvik");
		GuildRoster.addLegendary("Loremund");
		GuildRoster.addLegendary("Grimbolt");
		GuildRoster.addLegendary("Tenzo");
		Member friend = all.get(1);
		// Member 1 is renamed before Torvik's event. The event then raises this member's
		// friendliness from 5 to 6 while attendance stays at 10.
		friend.name = "Scarbrand";
		friend.friendliness = 5;
		friend.attendance = 10;
		GuildRoster.triggerLegendEvent(named("Torvik"));
		assertEquals(6, friend.friendliness);
		assertEquals(10, friend.attendance);

		// With attendance 10 and gear 200 for everyone, twenty Loremund triggers add no notice,
		// because its effect is already at its cap.
		for (Member m : all) {
			m.attendance = 10;
			m.gearScore = 200;
		}
		for (int i = 0; i < 20; i++) {
			GuildRoster.triggerLegendEvent(named("Loremund"));
		}
		// Grimbolt's event does not fire on every trigger, so it is retried up to 40 times until a
		// second notice appears. Exactly one member should then hold 200 + 14 = 214 gear.
		for (int i = 0; i < 40 && notices("Legend event") < 2; i++) {
			GuildRoster.triggerLegendEvent(named("Grimbolt"));
		}
		assertEquals("Torvik and one Grimbolt event, Loremund is capped", 2, notices("Legend event"));
		int raised = 0;
		for (Member m : all) {
			assertEquals(10, m.attendance);
			raised += m.gearScore == 214 ? 1 : 0;
		}
		assertEquals(1, raised);

		int rep = GuildMenuScreen.reputation;
		// Tenzo's event costs exactly 4 reputation.
		GuildRoster.triggerLegendEvent(named("Tenzo"));
		assertEquals(rep - 4, GuildMenuScreen.reputation);
	}
}
