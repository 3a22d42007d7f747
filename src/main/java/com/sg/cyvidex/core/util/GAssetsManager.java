/*
 * One static AssetManager serves the whole game: atlases are queued by name, update() advances
 * loading each call until isFinished(), and getTextureAtlas reads them.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GAssetsManager {
	private static final AssetManager manager = new GAssetManagerImpl();

	public static boolean update() {
		return manager.update();
	}

	public static boolean isFinished() {
		return manager.isFinished();
	}

	public static float getProgress() {
		return manager.getProgress();
	}

	/** Queues an atlas; update() loads it. */
	public static void loadTextureAtlas(String name) {
		manager.load(name, TextureAtlas.class);
	}

	/** The atlas, loaded at once when it is not loaded yet. */
	public static TextureAtlas getTextureAtlas(String name) {
		// An atlas that is not yet loaded is queued and loaded right here, blocking the caller
		// until it is ready.
		if (!manager.isLoaded(name)) {
			loadTextureAtlas(name);
			manager.finishLoadingAsset(name);
		}
		return manager.get(name, TextureAtlas.class);
	}

	public static void unload(String name) {
		if (manager.isLoaded(name)) {
			manager.unload(name);
		}
	}
}
