/*
 * Hands each player death reported in the rogue's fight to the boss's checkEnd, along with the
 * shared player list.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class RogueNpcListener implements DeathListener {

	final RogueNpc boss;

	RogueNpcListener(RogueNpc boss){
		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {
		boss.checkEnd(boss.gauntlet.raidMembers, "How did I do that?", false);
	}

}
