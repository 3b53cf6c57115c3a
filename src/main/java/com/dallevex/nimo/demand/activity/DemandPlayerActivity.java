/*
 * Runs the on-demand video player screen. It reads the video's parameters from the launch extras,
 * drives the shared default player held by DemandPlayerManager, and subscribes to
 * DemandVideoInfoViewModel LiveData for video detail, comments, likes, related videos and block
 * status, turning each result into player group values, tab text and tracking events. initData3
 * must fill mResourceId, mVideoAddress and mTitle before initView plays anything, and onNewIntent
 * runs the same two steps again to switch videos in place. Player callbacks arrive through
 * onPlayEvent and onPlayStatusChanged, orientation requests through the ILandView methods, and
 * other components talk to it through NiMoMessageBus keys. The fields isLandscape, isGameMode and
 * currentVideo are shared by nearly every handler and decide which branch runs.
 */
package com.dallevex.nimo.demand.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.adapter.DemandPagerAdapter;
import com.dallevex.nimo.demand.consumer.CompleteUiConsumer;
import com.dallevex.nimo.demand.consumer.DataUploadConsumer;
import com.dallevex.nimo.demand.consumer.DefinitionConsumer;
import com.dallevex.nimo.demand.consumer.ErrorUiConsumer;
import com.dallevex.nimo.demand.manager.ConsumerGroupManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.manager.OnPlayStateListener;
import com.dallevex.nimo.demand.manager.base.OnPlayHandlerCallBackListener;
import com.dallevex.nimo.demand.utils.DemandBusinessConstant;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;
import com.dallevex.nimo.event.CommentUpdateEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.flutter.DemandCommentFlutterFragment;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.GroupValue;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomSystemUI;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.share.ShareDialogFragment;
import com.dallevex.nimo.share.utils.ShareContentBuilder;
import com.dallevex.nimo.share.utils.ShareDataFactory;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VideoAntiTimeTracker;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView;
import com.calnorel.wup.nimo_buss.VideoItemView;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.land.ILandView;
import huya.com.libmonitor.LivingMonitorManager;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The interfaces make this activity the receiver of SensorManager orientation callbacks, of player
 * handler events from the default player, and of clicks in the portrait resolution list built in
 * onPlayEvent.
 */
@SuppressLint("JceGetterSetter")
public class DemandPlayerActivity extends BaseShareActivity implements ILandView,
        OnPlayHandlerCallBackListener, DemandDefinitionView.DemandDefinitionOnItemClickListener {
    private static final String TAG = "DemandPlayerActivity";

    /**
     * The shared player view is attached here in setupPlayer, and its auto-adjust flag is turned
     * off while in landscape and back on in portrait.
     */
    @BindView(R.id.player_container)
    DemandAutoFrameLayout mPlayerContainer;
    /**
     * Holds the portrait DemandDefinitionView once one is created, and also acts as the area that
     * loading and error states cover.
     */
    @BindView(R.id.definition_container)
    FrameLayout mDefinitionContainer;
    @BindView(R.id.main_root)
    ConstraintLayout main_root;
    /**
     * These three stay null until showBlockedMask inflates the stub; after that they point at the
     * inflated mask for the rest of the activity's life.
     */
    ConstraintLayout blockedMask;
    ImageView blockedIcon;
    TextView blockedText;
    /**
     * Set to null right after its first inflation, so later calls to showBlockedMask only make the
     * existing mask visible again. A ViewStub can be inflated only once.
     */
    @BindView(R.id.view_stub_blocked_mask)
    ViewStub view_stub_blocked_mask;

    /**
     * Shown only in landscape game mode when a non-empty recommendation list has arrived;
     * updateRecommendVisibility is the only place that changes it.
     */
    @BindView(R.id.land_recommend_container)
    FrameLayout land_recommend_container;
    private View bottomBar;
    private DataSource mDataSource;
    private DemandVideoInfoViewModel mDemandVideoInfoViewModel;
    /**
     * Holds the URL taken from the extras. applyAntiTimeUrl may replace it with the same URL plus
     * iAntiTime and iVaildTime query parameters.
     */
    private String mVideoAddress;
    private int mBusinessType;
    private DemandDefinitionView definitionView;
    protected LivingRoomSystemUI systemUi;
    /**
     * Written by onConfigurationChanged, onLandWayChanged, onBackPressed and initVideoData. It can
     * differ from isFullScreen(), which reads the message bus value instead.
     */
    private boolean isLandscape = false;
    /**
     * The last video detail accepted by the detail observer. It stays null until a response whose
     * resource id matches mResourceId arrives, and many handlers skip their work while it is null.
     */
    private LiveVideoView currentVideo;
    /**
     * Zero until the play state listener first sees state -99004. After that it is never reset in
     * this code, including when onNewIntent switches videos.
     */
    private long playStartTime;
    private String mResourceId;
    private String mTitle;
    private int  mCdnFlag;
    private String mVideoResolution;
    private long mRoomId;
    private long mAnchorId;
    private NiMoPagerSlidingTabStrip tabStrip;
    private NiMoViewPager viewPager;
    private FrameLayout playerFrame;
    private int mInfoTabIndex; // 0 - 推荐, 1 - 评论
    /**
     * Kept current by the comment list observer and by PersonalPostEvent. finish() sends it back
     * out together with likeCount.
     */
    private long commentCount = 0;
    private long likeCount = 0;
    /**
     * Taken from the accepted video detail. A value of 6 hides the comment count in the tab title
     * and tells the player to hide its info area.
     */
    private int videoStreamStatus;
    /**
     * The visible window height from the previous portrait layout pass. Zero means no pass has
     * happened yet, so the first pass only records the height.
     */
    private int windowHeight;
    private String commentId;
    private String replyCommentId;
    /**
     * Start position passed to DataSource.setStartPos whenever a source is played. It defaults to
     * 0 when the extras do not contain it.
     */
    private  int seekTo;
    private DemandPagerAdapter pagerAdapter;
    private ShareDialogFragment shareDialog;
    private String mFromSource;
    /**
     * True only when the related-video list is non-null and non-empty. onNewIntent resets it so
     * the previous video's list does not keep the landscape recommendation layout.
     */
    private boolean hasRecommendList;
    /**
     * Page index and key read from DemandPlayerManager when the video opens. uploadDataTrack
     * reports the play duration against them, so onNewIntent must use them before they are
     * overwritten.
     */
    private int position;
    private String uploadTag;
    /**
     * Defaults to true, which enables the orientation sensor. It is updated from the
     * "messagebus_video_mode_game" observer and from onLandWayChanged.
     */
    private boolean isGameMode = true;
    private boolean isLiked = false;
    /**
     * Both come from the extras and only leave the activity again inside the PersonalPostEvent
     * posted by finish().
     */
    private int positionId = 0;
    private String contentId = "";
    /**
     * "auto" unless onLandWayChanged has recorded "click" or "doubleclick". It is reported when
     * the screen turns landscape and reset to "auto" on the way back to portrait.
     */
    private String clickSource = "auto";
    private DemandCommentFlutterFragment commentFragment;
    /**
     * Validity value read from the "iVaildTime" extra. applyAntiTimeUrl multiplies it by 1000
     * before subtracting the elapsed time, and a value of 0 leaves the URL unchanged.
     */
    private long vaildTime = 0;
    /**
     * Result of VideoAntiTimeTracker.elapsedSince for the current address. applyAntiTimeUrl treats
     * -1 as a signal to send an anti-time of 0.
     */
    private long antiTimeLimit = 0;

    private DemandCommentFlutterFragment getCommentFragment() {
        return commentFragment;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * Returns true at once when user info exists. Otherwise it opens login with the given request
     * code and returns false, and the caller drops the action. The result comes back through
     * onActivityResult, where request code 13001 retries requestLike.
     */
    private boolean ensureLogin(int requestCode) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "demand_player");
            LoginUtil.openLogin(this, requestCode, bundle);
            return false;
        }
        return true;
    }

    /**
     * Builds an extras bundle with the same keys launchWithParams writes, except commentId,
     * replyCommentId and seekTo. vaildTime is widened and stored with putLong because initData3
     * reads "iVaildTime" with getLong, and an int stored under that key would read back as 0.
     */
    public static Bundle buildVideoBundle(
            String videoAddress,
            String resourceId,
            String title,
            int businessType,
            int cdnFlag,
            String videoResolution,
            long roomId,
            long anchorId,
            long scheduleId,
            String fromSource,
            int showTab,
            String tagId,
            String tagName,
            int tagType,
            int searchType,
            int vaildTime) {
        Bundle bundle = new Bundle();
        bundle.putString("videoAddress", videoAddress);
        // nimo播放的vid
        bundle.putString("resourceId", resourceId);
        bundle.putString("title", title);
        bundle.putInt("businessType", businessType);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("scheduleId", scheduleId);
        bundle.putInt("cdnFlag", cdnFlag);
        bundle.putString("videoResolution", videoResolution);
        bundle.putString("from", fromSource);
        bundle.putInt("infoTabIndex", showTab);
        bundle.putLong("iVaildTime", vaildTime);
        bundle.putString("tagId", tagId);
        bundle.putString("tagName", tagName);
        bundle.putInt("tagType", tagType);
        bundle.putInt("searchType", searchType);
        return bundle;
    }

    /**
     * Fills in the fields launchWithTags needs with defaults: tab 0, no comment ids, and start
     * position 0.
     */
    public static void launchSimple(Context context,
                                    String videoAddress,
                                    String resourceId,
                                    String title,
                                    int businessType,
                                    int cdnFlag,
                                    String videoResolution,
                                    long roomId,
                                    long anchorId,
                                    String fromSource, int vaildTime) {
        launchWithTags(context,
                videoAddress,
                resourceId,
                title,
                businessType,
                cdnFlag,
                videoResolution,
                roomId,
                anchorId,
                fromSource,
                0, null, null, 0, vaildTime);
    }

    public static void launchWithParams(Context context,
                                        String videoAddress,
                                        String resourceId,
                                        String title,
                                        int businessType,
                                        int cdnFlag,
                                        String videoResolution,
                                        long roomId,
                                        long anchorId,
                                        long scheduleId,
                                        String fromSource,
                                        int infoTabIndex,
                                        String tagId,
                                        String tagName,
                                        int tagType,
                                        int searchType,
                                        String commentId,
                                        String replyCommentId,
                                        int seekTo,
                                        int vaildTime) {
        Intent intent = new Intent(context, DemandPlayerActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, for example when a service or the application context is passed
        // in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // video info
        Bundle bundle = new Bundle();
        // 视频地址
        bundle.putString("videoAddress", videoAddress);
        // 安全时间
        bundle.putLong("iVaildTime", vaildTime);
        // nimo播放的vid
        bundle.putString("resourceId", resourceId);
        bundle.putString("title", title);
        bundle.putInt("businessType", businessType);
        // 直播房间id
        bundle.putLong("roomId", roomId);
        // 直播主播id
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("scheduleId", scheduleId);
        bundle.putInt("cdnFlag", cdnFlag);
        bundle.putString("videoResolution", videoResolution);
        // 进入播放器的来源
        bundle.putString("from", fromSource);
        // 0 - 推荐, 1 - 评论
        bundle.putInt("infoTabIndex", infoTabIndex);
        bundle.putString("tagId", tagId);
        bundle.putString("tagName", tagName);
        bundle.putInt("tagType", tagType);
        bundle.putInt("searchType", searchType);
        bundle.putString("commentId", commentId);
        bundle.putString("replyCommentId", replyCommentId);
        bundle.putInt("seekTo", seekTo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Does nothing when the context or the video is null. The video's loopTime is passed as the
     * validity value used later by applyAntiTimeUrl.
     */
    public static void launchFromVideo(Context context, LiveVideoView liveVideoView, String fromSource) {
        if (context == null || liveVideoView == null) {
            return;
        }
        launchBasic(context, liveVideoView.getVideoUrl(),
                liveVideoView.getResourceId(),
                liveVideoView.getTitle(),
                liveVideoView.getBusinessType(),
                liveVideoView.getRoomId(),
                liveVideoView.getAnchorId(),
                fromSource, liveVideoView.loopTime);
    }

    /**
     * Uses cdnFlag 0, no resolution, tab 0, no comment ids and start position 0.
     */
    public static void launchBasic(Context context,
                                   String videoAddress,
                                   String resourceId,
                                   String title,
                                   int businessType,
                                   long roomId,
                                   long anchorId,
                                   String fromSource, int vaildTime) {
        launchWithTags(context, videoAddress, resourceId, title, businessType, 0, null, roomId, anchorId, fromSource, 0, null, null, 0, vaildTime);
    }

    /**
     * Same as launchBasic except that seekTo is passed through, so playback starts from that
     * position.
     */
    public static void launchWithSearch(Context context,
                                   String videoAddress,
                                   String resourceId,
                                   String title,
                                   int businessType,
                                   long roomId,
                                   long anchorId,
                                   String fromSource, int seekTo, int vaildTime) {
        launchWithTags(context, videoAddress, resourceId, title, businessType, 0, null, roomId, anchorId, fromSource, 0, null, null, seekTo, vaildTime);
    }

    /**
     * Passes the tab index and the comment ids through, so that the detail observer can add them
     * to the comment page URL.
     */
    public static void launchWithComment(Context context,
                                         String videoAddress,
                                         String resourceId,
                                         String title,
                                         int businessType,
                                         long roomId,
                                         long anchorId,
                                         String fromSource, int showTab, String commentId, String replyCommentId, int vaildTime) {
        launchWithTags(context, videoAddress, resourceId, title, businessType, 0, null, roomId, anchorId, fromSource, showTab, commentId, replyCommentId, 0, vaildTime);
    }

    /**
     * The only helper that passes a non-zero scheduleId. Unlike the other helpers, it passes empty
     * strings for the tag fields.
     */
    public static void launchWithSchedule(Context context,
                                          String videoAddress,
                                          String resourceId,
                                          String title,
                                          int businessType,
                                          long roomId,
                                          long anchorId,
                                          long scheduleId,
                                          String fromSource, int vaildTime) {
        launchWithParams(context, videoAddress, resourceId, title, businessType, 0, null, roomId, anchorId, scheduleId, fromSource, 0, "", "", 0, 0, null, null, 0, vaildTime);
    }

    /**
     * Keeps the tag and search fields that launchWithTags replaces with empty values, and sets
     * scheduleId to 0 and the comment ids to null.
     */
    public static void launchWithTagsAndSearch(Context context,
                                               String videoAddress,
                                               String resourceId,
                                               String title,
                                               int businessType,
                                               int cdnFlag,
                                               String videoResolution,
                                               long roomId,
                                               long anchorId,
                                               String fromSource,
                                               int infoTabIndex,
                                               String tagId,
                                               String tagName,
                                               int tagType,
                                               int searchType,
                                               int vaildTime) {
        launchWithParams(context, videoAddress, resourceId, title, businessType,
                cdnFlag, videoResolution, roomId, anchorId, 0,
                fromSource, infoTabIndex, tagId, tagName, tagType, searchType, null, null, 0, vaildTime);
    }

    /**
     * Most of the shorter launch helpers end up here. It clears the tag fields and the search type
     * and forwards the rest to launchWithParams.
     */
    public static void launchWithTags(Context context,
                                      String videoAddress,
                                      String resourceId,
                                      String title,
                                      int businessType,
                                      int cdnFlag,
                                      String videoResolution,
                                      long roomId,
                                      long anchorId,
                                      String fromSource,
                                      int infoTabIndex, String commentId, String replyCommentId, int seekTo, int vaildTime) {
        launchWithParams(context, videoAddress, resourceId, title, businessType,
                cdnFlag, videoResolution, roomId, anchorId, 0,
                fromSource, infoTabIndex, "", "", 0, 0, commentId, replyCommentId, seekTo, vaildTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity started without extras has no video to play. It is finished before any
        // player or sensor setup happens.
        if (getIntent().getExtras() == null) {
            LogUtil.error(TAG, "onCreate error, getIntent().getExtras() is null,  savedInstanceState + " + savedInstanceState);
            finish();
            return;
        }
        LogUtil.info(TAG, "on create");
        // Routes orientation callbacks from the SensorManager singleton to this activity. onResume
        // registers it again each time the screen comes back.
        SensorManager.getInstance().setILandView(this);
        ThirdLoginUtil.getInstance().init(this, 2);
        // Created once and kept in portrait (not fullscreen) at first. onConfigurationChanged
        // switches it to fullscreen when the device turns landscape.
        if (systemUi == null) {
            systemUi = new LivingRoomSystemUI(this, true);
            systemUi.setFullScreen(false);
        }
        // Records the list position and key of the video being opened, so that its duration can be
        // reported against them when it is left.
        position = DemandPlayerManager.getInstance().getPageIndex();
        uploadTag = DemandPlayerManager.getInstance().getCurrentKey();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demand_activity_player;
    }

    @Override
    protected View getLoadingTargetView() {
        return mDefinitionContainer;
    }

    @Override
    public boolean shouldApplyNightShift() {
        return false;
    }

    @Override
    protected void initView2() {
    }

    /**
     * The parameter is named savedInstanceState, but onNewIntent passes the new intent's extras.
     * When the bundle is null, every field keeps its previous value and the detail request below
     * reuses the old mResourceId. vaildTime, mVideoAddress and mFromSource must be read before
     * applyAntiTimeUrl, because that method reads all three.
     */
    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        if (savedInstanceState != null) {
            vaildTime = savedInstanceState.getLong("iVaildTime");
            mVideoAddress = savedInstanceState.getString("videoAddress");
            mFromSource = savedInstanceState.getString("from", "other");
            // Elapsed time since this address was recorded, or -1. applyAntiTimeUrl turns it into
            // the iAntiTime parameter.
            antiTimeLimit = VideoAntiTimeTracker.getInstance().elapsedSince(mVideoAddress);
            applyAntiTimeUrl(mVideoAddress, antiTimeLimit, vaildTime, null);
            mResourceId = savedInstanceState.getString("resourceId", "v-1636745487608840203");
            mTitle = savedInstanceState.getString("title");
            mBusinessType = savedInstanceState.getInt("businessType", 0);
            mCdnFlag = savedInstanceState.getInt("cdnFlag", 0);
            mVideoResolution = savedInstanceState.getString("videoResolution");
            mRoomId = savedInstanceState.getLong("roomId", 0L);
            mAnchorId = savedInstanceState.getLong("anchorId", 0L);
            mInfoTabIndex = savedInstanceState.getInt("infoTabIndex", 0);
            commentId = savedInstanceState.getString("commentId");
            replyCommentId = savedInstanceState.getString("replyCommentId");
            seekTo = savedInstanceState.getInt("seekTo", 0);
            // Rewrites two source names before they reach tracking and
            // DemandPlayerManager.setCurrentId: "my_videos" is reported as "h5" and
            // "commend_and_like" as "other".
            if ("my_videos".equals(mFromSource)) {
                mFromSource = "h5";
            } else if ("commend_and_like".equals(mFromSource)) {
                mFromSource = "other";
            }
            positionId = savedInstanceState.getInt("positionId", 0);
            contentId = savedInstanceState.getString("contentId", "");
        }
        // ViewModelProviders returns the same instance for this activity on later calls, so a new
        // intent reuses the existing LiveData and the observers registered in initView.
        mDemandVideoInfoViewModel = ViewModelProviders.of(this).get(DemandVideoInfoViewModel.class);
        // The answer arrives through demandVideoInfo, which observeVideoData subscribes to.
        // currentVideo, related videos and comment URLs are only set up once it arrives.
        mDemandVideoInfoViewModel.getDemandVideoInfo(mResourceId);
        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putString("vid_", mResourceId);
        mDemandVideoInfoViewModel.trackEvent("videopage_show", bundle);
        DemandPlayerManager.getInstance().setCurrentId(mFromSource);
    }

    /**
     * setupViewPager must run before initVideoData, which reads pagerAdapter.getCount().
     * setupPlayer must run before it as well, so that the consumer group and the container are
     * attached when playSource runs.
     */
    @Override
    protected void initView() {
        setupViewPager();
        setupPlayer();
        initVideoData(mVideoAddress, mTitle, false);
        observeVideoData();
        observeBlockStatus();
    }

    /**
     * Appends the anti-time parameters to videoAddress and stores the result in mVideoAddress. If
     * videoItemView is non-null, its URL is updated too. Example: vaildTime 1000 and currentTime
     * 30000 give 1000*1000-30000 = 970000, so "&iAntiTime=970000&iVaildTime=1000" is appended. A
     * negative result is clamped to 0.
     */
    private void applyAntiTimeUrl(String videoAddress, long currentTime, long vaildTime, VideoItemView videoItemView) {
        // A URL that already carries iVaildTime is left alone, so repeated calls never append the
        // parameters twice.
        if (TextUtils.isEmpty(videoAddress) || videoAddress.contains("iVaildTime")) {
            return;
        }
        if (vaildTime != 0) {
            long antiTime = vaildTime * 1000 - currentTime;
            // When the source is "video_page_nextvideo", or when the tracker returned -1, the
            // anti-time is forced to 0 but the parameters are still appended.
            if ("video_page_nextvideo".equals(mFromSource) || currentTime == -1) {
                antiTime = 0;
            }
            mVideoAddress = videoAddress + "&iAntiTime=" + (antiTime > 0 ? antiTime : 0) + "&iVaildTime=" + vaildTime;
            if (videoItemView != null) {
                videoItemView.setVideoUrl(mVideoAddress);
            }
            LogUtil.info(TAG, "iAnt mVideoAddress=" + mVideoAddress);
        }
    }

    /**
     * Builds a new DataSource on every call with the resource, anchor and room ids. It plays the
     * source only when both the URL and the title are present; without them, playback waits for
     * dealError to receive status 5 and play the URL from the detail response.
     */
    private void initVideoData(String videoUrl, String videoTitle, boolean isOnNewIntent) {
        mDataSource = new DataSource();
        mDataSource.setSid(mResourceId);
        mDataSource.setAnchorId(mAnchorId);
        mDataSource.setRoomId(mRoomId);
        if (!CommonUtil.isEmptyString(videoUrl) &&
                !CommonUtil.isEmptyString(videoTitle)) {
            // The metric reports mVideoAddress, which already has the anti-time parameters added,
            // as both its stream name and URL type.
            reportPlaybackMetric(mResourceId, true, 0, mCdnFlag, 1, mVideoAddress);
            mDataSource.setData(videoUrl);
            mDataSource.setTitle(videoTitle);
            mDataSource.setTag(mBusinessType + "");
            mDataSource.setStartPos(seekTo);
            LogUtil.infoFormat(TAG, "initVideoData: mDataSource=%s", mDataSource);
            DemandPlayerManager.getInstance().getDefaultPlayer().playSource(mDataSource);
        }
        LogUtil.info(TAG, "DemandPlayerActivity : initVideoData mIsLandScape: " + isLandscape + ", mGame: " + isGameMode);
        if (mPlayerContainer != null) {
            // A new intent for a non-game video forces the layout back to portrait through the
            // fullscreen bus key, because non-game videos rotate by resizing the container rather
            // than by rotating the device.
            if (isOnNewIntent && !isGameMode) {
                // 仅仅非游戏视频旋转
                isLandscape = false;
                NiMoMessageBus.getInstance().getOrCreateObservable(DemandBusinessConstant.fullScreenKey, Boolean.class).setValue(Boolean.FALSE);
                mPlayerContainer.resetAutoAdjust();
            }
        }

        // The group values are pushed on every call, so a new intent also refreshes the player's
        // orientation flag and points the handler callbacks back at this activity.
        DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("controller_top_enable", Boolean.TRUE);
        DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("isLandscape", isLandscape);
        DemandPlayerManager.getInstance().getDefaultPlayer().setOnPlayHandlerCallBackListener(this);
        // 如果是指定tab，切换页面
        if (mInfoTabIndex >= 0 && mInfoTabIndex < pagerAdapter.getCount()) {
            setCurrentTab(mInfoTabIndex);
        }
    }

    /**
     * Wires the tab strip to the pager and installs two listeners: one tracks page changes, the
     * other watches the visible window height to detect the soft keyboard.
     */
    private void setupViewPager() {
        tabStrip = findViewById(R.id.player_tabs);
        playerFrame = findViewById(R.id.player_and_view_pager);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new DemandPagerAdapter(getSupportFragmentManager(), getCommentFragment());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTypeface(null, Typeface.BOLD);
        tabStrip.setTextSize(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp14));
        tabStrip.setTextColorResource(huya.com.libcommon.R.color.living_state_text_public_tab);
        tabStrip.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page 0 reports the recommendation tab and page 1 the comment tab. The page index is
            // also passed to the completion consumer as its play mode.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {//信息推荐埋点
                    trackVideoEventWithUid("sys/show/videopage/recommend", "byClick", "1");
                } else if (position == 1) {//留言板埋点
                    trackVideoEventWithUid("sys/show/videopage/comment", "byClick", "1");
                }
                CompleteUiConsumer completeUiConsumer = (CompleteUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("complete_ui_consumer");
                if (completeUiConsumer != null) {
                    completeUiConsumer.setPlayMode(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Compares the visible window height with the height from the previous pass. In landscape
        // it returns before storing the new height, so the first portrait pass afterwards compares
        // against the last portrait height.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isLandscape) {
                    return;
                }
                Rect r = new Rect();
                //Gets the visible area of the decorview screen
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                //Only a change of more than 200 px in the visible height counts as the input panel showing or hiding
                if (windowHeight != 0 && windowHeight != visibleHeight) {
                    //When the visible area height becomes smaller, the input panel pops up
                    if (windowHeight - visibleHeight > 200) {
                        if (tabStrip != null && viewPager != null) {
                            tabStrip.setTabClickDisabled(true);
                            viewPager.setCanScroll(false);
                        }
                    //When the visible area height becomes larger, the input panel exits
                    } else if (visibleHeight - windowHeight > 200 && tabStrip != null && viewPager != null) {
                        tabStrip.setTabClickDisabled(false);
                        viewPager.setCanScroll(true);
                    }
                }
                windowHeight = visibleHeight;
            }
        });
    }

    private void setupPlayer() {
        // The default player is reached through a manager singleton, so a consumer group that is
        // already set is reused and only a missing one is created with this activity.
        if (DemandPlayerManager.getInstance().getDefaultPlayer().getConsumerGroup() == null) {
            DemandPlayerManager.getInstance().getDefaultPlayer().setConsumerGroup(ConsumerGroupManager.getInstance().createDefaultConsumerGroup(this));
        }
        Bundle launchBundle = NiMoBundlePool.obtain();
        launchBundle.putString("vid_", mResourceId);
        DemandPlayerManager.getInstance().getDefaultPlayer().attachContainer(mPlayerContainer, launchBundle);

        DemandPlayerManager.getInstance().getDefaultPlayer().setOnPlayStateListener(new OnPlayStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //更新开始播放时间
                if (playStartTime == 0 && playState == -99004) {
                    playStartTime = System.currentTimeMillis();
                }
            }
        });
        updateLayoutMargins();
    }

    //region 视频业务
    private void observeBlockStatus() {
        mDemandVideoInfoViewModel.blockStatus.observe(
                this, getUserBlockStatusRsp -> {
                    if (getUserBlockStatusRsp != null) {
                        if (getUserBlockStatusRsp.iBeBlockedStatus == 1) {
                            showBlockedMask();
                        }
                    }
                });
    }

    private void observeVideoData() {
        // 监听视频详情
        mDemandVideoInfoViewModel.demandVideoInfo.observe(
                this, liveVideoView -> {
                    // Skips null responses, responses for a resource id other than the current
                    // mResourceId (for example one still arriving after onNewIntent switched
                    // videos), and repeat responses for a video that is already current.
                    if (liveVideoView == null || !TextUtils.equals(mResourceId, liveVideoView.getResourceId()) ||
                            (currentVideo != null && TextUtils.equals(currentVideo.getResourceId(),
                                    liveVideoView.getResourceId()))) {
                        return;
                    }
                    // The block status is only requested for signed-in users. The second
                    // demandVideoInfo observer below makes the same request.
                    if (UserMgr.getInstance().hasUserInfo()) {
                        mDemandVideoInfoViewModel.getBlockStatus(liveVideoView.getAuthorId());
                    }
                    videoStreamStatus = liveVideoView.getVideoStreamStatus();
                    // dealError runs before the empty-id check, so error states and fallback
                    // playback still happen for responses that are not stored as currentVideo.
                    dealError(liveVideoView, videoStreamStatus);
                    // Reached only when both ids are empty, because the first check already
                    // required the response id to equal mResourceId.
                    if (TextUtils.isEmpty(liveVideoView.getResourceId())) {
                        return;
                    }
                    currentVideo = liveVideoView;
                    DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("business_data", currentVideo);
                    mBusinessType = liveVideoView.getBusinessType();
                    setSensorEnabled(isGameMode);
                    VideoReporter.Companion.reportPlayStart(liveVideoView);
                    if (!isLandscape) {
                        reportShareShow(0);
                    }
                    String videoId = liveVideoView.getResourceId();
                    // Removes the two-character prefix from the id, so "v-123" becomes "123". An
                    // id that is exactly "v-" is too short and is kept as it is.
                    if (videoId != null && videoId.length() > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                        videoId = videoId.substring(2);
                    }
                    mDemandVideoInfoViewModel.getRelatedVideos(null,currentVideo.getGameId(), mAnchorId, mResourceId, liveVideoView.getAuthorId());
                    if (pagerAdapter != null) {
                        trackVideoEventWithUid("sys/show/videopage/recommend", "byClick", "0");
                        pagerAdapter.updateRecommend(currentVideo.getGameId(), mAnchorId, mResourceId);
                        // The comment page URL is the base plus videoId and roomId, passed through
                        // appendAppParams. The comment ids and a positive anchorId are appended
                        // after that call, so they come after the app parameters.
                        String url = UrlUtil.appendAppParams(Constant.DEMAND_PLAYER_COMMENT_URL + "?videoId=" + videoId + "&roomId=" + liveVideoView.getRoomId());
                        if (!CommonUtil.isEmptyString(commentId)) {
                            url += ("&mCommentId=" + commentId);
                        }
                        if (!CommonUtil.isEmptyString(replyCommentId)) {
                            url += ("&replyCommentId=" + replyCommentId);
                        }
                        if (mAnchorId > 0) {
                            url += ("&anchorId=" + mAnchorId);
                        }
                        pagerAdapter.updateComment(url);
                    }
                    Map<String, String> extendParams = new HashMap<>();
                    extendParams.put("login_state", UserMgr.getInstance().hasUserInfo() ? "login" : "unlogin");
                    extendParams.put("video_type", String.valueOf(liveVideoView.getDotType()));
                    extendParams.put("vid", mResourceId);
                    DataTrackerManager.getInstance().track("sys/show/videopage", extendParams);
                    VideoReporter.Companion.reportPageEnter(liveVideoView);
                });

        // A response counts as success only when its content is non-null. The tracking is wrapped
        // in try/catch, so a failure while building the event cannot stop the success toast, which
        // is already shown.
        mDemandVideoInfoViewModel.postContentResult.observe(this, postContentToFeedRsp -> {
            if (postContentToFeedRsp != null && postContentToFeedRsp.content != null) {
                ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_post_tip_postsuccess));
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
                    map.put("role", String.valueOf(UserMgr.getInstance().isAnchor() ? 1 : 0));
                    map.put("postid", postContentToFeedRsp.content.getContentId());
                    map.put("post_type", "3");
                    // Reports the length of the post text, or 0 when the content or its text is
                    // null.
                    map.put("characters", postContentToFeedRsp.content != null ? postContentToFeedRsp.content.text != null ? String.valueOf(postContentToFeedRsp.content.text.length()) : String.valueOf(0) : String.valueOf(0));
                    String videoId = mResourceId;
                    if (videoId != null && videoId.length() > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                        videoId = videoId.substring(2);
                    }
                    map.put("vid", videoId);
                    map.put("creator-uid", currentVideo != null ? String.valueOf(currentVideo.getAuthorId()) : "");
                    // The "from" key is added only for non-game landscape, the same case that
                    // extraLiveData marks with 4.
                    if (isLandscape && !isGameMode) {
                        map.put("from", "vertical_video_fullpage_end");
                    }
                    DataTrackerManager.getInstance().track("usr/click/post_success/videopage", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_post_tip_postfail));
            }
        });
        // Recomputes whether any recommendations exist, then refreshes the container visibility
        // and the bottom margins, which both depend on that flag in landscape game mode.
        mDemandVideoInfoViewModel.relatedVideoList.observe(
                this,
                liveVideoListView ->
                {hasRecommendList = liveVideoListView != null && liveVideoListView.liveVideoViewList != null && !liveVideoListView.liveVideoViewList.isEmpty();
                    updateRecommendVisibility();
                    updateLayoutMargins();
                }
        );
        mDemandVideoInfoViewModel.commentList.observe(
                this,
                getCommentListRsp -> {
                    // The tab title gets a count suffix only when the total is positive and the
                    // stream status is not 6. For example, a total of 12 shows the comment label
                    // followed by "(12)". commentCount is updated in every case.
                    if (getCommentListRsp != null) {
                        if (null != tabStrip && tabStrip.getTabView(1) instanceof TextView) {
                            String text = getCommentListRsp.getITotalCount() > 0 && videoStreamStatus != 6 ?
                                    ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.videopage_comment) + "(" + getCommentListRsp.getITotalCount() + ")" :
                                    ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.videopage_comment);
                            ((TextView) tabStrip.getTabView(1))
                                    .setText(text);
                        }
                        commentCount = getCommentListRsp.iTotalCount;
                    }
                });
        // Only action types 1 and 2 are handled. Any other type leaves the loading view as it is.
        mDemandVideoInfoViewModel.getLoadingState().observe(this, baseEventAction -> {
            switch (baseEventAction.getType()) {
                case 1://显示loading

                    toggleLoadingWithColor(true, null, ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                    break;
                case 2://关闭 loading

                    hideLoading();
                    break;
            }
        });
        //用户点赞状态
        mDemandVideoInfoViewModel.likeResult.observe(this, thumbsUpView -> {
            // Both like observers ignore results for other resource ids. This one sends the plain
            // liked flag to the player as "like_status", while the favor observer below sends the
            // whole result as "like_action".
            if (thumbsUpView != null && mResourceId.equals(thumbsUpView.getResourceId())) {
                isLiked = thumbsUpView.isFavor == 1;
                likeCount = thumbsUpView.getCount();
                DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("like_status", thumbsUpView.isFavor == 1);
            }
        });
        //用户点赞结果
        mDemandVideoInfoViewModel.favorResult.observe(this, thumbsUpView -> {
            if (thumbsUpView != null && mResourceId.equals(thumbsUpView.getResourceId())) {
                isLiked = thumbsUpView.isFavor == 1;
                likeCount = thumbsUpView.getCount();
                DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("like_action", thumbsUpView);
            }
        });
        // A second observer on the same LiveData. Unlike the first one, it runs for every non-null
        // value, including responses the first observer rejected. The comment lock is read from
        // currentVideo, and a comment control value of 2 means locked.
        mDemandVideoInfoViewModel.demandVideoInfo.observe(this, videoInfo -> {
            if (videoInfo != null) {
                DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("streaming_tips_data", videoInfo);
                if(currentVideo != null) {
                    commentLocked = currentVideo.getCommentControl() == 2;
                }
                // While comments are locked, swiping is blocked, and tapping tab 1 disables tab
                // clicks and shows a toast. Tapping any other tab enables clicks again.
                viewPager.setCanScroll(!commentLocked);
                tabStrip.setOnTabClickListener(new NiMoPagerSlidingTabStrip.OnTabClickListener() {
                    @Override
                    public void onTabClick(View v, int position) {
                        if (commentLocked && position == 1) {
                            tabStrip.setTabClickDisabled(commentLocked);
                            Map<String, String> extendParams = new HashMap<>();
                            extendParams.put("toast_type_", "1");
                            DataTrackerManager.getInstance().track("show/publish_comment_toast", extendParams);
                            ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.video_comment_settings_7));
                        } else {
                            tabStrip.setTabClickDisabled(false);
                        }
                    }
                });
            }
            if (videoInfo != null && UserMgr.getInstance().hasUserInfo()) {
                mDemandVideoInfoViewModel.getBlockStatus(videoInfo.getAuthorId());
            }
        });
        //监听手势的播放横竖屏模式
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_mode_game", Boolean.class).observe(this, isGameModel -> {
            isGameMode = isGameModel;
            if (mDemandVideoInfoViewModel != null) {
                if (isLandscape) {
                    if (isGameMode) {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(2); //横竖游戏
                    } else {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(4); //横竖非游戏
                    }
                } else {
                    if (isGameMode) {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(1);//竖横游戏
                    } else {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(3);//竖横非游戏
                    }
                }
            }
        });
        // After a sign-in, reloads the relationship and fan count for the author and the like
        // state for the current video. Nothing happens until currentVideo is known.
        NiMoMessageBus.getInstance().getOrCreateObservable("login_state", UserInfo.class).observe(this, getUserInfo -> {
            if (getUserInfo != null && mDemandVideoInfoViewModel != null && currentVideo != null) {
                mDemandVideoInfoViewModel.getRelationShipAndFanCount(currentVideo.getAuthorId());
                mDemandVideoInfoViewModel.likeVideo(mResourceId);
            }
        });
        //点赞
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_demand_like", Integer.class).observe(this, like -> requestLike());

        //分享
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_demand_share", Integer.class).observe(this, sharePosition -> {
            if (sharePosition != null) {
                showShareDialog(sharePosition);
            }
        });

        //分享入口展现上报
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_demand_share_show", Integer.class).observe(this, showPosition -> {
            if (showPosition != null) {
                reportShareShow(showPosition);
            }
        });
        //直播间跳转
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_streaming_jump", SimpleLiveRoomView.class).observe(this, simpleLiveRoomView -> {
            // Opens the live room only when both the room id and the anchor id are positive.
            if (simpleLiveRoomView != null && simpleLiveRoomView.getId() > 0 && simpleLiveRoomView.getAnchorId() > 0) {
                LivingFloatingVideoUtil.startLivingRoom(DemandPlayerActivity.this.getActivity(), simpleLiveRoomView.getAnchorId(), simpleLiveRoomView.getId(), simpleLiveRoomView.getTemplateType(), "videopage_streamer_popup");
            }
        });
        // The Boolean payload is ignored. This recomputes the same mapping from the isLandscape
        // field, so every writer of this key sets isLandscape first.
        NiMoMessageBus.getInstance().getOrCreateObservable(DemandBusinessConstant.fullScreenKey, Boolean.class).observe(this, fullScreen -> {
            if (mDemandVideoInfoViewModel != null) {
                if (isLandscape) {
                    if (isGameMode) {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(2); //横竖游戏
                    } else {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(4); //横竖非游戏
                    }
                } else {
                    if (isGameMode) {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(1);//竖横游戏
                    } else {
                        mDemandVideoInfoViewModel.extraLiveData.setValue(3);//竖横非游戏
                    }
                }
            }
        });

    }

    @Override
    public boolean isFullScreen() {
        // Reads the fullscreen bus key. If nothing has been posted yet, the value is null and the
        // result is false.
        Boolean fullScreen = (Boolean) NiMoMessageBus.getInstance().getOrCreateObservable(DemandBusinessConstant.fullScreenKey, Boolean.class).getValue();
        if (fullScreen != null) {
            return fullScreen;
        }
        return false;
    }

    /**
     * Handles the stream status of a detail response. 10000 shows a retryable error. When the URL
     * or title is missing, status 5 plays the URL from the detail. Otherwise the screenshot is set
     * as the loading cover. The listed codes then stop playback and show the error UI, and every
     * other code hides it.
     */
    private void dealError(LiveVideoView liveVideoView, int code) {
        boolean error = (code == 11086 ||
                code == 4 ||
                code == 3 ||
                code == 2 ||
                code == 1 ||
                code == 0);
        if (code == 10000) {
            showError("");
        } else if (CommonUtil.isEmptyString(mVideoAddress) || CommonUtil.isEmptyString(mTitle)) {
            if (code == 5) {
                String videoAddress = liveVideoView.getVideoUrl();
                mDataSource.setData(videoAddress);
                mDataSource.setTitle(liveVideoView.getTitle());
                mDataSource.setTag(mBusinessType + "");
                mDataSource.setStartPos(seekTo);
                LogUtil.infoFormat(TAG, "mDemandVideoInfo: mDataSource=%s", mDataSource);
                DemandPlayerManager.getInstance().getDefaultPlayer().playSource(mDataSource);
                // Storing the title means later responses take the loading-cover branch instead of
                // playing again. The blocked mask also uses this title.
                mTitle = liveVideoView.getTitle();
            }
        } else {
            DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("loading_cover", liveVideoView.getShowScreenshots());
        }
        if (error) {
            // Playback is stopped only when the player is prepared. The error code is pushed to
            // the player in every error case.
            if (DemandPlayerManager.getInstance().getDefaultPlayer().isPrepared()) {
                DemandPlayerManager.getInstance().getDefaultPlayer().stopPlayback();
            }
            DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("error_show", code);
            LogUtil.info(TAG, "VideoBusiness error code" + code);
        } else {
            ErrorUiConsumer errorUiConsumer = (ErrorUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("error_ui_consumer");
            if (errorUiConsumer != null)
                errorUiConsumer.setErrorVisible(false);
        }

        // Status 6 asks the player to hide its information area, and every other status shows it
        // again.
        if (code == 6) {
            //告诉Player屏蔽区域信息
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_no_show_info", Boolean.class).post(Boolean.TRUE);
        } else {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_no_show_info", Boolean.class).post(Boolean.FALSE);
        }

    }

    /**
     * Does nothing until setupViewPager has created the pager.
     */
    public void setCurrentTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }
//endregion

    public static void launch(Context context, Bundle args) {
        // Starts the player from a ready-made extras bundle, such as one from buildVideoBundle.
        // With null args the activity starts without extras and onCreate finishes it at once.
        Intent intent = new Intent(context, DemandPlayerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    @Override
    public void showError(String message) {
        // The retry action requests the detail again, but only while a resource id is known. The
        // answer returns through the normal detail observers.
        toggleLoadingWithAction(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDemandVideoInfoViewModel != null && !TextUtils.isEmpty(mResourceId)) {
                    mDemandVideoInfoViewModel.getDemandVideoInfo(mResourceId);
                }
            }
        });
    }

    @Override
    public void onBoolDataChanged(boolean visible) {
        // Outside fullscreen the system bars stay as they are, whatever visibility the player
        // reports.
        if (isFullScreen()) {
            systemUi.setUiVisible(visible, false);
        }
    }

    /**
     * Handles player events by code. 3 opens resolution settings, 4 and 5 report play start and
     * end, 6 opens the report page, and 7 follows a resolution change. The local isLandscape for
     * code 3 comes from the event bundle and hides the field of the same name.
     */
    @Override
    public void onPlayEvent(int code, Bundle bundle) {
        if (code == 3) {
            boolean isLandscape = bundle.getBoolean(DemandBusinessConstant.fullScreenKey, false);
            boolean isMultiline = bundle.getBoolean(DemandBusinessConstant.multilineKey, false);
            // Landscape game mode uses an overlay consumer on the player, created the first time
            // it is needed. Other modes use the portrait DemandDefinitionView inside
            // mDefinitionContainer.
            if (isLandscape && isGameMode) {
                if (null != definitionView) {
                    definitionView.setVisibility(View.GONE);
                }
                DefinitionConsumer definitionConsumer = (DefinitionConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("definition_consumer");
                if (definitionConsumer == null) {
                    definitionConsumer = new DefinitionConsumer(this);
                    DemandPlayerManager.getInstance().getDefaultPlayer().addConsumer("definition_consumer", definitionConsumer);
                }
                definitionConsumer.setDefinitionVisible(isMultiline);
                DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue().putBoolean("definition", true);
            } else {
                // The portrait view is built only once currentVideo supplies the resolution list.
                // onNewIntent clears the reference, so the next event builds a view from the new
                // video's list.
                if (null == definitionView && currentVideo != null) {
                    definitionView = new DemandDefinitionView(this);
                    definitionView.setDemandDefinitionOnItemClickListener(this);
                    definitionView.setDataList(currentVideo.getMultiResolutionVideoUrl());
                    definitionView.setEmptyState(isMultiline);
                    mDefinitionContainer.addView(definitionView);
                } else {
                    if(null != definitionView) {
                       definitionView.setDefinitionContainerState(true);
                        definitionView.setEmptyState(isMultiline);
                    }
                }
            }
            if (isMultiline) {
                trackSimpleEvent("usr/click/videopage/resulotion", false);
            } else {
                Bundle launchBundle = NiMoBundlePool.obtain();
                launchBundle.putString("vid_", mResourceId);
                launchBundle.putInt("type_", currentVideo != null ? currentVideo.getDotType() : 0);
                // The first selected resolution is reported. If none is selected, "result_" is
                // left out.
                if (currentVideo != null && currentVideo.getMultiResolutionVideoUrl() != null && !currentVideo.getMultiResolutionVideoUrl().isEmpty()) {
                    for (VideoItemView videoItemView : currentVideo.getMultiResolutionVideoUrl()) {
                        if (videoItemView.isSelected()) {
                            launchBundle.putString("result_", videoItemView.getResolution());
                            break;
                        }
                    }
                }
                mDemandVideoInfoViewModel.trackEvent("usr/click/setting/videoplayer", launchBundle);
            }
        } else if (code == 4) {
            GroupValue groupValue = DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue();
            if (groupValue != null) {
                // Reads the stored business_data object and puts the same object back under the
                // same key.
                LiveVideoView liveVideoView = (LiveVideoView) groupValue.get("business_data");
                DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("business_data", liveVideoView);
            }
            if (currentVideo != null) {
                VideoReporter.Companion.reportPlayStart(currentVideo);
            }
        } else if (code == 5) {
            if (currentVideo != null) {
                VideoReporter.Companion.reportPlayEnd(currentVideo);
            }
        } else if (code == 6) {
            openTopReport();
        } else if (code == 7) {
            if (null != definitionView) {
                definitionView.refreshAdapter();
            }
            Bundle launchBundle = NiMoBundlePool.obtain();
            launchBundle.putString("vid_", mResourceId);
            if (currentVideo != null) {
                launchBundle.putString("gameid_", currentVideo.getGameId() + "");
            }
            // "horizontal" only for fullscreen game mode. Fullscreen non-game is reported as
            // "vertical", like portrait.
            String type = isFullScreen() && isGameMode ? "horizontal" : "vertical";
            launchBundle.putString("type_", type);
            if (bundle != null) {
                launchBundle.putString("result_", bundle.getString("definition"));
            }
            mDemandVideoInfoViewModel.trackEvent("videoplayer_setting_click", launchBundle);
            Bundle launchBundle1 = NiMoBundlePool.obtain();
            launchBundle1.putString("vid_", mResourceId);
            launchBundle1.putInt("type_", currentVideo != null ? currentVideo.getDotType() : 0);
            // Sends the resolution named in the event bundle, or an empty string when the bundle
            // is null.
            launchBundle1.putString("result_", bundle != null ? bundle.getString("definition") : "");
            mDemandVideoInfoViewModel.trackEvent("usr/choose/quality/setting", launchBundle1);
        }
    }

    /**
     * Chooses the event name and orientation type: a fullscreen game video reports "horizontal",
     * every other case reports "vertical", and fullscreen events use the names with "fullscreen"
     * in them.
     */
    @Override
    public void onPlayStatusChanged(boolean playing) {
        boolean isLandscape = isFullScreen();
        String type;
        String name;
        if (isLandscape) {
            type = isGameMode ? "horizontal" : "vertical";
            name = playing ? "videoplayer_fullscreen_play_click" : "videoplayer_fullscreen_pause_click";
        } else {
            type = "vertical";
            name = playing ? "videoplayer_play_click" : "videoplayer_pause_click";
        }
        Bundle launchBundle = NiMoBundlePool.obtain();
        launchBundle.putString("vid_", mResourceId);
        launchBundle.putString("type_", type);
        mDemandVideoInfoViewModel.trackEvent(name, launchBundle);
        trackVideoEvent("usr/click/videopage/play", "situation", playing ? "play" : "pause", false);
    }

    @Override
    public void finish() {
        // Unless the activity is marked killed, posts PersonalPostEvent(2) with the anchor,
        // content id, like state and counts, so that subscribers can update their copies of this
        // video.
        if (!killed) {
            PersonalPostEvent personalPostEvent = new PersonalPostEvent(2);
            personalPostEvent.updateDemandPlayData(mAnchorId, contentId, isLiked, likeCount, commentCount, positionId);
            EventBusManager.postIfHasSubscriber(personalPostEvent);
        }
        super.finish();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public FragmentManager getCompatFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    protected void onNetworkStateChanged(int networkType) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Uses request code 1000, which onActivityResult does not handle beyond the shared login
     * result.
     */
    public boolean ensureLoginDefault() {
        return ensureLogin(1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result with data goes through LoginUtil first. After a successful login, the block
        // status is requested for mAnchorId.
        if (data != null) {
            LoginUtil.handleActivityResult(requestCode, resultCode, data);
            String loginType = data.getStringExtra("from");
            if ("login_finish".equals(loginType) && resultCode == Activity.RESULT_OK) {
                mDemandVideoInfoViewModel.getBlockStatus(mAnchorId);
            }

        }
        // 13001 is the request code requestLike passes to ensureLogin, so a like tapped while
        // signed out is sent again once login succeeds.
        if (requestCode == 13001 && resultCode == Activity.RESULT_OK) {
            requestLike();
        }

    }

    /**
     * Switches to a new video without recreating the activity. The order matters: the previous
     * video's duration must be reported before position and uploadTag are overwritten, and
     * initData3 must refill the fields before initVideoData plays them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != commentFragment) {
            commentFragment.onNewIntent(intent);
        }
        // 上一个视频时长上报
        uploadDataTrack(position, uploadTag);
        // Replaces the stored intent, so later getIntent() calls return the new video's extras.
        setIntent(intent);
        hasRecommendList = false;
        initData3(intent.getExtras());
        initVideoData(mVideoAddress, mTitle, true);
        definitionView = null;
        position = DemandPlayerManager.getInstance().getPageIndex();
        uploadTag = DemandPlayerManager.getInstance().getCurrentKey();

        //通知关闭主播提示
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_close_owner_tips", Integer.class).post(1);
    }

    private void uploadDataTrack(int pageIndex, String canonical) {
        DataUploadConsumer dataUploadConsumer = (DataUploadConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("upload_data_consumer");
        if (dataUploadConsumer != null) {
            dataUploadConsumer.reportPlayDuration(false, pageIndex, canonical);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorManager.getInstance().setILandView(this);
        SensorManager.getInstance().onResume();
        setSensorEnabled(isGameMode);
        LivingMediaSessionManager.getInstance().switchVoice(false);
        // Resumes only playback the player reports as active, so a video that never started is not
        // started here.
        if (DemandPlayerManager.getInstance().getDefaultPlayer().isPlaybackActive()) {
            DemandPlayerManager.getInstance().getDefaultPlayer().resumePlayback();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The comment fragment receives these lifecycle calls only when the comment A/B switch is
        // on its default branch. The same check guards the trim-memory, leave-hint, permission and
        // back forwarding below.
        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            if (null != commentFragment) {
                commentFragment.onPostResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SensorManager.getInstance().onPause();
        // When the play state is 6, onPause returns right after pausing the sensor. It does not
        // pause playback, switch the media-session voice, or clear the manager's lists, even when
        // finishing.
        if (DemandPlayerManager.getInstance().getDefaultPlayer().getPlayState() == 6) {
            return;
        }
        DemandPlayerManager.getInstance().getDefaultPlayer().pausePlayback();

        // While a floating window is showing, the media-session voice is switched back on, the
        // reverse of the call in onResume.
        if (LivingFloatingMediaManager.getInstance().isFloatingWindowShowing()) {
            LivingMediaSessionManager.getInstance().switchVoice(true);
        }

        // Lists are cleared only when the activity is really finishing, not on an ordinary pause.
        if (isFinishing()) {
            DemandPlayerManager.getInstance().clearLists();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the player to this activity each time it becomes visible.
        DemandPlayerManager.getInstance().getDefaultPlayer().attachActivity(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            if (null != commentFragment) {
                commentFragment.onTrimMemory(level);
            }
        }
    }

    @Override
    public void onUserLeaveHint() {
        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            if (null != commentFragment) {
                commentFragment.onUserLeaveHint();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            if (null != commentFragment) {
                commentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SensorManager.getInstance().onDestroy();
        // Removes every pending callback and message from the pager's handler. The handler is null
        // once the pager is detached, hence the check.
        if (viewPager != null && viewPager.getHandler() != null) {
            viewPager.getHandler().removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus while the share dialog is absent or not visible restarts the completion
        // countdown. Losing focus, or regaining it while the dialog is visible, cancels the
        // countdown.
        if (hasFocus) {
            if (shareDialog == null || shareDialog.getView() == null || shareDialog.getView().getVisibility() != View.VISIBLE) {
                CompleteUiConsumer completeUiConsumer = (CompleteUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("complete_ui_consumer");
                if (completeUiConsumer != null) {
                    completeUiConsumer.restartCountDown();
                }
                return;
            }
        }
        CompleteUiConsumer completeUiConsumer = (CompleteUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("complete_ui_consumer");
        if (completeUiConsumer != null) {
            completeUiConsumer.cancelCountDown();
        }
    }

    /**
     * Applies a real orientation change. It updates isLandscape first, so that the fullscreen bus
     * observer computes extraLiveData from the new value, then resizes the player, system bars,
     * recommendations and margins, and in portrait puts the pager back into playerFrame.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (killed) return;
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LogUtil.debugWithTag(TAG, "DemandPlayerActivity : onConfigurationChanged mIsLandScape: " + isLandscape);
        if (systemUi != null) {
            systemUi.setFullScreen(isLandscape);
            if (isLandscape) {
                // Reports which gesture caused fullscreen: clickSource is "click" or "doubleclick"
                // when onLandWayChanged set it, otherwise "auto".
                trackVideoEvent("usr/click/videopage/fullscreen", "type", clickSource, false);
            } else {
                clickSource = "auto";
            }
        }
        mPlayerContainer.setAutoAdjust(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        systemUi.setUiVisible(!isLandscape, false);
        DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("isLandscape", isLandscape);
        updateRecommendVisibility();
        updateLayoutMargins();
        NiMoMessageBus.getInstance().getOrCreateObservable(DemandBusinessConstant.fullScreenKey, Boolean.class).setValue(isLandscape);
        if (isLandscape) {
            // Landscape removes the pager from playerFrame, which leaves it without a parent so it
            // can be added back later.
            playerFrame.removeAllViews();
            //横屏情况下进行数据上报
            if (currentVideo != null) {
                VideoReporter.Companion.reportFullscreen(currentVideo);
            }
        } else {//竖屏模式
            reportShareShow(0);
            // A view that already has a parent cannot be added again, so any child still in the
            // frame is removed before the pager is added.
            if (playerFrame.getChildCount() > 0) {
                playerFrame.removeAllViews();
            }
            playerFrame.addView(viewPager);

        }
    }

    /**
     * 根据是否为横屏游戏模式及是否有推荐列表控制recommend容器的显示
     */
    private void updateRecommendVisibility() {
        // Visible only when all three hold: a recommendation list exists, game mode is on, and the
        // screen is landscape.
        if (!hasRecommendList || !isGameMode || !isLandscape) {
            land_recommend_container.setVisibility(View.GONE);
        } else {
            land_recommend_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点赞
     */
    public void requestLike() {
        // Passes the current liked state to favorVideo, and the tracking reports "cancel" when
        // already liked or "like" otherwise. When the user is signed out, nothing is sent and the
        // like is retried after login through request code 13001.
        if (ensureLogin(13001)) {
            mDemandVideoInfoViewModel.favorVideo(mResourceId, isLiked);
            String from = "video_page";
            if (mDemandVideoInfoViewModel != null && mDemandVideoInfoViewModel.extraLiveData.getValue() != null) {
                if (mDemandVideoInfoViewModel.extraLiveData.getValue() == 4) {
                    from = "vertical_video_fullpage_end";
                }
            }
            Map<String, String> extendParams = new HashMap<>();
            extendParams.put("situation", isLiked ? "cancel" : "like");
            extendParams.put("from", from);
            DataTrackerManager.getInstance().track("usr/click/videopage/like", extendParams);
        }
    }

    /**
     * 显示分享弹窗
     */
    public void showShareDialog(int position) {
        // The reminder event and the tracking below run on every call, even when the dialog is not
        // shown because currentVideo is still null.
        EventBusManager.postIfHasSubscriber(new ShareRemindEvent());
        String shareTag = ShareDialogFragment.TAG;
        // Shows the existing fragment when one with the same tag exists, and builds a new dialog
        // only when none does.
        boolean isShowShareFragment = showExistingFragment(shareTag);
        if (!isShowShareFragment && currentVideo != null) {
            shareDialog = ShareDialogFragment.newInstance(true);
            shareDialog.setShareImageUrl(currentVideo.getShowScreenshots());
            String link = ShareUtil.buildShareUrl(mResourceId, currentVideo.getDotType(), currentVideo.getRoomId(), currentVideo.getAnchorId());
            shareDialog.setShareLink(link);
            shareDialog.setShareContent(ShareUtil.getVideoShareContent(currentVideo.getAnchorName(), currentVideo.getDotType()));
            shareDialog.setLandscape(isLandscape && isGameMode);
            shareDialog.setShareType(mapVideoType(currentVideo.getDotType()));
            shareDialog.setShareData(new ShareDataFactory().buildVideoShare(mapVideoType(currentVideo.getDotType()), mResourceId, currentVideo.getShowScreenshots(), currentVideo.getTitle(), TimeUtils.formatElapsedTimer(currentVideo.getPlayDuration()), currentVideo.getPlayNum(), currentVideo.getAuthorAvatarUrl(), currentVideo.getAnchorName()));
            // For dot type 4 the video URL is given as the local image path when it is present.
            // Every other case passes an empty path.
            if (currentVideo.getDotType() == 4 && !TextUtils.isEmpty(currentVideo.getVideoUrl())) {
                shareDialog.setLocalImagePath(currentVideo.getVideoUrl());
            } else {
                shareDialog.setLocalImagePath("");
            }
            shareDialog.setLiveType(currentVideo.getBusinessType());
            shareDialog.setVideoId(mResourceId);
            shareDialog.setShareSource(currentVideo.getId());
            // These static builder fields hold the data for the share in progress, so the values
            // of the last dialog built stay in place.
            ShareUtil.pendingShareText = currentVideo.getAnchorName();
            ShareContentBuilder.Companion.setAnchorName(currentVideo.getAnchorName());
            ShareContentBuilder.Companion.setAnchorId(currentVideo.getAuthorId());
            ShareContentBuilder.Companion.setGameType(currentVideo.getRoomTypeName());

            ShareContentBuilder.Companion.setVideoName(currentVideo.getTitle());
            ShareContentBuilder.Companion.setVideoAuthor(currentVideo.getAnchorName());
            ShareContentBuilder.Companion.setVideoGameType(currentVideo.getRoomTypeName());
            showDialogFragment(shareDialog, shareTag);
        }
        Map<String, String> extendParams = new HashMap<>();
        extendParams.put("vid", mResourceId);
        String from = mFromSource;
        if (mDemandVideoInfoViewModel != null && mDemandVideoInfoViewModel.extraLiveData.getValue() != null) {
            if (mDemandVideoInfoViewModel.extraLiveData.getValue() == 4) {
                from = "vertical_video_fullpage_end";
            }
        }
        extendParams.put("from", from);
        // "place" is the list page index from the field, while "position" is the entry point named
        // by the position parameter, which hides the field.
        extendParams.put("place", String.valueOf(this.position));
        extendParams.put("position", getSharePosition(position));
        if (currentVideo != null) {
            extendParams.put("uid", String.valueOf(currentVideo.getAuthorId()));
        }
        DataTrackerManager.getInstance().track("usr/click/videopage/share", extendParams);
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * In fullscreen, a non-game video is returned to portrait by hand through group values and the
     * bus key, and applyDisplayMode then asks the sensor manager for the portrait display mode.
     * Outside fullscreen, an open resolution panel is closed first; only when no panel is open
     * does the activity report, reset the player manager and leave.
     */
    @Override
    public void onBackPressed() {
        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            if (null != commentFragment) {
                commentFragment.onBackPressed();
            }
        }
        if (isFullScreen()) {
            if (!isGameMode) {
                systemUi.setUiVisible(true, false);
                DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("screen_switch_enable", Boolean.TRUE);
                isLandscape = false;
                DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("isLandscape", isLandscape);
                NiMoMessageBus.getInstance().getOrCreateObservable(DemandBusinessConstant.fullScreenKey, Boolean.class).setValue(Boolean.FALSE);
            }
            mPlayerContainer.setAutoAdjust(true);
            applyDisplayMode(false, true, false);
        } else {
            if (definitionView != null && definitionView.isShowing()) {
                definitionView.setDefinitionContainerState(false);
            } else {
                uploadDataTrack(position, uploadTag);
                Bundle launchBundle = NiMoBundlePool.obtain();
                launchBundle.putString("vid_", mResourceId);
                if (currentVideo != null) {
                    launchBundle.putInt("type_", currentVideo.getDotType());
                    launchBundle.putString("gameid_", String.valueOf(currentVideo.getGameId()));
                    launchBundle.putString("content_", String.valueOf(currentVideo.getLcid()));
                    launchBundle.putString("anchorid_", currentVideo.getAnchorId() + "");
                    launchBundle.putString("cid_", currentVideo.getAuthorId() + "");
                    GroupValue groupValue = DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue();
                    // Play end is reported only when the completion screen has not already been
                    // shown, or when there are no group values at all.
                    if (groupValue == null || !groupValue.getBooleanValue("complete_show")) {
                        VideoReporter.Companion.reportPlayEnd(currentVideo);
                    }
                }
                mDemandVideoInfoViewModel.trackEvent("videopage_back_click", launchBundle);
                // The manager is reset and this source is recorded before super.onBackPressed
                // finishes the activity.
                DemandPlayerManager.getInstance().reset();
                DemandPlayerManager.getInstance().recordPlayback(mDataSource);
                super.onBackPressed();
            }

        }
    }


//region 数据上报

    /**
     * 视频更多分享show 上报位置
     */
    private void reportShareShow(int positionId) {
        // Maps the entry code to its name first, so 0 and any unknown value are reported as
        // "vertical_share_entrance".
        String position = getSharePosition(positionId);
        trackVideoEvent("sys/show/videopage_share", "position", position, false);
    }

    /**
     * Maps a video dot type to the share type used by the share dialog. For example, 3 and 4 both
     * give 7, and 2, 5, 8 and 12 give 21. Any type not listed gives -1.
     */
    private int mapVideoType(int dotType) {
        switch (dotType) {
            case 3:
            case 4:
                return 7;
            case 1:
                return 8;
            case 10:
                return 24;
            case 11:
                return 23;
            case 2:
            case 5:
            case 8:
            case 12:
                return 21;
            case 6:
                return 22;
            case 7:
                return 28;
            default:
                return -1;
        }
    }

    private String getSharePosition(int positionId) {
        String position;
        switch (positionId) {
            case 1:
                position = "player_share_entrance";
                break;
            case 2:
                position = "videoend_vertical_share_entrance";
                break;
            case 3:
                position = "videoend_horizontal_share_entrance";
                break;
            case 4:
                position = "clip_share_guide_popup";
                break;
            case 0:
            default:
                position = "vertical_share_entrance";
        }
        return position;
    }

    private void trackVideoEventWithUid(String event, String extendKey, String extendValue) {
        trackVideoEvent(event, extendKey, extendValue, true);
    }

    /**
     * Every event carries vid, from and the list position. "uid" is the video author's id and is
     * added only when needUid is set and the video is known. A null extendKey adds nothing more.
     */
    private void trackVideoEvent(String event, String extendKey, String extendValue, boolean needUid) {
        Map<String, String> extendParams = new HashMap<>();
        extendParams.put("vid", mResourceId);
        extendParams.put("from", mFromSource);
        extendParams.put("position", String.valueOf(position));
        if (needUid) {
            if (currentVideo != null) {
                extendParams.put("uid", String.valueOf(currentVideo.getAuthorId()));
            }
        }
        if (extendKey != null) {
            extendParams.put(extendKey, extendValue);
        }
        DataTrackerManager.getInstance().track(event, extendParams);
    }

    public void trackSimpleEvent(String event, boolean needUid) {
        trackVideoEvent(event, null, null, needUid);
    }

//endregion

    private boolean isIpAddress(String cdn) {
        // find() looks for a dotted quad anywhere in the string, with each part limited to 0 to
        // 255, so a URL with a numeric host matches and one with a host name does not. The pattern
        // is compiled again on every call.
        Pattern pattern = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
        Matcher matcher = pattern.matcher(cdn);
        boolean isBool = matcher.find();
        LogUtil.debugFormat(TAG, "matchIp:%s", isBool);
        return isBool;
    }

    /**
     * Sends one playback metric map twice, with report types 5 and 1. Signed-out viewers are
     * reported with uid 0, and dns_method is 1 when the URL contains an IP address and 2
     * otherwise.
     */
    private void reportPlaybackMetric(String resourceId, boolean isReportingEnabled, int rateFlag, int cdnFlag, int pageType, String cdn) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("room_id", "" + resourceId);
        long uid = 0;
        if (UserMgr.getInstance().hasUserInfo()) {
            uid = UserMgr.getInstance().getUdbUserId();
        }
        paramsMap.put("viewer_uid", "" + uid);
        paramsMap.put("cdn_flg", "" + cdnFlag);
        paramsMap.put("rate_flg", "" + rateFlag);
        String androidDeviceId = CommonUtil.getAndroidId(CommonApplication.getContext());
        paramsMap.put("device_id", androidDeviceId);
        String country = RegionProvider.getLanguageCode();
        // An empty language code is reported as "other".
        if (TextUtils.isEmpty(country)) {
            country = "other";
        }
        paramsMap.put("country_flg", country);
        paramsMap.put("stream_type", pageType + "");
        paramsMap.put("stream_name", cdn);
        paramsMap.put("page_type", "demand");
        paramsMap.put("requiredUpload", isReportingEnabled + "");
        paramsMap.put("full_url_type", cdn);
        paramsMap.put("dns_method", (isIpAddress(cdn) ? 1 : 2) + "");
        paramsMap.put("network", NetworkManager.getNetworkType(CommonApplication.getContext()) + "");
        LogUtil.debugFormat(TAG, "resourceId:%s, uid:%s , cdn:%s, rate:%s ,device:%s ,country:%s ,streamType:%s, streamName:%s",
                resourceId, uid, cdnFlag, rateFlag, androidDeviceId, country, pageType, cdn);
        LivingMonitorManager.getInstance().reportMetric(paramsMap, 5);
        LivingMonitorManager.getInstance().reportMetric(paramsMap, 1);
    }

    /**
     * 根据业务来设置传感器是否可用
     */
    private void setSensorEnabled(boolean enable) {
        // Game videos rotate with the device sensor. For non-game videos the sensor is turned off,
        // and onLandWayChanged resizes the container instead.
        if (!enable) {
            SensorManager.getInstance().disableSensor();
        } else {
            SensorManager.getInstance().enableSensor();
        }
    }


    @Override
    public void onAutoFullScreen(int orientation) {
    }

    /**
     * For non-game videos it switches between portrait and landscape by hand: when isLandscape is
     * false, auto-adjust is set to false and isLandscape becomes true. For game videos it asks
     * SensorManager for the opposite of the current fullscreen state, and the device rotation
     * arrives later through onConfigurationChanged.
     */
    @Override
    public void onLandWayChanged(int orientation, boolean isGameMode) {
        this.isGameMode = isGameMode;
        if (!isGameMode) {
            LogUtil.info(TAG, "DemandPlayerActivity : onOrientationClick mIsLandScape:" + isLandscape + ", next: " + !isLandscape);
            boolean isWrapContent = isLandscape;
            mPlayerContainer.setAutoAdjust(isWrapContent);
            isLandscape = !isWrapContent;
            NiMoMessageBus.getInstance().getOrCreateObservable(DemandBusinessConstant.fullScreenKey, Boolean.class).setValue(isLandscape);
            DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("isLandscape", isLandscape);
            systemUi.setUiVisible(!isLandscape, false);
        } else {
            applyDisplayMode(!isFullScreen(), true, false);
        }
        // Demand 需要上报这个
        if (orientation == 2) {
            clickSource = "click";
        } else if (orientation == 1) {
            clickSource = "doubleclick";
        }
        //通知Owner关闭
        if (isLandscape) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_close_owner_tips", Integer.class).post(2);
        }
    }

    private void applyDisplayMode(boolean fullscreen, boolean setsuo, boolean animate) {
        // Converts the requested fullscreen state into the system display mode and passes it to
        // SensorManager together with the other flags.
        SensorManager.getInstance().setDisplayMode(SensorManager.getInstance().getSystemDisplayMode(CommonApplication.getContext(), fullscreen), setsuo, true, animate);
    }

    /**
     * Landscape game mode with recommendations removes the bottom bar's align-to-bottom rule (a
     * rule value of 0 clears it) and gives the chat view a dp106 bottom margin. Every other case
     * aligns the bar to the bottom and uses dp62. The casts require both views to sit in
     * RelativeLayouts.
     */
    private void updateLayoutMargins() {
        this.bottomBar = main_root.findViewById(R.id.ll_bottom_bar);
        View dcv = main_root.findViewById(R.id.demand_chat_view);
        if (bottomBar != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            if (isGameMode && isLandscape && hasRecommendList) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            } else {

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
        }
        if (dcv != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) dcv.getLayoutParams();
            if (isGameMode && isLandscape && hasRecommendList) {
                marginLayoutParams.setMargins((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp22), 0, (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp22), (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp106));
            } else {
                marginLayoutParams.setMargins((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp22), 0, (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp22), (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp62));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentUpdateEvent(CommentUpdateEvent event) {
        // Reloads the comment list. The result goes through the commentList observer, which
        // refreshes the tab title and commentCount.
        mDemandVideoInfoViewModel.getCommentList(event.commentId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalPostEvent personalPostEvent) {
        try {
            if (personalPostEvent == null || personalPostEvent.getVideoId() == null) {
                return;
            }
            // Event ids have no prefix, so "v-123" is compared as "123". A resource id without the
            // prefix becomes "", so events for it do not match unless their id is also empty.
            String videoId = mResourceId;
            if (videoId != null && videoId.length() > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                videoId = videoId.substring(2);
            } else {
                videoId = "";
            }
            if (!personalPostEvent.getVideoId().equals(videoId)) {
                return;
            }
            commentCount = personalPostEvent.getCommentCount();
            if (mDemandVideoInfoViewModel != null && mDemandVideoInfoViewModel.commentList != null) {
                NimoGetCommentListRsp nimoGetCommentListRsp = (NimoGetCommentListRsp) mDemandVideoInfoViewModel.commentList.getValue();
                if (nimoGetCommentListRsp != null) {
                    // Writes the new total into the cached response and posts it again, so the
                    // commentList observer rewrites the tab title with the new count.
                    nimoGetCommentListRsp.iTotalCount = commentCount;
                    mDemandVideoInfoViewModel.commentList.postValue(nimoGetCommentListRsp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDemandDefinitionItemClick(View v) {
        // The back arrow in the panel goes back through onBack, which calls onBackPressed, and
        // then opens the report page.
        if (v.getId() == R.id.demand_definition_top_back) {
            onBack();
            openTopReport();
        } else if (v.getId() == R.id.demand_definition_item_tv) {
            Object o = v.getTag();
            if (o instanceof VideoItemView) {
                GroupValue groupValue = DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue();
                if (groupValue != null) {
                    LiveVideoView liveVideoView = (LiveVideoView) groupValue.get("business_data");
                    // Sets "should_upload" to false before the stored business_data value is put
                    // back unchanged.
                    DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("should_upload", Boolean.FALSE);
                    DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("business_data", liveVideoView);
                }
                DemandPlayerManager.getInstance().getDefaultPlayer().putGroupValue("definition_data", currentVideo);
                VideoItemView videoItemView = (VideoItemView) o;
                // Adds anti-time parameters using the item's request time and loop time, which
                // also updates the item's URL, so getVideoUrl on the next line returns the URL
                // with the parameters. With a loop time of 0, the URL stays unchanged.
                applyAntiTimeUrl(videoItemView.getVideoUrl(), videoItemView.requestTime, videoItemView.loopTime, videoItemView);
                mDataSource.setData(videoItemView.getVideoUrl());
                mDataSource.setRoomId(mRoomId);
                mDataSource.setAnchorId(mAnchorId);
                DemandPlayerManager.getInstance().getDefaultPlayer().setDataSource(mDataSource);
                // Switches the source in the running player and passes the value from the player's
                // getDuration() to setOption with false.
                DemandPlayerManager.getInstance().getDefaultPlayer().setOption(DemandPlayerManager.getInstance().getDefaultPlayer().getDuration(), false);
                Bundle launchBundle = NiMoBundlePool.obtain();
                launchBundle.putString("vid_", mResourceId);
                if (currentVideo != null) {
                    launchBundle.putString("gameid_", currentVideo.getGameId() + "");
                }
                String type = isFullScreen() && isGameMode ? "horizontal" : "vertical";
                launchBundle.putString("vid_", mResourceId);
                launchBundle.putString("type_", type);
                launchBundle.putString("result_", videoItemView.getResolution());
                mDemandVideoInfoViewModel.trackEvent("videoplayer_setting_click", launchBundle);
                Bundle launchBundle1 = NiMoBundlePool.obtain();
                launchBundle1.putString("vid_", mResourceId);
                launchBundle1.putInt("type_", currentVideo != null ? currentVideo.getDotType() : 0);
                launchBundle1.putString("result_", videoItemView.getResolution());
                mDemandVideoInfoViewModel.trackEvent("usr/choose/quality/setting", launchBundle1);
            }
        }
    }

    /**
     * Sends the video id and, when the video is known, its room type name to
     * DemandTopReportActivity.
     */
    private void openTopReport() {
        Intent intent = new Intent(this, DemandTopReportActivity.class);
        Bundle launchBundle = new Bundle();
        launchBundle.putString("video_id", mResourceId);
        if (currentVideo != null) {
            launchBundle.putString("room_type_name", currentVideo.getRoomTypeName() + "");
        }
        intent.putExtras(launchBundle);
        startActivity(intent);
    }

    /**
     * 检测被拉黑的用户
     */
    private void showBlockedMask() {
        // Nothing is shown unless the A/B switch enables the mask.
        if(!ABTestManager.getInstance().isDemandPlayerShowBlockedMaskEnabled()){
            return;
        }
        if (view_stub_blocked_mask != null) {
            blockedMask = (ConstraintLayout) view_stub_blocked_mask.inflate();
            blockedIcon = blockedMask.findViewById(R.id.iv_lullscreen_back);
            blockedText = blockedMask.findViewById(R.id.tv_room_name);
            blockedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
            // prevent from touch-through
            blockedMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            blockedText.setText(mTitle);
            view_stub_blocked_mask = null;
        }
        // Runs on every call, so a second blocked response shows the mask inflated by the first.
        blockedMask.setVisibility(View.VISIBLE);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Set from the video detail observer and read by the tab click listener it installs. It stays
     * false until a video with comment control 2 is current.
     */
    private boolean commentLocked =false;
}
