/*
 * Plays one looping music track at a time plus short sounds cached by name. initMusic must come
 * before playMusic, and initSound before playSound with the same name.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

public class GSound {
	public static final String MUSIC_COVER = "music/cover.ogg";
	private static Music music;
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<>();

	/** Loads that music, looping, in place of the one before. */
	public static void initMusic(String name) {
		if (music != null) {
			// The previous track is disposed, so only one Music holds an open stream.
			music.dispose();
		}
		music = Gdx.audio.newMusic(GRes.openFileHandle(name));
		music.setLooping(true);
	}

	public static void playMusic() {
		music.play();
	}

	/** Loads sound/<name>.ogg for playSound(name), once. */
	public static void initSound(String name) {
		if (!sounds.containsKey(name)) {
			sounds.put(name, Gdx.audio.newSound(GRes.openFileHandle("sound/" + name + ".ogg")));
		}
	}

	public static void playSound(String name) {
		sounds.get(name).play();
	}
}
