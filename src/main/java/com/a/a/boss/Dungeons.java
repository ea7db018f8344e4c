/*
 * Keeps a static catalogue of dungeon descriptors and the one active RaidManager, and turns a
 * dungeon title into its encounter, music track and background. The constructor rebuilds the
 * shared list. enterDungeon must run before runDungeonTurn or getCurrentDungeon can reach a live
 * encounter, and it hands the new encounter's active raid to the dungeon screen. Backgrounds are
 * lazily loaded sprites cached in static fields, and markCleared and updateRaidPanel update the UI
 * and save state from the same list.
 */
package com.a.a.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.RaidManager;
import com.game.saves.GameSaver;
import com.game.saves.SaveFile;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.ui.RaidScreen;

import java.io.IOException;
import java.util.ArrayList;

public class Dungeons {
	/**
	 * There is one cached sprite per biome; setBackground loads each on first use and reuses it
	 * afterwards.
	 */
	static Sprite grassSprite = null;
	static Sprite desertSprite = null;
	static Sprite palaceSprite = null;
	static Sprite redCaveSprite = null;
	static Sprite blueCaveSprite = null;
	static Sprite spaceSprite = null;
	
	/**
	 * This is the sprite drawBackground draws; null means nothing is drawn.
	 */
	static Sprite backgroundSprite = null;
	
	/**
	 * Every instance shares the static list, so building a second Dungeons replaces the entries
	 * rather than adding to them.
	 */
	public Dungeons(){
		initDungeons();
	}
	
	/**
	 * Order matters here: markCleared flags the entry just before the cleared one, so position i-1
	 * acts as the predecessor of i.
	 */
	public static ArrayList<RaidDescriptor> dungeons = new ArrayList<RaidDescriptor>();
	/**
	 * The name fields are the keys matched in enterDungeon, playDungeonMusic, setBackgroundFor and
	 * markCleared, so a title must match exactly to be found.
	 */
	public static String gaslightCavernName = "Gaslight Cavern";
	public static String hawkspellManorName = "Hawkspell Manor";
	public static String thunderPlateauName = "Thunder Plateau";
	public static String sorrowbogName = "Sorrowbog";
	public static String galaxySpireName = "Galaxy Spire";
	public static String roamingBossName = "Roaming Boss";
	public static String flamePitsName = "The Flame Pits";
	public static String nightmareTombName = "Nightmare Tomb";
	public static String scarbeakCanyonName = "Scarbeak Canyon";
	public static String quaternaryRiftName = "Quaternary Rift";
	
	/**
	 * This is null until the first enterDungeon and is replaced on each later entry.
	 */
	static RaidManager currentDungeon = null;
	
	public void initDungeons(){
		// Clearing first keeps the list at exactly ten entries however many times this runs.
		dungeons.clear();
		
		String desc;
				
		// Each entry takes its listed level from the encounter class's static baseLevel, or from
		// difficulty for the two gauntlets.
		int level = DungeonRift.baseLevel;
		desc = "A tear in the very fabric of reality is releasing hostile creatures into our world.";
		dungeons.add(new RaidDescriptor(this, quaternaryRiftName, desc, 10, level, false));
		
		level = DragonEncounter.baseLevel;
		desc = "A dragon has been attaking nearby towns but is only targeting clothing stores. No one is sure why, but we need to put an end to it!";
		dungeons.add(new RaidDescriptor(this, scarbeakCanyonName, desc, 6, level, false));
		
		level = DungeonTomb.baseLevel;
		desc = "Dark energy radiates from a long forgotten temple, corrupting everything nearby. What could be causing it?";
		dungeons.add(new RaidDescriptor(this, nightmareTombName, desc, 8, level, false));
		
		level = ChapterOneStage.baseLevel;
		desc = "Elemental cultists seeking ancient treasures have invaded an old Dwarven ruin.";
		dungeons.add(new RaidDescriptor(this, flamePitsName, desc, 10, level, false));
		
		level = GuildRaidEncounter.baseLevel;
		desc = "A rare world boss has been spotted in a remote outdoor zone! Let's get there as soon as possible to take it down!";
		dungeons.add(new RaidDescriptor(this, roamingBossName, desc, 8, level, false));
		
		level = BossGauntlet.difficulty;
		desc = "A group of rogue mages have learned to harness cosmic energy. We need to destroy the stronghold that they are using as a focus.";
		dungeons.add(new RaidDescriptor(this, galaxySpireName, desc, 10, level, false));
		
		level = SwampEncounter.baseLevel;
		desc = "Horrible creatures have started wandering out from a nearby swamp. We suspect the resident tribe of dark shamans is up to something.";
		dungeons.add(new RaidDescriptor(this, sorrowbogName, desc, 8, level, false));
		
		level = InductusStage.baseLevel;
		desc = "Violent thunderstorms are wreaking havoc on the region. Dark spiraling clouds have appeared above a nearby mountain...";
		dungeons.add(new RaidDescriptor(this, thunderPlateauName, desc, 6, level, false));
		
		level = HawkspellManor.baseLevel;
		desc = "No one has heard from Lord Hawkspell in months. Those who have gone to investigate have never returned.";
		dungeons.add(new RaidDescriptor(this, hawkspellManorName, desc, 5, level, false));
		
		// Gaslight Cavern is the last entry and the only one built with true as its final
		// argument; the other nine pass false.
		level = NpcGauntlet.difficulty;
		desc = "A hostile warlord has taken over a nearby cave! Let's put an end to his destruction.";
		dungeons.add(new RaidDescriptor(this, gaslightCavernName, desc, 5, level, true));
	}
	
	
	
	public static void drawBackground(SpriteBatch batch){
		if (backgroundSprite!=null){
			backgroundSprite.draw(batch);
		}		
	}
	
	/**
	 * Switching biome only swaps which cached sprite is current, so each texture is created at
	 * most once while the static fields hold it. NONE clears the current sprite.
	 */
	public static void setBackground(Biome bg){
		if (bg==Biome.NONE){
			backgroundSprite = null;
		}else{
			if (bg==Biome.GRASS){
				if (grassSprite==null){
					Texture texture = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_grass5_800x450.png"));
					grassSprite = new Sprite(texture);
				}
				backgroundSprite = grassSprite;
			}
			if (bg==Biome.DESERT){
				if (desertSprite==null){
					Texture texture = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_desert_800x450.png"));
					desertSprite = new Sprite(texture);
				}
				backgroundSprite = desertSprite;
			}
			if (bg==Biome.PALACE){
				if (palaceSprite==null){
					Texture texture = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_palace_800x450.png"));
					palaceSprite = new Sprite(texture);
				}
				backgroundSprite = palaceSprite;
			}
			if (bg==Biome.CAVE_BLUE){
				if (blueCaveSprite==null){
					Texture texture = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_blueishcave_800x450.png"));
					blueCaveSprite = new Sprite(texture);
				}
				backgroundSprite = blueCaveSprite;
			}
			if (bg==Biome.CAVE_RED){
				if (redCaveSprite==null){
					Texture texture = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_reddishcave_800x450.png"));
					redCaveSprite = new Sprite(texture);
				}
				backgroundSprite = redCaveSprite;
			}
			if (bg==Biome.SPACE){
				if (spaceSprite==null){
					Texture texture = new Texture(Gdx.files.internal("data/screen_bgs/dungeon_galaxy_800x450.png"));
					spaceSprite = new Sprite(texture);
				}
				backgroundSprite = spaceSprite;
			}
			// Every biome sprite is placed at the same offset, 104 by 83, each time it becomes
			// current.
			backgroundSprite.setPosition(104.0F, 83.0F);
		}		
	}
	
	/**
	 * Clearing the entry at index i sets heroic on index i-1. For example, clearing Scarbeak
	 * Canyon (index 1) flags Quaternary Rift (index 0), while clearing Quaternary Rift flags
	 * nothing.
	 */
	public static void markCleared(String title){
		for(int i=0; i<dungeons.size(); i++){
			RaidDescriptor rd = dungeons.get(i);
			if (rd.title.equals(title)){				
				// The rebuild and save run only when the flag actually changes and the dungeon
				// panel exists, so clearing the same dungeon again does not save again.
				if (i>0 && !dungeons.get(i-1).heroic){					
					dungeons.get(i-1).heroic = true;
					if (GameApp.raidScreen.dungeonPanel!=null){
						GameApp.raidScreen.dungeonPanel.rebuildList();
						GameSaver.saveGame("save");
					}					
				}
				// The search stops at the first matching title.
				break;
			}
		}
	}
	
	/**
	 * This delegates to the active encounter and needs a prior enterDungeon, because
	 * currentDungeon starts null.
	 */
	public static void runDungeonTurn(String title){		
		currentDungeon.checkRaidEnd();				
	}
		
	public static RaidManager getCurrentDungeon(){
		return currentDungeon;
	}
	
	/**
	 * Each branch sets the music, builds a new encounter on the raiders list and sets the biome.
	 * The same title-to-track and title-to-biome pairs are repeated in playDungeonMusic and
	 * setBackgroundFor, so a change belongs in all three places.
	 */
	public static void enterDungeon(String title, ArrayList raiders){
		if (title.equals(gaslightCavernName)){
			MusicManager.playMusic(MusicTrack.GASLIGHT_CAVERN);
			currentDungeon = new NpcGauntlet(raiders);
			setBackground(Biome.CAVE_BLUE);
		}else if (title.equals(hawkspellManorName)){
			MusicManager.playMusic(MusicTrack.HAWKSPELL_MANOR);
			currentDungeon = new HawkspellManor(raiders);
			setBackground(Biome.PALACE);
		}else if (title.equals(thunderPlateauName)){
			MusicManager.playMusic(MusicTrack.THUNDER_PLATEAU);
			currentDungeon = new InductusStage(raiders);
			setBackground(Biome.DESERT);
		}else if (title.equals(sorrowbogName)){
			MusicManager.playMusic(MusicTrack.SORROWBOG);
			currentDungeon = new SwampEncounter(raiders);
			setBackground(Biome.GRASS);
		}else if (title.equals(roamingBossName)){
			MusicManager.playMusic(MusicTrack.ROAMING_BOSS);
			currentDungeon = new GuildRaidEncounter(raiders);
			setBackground(Biome.GRASS);
		}else if (title.equals(flamePitsName)){
			MusicManager.playMusic(MusicTrack.FLAMESPIRE);
			currentDungeon = new ChapterOneStage(raiders);
			setBackground(Biome.CAVE_RED);
		}else if (title.equals(nightmareTombName)){
			MusicManager.playMusic(MusicTrack.NIGHTMARE_TOMB);
			currentDungeon = new DungeonTomb(raiders);
			setBackground(Biome.CAVE_BLUE);
		}else if (title.equals(galaxySpireName)){
			MusicManager.playMusic(MusicTrack.GALAXY_SPIRE);
			currentDungeon = new BossGauntlet(raiders);
			setBackground(Biome.PALACE);
		}else if (title.equals(scarbeakCanyonName)){
			MusicManager.playMusic(MusicTrack.SCARBEAK_CANYON);
			currentDungeon = new DragonEncounter(raiders);
			setBackground(Biome.DESERT);
		}else if (title.equals(quaternaryRiftName)){
			MusicManager.playMusic(MusicTrack.QUATERNARY_RIFT);
			currentDungeon = new DungeonRift(raiders);
			setBackground(Biome.SPACE);
		}
		
		// This runs after the branch, so the screen shows whatever activeRaid returns for the
		// encounter just built.
		GameApp.dungeonScreen.showEnemy(currentDungeon.activeRaid());
	}
	
	/**
	 * Plays the menu track while EffectManager.paused is false, and the dungeon's own track only
	 * while it is true. An unknown title logs an error and makes no playMusic call.
	 */
	public static void playDungeonMusic(String title){
		if (!EffectManager.paused){
			MusicManager.playMusic(MusicTrack.MENU);
		}else{
			if (title.equals(gaslightCavernName)){
				MusicManager.playMusic(MusicTrack.GASLIGHT_CAVERN);
			}else if (title.equals(hawkspellManorName)){
				MusicManager.playMusic(MusicTrack.HAWKSPELL_MANOR);
			}else if (title.equals(thunderPlateauName)){
				MusicManager.playMusic(MusicTrack.THUNDER_PLATEAU);
			}else if (title.equals(sorrowbogName)){
				MusicManager.playMusic(MusicTrack.SORROWBOG);
			}else if (title.equals(roamingBossName)){
				MusicManager.playMusic(MusicTrack.ROAMING_BOSS);
			}else if (title.equals(flamePitsName)){
				MusicManager.playMusic(MusicTrack.FLAMESPIRE);
			}else if (title.equals(nightmareTombName)){
				MusicManager.playMusic(MusicTrack.NIGHTMARE_TOMB);
			}else if (title.equals(galaxySpireName)){
				MusicManager.playMusic(MusicTrack.GALAXY_SPIRE);
			}else if (title.equals(scarbeakCanyonName)){
				MusicManager.playMusic(MusicTrack.SCARBEAK_CANYON);
			}else if (title.equals(quaternaryRiftName)){
				MusicManager.playMusic(MusicTrack.QUATERNARY_RIFT);
			}
			else{
				System.out.println("ERROR: unknown Dungeon: "+title);
			}
		}
	}
	
	/**
	 * Sets only the background, using the same biome per title as enterDungeon, without entering
	 * the dungeon.
	 */
	public static void setBackgroundFor(String title){
		if (title.equals(gaslightCavernName)){
			setBackground(Biome.CAVE_BLUE);
		}else if (title.equals(hawkspellManorName)){
			setBackground(Biome.PALACE);
		}else if (title.equals(thunderPlateauName)){
			setBackground(Biome.DESERT);
		}else if (title.equals(sorrowbogName)){
			setBackground(Biome.GRASS);
		}else if (title.equals(roamingBossName)){
			setBackground(Biome.GRASS);
		}else if (title.equals(flamePitsName)){
			setBackground(Biome.CAVE_RED);
		}else if (title.equals(nightmareTombName)){
			setBackground(Biome.CAVE_BLUE);
		}else if (title.equals(galaxySpireName)){
			setBackground(Biome.PALACE);
		}else if (title.equals(scarbeakCanyonName)){
			setBackground(Biome.DESERT);
		}else if (title.equals(quaternaryRiftName)){
			setBackground(Biome.SPACE);
		}
		else{
			System.out.println("ERROR: unknown Dungeon: "+title);
		}
	}
	
	/**
	 * Looks up the descriptor by title, with a later match overriding an earlier one. It shows the
	 * start button only when the roster size equals that descriptor's raidersNeeded, and returns
	 * whether it did.
	 */
	public static boolean updateRaidPanel(String title){		
		boolean composedRaid = false;
		RaidDescriptor currentRaid = null;
		RaidScreen rs = GameApp.raidScreen;
		
		for(int i=0; i<dungeons.size(); i++){			
			if (title==dungeons.get(i).title){
				currentRaid = dungeons.get(i);				
			}
		}
		
		// If no title matched, currentRaid stays null and this always takes the branch that hides
		// the start button.
		if (currentRaid!=null && RaidScreen.raidMembers.size()==currentRaid.raidersNeeded){
			rs.startButton.setVisible(true);
			rs.titleLabel.setText("");
			composedRaid = true;
		}else{
			rs.startButton.setVisible(false);
			// The add button is shown here when a member is selected, but this method never hides
			// it.
			if (RaidScreen.selectedMember!=null){
				rs.addButton.setVisible(true);
			}
			rs.titleLabel.setText("Raid composition");
		}
		
		return composedRaid;
	}
	
	/**
	 * Reads records while isHeaderMismatch(500) holds. Only tag 501 records affect the result,
	 * which is true when that record's value is non-zero. The last such record decides.
	 */
	public static boolean readClearedFlag(SaveFile savefile) throws IOException {
		// The result stays false when the loop reads no tag 501 record.
		boolean heroic = false;

		while (savefile.isHeaderMismatch(500)){
			// The value is read before the tag on every pass, including records with other tags.
			int value = savefile.getValue();
			switch(savefile.getTag()){
			case 501:
				heroic = value!=0;
				break;				
			}
		}
		
		return heroic;
	}
}
