/*
 * LinkedHashMap subclass that enforces the owning LruCache's size limit by dropping the eldest
 * entry after a put pushes the size past maxSize, notifying the owner's listener first.
 */
package com.game.sound;

import java.util.LinkedHashMap;
import java.util.Map;

class LruMap extends LinkedHashMap {
    private final int maxSize;
    final LruCache owner;

    LruMap(final LruCache owner, int capacity, float loadFactor, boolean order, int maxSize){
        super(capacity, loadFactor, order);
        this.owner = owner;
        this.maxSize = maxSize;
    }


    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        // With maxSize 100, the 101st distinct key makes the size 101, so returning true tells
        // LinkedHashMap to remove the eldest entry.
        if (size() > maxSize) {
            if (owner.listener != null) {
                owner.listener.onEvicted(eldest.getKey(), eldest.getValue());

            }
            return true;

        }
        return false;


    }
}
