/*
 * Replaces Gdx.audio with a Mockito mock after the game starts, so music created from then on is
 * the mock. Pause and resume can then be checked through the mock's dispose and play calls. The
 * test also checks that the current screen survives a pause and resume, first on the main menu and
 * then on the guild hall.
 */
package com.game.battle;

import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.TestGame;

/** Leaving the app releases the music; returning restarts it and the game goes on. */
public class PauseResumeTest {

	@Test
	public void pauseReleasesMusicAndResumeRestartsItOnTheSameScreen() {
		Music music = mock(Music.class);
		TestGame.start();
		Audio audio = mock(Audio.class);
		when(audio.newMusic(any())).thenReturn(music);
		when(audio.newSound(any())).thenReturn(mock(Sound.class));
		Gdx.audio = audio;
		// Releasing and restarting makes the music manager create its track again, this time
		// through the mocked Audio, so the track it holds is the mock.
		GameApp.musicManager.release();
		GameApp.musicManager.restart();                     // the menu track, now through the mock
		TestGame.frame();

		GameApp.instance.pause();
		verify(music, atLeastOnce()).dispose();
		// reset clears the recorded calls, so the play check counts only calls made during resume.
		reset(music);
		GameApp.instance.resume();
		verify(music, atLeastOnce()).play();
		assertSame(GameApp.mainMenuScreen, GameApp.instance.getScreen());
		TestGame.frame();

		GameApp.instance.setScreen(GameApp.guildMenuScreen);      // and on the guild hall
		GameApp.instance.pause();
		GameApp.instance.resume();
		TestGame.frame();
		assertSame(GameApp.guildMenuScreen, GameApp.instance.getScreen());
	}
}
