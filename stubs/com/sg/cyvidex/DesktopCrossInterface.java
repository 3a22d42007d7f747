package com.sg.cyvidex;

/**
 * Stand-in for the platform SDKs (remote config, sign-in, billing) behind GMain.crossInterface on the desktop.
 * Each number is read from a -D system property (cross.loadTime, cross.caseA, cross.payWay, cross.gift,
 * cross.dial, cross.dialTime), 0 when unset; login only prints the call.
 */
public class DesktopCrossInterface implements CrossInterface {
	private static int get(String name) {
		return Integer.getInteger("cross." + name, 0);
	}

	@Override
	public int getLoadTime() {
		return get("loadTime");
	}

	@Override
	public int[] abcdef() {
		return System.getProperty("cross.caseA") == null ? null : new int[]{get("caseA"), get("payWay")};
	}

	@Override
	public int getIntoSelectGift() {
		return get("gift");
	}

	@Override
	public void login(boolean b) {
		System.out.println("login(" + b + ")");
	}

	@Override
	public int getDial() {
		return get("dial");
	}

	@Override
	public int getDialTime() {
		return get("dialTime");
	}
}
