package com.game.battle;

import java.util.Comparator;

class UnitOrder implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		return order((Player) o1, (Player) o2);
	}

	public int order(Player s1, Player s2) {
		// Locked units sort first; the rest sort by damage, highest first.
		return s2.isLocked() ? 1000 : s1.isLocked() ? -1000 : s2.damage - s1.damage;
	}
	
	
}
