package com.game.battle;

import java.util.Comparator;

class UnitOrder implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		return order((Member) o1, (Member) o2);
	}

	public int order(Member s1, Member s2) {
		// Locked units sort first and keep their order; the rest sort by gear score, highest first.
		return s1.isLocked() && s2.isLocked() ? 0 : s2.isLocked() ? 1000 : s1.isLocked() ? -1000 : s2.gearScore - s1.gearScore;
	}
	
	
}
