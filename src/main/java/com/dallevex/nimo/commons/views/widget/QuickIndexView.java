/*
 * Draws the letters A to Z in equal vertical slots and turns touches on the strip into letter
 * selections. dispatchTouchEvent maps the touch's y position to a slot and highlights the strip.
 * On entering a new slot it notifies the listener, shows the letter in the optional TextView and
 * stores the index, which onDraw paints in a second colour. An up or cancel event clears the
 * selection, hides the TextView and calls onTouchUp.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.DensityUtil;

public class QuickIndexView extends View {
	private OnTouchingLetterChangedListener listener;

	// 声明26个字母
	public static final String[] letters = new String[] { "A", "B", "C", "D",
			"E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	// 保存当前选中的字母的下标
	private int selectedIndex = -1;

	private Paint paint;

	public QuickIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
	}

	public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
	}

	public QuickIndexView(Context context) {
        super(context);
	}

	// 做一些初始化的操作
	{
		paint = new Paint();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 触摸事件 手指按下事件 手指移动事件 手指离开事件
		int action = event.getAction();
		// The slot is y / height * 26, truncated toward zero: with a height of 520, y = 130 gives
		// 6.5, so index 6 (G). A y at or past the height gives 26 or more and is ignored below,
		// while a small negative y such as -5 still truncates to 0.
		float y = event.getY();

		// 记录之前选中的字母
		int tempIndex = selectedIndex;

		OnTouchingLetterChangedListener listener = this.listener;

		// 首先获取到用户触摸的字母的下标
		int index = (int) (y / getHeight() * letters.length);

		// 除手指离开以外的所有事件都按选中处理
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			// Every action except UP and CANCEL counts as pressed, so the highlight stays
			// until an UP or CANCEL arrives.
			setBackgroundResource(R.drawable.quick_index_view);

			// 如果最终的触摸位置和之前选中的不一样的话
			// 下标没有超过字符数组的范围
			if (tempIndex != index && index >= 0 && index < letters.length) {

				// 当我们触摸到一个有新字母的区域的时候，回调监听器的onLetterChanged()，传入新的字母
				if (listener != null) {
					// This fires only when the slot changes, so moving within one letter's band
					// does not repeat the callback.
					listener.onLetterChanged(letters[index]);

				}

				// 按下的时候 在textView中显示当前触摸的字母
				if (textView != null) {
					textView.setText(letters[index]);
					textView.setVisibility(View.VISIBLE);
				}

				// 为了让下一次判断还能继续进行
				selectedIndex = index;

				// 重绘一次，会重新调用onDraw方法
				invalidate();
			}

		} else {
			// Restores a fully transparent background, which removes the pressed highlight set by
			// earlier events.
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			// 重置 -1
			selectedIndex = -1;
			invalidate();

			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}

			if (listener != null) {
				listener.onTouchUp();
			}
		}

		// Returning true for every action keeps later moves and the final up coming to this view,
		// even when the finger leaves the strip.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 得到字母块高度 由于一共有26个字母 我们应该知道26个字母需要的总的高度
		int height = getHeight();// 得到控件的总高度

		// 得到控件的总宽度
		int width = getWidth();

		// 得到字母的单个高度 每个字母所占的高度
		int singleHeight = height / letters.length;

		// singleHeight uses integer division: a height of 520 gives 20 per letter, so letter i
		// sits in the band from 20*i to 20*i+20, with its baseline 2sp above the band's bottom.
		for (int i = 0; i < letters.length; i++) {
			// 1. 准备画笔
			paint.setColor(getContext().getResources().getColor(R.color.common_color_purple_to_white));
			// 控制字体的风格的
			paint.setTypeface(Typeface.DEFAULT);
			// 抗锯齿
			paint.setAntiAlias(true);
			// 控制字体的大小
			paint.setTextSize( DensityUtil.sp2px(getContext(), 9.0F));

			// 如果当前绘制的是被按下的字母，那么换一个颜色paint操作
			if (i == selectedIndex) {
				paint.setColor(getContext().getResources().getColor(R.color.common_color_dark_purple_to_dark_white));
			}
			// measureText() 这个方法是得到自定义字体的宽度
			// 计算每个字母的起始x位置
			float x = (width / 2 - paint.measureText(letters[i]) / 2);

			// 计算每个字母的起始y位置 - 增加底部边距
			float y = singleHeight * i + singleHeight - DensityUtil.sp2px(getContext(), 2.0F);

			// 2. 画出字，哪一个字母，在哪个位置，用什么画笔
			canvas.drawText(letters[i], x, y, paint);

			// The paint is reset after each letter, which is why colour, typeface, anti-aliasing
			// and size are set again at the top of every iteration.
			paint.reset();
		}

	}

	// 设置字母改变时的监听器
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	private TextView textView;

	/**
	 * Optional; when set, it shows the touched letter while the strip is pressed and is made
	 * invisible on release.
	 */
	public void setTextView(TextView textView) {
		this.textView = textView;
	}

}
