/*
 * Swamp boss that hits the tank and two random non-tanks each turn and drops a fire pillar on a
 * chosen member every few turns. It also hexes a healer at 60% health and a damage member at 40%.
 * The cooldown field spaces the pillars and is restored by reset; stage makes each hex fire once
 * and in order.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnSpreadEffect;
import com.game.battle2.DeathEffect;

public class FirePillarBoss extends Raid
{
	final SwampEncounter chapter;
	FirePillarBossListener listener = new FirePillarBossListener(this);
	/**
	 * Starting at 2, it reaches 0 on the second turn, so the first pillar lands on the third turn.
	 * Each pillar sets it to 3, which leaves three turns without a pillar before the next one.
	 */
	int cooldown = 2;
	
	FirePillarBoss(SwampEncounter owner, String name, int health, int attack, int gearLevel)
	{
		super(name, health, attack, gearLevel);
		
		chapter = owner;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		cooldown = 2;
	}
	
	@Override
	public void takeTurn()
	{
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/7, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/7, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		if (chapter.raidMembers.size() > 2 && cooldown == 0)
		{
			// The pick runs from 1 to size-2, which skips the first and last members: with five
			// members it is 1, 2 or 3.
			int targetNumber = TargetSelector.randomBetween(1, chapter.raidMembers.size()-2);
			BurnSpreadEffect effect = new BurnSpreadEffect(chapter.raidMembers, this, chapter.raidMembers.get(targetNumber), null, StatusEffect.BURN, 10000, 3);
			applyDamage(baseDamage/4, chapter.raidMembers.get(targetNumber), listener);
			addConditionalText("A pillar of fire spawns on top of " + effect.getVictimName() + ".", -1, turnCount, effect);
			cooldown = 3;
		}
		else
			cooldown--;

		if (hpPercent() <= 60 && stage == 0)
		{
			DeathEffect effect = new DeathEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.BULLSEYE, 10000, 2);
			addConditionalText("Boss conjures an evil hex on " + effect.getVictimName() + "!", -1, turnCount, effect);
			stage++;
		}
		
		// This needs stage 1, so the 40% hex only follows the 60% one. If health passes both marks
		// in one turn, both fire, because the first raises stage before this check.
		if (hpPercent() <= 40 && stage == 1)
		{
			DeathEffect effect = new DeathEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BULLSEYE, 10000, 2);
			addConditionalText("Boss conjures an evil hex on " + effect.getVictimName() + "!", -1, turnCount, effect);
			stage++;
		}
	}
}
