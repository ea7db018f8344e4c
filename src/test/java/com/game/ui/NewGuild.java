/*
 * Founds a guild from the creation screen: both names filled, damage role checked, Create clicked
 * and one frame rendered; names that fail the screen's length checks found nothing.
 */
package com.game.ui;

import com.game.TestGame;
import com.game.battle.GameApp;

/** Test helper: founds a guild through the creation screen, as a player would from the main menu. */
public final class NewGuild {

	private NewGuild() {
	}

	public static void found(String guild, String leader) {
		GameApp.instance.setScreen(GameApp.guildCreationScreen);
		GuildCreationScreen s = GameApp.guildCreationScreen;
		s.guildNameField.setText(guild);
		s.characterNameField.setText(leader);
		TestGame.click(s.damageCheckbox);
		TestGame.click(s.createButton);
		TestGame.frame();
	}
}
