/*
 * A small recording overlay that shows an mm:ss timer, a blinking record dot and a stop button
 * whose background fades two seconds after the last trigger. startRecording resets the counter and
 * posts tickRunnable on the view's own queue. Each tick adds one second, redraws the text and
 * reposts itself until limitTime is reached, then tells the listener. Touches and stop clicks make
 * the background opaque and re-arm dimRunnable. The listener's confirmStop answer decides whether
 * stopRecording cancels the ticks, the dimming and the blink, and detaching from the window also
 * calls stopRecording.
 */
package com.dallevex.nimo.screenrecorder.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.screenrecorder.R;

public class ScreenRecordSmallView extends FrameLayout {

    private FrameLayout stopLayout;
    private TextView timeText;
    private View recordPointView;
    private View rootView;

    /**
     * Compared with elapsedSeconds on every tick, so a setLimitTime call during recording takes
     * effect at the next tick; the default is 180 seconds.
     */
    private long limitTime = 3 * 60;//录制时长限制，单位为秒
    private long elapsedSeconds = 0;//录制开始计时到现在，单位为秒
    /**
     * Each tick adds exactly one second to elapsedSeconds whatever this delay is, so the shown
     * time follows wall time only while this stays 1000 ms.
     */
    private long tickIntervalMs = 1 * 1000;//执行计时的时间间隔，单位为毫秒

    /**
     * Created anew by every startRecording; stopRecording cancels it only if it is set and
     * running.
     */
    private ObjectAnimator blinkAnimator;

    /**
     * Both callbacks come from a click handler or a View-posted runnable, so they run on the main
     * thread.
     */
    public interface OnUiRecordListener {
        //点击停止按钮时回调，返回是否停止录制
        boolean confirmStop(long elapseTime);

        //录制时间到达限制
        void onTimeLimitReached();
    }

    private OnUiRecordListener uiRecordListener;


    public ScreenRecordSmallView(@NonNull Context context) {
        this(context, null);
    }

    public ScreenRecordSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenRecordSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 开始录制，启动计时器计时
     */
    public void startRecording() {
        // Shows 00:00 at once; the first tick comes one interval later and shows 00:01.
        resetTimer();
        postDelayed(tickRunnable, tickIntervalMs);
        //隐藏背景
        removeCallbacks(dimRunnable);
        // Removing any pending dim first keeps a single one queued, so the background fades two
        // seconds after the most recent trigger rather than the earliest.
        postDelayed(dimRunnable, 2 * 1000);
        //启动闪烁动画
        blinkAnimator = ObjectAnimator.ofFloat(recordPointView, "alpha", 1f, 0.5f).setDuration(500);
        // With REVERSE and INFINITE, alpha swings 1 to 0.5 in 500 ms and back again, a one-second
        // cycle that lasts until cancel.
        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.start();
    }

    /**
     * 停止录制，停止计时
     */
    public void stopRecording() {
        removeCallbacks(tickRunnable);
        removeCallbacks(dimRunnable);
        // blinkAnimator is null until the first startRecording, so the null check lets stop run
        // safely before any start.
        if (blinkAnimator != null && blinkAnimator.isRunning()) {
            blinkAnimator.cancel();
        }
    }

    private void initViews() {
        // Inflating with this view as parent attaches the layout as its child, so the findViewById
        // calls below search inside it.
        inflate(getContext(), R.layout.screenrecorder_recorder_small_view, this);
        rootView = findViewById(R.id.root_view);
        timeText = (TextView) findViewById(R.id.tv_time);
        recordPointView = findViewById(R.id.v_record_point);
        stopLayout = (FrameLayout) findViewById(R.id.flt_stop_layout);
        stopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onStopClicked();
            }
        });

        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press starts the highlight; move and up events change nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //点击屏幕时，停止按钮显示不透明的背景
                    timeText.setTextColor(Color.parseColor("#ffffff"));
                    rootView.getBackground().setAlpha(255);
                    //2秒后停止按钮背景隐藏，只留文字
                    removeCallbacks(dimRunnable);
                    postDelayed(dimRunnable, 2 * 1000);
                }
                // Returning false leaves the event unconsumed, so normal touch handling goes on
                // after the background is lit.
                return false;
            }
        });
    }

    /**
     * Without a listener, a stop click changes nothing, not even the background.
     */
    private void onStopClicked() {
        if (uiRecordListener != null) {
            //点击停止按钮，停止按钮显示不透明的背景
            rootView.getBackground().setAlpha(255);
            timeText.setTextColor(Color.parseColor("#ffffff"));
            // The listener gets the seconds counted so far; for example, after 75 ticks it
            // receives 75, shown as 01:15.
            boolean isToStop = uiRecordListener.confirmStop(elapsedSeconds);
            // On stop, stopRecording also removes the pending dim, so the background stays opaque.
            if (isToStop) {
                stopRecording();
            } else {
                //2秒后停止按钮背景隐藏，只留文字
                removeCallbacks(dimRunnable);
                postDelayed(dimRunnable, 2 * 1000);
            }
        }
    }

    private void notifyTimeLimitReached() {
        if (uiRecordListener != null) {
            uiRecordListener.onTimeLimitReached();
        }
    }

    /**
     * Example with limitTime 180: the 180th tick sets elapsedSeconds to 180, shows 03:00, does not
     * repost and calls onTimeLimitReached once. The blink and any dim keep going until
     * stopRecording is called.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            updateTimeText();
            // With limitTime 0 or less, the first tick already fails this test and reports the
            // limit.
            if (elapsedSeconds < limitTime) {
                postDelayed(this, tickIntervalMs);
            } else {
                notifyTimeLimitReached();
            }
        }
    };

    private Runnable dimRunnable = new Runnable() {
        @Override
        public void run() {
            //停止按钮背景半透明
            timeText.setTextColor(Color.parseColor("#80ffffff"));
            // 51 of 255 leaves the background at one fifth opacity; a touch or stop click sets it
            // back to 255.
            rootView.getBackground().setAlpha(51);
        }
    };

    private void resetTimer() {
        elapsedSeconds = 0;
        updateTimeText();
    }

    private void updateTimeText() {
        StringBuilder stringBuilder = new StringBuilder();
        // Example: 125 s gives minute 2 and second 5, shown as 02:05. From 100 minutes on, the
        // minute part has three digits, so 6000 s shows 100:00.
        int minute = (int) (elapsedSeconds / 60);
        int second = (int) (elapsedSeconds % 60);
        if (minute < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(minute);
        stringBuilder.append(":");
        if (second < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(second);
        timeText.setText(stringBuilder.toString());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here removes the posted ticks and dims so they no longer run against a view
        // that has left the window.
        stopRecording();
    }

    /**
     * Value in seconds, read on each tick.
     */
    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public void setOnUiRecordListener(OnUiRecordListener uiRecordListener) {
        this.uiRecordListener = uiRecordListener;
    }

}
