/*
 * A timer task that spawns one firefly per run at a random x between 116 and 710, at the fixed
 * height 186.
 */
package com.game.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;
import com.game.battle.GameApp;

class FireflyTask extends Timer.Task {
    final DungeonScreen owner;

    FireflyTask(DungeonScreen instance) {
        owner = instance;
    }

    @Override
    public void run() {
        float beginX = MathUtils.random(116, 710);
        float beginY = 186;
        GameApp.effects.spawn("firefly", beginX, beginY);
    }
}
