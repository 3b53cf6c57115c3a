/*
 * Blends two colours channel by channel to give a colour between them. The red, green and blue
 * parts are split out once whenever a colour is set. interpolate mixes them by a progress value
 * and returns an opaque colour, so any alpha in the inputs is dropped.
 */
package com.dallevex.nimo.commons.views.widget.datePicker;

import android.graphics.Color;

public class LinearGradient {
	private int startColor;
	private int endColor;

	private int startRed;
	private int startGreen;
	private int startBlue;

	private int endRed;
	private int endGreen;
	private int endBlue;

	public LinearGradient(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
		updateChannels();
	}

	private void updateChannels() {
		startRed = Color.red(startColor);
		startGreen = Color.green(startColor);
		startBlue = Color.blue(startColor);

		endRed = Color.red(endColor);
		endGreen = Color.green(endColor);
		endBlue = Color.blue(endColor);
	}

	public int interpolate(float progress) {
		// Adding 0.5 before the cast rounds to the nearest value: from red 0 to 255 at progress
		// 0.5 gives 128. Progress 0 returns the start colour and 1 returns the end colour.
		int red = (int) (startRed + ((endRed - startRed) * progress + 0.5));
		int green = (int) (startGreen + ((endGreen - startGreen) * progress + 0.5));
		int blue = (int) (startBlue + ((endBlue - startBlue) * progress + 0.5));
		return Color.rgb(red, green, blue);
	}

	public void setEndColor(int endColor) {
		this.endColor = endColor;
		updateChannels();
	}

	public void setStartColor(int startColor) {
		this.startColor = startColor;
		updateChannels();
	}

}
