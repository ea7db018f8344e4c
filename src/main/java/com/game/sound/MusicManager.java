/*
 * Static music controller that keeps a short playlist of TrackPlayers and treats the last entry as
 * the playing track. playMusic fades out the current player, then obtains a player for the new
 * track and fades it in, reusing a listed player when one exists. A shared libGDX Timer drives
 * every fade task, and dispose clears that timer and stops all listed players.
 */
package com.game.sound;

import com.game.battle.Settings;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class MusicManager implements Disposable {
    /**
     * Ordered from oldest to newest; obtainTrack moves a reused player to the end so it becomes
     * current.
     */
    static ArrayList playlist =new ArrayList(3);
    public static Timer timer = new Timer();
    /**
     * The last track requested through playMusic; a repeated request for the same track is
     * ignored.
     */
    static MusicTrack current = MusicTrack.SILENCE;

    static TrackPlayer obtainTrack(MusicTrack track){
        for (int i = 0; i < playlist.size(); i++){
            TrackPlayer p = (TrackPlayer) playlist.get(i);
            if (p.getTrack() == track) {
                playlist.remove(i);
                playlist.add(p);
                return p;
            }
        }
        TrackPlayer p = new TrackPlayer(track);
        playlist.add(p);
        System.out.println("ADD: " + p.getTrack().path);
        // The oldest players are trimmed from the front, so at most two remain after each new add;
        // for example, a third add makes the size 3, and the oldest player is stopped and removed,
        // leaving 2.
        while (playlist.size() >= 3){
            ((TrackPlayer) playlist.get(0)).stop();
            playlist.remove(0);
        }
        return p;
    }

    static TrackPlayer currentTrack(){
        final int s = playlist.size();
        if (s > 0) {
            return (TrackPlayer) playlist.get(s - 1);
        } else {
            // An empty playlist yields a fresh SILENCE player that is not added to the list, so
            // fadeOut and mute still have a target.
            return new TrackPlayer(MusicTrack.SILENCE);
        }

    }

    public static void playMusic(final MusicTrack track) {
        if (track != current) {
            current = track;
            // The old track fades out even when music is disabled, and current still updates, so
            // restart can start this track later.
            currentTrack().fadeOut();
            if (Settings.musicEnabled) {
                obtainTrack(track).fadeIn();
            }
        }
    }

    public static void stopMusic(){
       currentTrack().mute();
    }

    public  void setPlaying(boolean b) {
        if (!b) {
            stopMusic();
        }
        else {
            currentTrack().fadeIn();
        }

    }

    @Override
    public void dispose() {
        timer.clear();
        for (int i = 0; i < playlist.size(); i++){
            ((TrackPlayer)playlist.get(i)).stop();
        }
        playlist.clear();
    }

    public void release() {
        dispose();
    }

    public void restart() {
        final MusicTrack c = current;
        // Resetting current gets past playMusic's duplicate check, so the same track is obtained
        // and faded in again.
        current = MusicTrack.SILENCE;
        playMusic(c);
    }



}
