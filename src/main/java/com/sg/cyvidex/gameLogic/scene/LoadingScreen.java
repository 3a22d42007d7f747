package com.sg.cyvidex.gameLogic.scene;

import com.sg.cyvidex.core.util.GSound;

public class LoadingScreen {
	public static boolean isFirst;

	/** Loads the game's sounds for GSound. */
	public static void loadAllSound() {
		// GSound loads this from sound/start.ogg.
		GSound.initSound("start");
	}
}
