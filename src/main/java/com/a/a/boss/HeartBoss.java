/*
 * Swamp boss whose tank hit grows by a quarter below 35% health. On the first turn at or below
 * 90%, it puts a heart stun on each kind-2 member instead of making its random hits. Every other
 * turn adds four hits of a seventh of base damage on random members. At or below 50% it clears
 * listeners and adds one weaken effect per kind-2 member.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.StunLog;
import com.game.battle2.WeakenEffect;

public class HeartBoss extends Raid
{
	final SwampEncounter chapter;
	HeartBossListener listener = new HeartBossListener(this);
	
	HeartBoss(SwampEncounter owner, String name, int health, int attack, int gearLevel)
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
		
		// A base damage of 200 gives 200, or 250 once health is below 35%.
		if (hpPercent() >= 35)
			applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
		else
			applyDamage(baseDamage + baseDamage/4, TargetSelector.tank(chapter.raidMembers, true), listener);
		
		if (hpPercent() <= 90 && stage == 0)
		{
			for (int i=0; i < chapter.raidMembers.size(); i++)
			{
				if (chapter.raidMembers.get(i).kind == 2) 
					new StunLog(chapter.raidMembers, this, chapter.raidMembers.get(i), null, StatusEffect.HEART, 4, 1);
			}
		
			stage++;
		}
		else
		{
			applyDamage(baseDamage/7, TargetSelector.randomTarget(chapter.raidMembers, true), listener);
			applyDamage(baseDamage/7, TargetSelector.randomTarget(chapter.raidMembers, true), listener);
			applyDamage(baseDamage/7, TargetSelector.randomTarget(chapter.raidMembers, true), listener);
			applyDamage(baseDamage/7, TargetSelector.randomTarget(chapter.raidMembers, true), listener);
		}
		
		if (hpPercent() <= 50 && stage == 1)
		{
			clearListeners();
			for (int i =0; i < chapter.raidMembers.size(); i++)
			{
				if (chapter.raidMembers.get(i).kind == 2)
				{
					// The loop's member is not passed to the effect, which gets a null target and
					// RANDOM_HEALER mode; the loop only sets how many effects are built.
					new WeakenEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.CURSEBOOK, 1, 5);
				}
			}

			stage++;
		}
	}
}
