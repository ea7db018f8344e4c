package com.game.battle;

import java.util.Comparator;

/**
 * Sorts descending by fromTurn, so the highest turn threshold is checked first.
 */
class MaxThresholdComparator implements Comparator {
    final Raid raid;

    @Override
    public int compare(Object a, Object b) {
        return compareMaxThreshold((TextTrigger) a, (TextTrigger) b);
    }

    MaxThresholdComparator(Raid raid) {
        this.raid = raid;
    }

    public int compareMaxThreshold(TextTrigger a, TextTrigger b) {
        return b.fromTurn - a.fromTurn;
    }
}
