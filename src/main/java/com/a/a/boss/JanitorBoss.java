/*
 * A manor boss that weakens a damage dealer and a healer at 75% HP, then from 50% caps health and
 * spreads its attacks, and from 25% stuns a random non-tank on a cooldown.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.StunLog;
import com.game.battle2.WeakenEffect;

public class JanitorBoss extends Raid {
	JanitorBoss(HawkspellManor manor, String bossName, int hp, int damage, int gearLevel) {
		super(bossName, hp, damage, gearLevel);
		dungeon = manor;
	}
	
	final HawkspellManor dungeon;
	JanitorSpeech speech = new JanitorSpeech(this);
	/**
	 * The cooldown starts at 2 and falls every turn until HP reaches 25%, so it is usually below 1
	 * by then and the first eligible turn stuns.
	 */
	int cooldown = 2;
	
	@Override
	public void reset(){
		super.reset();
		cooldown = 2;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();		
		if (hpPercent()<=75 && stage==0){
			new WeakenEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.CURSEBOOK, 1, 4);
			new WeakenEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.CURSEBOOK, 1, 4);
			stage++;
		}
		// At 50% HP or below, every member's health is capped each turn at half its gearScore field,
		// using integer division: gearScore 7 gives a cap of 3. The attacks are then split across
		// tank, damage and healer.
		if (hpPercent()<=50){
			for(int i=0; i<dungeon.raidMembers.size(); i++){
				Member mark = dungeon.raidMembers.get(i);	
				if (mark.health>mark.gearScore/2){
					mark.health=mark.gearScore/2;
				}
			}
			applyDamage(baseDamage/2, TargetSelector.tank(dungeon.raidMembers, true), speech);
			applyDamage(baseDamage/4, TargetSelector.randomDamage(dungeon.raidMembers, true), speech);
			applyDamage(baseDamage/4, TargetSelector.randomHealer(dungeon.raidMembers, true), speech);
			// Stage rises every turn at or below 50%, which is why the stun check tests stage>=1
			// rather than an exact value.
			stage++;
		}else{
			// Above 50%, the tank takes the full hit and one non-tank takes a quarter of it.
			applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), speech);
			applyDamage(baseDamage/4, TargetSelector.randomNonTank(dungeon.raidMembers, true), speech);
		}
				
		if (hpPercent()<=25 && stage>=1 && cooldown<1){
			// A cooldown of 2 gives a stun every third turn: it fires, then drops 2 to 1, then 1
			// to 0, then fires again.
			cooldown = 2;
			clearListeners();
			Member nonTank = TargetSelector.randomNonTank(dungeon.raidMembers, true);
			applyDamage(baseDamage/3, nonTank, speech);
			new StunLog(dungeon.raidMembers, this, nonTank, null, StatusEffect.STUN, 10000, 1);
		}else{
			cooldown--;
		}
	}
}
