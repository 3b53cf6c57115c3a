/*
 * Shows a cover image over the show room's video while it loads, and hides the cover once playback
 * or recording reports progress. Room changes arrive on the "roomCover" message bus channel. Each
 * accepted message stores the room and marks a cover as pending, then either shows the loading
 * cover or, for a floating room, hides it and reports a video start to the status helper. The
 * helper then calls back through the alert listener (loading, starting, end) and through
 * onDataCallBack (record results and status). Those paths hide the cover and publish loading, clip
 * and live-end messages. The viewVisible flag mirrors the cover's visibility, so a hide is only
 * broadcast while the cover is actually showing.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.event.ClipVideoEvent;
import com.dallevex.nimo.livingroom.manager.status.BaseLivingMediaStatus;
import com.dallevex.nimo.livingroom.manager.status.LivingShowStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;

public class NiMoShowStatusView extends FrameLayout implements BaseLivingMediaStatus.DataCallBackListener {

    private final String logTag="NiMoShowStatusView";
    private ImageView coverView;
    private RoomBean roomBean;
    private boolean viewVisible = true;

    private LivingShowStatusHelper statusHelper;
    private long loadStartTime;
    private long videoStartTime;

    /**
     * Whether the 30-second clip guide has already been triggered. It is seeded from preferences
     * in initView and set only in memory by onDataCallBack.
     */
    private boolean clipGuideShown = false;
    private boolean useCoverPicFromListItem = false;
    /**
     * Set by each accepted room cover message. onVideoStarting ignores starts while this is false,
     * and turning off list-item covers clears it.
     */
    private boolean coverPending = false;


    /**
     * Turning the option off clears the pending cover, so the next video start leaves the cover
     * alone. Turning it on shows the cover at once, without sending any loading message.
     */
    public void setUseCoverPicFromListItemIv(boolean useCoverPicFromListItemIv) {
        useCoverPicFromListItem = useCoverPicFromListItemIv;
        if(!useCoverPicFromListItem){
            coverPending = false;
        }else{
            setViewVisible(true);
        }
    }

    public NiMoShowStatusView(@NonNull Context context) {
        this(context,null);
    }

    public NiMoShowStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * isCoverShowing runs right after inflation so that viewVisible starts from the cover's real
     * visibility, which the early return in setViewVisible depends on.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.living_show_main_cover, this);
        coverView = ButterKnife.findById(this, R.id.living_show_main_cover);
        isCoverShowing();
        statusHelper = new LivingShowStatusHelper(this);
        clipGuideShown= SharedPreferenceManager.ReadBooleanPreferences("living_preference", "show_clip_video_guide_new", false);
        // The subscription is tied to the hosting activity's lifecycle, so the context must be a
        // FragmentActivity or the cast throws ClassCastException.
        NiMoMessageBus.getInstance().with("roomCover", RoomBean.class).observe((FragmentActivity) context, new Observer<RoomBean>(){

            @Override
            public void onChanged(@Nullable RoomBean RoomBean) {
                onRoomCoverChanged(RoomBean);
            }

            public void onRoomCoverChanged(@Nullable RoomBean RoomBean) {
                // Each room message restarts the Record_Status count, so the fourth status
                // callback after it hides the cover again.
                recordCount = 0;
                // Null beans, and beans with an id of zero or below, are ignored and the previous
                // room is kept.
                if (RoomBean != null && RoomBean.getId() > 0) {
                    roomBean = RoomBean;
                    boolean floating = RoomBean.isFloating();
                    LogManager.d(logTag, "dq-loading,cover start:%s", System.currentTimeMillis());
                    coverPending = true;
                    // A floating room skips the loading cover. It hides the cover and clears the
                    // flag on the shared bean, so a repeat of the same bean takes the loading
                    // path. It then tells the helper the video has started.
                    if (floating) {
                        setViewVisible(false);
                        RoomBean.setFloating(false);
                        statusHelper.notifyStatus(LivingStatus.Video_Start);
                    } else {
                        // With list-item covers on, the bitmap from LivingRoomUtil is shown first;
                        // setCoverBitmap drops a null or recycled bitmap.
                        if(useCoverPicFromListItem) {
                            Bitmap bitmap = LivingRoomUtil.getCoverBitmap();
                            setCoverBitmap(bitmap);
                        }
                        setLoadingVisible(true);
                    }
                }
            }
        });

        statusHelper.setAlertShowListener(new BaseLivingMediaStatus.AlertShowListener() {
            @Override
            public void onVideoStarting() {
                // Only a start that follows an accepted room message hides the cover. The flag is
                // not cleared here, so later starts hide it too.
                if(!coverPending){
                    return;
                }
                videoStartTime=System.currentTimeMillis();
                // The logged time is the gap since the last onVideoLoading; for example, loading
                // at 1000 ms and starting at 1800 ms logs 800.
                LogManager.d(logTag, "dq-loading,onVideoStarting time=%s,ts=%s", videoStartTime-loadStartTime,videoStartTime);
                setLoadingVisible(false);
            }

            @Override
            public void onVideoLoading() {
                loadStartTime=System.currentTimeMillis();
                LogManager.d(logTag, "dq-loading, onVideoLoading %s", loadStartTime);
            }

            @Override
            public void onVideoEnd() {
                LogManager.d(logTag, "onVideoEnd");
                NiMoMessageBus.getInstance().with("messagebus_show_room_live_end", Boolean.class).setValue(true);
                setLoadingVisible(false);
            }
        });


    }

    /**
     * Refreshes viewVisible from the cover's actual visibility, so a visibility change made
     * elsewhere is picked up. With no cover view it reads false.
     */
    private boolean isCoverShowing() {
        viewVisible = (coverView != null && coverView.getVisibility() == View.VISIBLE);
        return viewVisible;
    }


    /**
     * Showing always applies and broadcasts loading true. Hiding applies and broadcasts false only
     * while the cover is showing; for example, a second hide after the cover went INVISIBLE sends
     * nothing.
     */
    private void setLoadingVisible(boolean bShow) {
        if (bShow || isCoverShowing()) {
            setViewVisible(bShow);
            NiMoMessageBus.getInstance().with("loading", Boolean.class).setValue(bShow);
        }
    }


    /**
     * Does nothing when the state is unchanged. Hiding uses INVISIBLE, so the layout keeps its
     * size, and clickable and enabled follow visibility, so the container only takes clicks while
     * the cover shows.
     */
    private void setViewVisible(boolean show) {
        if (viewVisible == show) {
            return;
        }
        LogManager.d(logTag, "setViewVisible:%b", show);
        viewVisible = show;
        coverView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        setClickable(show);
        setEnabled(show);
    }

    public void setCoverBitmap(Bitmap bitmap) {
        LogManager.d(logTag,"dq-loading coverBitmap="+bitmap);
        // A missing view, a null bitmap or a recycled bitmap is skipped, since a recycled bitmap
        // cannot be drawn.
        if (coverView == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        coverView.setImageBitmap(bitmap);
    }

    private void loadUndercastBackground(Context context) {
        if (coverView == null) {
            return;
        }
        ImageLoadManager.getInstance().with(context)
                .res(R.drawable.bg_living_show_undercast)
                .into(coverView);
    }

    public void setLoadingBackground(String bgUrl) {
        // A null or empty URL keeps the current image. Otherwise the URL goes through the
        // ShowCoverConfig replacement rules and loads with the application context.
        if (coverView == null || TextUtils.isEmpty(bgUrl)) {
            return;
        }
        LogManager.d(logTag, "dq-loading, onVideoLoading url=%s", bgUrl);
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .imageRequestUrlReplace(new ShowCoverConfig().getReplaceConfig())
                .url(bgUrl)
                .into(coverView);
    }

    public void showUndercastCover() {
        loadUndercastBackground(NiMoApplication.getContext());
    }

    public LivingShowStatusHelper getLivingShowStatusHelper() {
        return statusHelper;
    }

    /**
     * Registers this view for data callbacks before starting, so callbacks issued once the helper
     * runs reach onDataCallBack.
     */
    public void startStatusHelper() {
        if (statusHelper != null) {
            statusHelper.setDataCallBackListener(this);
            statusHelper.start();
        }
    }

    /**
     * Listeners are cleared before the helper stops. startStatusHelper registers only the data
     * callback again.
     */
    public void stopStatusHelper() {
        if (statusHelper != null) {
            statusHelper.clearListeners();
            statusHelper.stop();
        }
    }

    public void pauseStatusHelper() {
        if (statusHelper != null) {
            statusHelper.pause();
        }
    }

    /**
     * Counts Record_Status callbacks since the last accepted room message, which resets it to 0.
     */
    private int recordCount=0;

    @Override
    public void onDataCallBack(LivingStatus livingStatus, Bundle data) {
        if (data != null) {
            // Both arguments default to -100 when absent. int_arg1 is read as the status and
            // int_arg2 as the value or result code.
            int status = data.getInt("int_arg1", -100);
            int value = data.getInt("int_arg2", -100);
            if (livingStatus ==livingStatus.Record_Result) {
                HashMap<String, String> map = new HashMap<>();
                // A result of 0 with a positive status posts a clip-finished event built from the
                // stored room, so roomBean must already be set by a room message. A result of 0
                // with status 0 or below, or a positive result, still tracks the event but with an
                // empty map.
                if (value == 0) {
                    if (status > 0) {
                        ClipVideoEvent event = new ClipVideoEvent();
                        event.setAnchorId(roomBean.getAnchorId());
                        event.setRoomId(roomBean.getId());
                        event.setBusinessType(roomBean.getBusinessType());
                        event.setRecordCode(value);
                        event.setRecordValue(status);
                        event.setSuccess(true);
                        event.setRoomTypeName(roomBean.getRoomTypeName());
                        event.setAnchorName(roomBean.getAnchorName());
                        NiMoMessageBus.getInstance().with("messagebus_clip_video_finish", ClipVideoEvent.class).postValue(event);
                        map.put("status", "success");
                    }
                } else if (value < 0) {
                    // A negative result shows the clip-after-30s toast and tracks a failure.
                    ToastUtil.showShort(ResourceUtils.getString(R.string.app_clip_after30s));
                    map.put("status", "fail");
                }
                DataTrackerManager.getInstance().onEvent("starroom_clip_status", map);
            } else if (livingStatus ==livingStatus.Record_Status) {

                // The guide fires at most once per instance, when value is 1 and status reaches
                // 30*1000. For example, 29999 does nothing and 30000 posts it.
                if (!clipGuideShown && value == 1 && status >= 30 * 1000) {
                    clipGuideShown = true;
                    //发送消息指示在开播30秒的时候出现剪辑指引
                    NiMoMessageBus.getInstance().with("messagebus_watch_live_60s", Boolean.class).postValue(true);
                }

                // Checked before the increment, so the cover hides on the fourth status callback
                // after a reset (counts 0, 1, 2, 3) and not again until the next room message.
                if(recordCount == 3){
                    LogManager.wi(logTag, "current status:%s mCountRecord:%d", value, recordCount);
                    setLoadingVisible(false);
                }
                recordCount++;
            }
        }


    }
}
