/*
 * Calls the Stone Queen boss's checkEnd on each raid member death, with the tomb's raid list and
 * its closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class StoneQueenListener implements DeathListener {

	final StoneQueenBoss boss;
	
	StoneQueenListener(StoneQueenBoss boss) {
		this.boss = boss;
	}
	
	@Override
	public void onDeath(Member victim) {
		boss.checkEnd(boss.dungeon.raidMembers, "You are undone.", false);
	}
	
}
