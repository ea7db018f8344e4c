/*
 * Bootstraps the game and holds its shared state in public static fields: the rendering objects,
 * the audio helpers, every screen, the effect managers and the dungeon and boss objects. create
 * builds the graphics first, then the audio, then the screens, and opens the guild menu. The other
 * classes reach these objects through the static fields. pause releases the music, and resume
 * reloads textures and restarts it.
 */
package com.game.battle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.a.a.boss.Dungeons;
import com.game.sound.AudioHelper;
import com.game.sound.MusicManager;
import com.game.sound.SoundEffects;
import com.game.ui.ArenaScreen;
import com.game.ui.DungeonScreen;
import com.game.ui.GuildCreationScreen;
import com.game.ui.GuildMenuScreen;
import com.game.ui.GuildRequestScreen;
import com.game.ui.MainMenuScreen;
import com.game.ui.MemberScreen;
import com.game.ui.RaidScreen;
import com.game.ui.TutorialScreen;

public class GameApp extends Game
{
	
	/**
	 * Set by the constructor, so it refers to the most recently constructed game.
	 */
	public static GameApp instance = null;
	
	public static TextureAtlas atlas;
	public static OrthographicCamera camera;
	public static FitViewport viewport;
	public static SpriteBatch batch;
	
	public static AudioHelper audioHelper;
	public static MusicManager musicManager;
	public static SoundEffects soundPlayer;
	
	public static GuildMenuScreen guildMenuScreen;
	public static MemberScreen memberScreen;
	public static GuildRequestScreen guildRequestScreen;
	public static RaidScreen raidScreen;
	public static DungeonScreen dungeonScreen;
	public static GuildCreationScreen guildCreationScreen;
	
	public static MainMenuScreen mainMenuScreen;
	public static ArenaScreen arenaScreen;
	public static EffectManager effectManager;
	public static ParticleManager effects;
	public static Sprite sprite = null;
	
	public static TutorialScreen tutorialScreen = null;
	
	public static Dungeons dungeons = new Dungeons();
	public static BossBattle bossBattle = new BossBattle();
	
	
	public GameApp()
	{
		instance = this;
	}
	
	@Override
	public void create()
	{
		
		
		// The roster is created before anything else in create.
		GameApp.roster = new PlayerRoster();
		
		// Graphics are set up before any screen is constructed, so camera, viewport, batch, atlas,
		// skin and particle manager are already assigned when the screen constructors run.
		initGraphics();
		
		audioHelper = new AudioHelper();
		musicManager = new MusicManager();
		soundPlayer = new SoundEffects();
		// Sound effects start at half volume.
		soundPlayer.setVolume(0.5f);
		
		arenaScreen = new ArenaScreen(this);
		guildMenuScreen = new GuildMenuScreen(this);
		memberScreen = new MemberScreen(this);
		guildRequestScreen = new GuildRequestScreen(this);
		
		raidScreen = new RaidScreen(this);
		dungeonScreen = new DungeonScreen(this);
		guildCreationScreen = new GuildCreationScreen(this);
		
		mainMenuScreen = new MainMenuScreen(this);
		// Both the music and the sound effects follow the single Settings.musicEnabled flag.
		musicManager.setPlaying(Settings.musicEnabled);
		soundPlayer.setEnabled(Settings.musicEnabled);
		
		effectManager = new EffectManager();
		
		// In create, initGraphics runs before dungeonScreen is assigned, so its dungeon branch
		// runs only if the static field still holds an earlier screen; this block restores the
		// dungeon background and music whenever a dungeon name is set, whatever dungeonScreen
		// holds.
		if(DungeonScreen.dungeonName != null)
		{
			Dungeons.setBackgroundFor(DungeonScreen.dungeonName);
			Dungeons.playDungeonMusic(DungeonScreen.dungeonName);
		}
		
		
		instance.setScreen(guildMenuScreen);
		
	}
	
	static Skin skin;
	
	/**
	 * Loads the skin lazily on the first call and then reuses it; initGraphics also assigns the
	 * skin unconditionally, replacing any earlier instance.
	 */
	public static Skin getSkin()
	{
		if(skin != null)
		{
			return skin;
		}
		else
		{
			skin = new Skin(Gdx.files.internal("data/uiskin.json"));
			return skin;
		}
	}
	
	
	
	
	
	public void pause()
	{
		// The music is released here and rebuilt by musicManager.restart in resume.
		musicManager.release();
		
	}
	
	public void resume()
	{
		// Reload textures and restart the music after returning to the app.
		Texture.invalidateAllTextures(Gdx.app);
		// No screen exists until setScreen has been called, so the screen is notified only when
		// one is set.
		if(getScreen() != null)
		{
		getScreen().resume();
		}
		
		musicManager.restart();
	
	}
	
	
	public Screen getScreen()
	{
		return super.getScreen();
	}
	
	
	
	
	public void initGraphics()
	{
		// Uses a fixed 800x450 world; setToOrtho with false puts y up, with the origin at the
		// bottom left and the camera centered at (400, 225).
		camera = new OrthographicCamera(800,450);
		camera.setToOrtho(false, 800, 450);
		
		// The FitViewport keeps the 16:9 world whole and letterboxes any window of a different
		// shape.
		viewport = new FitViewport(800, 450, camera);
		batch = new SpriteBatch();
		atlas = new TextureAtlas("data/atlas.atlas");
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		effects = new ParticleManager();
		
		
		
		if(dungeonScreen != null && DungeonScreen.dungeonName != null)
		{
			Dungeons.setBackgroundFor(DungeonScreen.dungeonName);
			Dungeons.playDungeonMusic(DungeonScreen.dungeonName);
		}
	}
	
	
	private static PlayerRoster roster = null;

	
}
