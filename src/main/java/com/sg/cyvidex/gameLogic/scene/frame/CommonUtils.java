/*
 * Shared helpers for the screens' groups: an alpha setter that keeps the colour, a label maker
 * using font1.fnt, and the static public atlas that groups such as GiftGroup read regions from.
 */
package com.sg.cyvidex.gameLogic.scene.frame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.core.util.GRes;

public class CommonUtils {
	/** The atlas shared by the screens' groups. */
	public static TextureAtlas publicAtlas;

	public static void setAlpha(Actor actor, float alpha) {
		Color color = actor.getColor();
		actor.setColor(color.r, color.g, color.b, alpha);
	}

	/** A label in font1.fnt with markup on. */
	public static Label getTextBitmap(String text, Color color, float scale) {
		BitmapFont font = GRes.loadFont("font1.fnt");
		// The font is cached in GRes, so this turns markup on for every label that shares it.
		font.getData().markupEnabled = true;
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setFontScale(scale);
		return label;
	}

	public static void setPublicAtlas(TextureAtlas atlas) {
		publicAtlas = atlas;
	}
}
