/*
 * Kicks the selected member in two steps. When kickPressCount is zero, a click only shows the
 * confirmation label and raises the count; a later click does the kick. A kick moves the member
 * from activeMembers to outsiders, refreshes the member list, clears the selection, hides the kick
 * button and saves the game.
 */
package com.game.ui;

import com.game.battle.GameApp;
import com.game.saves.GameSaver;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KickClickListener extends ClickListener 
{
	final MemberScreen memberScreen;
	KickClickListener(MemberScreen memberScreen) { this.memberScreen = memberScreen; }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		GameApp.soundPlayer.play(SoundEffect.CLICK);
		
		if (memberScreen.kickPressCount == 0)
		{
			memberScreen.stage.addActor(memberScreen.confirmLabel);
			memberScreen.kickPressCount++;
		}
		
		//the last member and members with a perk or lock cannot be kicked
		else if (GuildMenuScreen.activeMembers.size() != 1)
		{
			if (!memberScreen.selectedMember.hasPerk() && !memberScreen.selectedMember.isLocked())
			{
				// Moving the member into outsiders lets loadGame() treat that name as taken.
				GuildMenuScreen.activeMembers.remove(memberScreen.selectedMember);
				GuildMenuScreen.outsiders.add(memberScreen.selectedMember);
				memberScreen.selectedMember.icon.remove();
				memberScreen.rebuildMemberButtons();
				memberScreen.hintLabel.setText("");
				memberScreen.selectedMember = null;
				memberScreen.kickButton.setVisible(false);
				memberScreen.confirmLabel.remove();
				GameSaver.saveGame("save");
				// The guild menu's button goes back from "Guild full" to the application count
				// once a slot opens.
				GameApp.guildMenuScreen.updateApplyButton();
			}
		}
	}
	
	
}
