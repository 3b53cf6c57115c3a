/*
 * Floating year-door widget built on BaseFloatingLayout that finds its container and count label
 * after inflation and lets callers show or hide the count text.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;

public class YearDoorLayout extends BaseFloatingLayout{
    private Context context;
    private RelativeLayout yearDoorLayout;
    private TextView yearCountText;

    /**
     * Each constructor calls inflateVertical after the super constructor, so the child views are
     * looked up from the vertical layout.
     */
    public YearDoorLayout(Context context) {
        super(context);
        this.inflateVertical();
    }

    public YearDoorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateVertical();
    }

    public YearDoorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateVertical();
    }

    @Override
    public void inflateVertical() {
        super.inflateVertical();
        yearDoorLayout = (RelativeLayout) this.findViewById(R.id.living_br_year_door_layout);
        yearCountText = (TextView) this.findViewById(R.id.living_br_year_count);
    }

    /**
     * Returns early if the label was not found. Hiding also clears the text, so a later visible
     * call must pass the string again.
     */
    public void setYearCount(boolean visible, String countStr) {
        if (yearCountText == null) {
            return;
        }

        if (visible) {
            yearCountText.setVisibility(VISIBLE);
            yearCountText.setText(countStr);
        } else {
            yearCountText.setText("");
            yearCountText.setVisibility(GONE);
        }
    }

    /**
     * Landscape and vertical both return the same layout resource, so orientation does not change
     * what is inflated here.
     */
    @Override
    int getLandLayoutId() {
        return R.layout.living_br_year_door;
    }

    @Override
    int getVerticalLayoutID() {
        return R.layout.living_br_year_door;
    }
}
