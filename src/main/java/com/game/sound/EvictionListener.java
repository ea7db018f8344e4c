/*
 * Called by LruCache with the key and value it evicts.
 */
package com.game.sound;

public interface EvictionListener {
    void onEvicted(Object eldestKey, Object eldestValue);
}
