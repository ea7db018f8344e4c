/*
 * Swamp-encounter boss whose turn hits the tank of the chapter's party and then layers turn-gated
 * and health-gated effects. Each takeTurn runs the base Raid turn first, then the main hit, random
 * stuns on turns 2 and 6, a one-time pair of hypnotize effects once health reaches 90%, and a
 * recurring party-wide hit from 70% down. The stage counter keeps the 90% effect to a single
 * firing, cooldown spaces out the 70% hit, and reset restores cooldown so a replay starts from the
 * same state.
 */
package com.a.a.boss;

import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.HypnotizeEffect;
import com.game.battle2.StunLog;

public class BlackSwirlBoss extends Raid
{
	final SwampEncounter chapter;
	BlackSwirlBossListener listener = new BlackSwirlBossListener(this);
	/**
	 * Zero lets the first eligible turn fire the party hit. Every turn that does not fire lowers
	 * it, so it drifts below zero while health is above 70%.
	 */
	int cooldown = 0;
	
	BlackSwirlBoss(SwampEncounter owner, String name, int health, int attack, int gearLevel)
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
		
		Member target = TargetSelector.tank(chapter.raidMembers, true);

		// Below 25%, a kind-0 target takes 1.5 times the base damage and any other kind takes half:
		// 200 gives 300 or 100.
		if (hpPercent() < 25)
		{
			if (target.kind == 0)
				applyDamage(baseDamage + baseDamage/2, target, listener);
				else
					applyDamage(baseDamage/2, target, listener);
			
			// In this phase each kind-1 member's gearScore is taken straight off the boss's
			// health, without going through applyDamage.
			for (int i =0; i < chapter.raidMembers.size(); i++)
			{
				if (chapter.raidMembers.get(i).kind == 1)
					currentHp-= chapter.raidMembers.get(i).gearScore;
			}
		
			GameApp.dungeonScreen.showEnemy(this);
		}
		else
		{
			if (target.kind == 0)
				applyDamage(baseDamage, target, listener);
			else
				applyDamage(baseDamage/2, target, listener);
		}
		
		// Each member rolls for a stun, winning on a roll above 50 from 0 to 100. Each win builds
		// its own stun effect, and that effect's forcedVictim is then set to the member.
		if (turnCount == 2)
		{
			for (int i =0; i< chapter.raidMembers.size(); i++)
			{
				if (TargetSelector.randomBetween(0, 100) > 50)
				{
					Member member = chapter.raidMembers.get(i);
					
					StunLog effect = new StunLog(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.STUN, 10000, 2);
					effect.forcedVictim = member;
				}
			}
		}
		
		if (turnCount == 6)
		{
			for (int i =0; i< chapter.raidMembers.size(); i++)
			{
				if (TargetSelector.randomBetween(0, 100) > 50)
				{
					Member member = chapter.raidMembers.get(i);
					
					StunLog effect = new StunLog(chapter.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.STUN, 10000, 2);
					effect.forcedVictim = member;
				}
			}
		}
		
		if (hpPercent() <= 90 && stage == 0)
		{
			new HypnotizeEffect(chapter.raidMembers, this, null, TargetMode.WEAKEST, StatusEffect.BLACKSWIRL, 1, 3);
			new HypnotizeEffect(chapter.raidMembers, this, null, TargetMode.WEAKEST, StatusEffect.BLACKSWIRL, 1, 3);
			stage++;
		}
		
		// A firing sets cooldown to 1, the next turn drops it to 0, and the turn after fires
		// again. From 70% down, the hit on every non-kind-0 member lands every other turn.
		if (hpPercent() <= 70 && cooldown < 1)
		{
			for (int i =0; i < chapter.raidMembers.size(); i++)
			{
				if (chapter.raidMembers.get(i).kind != 0)
				{
					// The divisor is 4 or 5, so a base damage of 200 hits for 50 or 40.
					applyDamage(baseDamage/TargetSelector.randomBetween(4, 5), chapter.raidMembers.get(i), listener);
				}
			}
			
			cooldown = 1;
		}
		else
			cooldown--;
	}
}
