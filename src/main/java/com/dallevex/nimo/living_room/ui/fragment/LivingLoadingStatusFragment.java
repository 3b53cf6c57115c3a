/*
 * Shows a cover image over the live-room player until video starts, and hosts a
 * GameRoomPlayerStatusHandler that draws status alerts inside the loading root. The newInstance
 * arguments decide how it starts: if already playing, the cover is cleared; otherwise a thumbnail
 * of the loading picture is fetched. loadData connects the handler and gives it an initial status,
 * and the handler's hide/reset callbacks drive the shared LivingPlayBackViewModel. Sticky status
 * events and EventCenter codes then clear the cover, show a captured frame or resend the status,
 * and onDestroyView tears the handler down.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.livingroom.manager.status.BasePlayerStatusHandler;
import com.dallevex.nimo.livingroom.manager.status.GameRoomPlayerStatusHandler;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ActivityTransitionUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 房间加载状态
 * 1.拉流前加载封面
 */
public class LivingLoadingStatusFragment extends LivingRoomBaseFragment {

    @BindView(R.id.loading_root)
    FrameLayout mLoadingRoot;
    @BindView(R.id.cover)
    ImageView mCover;
    private GameRoomPlayerStatusHandler playerStatusHandler;
    private boolean playing;
    private String loadingPicUrl;
    /**
     * Set by the first Video_Start status; a thumbnail that arrives after that is dropped.
     */
    private boolean videoStarted;
    /**
     * Starts true only when ActivityTransitionUtil reports no shared element view. It is forced
     * true when playing at start or on event 1091, and it decides whether Video_Start wipes the
     * cover.
     */
    private boolean clearCoverOnStart = !ActivityTransitionUtil.INSTANCE.hasSharedElementView();
    private LivingPlayBackViewModel playBackViewModel;


    public static LivingLoadingStatusFragment newInstance(String loadingPicUrl, boolean playing) {
        LivingLoadingStatusFragment statusFragment = new LivingLoadingStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LoadingPicUrl", loadingPicUrl);
        bundle.putBoolean("isPlay", playing);
        statusFragment.setArguments(bundle);
        return statusFragment;
    }

    /**
     * FIT_CENTER applies only in landscape with mode 1. Any other case stretches the cover with
     * FIT_XY, for example portrait with mode 1 or landscape with mode 0.
     */
    private void updateScaleMode(int scaleMode) {
        if (isLandscape && scaleMode == 1) {
            mCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            mCover.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    protected void loadData() {
        playerStatusHandler = new GameRoomPlayerStatusHandler(mLoadingRoot);
        playBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        playerStatusHandler.connect();
        // Uses playing as read from the arguments in initViews. The chosen event is kept in
        // statusEvent so code 1016 can resend it.
        if (playing) {
            statusEvent = new LivingEvent.OnLivingStatusChanged(LivingStatus.Video_Start);
        } else {
            statusEvent = new LivingEvent.OnLivingStatusChanged(LivingStatus.Channel_Starting);
        }
        playerStatusHandler.onAlertUpdated(statusEvent);
        playerStatusHandler.setListener(new BasePlayerStatusHandler.AlertShowListener() {
            @Override
            public void onAlertShown() {

            }

            // Hiding the alert unpauses the view model and marks it visible, and onAlertReset does
            // the reverse, so the view model follows the alert's state.
            @Override
            public void onAlertHidden() {
                playBackViewModel.paused = false;
                playBackViewModel.visibleLiveData.setValue(true);
                LogUtil.debugWithTag("LivingLoadingStatusFragment","onVideoStarting 33");
            }

            @Override
            public void onAlertReset() {
                playBackViewModel.paused = true;
                playBackViewModel.visibleLiveData.setValue(false);
                LogUtil.debugWithTag("LivingLoadingStatusFragment","onVideoEnd");
            }
        });

    }

    @Override
    protected void onNetworkStateChanged(int stateOfNetwork) {
        // Not implemented
    }

    @Override
    protected void onNetworkAvailable() {
        // Not implemented
    }

    public GameRoomPlayerStatusHandler getPlayerStatusHandler() {
        return playerStatusHandler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_loading_status;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLoadingRoot;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Expects the bundle set by newInstance; each key has a default if absent.
        Bundle arguments = getArguments();
        playing = arguments.getBoolean("isPlay", false);
        loadingPicUrl = arguments.getString("LoadingPicUrl", "");
        if (playing) {
            mCover.setImageBitmap(null);
            clearCoverOnStart = true;
        } else {
            // The thumbnail loads asynchronously through the createThumbnail URL replacement.
            // onSuccess applies it only while videoStarted is false, so a late bitmap cannot cover
            // running video. A failure leaves the cover unchanged.
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.createThumbnail())
                    .url(loadingPicUrl)
                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (!videoStarted) {
                                mCover.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onFail(String msg, Drawable errorDrawable) {
                        }
                    });
        }

        // Scale-mode values posted on the message bus are observed with this fragment as lifecycle
        // owner and applied to the cover.
        NiMoMessageBus.getInstance()
                    .getOrCreateObservable("messagebus_living_video_scale_mode", Integer.class)
                    .observe(this, (Observer<Integer>) scaleMode -> updateScaleMode(scaleMode));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved display mode so the scale type matches the new orientation.
        updateScaleMode(LivingSpHelper.getInstance().getDisplayMode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disconnects and destroys the alert, then drops the reference so later events and onPause
        // skip it.
        if (playerStatusHandler != null) {
            playerStatusHandler.disconnect();
            playerStatusHandler.destroyAlert();
            playerStatusHandler = null;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }
        switch (eventCenter.getCode()) {
            case 1016:
                if (playerStatusHandler != null) {
                    playerStatusHandler.onAlertUpdated(statusEvent);
                }
                break;
            case 1075:
                // The event data must be a Boolean. Outside background mode, the captured frame is
                // shown only while the handler exists and video has not started; in background
                // mode it is always tried.
                boolean bgMode = (boolean) eventCenter.getData();
                if (!bgMode && (playerStatusHandler == null || playerStatusHandler.isVideoStarted())) {
                    return;
                }
                // The frame is taken from the shared bitmap pool under the key CaptureFrame. It is
                // skipped if absent or already recycled, since a recycled bitmap cannot be drawn.
                Bitmap bitmap = BitmapPoolUtil.getInstance().get("CaptureFrame");
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                if (mCover != null) {
                    mCover.setImageBitmap(bitmap);
                }
                break;
            case 1091:
                // Marks the cover to be cleared on start, and clears it now if video is already
                // running.
                clearCoverOnStart = true;

                if (videoStarted) {
                    mCover.setImageBitmap(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the initial status chosen in loadData. onMediaStatusUpdated never reassigns it, so
     * code 1016 resends that initial status.
     */
    private LivingEvent.OnLivingStatusChanged statusEvent;
    /**
     * Because the subscription is sticky, registering also delivers the last posted status change,
     * on the main thread. Only Video_Start acts: it sets videoStarted and clears the cover when
     * clearCoverOnStart is true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }
        LogUtil.infoFormat("LivingLoadingStatusFragment", "onMediaStatusUpdated, %s", event.status);
        switch (event.status) {
            case Video_Start:
                videoStarted = true;
                if (clearCoverOnStart) {
                    mCover.setImageBitmap(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerStatusHandler != null) {
            playerStatusHandler.pauseAlert();
        }
    }
}
