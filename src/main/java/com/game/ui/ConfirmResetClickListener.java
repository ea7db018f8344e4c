/*
 * Makes resetting the game a two-click action on the options window's reset button. The first
 * click turns its label into a confirmation prompt, and the next one plays the click sound, marks
 * the button checked and calls GameResetter.resetGameState().
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.game.saves.GameResetter;

class ConfirmResetClickListener extends ClickListener {
        final OptionsWindow owner;

        ConfirmResetClickListener(OptionsWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            // Literal match with the text set in OptionsWindow and OptionsCloseClickListener;
            // changing one needs the others changed too.
            if (owner.resetButton.getText().toString().equals("Reset Game")) {
                owner.resetButton.setText("Are you sure?");
                owner.resetButton.setChecked(false);
            } else {
                // Any label other than the starting one, including the text shown after a reset,
                // leads here, so a further click resets again.
                GameApp.soundPlayer.play(SoundEffect.CLICK);
                owner.resetButton.setText("Resetted!");
                owner.resetButton.setChecked(true);
                GameResetter.resetGameState();
            }

        }
    }
