/*
 * A manor boss that hits the tank every turn and escalates as its HP falls. It hypnotizes a random
 * non-tank at 90%, hits the whole raid on a timer from 70%, makes two quarter-damage hits on
 * random non-tanks each turn from 40%, and hypnotizes a random healer at 20%. The stage field
 * orders the one-time steps.
 */
package com.a.a.boss;

import com.game.battle.ParticleManager;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.HypnotizeEffect;

public class GavinBoss extends Raid {
	GavinBoss(HawkspellManor manor, String bossName, int hp, int damage, int gearLevel) {
		super(bossName, hp, damage, gearLevel);
		hawkspell = manor;		
	}
	
	final HawkspellManor hawkspell;
	GavinSpeech speech = new GavinSpeech(this);
	int spellTimer = 0;
	boolean shadowBoltCast = false;
	
	@Override
	public void reset(){
		super.reset();
		spellTimer = 0;
		shadowBoltCast = false;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		applyDamage(baseDamage, TargetSelector.tank(hawkspell.raidMembers, true), speech);
		
		if (hpPercent()<=90 && stage==0){			
			new HypnotizeEffect(hawkspell.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BLACKSWIRL, 1, 3);
			stage++;
		}
		
		if (hpPercent()<=70 && spellTimer<1){
			for(int i=0; i<hawkspell.raidMembers.size(); i++){
				hawkspell.raidMembers.get(i).health -= baseDamage/3;
			}
			// A timer of 3 gives a raid-wide hit every fourth turn: it fires, then counts 3, 2, 1,
			// 0, then fires again.
			spellTimer = 3;
			// The particle rain starts on the first cast only.
			if (!shadowBoltCast){
				shadowBoltCast = true;
				ParticleManager.startRain(SpellType.SHADOW_BOLT, 0, 8);
			}
		}else{
			spellTimer--;
		}
		
		// These hits repeat each turn while stage is 1. The 20% step below raises stage, so on
		// that turn they land once more and then stop.
		if (hpPercent()<=40 && stage==1){			
			applyDamage(baseDamage/4, TargetSelector.randomNonTank(hawkspell.raidMembers, true), speech);
			applyDamage(baseDamage/4, TargetSelector.randomNonTank(hawkspell.raidMembers, true), speech);
		}
		if (hpPercent()<=20 && stage==1){
			new HypnotizeEffect(hawkspell.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.BLACKSWIRL, 1, 2);
			stage++;
		}
	}

}
