/*
 * Switches from the guild menu to the shared member screen, GameApp.memberScreen, after playing
 * the click sound.
 */
package com.game.ui;

import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MembersClickListener extends ClickListener {
	final GuildMenuScreen guildScreen;
	MembersClickListener(GuildMenuScreen guildScreen) { this.guildScreen = guildScreen; }
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		GameApp.soundPlayer.play(SoundEffect.CLICK);
		
		guildScreen.game.setScreen(GameApp.memberScreen);
	}
}
