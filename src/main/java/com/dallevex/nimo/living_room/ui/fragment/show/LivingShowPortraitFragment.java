package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.slideLayout.OnPageChangeListener;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAction;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideDirection;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.RePullEvent;
import com.dallevex.nimo.event.ShortPlayChooseEpisodeEvent;
import com.dallevex.nimo.event.ShortPlayEnterPageEvent;
import com.dallevex.nimo.event.ShortPlayPlayingEpisodeChangeEvent;
import com.dallevex.nimo.event.ShortPlaySavePlaybackProgressEvent;
import com.dallevex.nimo.event.WebRechargeEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.LivingShowSlidePageAdapter;
import com.dallevex.nimo.living_room.ui.fragment.GamePanelFragment;
import com.dallevex.nimo.living_room.ui.fragment.ShowRoomQuestionDialog;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioInfoFragment;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.FlowerGiftManager;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayMode;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomOverlayView;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.utils.ExitRecommendUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RoomBackgroundViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.ShowTouchLayout;
import com.dallevex.nimo.living_room.ui.widget.show.MultiLinkContainerLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowStatusView;
import com.dallevex.nimo.living_room.ui.widget.show.ShowRoomVideoContainerLayout;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingBackgroundManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceDownloader;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.manager.status.PlayerStatusDispatcher;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.StringUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo;
import com.calnorel.wup.nimobase.GetRoomBackgroundRsp;
import com.calnorel.wup.nimobase.UserRoomBackgroundInfo;
import com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice;
import com.calnorel.wup.questionnaireservant.SubmitQuestionnaireRsp;

import huya.com.image.config.ImageRequestUrlReplace;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.SystemUI;
import huya.com.libmonitor.LivingMonitorManager;
import huya.com.libmonitor.slide.ShowSlideUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns the swipe, preload, cover and short-play logic, while the player views live in child media
 * fragments that it swaps into R.id.living_show_room_media and hands the center page's video and
 * link containers.
 */
public class LivingShowPortraitFragment extends LivingRoomFloatPermissionBaseFragment {

    private static final String TAG = "LivingShowPortraitFragment";

    /**
     * Last room applied by onRoomBeanChanged. It stays null until the first room arrives, and that
     * method uses the null to tell a first room from a room change.
     */
    private RoomBean currentRoomBean;

    /**
     * Dynamic config key for the delay before the touch helper and the child fragments load;
     * initViews passes 1000 ms as the default value.
     */
    private static final String LIVINGROOMFRAGMENTSHOWDELAYTIME = "LivingRoomFragmentShowDelayTime";

    /**
     * Cover URL shown while the first stream loads. refreshCover overwrites it with the target
     * room's avatar URL, and updateBackground reuses it as the last-resort cover for template 2.
     */
    private String loadingPicUrl;
    @BindView(R.id.living_show_slide)
    SlideLayout slideLayout;
    private TextView timeCostTextView;
    private String timeCostText;
    /**
     * Anchor uid from the last pull the monitor reported in onLivingDataReported. When it equals
     * anchorId, updateBackground picks the plain show background and the debug timing text may be
     * shown; onPageChanged clears it to 0 when a swapped-in player is not yet playing.
     */
    private long pullStreamerUid;
    NiMoShowStatusView statusView;

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private RoomBackgroundViewModel roomBackgroundViewModel;
    private FansViewModel fansViewModel;
    private ShowTouchHelper touchHelper;
    private ShowRoomQuestionDialog questionDialog;
    /**
     * Callbacks handed to ShowTouchHelper so its question helper can submit answers, open or close
     * the questionnaire dialog and look up this fragment's views; set by initQuestionHelper before
     * initTouchHelper runs.
     */
    private ShowQuestionHelper.IGetFunction questionFunction;
    /**
     * Questionnaire that arrived through EventBus; initTouchHelper applies it and clears it if it
     * came before the touch helper existed.
     */
    private ContentQuestionnaireNotice pendingQuestionnaire;

    /**
     * Room id for which non_full_live_enter was last tracked, so a repeat delivery of the same
     * room is not tracked twice.
     */
    private long lastTrackedRoomId;
    private boolean livingShowSubscribe = false;
    private boolean floatPlaying;

    /**
     * Delayed one-shot tasks created once and reused, so removeTask can find and cancel the
     * earlier post before the same Runnable is posted again.
     */
    private Runnable roomInitTask, giftTask, gamePanelTask;
    /**
     * Each flag is false while its task is posted and not yet run, and the task sets it back to
     * true when it runs; onMediaStatusUpdated reads initReady.
     */
    private boolean initReady = true, giftReady = true, gamePanelReady = true;

    /**
     * Main content layout inflated once in initViews and moved into each new center page by
     * attachFloatView.
     */
    private FrameLayout overlayLayout;
    private ShortPlayRoomViewModel shortPlayViewModel;
    private ShortPlayRoomOverlayView shortPlayOverlay;
    /**
     * Episode id last bound to the short-play overlay. Together with episodeReplayNonce it decides
     * whether a UI state change needs a fresh bind; empty means nothing is bound.
     */
    private String currentEpisodeId = "";
    private int episodeReplayNonce = -1;
    /**
     * Key in the form dramaId_episodeIndex_replayNonce of the last
     * ShortPlayPlayingEpisodeChangeEvent posted, used to drop repeat posts of the same episode.
     */
    private String lastEpisodeChangeKey = "";
    private int templateType;
    /**
     * Set once the recommend list was fetched for a numeric lcid; rePull clears it when the room
     * list holds one room or none, so the next room bean can fetch again.
     */
    private boolean lcidBound = false;
    /**
     * True until initRoomInfoAndInput runs the first time; every later run also posts
     * changePullStream.
     */
    private boolean firstEnter = true;
    private boolean fromDpLink;
    private boolean optionsSubmitted = false;
    private boolean jumpFromSplashClick;
    private int offlineJumpType;
    /**
     * Cover mode from the showPkCover message: 1 and 2 pick the two PK cover drawables in
     * updateBackground and 0 picks none. It is forced to 0 while a drama plays and reset by
     * resetRoomInfoState.
     */
    private int pkType;
    private boolean coupleMatching;
    /**
     * Close mode passed to the questionnaire dialog. handleKeyCode and the room close message set
     * 1; getView in questionFunction replaces any other value with 2 or 3 from the scroll
     * direction.
     */
    private int roomCloseType;
    private String themeUrl;
    private int themeId = 0;
    /**
     * Set once the room count is positive and both neighbour pages exist; until then
     * updateSlideScrollable keeps swiping disabled.
     */
    private boolean slideViewsReady;
    /**
     * Set by prepareDestroy so onDestroy and onDestroyView skip the link and gift cleanup it
     * already did.
     */
    protected boolean preDestroyDone = false;
    /**
     * Set when the questionnaire closes with type 1, so the room close message it posts leads to
     * exit through handleKeyCode.
     */
    private boolean exitOnClose;
    /**
     * Flags fed from message bus topics in initListener; any one of them being true blocks swiping
     * in updateSlideScrollable.
     */
    private boolean recommendVisible = false;
    private boolean bmgMoved = false;
    private boolean pickupMoved = false;
    private boolean giftPanelShown = false;
    private boolean giftComboShown = false;
    private boolean fullWebShown = false;
    /**
     * Whether the next page's stream is already pulling in the next player, and for which room id;
     * onPageSelected and onPageChanged compare that id with the target room to choose between
     * swapping players and a fresh pull. 0 means no preload.
     */
    private boolean nextPreloaded = false;
    private long nextPreloadRoomId = 0;
    /**
     * Same as the next-page pair, for the prev page and the prev player.
     */
    private boolean prevPreloaded = false;
    private long prevPreloadRoomId = 0;
    /**
     * Room ids and intent values seen by the last initialize call in initShortPlayForRoom; -1 and
     * empty mean no call yet.
     */
    private long lastShortPlayRoomId = -1;
    private long lastShortPlayAnchorId = -1;
    private boolean lastIntentShortPlay = false;
    private String lastShortPlayDramaId = "";

    /**
     * Posted 2 s after a preloaded player is swapped in while it is not yet PLAYING;
     * pullNextStream and pullPrevStream cancel it.
     */
    private final Runnable loadingStatusTask = () -> reportVideoLoading();

    /**
     * Every key written here is read back in initViews with its own default; onRestoreArguments
     * rewrites four of them after a state restore.
     */
    public static LivingShowPortraitFragment newInstance(long roomId, long anchorId, boolean floatPlaying,
            boolean followStatus, long fanCount, boolean livingShowSubscribe, String loadingPicUrl, int templateType,
            boolean fromDpLink, boolean jumpFromSplashClick, int offlineJumpType) {
        LivingShowPortraitFragment fragment = new LivingShowPortraitFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("floatPlaying", floatPlaying);
        bundle.putBoolean("followStatus", followStatus);
        bundle.putLong("fanCount", fanCount);
        bundle.putBoolean("living_show_subscribe", livingShowSubscribe);
        bundle.putString("loading_pic_url", loadingPicUrl);
        bundle.putInt("templateType", templateType);
        bundle.putBoolean("fromDpLink", fromDpLink);
        bundle.putBoolean("jumpFromSplashClick", jumpFromSplashClick);
        bundle.putInt("offlineJumpType", offlineJumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page views carry their child views as tags; returns null when nothing is stored under the
     * cover tag.
     */
    private ImageView getCoverImageView(View view) {
        return (ImageView) view.getTag(R.id.living_show_main_item_cover);
    }

    /**
     * Returns the page's video container stored as a tag, or null when the page has none.
     */
    private ShowRoomVideoContainerLayout getVideoContainer(View view) {
        return (ShowRoomVideoContainerLayout) view.getTag(R.id.living_show_media_container);
    }

    /**
     * Starts the next room's stream in the next player while the user still drags toward it. It
     * returns at once when a next preload is already running or the view model has no room at
     * offset 1, so the many progress callbacks of one drag start a single pull.
     */
    private void pullNextStream(View nextView) {
        if (nextPreloaded) {
            return;
        }
        RoomBean nextRoomBean = roomInfoViewModel.getRoomBeanByOffset(1);
        if (nextRoomBean == null) {
            return;
        }
        LogUtil.info("多实例拉流", "拉下一个直播间的流，主播名：" + nextRoomBean.getAnchorName());
        String streamPkg = nextRoomBean.getmStreamPkg();
        // An empty stream package in the room bean falls back to StreamPkgCache, looked up by room
        // id.
        if (TextUtils.isEmpty(streamPkg)) {
            streamPkg = StreamPkgCache.Companion.getInstance().findStreamPkg(nextRoomBean.getId());
        }
        ShowSlideUtil.INSTANCE.startPull(nextRoomBean.anchorId, GiftResourceDownloader.getInstance().hasPendingDownloads());
        ShowRoomVideoContainerLayout container = getVideoContainer(nextView);
        // The next player is stopped before the new stream starts, so it drops whatever target it
        // held before.
        LivingMediaSessionManager.getInstance().stopNextPlayer();
        LivingMediaSessionManager.getInstance().startNextStream(MultiCodeUtil.getSelectedMultiCode(nextRoomBean.templateType),
                nextRoomBean.getAnchorId(), nextRoomBean.getId(), nextRoomBean.templateType, false, true, streamPkg, "show_slide");
        LivingMediaSessionManager.getInstance().getNextPlayer().attachContainer(container, true);
        LivingMediaSessionManager.getInstance().getNextPlayer().attachTo(container);
        LivingMediaSessionManager.getInstance().getNextPlayer().reportPullStreamStart(nextRoomBean.templateType);
        // The room id stored here is what onPageSelected and onPageChanged match against the
        // target room to reuse this player.
        nextPreloaded = true;
        nextPreloadRoomId = nextRoomBean.id;

        // With a pull now running, the center page's loading cover is hidden and any posted
        // loading report is cancelled.
        if (statusView != null) {
            statusView.hideCover();
        }
        removeTask(loadingStatusTask);
    }

    /**
     * Mirror of pullNextStream for offset -1 and the prev player, guarded by prevPreloaded in the
     * same way.
     */
    private void pullPrevStream(View prevView) {
        if (prevPreloaded) {
            return;
        }
        RoomBean prevRoomBean = roomInfoViewModel.getRoomBeanByOffset(-1);
        if (prevRoomBean == null) {
            return;
        }
        LogUtil.info("多实例拉流", "拉上一个直播间的流, 主播名：" + prevRoomBean.getAnchorName());
        String streamPkg = prevRoomBean.getmStreamPkg();
        if (TextUtils.isEmpty(streamPkg)) {
            streamPkg = StreamPkgCache.Companion.getInstance().findStreamPkg(prevRoomBean.getId());
        }
        ShowSlideUtil.INSTANCE.startPull(prevRoomBean.anchorId, GiftResourceDownloader.getInstance().hasPendingDownloads());
        ShowRoomVideoContainerLayout container = getVideoContainer(prevView);
        LivingMediaSessionManager.getInstance().stopPrevPlayer();
        LivingMediaSessionManager.getInstance().startPrevStream(MultiCodeUtil.getSelectedMultiCode(prevRoomBean.templateType),
                prevRoomBean.getAnchorId(), prevRoomBean.getId(), prevRoomBean.templateType, false, true, streamPkg, "show_slide");
        LivingMediaSessionManager.getInstance().getPrevPlayer().attachTo(container);
        LivingMediaSessionManager.getInstance().getPrevPlayer().attachContainer(container, true);
        LivingMediaSessionManager.getInstance().getPrevPlayer().reportPullStreamStart(prevRoomBean.templateType);

        prevPreloaded = true;
        prevPreloadRoomId = prevRoomBean.id;

        if (statusView != null) {
            statusView.hideCover();
        }
        removeTask(loadingStatusTask);
    }

    /**
     * Fades a neighbour page's arrow overlay with the drag fraction. Below 0.16 alpha ramps
     * linearly up to 0.6, e.g. 0.08 gives 0.08 / 0.16 * 0.6 = 0.3; up to 0.8 it stays 0.6; from
     * 0.8 on it is 0, so a call with 1.0 hides the overlay.
     */
    private void setOverlayAlpha(float percent, View overlayView) {
        if (overlayView == null) return;
        if (percent < 0.16) {
            overlayView.setAlpha(percent / 0.16f * 0.6f);
        } else if (percent > 0.16 && percent < 0.8) {
            overlayView.setAlpha(0.6f);
        } else {
            overlayView.setAlpha(0f);
        }
    }

    /**
     * Only the page being revealed is faded: PREV uses the prev page's slide_arrow_down view and
     * NEXT the next page's slide_arrow_up view. The percent can be negative, hence Math.abs before
     * the fade.
     */
    private void updateSlideAlpha(SlideDirection direction, View prevView, View nextView, float percent) {
        if (direction == SlideDirection.PREV && prevView != null) {
            setOverlayAlpha(Math.abs(percent), (View) prevView.getTag(R.id.slide_arrow_down));
        } else if (direction == SlideDirection.NEXT && nextView != null) {
            setOverlayAlpha(Math.abs(percent), (View) nextView.getTag(R.id.slide_arrow_up));
        }
    }

    /**
     * Seeds the room list with a bean built from the arguments, so the slide adapter has a center
     * room before any room list arrives.
     */
    private void initData() {
        RoomBean gameBean = new RoomBean();
        gameBean.setRoomType(LivingRoomManager.getInstance().getPendingAnchorId());
        gameBean.setId(roomId);
        gameBean.setAnchorId(anchorId);
        gameBean.setTemplateType(templateType);
        roomInfoViewModel.addFirstRoom(gameBean);
    }

    /**
     * Runs the whole setup in a fixed order: arguments into fields, activity-scoped view models,
     * the first room bean, overlay and status views, the short-play observer, the slide listener
     * and adapter, then the message bus and live data observers and the delayed fragment loads.
     */
    @Override
    protected void initViews() {
        LogUtil.info(TAG, "timeRecord LivingShowPortraitFragment initViewsAndEvents:" + System.currentTimeMillis());
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setBackgroundColor(ResourceUtils.getColorOrDefault(getActivity(), huya.com.libcommon.R.color.common_color_00000000));
        }
        Bundle arguments = getArguments();
        // A missing argument leaves the ids at 0, the cover URL empty and templateType at 2.
        if (arguments != null) {
            roomId = arguments.getLong("roomId", 0);
            anchorId = arguments.getLong("anchorId", 0);
            loadingPicUrl = arguments.getString("loading_pic_url", "");
            floatPlaying = arguments.getBoolean("floatPlaying", false);
            followStatus = arguments.getBoolean("followStatus", false);
            fanCount = arguments.getLong("fanCount", 0);
            livingShowSubscribe = arguments.getBoolean("living_show_subscribe");
            templateType = arguments.getInt("templateType", 2);
            fromDpLink = arguments.getBoolean("fromDpLink", false);
            jumpFromSplashClick = arguments.getBoolean("jumpFromSplashClick", false);
            offlineJumpType = arguments.getInt("offlineJumpType", 0);
        }

        // Both view models are scoped to the activity, so sibling fragments of the same activity
        // get the same instances.
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        roomBackgroundViewModel = ViewModelProviders.of(getActivity()).get(RoomBackgroundViewModel.class);

        StatusBarUtil.setActivityFitsSystemWindows(getActivity(), false);
        StatusBarUtil.setActivityTranslucent(getActivity(), 0f);

        // Display mode and room info state are reset before initData adds the first room.
        resetPlayState();
        resetRoomInfoState();
        initData();

        CommonUtil.applyLayoutDirection(slideLayout, false);
        // Inflated without a parent; attachFloatView adds it to the center page once the slide
        // layout has pages.
        overlayLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.living_show_main_content, null);
        // The overlay starts hidden and detached, and attachShortPlayOverlay later places it in
        // the center page's video container. Its callbacks check shortPlayViewModel for null
        // because that field is only assigned a few lines later.
        shortPlayOverlay = new ShortPlayRoomOverlayView(requireContext());
        shortPlayOverlay.setVisibility(View.GONE);
        shortPlayOverlay.setOnEpisodeFinishedListener(new Runnable() {
            @Override
            public void run() {
                if (shortPlayViewModel != null) {
                    shortPlayViewModel.onEpisodeFinished();
                }
            }
        });
        shortPlayOverlay.setPlaybackProgressListener(new ShortPlayRoomOverlayView.PlaybackProgressListener() {
            @Override
            public void onPlaybackProgress(long position, long duration) {
                if (shortPlayViewModel != null) {
                    shortPlayViewModel.onPlaybackProgress(position, duration);
                }
            }
        });
        // Swipes on the overlay are forwarded to the slide layout: up moves to the next room and
        // down to the previous one.
        shortPlayOverlay.setVerticalSwipeListener(new ShortPlayRoomOverlayView.VerticalSwipeListener() {
            @Override
            public void onSwipeUp() {
                if (slideLayout != null) {
                    slideLayout.slide(SlideDirection.NEXT, false);
                }
            }

            @Override
            public void onSwipeDown() {
                if (slideLayout != null) {
                    slideLayout.slide(SlideDirection.PREV, false);
                }
            }
        });

        timeCostTextView = (TextView) getView().findViewById(R.id.tv_pull_time);
        statusView = (NiMoShowStatusView) getView().findViewById(R.id.living_show_room_status);
        statusView.setTemplateType(templateType);
        // shortPlayViewModel has to be set before observeShortPlayState, which returns early when
        // it is null.
        shortPlayViewModel = ViewModelProviders.of(requireActivity()).get(ShortPlayRoomViewModel.class);
        LogUtil.info(TAG, "shortPlay initViews wait room ready before initialize");
        observeShortPlayState();

        // When the stream already plays from a floating window or LivingRoomManager reports the
        // off-recommend page, the cover transition ends at once and pullStreamerUid is set to the
        // current anchor as if its pull had been reported.
        if (floatPlaying || LivingRoomManager.getInstance().isOffRecommendPage()) {
            pullStreamerUid = anchorId;
            statusView.onTransitionEnded();
        } else {
            // Otherwise the passed cover URL goes into the status view now and, through a posted
            // task, into the center page's cover; loadCoverImage returns without a center page,
            // which slideLayout.refresh below creates.
            if (!TextUtils.isEmpty(loadingPicUrl)) {
                statusView.loadCover(2, loadingPicUrl, ImageRequestUrlReplaceImpl.createBanner());
                postTask(this::loadCoverImage);
            }
        }

        // On tablets the status view is pushed below the status bar by its height.
        if (DensityUtil.isTablet(getContext())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) statusView.getLayoutParams();
            lp.topMargin = SystemUI.getStatusBarHeight();
        }

        // Applies any short-play state the activity-scoped view model already holds, before the
        // first page exists.
        syncShortPlayMask();
        hideQuestionLayout("initViewsAndEvents");

        // The page listener is set before the adapter and refresh, so the first page callbacks
        // reach it.
        LivingShowSlidePageAdapter adapter = new LivingShowSlidePageAdapter();
        slideLayout.setPageChangeListener(new OnPageChangeListener() {

            // Target room of the swipe in progress, chosen in onPageSelected and used in
            // onPageChanged; null before the first selection.
            RoomBean pendingRoomBean = null;

            // Posts Video_Loading when the session's current status is anything but PLAYING.
            private void reportPageLoading() {
                if (LivingMediaSessionManager.getInstance().getStatusDispatcher().getCurrentStatus()
                        != PlayerStatusDispatcher.LiveStatus.PLAYING) {
                    LivingUtils.postLivingStatusChanged(LivingStatus.Video_Loading, false, "0");
                }
            }

            // With multiple players enabled any preload is dropped on scroll; then both neighbour
            // covers are reloaded for offsets 1 and -1.
            @Override
            public void onPageScrolled(View centerView, View prevView, View nextView) {
                if (LivingMediaSessionManager.getInstance().isMultiPlayerEnabled()) {
                    releasePrevStream(prevView);
                    releaseNextStream(nextView);
                }
                refreshPageCover(nextView, 1);
                refreshPageCover(prevView, -1);
            }

            // Fires when a swipe commits, before the page settles. The overlay and the info, audio
            // info and game panel fragments are removed right away, and their reload is
            // rescheduled for 1 s later.
            @Override
            public void onPageSelected(View centerView, View prevView, View nextView, SlideDirection direction) {
                LogUtil.debugWithTag(TAG, "onPagePreSelected : " + direction.name());
                releaseShortPlayOverlay("room slide pre selected");
                removeFragmentNow("LivingShowInfoFragment");
                removeFragmentNow("LivingAudioInfoFragment");
                removeFragmentNow(GamePanelFragment.class.getSimpleName());
                scheduleDelayedTasks(1000L);
                // The live status is read before anything switches, so trackRoomChange reports
                // whether the room being left had ended.
                boolean isLiveEnd = LivingMediaSessionManager.getInstance().getStatusDispatcher().getCurrentStatus() == PlayerStatusDispatcher.LiveStatus.END;
                pendingRoomBean = roomInfoViewModel.getNextRoomInfo(direction == SlideDirection.NEXT);
                // A SlideAction other than NONE stored in LivingRoomManager wins over the swipe
                // direction; it is reset to NONE so it applies to this one swipe.
                SlideAction slideAction = LivingRoomManager.getInstance().getSlideAction();
                if (slideAction == SlideAction.NONE) {
                    slideAction = direction == SlideDirection.NEXT ? SlideAction.NEXT : SlideAction.PREV;
                }
                LivingRoomManager.getInstance().setSlideAction(SlideAction.NONE);
                // Nothing switches or is tracked when the target is the current room.
                if (pendingRoomBean != null && pendingRoomBean.id != roomId) {
                    trackRoomChange(slideAction, isLiveEnd, pendingRoomBean);
                    // If the matching neighbour was pre-pulled for exactly this room, stream
                    // handling waits for onPageChanged, which swaps that player in. Otherwise both
                    // preloads are dropped and the main player leaves its channel and starts the
                    // target room's stream directly.
                    if ((nextPreloaded && direction == SlideDirection.NEXT && nextPreloadRoomId == pendingRoomBean.id)
                            || (prevPreloaded && direction == SlideDirection.PREV && prevPreloadRoomId == pendingRoomBean.id)) {
                        LogUtil.info("多实例拉流", "有预拉流， onPagePreSelected 先不处理， roomName：" + pendingRoomBean.getAnchorName());
                    } else {
                        LogUtil.info("多实例拉流", "没有预拉流，onPagePreSelected直接拉新房间的流 " + "roomName：" + pendingRoomBean.getAnchorName());
                        refreshCover();
                        releasePrevStream(prevView);
                        releaseNextStream(nextView);
                        String streamPkg = pendingRoomBean.getmStreamPkg();
                        if (TextUtils.isEmpty(streamPkg)) {
                            streamPkg = StreamPkgCache.Companion.getInstance().findStreamPkg(pendingRoomBean.getId());
                        }
                        ShowSlideUtil.INSTANCE.startPull(pendingRoomBean.anchorId, GiftResourceDownloader.getInstance().hasPendingDownloads());
                        LivingMediaSessionManager.getInstance().getMainPlayer()
                                .leaveChannel2();
                        LivingMediaSessionManager.getInstance()
                                .startMainStream(MultiCodeUtil.getSelectedMultiCode(pendingRoomBean.templateType), pendingRoomBean.getAnchorId(),
                                        pendingRoomBean.getId(), pendingRoomBean.templateType, false, true, streamPkg, "show_slide");
                    }
                    // Global room state switches now, before the page settles, with show_slide as
                    // the page tag and the room's source as the room tag.
                    LivingRoomManager.getInstance().setRoomInfo(pendingRoomBean.id, pendingRoomBean.anchorId);
                    LivingRoomManager.getInstance().setCurrentPageTag("show_slide");
                    LivingRoomManager.getInstance().setRoomTag(pendingRoomBean.getSource());
                    // The same empty-package fallback as above, this time for the source tag.
                    String streamPkg = pendingRoomBean.getmStreamPkg();
                    if (TextUtils.isEmpty(streamPkg)) {
                        streamPkg = StreamPkgCache.Companion.getInstance().findStreamPkg(pendingRoomBean.getId());
                    }
                    LivingRoomManager.getInstance().setSourceTag(streamPkg);
                    // Clears the previous room's live info held by the manager.
                    LivingRoomManager.getInstance().setLiveRoomInfo(null);
                }
            }

            @Override
            public void onPageDirectionChanged(SlideDirection direction) {
                showLeaveMicConfirmDialog(direction);
            }

            // Fires once the page settles. Direction NONE means no room switch, so only the media
            // fragment and background load, for pendingRoomBean; before any swipe it is null and
            // loadMediaFragment falls back to the fragment's own ids.
            @Override
            public void onPageChanged(View centerView, View prevView, View nextView, SlideDirection slideDirection) {
                LogUtil.debugWithTag(TAG, "onPageSelected : " + slideDirection.name());
                // The content layout and overlay move into the settled center page first, so the
                // media fragment gets that page's containers.
                attachFloatView(centerView);
                if (slideDirection == SlideDirection.NONE) {
                    loadMediaFragment(pendingRoomBean);
                    updateBackground();
                    if (LivingMediaSessionManager.getInstance().getStatusDispatcher().getCurrentStatus()
                            != PlayerStatusDispatcher.LiveStatus.PLAYING) {
                        postTask(() -> reportPageLoading());
                    }
                    return;
                }
                // A real switch either rotates a preloaded player into the main slot or, when the
                // stream started in onPageSelected, only reports the pull start.
                if (pendingRoomBean != null && pendingRoomBean.id != roomId) {
                    ShowSlideUtil.INSTANCE.scrollEnd();
                    if ((nextPreloaded && slideDirection == SlideDirection.NEXT && nextPreloadRoomId == pendingRoomBean.id)
                            || (prevPreloaded && slideDirection == SlideDirection.PREV && prevPreloadRoomId == pendingRoomBean.id)) {
                        LogUtil.info("多实例拉流", "有预拉流，轮转播放器 " + "roomName：" + pendingRoomBean.getAnchorName());
                        // If the swapped-in player is not yet PLAYING, a loading report is posted
                        // for 2 s later and the target's avatar cover is shown; pullStreamerUid is
                        // cleared so updateBackground does not treat this anchor's pull as
                        // reported.
                        if ((slideDirection == SlideDirection.NEXT
                                && LivingMediaSessionManager.getInstance().getNextPlayer().getStatusDispatcher().getCurrentStatus()
                                != PlayerStatusDispatcher.LiveStatus.PLAYING)
                                || (slideDirection == SlideDirection.PREV
                                && LivingMediaSessionManager.getInstance().getPrevPlayer().getStatusDispatcher().getCurrentStatus()
                                != PlayerStatusDispatcher.LiveStatus.PLAYING)) {
                            postDelayedTask(loadingStatusTask, 2000L);
                            refreshCover();
                            // 重置一下
                            pullStreamerUid = 0L;
                        } else {
                            statusView.hideCover();
                            statusView.stopStatusHandler();
                        }
                        // All three containers are reset before replaceMainPlayer, so no page
                        // keeps a player view from before the swap; both preload slots are then
                        // cleared.
                        getVideoContainer(centerView).reset();
                        getVideoContainer(nextView).reset();
                        getVideoContainer(prevView).reset();
                        LivingMediaSessionManager.getInstance().replaceMainPlayer(slideDirection);
                        nextPreloaded = false;
                        nextPreloadRoomId = 0;
                        prevPreloaded = false;
                        prevPreloadRoomId = 0;
                    } else {
                        LivingMediaSessionManager.getInstance().getMainPlayer()
                                .reportPullStreamStart(pendingRoomBean.templateType);
                    }
                    // The view model's current room switches only here, after the page settled.
                    roomInfoViewModel.switchRoomByScroll(pendingRoomBean);
                    refreshPageCover(nextView, 1);
                    refreshPageCover(prevView, -1);
                    attachTouchTag();
                    // setOverlayAlpha with 1.0 gives alpha 0, so both arrow overlays on the new
                    // center page are hidden.
                    setOverlayAlpha(1.0F, (View) centerView.getTag(R.id.slide_arrow_down));
                    setOverlayAlpha(1.0F, (View) centerView.getTag(R.id.slide_arrow_up));
                }
            }

            // percent 0 means the drag is back at rest and both preloads are dropped. Once the
            // absolute percent passes the session's slide threshold and the layout is not
            // calculating, the neighbour in the drag direction is pre-pulled and the opposite one
            // released, so only the page being revealed keeps a preload.
            @Override
            public void onPageSlideProgress(View prevView, View nextView, View currentView, SlideDirection direction, float percent, int status, boolean calculating) {

                if (LivingMediaSessionManager.getInstance().isMultiPlayerEnabled()) {
                    if (percent == 0) {
                        releasePrevStream(prevView);
                        releaseNextStream(nextView);
                    } else if (!calculating && Math.abs(percent) > LivingMediaSessionManager.getInstance().getSlideThreshold()) {
                        if (direction == SlideDirection.NEXT) {
                            releasePrevStream(prevView);
                            pullNextStream(nextView);
                        } else if (direction == SlideDirection.PREV) {
                            releaseNextStream(nextView);
                            pullPrevStream(prevView);
                        }
                    }
                }

                updateSlideAlpha(direction, prevView, nextView, percent);

                // While a drag runs, touch signals are posted for an expanded chat and a hidden
                // header.
                if (LivingRoomManager.getInstance().isChatExpanded()) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("start_show_touch", Boolean.class).setValue(true);
                }
                if (LivingRoomManager.getInstance().isHeaderHidden()) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("show_audio_slide_touch", Boolean.class).setValue(true);
                }
            }
        });
        slideLayout.setNestedScrollingEnabled(false);
        slideLayout.setAdapter(adapter);
        slideLayout.refresh();

        attachFloatView(slideLayout.getCenterView());
        slideLayout.setCanScroll(false);
        registerMessageBus();
        initQuestionHelper();
        observeRoomLiveData();
        initListener();
        AudienceLinkManager.Companion.getInstance().registerLinkListener();
        final int delayTime = DynamicConfigManager.getInstance().getInt(LIVINGROOMFRAGMENTSHOWDELAYTIME, 1000);
        scheduleLoadFragments(delayTime);
    }

    /**
     * Asks before leaving by swipe. Only the positive button slides, calling slide again with
     * true; the negative button or a touch outside keeps the current room.
     */
    private void showLeaveMicConfirmDialog(SlideDirection direction) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        new CommonTextDialog(getActivity()).setMessage(getString(com.dallevex.nimo.libpayment.R.string.voiceroom_onmic_leave_popup))
                .setNegativeVisible(true).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
                slideLayout.slide(direction, true);
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
            }
        }).setCanceledOnTouchOutsideChained(true).show();
    }

    /**
     * Points the touch helper at the new center page's ShowTouchLayout; does nothing until
     * initTouchHelper has run.
     */
    private void attachTouchTag() {
        if (touchHelper == null || slideLayout.getCenterView() == null) {
            return;
        }
        ShowTouchLayout layout = (ShowTouchLayout) slideLayout.getCenterView().getTag(R.id.living_show_touch);
        touchHelper.replaceTouchLayout(layout);
    }

    /**
     * A view can have only one parent, so the overlay is removed from its old container before
     * being added full size to this page's video container; the mask is then re-synced to the
     * current UI state.
     */
    private void attachShortPlayOverlay(View containerView) {
        if (shortPlayOverlay == null || containerView == null) {
            return;
        }
        if (shortPlayOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) shortPlayOverlay.getParent()).removeView(shortPlayOverlay);
        }
        ShowRoomVideoContainerLayout layout = getVideoContainer(containerView);
        if (layout == null) {
            return;
        }
        layout.addView(shortPlayOverlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The UI state is read here only for the two log lines.
        ShortPlayRoomUiState currentState = shortPlayViewModel != null ? (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue() : null;
        LogUtil.infoFormat("ShortPlay",
                "attachShortPlayOverlay roomId=%s enabled=%s loading=%s mode=%s dramaId=%s episodeId=%s childCount=%s",
                roomId,
                currentState != null && currentState.isEnabled(),
                currentState != null && currentState.isLoading(),
                currentState != null ? currentState.getMode() : null,
                currentState != null && currentState.getDrama() != null ? currentState.getDrama().getDramaId() : "",
                currentState != null && currentState.getCurrentEpisode() != null ? currentState.getCurrentEpisode().getEpisodeId() : "",
                layout.getChildCount());
        LogUtil.infoFormat("ShortPlay",
                "attachShortPlayOverlay detail roomId=%s overlayParent=%s overlayVisibility=%s containerVisibility=%s",
                roomId,
                shortPlayOverlay.getParent() != null ? shortPlayOverlay.getParent().getClass().getSimpleName() : "null",
                shortPlayOverlay.getVisibility(),
                layout.getVisibility());
        syncShortPlayMask();
    }

    /**
     * Runs delayed from scheduleLoadFragments. It needs questionFunction, which initQuestionHelper
     * sets during initViews, and applies a questionnaire that arrived before the helper existed.
     */
    private void initTouchHelper() {
        if (!CommonViewUtil.isActivityValid(getActivity())) {
            return;
        }
        ShowTouchLayout layout = (ShowTouchLayout) slideLayout.getCenterView().getTag(R.id.living_show_touch);
        touchHelper = new ShowTouchHelper(slideLayout, layout, questionFunction, getActivity(), this);
        touchHelper.init();
        if (pendingQuestionnaire != null) {
            touchHelper.getQuestionHelper().updateNotice(pendingQuestionnaire);
            pendingQuestionnaire = null;
        }
    }

    /**
     * No-op unless a next preload is running; otherwise the page's container is reset, the next
     * player stopped, the slot cleared and ShowSlideUtil told the pull was cancelled.
     */
    private void releaseNextStream(View nextView) {
        if (nextPreloaded) {
            LogUtil.info("多实例拉流", "断开下一个直播间的流");
            getVideoContainer(nextView).reset();
            LivingMediaSessionManager.getInstance().stopNextPlayer();
            nextPreloaded = false;
            nextPreloadRoomId = 0;
            ShowSlideUtil.INSTANCE.cancelPull();
        }
    }

    /**
     * Mirror of releaseNextStream for the prev page and prev player.
     */
    private void releasePrevStream(View prevView) {
        if (prevPreloaded) {
            LogUtil.info("多实例拉流", "断开上一个直播间的流");
            getVideoContainer(prevView).reset();
            LivingMediaSessionManager.getInstance().stopPrevPlayer();
            prevPreloaded = false;
            prevPreloadRoomId = 0;
            ShowSlideUtil.INSTANCE.cancelPull();
        }
    }

    /**
     * Body of loadingStatusTask: posts Video_Loading only while the activity is valid and the main
     * player is not PLAYING.
     */
    private void reportVideoLoading() {
        if (CommonViewUtil.isActivityValid(getActivity())
                && LivingMediaSessionManager.getInstance().getMainPlayer().getStatusDispatcher().getCurrentStatus()
                != PlayerStatusDispatcher.LiveStatus.PLAYING) {
            LivingUtils.postLivingStatusChanged(LivingStatus.Video_Loading, false, "0");
        }
    }

    /**
     * Swaps the room info area for the template: 2 gets LivingShowInfoFragment, 3 gets
     * LivingAudioInfoFragment with giftEffectPlaying set to true, and 1 opens LivingRoomActivity
     * again for this anchor. Other values only reset giftEffectPlaying to false.
     */
    private void loadInfoFragmentForType(int templateType) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        LogUtil.info(TAG, "loadInfoFragment:" + templateType);
        Constant.giftEffectPlaying = false;
        // Without this fragment's view or its info container there is nothing to replace into.
        if (getView() == null || getView().findViewById(R.id.living_show_room_info) == null) {
            return;
        }
        LogUtil.info(TAG, "loadInfoFragment valid activity ");
        if (templateType == 2) {
            LogUtil.info(TAG, "loadInfoFragment:LIVING_ROOM_TYPE_SHOW");
            replaceFragmentNow(R.id.living_show_room_info, LivingShowInfoFragment.newInstance(livingShowSubscribe), "LivingShowInfoFragment");
        } else if (templateType == 3) {
            LogUtil.info(TAG, "loadInfoFragment:LIVING_ROOM_TYPE_VOICE");
            Constant.giftEffectPlaying = true;//这儿是语音房  因此默认设为true
            replaceFragmentNow(R.id.living_show_room_info, LivingAudioInfoFragment.newInstance(), "LivingAudioInfoFragment");
        } else if (templateType == 1) {
            openRoomActivity(anchorId, this.templateType, "show_anchor_restart_live");
        }
    }

    /**
     * Four gates in order: the global game panel switch, a valid activity, the show room switch
     * for templates other than 3, and a view that contains the game container.
     */
    private void loadGamePanelFragment() {
        if (!ABTestManager.getInstance().isGamePanelSwitchEnabled()) {
            return;
        }
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (templateType != 3 && !ABTestManager.getInstance().isGamePanelShowRoomSwitchEnabled()) {
            return;
        }
        if (getView() == null || getView().findViewById(R.id.living_show_game) == null) {
            return;
        }
        LogUtil.info(TAG, "loadInfoFragment valid activity ");
        replaceFragmentNow(R.id.living_show_game, new GamePanelFragment(), GamePanelFragment.class.getSimpleName());
    }

    /**
     * Puts the recommend fragment into its container when the activity is valid and the container
     * exists.
     */
    private void loadRecommendFragment() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (getView() != null && getView().findViewById(R.id.living_show_live_recommend) != null) {
            LogUtil.info(TAG, "loadShowLiveRecommendFragment valid activity ");
            replaceFragmentNow(R.id.living_show_live_recommend, LivingShowLiveRecommendFragment.create(templateType), LivingShowLiveRecommendFragment.logTag);
        }
    }

    /**
     * true puts LivingShowLinkerFragment in the media area and false a new
     * LivingShowMediaFragment; both get the center page's video and link containers before the
     * replace. The status handler pauses during the swap and onLivePlaying follows.
     */
    private void loadLiveOrLinkMedia(boolean recommendClicked) {
        if (statusView != null) {
            statusView.pauseStatusHandler();
        }
        ShowRoomVideoContainerLayout layout = getVideoContainer(slideLayout.getCenterView());
        MultiLinkContainerLayout linkContainer = (MultiLinkContainerLayout) slideLayout.getCenterView().getTag(R.id.living_show_content_media_area);

        if (recommendClicked) {
            LivingShowBaseMediaFragment fragment = LivingShowLinkerFragment.newInstance(roomId, anchorId);
            fragment.setVideoContainer(layout);
            fragment.setLinkContainer(linkContainer);
            replaceFragmentNow(R.id.living_show_room_media, fragment, "LivingShowLinkerFragment");
        } else {
            LivingShowBaseMediaFragment fragment = LivingShowMediaFragment.newInstance(roomId, anchorId, true, false, false, 0);
            fragment.setVideoContainer(layout);
            fragment.setLinkContainer(linkContainer);
            replaceFragmentNow(R.id.living_show_room_media, fragment, "LivingShowMediaFragment");
        }
        if (statusView != null) {
            statusView.onLivePlaying();
        }
    }

    /**
     * Reschedules room info, pending gift and game panel loading with the same delay.
     */
    private void scheduleDelayedTasks(long delay) {
        scheduleRoomInit(delay);
        scheduleGiftHandling(delay);
        scheduleGamePanel(delay);
    }

    /**
     * Cancels the pending post, if any, and posts the same Runnable again, so several room changes
     * within the delay run the init once.
     */
    private void scheduleRoomInit(long delay) {
        if (roomInitTask != null) {
            removeTask(roomInitTask);
        }
        if (roomInitTask == null) {
            roomInitTask = this::initRoomInfoAndInput;
        }
        initReady = false;
        postDelayedTask(roomInitTask, delay);
    }

    /**
     * Same cancel-and-repost pattern for the pending gift task.
     */
    private void scheduleGiftHandling(long delayMillis) {
        if (giftTask != null) {
            removeTask(giftTask);
        }
        if (giftTask == null) {
            giftTask = () -> handlePendingGift();
        }
        giftReady = false;
        postDelayedTask(giftTask, delayMillis);
    }

    /**
     * Same cancel-and-repost pattern for the game panel task.
     */
    private void scheduleGamePanel(long delayMillis) {
        if (gamePanelTask != null) {
            removeTask(gamePanelTask);
        }
        if (gamePanelTask == null) {
            gamePanelTask = () -> loadGamePanelReady();
        }
        gamePanelReady = false;
        postDelayedTask(gamePanelTask, delayMillis);
    }

    /**
     * The first run skips changePullStream because registerMessageBus already posted it during
     * initViews; each later run posts it to request pull info for the new room. Template 2 resizes
     * the window for the keyboard, others pan it.
     */
    private void initRoomInfoAndInput() {
        initReady = true;
        loadInfoFragmentForType(templateType);
        if (!firstEnter) {
            NiMoMessageBus.getInstance().getOrCreateObservable("changePullStream", Boolean.class).setValue(true);
        }
        firstEnter = false;
        if (getActivity() != null) {
            if (templateType == 2) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }

    /**
     * Opens a queued gift web page and then a queued page URL, once the delay has passed.
     */
    private void handlePendingGift() {
        giftReady = true;
        openGiftWebIfNeeded();
        openPendingPage();
    }

    private void loadGamePanelReady() {
        gamePanelReady = true;
        loadGamePanelFragment();
    }

    /**
     * The URL is cleared before launching, so a queued page opens once.
     */
    private void openPendingPage() {
        String pageUrl = LivingRoomManager.getInstance().getPendingPageUrl();
        if (!TextUtils.isEmpty(pageUrl)) {
            LivingRoomManager.getInstance().setPendingPageUrl("");
            new PageDispatcher.Builder().setContext(getContext()).build().launchUri(Uri.parse(pageUrl));
        }
    }

    /**
     * Opens a gift web page queued in LivingRoomManager once: URL and type are cleared first, type
     * "1" goes out as EventCenter code 48 and any other type opens the bottom web view dialog.
     */
    private void openGiftWebIfNeeded() {
        String giftWebUrl = LivingRoomManager.getInstance().getGiftWebUrl();
        String giftWebType = LivingRoomManager.getInstance().getGiftWebType();
        if (!TextUtils.isEmpty(giftWebUrl)) {
            LivingRoomManager.getInstance().setGiftWebUrl("");
            LivingRoomManager.getInstance().setGiftWebType("0");
            if ("1".equals(giftWebType)) {
                EventBusManager.sendEvent(new EventCenter<>(48, giftWebUrl));
            } else {
                LivingWebViewDialogManager.getInstance()
                        .showBottomWebView(getCompatFragmentManager(), giftWebUrl, "bottom_of_player_activity_gift_fragment");
            }
            trackPushEnter();
        }
    }

    /**
     * Tracks a push entry only when auto push is enabled.
     */
    private void trackPushEnter() {
        if (LivingAutoPushManager.INSTANCE.getAutoPushEnabled()) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "push");
            DataTrackerManager.getInstance().track("usr/click/room_sevent", map);
        }
    }

    /**
     * Both observers are tied to this fragment's lifecycle.
     */
    private void observeRoomLiveData() {
        roomInfoViewModel.currentRoomLiveData.observe(this, roomBean -> onRoomBeanChanged(roomBean));
        roomInfoViewModel.roomCountLiveData.observe(this, integer -> onRoomCountChanged(integer));
    }

    /**
     * Runs its body once: when the count is positive and both neighbour pages exist it marks the
     * slide views ready, loads their covers and re-checks scrolling.
     */
    private void onRoomCountChanged(Integer count) {
        if (count != null && count > 0) {
            if (slideLayout != null && !slideViewsReady && slideLayout.getPrevView() != null
                    && slideLayout.getNextView() != null) {
                slideViewsReady = true;
                refreshPageCover(slideLayout.getPrevView(), -1);
                refreshPageCover(slideLayout.getNextView(), 1);
                updateSlideScrollable();
            }
        }
    }

    /**
     * Applies a new current room. It compares with currentRoomBean before overwriting it: another
     * anchor is a room change, and a template that differs from the stored bean or the field is a
     * template change; only these two cases reload media, reset room info and background and
     * reschedule the delayed fragments.
     */
    private void onRoomBeanChanged(RoomBean roomBean) {
        roomInfoViewModel.clearLiveData();
        hideQuestionLayout("roomBeanMutableLiveData");
        // The question UI is cleared even for a missing or invalid bean, which stops here.
        if (roomBean == null || roomBean.getId() <= 0L) {
            return;
        }
        LogUtil.debugWithTag(TAG, "room change : " + roomBean.getId());
        boolean firstRoom = currentRoomBean == null;
        boolean roomChanged = currentRoomBean != null && currentRoomBean.getAnchorId() != roomBean.getAnchorId();
        // Any change of room id or anchor drops the short-play overlay of the previous room.
        if (currentRoomBean != null && (currentRoomBean.getId() != roomBean.getId() || currentRoomBean.getAnchorId() != roomBean.getAnchorId())) {
            releaseShortPlayOverlay("room bean changed");
        }
        // && binds tighter than ||, so the field comparison alone is enough: field 2 and a bean of
        // 3 count as a template change even for the first room.
        boolean templateChanged = currentRoomBean != null && currentRoomBean.getTemplateType() != roomBean.getTemplateType()
                || templateType != roomBean.getTemplateType();
        // Watch history and tracker parameters are set only when both ids and the anchor name are
        // present; the discover page uses the variant with its tab name, id and position.
        if (roomBean.getAnchorId() != 0L && roomBean.getId() != 0L && !CommonUtil.isEmpty(roomBean.getAnchorName())) {
            roomInfoViewModel.recordWatchHistory(roomBean, LivingRoomManager.getInstance().getNormalizedPageTag());
            if (TextUtils.equals(LivingRoomManager.getInstance().getNormalizedPageTag(), "discover")) {
                DataTrackerManager.getInstance()
                        .setLiveParamsWithRef(roomBean.getAnchorId(), roomBean.getRoomType(), roomBean.getRoomSort(), roomBean.getId(),
                                roomBean.getFanCount(), roomBean.getViewerNum(), "直播间",
                                "Live页/" + LivingRoomManager.getInstance().getDiscoverTabName(), 6, 5,
                                (int) LivingRoomManager.getInstance().getDiscoverTabId(),
                                String.valueOf(LivingRoomManager.getInstance().getDiscoverTabPosition()));
            } else {
                DataTrackerManager.getInstance()
                        .setLiveParams(roomBean.getAnchorId(), roomBean.getRoomType(), roomBean.getRoomSort(), roomBean.getId(),
                                roomBean.getFanCount(), roomBean.getViewerNum());
            }
            // Paired with the resume in onDestroyView.
            DataTrackerManager.getInstance().pause();
        }
        // A template of 0 or below keeps the current value.
        if (roomBean.getTemplateType() > 0) {
            templateType = roomBean.getTemplateType();
        }
        currentRoomBean = roomBean;
        roomId = roomBean.getId();
        anchorId = roomBean.getAnchorId();
        // Short play sees the fields already updated and gets the bean itself.
        initShortPlayForRoom(roomBean);
        // The first room's background is posted, since the room change branch below may not run
        // for it.
        if (firstRoom) {
            LogUtil.infoFormat(TAG, "first room ready refresh background roomId=%s templateType=%s", roomId, templateType);
            postTask(() -> updateBackground());
        }
        AnchorLinkManager.getInstance().reset();
        if (templateChanged && statusView != null) {
            statusView.setTemplateType(templateType);
        }
        // The stream is no longer the floating one after a switch, and audience links of the
        // previous room are released.
        if (roomChanged || templateChanged) {
            floatPlaying = false;
            AudienceLinkManager.Companion.getInstance().releaseAll();
            resetRoomInfoState();
            loadMediaFragment(roomBean);
            LogUtil.infoFormat(TAG,
                    "room change refresh background roomId=%s templateType=%s roomChange=%s templateChange=%s", roomId,
                    templateType, roomChanged, templateChanged);
            updateBackground();
            scheduleDelayedTasks(1000L);
        }
        trackNonFullLiveEnter();
        LogUtil.infoFormat(TAG, "roomBeanMutableLiveData changed mRoomId=%s", roomId);
        // The recommend list is fetched once per lcidBound cycle and only for a numeric lcid,
        // which is parsed as a long.
        if (!lcidBound && StringUtil.isNumeric(roomBean.getLcid())) {
            lcidBound = true;
            roomInfoViewModel.fetchRoomRecommendList(anchorId, Long.parseLong(roomBean.getLcid()));
        }
        // The debug timing text is shown again when it belongs to this anchor's pull.
        if (pullStreamerUid == anchorId && timeCostTextView != null) {
            timeCostTextView.setText(timeCostText);
        }
    }

    /**
     * Decides whether ShortPlayRoomViewModel needs initialize for this room. The activity intent
     * counts only for a direct entry: not a slide, not a recommend source and not an in-page
     * switch after a first initialize. Then it keeps a playing drama on same-room re-entry, skips
     * a repeat with the same room and intent values, or records the values and initializes.
     */
    private void initShortPlayForRoom(RoomBean roomBean) {
        if (shortPlayViewModel == null || roomBean == null || roomBean.getId() <= 0L || roomBean.getAnchorId() <= 0L) {
            return;
        }
        String pageTag = LivingRoomManager.getInstance().getNormalizedPageTag();
        boolean fromSlide = TextUtils.equals(pageTag, "show_slide");
        boolean fromRoomSwitchRecommend = isRecommendSource(pageTag);
        // Example: last initialize for room 10 and anchor 20, new bean room 11 and anchor 20 from
        // a tag other than show_slide gives true, so the intent is ignored.
        boolean internalRoomSwitch = !fromSlide && lastShortPlayRoomId > 0L && lastShortPlayAnchorId > 0L
                && (lastShortPlayRoomId != roomBean.getId() || lastShortPlayAnchorId != roomBean.getAnchorId());
        Intent intent = !fromSlide && !fromRoomSwitchRecommend && !internalRoomSwitch && getActivity() != null
                ? getActivity().getIntent() : null;
        boolean intentShortPlay = intent != null && intent.getBooleanExtra("SHORT_PLAY_FROM_FLAG", false);
        String dramaId = intent != null ? intent.getStringExtra("SHORT_PLAY_DRAMA_ID") : "";
        boolean sameRoom = lastShortPlayRoomId == roomBean.getId() && lastShortPlayAnchorId == roomBean.getAnchorId();
        boolean sameIntent = lastIntentShortPlay == intentShortPlay && TextUtils.equals(lastShortPlayDramaId, dramaId);
        String roomFrom = intent != null ? intent.getStringExtra("from") : "";
        ShortPlayRoomUiState state = (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue();
        boolean hasCurrentDrama = state != null && state.isEnabled() && state.getDrama() != null && state.getCurrentEpisode() != null;
        boolean currentDramaPlaying = hasCurrentDrama && state.getMode() == ShortPlayMode.DRAMA;
        // Re-entering the same room without a new short play request keeps the drama that is playing
        if (sameRoom && !fromSlide && !internalRoomSwitch && !intentShortPlay && TextUtils.isEmpty(dramaId) && currentDramaPlaying) {
            shortPlayViewModel.updateRoom(roomBean);
            boolean resumed = shortPlayViewModel.resumeDrama();
            LogUtil.infoFormat("ShortPlay",
                    "shortPlay keep current drama for same room reentry roomId=%s anchorId=%s roomFrom=%s oldMode=%s resumed=%s dramaId=%s episodeIndex=%s",
                    roomBean.getId(), roomBean.getAnchorId(), roomFrom, state.getMode(), resumed,
                    state.getDrama().getDramaId(), state.getCurrentEpisode().getEpisodeIndex());
            return;
        }
        // Same room and same intent values: initialize is skipped, and a drama parked in LIVE mode
        // is put back into live mode.
        if (sameRoom && sameIntent) {
            shortPlayViewModel.updateRoom(roomBean);
            if (hasCurrentDrama && state.getMode() == ShortPlayMode.LIVE) {
                shortPlayViewModel.restoreLiveMode();
            }
            LogUtil.infoFormat("ShortPlay",
                    "shortPlay skip duplicate initialize roomId=%s anchorId=%s intentShortPlay=%s dramaId=%s currentMode=%s hasCurrentDrama=%s currentDramaPlaying=%s",
                    roomBean.getId(), roomBean.getAnchorId(), intentShortPlay, dramaId, state != null ? state.getMode() : null,
                    hasCurrentDrama, currentDramaPlaying);
            return;
        }
        LogUtil.infoFormat("ShortPlay",
                "shortPlay roomReady initialize fromSlide=%s fromRoomSwitchRecommend=%s internalRoomSwitch=%s intentShortPlay=%s dramaId=%s roomId=%s anchorId=%s",
                fromSlide, fromRoomSwitchRecommend, internalRoomSwitch, intentShortPlay, dramaId, roomBean.getId(), roomBean.getAnchorId());
        // Stored before initialize, so the next call compares against this request.
        lastShortPlayRoomId = roomBean.getId();
        lastShortPlayAnchorId = roomBean.getAnchorId();
        lastIntentShortPlay = intentShortPlay;
        lastShortPlayDramaId = dramaId;
        shortPlayViewModel.initialize(intent, roomBean);
    }

    /**
     * Tracks non_full_live_enter once per room id. way is starshow for template 2 and voice
     * otherwise, and a stored H5 host and path are sent once and then cleared.
     */
    private void trackNonFullLiveEnter() {
        if (lastTrackedRoomId == roomId) {
            return;
        }
        lastTrackedRoomId = roomId;
        Map map = new HashMap<>();
        map.put("anchor_id", "" + anchorId);
        map.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
        if (templateType == 2) {
            map.put("way", "starshow");
        } else {
            map.put("way", "voice");
        }
        map.put("from", LivingRoomManager.getInstance().getPageSource());
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getEnterStyle())) {
            map.put("style", LivingRoomManager.getInstance().getEnterStyle());
        }
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getH5Host())) {
            map.put("h5_host", LivingRoomManager.getInstance().getH5Host());
            map.put("h5_path", LivingRoomManager.getInstance().getH5Path());
            LivingRoomManager.getInstance().setH5Host("");
            LivingRoomManager.getInstance().setH5Path("");
        }
        DataTrackerManager.getInstance().track("non_full_live_enter", map);
    }

    /**
     * Maps PREV to down, NEXT to up and AUTO_NEXT to auto_up; any other action leaves action out.
     * status is off_live when the room being left had ended.
     */
    private void trackRoomChange(SlideAction action, boolean liveEnd, RoomBean roomBean) {
        Map map = new HashMap<>();
        if (action == SlideAction.PREV) {
            map.put("action", "down");
        } else if (action == SlideAction.NEXT) {
            map.put("action", "up");
        } else if (action == SlideAction.AUTO_NEXT) {
            map.put("action", "auto_up");
        }
        map.put("status", liveEnd ? "off_live" : "on_live");
        map.put("recommenduser_id", String.valueOf(roomBean.anchorId));
        map.put("category_id", String.valueOf(roomBean.roomType));
        map.put("category_name", roomBean.roomTypeName);
        map.put("datasource", roomBean.source);
        DataTrackerManager.getInstance().track("starshow_room_change", map);
    }

    /**
     * The observers are set before changePullStream is set to true, so they are in place for that
     * first post of the session.
     */
    private void registerMessageBus() {
        NiMoMessageBus.getInstance().getOrCreateObservable("changePlayer", Integer.class)
                .observeEvent(this, integer -> onChangePlayer(integer));
        NiMoMessageBus.getInstance().getOrCreateObservable("changePullStream", Boolean.class)
                .observeEvent(this, aBoolean -> onChangePullStream(aBoolean));
        NiMoMessageBus.getInstance().getOrCreateObservable("changePullStream", Boolean.class).setValue(true);
    }

    /**
     * Leaves all channels only when the stream is not the floating one, the main player holds
     * another room and is not playing; either way pull info for the current anchor is requested.
     */
    private void onChangePullStream(Boolean changed) {
        if (!isAdded()) {
            return;
        }
        boolean isMulti = LivingMediaSessionManager.getInstance().getMainPlayer()
                .isPlaying();
        if (!floatPlaying && LivingMediaSessionManager.getInstance()
                .getMainPlayer().getRoomId() != roomId && !isMulti) {
            LivingMediaSessionManager.getInstance().leaveAllChannel();
        }
        roomInfoViewModel.requestRoomPullInfo(anchorId, floatPlaying);
    }

    /**
     * Acts only while attached, when Lock.tryAcquireForKey(1500) returns true and the value is
     * present. A positive uid switches to the linker fragment and clears floatPlaying; 0 or below
     * returns to the plain media fragment and posts changePullStream to pull again.
     */
    private void onChangePlayer(Integer playUid) {
        LogUtil.info(TAG, "SHOW_LIVING_SHOW_CHANGE_PLAYER");
        if (isAdded() && Lock.tryAcquireForKey(1500) && playUid != null) {
            LogUtil.info(TAG, "SHOW_LIVING_SHOW_CHANGE_PLAYER : " + playUid);
            if (playUid > 0) {
                floatPlaying = false;
                loadLiveOrLinkMedia(true);
            } else {
                loadLiveOrLinkMedia(false);
                NiMoMessageBus.getInstance().getOrCreateObservable("changePullStream", Boolean.class).setValue(true);
            }
        }
    }

    /**
     * Puts the right media fragment into the media area for the target room, or for the fragment's
     * own ids when the target is null. Outside a slide an existing fragment of the matching type
     * is reset and reused; from a slide a new instance replaces it. Templates other than 2 and 3
     * load nothing.
     */
    private void loadMediaFragment(RoomBean nextRoomBean) {
        if (!CommonViewUtil.isActivityValid(getActivity())) {
            return;
        }
        if (slideLayout.getCenterView() == null) {
            return;
        }
        LogUtil.info(TAG, "timeRecord replaceFragment LivingMediaManagerFragment:" + System.currentTimeMillis());
        boolean fromSlide = TextUtils.equals(LivingRoomManager.getInstance().getNormalizedPageTag(), "show_slide");
        boolean fromRoomSwitchRecommend = isRecommendSource(LivingRoomManager.getInstance().getNormalizedPageTag());
        // In this block the short-play part only clears currentEpisodeId, drops the overlay on a
        // slide and logs the values.
        if (shortPlayViewModel != null) {
            currentEpisodeId = "";
            if (fromSlide) {
                releaseShortPlayOverlay("loadMediaFragment from slide");
            }
            boolean fromIntentShortPlay = !fromSlide
                    && !fromRoomSwitchRecommend
                    && getActivity() != null
                    && getActivity().getIntent() != null
                    && getActivity().getIntent().getBooleanExtra("SHORT_PLAY_FROM_FLAG", false);
            String shortPlayDramaId = !fromSlide && !fromRoomSwitchRecommend && getActivity() != null && getActivity().getIntent() != null
                    ? getActivity().getIntent().getStringExtra("SHORT_PLAY_DRAMA_ID")
                    : "";
            RoomBean hostRoomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            LogUtil.infoFormat(TAG,
                    "shortPlay loadMediaFragment sync fromSlide=%s fromRoomSwitchRecommend=%s intentShortPlay=%s dramaId=%s roomId=%s anchorId=%s templateType=%s",
                    fromSlide,
                    fromRoomSwitchRecommend,
                    fromIntentShortPlay,
                    shortPlayDramaId,
                    nextRoomBean != null ? nextRoomBean.id : (hostRoomBean != null ? hostRoomBean.id : 0L),
                    nextRoomBean != null ? nextRoomBean.anchorId : (hostRoomBean != null ? hostRoomBean.anchorId : 0L),
                    nextRoomBean != null ? nextRoomBean.templateType : templateType);
        }
        // Locals shadow the fields: the target bean's values when given, else the fragment's own.
        // templateType is a long here, hence the 2L and 3L checks.
        long roomId;
        long anchorId;
        long templateType;
        if (nextRoomBean != null) {
            roomId = nextRoomBean.id;
            anchorId = nextRoomBean.anchorId;
            templateType = nextRoomBean.templateType;
        } else {
            roomId = this.roomId;
            anchorId = this.anchorId;
            templateType = this.templateType;
        }

        ShowRoomVideoContainerLayout layout = getVideoContainer(slideLayout.getCenterView());
        MultiLinkContainerLayout linkContainer = (MultiLinkContainerLayout) slideLayout.getCenterView().getTag(R.id.living_show_content_media_area);
        if (templateType == 2L) {
            BaseFragment oldFragment = findFragment("LivingShowMediaFragment");
            // The reused fragment is reset for the new room in both paths; only outside a slide
            // does it keep its place and just get the current containers.
            if (oldFragment instanceof LivingShowMediaFragment) {
                LivingShowMediaFragment mediaFragment = (LivingShowMediaFragment) oldFragment;
                mediaFragment.resetForNewRoom(nextRoomBean);
                if (!fromSlide) {
                    mediaFragment.setVideoContainer(layout);
                    mediaFragment.setLinkContainer(linkContainer);
                    return;
                }
            }
            LivingShowBaseMediaFragment mediaFragment = LivingShowMediaFragment.newInstance(roomId, anchorId, false, fromDpLink, jumpFromSplashClick, offlineJumpType);
            mediaFragment.setVideoContainer(layout);
            mediaFragment.setLinkContainer(linkContainer);
            replaceFragmentNow(R.id.living_show_room_media, mediaFragment, "LivingShowMediaFragment");
            // Until the status view's transition ends the center page is hidden; EventCenter code
            // 1091 in onEventComing shows it again.
            if (!statusView.getTransitionEnd()) {
                slideLayout.getCenterView().setVisibility(View.GONE);
            }
        } else if (templateType == 3L) {
            BaseFragment oldFragment = findFragment("LivingAudioMcFragment");
            // The audio fragment follows the same reuse rule, with setRoomBean told whether the
            // change came from a slide.
            if (oldFragment instanceof LivingAudioMcFragment) {
                LivingAudioMcFragment audioMcFragment = (LivingAudioMcFragment) oldFragment;
                audioMcFragment.setRoomBean(nextRoomBean, fromSlide);
                if (!fromSlide) {
                    audioMcFragment.setVideoContainer(layout);
                    return;
                }
            }
            LivingAudioMcFragment audioMcFragment = LivingAudioMcFragment.newInstance(roomId, anchorId, floatPlaying);
            audioMcFragment.setVideoContainer(layout);
            replaceFragmentNow(R.id.living_show_room_media, audioMcFragment, "LivingAudioMcFragment");
        }
    }

    /**
     * Builds the callbacks once; they read anchorId and roomCloseType at call time, so they follow
     * room changes.
     */
    private void initQuestionHelper() {
        questionFunction = new ShowQuestionHelper.IGetFunction() {
            @Override
            public void onQuestionClick(int questionId, int count) {
                // A single-answer click submits with an empty option list.
                roomInfoViewModel.submitQuestionnaire(anchorId, questionId, new ArrayList<>());
            }

            @Override
            public boolean isShowing() {
                return isLandscape;
            }

            @Override
            public void onOptionsSubmit(int questionId, ArrayList options, int count) {
                optionsSubmitted = true;//意见多选提交之后需要刷新投票列表结果
                roomInfoViewModel.submitQuestionnaire(anchorId, questionId, options);
            }

            // Showing creates the dialog on demand, sets loading and shows it on the activity's
            // fragment manager. Hiding drops the dialog and acts on the close type: 1 sets
            // exitOnClose and posts the room close message, 2 slides to the next room and 3 to the
            // previous after 300 ms.
            @Override
            public void setQuestionVisible(boolean showQuestion, int roomCloseType) {
                if (questionDialog == null) {
                    questionDialog = ShowRoomQuestionDialog.Companion.newInstance(anchorId, roomCloseType);
                }
                LogUtil.info(TAG, "LivingShowPortraitFragment : questionLayout.setVisibility 1 toshow: " + showQuestion);
                if (showQuestion && CommonViewUtil.isActivityValid(LivingShowPortraitFragment.this.getActivity())) {
                    roomInfoViewModel.loadingLiveData.setValue(true);
                    questionDialog.show(LivingShowPortraitFragment.this.getActivity().getSupportFragmentManager(), "ShowRoomQuestionDialog");
                } else {
                    questionDialog = null;
                    hideQuestionLayout("close question");
                    if (roomCloseType == 1) {
                        exitOnClose = true;
                        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_close", Boolean.class).setValue(true);
                    } else if (roomCloseType == 2 || roomCloseType == 3) {
                        slideLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delayed slide re-checks the view, the activity and
                                // attachment, since the fragment may be gone by then.
                                if (slideLayout == null) {
                                    return;
                                }
                                if (!CommonViewUtil.isActivityValid(getActivity())) {
                                    return;
                                }
                                if (!isAdded())
                                    return;
                                if (roomCloseType == 2) {
                                    slideLayout.slide(SlideDirection.NEXT, false);
                                } else {
                                    slideLayout.slide(SlideDirection.PREV, false);
                                }
                            }
                        }, 300);
                    }
                }
            }

            // For the question layout it builds the dialog on demand: close type 1 is kept,
            // otherwise it becomes 3 when the touch helper scrolls down and 2 when it does not, so
            // closing the dialog later slides the same way. Unknown tags give null.
            @Override
            public Object getView(ShowQuestionHelper.ViewTag tag) {
                if (ShowQuestionHelper.ViewTag.showInfoView == tag) {
                    return LivingShowPortraitFragment.this.getView().findViewById(R.id.living_show_room_info);
                } else if (ShowQuestionHelper.ViewTag.recommendView == tag) {
                    return LivingShowPortraitFragment.this.getView().findViewById(R.id.living_show_live_recommend);
                } else if (ShowQuestionHelper.ViewTag.showQuestionLayout == tag) {
                    if (questionDialog == null) {
                        int roomCloseType = LivingShowPortraitFragment.this.roomCloseType;
                        if (roomCloseType != 1 && touchHelper != null) {
                            if (touchHelper.isScrollingDown()) {
                                roomCloseType = 3;
                            } else {
                                roomCloseType = 2;
                            }
                        }
                        questionDialog = ShowRoomQuestionDialog.Companion.newInstance(anchorId, roomCloseType);
                    }
                    return questionDialog;
                }
                return null;
            }
        };
    }

    /**
     * Binds the overlay, the mute flag, masks and the live stream to the short-play UI state, and
     * also handles unlock URLs, auto-next requests, blocked toasts and the room's live status.
     */
    private void observeShortPlayState() {
        if (shortPlayViewModel == null) {
            return;
        }
        shortPlayViewModel.getUiStateLiveData().observe(this, new Observer<ShortPlayRoomUiState>() {
            @Override
            public void onChanged(ShortPlayRoomUiState state) {
                // Loading: muted, overlay hidden, and the live end mask cleared with the status
                // handler stopped.
                if (state != null && state.isLoading()) {
                    LivingRoomManager.getInstance().setMuted(true);
                    if (shortPlayOverlay != null) {
                        shortPlayOverlay.setVisibility(View.GONE);
                    }
                    updateOverlayState(state);
                    updateLiveEndMask(true);
                    return;
                }
                // A usable state has the enabled flag, a drama and a current episode. setMuted
                // gets false in DRAMA mode and true otherwise.
                if (state != null && state.isEnabled() && state.getDrama() != null && state.getCurrentEpisode() != null) {
                    ensureOverlayAttached();
                    final boolean isDramaMode = state.getMode() == ShortPlayMode.DRAMA;
                    LivingRoomManager.getInstance().setMuted(!isDramaMode);
                    // A bind happens when the episode id changes or, for the same episode, the
                    // replay nonce does.
                    if (!TextUtils.equals(currentEpisodeId, state.getCurrentEpisode().getEpisodeId())
                            || episodeReplayNonce != state.getReplayNonce()) {
                        currentEpisodeId = state.getCurrentEpisode().getEpisodeId();
                        episodeReplayNonce = state.getReplayNonce();
                        LogUtil.infoFormat("ShortPlay", "bind episode dramaId=%s episodeId=%s", state.getDrama().getDramaId(), state.getCurrentEpisode().getEpisodeId());
                        shortPlayOverlay.bind(state.getDrama(), state.getCurrentEpisode());
                        notifyPlayingEpisodeChange(state, isDramaMode);
                        shortPlayViewModel.refreshEpisodeState();
                    }
                    // Outside DRAMA mode the playback position is saved before the drama view is
                    // hidden.
                    if (!isDramaMode) {
                        syncShortPlayProgress("observeUiStateHide");
                    }
                    shortPlayOverlay.setDramaVisible(isDramaMode);
                    // After a bind this repeats the key of the call above, so lastEpisodeChangeKey
                    // turns it into a no-op in that case.
                    notifyPlayingEpisodeChange(state, isDramaMode);
                    updateStatusMask(isDramaMode);
                    shortPlayViewModel.onEpisodeChanged(state.getCurrentEpisode());
                    updateOverlayState(state);
                    // Back in live mode with the anchor living, the media fragment's video view is
                    // reset and its live stream recovered.
                    if (!isDramaMode && state.isAnchorLiving()) {
                        LivingShowMediaFragment fragment = (LivingShowMediaFragment) findFragment("LivingShowMediaFragment");
                        if (fragment != null) {
                            LogUtil.info("ShortPlay", "switch back to live, refresh player container and recover stream");
                            fragment.resetVideoView();
                            fragment.tryRecoverLiveStreamForShortPlaySwitch();
                        }
                    }
                    return;
                }
                // Any other state: muted, the overlay player released, and the episode trackers
                // cleared so the next valid state binds again.
                LivingRoomManager.getInstance().setMuted(true);
                if (shortPlayOverlay != null) {
                    if (!TextUtils.isEmpty(currentEpisodeId)) {
                        LogUtil.infoFormat("ShortPlay", "release short play player because state invalid roomId=%s enabled=%s drama=%s episode=%s currentEpisodeId=%s",
                                roomId,
                                state != null && state.isEnabled(),
                                state != null ? state.getDrama() : null,
                                state != null ? state.getCurrentEpisode() : null,
                                currentEpisodeId);
                    }
                    currentEpisodeId = "";
                    episodeReplayNonce = -1;
                    lastEpisodeChangeKey = "";
                    shortPlayOverlay.release();
                }
                updateOverlayState(state);
                updateLiveEndMask(false);
                updateStatusMask(false);
            }
        });
        // Opens the unlock page only while the state allows the right floating entry; either way
        // the request is consumed so it is not handled twice. Open short-play web views are
        // dismissed first, and the URL gains _anchorId, _roomId and page=detail.
        shortPlayViewModel.getOpenUnlockLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                ShortPlayRoomUiState state = (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue();
                if (state == null || !state.isShowRightFloatingEntry()) {
                    LogUtil.infoFormat("ShortPlay", "skip open unlock webView because room drama entry permission hidden roomId=%s url=%s",
                            roomId, url);
                    shortPlayViewModel.consumeUnlockRequest();
                    return;
                }
                dismissShortPlayDialogs("open_unlock");
                String finalUrl = buildRoomUrl(url);
                finalUrl = UrlUtil.appendQueryParam(finalUrl, "page", "detail");
                LogUtil.infoFormat("ShortPlay", "open unlock webView url=%s", finalUrl);
                LivingWebViewDialogManager.getInstance().showScaledWebView(
                        getCompatFragmentManager(),
                        finalUrl,
                        "anchor-short-drama",
                        1.777777F);
                shortPlayViewModel.consumeUnlockRequest();
            }
        });
        // Slides to the next room on an auto-next request unless the view model reports that
        // offline resolution is blocking.
        shortPlayViewModel.getAutoNextLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long ignored) {
                if (ignored == null || slideLayout == null || !isAdded()) {
                    return;
                }
                if (shortPlayViewModel != null && shortPlayViewModel.isOfflineResolveBlocking()) {
                    LogUtil.info("ShortPlay", "skip auto slide next because short play offline resolve is blocking");
                    return;
                }
                LogUtil.info("ShortPlay", "auto slide next because offline room has no short play");
                slideLayout.slide(SlideDirection.NEXT, false);
            }
        });
        // The toast shows once per trigger, which is consumed after showing.
        shortPlayViewModel.getBlockedToastLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String trigger) {
                if (TextUtils.isEmpty(trigger)) {
                    return;
                }
                LogUtil.infoFormat("ShortPlay", "show short play blocked toast trigger=%s roomId=%s", trigger, roomId);
                ToastUtil.showShortText("请先下麦再播放短剧");
                shortPlayViewModel.consumeBlockedToast();
            }
        });
        // LIVING and BACK_PLAY count as connected, only LIVING as anchor living, and playback is
        // bound also when messagebus_living_playback_status holds true. If the room drops while a
        // drama plays, the status mask is kept in drama form.
        addDisposable(LivingRoomManager.getInstance().getLiveStatusProperty().subscribe(new Consumer<LivingRoomStatus>() {
            @Override
            public void accept(LivingRoomStatus livingRoomStatus) {
                if (shortPlayViewModel == null || livingRoomStatus == null) {
                    return;
                }
                boolean roomLiveConnected = livingRoomStatus == LivingRoomStatus.LIVING
                        || livingRoomStatus == LivingRoomStatus.BACK_PLAY;
                boolean anchorLiving = livingRoomStatus == LivingRoomStatus.LIVING;
                Boolean playbackPlaying = (Boolean) NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_living_playback_status", Boolean.class)
                        .getValue();
                final boolean playbackBound = anchorLiving
                        || livingRoomStatus == LivingRoomStatus.BACK_PLAY
                        || Boolean.TRUE.equals(playbackPlaying);
                shortPlayViewModel.syncRoomStatus(roomLiveConnected, anchorLiving, playbackBound);
                if (!roomLiveConnected && isShortPlayDrama()) {
                    updateStatusMask(true);
                }
            }
        }));
    }

    /**
     * Appends key=value only when url and key are non-empty and the URL has no non-empty value for
     * key; with _roomId=5 already present, _roomId stays 5.
     */
    private String appendQueryIfAbsent(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            if (!TextUtils.isEmpty(Uri.parse(url).getQueryParameter(key))) {
                return url;
            }
            url = UrlUtil.appendQueryParam(url, key, value);
        }
        return url;
    }

    /**
     * Normalizes the URL, then adds _anchorId and _roomId from LivingRoomManager unless already
     * present; an empty URL is returned as it is.
     */
    private String buildRoomUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return appendQueryIfAbsent(appendQueryIfAbsent(UrlUtil.normalizeUrl(url), "_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId())),
                "_roomId", String.valueOf(LivingRoomManager.getInstance().getRoomId()));
    }

    /**
     * Posts ShortPlayPlayingEpisodeChangeEvent only in drama mode, with a drama id above 0 and an
     * episode index above 0, and once per key: drama "42", episode 3 and nonce 1 give "42_3_1",
     * and a second call with the same values is skipped.
     */
    private void notifyPlayingEpisodeChange(ShortPlayRoomUiState state, boolean showDrama) {
        if (showDrama && state != null && state.getDrama() != null && state.getCurrentEpisode() != null) {
            long dramaId = parseDramaId(state.getDrama().getDramaId());
            int episodeNum = state.getCurrentEpisode().getEpisodeIndex();
            if (dramaId > 0L && episodeNum > 0) {
                String changeKey = dramaId + "_" + episodeNum + "_" + state.getReplayNonce();
                if (TextUtils.equals(lastEpisodeChangeKey, changeKey)) {
                    LogUtil.infoFormat("ShortPlay", "skip notifyPlayingEpisodeChange duplicate key=%s", changeKey);
                    return;
                }
                lastEpisodeChangeKey = changeKey;
                LogUtil.infoFormat("ShortPlay", "notifyPlayingEpisodeChange dramaId=%s episodeNum=%s replayNonce=%s", dramaId, episodeNum,
                        state.getReplayNonce());
                EventBusManager.post(new ShortPlayPlayingEpisodeChangeEvent(dramaId, episodeNum));
                return;
            }
            LogUtil.infoFormat("ShortPlay", "skip notifyPlayingEpisodeChange invalid dramaId=%s episodeNum=%s episodeId=%s", dramaId,
                    episodeNum, state.getCurrentEpisode().getEpisodeId());
            return;
        }
        LogUtil.infoFormat("ShortPlay", "skip notifyPlayingEpisodeChange showDrama=%s stateNull=%s dramaNull=%s episodeNull=%s",
                showDrama, state == null, state == null || state.getDrama() == null, state == null || state.getCurrentEpisode() == null);
    }

    /**
     * A drama id that is not a plain long, including null, yields 0, which
     * notifyPlayingEpisodeChange then skips.
     */
    private long parseDramaId(String dramaId) {
        try {
            return Long.parseLong(dramaId);
        } catch (Exception e) {
            LogUtil.errorFormat("ShortPlay", "parseShortPlayDramaId error dramaId=%s e=%s", dramaId, e);
            return 0L;
        }
    }

    /**
     * Page tags that count as a room switch from a recommend surface; the intent's short-play
     * extras are ignored for these.
     */
    private boolean isRecommendSource(String pageTag) {
        return TextUtils.equals(pageTag, "show_recommend")
                || TextUtils.equals(pageTag, "off_recommend")
                || TextUtils.equals(pageTag, "game_endlive_guide_popup");
    }

    /**
     * Moves the overlay into the center page's video container unless it is already there.
     */
    private void ensureOverlayAttached() {
        if (shortPlayOverlay == null || slideLayout == null || slideLayout.getCenterView() == null) {
            return;
        }
        ViewGroup layout = getVideoContainer(slideLayout.getCenterView());
        if (layout == null) {
            return;
        }
        if (shortPlayOverlay.getParent() == layout) {
            return;
        }
        LogUtil.infoFormat("ShortPlay", "ensureShortPlayOverlayAttached roomId=%s currentParent=%s targetContainerChildCount=%s",
                roomId,
                shortPlayOverlay.getParent() != null ? shortPlayOverlay.getParent().getClass().getSimpleName() : "null",
                layout.getChildCount());
        attachShortPlayOverlay(slideLayout.getCenterView());
    }

    /**
     * Re-applies the current UI state without binding an episode: loading clears the live end mask
     * and hides the drama; otherwise drama mode attaches the overlay, and any other mode saves the
     * position before the drama is hidden.
     */
    private void syncShortPlayMask() {
        if (shortPlayViewModel == null) {
            return;
        }
        ShortPlayRoomUiState state = (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue();
        if (state == null) {
            return;
        }
        if (state.isLoading()) {
            if (shortPlayOverlay != null) {
                syncShortPlayProgress("syncMaskLoading");
                shortPlayOverlay.setDramaVisible(false);
            }
            updateOverlayState(state);
            updateLiveEndMask(true);
            return;
        }
        updateLiveEndMask(false);
        final boolean isDramaMode = state.isEnabled()
                && state.getDrama() != null
                && state.getCurrentEpisode() != null
                && state.getMode() == ShortPlayMode.DRAMA;
        if (isDramaMode) {
            ensureOverlayAttached();
        }
        if (shortPlayOverlay != null) {
            if (!isDramaMode) {
                syncShortPlayProgress("syncMaskHide");
            }
            shortPlayOverlay.setDramaVisible(isDramaMode);
        }
        updateOverlayState(state);
        updateStatusMask(isDramaMode);
    }

    /**
     * Loading clears the live end flag and stops the status handler; after loading the flag is set
     * again only when the session status is END.
     */
    private void updateLiveEndMask(boolean loading) {
        if (statusView == null) {
            return;
        }
        if (loading) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_live_end", Boolean.class).setValue(false);
            statusView.stopStatusHandler();
        } else if (LivingMediaSessionManager.getInstance().getStatusDispatcher().getCurrentStatus() == PlayerStatusDispatcher.LiveStatus.END) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_live_end", Boolean.class).setValue(true);
        }
    }

    /**
     * The live stream counts as active only when the anchor is living, nothing loads and no drama
     * shows; anchor living in DRAMA mode gives false, so applyLiveStreamState takes its stop path.
     */
    private void updateOverlayState(ShortPlayRoomUiState state) {
        boolean anchorLiving = state != null && state.isAnchorLiving() && !state.isLoading() && !(state.isEnabled()
                && state.getDrama() != null
                && state.getCurrentEpisode() != null
                && state.getMode() == ShortPlayMode.DRAMA);
        applyLiveStreamState(anchorLiving);
    }

    /**
     * Reads position and duration from the overlay's player and passes them to the view model with
     * a reason used for logging.
     */
    private void syncShortPlayProgress(String reason) {
        if (shortPlayOverlay == null || shortPlayViewModel == null) {
            return;
        }
        long position = shortPlayOverlay.getCurrentPlaybackPositionMs();
        long duration = shortPlayOverlay.getCurrentPlaybackDurationMs();
        LogUtil.infoFormat("ShortPlay",
                "sync short play playback progress reason=%s positionMs=%s durationMs=%s",
                reason,
                position,
                duration);
        shortPlayViewModel.syncPlaybackProgress(position, duration, reason);
    }

    /**
     * In drama mode, or back in live mode with the anchor living, the live end flag is cleared and
     * the status view stopped and hidden; otherwise the status view shows.
     */
    private void updateStatusMask(boolean isDramaMode) {
        updateVideoContainerVisibility(isDramaMode);
        if (statusView == null) {
            return;
        }
        ShortPlayRoomUiState shortPlayState = shortPlayViewModel != null ? (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue() : null;
        boolean anchorLiving = shortPlayState != null && shortPlayState.isAnchorLiving();
        if (isDramaMode) {
            NiMoMessageBus.getInstance()
                    .getOrCreateObservable("messagebus_show_room_live_end", Boolean.class)
                    .setValue(false);
            statusView.stopStatusHandler();
            statusView.hideCover();
            statusView.onTransitionEnded();
            statusView.setVisibility(View.GONE);
        } else {
            if (anchorLiving) {
                LogUtil.info("ShortPlay", "hide status mask when switch back to live anchorLiving=true");
                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_show_room_live_end", Boolean.class)
                        .setValue(false);
                statusView.stopStatusHandler();
                statusView.hideCover();
                statusView.onTransitionEnded();
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For template 2 every child of the center video container is set: the overlay VISIBLE in
     * drama and GONE otherwise, the rest INVISIBLE in drama, which keeps their layout size, and
     * VISIBLE otherwise. Other templates only hide the overlay.
     */
    private void updateVideoContainerVisibility(boolean showDrama) {
        updateMediaFragmentVisibility(showDrama);
        if (slideLayout == null || slideLayout.getCenterView() == null) {
            return;
        }
        ShowRoomVideoContainerLayout layout = getVideoContainer(slideLayout.getCenterView());
        if (layout == null) {
            return;
        }
        if (templateType != 2) {
            if (shortPlayOverlay != null) {
                shortPlayOverlay.setVisibility(View.GONE);
            }
            return;
        }
        layout.setVisibility(View.VISIBLE);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child == shortPlayOverlay) {
                child.setVisibility(showDrama ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(showDrama ? View.INVISIBLE : View.VISIBLE);
            }
        }
        if (showDrama) {
            refreshLiveStreamState();
        }
    }

    /**
     * Forces the stop path of applyLiveStreamState.
     */
    private void refreshLiveStreamState() {
        applyLiveStreamState(false);
    }

    /**
     * true switches the session voice on. false turns off keep-alive, detaches the replay player
     * and, if a drama plays while the session is playing, leaves all live channels.
     */
    private void applyLiveStreamState(boolean anchorLiving) {
        if (anchorLiving) {
            LivingMediaSessionManager.getInstance().switchVoice(true);
        } else {
            LivingMediaSessionManager.getInstance().getMainPlayer().setKeepAlive(false);
            if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
                LivingMediaSessionManager.getInstance().getReplayPlayer().detachContainer();
            }
            if (isShortPlayDrama() && LivingMediaSessionManager.getInstance().isPlaying()) {
                LogUtil.infoFormat("ShortPlay", "stop live stream while short play active roomStatus=%s roomId=%s anchorId=%s",
                        AnchorLinkManager.getInstance().getRoomStatus(),
                        roomId,
                        anchorId);
                LivingMediaSessionManager.getInstance().leaveAllChannel();
            }
        }
    }

    /**
     * The media fragment learns whether the drama shows; without it, a drama in landscape calls
     * the same applyDisplayMode(false, false, false) that handleKeyCode uses to leave landscape.
     */
    private void updateMediaFragmentVisibility(boolean showShortPlay) {
        Fragment fragment = findFragment("LivingShowMediaFragment");
        if (fragment instanceof LivingShowMediaFragment) {
            ((LivingShowMediaFragment) fragment).setShortPlayShowing(showShortPlay);
        } else if (showShortPlay && isLandscape) {
            applyDisplayMode(false, false, false);
        }
    }

    /**
     * True only when the view model exists and its current state's mode is DRAMA.
     */
    private boolean isShortPlayDrama() {
        return shortPlayViewModel != null
                && shortPlayViewModel.getUiStateLiveData().getValue() != null
                && ((ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue()).getMode() == ShortPlayMode.DRAMA;
    }

    /**
     * Clears the episode trackers first, so a later valid state binds again. Without an overlay
     * only the view model state is cleared; with one, progress is saved before release, then the
     * state cleared and the overlay detached, and the video container's children are made visible
     * again in both cases.
     */
    private void releaseShortPlayOverlay(String reason) {
        currentEpisodeId = "";
        episodeReplayNonce = -1;
        lastEpisodeChangeKey = "";
        if (shortPlayOverlay == null) {
            if (shortPlayViewModel != null) {
                ShortPlayRoomUiState state = (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue();
                if (state != null && (state.isLoading() || state.isEnabled() || state.getDrama() != null || state.getCurrentEpisode() != null)) {
                    LogUtil.infoFormat("ShortPlay", "clear short play state without overlay reason=%s currentRoomId=%s", reason, roomId);
                }
                shortPlayViewModel.clearState();
            }
            updateVideoContainerVisibility(false);
            return;
        }
        ViewParent parent = shortPlayOverlay.getParent();
        LogUtil.infoFormat("ShortPlay",
                "release short play overlay reason=%s, currentRoomId=%s, overlayParent=%s overlayVisibility=%s", reason, roomId,
                parent != null ? shortPlayOverlay.getParent().getClass().getSimpleName() : "null", shortPlayOverlay.getVisibility());
        syncShortPlayProgress(reason);
        shortPlayOverlay.setDramaVisible(false);
        shortPlayOverlay.release();
        if (shortPlayViewModel != null) {
            shortPlayViewModel.clearState();
        }
        if (shortPlayOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) shortPlayOverlay.getParent()).removeView(shortPlayOverlay);
        }
        LogUtil.infoFormat("ShortPlay",
                "release short play overlay finished currentRoomId=%s overlayParent=%s overlayVisibility=%s", roomId,
                shortPlayOverlay.getParent() != null ? shortPlayOverlay.getParent().getClass().getSimpleName() : "null",
                shortPlayOverlay.getVisibility());
        updateVideoContainerVisibility(false);
    }

    /**
     * Opens LivingRoomActivity again with the current room id and this anchor; businessType is 1
     * for template 1 and 2 otherwise.
     */
    private void openRoomActivity(long localAnchorId, int localTemplateType, String from) {
        LogUtil.infoFormat(TAG, "refreshRoom localAnchorId: %s businessType:%d", "" + localAnchorId, localTemplateType);
        Bundle extras = new Bundle();
        extras.putLong("roomId", roomId);
        extras.putLong("anchorId", localAnchorId);
        extras.putInt("templateType", localTemplateType);
        if (localTemplateType == 1) {
            extras.putInt("businessType", 1);
        } else {
            extras.putInt("businessType", 2);
        }
        extras.putString("from", from);
        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        intent.putExtras(extras);
        LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
    }

    /**
     * For template 2 true only while a LivingShowMediaFragment exists and is visible; other
     * templates always give true.
     */
    boolean isMediaVisible() {
        if (templateType == 2) {
            Fragment fragment = findFragment("LivingShowMediaFragment");
            if (fragment instanceof LivingShowMediaFragment) {
                return fragment.isVisible();
            }
            return false;
        }
        return true;
    }

    /**
     * Loads the cover of a clicked recommendation into the status view; an empty URL is ignored.
     */
    private void showRecommendStatus(String recommendCover) {
        if (TextUtils.isEmpty(recommendCover) || statusView == null) {
            return;
        }
        statusView.loadCover(templateType, recommendCover, new ShowCoverConfig().createCoverReplace());
    }

    /**
     * Shows the debug timing text only when it was measured for the current anchor.
     */
    private void showTimeCostText() {
        if (pullStreamerUid == anchorId && timeCostTextView != null) {
            timeCostTextView.setVisibility(View.VISIBLE);
            timeCostTextView.setText(timeCostText);
        }
    }

    /**
     * Checks the file name after the last slash: "a/b/default_avatar.png" has name
     * default_avatar.png and gets the bundled background, as does an empty URL; any other URL
     * loads with that background as placeholder and error image.
     */
    private void loadCover(ImageView coverView, String coverUrl, ImageRequestUrlReplace imageUrlReplace) {
        boolean needShowDefault = true;
        if (!TextUtils.isEmpty(coverUrl)) {
            final String fileName = coverUrl.substring(coverUrl.lastIndexOf('/') + 1);
            needShowDefault = fileName.contains("default_avatar.png");
            if (!needShowDefault) {
                ImageLoadManager.getInstance().with(getContext())
                        .imageRequestUrlReplace(imageUrlReplace)
                        .url(coverUrl)
                        .placeHolder(com.dallevex.nimo.libpayment.R.drawable.bg_living_show)
                        .error(com.dallevex.nimo.libpayment.R.drawable.bg_living_show)
                        .into(coverView);
            }
        }
        if (needShowDefault) {
            ImageLoadManager.getInstance().with(getContext())
                    .res(com.dallevex.nimo.libpayment.R.drawable.bg_living_show)
                    .into(coverView);
        }
    }

    /**
     * Picks the center page's background. Voice rooms use couple match, theme URL or the default,
     * in that order. Other rooms use the room background's show URL when present; otherwise a PK
     * cover, then the plain background if this anchor's pull was reported, then the loading cover
     * for template 2.
     */
    private void updateBackground() {
        int coverRes = 0;
        if (slideLayout.getCenterView() == null) {
            LogUtil.infoFormat(TAG,
                    "updateBackground skip centerView null templateType=%s roomId=%s anchorId=%s", templateType, roomId, anchorId);
            return;
        }
        ImageView coverView = getCoverImageView(slideLayout.getCenterView());
        if (coverView == null) {
            LogUtil.infoFormat(TAG,
                    "updateBackground skip cover null templateType=%s roomId=%s anchorId=%s", templateType, roomId, anchorId);
            return;
        }
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (templateType == 3) {
            LogUtil.infoFormat(TAG,
                    "updateBackground voice roomId=%s anchorId=%s isCoupleMatching=%s themeUrlEmpty=%s", roomId, anchorId, coupleMatching,
                    TextUtils.isEmpty(themeUrl));
            if (coupleMatching) {
                ImageLoadManager.getInstance().with(getContext())
                        .res(com.dallevex.nimo.libpayment.R.drawable.bg_living_audio_couple_match)
                        .placeHolder(com.dallevex.nimo.libpayment.R.drawable.bg_living_audio_undercast).setAnimationType(3)
                        .into(coverView);
            } else if (!TextUtils.isEmpty(themeUrl)) {
                ImageLoadManager.getInstance().with(getContext()).url(themeUrl)
                        .placeHolder(com.dallevex.nimo.libpayment.R.drawable.bg_living_audio_undercast)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).setAnimationType(1).into(coverView);
            } else {
                ImageLoadManager.getInstance().with(getContext())
                        .res(com.dallevex.nimo.libpayment.R.drawable.bg_living_audio_undercast).setAnimationType(3)
                        .into(coverView);
            }
            return;
        }
        GetRoomBackgroundRsp backgroundRsp = roomBackgroundViewModel == null
                ? null : (GetRoomBackgroundRsp) roomBackgroundViewModel.getBackgroundInfo().getValue();
        UserRoomBackgroundInfo roomBackground;
        String showUrl = null;
        if (backgroundRsp != null && (roomBackground = backgroundRsp.tRoomBackground) != null) {
            showUrl = roomBackground.sShowUrl;
        }
        LogUtil.infoFormat(TAG,
                "updateBackground nonVoice roomId=%s anchorId=%s templateType=%s bgRspNull=%s showUrl=%s pullStreamerUid=%s",
                roomId, anchorId, templateType, backgroundRsp == null, showUrl, pullStreamerUid);
        // Example: no show URL, pullStreamerUid equal to anchorId and pkType 1 give the PK cover,
        // because the PK checks run after the plain background choice and overwrite it.
        if (TextUtils.isEmpty(showUrl)) {
            if (pullStreamerUid == anchorId) {
                coverRes = com.dallevex.nimo.libpayment.R.drawable.bg_living_show_pure;
            }
            if (pkType == 2) {
                coverRes = com.dallevex.nimo.libpayment.R.drawable.bg_living_show_team_pk_cover;
            } else if (pkType == 1) {
                coverRes = com.dallevex.nimo.libpayment.R.drawable.bg_living_show_pk_cover;
            }
            if (coverRes == 0) {
                if (slideLayout.getCenterView() != null && templateType == 2) {
                    loadCover(getCoverImageView(slideLayout.getCenterView()), loadingPicUrl, new ShowCoverConfig().createCoverReplace());
                }
            } else {
                ImageLoadManager.getInstance().with(getContext()).res(coverRes).setAnimationType(3).into(coverView);
            }
        } else {
            boolean animated = ABTestManager.getInstance().isAnimatedBackgroundEnabled();
            ImageUtil.loadBackground(getContext(), coverView, showUrl, animated, null);
            // With an end time in the future the background is cleared when it expires, e.g.
            // END_TIME 90 s ahead of now posts the clear about 90000 ms later.
            Map<String, String> extraData = backgroundRsp.tRoomBackground.mExtraData;
            if (extraData != null && extraData.containsKey("END_TIME")) {
                // END_TIME is given in seconds
                long endTime = StringUtil.parseLongOrZero(extraData.get("END_TIME")) * 1000L;
                if (endTime - System.currentTimeMillis() > 0L) {
                    postDelayedTask(() -> clearExpiredBackground(), endTime - System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * The background observer ignores null, so the view is refreshed directly after clearing.
     */
    private void clearExpiredBackground() {
        roomBackgroundViewModel.getBackgroundInfo().setValue(null);
        updateBackground();
    }

    /**
     * A reported slide pull paints the plain background under a preloaded neighbour whose player
     * view is visible, prev before next. With no preload the main player's view is made visible
     * and the regular background applies.
     */
    private void updatePreloadBackground() {
        View videoView;
        ImageView coverView;
        if (prevPreloaded && slideLayout.getPrevView() != null) {
            videoView = LivingMediaSessionManager.getInstance().getPrevPlayer().getVideoView();
            coverView = getCoverImageView(slideLayout.getPrevView());
        } else if (nextPreloaded && slideLayout.getNextView() != null) {
            videoView = LivingMediaSessionManager.getInstance().getNextPlayer().getVideoView();
            coverView = getCoverImageView(slideLayout.getNextView());
        } else {
            videoView = LivingMediaSessionManager.getInstance().getMainPlayer().getVideoView();
            videoView.setVisibility(View.VISIBLE);
            updateBackground();
            coverView = null;
        }
        if (coverView != null && videoView.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext())
                    .res(com.dallevex.nimo.libpayment.R.drawable.bg_living_show_pure).setAnimationType(3).into(coverView);
        }
    }

    /**
     * Every observer is tied to this fragment's lifecycle; the monitor listener is cleared in
     * onDestroyView.
     */
    private void initListener() {
        NiMoMessageBus.getInstance().getOrCreateObservable("autoChangeRoom", Boolean.class)
                .observeEvent(this, this::onAutoChangeRoom);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_recommend_visible", Boolean.class)
                .observeEvent(this, this::onRecommendVisibleChanged);

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_move_bmg_view", Boolean.class)
                .observeEvent(this, this::onBmgMoved);
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_move_pickup_view", Boolean.class)
                .observeEvent(this, this::onPickupMoved);

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_gift_panel", Boolean.class)
                .observeEvent(this, this::onGiftPanelChanged);
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_gift_combo", Boolean.class)
                .observeEvent(this, this::onGiftComboChanged);
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_showing_full_web", Boolean.class)
                .observeEvent(this, this::onFullWebChanged);

        NiMoMessageBus.getInstance().getOrCreateObservable("show_live_recommend_clicked", String.class)
                .observeEvent(this, this::showRecommendStatus);
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_show_room_close", Boolean.class)
                .observeEvent(this, this::onRoomCloseMessage);
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("showPkCover", Integer.class)
                .observeEvent(this, integer -> onPkCoverChanged(integer));
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("voiceCoupleCover", Boolean.class)
                .observeEvent(this, this::onCoupleCoverChanged);

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("voiceThemeCover", MeetingThemeInfo.class)
                .observeEvent(this, this::onThemeChanged);

        // Only non-null backgrounds for template 2 trigger a refresh.
        roomBackgroundViewModel.getBackgroundInfo().observe(this, new Observer<GetRoomBackgroundRsp>() {
            @Override
            public void onChanged(GetRoomBackgroundRsp getRoomBackgroundRsp) {
                if (getRoomBackgroundRsp != null && templateType == 2) {
                    updateBackground();
                }
            }
        });
        // Results are refreshed only after a multi-option submit and while the dialog is added and
        // visible.
        roomInfoViewModel.questionnaireLiveData.observeEvent(this, new Observer<SubmitQuestionnaireRsp>() {
            @Override
            public void onChanged(SubmitQuestionnaireRsp submitQuestionnaireRsp) {
                if (questionDialog != null && optionsSubmitted && questionDialog.isAdded() && questionDialog.isVisible()) {
                    questionDialog.refreshResult();
                }
            }
        });
        LivingMonitorManager.getInstance().setLivingDataListener((pullUid, totalTime, joinRoomTime, parseStreamTime,
                                                                  pullStreamTime, decodeRenderTime, uiTime, from) -> onLivingDataReported(pullUid, totalTime, joinRoomTime, parseStreamTime,
                pullStreamTime, decodeRenderTime, uiTime, from));
    }

    /**
     * Records which anchor was pulled; in debug mode the timing text is built and shown. A pull
     * reported for show_slide goes to ShowSlideUtil with whether the slide layout is idle, and for
     * template 2 the preload background updates; any other source refreshes the regular
     * background.
     */
    private void onLivingDataReported(long pullUid, long totalTime, long joinRoomTime, long parseStreamTime, long pullStreamTime, long decodeRenderTime, long uiTime, String from) {
        this.pullStreamerUid = pullUid;
        if (CommonViewUtil.isDebugMode()) {
            timeCostText = String.format("总耗时：%s" +
                            "\n开始->joinRoom：%s" +
                            "\njoinRoom->解析完流包：%s" +
                            "\n解析完流包->拉到流：%s" +
                            "\n解码渲染耗时：%s" +
                            "\nUI 耗时：%s",
                    totalTime,
                    joinRoomTime,
                    parseStreamTime,
                    pullStreamTime,
                    decodeRenderTime,
                    uiTime);
            postTask(() -> showTimeCostText());
        }
        if (TextUtils.equals(from, "show_slide")) {
            ShowSlideUtil.INSTANCE.successPull(pullUid, totalTime, joinRoomTime, parseStreamTime,
                    pullStreamTime, decodeRenderTime, slideLayout.getState() == SlideLayout.State.IDLE);
            if (templateType == 2) {
                postTask(() -> updatePreloadBackground());
            }
        } else {
            postTask(() -> updateBackground());
        }
    }

    /**
     * true slides to the next room and false to the previous; scrolling is re-checked 3 s later.
     */
    private void onAutoChangeRoom(Boolean aBoolean) {
        if (aBoolean == null) {
            return;
        }
        slideLayout.slide(aBoolean ? SlideDirection.NEXT : SlideDirection.PREV, false);
        postDelayedTask(() -> updateSlideScrollable(), 3000L);
    }

    /**
     * Each of these handlers keeps the last value on null but still re-checks scrolling.
     */
    private void onRecommendVisibleChanged(Boolean recommendVisible) {
        if (recommendVisible != null) {
            this.recommendVisible = recommendVisible;
        }
        updateSlideScrollable();
    }

    private void onBmgMoved(Boolean bmgMoved) {
        if (bmgMoved != null) {
            this.bmgMoved = bmgMoved;
        }
        updateSlideScrollable();
    }

    private void onPickupMoved(Boolean pickupMoved) {
        if (pickupMoved != null) {
            this.pickupMoved = pickupMoved;
        }
        updateSlideScrollable();
    }

    private void onGiftPanelChanged(Boolean giftPanelShown) {
        if (giftPanelShown != null) {
            this.giftPanelShown = giftPanelShown;
        }
        updateSlideScrollable();
    }

    private void onGiftComboChanged(Boolean giftComboShown) {
        if (giftComboShown != null) {
            this.giftComboShown = giftComboShown;
        }
        updateSlideScrollable();
    }

    private void onFullWebChanged(Boolean fullWebShown) {
        if (fullWebShown != null) {
            this.fullWebShown = fullWebShown;
        }
        updateSlideScrollable();
    }

    /**
     * Swiping is allowed only in portrait, with every blocking flag false, the slide views ready
     * and LivingRoomManager's slide direction not negative.
     */
    private void updateSlideScrollable() {
        if (slideLayout != null) {
            boolean canScroll = !isLandscape && !recommendVisible && !bmgMoved && !pickupMoved && !giftPanelShown
                    && !giftComboShown && !fullWebShown && slideViewsReady
                    && LivingRoomManager.getInstance().getSlideDirection() >= 0;
            slideLayout.setCanScroll(canScroll);
        }
    }

    /**
     * A null value counts as false; the background reloads only when the value changes.
     */
    private void onCoupleCoverChanged(Boolean aBoolean) {
        boolean couple = (aBoolean != null && aBoolean);
        if (coupleMatching != couple) {
            coupleMatching = couple;
            updateBackground();
        }
    }

    /**
     * Forced to 0 during a drama, so no PK cover shows under it; the background reloads only on a
     * change.
     */
    private void onPkCoverChanged(int count) {
        if (isShortPlayDrama()) {
            count = 0;
        }
        if (count != pkType) {
            pkType = count;
            updateBackground();
        }
    }

    /**
     * A new theme needs a non-empty URL that differs and a different theme id; the background
     * reloads unless couple matching takes precedence.
     */
    private void onThemeChanged(MeetingThemeInfo meetingThemeInfo) {
        if (meetingThemeInfo != null && !TextUtils.isEmpty(meetingThemeInfo.sThemeURL)
                && !meetingThemeInfo.sThemeURL.equals(themeUrl) && themeId != meetingThemeInfo.iThemeID) {
            themeUrl = meetingThemeInfo.sThemeURL;
            themeId = meetingThemeInfo.iThemeID;
            if (!coupleMatching) {
                updateBackground();
            }
        }
    }

    /**
     * Moves the content layout into the page's extra container and then the overlay into its video
     * container. A layout that already had a parent means the page changed, which also clears
     * floatPlaying.
     */
    private void attachFloatView(View centerView) {
        if (overlayLayout != null && centerView != null) {
            if (overlayLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
                floatPlaying = false;
            }
            Object tag = centerView.getTag(R.id.living_show_content_extra);
            if (tag instanceof ViewGroup) {
                ((ViewGroup) tag).addView(overlayLayout);
                attachShortPlayOverlay(centerView);
            }
        }
    }

    /**
     * On a close request: if the room is still live and a question can show, the close type
     * becomes 1 and the question shows first. Otherwise it exits through handleKeyCode(1) when
     * exitOnClose is set or the exit recommend dialog is not shown.
     */
    private void onRoomCloseMessage(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            boolean isLiveEnd = LivingMediaSessionManager.getInstance().getStatusDispatcher().getCurrentStatus()
                    == PlayerStatusDispatcher.LiveStatus.END;
            LogUtil.info(TAG, "LivingShowPortraitFragment : MESSAGEBUS_SHOW_ROOM_CLOSE isLiveEnd: " + isLiveEnd);
            if (!isLiveEnd && touchHelper != null && touchHelper.getQuestionHelper() != null
                    && touchHelper.getQuestionHelper().canShowQuestion()) {
                LogUtil.info(TAG, "LivingShowPortraitFragment : MESSAGEBUS_SHOW_ROOM_CLOSE 1");
                roomCloseType = 1;
                touchHelper.getQuestionHelper().setMediaViewScale(false);
            } else if (exitOnClose) {
                LogUtil.info(TAG, "LivingShowPortraitFragment : MESSAGEBUS_SHOW_ROOM_CLOSE 2");
                handleKeyCode(1);
            } else if (!(getActivity() instanceof LivingRoomActivity) || !ExitRecommendUtil.getInstance().showExitRecommendDialog((LivingRoomActivity) getActivity(), (Boolean) LivingRoomManager.getInstance().getExitRecommendProperty().getPropertiesValue())) {
                LogUtil.info(TAG, "LivingShowPortraitFragment : MESSAGEBUS_SHOW_ROOM_CLOSE 3");
                handleKeyCode(1);
            }
        }
    }

    /**
     * Resets the submit flag and loading, clears the helper's notice and dismisses an added dialog
     * with state loss allowed.
     */
    private void hideQuestionLayout(String from) {
        LogUtil.info(TAG, "LivingShowPortraitFragment : questionLayout.setVisibility from :" + from + ", now roomid: " + roomId);
        optionsSubmitted = false;
        roomInfoViewModel.loadingLiveData.setValue(false);
        if (touchHelper != null && touchHelper.getQuestionHelper() != null) {
            touchHelper.getQuestionHelper().updateNotice(null);
        }
        if (questionDialog != null && questionDialog.isAdded()) {
            questionDialog.dismissAllowingStateLoss();
            questionDialog = null;
        }
    }

    /**
     * Loads the avatar cover of the room at offset 0 into the status view; it skips only when the
     * URL is empty and the type is negative.
     */
    public void refreshCover() {
        if (roomInfoViewModel == null) {
            return;
        }
        Pair pair = roomInfoViewModel.getAnchorAvatarPair(0);
        String coverUrl = (String) pair.second;
        Integer coverType = (Integer) pair.first;
        int coverTypeValue = coverType;
        LogUtil.debugFormat(TAG, "0==== %s, template:%d", coverUrl, coverType);
        if (TextUtils.isEmpty(coverUrl) && coverTypeValue < 0) {
            return;
        }
        loadingPicUrl = coverUrl;
        statusView.loadCover(coverTypeValue, coverUrl, new ShowCoverConfig().createCoverReplace());
    }

    /**
     * Loads a neighbour page's cover for the room at the given offset; type 3 uses the bundled
     * audio background instead of the URL.
     */
    public void refreshPageCover(View pageView, int offset) {
        if (pageView == null || roomInfoViewModel == null) {
            return;
        }
        ImageView coverView = getCoverImageView(pageView);
        if (coverView == null) {
            return;
        }
        Pair pair = roomInfoViewModel.getAnchorAvatarPair(offset);
        String coverUrl = (String) pair.second;
        int coverType = (Integer) pair.first;
        LogUtil.debugWithTag(TAG, offset + "==== " + coverUrl);
        if (coverType == 3) {
            ImageLoadManager.getInstance().with(getContext())
                    .res(com.dallevex.nimo.libpayment.R.drawable.bg_living_audio_undercast).into(coverView);
        } else {
            loadCover(coverView, coverUrl, new ShowCoverConfig().createCoverReplace());
        }
    }

    /**
     * Clears the info and game fragments and reschedules them, then sets the status cover: change
     * type 3 clears it, a usable bitmap is shown, and otherwise the default cover.
     */
    public void showLinkedCover(final Bitmap bitmap, int changeRoomType) {
        removeFragmentNow("LivingShowInfoFragment");
        removeFragmentNow("LivingAudioInfoFragment");
        removeFragmentNow(GamePanelFragment.class.getSimpleName());
        scheduleDelayedTasks(1000L);
        if (statusView != null) {
            if (changeRoomType == 3) {
                statusView.clearCover(getContext());
            } else if (bitmap != null && !bitmap.isRecycled()) {
                statusView.setCoverBitmap(bitmap);
            } else {
                statusView.showDefaultCover(getContext());
            }
        }
    }

    /**
     * With at most one room listed, lcidBound is cleared so the next room bean fetches the
     * recommend list again; pull info is then requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rePull(RePullEvent rePullEvent) {
        if (rePullEvent == null) {
            return;
        }
        if (roomInfoViewModel == null) {
            return;
        }
        if (roomInfoViewModel.roomList.size() <= 1) {
            lcidBound = false;
        }
        roomInfoViewModel.requestRoomPullInfo(anchorId, floatPlaying);
    }

    /**
     * Dismisses the three short-play web view tags in this manager, flushes the removals and
     * recurses into each child fragment's manager. The loop runs over a copy of the fragment list,
     * not the live list.
     */
    private void dismissShortPlayWebViews(FragmentManager fm, String reason) {
        if (fm == null) {
            return;
        }
        dismissWebViewByTag(fm, "anchor-short-drama", reason);
        dismissWebViewByTag(fm, "bottom_short_play_unlock", reason);
        dismissWebViewByTag(fm, "bottom_short_play_floating_entry", reason);
        flushFragmentTransactions(fm, reason);
        for (Fragment fragment : new ArrayList<>(fm.getFragments())) {
            if (fragment != null) {
                dismissShortPlayWebViews(fragment.getChildFragmentManager(), reason);
            }
        }
    }

    /**
     * Covers the compat manager tree and this fragment's own child manager.
     */
    private void dismissShortPlayDialogs(String reason) {
        FragmentManager fm = getCompatFragmentManager();
        if (fm == null) {
            return;
        }
        dismissShortPlayWebViews(fm, reason);
        dismissShortPlayWebViews(getChildFragmentManager(), reason);
    }

    /**
     * Nothing happens unless a fragment with that tag is present.
     */
    private void dismissWebViewByTag(FragmentManager fm, String tag, String reason) {
        if (fm == null || fm.findFragmentByTag(tag) == null) {
            return;
        }
        LogUtil.infoFormat("ShortPlay", "dismiss short play webView reason=%s tag=%s", reason, tag);
        LivingWebViewDialogManager.getInstance().removeDialogFragment(fm, tag);
    }

    /**
     * executePendingTransactions can throw, for example when called while the manager is already
     * executing transactions; the error is only logged.
     */
    private void flushFragmentTransactions(FragmentManager fm, String reason) {
        try {
            fm.executePendingTransactions();
        } catch (Exception e) {
            LogUtil.errorFormat("ShortPlay", "execute short play webView dismiss transactions failed reason=%s e=%s", reason, e);
        }
    }

    /**
     * Releases link managers, the flower gift state and the gift effect flag ahead of destruction
     * and marks it done, so onDestroy and onDestroyView skip that work.
     */
    public void prepareDestroy() {
        AnchorLinkManager.getInstance().destroy();
        AudienceLinkManager.Companion.getInstance().releaseAll();
        AudienceLinkManager.Companion.getInstance().unregisterLinkListener();
        FlowerGiftManager.INSTANCE.reset();
        Constant.giftEffectPlaying = false;
        preDestroyDone = true;
    }

    /**
     * Without prepareDestroy the flower gift state is reset here.
     */
    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "onDestroy，preDestroyDone：" + preDestroyDone);
        if (!preDestroyDone) {
            FlowerGiftManager.INSTANCE.reset();
        }
        super.onDestroy();
        if (statusView != null) {
            statusView.startStatusHandler();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_main;
    }

    /**
     * The tracker resumes only when the room is not muted. Without prepareDestroy, links and the
     * gift effect flag are released here; the overlay saves its progress and releases, and the
     * monitor listener is cleared.
     */
    @Override
    public void onDestroyView() {
        LogUtil.info(TAG, "onDestroyView，preDestroyDone：" + preDestroyDone);
        super.onDestroyView();
        if (!LivingRoomManager.getInstance().isMuted()) {
            DataTrackerManager.getInstance().resume();
        }
        if (!preDestroyDone) {
            AnchorLinkManager.getInstance().destroy();
            AudienceLinkManager.Companion.getInstance().releaseAll();
            AudienceLinkManager.Companion.getInstance().unregisterLinkListener();
            Constant.giftEffectPlaying = false;
        }
        if (shortPlayOverlay != null) {
            syncShortPlayProgress("onDestroyView");
            shortPlayOverlay.release();
        }
        LivingMonitorManager.getInstance().setLivingDataListener(null);
    }

    /**
     * The drama is hidden after its position is saved, so it does not stay visible while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (statusView != null) {
            statusView.pauseStatusHandler();
        }
        if (shortPlayOverlay != null) {
            syncShortPlayProgress("onPause");
            shortPlayOverlay.setDramaVisible(false);
        }
    }

    /**
     * Reapplies the drama visibility and masks from the current state, and stops the live stream
     * again while a drama plays.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (statusView != null) {
            statusView.onLivePlaying();
        }
        if (shortPlayOverlay != null && shortPlayViewModel != null && shortPlayViewModel.getUiStateLiveData().getValue() != null) {
            ShortPlayRoomUiState state = (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue();
            final boolean isDramaMode = state.getMode() == ShortPlayMode.DRAMA;
            shortPlayOverlay.setDramaVisible(isDramaMode);
            updateOverlayState(state);
            updateStatusMask(isDramaMode);
        }
        if (isShortPlayDrama()) {
            refreshLiveStreamState();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    /**
     * During a drama the live stream is stopped again; voice rooms drop their background
     * notification.
     */
    @Override
    protected void onForegroundStatus(boolean isForeground) {
        super.onForegroundStatus(isForeground);
        if (isShortPlayDrama()) {
            refreshLiveStreamState();
        }
        if (null != currentRoomBean && currentRoomBean.getTemplateType() == 3) {
            LivingBackgroundManager.getInstance().removeNotification();
        }
    }

    /**
     * For a voice room, a call with false shows the room notification with its theme and cover and
     * keeps the main player alive.
     */
    @Override
    protected void onBackgroundStatus(boolean isBackground) {
        super.onBackgroundStatus(isBackground);
        if (!isBackground && null != currentRoomBean && currentRoomBean.getTemplateType() == 3) {
            LivingBackgroundManager.getInstance().showNotification(currentRoomBean.getRoomTheme(), LivingRoomUtil.getRoomCoverUrl(currentRoomBean));
            LivingMediaSessionManager.getInstance().getMainPlayer().setKeepAlive(true);
        }
    }

    @Override
    protected void onNetworkStateChanged(int newNetState) {
        if (shortPlayOverlay != null) {
            shortPlayOverlay.onNetworkConnected();
        }
    }

    @Override
    protected void onNetworkAvailable() {
        if (shortPlayOverlay != null) {
            shortPlayOverlay.onNetworkDisconnected();
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * During a drama no floating window is used: muted is set to false and the base check is
     * skipped.
     */
    @Override
    public boolean checkFloatWhenRoomInvisible(boolean showFloat, boolean fromUser) {
        if (isShortPlayDrama()) {
            LivingRoomManager.getInstance().setMuted(false);
            return false;
        }
        return super.checkFloatWhenRoomInvisible(showFloat, fromUser);
    }

    /**
     * Same drama rule for the app background path.
     */
    @Override
    protected boolean dealAppBackgroundLivingStatus(LivingAppForeGround foreGround, boolean showFloat) {
        if (isShortPlayDrama()) {
            LivingRoomManager.getInstance().setMuted(false);
            return false;
        }
        return super.dealAppBackgroundLivingStatus(foreGround, showFloat);
    }

    /**
     * On resume the base calls this: the media fragments' video views are reset and attached again,
     * as the main fragment does for its player.
     */
    @Override
    public void onBackgroundTimeout() {
        LivingShowMediaFragment mediaFragment = (LivingShowMediaFragment) findFragment("LivingShowMediaFragment");
        LivingAudioMcFragment audioMcFragment = (LivingAudioMcFragment) findFragment("LivingAudioMcFragment");
        if (mediaFragment != null) {
            mediaFragment.resetVideoView();
        }
        if (audioMcFragment != null) {
            audioMcFragment.resetVideoLayout();
        }
    }

    /**
     * Forwards the stop timeout to whichever media fragments exist.
     */
    @Override
    protected void onStopPullStreamTimeout() {
        super.onStopPullStreamTimeout();
        LivingShowMediaFragment mediaFragment = (LivingShowMediaFragment) findFragment("LivingShowMediaFragment");
        if (mediaFragment != null) {
            mediaFragment.onMediaPause();
        }
        LivingAudioMcFragment audioMcFragment = (LivingAudioMcFragment) findFragment("LivingAudioMcFragment");
        if (audioMcFragment != null) {
            audioMcFragment.onBackgroundStopTimeout();
        }
    }

    /**
     * Forwards the re-pull timeout to whichever media fragments exist.
     */
    @Override
    protected void onRePullStreamTimeout() {
        super.onRePullStreamTimeout();
        LivingShowMediaFragment mediaFragment = (LivingShowMediaFragment) findFragment("LivingShowMediaFragment");
        if (mediaFragment != null) {
            mediaFragment.onMediaResume();
        }
        LivingAudioMcFragment audioMcFragment = (LivingAudioMcFragment) findFragment("LivingAudioMcFragment");
        if (audioMcFragment != null) {
            audioMcFragment.onBackgroundRePullTimeout();
        }
    }

    /**
     * Touch helper, recommend fragment and the three one-shot tasks all use the same delay.
     */
    private void scheduleLoadFragments(long delay) {
        LogUtil.debugWithTag(TAG, "loadFragment");
        postDelayedTask(() -> initTouchHelper(), delay);
        postDelayedTask(() -> loadRecommendFragment(), delay);
        scheduleDelayedTasks(delay);
    }

    /**
     * Leaves full screen and sets the shared full screen property to false.
     */
    private void resetPlayState() {
        applyDisplayMode(false, false, true);
        LivingRoomBaseFragment.fullScreenProperty.setPropertiesValue(Boolean.FALSE);
    }

    /**
     * The first room info of a new room arrived: the previous room's info state is dropped, as the
     * main fragment's onRoomNewIntent does for its room.
     */
    public void onRoomInfoReady() {
        resetRoomInfoState();
    }

    /**
     * Runs only with an activity; besides clearing the view models it drops the PK and couple
     * cover flags, so the next background ignores them.
     */
    private void resetRoomInfoState() {
        if (getActivity() != null) {
            ViewModelProviders.of(getActivity()).get(ShowUserInfoViewModel.class).clearLiveData();
            ViewModelProviders.of(getActivity()).get(PickupViewModel.class).reset();
            roomInfoViewModel.pkEraseItemLiveData.setValue(null);
            pkType = 0;
            coupleMatching = false;
        }
    }

    /**
     * Needs the center page, created by slideLayout.refresh.
     */
    private void loadCoverImage() {
        if (slideLayout.getCenterView() != null) {
            ImageView cover = getCoverImageView(slideLayout.getCenterView());
            loadCover(cover, loadingPicUrl, ImageRequestUrlReplaceImpl.createBanner());
        }
    }

    /**
     * No alerts while a drama plays.
     */
    @Override
    protected boolean isAlertStatusOk() {
        if (isShortPlayDrama()) {
            return false;
        }
        return super.isAlertStatusOk();
    }

    /**
     * Marks the close type as 1 first. Landscape leaves full screen and consumes the key; then the
     * visible info fragments may consume it, and only after that the exit is tracked and the base
     * handles it.
     */
    @Override
    public boolean handleKeyCode(int keyCode) {
        this.roomCloseType = 1;
        if (isLandscape) {
            applyDisplayMode(false, false, false);
            return true;
        }
        Fragment infoFragment = findFragment("LivingShowInfoFragment");
        if (infoFragment != null && infoFragment.isAdded() && infoFragment.isVisible() && infoFragment instanceof LivingShowInfoFragment) {
            if (((LivingShowInfoFragment) infoFragment).handleKeyCode(keyCode)) {
                return true;
            }
        }
        Fragment audioInfoFragment = findFragment("LivingAudioInfoFragment");
        if (audioInfoFragment != null && audioInfoFragment.isAdded() && audioInfoFragment.isVisible() && audioInfoFragment instanceof LivingAudioInfoFragment) {
            if (((LivingAudioInfoFragment) audioInfoFragment).handleKeyCode(keyCode)) {
                return true;
            }
        }
        trackExitClick(keyCode);
        return super.handleKeyCode(keyCode);
    }

    /**
     * Status is liveover, loading or live from the last living status and notlive for anything
     * else; type is close for key code 1 and back otherwise.
     */
    private void trackExitClick(int keyCode) {
        if (statusView != null) {
            LivingStatus livingStatus = statusView.getLivingShowStatusHelper().getLastLivingStatus();
            String status = "notlive";
            switch (livingStatus) {
                case Live_Anchor_downed:
                    status = "liveover";
                    break;
                case Video_Loading:
                    status = "loading";
                    break;
                case Video_Start:
                    status = "live";
            }
            String type = "back";
            if (keyCode == 1) {
                type = "close";
            }
            Map<String, String> map = new HashMap<>();
            map.put("status", status);
            map.put("type", type);
            DataTrackerManager.getInstance().track("starshow_exit_click", map);
        }
    }

    /**
     * When both the info and recommend fragments exist, landscape hides them and adds the
     * landscape title fragment, and portrait shows them and removes it; scrolling is then
     * re-checked.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LivingRoomBaseFragment.fullScreenProperty.setPropertiesValue(isLandscape);
        LivingRoomManager.getInstance().getLivePlayingProperty().setPropertiesValue(isLandscape);
        FragmentManager fm = getCompatFragmentManager();
        if (fm != null) {
            Fragment infoFragment = fm.findFragmentByTag("LivingShowInfoFragment");
            Fragment recommendFragment = fm.findFragmentByTag(LivingShowLiveRecommendFragment.logTag);
            if (infoFragment != null && recommendFragment != null) {
                if (isLandscape) {
                    fm.beginTransaction().hide(infoFragment).commitNowAllowingStateLoss();
                    fm.beginTransaction().hide(recommendFragment).commitNowAllowingStateLoss();
                    addFragment(R.id.living_show_room_info, new LivingShowTitleLandFragment(), "LivingShowTitleLandFragment");
                } else {
                    fm.beginTransaction().show(infoFragment).commitNowAllowingStateLoss();
                    fm.beginTransaction().show(recommendFragment).commitNowAllowingStateLoss();
                    removeFragmentNow("LivingShowTitleLandFragment");
                }
            }
        }
        updateSlideScrollable();
    }

    /**
     * These four values are read back into the arguments by onRestoreArguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("roomId", roomId);
        outState.putLong("anchorId", anchorId);
        outState.putBoolean("floatPlaying", floatPlaying);
        outState.putInt("templateType", templateType);
    }

    /**
     * Defaults match initViews; arguments not saved here keep whatever they already hold.
     */
    @Override
    protected void onRestoreArguments(Bundle savedInstanceState, Bundle arguments) {
        super.onRestoreArguments(savedInstanceState, arguments);
        arguments.putLong("roomId", savedInstanceState.getLong("roomId", 0));
        arguments.putLong("anchorId", savedInstanceState.getLong("anchorId", 0));
        arguments.putBoolean("floatPlaying", savedInstanceState.getBoolean("floatPlaying", false));
        arguments.putInt("templateType", savedInstanceState.getInt("templateType", 2));
    }

    /**
     * Without the status view it logs and returns InValid.
     */
    @Override
    public LivingStatus getLivingStatus() {
        if (statusView != null) {
            return statusView.getLivingShowStatusHelper().getLastLivingStatus();
        }
        LogUtil.warn(TAG, "getCurrentAlertId is alert InValid");
        return LivingStatus.InValid;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Code 1 registers or drops the link listener by login state; code 1091 shows the center page
     * hidden by loadMediaFragment and ends the cover transition.
     */
    @Override
    protected void onEventComing(EventCenter center) {
        if (center == null || !isAdded()) {
            return;
        }
        int eventCode = center.getCode();
        switch (eventCode) {
            case 1:
                if (UserMgr.getInstance().hasUserInfo()) {
                    AudienceLinkManager.Companion.getInstance().registerLinkListener();
                } else {
                    AudienceLinkManager.Companion.getInstance().unregisterLinkListener();
                }
                break;
            case 1091:
                if (templateType == 2 && slideLayout.getCenterView() != null) {
                    slideLayout.getCenterView().setVisibility(View.VISIBLE);
                }
                statusView.onTransitionEnded();
                break;
            default:
                break;
        }
    }

    /**
     * A successful type 1 recharge refreshes fans info, getting the view model lazily; business
     * type 1 passes 1 and anything else 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerExpressionResult(WebRechargeEvent event) {
        if (event == null) {
            return;
        }
        LogUtil.debug("tester show handlerExpressionResult");
        boolean success = event.isSuccess();
        if (event.getType() == 1 && success) {
            if (fansViewModel == null) {
                fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            }
            fansViewModel.refreshFansInfo(LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId(),
                    LivingRoomManager.getInstance().getBusinessType() == 1 ? 1 : 2);
        }
    }

    /**
     * Stored as pending either way; with a question helper in place the notice goes to it at once,
     * and the received flag is set only for the current room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerQuestionEvent(ContentQuestionnaireNotice notice) {
        Object questionSize = notice != null && notice.vQuestion != null ? (Object) notice.vQuestion.size() : "null";
        LogUtil.info(TAG, "LivingShowPortraitFragment : handlerQuestionEvent is null: " + (notice == null)
                + ", size : " + questionSize + ", showTouchHelper is null: " + (touchHelper == null));
        pendingQuestionnaire = notice;
        if (touchHelper != null && touchHelper.getQuestionHelper() != null) {
            LogUtil.info(TAG, "LivingShowPortraitFragment : handlerQuestionEvent notice.lRoomId: " + notice.lRoomId
                    + ", mRoomId: " + roomId);
            if (roomInfoViewModel != null && notice.lRoomId == roomId) {
                roomInfoViewModel.questionnaireReceivedLiveData.setValue(true);
            }
            touchHelper.getQuestionHelper().updateNotice(notice);
        }
    }

    /**
     * Only code 113 switches short play back to live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkFragmentEvent(LinkFragmentEvent event) {
        if (event == null || shortPlayViewModel == null) {
            return;
        }
        if (event.getCode() != 113) {
            return;
        }
        LogUtil.infoFormat("ShortPlay", "onLinkFragmentEvent auto switch to live because audience link started roomId=%s", roomId);
        shortPlayViewModel.switchToLive();
    }

    /**
     * Being sticky, it also gets the last status on registration; Live_Stopped re-checks scrolling
     * on a posted task.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }
        if (event.status == LivingStatus.Video_Start) {
            if (!initReady && roomInitTask != null) {
                isMediaVisible();
            }
        } else if (event.status == LivingStatus.Live_Stopped) {
            postTask(() -> updateSlideScrollable());
        }
    }

    /**
     * Passes the chosen drama and episode to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortPlayChooseEpisode(ShortPlayChooseEpisodeEvent event) {
        if (event != null && shortPlayViewModel != null) {
            LogUtil.infoFormat("ShortPlay", "onShortPlayChooseEpisode dramaId=%s episodeNum=%s", event.getDramaId(), event.getEpisodeIndex());
            shortPlayViewModel.chooseEpisode(event.getDramaId(), event.getEpisodeIndex());
        }
    }

    /**
     * Posts the current episode directly, without the dedupe key in notifyPlayingEpisodeChange, so
     * a newly opened page always gets it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortPlayEnterPage(ShortPlayEnterPageEvent event) {
        if (event == null || shortPlayViewModel == null) {
            return;
        }
        LogUtil.info("ShortPlay", "onShortPlayEnterPage received");
        ShortPlayRoomUiState state = (ShortPlayRoomUiState) shortPlayViewModel.getUiStateLiveData().getValue();
        if (state != null && state.getDrama() != null && state.getCurrentEpisode() != null) {
            long dramaId = parseDramaId(state.getDrama().getDramaId());
            LogUtil.infoFormat("ShortPlay", "onShortPlayEnterPage dramaId=%s episodeNum=%s", dramaId, state.getCurrentEpisode().getEpisodeIndex());
            EventBusManager.post(new ShortPlayPlayingEpisodeChangeEvent(dramaId, state.getCurrentEpisode().getEpisodeIndex()));
            return;
        }
        LogUtil.info("ShortPlay", "onShortPlayEnterPage ignored because current episode missing");
    }

    /**
     * The event's video id only labels the sync in the log; a null event logs "unknown".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortPlaySavePlaybackProgress(ShortPlaySavePlaybackProgressEvent event) {
        String reason = event != null ? event.getVideoId() : "unknown";
        LogUtil.infoFormat("ShortPlay", "onShortPlaySavePlaybackProgress reason=%s", reason);
        syncShortPlayProgress(reason);
    }
}
