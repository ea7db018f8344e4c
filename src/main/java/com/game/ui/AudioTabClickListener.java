/*
 * Handles a click on the options window's audio tab. It plays the click sound, swaps the info
 * text, moves the tab selection to the audio button, and shows the music and effects toggles with
 * labels refreshed from Settings.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class AudioTabClickListener extends ClickListener {
        final OptionsWindow owner;

        AudioTabClickListener(OptionsWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            owner.infoLabel.setText("Audio settings:\n\n\n\n\n\n\n");

            // Unchecking the old tab and then rechecking it when it is this same tab leaves a
            // repeat click on the audio tab checked.
            if (owner.selectedTab != null) {
                owner.selectedTab.setChecked(false);
            }
            if (owner.selectedTab == owner.audioButton) {
                owner.selectedTab.setChecked(true);
            }

            owner.selectedTab = owner.audioButton;
            owner.resetButton.setVisible(false);
            owner.soundButton.setVisible(true);
            owner.effectsButton.setVisible(true);
            owner.updateSoundText();
            owner.updateEffectsText();
        }
    }
