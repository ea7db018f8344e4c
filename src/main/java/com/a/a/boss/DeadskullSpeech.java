/*
 * Death listener for DeadskullBoss that passes the guild encounter's party list and a closing line
 * to checkEnd.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class DeadskullSpeech implements DeathListener {

	final DeadskullBoss boss;

	DeadskullSpeech(DeadskullBoss boss) {

		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {

		boss.checkEnd(boss.encounter.raidMembers, "What good is spilling blood?", false);
	}
}
