package com.sg.cyvidex.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Hands each delta and the actor to an ActInterface; ends when it returns true. */
public class GSimpleAction extends Action {
	private final ActInterface actInterface;

	public GSimpleAction(ActInterface actInterface) {
		this.actInterface = actInterface;
	}

	public static GSimpleAction simpleAction(ActInterface actInterface) {
		return new GSimpleAction(actInterface);
	}

	@Override
	public boolean act(float delta) {
		// getActor() is null until the action is added to an actor; returning true removes the
		// action.
		return actInterface.act(delta, getActor());
	}

	public interface ActInterface {
		boolean act(float delta, Actor actor);
	}
}
