/*
 * Makes damage the sole chosen role: it resets all checkboxes, widens and checks the damage box,
 * shows the damage icon and sets the leader's state to STATE_HURT.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class SelectDamageListener extends ClickListener {
    final GuildCreationScreen screen;
    SelectDamageListener(GuildCreationScreen screen){
        super();
        this.screen=screen;
    }
    @Override
    public void clicked(InputEvent event, float x, float y){
        screen.resetRoleSelection();
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        screen.damageCheckbox.setSize(49, 36);
        screen.damageCheckbox.setPosition(265, 179);
        screen.damageCheckbox.setChecked(true);
        // Must follow setChecked; otherwise updateCharacterIcon finds no box checked and returns
        // without an icon.
        screen.updateCharacterIcon();
        screen.character.state=EffectManager.STATE_HURT;

    }
}
