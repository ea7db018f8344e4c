/*
 * Plays the click and switch sounds for the tactic button and spawns an effect near the button:
 * "defensive" when it is unchecked, "aggressive" when it is checked.
 */
package com.game.ui;

import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TacticListener extends ClickListener {

    final DungeonScreen screen;

    TacticListener(DungeonScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        GameApp.soundPlayer.play(SoundEffect.TACTIC_SWITCH);
        if (!DungeonScreen.tacticButton.isChecked()) {
            DungeonScreen.tacticButton.setChecked(false);
            // Spawned 4 px left of and 9 px below the aggressive effect's spot.
            GameApp.effects.spawn("defensive", 65f - 4f, 179f - 9f);
        } else {
            DungeonScreen.tacticButton.setChecked(true);
            GameApp.effects.spawn("aggressive", 65f, 179f);
        }
    }
}
