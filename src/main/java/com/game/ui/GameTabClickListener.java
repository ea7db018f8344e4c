/*
 * Handles a click on the options window's game tab. It plays the click sound, shows the restart
 * prompt, moves the tab selection to the game button and shows only the reset button.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class GameTabClickListener extends ClickListener {
        final OptionsWindow owner;

        GameTabClickListener(OptionsWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            owner.infoLabel.setText("Start from the beginning?\n\n\n\n\n\n\n");
            // A repeat click on the selected game tab is unchecked and then rechecked, so it stays
            // checked.
            if (owner.selectedTab != null) {
                owner.selectedTab.setChecked(false);
            }
            if (owner.selectedTab == owner.gameButton) {
                owner.selectedTab.setChecked(true);
            }
            owner.selectedTab = owner.gameButton;
            owner.resetButton.setVisible(true);
            owner.soundButton.setVisible(false);
            owner.effectsButton.setVisible(false);
        }
    }
