/*
 * Runs the guild creation screen, where the player names the guild and its leader and picks one of
 * three roles. show attaches the widget listeners once, and resize lays the widgets out in fixed
 * 800x450 coordinates. Role listeners reset the checkboxes, check one, and call
 * updateCharacterIcon to show the matching image. The create listener calls validateInput and then
 * setupGuild, which fills the single shared character from the text fields and Settings leader
 * values. render draws the background, then the stage, then effects, using the shared GameApp
 * batch and camera.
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
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildRoster;
import com.game.battle.PerkDealer;
import com.game.battle.Member;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.saves.RosterBuilder;

public class GuildCreationScreen implements Screen{
	GameApp game;
	public Stage stage;

	/**
	 * Field initializers run in textual order, so skin must be declared above createButton; below
	 * it, createButton would be built with a null skin.
	 */
	Skin skin = GameApp.getSkin();
	
	Texture backgroundTexture = new Texture(Gdx.files.internal("data/screen_bgs/creation_screen_800x450.png"));
	Sprite backgroundSprite = new Sprite(backgroundTexture);

	Button createButton =  new Button(skin, "arrow_left");
	final Button backdropButton = new Button(GameApp.getSkin(), "arrow_left");
	final Button damageCheckbox = new Button(GameApp.getSkin(), "checkbox");
	final Button tankCheckbox = new Button(GameApp.getSkin(), "checkbox");
	final Button healerCheckbox = new Button(GameApp.getSkin(), "checkbox");
	TextField guildNameField = new TextField("",GameApp.getSkin(),"munroField");
	TextField characterNameField = new TextField("",GameApp.getSkin(),"munroField2");
	
	float fontAscent = guildNameField.getStyle().font.getData().ascent;

	public GuildCreationScreen(GameApp game){
		this.game = game;
		stage = new Stage(GameApp.viewport);
	}
	
	@Override
	public void render(float delta){

		Gdx.gl.glClearColor(22f/255, 13f/255, 13f/255, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		getCamera().update();
		getBatch().setProjectionMatrix(getCamera().combined);
		getBatch().begin();
		backgroundSprite.draw(getBatch());
		getBatch().end();
		
		// The stage draws between the two batch passes, so effects appear over the widgets.
		// GameApp.batch is ended first because the stage draws with its own batch.
		stage.act();
		stage.draw();
		
		getBatch().begin();
		GameApp.effects.drawEffects(getBatch(), delta,true);
		getBatch().end();
	}
	
	@Override
	public void resize(int width, int height){
		GameApp.viewport.update(width,height);
		
		// The scale ignores width and height: 5/16 gives font scales of 0.5 and 0.4375.
		scale = 5f/16f;
		GameApp.getSkin().getFont("munro-font").getData().setScale(scale*1.6f);
		GameApp.getSkin().getFont("munro76-font").getData().setScale(scale*1.4f);
		
		// This transparent full-screen button is added to the stage first, so every later actor
		// sits above it. It only receives clicks that miss the other widgets.
		backdropButton.setSize(800, 450);
		backdropButton.setPosition(0, 0);
		
		createButton.setSize(76, 77);
		createButton.setPosition(716, 212);
		
		guildNameField.setSize(525, 60);
		guildNameField.setPosition(130, 285);
		// Reassigning the same style makes the field recompute its text height from the rescaled
		// font.
		guildNameField.setStyle(guildNameField.getStyle());
		
		characterNameField.setSize(210, 40);
		characterNameField.setPosition(268, 225);
		characterNameField.setStyle(characterNameField.getStyle());
		
		// After the reset no checkbox is checked, so updateCharacterIcon only removes any shown
		// icon and returns early.
		resetRoleSelection();

		updateCharacterIcon();
		GameApp.effects.reload(1.5f);
	}
	/**
	 * Starts true and becomes false on the first show, so later calls do not stack duplicate
	 * listeners or re-add actors.
	 */
	boolean listenersAttached = true;
	@Override
	public void show(){
		Gdx.input.setInputProcessor(stage);

		// Only the role choice is reset on each show; the typed names are kept.
		resetRoleSelection();

		guildNameField.setMessageText("*Guild's name*");
		characterNameField.setMessageText("*Name*");
		
//		adding listeners only once
		if(listenersAttached){
			listenersAttached=false;
			backdropButton.addListener(new KeyboardDismissListener(this));
			backdropButton.setColor(0,0,0, 0);
			stage.addActor(backdropButton);
			
			createButton.addListener(new CreateGuildListener(this));
			stage.addActor(createButton);
			
			damageCheckbox.addListener(new SelectDamageListener(this));
			stage.addActor(damageCheckbox);
			tankCheckbox.addListener(new SelectTankListener(this));
			stage.addActor(tankCheckbox);
			healerCheckbox.addListener(new SelectHealerListener(this));
			
			guildNameField.setMaxLength(18);
			guildNameField.setAlignment(Align.center);
			characterNameField.setMaxLength(10);
			characterNameField.setAlignment(Align.center);
			
			stage.addActor(guildNameField);
			stage.addActor(characterNameField);
			stage.addActor(healerCheckbox);
		}
	}
	/**
	 * Clears both static member lists and the roster before rebuilding them. The leader is then
	 * built and renamed on a clash, for example "Ann" becoming "Ann2". The leader is added to
	 * activeMembers before setupPresets and removeActiveFromRoster run.
	 */
	void setupGuild(){
		GuildMenuScreen.activeMembers.clear();
		GuildMenuScreen.outsiders.clear();
		GuildRoster.resetRoster();

		RosterBuilder.buildRoster();
		buildCharacter();
		if(TargetSelector.containsName(character.name,GuildMenuScreen.outsiders) || GuildRoster.hasCharacter(character.name)){
			character.name=character.name+"2";
		}
		GuildMenuScreen.activeMembers.add(character);
		
		PerkDealer.setupPresets();
		RosterBuilder.removeActiveFromRoster();
		GuildRoster.refreshRoster();
	}
	
	float scale;
	/**
	 * One Member instance is reused: buildCharacter overwrites its fields, and the role listeners
	 * set its state.
	 */
	Member character = new Member();
	/**
	 * With no checkbox checked, kind and icon keep their old values. Through CreateGuildListener
	 * this is reached only after validateInput has required a checked role.
	 */
	public Member buildCharacter(){
		character.name=characterNameField.getText();
		character.defense = Settings.leaderSkill;
		character.attendance = Settings.leaderAttendance;		
		character.friendliness = Settings.leaderFriendliness;
		character.gearScore = Settings.leaderGearScore;
		character.setLocked(true);

//		role kinds: 0 tank, 1 damage, 2 healer
		if(damageCheckbox.isChecked()){
			character.kind=1;
			character.icon= damageImage;
		}
		else if(tankCheckbox.isChecked()){
			character.kind=0;
			character.icon= tankImage;
		}
		else if(healerCheckbox.isChecked()){
			character.kind=2;
			character.icon= healerImage;
		}
		return character;
	}
	
	Sprite damageSprite = new Sprite(GameApp.atlas.findRegion("playerdamage"));
	Sprite tankSprite = new Sprite(GameApp.atlas.findRegion("playertank"));
	Sprite healerSprite = new Sprite(GameApp.atlas.findRegion("playerhealer"));

	Image damageImage = new Image(GameApp.atlas.findRegion("playerdamage"));
	Image tankImage = new Image(GameApp.atlas.findRegion("playertank"));
	Image healerImage = new Image(GameApp.atlas.findRegion("playerhealer"));
	
	/**
	 * The old icon is removed from the stage first, so switching roles never shows two images.
	 * Checkboxes are tested in the order damage, tank, healer. The chosen icon is sized 100x100 at
	 * (540, 100).
	 */
	public void updateCharacterIcon(){
		if(character.icon!=null){
			character.icon.remove();
		}
		if(damageCheckbox.isChecked()){
			character.icon= damageImage;
		}
		else if(tankCheckbox.isChecked()){			
			character.icon= tankImage;
		}
		else if(healerCheckbox.isChecked()){	
			character.icon= healerImage;
		}else{
			return;//no checkbox is selected
		}
		showCharacterIcon();		
		EffectManager.resizeUnit(character,100,100);
		character.icon.setPosition(540f, 100f);
	}
	/**
	 * EffectManager is reset before the character is added to its units; its icon then joins the
	 * stage.
	 */
	public void showCharacterIcon(){
		EffectManager.reset();
		EffectManager.units.add(character);
		stage.addActor(character.icon);
	}
	/**
	 * With no role checked it returns false and shows no message. Otherwise the guild name needs
	 * at least 4 characters and the leader name at least 3. The guild name is tested first, so a
	 * guild name like "Abc" fails even if the leader name is valid. The failing field is cleared
	 * so its hint text becomes the message.
	 */
	public boolean validateInput() {
		boolean valid=false;
		String guildName = guildNameField.getText();
		String charName = characterNameField.getText();
		if(damageCheckbox.isChecked()
		||tankCheckbox.isChecked()
		||healerCheckbox.isChecked()){
			if(guildName!=null&&guildName.length()>=4){
				if(charName!=null&&charName.length()>=3){
					valid=true;
				}else{
					stage.setKeyboardFocus(null);
					characterNameField.setText("");
					characterNameField.setMessageText("*Make longer!*");					
				}
			}else{
				stage.setKeyboardFocus(null);
				guildNameField.setText("");
				guildNameField.setMessageText("*Guild name too short!*");
			}
		}
		return valid;
	}
	
	/**
	 * Every checkbox returns to 36x36 at x 269, unchecked. The select listeners then widen the
	 * chosen one to 49x36 and shift it to x 265.
	 */
	public void resetRoleSelection(){
		damageCheckbox.setPosition(269, 179);
		tankCheckbox.setPosition(269, 129);
		healerCheckbox.setPosition(269, 80);

		damageCheckbox.setChecked(false);
		tankCheckbox.setChecked(false);
		healerCheckbox.setChecked(false);
		damageCheckbox.setSize(36, 36);
		tankCheckbox.setSize(36, 36);
		healerCheckbox.setSize(36, 36);
	}
	
	@Override
	public void hide(){
	}
	@Override
	public void dispose(){
		backgroundTexture.dispose();
		stage.dispose();
	}
	@Override
	public void pause(){
	}
	@Override
	public void resume(){
	}

	private OrthographicCamera getCamera(){
		return GameApp.camera;
	}

	SpriteBatch getBatch(){
		return GameApp.batch;
	}
}
