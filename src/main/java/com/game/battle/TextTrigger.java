/*
 * Holds one boss text with its hp-percent and turn thresholds and a used flag; sameAs treats equal
 * text with equal thresholds as a duplicate.
 */
package com.game.battle;

class TextTrigger {
    final Raid raid;

    String text;
    int minHp;
    int fromTurn;
    boolean used;

    TextTrigger(Raid raid, String text, int minHp, int fromTurn) {
        this.raid = raid;
        this.text = text;
        this.minHp = minHp;
        this.fromTurn = fromTurn;
        this.used = false;
    }

    boolean sameAs(TextTrigger other) {
        return this.text.equals(other.text)
            && this.minHp == other.minHp
            && this.fromTurn == other.fromTurn;
    }
}
