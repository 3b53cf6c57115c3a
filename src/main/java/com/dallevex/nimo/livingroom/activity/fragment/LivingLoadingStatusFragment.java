/*
 * Shows the live room's loading and alert overlay and turns media status callbacks into clip
 * results and a guide message. initViewsAndEvents reads the isPlay argument and subscribes to room
 * info, keeping the latest RoomBean. onFirstUserVisible then builds a LivingMediaStatus on the
 * alert container and feeds it a first status, either Video_Start or Channel_Starting. It also
 * registers a listener that switches the activity's LivingPlayBackViewModel between live and
 * playback. Recording callbacks arrive in onDataCallBack and go out on NiMoMessageBus and to data
 * tracking, while sticky status events are passed on to LivingMediaSessionManager.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.ClipVideoEvent;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.BaseLivingMediaStatus;
import com.dallevex.nimo.livingroom.manager.status.LivingMediaStatus;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.viewmodel.LivingPlayBackViewModel;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingLoadingStatusFragment extends LivingRoomBaseFragment implements BaseLivingMediaStatus.DataCallBackListener {
    public static final String TAG = "LivingLoadingStatusFragment";
    private static final String KEY_FROM_FLOAT = "fromFloat";
    /**
     * The value stored under this key picks the overlay's first status in onFirstUserVisible.
     */
    private static final String KEY_IS_PLAY="isPlay";

    @BindView(R.id.living_alerts_container)
    FrameLayout mLoadingRoot;
    /**
     * Created on first visibility and set to null in onDestroyView, so every other use null-checks
     * it.
     */
    private LivingMediaStatus mediaStatus;
    /**
     * Kept so that onEventComing can replay the same first status later.
     */
    private LivingEvent.OnLivingStatusChanged statusEvent;
    private LivingPlayBackViewModel playBackViewModel;
    private boolean isPlaying;
    /**
     * Starts from the stored preference and is set true after the guide message is posted, so this
     * instance posts it at most once.
     */
    private boolean clipGuideShown;
    /**
     * Latest room emitted by LivingRoomManager; it stays null until the first emission arrives.
     */
    private RoomBean roomBean;

    public static LivingLoadingStatusFragment newInstance(boolean isFromFloat,boolean isPlay) {
        LivingLoadingStatusFragment fragment = new LivingLoadingStatusFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FROM_FLOAT, isFromFloat);
        args.putBoolean(KEY_IS_PLAY,isPlay);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when the view is not bound yet or when the bitmap is null.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        if (null != mLoadingRoot && bitmap != null) {
            mLoadingRoot.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        mediaStatus = new LivingMediaStatus(mLoadingRoot);
        // Scoped to the activity, so this is the same instance that other fragments of this
        // activity get from ViewModelProviders.
        playBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);

        mediaStatus.setDataCallBackListener(this);
        clipGuideShown=SharedPreferenceManager.ReadBooleanPreferences("living_preference","clip_video_guide_new",false);
        // isPlaying is set from the arguments in initViewsAndEvents, so the first status depends
        // on that having run.
        if(isPlaying){
            statusEvent = new LivingEvent.OnLivingStatusChanged(LivingStatus.Video_Start);
        }else {
            statusEvent = new LivingEvent.OnLivingStatusChanged(LivingStatus.Channel_Starting);
        }

        mediaStatus.onAlertUpdated(statusEvent);
        mediaStatus.setAlertShowListener(new BaseLivingMediaStatus.AlertShowListener() {
            @Override
            public void onVideoStart() {
                // onVideoStart and onVideoEnd put the view model into opposite states, so a change
                // to one needs the mirror change in the other.
                playBackViewModel.isLive = false;
                playBackViewModel.controlsVisible.a(true);
                LogManager.d(TAG, "onVideoStarting 33");
            }

            //停止播放直播视屏
            @Override
            public void onVideoEnd() {
                playBackViewModel.isLive = true;
                playBackViewModel.controlsVisible.a(false);
                LogManager.d(TAG, "onVideoEnd");
            }

            @Override
            public void onAlertShow() {

            }
        });
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_video_loading;
    }

    @Override
    public void onDataCallBack(LivingStatus liveStatus, Bundle bundle) {
        LogManager.d(TAG, "Current liveStatus:%s Bundle:%s", liveStatus, bundle);
        if (bundle != null) {
            // A missing key reads as -100; with no bundle values at all, current is -100 and the
            // call takes the current < 0 failure branch.
            int cacheDuration = bundle.getInt("int_arg1", -100);
            int current = bundle.getInt("int_arg2", -100);
            if (liveStatus == LivingStatus.Record_Result) {
                HashMap<String, String> map = new HashMap<>();
                // A null clip property selects the clip1 tracking event name.
                boolean isClip2 = LivingRoomManager.getInstance().getClipProperty() == null ? false
                        : ((Boolean) LivingRoomManager.getInstance().getClipProperty().getPropertiesValue()).booleanValue();
                // For example, current 0 with cacheDuration 5000 counts as success: a
                // ClipVideoEvent carrying the room fields is posted and the status is "success".
                if(current == 0 && cacheDuration > 0){
                    LogManager.wi(TAG,"cover is visible --"+ roomBean.getId()+" "+roomBean.getAnchorId()+" "+roomBean.getBusinessType()+" "+roomBean.getAnchorName());
                    ClipVideoEvent clipVideoEvent = new ClipVideoEvent();
                    clipVideoEvent.setStatus(current);
                    clipVideoEvent.setCacheDuration(cacheDuration);
                    clipVideoEvent.setHandled(false);
                    clipVideoEvent.setAnchorId(roomBean.getAnchorId());
                    clipVideoEvent.setRoomId(roomBean.getId());
                    clipVideoEvent.setBusinessType(roomBean.getBusinessType());
                    clipVideoEvent.setRoomTypeName(roomBean.getRoomTypeName());
                    clipVideoEvent.setAnchorName(roomBean.getAnchorName());
                    NiMoMessageBus.getInstance().with("messagebus_clip_video_finish", ClipVideoEvent.class).post(clipVideoEvent);
                    map.put("status", "success");
                }
                else if(current < 0){
                    ToastUtil.showShort(ResourceUtils.getString(R.string.app_clip_after30s));
                    map.put("status", "fail");
                }
                // Sent for every Record_Result. When neither branch matches, for example current 0
                // with cacheDuration 0, or current 1, the map goes out empty.
                DataTrackerManager.getInstance().onEvent(isClip2? "room_clip2_status":"room_clip1_status", map);

            }else if(liveStatus == LivingStatus.Record_Status){
                //在成功录制了一段视频之后，展示引导页
                LogManager.d(TAG,"current status:%s cacheDuration:%d",current,cacheDuration);
                // The guide message is posted only for status 1 with cacheDuration of at least
                // 30000, and only while the flag is still false.
                if(!clipGuideShown&&current == 1&&cacheDuration>=30000){
                    clipGuideShown=true;
                    NiMoMessageBus.getInstance().with("messagebus_watch_live_60s",Boolean.class).post(true);
                }
            }
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // mediaStatus exists only between first visibility and onDestroyView, so pauses outside
        // that window are skipped.
        if (mediaStatus != null) {
            mediaStatus.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaStatus != null) {
            // Releases first and then destroys, and clears the field so later callbacks see no
            // media status.
            mediaStatus.release();
            mediaStatus.onDestroy();
            mediaStatus = null;
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return mLoadingRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        isPlaying=getArguments().getBoolean(KEY_IS_PLAY,false);
        setLoadingImage(R.drawable.common_background_alert_view_tips);
        // The subscription is disposed at fragment DESTROY, and each emission replaces roomBean.
        LivingRoomManager.getInstance().getRoomInfo()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        setRoomBean(roomBean);
                    }

                    public void setRoomBean(RoomBean roomBean){
                        LivingLoadingStatusFragment.this.roomBean = roomBean;
                        LogManager.wi(TAG,"cover is visible "+LivingLoadingStatusFragment.this.roomBean.getId()+" "+LivingLoadingStatusFragment.this.roomBean.getAnchorId()+" "+LivingLoadingStatusFragment.this.roomBean.getBusinessType()+" "+LivingLoadingStatusFragment.this.roomBean.getAnchorName());
                    }

                });

    }

    public void setLoadingImage(int res) {
        ImageLoadManager.getInstance().with(getContext()).res(res).into(mLoadingRoot);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The loading image is swapped only while media is not playing, so an orientation change
        // leaves playing video untouched.
        if (getMediaStatus() != null && !getMediaStatus().isPlaying()) {
            if (landscape) {
                setLoadingImage(R.drawable.nm_land_live_end_recommend_bg);
            } else {
                setLoadingImage(R.drawable.common_background_alert_view_tips);
            }
        }
    }

    /**
     * Sticky delivery hands over the last posted status as soon as this fragment registers, on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged livingStatus) {
        if (livingStatus == null) {
            return;
        }
        // Every non-null status is forwarded to the session manager before the switch below looks
        // at it.
        LivingMediaSessionManager.getInstance().onStatusChanged(livingStatus);
        LogManager.i(TAG,"onMediaStatusUpdated, %s",livingStatus.status);
        switch (livingStatus.status){
            case Video_Start:
                // On Video_Start the container's background drawable is removed.
                mLoadingRoot.setBackgroundDrawable(null);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onEventComing(EventCenter event) {
        // Event code 1016 replays the first status, but only while the fragment is added and the
        // media status exists.
        if (isAdded() && event.getEventCode() == 1016) {
            if (null != mediaStatus) {
                mediaStatus.onAlertUpdated(statusEvent);
            }
        }
    }

    public LivingMediaStatus getMediaStatus() {
        return mediaStatus;
    }
}
