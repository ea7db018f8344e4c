/*
 * Plays the click sound and shows page 3, which carries the arrow bound to TutorialNextListener
 * when altLayout is set, and otherwise the one bound to TutorialBackListener.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class TutorialStrategyListener extends ClickListener {
    
    final TutorialScreen tutorialScreen;
    
    TutorialStrategyListener(TutorialScreen parent) {
        this.tutorialScreen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        tutorialScreen.showPage(3);
    }
  
}
