/*
 * Forwards each player death reported in the lich's fight to the boss's checkEnd, along with the
 * shared player list.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class SpaceLichListener implements DeathListener {

	final SpaceLich boss;

	SpaceLichListener(SpaceLich boss){
		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {
		boss.checkEnd(boss.gauntlet.raidMembers, "This world too shall freeze...", false);
	}

}
