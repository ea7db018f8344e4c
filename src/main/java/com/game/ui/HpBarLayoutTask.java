/*
 * Timer task that lays out the HP bars again through DungeonScreen.layoutBars, using the static
 * previousHp, playerBars and hpFillers that DungeonTickTask also refreshes.
 */
package com.game.ui;

import com.badlogic.gdx.utils.Timer;

class HpBarLayoutTask extends Timer.Task {
    final DungeonScreen owner;

    HpBarLayoutTask(DungeonScreen instance) {
        owner = instance;
    }

    @Override
    public void run() {
        // Each run lays out the HP bars again with the fixed arguments 125 and 175.
        DungeonScreen.layoutBars(DungeonScreen.previousHp, DungeonScreen.playerBars, DungeonScreen.hpFillers,
                125f, 175f);
    }
}
