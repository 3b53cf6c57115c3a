/*
 * Lays out a horizontal row made of a square gift icon and a GiftPlusNumberView that shows a
 * count, all built in code by the constructor chain. The icon's margin sits on the side facing the
 * number and flips for right-to-left locales, and updateNumber then pulls the number 10 px back
 * toward the icon. Callers read half-sizes through the padding getters, and hiding the row also
 * hides the number.
 */
package com.dallevex.nimo.giftsend;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.utils.CommonUtil;

public class GiftThrowPropView extends LinearLayout {

    private ImageView imageView;

    private GiftPlusNumberView numberView;

    private int paddingWidth = 0;

    private int paddingHeight = 0;

    public GiftThrowPropView(Context context) {
        this(context, null);
    }

    public GiftThrowPropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftThrowPropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same dimension sizes the icon square, the row height and getPaddingWidth.
        int size = context.getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big);
        LinearLayout.LayoutParams params = new LayoutParams(size, size);
        if (!CommonUtil.isRtlLocale(this.getContext())) {
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.gift_plus_margin);
        } else {
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.gift_plus_margin);
        }
        imageView.setLayoutParams(params);
        this.addView(imageView);
        numberView = new GiftPlusNumberView(context);
        this.addView(numberView);
        // The row is given FrameLayout params for a FrameLayout parent, wrapping its width and
        // matching the icon's height.
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
    }

    public void updateNumber(int number) {
        if (numberView != null) {
            numberView.setNumber(number);
            if (numberView.getLayoutParams() != null && numberView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LayoutParams) numberView.getLayoutParams();
                if (!CommonUtil.isRtlLocale(this.getContext())) {
                    // A negative margin on the icon side makes the number overlap the icon; in
                    // right-to-left layouts that side is the right.
                    params.leftMargin = -10;
                } else {
                    params.rightMargin = -10;
                }
                numberView.setLayoutParams(params);
            }
        }
    }

    public View getImageView() {
        return imageView;
    }

    public View getNumberView() {
        return numberView;
    }

    public int getPaddingHeight() {
        if (paddingHeight == 0) {
            // Caches half the icon height. Until the icon is laid out its height is 0, so the
            // value stays 0 and is recomputed on each call.
            paddingHeight = imageView.getHeight() >> 1;
        }
        return paddingHeight;
    }

    public int getPaddingWidth() {
        if (paddingWidth == 0) {
            // Half the icon dimension; for example, 120 px gives 60.
            paddingWidth = this.getContext().getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big) >> 1;
        }
        return paddingWidth;
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Null or recycled bitmaps are ignored, and the previous image stays.
        if (imageView != null && bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setImageResource(int resource) {
        if (imageView != null) {
            imageView.setImageResource(resource);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the row also marks the number INVISIBLE; showing the row again leaves the number
        // view's visibility unchanged.
        if (numberView != null && visibility != VISIBLE) {
            numberView.setVisibility(View.INVISIBLE);
        }
    }
}
