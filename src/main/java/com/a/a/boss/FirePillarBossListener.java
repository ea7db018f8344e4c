/*
 * Death callback passed with each fire pillar hit; every death makes the boss check whether the
 * fight has ended.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class FirePillarBossListener implements DeathListener
{
	final FirePillarBoss boss;
	
	FirePillarBossListener(FirePillarBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		boss.checkEnd(boss.chapter.raidMembers, "A chance encounter.", false);
	}
}
