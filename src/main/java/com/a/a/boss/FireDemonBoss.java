/*
 * Fire demon boss for the first chapter. Each turn it hits the tank for full base damage and three
 * random non-tanks for a quarter each. The first time its health is at or below 80%, it starts two
 * burn spreads and a fireball rain and takes a flat amount of health from the party.
 */
package com.a.a.boss;

import com.game.battle.ParticleManager;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnSpreadEffect;

public class FireDemonBoss extends Raid
{
	final ChapterOneStage chapter;
	FireDemonBossListener listener = new FireDemonBossListener(this);
	
	FireDemonBoss(ChapterOneStage owner, String name, int health, int attack, int gearLevel)
	{
		super(name, health, attack, gearLevel);
		
		chapter = owner;
	}
	
	@Override
	public void takeTurn()
	{
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
		// The three non-tank hits each take a quarter of the base damage.
		applyDamage(baseDamage/4, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/4, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/4, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		
		if (hpPercent() <= 80 && stage == 0)
		{
			new BurnSpreadEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 0, 7);
			new BurnSpreadEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 0, 7);
			
			ParticleManager.startRain(SpellType.FIREBALL, 0, 7);
			
			for (int i = 0; i < chapter.raidMembers.size(); i++)
			{
				// Members whose health exceeds their gearScore minus 50 lose 50: gearScore 200 and
				// health 160 leaves 110.
				if (chapter.raidMembers.get(i).health > chapter.raidMembers.get(i).gearScore-50)
					chapter.raidMembers.get(i).health = chapter.raidMembers.get(i).health - 50;
			}
			// Without this step the 80% phase, health loss included, would repeat on every turn
			// below that mark.
			stage++;
		}
	}
}
