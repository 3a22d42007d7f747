package com.sg.cyvidex.core.util;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class GRes {
	public static FileHandle openFileHandle(String name) {
		return GAssetManagerImpl.reolver.resolve(name);
	}

	public static BitmapFont loadFont(String name) {
		return new BitmapFont(openFileHandle(name));
	}
}
