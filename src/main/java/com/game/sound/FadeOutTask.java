/*
 * Repeating timer task that lowers a TrackPlayer's volume by 0.1 on each run until it is no longer
 * above 0.2, then silences and pauses the music, resets the fade state and cancels itself.
 */
package com.game.sound;

import com.badlogic.gdx.utils.Timer;

class FadeOutTask extends Timer.Task {
    final TrackPlayer player;
    FadeOutTask(final TrackPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        // A fadeIn or stop that replaces FADE_OUT ends this task.
        if (player.fadeState != FadeState.FADE_OUT) {
            cancel();
        }
        else {
            // Starting from 1.0, about eight steps bring the volume down to 0.2, and the following
            // run silences and pauses the track.
            if (player.music.getVolume() > .2f) {
                player.music.setVolume(player.music.getVolume() - .1f);
            }
            else {
                player.music.setVolume(0f);
                player.music.pause();
                player.fadeState = FadeState.NORMAL;
                cancel();
            }
        }
    }
}
