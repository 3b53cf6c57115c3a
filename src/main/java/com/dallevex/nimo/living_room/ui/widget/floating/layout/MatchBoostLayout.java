/*
 * Shows a fixed-size floating match-boost icon on BaseFloatingLayout, using the same layout
 * resource for landscape and vertical. Each constructor inflates immediately. setStyleType stores
 * the inherited landscape flag, and onAttachedToWindow applies one of two backgrounds from it, so
 * the flag must be set before attachment.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class MatchBoostLayout extends BaseFloatingLayout {

    public MatchBoostLayout(@NonNull Context context) {
        super(context);

        inflateVertical();
    }

    @Override
    protected int getLandLayoutId() {
        return R.layout.floating_layout_match_boost;
    }

    @Override
    protected int getVerticalLayoutID() {return R.layout.floating_layout_match_boost;}

    ImageView boostIcon;
    View iconBackground;

    @Override
    public void inflateVertical() {
        super.inflateVertical();
        // These lookups read the inherited contentView, so super.inflateVertical must run before
        // them.
        boostIcon = contentView.findViewById(R.id.boost_icon);

        boostIcon.setImageResource(R.drawable.ic_match_boost);

        iconBackground = contentView.findViewById(R.id.content_layout);
        // Replaces any existing layout params with a fixed dp48 by dp44 size on every inflate.
        setLayoutParams(new FrameLayout.LayoutParams(
                ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp48),
                ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp44)
        ));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Landscape takes the first background and portrait the second; the choice changes only
        // when the view is attached again.
        if(landscape) {
            iconBackground.setBackgroundResource(2131231642);
        } else {
            iconBackground.setBackgroundResource(2131231643);
        }

    }

    public void setStyleType(boolean landscape) {
        this.landscape = landscape;
    }

    public MatchBoostLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateVertical();
    }

    public MatchBoostLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateVertical();
    }
}
