/*
 * Calls the Priest of Ruin boss's checkEnd on each raid member death, with the tomb's raid list
 * and its closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class PriestOfRuinListener implements DeathListener {

	final PriestOfRuin boss;
	
	PriestOfRuinListener(PriestOfRuin boss) {
		this.boss = boss;
	}
	
	@Override
	public void onDeath(Member victim) {
		boss.checkEnd(boss.dungeon.raidMembers, "The obvious outcome.", false);
	}
	
}
