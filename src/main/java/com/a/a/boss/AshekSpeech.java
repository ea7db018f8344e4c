/*
 * A death listener for Lady Ashek's attacks: any reported death calls her checkEnd with the
 * manor's raiders and her closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class AshekSpeech implements DeathListener {
	final AshekBoss boss;
	AshekSpeech(AshekBoss raid){
		boss = raid;
	}

	@Override
	public void onDeath(Member killedMember) {
		boss.checkEnd(boss.hawkspell.raidMembers, "Come and stay a while...", false);
	}

}
