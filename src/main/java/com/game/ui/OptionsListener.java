/*
 * A click on the main menu's options button plays a click sound and opens the options window.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

/**
 * Listener to allow player configure his game prefs.
 */
class OptionsListener extends ClickListener
{
    final MainMenuScreen menu;

    OptionsListener(MainMenuScreen mainMenu)
    {
        menu = mainMenu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        // Setting this flag alone changes nothing on screen; updateVisibility applies it.
        menu.optionsPanel.menuVisible = true;
        menu.optionsPanel.updateVisibility();
    }
}
