/*
 * Timer task that, on each run, asks its CutsceneScreen to maybe spawn a red bubble, reading
 * warningShown anew each time.
 */
package com.game.ui;

import com.badlogic.gdx.utils.Timer;

class RedBubbleTask extends Timer.Task {
        final CutsceneScreen owner;

        RedBubbleTask(CutsceneScreen owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Passes warningShown through; the owner decides whether a bubble spawns.
            owner.maybeSpawnRedBubble(owner.warningShown);
        }
    }
