/*
 * Shows a bubble with a transparent background above an anchor view, prompting the user by
 * nickname to send a gift. showAtTop sets the text, measures the content and places the bubble
 * with negative drop-down offsets so it sits above the anchor. The confirm button waits 700 ms on
 * the main thread, then posts an EventCenter with code 5001 and value 0 and dismisses the popup.
 * Because the popup is outside-touchable, touches outside it also dismiss it.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class SendGiftGuildPop extends PopupWindow {
    Context context;
    private View contentView;
    private RelativeLayout container;
    private TextView tipText;
    private TextView confirmButton;
    /**
     * Bound to the main looper, so the delayed confirm action runs on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public SendGiftGuildPop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.pop_sendgift_guild_layout, null, false);
            container = contentView.findViewById(R.id.rl_container);
            tipText = contentView.findViewById(R.id.tv_tip_content);
            confirmButton = contentView.findViewById(R.id.tv_confirm);
        }
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        setOutsideTouchable(true);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.postIfHasSubscriber(new EventCenter<Integer>(5001, 0));
                        SendGiftGuildPop.this.dismiss();
                    }
                }, 700);
            }
        });
    }

    /**
     * A null nickname becomes empty text. showAsDropDown places the bubble at the anchor's
     * bottom-left corner. The x offset moves it left by its own width, then back right by 45dp.
     * The y offset lifts it by its own height plus the anchor's height. For example, a 600px
     * bubble, 45dp = 135px at density 3, and heights of 200 and 120 give offsets of -465 and -320.
     * The bubble then ends 135px right of the anchor's left edge, with its bottom at the anchor's
     * top. The anchor must already be measured.
     */
    public void showAtTop(View anchor, String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        tipText.setText(ResourceUtils.getFormattedStringFrom( context,R.string.pk_guide_sendgift, nickName));
        // Measured after the text is set, bounded by screen width, so the offsets below can use
        // the bubble's size before it is shown.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(context), View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(context), View.MeasureSpec.AT_MOST);
        contentView.measure(heightMeasureSpec, widthMeasureSpec);
        LogUtil.error("showAtTop", anchor.getMeasuredWidth() + " " + contentView.getMeasuredHeight() + " " + contentView.getMeasuredWidth() + " " + anchor.getMeasuredHeight());
        showAsDropDown(anchor, -contentView.getMeasuredWidth() + DensityUtil.dip2px(context, 45), -contentView.getMeasuredHeight() - anchor.getMeasuredHeight());
    }
}
