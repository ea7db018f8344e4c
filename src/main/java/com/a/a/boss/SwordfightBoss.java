/*
 * Swamp boss that each turn hits the tank, a third harder at or below 25% health, and four random
 * non-tanks for a seventh each. At or below 80% it once sends three swarm effects at random damage
 * members. At or below 60% it clears listeners and applies four long poisons to random non-tanks.
 * Its listener heals it on each kill, so a death can lift it back above a threshold it had passed;
 * stage keeps finished phases from firing again.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.PoisonEffect;
import com.game.battle2.SwarmEffect;

public class SwordfightBoss extends Raid
{
	final SwampEncounter chapter;
	SwordfightBossListener listener = new SwordfightBossListener(this);
	
	SwordfightBoss(SwampEncounter owner, String name, int health, int attack, int gearLevel)
	{
		super(name, health, attack, gearLevel);
		
		chapter = owner;
	}
	
	@Override
	public void reset()
	{
		super.reset();
	}
	
	@Override
	public void takeTurn()
	{
		super.takeTurn();
		
		// At or below 25% health the tank hit grows by a third, using integer division: a
		// base damage of 210 gives 210 + 70 = 280.
		if (hpPercent() <= 25)
		{
			applyDamage(baseDamage + baseDamage/3, TargetSelector.tank(chapter.raidMembers, true), listener);
		}
		else
			applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
		
		// A base damage of 210 gives 30 for each of these hits.
		applyDamage(baseDamage/7, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/7, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/7, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/7, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		
		if (hpPercent() <= 80 && stage == 0)
		{
			new SwarmEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 2, 3);
			new SwarmEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 2, 3);
			new SwarmEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 2, 3);
			stage++;
		}
		
		// This needs stage 1, so if health falls past both 80% and 60% in one turn, swarms and
		// poisons both start that turn.
		if (hpPercent() <= 60 && stage == 1)
		{
			clearListeners();
			new PoisonEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1000, 1000);
			new PoisonEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1000, 1000);
			new PoisonEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1000, 1000);
			new PoisonEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 1000, 1000);
			stage++;
		}
	}
}
