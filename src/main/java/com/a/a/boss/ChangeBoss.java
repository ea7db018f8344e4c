/*
 * Rift boss whose turn hits the tank and then layers three rules. There is a single stun-and-hit
 * burst on turn 2, a per-player stun roll on every later turn, and, at 70% health or below, a
 * poison wave on the end of the party list gated by poisonCooldown. Hits report deaths through
 * speech, and reset() only rewinds the cooldown.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.PoisonEffect;
import com.game.battle2.StunLog;

public class ChangeBoss extends Raid {

	final DungeonRift arena; 
	ChangeSpeech speech = new ChangeSpeech(this);
	
	int poisonCooldown = 0;
	
	ChangeBoss(DungeonRift arena, String name, int life, int attackDamage,
			int gearLevel) {
		super(name, life, attackDamage, gearLevel);
		this.arena = arena;
	}

	@Override
	public void reset() {
		super.reset();
		
		poisonCooldown = 0;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(arena.raidMembers, true), speech);
		
		// One burst on turn 2 only: two stuns, then four hits of a fifth of baseDamage on
		// random players.
		if(turnCount == 2) {
			
			new StunLog(arena.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.STUN, 10000, 2);
			new StunLog(arena.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.STUN, 10000, 2);
			
			applyDamage(baseDamage / 5, TargetSelector.randomTarget(arena.raidMembers, true), speech);
			applyDamage(baseDamage / 5, TargetSelector.randomTarget(arena.raidMembers, true), speech);
			applyDamage(baseDamage / 5, TargetSelector.randomTarget(arena.raidMembers, true), speech);
			applyDamage(baseDamage / 5, TargetSelector.randomTarget(arena.raidMembers, true), speech);
		}
		
		if(turnCount > 2) {

			int i = 0;

			// every player except kind 2 has a small chance to be stunned
			while(i < arena.raidMembers.size()) {
				
				// The roll happens before the kind check, so a kind-2 player still uses up one
				// randomBetween call each turn.
				if(TargetSelector.randomBetween(0, 100) <= 10) {
					
					if(arena.raidMembers.get(i).kind != 2) {

						new StunLog(arena.raidMembers, this, arena.raidMembers.get(i), null, StatusEffect.STUN, 10000, 1);
					}
				}
				 
				i++;
			}	
		}
		
		// Set to 4 after a wave and reduced by one on every other turn, so waves come every fifth
		// turn: 3, 2, 1, 0, then fire. An empty party skips both the wave and the decrement, which
		// leaves the cooldown ready.
		if(hpPercent() <= 70 && poisonCooldown < 1) {
			
			if(!arena.raidMembers.isEmpty()) {
			
				// hits and poisons up to the last five players of the party
				Member victim = arena.raidMembers.get(arena.raidMembers.size() - 1);
				// With baseDamage 100, the last player takes 101 and splashDamage spreads 50
				// around them. The size guards below stop at the start of the list, so a party of
				// three gets three poisons.
				applyDamage(baseDamage + 1, victim, speech);
				
				TargetSelector.splashDamage(arena.raidMembers, victim, baseDamage / 2);
				
				new PoisonEffect(arena.raidMembers, this, victim, null, StatusEffect.POISON, 10000, 10000);
				
				if(arena.raidMembers.size() > 1)
					new PoisonEffect(arena.raidMembers, this, arena.raidMembers.get(arena.raidMembers.size() - 2), null, StatusEffect.POISON, 10000, 10000);
				
				if(arena.raidMembers.size() > 2)
					new PoisonEffect(arena.raidMembers, this, arena.raidMembers.get(arena.raidMembers.size() - 3), null, StatusEffect.POISON, 10000, 10000);
				
				if(arena.raidMembers.size() > 3)
					new PoisonEffect(arena.raidMembers, this, arena.raidMembers.get(arena.raidMembers.size() - 4), null, StatusEffect.POISON, 10000, 10000);
				
				if(arena.raidMembers.size() > 4)
					new PoisonEffect(arena.raidMembers, this, arena.raidMembers.get(arena.raidMembers.size() - 5), null, StatusEffect.POISON, 10000, 10000);
				
				poisonCooldown = 4;
				
			}
			
		} else poisonCooldown--;
		
	}

}
