/*
 * Guild-raid boss driven by its stage counter. Stage 0 stuns one damage player on the first turn.
 * Once health is at or below 90%, each turn plays the next of four paired waves (freeze, burn,
 * weaken, poison) until stage reaches 5. After that, at 50% or below, one extra small hit lands on
 * a random non-tank each turn, and a status line shows while health stays above 92%.
 */
package com.a.a.boss;

import com.game.battle.BossBattle;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnEffect;
import com.game.battle2.FreezeEffect;
import com.game.battle2.PoisonEffect;
import com.game.battle2.StunLog;
import com.game.battle2.WeakenEffect;

public class RivalGuildBoss extends Raid {

	final GuildRaidEncounter encounter; 
	RivalGuildSpeech speech = new RivalGuildSpeech(this);
	
	RivalGuildBoss(GuildRaidEncounter encounter, String name, int life, int attackDamage,
			int gearLevel) {
		super(name, life, attackDamage, gearLevel);
		this.encounter = encounter;
	}

	@Override
	public void reset() {
		// Nothing beyond the base reset is done, since this class keeps no fields besides
		// encounter and speech.
		super.reset();
		
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
				
		applyDamage(baseDamage, TargetSelector.tank(encounter.raidMembers, true), speech);
		// Every turn, before any stage logic, the tank takes baseDamage and one random
		// non-tank takes a quarter of it.
		applyDamage(baseDamage / 4, TargetSelector.randomNonTank(encounter.raidMembers, true), speech);
		
		// Runs on the first turn whatever the health. It sets stage to 1 before the wave switch,
		// so a turn that already starts at or below 90% also gets the freeze wave.
		if(stage == 0) {
			
			new StunLog(encounter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.STUN, 3, 2);
			
			stage++;
		}
		
		// At 91 or 92 percent, neither this text nor a wave appears.
		if(hpPercent() > 92)
			
			BossBattle.setStatusText("Enemy assassins perform a sneak attack!", false);
		
		// below 90% one more attack wave is used each turn
		if(hpPercent() <= 90) {
		
			// Each case raises stage by one, so four turns at or below 90% use up all four waves.
			// At stage 5 no case matches and the switch does nothing.
			switch(stage) {
			
				case 1:
					
					FreezeEffect freeze = new FreezeEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.ICEBLOCK, 1, 2);
					applyDamage(baseDamage / 4, freeze.victim, speech);
					freeze = new FreezeEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.ICEBLOCK, 1, 2);
					applyDamage(baseDamage / 4, freeze.victim, speech);
					stage++;
					
				break;
					
				case 2:
				
					BurnEffect be = new BurnEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 1, 10);
					applyDamage(baseDamage / 4, be.victim, speech);
					be = new BurnEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 1, 10);
					applyDamage(baseDamage / 4, be.victim, speech);
					stage++;
					
				break;
				
				case 3:
					
					WeakenEffect we = new WeakenEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.CURSEBOOK, 1, 7);
					applyDamage(baseDamage / 4, we.victim, speech);
					
					we = new WeakenEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.CURSEBOOK, 1, 7);
					applyDamage(baseDamage / 4, we.victim, speech);
					stage++;
					
				break;
				
				case 4:
					PoisonEffect pe = new PoisonEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1, 10);
					applyDamage(baseDamage / 4, pe.victim, speech);
					pe = new PoisonEffect(encounter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1, 10);
					applyDamage(baseDamage / 4, pe.victim, speech);
					stage++;
					
				break;
				
			}
		}
		
		if(hpPercent() <= 50 && stage == 5) {
			
			// A baseDamage of 140 gives 20 here, against 35 for the every-turn quarter hit.
			applyDamage(baseDamage / 7, TargetSelector.randomNonTank(encounter.raidMembers, true), speech);
		}
	}

}
