/*
 * Keeps the platform's CrossInterface in a static field, builds the shared stage in create() and
 * opens StartLoadScreen.
 */
package com.sg.cyvidex;

import com.badlogic.gdx.Game;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.scene.StartLoadScreen;

public class GMain extends Game {
	public static CrossInterface crossInterface;
	private static GMain me;

	public GMain(CrossInterface crossInterface) {
		GMain.crossInterface = crossInterface;
	}

	public static GMain me() {
		return me;
	}

	public static int gameWidth() {
		return 480;
	}

	public static int gameHeight() {
		return 800;
	}

	@Override
	public void create() {
		// me() returns null until create() has run, and GStage's keyDown relies on it.
		me = this;
		GStage.init();
		setScreen(new StartLoadScreen());
	}
}
