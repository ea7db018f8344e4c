package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class DeclineListener extends ClickListener {
	final GuildRequestScreen owner;

	DeclineListener(GuildRequestScreen instance ) {
		owner = instance;
	}
    @Override
    public void clicked(InputEvent event, float x, float y) {
    	GameApp.soundPlayer.play(SoundEffect.CLICK);


        // This is the same cleanup as accepting, except the roster and applicants stay unchanged
        // and nothing is saved. The applicant remains in GuildMenuScreen.outsiders.
        owner.applicant.icon.remove();
        GuildMenuScreen.activeMembers.get(0).icon.remove();
        if(owner.recruit1!=null) {
            owner.recruit1.icon.remove();
        }
        if(owner.recruit2!=null) {
            owner.recruit2.icon.remove();
        }
        owner.timer.clear();
        GameApp.guildMenuScreen.updateApplyButton();
        owner.game.setScreen(GameApp.guildMenuScreen);
    	
    }
}
