/*
 * Runs AndroidLauncher through Robolectric's setup(), which takes it through create, start and
 * resume. It then reads what the activity left behind: Gdx.app, the wrapped listener, the window's
 * layout flags and the decor view's system UI visibility.
 */
package com.jalnetor.guildmaster.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.game.battle.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The Android start on Robolectric: the activity makes itself Gdx.app around a GameApp, keeps the screen on
// and hides the system bars. With no GL surface libGDX never calls create(), and the activity is never
// finished (its pause would wait for a frame that never comes).
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	// What immersive mode sets on the decor view
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
		| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	@Test
	public void startsTheGameFullScreenWithTheScreenKeptOn () {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

		assertSame(launcher, Gdx.app);
		assertTrue(launcher.getApplicationListener() instanceof GameApp);
		int flags = launcher.getWindow().getAttributes().flags;
		// Masking keeps just the checked bit, so other window flags don't affect the result.
		assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// All six immersive bits must be set; any other visibility bits are ignored.
		assertEquals(IMMERSIVE, launcher.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
	}
}
