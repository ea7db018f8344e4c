package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

/**
 * Close button of PerkWindow; hide() does nothing unless a member was shown.
 */
class PerkCloseClickListener extends ClickListener {
        final PerkWindow owner;

        PerkCloseClickListener(PerkWindow owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            owner.hide();
        }
    }
