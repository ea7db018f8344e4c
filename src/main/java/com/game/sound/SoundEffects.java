/*
 * Plays sound effect cues from a size-limited LruCache of loaded Sound objects and disposes each
 * sound the cache evicts. The constructor preloads every cue, and play reloads any cue missing
 * from the cache. playRandomEffect picks one of the hurt, attack and heal events flagged since its
 * last play and sounds a matching cue, while triggerDebuff uses the debuffTurns countdown to space
 * out debuff sounds. Both play through GameApp.soundPlayer.
 */
package com.game.sound;

import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class SoundEffects implements EvictionListener, Disposable {

    private float volume = .6f;
    private boolean enabled = true;
    /**
     * Scratch list for playRandomEffect; it is cleared after an effect plays.
     */
    ArrayList queue = new ArrayList();

    public boolean hasHurt = false;
    public boolean hasAttack = false;
    public boolean hasHeal = false;

    /**
     * The number of played random effects that must pass before another debuff sound; debuffTurns
     * counts this down.
     */
    int debuffDuration = 5;
    public int debuffTurns = 0;

    /**
     * A capacity of 100 is larger than the 16 cues, so preloading evicts nothing.
     */
    private final LruCache cache = new LruCache(100);


    @Override
    public void onEvicted(Object eldestKey, Object eldestValue) {
        disposeSound((SoundEffect) eldestKey, (Sound)eldestValue);
    }

    public SoundEffects() {
        // The listener is set before loading so that any evicted Sound gets disposed.
        cache.setListener(this);
        for (SoundEffect cue : SoundEffect.values()) {
            FileHandle soundFileHandle = Gdx.files.internal(cue.getPath());

            cache.put(cue , Gdx.audio.newSound(soundFileHandle));
        }
    }

    public void play(final SoundEffect cue) {
        if (Settings.soundEnabled) {
            Sound sound = (Sound) cache.get(cue);
            // A cue can be absent after an eviction; it is then loaded again and put back in the
            // cache.
            if (sound == null) {
                FileHandle soundFileHandle = Gdx.files.internal(cue.getPath());
                sound = Gdx.audio.newSound(soundFileHandle);
                cache.put(cue, sound);
            }
            // Plays at the stored volume, which starts at 0.6.
            sound.play(volume);
        }
    }

    public void setVolume (final float volume){
        // A value outside [0,1] throws and leaves the old volume in place; for example, 1.2 is
        // rejected.
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("The volume must be inside the range: [0,1]");
        } else {
            this.volume = volume;
        }

    }

    public void setEnabled (final  boolean enabled) {
        this.enabled = enabled;
    }

    public void disposeSound(SoundEffect eldestKey, Sound eldestValue) {

        eldestValue.dispose();

    }

    @Override
    public void dispose() {
        // Every sound still cached is stopped and disposed; sounds dropped earlier were disposed
        // when they were evicted.
        for (Object value : cache.values()) {
            Sound s = (Sound) value;
            s.stop();
            s.dispose();
        }
    }

    public void triggerDebuff() {
        // The debuff sound plays only once the countdown has reached zero or below; after that,
        // five random effects must play before the next one.
        if (debuffTurns <= 0) {
            GameApp.soundPlayer.play(SoundEffect.DEBUFF);
            debuffTurns = debuffDuration;
        }
    }

    public void playRandomEffect() {
        if (hasHurt) {
            queue.add(0);
        }
        if (hasAttack) {
            queue.add(1);
        }
        if (hasHeal) {
            queue.add(2);
        }
        if (!queue.isEmpty()) {
            // Draws an index into the flagged types; with hurt and heal flagged the list is [0,
            // 2], so drawing 0 plays HURT and drawing 2 plays HEAL.
            int randomIndex = TargetSelector.randomBetween(0, queue.size());
            int type = (Integer) queue.get(randomIndex);
            if (type == 0) {

                GameApp.soundPlayer.play(SoundEffect.HURT);
            } else if (type == 1) {
                if (TargetSelector.randomBetween(0,1) == 0) {
                    GameApp.soundPlayer.play(SoundEffect.ATTACK);
                } else {
                    GameApp.soundPlayer.play(SoundEffect.ATTACK2);
                }
            } else {
                GameApp.soundPlayer.play(SoundEffect.HEAL);
            }
            // All flags are reset after each played effect, so events must be flagged again before
            // the next call.
            hasHurt = false;
            hasAttack = false;
            hasHeal = false;
            queue.clear();
            // Counts down the debuff spacing; it can go below zero, which triggerDebuff also
            // treats as ready.
            debuffTurns--;
        }

    }
}
