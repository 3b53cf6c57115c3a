/*
 * Bottom popup for a copied chat message in the non-full-screen layout: it shows the text with
 * emoticons filtered in and offers to send it again as a barrage or to cancel. showContent stores
 * the text, fills the label, posts the popup to appear at the bottom of the activity's decor view,
 * and logs an event. The send button sends through the activity's BarrageViewModel and logs
 * success. Every dismissal logs a close event whose type depends on the cancelled flag that the
 * cancel button sets. The context must be an Activity, because the constructor casts it to reach
 * the window.
 */
package com.dallevex.nimo.livingroom.widget;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.glbarrage.expression.ExpressionFilter;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.utils.CommonViewUtil;

import java.util.HashMap;
import java.util.Map;

public class BarrageCopyBottomDialog {

    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private TextView contentText;
    private View decorView;
    /**
     * Latest text from showContent; the send button and tracking read it at click time, so they
     * use the message currently shown.
     */
    private String content;
    /**
     * Set only by the cancel button just before dismissing, read by the dismiss listener, then
     * reset so later dismissals report "other".
     */
    private boolean cancelled;

    public BarrageCopyBottomDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {

        decorView = ((Activity) context).getWindow().getDecorView();
        contentView = LayoutInflater.from(context).inflate(R.layout.barrage_copy_bottom_dialog_layout, null);

        // The last argument makes the popup focusable, and with input mode NEEDED plus
        // ADJUST_RESIZE the soft keyboard can show and resize the content.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //点击外部可关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        //入场退场动画
        popupWindow.setAnimationStyle(R.style.showPopupAnimation);
        //需要接收键盘事件
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        contentText = (TextView) contentView.findViewById(R.id.txt_copy_content);

        contentView.findViewById(R.id.llt_copy_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending happens only with a FragmentActivity context, but the success event and
                // the dismissal happen either way.
                if (context instanceof FragmentActivity) {
                    ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class)
                            .sendBarrage(context, content, LivingRoomManager.getInstance().getCurrentRoomInfo());
                }
                Map<String, String> params = new HashMap<>();
                params.put("screen", "non_full");
                params.put("content", content);
                DataTrackerManager.getInstance().onEvent("live_copy_success", params);
                // Dismissing here leaves cancelled false, so the close event reports "other".
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled = true;
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Map<String, String> params = new HashMap<>();
                // The cancel button sets cancelled to true, giving "close_button"; the send button
                // or an outside tap leaves it false, giving "other".
                if (cancelled) {
                    params.put("type", "close_button");
                } else {
                    params.put("type", "other");
                }
                DataTrackerManager.getInstance().onEvent("live_copy_close", params);
                cancelled = false;
            }
        });

    }

    public void showContent(String content) {

        // Returns without doing anything when CommonViewUtil.isValidActivity returns true for the
        // context; the same test guards the deferred show.
        if(CommonViewUtil.isValidActivity((Activity) context)){
            return;
        }

        this.content = content;

        // Rebuilds the popup and its views if any of them is missing, then fills the text.
        if (popupWindow == null || contentText == null || decorView == null) {
            initViews();
            // filterContent runs the text against ExpressionManager's emoticon set and returns a
            // SpannableStringBuilder for the label.
            SpannableStringBuilder ssb = ExpressionFilter.filterContent(content, ExpressionManager.getInstance().emoticons);
            contentText.setText(ssb);
            // Showing is posted to the decor view so it runs on a later UI-thread pass; the
            // re-check skips it if the popup is already showing or the activity test now returns
            // true.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null && !popupWindow.isShowing() && decorView != null && !CommonViewUtil.isValidActivity((Activity) context) ) {
                        popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        } else {
            SpannableStringBuilder ssb = ExpressionFilter.filterContent(content, ExpressionManager.getInstance().emoticons);
            contentText.setText(ssb);
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null && !popupWindow.isShowing() && decorView != null && !CommonViewUtil.isValidActivity((Activity) context)) {
                        popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        }
        // Logged on every call that gets past the first check, even when the popup was already
        // showing.
        Map<String, String> params = new HashMap<>();
        params.put("screen", "non_full");
        params.put("content", content);
        DataTrackerManager.getInstance().onEvent("live_copy_up", params);

    }
}
