/*
 * Infers whether the soft keyboard is open from how far this layout's bottom moves, and reports
 * the result to a listener as status codes. initDimensions computes two pixel thresholds from the
 * screen size. onSizeChanged records whether the width changed and sets a reference height.
 * onLayout compares each new bottom with the tallest recorded bottom: it reports -1 on the first
 * layout it processes, -3 when the gap looks like a keyboard and -2 when a shown state ends.
 * Window focus changes go to the same listener.
 */
package com.dallevex.nimo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimo.utils.CommonUtil;

/**
 * 1、借助maxLayoutHeight与当前布局底部的差值，给出diff
 * 2、每次布局发生改变onLayout进行输入法变化比较
 * 3、分情况对输入法做判断，keyboardShown布尔值防止多重操作
 */
public class LivingKeyBoardRelativeLayout extends RelativeLayout {

	private static final float aspectRatio = 16f / 9;

	private int maxHeightDiff;
	private int keyboardThreshold;
	private int navBarHeight;

	private IOnKeyboardStateChangedListener listener;

	private int baseHeight;
	private int lastLayoutHeight = 0;
	private boolean sizeChanged;
	private boolean initialized = false;
	private boolean keyboardShown = false;
	private int maxLayoutHeight;

	public interface IOnKeyboardStateChangedListener {
		void onKeyboardStateChanged(int status);

		void onFocusChanged(boolean focused);
	}

	public LivingKeyBoardRelativeLayout(Context context) {
		super(context);
		initDimensions();
	}

	public LivingKeyBoardRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions();
	}

	public LivingKeyBoardRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDimensions();
	}

	/**
	 * 初始化相关的属性参考值
	 */
	public void initDimensions() {
		// 获得屏幕的宽高
		int width = CommonUtil.getScreenWidth(getContext());
		int height = CommonUtil.getScreenHeight(getContext());

		// 获得当前屏幕宽高比和目标屏幕的比例差
		float diff = Math.abs(aspectRatio - height * 1.0f / width);
		// 获得屏幕宽和高的差值
		int widthHeightDiff = Math.abs(width - height);
		// 宽高差 + 宽高差*比例差*屏幕密度
		maxHeightDiff = widthHeightDiff +  (int) (widthHeightDiff * diff * getContext().getResources().getDisplayMetrics().density + .5);
		// 软键盘的基准固定高度为150dp
		keyboardThreshold = (int) getContext().getResources().getDisplayMetrics().density * 150;

		// 当前虚拟导航栏的高度
		navBarHeight = CommonUtil.getNavigationBarHeight(getContext());
		sizeChanged = false;
	}

	/**
	 * onLayout方法会执行多次，每一次软键盘的改变都会触发
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// 自身的高度
		int height = b - t;
		// Only height changes are processed, so repeated layouts at the same size fire no
		// callbacks.
		if (height == lastLayoutHeight)
			return;
		lastLayoutHeight = height;
		if (!initialized) {// 第一次布局记录初始高度
			initialized = true;
			maxLayoutHeight = b;
			if (listener != null)
				listener.onKeyboardStateChanged(-1);
		} else {
			// baseHeight stays 0 until a width change sets it, so before that the recorded maximum
			// bottom is never raised.
			if (b < baseHeight) {
				maxLayoutHeight = Math.max(maxLayoutHeight, b);
			}

		}
		int diff = Math.abs(maxLayoutHeight - b);

		// A gap above the threshold counts as shown, but while the last size change altered the
		// width it must also stay below maxHeightDiff. -3 is sent on every qualifying height
		// change, while -2 is sent only once, when a shown state ends.
		if (initialized && diff > keyboardThreshold && (diff < maxHeightDiff || !sizeChanged)) {
			keyboardShown = true;
			if (listener != null)
				listener.onKeyboardStateChanged(-3);
		} else if (initialized && keyboardShown) {
			keyboardShown = false;
			if (listener != null)
				listener.onKeyboardStateChanged(-2);
		}
	}

	/**
	 * 宽度变化时更新基准高度
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			baseHeight = CommonUtil.getScreenHeight(getContext()) - navBarHeight;
			sizeChanged = true;
		} else
			sizeChanged = false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (listener != null)
			listener.onFocusChanged(hasWindowFocus);
	}

	public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
		this.listener = listener;
	}

}
