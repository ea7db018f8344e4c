package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class TentacleHeadListener implements DeathListener {

	final TentacleHeadBoss boss;
	
	TentacleHeadListener(TentacleHeadBoss r) {
		boss = r;
	}
	
	@Override
	public void onDeath(Member p) {
		// checkEnd runs for every death. The taunt is announced only when a player is given, since
		// p may be null.
		boss.checkEnd(boss.dungeon.raidMembers, "Too many tentacles?", false);
		if (p != null) {
			boss.announce("I know where this is going, "+p.name+".", false);
		}
	}
	
}
