package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

/**
 * Stores the chosen dungeon's name for DungeonScreen and then switches screens. A dungeon must be
 * selected in dungeonPanel.
 */
class RaidStartListener extends ClickListener {
    
    final RaidScreen raidScreen;
    
    RaidStartListener(RaidScreen parent) {
        this.raidScreen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
       GameApp.soundPlayer.play(SoundEffect.CLICK);
       DungeonScreen.dungeonName = raidScreen.dungeonPanel.selectedDungeon.title;
       raidScreen.game.setScreen(GameApp.dungeonScreen);
    }
     
}
