/*
 * Runs the guild application screen. Each time it is shown, PerkDealer picks an applicant from the
 * roster and outsiders, and the screen lists that applicant's stats. The applicant is shown facing
 * the first roster member, with up to two more members behind. Much of the state is shared
 * statics: GuildMenuScreen.activeMembers and outsiders, EffectManager's lists, and the game camera
 * and batch. AcceptListener and DeclineListener read applicant, recruit1, recruit2 and timer from
 * this screen to clear its stage before switching back. In show, pickRecruits runs before
 * arrangeCharacters.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Timer;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.Member;
import com.game.battle.PerkDealer;

import java.util.ArrayList;
import java.util.Collections;

public class GuildRequestScreen implements Screen{

    GameApp game;
    public Stage stage;
    float scale;

    Member applicant;
    Member recruit1;
    Member recruit2;
    PerkDealer perkDealer = new PerkDealer();

    Skin skin = GameApp.getSkin();
    Texture background = new Texture(Gdx.files.internal("data/screen_bgs/application_screen_800x450.png"));

    Sprite backgroundSprite = new Sprite(background);

    TextButton acceptButton = new TextButton("Accept", skin, "menu_button");
    TextButton declineButton = new TextButton("Decline", skin, "menu_button");

    Label titleLabel = new Label("", skin, "munro96");
    Table table = new Table();

    Label infoLabel = new Label("", skin, "munro96");

    /**
     * show runs on every visit, so this flag ensures the button listeners, and the buttons, table
     * and title actors, are added only once. They then stay on the stage.
     */
    boolean firstShow = true;
    Timer timer = new Timer();

    public GuildRequestScreen(GameApp game) {
        this.game = game;  	
        stage = new Stage(GameApp.viewport);

    }

    @Override
    public void show() {





        Gdx.input.setInputProcessor(stage);

        // The roster is sorted right after the pick so that index 0, the member shown facing the
        // applicant, is the first by Member.BY_ORDER.
        Member applicant = perkDealer.pickApplicant(GuildMenuScreen.activeMembers, GuildMenuScreen.outsiders);

        Collections.sort(GuildMenuScreen.activeMembers, Member.BY_ORDER);

        titleLabel.setText(applicant.name + " wants to join your guild!");


        // The label is cleared and then built by appending lines, so its text starts with a
        // newline. A kind other than 0, 1 or 2 gets no role line.
        infoLabel.setText("");
        switch(applicant.kind){
            case 0:
                infoLabel.setText(infoLabel.getText()+"\n"+"Role: Tank");
                break;
            case 1:
                infoLabel.setText(infoLabel.getText()+"\n"+"Role: Damage");
                break;
            case 2:
                infoLabel.setText(infoLabel.getText()+"\n"+"Role: Healer");
                break;
            default:
                break;
        }
        infoLabel.setText(infoLabel.getText()+"\n"+"Gear score: "+applicant.gearScore);
        infoLabel.setText(infoLabel.getText()+"\n"+"Skill: "+applicant.defense);
        infoLabel.setText(infoLabel.getText()+"\n"+"Attendance: "+applicant.attendance);
        infoLabel.setText(infoLabel.getText()+"\n"+"Friendly: "+applicant.friendliness);
        this.applicant = applicant;
        
        table.clear();
        table.add(infoLabel);
        if(firstShow) {
            firstShow = false;
            acceptButton.addListener(new AcceptListener(this));
            declineButton.addListener(new DeclineListener(this));
            addButtons();
        }

        stage.addActor(this.applicant.icon);
        stage.addActor(GuildMenuScreen.activeMembers.get(0).icon);
        
        pickRecruits();


        // EffectManager is reset first and the shown characters are registered after it, so
        // arrangeCharacters can size them through it.
        EffectManager.reset();

        EffectManager.units.add(this.applicant);
        EffectManager.units.add(GuildMenuScreen.activeMembers.get(0));
        if(recruit1!=null) {

            EffectManager.units.add(recruit1);
        }
        if(recruit2!=null) {

            EffectManager.units.add(recruit2);
        }
        arrangeCharacters();
        stage.addActor(GuildEventPanel.attentionChatImage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(22f/255f, 13f/255f, 13f/255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        getCamera().update();
        getBatch().setProjectionMatrix(getCamera().combined);

        getBatch().begin();
        backgroundSprite.draw(getBatch());
        getBatch().end();
        
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        GameApp.viewport.update(width, height);


        // The scale is fixed at 0.3125 whatever the window size. It is also written into the
        // skin's shared munro-font data, not only into this screen's labels.
        scale = 0.3125f;

        GameApp.getSkin().getFont("munro-font").getData().setScale(scale);

        titleLabel.setFontScale(1.1f*scale);
        titleLabel.pack();

        titleLabel.setPosition(400f-titleLabel.getWidth()/2, 376f);
        
        infoLabel.setFontScale(0.76f*scale);
        infoLabel.pack();
        table.setPosition(110f, 190f);
        table.setSize(118f, 144f);

        acceptButton.getLabel().setFontScale(scale);
        this.declineButton.getLabel().setFontScale(scale);
        acceptButton.setSize(262f, 96f);
        this.declineButton.setSize(262f, 96f);

        acceptButton.setPosition(113f, 36f);
        this.declineButton.setPosition(419f,36f);



    }
    
    public void arrangeCharacters() {

        EffectManager.resizeUnit(applicant, 90f, 90f);
        applicant.icon.setPosition(345f,210f);

        EffectManager.resizeUnit(GuildMenuScreen.activeMembers.get(0), -90f, 90f);
        GuildMenuScreen.activeMembers.get(0).icon.setPosition(560f,210f);

        positionBanner();
        // Recruits are placed only under the same size-above-3 test that pickRecruits uses, so
        // recruit1 and recruit2 are set here. The applicant gets width 90, while the three on the
        // right get -90.
        if(GuildMenuScreen.activeMembers.size()>3) {
            EffectManager.resizeUnit(recruit1, -90f, 90f);
            recruit1.icon.setPosition(640f,225f);

            EffectManager.resizeUnit(recruit2, -90f, 90f);
            recruit2.icon.setPosition(670f,200f);
        }


    }
    
    public void positionBanner() {
    	


        // Reads the first member's icon position, so it runs after that icon is placed. The banner
        // is centred over the icon: an icon at x 560 that is 90 wide gives centre 605 and banner x
        // 581.
        Member eventUnit = GuildMenuScreen.activeMembers.get(0);  

        // clear drops any actions and listeners left on the shared banner image before it is
        // registered again in EffectManager.images.
        GuildEventPanel.attentionChatImage.clear();
        float startX = eventUnit.icon.getX();
        float centerX = startX + eventUnit.icon.getWidth()/2;

        EffectManager.images.add(GuildEventPanel.attentionChatImage);
        GuildEventPanel.attentionChatImage.setSize(48f, 42f);
        GuildEventPanel.attentionChatImage.setPosition(centerX - GuildEventPanel.attentionChatImage.getWidth()/2, 290f);
    }
    
    public void addButtons() {

        stage.addActor(acceptButton);
        stage.addActor(declineButton);
        stage.addActor(table);
        stage.addActor(titleLabel);


    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
	    	LabelUtils.refreshLabel(titleLabel);
			LabelUtils.refreshLabel(infoLabel);
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        background.dispose();
        stage.dispose();
    }
    
    void pickRecruits() {
    	
    	// Picks come from a copy, so removing them leaves the roster intact. Indexes start at 1 to
    	// skip the member shown at index 0. The second pick comes from the shrunk copy, so the two
    	// recruits differ: with 5 members the first index is 1..4, then 1..3 of the remaining 4.
    	ArrayList<Member> pool = (ArrayList<Member>)GuildMenuScreen.activeMembers.clone();
    	
    	// With three or fewer members, no recruits are picked and recruit1 and recruit2 stay null.
    	recruit1 = null;
    	recruit2 = null;
    	if(pool.size()>3) {
    		int chosen = MathUtils.random(1, pool.size()-1);
    		recruit1 = pool.get(chosen);
    		recruit1.state = EffectManager.STATE_IDLE;
            stage.addActor(recruit1.icon);
    		pool.remove(chosen);
    		chosen = MathUtils.random(1, pool.size()-1);
    		recruit2 = pool.get(chosen);
    		recruit2.state = EffectManager.STATE_IDLE;
    		stage.addActor(recruit2.icon);
    		pool.remove(chosen);
    		
    	}
    	
    }

    private OrthographicCamera getCamera() {

        return GameApp.camera;

    }

    SpriteBatch getBatch() {

        return GameApp.batch;

    }
    
    
}
