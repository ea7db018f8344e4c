/*
 * Opens the tutorial from the guild menu. It creates the shared GameApp.tutorialScreen on first
 * use, so later clicks, and RaidClickListener, reuse that same instance.
 */
package com.game.ui;

import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class InfoClickListener extends ClickListener {
	final GuildMenuScreen guildScreen;
	InfoClickListener(GuildMenuScreen guildScreen) { this.guildScreen = guildScreen; }
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		if (GameApp.tutorialScreen == null)
		{
			GameApp.tutorialScreen = new TutorialScreen(guildScreen.game);
		}
		
		guildScreen.game.setScreen(GameApp.tutorialScreen);
		
		GameApp.soundPlayer.play(SoundEffect.CLICK);
	}
}
