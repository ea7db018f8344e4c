/*
 * Orders Member objects by ascending kind value, returning a's kind minus b's, so lower kinds sort
 * first.
 */
package com.game.battle;

import java.util.Comparator;

class PositionComparator
    implements Comparator {

	final TargetSelector owner;

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareLane((Member)o1, (Member)o2);
	}

	public int compareLane(Member a, Member b)
	{
		return a.kind - b.kind;
	}

	PositionComparator(TargetSelector s)
	{
		owner = s;
	}
}
