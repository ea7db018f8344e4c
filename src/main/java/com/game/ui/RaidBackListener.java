package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class RaidBackListener extends ClickListener {
    
    final RaidScreen raidScreen;
    
    RaidBackListener(RaidScreen parent) {
        this.raidScreen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        // Clears the raid first, so icons are off the stage and raidMembers is empty when
        // returning to the guild menu screen.
        raidScreen.clearRaid();
        raidScreen.game.setScreen(GameApp.guildMenuScreen);
    }
    
}
