package com.game.battle;

/** Callback interface for raid death events. */
public interface DeathListener {
    /**
     * Called by Raid.applyDamage whenever the hit target is dead afterwards.
     */
    void onDeath(Member victim);
}
