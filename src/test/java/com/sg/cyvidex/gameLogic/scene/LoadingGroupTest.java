/*
 * Checks on the headless backend that LoadingGroup takes the game from StartLoadScreen to
 * OpenScreen after its delay. It also checks how that delay follows from the counted time,
 * getLoadTime and abcdef, and that initPack keeps OpenScreen's flags when abcdef returns null.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.sg.cyvidex.CrossInterface;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.Headless;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

class LoadingGroupTest {
	@BeforeAll
	static void init() {
		Headless.init();
	}

	@Test
	void loadingFromGMainShowsOpenScreenAfterOneSecond() {
		GMain game = Headless.start(mock(CrossInterface.class));
		assertInstanceOf(StartLoadScreen.class, game.getScreen());
		// After 0.8 s the one-second delay has not run out; 0.4 s more passes it.
		Headless.render(game, 0.8f);
		assertEquals(1, StartLoadScreen.lastTime);
		assertInstanceOf(StartLoadScreen.class, game.getScreen());
		Headless.render(game, 0.4f);
		assertInstanceOf(OpenScreen.class, game.getScreen());
	}

	/** The delay LoadingGroup sets once the assets are loaded, after the given seconds counted. */
	private static float delay(float counted, int loadTime, int[] answer) {
		GMain.crossInterface = mock(CrossInterface.class);
		when(GMain.crossInterface.getLoadTime()).thenReturn(loadTime);
		when(GMain.crossInterface.abcdef()).thenReturn(answer);
		StartLoadScreen.startCountTime = counted;
		LoadingGroup group = new LoadingGroup();
		LoadingGroup.LoadingListener listener = mock(LoadingGroup.LoadingListener.class);
		group.addLoadingListener(listener);
		// A single act(0) is expected to reach end() and leave lastTime equal to delayTime.
		group.act(0);
		verify(listener).end();
		assertEquals(StartLoadScreen.delayTime, StartLoadScreen.lastTime);
		return StartLoadScreen.delayTime;
	}

	@Test
	void delayRule() {
		// With case A on, 12 s counted gives 1, and 4.5 s counted with a 2000 ms load time gives 2
		// + 10 - 4.5 = 7.5.
		assertEquals(1, delay(12, 2000, new int[]{1, 0}));
		assertEquals(2 + 10 - 4.5f, delay(4.5f, 2000, new int[]{1, 0}));
		// Case A off: the short delay whatever was computed.
		assertEquals(1, delay(4.5f, 2000, new int[]{0, 0}));
	}

	@Test
	void initPackKeepsFlagsOnNullAnswer() {
		LoadingGroup group = new LoadingGroup();
		GMain.crossInterface = mock(CrossInterface.class);
		OpenScreen.isCaseA = 3;
		OpenScreen.isPayWay = 4;
		// Mockito returns null for an unstubbed int[] method, so this call sees a null answer; the
		// stubbed {1, 2} then sets isCaseA to 1 and isPayWay to 2.
		group.initPack();
		assertArrayEquals(new int[]{3, 4}, new int[]{OpenScreen.isCaseA, OpenScreen.isPayWay});
		when(GMain.crossInterface.abcdef()).thenReturn(new int[]{1, 2});
		group.initPack();
		assertArrayEquals(new int[]{1, 2}, new int[]{OpenScreen.isCaseA, OpenScreen.isPayWay});
	}
}
