/*
 * A death listener for the Janitor's attacks: any reported death calls his checkEnd with the
 * manor's raiders and his closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class JanitorSpeech implements DeathListener {
	final JanitorBoss boss;
	JanitorSpeech(JanitorBoss raid){
		boss = raid;
	}

	@Override
	public void onDeath(Member killedMember) {
		boss.checkEnd(boss.dungeon.raidMembers, "What a mess!", false);
	}
	
}
