/*
 * Queues love animations and plays them one per 300 ms. addLove adds a token, up to 100 pending,
 * and starts emitTask when no loop is running. Each run of emitTask sends EMIT_WHAT to the
 * main-looper handler and reschedules itself while tokens remain. The handler calls showLove(1),
 * which plays one love and removes one token. Example: three quick addLove calls give loves at
 * 300, 600 and 900 ms, and at 1200 ms the task sees an empty queue, nulls itself, and the next
 * addLove builds a fresh one.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseContainer;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.openlive.presenter.OpenLiveBezierLovePresenter;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.LoveGiftMgr;
import com.dallevex.nimogameassist.view.bezierView.BezierLoveLayout;

import java.util.ArrayList;
import java.util.LinkedList;

public class OpenLiveBezierLoveContainer extends BaseContainer {


    /**
     * Tokens carry no data; only the number pending matters.
     */
    private LinkedList<Object> pendingQueue = new LinkedList<>();

    private BezierLoveLayout bezierLayout;

    private Runnable emitTask;

    public static final int INTERVAL_MS = 300;
    public static final int MAX_QUEUE_SIZE = 100;

    public static final int EMIT_WHAT = 100;
    private BezierLoveHandler handler;

    /**
     * True when no emit loop is scheduled. It is set false once emitTask is posted and reset only
     * when addLove rebuilds a task that nulled itself.
     */
    private boolean emitIdle = true;

    private ArrayList<Drawable> loveImages = new ArrayList<>();


    @Override
    protected void initViews(View containerView) {
        this.bezierLayout = (BezierLoveLayout) containerView.findViewById(R.id.open_live_bezier_love);
        // Binding to the main looper makes showLove, and so bezierLayout, run on the UI thread.
        handler = new BezierLoveHandler(Looper.getMainLooper(), this);
        applyLoveImages();
        initEmitTask();
    }

    @Override
    protected int getLayoutResId() {
        return R.id.open_live_bezier_love;
    }

    private void initEmitTask() {
        emitTask = new Runnable() {
            @Override
            public void run() {
                if (pendingQueue.size() > 0) {
                    handler.sendEmptyMessage(EMIT_WHAT);
                    // Reposts itself through this, not through the field, so the running loop
                    // keeps its own reference.
                    handler.postDelayed(this, INTERVAL_MS);
                } else {
                    // Clearing the field is the signal addLove uses to build and start a new loop.
                    emitTask = null;
                }
            }
        };
    }

    public OpenLiveBezierLovePresenter createLovePresenter() {
        return new OpenLiveBezierLovePresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return createLovePresenter();
    }

    /**
     * Each call enqueues exactly one token. Once 100 are pending, further calls are dropped.
     */
    public synchronized void addLove(int count) {
        if (pendingQueue.size() >= MAX_QUEUE_SIZE) {
            return;
        }
        pendingQueue.offer(new Object());
        if (emitTask == null) {
            initEmitTask();
            emitIdle = true;
        }
        if (emitIdle) {
            handler.postDelayed(emitTask, INTERVAL_MS);
            emitIdle = false;
        }
    }

    public void applyLoveImages(){
        if(bezierLayout != null) {
            bezierLayout.setDrawables(LoveGiftMgr.getInstance().getDrawables());
        }
    }

    /**
     * Removes one token per call even when showLoves was given a larger count, and does nothing
     * when the layout is missing.
     */
    public void showLove(int count) {
        if (bezierLayout != null) {
            bezierLayout.showLoves(count);
            pendingQueue.poll();
        }
    }

    public void stopAnimations() {
        if (bezierLayout != null) {
            bezierLayout.cancelAll();
        }
    }

    @Override
    public void onViewDetached() {
        // The queue is cleared first, so a run already in progress finds it empty and ends the
        // loop.
        pendingQueue.clear();
        if (handler != null && emitTask != null) {
            handler.removeCallbacks(emitTask);
            LogUtils.b("jdoe OpenLiveBezierLoveContainer onDestroy");
        }
        super.onViewDetached();
    }



    public OpenLiveBezierLoveContainer(View view) {
        super(view);
    }

    /**
     * A static nested class, so it holds only the container reference passed in rather than an
     * implicit outer instance.
     */
    public static class BezierLoveHandler extends Handler {

        private OpenLiveBezierLoveContainer container;

        public BezierLoveHandler(Looper looper, OpenLiveBezierLoveContainer container) {
            super(looper);
            this.container = container;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EMIT_WHAT) {
                if (container != null) {
                    container.showLove(1);
                }
            }
            super.handleMessage(msg);
        }
    }
}
