/*
 * First-chapter boss. Up to turn 15 it hits the tank and two random non-tanks. From turn 16 on, it
 * shows an enrage message and adds five small hits on random members before the tank hit. At or
 * below 70% health it once applies ten burns to random non-tanks and starts a meteor rain.
 */
package com.a.a.boss;

import com.game.battle.BossBattle;
import com.game.battle.ParticleManager;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnEffect;

public class GheerchekBoss extends Raid
{
	final ChapterOneStage chapter;
	GheerchekBossListener listener = new GheerchekBossListener(this);
	
	GheerchekBoss(ChapterOneStage owner, String name, int health, int attack, int gearLevel)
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
		
		if (turnCount > 15)
		{
			BossBattle.setStatusText("Boss is enraged!", false);
			// The loop body is only the next line: five hits of a tenth of base damage, then one
			// full tank hit.
			for (int i = 0; i < 5; i++)
			applyDamage(baseDamage/10, TargetSelector.randomTarget(chapter.raidMembers, true), listener);
			applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
		}
		else
		{
			applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
			applyDamage(baseDamage/5, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
			applyDamage(baseDamage/5, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		}
		if (hpPercent() <= 70 && stage == 0)
		{
			for (int i = 0; i < 10; i++)
			new BurnEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BURN, 10000, 10000);
			
			ParticleManager.startRain(SpellType.FIRE_METEOR, 0, 6);
			stage++;
		}
	}
}
