/*
 * Death callback passed with each Gheerchek hit; every death makes the boss check whether the
 * fight has ended, using its taunt line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class GheerchekBossListener implements DeathListener
{
	final GheerchekBoss boss;
	
	GheerchekBossListener(GheerchekBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		boss.checkEnd(boss.chapter.raidMembers, "Come back when you are worth my time.", false);
	}
}
