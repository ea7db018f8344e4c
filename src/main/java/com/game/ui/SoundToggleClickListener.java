/*
 * Turns music on or off from the music button's checked state, updating Settings.musicEnabled and
 * the label. Turning it on also starts the MENU track and marks the music manager as playing. Both
 * branches switch the sound player as well, without changing Settings.soundEnabled or the effects
 * label.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.sound.SoundEffect;

class SoundToggleClickListener extends ClickListener {
        final OptionsWindow owner;

        SoundToggleClickListener(OptionsWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            if (owner.soundButton.isChecked()) {
                Settings.musicEnabled = true;
                MusicManager.playMusic(MusicTrack.MENU);
                GameApp.musicManager.setPlaying(true);
                GameApp.soundPlayer.setEnabled(true);
                // Settings.musicEnabled is already set at this point, so updateSoundText() shows
                // the new state.
                owner.updateSoundText();
                System.out.println("CHECKED");
            } else {
                Settings.musicEnabled = false;
                GameApp.musicManager.setPlaying(false);
                GameApp.soundPlayer.setEnabled(false);
                owner.updateSoundText();
                System.out.println("UNCHECKED");
            }
        }
    }
