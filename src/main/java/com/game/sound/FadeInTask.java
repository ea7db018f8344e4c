/*
 * Repeating timer task that raises a TrackPlayer's music volume by 0.1 on each run until it
 * reaches 1, then sets the fade state back to NORMAL.
 */
package com.game.sound;

import com.badlogic.gdx.utils.Timer;

class FadeInTask extends Timer.Task {
    final TrackPlayer player;
    FadeInTask(TrackPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        // The task cancels itself once fadeState is no longer FADE_IN, including on the run after
        // a completed fade sets it to NORMAL.
        if (player.fadeState != FadeState.FADE_IN) {
            cancel();
        }
        else {
            if (player.music.getVolume() < 1.0f) {
                player.music.setVolume(player.music.getVolume() + .1f);
            }
            else {
                player.music.setVolume(1f);
                player.fadeState = FadeState.NORMAL;
            }
        }
    }
}
