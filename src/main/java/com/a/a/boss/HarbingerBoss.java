/*
 * Rift boss that, besides a tank hit each turn, drives a BurnChain from turn 2 onward and unloads
 * status volleys at two health marks. At 50% or below it curses one healer and two damage players
 * once. At 25% or below it fires freeze, burn, weaken and poison pairs in a single turn, each
 * paired with a quarter-damage hit.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnChain;
import com.game.battle2.BurnEffect;
import com.game.battle2.FreezeEffect;
import com.game.battle2.PoisonEffect;
import com.game.battle2.WeakenEffect;

/**
 * Raid boss for the rift. Its party list is arena.raidMembers, and its hits report deaths through
 * speech.
 */
public class HarbingerBoss extends Raid {
	
	final DungeonRift arena; 
	HarbingerSpeech speech = new HarbingerSpeech(this);
	/**
	 * Built once per boss and kept across fights; reset() rewinds its turns instead of replacing
	 * it.
	 */
	BurnChain effect;
	
	HarbingerBoss(DungeonRift arena, String name, int life, int attackDamage,
			int gearLevel) {
		super(name, life, attackDamage, gearLevel);
		this.arena = arena;
		
		// arena must be assigned first, because the chain is given arena.raidMembers.
		effect = new BurnChain(arena.raidMembers, this, null, 5);
	}
	
	@Override
	public void reset() {
		super.reset();
		effect.resetTurns();
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(arena.raidMembers, true), speech);
		
		if(turnCount >= 2) {
			// update() runs before origin is changed, so each update uses the origin chosen on the
			// previous turn. With five players the origin is index 2, and with four it is also
			// index 2.
			effect.update();
			// the chain starts from the middle of the party
			effect.origin = arena.raidMembers.get(arena.raidMembers.size() / 2);
		}
		
		if(hpPercent() <= 50 && stage == 0) {
			new WeakenEffect(arena.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.CURSEBOOK, 2, 3);
			new WeakenEffect(arena.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.CURSEBOOK, 2, 3);
			new WeakenEffect(arena.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.CURSEBOOK, 2, 3);
			
			stage++;
		}
		if(hpPercent() <= 25 && stage == 1) {
			FreezeEffect freeze = new FreezeEffect(arena.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.ICEBLOCK, 1, 2);
			// Integer division truncates: a base damage of 150 gives hits of 37.
			applyDamage(baseDamage / 4, freeze.victim, speech);
			freeze = new FreezeEffect(arena.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.ICEBLOCK, 1, 2);
			applyDamage(baseDamage / 4, freeze.victim, speech);
			
			// The stage increments inside this block gate nothing else here. The block leaves
			// stage at 4, so it runs only once.
			stage++;
			
			BurnEffect be = new BurnEffect(arena.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 1, 10);
			applyDamage(baseDamage / 4, be.victim, speech);
			
			be = new BurnEffect(arena.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 1, 10);
			applyDamage(baseDamage / 4, be.victim, speech);
			
			stage++;
			
			WeakenEffect we = new WeakenEffect(arena.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.CURSEBOOK, 1, 7);
			applyDamage(baseDamage / 4, we.victim, speech);
			
			we = new WeakenEffect(arena.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.CURSEBOOK, 1, 7);
			applyDamage(baseDamage / 4, we.victim, speech);
			
			stage++;
			
			PoisonEffect pe = new PoisonEffect(arena.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1, 10);
			applyDamage(baseDamage / 4, pe.victim, speech);
			
			pe = new PoisonEffect(arena.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1, 10);
			// These eight quarter hits add about twice baseDamage in one turn: 8 × 37 = 296 for a
			// base of 150.
			applyDamage(baseDamage / 4, pe.victim, speech);
		}
	}

}
