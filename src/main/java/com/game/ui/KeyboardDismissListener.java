/*
 * Clears keyboard focus on the creation screen's stage and hides the on-screen keyboard whenever
 * the transparent backdrop behind its widgets is clicked.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardDismissListener extends ClickListener {
    final GuildCreationScreen screen;
    KeyboardDismissListener(GuildCreationScreen screen){
        super();
        this.screen=screen;
    }
    @Override
    public void clicked(InputEvent event, float x, float y){
        screen.stage.unfocusAll();
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
