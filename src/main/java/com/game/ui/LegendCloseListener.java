/*
 * Click handler bound to one LegendWindow. Each click plays the click sound and switches back to
 * menu music before changing the fighters and the window.
 */
package com.game.ui;

import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the legend window and sets both fighters to idle. Featured members are picked again
 * because no screen change happens here.
 */
class LegendCloseListener extends ClickListener {
	final LegendWindow panel;
	LegendCloseListener(LegendWindow panel) { this.panel = panel;}
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		GameApp.soundPlayer.play(SoundEffect.CLICK);
		MusicManager.playMusic(MusicTrack.MENU);
		
		// Both state fields are set to STATE_IDLE before the window is hidden and before
		// refreshFeatured runs.
		panel.firstFighter.state = EffectManager.STATE_IDLE;
		panel.legend.state = EffectManager.STATE_IDLE;
		
		panel.setWindowVisible(false);
		
		GameApp.guildMenuScreen.refreshFeatured();
		
	}
}
