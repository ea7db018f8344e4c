/*
 * A timer task that, on each run, spawns a sparkle beside every DungeonScreen unit whose hasOwner
 * is true. Each sparkle sits 20 right of and 23 below that unit's icon position.
 */
package com.game.ui;

import com.badlogic.gdx.utils.Timer;
import com.game.battle.GameApp;
import com.game.battle.Member;

class SparkleTask extends Timer.Task {
    final DungeonScreen owner;

    SparkleTask(DungeonScreen instance) {
        owner = instance;
    }

    @Override
    public void run() {
        for (int i = 0; i < DungeonScreen.units.size(); i++) {
            Member unit = DungeonScreen.units.get(i);
            if (unit.hasOwner()) {
                float beginX = unit.icon.getX()+20;
                float beginY = unit.icon.getY()-23;
                GameApp.effects.spawn("sparkle", beginX, beginY);
            }
        }
    }
}
