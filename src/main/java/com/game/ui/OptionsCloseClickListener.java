/*
 * Close handler for an OptionsWindow. It touches only the window's own widgets and menuVisible,
 * asks the main menu to refresh its start label, and finishes with GameSaver.saveGame on the same
 * "save" slot that BeginDuelListener writes.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.game.saves.GameSaver;

/**
 * Bound to the options Close button: it unchecks all tabs, restores the reset label, hides the
 * window, refreshes the main menu's start label and saves to slot "save".
 */
class OptionsCloseClickListener extends ClickListener {
        final OptionsWindow owner;

        OptionsCloseClickListener(OptionsWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            owner.resetButton.setChecked(false);
            owner.gameButton.setChecked(false);
            owner.audioButton.setChecked(false);
            owner.creditsButton.setChecked(false);
            // The reset label is put back on every close, whatever text it showed before.
            owner.resetButton.setText("Reset Game");
            // Must be false before updateVisibility, which reads it.
            owner.menuVisible = false;
            GameApp.mainMenuScreen.refreshStartLabel();
            owner.updateVisibility();
            // Cleared so the next opening starts with no tab text.
            owner.infoLabel.setText("");
            // The save is the last step, after every widget has been reset.
            GameSaver.saveGame("save");
        }
    }
