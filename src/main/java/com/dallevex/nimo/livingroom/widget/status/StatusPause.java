/*
 * A pause overlay for the live room: a background image plus a play button, shown when a stream is
 * paused or when the room is a playback. setParams looks up the views and subscribes to two
 * LivingRoomManager streams. The capture stream picks the background, and the live-state stream
 * decides whether the play button shows. Tapping play clears the paused flag in
 * LivingDataSessionManager, hides the button, posts a LineChangeEvent and records a tracking
 * event. The view is inflated invisible and not clickable.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StatusPause extends FrameLayout implements View.OnClickListener, StatusBase {

    private ImageView mBgPicture;
    private ImageView mPlayButton;
    /**
     * Both disposables are kept so a later setParams can end the earlier subscriptions before
     * starting new ones.
     */
    private Disposable mCaptureDisposable;
    private Disposable mLiveStateDisposable;

    public StatusPause(Context context) {
        super(context);
        initView(context);
    }

    public StatusPause(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StatusPause(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsRecommend;
    }

    /**
     * Ignores the information; what this view shows comes only from the two subscriptions.
     */
    @Override
    public void onStatusChanged(Object information) {

    }

    /**
     * Views are looked up and both subscriptions start here. mBgPicture and mPlayButton stay null
     * until setParams runs, and each call replaces the previous pair of subscriptions.
     */
    @Override
    public void setParams(StatusParamBase params) {
        mBgPicture = findViewById(R.id.living_iv_bg_picture);
        mPlayButton = findViewById(R.id.living_iv_play);
        mPlayButton.setOnClickListener(this);
        observeLivingState();
    }

    private void observeLivingState() {
        // Without these disposals a second setParams would leave two consumers of each stream
        // updating the same views.
        if (mCaptureDisposable != null) {
            mCaptureDisposable.dispose();
        }
        if (mLiveStateDisposable != null) {
            mLiveStateDisposable.dispose();
        }
        // bindView also ends the stream when this view detaches from its window, apart from the
        // explicit dispose above.
        mCaptureDisposable = LivingRoomManager.getInstance()
                .getUseCaptureObservable()
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object or) throws Exception {
                        showCaptureFrame((Boolean) or);
                    }

                    public void showCaptureFrame(Boolean isUseCapture) throws Exception {
                        // A true value leaves the current background as it is; only false picks a
                        // new one.
                        if (!isUseCapture) {
                            Bitmap b = BitmapPoolUtil.getInstance().getBitmap("CaptureFrame");
                            // The bitmap stored under "CaptureFrame" is used only if present and
                            // not recycled, because drawing a recycled bitmap throws; otherwise
                            // the default tips drawable is shown.
                            if (null != b && !b.isRecycled()) {
                                mBgPicture.setBackgroundDrawable(new BitmapDrawable(getResources(),b));
                            }else {
                                mBgPicture.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_background_alert_view_tips));
                            }
                        }
                    }
                });

        mLiveStateDisposable = LivingRoomManager.getInstance().getLiveStateObservable()
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object or) throws Exception {
                        updatePlayButtonVisibility((Boolean) or);
                    }

                    public void updatePlayButtonVisibility(Boolean isLive) throws Exception {

                        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                        // Playback rooms (isPlayback() > 0) always show the button and get a fully
                        // transparent background, whatever isLive says.
                        if (null != roomBean && roomBean.isPlayback() > 0) {
                            mPlayButton.setVisibility(View.VISIBLE);
                            mBgPicture.setBackgroundDrawable(new ColorDrawable(0));
                            return;
                        }

                        // Otherwise the button shows only when the stream is not live and the
                        // session is paused: isLive false with paused true shows it, while isLive
                        // true hides it.
                        if (!isLive && LivingDataSessionManager.getInstance().isPaused()) {
                            mPlayButton.setVisibility(View.VISIBLE);
                        } else {
                            mPlayButton.setVisibility(GONE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the play button is handled; clicks from any other view are ignored.
        if (id == R.id.living_iv_play) {
            LivingDataSessionManager.getInstance().setPaused(false);
            mPlayButton.setVisibility(GONE);

            LineChangeEvent event = new LineChangeEvent();
            event.setType(1008);
            event.setData(Integer.valueOf(1));
            EventBusManager.post(event);

            DataTrackerManager.getInstance().onEvent("non_full_live_continue_click", null);
        }
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this FrameLayout,
        // which is why setParams can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.living_alert_play_view, this, true);
        setVisibility(View.INVISIBLE);
        setClickable(false);
    }

    @Override
    public View getAlert() {
        return this;
    }

}
