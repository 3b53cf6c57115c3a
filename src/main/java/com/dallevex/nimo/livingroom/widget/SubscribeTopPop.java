/*
 * Shows a guide popup with a tip placed above an anchor view. When the popup is tapped, it
 * dismisses itself and posts a SingleTapEvent on the event bus. The two-argument constructor fills
 * in the tip text and measures the content, so that showAtAnchor can position the popup by its
 * height.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.DensityUtil;

/**
 * @Description: 订阅引导弹窗
 */
public class SubscribeTopPop extends PopupWindow implements View.OnClickListener {
    Context context;
    TextView tipText;

    private View contentView;


    /**
     * A transparent background together with outside-touchable lets touches outside close the
     * popup. Being non-focusable keeps input focus on the window underneath.
     */
    public SubscribeTopPop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.subscribe_guide, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setOutsideTouchable(true);
        contentView.setOnClickListener(this);

    }

    public SubscribeTopPop(Context context, String tip) {
        this(context);
        tipText = (TextView) contentView.findViewById(R.id.tv_guide);
        tipText.setText(tip);
        // Measuring here gives contentView a measured height, which showAtAnchor relies on. The
        // one-argument constructor does not measure.
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAtAnchor(View viewPos) {
        int[] positions = new int[2];
        viewPos.getLocationOnScreen(positions);
        // Shifts the popup 145dp to the left and moves it up by 45dp plus its own height, so its
        // bottom edge sits 45dp above the anchor's bottom edge.
        showAsDropDown(viewPos, -DensityUtil.dip2px(getContentView().getContext(), 145), -DensityUtil.dip2px(getContentView().getContext(), 45) - contentView.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        dismiss();
        EventBusManager.post(new SingleTapEvent(1000, false));
    }
}
