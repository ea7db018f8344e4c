/*
 * Forwards each player death reported during the doctor's fight to the boss's checkEnd call,
 * passing the shared player list.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class DrTankenspankListener implements DeathListener {

	final DrTankenspank boss;

	DrTankenspankListener(DrTankenspank boss){
		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {
		boss.checkEnd(boss.gauntlet.raidMembers, "I hope you all were organ donors!", false);
	}

}
