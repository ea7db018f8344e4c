/*
 * Turns sound effects on or off from the effects button's checked state, keeping
 * Settings.soundEnabled, the sound player and the button label in step.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.SoundEffect;

class EffectsToggleClickListener extends ClickListener {
        final OptionsWindow owner;

        EffectsToggleClickListener(OptionsWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            // The click sound plays before this branch, so it is still heard on the click that
            // turns effects off.
            if (owner.effectsButton.isChecked()) {
                // Settings must be written before updateEffectsText(), which builds the label from
                // Settings.soundEnabled.
                Settings.soundEnabled = true;
                GameApp.soundPlayer.setEnabled(true);
                owner.updateEffectsText();
                System.out.println("CHECKED");
            } else {
                Settings.soundEnabled = false;
                GameApp.soundPlayer.setEnabled(false);
                owner.updateEffectsText();
                System.out.println("UNCHECKED");
            }
        }
    }
