/*
 * Click handler for the arena's back control. It plays the click sound, switches to menu music,
 * resets the owning ArenaScreen and hands the game to the guild menu screen.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.sound.SoundEffect;

class ArenaBackListener extends ClickListener {
    
    final ArenaScreen screen;
    
    ArenaBackListener(ArenaScreen parent) {
        this.screen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        MusicManager.playMusic(MusicTrack.MENU);
       // The arena screen is reset before leaving, so it opens fresh next time, with the menu
       // music already playing.
       screen.resetScreen();
       // The game comes from the arena screen, so the listener needs only that one reference.
       screen.game.setScreen(GameApp.guildMenuScreen);
    }
       
}
