/*
 * Scrolls a single line of text horizontally across the view, like a marquee, using a linear
 * Scroller. startScrolling starts one pass. computeScroll, which runs during drawing, starts a new
 * pass whenever the scroller has finished while not idle, so the text loops indefinitely. The view
 * stays invisible until the first pass starts.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {
	private Scroller scroller;

	/**
	 * Time in ms for a distance of text width plus view width; each pass scales it by the distance
	 * it actually moves.
	 */
	private int rndDuration = 1000;

	/**
	 * 0 on the first pass, so the text starts at its laid-out position; later passes start at
	 * minus the width, so the text enters from the right edge.
	 */
	private int scrollStartX = 0;

	/**
	 * Stops startScrolling from starting a second pass while one is already running.
	 */
	private boolean idle = true;

	public int getRndDuration() {
		return rndDuration;
	}

	public void setRndDuration(int duration) {
		this.rndDuration = duration;
	}

	public ScrollTextView(Context context) {
		this(context, null);
		this.setSingleLine();
		this.setEllipsize(null);
		this.setVisibility(View.INVISIBLE);
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
		this.setSingleLine();
		this.setEllipsize(null);
		this.setVisibility(View.INVISIBLE);
	}

	public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setSingleLine();
		this.setEllipsize(null);
		this.setVisibility(View.INVISIBLE);
	}

	private int measureTextWidth() {
		Paint p = this.getPaint();
		Rect bounds = new Rect();
		String text = this.getText().toString();
		p.getTextBounds(text, 0, text.length(), bounds); // 求出字符串的宽
		// Adding the view width gives a pass long enough to carry the text fully across the view.
		return bounds.width() + this.getWidth(); // 总宽度为: 字符串宽 + 控件宽
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// Return if scroller is not instantiated
		if (scroller == null)
			return;
		if (scroller.isFinished() && (!idle)) {
			restartScroll();
		}
	}

	public void startScrolling() {
		if (!idle)
			return;

		this.setHorizontallyScrolling(true);
		setScroller(scroller = new Scroller(this.getContext(), new LinearInterpolator()));
		int totalLength = measureTextWidth();// 总宽度
		// On the first pass, move equals the text width starting from 0; on later passes, move is
		// text width plus view width starting from minus the width. Either way the text ends just
		// past the left edge.
		int move = totalLength - (this.getWidth() + scrollStartX);// 向左移动的距离
		// Duration is proportional to the distance: for example, rndDuration 1000, move 300 and
		// total 400 give 750 ms.
		int duration = new Double((rndDuration * move * 1.0) / totalLength).intValue();
		this.setVisibility(View.VISIBLE);
		scroller.startScroll(scrollStartX, 0, move, 0, duration);
		this.invalidate();
		idle = false;
	}

	public void restartScroll() {
		scrollStartX = this.getWidth() * (-1);
		// idle is set to true first so that startScrolling does not return early.
		idle = true;
		startScrolling();
	}

}
