/*
 * Calls the Avatar of Lag boss's checkEnd on each raid member death, with the dungeon's current
 * raid list and the boss's own closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class AvatarOfLagListener implements DeathListener {

	final AvatarOfLagBoss boss;
	
	AvatarOfLagListener(AvatarOfLagBoss boss) {
		this.boss = boss;
	}
	
	@Override
	public void onDeath(Member victim) {
		boss.checkEnd(boss.dungeon.raidMembers, "You were a glitch in the system.", false);
	}
	
}
