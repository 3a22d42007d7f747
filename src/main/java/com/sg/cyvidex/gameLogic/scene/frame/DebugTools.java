/*
 * Measures wall-clock ms between timeBegin() and timeEnd() with one shared start, so a second
 * timeBegin() overwrites the first.
 */
package com.sg.cyvidex.gameLogic.scene.frame;

import com.badlogic.gdx.utils.TimeUtils;

public class DebugTools {
	private static long begin;

	public static void timeBegin() {
		begin = TimeUtils.millis();
	}

	/** Logs the time since timeBegin(). */
	public static void timeEnd() {
		System.out.println("loaded in " + TimeUtils.timeSinceMillis(begin) + " ms");
	}
}
