package com.game.battle;

/**
 * Skips effect updates while EffectManager is paused; GuildRoster's pause is separate.
 */
class TimerCheckTask extends com.badlogic.gdx.utils.Timer.Task {
    @Override
    public void run(){
        if (!EffectManager.paused){
            EffectManager.updateAll();
        }
    }
}
