/*
 * Death callback passed with each Inductus hit; every death makes the boss check whether the fight
 * has ended.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class InductusBossListener implements DeathListener
{
	final InductusBoss boss;
	
	InductusBossListener(InductusBoss boss)
	{
		this.boss = boss;
	}

	@Override
	public void onDeath(Member victim) 
	{
		boss.checkEnd(boss.chapter.raidMembers, "My thunder - your blunder!", false);
	}
}
