/*
 * JUnit tests that run the real dungeon code after TestGame.start boots the game headless. One
 * test fights every dungeon to the end and searches the collected stats summaries for effect
 * names. The other forces boss HP to chosen percentages to reach late phases, then checks which
 * effect owns which party member. Both use the static RaidScreen.raidMembers list and the shared
 * outsider members, so each resets them before use.
 */
package com.a.a.boss;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.game.TestGame;
import com.game.battle.BossBattle;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.RaidManager;
import com.game.battle2.DeathEffect;
import com.game.battle2.HypnotizeEffect;
import com.game.battle2.StunLog;
import com.game.ui.DungeonScreen;
import com.game.ui.GuildMenuScreen;
import com.game.ui.RaidScreen;

/** Every dungeon's raid runs from entering to cleared without an error, and its bosses cast every effect. */
public class AllDungeonsTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
	}

	@Test
	public void everyDungeonIsFoughtToTheEnd() {
		StringBuilder seen = new StringBuilder();
		// A copy of the outsiders list, so setup edits the same member objects without changing
		// the list itself. It must hold at least raidersNeeded members, or get throws.
		ArrayList<Member> pool = new ArrayList<Member>(GuildMenuScreen.outsiders);
		for (RaidDescriptor d : Dungeons.dungeons) {
			RaidScreen.raidMembers.clear();
			for (int i = 0; i < d.raidersNeeded; i++) {
				Member m = pool.get(i);
				// Kinds by index: 0 gets 0, 1 gets 2, 2 gets 1, 3 gets 1, 4 gets 2, and so on.
				// This gives one kind 0 member and a mix of 1 and 2.
				m.kind = i == 0 ? 0 : i % 3 == 1 ? 2 : 1;
				// Gear is set 40 above the dungeon's gearLevel, and health starts full at that
				// score.
				m.gearScore = d.gearLevel + 40;
				m.health = m.gearScore;
				m.friendliness = 8;
				RaidScreen.raidMembers.add(m);
			}
			DungeonScreen.dungeonName = d.title;
			GameApp.instance.setScreen(GameApp.dungeonScreen);
			RaidManager raid = Dungeons.getCurrentDungeon();
			// Capped at 5000 turns. A raid still active after that fails the assertNull below,
			// with the dungeon title as its message.
			for (int turn = 0; turn < 5000 && raid.activeRaid() != null; turn++) {
				// Zeroed before every turn, which puts the timer in the range where
				// DungeonTickTask also runs turns.
				BossBattle.messageTimer = 0;
				Dungeons.runDungeonTurn(d.title);
				seen.append(Raid.buildStatsSummary());
			}
			assertNull(d.title, raid.activeRaid());
		}
		for (String effect : new String[] { "Burning", "Poisoned", "Frozen", "Stunned", "Weakened", "Seduced",
				"Hypnotized", "Swarmed", "Ticking", "Dying", "Disconnected" }) {
			// Each name must appear in the summaries gathered across all dungeons, as a space, the
			// name, a colon and a space.
			assertTrue(effect, seen.indexOf(" " + effect + ": ") >= 0);
		}
	}

	/** The raid party: a tank, a damage dealer and a healer, sturdy enough to outlast any phase. */
	private static ArrayList<Member> party() {
		// Returns the static raidMembers list itself, so each call clears it and resets the same
		// three members.
		ArrayList<Member> party = RaidScreen.raidMembers;
		party.clear();
		for (int kind = 0; kind < 3; kind++) {
			Member m = GuildMenuScreen.outsiders.get(kind);
			m.kind = kind;
			m.gearScore = 10000;
			m.health = 10000;
			m.setOwner(null);
			party.add(m);
		}
		return party;
	}

	@Test
	public void latePhasesFireAfterTheEarlierOnes() {
		ArrayList<Member> party = party();
		GameApp.instance.setScreen(GameApp.dungeonScreen);
		Dungeons.enterDungeon(Dungeons.hawkspellManorName, party);
		RaidManager manor = Dungeons.getCurrentDungeon();
		// The janitor curses at 75%, thrashes from 50% on, and at 25% stuns a non-tank.
		Raid janitor = manor.activeRaid();
		for (int percent : new int[] { 70, 40, 20 }) {
			// Multiplying before dividing keeps integer math from truncating. With maxHp 1000 and
			// 70 this gives 700, while maxHp * (70 / 100) would give 0.
			janitor.currentHp = janitor.maxHp * percent / 100;
			janitor.takeTurn();
		}
		assertTrue(party.get(1).getOwner() instanceof StunLog || party.get(2).getOwner() instanceof StunLog);
		janitor.clearListeners();

		// Gavin hypnotizes a non-tank at 90%, and the healer at 20%.
		while (!(manor.activeRaid() instanceof GavinBoss)) {
			manor.activeRaid().currentHp = 0;
		}
		Raid gavin = manor.activeRaid();
		gavin.currentHp = gavin.maxHp * 85 / 100;
		gavin.takeTurn();
		gavin.clearListeners();
		gavin.currentHp = gavin.maxHp * 15 / 100;
		gavin.takeTurn();
		assertTrue(party.get(2).getOwner() instanceof HypnotizeEffect);
		gavin.clearListeners();

		// At 30% Deadskull impales the member that his text names.
		Dungeons.enterDungeon(Dungeons.roamingBossName, party());
		Dungeons.getCurrentDungeon().activeRaid().currentHp = 0;
		DeadskullBoss deadskull = (DeadskullBoss) Dungeons.getCurrentDungeon().activeRaid();
		// The impale check is repeated over twenty rounds. Each round resets the party, forces
		// stage to 1 and sets HP to a quarter of maxHp.
		for (int round = 0; round < 20; round++) {
			party();
			deadskull.stage = 1;
			deadskull.currentHp = deadskull.maxHp / 4;
			deadskull.takeTurn();
			assertTrue(deadskull.target.getOwner() instanceof DeathEffect);
			deadskull.clearListeners();
		}
	}
}
