/*
 * Lays out its first child and clips what it draws to a rounded rectangle, leaving extra width of
 * shadowRadius plus shadowDx and extra height of shadowRadius plus shadowDy. Radii, shadow sizes
 * and clipToContent come from attributes; reverseClip follows the RTL locale. The clip uses
 * contentRect, flush left, when clipToContent and reverseClip differ, and offsetRect, shifted
 * right by shadowRadius, when they match; onLayout puts the child at that rectangle's left edge.
 * dispatchDraw draws children into a layer and erases pixels outside the rounded path.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;

public class FlexibleCardView extends FrameLayout {
	private static final int DEFAULT_SHADOW_COLOR = Color.parseColor("#17000000");

	private Paint backgroundPaint;
	private Paint shadowPaint;
	/**
	 * Filled only when attributes are given; otherwise all zero and the corners are square.
	 */
	private float[] cornerRadii = new float[8];
	private Path shadowPath;
	private RectF contentRect;
	private RectF offsetRect;
	private Path contentPath;
	private Path offsetPath;
	private Path fullPath;
	private int shadowRadius;
	private int shadowColor;
	private int shadowDx;
	private int shadowDy;
	private int innerPaddingTop;
	private int innerPaddingBottom;
	private int innerPaddingLeft;
	private int innerPaddingRight;
	/**
	 * Stays true for a view built without attributes; with attributes the boolean defaults to
	 * false.
	 */
	private boolean clipToContent = true;
	private boolean enableFlag = false;
	private boolean reverseClip = false;
	private Paint maskPaint;
	private Paint clearPaint;

	public FlexibleCardView(@NonNull Context context) {
		this(context, null);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Rects and paths are built on the first draw after a size change, from the size at that time. Example:
		// width 200, shadowRadius 10, shadowDx 4 gives contentRect x 0..186 and offsetRect x
		// 10..196.
		if (contentRect == null) {
			contentRect = new RectF(0, 0, getWidth() -shadowRadius -shadowDx, getHeight() -shadowRadius -shadowDy);
		}
		if (offsetRect == null) {
			offsetRect = new RectF(shadowRadius, 0, getWidth() -shadowDx, getHeight() -shadowRadius -shadowDy);
		}
		if (contentPath == null) {
			contentPath = new Path();
			contentPath.addRoundRect(contentRect, cornerRadii, Path.Direction.CW);
		}
		if (offsetPath == null) {
			offsetPath = new Path();
			offsetPath.addRoundRect(offsetRect, cornerRadii, Path.Direction.CW);
		}
		if (fullPath == null) {
			fullPath = new Path();
			fullPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		}

		// Bounding the layer to the chosen rectangle already drops child pixels outside it;
		// drawCardClip cuts the corners afterwards.
		if (!reverseClip && clipToContent) {
			canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG);
		} else if (!reverseClip && !clipToContent) {
			canvas.saveLayer(offsetRect, null, Canvas.ALL_SAVE_FLAG);
		} else if (reverseClip && !clipToContent) {
			canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG);
		} else {
			canvas.saveLayer(offsetRect, null, Canvas.ALL_SAVE_FLAG);
		}
		// Children go into the offscreen layer, so the mask paints below change only their pixels
		// and not what lies behind this view.
		super.dispatchDraw(canvas);

		if (maskPaint == null) {
			maskPaint = new Paint();
			maskPaint.setColor(Color.WHITE);
			maskPaint.setAntiAlias(false);
			maskPaint.setStyle(Paint.Style.FILL);
			maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		}
		if (clearPaint == null) {
			clearPaint = new Paint();
			clearPaint.setColor(Color.WHITE);
			clearPaint.setAntiAlias(false);
			clearPaint.setStyle(Paint.Style.FILL);
			clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		}
		drawCardClip(canvas);
		// restore composites the masked layer onto the canvas, so it must follow drawCardClip.
		canvas.restore();
	}

	/**
	 * Dropping the cached rects and paths makes the next dispatchDraw rebuild them for the new
	 * size.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		contentRect = null;
		offsetRect = null;
		contentPath = null;
		offsetPath = null;
		fullPath = null;
	}

	/**
	 * Uses the same rectangle choice as the layer. Up to Android 8.1, painting the rounded path
	 * with DST_IN keeps only layer pixels under it; later, the path is subtracted from the full
	 * rectangle and that remainder is erased with DST_OUT. Both leave children visible only inside
	 * the card.
	 */
	private void drawCardClip(Canvas canvas) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
			if (!reverseClip && clipToContent) {
				canvas.drawPath(contentPath, maskPaint);
			} else if (!reverseClip && !clipToContent) {
				canvas.drawPath(offsetPath, maskPaint);
			} else if (reverseClip && !clipToContent) {
				canvas.drawPath(contentPath, maskPaint);
			} else {
				canvas.drawPath(offsetPath, maskPaint);
			}
		} else {
			// Clear everything outside the rounded card shape
			if (!reverseClip && clipToContent) {
				// op stores the result in fullPath itself; later draws subtract the same path
				// again and get the same shape.
				fullPath.op(contentPath, Path.Op.DIFFERENCE);
			} else if (!reverseClip && !clipToContent) {
				fullPath.op(offsetPath, Path.Op.DIFFERENCE);
			} else if (reverseClip && !clipToContent) {
				fullPath.op(contentPath, Path.Op.DIFFERENCE);
			} else {
				fullPath.op(offsetPath, Path.Op.DIFFERENCE);
			}
			canvas.drawPath(fullPath, clearPaint);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Only child 0 is positioned, at its measured size, without margins or padding. Example:
		// width 100, shadowRadius 10, no reverse, clipToContent false gives 10..110.
		View child = getChildAt(0);
		if (child == null) return;
		final int childLeft;
		final int childRight;
		// 是否反向剪裁
		if (!reverseClip) {
			childLeft = clipToContent ? 0 : shadowRadius;
			childRight = clipToContent ? child.getMeasuredWidth() : child.getMeasuredWidth() + shadowRadius;
		} else {
			childLeft = clipToContent ? shadowRadius : 0;
			childRight = clipToContent ? child.getMeasuredWidth() + shadowRadius : child.getMeasuredWidth();
		}

		child.layout(childLeft, 0, childRight, child.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View child = getChildAt(0);
		if (child == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		final ViewGroup.LayoutParams lp = child.getLayoutParams();
		final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, shadowRadius, lp.width);
		final int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, shadowRadius, lp.height);
		measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec);
		MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
		final int width = child.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
		final int height = child.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;

		setMeasuredDimension(width + getPaddingLeft() + getPaddingRight() + shadowRadius + shadowDx,
				height + getPaddingTop() + getPaddingBottom() + shadowRadius + shadowDy);
	}

	public FlexibleCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlexibleCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlexibleCardView);
			// Indexes are positions in the FlexibleCardView styleable. Each corner falls back to
			// the general radius, so radius 8 with only top-left set to 0 gives three rounded
			// corners and one square.
			float radius = typedArray.getDimension(4, 0);
			float radiusTopLeft = typedArray.getDimension(13, radius);
			float radiusTopRight = typedArray.getDimension(14, radius);
			float radiusBottomLeft = typedArray.getDimension(2, radius);
			float radiusBottomRight = typedArray.getDimension(3, radius);
			shadowRadius = typedArray.getDimensionPixelSize(10, 0);
			shadowColor = typedArray.getColor(6, DEFAULT_SHADOW_COLOR);
			innerPaddingTop = typedArray.getDimensionPixelSize(12, 0);
			innerPaddingBottom = typedArray.getDimensionPixelSize(11, 0);
			innerPaddingLeft = typedArray.getDimensionPixelSize(7, 0);
			innerPaddingRight = typedArray.getDimensionPixelSize(5, 0);
			shadowDy = typedArray.getDimensionPixelSize(9, 0);
			shadowDx = typedArray.getDimensionPixelSize(8, 0);
			clipToContent = typedArray.getBoolean(0, false);
			enableFlag = typedArray.getBoolean(1, false);
			typedArray.recycle();
			// The eight values are x/y pairs in the order top-left, top-right, bottom-right,
			// bottom-left. When CommonUtil.isRtlLocale() is true, left and right are swapped.
			if (CommonUtil.isRtlLocale()) {
				cornerRadii[0] = radiusTopRight;
				cornerRadii[1] = radiusTopRight;
				cornerRadii[2] = radiusTopLeft;
				cornerRadii[3] = radiusTopLeft;
				cornerRadii[4] = radiusBottomLeft;
				cornerRadii[5] = radiusBottomLeft;
				cornerRadii[6] = radiusBottomRight;
				cornerRadii[7] = radiusBottomRight;
			} else {
				cornerRadii[0] = radiusTopLeft;
				cornerRadii[1] = radiusTopLeft;
				cornerRadii[2] = radiusTopRight;
				cornerRadii[3] = radiusTopRight;
				cornerRadii[4] = radiusBottomRight;
				cornerRadii[5] = radiusBottomRight;
				cornerRadii[6] = radiusBottomLeft;
				cornerRadii[7] = radiusBottomLeft;
			}
		}
		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.WHITE);
		backgroundPaint.setAntiAlias(false);
		backgroundPaint.setStyle(Paint.Style.FILL);

		shadowPaint = new Paint();
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setAntiAlias(false);
		shadowPaint.setColor(Color.TRANSPARENT);
		shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

		shadowPath = new Path();
		// Taken from the same CommonUtil.isRtlLocale() call as the radius swap, never from attributes.
		reverseClip = CommonUtil.isRtlLocale();
	}
}
