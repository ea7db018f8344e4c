package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.battle.GameApp;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;

/**
 * Screen that appears on start,
 * and lets player choose if he wants to start New Game or Continue.
 */
public class MainMenuScreen implements Screen
{
    public Stage stage;                 // This is where we put all visual elements on front layer.
    GameApp game;
    Skin skin;                          // Use the same skin across all menus.
    Texture background;                 // Background for menu.
    Sprite backgroundSprite;
    TextButton startButton, optionsButton;
    Label versionLabel;
    Table infoTable;
    float scale;
    OptionsWindow optionsPanel;
    /**
     * Listeners and actors are added only on the first show. Later shows would otherwise stack
     * duplicate listeners on the same buttons.
     */
    boolean firstShow = true;

    // Constructors.

    public MainMenuScreen(GameApp g)
    {
        skin = GameApp.getSkin();
        background = new Texture(Gdx.files.internal("data/screen_bgs/menu_screen_800x450.png"));
        backgroundSprite = new Sprite(background);
        startButton = new TextButton("New/Continue", skin, "menu_button");
        optionsButton = new TextButton("Options", skin, "menu_button");
        versionLabel = new Label("v.1.08", skin, "munro96");
        infoTable = new Table();
        game = g;
        stage = new Stage(GameApp.viewport);
    }

    /**
     * Updates appearance of button containing "New Game" and "Continue" labels.
     */
    public void refreshStartLabel()
    {
        if(GameApp.guildMenuScreen.getStatusText().length() == 0)     // If game not saved.
            startButton.setText("New Game");
        else
            startButton.setText("Continue");
    }

    public void show()
    {
        Gdx.input.setInputProcessor(stage);
        refreshStartLabel();
        MusicManager.playMusic(MusicTrack.MENU);
        // Stop the guild tick timer while the main menu is shown.
        GameApp.guildMenuScreen.getGuildInfo().timer.stop();
        if(firstShow)
        {
            // Initialize display.
            firstShow = false;
            startButton.addListener(new NewOrContinueListener(this));
            stage.addActor(startButton);
            optionsButton.addListener(new OptionsListener(this));
            stage.addActor(optionsButton);
            stage.addActor(infoTable);
            stage.addActor(versionLabel);
            // The options window is created only here, so resize and resume depend on show having
            // run first. Game.setScreen calls show before resize.
            optionsPanel = new OptionsWindow(stage);
        }
    }

    public void render(float delta)
    {
        Gdx.gl.glClearColor(0.08627451f, 0.05098039f, 0.05098039f, 1.0f); // Fill screen with dark paint.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera().update();
        batch().setProjectionMatrix(camera().combined);

        // Draw menu background.
        batch().begin();
        backgroundSprite.draw(batch());
        batch().end();
        // The stage acts and draws after the batch ends, so the UI sits above the background
        // sprite.
        stage.act();
        stage.draw();
    }

    public void resize(int width, int height)
    {
        GameApp.viewport.update(width, height);

        // Update menu.
        scale = 5.0f/16;
        // This font belongs to the shared skin, so the scale affects every label using munro-font
        // in all menus.
        GameApp.getSkin().getFont("munro-font").getData().setScale(scale);

        // Place version label near lower right corner of screen.
        versionLabel.setFontScale(0.9f*scale);
        // Pack before reading the width, so the centring uses the scaled text size.
        versionLabel.pack();
        // Centres the label horizontally on x = 725.
        versionLabel.setPosition(725 - versionLabel.getWidth()/2 , 49);

        // Position of start / load info.
        infoTable.setPosition(110, 190);
        infoTable.setSize(118, 144);

        // Scale button fonts.
        startButton.getLabel().setFontScale(scale);
        optionsButton.getLabel().setFontScale(scale);

        // Resize buttons for specific resolution.
        // Also, position them.
        startButton.setSize(262, 96);
        optionsButton.setSize(262, 96);

        startButton.setPosition(113, 38);
        optionsButton.setPosition(419, 38);

        optionsPanel.layout(scale);
    }

    public void pause()
    {

    }

    public void resume()
    {
        LabelUtils.refreshLabel(versionLabel);
        optionsPanel.fitInfoText();
    }

    public void hide()
    {

    }

    public void dispose()
    {
        background.dispose();
        stage.dispose();
    }

    private OrthographicCamera camera() { return GameApp.camera; }
    SpriteBatch batch() { return GameApp.batch; }
}
