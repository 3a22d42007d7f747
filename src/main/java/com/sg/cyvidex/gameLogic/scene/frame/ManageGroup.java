/*
 * A plain scene2d Group with nothing added to it.
 */
package com.sg.cyvidex.gameLogic.scene.frame;

import com.badlogic.gdx.scenes.scene2d.Group;

public class ManageGroup extends Group {
}
