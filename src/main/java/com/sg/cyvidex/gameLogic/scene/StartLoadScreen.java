/*
 * Queues four UI atlases and draws a 400-wide progress bar at y 120. It gives LoadingGroup a
 * listener: begin() starts adding each frame's delta to the static startCountTime, update()
 * stretches the bar to the progress, and end() schedules OpenScreen after lastTime seconds.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;

/** The first screen: loads the open screen's atlases, then shows it after LoadingGroup's delay. */
public class StartLoadScreen extends GScreen {
	public static float delayTime;
	public static float startCountTime;
	public static float lastTime;
	private static final float BAR_WIDTH = 400;
	private boolean isCounting;

	@Override
	public void init() {
		for (String atlas : new String[]{"ui/ui_openbg.pack", "ui/ui_open1.pack", "ui/main.pack", "ui/choujiang.pack"}) {
			GAssetsManager.loadTextureAtlas(atlas);
		}
		// x = (480 - 400) / 2 = 40 centres the frame; the filled bar starts at width 0 inside it.
		float x = (GMain.gameWidth() - BAR_WIDTH) / 2;
		GShapeSprite frame = new GShapeSprite();
		frame.createRectangle(false, x, 120, BAR_WIDTH, 20);
		final GShapeSprite bar = new GShapeSprite();
		bar.createRectangle(true, x, 120, 0, 20);
		GStage.addToLayer(GLayer.bottom, frame);
		GStage.addToLayer(GLayer.bottom, bar);

		LoadingGroup loadingGroup = new LoadingGroup();
		loadingGroup.addLoadingListener(new LoadingGroup.LoadingListener() {
			@Override
			public void begin() {
				isCounting = true;
			}

			@Override
			public void update(float progress) {
				bar.setWidth(BAR_WIDTH * progress);
			}

			@Override
			public void end() {
				// The delay is an action on the stage, so it counts down with the deltas the stage
				// is acted with, on the render thread.
				GStage.getStage().addAction(Actions.delay(lastTime,
						Actions.run(() -> GMain.me().setScreen(new OpenScreen()))));
			}
		});
		GStage.addToLayer(GLayer.top, loadingGroup);
	}

	@Override
	public void run(float delta) {
		if (isCounting) {
			startCountTime += delta;
		}
	}
}
