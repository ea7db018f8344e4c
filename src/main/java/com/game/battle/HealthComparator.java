/*
 * Orders Member objects by ascending health, returning a's health minus b's, so lower health sorts
 * first.
 */
package com.game.battle;

import java.util.Comparator;

class HealthComparator
    implements Comparator {

	final TargetSelector owner;

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareHealth((Member)o1, (Member)o2);
	}

	public int compareHealth(Member a, Member b)
	{
		return a.health - b.health;
	}

	HealthComparator(TargetSelector s)
	{
		owner = s;
	}
}
