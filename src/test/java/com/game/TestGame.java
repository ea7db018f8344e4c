/*
 * Test harness that boots GameApp without a window. start installs mocks into the static Gdx
 * fields, removes the save files and creates the game. frame drains the runnables posted through
 * the mocked Application and renders once, and click turns an actor into a touch on its stage. All
 * state is static, so every test class in a run shares one posted queue, one delta and the latest
 * game.
 */
package com.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.game.battle.GameApp;

/**
 * Runs the real GameApp on libGDX's headless backend, on the test's own thread: a Mockito GL20
 * stands in for the renderer, the screen is 800x450, and timer tasks run when frame() is called.
 */
public final class TestGame {

	/**
	 * Filled by the mocked postRunnable and drained in order by frame. libGDX's Timer hands due
	 * tasks to the application this way, from its own thread, so a concurrent queue is used.
	 */
	public static final ConcurrentLinkedQueue<Runnable> posted = new ConcurrentLinkedQueue<Runnable>();
	/**
	 * Read by getDeltaTime on every call, so a test can change it between frames. The default of
	 * 1/30 matches 30 frames per second.
	 */
	public static float delta = 1 / 30f;
	public static GameApp game;

	private TestGame() {
	}

	/** Starts a fresh game with no save files, as on a first launch, with the guild clocks at now. */
	public static GameApp start() {
		GdxNativesLoader.load();
		Application app = mock(Application.class);
		when(app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
		// Runnables are queued rather than run at once, so posted work waits for the next frame().
		doAnswer(i -> posted.add(i.getArgument(0))).when(app).postRunnable(any());
		Gdx.app = app;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		Gdx.input = new MockInput();
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 800; }
			@Override public int getHeight() { return 450; }
			@Override public int getBackBufferWidth() { return 800; }
			@Override public int getBackBufferHeight() { return 450; }
			@Override public float getDeltaTime() { return delta; }
		};
		Gdx.gl = Gdx.gl20 = gl();
		// Saves are removed before GameApp is created, so create starts with none.
		deleteSaves();
		game = new GameApp();
		game.create();
		// The guild clocks start now, so no catch-up for time before the launch runs unasked.
		GameApp.guildMenuScreen.getGuildInfo().resetTimers();
		return game;
	}

	public static void deleteSaves() {
		for (int i = 0; i < 3; i++) {
			Gdx.files.local("save-" + i).delete();
		}
	}

	private static GL20 gl() {
		GL20 gl = mock(GL20.class);
		// Handles start at 1 and rise by one for each created shader, program, texture or buffer.
		// No two objects share an id, and none gets 0.
		AtomicInteger ids = new AtomicInteger(1);
		when(gl.glCreateShader(anyInt())).thenAnswer(i -> ids.getAndIncrement());
		when(gl.glCreateProgram()).thenAnswer(i -> ids.getAndIncrement());
		when(gl.glGenTexture()).thenAnswer(i -> ids.getAndIncrement());
		when(gl.glGenBuffer()).thenAnswer(i -> ids.getAndIncrement());
		when(gl.glGetString(anyInt())).thenReturn("");
		// Writes 1 into the first slot of the result buffer, so every shader reports as compiled
		// and every program as linked.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		return gl;
	}

	/** Runs the timer tasks that are due, then renders one frame of the current screen. */
	public static void frame() {
		Runnable r;
		// poll continues until the queue is empty, so runnables posted while draining also run
		// before the render.
		while ((r = posted.poll()) != null) {
			r.run();
		}
		game.render();
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/** Touches the middle of the actor through its stage, as a finger would. */
	public static void click(Actor actor) {
		Stage stage = actor.getStage();
		// The centre is computed in the actor's own coordinates, then converted to stage and then
		// screen coordinates, because Stage.touchDown takes screen coordinates.
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		stage.stageToScreenCoordinates(p);
		// A down and an up at the same point on pointer 0, which a ClickListener on the actor
		// reports as a click.
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
	}
}
