/*
 * Runs the legend encounter as an overlay on a stage passed in by the caller. When GuildRoster
 * reports a ready event, tryStartLegend shows the window and places the first active member, a
 * randomly picked legend and, with five or more members, three distinct challengers, registering
 * them with EffectManager. resolveImpression then compares reputation with impressionThreshold.
 * Below it, legendPending is set again; at or above it, the legend joins the legendaries,
 * applicants and statuses are refreshed, and the game is saved. Hiding or resetting takes the
 * added actors back off the stage.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.GuildRoster;
import com.game.battle.Member;
import com.game.battle.RaidManager;
import com.game.saves.GameSaver;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.sound.SoundEffect;

import java.util.ArrayList;
import java.util.Random;

public class LegendWindow {
	/**
	 * Static. Showing the window clears it, and an unimpressed result sets it again.
	 */
	public static boolean legendPending = true;
	static Random random = new Random();
	/**
	 * Starts at 0 and becomes 3 only through resetState.
	 */
	public static int defaultRequired = 0;
	public static int impressionThreshold = 90;

	Member firstFighter, legend, challengerOne, challengerTwo, challengerThree;
	Texture backgroundTexture = new Texture(Gdx.files.internal("data/screen_bgs/legend_window_800x450.png"));
	Image backgroundImage = new Image(backgroundTexture);
	public TextButton closeButton = new TextButton("Close", GameApp.getSkin(), "menu_button");
	public Label messageLabel = new Label("", GameApp.getSkin(), "munro96");
	Stage stage;

	LegendWindow(Stage stage) {
		this.stage = stage;
		// Actors are added and then hidden at once, so the window starts closed.
		stage.addActor(backgroundImage);
		closeButton.addListener(new LegendCloseListener(this));
		stage.addActor(closeButton);
		stage.addActor(messageLabel);

		setWindowVisible(false);
	}

	public void setWindowVisible(Boolean isVisible) {
		// Showing re-adds only the background and message; the close button appears once
		// resolveImpression has a result.
		if (isVisible) {
			stage.addActor(backgroundImage);
			stage.addActor(messageLabel);
			legendPending = false;
		} else {
			closeButton.remove();
			backgroundImage.remove();
			messageLabel.remove();

			// firstFighter is set only after legend, so a non-null firstFighter means a legend was
			// placed.
			if (firstFighter != null) {
				firstFighter.icon.remove();
				legend.icon.remove();

				if (challengerOne != null) {
					challengerOne.icon.remove();
				}

				if (challengerTwo != null) {
					challengerTwo.icon.remove();
				}

				if (challengerThree != null) {
					challengerThree.icon.remove();
				}
			}

			GuildEventPanel.happyChatImage.remove();
			GuildEventPanel.angryChatImage.remove();
		}
	}

	public void onStateChanged(RaidManager dungeon) {
		if (GuildRoster.takeReadyEvent()) {
			tryStartLegend();
		}
	}

	public void tryStartLegend() {
		// The pick is stored before the checks, so an early return still replaces legend, possibly
		// with null.
		legend = GuildRoster.pickRandomCharacter(false);

		if (GuildMenuScreen.activeMembers.isEmpty() || GuildMenuScreen.activeMembers.size() < 1 || GuildRoster.isRosterEmpty() || legend == null) {
			return;
		}
		MusicManager.playMusic(MusicTrack.LEGEND);
		setWindowVisible(true);
		showMessage("A legend approaches!");

		// Each draw skips index 0 of the pool, which starts as activeMembers[0], the first fighter
		// placed below.
		pickChallengers();

		firstFighter = GuildMenuScreen.activeMembers.get(0);
		EffectManager.resizeUnit(firstFighter, -70f, 70f);
		firstFighter.icon.setPosition(370f, 200f);
		firstFighter.state = EffectManager.STATE_IDLE;
		EffectManager.units.add(firstFighter);
		stage.addActor(firstFighter.icon);

		EffectManager.resizeUnit(legend, 70f, 70f);
		legend.icon.setPosition(100f, 190f);
		legend.state = EffectManager.STATE_JUMP;
		EffectManager.units.add(legend);
		legend.points = 5;
		stage.addActor(legend.icon);
	}

	public void resolveImpression() {
		// For example, reputation 80 against the default 90 is unimpressed, while exactly 90
		// counts as impressed.
		if (GuildMenuScreen.reputation < impressionThreshold) {
			showMessage(legend.name + " was not impressed!");
			legend.points = 13;
			legend.state = EffectManager.STATE_JUMP;
			legendPending = true;
			// true here shows the angry image over the first fighter; false shows the happy image
			// over the legend.
			showReactionIcon(true);
			stage.addActor(closeButton);
		} else {
			legend.points = 0;
			showReactionIcon(false);
			showMessage(legend.name + " is impressed!");
			GuildRoster.updateGearScore(legend);
			GuildRoster.addLegendary(legend.name);
			GameApp.guildMenuScreen.rebuildApplicantList();
			GuildEventPanel.assignStatuses();
			stage.addActor(closeButton);
			// Saves at once, so the new legendary is written out.
			GameSaver.saveGame("save");
		}
	}

	public void showReactionIcon(boolean isPositive) {
		GameApp.soundPlayer.play(SoundEffect.CHAT);
		if (!isPositive) {
			// Centers the 48-wide image on the icon: an icon at x 100 with width 70 centers at
			// 135, so the image starts at 111.
			float centerX = legend.icon.getX() + legend.icon.getWidth() / 2;
			EffectManager.images.add(GuildEventPanel.happyChatImage);
			GuildEventPanel.happyChatImage.setSize(48f, 42f);
			GuildEventPanel.happyChatImage.setPosition(centerX - GuildEventPanel.happyChatImage.getWidth() / 2, 255f);
			stage.addActor(GuildEventPanel.happyChatImage);
		} else {
			float centerX = firstFighter.icon.getX() + firstFighter.icon.getWidth() / 2;
			EffectManager.images.add(GuildEventPanel.angryChatImage);
			GuildEventPanel.angryChatImage.setSize(48f, 42f);
			GuildEventPanel.angryChatImage.setPosition(centerX - GuildEventPanel.angryChatImage.getWidth() / 2, 255f);
			stage.addActor(GuildEventPanel.angryChatImage);
		}
	}

	public void showMessage(String message) {
		messageLabel.setText(message);
		messageLabel.pack();
		// Centers on the 800-wide layout: a 200-wide label goes to x 300.
		messageLabel.setPosition(400f - messageLabel.getWidth() / 2, 340f);
	}

	public void layoutWindow(float scale) {
		backgroundImage.setSize(800f, 450f);
		backgroundImage.setPosition(400f - backgroundImage.getWidth() / 2, 225f - backgroundImage.getHeight() / 2);
		closeButton.setSize(262f, 96f);
		closeButton.setPosition(269f, 69f);
		// With scale 1 the message is drawn at 1.4 times the font size. pack then resizes the
		// label to the new text width before it is centered.
		messageLabel.setFontScale(1.4f * scale);
		messageLabel.pack();
		messageLabel.setPosition(400f - messageLabel.getWidth() / 2, 340f);
	}

	void pickChallengers() {
		// A shallow clone, so removing picks does not change activeMembers itself.
		ArrayList<Member> pool = (ArrayList<Member>) GuildMenuScreen.activeMembers.clone();

		if (pool.size() > 4) {
			// random(1, n) includes both ends, and each pick is removed from pool, so the three
			// picks are distinct. With 5 members, the ranges are 1 to 4, 1 to 3, then 1 to 2.
			challengerOne = pool.get(MathUtils.random(1, pool.size() - 1));
			EffectManager.resizeUnit(challengerOne, 70f, 70f);
			challengerOne.icon.setPosition(90f, 200f);
			challengerOne.state = EffectManager.STATE_IDLE;
			EffectManager.units.add(challengerOne);
			stage.addActor(challengerOne.icon);
			pool.remove(challengerOne);

			challengerTwo = pool.get(MathUtils.random(1, pool.size() - 1));
			EffectManager.resizeUnit(challengerTwo, -70f, 70f);
			challengerTwo.icon.setPosition(230f, 200f);
			challengerTwo.state = EffectManager.STATE_IDLE;
			EffectManager.units.add(challengerTwo);

			stage.addActor(challengerTwo.icon);
			pool.remove(challengerTwo);

			challengerThree = pool.get(MathUtils.random(1, pool.size() - 1));
			EffectManager.resizeUnit(challengerThree, -70f, 70f);
			challengerThree.icon.setPosition(570f, 200f);
			challengerThree.state = EffectManager.STATE_IDLE;
			EffectManager.units.add(challengerThree);
			stage.addActor(challengerThree.icon);
			pool.remove(challengerThree);
		}
	}

	/**
	 * Like hiding, but it also restores defaultRequired and impressionThreshold and tolerates a
	 * null legend.
	 */
	public void resetState() {
		defaultRequired = 3;
		impressionThreshold = 90;
		closeButton.remove();
		backgroundImage.remove();
		messageLabel.remove();

		if (firstFighter != null) {
			firstFighter.icon.remove();

			if (legend != null) {
				legend.icon.remove();
			}

			if (challengerOne != null) {
				challengerOne.icon.remove();
			}

			if (challengerTwo != null) {
				challengerTwo.icon.remove();
			}

			if (challengerThree != null) {
				challengerThree.icon.remove();
			}
		}

		GuildEventPanel.happyChatImage.remove();
		GuildEventPanel.angryChatImage.remove();
	}

	public void refreshLabel() {
		LabelUtils.refreshLabel(messageLabel);
	}
}
