package com.sg.cyvidex;

/** What the game asks of the platform it runs on: remote config, sign-in and billing. */
public interface CrossInterface {
	/** Extra loading time in ms. */
	int getLoadTime();

	/** {isCaseA, isPayWay}, or null while the platform has no answer. */
	int[] abcdef();

	/** 0 shows the gift pack before login. */
	int getIntoSelectGift();

	/**
	 * GiftGroup calls this with false when its pack is closed after the gift is over.
	 */
	void login(boolean b);

	/** 0 adds the lucky wheel to the open screen. */
	int getDial();

	/** Extra spin time of the wheel in ms. */
	int getDialTime();
}
