/*
 * Plays the click sound and opens the perk panel for whichever member is in
 * memberScreen.selectedMember at the time of the click.
 */
package com.game.ui;

import com.game.battle.GameApp;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PerkClickListener extends ClickListener {
	final MemberScreen memberScreen;
	PerkClickListener(MemberScreen memberScreen) {
		this.memberScreen = memberScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		GameApp.soundPlayer.play(SoundEffect.CLICK);
		
		//open the perk panel for the selected member
		memberScreen.perkPanel.show(memberScreen.selectedMember);
	}
}
