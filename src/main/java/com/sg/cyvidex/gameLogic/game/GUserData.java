/*
 * Holds the player's state in one shared instance. The wheel's draw count and free-draw flag are
 * static, while bombs and buy30yuanshoumai are per instance; GRecord saves and loads all four.
 */
package com.sg.cyvidex.gameLogic.game;

public class GUserData {
	/**
	 * getUserData() returns this same object every time.
	 */
	private static final GUserData userData = new GUserData();
	private static boolean freeChouJiang;
	/** Draws left on the lucky wheel. */
	private static int choujiangcishu;
	private int bomb;
	private int buy30yuanshoumai;

	public static GUserData getUserData() {
		return userData;
	}

	public static boolean isFreeChouJiang() {
		return freeChouJiang;
	}

	public static void setFreeChouJiang(boolean freeChouJiang) {
		GUserData.freeChouJiang = freeChouJiang;
	}

	public static int getChoujiangcishu() {
		return choujiangcishu;
	}

	public static void setChoujiangcishu(int choujiangcishu) {
		GUserData.choujiangcishu = choujiangcishu;
	}

	public int getBomb() {
		return bomb;
	}

	public void setBomb(int bomb) {
		this.bomb = bomb;
	}

	public void addBomb(int count) {
		// Adds with no bound; a negative count subtracts.
		bomb += count;
	}

	public int getBuy30yuanshoumai() {
		return buy30yuanshoumai;
	}

	public void setBuy30yuanshoumai(int buy30yuanshoumai) {
		this.buy30yuanshoumai = buy30yuanshoumai;
	}
}
