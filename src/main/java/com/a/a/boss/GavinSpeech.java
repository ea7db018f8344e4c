/*
 * A death listener for Gavin's attacks: any reported death calls his checkEnd with the manor's
 * raiders and his closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class GavinSpeech implements DeathListener {
	final GavinBoss boss;
	GavinSpeech(GavinBoss raid){
		boss = raid;
	}

	@Override
	public void onDeath(Member killedMember) {
		boss.checkEnd(boss.hawkspell.raidMembers, "More souls to roam these halls...", false);
	}
	
}
