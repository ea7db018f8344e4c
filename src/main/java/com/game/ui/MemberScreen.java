/*
 * Lists the active guild members as toggle buttons in a scroll pane. From here the player selects
 * a member, kicks them through KickClickListener or opens the perk panel through
 * PerkClickListener. Widgets are built in the constructor, and listeners and actors are added once
 * on the first show. resize() lays everything out in fixed coordinates and rebuilds the list from
 * GuildMenuScreen.activeMembers. The listeners share selection state through the package-visible
 * fields here, such as selectedMember, kickPressCount, the buttons and the labels.
 */
package com.game.ui;

import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

//member screen shows each active member in the guild / party
//it allows selecting them, kicking them and giving them perks
public class MemberScreen implements Screen
{
	//passed to the effects renderer
	public static Boolean highlightFlag = false;
	
	/**
	 * Public so listeners such as KickClickListener can add and remove actors, like confirmLabel.
	 */
	public Stage stage;
	float fontScale;
	Skin skin;
	//general background
	Texture background;
	Sprite backgroundSprite;
	
	//currently selected member
	Member selectedMember;
	
	//action buttons
	//kick button kicks member (with caution dialogue)
	TextButton kickButton;
	//perk button goes to perk panel
	TextButton perkButton;
	Button backButton;
	
	private Table memberTable;
	private ScrollPane memberScroll;
	
	Label hintLabel;
	Label descriptionLabel;
	Label confirmLabel
	;
	GameApp game;
	
	//kick press count determines if clicking kick again will warn the player again
	int kickPressCount;
	/**
	 * Built on this screen's stage in the constructor. PerkClickListener opens it, and resize()
	 * lays it out.
	 */
	PerkWindow perkPanel;
	
	/**
	 * Lets show() attach listeners and add actors only once, which avoids duplicate handlers.
	 */
	boolean firstShow;
	
	public MemberScreen(GameApp game) {
		firstShow = true;
		
		this.game = game;
		kickPressCount = 0;
		
		skin = GameApp.getSkin();
		background = new Texture(Gdx.files.internal("data/screen_bgs/member_screen_800x450.png"));
		backgroundSprite = new Sprite(background);
		
		kickButton = new TextButton("Kick",skin,"kick_button");
		
		perkButton = new TextButton("Perk",skin,"add_button");
		
		backButton = new Button(skin,"arrow");
		
		memberTable = new Table();
		memberScroll = new ScrollPane(memberTable,skin,"scroll");
		
		hintLabel = new Label("Click member for description!",skin,"munro96");
		
		descriptionLabel = new Label("",skin,"munro96");
		
		confirmLabel = new Label("Press again to\nconfirm kick!",skin,"munro96");
		
		//stage shows members buttons that allows selecting, kicking and perking members
		stage = new Stage(GameApp.viewport);
		
		perkPanel = new PerkWindow(stage);
	}

	@Override
	public void show() 
	{
		Gdx.input.setInputProcessor(stage);
		
		// Scrolls the member list back to the top on every show.
		memberScroll.setScrollPercentY(0);
		
		if (firstShow)
		{
			firstShow = false;
			String roleText = "Roles: " + "\nTanks reduce boss damage, prevent boss one shotting raiders.";
			roleText = roleText + "\nDamage dealers specialize in killing bosses.";
			roleText = roleText + "\nHealers keep up your raid. ";
			
			String gearText = "\nGear Score: Gives bonuses to damage/healing/tanking.";
			
			String statText = "\nSkill: Perform better in raids. (10 highest)";
			statText = statText + "\nAttendance: The higher, the more online for raids. (10 highest)";
			statText = statText + "\nSocial: How friendly is the player. (10 highest)";
			
			
			descriptionLabel.setText(roleText + gearText + statText);
			
			kickButton.addListener(new KickClickListener(this));
			stage.addActor(kickButton);
			// Added to the stage but hidden, so the kick and perk buttons appear only once
			// something makes them visible.
			kickButton.setVisible(false);
			
			perkButton.addListener(new PerkClickListener(this));
			stage.addActor(perkButton);
			perkButton.setVisible(false);
					
			backButton.addListener(new ClearSelectionListener(this));
			stage.addActor(backButton);
					
			memberScroll.setScrollingDisabled(true, false);
			memberScroll.setOverscroll(true, false);
			memberScroll.setFadeScrollBars(false);
			
			stage.addActor(memberScroll);
			
			stage.addActor(hintLabel);
		}
		
		hintLabel.setText("Click a member!");
		// Effects use scale 1.3 here. GuildMenuScreen.show() reloads them at 1.0.
		GameApp.effects.reload(1.3f);
		
	}

	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(22 / 255f, 13 / 255f, 13 / 255f, 1.0f);
		Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
		
		getCamera().update();
		getBatch().setProjectionMatrix(getCamera().combined);
                
		getBatch().begin();
		backgroundSprite.draw(getBatch());
		getBatch().end();
	

		stage.act();
		stage.draw();
                
		getBatch().begin();
		// highlightFlag is passed through so the effects pass can draw differently while it is
		// set.
		GameApp.effects.drawEffects(getBatch(), delta, highlightFlag);
		getBatch().end();

	}

	@Override
	public void resize(int width, int height) 
	{
		GameApp.viewport.update(width, height);

		// Uses the same fixed 0.3125 scale as GuildMenuScreen, on the same shared skin font.
		fontScale = 5 / 16f;

		//apply the font scale
		GameApp.getSkin().getFont("munro-font").getData().setScale(fontScale);
		
		backButton.setSize(76, 77);
		backButton.setPosition(1, 212);
		kickButton.setSize(136,98);
		kickButton.setPosition(595,153);
		// The perk and kick buttons share the same bounds, so they occupy a single slot on screen.
		perkButton.setSize(136,98);
		perkButton.setPosition(595,153);
	
		memberScroll.setSize(261, 345);
		memberScroll.setPosition(80,53);
		
		// pack() is followed by setSize(), so the fixed 187 × 264 box is the size that takes
		// effect.
		descriptionLabel.pack();
		descriptionLabel.setSize(187,264);
		descriptionLabel.setPosition(392,106);
		
		hintLabel.setSize(203, 263);
		hintLabel.setPosition(392, 100);
		
		confirmLabel.setAlignment(Align.center);
		// 0.66 × 0.3125 gives about 0.206 for the confirmation text.
		confirmLabel.setFontScale(0.66f * fontScale);
		confirmLabel.setPosition(592,80);
		confirmLabel.setSize(135, 79);
		
		// The list is rebuilt on every resize, and the portrait of any selected member is placed
		// again.
		rebuildMemberButtons();
		updateSelectedPortrait();
		
		perkPanel.layout(fontScale);
	}
	
	//places each member as a button into the scroll list
	public void rebuildMemberButtons()
	{	
		// Clears the table, then adds one 263 × 97 toggle button per active member, in list order.
		// Members with a perk or a lock get the greenish style; KickClickListener refuses to kick
		// exactly these members.
		memberTable.clear();
		
		for (int i = 0;i < GuildMenuScreen.activeMembers.size();i++)
		{
			Member member = GuildMenuScreen.activeMembers.get(i);
			
			TextButton newMemberButton = null;
			
			//if perked brighter button
			if (member.hasPerk() || member.isLocked())
			{
				newMemberButton = new TextButton(GuildMenuScreen.activeMembers.get(i).name,skin,"scroll_button_toggle_greenish");

			}
			else
			{
				newMemberButton = new TextButton(GuildMenuScreen.activeMembers.get(i).name,skin,"scroll_button_toggle");
			}
			// Each button's listener is bound to its own member and button.
			newMemberButton.addListener(new MemberClickListener(this, member, newMemberButton));
			
			memberTable.add(newMemberButton).size(263,97);
			memberTable.row();
		}
	}
	
	//selects specified member button
	void selectMemberButton(Member player, Button button)
	{
		// Radio-style selection: only the given button ends up checked and every other row is
		// unchecked.
		for (Actor actor : memberTable.getChildren())
		{
			// The cast holds because rebuildMemberButtons() puts only TextButtons into
			// memberTable.
			Button b = (Button)actor;
			
			if (button == b)
			{
				b.setChecked(true);
			}
			else
			{
				b.setChecked(false);
			}
		}
	}
	
	//place player icon on screen
	public void updateSelectedPortrait()
	{
		// Does nothing when no member is selected. Otherwise it shows the selected member's icon
		// at 90 × 90, at (616, 266).
		if (selectedMember != null)
		{
			EffectManager.resizeUnit(selectedMember,90,90);
			selectedMember.icon.setPosition(616,266);
		}
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		// Refreshes the labels and the perk panel's label fit after the app resumes.
		LabelUtils.refreshLabel(hintLabel);
		LabelUtils.refreshLabel(descriptionLabel);
		LabelUtils.refreshLabel(confirmLabel);
		perkPanel.fitLabels();
		
	}

	@Override
	public void hide() {
	
		
	}

	@Override
	public void dispose() 
	{
		// Frees only this screen's texture and stage. The camera and batch are shared through
		// GameApp.
		background.dispose();
		stage.dispose();
	}

	private OrthographicCamera getCamera() {
		return GameApp.camera;
	}

	SpriteBatch getBatch() {
		return GameApp.batch;
	}

}
