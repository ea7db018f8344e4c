/*
 * Runs the dungeon battle screen. show() fills the raid with debug members when settings ask for
 * them, resets labels and per-visit state, schedules repeating timer tasks, and then lays out
 * units and stage actors. render() draws the background, the stage, the unit sprites and the
 * effects each frame, and then applies screen shake to the shared camera. Units and their bars,
 * fillers, hit swords and previousHp entries sit in static lists matched by index, so loadUnits
 * must run before layoutStage or updateHpBars. showEnemy, replaceEnemy, playAppear and playDefeat
 * animate the enemy image and its hp bar, and exitBattle clears the timer, stage and effects
 * before the screen is left.
 */
package com.game.ui;

import com.a.a.boss.Dungeons;
import com.game.battle.BossBattle;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GlitchOverlay;
import com.game.battle.GuildEventPanel;
import com.game.battle.GuildRoster;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.RaidManager;
import com.game.battle.ScreenShake;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class DungeonScreen implements Screen {
	public static float fontScale;
	public static Skin skin = GameApp.getSkin();
	public static Image bossTargetImage = new Image(GameApp.atlas.findRegion("boss_target"));
	/**
	 * Hp filler images, made once on the first show and matched to units by index, like playerBars
	 * and hitSwords.
	 */
	public static ArrayList hpFillers = new ArrayList();
	/**
	 * Last health shown per unit, same index as units. It is seeded with each unit's gearScore value
	 * in loadUnits().
	 */
	public static ArrayList previousHp = new ArrayList();
	public static ArrayList playerBars = new ArrayList();
	public static ArrayList hitSwords = new ArrayList();
	public Timer ticker;
	public static Button tacticButton = new Button(skin, "tactic");
	public static Label logLabel = new Label("", skin, "munro96");
	public static Label enemyNameLabel = new Label("", skin, "munro96");
	public static Label hpPercentLabel = new Label("", skin, "munro96_white");
	public static Label readyLabel = new Label("", skin, "munro96_white");
	public static Label bottomLabel = new Label("", skin, "munro96_white");
	public static ScrollPane logPane = new ScrollPane(logLabel, skin, "scroll");
	/**
	 * Seconds per turn: the interval of HpBarLayoutTask, the length of the bar bob in layoutBars
	 * and of the potion button squash.
	 */
	public static float turnDuration = 2f;
	public static Color damageColor = new Color(239 / 255f, 52 / 255f, 62 / 255f, 1);
	public static Color dimColor = new Color(50 / 255f, 50 / 255f, 50 / 255f, 0.82f);
	public static Color hurtColor = new Color(1, 0.3f, 0.3f, 0.95f);
	public static Color normalColor = new Color(1, 1, 1, 1);
	public static int turnCount = 0;
	public static boolean finished = false;
	/**
	 * Copy of the raid members made by loadUnits. Its order fixes which bar, filler, sword and
	 * previousHp entry each member uses.
	 */
	public static ArrayList<Member> units = new ArrayList<Member>();
	public static String dungeonName = Dungeons.sorrowbogName;
	public GlitchOverlay overlay;

	GameApp game;
	Texture background = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_screen_800x450.png"));
	Sprite backgroundSprite = new Sprite(background);
	Sprite playerBarSprite = new Sprite(GameApp.atlas.findRegion("hp_bar_player"));
	Image raidOverImage = new Image(GameApp.atlas.findRegion("raid_over"));
	boolean raidOver = false;
	Image hpBarImage = new Image(GameApp.atlas.findRegion("hp_bar"));
	Image hpFillImage = new Image(GameApp.atlas.findRegion("hp_filler"));
	Image skullImage = new Image(GameApp.atlas.findRegion("skull"));
	Button arrowButton = new Button(skin, "arrow");
	public Stage stage;
	Button potionButton = new Button(skin, "potion");
	boolean potionUsed = false;
	int enemyHpPercent = 100;
	public ScreenShake screenShake = new ScreenShake();

	boolean firstShow = true;
	public Raid currentEnemy = null;
	/**
	 * Member whose icon replaceEnemy sets to the boss image, so that EffectManager can handle the
	 * boss as one of its units.
	 */
	public Member targetUnit = new Member();

	public DungeonScreen(GameApp g) {
		game = g;
		stage = new Stage(GameApp.viewport);

	}

	@Override
	public void show() {

		Gdx.input.setInputProcessor(stage);

		// Repeats random draws from outsiders until as many kind 0, 1 and 2 members have been
		// added as debugTanks, debugDamageDealers and debugHealers ask for. Draws of a kind that is
		// already full, or of a member already in the raid, add nothing.
		if (Settings.debugTanks > 0 || Settings.debugDamageDealers > 0 || Settings.debugHealers > 0) {
			int placedDungeon = 0;
			int placedKill = 0;
			int placedWipe = 0;
			while (true) {
				if (Settings.debugTanks <= placedDungeon && Settings.debugDamageDealers <= placedKill
						&& Settings.debugHealers <= placedWipe)
					break;

				// Picks any index of outsiders. The loop ends only when all three counts are met,
				// so it needs enough outsiders of each kind that are not yet in the raid.
				int index = MathUtils.random(0, GuildMenuScreen.outsiders.size() - 1);
				Member member = GuildMenuScreen.outsiders.get(index);
				if (RaidScreen.raidMembers.contains(member))
					continue;
				if (member.kind == 0 && Settings.debugTanks > placedDungeon) {
					RaidScreen.raidMembers.add(member);
					// gearScore serves as maximum health on this screen: updateHpBars divides by it
					// and the potion caps at it. The next line sets health to the same value, so
					// members start at full.
					member.gearScore = Settings.debugGearScore;
					member.health = GuildMenuScreen.outsiders.get(index).gearScore;
					placedDungeon++;
				} else if (member.kind == 1 && Settings.debugDamageDealers > placedKill) {
					RaidScreen.raidMembers.add(member);
					member.gearScore = Settings.debugGearScore;
					member.health = GuildMenuScreen.outsiders.get(index).gearScore;
					placedKill++;
				} else if (member.kind == 2 && Settings.debugHealers > placedWipe) {
					RaidScreen.raidMembers.add(member);
					member.gearScore = Settings.debugGearScore;
					member.health = GuildMenuScreen.outsiders.get(index).gearScore;
					placedWipe++;
				}
				// Applies to every drawn member not already in the raid, including members whose
				// kind was already full and who were not added.
				member.defense = 6;
				member.friendliness = 10;

			}
		}
		Dungeons.enterDungeon(dungeonName, RaidScreen.raidMembers);

		readyLabel.setText("Getting ready...");
		bottomLabel.setText("");
		logLabel.setWrap(true);
		logLabel.setText("Getting in to dungeon...");
		hpPercentLabel.setText("");
		enemyNameLabel.setText("");
		// Per-visit state is reset here, so the potion can be used again and the log starts empty
		// on each show.
		turnCount = 0;
		EffectManager.paused = true;
		potionUsed = false;
		potionButton.setChecked(false);
		raidOver = false;
		BossBattle.messageLog.clear();

		// Images and listeners are made once per screen instance and reused on later shows, so
		// listeners do not pile up on the shared buttons.
		if (firstShow) {
			firstShow = false;
			ticker = new Timer();

			// Ten of each image are made; units use them by index.
			for (int i = 0; i < 10; i++) {
				Image filler = new Image(GameApp.atlas.findRegion("hp_filler"));
				filler.setVisible(false);
				hpFillers.add(filler);
				Image playerBar = new Image(GameApp.atlas.findRegion("hp_bar_player"));
				playerBar.setVisible(false);
				playerBars.add(playerBar);
				Image hitSword = new Image(GameApp.atlas.findRegion("boss_hit_sword"));
				hitSwords.add(hitSword);
			}

			potionButton.addListener(new PotionListener(this));
			tacticButton.addListener(new TacticListener(this));
			arrowButton.addListener(new RetreatListener(this));
			logPane.setScrollingDisabled(true, false);
			logPane.setOverscroll(true, false);
			logPane.setFadeScrollBars(false);

		}

		// Timer.scheduleTask(task, delay, interval) repeats this task every Settings.cameraZoom
		// seconds. Each show schedules a fresh set of tasks, and ticker.clear() in exitBattle
		// removes them. Without that clear, the next show would run two copies of each task.
		ticker.scheduleTask(new DungeonTickTask(this), 0, Settings.cameraZoom);

		ticker.scheduleTask(new FireflyTask(this), 0.2f, 0.2f);

		ticker.scheduleTask(new SparkleTask(this), 0, 0.8f);

		ticker.scheduleTask(new HpBarLayoutTask(this), 0, turnDuration);

		ticker.scheduleTask(new ExplosionTask(this), 0, 0.5f);
		EffectManager.reset();
		// Shallow copy, so the targetUnit added later in resize or replaceEnemy goes into
		// EffectManager's list but not into raidMembers.
		EffectManager.units = (ArrayList) RaidScreen.raidMembers.clone();
		layoutUnits();
		// Must run before layoutStage, which walks units to add icons, swords, bars and fillers to
		// the stage.
		loadUnits();
		layoutStage();

	}

	public void exitBattle() {
		MusicManager.playMusic(MusicTrack.MENU);
		BossBattle.messageLog.clear();
		readyLabel.setText("");
		bottomLabel.setText("");
		finished = false;
		// Cancels every task that show scheduled.
		ticker.clear();
		GameApp.effects.freeEffects();
		BossBattle.messageTimer = Settings.messagePauseTicks;
		for (int i = 0; i < units.size(); i++) {
			units.get(i).icon.setColor(1, 1, 1, 1);
			((Image) hitSwords.get(i)).addAction(Actions.fadeOut(0));
			((Image) hitSwords.get(i)).clearActions();
		}
		skullImage.setColor(1, 1, 1, 1);

		// Removes all actors; layoutStage adds them back on the next show.
		stage.clear();
		EffectManager.paused = false;
		GameApp.guildMenuScreen.getLegendWindow().setWindowVisible(false);
		GameApp.guildMenuScreen.markSkipNextShow();
		RaidManager entry = Dungeons.getCurrentDungeon();
		// True when the current dungeon has no active raid.
		boolean disbandEvent = entry.activeRaid() == null ? true : false;
		GuildRoster.countEvent(disbandEvent);
		GameApp.guildMenuScreen.getLegendWindow().onStateChanged(entry);

		// Dropping the enemy makes replaceEnemy do nothing until showEnemy sets a new one.
		if (currentEnemy != null) {
			currentEnemy.clearListeners();
			currentEnemy = null;
		}
	}

	/**
	 * Refreshes each unit's health bar against previousHp. Units with zero gearScore are skipped to
	 * avoid dividing by zero.
	 */
	public static void updateHpBars(ArrayList previousHp, ArrayList playerBars, ArrayList hpFillers, ArrayList units) {
		if (previousHp.isEmpty()) {
			return; // nothing to update until loadUnits() has filled the list
		}

		for (int i = 0; i < units.size(); i++) {

			Member player = (Member) units.get(i);
			if (player.gearScore == 0) {
				continue;
			}
			Image hpFiller = (Image) hpFillers.get(i);
			int oldHp = (int) previousHp.get(i);
			// Percent of maximum. Example: health 40 of gearScore 80 gives 50, drawn 50 * 0.42 = 21
			// px wide; full health is 42 px.
			float hpFillWidth = player.health * 100 / player.gearScore;

			// Only bars that had health at the last update animate. A unit already at zero keeps
			// its filler as is. The filler resizes to 0.42 px per percent and 6 px high over
			// cameraZoom / 5 seconds.
			if (oldHp > 0) {
				hpFiller.addAction(Actions.sizeTo(hpFillWidth * 0.42f, 6, Settings.cameraZoom / 5f, Interpolation.sineIn));
				hpFiller.addAction(Actions.sequence(Actions.color(dimColor, Settings.cameraZoom / 6f),
						Actions.color(damageColor, Settings.cameraZoom / 5f)));
			}

			// The entry is overwritten here, but oldHp keeps the earlier value for the hurt check
			// below.
			previousHp.set(i, player.health);

			Image hpIcon = (Image) playerBars.get(i);

			if (player.health > 0) {
				hpIcon.setVisible(true);
				hpFiller.setVisible(true);
			} else {
				hpIcon.setVisible(false);
				hpFiller.setVisible(false);
			}
			// Flashes the icon only for a loss that leaves the unit alive. A potion heal raises
			// health, so it never triggers this.
			if (player.health < oldHp && player.health > 0) {
				player.icon.addAction(Actions.sequence(Actions.color(hurtColor, Settings.cameraZoom / 8f),
						Actions.color(normalColor, Settings.cameraZoom / 8f)));
			}
		}
	}

	/**
	 * Places each bar at destX, destY with its filler 4 px in on both axes, then steps 58 px
	 * right, the same spacing layoutUnits uses for icons. The bob moves +2, -4, +2 over one
	 * turnDuration and ends where it began.
	 */
	public static void layoutBars(ArrayList units, ArrayList playerBars, ArrayList hpFillers, float destX, float destY) {
		for (int i = 0; i < units.size(); i++) {
			Image hpIcon = (Image) playerBars.get(i);
			Image hpFiller = (Image) hpFillers.get(i);
			hpFiller.setPosition(4 + destX, 4 + destY);
			hpIcon.setSize(50, 14);
			hpIcon.setPosition(destX, destY);
			hpIcon.addAction(Actions.sequence(Actions.moveBy(0, 2, turnDuration / 3f, Interpolation.sineOut),
					Actions.moveBy(0, -4, turnDuration / 3f, Interpolation.sineIn),
					Actions.moveBy(0, 2, turnDuration / 3f, Interpolation.sineOut)));
			hpFiller.addAction(Actions.sequence(Actions.moveBy(0, 2, turnDuration / 3f, Interpolation.sineOut),
					Actions.moveBy(0, -4, turnDuration / 3f, Interpolation.sineIn),
					Actions.moveBy(0, 2, turnDuration / 3f, Interpolation.sineOut)));
			destX += 58;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(22 / 255f, 13 / 255f, 13 / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		getCamera().update();
		getBatch().setProjectionMatrix(getCamera().combined);
		getBatch().begin();
		backgroundSprite.draw(getBatch());
		Dungeons.drawBackground(getBatch());
		getBatch().end();
		stage.act();
		stage.draw();
		// Second batch pass after stage.draw, so unit sprites, effects, the overlay and the target
		// image draw over the stage actors.
		getBatch().begin();
		drawUnits(getBatch());
		GameApp.effects.drawEffects(getBatch(), delta, true);
		if (overlay != null)
			overlay.render(delta, getBatch());
		GuildEventPanel.updateGuild();
		if (!GuildEventPanel.raidCancelled)
			bossTargetImage.draw(getBatch(), 1);
		getBatch().end();
		// Runs after drawing, so its camera change takes effect at the next frame's camera update.
		screenShake.updateShake(delta, getCamera());
	}

	@Override
	public void resize(int width, int height) {
		GameApp.viewport.update(width, height);
		// Fixed scale for any window size. The sizes and positions set below are in viewport
		// units.
		fontScale = 0.3125f;
		GameApp.getSkin().getFont("munro-font").getData().setScale(fontScale);
		arrowButton.setSize(76, 77);
		arrowButton.setPosition(1, 212);
		potionButton.setSize(46, 75);
		potionButton.setPosition(730, 95);
		tacticButton.setSize(69, 88);
		tacticButton.setPosition(33, 89);
		logPane.setSize(314, 142);
		logPane.setPosition(121, 212);
		readyLabel.setFontScale(fontScale * 0.66f);
		bottomLabel.setFontScale(fontScale * 0.66f);
		hpPercentLabel.setFontScale(0.5f * fontScale);
		logLabel.setFontScale(fontScale * 0.66f);
		logLabel.getStyle().background = GameApp.getSkin().newDrawable("white", Color.CLEAR);
		logLabel.getStyle().background.setBottomHeight(3);
		logLabel.getStyle().background.setLeftWidth(3);
		readyLabel.setSize(800, 20);
		bottomLabel.setSize(800, 20);
		skullImage.setSize(70, 70);
		skullImage.setPosition(475, 213);

		raidOverImage.setSize(202, 68);
		GameApp.effects.freeEffects();
		layoutStatusBars();
		layoutLabels();
		layoutUnits();
		EffectManager.reset();
		// Rebuilt from raidMembers after reset. targetUnit is added back only when it has an icon,
		// as it does after replaceEnemy.
		EffectManager.units = (ArrayList) RaidScreen.raidMembers.clone();
		if (targetUnit != null && targetUnit.icon != null)
			EffectManager.units.add(targetUnit);
		updateHpBars(previousHp, playerBars, hpFillers, units);
	}

	public void layoutStage() {

		// fadeOut(0) sets alpha to 0 on the next act, so hit images start hidden.
		TargetSelector.bossHitImage.clearActions();
		TargetSelector.bossHitImage.addAction(Actions.fadeOut(0));

		stage.addActor(TargetSelector.bossHitImage);
		// A unit without an icon is skipped, and so are its sword, bar and filler.
		for (int i = 0; i < units.size(); i++) {
			if (units.get(i).icon == null)
				continue;
			Image icon = units.get(i).icon;
			stage.addActor(icon);
			stage.addActor((Actor) hitSwords.get(i));
			((Image) hitSwords.get(i)).addAction(Actions.fadeOut(0));
			stage.addActor((Actor) playerBars.get(i));
			stage.addActor((Actor) hpFillers.get(i));
		}
		hpBarImage.clearActions();
		hpPercentLabel.clearActions();
		enemyNameLabel.clearActions();
		hpFillImage.clearActions();
		skullImage.clearActions();
		bossTargetImage.clearActions();
		hpBarImage.addAction(Actions.fadeOut(0));
		hpPercentLabel.addAction(Actions.fadeOut(0));
		enemyNameLabel.addAction(Actions.fadeOut(0));
		hpFillImage.addAction(Actions.fadeOut(0));
		skullImage.addAction(Actions.fadeOut(0));
		bossTargetImage.addAction(Actions.fadeOut(0));
		stage.addActor(arrowButton);
		stage.addActor(readyLabel);
		stage.addActor(bottomLabel);
		stage.addActor(hpBarImage);
		stage.addActor(hpPercentLabel);
		stage.addActor(enemyNameLabel);
		stage.addActor(hpFillImage);
		stage.addActor(skullImage);
		stage.addActor(bossTargetImage);
		stage.addActor(potionButton);
		stage.addActor(tacticButton);
		stage.addActor(logPane);
	}

	public void layoutLabels() {
		enemyNameLabel.pack();
		hpPercentLabel.pack();
		readyLabel.pack();
		bottomLabel.pack();
		// Centered on x 594. pack sets the width from the text, so a 60 px wide name starts at x
		// 564.
		enemyNameLabel.setPosition(594 - enemyNameLabel.getWidth() / 2, 289);
		hpPercentLabel.setPosition(594 - hpPercentLabel.getWidth() / 2, 243);
		readyLabel.setPosition(23, 33);
		bottomLabel.setPosition(23, 404);
		readyLabel.setWidth(800);
		bottomLabel.setWidth(800);
		readyLabel.setAlignment(Align.center);
		bottomLabel.setAlignment(Align.center);

	}

	public void showEnemy(Raid enemy) {
		currentEnemy = enemy;
		// Integer percent, truncated: 5 of 1000 gives 0, and any result below 1 also sets the
		// enemy's currentHp to 0. maxHp must not be zero.
		enemyHpPercent = enemy.currentHp * 100 / enemy.maxHp;
		if (enemyHpPercent < 1) {
			enemyHpPercent = 0;
			enemy.currentHp = 0;
		}
		enemyNameLabel.setText(enemy.raidName);

		hpPercentLabel.setText(enemyHpPercent + "%");

		skullImage.setSize(80, 80);
		skullImage.setPosition(455, 205);
		// Below 30 percent the skull is tinted red.
		if (enemyHpPercent < 30) {
			skullImage.setColor(1, 0.149f, 0.149f, 5);
		} else {
			skullImage.setColor(1, 1, 1, 1);
		}

		// At 100 percent the fill is 196 px wide, inside the 210 px bar set by layoutStatusBars.
		float hpFillWidth = enemy.currentHp * 100 / enemy.maxHp;
		if (enemy.currentHp > 0) {
			hpFillImage.addAction(Actions.sizeTo(hpFillWidth * 1.96f, 9, Settings.cameraZoom / 6f, Interpolation.sineIn));
			hpFillImage.addAction(Actions.sequence(Actions.color(dimColor, Settings.cameraZoom / 6f),
					Actions.color(damageColor, Settings.cameraZoom / 6f)));
		} else {
			hpFillImage.addAction(Actions.sizeTo(0, 9, Settings.cameraZoom / 6f, Interpolation.sineIn));
			hpFillImage.addAction(Actions.sequence(Actions.color(dimColor, Settings.cameraZoom / 6f),
					Actions.color(damageColor, Settings.cameraZoom / 6f)));
		}
	}

	public void playDefeat() {
		// Needs currentEnemy set. The death sound plays only when hpPercent() is zero or less; the
		// fade and drop run either way.
		if (currentEnemy.hpPercent() <= 0) {
			GameApp.soundPlayer.play(SoundEffect.DEATH);
		}

		hpPercentLabel.addAction(Actions.fadeOut(0.3f));
		skullImage.addAction(Actions.fadeOut(0.3f));
		hpBarImage.addAction(Actions.fadeOut(0.3f));
		hpFillImage.addAction(Actions.fadeOut(0.3f));
		enemyNameLabel.addAction(Actions.fadeOut(0.3f));
		// The bar and fill slide 50 px down (218 to 168, 225 to 175), which is the start point
		// playAppear uses.
		skullImage.addAction(Actions.moveTo(skullImage.getX(), 163, 0.3f, Interpolation.sineIn));
		hpBarImage.addAction(Actions.moveTo(502, 168, 0.3f, Interpolation.sineIn));
		hpFillImage.addAction(Actions.moveTo(509, 175, 0.3f, Interpolation.sineIn));
	}

	public void playAppear() {
		GameApp.soundPlayer.play(SoundEffect.APPEAR);

		// Starts at the low point where playDefeat ends, then rises 50 px back to the
		// layoutStatusBars place while fading in.
		hpBarImage.setPosition(502, 168);
		hpFillImage.setPosition(509, 175);

		skullImage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.3f)));
		hpBarImage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.3f)));
		hpFillImage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.3f)));
		hpPercentLabel.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.3f)));
		enemyNameLabel.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.3f)));
		hpBarImage.addAction(Actions.moveTo(502, 218, 0.3f, Interpolation.sineIn));
		hpFillImage.addAction(Actions.moveTo(509, 225, 0.3f, Interpolation.sineIn));
	}

	public void replaceEnemy(Raid enemy) {
		// Needs an enemy already shown that has a boss image; otherwise nothing changes.
		if (currentEnemy == null || currentEnemy.getBossImage() == null)
			return;
		skullImage.setColor(1, 1, 1, 1);
		skullImage.clearActions();
		skullImage.remove();
		// Removed here and added back below, so targetUnit appears once in EffectManager.units
		// after the swap.
		EffectManager.units.remove(targetUnit);
		currentEnemy = enemy;
		skullImage = currentEnemy.getBossImage();
		stage.addActor(skullImage);
		// The boss image starts transparent; the fade-in in playAppear makes it visible.
		skullImage.setColor(1, 1, 1, 0);
		skullImage.setPosition(475, 213);
		bossTargetImage.setPosition(124, 50);
		targetUnit.icon = skullImage;
		EffectManager.resizeUnit(targetUnit, 80, 80);
		EffectManager.units.add(targetUnit);
		targetUnit.state = EffectManager.STATE_IDLE;
	}

	public void layoutStatusBars() {
		hpBarImage.setSize(210, 23);
		hpBarImage.setPosition(502, 218);
		hpFillImage.setPosition(509, 225);
	}

	public static void loadUnits() {
		// Both lists are refilled together, so index i of previousHp always belongs to
		// units.get(i).
		units.clear();
		previousHp.clear();
		for (int i = 0; i < RaidScreen.raidMembers.size(); i++) {
			units.add(RaidScreen.raidMembers.get(i));
			System.out.println(units.size());
			previousHp.add(RaidScreen.raidMembers.get(i).gearScore);
		}
	}

	public void tintUnits() {
		for (int i = 0; i < units.size(); i++) {
			Member player = units.get(i);
			Image icon = player.icon;
			// Dead members are drawn red at half alpha; all others are untinted.
			if (player.isDead())
				icon.setColor(1, 0, 0, 0.5f);
			else
				icon.setColor(1, 1, 1, 1);
		}
	}

	public void layoutUnits() {
		// Icons start at x 115, y 110 and step 58 px. A unit without an icon takes no slot, so the
		// third icon sits at 231 when the first two are present.
		float x = 115;
		for (int i = 0; i < units.size(); i++) {
			Image icon = units.get(i).icon;
			if (icon == null)
				continue;
			EffectManager.resizeUnit(units.get(i), 70, 70);
			icon.setPosition(x, 110);
			x += 58;
		}
	}

	public void drawUnits(SpriteBatch batch) {
		for (int i = 0; i < units.size(); i++) {
			units.get(i).draw(batch);
		}
	}

	private OrthographicCamera getCamera() {
		// Shared camera, which screenShake moves in render.
		return GameApp.camera;
	}

	@Override
	public void dispose() {
		// Only the background texture and the stage are freed here. The atlas regions come from
		// GameApp.atlas and are not disposed.
		background.dispose();
		stage.dispose();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		LabelUtils.refreshLabel(logLabel);
		LabelUtils.refreshLabel(enemyNameLabel);
		LabelUtils.refreshLabel(hpPercentLabel);
		LabelUtils.refreshLabel(readyLabel);
		LabelUtils.refreshLabel(bottomLabel);

	}

	SpriteBatch getBatch() {
		return GameApp.batch;
	}

}
