package com.game.ui;

import com.game.TestGame;
import com.game.battle.GameApp;

/** Test helper: founds a guild as the player does (name, leader, tank role, create arrow). */
public final class NewGuild {

	private NewGuild() {
	}

	public static void found() {
		if (TestGame.game == null) {
			TestGame.start();
		}
		GuildCreationScreen s = GameApp.guildCreationScreen;
		GameApp.instance.setScreen(s);
		s.guildNameField.setText("Raiders");
		s.characterNameField.setText("Leadr");
		s.tankCheckbox.setChecked(true);
		new CreateGuildListener(s).clicked(null, 0, 0);
		s.resetRoleSelection();
	}
}
