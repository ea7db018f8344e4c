/*
 * Plays a scripted boss cutscene. It is either a short intro with a victim, or a battle between
 * the first active guild member and a 500-HP villain that ends in an outro with credits. Progress
 * is held in the step field, which stepIntro and stepBattle branch on, and show() schedules a
 * repeating task built with this screen every Settings.cameraZoom seconds. render() clears the
 * screen, acts the stage, draws actors by hand in a fixed order through drawScene, and scrolls the
 * background. Battle state is shared by the step methods, the attack helpers and applyAction:
 * turnCounter, stunTurns, the queued potion flags and the HP-bar dirty flags. Both exits fade to
 * black, dispose the screen and switch to a menu screen; the battle-win exit also raises the
 * unlock level and saves.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.Member;
import com.game.battle.ScreenShake;
import com.game.battle.Settings;
import com.game.saves.GameSaver;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.sound.SoundEffect;

public class CutsceneScreen implements Screen {

	/**
	 * Final tint of an HP fill; updateHpBar flashes the fill from greyTint to this after each
	 * update.
	 */
	static Color redTint = new Color(239 / 255f, 52 / 255f, 62 / 255f, 1);
	static Color greyTint = new Color(50 / 255f, 50 / 255f, 50 / 255f, 0.82f);

	/**
	 * Frames of the two HP bars; created at battle step 0 and null during the intro.
	 */
	Image heroHpBar, villainHpBar;

	/**
	 * Only created by setupButtons at battle step 0, so drawScene checks potionButton for null.
	 */
	Button potionButton, bootButton;

	/**
	 * Only set during the intro; while it is non-null drawScene draws the victim and chat icon
	 * instead of the hero.
	 */
	Member victim;

	float textScale;

	/**
	 * heroHpFill being non-null is what drawScene and runOutro use to tell that the battle bars
	 * exist.
	 */
	Image heroHpFill, villainHpFill;

	// Dispatched tick timer (updates the scene)
	private Timer sceneTimer = new Timer();

	Skin skin;

	// Altar frame, drawn in front of the villain
	Texture altarTexture;
	Image altarImage;
	
	// Message panel for the player
	Texture windowTexture;
	Image windowImage;
	
	// Black image to fade stuff in/out
	Texture fadeTexture;
	Image fadeImage;
	

	// Repeating background texture
	Texture backgroundTexture;
	/**
	 * Source offsets into the repeating background texture, not screen positions.
	 */
	int scrollX = 0, scrollY = 0;

	// Frames since the background last scrolled
	int tickCounter = 0;

	// Timer for the background effects
	Timer actionTimer = null;

	// Set while the villain warning is shown
	boolean warningShown = false;

	// Set while the outro is running
	boolean outroStarted = false;

	// The boss
	Member villain;

	// First guild member
	Member hero;
	Label messageLabel;
	Label creditsLabel;

	// Current scene step
	int step = 0;
	/**
	 * Step at which finishScene or endShortScene began fading; 0 means no exit has started yet.
	 */
	private int stepStart = 0;
	/**
	 * Holds 6 until the villain dies, then runOutro lowers it by one per tick into negative
	 * values; render and drawScene also read it.
	 */
	int outroCounter = 6;
	/**
	 * Queued jump counts; applyAction consumes one per call for the matching unit.
	 */
	private int villainAction = 0;
	private int victimAction = 0;
	int heroAction = 0;

	// Ticks per villain turn
	int turnLength = 5;

	// Ticks left in the current turn
	private int turnCounter = turnLength;

	// Whether the last villain attack landed
	boolean villainHit = false;

	// Max HP for the first guild member
	int heroMaxHp = GuildMenuScreen.activeMembers.get(0).gearScore;

	/**
	 * Max HP passed to the villain bar; setupVillain sets it after the villain's gearScore is
	 * known.
	 */
	int villainMaxHp;

	boolean healPotionUsed = false;
	boolean potionQueued = false;
	boolean bootQueued = false;
	/**
	 * Lowered by one every battle tick with no floor in this class; the villain acts only while it
	 * is below 2 and cannot strike while it is exactly 0.
	 */
	int stunTurns = 2;
	/**
	 * Set when the hero stepped forward this tick, so the villain keeps its queued action count
	 * instead of resetting it to 1.
	 */
	boolean heroMoving = false;
	/**
	 * True on the first tick of each villain turn, when the hero holds off attacking.
	 */
	boolean turnWaiting = false;
	/**
	 * While set, the bar is mid-shake from applyAction and stepBattle skips repositioning it.
	 */
	boolean heroHpDirty = false;
	boolean villainHpDirty = false;

	/**
	 * Read from the dungeon screen at construction, so that screen must already exist.
	 */
	public ScreenShake screenShake = GameApp.dungeonScreen.screenShake;

	GameApp game;

	private Stage stage;

	/**
	 * Loads the four screen textures this class owns and later disposes, creates a fresh villain,
	 * and takes the first active guild member as the hero. The hero list must be non-empty when
	 * this runs.
	 */
	public CutsceneScreen(final GameApp game) {
		this.game = game;
		this.stage = new Stage(GameApp.viewport);
		this.skin = GameApp.getSkin();
		this.altarTexture = new Texture(Gdx.files.internal("data/screen_bgs/altar_window_854x502.png"));
		this.altarImage = new Image(altarTexture);
		this.windowTexture = new Texture(Gdx.files.internal("data/screen_bgs/altar_window_background_330x120.png"));
		this.windowImage = new Image(windowTexture);
		this.fadeTexture = new Texture(Gdx.files.internal("data/screen_bgs/blackdot.png"));
		this.fadeImage = new Image(fadeTexture);
		this.backgroundTexture = new Texture(Gdx.files.internal("data/screen_bgs/altar_window_background_728x624.png"));
		this.villain = new Member();
		this.hero = GuildMenuScreen.activeMembers.get(0);
		this.messageLabel = new Label("", skin, "munro96");
		// Built once here; show() makes it fully transparent and only the outro fades it in and
		// scrolls it up.
		this.creditsLabel = new Label("\nCredits\n"
				+ "\n"
				+ "\n"
				+ "\n- Dungeon design -"
				+ "\nAlex Carter"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\n- Audio -"
				+ "\nSam Rivers"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\n- Developer & Founder -"
				+ "\nJordan Blake"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\n- Art -"
				+ "\nChris Moreau"
				+ "\nDana Holt"
				+ "\nJordan Blake"
				+ "\nAlex Carter"
				+ "\nRobin Vale"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\n- Special thanks -"
				+ "\nFrogatto Team"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\n_-www.studio-site.example-_"
				+ "\n"
				+ "\n"
				+ "\n"
				+ "\nThank you for playing!\n", skin, "munro96");
		// Overwritten by setupVillain once the villain's gearScore is set.
		this.villainMaxHp = villain.health;
	}

	@Override
	public void show() {

		// The stage takes input so the potion and boot buttons receive clicks.
		Gdx.input.setInputProcessor(stage);

		EffectManager.reset();
		// Ambient effects in renderer
		GameApp.effects.reload(1.5f);

		// Repeat the background
		backgroundTexture.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);

		// Setup villain actor/player
		setupVillain();

		// Add message panel to stage
		stage.addActor(windowImage);

		// Add altar to stage
		stage.addActor(altarImage);

		// Add message to stage actors
		stage.addActor(messageLabel);

		// Credits start hidden
		creditsLabel.setColor(Color.WHITE);
		// Keeps the white color but drops alpha to 0, hiding the credits until the outro.
		creditsLabel.setColor(1,1,1,0);

		// Music stays off through the intro; stepBattle starts its own track at step 0.
		MusicManager.stopMusic();

		// Start the tick tasks
		sceneTimer.scheduleTask(new CutsceneStepTask(this), 0, Settings.cameraZoom);
		

	}

	@Override
	public void render(float delta) {
		// Fill background color
		Gdx.gl.glClearColor(0.08627451f, 0.050980393f, 0.050980393f, 1);
		// stage.draw is never called; drawScene draws each actor by hand so the villain sits
		// behind the altar and the fader covers everything.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Main scene camera update
		getCamera().update();
		// Uses the shared camera and batch that GameApp owns.
		getBatch().setProjectionMatrix(getCamera().combined);

		// Stage actions
		stage.act();

		// Draw the scene
		getBatch().begin();
		drawScene(getBatch(), delta);
		getBatch().end();

		// Update shake effect
		screenShake.updateShake(delta, getCamera());

		// Move background
		if (tickCounter > 2) {
			// Scrolls once every fourth frame, since tickCounter runs 0, 1, 2, 3 before resetting.
			// The speed is tied to the frame rate, not to delta.
			scrollX++;
			tickCounter = 0;
			// Once the outro passes outroCounter 0 the background also drifts down, stopping at a
			// scrollY of -200.
			if ((outroCounter < 0) && (scrollY > -200)) {
				scrollY--;
			}
		} else {
			tickCounter++;
		}
		// Reset to left side
		if (scrollX == 1000000000) {
			// The texture repeats, so restarting the offset at zero keeps the picture continuous
			// and keeps the int far from overflow.
			scrollX = 0;
		}

	}

	@Override
	public void resize(int width, int height) {
		GameApp.viewport.update(width, height);
		// A fixed 0.3125 scale, since the viewport already scales the scene to the window.
		textScale = 20f/64f;
		GameApp.getSkin().getFont("munro-font").getData().setScale(textScale);
		messageLabel.setSize(470, 81);
		messageLabel.setAlignment(Align.center);
		messageLabel.setPosition(157, 80f);
		creditsLabel.setAlignment(Align.center);
		windowImage.setPosition(223, 188);
		// Centers the altar on (400, 225) and shifts it 10 units right.
		altarImage.setPosition(400 - altarImage.getWidth() / 2 + 10, 225
				- altarImage.getHeight() / 2);
	}

	final void stepIntro() {
		// Step 0 places the villain and fades the victim in, out and in again over four seconds.
		if (step == 0) {
			// Add actor
			EffectManager.resizeUnit(villain, 108, 87);
			villain.icon.setPosition(425, 225);
			stage.addActor(villain.icon);
			// Add actor
			victim = new Member();
			victim.name = "Victim";
			victim.icon = new Image(GameApp.atlas.findRegion("Bossvictim"));
			victim.icon.setColor(1, 1, 1, 0);
			EffectManager.resizeUnit(victim, 90, 90);
			victim.icon.setPosition(250, 210);
			victim.icon.addAction(Actions.sequence(Actions.fadeIn(2f),
					Actions.fadeOut(1f), Actions.fadeIn(1f)));
			stage.addActor(victim.icon);
			messageLabel.setText("...");
		}
		// Step 3 turns the victim around by giving a negative width, then step 4 turns it back.
		if (step == 3) {
			victim.icon.clearActions();
			EffectManager.resizeUnit(victim, -90, 90);
			victim.icon.setPosition(340, 210);
		}
		// The chat icon is shared with GuildEventPanel, so its old actions are cleared before it
		// is reused here.
		if (step == 4) {
			victim.icon.clearActions();
			EffectManager.resizeUnit(victim, 90, 90);
			victim.icon.setPosition(250, 210);
			GuildEventPanel.attentionChatImage.clearActions();
			GuildEventPanel.attentionChatImage.setPosition(270, 295);
			stage.addActor(GuildEventPanel.attentionChatImage);
			GameApp.soundPlayer.play(SoundEffect.CHAT);
			// Villain performs five actions
			villainAction = 5;
		}
		// Removes the chat icon and leaves it transparent; finishScene restores its alpha on exit.
		if (step == 5) {
			// Victim performs one action
			victimAction = 1;
			GuildEventPanel.attentionChatImage.remove();
			GuildEventPanel.attentionChatImage.setColor(1,1,1,0);
		}
		// From step 6 on, finishScene runs each tick; it fades on the first call and leaves a few
		// steps later.
		if (step >= 6) {
			finishScene();
		}

		// Runs on every intro tick, so villainAction = 5 yields one jump per tick for five ticks
		// and then pulses.
		applyAction(villain, villainAction, false);
		applyAction(victim, victimAction, false);
		
		// Bounce effect
		EffectManager.bounceImage(GuildEventPanel.attentionChatImage);

	}


	/**
	 * Steps 0 to 3 stage the hero and villain. From step 4 each tick runs one battle round: hero
	 * move, villain move, turn countdown, stun countdown, then bar positioning. Once either side
	 * reaches 0 HP, control goes to an outro instead.
	 */
	final void stepBattle() {
		if (step == 0) {
			startBackgroundEffects();
			createHpBars();
			hero.icon.setColor(1, 1, 1, 0);
			EffectManager.resizeUnit(hero, 90, 90);
			hero.icon.setPosition(320, 217);
			hero.icon.addAction(Actions.sequence(Actions.fadeIn(1f),
					Actions.fadeOut(1f), Actions.fadeIn(1f)));
			// Hero starts at full health
			hero.health = hero.gearScore;
			stage.addActor(hero.icon);
			EffectManager.resizeUnit(villain, 108, 87);
			villain.icon.setPosition(425, 225);
			stage.addActor(villain.icon);
			messageLabel.setText("Something brought you here!");
			// A very large action count, so while the hero advances the villain keeps jumping each
			// tick.
			villainAction = 10000;
			// The credits label joins the stage only so its actions run during the outro; it
			// starts transparent.
			stage.addActor(creditsLabel);
			// Prepare buttons
			setupButtons();
			MusicManager.playMusic(MusicTrack.GASLIGHT_CAVERN);
		}
		if (step > 3) {

			// Villain defeated
			if (villain.health < 1) {
				runOutro();
				messageLabel.setText("...");

			// Hero defeated
			} else if (hero.health < 1) {
				runShortOutro();
			} else {
				
				// With turnLength 5 the counter runs 5, 4, 3, 2, 1, 0, so each villain turn spans
				// six ticks and the hero rests on the tick it reads 5.
				if (turnCounter == turnLength) {
					turnWaiting = true;
				} else {
					turnWaiting = false;
				}

				// Hero
				if (potionQueued) {
					// With a potion queued the hero attacks only on the tick stunTurns reaches 0,
					// and otherwise replays its queued action backward.
					if (stunTurns == 0) {
						attackWithEffects(hero, villain, 4, false);
					}
					else {
						applyAction(hero, heroAction, false);
					}
				} else {
					if (isVillainAhead()) {
						// Villain stunned
						if (stunTurns > 0) {
							if (isVillainAhead()) {
								EffectManager.pulse(hero);
							} else {
								attackWithEffects(hero, villain, 4, false);
							}
						} else {
							// Hero moves towards the villain
							if (!potionQueued) {
								// One forward jump; applyAction consumes it at once, so heroAction
								// returns to 0.
								heroAction = 1;
								applyAction(hero, heroAction, true);
								heroMoving = true;
							}
						}
					} else {
						// Within 50 units the hero attacks for 4% of the villain's gearScore,
						// except on the waiting tick.
						heroMoving = false;
						if (!turnWaiting) {
							attackWithEffects(hero, villain, 4, false);
						} else {
							EffectManager.pulse(hero);
						}
					}
				}
				if (turnCounter == 0) {
					// Clears the warning tint before the villain's heavy hit on the tick the
					// counter reads 0.
					resetVillain();
				}

				// Villain acts if not stunned
				if (stunTurns < 2) {
					// While the gap exceeds 50 the villain only jumps. Its count resets to 1
					// unless the hero is moving, in which case the remaining count from step 0 is
					// used.
					if (isVillainAhead()) {
						if (!heroMoving) {
							villainAction = 1;
						}
						applyAction(villain, villainAction, false);
					} else {
						if (stunTurns != 0) {
							if (turnCounter == 0) {
								// The heavy hit takes 25% of the hero's gearScore, e.g. 20 HP from
								// a gearScore of 80.
								attack(villain, hero, 25, true);
							} else if (turnCounter == turnLength && !isVillainAhead()) {
								// At the start of a turn, a villain at x 440 or beyond waits. One
								// that landed its last heavy hit steps forward, and otherwise it
								// does a light hit.
								if (isVillainBack()) {
									EffectManager.pulse(villain);
								} else {
									if (villainHit) {
										villainAction = 1;
										applyAction(villain, villainAction,true);
									} else {
										attackWithEffects(villain, hero, 4, true);
									}
								}
							} else {
								attackWithEffects(villain, hero, 4, true);
							}

						} else {
							EffectManager.pulse(villain);
						}
					}
					
					// Current turn finished
					turnCounter--;
					
					// Restart the turn timer
					if (turnCounter == -1) {
						// The counter wraps from -1 back to turnLength, so it never reads below 0
						// at the top of a tick.
						turnCounter = turnLength;
					}
					
					// Warns on the three ticks before the heavy hit: after the ticks that start at
					// 3, 2 and 1.
					if (turnCounter < 3) {
						villain.icon.setColor(1, 0.5f, 0.5f, 1);
						warningShown = true;
						messageLabel.setText("Creature is about to do something!");
					}
					
				} else {
					EffectManager.pulse(villain);
				}

				// Counting down the stun turns
				if (stunTurns <= 0) {
					// A stun at or below 0 ends any queued potion, and the boot button is
					// unchecked unless the hero has fallen back to x 250 or less.
					potionQueued = false;
					if (!isHeroBack()) {
						bootButton.setChecked(false);
					}
					stunTurns--;
				} else {
					stunTurns--;
				}
				// Update hp bars according to updated values
				if (!heroHpDirty){
					// Snaps the bars back above each unit every tick unless a shake is running.
					// For example, a hero at x 320 puts its bar at x 325 and y 310.
					positionHpBar(hero, heroHpBar, heroHpFill, heroMaxHp, 5 + hero.icon.getX(), 310);
				}
				if (!villainHpDirty){
					positionHpBar(villain, villainHpBar, villainHpFill, villainMaxHp, 36 + villain.icon.getX(), 310);
				}
			}
		} else {
			if (step == 2) {
				// Steps 2 and 3 turn the hero around and back before the fight starts.
				EffectManager.resizeUnit(hero, -90, 90);
				hero.icon.clearActions();
				hero.icon.setPosition(395, 217);
			}
			if (step == 3) {
				EffectManager.resizeUnit(hero, 90, 90);
				hero.icon.clearActions();
				hero.icon.setPosition(320, 217);
			}
			EffectManager.pulse(hero);
			EffectManager.pulse(villain);
		}

	}

	/**
	 * Undoes the red warning tint and text set by the turn countdown.
	 */
	public void resetVillain() {
		villain.icon.setColor(1, 1, 1, 1);
		warningShown = false;
		messageLabel.setText("...");
	}

	/**
	 * Slides the bar and fill 10 units per segment in the facing direction, 30 in total, with a
	 * small up-down bob. positionHpBar later snaps them back.
	 */
	public void shakeSprites(Member unit, Image bar, Image fill,
			boolean forward) {

		if (bar != null) {
			int dir = 1;
			if (!forward) {
				dir = -1;
			}
			bar.addAction(Actions.sequence(Actions.moveBy(dir * 10 + 0, 2,
					Settings.cameraZoom / 6f, Interpolation.linear), Actions
					.moveBy(dir * 10 + 0, -4, Settings.cameraZoom / 6f,
							Interpolation.linear), Actions.moveBy(dir * 10 + 0,
					2, Settings.cameraZoom / 6f, Interpolation.linear)));
			fill.addAction(Actions.sequence(Actions.moveBy(dir * 10 + 0, 2,
					Settings.cameraZoom / 6f, Interpolation.linear), Actions
					.moveBy(dir * 10 + 0, -4, Settings.cameraZoom / 6f,
							Interpolation.linear), Actions.moveBy(dir * 10 + 0,
					2, Settings.cameraZoom / 6f, Interpolation.linear)));
		}
	}

	/**
	 * Added to the stage only so their actions are run by stage.act; drawScene does the drawing.
	 */
	private void createHpBars() {
		heroHpFill = new Image(GameApp.atlas.findRegion("hp_filler"));
		villainHpFill = new Image(GameApp.atlas.findRegion("hp_filler"));
		heroHpBar = new Image(GameApp.atlas.findRegion("hp_bar_player"));
		villainHpBar = new Image(GameApp.atlas.findRegion("hp_bar_player"));
		stage.addActor(heroHpBar);
		stage.addActor(villainHpBar);
		stage.addActor(heroHpFill);
		stage.addActor(villainHpFill);
	}

	/**
	 * Called on every tick once the scene should end. The first call starts a 5-second fade. The
	 * call where step exceeds stepStart by more than 2 clears and disposes the screen, restores
	 * the shared hero and chat icons, raises unlockLevel, saves, and shows the guild menu.
	 */
	private void finishScene() {
		if (stepStart == 0) {
			if (actionTimer != null) {
				actionTimer.clear();
			}
			stepStart = step;
			GuildEventPanel.attentionChatImage.clearActions();
			GuildEventPanel.attentionChatImage.remove();
			fadeInBlack(5);
		}

		if (step - stepStart > 2) {
			stage.clear();
			// dispose clears sceneTimer, so no more step tasks are scheduled after this tick.
			this.dispose();
			if (GuildMenuScreen.unlockLevel == 1) {
				GameApp.guildMenuScreen
						.addApplicant("-.-. --- .-. .-. ..- .--. - . -..",
								"Kingan, the most well known guild leader on the server has vanished. Players are worried and confused! ",
								null, GuildEventPanel.ICON_GUILD_CHAT);
			}
			// The hero icon belongs to the guild member and outlives this screen, so its fades and
			// actions must be undone here.
			hero.icon.setColor(1, 1, 1, 1);
			hero.icon.clearActions();
			GuildEventPanel.attentionChatImage.setColor(1, 1, 1, 1);
			// Load menu music
			MusicManager.playMusic(MusicTrack.MENU);
			// Increase level
			GuildMenuScreen.unlockLevel++;
			GameSaver.saveGame("save");
			game.setScreen(GameApp.guildMenuScreen);
		}
	}
	
	/**
	 * Exit used after the hero is defeated. It uses a 2-second fade and leaves after more than one
	 * further step, going to the main menu without saving or raising unlockLevel.
	 */
	private void endShortScene() {
		if (stepStart == 0) {
			stepStart = step;
			if (actionTimer != null) {
				actionTimer.clear();
			}
			stepStart = step;
			fadeInBlack(2);
		}

		if (step - stepStart > 1) {
			stage.clear();
			this.dispose();
			hero.icon.setColor(1, 1, 1, 1);
			// Load menu music
			MusicManager.playMusic(MusicTrack.MENU);
			game.setScreen(GameApp.mainMenuScreen);
		}
	}

	/**
	 * The 800x450 quad covers the 800-by-450 scene whose center the layout places at (400, 225);
	 * adding it to the stage lets the fade action run.
	 */
	public void fadeInBlack(float duration) {
		fadeImage.setColor(1,1,1,0);
		fadeImage.setSize(800, 450);
		fadeImage.addAction(Actions.fadeIn(duration));
		stage.addActor(fadeImage);
	}

	/**
	 * Draw order sets layering: background, message window, villain, victim or hero, particle
	 * effects, HP bars and credits, altar, message text, buttons, and finally the black fader over
	 * all of it.
	 */
	public void drawScene(SpriteBatch batch, float delta) {
		// First background layer
		batch.setColor(Color.WHITE);
		// Draws an 800x750 region of the repeating texture starting at the scroll offsets, so
		// changing the offsets moves the pattern.
		batch.draw(backgroundTexture, 0, 0, scrollX, scrollY, 800, 750);
		// Draw window (message panel)
		windowImage.draw(batch, 1);
		// Villain is drawn behind the altar
		villain.icon.draw(batch, 1);
		// Hero or the victim
		if (victim != null) {
			victim.icon.draw(batch, 1);
			GuildEventPanel.attentionChatImage.draw(batch, 1);
		} else {
			hero.icon.draw(batch, 1);
		}
		// update ambient effects
		GameApp.effects.drawEffects(batch, delta, true);
		// draw HP bars
		if (heroHpFill != null) {
			heroHpBar.draw(batch, 1);
			villainHpBar.draw(batch, 1);
			villainHpFill.draw(batch, 1);
			heroHpFill.draw(batch, 1);
			creditsLabel.draw(batch, 1);
		}
		// Altar is drawn in front of the villain
		altarImage.draw(batch, 1);
		messageLabel.draw(batch, 1);
		// Draw buffs
		if (GuildMenuScreen.unlockLevel == 2) {
			// Buttons show only at unlock level 2 and only before the outro starts, since runOutro
			// lowers outroCounter from 6 on its first tick.
			if ((outroCounter == 6) && (potionButton != null)) {
				potionButton.draw(batch, 1);
				bootButton.draw(batch, 1);
			}
		}

		// Draw fader
		fadeImage.draw(batch, 1);

	}

	/**
	 * Called once per tick after the villain dies, keyed on outroCounter. At 6 and 5 it gives
	 * explosions and jumps, at 6 the bars fade and the game saves, at 2 the hero fades, at 0 the
	 * window slides away with credits music, at -7 the credits scroll, and at -28 they fade. From
	 * -30 it hands off to finishScene, on the 37th call.
	 */
	public void runOutro() {
		outroStarted = true;
		warningShown = true;
		
		EffectManager.pulse(villain);

		if ((outroCounter > 4) && (!isHeroBack())) {
			GameApp.soundPlayer.play(SoundEffect.EXPLOSION);
			MusicManager.stopMusic();
			EffectManager.jump(hero, false);
		}else {
			EffectManager.pulse(hero);
		}

		if (outroCounter == 2) {
			hero.icon.addAction(Actions.sequence(Actions.fadeOut(1), Actions.fadeIn(1), Actions.fadeOut(1)));
		}

		if ((outroCounter == 6)&&(heroHpFill != null)) {
			heroHpFill.addAction(Actions.fadeOut(2));
			villainHpFill.addAction(Actions.fadeOut(2));
			heroHpBar.addAction(Actions.fadeOut(2));
			villainHpBar.addAction(Actions.fadeOut(2));
			villain.icon.addAction(Actions.fadeOut(5));
			screenShake.startShake(6, 10);
			potionButton.remove();
			bootButton.remove();
			// Show the reward message once
			if ((GuildMenuScreen.unlockLevel == 2) && (!GuildMenuScreen.tutorialShown)) {
				GameApp.guildMenuScreen
						.addApplicant("--. .- -- . -- .- ... - . .-.",
								"You have defeated the evil that was lurking in the shadows! \nIt seems you have absorbed a chunk of the creatures power! \n\nYou feel more powerful!",
								hero, GuildEventPanel.ICON_HAPPY);
				GuildMenuScreen.activeMembers.get(0).defense = 12;
				GuildMenuScreen.tutorialShown = true;
			}
			GameSaver.saveGame("save");
		}
		
		if (outroCounter < 2) {
			outroStarted = false;
		}

		if (outroCounter < 1) {
			warningShown = false;
		}

		if (outroCounter == 0) {
			windowImage.addAction(Actions
					.moveBy(0, -120, 4, Interpolation.linear));
			MusicManager.playMusic(MusicTrack.CREDITS);
		}
		
		if (outroCounter == -7) {
			windowImage.setColor(1,1,1,0);
			// Starts the credits 625 units below the screen center, then moves them to y 230 over
			// 39 seconds.
			creditsLabel.setPosition(400 - creditsLabel.getWidth()/2 - 10, 225
					- creditsLabel.getHeight()/2 - 625);
			creditsLabel.addAction(Actions.fadeIn(5));
			creditsLabel.addAction(Actions
					.moveTo(400 - creditsLabel.getWidth()/2 - 10, 230, 39, Interpolation.linear));
		}
		if (outroCounter == -28) {
			creditsLabel.addAction(Actions.fadeOut(2));
		}
		// Leave the scene
		if (outroCounter < -29) {
			finishScene();
		}
		
		outroCounter--;

	}

	public void runShortOutro() {
		endShortScene();
	}


	/**
	 * Used for the villain's heavy hit. The range test always compares villain and hero positions,
	 * whoever attacks, and villainHit records whether the hit landed.
	 */
	public void attack(Member attacker, Member target, int damage, boolean withFx) {
		
		// Disallow action if too far
		if ((villain.icon.getX() - hero.icon.getX()) <= 50) {
			if (withFx) {
				playHitAnimation(attacker);
				float x = villain.icon.getX() + 20;
				float y = villain.icon.getY() + 20;
				GameApp.effects.spawn("firewave", x, y);
				screenShake.startShake(3, 1);
			} else {
				EffectManager.attackLunge(attacker);
			}
			villainHit = true;
			// Damage is a percentage of the target's max HP held in gearScore, in integer math. A
			// villain hit of 25 on a hero with gearScore 80 takes 80*25/100 = 20; a hero hit of 4 on
			// the 500-HP villain takes 20.
			target.health = target.health - (target.gearScore * damage / 100);
			if (target.health < 1) {
				target.health = 0;
			}
		} else {
			EffectManager.pulse(attacker);
			villainHit = false;
		}
		
		// Clear flag
		clearHpFlag(attacker);
	}

	/**
	 * Light hit shared by both sides: in range it deals damage percent of the target's gearScore,
	 * clamps at 0, and plays a random hurt or attack sound; out of range the attacker only pulses.
	 */
	public void attackWithEffects(Member attacker, Member target, int damage, boolean withFx) {

		// Disallow action if too far
		if ((villain.icon.getX() - hero.icon.getX()) <= 50) {
			if (withFx) {
				playHitAnimation(attacker);
				float heroHp = (float)hero.health / (float)hero.gearScore;
				float villainHp = (float)villain.health / (float)villain.gearScore;
				// Compares fractions of max HP, e.g. hero 60/80 = 0.75 against villain 300/500 =
				// 0.6; with a hero gearScore under 100 the 1% loss truncates to 0.
				if (heroHp > villainHp) {
					// Hero loses 1% of max HP while relatively healthier than the villain
					hero.health = hero.health - (hero.gearScore * 1 / 100);
				}
				System.out.println("PLAYER HP: "+heroHp+" VILLAIN HP: "+villainHp);
			}else {
				EffectManager.attackLunge(attacker);
			}
			target.health = target.health - (target.gearScore * damage / 100);
			if (target.health < 1) {
				target.health = 0;
			}
			GameApp.soundPlayer.hasHurt = true;
			GameApp.soundPlayer.hasAttack = true;
			GameApp.soundPlayer.hasHeal = false;
			GameApp.soundPlayer.playRandomEffect();
		} else {
			EffectManager.pulse(attacker);
		}
		// Clear flag
		clearHpFlag(attacker);
	}

	/**
	 * Clear the HP bar flag, allow HP to be updated (position).
	 * @param unit
	 */
	public void clearHpFlag(Member unit) {
		// Only the name "Boss" maps to the villain flag; any other unit, the victim included,
		// clears the hero flag.
		if (unit.name.equals("Boss")) {
			villainHpDirty = false;
		}else {
			heroHpDirty = false;
		}
	}

	/**
	 * Both listeners get this screen, so they can read and change its battle fields.
	 */
	public void setupButtons() {
		potionButton = new Button(skin, "potion");
		bootButton = new Button(skin, "boot");

		potionButton.addListener(new HealPotionClickListener(this));
		stage.addActor(potionButton);

		bootButton.addListener(new BuffPotionClickListener(this));
		stage.addActor(bootButton);

		potionButton.setPosition(580, 285);
		bootButton.setPosition(165, 295);
	}

	/**
	 * @return
	 *         True if the hero is at x 250 or less.
	 */
	public boolean isHeroBack() {
		if (hero.icon.getX() > 250) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @return
	 * 			True if the villain is at x 440 or more.
	 */
	public boolean isVillainBack() {
		if (villain.icon.getX() < 440) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @return
	 * 			True if the villain is more than 50 units to the right of the hero.
	 */
	public boolean isVillainAhead() {
		if ((villain.icon.getX() - hero.icon.getX()) > 50) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Perform a queued action.
	 * @param unit
	 * 			The hero, the villain or the victim
	 * @param actionCount
	 * 			How many actions remain.
	 * @param forward
	 * 			Backward, or forward.
	 * 
	 */
	public void applyAction(Member unit, int actionCount, boolean forward) {
		// Setting the dirty flag stops stepBattle from snapping the bar back while the shake runs.
		// Any unit not named "Boss" shakes the hero bars, which do nothing while the bars are
		// null.
		if (actionCount > 0) {
			// Flag red bars
			if (unit.name.equals("Boss")) {
				villainHpDirty = true;
				shakeSprites(villain, villainHpBar, villainHpFill, forward);
			}else {
				heroHpDirty = true;
				shakeSprites(hero, heroHpBar, heroHpFill, forward);
			}
			// Perform the effect!
			EffectManager.jump(unit, forward);
			// Deduct action anyway
			if (unit.name.equals("Victim")) {
				victimAction--;
			}
			if (unit.name.equals("Boss")) {
				villainAction--;
			}
			// The hero is matched by the first active member's name, the same member stored in
			// hero.
			if (unit.name.equals(GuildMenuScreen.activeMembers.get(0).name)) {
				heroAction--;
			}
		} else {
			EffectManager.pulse(unit);
		}
	}

	void updateHpBar(Member unit, Image bar, Image fill, int hp) {
		// The percent is computed in ints before widening, so 250 of 500 gives 50 and a 63-px bar
		// width of 31.5. The unit's gearScore must not be 0.
		float percent = (unit.health * 100 / unit.gearScore);

		// Show HP as a quick status
		if (hp > 0) {
			// The width animates to 0.63 per percent, so full HP fills 63 units inside the 75-unit
			// frame. The tint flashes grey, then settles on red.
			fill.addAction(Actions.sizeTo(percent * 0.63f, 9,
					Settings.cameraZoom/5f, Interpolation.sineIn));
			fill.addAction(Actions.sequence(Actions.color(
					greyTint, Settings.cameraZoom/6f), Actions.color(
					redTint, Settings.cameraZoom/5f)));
		}
	}

	/**
	 * Snaps the bar to (X, Y) with the fill inset by 6 on both axes, then bobs both up 2, down 4
	 * and up 2 for no net move before resizing the fill.
	 */
	private void positionHpBar(Member unit, Image bar, Image fill, int hp, float X, float Y) {

		fill.setPosition(X + 6, 6 + Y);
		bar.setSize(75, 21);
		bar.setPosition(X, Y);

		bar.addAction(Actions.sequence(Actions.moveBy(0, 2,
						Settings.cameraZoom / 3f, Interpolation.sineOut),
				Actions.moveBy(0, -4, Settings.cameraZoom / 3f, Interpolation.sineIn),
				Actions.moveBy(0, 2, Settings.cameraZoom / 3f, Interpolation.sineOut)));

		fill.addAction(Actions.sequence(Actions.moveBy(0, 2,
				Settings.cameraZoom / 3f, Interpolation.sineOut), Actions
				.moveBy(0, -4, Settings.cameraZoom / 3f, Interpolation.sineIn),
				Actions.moveBy(0, 2, Settings.cameraZoom / 3f, Interpolation.sineOut))

				);

		updateHpBar(unit, bar, fill, hp);
	}

	/**
	 * Three action sequences run in parallel: a height squash to 0.8 and two stretches to 1.06 of
	 * unit.alpha at width unit.scale, six steps of cameraZoom/6 that together last one scene tick;
	 * a recoil from the start position; and a 10-degree wobble.
	 */
	public static void playHitAnimation(Member unit) {

		float TIME = Settings.cameraZoom / 6f;

		unit.icon.addAction(Actions.sequence(Actions.sizeTo(unit.scale,
				unit.alpha * 0.8f, TIME, Interpolation.sineOut), Actions
				.sizeTo(unit.scale, unit.alpha, TIME,
						Interpolation.sineIn), Actions.sizeTo(unit.scale,
				unit.alpha * 1.06f, TIME, Interpolation.sineOut), Actions
				.sizeTo(unit.scale, unit.alpha, TIME,
						Interpolation.sineIn), Actions
				.sizeTo(unit.scale, unit.alpha * 1.06f, TIME,
						Interpolation.sineOut), Actions
				.sizeTo(unit.scale, unit.alpha, TIME,
						Interpolation.sineIn)));

		// Start position is truncated to ints and captured now, so the recoil ends at that point
		// even if the icon moves meanwhile.
		int x = (int) unit.icon.getX(), y = (int) unit.icon.getY();
		unit.icon.addAction(Actions.sequence(Actions.moveTo(x - 20, y - 15,
				Settings.halfWidth / 4f, Interpolation.sineOut), Actions
				.moveTo(x + 10, y - 5, Settings.halfWidth / 4f,
						Interpolation.sineOut), Actions.moveTo(x, y,
				Settings.halfWidth / 4f, Interpolation.sineOut)));

		unit.icon.addAction(Actions.sequence(Actions.rotateTo(10, 0.2f,
				Interpolation.sineOut), Actions.rotateTo(0, 0.2f,
				Interpolation.sineIn)));

	}

	// Get the villain ready
	private void setupVillain() {
		// The name "Boss" is what applyAction and clearHpFlag use to tell the villain apart.
		villain.name = "Boss";
		villain.gearScore = 500;
		villain.health = villain.gearScore;
		villainMaxHp = villain.health;
		villain.icon = new Image(GameApp.atlas.findRegion("Fear"));
	}

	/**
	 * Both tasks repeat every 0.2 seconds and receive this screen; finishScene and endShortScene
	 * clear this timer.
	 */
	public void startBackgroundEffects() {
		// Actions timer
		actionTimer = new Timer();
		GameApp.effects.createBubblePools();
		actionTimer.scheduleTask(new RedBubbleTask(this), 0.2f, 0.2f);
		actionTimer.scheduleTask(new OutroExplosionTask(this), 0.2f, 0.2f);
	}

	public void maybeSpawnRedBubble(boolean spawn) {
		if (spawn) {
			// Picks x between 20 units inside the villain's left edge and its right edge, and
			// spawns 30 units below its bottom.
			float x = MathUtils.random(villain.icon.getX() + 20,
					villain.icon.getX() + villain.icon.getWidth());
			GameApp.effects.spawn("redbubble", x, villain.icon.getY() - 30);
		}
	}

	public void maybeSpawnExplosion(boolean spawn) {
		if (spawn) {
			float x = MathUtils.random(villain.icon.getX() + 20,
					villain.icon.getX() + villain.icon.getWidth());
			// Explosions land within the lowest 70 units of the villain sprite.
			float y = MathUtils.random(villain.icon.getY(),
					villain.icon.getY() + 70);
			GameApp.effects.spawn("explosion", x, y);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		LabelUtils.refreshLabel(messageLabel);
		LabelUtils.refreshLabel(creditsLabel);
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Frees only what this screen created; the shared camera, batch, skin and hero icon stay
		// alive.
		sceneTimer.clear();
		altarTexture.dispose();
		windowTexture.dispose();
		fadeTexture.dispose();
		backgroundTexture.dispose();
		stage.dispose();
	}

	/**
	 * Camera and batch are shared app-wide, not owned by this screen.
	 */
	private OrthographicCamera getCamera() {
		return GameApp.camera;
	}

	SpriteBatch getBatch() {
		return GameApp.batch;
	}
}
