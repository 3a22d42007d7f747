/*
 * Builds one Stage for the game over a 480x800 FitViewport, with a Group per GLayer added in enum
 * order so later layers draw on top. The stage is also made the input processor.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.sg.cyvidex.GMain;

public class GStage {
	private static Stage stage;
	private static final Group[] layers = new Group[GLayer.values().length];

	public static void init() {
		stage = new Stage(new FitViewport(GMain.gameWidth(), GMain.gameHeight())) {
			@Override
			public boolean keyDown(int keyCode) {
				// Keys that the stage's actors leave unhandled go to the current screen's
				// gKeyDown, so that screen must be a GScreen.
				return super.keyDown(keyCode) || ((GScreen) GMain.me().getScreen()).gKeyDown(keyCode);
			}
		};
		for (GLayer layer : GLayer.values()) {
			layers[layer.ordinal()] = new Group();
			stage.addActor(layers[layer.ordinal()]);
		}
		Gdx.input.setInputProcessor(stage);
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layers[layer.ordinal()].addActor(actor);
	}

	public static Stage getStage() {
		return stage;
	}

	static void clearLayers() {
		for (Group layer : layers) {
			layer.clearChildren();
		}
	}
}
