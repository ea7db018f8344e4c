/*
 * Kill handler that heals the swordfight boss, logs and announces the kill, then checks whether
 * the fight ended.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class SwordfightBossListener implements DeathListener
{
	final SwordfightBoss boss;
	
	SwordfightBossListener(SwordfightBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		// The boss heals 10% of its max health on each kill.
		boss.currentHp += boss.maxHp * 10/100;
		// With maxHp 5000 and currentHp 4800, the 500 heal would give 5300, which is cut back to
		// 5000.
		if (boss.currentHp > boss.maxHp)
			boss.currentHp = boss.maxHp;
		
		boss.addSecondaryText("Boss consumes " + victim.name + "'s corpse!", -1, boss.turnCount);
		boss.announce("Your pains, my gains!", false);
		boss.checkEnd(boss.chapter.raidMembers, "Whoah, that was gnarly!", false);
	}
}
