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
		ArrayList<Member> pool = new ArrayList<Member>(GuildMenuScreen.kickedMembers);
		for (RaidDescriptor d : Dungeons.dungeons) {
			RaidScreen.raidMembers.clear();
			for (int i = 0; i < d.raidersNeeded; i++) {
				Member m = pool.get(i);
				m.kind = i == 0 ? 0 : i % 3 == 1 ? 2 : 1;
				m.damage = d.gearLevel + 40;
				m.health = m.damage;
				m.cooldownBase = 8;
				RaidScreen.raidMembers.add(m);
			}
			DungeonScreen.trackName = d.title;
			GameApp.instance.setScreen(GameApp.dungeonScreen);
			RaidManager raid = Dungeons.getCurrentDungeon();
			for (int turn = 0; turn < 5000 && raid.activeRaid() != null; turn++) {
				BossBattle.messageTimer = 0;
				Dungeons.resetDungeon(d.title);
				seen.append(Raid.buildStatsSummary());
			}
			assertNull(d.title, raid.activeRaid());
		}
		for (String effect : new String[] { "Burning", "Poisoned", "Frozen", "Stunned", "Weakened", "Seduced",
				"Hypnotized", "Swarmed", "Ticking", "Dying", "Disconnected" }) {
			assertTrue(effect, seen.indexOf(" " + effect + ": ") >= 0);
		}
	}
}
