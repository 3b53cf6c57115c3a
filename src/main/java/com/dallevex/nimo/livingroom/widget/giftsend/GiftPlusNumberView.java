/*
 * Draws a plus sign and the digits of a count, each as a drawable from GiftNumberBitmapHelper. In
 * left-to-right layouts they run from the left edge; in right-to-left layouts they are anchored at
 * the right edge. The size is fixed at construction from the default digit drawable, and the view
 * stays invisible until setNumber supplies a value.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftNumberBitmapHelper;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftOptimizeHelper;

import huya.com.libcommon.utils.CommonUtil;

public class GiftPlusNumberView extends View {
    /**
     * Width budget in digit-sized glyphs, for example the plus sign and five digits when every
     * drawable has the default width.
     */
    private static final int DIGIT_SLOTS = 6;

    public GiftPlusNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize(context);
    }


    public GiftPlusNumberView(Context context) {
        this(context, null);
    }

    public GiftPlusNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 0~9的数字
    private int[] numbers = new int[0];

    // view的宽高度
    private int viewWidth = 0;
    private int viewHeight = 0;

    // 数字图片宽度
    private int digitWidth = 0;

    private void initSize(Context context) {
        //先隐藏
        setVisibility(INVISIBLE);
        //读取默认的图片宽高
        Drawable temp = GiftNumberBitmapHelper.getInstance().getDefaultNumberDrawable(context);
        // A missing drawable, or one with a non-positive intrinsic width, falls back to the
        // gift_number_width dimension for both the view width and the digit width.
        if (temp != null && temp.getIntrinsicWidth() > 0) {
            viewWidth = temp.getIntrinsicWidth() * DIGIT_SLOTS;
            digitWidth = temp.getIntrinsicWidth();
        } else {
            viewWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_width) * DIGIT_SLOTS;
            digitWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_width);
        }
        viewHeight = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_height);

    }

    public void setNumber(int count) {
        // Each call replaces the digits and shows the view at once; there is no counting animation
        // here.
        numbers = GiftOptimizeHelper.splitDigits(count);
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * 整个View的宽度
     * @return
     */
    public int getViewWidth(){
        return viewWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Always the fixed size worked out in initSize, whatever the parent's specs.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            //读取+号
            Drawable plus = GiftNumberBitmapHelper.getInstance().getPlusDrawable(getContext());
            if (plus == null || numbers == null) return;

            int drawWidth;
            int drawHeight;
            drawWidth = plus.getIntrinsicWidth();
            drawHeight = plus.getIntrinsicHeight();

            // The plus-sign size falls back to 45 by 58 pixels when the drawable reports none, and
            // every digit is drawn with these same dimensions.
            if (drawWidth <= 0) {
                drawWidth = (int) 45;
            }
            if (drawHeight <= 0) {
                drawHeight = (int) 58;
            }

            //读取成功
            int left = 0;
            // Example: digits [1,2], every drawable 40 wide, viewWidth 240. Left to right: plus at
            // 0–40, 1 at 40–80, 2 at 80–120. Right to left: plus at 200–240, 2 at 160–200, 1 at
            // 120–160, so the number still reads 12 from left to right.
            if (!CommonUtil.isLayoutRTL()) {
                plus.setBounds(left, 0, left + drawWidth, drawHeight);
                plus.draw(canvas);
                //绘制数字
                int length = numbers.length;
                left += drawWidth;
                for (int i = 0; i < length; i++) {
                    int number = numbers[i];
                    Drawable drawable = GiftNumberBitmapHelper.getInstance().getNumberDrawable(getContext(), number);
                    // A missing digit drawable is skipped without moving the position, so no gap
                    // is left.
                    if (drawable != null) {
                        drawable.setBounds(left, 0, left + drawWidth, drawHeight);
                        drawable.draw(canvas);
                        left += drawWidth;
                    }
                }
            } else {
                //绘制在最后
                left = viewWidth - digitWidth;
                left = left < 0 ? viewWidth : left;
                plus.setBounds(left, 0, left + drawWidth, drawHeight);
                plus.draw(canvas);
                //绘制数字
                int length = numbers.length;
                left -= drawWidth;
                for (int i = length - 1; i >= 0; i--) {
                    int number = numbers[i];
                    Drawable drawable = GiftNumberBitmapHelper.getInstance().getNumberDrawable(getContext(), number);
                    if (drawable != null) {
                        drawable.setBounds(left, 0, left + drawWidth, drawHeight);
                        drawable.draw(canvas);
                        left -= drawWidth;
                    }
                }
            }
        }catch (Exception e){
            // Any failure while drawing is printed, and the frame stays partly drawn instead of
            // crashing.
            e.printStackTrace();
        }
    }
}
