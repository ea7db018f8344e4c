/*
 * Timer task that, while more than one member is active, runs the timed guild update, refreshes
 * the guild menu's reputation label and applicant list, then saves the game.
 */
package com.game.battle;

import com.game.saves.GameSaver;
import com.game.ui.GuildMenuScreen;
import com.badlogic.gdx.utils.Timer;

class GuildTickTask extends Timer.Task{
	final GuildEventPanel owner;
	
	 GuildTickTask(GuildEventPanel owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		if(GuildMenuScreen.activeMembers.size() > 1){
			GuildEventPanel.updateGuild();
			GameApp.guildMenuScreen.updateReputationLabel();
			GameApp.guildMenuScreen.rebuildApplicantList();
			
			GameSaver.saveGame("save");
		}
		
	}
	
}
