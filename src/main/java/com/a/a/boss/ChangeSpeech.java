/*
 * Death listener for ChangeBoss that passes the rift's party list and a closing line to checkEnd.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class ChangeSpeech implements DeathListener {

	final ChangeBoss boss;

	ChangeSpeech(ChangeBoss boss) {

		this.boss = boss;
	}

	@Override
	public void onDeath(Member player) {

		boss.checkEnd(boss.arena.raidMembers, "Everyone fears change.", false);
	}
}
