/*
 * A panel of three seek bars for the smooth, retouch and enlarge values that relays their events
 * to listeners set from outside. Each bar gets its own MySeekBarListener, which forwards the start
 * and stop of tracking at once but holds back progress changes for 100 ms and then delivers only
 * the latest value. Events from a bar whose listener is null are dropped. The set value methods
 * move a bar's progress directly.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.view.seekbar.BeautySeekBar;

public class AdjustmentBeautyParamView extends FrameLayout {

    private BeautySeekBar smoothSeekBar;
    private BeautySeekBar reTouchSeekBar;
    private BeautySeekBar enlargeSeekBar;

    /**
     * These are read at dispatch time, so a listener set after initViews still receives events
     * from bars wired there.
     */
    private SeekBarListenerWrapper smoothListener;
    private SeekBarListenerWrapper reTouchListener;
    private SeekBarListenerWrapper enlargeListener;

    public AdjustmentBeautyParamView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and then added as this view's child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.br_beauty_adjustement_beauty, null);

        smoothSeekBar = v.findViewById(R.id.adjustement_smooth_sb);
        // A separate instance per bar keeps each bar's pending flag and latest value apart, so
        // quick moves on two bars are both delivered.
        smoothSeekBar.setOnSeekBarChangeListener(new MySeekBarListener());

        reTouchSeekBar = v.findViewById(R.id.adjustement_retouch_sb);
        reTouchSeekBar.setOnSeekBarChangeListener(new MySeekBarListener());

        enlargeSeekBar = v.findViewById(R.id.adjustement_enlarge_sb);
        enlargeSeekBar.setOnSeekBarChangeListener(new MySeekBarListener());

        addView(v);
    }

    /**
     * A change made here reaches the bar's listener like a user move, through the 100 ms delay,
     * with fromUser false.
     */
    public void setSmoothValue(int value){
        smoothSeekBar.setProgress(value);
    }

    public void setReTouchValue(int value){
        reTouchSeekBar.setProgress(value);
    }

    public void setEnlargeValue(int value){
        enlargeSeekBar.setProgress(value);
    }

    public void setSmoothSeekBarListener(SeekBarListenerWrapper listener) {
        this.smoothListener = listener;
    }

    public void setReTouchSeekBarListener(SeekBarListenerWrapper listener) {
        this.reTouchListener = listener;
    }

    public void setEnlargeSeekBarListener(SeekBarListenerWrapper listener) {
        this.enlargeListener = listener;
    }

    private class MySeekBarListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * True from the first change in a window until that window's delivery runs.
         */
        private  boolean pending;
        private int latestProgress;
        private boolean latestFromUser;
        private long delayMillis = 100;
        /**
         * Posts on the main looper, so the runnable and onProgressChanged run on the same thread
         * and share these fields without locking.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // Only the first change in a window schedules delivery, which carries the latest
            // value when it runs. For example, 10, 20 and 30 within 100 ms deliver only 30.
            latestProgress = progress;
            latestFromUser = fromUser;
            if (!pending){
                pending = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The bar's identity picks which outside listener gets the value; the
                        // runnable reads latestProgress when it runs, not when it was posted.
                        if (seekBar == smoothSeekBar && smoothListener != null) {
                            smoothListener.onProgressChanged(seekBar, latestProgress, latestFromUser);
                        } else if (seekBar == reTouchSeekBar && reTouchListener != null) {
                            reTouchListener.onProgressChanged(seekBar, latestProgress, latestFromUser);
                        } else if (seekBar == enlargeSeekBar && enlargeListener != null) {
                            enlargeListener.onProgressChanged(seekBar, latestProgress, latestFromUser);
                        }

                        // Cleared after delivery, so the next change opens a new 100 ms window.
                        pending = false;
                    }
                },delayMillis);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Tracking events skip the delay, so a stop can arrive up to 100 ms before the last
            // progress value.
            if (seekBar == smoothSeekBar && smoothListener != null) {
                smoothListener.onStartTrackingTouch(seekBar);
            } else if (seekBar == reTouchSeekBar && reTouchListener != null) {
                reTouchListener.onStartTrackingTouch(seekBar);
            } else if (seekBar == enlargeSeekBar && enlargeListener != null) {
                enlargeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == smoothSeekBar && smoothListener != null) {
                smoothListener.onStopTrackingTouch(seekBar);
            } else if (seekBar == reTouchSeekBar && reTouchListener != null) {
                reTouchListener.onStopTrackingTouch(seekBar);
            } else if (seekBar == enlargeSeekBar && enlargeListener != null) {
                enlargeListener.onStopTrackingTouch(seekBar);
            }
        }
    }


    /**
     * An empty base that callers override only where needed; the view calls its methods itself
     * instead of registering it on a bar.
     */
    public static class SeekBarListenerWrapper implements SeekBar.OnSeekBarChangeListener {


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
