/*
 * Plays the click sound and shows page 4, which always uses the back arrow and adds the scrolling
 * spells overlay after the stage is cleared.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class TutorialSpellsListener extends ClickListener {
    
    final TutorialScreen tutorialScreen;
    
    TutorialSpellsListener(TutorialScreen parent) {
        this.tutorialScreen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        tutorialScreen.showPage(4);
    }
   
}
