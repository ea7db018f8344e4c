/*
 * Holds 100 slots prefilled with a default; addCopies overwrites slots from the front until all
 * 100 are used, and pickValue draws one slot uniformly, so each copy is a 1% chance.
 */
package com.game.battle;

import java.util.Random;

public class ChanceTable {
    int[] values;
    int filled;

    Random random;

    public ChanceTable(int defaultValue){
        values = new int[100];
        filled = 0;
        random = new Random();

        for (int i = 0; i < values.length; i++) {
            values[i] = defaultValue;
        }
    }

    void addCopies(int value, int copies){
        for (int i = 0; i < copies; i++) {
            if (filled < values.length){
                values[filled] = value;
                filled++;
            }
        }
    }

    /**
     * Every slot is equally likely, so five copies of a value give it a 5 in 100 chance.
     */
    int pickValue(){
        return values[random.nextInt(values.length)];
    }
}
