/*
 * Runs the guild hub screen, with buttons for applications, members and raids next to a scrolling
 * list of applicant notices. The guild's shared state sits in static fields that outlive the
 * screen, and saveState and loadState carry it in and out of a save block marked by tag 200. The
 * first show loads the save, wires the listeners and adds the actors, and it also redirects at
 * once to the main menu or, when debug raiders are set, the dungeon. Every show resets member
 * effects, restarts the event timer and, when more than four members are active, picks three of
 * them to stand on screen with an occasional chat bubble.
 */
package com.game.ui;

import com.game.battle.BattleController;
import com.game.battle.EffectManager;
import com.game.battle.EventNotice;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.GuildRoster;
import com.game.battle.ParticleManager;
import com.game.battle.PerkDealer;
import com.game.battle.PerkEffects;
import com.game.battle.Member;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.saves.GameLoader;
import com.game.saves.RosterBuilder;
import com.game.saves.SaveFile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;

import java.io.IOException;
import java.util.ArrayList;

public class GuildMenuScreen implements Screen
{
	//static arraylists are ways to keep data between saves
	//they need to be cleared whenever the player loads a save. (Reset)
	
	public static int reputation = 0;
	/**
	 * Remaining applications, starting at Settings.maxApplications. ApplyClickListener lowers it
	 * by one for each applicant it opens, and it is saved under tag 203.
	 */
	public static int applicationCount = Settings.maxApplications;
	/**
	 * Saved and restored under tag 207; no other code in this class reads it.
	 */
	public static int unlockLevel = 1;
	
	//outsiders holds the players outside the guild: applicants come from it, kicked members go to it
	public static ArrayList<Member> outsiders = new ArrayList<Member>();
	//active members is the list of players that have joined a guild, it is reset when a player loads a save
	public static ArrayList<Member> activeMembers = new ArrayList<Member>();
	
	/**
	 * Saved as 1 or 0 under tag 209, because the save format only writes ints.
	 */
	public static boolean tutorialShown = false;
	
	/**
	 * Package-visible so the click listeners can switch screens through guildScreen.game.
	 */
	GameApp game;
	/**
	 * Set to 5/16 in resize() and read through getFontScale(). It stays zero until the first
	 * resize.
	 */
	private float fontScale;
	/**
	 * Built on GameApp.viewport, so it shares the app's world coordinates with the other screens.
	 */
	private Stage stage;
	private Skin skin = GameApp.getSkin();
	/**
	 * Owned by this screen and freed in dispose().
	 */
	private Texture background = new Texture(Gdx.files.internal("data/screen_bgs/main_screen_800x450.png"));
	private Sprite backgroundSprite = new Sprite(background); 
	
	/**
	 * Null until the first show() creates it, so reset() and resize() check for null before using
	 * it.
	 */
	private LegendWindow legendWindow = null;
	
	/**
	 * One-shot flag set by markSkipNextShow(). The next show() clears it and keeps the current
	 * featured members instead of picking new ones.
	 */
	private boolean skipNextShow = false;
	
	//apply button opens the applicant screen
	TextButton applyButton = new TextButton("Applications (" + applicationCount +")",skin,"menu_button");	
	//members button goes to member screen
	private TextButton membersButton = new TextButton("Members",skin,"menu_button");
	private TextButton raidButton = new TextButton("Raid",skin,"menu_button");
		
	//the back button goes to main menu
	private Button backButton = new Button(skin,"arrow");
		
	private Button infoButton = new Button(skin,"info");
	
	//featured is a collection of players that are shown ingame
	private ArrayList<Member> featuredMembers = new ArrayList<Member>();
	
	private Label statusLabel = new Label("",GameApp.getSkin(),"munro96");

	private Label reputationLabel = new Label("",GameApp.getSkin(),"munro96");
	
	/**
	 * Lets show() run its load and listener setup only once.
	 */
	private boolean firstShow = true;
	
	private GuildEventPanel guildInfo;
	
	private Table applicantTable = new Table();
	private ScrollPane applicantScroll = new ScrollPane(applicantTable,skin,"scroll");
	/**
	 * The notices behind the applicant table. rebuildApplicantList() turns each one into a row.
	 */
	private ArrayList<EventNotice> applicants = new ArrayList<EventNotice>();
	
	public GuildMenuScreen(GameApp game) {
		this.game = game;
		
		// The stage has to exist before the event panel is built, because getStage() is passed to
		// the panel.
		stage = new Stage(GameApp.viewport);
		
		guildInfo = new GuildEventPanel(getStage());
	}
	
	/**
	 * Clears per-save state before another save is used: the status text, the legend window, both
	 * member lists and the pending applicant notices. Numeric fields such as reputation are not
	 * touched here.
	 */
	public void reset()
	{
		//clear status text
		statusLabel.setText("");
		//clear the legend window
		if (legendWindow != null)
		{
			GameApp.guildMenuScreen.legendWindow.resetState();
		}
		//clear active party members
		activeMembers.clear();
		//clear kicked party members
		outsiders.clear();
		//clear applicant list
		getApplicants().clear();
	}
	
	//returns the first locked member in the list, or null
	Member findLockedMember(ArrayList<Member> list)
	{
		// An empty list skips the loop and returns null.
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i).isLocked())
				return list.get(i);
		}
		return null;
	}
	
	/**
	 * Rebuilds the guild from the save named "save". Both member lists are emptied and the roster
	 * is reset first, so loaded members are not added on top of old ones. After the load, the
	 * method fixes a clashing locked-member name, removes roster entries that match active members
	 * and refreshes the roster.
	 */
	void loadGame()
	{
		activeMembers.clear();
		outsiders.clear();
	
		GuildRoster.resetRoster();

		RosterBuilder.buildRoster();
		
	 	Gdx.files.getLocalStoragePath();
	 	RosterBuilder.buildRoster();
	 	// The checks below run on whatever this load leaves in activeMembers.
	 	GameLoader.loadGame("save");
	 	
	 	// Music follows the saved Settings.musicEnabled value.
	 	GameApp.musicManager.setPlaying(Settings.musicEnabled);
	 	
	 	// PerkDealer.setupPresets() runs only when the load left the guild with no active members.
	 	if (activeMembers.isEmpty())
	 	{
	 		PerkDealer.setupPresets();
	 	}
	 			
	 	// Only the first locked member in activeMembers is checked.
	 	Member locked = findLockedMember(activeMembers);
	 		  	
	 	//rename a locked member whose name is already taken
	 	if (locked != null)
	 	{
	 		
	 		if (TargetSelector.containsName(locked.name, outsiders) || GuildRoster.hasCharacter(locked.name))
	 		{
	 			// For example, a locked member named "Rook" whose name also appears among
	 			// outsiders becomes "Rook2".
	 			locked.name = locked.name + "2";
	 		}
	 	}

	 	//remove active conflicts in roster list
	 	RosterBuilder.removeActiveFromRoster();
	 	
	 	GuildRoster.refreshRoster();
	 	
	 	
	}
	
	/**
	 * Runs every time this screen becomes current. The firstShow block does the one-time setup;
	 * the rest refreshes member effects, the event timer, the featured members and the reputation
	 * text on every show.
	 */
	@Override
	public void show() 
	{
		// The stage must own input whenever this screen is current, or its buttons would not
		// react.
		Gdx.input.setInputProcessor(getStage());
		
		
		//reset the scroll position to avoid scroll glitch.
		applicantScroll.setScrollPercentY(0);
		
		if (firstShow)
		{
			firstShow = false;
			// The save is loaded before the code below reads activeMembers and applicationCount
			// for the button text.
			loadGame();
			
			legendWindow = new LegendWindow(getStage());
			
			getGuildInfo().startTimer();
			
			// Listeners are added only on the first show; adding them on every show would stack
			// handlers that each fire on one click.
			applyButton.addListener(new ApplyClickListener(this));
			
			if (applicationCount < 1)
			{
				applyButton.setText("No applications.");
			}
			else
			{
				applyButton.setText("Applications (" + applicationCount +")");
			}
			// updateApplyButton() sets the text in both of its branches, so it decides the final
			// label: "Guild full" when activeMembers is at or over Settings.maxMembers, otherwise
			// the application count.
			updateApplyButton();
			
			membersButton.addListener(new MembersClickListener(this));

			raidButton.addListener(new RaidClickListener(this));
			
			backButton.addListener(new BackClickListener(this));
			
			infoButton.addListener(new InfoClickListener(this));
			
			applicantScroll.setScrollingDisabled(true, false);
			applicantScroll.setOverscroll(true, false);
			applicantScroll.setFadeScrollBars(false);
			
			

			//without debug raiders the game starts at the main menu
			if (Settings.debugTanks <= 0 && Settings.debugDamageDealers <= 0 && Settings.debugHealers <= 0)
			{
				// The first show hands control straight to another screen. The rest of this method
				// still runs after setScreen returns.
				game.setScreen(GameApp.mainMenuScreen);
			}
			//debug raiders go straight into the dungeon
			else
			{
				game.setScreen(GameApp.dungeonScreen);
			}
			
			// Inside the firstShow block, so the actors are added to the stage only once.
			addActors();
		}	
		
		//reset the members' graphics state
		PerkEffects.resetAll(activeMembers);
		// Member effect and perk states are reset on every show, for all active members.
		EffectManager.resetStates(activeMembers);
	
		getGuildInfo().timer.start();
		
		//reset the effect scale
		if (ParticleManager.scale != 1.0f)
		{
			// MemberScreen reloads effects at 1.3, so this brings them back to 1.0 whenever
			// ParticleManager.scale differs.
			GameApp.effects.reload(1.0f);
		}
		
		getGuildInfo().hideEvent();
		
		//skip refreshing featured members once if requested
		if (skipNextShow)
		{
			skipNextShow = false;
		}
		else
		{
			// Picks a new set of featured members unless markSkipNextShow() asked to keep the
			// current set.
			refreshFeatured();
		}
		
		if (!activeMembers.isEmpty())
		{
			// Statuses are assigned only when the guild has members.
			GuildEventPanel.assignStatuses();
		}
		
		updateReputationLabel();

	}

	@Override
	public void render(float delta) {
		// Clears to RGB (22, 13, 13) scaled to the 0–1 range.
		Gdx.gl.glClearColor(22 / 255f, 13 / 255f, 13 / 255f, 1f);
		Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
		
		getCamera().update();
		getBatch().setProjectionMatrix(getCamera().combined);
		
		getBatch().begin();
		//draw bg
		backgroundSprite.draw(getBatch());
		// The shared batch is ended before the stage draws, because the stage uses its own batch.
		// The effects are then drawn in a second pass so they appear above the stage actors.
		getBatch().end();
		//act and draw elements on the stage
		getStage().act();
		getStage().draw();

		
		getBatch().begin();
		GameApp.effects.drawEffects(getBatch(), delta, false);
		getBatch().end();

	}

	@Override
	public void resize(int width, int height) {
		// Everything below uses fixed world coordinates. The viewport maps them to the window.
		GameApp.viewport.update(width, height);
	
		//fixed font scale
		fontScale = 5 / 16f;

		(GameApp.getSkin().getFont("munro-font")).getData().setScale(getFontScale());
		
		applyButton.getLabel().setFontScale(getFontScale());
		membersButton.getLabel().setFontScale(getFontScale());
		raidButton.getLabel().setFontScale(getFontScale());
		
		applyButton.setSize(262, 96);
		membersButton.setSize(262, 96);
		raidButton.setSize(262, 96);
		
		backButton.setSize(48,48);
		
		// The three menu buttons stack in a column at x 480, with their bottom edges 97 and 96
		// units apart (249, 152, 56).
		applyButton.setPosition(480,249);
		membersButton.setPosition(480,152);
		raidButton.setPosition(480,56);
		backButton.setPosition(1,229);
		infoButton.setPosition(683, 356);
		
		statusLabel.setFontScale(getFontScale() * 1.5f);
		statusLabel.pack();
		// pack() sizes the label to its current text first, so half its width can centre it on x
		// 400. For example, a 200-wide label starts at x 300.
		statusLabel.setPosition(400 - statusLabel.getWidth() / 2,371);
		
		// 0.66 × 0.3125 gives about 0.206, a smaller text than the status line.
		reputationLabel.setFontScale(getFontScale() * 0.66f);
		reputationLabel.setSize(376,31);
		reputationLabel.setAlignment(Align.center);
		
		applicantScroll.setSize(370,221);
		applicantScroll.setPosition(67,75);
		
		// Rebuilt on every resize, which is also how notices added through addApplicant first
		// reach the table.
		rebuildApplicantList();
		
		
		if (legendWindow != null)
		{
			legendWindow.layoutWindow(getFontScale());
		}
	}

	/**
	 * Adds the hub widgets to the stage. Each setZIndex(0) call below moves its actor to the back,
	 * so the order of the calls reverses their draw order. applicantScroll ends up drawn first,
	 * and reputationLabel, which is not moved, draws last.
	 */
	public void addActors()
	{
		getStage().addActor(applyButton);
		getStage().addActor(membersButton);
		getStage().addActor(backButton);
		getStage().addActor(infoButton);
		getStage().addActor(raidButton);
		getStage().addActor(statusLabel);
		getStage().addActor(applicantScroll);
		getStage().addActor(reputationLabel);
		
		//set the z index of elements
		applyButton.setZIndex(0);
		membersButton.setZIndex(0);
		backButton.setZIndex(0);
		infoButton.setZIndex(0);
		raidButton.setZIndex(0);
		statusLabel.setZIndex(0);
		applicantScroll.setZIndex(0);

	}
	
	public void updateReputationLabel()
	{
		// Integer division gives one level per 40 points. For example, reputation 85 gives level 2
		// and 39 gives level 0.
		int level = reputation / 40;
		reputationLabel.setText("Reputation level: " + level);
		reputationLabel.setPosition(64,304);
	}
	
	public void rebuildApplicantList()
	{
		// The table is emptied first so notices are not listed twice. Each notice's button then
		// takes one 358 × 93 row.
		applicantTable.clear();
		
		if (!getApplicants().isEmpty())
		{
			for (int i = 0;i < getApplicants().size();i++)
			{
				EventNotice applicant = getApplicants().get(i);
				applicantTable.add(applicant.button).size(358, 93);
				applicantTable.row();
			}
		}
	}
	
	public void addApplicant(String userTitle, String userMessage,Member player, int icon)
	{

		EventNotice newApplicant = new EventNotice(userTitle,userMessage,player,icon);
		// Only queues the notice. It appears in the table the next time rebuildApplicantList()
		// runs.
		getApplicants().add(newApplicant);
	}
	
	/**
	 * Settings.maxMembers is used as the member cap. At or above it the guild counts as full.
	 */
	public void updateApplyButton()
	{
		if (activeMembers.size() >= Settings.maxMembers)
		{
			applyButton.setText("Guild full");
		}
		else
		{
			applyButton.setText("Applications (" + applicationCount +")");
		}
	}
	
	public void saveState(SaveFile file) throws IOException
	{
		StringBuilder status = GameApp.guildMenuScreen.statusLabel.getText();
		// substring(0) turns the label's StringBuilder into a String for writeString.
		String stringSave = status.substring(0);
		// Opens block 200, which holds the status string at 201 and the int pairs 202 to 209.
		// loadState picks values out by tag, so their order inside the block does not matter.
		file.writeStartTag(200);
		file.writeString(201,stringSave);
		file.writeIntPair(202,reputation);
		file.writeIntPair(203,applicationCount);
		file.writeIntPair(204,GuildEventPanel.guildChatCount);
		file.writeIntPair(205,LegendWindow.defaultRequired);
		file.writeIntPair(206,LegendWindow.impressionThreshold);
		file.writeIntPair(207,unlockLevel);
		
		int value = 0;
		if (tutorialShown)
		{
			value = 1;
		}
		
		file.writeIntPair(209,value);
		
		file.writeIntPair(208,BattleController.startingPower);
		file.writeEndTag(200);

	}
	
	/**
	 * Reads entries until the closing 200 tag. Here getTag() gives the tag and getValue()
	 * the int value written by writeIntPair. Unknown tags are skipped.
	 */
	public void loadState(SaveFile file) throws IOException
	{
		while(file.isHeaderMismatch(200))
		{
			int value = file.getValue();
			int tag = file.getTag();

			switch (tag)
			{
				case 201:
					statusLabel.setText(file.readString());
					break;
				case 202:
					reputation = value;
					break;
				case 203:
					applicationCount = value;
					break;
				case 204:
					GuildEventPanel.guildChatCount = value;
					break;
				case 205:
					LegendWindow.defaultRequired = value;
					break;
				case 206:
					LegendWindow.impressionThreshold = value;
					break;
				case 207:
					unlockLevel = value;
					break;
				case 208:
					BattleController.startingPower = value;
					break;
				// Any nonzero value counts as shown, which matches the 0 or 1 written by
				// saveState.
				case 209:
					if (value == 0)
					{
						tutorialShown = false;
					}
					else
					{
						tutorialShown = true;
					}
					break;
			}
		}
	}
	
	public void refreshFeatured()
	{
		// Works on a copy, so members can be removed from it as they are picked without touching
		// activeMembers.
		ArrayList<Member> availablePlayers = (ArrayList<Member>) activeMembers.clone();
		
		//clear latest members
		if (featuredMembers.size() > 0)
		{
			for (int i = 0;i < featuredMembers.size();i++)
			{
				Member member = featuredMembers.get(i);
				// Icons from the previous pick are taken off the stage before a new pick.
				member.icon.remove();
			}
			featuredMembers.clear();
		}
		
		
		// Every active member's icon is also removed, so with four or fewer members no member
		// icons stay on this stage.
		for (int i = 0;i < activeMembers.size();i++)
		{
			Member member = activeMembers.get(i);

			member.icon.remove();
		}
		
		
		// Picks three featured members only when more than four are active, for example five or
		// more.
		if (availablePlayers.size() > 4)
		{
			EffectManager.reset();
			
			// Each pick is then removed from the copy, so the three featured members are always
			// distinct.
			Member first = availablePlayers.get(MathUtils.random(1, availablePlayers.size() - 1));
			EffectManager.resizeUnit(first,70,70);
			first.icon.setPosition(60,70 );
			first.state = EffectManager.STATE_IDLE;
			EffectManager.units.add(first);
			first.icon.setZIndex(0);
			getStage().addActor(first.icon);
			availablePlayers.remove(first);
			featuredMembers.add(first);
			
			Member second = availablePlayers.get(MathUtils.random(1, availablePlayers.size() - 1));
			EffectManager.resizeUnit(second,70,70);
			second.icon.setPosition(290, 70);
			second.state = EffectManager.STATE_IDLE;
			EffectManager.units.add(second);
			second.icon.setZIndex(0);
			getStage().addActor(second.icon);
			availablePlayers.remove(second);
			featuredMembers.add(second);
			
			Member third = availablePlayers.get(MathUtils.random(1, availablePlayers.size() - 1));
			// The third member gets a width of -70 where the first two get 70.
			EffectManager.resizeUnit(third,-70,70);
			third.icon.setPosition(420, 70);
			third.state = EffectManager.STATE_IDLE;	
			EffectManager.units.add(third);
			third.icon.setZIndex(0);
			getStage().addActor(third.icon);
			availablePlayers.remove(third);
			featuredMembers.add(third);
			
			// random(0, 13) includes both ends. Only 0 to 4 pick a bubble, so 5 of the 14 outcomes
			// (about 36%) show one.
			int chatNumber = MathUtils.random(0, 13);
			Image icon = null;
			
			switch (chatNumber)
			{
				case 0:
					//generic angry
					icon = GuildEventPanel.angryChatImage;
					break;
				case 1:
					//netural icon
					icon = GuildEventPanel.neutralChatImage;
					break;
				case 2:
					//generic happy
					icon = GuildEventPanel.happyChatImage;
					break;
				case 3:
					//attention icon
					icon = GuildEventPanel.attentionChatImage;
					break;
				case 4:
					//generic talking
					icon = GuildEventPanel.talkChatImage;
					break;
				default:
					icon = null;
					break;
			}
			
			if (icon != null)
			{
				// The bubble is placed over one of the three featured members, chosen at random.
				int speakerNum = MathUtils.random(0,2);
				Member speaker = null;
				
				switch (speakerNum)
				{
					case 0:
						speaker = first;
						break;
					case 1:
						speaker = second;
						break;
					case 2:
						speaker = third;
						break;
				}
				float x = speaker.icon.getX();
				// Centres the 48-wide bubble over the speaker at y 130. For example, icon x 290
				// with width 70 gives a middle of 325 and a bubble x of 301.
				float middle = x + (speaker.icon.getWidth() / 2);
				EffectManager.images.add(icon);
				icon.setSize(48,42);
				icon.setPosition(middle - (icon.getWidth() / 2), 130);
				getStage().addActor(icon);
			}
			
			// Removing and re-adding the scroll pane makes it the stage's last child, so it draws
			// over the new member icons.
			applicantScroll.remove();
			getStage().addActor(applicantScroll);
		}
		
		

	}

	@Override
	public void pause() {
	
	}

	@Override
	public void resume() {
		
		// Refreshes the labels after the app resumes.
		LabelUtils.refreshLabel(statusLabel);
		LabelUtils.refreshLabel(reputationLabel);
		legendWindow.refreshLabel();

		
	}

	@Override
	public void hide() {
	
	}

	@Override
	public void dispose() {
		// Only the screen's own texture and stage are freed here. The camera and batch come from
		// GameApp and are left alone.
		background.dispose();
		stage.dispose();
	}

	private OrthographicCamera getCamera() {
		return GameApp.camera;
	}

	SpriteBatch getBatch() {
		return GameApp.batch;
	}

	public Stage getStage() {
		return stage;
	}

	public GuildEventPanel getGuildInfo() {
		return guildInfo;
	}

	public float getFontScale() {
		return fontScale;
	}

	public void setApplyText(String text)
	{
		applyButton.setText(text);
	}
	
	public void markSkipNextShow() {
		skipNextShow = true;
	}

	public void setStatusText(String text) {
		this.statusLabel.setText(text);
	}

	public StringBuilder getStatusText() {
		return statusLabel.getText();
	}

	public LegendWindow getLegendWindow() {
		return legendWindow;
	}

	/**
	 * Returns the list itself, so callers that change it change what rebuildApplicantList() shows.
	 */
	public ArrayList<EventNotice> getApplicants() {
		return applicants;
	}
}
