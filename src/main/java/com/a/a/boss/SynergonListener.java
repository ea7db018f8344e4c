/*
 * Sends each player death reported in Synergon's fight to the boss's checkEnd, along with the
 * shared player list.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class SynergonListener implements DeathListener {

	final Synergon5000 boss;

	SynergonListener(Synergon5000 boss){
		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {
		boss.checkEnd(boss.gauntlet.raidMembers, "Try a more holistic approach.", false);
	}

}
