/*
 * A Group with a static first-time flag set through setFirst.
 */
package com.sg.cyvidex.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public class BroadcastGroup extends Group {
	private static boolean isFirst;

	public static void setFirst(boolean first) {
		isFirst = first;
	}
}
