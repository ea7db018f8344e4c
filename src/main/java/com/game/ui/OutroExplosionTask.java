/*
 * Timer task that, on each run, asks its CutsceneScreen to maybe spawn an explosion, passing in
 * the screen's current outroStarted flag.
 */
package com.game.ui;

import com.badlogic.gdx.utils.Timer;

class OutroExplosionTask extends Timer.Task {
        final CutsceneScreen owner;

        OutroExplosionTask(CutsceneScreen owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Passes outroStarted through; the owner decides whether an explosion spawns.
            owner.maybeSpawnExplosion(owner.outroStarted);
        }
    }
