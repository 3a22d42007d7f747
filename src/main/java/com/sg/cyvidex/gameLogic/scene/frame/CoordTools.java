package com.sg.cyvidex.gameLogic.scene.frame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.sg.cyvidex.GMain;

/** Places actors in the game's area. */
public class CoordTools {
	public static void center(Actor actor) {
		// Align.center puts the actor's centre, not its corner, at (240, 400).
		actor.setPosition(GMain.gameWidth() / 2f, GMain.gameHeight() / 2f, Align.center);
	}

	public static void horizontalCenter(Actor actor) {
		// Uses the unscaled width, so a scaled actor is off centre.
		actor.setX((GMain.gameWidth() - actor.getWidth()) / 2);
	}

	/** Puts the actor's centre on the target's. */
	public static void centerTo(Actor target, Actor actor) {
		actor.setPosition(target.getX(Align.center), target.getY(Align.center), Align.center);
	}
}
