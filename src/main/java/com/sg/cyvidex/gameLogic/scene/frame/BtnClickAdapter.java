/*
 * A ClickListener that passes each completed click, meaning a press and release over the actor, to
 * onClick.
 */
package com.sg.cyvidex.gameLogic.scene.frame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class BtnClickAdapter extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		onClick(event);
	}

	public abstract void onClick(InputEvent event);
}
