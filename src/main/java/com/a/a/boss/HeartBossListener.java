/*
 * Death callback passed with each heart boss hit; every death makes the boss check whether the
 * fight has ended.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class HeartBossListener implements DeathListener
{
	final HeartBoss boss;
	
	HeartBossListener(HeartBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		boss.checkEnd(boss.chapter.raidMembers, "Victims of my apparent trap!", false);
	}
}
