/*
 * Handles a tutorial back click. From page 1 it frees the tutorial textures, removes any info sign
 * and returns to the guild menu. From any other page it goes back to page 1, and leaving page 3
 * also clears altLayout and Settings.hardMode.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.SoundEffect;

class TutorialBackListener extends ClickListener {
    
    final TutorialScreen tutorialScreen;
    
    TutorialBackListener(TutorialScreen parent) {
        this.tutorialScreen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        if(TutorialScreen.tutorialPage == 3) {
            TutorialScreen.altLayout = false;
            Settings.hardMode = false;
        } 
        if(TutorialScreen.tutorialPage == 1) {
            
            tutorialScreen.disposeTextures();
            //Delete any info signs.
            if(TutorialScreen.infoSign != null) TutorialScreen.infoSign.remove();
            
            tutorialScreen.game.setScreen(GameApp.guildMenuScreen);
        } else {
            tutorialScreen.showPage(1);
        }
    }
   
}
