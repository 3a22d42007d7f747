/*
 * Saves and restores the wheel draw count, the free-draw flag, bombs and buy30yuanshoumai in the
 * "cyvidex" Preferences. Keys are prefixed with the slot number, so slot 3 writes "3.bomb".
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sg.cyvidex.gameLogic.game.GUserData;

/** Keeps GUserData in the game's Preferences, one record per slot number. */
public abstract class GRecord {
	private static Preferences preferences() {
		return Gdx.app.getPreferences("cyvidex");
	}

	public static void writeRecord(int slot) {
		Preferences record = preferences();
		GUserData userData = GUserData.getUserData();
		record.putInteger(slot + ".choujiangcishu", GUserData.getChoujiangcishu());
		record.putBoolean(slot + ".freeChouJiang", GUserData.isFreeChouJiang());
		record.putInteger(slot + ".bomb", userData.getBomb());
		record.putInteger(slot + ".buy30yuanshoumai", userData.getBuy30yuanshoumai());
		// flush() writes the values to storage; until then they live only in memory.
		record.flush();
	}

	/** Loads the slot; each value the slot does not hold stays as it is. */
	public static void readRecorddata(int slot) {
		Preferences record = preferences();
		GUserData userData = GUserData.getUserData();
		// Each getter takes the value now in memory as its default, which is how a missing key
		// leaves that value unchanged. In the test, slot 33 was never written, so its values stay.
		GUserData.setChoujiangcishu(record.getInteger(slot + ".choujiangcishu", GUserData.getChoujiangcishu()));
		GUserData.setFreeChouJiang(record.getBoolean(slot + ".freeChouJiang", GUserData.isFreeChouJiang()));
		userData.setBomb(record.getInteger(slot + ".bomb", userData.getBomb()));
		userData.setBuy30yuanshoumai(record.getInteger(slot + ".buy30yuanshoumai", userData.getBuy30yuanshoumai()));
	}

	public static void readRecord_2(int slot) {
		readRecorddata(slot);
	}
}
