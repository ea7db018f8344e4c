/*
 * Handles a click on the options window's credits tab. It plays the click sound, fills the info
 * label with the credits text, moves the tab selection to the credits button, and hides all three
 * action buttons so only the text remains.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class CreditsTabClickListener extends ClickListener {
        final OptionsWindow owner;

        CreditsTabClickListener(OptionsWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            // The whole block goes into the one label held by the info ScrollPane, which
            // OptionsWindow sets to scroll vertically only.
            owner.infoLabel.setText("\nCredits\n\n" +
                    "- Dungeon design -\nJordan Vale\n\n" +
                    "- Audio -\nCasey Brook\n\n" +
                    "- Developer & Founder -\nRobin Ashby\n\n" +
                    "- Art -\nSam Rivers\n" +
                    "Lee Harlow\n" +
                    "Robin Ashby\n" +
                    "Jordan Vale\n" +
                    "Drew Fenwick\n\n" +
                    "- Special thanks -\nFrogatto Team\n\n" +
                    "_-www.sample-studio.example-_\n\nThank you for playing!\n");

            // As on the other tabs, a second click on the already selected credits tab ends with
            // it still checked.
            if (owner.selectedTab != null) {
                owner.selectedTab.setChecked(false);
            }
            if (owner.selectedTab == owner.creditsButton) {
                owner.selectedTab.setChecked(true);
            }

            owner.selectedTab = owner.creditsButton;
            // No reset, music or effects control belongs to this tab, so all three are hidden.
            owner.resetButton.setVisible(false);
            owner.soundButton.setVisible(false);
            owner.effectsButton.setVisible(false);
        }
    }
