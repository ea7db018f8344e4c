/*
 * A death listener for Yaril's attacks: any reported death calls his checkEnd with the manor's
 * raiders and his closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class YarilSpeech implements DeathListener {
	final YarilBoss boss;
	YarilSpeech(YarilBoss raid){
		boss = raid;
	}

	@Override
	public void onDeath(Member killedMember) {
		boss.checkEnd(boss.dungeon.raidMembers, "When life ends, there is only cold.", false);
	}
	
}
