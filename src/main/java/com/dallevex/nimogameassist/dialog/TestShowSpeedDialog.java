/*
 * Bottom-anchored dialog that runs a live speed measurement while animating a clock needle, then
 * stores a show definition and displays it. During init the view is reset, a fixed-rate task
 * jitters the needle every 500 ms, and ShowTestSpeed.measure is started. Its callback stops the
 * jitter, pins the needle, saves definition 2 or 3 through LiveConfigProperties, posts the result
 * text to the main thread and schedules dismissal 3 seconds later. dismiss notifies the callback
 * once, guarded by dialogClosed, and stops the animation task.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.speed.ShowTestSpeed;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.view.OpenLiveSpeedClockView;

import java.util.concurrent.Future;

public class TestShowSpeedDialog extends BaseDialog {

    private OpenLiveSpeedClockView speedClockView ;
    /**
     * Handle of the repeating needle task; it is null when no animation runs, so
     * stopSpeedAnimation can be called repeatedly.
     */
    private Future speedTestTask;
    private TextView hintView ;
    /**
     * Set on the first dismiss so later dismiss calls, including the scheduled one, do not fire
     * onFinished again.
     */
    private boolean dialogClosed = false ;
    private TestSpeedCallBack callback ;

    public TestShowSpeedDialog(Context context, DialogBuild.DialogInfo info , TestSpeedCallBack callback) {
        super(context, R.style.br_dialog_bottom_full, info);
        this.callback = callback ;
    }

    @Override
    protected void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.br_dialog_test_show_live_dialog_view);
        // Must run after setContentView because it looks up the views that the measurement
        // callback writes to.
        applyWindowParams();
    }

    @Override
    public void show() {
        super.show();
        // Padding and size are applied after super.show(), once the window is shown, so the dialog
        // spans the full width with no inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow()
                .getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    private void applyWindowParams() {
        speedClockView = findViewById(R.id.dialog_test_speed_view) ;
        hintView = findViewById(R.id.dialog_test_speed_hint) ;
        speedClockView.reset();
        startSpeedAnimation();
        // The measurement starts right after the animation; the hint text change inside its
        // callback is posted to the main thread through RxJavaUtil.
        ShowTestSpeed.measure(App.getAppContext(),Properties.timestamp.getValue(),new ShowTestSpeed.ShowTestSpeedCallback() {
            @Override
            public void onResult(int definition) {
                stopSpeedAnimation();
                // A reported definition above 2 is capped at 2 (shown as 480P), and 2 or less maps
                // to 3 (720P). For example, a result of 4 stores 2 and shows 480P, while a result
                // of 1 stores 3 and shows 720P.
                if(definition>2){
                    speedClockView.setSpeed(0.53333336f);
                    LiveConfigProperties.setShowDefinition(2);
                    RxJavaUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showResult(2);
                        }
                    });
                }else {
                    speedClockView.setSpeed(1.8000001f);
                    LiveConfigProperties.setShowDefinition(3);
                    RxJavaUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showResult(3);
                        }
                    });
                }
                // Dismissal is scheduled on every result, so the dialog closes itself 3 seconds
                // after the hint appears.
                scheduleDismiss();
            }
        });
    }

    private void showResult(int definition){
        // Wraps the label in a font tag so Html.fromHtml colors it; definition 3 shows 720P and
        // any other value shows 480P.
        String result = SystemUtil.formatString(getContext().getResources().getString(R.string.br_test_speed_success_result),
                new Object[]{SystemUtil.formatString("<font color='#a100ff'>%s</font>", new Object[]{definition==3?"720P":"480P"})});
        hintView.setText(Html.fromHtml(result));
    }

    private void scheduleDismiss(){
        // The delay runs on the pool thread and then hops to the main thread, because dismiss
        // touches the window.
        RunThreadPool.schedule(new Runnable() {
            @Override
            public void run() {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        },3000);
    }

    // Moves the needle randomly while the real measurement is running
    private void startSpeedAnimation(){
        // Cancels any earlier task first so two jitter loops never drive the needle at once.
        stopSpeedAnimation();
        // State lives in the anonymous Runnable, so each start begins again at 1.4. More than
        // three ticks in a row below 0.53 adds up to 1.27, and more than five in a row above 1.8
        // subtracts up to 1.27, pulling the needle back.
        speedTestTask =  RunThreadPool.scheduleAtFixedRate(new Runnable() {
            double speed = 1.4f ;
            int lowCount = 0 ;
            int heigtCount = 0 ;
            @Override
            public void run() {
                // Each tick moves by up to 0.2, upward when the sign draw exceeds 0.3; for
                // example, draws of 0.5 and 0.8 give +0.1, so 1.4 becomes 1.5.
                speed += Math.random() * 0.2 * (Math.random() > 0.3 ? 1 : -1);
                if(speed<0.53f) lowCount++ ;
                else lowCount = 0 ;

                if(speed>1.8f) heigtCount++ ;
                else heigtCount= 0 ;

                if(lowCount>3){
                    speed += Math.random()* 1.27f;
                    lowCount = 0 ;
                }

                if(heigtCount>5){
                    speed -= Math.random()* 1.27f;
                    heigtCount= 0 ;
                }
                speedClockView.setSpeed((float) speed);
            }
        },0,500);
    }

    private void stopSpeedAnimation(){
        // The task is cancelled with interrupt only if it is still pending or running; the view's
        // pending state is cleared in every case.
        if (speedTestTask != null && !speedTestTask.isDone()) {
            speedTestTask.cancel(true);
        }
        speedClockView.clearPending();
        speedTestTask = null ;
    }

    @Override
    public void dismiss() {
        // onFinished fires only on the first dismiss, while the animation is stopped on every
        // call.
        if(!dialogClosed){
            if(callback!=null) callback.onFinished();
        }
        stopSpeedAnimation();
        dialogClosed =true ;
        super.dismiss();
    }


    public interface TestSpeedCallBack{
        void onFinished();
    }

}
