package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class TentacleHeadListener implements DeathListener {

	final TentacleHeadBoss boss;
	
	TentacleHeadListener(TentacleHeadBoss boss) {
		this.boss = boss;
	}
	
	@Override
	public void onDeath(Member victim) {
		// checkEnd runs for every death. The taunt is announced only when a player is given, since
		// victim may be null.
		boss.checkEnd(boss.dungeon.raidMembers, "Too many tentacles?", false);
		if (victim != null) {
			boss.announce("I know where this is going, "+victim.name+".", false);
		}
	}
	
}
