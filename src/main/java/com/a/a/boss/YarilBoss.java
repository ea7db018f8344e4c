/*
 * A manor boss that hits the tank every turn and may freeze each raider whose kind is 1. From 80%
 * HP it drains the whole raid each turn, and at 33% it freezes everyone once.
 */
package com.a.a.boss;

import com.badlogic.gdx.math.MathUtils;
import com.game.battle.Member;
import com.game.battle.ParticleManager;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetSelector;
import com.game.battle2.FreezeEffect;

public class YarilBoss extends Raid {
	YarilBoss(HawkspellManor manor, String bossName, int hp, int damage, int gearLevel) {
		super(bossName, hp, damage, gearLevel);
		dungeon = manor;
	}
	
	final HawkspellManor dungeon;
	YarilSpeech speech = new YarilSpeech(this);
	
	@Override
	public void reset(){
		super.reset();
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), speech);
		
		// The ice rain starts once, on turn 1.
		if (turnCount==1){			
			ParticleManager.startRain(SpellType.ICE_SPIKE, 0, 4);
		}
		
		for(int i=0; i<dungeon.raidMembers.size(); i++){
			Member mark = dungeon.raidMembers.get(i);
			// MathUtils.random(0,100) is inclusive, so 25 of its 101 values pass, about 24.8% per
			// eligible member per turn.
			if (mark!=null && mark.kind==1 && MathUtils.random(0,100)<25){
				FreezeEffect effect = new FreezeEffect(dungeon.raidMembers, this, mark, null, StatusEffect.ICEBLOCK, 10000, 1);
				// Only the first freeze gets the frostbite line, and that freeze moves stage to 1,
				// which the 33% mass freeze requires.
				if (stage==0){
					addConditionalText(effect.getVictimName()+" got frostbite!", -1, turnCount, effect);
					stage++;
				}
			}
		}
		
		// At 80% HP or below, every non-null member loses baseDamage/11 each turn. This is
		// integer division, for example 135/11 = 12. It bypasses the kill listener.
		if (hpPercent()<=80){
			for(int i=0; i<dungeon.raidMembers.size(); i++){
				Member mark = dungeon.raidMembers.get(i);
				if (mark!=null){
					mark.health -= baseDamage/11;
				}
			}
		}
		
		// If no random freeze has happened yet, stage is still 0 and the mass freeze waits until
		// one does.
		if (hpPercent()<=33 && stage==1){			
			for(int i=0; i<dungeon.raidMembers.size(); i++){
				new FreezeEffect(dungeon.raidMembers, this, dungeon.raidMembers.get(i), null, StatusEffect.ICEBLOCK, 10, 1);
			}	
			stage++;
		}
	}
}
