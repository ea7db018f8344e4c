/*
 * Size-limited cache wrapping an access-ordered LruMap; once it holds more than maxSize entries,
 * it drops the least recently used one and reports it to the optional listener.
 */
package com.game.sound;

import java.util.Collection;
import java.util.Map;

public class LruCache {
    private Map map;
    /**
     * LruMap reads this when evicting; if it is null, evictions are silent.
     */
    EvictionListener listener;

    public LruCache(final int maxSize){
        // The true flag makes get move entries to the end, so the eldest entry is the least
        // recently used one.
        this.map = new LruMap(this, maxSize + 1, .75f, true, maxSize);

    }
    public void put(Object key, Object value){
        this.map.put(key, value);
    }

    public Object get(Object key){
       return this.map.get(key);
    }

    public Collection values(){
        return map.values();
    }
    public void setListener (EvictionListener listener){
        this.listener = listener;
    }

}
