/*
 * A death listener for Lasser's attacks: any reported death calls checkEnd with the gauntlet's
 * raiders and the closing line.
 */
package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class LasserSpeech implements DeathListener {
	final LasserBoss boss;
	LasserSpeech(LasserBoss raid){
		boss = raid;
	}

	@Override
	public void onDeath(Member killedMember) {
		boss.checkEnd(boss.dungeon.raidMembers, "*Sgt. Lasser blows you a kiss.*", false);
	}
	
}
