package com.a.a.boss;

import com.game.battle.DeathListener;
import com.game.battle.Member;

class PriestOfRuinListener implements DeathListener {

	final PriestOfRuin boss;
	
	PriestOfRuinListener(PriestOfRuin r) {
		boss = r;
	}
	
	@Override
	public void onDeath(Member p) {
		// The dying player is not used. Every death only prompts checkEnd with this boss's closing
		// line.
		boss.checkEnd(boss.dungeon.raidMembers, "The obvious outcome.", false);
	}
	
}
