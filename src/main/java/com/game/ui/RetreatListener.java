package com.game.ui;

import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RetreatListener extends ClickListener {

    final DungeonScreen screen;

    RetreatListener(DungeonScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        // Stops the timers and resets shared state before the guild menu screen takes input.
        screen.exitBattle();
        screen.raidOverImage.remove();
        screen.game.setScreen(GameApp.guildMenuScreen);
    }
}
