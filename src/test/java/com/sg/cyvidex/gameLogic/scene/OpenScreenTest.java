/*
 * Tests for OpenScreen, run through the Headless harness: most tests open the game with a Mockito
 * mock of CrossInterface, move time forward with Headless.render and tap actors found by class.
 * Results are checked through calls to login(false) on the mock or through the static OpenScreen
 * actors cg and logox. Static state is shared across tests and not reset here: OpenScreen's
 * actors, NetUtil.userid, the GStage stage and Gdx.input.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.esotericsoftware.spine.AnimationState;
import com.sg.cyvidex.CrossInterface;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.Headless;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.scene.frame.SimpleButton;
import com.sg.cyvidex.gameLogic.scene.group.RankSelectGroup;
import com.sg.net.NetUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

class OpenScreenTest {
	@BeforeAll
	static void init() {
		// Runs once, before any test in the class; JUnit requires a @BeforeAll method to be
		// static.
		Headless.init();
	}

	@Test
	void loginTapWorksOnceAfterTheCoverIntro() {
		CrossInterface cross = mock(CrossInterface.class);
		GMain game = Headless.open(cross);
		SimpleButton button = Headless.find(SimpleButton.class);
		// A tap before any time has passed; even after the 1.2 s render that follows, login has
		// not been called.
		Headless.tap(button);
		Headless.render(game, 1.2f);
		verify(cross, never()).login(false);
		Headless.tap(button);
		// The second tap switches cover track 0 to its third animation (index 2) instead of
		// logging in.
		assertEquals(OpenScreen.cg.getAnimNames()[2], OpenScreen.cg.getAnimationState().getCurrent(0).getAnimation().getName());
		Headless.render(game, 1.1f);
		Headless.tap(button);
		Headless.render(game, 1.1f);
		// Plain verify means exactly one call, so this also proves the first two taps did not log
		// in.
		verify(cross).login(false);
	}

	@Test
	void caseAShowsGiftPackBeforeLoginUnlessThePlatformSkipsIt() {
		CrossInterface cross = mock(CrossInterface.class);
		// The mock returns {1, 0} as case A and pay way; with dial 1 the first login tap opens the
		// gift pack instead of logging in.
		when(cross.abcdef()).thenReturn(new int[]{1, 0});
		when(cross.getDial()).thenReturn(1);
		GMain game = Headless.open(cross);
		Headless.render(game, 1.2f);
		Headless.tap(Headless.find(SimpleButton.class));
		Headless.render(game, 1.1f);
		verify(cross, never()).login(false);
		RankSelectGroup.GiftGroup gift = Headless.find(RankSelectGroup.GiftGroup.class);
		// Tapping the pack's child 1 removes the pack and then logs in.
		Headless.tap(gift.getChild(1));
		assertNull(gift.getParent());
		verify(cross).login(false);

		// The earlier stubs stay in force on the same mock, so only the skip flag differs;
		// times(2) counts calls from both opens.
		when(cross.getIntoSelectGift()).thenReturn(1);
		game = Headless.open(cross);
		Headless.render(game, 1.2f);
		Headless.tap(Headless.find(SimpleButton.class));
		Headless.render(game, 1.1f);
		assertNull(Headless.find(RankSelectGroup.GiftGroup.class));
		verify(cross, times(2)).login(false);
	}

	private static void playLogo(float seconds) {
		// Steps logox in 0.05 s ticks, about seconds / 0.05 of them; float rounding in the sum may
		// add one extra tick.
		for (float time = 0; time < seconds; time += 0.05f) {
			OpenScreen.logox.act(0.05f);
		}
	}

	@Test
	void playSkeleSwitchesTheLogoOnItsFirstTwoCompletionsOnly() {
		// The stage must exist before playSkele runs.
		GStage.init();
		OpenScreen.playSkele();
		AnimationState state = OpenScreen.logox.getAnimationState();
		playLogo(0.6f);
		AnimationState.TrackEntry first = state.getCurrent(0);
		assertEquals(OpenScreen.logox.getAnimNames()[1], first.getAnimation().getName());
		playLogo(1.1f);
		AnimationState.TrackEntry second = state.getCurrent(0);
		// Compares TrackEntry identity, not names, so replaying the same animation would also
		// count as a switch.
		assertNotSame(first, second);
		playLogo(1.1f);
		// After the second completion, a further 1.1 s starts no new entry.
		assertSame(second, state.getCurrent(0));
	}

	private static TextureRegion region(Drawable drawable) {
		// The cast also checks the type: a slot that is not a TextureRegionDrawable throws
		// ClassCastException.
		return ((TextureRegionDrawable) drawable).getRegion();
	}

	@Test
	void creatButtonFillsUpDownCheckedDisabled() {
		TextureRegion a = new TextureRegion(), b = new TextureRegion(), c = new TextureRegion(), d = new TextureRegion();
		Button.ButtonStyle one = OpenScreen.creatButton(a).getStyle();
		for (Drawable slot : new Drawable[]{one.up, one.down, one.checked, one.disabled}) {
			assertSame(a, region(slot));
		}
		Button.ButtonStyle two = OpenScreen.creatButton(a, b).getStyle();
		// With two regions, the second is down, and checked and disabled fall back to the first.
		assertSame(b, region(two.down));
		assertSame(a, region(two.checked));
		assertSame(a, region(two.disabled));
		// With five regions, the third is checked and the fourth disabled; these checks ignore the
		// fifth.
		Button.ButtonStyle five = OpenScreen.creatButton(a, b, c, d, a).getStyle();
		assertSame(c, region(five.checked));
		assertSame(d, region(five.disabled));
		assertNull(OpenScreen.creatButton((TextureRegion[]) null).getStyle().up);
	}

	@Test
	void menuKeyAsksForTheAccount() {
		GMain game = Headless.open(mock(CrossInterface.class));
		Input input = mock(Input.class);
		final String[] answer = new String[1];
		// Makes getTextInput call the listener at once with answer[0], so each keyDown finishes
		// the whole prompt in one step; the one-element array lets the lambda see later changes.
		doAnswer(call -> {
			call.getArgument(0, Input.TextInputListener.class).input(answer[0]);
			return null;
		}).when(input).getTextInput(any(), anyString(), anyString(), anyString());
		// Replaces the global input for all later tests as well.
		Gdx.input = input;
		answer[0] = "";
		GStage.getStage().keyDown(Input.Keys.L);
		// An empty answer sets the user id to 10045.
		assertEquals(10045, NetUtil.userid);
		answer[0] = "1234";
		GStage.getStage().keyDown(Input.Keys.L);
		assertEquals(1234, NetUtil.userid);
		answer[0] = "abc";
		GStage.getStage().keyDown(Input.Keys.L);
		// Text that is not a number leaves the previous id in place.
		assertEquals(1234, NetUtil.userid);
	}

	@Test
	void channelComesFromTheChannelFile() {
		assertEquals("desktop", OpenScreen.getChannel());
	}
}
