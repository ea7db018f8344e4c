/*
 * Timer task whose every run makes the battle reposition and bob its health bars.
 */
package com.game.battle;

import com.badlogic.gdx.utils.Timer.Task;

class BarAnimationTask extends Task {
    final BattleController battle;

    BarAnimationTask(BattleController b) { battle=b; }

    @Override public void run() { battle.animateHealthBars(); }
}
