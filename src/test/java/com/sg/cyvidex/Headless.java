package com.sg.cyvidex;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUserData;
import com.sg.cyvidex.gameLogic.scene.OpenScreen;
import com.sg.cyvidex.gameLogic.scene.StartLoadScreen;

import java.nio.IntBuffer;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.RETURNS_DEFAULTS;

/** Runs the game on libGDX's headless backend in a 480x800 window, with Mockito standing in for GL. */
public final class Headless {
	private static final float STEP = 0.05f;

	public static void init() {
		// One application per JVM: later calls keep the first one's Gdx fields.
		if (Gdx.app != null) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// −1 so the backend never renders on its own; tests drive every frame by hand.
		config.updatesPerSecond = -1;
		// Test preferences live in their own folder, away from a played game's.
		config.preferencesDirectory = ".prefs/cyvidex-test/";
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// Reports the game size as the screen size, so screen and stage coordinates match one to
		// one.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return GMain.gameWidth();
			}

			@Override
			public int getHeight() {
				return GMain.gameHeight();
			}
		};
		// Every handle GL hands out is 1, and shaders compile and link.
		GL20 gl = mock(GL20.class, call -> call.getMethod().getReturnType() == int.class ? 1
				: RETURNS_DEFAULTS.answer(call));
		// Shader code reads these statuses through an IntBuffer; a 0 left in place would count as
		// a failed compile or link.
		doAnswer(call -> call.getArgument(2, IntBuffer.class).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> call.getArgument(2, IntBuffer.class).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
	}

	/** Starts a new game on an empty record, as the desktop start does, and lets its assets load. */
	public static GMain start(CrossInterface cross) {
		init();
		// Drops whatever an earlier test wrote, so no old record is read.
		Gdx.app.getPreferences("cyvidex").clear();
		// These statics outlive a game, so they are reset to a new game's values.
		StartLoadScreen.startCountTime = 0;
		OpenScreen.isCaseA = 0;
		OpenScreen.isGiftOver = false;
		GUserData.setChoujiangcishu(0);
		GUserData.setFreeChouJiang(false);
		GMain game = new GMain(cross);
		game.create();
		// Zero-delta frames, so no delay time passes while assets load.
		while (!GAssetsManager.isFinished()) {
			game.getScreen().render(0);
		}
		return game;
	}

	/** Starts a new game and renders until the open screen shows. */
	public static GMain open(CrossInterface cross) {
		GMain game = start(cross);
		// Gives up after 400 frames, 20 s of game time, if the open screen never shows.
		for (int frame = 0; frame < 400 && !(game.getScreen() instanceof OpenScreen); frame++) {
			game.getScreen().render(STEP);
		}
		return game;
	}

	public static void render(GMain game, float seconds) {
		// Steps of 0.05 s summed as floats: 0.8 s runs about 16 frames, give or take one from
		// rounding.
		for (float time = 0; time < seconds; time += STEP) {
			game.getScreen().render(STEP);
		}
	}

	/** The first actor of that type in the stage's layers. */
	public static <T extends Actor> T find(Class<T> type) {
		// Looks one level deep: only direct children of each layer, not actors inside them.
		for (Actor layer : GStage.getStage().getActors()) {
			for (Actor actor : ((Group) layer).getChildren()) {
				if (type.isInstance(actor)) {
					return type.cast(actor);
				}
			}
		}
		return null;
	}

	/** Touches the actor's centre on the screen and lets go. */
	public static void tap(Actor actor) {
		Stage stage = actor.getStage();
		// Screen y runs downward; the stage maps the point back through its viewport.
		Vector2 point = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		stage.touchDown((int) point.x, (int) point.y, 0, 0);
		stage.touchUp((int) point.x, (int) point.y, 0, 0);
	}
}
