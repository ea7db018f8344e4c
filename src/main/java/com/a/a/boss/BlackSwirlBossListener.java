/*
 * Death callback passed with each of this boss's hits; every death makes the boss check whether
 * the fight ended.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class BlackSwirlBossListener implements DeathListener
{
	final BlackSwirlBoss boss;
	
	BlackSwirlBossListener(BlackSwirlBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		boss.checkEnd(boss.chapter.raidMembers, "Now you're extinct!", false);
	}
}
