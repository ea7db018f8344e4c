/*
 * Raid boss for the canyon encounter whose takeTurn plays one turn of attacks. The tank is hit
 * every turn, and then health-gated waves run in order: a one-time burn volley at 90% or below, a
 * repeating four-target freeze while health is above 30% and at or below 60%, and below 30% a
 * three-step rotation of stun, burn and freeze volleys. Every hit passes speech as the death
 * listener. reset() rewinds the rotation and the freeze cooldown.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnEffect;
import com.game.battle2.FreezeEffect;
import com.game.battle2.StunLog;

public class ArgyleDragonBoss extends Raid {

	final DragonEncounter encounter; 
	/**
	 * Built in a field initializer, which runs before encounter is assigned in the constructor.
	 * ArgyleDragonSpeech only stores the reference and reads encounter later, in onDeath.
	 */
	ArgyleDragonSpeech speech = new ArgyleDragonSpeech(this);
	
	/**
	 * phase picks the next volley below 30% (0 stun, 1 burn, 2 freeze), and iceCooldown gates the
	 * freeze wave.
	 */
	int phase = 0, iceCooldown = 0;
	
	ArgyleDragonBoss(DragonEncounter encounter, String name, int life, int attackDamage,
			int gearLevel) {
		super(name, life, attackDamage, gearLevel);
		this.encounter = encounter;
	}

	@Override
	public void reset() {
		super.reset();
		
		phase = 0;
		iceCooldown = 0;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(encounter.raidMembers, true), speech);
		
		if(hpPercent() <= 90 && stage == 0) {
		
			for(int i = 0; i < 4; i++) {
											
				// The objects are discarded, so anything they do happens during construction. The
				// stage++ below keeps this volley from repeating.
				new BurnEffect(encounter.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.BURN, 1, 5);				
			}
			
			stage++;
		}
		
		// Fires when iceCooldown is 0 or less. After firing it is set to 2, and every other turn
		// takes one off, so inside the 31–60% band it fires every third turn: 2, then 1, then 0,
		// then fire. Outside the band it keeps falling below zero, so entering the band fires at
		// once.
		if(hpPercent() > 30 && hpPercent() <= 60 && iceCooldown < 1) {
			
			clearListeners();
			
			FreezeEffect freeze = new FreezeEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.ICEBLOCK, 1000, 1);
			applyDamage(baseDamage / 3, freeze.victim, speech);
			
			freeze = new FreezeEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.ICEBLOCK, 1000, 1);
			applyDamage(baseDamage / 3, freeze.victim, speech);
			
			freeze = new FreezeEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.ICEBLOCK, 1000, 1);
			// The last two hits are a quarter instead of a third: a base damage of 120 gives 40, 40,
			// then 30, 30.
			applyDamage(baseDamage / 4, freeze.victim, speech);

			freeze = new FreezeEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.ICEBLOCK, 1000, 1);
			applyDamage(baseDamage / 4, freeze.victim, speech);
			
			iceCooldown = 2;
			
		} else iceCooldown--;
		
		// below 30% the dragon cycles through stun, burn and freeze attacks
		if(hpPercent() <= 30 && stage == 1) {
			
			// stage reaches 1 only through the burn step above, which runs earlier in the same
			// call once health is at or below 90%. So this rotation can start on the very turn
			// health first drops to 30%.
			if(phase == 0) {
				
				clearListeners();

				// The size guards let a party of one, or none, skip the missing stun targets. The
				// first two list entries are always the ones stunned.
				if(encounter.raidMembers.size() > 0) {
					
					StunLog sl = new StunLog(encounter.raidMembers, this, (encounter.raidMembers.get(0)), null, StatusEffect.STUN, 10000, 10000);
					applyDamage(baseDamage / 5, sl.victim, speech);
				}
				
				if(encounter.raidMembers.size() > 1) {

					StunLog sl = new StunLog(encounter.raidMembers, this, (encounter.raidMembers.get(1)), null, StatusEffect.STUN, 10000, 10000);
					applyDamage(baseDamage / 5, sl.victim, speech);
				}
			}
			
			else if(phase == 1) {
				
				clearListeners();
				
				for(int i = 0; i < 3; i++) {
					
					BurnEffect be = new BurnEffect(encounter.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.BURN, 10000, 10000);
					applyDamage(baseDamage / 4, be.victim, speech);
				}
			}	
			
			else if(phase == 2) {				
				clearListeners();
				
				for(int i = 0; i < 3; i++) {
					
					FreezeEffect fe = new FreezeEffect(encounter.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.ICEBLOCK, 10000, 10000);
					applyDamage(baseDamage / 4, fe.victim, speech);
				}
			}
			
			
			// Wraps 2 back to 0, so below 30% the volleys repeat stun, burn, freeze every three
			// turns.
			if(phase == 2) phase = 0; else phase++;
		}
	}

}
