/*
 * Holds a drawable together with an integer frame duration, both set by the constructor and left
 * as public fields.
 */
package com.duowan.live.webp.bean;

import android.graphics.drawable.Drawable;

public class DrawableFrame {
	public Drawable drawable;
	public int      frameDuration;

	public DrawableFrame(Drawable drawable, int duration) {
		this.drawable = drawable;
		frameDuration = duration;
	}
}
