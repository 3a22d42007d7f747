/*
 * Holds GiftGroup, a full-screen overlay: a black shade at 0.8 alpha across the 480x800 area, with
 * the gift region centred over it.
 */
package com.sg.cyvidex.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.gameLogic.scene.OpenScreen;
import com.sg.cyvidex.gameLogic.scene.frame.BtnClickAdapter;
import com.sg.cyvidex.gameLogic.scene.frame.CommonUtils;
import com.sg.cyvidex.gameLogic.scene.frame.CoordTools;

public class RankSelectGroup {
	/** Dims the screen and shows a gift pack; a tap closes it, and logs in once the gift is over. */
	public static class GiftGroup extends Group {
		public GiftGroup(int giftId) {
			GShapeSprite shade = new GShapeSprite();
			shade.createRectangle(true, 0, 0, GMain.gameWidth(), GMain.gameHeight());
			shade.setColor(0, 0, 0, 0.8f);
			// findRegion takes an index, so giftId picks which "gift" region of the public atlas
			// to show; publicAtlas must already be set.
			Image gift = new Image(CommonUtils.publicAtlas.findRegion("gift", giftId));
			CoordTools.center(gift);
			addActor(shade);
			addActor(gift);
			// The listener sits on the group, so a tap anywhere, shade included, closes the
			// overlay.
			addListener(new BtnClickAdapter() {
				@Override
				public void onClick(InputEvent event) {
					remove();
					if (OpenScreen.isGiftOver) {
						GMain.crossInterface.login(false);
					}
				}
			});
		}
	}
}
