/*
 * Transparent popup showing a guide image layout, with optional text and background. The three
 * constructors chain, each adding one setting on top of the last. A tap on the content dismisses
 * the popup and posts a SingleTapEvent to any subscriber, and touches outside also close it.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.DensityUtil;

public class GuidePop extends PopupWindow implements View.OnClickListener {

    Context context;
    private View guideView;

    public GuidePop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        guideView = inflater.inflate(R.layout.guide_img_pop, null);
        setContentView(guideView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setOutsideTouchable(true);
        guideView.setOnClickListener(this);
    }

    public GuidePop(Context context, String text) {
        this(context);
        TextView textView = guideView.findViewById(R.id.tv_content);
        textView.setText(text);
    }

    public GuidePop(Context context, String text, int drawableRes) {
        this(context, text);
        // Replaces the guideRoot background with the given drawable resource, loaded without a
        // theme.
        guideView.findViewById(R.id.guideRoot).setBackground(ResourcesCompat.getDrawable(context.getResources(), drawableRes, null));
    }

    public void showAtOffset(View anchor, int xOffset) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The offset is in dp, so 10 at a density of 3 becomes 30px. The popup drops down below
        // the anchor with no vertical shift.
        showAsDropDown(anchor, DensityUtil.dip2px(context, xOffset), 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Posted only when some subscriber is registered.
        EventBusManager.postIfHasSubscriber(new SingleTapEvent(1000, Boolean.FALSE));
    }
}
