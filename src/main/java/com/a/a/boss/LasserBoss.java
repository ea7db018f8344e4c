/*
 * Runs the gauntlet boss's turn, reading raiders through the NpcGauntlet reference and passing
 * speech as the death listener for its tank hits.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnEffect;

/**
 * Boss of NpcGauntlet. Every turn it hits the tank for the full baseDamage. At 75% and
 * again at 40% HP it adds two burn effects.
 */
public class LasserBoss extends Raid {
	LasserBoss(NpcGauntlet gauntlet, String bossName, int hp, int damage, int gearLevel) {
		super(bossName, hp, damage, gearLevel);
		dungeon = gauntlet;
	}
	
	final NpcGauntlet dungeon;
	LasserSpeech speech = new LasserSpeech(this);
	
	/**
	 * The class has no per-fight fields of its own, so reset only defers to Raid.
	 */
	@Override
	public void reset(){
	super.reset();
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), speech);
		
		// Stage makes each burn pair fire once. If HP falls past both 75% and 40% in one turn,
		// stage becomes 1 first and both pairs land that same turn.
		if (hpPercent()<=75 && stage==0){	
			new BurnEffect(dungeon.raidMembers, this, null, TargetMode.CLOSEST, StatusEffect.BURN, 10000, 10000);
			new BurnEffect(dungeon.raidMembers, this, null, TargetMode.CLOSEST, StatusEffect.BURN, 10000, 10000);
			stage++;
		}
		if (hpPercent()<=40 && stage==1){	
			new BurnEffect(dungeon.raidMembers, this, null, TargetMode.CLOSEST, StatusEffect.BURN, 10000, 10000);
			new BurnEffect(dungeon.raidMembers, this, null, TargetMode.CLOSEST, StatusEffect.BURN, 10000, 10000);
			stage++;
		}
	}
}
