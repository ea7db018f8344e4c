/*
 * Starts a raid from the guild menu. While Settings.hardMode is set, a click instead clears the
 * flag and opens page 2 of the tutorial in its alternate layout. Because the flag is cleared,
 * later clicks go straight to the raid screen.
 */
package com.game.ui;

import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RaidClickListener extends ClickListener {
	final GuildMenuScreen guildScreen;
	RaidClickListener(GuildMenuScreen guildScreen) { this.guildScreen = guildScreen; }
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		GameApp.soundPlayer.play(SoundEffect.CLICK);
		if (Settings.hardMode)
		{
			Settings.hardMode = false;
			
			if (GameApp.tutorialScreen == null)
			{
				GameApp.tutorialScreen = new TutorialScreen(guildScreen.game);
			}
			
			TutorialScreen.altLayout = true;
			TutorialScreen.tutorialPage = 2;
			
			guildScreen.game.setScreen(GameApp.tutorialScreen);
		}
		else
		{
			guildScreen.game.setScreen(GameApp.raidScreen);
		}
	}
}
