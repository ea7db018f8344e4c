/*
 * Timer task that calls EffectManager.updateAll on each run unless EffectManager.paused is set.
 */
package com.game.battle;

/**
 * Skips effect updates while EffectManager is paused; GuildRoster's pause is separate.
 */
class EffectUpdateTask extends com.badlogic.gdx.utils.Timer.Task {
    @Override
    public void run(){
        if (!EffectManager.paused){
            EffectManager.updateAll();
        }
    }
}
