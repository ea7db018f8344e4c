// Stands in for the phone: runs the same GameApp in an 800x450 desktop window (libGDX's LWJGL3 backend),
// so the game can be played on this machine. Start it with: mvn -q test-compile exec:java
package com.jalnetor.guildmaster.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.battle.GameApp;

public class DesktopLauncher {
	public static void main (String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Raiding guild");
		config.setWindowedMode(800, 450);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GameApp(), config);
	}
}
