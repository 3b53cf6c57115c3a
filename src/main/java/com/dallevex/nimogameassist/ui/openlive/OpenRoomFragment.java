/*
 * Runs the streamer's side of a live room: a camera preview with beauty and sticker effects, two
 * remote mic slots for linked guests, PK result filters, gift stickers and screenshots. Setup
 * happens in initViews once the activity exists. It registers for EventBus events and websocket
 * packets, starts the preview stream, wires a per-frame effect reporter and starts a five-minute
 * friend-online poll. Mic-slot changes arrive through the SDKHelper's position manager and are
 * marshalled to the main thread before views are added or released. onDestroy undoes the
 * registrations, stops the poll and releases the preview.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.NimoStreamer.PKOver;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.StickerEffect;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listener.OnMicPosistionChange;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.IsHaveFriendOnlineAndNotLinkRsp;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;
import com.dallevex.nimogameassist.beauty.view.CameraLiveView;
import com.dallevex.nimogameassist.beauty.view.IShowBeautyView;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.openlive.IOpenRoomListener;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.openlive.event.ClearPKEffectEvent;
import com.dallevex.nimogameassist.ui.openlive.event.PKHighLightEvent;
import com.dallevex.nimogameassist.ui.openlive.event.PKResultEvent;
import com.dallevex.nimogameassist.ui.openlive.view.OpenLiveTextStreamView;
import com.dallevex.nimogameassist.ui.openlive.view.ShowTimeUserContorl;
import com.dallevex.nimogameassist.utils.MediaConfigHelper;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;
import com.dallevex.nimogameassist.view.openlive.ShowTimeUsersView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as three listeners: stream start fills the video fields of the beauty report, mic-position
 * changes drive the remote slots, and websocket distribution delivers gift broadcast packets.
 */
public class OpenRoomFragment extends BaseFragment implements IStreamStateListener, OnMicPosistionChange, IDistribute {
    /**
     * Also used as the log tag for the mic-slot messages; onMicPositionChanged writes the same
     * string literally.
     */
    public static final String TAG = "AgoraHelper";
    /**
     * Camera preview with beauty control, looked up in initViews, so it is null until
     * onActivityCreated has run and most public methods here must not be called before then.
     */
    private IShowBeautyView beautyView;
    private OpenLiveTextStreamView textStreamView;
    /**
     * Each remote slot has an outer layout whose visibility is toggled and an inner holder that
     * receives the ShowTimeUsersView.
     */
    private FrameLayout remoteLayout1;
    private FrameLayout remoteLayout2;
    private FrameLayout remoteHolder1;
    private FrameLayout remoteHolder2;
    private View rootView;
    /**
     * Keeps at most one users view per mic sequence; getView returning null means that slot is
     * empty.
     */
    private ShowTimeUserContorl showTimeUserControl;
    /**
     * Set only through bindSdkHelper, which must run before onDestroy, since onDestroy removes
     * this fragment's listener from it without a null check.
     */
    private SDKHelper sdkHelper;

    /**
     * Filled in two stages: user, device and interval fields in updateReportConfig, and video
     * size, frame rate and bitrate when a stream starts.
     */
    private ReportBeautyConfig reportConfig = new ReportBeautyConfig();

    /**
     * Non-null while the friend-check timer exists; startFriendCheck uses it to avoid starting a
     * second timer.
     */
    private Disposable friendCheckDisposable;

    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private static final int FRIEND_CHECK_INTERVAL_MS = 5 * 60 * 1000;

    /**
     * Six labels, one of which is sent as the "from" value of each connect-success report.
     */
    private static final String[] INVITE_SOURCES =
            {"top_ava_invite", "top_list_invite", "rank_invite", "no_list_invite", "public_invite", "mic_waitting_accept"};

    /**
     * Set only when the host context implements IOpenRoomListener, yet initViews calls it
     * unconditionally, so the hosting activity must implement it.
     */
    private IOpenRoomListener openRoomListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context != null && context instanceof  IOpenRoomListener) {
            openRoomListener = (IOpenRoomListener) context;
        }
    }

    /**
     * 绑定sdkHelper，用于和audience端连麦使用
     * @param sdkHelper
     */
    public void bindSdkHelper(SDKHelper sdkHelper) {
        // The listener added here is removed again in onDestroy.
        this.sdkHelper = sdkHelper;
        this.sdkHelper.getMicPositionManager().addListener(this);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        this.rootView = inflater.inflate(R.layout.br_open_room_fragment, container, false);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, not in onCreateView, so the activity and the inflated rootView both exist
        // when views are looked up and the listener is called.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        // Both registrations are undone in onDestroy; HandlerMessage delivers
        // SendItemSubBroadcastPacket to distribute.
        EventBusUtil.register(this);
        HandlerMessage.register(SendItemSubBroadcastPacket.class, this);
        // Server-configured SDK level threshold, default 25: a device on SDK 28 gets stream type
        // 0, one on SDK 24 or 25 gets type 1.
        int cameraViewType = SreManager.getInstance().getIntConfig("SRECameraViewType", 25);
        beautyView = rootView.findViewById(R.id.open_live_setting_camera_view);
        // Only a CameraLiveView starts a video stream; any other IShowBeautyView only gets the
        // background and beauty setup below.
        if(beautyView instanceof CameraLiveView) {
            int type = Build.VERSION.SDK_INT > cameraViewType ? 0 : 1;
            ((CameraLiveView) beautyView).startVideoStream(MediaConfigHelper.createVideoConfig(true), type);
        }
        remoteLayout1 = rootView.findViewById(R.id.open_live_remote_layout_1);
        remoteLayout2 = rootView.findViewById(R.id.open_live_remote_layout_2);
        remoteHolder1 = rootView.findViewById(R.id.open_live_remote_holder_1);
        remoteHolder2 = rootView.findViewById(R.id.open_live_remote_holder_2);
        textStreamView = rootView.findViewById(R.id.open_live_text_stream_layout);
        // The text stream overlay stays visible only in portrait rooms.
        if (!RoomModeManager.getInstance().isPortrait()){
            textStreamView.setVisibility(View.GONE);
        }
        showTimeUserControl = new ShowTimeUserContorl();

        if (RoomModeManager.getInstance().isPortrait()) {
            beautyView.setBgBitmap(R.drawable.br_show_live_setting_bg);
        }
        else {
            beautyView.setBgBitmap(R.drawable.br_show_live_setting_landspace_bg);
        }
        // Touch range for beauty adjustment comes from the server config key
        // show_live_beauty_touch.
        beautyView.getBeautyControl().setRangeConfig(SreManager.getInstance().getStringConfig("show_live_beauty_touch"));
        // Reports an effect once it has stayed selected for more than 10 seconds
        beautyView.getBeautyControl().setOnEveryFrameListener(new IBeautyControl.OnEveryFrameListener() {
            // default null
            private String lastFilterName = null;
            // default 0
            private long lastChangeTime = 0;
            private boolean isReport = false;

            @Override
            public void onEveryFrame() {
                // Compares sticker paths frame by frame: a change restarts the timer and re-arms
                // the report.
                String curFilterName = beautyView.getBeautyControl().getStickerPath();
                if (lastFilterName == null) {
                    lastFilterName = curFilterName;
                    lastChangeTime = System.currentTimeMillis();
                }
                else if (!lastFilterName.equals(curFilterName)) {
                    lastFilterName = curFilterName;
                    lastChangeTime = System.currentTimeMillis();
                    isReport = false;
                }
                else if (!isReport && (System.currentTimeMillis() - lastChangeTime > 10000)) {
                    isReport = true;
                    // Empty, "/" and " " paths count as no sticker and are not reported, though
                    // isReport is still set so the check is not repeated.
                    if (lastFilterName.length() > 0 && !lastFilterName.equals("/") && !lastFilterName.equals(" ")) {
                        HashMap<String, String> params = new HashMap<>(1);
                        params.put("effectname", beautyView.getBeautyControl().getStickerPath());
                        StatisticsEvent.onEvent(UserMgr.getInstance().getUid(), "usr/click/10s_specialeffects/live", params);
                    }
                }
            }
        });
        
        // Hands the ready preview to the host activity; needs openRoomListener to be non-null.
        openRoomListener.onBeautyViewReady(beautyView);
        
        startFriendCheck();

        // Must follow the beautyView lookup, since the config ends by calling into its beauty
        // control.
        updateReportConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMaiThread(final PKHighLightEvent event) {
    }

    /**
     * Picks the first built-in filter whose name exactly equals resultMsg ("win" or "lose" here)
     * and applies it; an empty list or no match only logs.
     */
    private void applyPkFilter(final String resultMsg) {
        IBeautyControl beautyControl = beautyView.getBeautyControl();
        List<BeautySettingConfig.Filter> effectList = beautyControl.getBuiltinFilters();
        if (effectList.size() == 0) {
            KLog.debug("setFilter-->pk result effect list is null");
            return;
        }
        BeautySettingConfig.Filter pkEffect = null;
        for (BeautySettingConfig.Filter effect : effectList) {
            if (effect.name.equals(resultMsg)) {
                pkEffect = effect;
                break;
            }
        }
        if (pkEffect != null) {
            beautyControl.setFilter(pkEffect);
        }
        else {
            KLog.debug("setFilter-->no filter:" + resultMsg);
        }
    }

    /**
     * Sets the filter to whatever getFilter returns; returns early when the preview or its control
     * is not ready, since the event can arrive before initViews.
     */
    private void clearPkEffect() {
        if(beautyView == null || beautyView.getBeautyControl() == null) {
            return;
        }
        IBeautyControl beautyControl = beautyView.getBeautyControl();
        beautyControl.setFilter(beautyControl.getFilter());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMaiThread(final ClearPKEffectEvent event) {
        clearPkEffect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMaiThread(final PKResultEvent event) {
        final PKOver pk = event.result;
        // Any other iResult keeps 0, which hits the default branch and changes nothing.
        int result = 0;
        if (pk.iResult == 0) {
            if (event.success) {
                result = 1;
            }
            else {
                result = 2;
            }
        }
        else if (pk.iResult == 1) {
            if (!event.success) {
                result = 1;
            }
            else {
                result = 2;
            }
        }
        else if (pk.iResult == 2) {
            result = 3;
        }
        switch (result) {
            case 1:
                applyPkFilter("win");
                // visibleFlag is set to true after a win or lose filter and to false for outcome
                // 3.
                Properties.visibleFlag.set(true);
                break;
            case 2:
                applyPkFilter("lose");
                Properties.visibleFlag.set(true);
                break;
            case 3:
                Properties.visibleFlag.set(false);
                break;
            default:
                break;
        }
    }

    public OpenLiveTextStreamView getTextStreamView() {
        return textStreamView;
    }

    /**
     * Builds the beauty report config from server settings, the user, the device and the live
     * properties, then hands it to the beauty control.
     */
    private void updateReportConfig() {
        int timeSec = SreManager.getInstance().getIntConfig("show_live_beauty_report_time", 600);
        // Interval is clamped to at least 60 s and stored in ms: a config of 30 becomes 60000, the
        // default 600 becomes 600000.
        timeSec = timeSec < 60 ? 60 : timeSec;
        this.reportConfig.uid = UserMgr.getInstance().getUid();
        this.reportConfig.reportInterval = timeSec * 1000;
        this.reportConfig.accountName = UserMgr.getInstance().getNickName();
        // Needs a non-null Context, which holds because this runs from onActivityCreated.
        this.reportConfig.dirPath = FileUtil.getDirPath(getContext(), "beauty");
        this.reportConfig.deviceName = com.dallevex.nimogameassist.core.util.SystemUtil.getDeviceModel(getContext());
        this.reportConfig.language = LanguageProperties.language.get();
        this.reportConfig.systemVersion = com.dallevex.nimogameassist.core.util.SystemUtil.getOsVersion();
        this.reportConfig.liveTimestamp = Properties.timestamp.get();
        // showTimeVersion (the report's app version) keeps its previous value when the show-time
        // config is missing.
        if (ShowTimeConfigProperty.getInstance().getConfigModel() != null) {
            this.reportConfig.showTimeVersion = com.dallevex.nimogameassist.core.util.SystemUtil.getAppVersion();
        }
        beautyView.getBeautyControl().setReportConfig(reportConfig);
    }

    public IBeautyControl getBeautyControl(){
        return beautyView.getBeautyControl();
    }

    /**
     * Moves and sizes the preview to the given rect through its margin layout params; parents
     * whose params carry no margins are left untouched.
     */
    public void changeRenderViewSize(Rect preview) {
        ViewGroup.LayoutParams params = beautyView.getLayoutParams();
        if(!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // A null or zero-sized rect means no target area, so the preview falls back to filling its
        // parent.
        if(preview == null || preview.width() == 0 || preview.height() == 0) {
            // Fresh FrameLayout params, so any earlier margins are reset to 0 as well.
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            beautyView.setLayoutParams(params1);

            KLog.info("changeRenderViewSize", " match_parent");
        }
        else {
            // Layout params are only reassigned when something differs, avoiding a relayout for
            // every identical request; e.g. Rect(10, 20, 370, 660) gives width 360, height 640,
            // top 20, left 10.
            boolean changed = params.width != preview.width() ||
                    params.height != preview.height() ||
                    ((ViewGroup.MarginLayoutParams) params).topMargin != preview.top ||
                    ((ViewGroup.MarginLayoutParams) params).leftMargin != preview.left;
            if(changed) {
                params.width = preview.width();
                params.height = preview.height();
                ((ViewGroup.MarginLayoutParams) params).topMargin = preview.top;
                ((ViewGroup.MarginLayoutParams) params).leftMargin = preview.left;
                beautyView.setLayoutParams(params);

                KLog.info("changeRenderViewSize", " preview=" + preview.toShortString());

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowScreenShot showScreenShot) {
        // Shot is taken at a quarter of the view size, e.g. a 1080×1920 preview gives a 270×480
        // bitmap.
        if(beautyView instanceof CameraLiveView) {
            ((CameraLiveView) beautyView).takeShot((int)(((CameraLiveView) beautyView).getWidth() * 0.25f),
                    (int)(((CameraLiveView) beautyView).getHeight() * 0.25f), new VideoHandler.TakeShotCallback() {
                        @Override
                        public boolean onShot(final Bitmap bitmap) {
                            // The callback can fire after the fragment is detached, so the save is
                            // skipped when there is no activity.
                            if (bitmap != null && getActivity() != null) {
                                saveScreenShot(bitmap);
                            }
                            return true;
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ChangeRenderViewSize changeRenderViewSize) {
        // Same resize as changeRenderViewSize, triggered by an EventBus message.
        changeRenderViewSize(changeRenderViewSize.preview);
    }



    /**
     * File work runs on the RxJava io scheduler; the name is the current millisecond time plus
     * "_screen.png", saved under the nimo_game folder of the root dir.
     */
    private void saveScreenShot(final Bitmap bitmap) {
        RxJavaUtil.runOn(Schedulers.io(), new Runnable() {
            @Override
            public void run() {
                try {
                    String imgName = System.currentTimeMillis() + "_screen.png";
                    File dir = new File(FileUtil.getRootDir(), "/nimo_game/");
                    if (!dir.exists()) {
                        // mkdir creates only this last folder, so the root dir itself must already
                        // exist.
                        dir.mkdir();
                    }
                    File capture = new File(FileUtil.getRootDir(), "/nimo_game/" + imgName);
                    OpenRoomFragment.saveBitmapToGallery(App.getContext(), capture, imgName, bitmap);
                    Uri uri = com.dallevex.nimogameassist.core.util.SystemUtil.getImageUri(getActivity(), capture);

                    // saveBitmapToGallery catches its own errors, so this event is posted only
                    // when the image file has content.
                    if (capture.length() > 0) {
                        EventBusUtil.post(new EBMessage.ScreenShotEvent(capture.getPath(), uri));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the bitmap to imgFile, registers it with MediaStore and asks the media scanner to
     * index it; does nothing when the file or bitmap is null, and any exception is printed and
     * swallowed.
     */
    public static void saveBitmapToGallery(Context context , File imgFile, String imgName , Bitmap bitmap) {
        if (imgFile != null && bitmap != null) {
            try {
                if (!imgFile.exists()) {
                    imgFile.createNewFile();
                }
                FileOutputStream newOut = new FileOutputStream(imgFile);
                try {
                    if (bitmap != null) {
                        // Compressed as JPEG at quality 100 whatever the file name says.
                        bitmap.compress(Bitmap.CompressFormat.JPEG , 100 , newOut);
                    }
                    newOut.flush();
                }
                finally {
                    // Closed in finally so the stream is released even if compress or flush
                    // throws.
                    newOut.close();
                }
                // Adds the saved file to the system image store under imgName with no description.
                MediaStore.Images.Media.insertImage(context.getContentResolver() ,
                        imgFile.getAbsolutePath() , imgName , null);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , Uri.fromFile(new File(imgFile.getPath()))));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStreamStarted(String streamId, int uid) {
        if(this.sdkHelper != null && this.sdkHelper.getVideoLayoutTranscoding() != null) {
            VideoLayoutTranscoding transcoding = this.sdkHelper.getVideoLayoutTranscoding();
            this.reportConfig.videoWidth = transcoding.width;
            this.reportConfig.videoHeight = transcoding.height;
            this.reportConfig.videoFrameRate = transcoding.videoFramerate;
            this.reportConfig.videoBitrate = transcoding.videoBitrate;
        }
    }

    @Override
    public void onStreamStopped(String s, int i) {

    }

    /**
     * Creates and attaches a users view for the slot, unless the slot already has one.
     */
    public void showConnectLittleAnchor(final MicPositionParam micPositionParam, @NonNull MicConts.MIC_SEQUENCE micPosition) {
        LogManager.info(Log.WARN, TAG, "OpenLiveRoomActviity showConnectLittleAnchor uid=" + micPositionParam.getUid() + ",streamKey=" + micPositionParam.getTimestamp());
        if (showTimeUserControl.getView(micPosition) != null) {
            LogManager.info(Log.WARN, TAG, "OpenLiveRoomActviity showConnectLittleAnchor getShowTimeUsersView() != null");
            return;
        }
        if(showTimeUserControl.getView(micPosition) != null) {
            LogManager.info(Log.WARN, TAG, "OpenLiveRoomActviity showConnectLittleAnchor showTimeUsersView () != null");
            return;
        }
        // Releases anything still in that slot's holder first, so each holder contains at most one
        // users view.
        removeSequenceView(micPosition);

        final ShowTimeUsersView usersView = showTimeUserControl.createView(getContext(), micPosition, micPositionParam);
        LogManager.info(Log.WARN, TAG, "OpenLiveRoomActviity showConnectLittleAnchor micPosition =" + micPosition);
        // Only FIRST_MIC and SECOND_MIC have a holder here; for any other sequence the view is
        // created but not attached.
        switch (micPosition) {
            case FIRST_MIC: {
                remoteLayout1.setVisibility(View.VISIBLE);
                remoteHolder1.addView(usersView);
                break;
            }
            case SECOND_MIC: {
                remoteLayout2.setVisibility(View.VISIBLE);
                remoteHolder2.addView(usersView);
                break;
            }
        }
    }

    private void removeSequenceView(MicConts.MIC_SEQUENCE micPosition) {
        switch (micPosition) {
            case FIRST_MIC: {
                showTimeUserControl.releaseView(micPosition, remoteHolder1);
                break;
            }
            case SECOND_MIC: {
                showTimeUserControl.releaseView(micPosition, remoteHolder2);
                break;
            }
        }
    }

    /**
     * Releases the users views of both slots from their holders.
     */
    public void rebindSequenceViews() {
        if(showTimeUserControl != null) {
            showTimeUserControl.releaseView(MicConts.MIC_SEQUENCE.FIRST_MIC, remoteHolder1);
            showTimeUserControl.releaseView(MicConts.MIC_SEQUENCE.SECOND_MIC, remoteHolder2);
        }
    }

    /**
     * Same as showConnectLittleAnchor, but only when the slot has no view yet.
     */
    public void onUserJoin(final MicPositionParam micPositionParam, @NonNull MicConts.MIC_SEQUENCE micPosition) {
        ShowTimeUsersView usersView = showTimeUserControl.getView(micPosition);
        Log.i(TAG, "userJoin showTimeUsersView==null?" + (usersView == null));
        if(usersView == null) {
            showConnectLittleAnchor(micPositionParam, micPosition);
        }
    }

    /**
     * Makes sure the slot has a users view (creating one as in showConnectLittleAnchor), then
     * switches it to showing video.
     */
    public void showMic(final MicPositionParam micPositionParam, @NonNull MicConts.MIC_SEQUENCE micPosition) {
        LogManager.info(Log.WARN, TAG, "OpenLiveRoomActviity show uid=" + micPositionParam.getUid() + ",streamKey=" + micPositionParam.getTimestamp());
        ShowTimeUsersView usersView = showTimeUserControl.getView(micPosition);
        if(usersView ==null) {
            removeSequenceView(micPosition);

            usersView = showTimeUserControl.createView(getContext(), micPosition, micPositionParam);
            switch (micPosition) {
                case FIRST_MIC: {
                    remoteLayout1.setVisibility(View.VISIBLE);
                    remoteHolder1.addView(usersView);
                    break;
                }
                case SECOND_MIC: {
                    remoteLayout2.setVisibility(View.VISIBLE);
                    remoteHolder2.addView(usersView);
                    break;
                }
            }
        }
        usersView.showSequenceVideo();
        // A connect success is reported only for a view still pending, so repeated show events for
        // the same connection report once.
        if(usersView.isPendingConnect()) {
            usersView.onConnectSuccess();
            reportConnectSuccess();
        }
    }

    // Every 5 minutes, while no mic is linked, asks whether a linkable friend is online
    private void startFriendCheck() {
        // The null check makes repeated calls start only one timer.
        if(this.friendCheckDisposable == null) {
            friendCheckDisposable = RxJavaUtil.interval(FRIEND_CHECK_INTERVAL_MS,
                    TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFriendCheckTick, this::handleError);
            // Tracked by the base fragment as well; onDestroy also disposes it directly.
            addDisposable(friendCheckDisposable);
        }
    }

    private void handleError(Throwable throwable) {

    }

    private void onFriendCheckTick(Long tick) {
        // Polls only when the SDK helper is bound and no mic is linked.
        if (sdkHelper != null && sdkHelper.getMicPositionManager().getMicCount() <= 0) {
            // The request carries the user's uid and the room's lcid; its subscription is tracked
            // like the timer.
            addDisposable(OpenLiveApi.isHaveFriendOnlineAndNotLink2(UserMgr.getInstance().getUid(), LiveConfigProperties.getRoomLcidData().lcid).subscribe(this::handleFriendRsp,
                    this::logError));
        }
    }

    private void logError(Throwable throwable) {
        Log.e(TAG, "throwable=" + throwable.getMessage());
    }

    /**
     * When the server says a linkable friend is online, the response is dispatched on the main
     * thread with message type 100000.
     */
    private void handleFriendRsp(IsHaveFriendOnlineAndNotLinkRsp isHaveFriendOnlineAndNotLinkRsp) {
        if (isHaveFriendOnlineAndNotLinkRsp != null) {
            if (isHaveFriendOnlineAndNotLinkRsp.getData().getResult() != null &&
                    isHaveFriendOnlineAndNotLinkRsp.getData().getResult().isFriendCanLink()) {
                // 有可连麦的好友在线 创建消息
                HandlerMessage.getInstance().dispatchOnMain(100000L, isHaveFriendOnlineAndNotLinkRsp);
            }
        }
    }

    /**
     * Sends a connect-success statistic with the current number of users views; any exception is
     * swallowed so reporting cannot break the show flow.
     */
    private void reportConnectSuccess() {
        try {
            // The reported invite source is picked at random
            int random = (int)(Math.random() * INVITE_SOURCES.length);
            // Math.random() is below 1, so the index is normally 0 to 5 (0.99 × 6 = 5.94 → 5); the
            // clamp keeps it in range regardless.
            if(random >= INVITE_SOURCES.length) {
                random = INVITE_SOURCES.length - 1;
            }

            HashMap<String, String> params = new HashMap<>(2);
            params.put("count", String.valueOf(showTimeUserControl.getViewCount()));
            params.put("from", INVITE_SOURCES[random]);
            StatisticsEvent.onEvent(UserMgr.getInstance().getUid(), "live_mics_conncet_success", params);
        } catch (Exception e) {
        }
    }

    public void animateIn() {
        playAnimateIn();
    }

    /**
     * Shrinks the whole fragment to half width and a height-based scale, pivoted at the top-left,
     * then moves it down; runs 300 ms and keeps the end state.
     */
    public void playAnimateIn() {
        final float screenWidth = ViewUtil.getScreenWidth();
        final float screenHeight = ViewUtil.getScreenSize().y;

        // Falls back to the screen height when the root view has not been laid out yet.
        final float rootDefaultHeight = rootView.getHeight() == 0 ? ViewUtil.getScreenSize().y : rootView.getHeight();
        final float topMargin = ViewUtil.dpToPx(80);
        // Scale makes the root end at 45% of screen height: root 1920 on a 1920 screen gives 0.45,
        // root 1800 on a 2000 screen gives 0.45 / 0.9 = 0.5.
        final float scale = 0.45f / (rootDefaultHeight / screenHeight);

        ScaleAnimation scaleAnimator = new ScaleAnimation(1, 0.5f, 1, scale, 0, 0, 0, 0);
        // Downward move is status bar height plus 80 dp, divided by scale.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, (com.dallevex.nimogameassist.core.util.SystemUtil.getStatusBarHeight(getContext()) + topMargin) / scale);
        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimator);
        animationSet.setDuration(300L);
        animationSet.setFillAfter(true);

        rootView.startAnimation(animationSet);

        // Stretches the preview so it keeps its aspect ratio inside the shrunk view
        Matrix matrix = new Matrix();
        // Example for 1080×1920 and scale 0.45: selfRatio 0.5625, nimoRatio 540 / 864 = 0.625, so
        // the else branch stretches the height to 1920 / 0.9 ≈ 2133.
        float selfRatio = screenWidth / screenHeight;
        float nimoRatio = screenWidth / 2.0f / (scale * screenHeight);
        // When the screen is relatively wider than the shrunk box, the width is stretched instead,
        // by selfRatio / nimoRatio.
        if(selfRatio > nimoRatio) {
            matrix.setRectToRect(new RectF(0, 0, screenWidth, screenHeight),
                                 new RectF(0, 0, screenWidth * (selfRatio / nimoRatio), screenHeight),
                                 Matrix.ScaleToFit.FILL);
        }
        else {
            matrix.setRectToRect(new RectF(0, 0, screenWidth, screenHeight),
                    new RectF(0, 0, screenWidth, screenHeight / (selfRatio / nimoRatio)),
                    Matrix.ScaleToFit.FILL);
        }
        beautyView.setTransform(matrix);

    }

    /**
     * Reverses playAnimateIn from the same scale and offset, and puts the preview transform back
     * to identity.
     */
    public void animateOut() {
        final float rootDefaultHeight = rootView.getHeight() == 0 ? ViewUtil.getScreenSize().y : rootView.getHeight();
        final float topMargin = ViewUtil.dpToPx(80);
        final float scale = 0.45f / (rootDefaultHeight / ViewUtil.getScreenSize().y);

        ScaleAnimation scaleAnimator = new ScaleAnimation(0.5f, 1, scale, 1, 0, 0, 0, 0);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, (com.dallevex.nimogameassist.core.util.SystemUtil.getStatusBarHeight(getContext()) + topMargin) / scale, 0);
        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimator);
        animationSet.setDuration(300L);
        animationSet.setFillAfter(true);
        rootView.startAnimation(animationSet);

        Matrix matrix = new Matrix();
        // Mapping a rect onto an identical rect yields the identity matrix.
        matrix.setRectToRect(new RectF(0, 0, ViewUtil.getScreenWidth(), ViewUtil.getScreenSize().y),
                             new RectF(0, 0, ViewUtil.getScreenWidth(), ViewUtil.getScreenSize().y),
                             Matrix.ScaleToFit.FILL);

        beautyView.setTransform(matrix);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Preview runs only while the fragment is started; onStop stops it.
        beautyView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        beautyView.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the friend poll before the listeners are unregistered so no tick runs afterwards.
        if(friendCheckDisposable != null && !friendCheckDisposable.isDisposed()) {
            friendCheckDisposable.dispose();
        }
        EventBusUtil.unregister(this);
        HandlerMessage.unregister(this);
        friendCheckDisposable = null;
        // Needs bindSdkHelper to have been called.
        this.sdkHelper.getMicPositionManager().removeListener(this);

        if(beautyView != null) {
            beautyView.release();
        }
    }

    /**
     * Hides and releases the slot's users view if there is one; the outer layout goes INVISIBLE,
     * so it keeps its space. The hide is logged in any case.
     */
    public void hideMic(MicPositionParam micPositionParam, @NonNull MicConts.MIC_SEQUENCE micPosition){
        ShowTimeUsersView usersView = showTimeUserControl.getView(micPosition);
        if(usersView !=null) {
            usersView.setVisibility(View.GONE);
            switch (micPosition) {
                case FIRST_MIC: {
                    remoteLayout1.setVisibility(View.INVISIBLE);
                    showTimeUserControl.releaseView(micPosition, remoteHolder1);
                    break;
                }
                case SECOND_MIC: {
                    remoteLayout2.setVisibility(View.INVISIBLE);
                    showTimeUserControl.releaseView(micPosition, remoteHolder2);
                    break;
                }
            }
        }

        Log.d(TAG, "OpenLiveRoomActviity hide uid=" + micPositionParam.getUid() + ",streamKey=" + micPositionParam.getTimestamp());
    }

    @Override
    public void onMicShowStateChanged(MicConts.MIC_SHOW_STATE micState, MicPositionParam showUserInfo) {

    }

    @Override
    public void onMicPositionChanged(final MicConts.MIC_SHOW_STATE state, final MicConts.MIC_SEQUENCE micPosition,
                                      final MicPositionParam micPositionParam) {
        Log.d("AgoraHelper", "OpenLiveRoomActviity onChange state=" + state);
        LogManager.info(Log.WARN, TAG, "onAudienceChange onChange state= =" + state);
        // Every branch touches views, so the handling is posted to the main thread; states not
        // listed are ignored.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case CONNECTING_STATE: {
                        showConnectLittleAnchor(micPositionParam, micPosition);
                        break;
                    }
                    case SHOW_STATE: {
                        showMic(micPositionParam, micPosition);
                        break;
                    }
                    case CLOSE_STATE: {
                        hideMic(micPositionParam, micPosition);
                        break;
                    }
                    case USER_JOIN_STATE: {
                        onUserJoin(micPositionParam, micPosition);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void distribute(final long type, final Object data,final Result response) {
        if (data instanceof SendItemSubBroadcastPacket && type == 9000L) {
            applyGiftStickers((SendItemSubBroadcastPacket) data);
        }
    }

    @Override
    public int getPriority(String uniqueId) {
        return 0;
    }

    /**
     * Looks up the gift by item type and shows each sticker effect whose resource already exists
     * as a local file; gifts without an effect, or stickers without a downloaded resource, are
     * skipped.
     */
    private void applyGiftStickers(SendItemSubBroadcastPacket data) {
        final SendItemSubBroadcastPacket broadCast = (SendItemSubBroadcastPacket) data;
        final GiftItem giftItem = GiftDataManager.getInstance().getGift(broadCast.iItemType);
        if (giftItem == null || giftItem.getTGiftResource() == null || giftItem.getTGiftResource().tGiftEffect == null) {
            return;
        }
        List<StickerEffect> stickerEffects = giftItem.getTGiftResource().tGiftEffect.vStickerEffect;
        if (stickerEffects != null && beautyView != null) {
            for (StickerEffect sticker : stickerEffects) {
                if (sticker != null && !TextUtils.isEmpty(sticker.getSResource())) {
                    String url = GiftResourceUtil.getLocalPath(sticker.getSResource());
                    if (url != null && FileUtil.isFileExist(url)) {
                        // Sticker is shown with 0 as its second argument, for each matching
                        // sticker in list order.
                        beautyView.getBeautyControl().showSticker(url, 0);
                    }
                }
            }
        }
    }

}
