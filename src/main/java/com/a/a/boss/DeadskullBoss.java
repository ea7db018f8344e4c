/*
 * Guild-raid boss whose turn alternates between a normal pair of attacks and a stun volley, with
 * two one-time health steps. At 90% or below it starts shadow-bolt rain and curses random
 * non-tanks once per party member. At 70% or below a countdown-driven volley replaces the normal
 * attacks. At 30% or below it marks one non-tank with a DeathEffect and hits the whole party.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.ParticleManager;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.DeathEffect;
import com.game.battle2.StunLog;
import com.game.battle2.WeakenEffect;

public class DeadskullBoss extends Raid {

	final GuildRaidEncounter encounter; 
	DeadskullSpeech speech = new DeadskullSpeech(this);
	
	int stunCountdown = 3;
	/**
	 * Holds the member picked last, by the volley or by the 30% step; reset() clears it.
	 */
	Member target;
	
	
	DeadskullBoss(GuildRaidEncounter encounter, String name, int life, int attackDamage,
			int gearLevel) {
		super(name, life, attackDamage, gearLevel);
		this.encounter = encounter;
	}

	@Override
	public void reset() {
		super.reset();
		
		target = null;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		
	
		if(hpPercent() <= 90 && stage == 0) {
		
			ParticleManager.startRain(SpellType.SHADOW_BOLT, 0, 8);
			
			for(int i = 0; i < encounter.raidMembers.size(); i++) {
				
				new WeakenEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.CURSEBOOK, 10000, 10000);
			}
			
			stage++;
		}
		
		// The countdown falls on every non-volley turn, even above 70%, so it is usually spent by
		// then and the first volley fires at once. After that, a value of 5 means a volley every
		// sixth turn. Volley turns skip the tank hit.
		if(hpPercent() <= 70 && stunCountdown < 1) {
			
			clearListeners();
			
			for(int i = 0; i < encounter.raidMembers.size(); i++) {
				
				target = TargetSelector.randomNonTank(encounter.raidMembers, false);
				
				new StunLog(encounter.raidMembers, this, target, null, StatusEffect.STUN, 10000, 1);
				
				applyDamage(baseDamage / 6, target, speech);
			}
			
			stunCountdown = 5;
			
		} else {
			
			stunCountdown--;
			
			applyDamage(baseDamage, TargetSelector.tank(encounter.raidMembers, true), speech);
			applyDamage(baseDamage / 4, TargetSelector.randomNonTank(encounter.raidMembers, true), speech);
		}

		if(hpPercent() <= 30 && stage == 1) {
			
			target = TargetSelector.randomNonTank(encounter.raidMembers, false);
			
			DeathEffect de = new DeathEffect(encounter.raidMembers, this, target, TargetMode.RANDOM_DAMAGE, StatusEffect.BULLSEYE, 10000, 2);
			
			addConditionalText("Boss impales " + target.name + "!", -1, turnCount, de);
			
			// Every active player takes a sixth of baseDamage.
			for(int i = 0; i < encounter.raidMembers.size(); i++) {
				
				Member player = encounter.raidMembers.get(i);
				
				// A baseDamage of 150 gives 25 per player.
				applyDamage(baseDamage / 6, player, speech);						
			}
			
			stage++;
		}
	}

}
