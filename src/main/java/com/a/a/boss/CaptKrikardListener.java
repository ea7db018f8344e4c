/*
 * Sends each player death reported in the captain's fight to the boss's checkEnd, along with the
 * shared player list.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class CaptKrikardListener implements DeathListener {

	final CaptKrikard boss;

	CaptKrikardListener(CaptKrikard boss){
		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {
		boss.checkEnd(boss.gauntlet.raidMembers, "I'm a raid boss, not a vending machine!", false);
	}

}
