package com.sg.cyvidex.core.util;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ObjectMap;

public class GRes {
	private static final ObjectMap<String, BitmapFont> fonts = new ObjectMap<>();

	public static FileHandle openFileHandle(String name) {
		return GAssetManagerImpl.resolver.resolve(name);
	}

	/** The font of that file, read once: each loading tip asks for it again. */
	public static BitmapFont loadFont(String name) {
		if (!fonts.containsKey(name)) {
			// Fonts are kept for the game's life; nothing here disposes them or drops them from
			// the map.
			fonts.put(name, new BitmapFont(openFileHandle(name)));
		}
		return fonts.get(name);
	}
}
