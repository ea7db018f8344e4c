/*
 * Sends each player death reported during the council fight to the boss's checkEnd call, along
 * with the gauntlet's shared player list.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class AstralCouncilListener implements DeathListener {

	final AstralCouncil boss;

	AstralCouncilListener(AstralCouncil boss){
		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {
		boss.checkEnd(boss.gauntlet.raidMembers, "One step closer to the end.", false);
	}

}
