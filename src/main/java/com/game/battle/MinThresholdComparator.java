/*
 * Orders text triggers ascending by minHp, so TextPool checks its hp-threshold list from the
 * lowest percent threshold upward.
 */
package com.game.battle;

import java.util.Comparator;

class MinThresholdComparator implements Comparator {
    final Raid raid;

    @Override
    public int compare(Object a, Object b) {
        return compareMinThreshold((TextTrigger) a, (TextTrigger) b);
    }

    MinThresholdComparator(Raid raid) {
        this.raid = raid;
    }

    public int compareMinThreshold(TextTrigger a, TextTrigger b) {
        return a.minHp - b.minHp;
    }
}
