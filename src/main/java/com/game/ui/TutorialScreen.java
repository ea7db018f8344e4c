/*
 * Runs a paged tutorial on its own stage. Page 1 is a menu of professions, strategy and spells
 * buttons, and pages 2 to 4 each show one background image with an arrow. The static tutorialPage
 * and altLayout carry the page and layout across visits, and the click listeners in this package
 * read and change them. showPage clears the stage, loads the page's texture when needed, swaps it
 * into backgroundSprite and adds that page's actors. disposeTextures frees every loaded texture so
 * that pages reload when next shown.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.game.battle.GameApp;

/**
 * An extremely simple custom tutorial for the game.
 */
public class TutorialScreen implements Screen {
    
    GameApp game;
    public Stage stage;
    float scale;
    Skin skin = GameApp.getSkin();
    
    /**
     * 0 means the tutorial has not been shown yet, and show turns it into 1; since it is static,
     * the page survives leaving and re-entering the screen.
     */
    public static int tutorialPage = 0;
    /**
     * Picks which image and which arrow pages 2 and 3 use; the next and back listeners clear it.
     */
    public static boolean altLayout = false;
    
    //Textures
    Texture mainBackground = null;
    /**
     * Each page texture stays null until its page is first shown and goes back to null in
     * disposeTextures.
     */
    Texture spellBackground = null;
    Texture spellsOverlay = null;
    Texture professionsLeftBackground = null;
    Texture strategyLeftBackground = null;
    Texture professionsBackground = null;
    Texture strategyBackground = null;
    
    //Images
    public static Image infoSign = null;

    //Scrollpane
    ScrollPane spellScroll = null;
    Image spellImage = new Image();
    
    //Sprites
    Sprite backgroundSprite = null;
    
    //Buttons
    Button leftArrow = new Button(skin, "arrow_left");
    /**
     * show gives leftArrow TutorialNextListener and rightArrow TutorialBackListener, and resize
     * puts leftArrow at x = 713 and rightArrow at x = 7.
     */
    Button rightArrow = new Button(skin, "arrow");  
    
    TextButton professionsButton = new TextButton("Professions", skin, "menu_button");
    TextButton strategyButton = new TextButton("Strategy", skin, "menu_button");
    TextButton spellsButton = new TextButton("Spells", skin, "menu_button");

    //Listeners are attached only once, on the first show.
    boolean listenersAdded = false;
    
    public TutorialScreen(GameApp game) {
        this.game = game;
        stage = new Stage(GameApp.viewport);
    }

    @Override
    public void show() {
       
        Gdx.input.setInputProcessor(stage);
        
        // A new main texture and backgroundSprite are made on every show; showPage needs this
        // sprite to exist, and the sprite takes its size from this texture.
        mainBackground = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_main_screen_800x450.png"));
        backgroundSprite = new Sprite(mainBackground);
        
        if(!listenersAdded) {
            listenersAdded = true;
            professionsButton.addListener(new TutorialProfessionsListener(this));
            strategyButton.addListener(new TutorialStrategyListener(this));
            spellsButton.addListener(new TutorialSpellsListener(this));
            
            leftArrow.addListener(new TutorialNextListener(this));
            rightArrow.addListener(new TutorialBackListener(this));
        }
        
        // The first visit starts at page 1, and later visits reopen whatever page tutorialPage
        // holds.
        if(tutorialPage == 0) tutorialPage = 1;
        
        showPage(tutorialPage);
    }

    @Override
    public void render(float delta) {
        
        Gdx.gl.glClearColor(22.0f / 255.0f, 13.0f / 255.0f, 13.0f / 255.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        getCamera().update();
        getBatch().setProjectionMatrix(getCamera().combined);
        
        //Begin batch
        getBatch().begin();
        
        if(backgroundSprite != null) backgroundSprite.draw(getBatch());
        
        getBatch().end();
        
        stage.act();
        
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        GameApp.viewport.update(width, height);
        scale = 800f / 2560f;
        
        professionsButton.setPosition(481, 250);
        strategyButton.setPosition(481, 153);
        spellsButton.setPosition(481, 55);
        
        professionsButton.getLabel().setFontScale(scale);
        strategyButton.getLabel().setFontScale(scale);
        spellsButton.getLabel().setFontScale(scale);
        
        professionsButton.setSize(262, 96);
        strategyButton.setSize(262, 96);
        spellsButton.setSize(262, 96);

        leftArrow.setSize(76.0f, 77.0f);
        leftArrow.setPosition(713.0f, 212.0f);

        rightArrow.setSize(76.0f, 77.0f);
        rightArrow.setPosition(7.0f, 212.0f);
    }
    /**
     * Each texture is disposed and then nulled, which makes showPage and showSpellsOverlay load it
     * again later; backgroundSprite still holds a disposed texture, so the callers switch screens
     * right after.
     */
    public void disposeTextures() {
        if(mainBackground != null) mainBackground.dispose();
        if(professionsBackground != null) professionsBackground.dispose();
        if(strategyBackground != null) strategyBackground.dispose();
        
        if(professionsLeftBackground != null) professionsLeftBackground.dispose();
        if(strategyLeftBackground != null) strategyLeftBackground.dispose();
        
        if(spellBackground != null) spellBackground.dispose();
        if(spellsOverlay != null) spellsOverlay.dispose();
        
        mainBackground = null;
        professionsBackground = null;
        strategyBackground = null;
        
        professionsLeftBackground = null;
        strategyLeftBackground = null;
        
        spellBackground = null;
        spellsOverlay = null;
    }
    public void showPage(int page) {
        // Clearing first removes the previous page's actors, including the spells scroll pane and
        // any info sign on this stage.
        stage.clear();
        tutorialPage = page;
        switch(tutorialPage) {
            case 1:
                if(mainBackground == null) 
                    mainBackground = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_main_screen_800x450.png"));  
                
                // setTexture swaps only the texture, so each page image is drawn at the size
                // backgroundSprite took from the main texture in show.
                backgroundSprite.setTexture(mainBackground); //Assume this has been called correctly.
                stage.addActor(professionsButton);
                stage.addActor(strategyButton);
                stage.addActor(spellsButton);
                stage.addActor(rightArrow);
                break;
            case 2:
                // altLayout pairs the other image with leftArrow, which drives
                // TutorialNextListener; otherwise the page shows rightArrow, which goes back to
                // page 1.
                if(altLayout) {
                    if(professionsBackground == null) 
                        professionsBackground = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_proffs_screen_800x450.png"));  
                
                    backgroundSprite.setTexture(professionsBackground); //Assume this has been called correctly.
                    stage.addActor(leftArrow);
                } else {
                    if(professionsLeftBackground == null) 
                        professionsLeftBackground = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_proffs_left_screen_800x450.png"));  
                
                    backgroundSprite.setTexture(professionsLeftBackground); //Assume this has been called correctly.
                    stage.addActor(rightArrow);
                }
                break;
            case 3:
                if(altLayout) {
                    if(strategyBackground == null) 
                        strategyBackground = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_strat_screen_800x450.png"));  
                
                    backgroundSprite.setTexture(strategyBackground); //Assume this has been called correctly.
                    stage.addActor(leftArrow);
                } else {
                    if(strategyLeftBackground == null) 
                        strategyLeftBackground = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_strat_left_screen_800x450.png"));  
                
                    backgroundSprite.setTexture(strategyLeftBackground); //Assume this has been called correctly.
                    stage.addActor(rightArrow);
                }
                break;
            case 4:
                if(spellBackground == null) 
                    spellBackground = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_spell_screen_800x450.png"));  
                
                backgroundSprite.setTexture(spellBackground); //Assume this has been called correctly.
                 stage.addActor(rightArrow);
                showSpellsOverlay();
                break;
        }
    }
    //Skills image scroller
    public void showSpellsOverlay() {
        // The texture and its drawable are rebuilt together whenever spellsOverlay is null, which
        // happens after disposeTextures.
        if(spellsOverlay == null) {

            spellsOverlay = new Texture(Gdx.files.internal("data/screen_bgs/tutorial_spells_800x450.png"));
            spellImage.setDrawable(new SpriteDrawable(new Sprite(spellsOverlay)));
        }
        // The pane is created once, its settings are applied again on every call, and it is
        // re-added because showPage cleared the stage.
        if(spellScroll == null) spellScroll = new ScrollPane(spellImage, skin, "scroll");
        spellScroll.setScrollingDisabled(true, false);
        spellScroll.setOverscroll(true, false);
        spellScroll.setFadeScrollBars(false);
        spellScroll.setPosition(95, 63);
        spellScroll.setSize(644, 281);
        spellScroll.setScrollPercentY(-500);
        stage.addActor(spellScroll); //Add to stage
    }
    /**
     * Static so that any screen can pass its own stage; the one sign image is created once, and
     * addActor moves it off any stage it was on before.
     */
    public static void showInfoSign(Stage stage) {
        if(infoSign == null) infoSign = new Image(GameApp.atlas.findRegion("info_here_sign"));
        stage.addActor(infoSign);
        infoSign.setPosition(531, 359);
    }
    @Override
    public void pause() {
       
    }

    @Override
    public void resume() {
        
    }

    @Override
    public void hide() {
        
    }

    @Override
    public void dispose() {
    }
    private OrthographicCamera getCamera() {
        return GameApp.camera;
    }
 
    SpriteBatch getBatch() {
        return GameApp.batch;
    }
    
}
