/*
 * Handles the Investigate button of the dungeon select panel. With a dungeon selected, it hands
 * that dungeon's title and raidersNeeded to the raid screen and its panel, then removes the select
 * panel from the stage. With no selection, a click only plays the sound.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.a.a.boss.Dungeons;
import com.game.sound.SoundEffect;

class InvestigateListener extends ClickListener {
	final DungeonSelectPanel owner;

	InvestigateListener(DungeonSelectPanel instance ) {
		owner = instance;
	}
    @Override
    public void clicked(InputEvent event, float x, float y) {
    	GameApp.soundPlayer.play(SoundEffect.CLICK);
		if(owner.selectedDungeon!=null) {
			

			RaidScreen.composition = owner.selectedDungeon.title;
			

			GameApp.raidScreen.titleLabel.setText(owner.selectedDungeon.title);
			Dungeons.updateRaidPanel(owner.selectedDungeon.title);
			GameApp.raidScreen.selectionCount = owner.selectedDungeon.raidersNeeded;
			owner.removeFromStage();


		}

    }

}
