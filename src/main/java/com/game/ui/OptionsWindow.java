/*
 * Builds the options overlay on a given Stage: a background, a scrolling column of Game, Audio and
 * Credits tabs, a scrolling info label, reset, music and effects buttons, and a close button. The
 * tab listeners write its package-visible fields (selectedTab, the info text, which action buttons
 * show), while the toggle listeners read the buttons' checked state and call updateSoundText or
 * updateEffectsText. layout() places everything in an 800 by 450 space centred on (400, 225) and
 * ends by applying menuVisible, so menuVisible must be set before layout or updateVisibility runs
 * for a change to appear.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.game.battle.GameApp;
import com.game.battle.Settings;

public class OptionsWindow {

    Texture backgroundTexture;
    Image background;
    private Table gameTable;
    private ScrollPane tableScroll;
    TextButton closeButton;
    public Label infoLabel;
    private ScrollPane infoScroll;
    /**
     * Only updateVisibility() reads this flag, so changing it alters nothing on screen until that
     * method runs.
     */
    boolean menuVisible = false;

    TextButton gameButton;
    TextButton audioButton;
    TextButton creditsButton;
    TextButton resetButton;
    TextButton soundButton;
    TextButton effectsButton;
    /**
     * Holds the checked tab button and stays null until the first tab click; each tab listener
     * unchecks it before replacing it.
     */
    TextButton selectedTab = null;

    Stage stage;

    OptionsWindow(Stage stage) {
        this.backgroundTexture = new Texture(Gdx.files.internal("data/screen_bgs/option_window_800x450.png"));
        this.background = new Image(this.backgroundTexture);
        this.gameTable = new Table();
        this.tableScroll = new ScrollPane(this.gameTable, GameApp.getSkin(), "scroll");
        this.closeButton = new TextButton("Close", GameApp.getSkin(), "menu_button");
        this.infoLabel = new Label("", GameApp.getSkin(), "munro96");
        this.infoScroll = new ScrollPane(this.infoLabel, GameApp.getSkin(), "scroll");
        this.gameButton = new TextButton("Game", GameApp.getSkin(), "scroll_button_toggle");
        this.audioButton = new TextButton("Audio", GameApp.getSkin(), "scroll_button_toggle");
        this.creditsButton = new TextButton("Credits", GameApp.getSkin(), "scroll_button_toggle");
        this.resetButton = new TextButton("Reset Game", GameApp.getSkin(), "scroll_button_toggle");
        this.soundButton = new TextButton("Sound: on", GameApp.getSkin(), "scroll_button");
        this.effectsButton = new TextButton("Effects: on", GameApp.getSkin(), "scroll_button");

        this.stage = stage;
        // Actors draw in the order they are added, so the background goes first and the tab
        // column, added last, draws over everything else.
        this.stage.addActor(this.background);
        this.gameButton.addListener(new GameTabClickListener(this));
        this.audioButton.addListener(new AudioTabClickListener(this));
        this.creditsButton.addListener(new CreditsTabClickListener(this));
        this.closeButton.addListener(new OptionsCloseClickListener(this));
        this.resetButton.addListener(new ConfirmResetClickListener(this));
        this.soundButton.addListener(new SoundToggleClickListener(this));
        // Close is wired to OptionsCloseClickListener, so closing also refreshes the start label
        // and saves.
        this.effectsButton.addListener(new EffectsToggleClickListener(this));

        // Both panes scroll vertically only, may overscroll vertically, and keep their scroll bars
        // shown at all times.
        this.tableScroll.setScrollingDisabled(true, false);
        this.tableScroll.setOverscroll(true, false);
        this.tableScroll.setFadeScrollBars(false);
        this.infoScroll.setScrollingDisabled(true, false);
        this.infoScroll.setOverscroll(true, false);
        this.infoScroll.setFadeScrollBars(false);

        // The reset button stays hidden until the Game tab is clicked.
        this.resetButton.setVisible(false);
        updateSoundText();
        // Checked states start from Settings so the first click on a toggle flips from the stored
        // value, which the toggle listeners then read back as the new setting.
        this.soundButton.setChecked(Settings.musicEnabled);
        this.effectsButton.setChecked(Settings.soundEnabled);

        this.infoLabel.setAlignment(Align.center);

        this.stage.addActor(this.infoScroll);
        this.stage.addActor(this.resetButton);
        this.stage.addActor(this.soundButton);
        this.stage.addActor(this.effectsButton);
        this.stage.addActor(this.closeButton);
        this.stage.addActor(this.tableScroll);
    }

    public void layout(float scale) {
        this.background.setSize(754, 377);
        // Centres the 754 by 377 background on (400, 225), which puts its lower-left corner at
        // (23, 36.5).
        this.background.setPosition(400 - this.background.getWidth() / 2, 225 - this.background.getHeight() / 2);
        this.infoLabel.setFontScale(0.66f * scale);
        this.closeButton.setSize(262, 96);
        this.closeButton.setPosition(400 + 90f, 66);

        this.resetButton.setSize(262, 96);
        // All three action buttons share one column centred on x 540: reset sits at (409, 227),
        // music 50 above it and effects 50 below, all placed using the reset button's 262 by 96
        // size.
        this.resetButton.setPosition(400 + 140f - this.resetButton.getWidth() / 2, 275 - this.resetButton.getHeight() / 2);
        this.soundButton.setSize(262, 96);
        this.soundButton.setPosition(400 + 140f - this.resetButton.getWidth() / 2, 275 - this.resetButton.getHeight() / 2 + 50);
        this.effectsButton.setSize(262, 96);
        this.effectsButton.setPosition(400 + 140f - this.resetButton.getWidth() / 2, 275 - this.resetButton.getHeight() / 2 - 50);
        this.tableScroll.setSize(264, 312);
        this.tableScroll.setPosition(52, 72);

        this.infoScroll.setSize(396, 209);
        this.infoScroll.setPosition(343, 175);

        // layout ends by rebuilding the tab column and reapplying menuVisible, so it can be called
        // whether the window is shown or hidden.
        rebuildTable();
        updateVisibility();
    }

    public void updateVisibility() {
        // Showing restores only the frame, text and tab column, leaving the reset, music and
        // effects buttons to the tab listeners; hiding turns all eight actors off.
        if (menuVisible) {
            this.closeButton.setVisible(true);
            this.infoLabel.setVisible(true);
            this.tableScroll.setVisible(true);
            this.infoScroll.setVisible(true);
            this.background.setVisible(true);
        } else {
            this.closeButton.setVisible(false);
            this.infoLabel.setVisible(false);
            this.tableScroll.setVisible(false);
            this.infoScroll.setVisible(false);
            this.background.setVisible(false);
            this.resetButton.setVisible(false);
            this.soundButton.setVisible(false);
            this.effectsButton.setVisible(false);
        }
    }

    public void rebuildTable() {
        // Clearing first stops repeat layout calls from adding duplicate rows; each tab then fills
        // its own row at 263 by 97.
        this.gameTable.clear();

        this.gameTable.add(gameButton).size(263, 97);
        this.gameTable.row();
        this.gameTable.add(audioButton).size(263, 97);
        this.gameTable.row();
        this.gameTable.add(creditsButton).size(263, 97);
        this.gameTable.row();

    }

    public void updateSoundText() {
        // The text comes from Settings.musicEnabled and replaces the constructor's starting label,
        // so callers change Settings before calling this.
        if (Settings.musicEnabled) {
            soundButton.setText("Music: On");
        } else {
            soundButton.setText("Music: Off");
        }
    }

    public void updateEffectsText() {
        // Works the same way for effects, driven by Settings.soundEnabled.
        if (Settings.soundEnabled) {
            effectsButton.setText("Effects: On");
        } else {
            effectsButton.setText("Effects: Off");
        }
    }

    public void fitInfoText() {
        LabelUtils.refreshLabel(infoLabel);
    }

}
