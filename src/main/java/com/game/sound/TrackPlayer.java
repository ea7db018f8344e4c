/*
 * Wraps one streamed Music for a MusicTrack and runs its fades by scheduling FadeInTask or
 * FadeOutTask on MusicManager's shared timer. fadeState records the active fade, and the tasks
 * stop once it changes. If the asset file is missing, music stays null and fadeIn, fadeOut, mute
 * and stop do nothing.
 */
package com.game.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

class TrackPlayer {
    Music music = null;
    private MusicTrack track;
    FadeState fadeState;

    TrackPlayer(final MusicTrack track){
        this.track = track;
        this.fadeState = FadeState.NORMAL;
        FileHandle fh = Gdx.files.internal(track.getPath());
        if (fh.exists()) {
            music = Gdx.audio.newMusic(fh);
            if (music != null) {
                // Starts silent and looping, then fades in right away, so a new player becomes
                // audible without a separate fadeIn call.
                music.setVolume(0.0f);
                music.setLooping(true);
                fadeIn();
            }
        }
    }

     MusicTrack getTrack(){
        return track;
    }

     public void fadeOut() {
         if (music!= null && fadeState != FadeState.FADE_OUT) {
             fadeState = FadeState.FADE_OUT;
             // Runs immediately and then every 0.25 seconds.
             MusicManager.timer.scheduleTask(new FadeOutTask(this), 0, .25f);
         }
    }

     public void mute() {
        if (music != null) {
            // Zeroing the volume means the fade-out task pauses the track on its next run, since
            // the volume is at or below 0.2.
            fadeOut();
            music.setVolume(0.0f);
        }
    }

     public void stop() {
        if (music != null) {
            // Setting NORMAL makes any pending fade task cancel on its next run.
            fadeState = FadeState.NORMAL;
            music.dispose();
        }
    }

     public void fadeIn() {
         if (music != null && fadeState != FadeState.FADE_IN) {
             fadeState = FadeState.FADE_IN;
             // Starts or resumes playback before the ramp, which steps the volume up every 0.3
             // seconds.
             music.play();
             MusicManager.timer.scheduleTask(new FadeInTask(this), 0, .3f);

         }
    }
}
