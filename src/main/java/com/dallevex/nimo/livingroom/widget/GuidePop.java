/*
 * Shows a small wrap-content guide bubble with optional text and background, placed above or below
 * an anchor view. Tapping the bubble dismisses it and posts a SingleTapEvent on the event bus.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.DensityUtil;

public class GuidePop extends PopupWindow implements View.OnClickListener {

    private View mContentView;
    Context mContext;

    public GuidePop(Context context) {
        super(context);
        mContext = context;

        mContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_guide, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with setOutsideTouchable, lets outside touches
        // dismiss the popup, and setFocusable(false) leaves input with the window below.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(false);
        setOutsideTouchable(true);
        mContentView.setOnClickListener(this);
    }

    public GuidePop(Context context, String content) {
        this(context);
        TextView textView = mContentView.findViewById(R.id.tv_guide);

        textView.setText(content);
    }

    /**
     * resId must be a drawable resource; it replaces the background of the inflated root layout,
     * not that of the popup window.
     */
    public GuidePop(Context context, String content, int resId) {
        this(context, content);
        View layout = mContentView.findViewById(R.id.llt_pop_root);
        layout.setBackground(ResourcesCompat.getDrawable(context.getResources(), resId, null));
    }

    /**
     * xOff is a vertical offset in dp: the popup's top-left corner goes at the anchor's screen x,
     * that many dp above the anchor's top edge.
     */
    public void showAbove(View v, int xOff) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtil.dip2px(mContext, xOff));
    }

    /**
     * Here xOff is a horizontal shift in dp for the drop-down, which sits under the anchor's
     * bottom edge.
     */
    public void showBelow(View v, int xOff) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        showAsDropDown(v, DensityUtil.dip2px(mContext, xOff), 0);
    }


    /**
     * The popup is dismissed first, then the tap event is posted with the fixed arguments 1000 and
     * false.
     */
    @Override
    public void onClick(View view) {
        dismiss();

        SingleTapEvent singleTapEvent = new SingleTapEvent(1000, false);
        EventBusManager.post(singleTapEvent);
    }
}
