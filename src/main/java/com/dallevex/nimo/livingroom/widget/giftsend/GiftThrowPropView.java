/*
 * Builds a horizontal row of a square gift icon followed by a GiftPlusNumberView, used as the
 * thrown prop. The icon size comes from gift_throw_size_big and also fixes this view's own height
 * through FrameLayout layout params. The gap between icon and number sits on the icon's trailing
 * side and is mirrored for right-to-left layouts. The padding getters return half sizes and cache
 * them after the first non-zero result.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;

/**
 * 礼物抛出的抛射物
 */

public class GiftThrowPropView extends LinearLayout {
    private ImageView iconView;
    private GiftPlusNumberView numberView;
    //初始widthSize 为礼物大小的 1/2
    private int cachedPaddingWidth = 0;
    private int cachedPaddingHeight = 0;

    /**
     * The two shorter constructors chain here, so initViews runs exactly once whichever
     * constructor is used.
     */
    public GiftThrowPropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public GiftThrowPropView(Context context) {
        this(context,null);
    }

    public GiftThrowPropView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void initViews(Context context){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big);
        LayoutParams iconLp= new LayoutParams(iconSize,iconSize);
        // The gap goes on the icon's trailing side: right in left-to-right layouts, left in
        // right-to-left ones.
        if (!CommonUtil.isLayoutRTL()){
            iconLp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.gift_plus_margin);
        }else {
            iconLp.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.gift_plus_margin);
        }

        iconView.setLayoutParams(iconLp);
        addView(iconView);

        numberView = new GiftPlusNumberView(context);
        addView(numberView);

        // Height is fixed to the icon size while width wraps both children.
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, iconSize));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the prop also makes the number INVISIBLE, and showing the prop again does not
        // restore it.
        if(numberView != null && visibility != View.VISIBLE){
            numberView.setVisibility(View.INVISIBLE);
        }
    }

    public void setImageResource(int resId){
        if(iconView != null){
            iconView.setImageResource(resId);
        }
    }

    /**
     * Null or recycled bitmaps are ignored, so passing null leaves the current icon in place.
     */
    public void setImageBitmap(Bitmap bitmap){
        if(iconView != null && bitmap != null && !bitmap.isRecycled()){
            iconView.setImageBitmap(bitmap);
        }
    }

    /**
     * 更新 numberView
     */
    public void updateNumber(int sendNumber){
        if(numberView != null){
            numberView.setNumber(sendNumber);
            if(numberView.getLayoutParams() != null && numberView.getLayoutParams() instanceof LayoutParams){
                LayoutParams layoutParams = (LayoutParams) numberView.getLayoutParams();
                if (!CommonUtil.isLayoutRTL()){
                    layoutParams.leftMargin = -10;
                }else {
                    layoutParams.rightMargin = -10;
                }
                numberView.setLayoutParams(layoutParams);
            }
        }
    }

    public int getPaddingWidth(){
        if(cachedPaddingWidth == 0){
             // Shifting right by one halves the size, e.g. 120 px gives 60.
             cachedPaddingWidth = getContext().getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big) >> 1;
        }
        return cachedPaddingWidth;
    }

    public int getPaddingHeight(){
        if(cachedPaddingHeight == 0){
            // Reads the laid-out icon height, which is 0 before layout; a 0 result is not cached,
            // so the next call tries again.
            cachedPaddingHeight = iconView.getHeight() >> 1;
        }
        return cachedPaddingHeight;
    }

    public View getImageView(){
        return iconView;
    }

    public View getNumberView(){
        return numberView;
    }
}
