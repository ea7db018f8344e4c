/*
 * Click handler that starts an arena duel once the ArenaScreen needs no more gladiators. It enters
 * arena mode, drops the tournament notice and saves.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;
import com.game.saves.GameSaver;
import com.game.sound.SoundEffect;

class BeginDuelListener extends ClickListener {
    
    final ArenaScreen screen;
    
    BeginDuelListener(ArenaScreen parent) {
        this.screen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The sound plays on every click, even when requiredCount is not zero and nothing else
        // happens.
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        // Acts only when requiredCount is zero. Arena mode and the tournament notice change before
        // the save, so the "save" slot holds that state.
        if (screen.requiredCount == 0) {

            screen.enterArenaMode();
            EventNotice.removeTournament();
            GameSaver.saveGame("save");
           }
       }
       
}
