/*
 * Android entry activity that starts GameApp in immersive fullscreen and holds a wakelock so the
 * screen stays on while the game runs.
 */
package com.jalnetor.guildmaster.android;

import android.os.Bundle;

import com.game.battle.GameApp;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		config.useWakelock = true;
		initialize(new GameApp(), config);
	}
}
