/*
 * Builds the dungeon picker drawn onto the stage it is given: a scrolling column of toggle buttons
 * for the heroic dungeons, a wrapped description label, a boss image and an Investigate button.
 * Clicks on the list go through DungeonEntryListener, which fills selectedDungeon and
 * selectedButton. InvestigateListener then reads selectedDungeon when Investigate is pressed. The
 * boss image is a Member kept in EffectManager.units so the effect manager sizes and updates it.
 * The list itself is filled by rebuildList, which layout calls.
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
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.a.a.boss.Dungeons;
import com.a.a.boss.RaidDescriptor;

import java.util.ArrayList;

public class DungeonSelectPanel {
	
	Texture background = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_window_800x450.png"));
	Image backgroundImage = new Image(background);
	private Table table = new Table();
	private ScrollPane scrollPane = new ScrollPane(table, GameApp.getSkin(), "scroll");
	
	TextButton investigateButton = new TextButton("Investigate", GameApp.getSkin(), "menu_button");
	

	public Label titleLabel = new Label("Choose a dungeon!", GameApp.getSkin(), "munro96");
    

	boolean locked = false;

	
	public RaidDescriptor selectedDungeon = null;
	TextButton selectedButton = null;
	
	Member character = new Member();
	
	Stage stage;
	
	
	
	DungeonSelectPanel(Stage stageInstance) {
		stage = stageInstance;
		
		
		
		
		
		investigateButton.addListener(new InvestigateListener(this));

		
		// Horizontal scrolling is turned off and overscroll is allowed only vertically, so the
		// single column of buttons moves up and down only.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setOverscroll(true, false);
        scrollPane.setFadeScrollBars(false);

		titleLabel.setAlignment(Align.center);
		titleLabel.pack();
		titleLabel.setWidth(370f);
		titleLabel.setPosition(540f - titleLabel.getWidth()/2, 275f - titleLabel.getHeight()/2);
		
		character.icon = new Image(GameApp.atlas.findRegion("Horsecharacter"));
		EffectManager.resizeUnit(character, 70f, 110f);
		character.icon.setSize(70f, 110f);
		character.icon.setPosition(370f, 76f);
		EffectManager.units.add(character);
		EffectManager.updateAll();
		
	}
	
	public void addToStage() {
		
		stage.addActor(backgroundImage);
		
		stage.addActor(investigateButton);

		
		stage.addActor(titleLabel);
		stage.addActor(scrollPane);
		
		stage.addActor(character.icon);
		
		// refreshCharacter reads selectedDungeon.title, so it is run only once a dungeon has been
		// chosen.
		if(selectedDungeon != null) {
			refreshCharacter();
		}
		
	}
	
	public void removeFromStage() {
		
		backgroundImage.remove();
		investigateButton.remove();

		titleLabel.remove();
		scrollPane.remove();
        if(character.icon != null) {
            character.icon.remove();
        }
	}
	
	public void layout(float scale) {
		backgroundImage.setSize(754f, 377f);
		backgroundImage.setPosition(400f-backgroundImage.getWidth()/2, 225f-backgroundImage.getHeight()/2);
		
		titleLabel.setFontScale(0.66f*scale);
		titleLabel.setWidth(370f);

		titleLabel.setPosition(540f - titleLabel.getWidth()/2, 275f - titleLabel.getHeight()/2);
		
		investigateButton.setSize(262f, 96f);
		investigateButton.setPosition(490f,66f);

		scrollPane.setSize(264f, 312f);
		scrollPane.setPosition(52f, 72f);
		
		rebuildList();
	}
	
	public void rebuildList() {
		// The table is emptied first so that each layout call rebuilds the buttons instead of
		// appending a second copy.
		table.clear();
		
		for(int i=0; i<Dungeons.dungeons.size(); i++) {

			  RaidDescriptor dungeon = Dungeons.dungeons.get(i);
			  if(dungeon.heroic) {
				  TextButton button = new TextButton(dungeon.title, GameApp.getSkin(), "scroll_button_toggle");
				  button.addListener(new DungeonEntryListener(this, dungeon, button, dungeon));
				  table.add(button).size(263f, 97f);
				  table.row();
			  }
			
		}
		
	}
	
	public void refreshCharacter() {

		// The membership check keeps the character from entering EffectManager.units twice when
		// the panel is re-shown or a dungeon is picked again.
		if(!EffectManager.units.contains(character)) {
			EffectManager.units.add(character);
		}
		tintSelected(character.icon, selectedDungeon.title);
		EffectManager.resizeUnit(character, 102f, 102f);
		character.icon.setPosition(355f, 76f);
		
		EffectManager.updateAll();
		
		stage.addActor(character.icon);
		
	}
	
	
	/**
	 * Finds the heroic dungeon with the highest gearLevel and paints the image black if
	 * dungeonName is that dungeon's title, white otherwise. Because the test is strictly greater,
	 * ties keep the first one: heroic levels 10, 30, 30 pick the first 30. If no heroic dungeon
	 * has a gearLevel above 0, maxGearDungeon stays null and the image colour is left unchanged.
	 */
	public void tintSelected(Image image, String dungeonName) {
		
		ArrayList<RaidDescriptor> dungeons = Dungeons.dungeons;
		
		RaidDescriptor maxGearDungeon = null;
		int maxGearScore = 0;
		for(int i = 0; i<dungeons.size();i++) {
			
			if(dungeons.get(i).heroic && dungeons.get(i).gearLevel>maxGearScore) {
				maxGearScore = dungeons.get(i).gearLevel;
				maxGearDungeon = dungeons.get(i);
			}
		}
		
		if(maxGearDungeon!=null) {
			if(dungeonName.equals(maxGearDungeon.title)) {
				image.setColor(0f, 0f, 0f, 1f);

				}
			else {
				image.setColor(1f, 1f, 1f, 1f);
			}
			
		}
	}
	
	public void fitTitle() {
		LabelUtils.refreshLabel(titleLabel);
		

		
		
	}
	
	

}
