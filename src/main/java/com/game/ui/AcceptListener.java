/*
 * Handles the Accept button of the guild request screen. It takes the applicant, the first roster
 * member and any recruits off that screen's stage. It then moves the applicant from outsiders into
 * the active roster and returns to the guild menu.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.saves.GameSaver;
import com.game.sound.SoundEffect;

import java.util.Collections;

class AcceptListener extends ClickListener {
	final GuildRequestScreen owner;

	AcceptListener(GuildRequestScreen instance ) {
		owner = instance;
	}
    @Override
    public void clicked(InputEvent event, float x, float y) {
    	GameApp.soundPlayer.play(SoundEffect.CLICK);

        owner.applicant.icon.remove();
        GuildMenuScreen.activeMembers.get(0).icon.remove();
        if(owner.recruit1!=null) {
            owner.recruit1.icon.remove();
        }
        if(owner.recruit2!=null) {
            owner.recruit2.icon.remove();
        }


        // After the add, the roster is sorted by Member.BY_ORDER so the new member takes its
        // ordered place, and only then is the game saved under the name "save".
        GuildMenuScreen.activeMembers.add(owner.applicant);
        GuildMenuScreen.outsiders.remove(owner.applicant);
        Collections.sort(GuildMenuScreen.activeMembers, Member.BY_ORDER);
        GameSaver.saveGame("save");
        GameApp.guildMenuScreen.updateApplyButton();
        // The guild menu screen is prepared before it becomes the screen.
        owner.timer.clear();
        owner.game.setScreen(GameApp.guildMenuScreen);
        
    	
    }
}
