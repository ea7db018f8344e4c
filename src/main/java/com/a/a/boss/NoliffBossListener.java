/*
 * Death callback passed with each No'liff hit; every death makes the boss check whether the fight
 * has ended.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class NoliffBossListener implements DeathListener
{
	final NoliffBoss boss;
	
	NoliffBossListener(NoliffBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		boss.checkEnd(boss.chapter.raidMembers, "You aren't worth the effort.", false);
	}
}
