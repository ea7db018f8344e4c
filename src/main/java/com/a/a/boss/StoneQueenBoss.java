/*
 * Runs the Stone Queen fight. Each turn the tank is hit. Below 90% health a splash tankbuster
 * comes every third turn, and the first one starts an earth-bolt rain. At 50% a damage dealer and
 * a healer are stunned. At 20% a healer gets a long stun plus direct damage. reset clears cooldown
 * and the rain flag between fights.
 */
package com.a.a.boss;

import com.game.battle.ParticleManager;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.StunLog;

public class StoneQueenBoss extends Raid {

	final DungeonTomb dungeon;
	
	StoneQueenListener listener = new StoneQueenListener(this);
	
	int cooldown = 0;
	
	boolean earthBoltCast = false;
	
	StoneQueenBoss(DungeonTomb dungeon, String name, int health, int dmg, int level) {
		super(name, health, dmg, level);
		
		this.dungeon = dungeon;
		
	}//constructor
	
	@Override
	public void reset() {
		super.reset();
		
		cooldown = 0;
		earthBoltCast = false;
	}//reset
	
	@Override
	public void takeTurn() {
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), listener);
		
		// cooldown 2 makes the next two turns count down, so the tankbuster hits every third turn.
		// Above 90% the counter just goes negative, which still passes the check.
		if (hpPercent() <= 90 && cooldown < 1) {
			Member tank = TargetSelector.tank(dungeon.raidMembers, true);
			
			// Splashes half of baseDamage with integer division around the tank, e.g. 144 gives
			// 72.
			TargetSelector.splashDamage(dungeon.raidMembers, tank, baseDamage / 2);
			
			cooldown = 2;
			
			// The rain starts once per fight; reset clears the flag.
			if (!earthBoltCast) {
				ParticleManager.startRain(SpellType.EARTH_BOLT, 0, 7);
				earthBoltCast = true;
			}
			
		} else {
			cooldown--;
		}//tankbuster
		
		if (hpPercent() <= 50 && stage == 0) {
			new StunLog(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.STUN, 4, 4);
			new StunLog(dungeon.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.STUN, 4, 4);
			
			stage++;
		}//stage 1
		
		if (hpPercent() <= 20 && stage == 1) {
			// Picked once, so the stun and the direct damage below land on the same healer.
			Member healer = TargetSelector.randomHealer(dungeon.raidMembers, false);
			
			new StunLog(dungeon.raidMembers, this, healer, null, StatusEffect.STUN, 10000, 4);
			
			// This is subtracted directly from health rather than through applyDamage, so listener
			// listener is not passed for this hit.
			healer.health -= baseDamage/2;
			
			stage++;
		}//mainhealer
		
	}//takeTurn
	
}
