/*
 * A libGDX screen where guild members are chosen as gladiators before an arena fight. show resets
 * the selection and re-adds the fixed actors. resize places everything at fixed coordinates on an
 * 800x450 layout and rebuilds the member list. render draws the background, then the stage, then
 * the battle and effects above it, and enterArenaMode swaps to the fight view. The selection lives
 * in public static fields, and while EffectManager.paused is set, resize leaves the member list
 * and gladiator layout alone.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.game.battle.BattleController;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;

import java.util.ArrayList;
import java.util.Collections;

public class ArenaScreen implements Screen {

	public static Member selectedGladiator;
	public static ArrayList<Member> fieldGladiators = new ArrayList<Member>();
	float labelScale;
	TextButton selectedButton;

	Skin skin = GameApp.getSkin();
	Texture fightBackground = new Texture(Gdx.files.internal("data/screen_bgs/arena_fight_screen_800x450.png"));
	Texture arenaBackground = new Texture(Gdx.files.internal("data/screen_bgs/arena_screen_800x450.png"));
	Sprite backgroundSprite = new Sprite(arenaBackground);
	public TextButton duelButton = new TextButton("", skin, "raid_button");
	Button arrowButton = new Button(skin, "arrow");
	public TextButton addButton = new TextButton("Add", skin, "add_button");
	BattleController arenaBattle = new BattleController();
	private Table scrollTable = new Table();
	private ScrollPane scrollPane = new ScrollPane(scrollTable, skin, "scroll");
	public Label infoLabel = new Label("", skin, "munro96");
	Table footerTable = new Table();

	/**
	 * Listeners are attached only on the first show. Adding them on every show would make one
	 * click fire the same listener several times.
	 */
	boolean firstShow = true;
	int requiredCount = 0;
	GameApp game;
	public Stage stage;

	public ArenaScreen(GameApp gameApp) {
		game = gameApp;
		stage = new Stage(GameApp.viewport);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);

		addButton.setVisible(false);

		fieldGladiators.clear();
		scrollPane.setScrollPercentY(0);
		selectedGladiator = null;
		requiredCount = 3;
		// With requiredCount 3 this reads "Need 3 gladiators.".
		duelButton.setText("Need " + requiredCount + " gladiators.");
		backgroundSprite.setTexture(arenaBackground);

		if (firstShow) {
			firstShow = false;

			addButton.addListener(new GladiatorAddClickListener(this));
			duelButton.addListener(new BeginDuelListener(this));
			arrowButton.addListener(new ArenaBackListener(this));

			scrollPane.setScrollingDisabled(true, false);
			scrollPane.setOverscroll(true, false);
			scrollPane.setFadeScrollBars(false);
		}

		// Re-adding is needed because enterArenaMode clears the stage. An actor already on the
		// stage is moved, not duplicated.
		stage.addActor(addButton);
		stage.addActor(duelButton);
		stage.addActor(arrowButton);
		stage.addActor(scrollPane);
		stage.addActor(footerTable);

		footerTable.clear();

		GameApp.effects.freeEffects();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(22 / 255f, 13 / 255f, 13 / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		getCamera().update();
		getBatch().setProjectionMatrix(getCamera().combined);
		getBatch().begin();
		backgroundSprite.draw(getBatch());
		getBatch().end();

		stage.act();
		stage.draw();

		// A second batch pass after stage.draw puts the battle and effects above the buttons and
		// the list.
		getBatch().begin();
		arenaBattle.render(getBatch());
		GameApp.effects.drawEffects(getBatch(), delta, true);
		getBatch().end();
	}

	@Override
	public void resize(int width, int height) {
		GameApp.viewport.update(width, height);
		// 1 / 3.2 is 0.3125. The font belongs to the shared skin, so every label using it is
		// rescaled.
		labelScale = 1 / 3.2f;
		GameApp.getSkin().getFont("munro-font").getData().setScale(labelScale);

		addButton.setSize(118f, 97f);
		addButton.setPosition(607f, 268f);
		arrowButton.setSize(76f, 77f);
		arrowButton.setPosition(1f, 212f);
		duelButton.setSize(401f, 69f);
		duelButton.setPosition(350f, 45f);
		scrollPane.setSize(261f, 345f);
		scrollPane.setPosition(80f, 53f);
		footerTable.setSize(188f, 91f);
		footerTable.setPosition(384f, 287f);

		if (!EffectManager.paused) {
			refreshRoster();
		}

		layoutGladiators();
	}

	public void enterArenaMode() {
		// Clearing the stage removes the selection UI; only the info label and back arrow are
		// added back.
		stage.clear();

		backgroundSprite.setTexture(fightBackground);
		infoLabel.setPosition(140f, 98f);
		infoLabel.setSize(560f, 62f);
		infoLabel.setAlignment(Align.center);
		infoLabel.setText("TIME TO DO ARENASSSZZ");

		stage.addActor(infoLabel);
		arenaBattle.start();
		MusicManager.playMusic(MusicTrack.ARENA);

		arrowButton.setSize(76f, 77f);
		arrowButton.setPosition(1f, 212f);
		stage.addActor(arrowButton);
	}

	public void refreshRoster() {
		scrollTable.clear();

		// Sorts activeMembers in place, so its order changes for every other user of the list too.
		Collections.sort(GuildMenuScreen.activeMembers, Member.BY_ORDER);
		int membersOnline = 0;
		for (int i = 0; i < GuildMenuScreen.activeMembers.size(); i++) {
			Member m = GuildMenuScreen.activeMembers.get(i);
			if (m.active) {
				TextButton b;

				// Members with a perk or lock get the greenish toggle style, and only members with
				// active set are listed.
				if (m.hasPerk() || m.isLocked()) {
					b = new TextButton(GuildMenuScreen.activeMembers.get(i).name, skin, "scroll_button_toggle_greenish");
				} else {
					b = new TextButton(GuildMenuScreen.activeMembers.get(i).name, skin, "scroll_button_toggle");
				}

				b.addListener(new CharacterCardListener(this, m, b));
				scrollTable.add(b).size(263f, 97f);
				scrollTable.row();
				membersOnline++;
			}
		}

		footerTable.clear();
		// With four listed members this reads "4" over "members online.".
		infoLabel.setText(membersOnline + "\nmembers online.");
		infoLabel.setAlignment(Align.center);
		footerTable.add(infoLabel);
	}

	public void addPendingGladiator() {
		// Starts from a reset EffectManager, then re-registers the selected gladiator and, through
		// layoutGladiators, the field gladiators.
		EffectManager.reset();

		if (selectedGladiator != null) {
			EffectManager.units.add(selectedGladiator);
		}

		for (int i = 0; i < fieldGladiators.size(); i++) {
			Member m = fieldGladiators.get(i);
			stage.addActor(m.icon);
		}

		layoutGladiators();
		// Keeps the duel button above the icons that were just added.
		duelButton.setZIndex(100);
	}

	public void layoutGladiators() {
		if (!EffectManager.paused) {
			// Icons sit in one row at y 160, 90 apart from x 412, so three gladiators land at 412,
			// 502 and 592.
			float currX = 412f;
			for (int i = 0; i < fieldGladiators.size(); i++) {
				Member mem = fieldGladiators.get(i);
				EffectManager.resizeUnit(mem, 90f, 90f);
				mem.icon.setPosition(currX, 160f);
				currX += 90f;
				// Each call adds the gladiators to EffectManager.units again; addPendingGladiator
				// calls EffectManager.reset first.
				EffectManager.units.add(mem);
				stage.addActor(mem.icon);
			}
		}
	}

	public void resetScreen() {
		// Every active member's icon is taken off the stage, not just those of the field
		// gladiators.
		for (int i = 0; i < GuildMenuScreen.activeMembers.size(); i++) {
			Member mem = GuildMenuScreen.activeMembers.get(i);
			mem.icon.remove();
		}

		fieldGladiators.clear();
		if (arenaBattle != null) {
			arenaBattle.reset();
		}
		addPendingGladiator();
		// paused is cleared last, so the layout inside addPendingGladiator still sees the old
		// paused value.
		EffectManager.paused = false;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		// Only the info label is refreshed on resume; pause does nothing.
		LabelUtils.refreshLabel(infoLabel);
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		fightBackground.dispose();
		arenaBackground.dispose();
		stage.dispose();
	}

	private OrthographicCamera getCamera() {
		return GameApp.camera;
	}

	SpriteBatch getBatch() {
		return GameApp.batch;
	}
}
