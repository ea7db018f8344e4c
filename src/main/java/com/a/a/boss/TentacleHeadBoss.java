/*
 * Runs the Tentacle Head fight from turn counts and health, with a tank hit every turn. On turn 1
 * three targets are hypnotized. On turn 3 two healers are stunned. At 80% health eight swarms are
 * placed, and at 20% a long poison goes on a non-tank. The stage counter makes each health-keyed
 * block fire once per fight. reset defers to Raid alone, because the boss keeps no fields of its
 * own besides the listener.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.HypnotizeEffect;
import com.game.battle2.PoisonEffect;
import com.game.battle2.StunLog;
import com.game.battle2.SwarmEffect;

public class TentacleHeadBoss extends Raid {

	final DungeonTomb dungeon;
	
	TentacleHeadListener listener = new TentacleHeadListener(this);
	
	TentacleHeadBoss(DungeonTomb dungeon, String name, int health, int dmg, int level) {
		super(name, health, dmg, level);
		
		this.dungeon = dungeon;
	}//constructor
	
	@Override
	public void reset() {
		super.reset();
	}//reset
	
	@Override
	public void takeTurn() {
		super.takeTurn();
		
		// Fires once per fight, on the first turn: two damage targets and one healer.
		if (turnCount == 1) {
			new HypnotizeEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BLACKSWIRL, 1, 2);
			new HypnotizeEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.BLACKSWIRL, 1, 2);
			new HypnotizeEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BLACKSWIRL, 1, 2);
		}
		
		// Both stuns on turn 3 use RANDOM_HEALER.
		if (turnCount == 3) {
			new StunLog(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.STUN, 10000, 2);
			new StunLog(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.STUN, 10000, 2);
		} 
		
		if (hpPercent() <= 80 && stage == 0) {
			clearListeners();
			
			// Eight swarms: one damage and one healer target for each first value from 1 to 4, all
			// with 1 as the last argument.
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 1, 1);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.SWORDFIGHT, 1, 1);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 2, 1);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.SWORDFIGHT, 2, 1);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 3, 1);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.SWORDFIGHT, 3, 1);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 4, 1);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.SWORDFIGHT, 4, 1);
			
			stage++;
		}//stage 1
		
		// The tank takes baseDamage exactly once per turn in either branch. Only on the
		// turn stage 2 begins does the poison land first. The else branch runs every turn once
		// stage is 2.
		if (hpPercent() <= 20 && stage == 1) {
			// Placed before the tank hit on the turn stage 2 begins, with 1000 for both numeric
			// arguments.
			new PoisonEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1000, 1000);
			
			applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), listener);
			
			stage++;
		} else {
			applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), listener);
		}//stage 2
		
	}//takeTurn
	
}
