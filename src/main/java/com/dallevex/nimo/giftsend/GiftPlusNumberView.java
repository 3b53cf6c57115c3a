/*
 * Custom view that draws a plus sign followed by the digits of a number, using drawables from
 * GiftNumberBitmapHelper. setNumber splits the number into digits, makes the view visible and
 * redraws it. The size is fixed at construction to six digit widths by the number height, and in
 * right-to-left locales the drawing is mirrored.
 */
package com.dallevex.nimo.giftsend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.giftsend.module.GiftNumberBitmapHelper;
import com.dallevex.nimo.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * 风火轮Count数字View
 */
public class GiftPlusNumberView extends View{

    /**
     * Filled by setNumber; while it is empty only the plus sign is drawn.
     */
    private int[] digits = new int[0];

    private int viewWidth = 0;
    private int viewHeight = 0;

    private int digitWidth = 0;

    public GiftPlusNumberView(Context context) {
        this(context, null);
    }

    public GiftPlusNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPlusNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The width comes from the default digit drawable's intrinsic width, or from the
     * gift_number_width dimension when that is missing or not positive. Example: an intrinsic
     * width of 40 gives viewWidth 240 and digitWidth 40.
     */
    private void initView(Context context) {
        setVisibility(View.INVISIBLE);

        Drawable drawable = GiftNumberBitmapHelper.getInstance().getDefaultDrawable(context);
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            viewWidth = drawable.getIntrinsicWidth() * 6;

            digitWidth = drawable.getIntrinsicWidth();
        } else {
            viewWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_width) * 6;
            digitWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_width);
        }

        viewHeight = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            Drawable plusDrawable = GiftNumberBitmapHelper.getInstance().getPlusDrawable(getContext());
            if (plusDrawable == null || digits == null) {
                return;
            }
            int plusWidth = plusDrawable.getIntrinsicWidth();
            int plusHeight = plusDrawable.getIntrinsicHeight();
            // The 45×58 fallback applies when the plus drawable reports no size. Each digit slot
            // uses the plus sign's width and height, not the digit's own.
            plusWidth = plusWidth > 0 ? plusWidth : 45;
            plusHeight = plusHeight > 0?plusHeight : 58;
            int xOffset = plusWidth;

            // Left to right, starting from x=0. Example: with plusWidth 45 and digits {1,2}, the
            // plus covers 0–45, "1" covers 45–90 and "2" covers 90–135. A digit with no drawable
            // is skipped and takes no space.
            if(!CommonUtil.isRtlLocale(getContext())) {
                plusDrawable.setBounds(0, 0, plusWidth, plusHeight);
                plusDrawable.draw(canvas);

                for (int number : digits) {
                    Drawable drawable = GiftNumberBitmapHelper.getInstance().getNumberDrawable(getContext(), number);
                    if (drawable != null) {
                        drawable.setBounds(xOffset, 0, xOffset + plusWidth, plusHeight);
                        drawable.draw(canvas);

                        xOffset += plusWidth;
                    }
                }
            }else{
                // Right to left: the plus is placed at viewWidth minus digitWidth, and the digits
                // are walked from the last one leftward. Example: viewWidth 240, digitWidth 40,
                // plusWidth 45 puts the plus at 200–245, the last digit at 155–200 and the one
                // before it at 110–155.
                xOffset = (viewWidth - digitWidth)>=0?(viewWidth - digitWidth):viewWidth;
                plusDrawable.setBounds(xOffset, 0, xOffset + plusWidth, plusHeight);
                plusDrawable.draw(canvas);
                xOffset -= plusWidth;

                for (int i = digits.length - 1; i >= 0; i--) {
                    int number = digits[i];
                    Drawable drawable = GiftNumberBitmapHelper.getInstance().getNumberDrawable(getContext(), number);
                    if (drawable == null) continue;

                    drawable.setBounds(xOffset, 0, xOffset + plusWidth, plusHeight);
                    drawable.draw(canvas);

                    xOffset -= plusWidth;
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs from the parent are ignored; the size is always the one computed in
        // initView.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setNumber(int number) {
        digits = GiftOptimizeHelper.splitDigits(number);

        setVisibility(View.VISIBLE);

        invalidate();
    }

    public int getViewWidth() {
        return viewWidth;
    }
}
