/*
 * Stores one raid's boss texts as triggers on two sorted lists and hands out each text at most
 * once until restored. addTrigger files a trigger under the hp list, the turn list or both,
 * skipping duplicates. nextText scans the hp list first and then the turn list, marking the first
 * trigger that fires as used. takeSnapshot copies both lists once, and restoreSnapshot puts those
 * copies back with the used flags cleared.
 */
package com.game.battle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * primaryList holds triggers with minHp >= 0 and secondaryList those with fromTurn >= 0. A trigger
 * with both set is the same object in both lists, so using it once marks it used in both.
 */
class TextPool {
    final Raid raid;
    /**
     * Set by the first takeSnapshot and never cleared, so later snapshot requests are ignored.
     */
    boolean ready;
    ArrayList snapshotPrimary;
    ArrayList snapshotSecondary;
    ArrayList primaryList;
    ArrayList secondaryList;

    TextPool(Raid raid) {
        this.raid = raid;
        ready = false;
        snapshotPrimary = new ArrayList();
        snapshotSecondary = new ArrayList();
        primaryList = new ArrayList();
        secondaryList = new ArrayList();
    }

    void takeSnapshot() {
        if (!ready) {
            ready = true;
            // These are shallow copies that share TextTrigger objects with the live lists, which
            // is why restoreSnapshot has to clear used on them.
            snapshotPrimary = (ArrayList) primaryList.clone();
            snapshotSecondary = (ArrayList) secondaryList.clone();
        }
    }

    void restoreSnapshot() {
        // New copies each time, so triggers added after a restore don't reach the snapshot.
        primaryList = (ArrayList) snapshotPrimary.clone();
        secondaryList = (ArrayList) snapshotSecondary.clone();
        Iterator iter = primaryList.iterator();
        while (iter.hasNext()) {
            TextTrigger trigger = (TextTrigger) iter.next();
            trigger.used = false;
        }
        iter = secondaryList.iterator();
        while (iter.hasNext()) {
            TextTrigger trigger = (TextTrigger) iter.next();
            trigger.used = false;
        }
    }

    boolean containsTrigger(ArrayList list, TextTrigger trigger) {
        Iterator iter = list.iterator();
        boolean found = false;
        while (iter.hasNext()) {
            TextTrigger entry = (TextTrigger) iter.next();
            if (entry.sameAs(trigger)) {
                found = true;
                break;
            }
        }
        return found;
    }

    void addTrigger(String text, int minHp, int fromTurn) {
        TextTrigger trigger = new TextTrigger(raid, text, minHp, fromTurn);
        if (trigger.minHp >= 0 && !containsTrigger(primaryList, trigger)) {
            primaryList.add(trigger);
            // Collections.sort is stable, so equal thresholds keep their insertion order; the hp
            // list ends lowest minHp first, the turn list highest fromTurn first.
            Collections.sort(primaryList, new MinThresholdComparator(raid));
        }
        if (trigger.fromTurn >= 0 && !containsTrigger(secondaryList, trigger)) {
            secondaryList.add(trigger);
            Collections.sort(secondaryList, new MaxThresholdComparator(raid));
        }
    }

    /**
     * Example: minHp 30 fires at 30% hp or lower, and fromTurn 5 fires from turn 5 on.
     */
    boolean isTriggered(TextTrigger trigger, int hpPercent, int turnCount) {
        return (trigger.minHp >= 0 && hpPercent <= trigger.minHp)
            || (trigger.fromTurn >= 0 && turnCount >= trigger.fromTurn);
    }

    String findTriggeredText(ArrayList list, int hpPercent, int turnCount) {
        for (int i = 0; i < list.size(); i++) {
            TextTrigger trigger = (TextTrigger) list.get(i);
            // Scanning stops at the first used trigger. With hp-only thresholds 10, 30 and 50, hp
            // 45 fires 50, hp 25 fires 30, and hp 20 then returns null because 30 is used.
            if (trigger.used) {
                break;
            }
            if (isTriggered(trigger, hpPercent, turnCount)) {
                trigger.used = true;
                return trigger.text;
            }
        }
        return null;
    }

    public String nextText(int hpPercent, int turnCount) {
        String result = findTriggeredText(primaryList, hpPercent, turnCount);
        if (result == null) {
            result = findTriggeredText(secondaryList, hpPercent, turnCount);
        }
        return result;
    }
}
