/*
 * Runs a full raid through the UI. Five members are picked on the raid screen for dungeon 9, the
 * raid is started, and the dungeon screen's tick task runs until the raid is over. The tactic and
 * the potion are checked against exact numbers on the way. The second test fills the raid from the
 * debug counts instead of from picks. Setup calls PerkDealer.setupPresets once, before any fight.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.boss.Dungeons;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.game.TestGame;
import com.game.battle.BossBattle;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.PerkDealer;
import com.game.battle.Raid;
import com.game.battle.Settings;

/** Start the raid, fight its bosses to the end, loot, tactic, potion and retreat. */
public class DungeonBattleTest {

	@BeforeClass
	public static void launch() {
		TestGame.start();
		PerkDealer.setupPresets();
	}

	@Test
	public void gaslightCavernIsFoughtToTheEndAndLeftThroughTheArrow() {
		RaidScreen rs = GameApp.raidScreen;
		GameApp.instance.setScreen(rs);
		rs.dungeonPanel.selectedDungeon = Dungeons.dungeons.get(9);
		RaidScreen.composition = Dungeons.gaslightCavernName;
		for (int i = 0; i < 5; i++) {
			Member m = GuildMenuScreen.activeMembers.get(i);
			// Members 0, 2 and 4 get 200 gear and members 1 and 3 get 100, a total of 3 * 200 + 2
			// * 100 = 800, the base for the loot check.
			m.gearScore = 200 - 100 * (i % 2);
			TestGame.click(RaidSetupTest.button(rs.stage, m.name));
			TestGame.click(rs.addButton);
		}
		TestGame.click(rs.startButton);
		DungeonScreen ds = GameApp.dungeonScreen;
		assertSame(ds, GameApp.instance.getScreen());
		assertEquals("Rogue NPC", ds.currentEnemy.raidName);

		// Aggressive tactic: every raider adds 10% of gear to the boss's damage, and a raider hurt
		// this turn loses another 20% of that loss.
		TestGame.click(DungeonScreen.tacticButton);
		assertTrue(DungeonScreen.tacticButton.isChecked());
		int hp = ds.currentEnemy.currentHp;
		// Health is saved before member 2 drops to 150, so the tactic sees that member as hurt
		// this turn. Gear 200 adds 20 boss damage per raider and gear 100 adds 10, 80 in all, and
		// the hurt member loses 10 more, ending at 140.
		BossBattle.saveHealth();
		BossBattle.party.get(2).health = 150;
		BossBattle.applyAggressiveTactic(ds.currentEnemy);
		assertEquals(hp - 3 * 20 - 2 * 10, ds.currentEnemy.currentHp);
		assertEquals(140, BossBattle.party.get(2).health);

		// The potion heals every raider by 20% of max, capped, once per boss.
		Member hurt = BossBattle.party.get(0);
		hurt.health = 100;
		BossBattle.party.get(1).health = 95;
		// The second click must do nothing, since the potion works once per boss. Member 0 heals
		// from 100 to 140, so 20% of max is 40 here, while member 1 at 95 stops at the cap of 100.
		TestGame.click(ds.potionButton);
		TestGame.click(ds.potionButton);
		assertEquals(140, hurt.health);
		assertEquals(100, BossBattle.party.get(1).health);

		DungeonTickTask tick = new DungeonTickTask(ds);
		List<String> bosses = new ArrayList<String>();
		StringBuilder log = new StringBuilder();
		int gear = 0;
		// Runs up to 3000 ticks, recording each new boss name in order and every ready-label text.
		// The log can then show that "Boss is down!" appeared, even though the label changes from
		// tick to tick.
		for (int t = 0; t < 3000 && !ds.raidOver; t++) {
			tick.run();
			String name = ds.currentEnemy.raidName;
			if (!bosses.contains(name)) {
				bosses.add(name);
			}
			log.append(DungeonScreen.readyLabel.getText()).append('|');
		}
		assertTrue(ds.raidOver);
		assertEquals("[Rogue NPC, Sgt. Lasser, Mecha-Gnoll]", bosses.toString());
		assertTrue(log.toString().contains("Boss is down!"));
		// Clearing this raid marks dungeon 8 heroic and writes a save slot.
		assertTrue(Dungeons.dungeons.get(8).heroic);
		assertTrue(Gdx.files.local("save-1").exists() || Gdx.files.local("save-2").exists());

		// Loot: raiders under the bosses' loot level (110-130) gained gear, up to that level.
		for (Member m : DungeonScreen.units) {
			gear += m.gearScore;
		}
		// The gear total must exceed 800 and be at most 860, because the two 100-gear raiders can
		// each reach at most the 130 loot level.
		assertTrue(gear > 3 * 200 + 2 * 100 && gear <= 3 * 200 + 2 * 130);
		assertTrue(DungeonScreen.logLabel.getText().toString().contains("gear score increased by"));
		// Later ticks must not bring the bosses back.
		for (int t = 0; t < 20; t++) {
			tick.run();
			log.append(DungeonScreen.readyLabel.getText()).append('|');
		}
		assertTrue(log.toString().contains("Raid ended! Good job everyone!"));
		// After the extra ticks the current dungeon has no active raid.
		assertNull(Dungeons.getCurrentDungeon().activeRaid());

		TestGame.click(ds.arrowButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}

	/** The debug counts fill the raid with random outsiders; a member drawn twice joins once. */
	@Test
	public void theDebugCountsDrawEachMemberIntoTheRaidOnce() {
		// The debug counts draw 2 + 5 + 3 = 10 members. Seed 24 makes the draws repeat two
		// members, yet the raid holds 10 members that are all distinct. The counts are set back to
		// 0 right after the screen is shown, so later screens do not draw again.
		Settings.debugTanks = 2;
		Settings.debugDamageDealers = 5;
		Settings.debugHealers = 3;
		RaidScreen.raidMembers.clear();
		MathUtils.random.setSeed(24);                       // these draws repeat two members
		GameApp.instance.setScreen(GameApp.dungeonScreen);
		Settings.debugTanks = Settings.debugDamageDealers = Settings.debugHealers = 0;
		assertEquals(10, RaidScreen.raidMembers.size());
		assertEquals(10, new HashSet<Member>(RaidScreen.raidMembers).size());
		TestGame.click(GameApp.dungeonScreen.arrowButton);
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}
}
