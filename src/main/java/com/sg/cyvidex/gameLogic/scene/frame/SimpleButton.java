/*
 * An image used as a button. create() adds the shrink-on-press feedback and returns the button for
 * chaining, and setCenterPosition places it by its centre.
 */
package com.sg.cyvidex.gameLogic.scene.frame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class SimpleButton extends Image {
	public SimpleButton(TextureRegion region) {
		super(region);
	}

	/** Gives the button its press feedback: it shrinks while pressed. */
	public SimpleButton create() {
		// A centred origin makes the 0.9 scale shrink the button toward its middle rather than its
		// lower-left corner.
		setOrigin(Align.center);
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setScale(1f);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		return this;
	}

	public void setCenterPosition(float x, float y) {
		setPosition(x, y, Align.center);
	}
}
