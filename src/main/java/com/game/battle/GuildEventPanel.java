/*
 * Runs a timed guild simulation and shows a notice window for its events. A repeating timer task
 * calls updateGuild, which compares the current time in seconds against three static timestamps.
 * It uses them to reroll who is online, run catch-up event rounds through the guild menu screen's
 * guild info, add applications and announce tournaments. runEvents first raises
 * Settings.difficulty, then rolls a fixed sequence of random events, most of which queue a notice
 * through the guild menu screen's addApplicant; if any roll succeeded, difficulty drops back to 1.
 * showEvent and hideEvent put the shared window actors on a given stage and take them off again.
 */
package com.game.battle;

import com.a.a.boss.Dungeons;
import com.a.a.boss.RaidDescriptor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.ui.GuildMenuScreen;

import java.util.ArrayList;

public class GuildEventPanel {

	/**
	 * Static, so it is shared by every panel; checkNinjaLoot sets it, and the close listener
	 * clears it when it sends the player back to the guild menu screen.
	 */
	public static boolean raidCancelled = false;
	public static Image guildChatImage = new Image(GameApp.atlas.findRegion("guildchat"));
	/**
	 * Index of the last chat message used; generateChatMessage advances it before reading, so the
	 * chat lines come out in a fixed cycle rather than at random.
	 */
	public static int guildChatCount =0;
	/**
	 * Counts down the calls to updateReputationMessage that remain before the reputation level is
	 * checked again.
	 */
	public static int reputationCountdown = Settings.reputationMessageInterval;
    public static Image reputationImage = new Image(GameApp.atlas.findRegion("guildreputation"));
    public static Image happyChatImage = new Image(GameApp.atlas.findRegion("chathappy"));
    public static Image neutralChatImage = new Image(GameApp.atlas.findRegion("chatneutral"));
    public static Image angryChatImage = new Image(GameApp.atlas.findRegion("chatangry"));
    public static Image attentionChatImage = new Image(GameApp.atlas.findRegion("chatattention"));
    public static Image talkChatImage = new Image(GameApp.atlas.findRegion("chattalk"));
    /**
     * Icon codes passed to showEvent and addApplicant; showEvent draws ANGRY through TALK only
     * beside a member, and GUILD_CHAT or REPUTATION only when no member is given.
     */
    public static int ICON_GUILD_CHAT = 0;
    public static int ICON_REPUTATION = 1;
    public static int ICON_ANGRY = 2;
    public static int ICON_NEUTRAL = 3;
    public static int ICON_HAPPY = 4;
    public static int ICON_ATTENTION = 5;
    public static int ICON_TALK = 6;
    /**
     * Timestamps in seconds from TargetSelector.currentTimeSeconds; while they are still 0, the
     * first updateGuild fires all three blocks unless resetTimers has run.
     */
    public static long lastGuildTick = 0l;
    public static long lastReputationTick = 0l;
    public static long lastDailyTick = 0l;
    
    /**
     * Set by any successful rollChance; runEvents clears it at its end and resets difficulty, so
     * difficulty keeps building across rounds until some event happens.
     */
    static boolean eventPending = false;
    Member focusedMember;
    public Timer timer = new Timer();
    Texture backgroundTexture = new Texture(Gdx.files.internal("data/screen_bgs/event_window_800x450.png"));
	Image backgroundImage = new Image(backgroundTexture);
    public Label titleLabel = new Label("", GameApp.getSkin(), "munro96");
	public Label bodyLabel = new Label("", GameApp.getSkin(), "munro96");
	public TextButton closeButton = new TextButton("Close", GameApp.getSkin(), "menu_button");
	
	Table contentTable = new Table();
	
	boolean guildChatOpen = false;
	/**
	 * Guards the one-time wiring in showEvent; without it, each show would add another close
	 * listener and another body cell to the table.
	 */
	boolean firstShow = true;
	/**
	 * The close listener compares this with "Tournament!" to decide whether to switch to the arena
	 * screen.
	 */
	String title = "";
	Stage stage;
	
	public GuildEventPanel(Stage s){
		stage = s;
	}
	
	public void startTimer(){
		// The first run comes after Settings.guildTickSeconds and then repeats at that interval;
		// calling startTimer twice schedules two tasks on the same timer.
		timer.scheduleTask(new GuildTickTask(this), Settings.guildTickSeconds, Settings.guildTickSeconds);
	}
	
	public static void updateGuild(){
		// 900 seconds is 15 minutes; the online status is rerolled at most once per interval.
		if(TargetSelector.currentTimeSeconds() - lastGuildTick > 900){
			updateOnlineStatus();
			lastGuildTick = TargetSelector.currentTimeSeconds();
			
			// This catch-up runs only while at most 10 notices are waiting. It reads
			// lastReputationTick before the block below resets it, so these two blocks must keep
			// their order or total would always be 0.
			if(GameApp.guildMenuScreen.getApplicants().size() <= 10){
				//Catch up on missed 15 minute intervals, at most 10 of them
				long total = (TargetSelector.currentTimeSeconds() - lastReputationTick)/900;
				int intervals = (int)total;
				// The clamp tests the long total, so even a very old or zero timestamp yields 10
				// rounds.
				if(total > 10){
					intervals = 10;
				}
				for(int i=0;i<intervals;i++){
					GameApp.guildMenuScreen.getGuildInfo().runEvents(1);
				}
			}
		}
		if(TargetSelector.currentTimeSeconds() - lastReputationTick > 900){
			// Example: a 4000 second gap gives 4 intervals, which is clamped to 3 applications.
			long intervals = (TargetSelector.currentTimeSeconds() - lastReputationTick)/900;
			int neededApps = (int)intervals;
			if(intervals > 3){
				neededApps = 3;
			}
			
			addApplications(neededApps);			
			// Resetting to now drops the unused part of a partial interval, so 1799 seconds counts
			// as a single interval.
			lastReputationTick = TargetSelector.currentTimeSeconds();
		}
		// 28800 seconds is 8 hours between tournament checks.
		if(TargetSelector.currentTimeSeconds() - lastDailyTick > 28800){
			tournamentEvent();
			lastDailyTick = TargetSelector.currentTimeSeconds();
		}
	}
	
	/**
	 * Setting all three to the same current time means the next updateGuild fires none of its
	 * blocks, and a catch-up at the next guild tick computes 0 rounds.
	 */
	public void resetTimers(){
		lastGuildTick = TargetSelector.currentTimeSeconds();
		lastReputationTick = lastGuildTick;
		lastDailyTick = lastGuildTick;
	}
	
	/**
	 * Each event below draws random members from activeMembers, so the early return keeps those
	 * draws off an empty list. Difficulty is raised before any roll so that every roll in this
	 * round uses it.
	 */
	public void runEvents(int activity){
		if(GuildMenuScreen.activeMembers.isEmpty()){
			return;
		}
		addGuildActivity(activity);
		
		memberLeaves();
		reputationEvent();
		craftingEvent();
		guildChatEvent();
		updateReputationMessage();//Reputation level messages triggered regularly
		legendEvents();
		assignStatuses();
		if(eventPending){
			eventPending = false;
			Settings.difficulty = 1;
		}
	}
	public static void addGuildActivity(int activity){
		// Example with activity 1: difficulty goes 1, 31, 61, 91, 121 and then is capped at 145
		// over rounds in which nothing happens.
		Settings.difficulty =  activity * 30 + Settings.difficulty;
		// With the cap at 145, the smallest rate used here (150 in guildChatEvent) still leaves a
		// range of 1 to 5 for rollChance.
		if(Settings.difficulty > 145){
			Settings.difficulty = 145;
		}
	}
	public static void updateOnlineStatus(){
		for(int i=0;i<GuildMenuScreen.activeMembers.size();i++){
			Member m = GuildMenuScreen.activeMembers.get(i);
			
			//Set active status, all others are offline
			int reqVal = m.attendance * 8;
			if(reqVal == 0){
				// Attendance 0 gets reqVal 5 instead of 0, so those members still have a small
				// chance to be online.
				reqVal = 5;
			}
			int roll = TargetSelector.randomBetween(0, 100);
			if(reqVal > roll){
		        m.active = true;
			}else{
				m.active = false;
			}
			
		}
		
		//The first member is always online
		if(!GuildMenuScreen.activeMembers.isEmpty()){
			GuildMenuScreen.activeMembers.get(0).active = true;
		}
	}
	
	public static void addApplications(int count){
		// The total is clamped to Settings.maxApplications, not just the increment.
		if(GuildMenuScreen.applicationCount + count > Settings.maxApplications){
			GuildMenuScreen.applicationCount = Settings.maxApplications;
		}else{
			GuildMenuScreen.applicationCount =  GuildMenuScreen.applicationCount + count;
		}
		// Refreshes the applications button text on the guild menu so it matches the new count.
		GameApp.guildMenuScreen.setApplyText("Applications ("+GuildMenuScreen.applicationCount+")");
	}
	
	/**
	 * Unpauses the roster on entry and pauses it again after a theft. The loop goes on after a
	 * theft, so several members can steal in one call; each call to showEvent replaces the window
	 * text on the dungeon screen's stage.
	 */
	public void checkNinjaLoot(ArrayList<Member> members){
		
		GuildRoster.setPaused(false);
		
		if(GuildMenuScreen.activeMembers.isEmpty()){
			return;
		}
		
		for(int i=0;i<members.size();i++){
			
			Member m = members.get(i);
			// Only members whose friendliness is at or below Settings.ninjaMaxFriendliness can steal.
			if( !( m.friendliness <= Settings.ninjaMaxFriendliness )){
				continue;
			}
			
			if(m.hasPerk() || m.isLocked()){
				continue;
			}
		
			
			// The chance is 1 in (250 - difficulty) for each eligible member.
			if(rollChance(250)){
				GuildMenuScreen.outsiders.add(m);
	    		GuildMenuScreen.activeMembers.remove(m);
	    		// CloseButtonListener reads this flag and returns to the guild menu screen when the
	    		// panel is closed.
	    		raidCancelled = true;
	    		// The battle is exited before the notice is shown on the dungeon screen's stage.
	    		GameApp.dungeonScreen.exitBattle();
	    		
	    		showEvent("Ninja!", m.name + " stole loot and left the guild!" + "\n" + "Raid is cancelled caused by the drama!", m, ICON_GUILD_CHAT, GameApp.dungeonScreen.stage);
	    		
	    		GuildRoster.setPaused(true);
			}
		}
	}
	
	public void memberLeaves(){
		// The chance is 1 in (1000 - difficulty). Members with a perk or a lock never leave this
		// way, and only friendliness 3 or lower can leave.
		if(rollChance(1000)){
			// The member is picked after the roll has already set eventPending, so a protected
			// pick means nobody leaves this round, yet difficulty still resets.
			int index = MathUtils.random(0, GuildMenuScreen.activeMembers.size()-1);
			Member m = GuildMenuScreen.activeMembers.get(index);
			if(m.hasPerk() || m.isLocked()){
				return;
			}
			if (m.friendliness <= 3){
				GuildMenuScreen.outsiders.add(m);
				GuildMenuScreen.activeMembers.remove(m);
			
				// index2 is drawn after the removal, so the partner named in the message comes
				// from the members still in the guild.
				int index2 = MathUtils.random(0, GuildMenuScreen.activeMembers.size()-1);
				GameApp.guildMenuScreen.addApplicant("Member left!", m.name + " had a fight with "
							+ GuildMenuScreen.activeMembers.get(index2).name + "."
							+ "\n\n" +"He/she left the guild cursing everyone."
							, m, ICON_GUILD_CHAT);
			}
		}
	}
	
	/**
	 * MathUtils.random(int, int) includes both ends, so the method returns true with a chance of 1
	 * in (rate - difficulty). Example: rate 250 at difficulty 61 draws from 1 to 189. A success
	 * also sets eventPending.
	 */
	boolean rollChance(int rate){
		
		boolean flag = true;
		if (MathUtils.random(1, rate - Settings.difficulty) != 1) {
			flag = false;
		
		}else{
			eventPending = true;
		}
		return flag;
		
	}
	
	public void reputationEvent(){
		 // 0 is ICON_GUILD_CHAT, the icon that remains if friendliness matches no case.
		 int icon = 0;
		 if(rollChance(250)){
			int index = MathUtils.random(0, GuildMenuScreen.activeMembers.size()-1);
			Member m = GuildMenuScreen.activeMembers.get(index);
				
				int friendliness = m.friendliness;
				String body = null;
				
				// friendliness 0-3 lowers reputation by Settings.reputationLoss, 4 leaves it
				// unchanged, and 5-10 raises it by Settings.rewardRate. Any other value queues the
				// event with a null body and icon 0.
				switch(friendliness){
				case 0:
					body = m.name + " ruined a huge event. People are outraged!" + "\n\n" + "Your guild's reputation decreased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation - Settings.reputationLoss;
					icon = ICON_ANGRY;
					break;
				case 1:
					body = m.name + " scammed someone!" + "\n\n" + "Your guild's reputation decreased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation - Settings.reputationLoss;
					icon = ICON_ANGRY;
					break;
				case 2:
					body = m.name + " is trolling on the forums!" + "\n\n" + "Your guild's reputation decreased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation - Settings.reputationLoss;
					icon = ICON_ANGRY;
					break;
				case 3:
					body = m.name + " is using glitches to gain an unfair advantage over others." + "\n\n" + "Your guild's reputation decreased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation - Settings.reputationLoss;
					icon = ICON_ANGRY;
					break;
				case 4:
					body = m.name + " got in an argument with another player!" + "\n\n" + "People have mixed reactions on this subject.";
					
					icon = ICON_NEUTRAL;
					break;
				case 5:
					body = m.name + " gave a tip for a service!" + "\n\n" + "Your guild's reputation increased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation + Settings.rewardRate;
					icon = ICON_HAPPY;
					break;
				case 6:
					body = m.name + " gave guidance to other players!" + "\n\n" + "Your guild's reputation increased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation + Settings.rewardRate;
					icon = ICON_HAPPY;
					break;
				case 7:
					body = m.name + " showed good will to other players!" + "\n\n" + "Your guild's reputation increased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation + Settings.rewardRate;
					icon = ICON_HAPPY;
					break;
				case 8:
					body =  m.name + " selflessly helped other players!" + "\n\n" + "Your guild's reputation increased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation + Settings.rewardRate;
					icon = ICON_HAPPY;
					break;
				case 9:
					body =  m.name + " hosted an event, promoting good will!" + "\n\n" + "Your guild's reputation increased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation + Settings.rewardRate;
					icon = ICON_HAPPY;
					break;
				case 10:
					body = m.name + " is known as one of the friendliest person on the server!" + "\n\n" + "Your guild's reputation increased!";
					GuildMenuScreen.reputation = GuildMenuScreen.reputation + Settings.rewardRate;
					icon = ICON_HAPPY;
					break;
				}
				// The notice is queued for every successful roll, whatever the friendliness.
				GameApp.guildMenuScreen.addApplicant("Reputation!", body, m, icon);
							
		 }
	}
	
	
	public void craftingEvent(){
		// The gear cap is the highest gearLevel among heroic raids. With no heroic raid it stays
		// 0, and no member is ever boosted. At least 3 members are required because the first two
		// are never picked.
		if(GuildMenuScreen.activeMembers.size() >= 3 && rollChance(250)){
			//If the member's gear is below the highest heroic gear level, boost it by a percentage, capped at that level
			ArrayList<RaidDescriptor> raids = Dungeons.dungeons;
			// Scans every raid in Dungeons.dungeons.
			int highestGear = 0;
			for(int i=0;i<raids.size();i++){
				if(raids.get(i).heroic == true && raids.get(i).gearLevel > highestGear ){
					highestGear = raids.get(i).gearLevel;
				}
			}
			//The first two members are never picked
			int index = MathUtils.random(2, GuildMenuScreen.activeMembers.size()-1);
			Member m = GuildMenuScreen.activeMembers.get(index);
			// A member already at or above the cap gets no notice, although the successful roll
			// has still set eventPending.
			if(highestGear <= m.gearScore){
				//Member is at top gear level
			}else{
				// Settings.gearBonusPercent acts as a percentage here. For example, gearScore 80 at 25 gives
				// +20. With a cap of 90 the gain is cut to +10.
				int newGear = m.gearScore * Settings.gearBonusPercent/100;
				int newDiff = m.gearScore + newGear;
				if(newDiff > highestGear){
					newGear = highestGear - m.gearScore;//Member goes to max gear
				}
				GameApp.guildMenuScreen.addApplicant("Crafting!", 
						m.name + " crafted some useful gear!" + "\n"
						+ "Members gear score increased!" + " (" +newGear +")"
						, m, ICON_HAPPY);
				
				// The score changes after the notice text is built; the text shows only the gain.
				m.gearScore = m.gearScore + newGear;
			}
		}
	}
	
	public void guildChatEvent(){
		// At least 5 members are needed because generateChatMessage picks its first target from
		// index 2 upward.
		if(GuildMenuScreen.activeMembers.size() >= 5 && rollChance(150)){
			GameApp.guildMenuScreen.addApplicant("Guild chat", generateChatMessage(), null, ICON_GUILD_CHAT);
			System.out.println(guildChatCount + " GUILDCHATCOUNT");
		}
	}

	/**
	 * Builds all chat lines for the chosen members on every call, then takes the one at the
	 * advanced guildChatCount. With the 23 lines below, the indices run 1 to 22 and then wrap to
	 * 0.
	 */
	public String generateChatMessage(){
		String body = "";
		ArrayList<Member> members = GuildMenuScreen.activeMembers;
		Member target = members.get(MathUtils.random(2, members.size()-1));
		Member target2 = null;
		// Retries while the pick is null or is the first member, so target2 is never the first
		// member; that member's name appears only in the last line.
		while(target2 == null || target2 == members.get(0)){
			target2 = TargetSelector.randomExcept(members, target);
		}
		 ArrayList<String> messages = new ArrayList<String>();
		 // The dungeon in this line is chosen at random from all the raids.
		 messages.add("Everyone agrees that they hate the dungeon "+Dungeons.dungeons.get(TargetSelector.randomBetween(0, Dungeons.dungeons.size()-1)).title + ", and whoever designed it should be fired.");
		 messages.add(target.name + " starts quoting a movie, but no one has even heard of it.");
		 messages.add("In preparation for tonight's raid, " +target.name+ " gives a heartfelt motivational speech.");
		 messages.add(target.name + " is farming potion ingredients for the next raid.");
		 messages.add(target.name + " left their mic on, and everyone can hear them breathing heavily.");
		 messages.add("You hear the sound of pure chaos in voice chat. "+target.name+" is raiding while babysitting.");
		 messages.add(target.name + " keeps getting ganked by " +target2.name+ "'s secret character on the opposite faction.");
		 messages.add(target.name + " and " +target2.name+ " went on an e-date.");
		 messages.add("Everyone discovers that "+target.name+" is secretly a famous YouTube personality.");
		 messages.add(target.name + " tries to prank " + target2.name + " and it goes horribly awry.");
		 messages.add(target.name+ " is trying way too hard to use a popular meme.");
		 messages.add(target.name + " won't stop singing that annoying new pop song in voice chat.");
		 messages.add(target.name + " tells a story, but it isn't very interesting.");
		 messages.add(target.name + " and "+target2.name+" are playing a MOBA together and getting owned.");
		 messages.add("Guild members are starting to suspect that "+target.name+" and "+target2.name+" are actually the same person.");
		 messages.add(target.name + " is excited for the new teen zombie romance novel.");
		 messages.add(target.name + " says that War Guns 2 was a huge let down, but War Guns 3 will be amazing.");
		 messages.add(target.name + " says something sarcastic, but no one picks up on it.");
		 messages.add(target.name + " accidentally gets promoted to an officer, and immediately starts abusing this newfound power.");
		 messages.add("Guild members hear "+target.name+ "'s mom in voice chat yelling that dinner is ready.");
		 messages.add(target.name + " drank the wrong potion last night and got extremely philosophical.");
		 messages.add("Everyone is making jokes at "+target.name+"'s expense, but they are all in good fun." );
		 messages.add("Guild members pretend to be planning a secret plot to overthrow "+members.get(0).name+".");
		 
		 guildChatCount++;
		 System.out.println("BEFORE guildChatCount::::" + guildChatCount);
		 // Wraps as soon as the count passes the last index, so it never goes out of range.
		 if(guildChatCount > messages.size()-1){
			 guildChatCount = 0;
			
		 }
		 System.out.println("AFTER guildChatCount::::" + guildChatCount);
		 body = messages.get(guildChatCount);
				
			
		return body;
	}
	
	public void updateReputationMessage(){
		
		
		// A message is shown once every Settings.reputationMessageInterval + 1 calls. Reputation from 50 to 99, or
		// 350 and above, gets no message.
		if(reputationCountdown == 0){
			int rep = GuildMenuScreen.reputation;
			 if(rep >= 0 && rep < 50){
				 GameApp.guildMenuScreen.addApplicant("Reputation", "Your guild is not very known right now.", null, ICON_REPUTATION);
			 }else if(rep>=100 && rep < 150){
				 GameApp.guildMenuScreen.addApplicant("Reputation", "Other guild's start to recognize you as competition!", null, ICON_REPUTATION);
			 }else if(rep>=150 && rep < 200){
				 GameApp.guildMenuScreen.addApplicant("Reputation", "Your guild is known for its exceptional progress! \nCongratulations!", null, ICON_REPUTATION);
			 }else if(rep>=200 && rep < 250){
				 GameApp.guildMenuScreen.addApplicant("Reputation", "Your guild is invited to an event where you can show off your skills live!", null, ICON_REPUTATION);
			 }else if(rep>=250 && rep < 350){
				 GameApp.guildMenuScreen.addApplicant("Reputation", "Your guild is at the top of the world! Other guild's look for guidance on your forums!", null, ICON_REPUTATION);
			 }else if(rep < 0){
				 GameApp.guildMenuScreen.addApplicant("Reputation", "Your guild is hated by most players.", null, ICON_REPUTATION);
			 }
			 // The countdown restarts after every check, even when the reputation fell into a
			 // range with no message.
			 reputationCountdown = Settings.reputationMessageInterval;
		}else{
				reputationCountdown--;
		}
	}
	
	public void legendEvents(){
		
		
		// Each unlocked member with a perk gets their own 1 in (300 - difficulty) roll, so several
		// legend events can trigger in one round.
		for(int i=0;i<GuildMenuScreen.activeMembers.size();i++){
			Member m = GuildMenuScreen.activeMembers.get(i);
			
			if(m.hasPerk() && !m.isLocked()){
				if(rollChance(300)){
					GuildRoster.triggerLegendEvent(m);
				}
			}
			
		}
		
	}
	
	public static void assignStatuses(){
		if(GuildMenuScreen.activeMembers.isEmpty()){
			return;
		}
		// The first member is always labelled Managing, whether or not they are active.
		GuildMenuScreen.activeMembers.get(0).label = "Managing";
		for(int i=1;i<GuildMenuScreen.activeMembers.size();i++){
			Member m = GuildMenuScreen.activeMembers.get(i);
			if(m == null ){continue;}
			if(!m.active){
				m.label = "Offline";
			}else{
				// MathUtils.random(0, 13) includes both ends, so every value hits a case and each
				// active member gets one of the 14 labels.
				switch(MathUtils.random(0, 13)){
					case 0:
						m.label = "Questing";
						break;
					case 1:
						m.label = "Training";
						break;
					case 2:
						m.label = "Looting";
						break;
					case 3:
						m.label = "AFK";
						break;
					case 4:
						m.label = "Lagging";
						break;
					case 5:
						m.label = "Grinding";
						break;
					case 6:
						m.label = "Complaining";
						break;
					case 7:
						m.label = "Bored";
						break;
					case 8:
						m.label = "Chatting";
						break;
					case 9:
						m.label = "Lying";
						break;
					case 10:
						m.label = "Dueling";
						break;
					case 11:
						m.label = "Dazed";
						break;
					case 12:
						m.label = "Role-playing";
						break;
					case 13:
						m.label = "Dating";
						break;
						
				}
			}
		}
	}
		//Announces a tournament unless one is already running or shown
		public static void tournamentEvent(){
			
			// The tournament is also skipped when the roster has no characters.
			if(EventNotice.hasTournament() || GameApp.instance.getScreen() == GameApp.arenaScreen || !GuildRoster.hasCharacters()){
				return;
			}
			EventNotice.announceTournament();
		}
		
		/**
		 * Places the window on the stage it is given, which need not be the stage passed to the
		 * constructor. A member m puts that member's icon and the matching chat bubble next to the
		 * text. With no member, only the guild chat or reputation picture can appear.
		 */
		public void showEvent(String title, String body, Member m, int icon, Stage stage){
			
			if(firstShow){
				closeButton.addListener(new CloseButtonListener(this));
				firstShow = false;
				
				bodyLabel.setAlignment(Align.center);
				// The body label goes into the table only once; after that, each call only changes
				// its text.
				contentTable.add(bodyLabel).width(370);
			}
			
			this.title = title;
			
			setWindowVisible(true);
			
			titleLabel.setText(title);
			bodyLabel.setText(body);
			bodyLabel.setWrap(true);
			
			// The guild menu's font scale is used even when the stage belongs to another screen.
			layoutWidgets(GameApp.guildMenuScreen.getFontScale());
			
			// Actors added later draw on top, so the background goes first and the title last.
			stage.addActor(backgroundImage);
			stage.addActor(contentTable);
			stage.addActor(closeButton);
			stage.addActor(titleLabel);
			
			// The title is the same string the close listener checks, so the button reads Join
			// exactly when closing will open the arena.
			if(title.equals("Tournament!")){
				closeButton.setText("Join");
			}else{closeButton.setText("Close");}
			
			EffectManager.reset();
			if(m != null){
				// focusedMember is set after layoutWidgets has run, so the icon size and position
				// set here are the ones that apply on this call.
				focusedMember = m;
				EffectManager.resizeUnit(focusedMember, 120, 120);
				focusedMember.icon.setPosition(555f, 180f);
				EffectManager.units.add(m);
				m.icon.clearActions();
				
				stage.addActor(m.icon);
				
				// The horizontal center of the member icon, used to center the 48 pixel wide
				// bubble above it at height 300.
				float centerX = focusedMember.icon.getX() + (focusedMember.icon.getWidth() / 2f);
				
				//Register all chat icons with the effect manager
				EffectManager.images.add(angryChatImage);
				EffectManager.images.add(neutralChatImage);
				EffectManager.images.add(happyChatImage);
				EffectManager.images.add(talkChatImage);
				EffectManager.images.add(attentionChatImage);
				
					if(icon == ICON_ANGRY){
						
						angryChatImage.setSize(48f, 42f);
						angryChatImage.setPosition(centerX - angryChatImage.getWidth()/2f, 300f);
						stage.addActor(angryChatImage);
						
					}else if(icon == ICON_NEUTRAL){
						
						neutralChatImage.setSize(48f, 42f);
						neutralChatImage.setPosition(centerX - neutralChatImage.getWidth()/2f, 300f);
						stage.addActor(neutralChatImage);
						
					}else if(icon == ICON_HAPPY){
						
						happyChatImage.setSize(48f, 42f);
						happyChatImage.setPosition(centerX - happyChatImage.getWidth()/2f, 300f);
						stage.addActor(happyChatImage);
										
						
					}else if(icon == ICON_ATTENTION){
						
						attentionChatImage.setSize(48f, 42f);
						attentionChatImage.setPosition(centerX - attentionChatImage.getWidth()/2f, 300f);
						stage.addActor(attentionChatImage);
						
					}else if(icon == ICON_TALK){
						
						talkChatImage.setSize(48f, 42f);
						talkChatImage.setPosition(centerX - talkChatImage.getWidth()/2f, 300f);
						stage.addActor(talkChatImage);
										
					}
				
				
			}else if(icon == ICON_GUILD_CHAT){
				
				// This runs after layoutWidgets, so the x position of 535 set here is the one that
				// applies to the guild chat image.
				guildChatImage.setSize(160f, 115f);
				guildChatImage.setPosition(535f, 188f);
				stage.addActor(guildChatImage);				
			}else if(icon == ICON_REPUTATION){
				
				reputationImage.setSize(259f, 143f);
				reputationImage.setPosition(494f, 184f);
				stage.addActor(reputationImage);
				
			}
			
			
		}
		
		
		/**
		 * Removes every actor that showEvent can add. In libGDX, removing an actor that has no
		 * parent does nothing, so it does not matter which icon was shown. The body label stays
		 * inside the content table.
		 */
		public void hideEvent(){
			setWindowVisible(false);
			
			if(focusedMember != null){
				focusedMember.icon.remove();
			}
			reputationImage.remove();
			guildChatImage.remove();
			backgroundImage.remove();
			angryChatImage.remove();
			neutralChatImage.remove();
			happyChatImage.remove();			
			talkChatImage.remove();
			attentionChatImage.remove();
			
			contentTable.remove();
			closeButton.remove();
			titleLabel.remove();
			
			// Clearing this keeps a later layoutWidgets call from moving the icon of a member that
			// is no longer shown.
			focusedMember = null;
		}
		
		/**
		 * The positions assume an 800 by 450 window: the title and background are centered on x
		 * 400, and the 754 by 377 background is centered on 400, 225. scale only changes the font
		 * sizes, not the sizes of the boxes.
		 */
		public void layoutWidgets(float scale){
			titleLabel.setFontScale(1.4f * scale);
			titleLabel.pack();
			titleLabel.setPosition(400f - titleLabel.getWidth()/2f, 336f);
			
			bodyLabel.setFontScale(0.66f * scale);
			bodyLabel.pack();
		
			if(focusedMember != null){
				focusedMember.icon.setSize(150f, 150f);
				focusedMember.icon.setPosition(543f, 170f);	
			}
			
			
			closeButton.getLabel().setFontScale(1.2f * scale);
			closeButton.setSize(262f, 96f);
			closeButton.setPosition(486f, 72f);
			
			contentTable.setSize(390f, 228f);
			contentTable.setPosition(70f, 92f);
			
			guildChatImage.setSize(160f, 115f);
			guildChatImage.setPosition(530f, 188f);
			reputationImage.setSize(259f, 143f);
			reputationImage.setPosition(494f, 184f);
			
			
			backgroundImage.setSize(754f, 377f);
			backgroundImage.setPosition(400f - backgroundImage.getWidth()/2f, 225f - backgroundImage.getHeight()/2f);
		}
		
		/**
		 * guildChatImage is the only picture toggled here; hideEvent removes the other pictures
		 * from the stage instead.
		 */
		public void setWindowVisible(boolean visible){
			if(visible){
				backgroundImage.setVisible(true);
				contentTable.setVisible(true);
				closeButton.setVisible(true);
				titleLabel.setVisible(true);
				bodyLabel.setVisible(true);
				guildChatImage.setVisible(true);
				
			}else{
				backgroundImage.setVisible(false);
				contentTable.setVisible(false);
				closeButton.setVisible(false);
				titleLabel.setVisible(false);
				bodyLabel.setVisible(false);
				guildChatImage.setVisible(false);
				
			}
		}
		
}
