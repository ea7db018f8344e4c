/*
 * Death callback passed with each fire demon hit; every death makes the boss check whether the
 * fight has ended.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class FireDemonBossListener implements DeathListener
{
	final FireDemonBoss boss;
	
	FireDemonBossListener(FireDemonBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		boss.checkEnd(boss.chapter.raidMembers, "Try not to 'flame' each other.", false);
	}
}
