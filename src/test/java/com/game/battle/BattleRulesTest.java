/*
 * JUnit tests of boss battle rules against a dummy boss. Before each test, the first three
 * outsiders are reset into a party of kinds 0, 1 and 2 with gear and health at 100. They are added
 * to BossBattle.party and DungeonScreen.units, and a fresh Raid is built. Each test then drives
 * runBossTurn, applyDamage, takeTurn or an effect constructor, and checks exact health or
 * ownership.
 */
package com.game.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.game.TestGame;
import com.game.battle2.BurnChain;
import com.game.battle2.BurnSpreadEffect;
import com.game.battle2.FreezeEffect;
import com.game.battle2.StunLog;
import com.game.ui.DungeonScreen;
import com.game.ui.GuildMenuScreen;

/** The rules boss battles rest on: role actions, tank block, enrage, wipes, effects spreading and ending. */
public class BattleRulesTest {

	Member tank, dps, healer;
	Raid boss;

	@BeforeClass
	public static void launch() {
		TestGame.start();
		GameApp.instance.setScreen(GameApp.dungeonScreen);
	}

	@Before
	public void party() {
		BossBattle.party.clear();
		tank = raider(0, 0);
		dps = raider(1, 1);
		healer = raider(2, 2);
		// The asserts start from currentHp 100000, the second argument.
		boss = new Raid("Dummy", 100000, 100, 0);
		boss.setBoss(BossType.ROGUE_NPC, null);
		DungeonScreen.units.clear();
		DungeonScreen.units.addAll(BossBattle.party);
	}

	private static Member raider(int index, int kind) {
		Member m = GuildMenuScreen.outsiders.get(index);
		m.kind = kind;
		m.level = 0;
		m.perk = Perk.NONE;
		m.gearScore = 100;
		m.health = 100;
		m.setOwner(null);
		BossBattle.party.add(m);
		return m;
	}

	@Test
	public void rolesActUnlessFrozenAndTheTankBlocks() {
		dps.health = 40;
		BossBattle.messageTimer = 5;
		BossBattle.runBossTurn(boss);
		// Tank gear/6, damage dealer full gear; the healer heals the weakest by half.
		assertEquals(100000 - 16 - 100, boss.currentHp);
		assertEquals(90, dps.health);

		new FreezeEffect(BossBattle.party, boss, dps, null, StatusEffect.ICEBLOCK, 1000, 1);
		BossBattle.runBossTurn(boss);
		// While frozen, the damage dealer adds nothing, so only another 16 comes off, from the
		// tank.
		assertEquals(100000 - 2 * 16 - 100, boss.currentHp);

		// The tank's block leaves a floor of 5, then a random 50-100% lands.
		boss.applyDamage(50, tank, null);
		// Health of 95 to 97 means a loss of 3 to 5 from the 50 hit. The healer, without a block,
		// loses 25 to 50.
		assertTrue(tank.health >= 95 && tank.health <= 97);
		boss.applyDamage(50, healer, null);
		assertTrue(healer.health >= 50 && healer.health <= 75);
	}

	@Test
	public void theHealerMendsADamagedMemberBeforeOneAtFullHealth() {
		tank.gearScore = 50;
		tank.health = 50;
		dps.health = 80;
		BossBattle.messageTimer = 5;
		BossBattle.runBossTurn(boss);
		// The damage dealer ends at 100, not 130. The tank, already at its gearScore of 50, is
		// left at 50.
		assertEquals(100, dps.health);
		assertEquals(50, tank.health);
	}

	@Test
	public void fromTurn38TheBossHitsThreeTimesAsHard() {
		boss.turnCount = 38;
		boss.applyDamage(10, dps, null);
		// A 10 hit tripled is 30, and 50 to 100% of that leaves 70 to 85.
		assertTrue(dps.health >= 70 && dps.health <= 85);
		assertEquals("Boss had enough! Damage doubled!", boss.nextSecondaryText());
	}

	@Test
	public void aWipeBringsTheBossBackToFullAndRevivesTheParty() {
		boss.currentHp = 10;
		boss.turnCount = 12;
		BossBattle.party.clear();
		// An empty party is what triggers the wipe handling here.
		BossBattle.runBossTurn(boss);
		assertEquals(boss.maxHp, boss.currentHp);
		assertEquals(0, boss.turnCount);
		assertEquals(3, BossBattle.party.size());
		assertTrue(BossBattle.messageLog.get(0).toString().startsWith("Wipe ( "));
	}

	@Test
	public void aSpreadingBurnSetsTheNeighboursAlightAndEveryBurnEnds() {
		new BurnSpreadEffect(BossBattle.party, boss, dps, null, StatusEffect.BURN, 1000, 3);
		// The burn hits on construction: 14 to each neighbour and 19 to the centre.
		assertEquals(86, tank.health);
		assertEquals(81, dps.health);
		assertEquals(86, healer.health);
		for (int turn = 0; turn < 6; turn++) {
			boss.takeTurn();
		}
		// Neighbours burn 3 times at 14%, the centre 4 times at 19%, then all burns end.
		assertEquals(58, tank.health);
		assertEquals(24, dps.health);
		assertEquals(58, healer.health);
		assertFalse(tank.hasOwner() || dps.hasOwner() || healer.hasOwner());
	}

	@Test
	public void aNewerEffectKeepsTheVictimItTookFromAnOlderOne() {
		new StunLog(BossBattle.party, boss, dps, null, StatusEffect.STUN, 1000, 5);
		StunLog newer = new StunLog(BossBattle.party, boss, dps, null, StatusEffect.STUN, 1000, 5);
		for (int turn = 0; turn < 3; turn++) {
			boss.takeTurn();
		}
		// Both stuns target the damage dealer, and three turns must not give it back to the first
		// one.
		assertSame(newer, dps.getOwner());
	}

	@Test
	public void aBurnChainWhoseOriginLeftThePartyBurnsNoOneElse() {
		BurnChain chain = new BurnChain(BossBattle.party, boss, dps, 3);
		chain.update();
		chain.update();
		// The origin leaves the party before the third update, so the chain has no origin left
		// when it next spreads.
		BossBattle.party.remove(dps);
		chain.update();
		assertFalse(tank.hasOwner() || healer.hasOwner());
	}
}
