/*
 * Floating lucky-gift icon built on BaseFloatingLayout, using the same layout resource for both
 * landscape and portrait. Each constructor runs inflateVertical, which calls the base version
 * first, then finds the icon and the red dot in layoutView and sets the gift image.
 * updateBackground stores the orientation and theme flags in the inherited fields and lets the
 * red-dot state take priority over them when it picks a background.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallevex.nimo.R;

public class LuckyGifitLayout extends BaseFloatingLayout {

    ImageView floatImage;
    ImageView redPoint;

    public LuckyGifitLayout(@NonNull Context context) {
        super(context);
        inflateVertical();
    }

    public LuckyGifitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateVertical();
    }

    public LuckyGifitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateVertical();
    }

    @Override
    int getLandLayoutId() {
        return R.layout.lucky_floating_layout;
    }

    @Override
    int getVerticalLayoutID() {
        return R.layout.lucky_floating_layout;
    }

    @Override
    public void inflateVertical() {
        super.inflateVertical();
        // The lookups read from layoutView, so they must come after the super call.
        floatImage = layoutView.findViewById(R.id.imv_float);
        redPoint = layoutView.findViewById(R.id.red_point);
        floatImage.setImageResource(R.drawable.ic_lucky_gift);
    }

    public void updateBackground(boolean landscape, boolean dark, boolean hasRedPoint) {
        this.landscape = landscape;
        this.dark = dark;

        // With a red dot the gift background is used whatever landscape and dark are; without one,
        // either flag selects the dark drawable.
        if (hasRedPoint) {
            setBackgroundResource(R.drawable.ic_lucky_gift_float_bg);
        } else {
            if (landscape || this.dark) {
                setBackgroundResource(R.drawable.bg_living_float_black);
            } else {
                setBackgroundResource(R.drawable.bg_living_float_white);
            }
        }
    }

    public void setRedPointIcon(int resid, boolean hasRedPoint) {
        // A resid of 0 keeps the current image and changes only the visibility.
        if (resid != 0) {
            redPoint.setImageResource(resid);
        }
        redPoint.setVisibility(hasRedPoint ? VISIBLE : GONE);
    }

    public boolean hasRedPoint() {
        // Returns false when the dot view was not found, as well as when it is hidden.
        return redPoint != null && redPoint.getVisibility() == VISIBLE;
    }
}
