/*
 * Shows a fixed-size floating fan-day icon on BaseFloatingLayout, with a background chosen when
 * the view is attached. Each constructor inflates the vertical layout right away. setStyle stores
 * two flags in inherited fields, and onAttachedToWindow reads them to pick the background, so
 * setStyle must run before attachment to take effect.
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

public class FanDayLayout extends BaseFloatingLayout {

    public FanDayLayout(@NonNull Context context) {
        super(context);

        inflateVertical();
    }

    @Override
    protected int getLandLayoutId() {
        return 0;
    }

    @Override
    protected int getVerticalLayoutID() {return R.layout.floating_layout_fan_day;}

    ImageView fanIcon;

    View iconBackground;

    @Override
    public void inflateVertical() {
        super.inflateVertical();
        // These lookups depend on super.inflateVertical having run first, since they read the
        // inherited contentView.
        fanIcon = contentView.findViewById(R.id.fan_icon);
        iconBackground = contentView.findViewById(R.id.content_layout);

        fanIcon.setImageResource(R.drawable.ic_living_room_tab_float_fan_day);

        // Replaces any layout params from XML or the caller with a fixed dp48 by dp44 size each
        // time the content is inflated.
        setLayoutParams(new FrameLayout.LayoutParams(
                ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp48),
                ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp44)
        ));
    }

    public void setStyle(boolean landscape, boolean rightLandscape) {
        this.landscape = landscape;
        // rightLandscape is stored in the inherited laidOut field, which onAttachedToWindow treats
        // as a second landscape flag.
        laidOut = rightLandscape;
    }

    public FanDayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateVertical();
    }

    public FanDayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateVertical();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The first background is used only when both flags are false; either flag being true
        // selects the other one.
        if((!landscape && !laidOut)) {
            iconBackground.setBackgroundResource(2131231643);
        } else {
            iconBackground.setBackgroundResource(2131231642);
        }

    }
}
