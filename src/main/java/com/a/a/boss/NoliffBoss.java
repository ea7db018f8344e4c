/*
 * Final boss of the first chapter, driven by a stage counter that climbs from 0 to 3. The first
 * turn always sets four burns on damage and healer members. At or below 75% with stage 1, it
 * hypnotizes one damage member and one healer. The next turn at or below 50% rains energy balls
 * and halves the health of members above half their gearScore, with no attack. Otherwise it hits
 * only the tank above 50%, and adds three non-tank hits from 50% down.
 */
package com.a.a.boss;

import com.game.battle.ParticleManager;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnEffect;
import com.game.battle2.HypnotizeEffect;

public class NoliffBoss extends Raid
{
	final ChapterOneStage chapter;
	NoliffBossListener listener = new NoliffBossListener(this);
	
	NoliffBoss(ChapterOneStage owner, String name, int health, int attack, int gearLevel)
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
		
		// Stage starts at 0, so this runs on the first turn whatever the boss's health is.
		if (stage == 0)
		{
			new BurnEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BURN, 0, 5);
			new BurnEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.BURN, 0, 5);
			new BurnEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BURN, 0, 5);
			new BurnEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.BURN, 0, 5);
			stage++;
		}
		
		if (hpPercent() <= 50)
		{
			// Stage 2 comes only from the 75% step, which is checked after this block, so the
			// halving happens at the earliest on the turn after the hypnotize.
			if (stage == 2)
			{
				ParticleManager.startRain(SpellType.ENERGY_BALL, 0, 6);
				for (int i = 0; i < chapter.raidMembers.size(); i++)
				{
					// A member with health 400 and gearScore 300 drops to 200. Health at or below
					// half the gearScore value is left alone.
					if (chapter.raidMembers.get(i).health > chapter.raidMembers.get(i).gearScore/2)
						chapter.raidMembers.get(i).health = chapter.raidMembers.get(i).health/2;
				}
				
				stage++;
			}
				else
				{
					// This volley also runs while stage is still 1, on the turn the hypnotize step
					// fires, and from stage 3 on.
					applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
					applyDamage(baseDamage/5, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
					applyDamage(baseDamage/5, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
					applyDamage(baseDamage/6, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
				}
		}
			else
				applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
		
		if (hpPercent() <= 75 && stage == 1)
		{
			new HypnotizeEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BLACKSWIRL, 0, 3);
			new HypnotizeEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_HEALER, StatusEffect.BLACKSWIRL, 0, 3);
			stage++;
		}
	}
}
