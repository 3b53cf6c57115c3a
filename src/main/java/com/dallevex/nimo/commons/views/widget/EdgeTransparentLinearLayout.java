/*
 * Fades child content toward chosen edges. Each child is drawn into its own offscreen layer, and
 * gradient rectangles painted with DST_OUT then erase its alpha near those edges. transPos is a
 * bit mask: 1 is top, 2 is bottom, 4 is start and 8 is end, and 0 means all four. transWidth is
 * the depth of the fade band, and defaults to the dp20 dimension. onSizeChanged records the size
 * and builds the shader, so before the first size change viewWidth and viewHeight are 0.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class EdgeTransparentLinearLayout extends LinearLayout {

	// paint用于DST_OUT模式Xfermode来透明渐变
	private Paint fadePaint;
	// 渐变位置
	private int transPos;
	// 渐变带宽
	private float transWidth;
	private int viewHeight;
	private int viewWidth;

	/**
	 * These bits are tested against transPos in drawChild. Start and end follow the layout
	 * direction reported by CommonUtil.isRtlLocale.
	 */
	private int topFlag = 1 << 0;
	private final int bottomFlag = 1 << 1;
	private final int startFlag = 1 << 2;
	private final int endFlag = 1 << 3;

	// 线性渐变效果
	private final int[] gradientColors = new int[]{Color.WHITE, Color.WHITE & 0x00FFFFFF};
	/**
	 * Opaque white at offset 0 erases fully, and the same white with zero alpha at offset 1 erases
	 * nothing.
	 */
	private final float[] gradientPositions = new float[]{0, 1};

	public EdgeTransparentLinearLayout(Context context) {
		this(context, null);
	}

	public EdgeTransparentLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EdgeTransparentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context,attrs);
	}

	private void initAttributes(final Context context, final AttributeSet attrs) {
		fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fadePaint.setStyle(Paint.Style.FILL);
		// DST_OUT multiplies the content's alpha by (1 - the paint's alpha), so the opaque end of
		// the gradient removes the child's pixels and the transparent end keeps them.
		fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		final TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.EdgeTransparentLinearLayout);

		transPos = typedArray.getInt(R.styleable.EdgeTransparentLinearLayout_trans_pos, 0);
		transWidth = typedArray.getDimension(R.styleable.EdgeTransparentLinearLayout_trans_width, ResourceUtils.getDimension2(getContext(), R.dimen.dp20));

		typedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	private void updateGradient() {
		// The gradient runs down y from 0 to transWidth. CLAMP keeps everything past the band
		// transparent, so nothing is erased there. Every edge reuses this one shader by rotating
		// the canvas so that the edge lies along local y=0.
		final Shader fadeShader = new LinearGradient(0, 0, 0,
				transWidth, gradientColors, gradientPositions, Shader.TileMode.CLAMP);

		fadePaint.setShader(fadeShader);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// The layer keeps DST_OUT from erasing anything outside this child's own drawing, such as
		// the layout's background or siblings drawn earlier.
		final int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
		final boolean hasTransparentRegions = super.drawChild(canvas, child, drawingTime);

		if (transPos == 0 || (transPos & topFlag) != 0) {
			// 上部
			canvas.drawRect(0, 0, viewWidth, transWidth, fadePaint);
		}

		if (transPos == 0 || (transPos & bottomFlag) != 0) {
			// 下部
			int sc = canvas.save();
			// Turning 180° around the center maps the top band onto the bottom edge, with the
			// gradient reversed.
			canvas.rotate(180f, viewWidth / 2f, viewHeight / 2f);
			canvas.drawRect(0, 0, viewWidth, transWidth, fadePaint);
			canvas.restoreToCount(sc);
		}

		// For the side edges the canvas is turned 90° about the center. In that turned frame, the
		// view's side edge sits at y = (h - w)/2, and the strip must be h long. With w=200 and
		// h=600, padding is 200, so the rectangle spans x = -200..400, which is 600 long, and
		// starts 200 down.
		float padding = (viewHeight - viewWidth) / 2f;

		if (CommonUtil.isRtlLocale()) {
			if (transPos == 0 || (transPos & startFlag) != 0) {
				int sc = canvas.save();
				// In RTL, start is the right edge, and turning 90° clockwise carries the top band
				// to the right edge.
				canvas.rotate(90f, viewWidth / 2f, viewHeight / 2f);
				canvas.translate(0, padding);
				canvas.drawRect(0 - padding, 0, viewWidth + padding, transWidth, fadePaint);
				canvas.restoreToCount(sc);
			}

			if (transPos == 0 || (transPos & endFlag) != 0) {
				int sc = canvas.save();

				canvas.rotate(270f, viewWidth / 2f, viewHeight / 2f);
				canvas.translate(0, padding);
				canvas.drawRect(0 - padding, 0, viewWidth + padding, transWidth, fadePaint);
				canvas.restoreToCount(sc);
			}

		} else {
			if (transPos == 0 || (transPos & startFlag) != 0) {
				int sc = canvas.save();
				// In LTR, start is the left edge, and turning 270° carries the top band to the
				// left edge.
				canvas.rotate(270f, viewWidth / 2f, viewHeight / 2f);
				canvas.translate(0, padding);
				canvas.drawRect(0 - padding, 0, viewWidth + padding, transWidth, fadePaint);
				canvas.restoreToCount(sc);
			}

			if (transPos == 0 || (transPos & endFlag) != 0) {
				int sc = canvas.save();

				canvas.rotate(90f, viewWidth / 2f, viewHeight / 2f);
				canvas.translate(0, padding);
				canvas.drawRect(0 - padding, 0, viewWidth + padding, transWidth, fadePaint);
				canvas.restoreToCount(sc);
			}
		}



		// Restoring to the layer's save count composites the faded child onto the real canvas.
		canvas.restoreToCount(saveCount);
		return hasTransparentRegions;
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 尺寸改变更新渐变
		updateGradient();

		// These fields are read on every drawChild pass, and getWidth and getHeight already equal
		// w and h at this point.
		viewWidth = getWidth();
		viewHeight = getHeight();
	}


}
