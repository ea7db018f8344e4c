/*
 * Handles a click on the CutsceneScreen's boot button. When no potion is queued and isHeroBack()
 * is false, it plays the potion sound, sets the queued flag with heroAction 1 and stunTurns 2, and
 * bounces the button; otherwise it only keeps the button checked.
 */
package com.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.SoundEffect;

class BuffPotionClickListener extends ClickListener {
        final CutsceneScreen owner;

        BuffPotionClickListener(CutsceneScreen owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            if (owner.potionQueued == false && owner.isHeroBack() == false) {
                GameApp.soundPlayer.play(SoundEffect.POTION);
                owner.potionQueued = true;
                owner.heroAction = 1;
                owner.stunTurns = 2;
                // Three size steps take the height to 54, 64 and then 60 at a fixed width of 72,
                // each lasting cameraZoom / 8 seconds, so a cameraZoom of 2 gives 0.25 s per step
                // and 0.75 s in all.
                owner.bootButton.addAction(Actions.sequence(Actions.sizeTo(72, 54, Settings.cameraZoom / 8f, Interpolation.sineOut),
                        Actions.sizeTo(72, 64, Settings.cameraZoom / 8f, Interpolation.sineOut),
                        Actions.sizeTo(72, 60, Settings.cameraZoom / 8f, Interpolation.sineIn)
                ));
            } else {
                // A refused click still plays the click sound, and rechecking holds the button in
                // its checked state.
                owner.bootButton.setChecked(true);
            }
        }
    }
