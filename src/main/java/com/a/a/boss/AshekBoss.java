/*
 * A manor boss that hits the tank every turn, puts a heart-status SeduceEffect on a random healer
 * on turn 2, splashes a non-tank and its neighbours on a timer from 70% HP, and drains the tank at
 * 25%. It reads the raiders from the shared HawkspellManor list.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetSelector;
import com.game.battle2.SeduceEffect;

public class AshekBoss extends Raid {
	AshekBoss(HawkspellManor manor, String bossName, int hp, int damage, int gearLevel) {
		super(bossName, hp, damage, gearLevel);
		hawkspell = manor;
	}
	
	final HawkspellManor hawkspell;
	AshekSpeech speech = new AshekSpeech(this);
	int splashTimer = 0;
	
	@Override
	public void reset(){
		super.reset();
		
		splashTimer = 0;
	}
	
	@Override
	public void takeTurn() {
		super.takeTurn();
		applyDamage(baseDamage, TargetSelector.tank(hawkspell.raidMembers, true), speech);
		
		if (turnCount==2){		
			Member healer = TargetSelector.randomHealer(hawkspell.raidMembers, false);
			SeduceEffect effect = new SeduceEffect(hawkspell.raidMembers, this, healer, null, StatusEffect.HEART, 1, 4);
			addConditionalText("Boss fixes her eyes on "+effect.getVictimName()+".", -1, turnCount, effect);
			stage++;
		}
				
		if (hpPercent()<=70 && splashTimer<1){
			Member target = TargetSelector.randomNonTank(hawkspell.raidMembers, true);
			applyDamage(baseDamage/2, target, speech);
			TargetSelector.splashDamageNeighbors(hawkspell.raidMembers, target, baseDamage/3, baseDamage/3);
			// A timer of 2 gives a splash every third turn: it fires, then drops 2 to 1, then 1 to
			// 0, then fires again. Above 70% the timer keeps falling, so the first eligible turn
			// fires at once.
			splashTimer = 2;
		}else{
			splashTimer--;
		}
		
		// This needs stage 1, which this class sets in the turn-2 step, so the drain cannot come
		// before the seduce.
		if (hpPercent()<=25 && stage==1){			
			Member target = TargetSelector.tank(hawkspell.raidMembers, false);
			if (target!=null)addSecondaryText("Boss drains health from "+target.name+"!", -1, turnCount);
			applyDamage(baseDamage/4, target, speech);
			// Healing is six times baseDamage, for example 125 gives 750. It happens only
			// once because stage moves past 1.
			currentHp += baseDamage*6;
			stage++;
		}
	}

}
