/*
 * Runs the first guide page: a network speed test inside SpeedContainer with the container's own
 * controls hidden. The test starts in setGuideListener, so the host must call that to begin the
 * page. release stops the test. A speed of zero counts as failure and advances the guide after two
 * seconds without showing Next. Any other speed shows Next and, when a guide listener is set,
 * picks a definition level, saves it through LiveConfigProperties, posts an update event and sends
 * the matching description to the listener. All touches on the page are consumed, so nothing
 * beneath it reacts.
 */
package com.dallevex.nimogameassist.view.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.TestSpeedDialog;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.ClaritySettingActivity;
import com.dallevex.nimogameassist.view.SpeedContainer;

import io.reactivex.functions.Consumer;

public class GuideSpeedView extends RelativeLayout implements IOnGuidePageListener {

    private SpeedContainer speedContainer;
    /**
     * Set by setGuideListener and passed back with every onNext and onDescriptionSet call.
     */
    private int pageIndex;
    private IOnGuideListener guideListener;
    private Context context;
    private TextView nextText;
    private TextView beginText;
    private ImageView cancelImage;
    private TextView titleText;
    private View bottomLine;
    private TextView infoText;

    public GuideSpeedView(Context context) {
        super(context);
        initView(context);
    }

    public GuideSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuideSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        View.inflate(context, R.layout.br_guide_speed_test, this);
        speedContainer = (SpeedContainer) findViewById(R.id.guide_test_speed_view);
        nextText = (TextView) findViewById(R.id.guide_test_next);
        beginText = (TextView) speedContainer.findViewById(R.id.speed_begin_tv);
        cancelImage = (ImageView) speedContainer.findViewById(R.id.speed_cancel);
        titleText = (TextView) speedContainer.findViewById(R.id.speed_title_tv);
        bottomLine = (View) speedContainer.findViewById(R.id.speed_bottom_line);
        infoText = (TextView) speedContainer.findViewById(R.id.speed_info_tv);
        // Hides the container's own begin, cancel, title, info and divider views, and keeps Next
        // hidden until a test succeeds.
        beginText.setVisibility(GONE);
        cancelImage.setVisibility(GONE);
        titleText.setVisibility(GONE);
        nextText.setVisibility(GONE);
        bottomLine.setVisibility(GONE);
        infoText.setVisibility(GONE);
        // Each Next tap reports a statistics event and then advances. Errors on the click stream
        // are ignored.
        RxClickUtils.clicks(nextText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "guide_speedtest_over_next_click", "");
                GuideSpeedView.this.onNext();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        speedContainer.setBackCallResult(new TestSpeedDialog.TestSpeedCallBack() {
            @Override
            public void onSpeedValue(final float speed) {
                // The view changes below are moved onto the main thread through RxJavaUtil.
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        //测速失败，两秒后直接进入下一页
                        if(speed == 0){
                            // Uses nextText's handler only for the delay. onNext runs even though
                            // the button stays hidden.
                            nextText.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onNext();
                                }
                            }, 2000);
                            return;
                        }
                        //成功，显示下一步按钮
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "guide_speedtest_over", "", "result", "success");
                        nextText.setVisibility(View.VISIBLE);
                        // Without a guide listener, only the Next button appears; the definition
                        // setting and the description are left unchanged.
                        if(guideListener != null){
                            String des = "";
                            // The thresholds are checked in order. For example, a speed of 2.0
                            // fails the first test (2.0 < 1.4) and passes the second (2.0 < 2.4),
                            // so it gets the 480p text and state 1. A speed of 3.0 falls through
                            // to state 0.
                            if(speed < 1.4f){
                                des = context.getResources().getString(R.string.br_guide_speedtest_360p);
                                //设置360p画质
                                LiveConfigProperties.setDefinitionState(2);
                            }else if(speed < 2.4f){
                                des = context.getResources().getString(R.string.br_guide_speedtest_480p);
                                //设置480p画质
                                LiveConfigProperties.setDefinitionState(1);
                            }else{
                                des = context.getResources().getString(R.string.br_guide_speedtest_720p);
                                //设置720p画质
                                LiveConfigProperties.setDefinitionState(0);
                            }
                            //通知直播设置画质更新
                            EventBusUtil.post(new ClaritySettingActivity.Update());
                            // Replaces the first-page description set in setGuideListener with the
                            // result text. The second description is null.
                            guideListener.onDescriptionSet(new DesBean(des, 18), null, pageIndex);
                        }
                    }
                });
            }

            @Override
            public void onDefinition(int definition) {
                // Only a statistics event is sent here, with the value inside the pair. For
                // example, a definition of 1 gives "other[1]".
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "guide_speedtest_over", "", "result", "other[" + definition + "]");
            }

            @Override
            public void onClose() {

            }
        });

        // Returning true consumes every touch on the page.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void setGuideListener(IOnGuideListener listener, int pageIndex) {
        guideListener = listener;
        this.pageIndex = pageIndex;
        if(guideListener != null){
            guideListener.onDescriptionSet(new DesBean(context.getResources().getString(R.string.br_guide_first_page), 18), null, pageIndex);
            guideListener.onHeadImage(false, context.getResources().getDrawable(R.drawable.br_nimo_guide_icon));
        }
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "guide_speedtest_start", "");
        speedContainer.setTestUrl("wspush.rtmp.nimo.tv/live/");
        speedContainer.startTest();
    }

    @Override
    public void onNext() {
        if(guideListener != null){
            guideListener.onNext(this, pageIndex);
        }
    }

    @Override
    public ViewGroup getContainer() {
        return this;
    }

    @Override
    public void release() {
        if(speedContainer != null){
            speedContainer.stopTest();
        }
    }

}
