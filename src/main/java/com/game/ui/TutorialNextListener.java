/*
 * Moves the tutorial forward only while TutorialScreen.altLayout is set. Page 2 moves to page 3;
 * any other page ends the tutorial by clearing altLayout, freeing textures, resetting tutorialPage
 * to 1 and opening the raid screen.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class TutorialNextListener extends ClickListener {
    
    final TutorialScreen tutorialScreen;
    
    TutorialNextListener(TutorialScreen parent) {
        this.tutorialScreen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        if(TutorialScreen.altLayout) {
          
            
            if(TutorialScreen.tutorialPage == 2) {
                tutorialScreen.showPage(3);
            } else {
                TutorialScreen.altLayout = false;
                tutorialScreen.disposeTextures();
                TutorialScreen.tutorialPage = 1;
                tutorialScreen.game.setScreen(GameApp.raidScreen);
            }
        }
    }
   
}
