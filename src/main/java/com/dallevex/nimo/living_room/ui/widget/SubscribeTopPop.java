/*
 * Shows a small popup with a transparent background next to an anchor view and turns a tap on it
 * into an app-wide event. The constructor inflates and configures the window once. showNearAnchor
 * measures the content, places the popup to the left of and above the anchor, and records a show
 * event. A click on the content dismisses the popup and posts a SingleTapEvent(1000, false) only
 * when the event bus has a subscriber for it.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.HashMap;

public class SubscribeTopPop extends PopupWindow implements View.OnClickListener {
    private View mContentView;
    Context mContext;

    public SubscribeTopPop(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.pop_subscribe_top, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x0000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // Not focusable, so key events, including the back key, keep going to the host window
        // while the popup is up.
        setFocusable(false);
        setOutsideTouchable(true);
        mContentView.setOnClickListener(this);
    }

    public void showNearAnchor(View anchor) {
        // Any exception from measuring, showing or tracking is printed and swallowed, so a failed
        // show leaves no popup and nothing is reported to the caller.
        try {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The popup's right edge sits at the anchor's left, and it is raised 90 dp plus its
            // own height. Both offsets use the measured size, so the content view is measured
            // first.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mContentView.measure(unspecified, unspecified);
            showAsDropDown(anchor, -mContentView.getMeasuredWidth(), -DensityUtil.dip2px(getContentView().getContext(),90)- mContentView.getMeasuredHeight());
            HashMap<String, String> map = new HashMap<>();
            DataTrackerManager.getInstance().track("sys/show/subscribe_next_stream_button", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        EventBusManager.postIfHasSubscriber(new SingleTapEvent(1000, false));
    }
}
