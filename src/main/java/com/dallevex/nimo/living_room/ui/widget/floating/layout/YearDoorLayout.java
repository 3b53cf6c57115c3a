/*
 * Floating layout that uses layout_year_door for both orientations. Each constructor calls
 * inflateVertical, which, after the base class work, binds the door container and the title text
 * into fields.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.libpayment.R;

public class YearDoorLayout extends BaseFloatingLayout {
    public YearDoorLayout(Context context) {
        super(context);
        inflateVertical();
    }

    @Override
    protected int getLandLayoutId() {
        return R.layout.layout_year_door;
    }

    @Override
    public void inflateVertical() {
        // The lookups follow super.inflateVertical(), so they can only find views that the base
        // call has already added.
        super.inflateVertical();
        doorLayout = findViewById(R.id.doorLayout);
        titleText = findViewById(R.id.tv_title);
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.layout_year_door;
    }



    /**
     * Assigned only in inflateVertical; the constructors call it after the super constructor.
     */
    private RelativeLayout doorLayout;
    private TextView titleText;
    public YearDoorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateVertical();
    }


    public YearDoorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateVertical();
    }

}
