/*
 * Runs the Priest of Ruin fight. Each turn the tank is hit; on the first turn two burns go out.
 * Below 90% health a curse volley comes every other turn. At 50% a death mark is placed, and at
 * 20% the boss refills once to half health. reset clears cooldown between fights.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnEffect;
import com.game.battle2.DeathEffect;
import com.game.battle2.WeakenEffect;

public class PriestOfRuin extends Raid {

	final DungeonTomb dungeon;
	
	PriestOfRuinListener listener = new PriestOfRuinListener(this);
	
	int cooldown = 0;
	
	PriestOfRuin(DungeonTomb dungeon, String name, int health, int dmg, int level) {
		super(name, health, dmg, level);
		
		this.dungeon = dungeon;
		
	}//constructor
	
	@Override
	public void reset() {
		super.reset();
		
		cooldown = 0;
		
	}//reset
	
	@Override
	public void takeTurn() {
		super.takeTurn();
		
		// turnCount 1 is the first turn, so the two burns are placed once per fight.
		if (turnCount == 1) {
			new BurnEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 1, 3);
			new BurnEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 1, 3);
		}//turncount
		
		applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), listener);
		
		
		// After a volley cooldown is 1, and the next turn only lowers it to 0, so volleys come
		// every other turn. Above 90% the counter keeps dropping below zero, which still passes
		// the check.
		if (hpPercent() <= 90 && cooldown < 1) {
			cooldown = 1;
			
			for (int i = 0; i < 3; i++) {
				Member target = TargetSelector.randomNonTank(dungeon.raidMembers, false);
				
				// Each of the three targets takes a quarter of baseDamage with integer division,
				// e.g. 142 / 4 = 35, and is then cursed.
				applyDamage(baseDamage/4, target, listener);
				
				new WeakenEffect(dungeon.raidMembers, this, target, null, StatusEffect.CURSEBOOK, 10000, 1);
			}//for each buff to apply
			
			
			
		} else {
			cooldown--;
		}
		
		if (hpPercent() <= 50 && stage == 0) {
			new DeathEffect(dungeon.raidMembers, this, null,TargetMode.RANDOM_DAMAGE, StatusEffect.BULLSEYE, 10000000, 5);
			
			stage++;
		}//death effect
		
		if (hpPercent() <= 20 && stage == 1) {
			// With maxHp 4000, health jumps back to 2000. The stage++ below keeps this from
			// repeating.
			currentHp = maxHp / 2;
			
			new BurnEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 4, 2);
			
			// Keyed to turnCount+1, so these lines show on the next turn rather than this one.
			addPrimaryText("MY WORK IS NOT YET COMPLETE!", -1, turnCount+1);
			addSecondaryText("Boss is empowered by dark magic!", -1, turnCount+1);
			stage++;
		}//stage 2
		
	}//takeTurn
	
}//priestOfRuin
