package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a number with a region cut into ten equal digits 0 to 9, placed by a J2ME anchor:
 * 4 left, 1 horizontal centre, 8 right.
 */
public class GNumSprite extends Actor {
	private final TextureRegion[] digits = new TextureRegion[10];
	private final int spacing;
	private final byte anchor;
	private int num;

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		// Integer division: a 105-pixel region gives 10-pixel digits, and its last 5 columns are
		// never drawn.
		int width = region.getRegionWidth() / 10;
		for (int i = 0; i < 10; i++) {
			digits[i] = new TextureRegion(region, i * width, 0, width, region.getRegionHeight());
		}
		this.spacing = spacing;
		this.anchor = anchor;
		setNum(num);
	}

	public void setNum(int num) {
		this.num = num;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The region has no minus sign: a negative number draws its digits.
		String text = Integer.toString(Math.abs(num));
		float step = digits[0].getRegionWidth() + spacing;
		float x = getX();
		if ((anchor & 1) != 0) {
			// The number is length × step wide, less the trailing spacing: 3 digits of width 10
			// with spacing 2 are 34 wide, so x moves left 17.
			x -= (text.length() * step - spacing) / 2;
		} else if ((anchor & 8) != 0) {
			x -= text.length() * step - spacing;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i = 0; i < text.length(); i++) {
			batch.draw(digits[text.charAt(i) - '0'], x + i * step, getY());
		}
		// Resets the batch tint so the actors drawn after this one are not tinted.
		batch.setColor(Color.WHITE);
	}
}
