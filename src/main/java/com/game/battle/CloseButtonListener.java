package com.game.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.sound.SoundEffect;

class CloseButtonListener extends ClickListener{
	final GuildEventPanel owner;
	
	CloseButtonListener(GuildEventPanel owner){
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y){
		GameApp.soundPlayer.play(SoundEffect.CLICK);
		owner.hideEvent();
		GameApp.guildMenuScreen.refreshFeatured();
		if(owner.title.equals("Tournament!")){
		  // A tournament notice switches screens. If the raid was also cancelled, the guild menu
		  // screen set below wins.
		  GameApp.instance.setScreen(GameApp.arenaScreen);
		}
		if(owner.raidCancelled){
			
			owner.raidCancelled = false;
			GameApp.instance.setScreen(GameApp.guildMenuScreen);
		}
	}
}
