/*
 * The base of each screen. Each frame, render() first runs the subclass's run(delta), then clears
 * to black and acts and draws the shared stage. show() calls init(), and hide() turns the touch
 * marks off, empties both layers and unloads the atlases queued for disposal.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ScreenUtils;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.gameLogic.scene.frame.DisposeTools;

public abstract class GScreen extends ScreenAdapter {
	/** Marks each touch on the stage with a small square that fades out. */
	private static final InputListener touchEffect = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Each mark is a 12x12 square centred on the touch in stage coordinates, placed on the
			// top layer. It is untouchable, so it never catches touches itself.
			GShapeSprite mark = new GShapeSprite();
			mark.createRectangle(true, event.getStageX() - 6, event.getStageY() - 6, 12, 12);
			mark.setTouchable(Touchable.disabled);
			mark.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
			GStage.addToLayer(GLayer.top, mark);
			// Returning false asks for no touchUp or drag events for this touch.
			return false;
		}
	};

	public abstract void init();

	public abstract void run(float delta);

	@Override
	public void show() {
		init();
	}

	@Override
	public void render(float delta) {
		run(delta);
		ScreenUtils.clear(Color.BLACK);
		GStage.getStage().act(delta);
		GStage.getStage().draw();
	}

	@Override
	public void resize(int width, int height) {
		// true centres the camera, so the 480x800 FitViewport stays centred in a window of any
		// size.
		GStage.getStage().getViewport().update(width, height, true);
	}

	/** The screen ends: its actors leave the layers and its atlases are unloaded. */
	@Override
	public void hide() {
		showTouchEffect(false);
		GStage.clearLayers();
		DisposeTools.disposeWhileEnd();
	}

	public boolean gKeyDown(int keycode) {
		return false;
	}

	public void showTouchEffect(boolean show) {
		if (show) {
			GStage.getStage().addListener(touchEffect);
		} else {
			GStage.getStage().removeListener(touchEffect);
		}
	}
}
