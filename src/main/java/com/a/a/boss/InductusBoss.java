/*
 * Lone boss of the Inductus stage. Each turn it hits the tank and a random non-tank, then checks
 * three health thresholds. At 90% it places a bomb on a random non-tank once. From 80% down, a
 * chain strike starting at the first party member lands every other turn. At 25% it adds another
 * bomb and a bullseye death effect on a random damage member once. stage orders the two one-time
 * phases, and reset clears cooldown.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BombEffect;
import com.game.battle2.DeathEffect;

public class InductusBoss extends Raid
{
	final InductusStage chapter;
	InductusBossListener listener = new InductusBossListener(this);
	int cooldown = 0;
	
	InductusBoss(InductusStage owner, String name, int health, int attack, int gearLevel)
	{
		super(name, health, attack, gearLevel);
		
		chapter = owner;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		cooldown = 0;
	}
	
	@Override
	public void takeTurn()
	{
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(chapter.raidMembers, true), listener);
		applyDamage(baseDamage/7, TargetSelector.randomNonTank(chapter.raidMembers, true), listener);
		
		if (hpPercent() <= 90 && stage == 0)
		{
			Member target = TargetSelector.randomNonTank(chapter.raidMembers, false);
			BombEffect effect = new BombEffect(chapter.raidMembers, this, target, null, StatusEffect.BOMB, 10000, 1);
			addConditionalText(effect.getVictimName() + " is building up a charge!", -1, turnCount, effect);
			stage++;
		}
		
		// Above 80% each turn pushes cooldown below zero. From 80% down, a firing sets it to 1,
		// one turn is skipped, and the strike lands again.
		if (hpPercent() <= 80 && cooldown < 1)
		{
			clearListeners();
			// The strike starts at the first party member and cascades a third of the base damage
			// from there, so the party must not be empty.
			applyDamage(baseDamage/2, chapter.raidMembers.get(0), listener);
			TargetSelector.cascadeDamage(chapter.raidMembers, chapter.raidMembers.get(0), baseDamage/3);
			cooldown = 1;
		}
		else
			cooldown--;
		
		// Stage 1 is only reached through the 90% phase, so this phase cannot run before that one
		// has.
		if (hpPercent() <= 25 && stage == 1)
		{
			new BombEffect(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BOMB, 1, 1);
			
			Member target2 = TargetSelector.randomDamage(chapter.raidMembers, false);
			DeathEffect effect = new DeathEffect(chapter.raidMembers, this, target2, null, StatusEffect.BULLSEYE, 10000, 1);
			addConditionalText(effect.getVictimName() + " is struck by multiple lightning bolts!", -1, turnCount, effect);
			stage++;
		}
	}
}
