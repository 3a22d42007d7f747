/*
 * A scene2d actor that draws a rectangle, outlined or filled, in its colour faded by the parent's
 * alpha. It pauses the sprite batch and draws with one ShapeRenderer shared by every instance.
 */
package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An actor that draws a rectangle in its colour. */
public class GShapeSprite extends Actor {
	private static ShapeRenderer renderer;
	private boolean filled;

	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		this.filled = filled;
		setBounds(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The renderer is built on the first draw and then kept for all sprites.
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		// The batch must end before ShapeRenderer begins and restart afterwards so the next actors
		// can draw; blending lets alpha below 1 show through.
		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		renderer.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		renderer.rect(getX(), getY(), getWidth(), getHeight());
		renderer.end();
		batch.begin();
	}
}
