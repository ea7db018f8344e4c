package com.game.ui;

import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Does nothing while the guild is full. Otherwise it uses up one application and opens the
 * applicant screen.
 */
class ApplyClickListener extends ClickListener {
	final GuildMenuScreen guildScreen;
	ApplyClickListener(GuildMenuScreen guildScreen) { this.guildScreen = guildScreen; }
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		//play a click sound
		GameApp.soundPlayer.play(SoundEffect.CLICK);
		
		//apply button shows the applicant screen
		
		//if there is room for another member
		if (GuildMenuScreen.activeMembers.size() < Settings.maxMembers)
		{
			//if there are no applications
			if (GuildMenuScreen.applicationCount < 1)
			{
				guildScreen.applyButton.setText("No applications.");
			}
			else
			{
				//set apply text to number of applicants
				guildScreen.applyButton.setText("Applications (" + GuildMenuScreen.applicationCount +")");
				// The text shows the count before this decrement, for example 3 shown with 2 left.
				GuildMenuScreen.applicationCount--;
						
				//go to apply screen
				guildScreen.game.setScreen(GameApp.guildRequestScreen);
			}
		}
		
	}
}
