/*
 * Passes each player death reported in the Mecha-Gnoll fight to the boss's checkEnd, along with
 * the shared player list.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class MechaGnollListener implements DeathListener {

	final MechaGnoll boss;

	MechaGnollListener(MechaGnoll boss){
		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {
		boss.checkEnd(boss.gauntlet.raidMembers, "ENEMY DESIGNATION: F4-1L", false);
	}

}
