/*
 * Change listener that works on the RaidScreen given at construction. The boolean result of
 * Dungeons.updateRaidPanel for the current composition decides how the start button and title
 * look.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.a.a.boss.Dungeons;

/**
 * Change listener on the Dungeons button. It re-checks the composition so the start button and
 * title match it, then shows the dungeon panel.
 */
class DungeonsButtonListener extends ChangeListener {
    
    final RaidScreen raidScreen;
    
    DungeonsButtonListener(RaidScreen parent) {
        this.raidScreen = parent;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        //Check composition.
        if (!Dungeons.updateRaidPanel(raidScreen.composition)) {
            raidScreen.startButton.setVisible(false);
            raidScreen.titleLabel.setText("Raid composition");
        } else {
            raidScreen.startButton.setVisible(true);
            raidScreen.titleLabel.setText("");
        }
        // The panel is added on both branches, so it appears even when the raid cannot start.
        raidScreen.dungeonPanel.addToStage();
    }
    
}
