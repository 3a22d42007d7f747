/*
 * Drives OpenScreen's lucky wheel headlessly. A free spin through the UI closes the wheel and
 * opens the gift pack, and getchoujiangRotation lands on fixed sectors and awards bombs. A tap
 * during a spin costs no draw, and GRecord round-trips the user data.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.CrossInterface;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.Headless;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.gameLogic.game.GUserData;
import com.sg.cyvidex.gameLogic.scene.group.RankSelectGroup;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

class LuckyWheelTest {
	@BeforeAll
	static void init() {
		Headless.init();
		GMain.crossInterface = mock(CrossInterface.class);
	}

	@Test
	void freeSpinThroughTheWheelOpensTheGiftPack() {
		CrossInterface cross = mock(CrossInterface.class);
		// Following CrossInterface's comment, {1, 0} means case A on and pay way 0.
		when(cross.abcdef()).thenReturn(new int[]{1, 0});
		GMain game = Headless.open(cross);
		OpenScreen.choujiang wheel = Headless.find(OpenScreen.choujiang.class);
		Headless.tap(wheel.getChild(4)); // the free button, drawn over the paid one
		// The spin plus the wheel's removal ends between 2.9 s and 3.2 s, so the wheel is still
		// attached after 2.9 s and gone 0.3 s later.
		Headless.render(game, 2.9f);
		assertNotNull(wheel.getParent());
		Headless.render(game, 0.3f);
		assertNull(wheel.getParent());
		assertNotNull(Headless.find(RankSelectGroup.GiftGroup.class));
		assertFalse(GUserData.isFreeChouJiang());
	}

	@Test
	void sectorRules() {
		Image arrow = new Image();
		arrow.setRotation(400);
		GUserData.setFreeChouJiang(true);
		// With a free draw and rotation 400, the expected stop is 360 * 4 + 337.5 - 40 = 1737.5.
		assertEquals(360 * 4 + 337.5f - 40, OpenScreen.getchoujiangRotation(arrow));
		GUserData.setFreeChouJiang(false);
		arrow.setRotation(0);
		for (int i = 0; i < 40; i++) {
			int bombs = GUserData.getUserData().getBomb();
			// From rotation 0, after four full turns each paid draw ends on one of four sectors 90
			// degrees apart, starting at 22.5. Only 202.5 adds 5 bombs.
			float sector = OpenScreen.getchoujiangRotation(arrow) - 360 * 4;
			assertTrue(Arrays.asList(22.5f, 112.5f, 202.5f, 292.5f).contains(sector));
			assertEquals(sector == 202.5f ? bombs + 5 : bombs, GUserData.getUserData().getBomb());
		}
	}

	@Test
	void aTapDuringASpinIsIgnored() {
		Image arrow = new Image();
		GNumSprite count = new GNumSprite(GAssetsManager.getTextureAtlas("ui/choujiang.pack").findRegion("num2"), 3, 0, (byte) 4);
		GUserData.setFreeChouJiang(false);
		GUserData.setChoujiangcishu(3);
		// The second call comes while the first spin still runs, so only one draw is taken and the
		// count goes from 3 to 2.
		OpenScreen.chou(arrow, count, null, () -> { });
		OpenScreen.chou(arrow, count, null, () -> { });
		assertEquals(2, GUserData.getChoujiangcishu());
		// Acting in 1-second steps until no actions remain finishes the spin, so the next call
		// takes a draw again.
		while (arrow.hasActions()) {
			arrow.act(1);
		}
		OpenScreen.chou(arrow, count, null, () -> { });
		assertEquals(1, GUserData.getChoujiangcishu());
		while (arrow.hasActions()) {
			arrow.act(1);
		}
	}

	@Test
	void recordRoundTrip() {
		GUserData userData = GUserData.getUserData();
		GUserData.setChoujiangcishu(-1);
		GUserData.setFreeChouJiang(false);
		userData.setBomb(5);
		userData.setBuy30yuanshoumai(2);
		GRecord.writeRecord(3);
		GUserData.setChoujiangcishu(7);
		GUserData.setFreeChouJiang(true);
		userData.setBomb(0);
		userData.setBuy30yuanshoumai(0);
		GRecord.readRecorddata(33);
		assertEquals(7, GUserData.getChoujiangcishu());
		assertTrue(GUserData.isFreeChouJiang());
		// Slot 3 brings back all four written values, the negative draw count included.
		GRecord.readRecorddata(3);
		assertEquals(-1, GUserData.getChoujiangcishu());
		assertFalse(GUserData.isFreeChouJiang());
		assertEquals(5, userData.getBomb());
		assertEquals(2, userData.getBuy30yuanshoumai());
	}
}
