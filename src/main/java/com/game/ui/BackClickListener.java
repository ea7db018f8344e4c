/*
 * Returns from the guild menu to the main menu screen when its button is clicked. It switches
 * screens first and then plays the click sound.
 */
package com.game.ui;

import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
	final GuildMenuScreen guildScreen;
	BackClickListener(GuildMenuScreen guildScreen) { this.guildScreen = guildScreen; }
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		guildScreen.game.setScreen(GameApp.mainMenuScreen);
		GameApp.soundPlayer.play(SoundEffect.CLICK);
	}
}
