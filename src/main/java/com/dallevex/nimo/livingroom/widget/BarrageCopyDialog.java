/*
 * Full-screen counterpart of the copy prompt: a Dialog that shows a copied message with emoticons
 * and lets the user send it again as a barrage. showCopyContent calls show() first, which runs
 * onCreate and inflates contentView, and only then finds and fills the text view. A 5-second
 * RxJava timer dismisses the dialog automatically; each showCopyContent restarts it and dismiss
 * disposes it. A touch that starts in a fixed top-left screen rectangle posts a FullScreenEvent
 * and a tracking event. Sending starts BarrageSendAnimationView with the text view, posts a
 * VisibleNodesEvent and closes the dialog.
 */
package com.dallevex.nimo.livingroom.widget;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.VisibleNodesEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.glbarrage.expression.ExpressionFilter;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BarrageCopyDialog extends Dialog {

    /**
     * Used to inflate views, reach the activity's ViewModel and run the activity test; it is cast
     * to Activity, so it must be one.
     */
    private Context context;
    private TextView contentText;
    private View contentView;
    /**
     * At most one timer is live, because both startDismissTimer and dismiss dispose the previous
     * one.
     */
    private Disposable dismissTimer;
    private BarrageSendAnimationView sendAnimationView;
    private String content;

    public BarrageCopyDialog(Context context) {
        this(context, R.style.DialogAnimationAlphaInNoBg);
    }

    public BarrageCopyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, R.layout.barrage_copy_dialog_layout, null);
        setContentView(contentView);
        // Created once per dialog in onCreate, not once per message, and handed contentText when
        // sending.
        sendAnimationView = new BarrageSendAnimationView(context);

        contentView.findViewById(R.id.llt_copy_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs a FragmentActivity context; tracking, the animation, the event and
                // the dismissal run either way.
                if (context instanceof FragmentActivity) {
                    ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class)
                            .sendBarrage(context, content, LivingRoomManager.getInstance().getCurrentRoomInfo());
                }
                Map<String, String> params = new HashMap<>();
                params.put("screen", "full");
                params.put("content", content);
                DataTrackerManager.getInstance().onEvent("live_copy_success", params);
                // contentText is assigned in showCopyContent, so this relies on the dialog having
                // been opened through that method.
                sendAnimationView.showTextAt(content, contentText);
                EventBusManager.post(new VisibleNodesEvent(false));
                dismiss();
            }
        });

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handleFullScreenTap(event);
        }
        // Only the down action is checked, so one tap inside the rectangle posts the event once.
        return super.onTouchEvent(event);
    }

    /**
     * Touches inside the fixed top-left area are treated as a tap on the non-full-screen button.
     */
    private void handleFullScreenTap(MotionEvent event) {
        // Coordinates are raw screen pixels, not dp, and RectF.contains includes the left and top
        // edges but excludes the right and bottom ones; for example, a down at (50,50) counts,
        // while one at (140,50) does not.
        RectF rectF = new RectF();
        rectF.left = 10;
        rectF.top = 10;
        rectF.right = 140;
        rectF.bottom = 160;
        if (rectF.contains(event.getRawX(), event.getRawY())) {
            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "non_full_screen_button");
            DataTrackerManager.getInstance().onEvent("non_full_live_enter", map);
        }
    }

    public void showCopyContent(String content) {

        // Returns early when CommonViewUtil.isValidActivity returns true; the timer callback
        // applies the same test.
        if(CommonViewUtil.isValidActivity((Activity) context)){
            return;
        }
        this.content = content;
        // show() must come first, because on the first call it runs onCreate, which inflates
        // contentView so that the lookup below finds the text view.
        show();
        if (contentView != null) {
            contentText = (TextView) contentView.findViewById(R.id.txt_content);
            SpannableStringBuilder ssb = ExpressionFilter.filterContent(this.content, ExpressionManager.getInstance().emoticons);
            contentText.setText(ssb);
        }

        // Every call restarts the countdown, so a new message gets a full 5 seconds.
        startDismissTimer();

        Map<String, String> params = new HashMap<>();
        params.put("screen", "full");
        params.put("content", content);
        DataTrackerManager.getInstance().onEvent("live_copy_up", params);
    }

    @Override
    public void dismiss() {
        // Disposing here stops a pending timer from firing after a manual dismiss, such as after
        // sending.
        if (dismissTimer != null && !dismissTimer.isDisposed()) {
            dismissTimer.dispose();
        }
        super.dismiss();
    }

    private void startDismissTimer() {
        if (dismissTimer != null && !dismissTimer.isDisposed()) {
            dismissTimer.dispose();
        }
        // Emits once after 5000 ms, composed with RxThreadComposeUtil.applySchedulers before
        // subscribing; the callback dismisses only if contentView exists and the dialog is still
        // showing.
        dismissTimer = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(CommonViewUtil.isValidActivity((Activity) context)) {
                            return;
                        }
                        if (contentView != null && isShowing()) {
                            dismiss();
                        }
                    }
                });
    }
}
