/*
 * Collects atlas names during a screen, then unloads them all when GScreen.hide() calls
 * disposeWhileEnd() and clears the list for the next screen.
 */
package com.sg.cyvidex.gameLogic.scene.frame;

import com.badlogic.gdx.utils.Array;
import com.sg.cyvidex.core.util.GAssetsManager;

public class DisposeTools {
	private static final Array<String> atlases = new Array<>();

	/** That atlas is unloaded when the current screen ends. */
	public static void addATLASToDisposeWhileEnd(String name) {
		atlases.add(name);
	}

	public static void disposeWhileEnd() {
		for (String name : atlases) {
			GAssetsManager.unload(name);
		}
		atlases.clear();
	}
}
