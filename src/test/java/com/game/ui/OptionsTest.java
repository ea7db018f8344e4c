/*
 * Checks the main menu's Options window: the audio tab's music and effects toggles, and the game
 * tab's two-click reset followed by Close. Audio is swapped for Mockito mocks before the music
 * manager restarts. Every Music and Sound the game makes is then one of the two shared mocks, so
 * verify sees their pause and play calls. The window is opened once for the class, and the reset
 * test reopens it at the end.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.BeforeClass;
import org.junit.Test;

import com.a.a.boss.Dungeons;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.TestGame;
import com.game.battle.BattleController;
import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.SoundEffects;

/** The Options window's audio toggles, game reset, credits and Close. */
public class OptionsTest {

	static OptionsWindow options;
	/**
	 * Returned for every track and effect the mocked Audio creates, so one verify covers them all.
	 */
	static Music music = mock(Music.class);
	static Sound sound = mock(Sound.class);

	@BeforeClass
	public static void launch() throws Exception {
		TestGame.start();
		NewGuild.found("Raiders", "Hero");
		Audio audio = mock(Audio.class);
		when(audio.newMusic(any())).thenReturn(music);
		when(audio.newSound(any())).thenReturn(sound);
		Gdx.audio = audio;
		GameApp.soundPlayer = new SoundEffects();
		// Releasing and restarting makes the menu track come from the mock instead of a track made
		// earlier.
		GameApp.musicManager.release();
		GameApp.instance.setScreen(GameApp.mainMenuScreen);
		GameApp.musicManager.restart();                     // the menu track now plays through the mock
		TestGame.frame();
		TestGame.click(GameApp.mainMenuScreen.optionsButton);
		options = GameApp.mainMenuScreen.optionsPanel;
		TestGame.frame();
		assertTrue(options.closeButton.isVisible());
	}

	@Test
	public void musicAndEffectsTogglesChangeSettingsAndWhatPlays() throws Exception {
		TestGame.click(options.audioButton);
		assertTrue(options.soundButton.isVisible());
		reset(music);
		TestGame.click(options.soundButton);
		assertFalse(Settings.musicEnabled);
		assertEquals("Music: Off", options.soundButton.getText().toString());
		// Forty frames 25 ms apart give the fade-out about one second of real time to reach pause.
		for (int i = 0; i < 40; i++) {                      // the fade-out task pauses the track
			Thread.sleep(25);
			TestGame.frame();
		}
		verify(music, atLeastOnce()).pause();
		verify(music, never()).play();
		TestGame.click(options.soundButton);
		assertTrue(Settings.musicEnabled);
		verify(music).play();
		assertEquals("Music: On", options.soundButton.getText().toString());

		TestGame.click(options.effectsButton);
		assertFalse(Settings.soundEnabled);
		assertEquals("Effects: Off", options.effectsButton.getText().toString());
		reset(sound);
		// Clicking the audio tab plays an effect, which makes it the probe for whether effects are
		// on.
		TestGame.click(options.audioButton);
		verify(sound, never()).play(anyFloat());
		TestGame.click(options.effectsButton);
		assertTrue(Settings.soundEnabled);
		TestGame.click(options.audioButton);
		verify(sound).play(anyFloat());
	}

	@Test
	public void resetNeedsAConfirmingClickThenCloseRefreshesAndSaves() {
		TestGame.click(options.creditsButton);
		assertTrue(options.infoLabel.getText().toString().contains("Credits"));
		assertFalse(options.resetButton.isVisible());

		TestGame.click(options.gameButton);
		// Each value moves away from what reset restores, so the assertions after the second click
		// show every field reset.
		GuildMenuScreen.reputation = 120;
		GuildMenuScreen.applicationCount = 0;
		GuildMenuScreen.unlockLevel = 3;
		GuildMenuScreen.tutorialShown = true;
		BattleController.startingPower = 200;
		Settings.difficulty = 50;
		Dungeons.dungeons.get(5).heroic = true;
		// The first click only relabels the button; nothing is reset yet.
		TestGame.click(options.resetButton);
		assertEquals("Are you sure?", options.resetButton.getText().toString());
		assertEquals(120, GuildMenuScreen.reputation);
		TestGame.click(options.resetButton);
		assertEquals("Resetted!", options.resetButton.getText().toString());
		assertEquals(0, GuildMenuScreen.reputation);
		assertEquals(3, GuildMenuScreen.applicationCount);
		assertEquals(1, GuildMenuScreen.unlockLevel);
		assertFalse(GuildMenuScreen.tutorialShown);
		assertEquals(130, BattleController.startingPower);
		assertEquals(1, Settings.difficulty);
		assertFalse(Dungeons.dungeons.get(5).heroic);
		// Reset clears heroic from dungeon 5, but the last dungeon stays heroic.
		assertTrue(Dungeons.dungeons.get(Dungeons.dungeons.size() - 1).heroic);
		assertTrue(GuildMenuScreen.activeMembers.isEmpty());
		assertTrue(GameApp.guildMenuScreen.getApplicants().isEmpty());
		assertEquals("Continue", GameApp.mainMenuScreen.startButton.getText().toString());

		// save-0 is deleted so that its existence after Close shows Close saves; Close also
		// restores both button labels.
		Gdx.files.local("save-0").delete();
		TestGame.click(options.closeButton);
		assertFalse(options.closeButton.isVisible());
		assertEquals("Reset Game", options.resetButton.getText().toString());
		assertEquals("New Game", GameApp.mainMenuScreen.startButton.getText().toString());
		assertTrue(Gdx.files.local("save-0").exists());
		// Reopening leaves the window open as launch did, whichever test runs next.
		TestGame.click(GameApp.mainMenuScreen.optionsButton);
		TestGame.frame();
	}
}
