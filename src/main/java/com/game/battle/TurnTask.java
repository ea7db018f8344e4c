/*
 * Timer task whose every run advances the battle by one tick.
 */
package com.game.battle;

import com.badlogic.gdx.utils.Timer.Task;

class TurnTask extends Task {
    final BattleController battle;


    TurnTask(BattleController b) { battle=b; }

    @Override public void run() { battle.tick(); }
}
