/*
 * Decides, when a viewer backs out of a live room, whether to interrupt the exit with a follow
 * prompt or a recommended-rooms dialog. If neither starts, it may show a recommendation banner
 * over whatever screen is resumed next. One lazily created instance holds per-session state (start
 * time, skip flags, fetched room lists) and daily rate-limit counters, whose timestamps are also
 * persisted in shared preferences so limits survive restarts. resetSession should run when a room
 * session starts; showExitRecommendDialog is then called on each back press, and takeRecommendList
 * hands the fetched rooms over once. The banner owns its view, its gesture handling and a delayed
 * runnable that auto-dismisses it by scrolling it off screen.
 */
package com.dallevex.nimo.living_room.ui.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.ExitFollowDialog;
import com.dallevex.nimo.living_room.ui.fragment.ExitRecommendMixRoomDialog;
import com.dallevex.nimo.living_room.ui.fragment.ExitRecommendRoomDialog;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse;
import com.calnorel.wup.nimo_buss.LiveRoomListView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.manager.LifecycleManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class ExitRecommendUtil {
    private static final String TAG = "ExitRecommendUtil";
    private static ExitRecommendUtil instance;
    private static long longIntervalMillis = 300000;//长看时间间隔 5 分钟
    private static long shortIntervalMillis = 120000;//短看时间间隔 2 分钟
    private static long dayMillis = 24 * 60 * 60 * 1000;//一天时间间隔
    private static long hourMillis = 60 * 60 * 1000;//一小时时间间隔
    /**
     * Drag thresholds, converted from 60dp and 30dp to pixels once at class load. A release past
     * either one lets the banner fly off in the drag direction; a shorter drag snaps it back.
     */
    private static final int scrollLimitX = DensityUtil.dip2px(CommonApplication.getContext(), 60);
    private static final int scrollLimitY = DensityUtil.dip2px(CommonApplication.getContext(), 30);

    /**
     * Rooms from the latest single-room response. After a successful fetch only one of this and
     * mixRoomList is non-null, because each handler clears the other.
     */
    private ArrayList singleRoomList;
    private ArrayList mixRoomList;

    //记录点击进入直播间之前的 banner 来源
    private long userId;
    /**
     * Recommended anchor, template kind and data-source label of the banner currently shown; set
     * when the banner is added and sent with every banner tracking event.
     */
    private long recommendUserId;
    private String recommendType;
    private String dateSource;

    /**
     * Hands over the list for the requested mode and clears the field, so a second call returns
     * null until a new response arrives. It is also null after resetSession or a skipped
     * recommendation.
     */
    public ArrayList takeRecommendList(boolean isSingleRoom) {
        ArrayList result = isSingleRoom ? singleRoomList : mixRoomList;
        if (isSingleRoom) {
            singleRoomList = null;
        } else {
            mixRoomList = null;
        }
        return result;
    }

    private ILivingRoomModel livingRoomModel;
    private Disposable bannerRequest;
    private Disposable dialogRequest;

    /**
     * Lazily builds the one shared instance. Every room uses the same counters and banner state,
     * so limits apply across room switches.
     */
    public static ExitRecommendUtil getInstance() {
        if (instance == null) {
            synchronized (ExitRecommendUtil.class) {
                if (instance == null) {
                    instance = new ExitRecommendUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The model is used for both the dialog requests and the banner request.
     */
    private ExitRecommendUtil() {
        this.livingRoomModel = new LivingRoomModelImpl();
    }

    private long lastBackTime = 0;
    /**
     * Start of the current viewing session; compared against the 2- or 5-minute threshold to
     * choose between the follow prompt and the room recommendation.
     */
    private long sessionStartTime = System.currentTimeMillis();
    /**
     * Per-kind rate limiting: each last*Time is when that prompt last appeared and each count is
     * how often it appeared in the current window; the timestamps are written to preferences on
     * each show.
     */
    private long lastRecommendRoomTime = 0L;
    private int recommendRoomCount = 0;
    private int followDialogCount = 0;
    private long lastFollowTime = 0L;
    private long lastBannerTime = 0L;
    private int bannerCount = 0;
    /**
     * skipOnce lets the single back press that skipRecommendAndBack triggers pass straight
     * through; exitSkipped stops any further prompt in the same session once one was started or
     * skipped.
     */
    private boolean skipOnce;
    private boolean exitSkipped;

    /**
     * Pending requests are disposed first so a response meant for the previous room cannot show a
     * dialog or banner after the switch.
     */
    public void resetSession() {
        if (bannerRequest != null && !bannerRequest.isDisposed()) {
            bannerRequest.dispose();
        }
        if (dialogRequest != null && !dialogRequest.isDisposed()) {
            dialogRequest.dispose();
        }
        lastBackTime = 0L;
        sessionStartTime = System.currentTimeMillis();
        exitSkipped = false;
        skipOnce = false;
        singleRoomList = null;
        mixRoomList = null;
        // Counters load from preferences only while the in-memory timestamp is 0, so on the first
        // session of the process or until something has been shown. A stored time more than a day
        // old starts the count at 0; otherwise it starts at the limit, treating the quota as used.
        // Example: shown 3 hours ago with limit 2 gives count 2, so nothing shows until the reset
        // rule in showExitRecommendDialogInner applies.
        if (lastRecommendRoomTime == 0L) {
            lastRecommendRoomTime = SharedPreferenceManager.getLong("living_view_preference", "preference_view_exit_recommend_room", 0L);
            recommendRoomCount = System.currentTimeMillis() - lastRecommendRoomTime > dayMillis ? 0 : ABTestManager.getInstance().getAbExitRoomRecommendTime();
        }
        if (lastFollowTime == 0L) {
            lastFollowTime = SharedPreferenceManager.getLong("living_view_preference", "preference_view_exit_follow_room", 0L);
            followDialogCount = System.currentTimeMillis() - lastFollowTime > dayMillis ? 0 : ABTestManager.getInstance().getAbExitRoomRecommendFollowTime();
        }
        if (lastBannerTime == 0L) {
            lastBannerTime = SharedPreferenceManager.getLong("living_view_preference", "preference_view_exit_recommend_banner", 0L);
            bannerCount = System.currentTimeMillis() - lastBannerTime > dayMillis ? 0 : ABTestManager.getInstance().getExitRecommendBannerLimit();
        }
    }

    public long getLastBackTime() {
        return lastBackTime;
    }

    /**
     * Delegates to the recent-install check; sent as the return-user flag of the dialog request.
     */
    public boolean isScoreRecommend() {
        return ScoreUtils.isFirstInstallRecent();
    }

    /**
     * Always true, so the recommendation switch sent with each dialog request is 1.
     */
    public boolean isRecommendEnabled() {
        return true;
    }

    /**
     * Stamps and persists the time of a recommended-room show and counts it against the daily
     * dialog limit. The inner check also requires an hour since this time.
     */
    public void recordRoomShow() {
        lastRecommendRoomTime = System.currentTimeMillis();
        SharedPreferenceManager.putLong("living_view_preference", "preference_view_exit_recommend_room", lastRecommendRoomTime);
        recommendRoomCount++;
    }

    /**
     * Returns true when a follow dialog was shown or a recommendation request was started, and
     * false when nothing was started for this back press.
     */
    public boolean showExitRecommendDialog(LivingRoomActivity activity, boolean forceRecommend) {

        // Set by skipRecommendAndBack right before it calls onBackPressed again, so that
        // re-entrant call returns false instead of starting another request.
        if (skipOnce) {
            skipOnce = false;
            LogUtil.info(TAG, "showExitRecommendDialog skip once and continue back");
            return false;
        }
        if (exitSkipped) {
            return false;
        }

        boolean shown = showExitRecommendDialogInner(activity, forceRecommend);
        //没有弹窗时改为在其他页面展示推荐 banner
        if (!shown && LivingMediaSessionManager.getInstance().isPlaying()) {
            if (System.currentTimeMillis() - lastBannerTime > dayMillis) {
                bannerCount = 0;
                requestBannerRecommend();
            } else if (bannerCount < ABTestManager.getInstance().getExitRecommendBannerLimit()) {
                requestBannerRecommend();
            }
        }
        // Once a prompt is started, later back presses in this session pass through until
        // resetSession clears the flag.
        exitSkipped = shown;
        return shown;
    }

    /**
     * Picks the prompt by watch time. Example: with room type index 1 the limit is 300000 ms.
     * After 6 minutes of watching, with no force, the follow dialog is considered; after 1 minute,
     * or whenever forceRecommend is set, the room recommendation is.
     */
    private boolean showExitRecommendDialogInner(LivingRoomActivity activity, boolean forceRecommend) {
        long time = System.currentTimeMillis();
        int dialogLimit = ABTestManager.getInstance().getAbExitRoomRecommendTime();
        int followLimit = ABTestManager.getInstance().getAbExitRoomRecommendFollowTime();
        long limitTime = LivingRoomManager.getInstance().getRoomTypeIndex() == 1 ? longIntervalMillis : shortIntervalMillis;
        long diffTime = time - this.sessionStartTime;
        if (diffTime > limitTime && !forceRecommend) {
            //满足看播满 limitTime 的条件
            if (!UserMgr.getInstance().isLogin()) {
                LogUtil.info(TAG, "showExitRecommendDialogInner: showExitFollowCount has not login");
                return false;
            }
            // Releases a used-up quota early: the 24-hour window shrinks by one hour for each
            // allowed show beyond the first. Example: with followLimit 3 the count resets once
            // more than 24 − 2 = 22 hours have passed since the last follow dialog; with
            // followLimit 1 it takes the full 24 hours.
            if (followDialogCount >= followLimit && time - lastFollowTime > dayMillis - (followLimit - 1) * hourMillis) {
                followDialogCount = 0;
            }
            LogUtil.info(TAG, "showExitRecommendDialogInner: showExitFollowCount: " + followDialogCount + ", limit: " + followLimit + ", diff time: " + diffTime + ", limitTime: " + limitTime);
            // Shown only while playback is running and the live-playing property is false. The
            // show is counted, timestamped and persisted immediately.
            if (null != activity && followDialogCount < followLimit && !LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue() && LivingMediaSessionManager.getInstance().isPlaying()) {
                ExitFollowDialog.Companion companion = ExitFollowDialog.Companion;
                activity.showDialogFragment(companion.newInstance(UserMgr.getInstance().getUserId(), LivingRoomManager.getInstance().getCurrentAnchorId()), "ExitFollowDialog");
                followDialogCount++;
                lastFollowTime = time;
                SharedPreferenceManager.putLong("living_view_preference", "preference_view_exit_follow_room", lastFollowTime);
            } else {
                return false;
            }
        } else {
            // Same shrinking-window reset as the follow quota, applied to the recommendation
            // dialog count with dialogLimit.
            if (recommendRoomCount >= dialogLimit && time - lastRecommendRoomTime > dayMillis - (dialogLimit - 1) * hourMillis) {
                recommendRoomCount = 0;
            }
            LogUtil.info(TAG, "showExitRecommendDialogInner: showExitRecommendCount: " + recommendRoomCount + ", limit: " + dialogLimit + "diff time: " + diffTime + ", limitTime: " + limitTime);
            // Besides the quota, at least an hour must have passed since the last recommendation
            // show.
            if (null != activity && recommendRoomCount < dialogLimit && time - lastRecommendRoomTime > hourMillis
                    && !LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue() && LivingMediaSessionManager.getInstance().isPlaying()) {
                boolean isRecommendSingleShow = ABTestManager.getInstance().isLeaveRoomRecommendJumpToLiveEnabled();
                LogUtil.info(TAG, "showExitRecommendDialogInner isRecommendSingleShow: " + isRecommendSingleShow);
                // The dialog appears only after the request completes, so returning true here
                // means the back press is held while the rooms load.
                requestRecommendBeforeShow(activity, isRecommendSingleShow);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Snaps a partly dragged banner back to its resting position and restarts the 5-second
     * auto-dismiss timer.
     */
    private void resetBanner() {
        bannerView.setScrollX(0);
        bannerView.setScrollY(0);
        scrollDirection = 0;
        NiMoLoaderManager.getInstance().execute(autoScrollRunnable, 5000);
    }

    /**
     * Sends a banner event with the ids, type and data source captured when the banner was shown;
     * userId is the anchor of the room being left.
     */
    private void trackEvent(String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(this.userId));
        map.put("recommenduser_id", String.valueOf(this.recommendUserId));
        map.put("type", this.recommendType);
        map.put("date_source", this.dateSource);
        DataTrackerManager.getInstance().onEvent(name, map);
    }

    /**
     * Drives both auto-dismiss and release handling. With no drag (direction 0) or a drag past a
     * threshold, it steps the banner off screen every 20 ms until stepBannerScroll reports it
     * gone, then removes it. A drag short of both thresholds snaps back through resetBanner.
     * Example: a 20 px horizontal drag snaps back, while the run scheduled 5 s after showing, with
     * no touch, slides the banner upward and out.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A finishing activity or a missing view leaves nothing to animate, so removeBanner
            // only drops the references.
            if (activity == null || activity.isFinishing() || null == bannerView) {
                removeBanner();
                return;
            }
            if (scrollDirection == 0 || (Math.abs(bannerView.getScrollX()) >= scrollLimitX || Math.abs(bannerView.getScrollY()) >= scrollLimitY)) {
                if (stepBannerScroll()) {
                    NiMoLoaderManager.getInstance().execute(autoScrollRunnable, 20);
                } else {
                    removeBanner();
                }
            } else {
                resetBanner();
            }
        }
    };

    /**
     * Fetches recommended rooms before any dialog is shown. Both outcomes, including errors, go to
     * handleExitRecommendResponse with the single/mix flag.
     */
    private void requestRecommendBeforeShow(LivingRoomActivity activity, boolean showSingleRoom) {
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        // Without a host room or an activity, the exit continues as a plain back press.
        if (null == activity || null == roomBean) {
            skipRecommendAndBack(activity, "roomBean empty");
            return;
        }
        // An older request is cancelled so its late response cannot show a second dialog.
        if (null != dialogRequest && !dialogRequest.isDisposed()) {
            dialogRequest.dispose();
        }
        int countryCode;
        // The region code must parse as an integer; any non-numeric value falls back to the fixed
        // code below.
        try {
            countryCode = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            countryCode = 1033;
        }
        // Request flags are encoded as 1/0, and the A/B group is sent as "A" for the default data
        // type and "B" otherwise.
        int isNewUser = !AppFlyerSdk.getInstance().isOrganicUser() ? 1 : 0;
        int isReturnUser = isScoreRecommend() ? 1 : 0;
        int recommendSwitch = isRecommendEnabled() ? 1 : 0;
        String abGroup = ABTestManager.getInstance().isExitRecommendDataTypeDefault() ? "A" : "B";
        LogUtil.info(TAG, "requestExitRecommendBeforeShow single=" + showSingleRoom + " roomId=" + roomBean.getId() + " roomType=" + roomBean.getRoomType() + " anchorId=" + roomBean.getAnchorId());
        // Single mode calls updateLiveStream and mix mode calls startLiveStream, with identical
        // parameters.
        if (showSingleRoom) {
            dialogRequest = livingRoomModel.updateLiveStream(isNewUser, roomBean.getRoomType(), countryCode, roomBean.getId(), isReturnUser, recommendSwitch, abGroup
            ).subscribe(new Consumer<LiveRoomListView>() {
                @Override
                public void accept(LiveRoomListView liveRoomListView) {
                    handleExitRecommendResponse(activity, true, liveRoomListView != null ? liveRoomListView.getLiveRoomViewList() : null);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LogUtil.info(TAG, "requestExitRecommendBeforeShow single error=" + throwable.getMessage());
                    handleExitRecommendResponse(activity, true, null);
                }
            });
        } else {
            dialogRequest = livingRoomModel.startLiveStream(isNewUser, roomBean.getRoomType(), countryCode, roomBean.getId(), isReturnUser, recommendSwitch, abGroup
            ).subscribe(new Consumer<LiveRoomListView>() {
                @Override
                public void accept(LiveRoomListView liveRoomListView) {
                    handleExitRecommendResponse(activity, false, liveRoomListView != null ? liveRoomListView.getLiveRoomViewList() : null);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LogUtil.info(TAG, "requestExitRecommendBeforeShow mix error=" + throwable.getMessage());
                    handleExitRecommendResponse(activity, false, null);
                }
            });
        }
    }

    /**
     * Copies the rooms into the slot for the chosen mode and shows the matching dialog;
     * takeRecommendList then hands them over once. An empty, null or failed response, or an
     * activity that is no longer usable, abandons the prompt and continues the exit.
     */
    private final void handleExitRecommendResponse(LivingRoomActivity activity, boolean isSingleRoom, ArrayList response) {
        boolean hasData = response != null && !response.isEmpty();
        LogUtil.info(TAG, "handleExitRecommendResponse single=" + isSingleRoom + " hasData=" + hasData + " size=" + (response != null ? response.size() : 0));
        if (!hasData || activity == null || CommonViewUtil.isActivityInvalid(activity)) {
            skipRecommendAndBack(activity, hasData ? "activity invalid" : "empty data");
            return;
        }
        if (isSingleRoom) {
            singleRoomList = new ArrayList(response);
            mixRoomList = null;
            activity.showDialogFragment(ExitRecommendRoomDialog.newInstance(), "ExitRecommendRoomDialog");
        } else {
            mixRoomList = new ArrayList(response);
            singleRoomList = null;
            activity.showDialogFragment(ExitRecommendMixRoomDialog.newInstance(), "ExitRecommendMixRoomDialog");
        }
    }

    /**
     * Abandons the prompt: it clears the lists, marks the session as skipped and re-sends the back
     * press, and skipOnce makes that re-entrant call return false so the exit is not intercepted
     * again. If the activity is invalid no back press is sent, but the flags stay set.
     */
    private void skipRecommendAndBack(LivingRoomActivity activity, String reason) {
        singleRoomList = null;
        mixRoomList = null;
        skipOnce = true;
        exitSkipped = true;
        LogUtil.info(TAG, "skipExitRecommendAndContinueBack reason=" + reason);
        if (activity != null && !CommonViewUtil.isActivityInvalid(activity)) {
            activity.onBackPressed();
        }
    }

    /**
     * Requests one recommended room for a banner; nothing happens when there is no host room.
     */
    private void requestBannerRecommend() {
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (null == roomBean) {
            return;
        }
        userId = roomBean.getAnchorId();//记录当前点击进入房间的用户id
        bannerRequest = livingRoomModel.submitRoomInfo(
                roomBean.getAnchorId(),
                UserMgr.getInstance().getUserId(),
                roomBean.getRoomType(),
                RegionProvider.getCountryCode(),
                LanguageUtil.getCurrentLanguage(),
                roomBean.getId(),
                ABTestManager.getInstance().getExitRecommendFollow()
        ).subscribe(new Consumer<ExitRoomRecommendResponse>() {
            @Override
            public void accept(final ExitRoomRecommendResponse exitRoomRecommendResponse) throws Exception {
                // Work is deferred by 500 ms, then the currently resumed activity is taken. The
                // banner is dropped when no activity is resumed, when it is invalid, or when it is
                // still a LivingRoomActivity, so the banner appears only over another screen.
                NiMoLoaderManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Any earlier banner and its pending timer are cleared first, so at most
                        // one banner is attached.
                        NiMoLoaderManager.getInstance().removeRunAsync(autoScrollRunnable);
                        removeBanner();
                        activity = LifecycleManager.getInstance().getCurrentResumedActivity();
                        if (null == exitRoomRecommendResponse || null == activity || CommonViewUtil.isActivityInvalid(activity) || activity instanceof LivingRoomActivity) {
                            activity = null;
                            return;
                        }
                        // A room, a title and a text must all be present, otherwise nothing is
                        // drawn.
                        if (exitRoomRecommendResponse.getLiveRoomView() == null
                                || TextUtils.isEmpty(exitRoomRecommendResponse.getTitle())
                                || TextUtils.isEmpty(exitRoomRecommendResponse.getText())) {
                            LogUtil.debug(TAG, "banner empty:" + exitRoomRecommendResponse.toString());
                            return;
                        }
                        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                        // The avatar layout is used only when the A/B switch is on and the room's
                        // business type is 2; every other case uses the cover-image layout.
                        boolean isVoiceRoom = exitRoomRecommendResponse.getLiveRoomView().getBusinessType() == 2;
                        if (null != rootView) {
                            if (ABTestManager.getInstance().isExitRecommendEnabled() && isVoiceRoom) {
                                inflateAvatarBanner(rootView, exitRoomRecommendResponse);
                            } else {
                                inflateNormalBanner(rootView, exitRoomRecommendResponse);
                            }
                            setupBannerGestures();
                            addBannerWithAnimation(rootView);
                            // The count, timestamp and persisted time advance only once the banner
                            // is actually attached.
                            bannerCount++;
                            lastBannerTime = System.currentTimeMillis();
                            SharedPreferenceManager.putLong("living_view_preference", "preference_view_exit_recommend_banner", lastBannerTime);
                            // Template type 1 is reported as "game" and any other as "show". The
                            // response type code maps to the data-source label sent in tracking,
                            // and unknown codes become "default".
                            if (recommendRoom != null) {
                                recommendUserId = recommendRoom.getAnchorId();
                                recommendType = recommendRoom.getTemplateType() == 1 ? "game" : "show";
                                switch (exitRoomRecommendResponse.getType()) {
                                    case 6:
                                        dateSource = "configure";
                                        break;
                                    case 3:
                                        dateSource = "popular";
                                        break;
                                    case 4:
                                        dateSource = "follower";
                                        break;
                                    case 5:
                                        dateSource = "recent";
                                        break;
                                    case 2:
                                        dateSource = "category";
                                        break;
                                    case 1:
                                        dateSource = "5minutes";
                                        break;
                                    default:
                                        dateSource = "default";
                                        break;
                                }
                            }
                            trackEvent("sys/pageshow/offrecommend_banner");
                        }
                    }
                }, 500);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.info(TAG, "requestBannerRecommend error=" + throwable.getMessage());
            }
        });
    }

    /**
     * Room converted from the banner response; the tap handler opens it.
     */
    private RoomBean recommendRoom;

    /**
     * Cover layout: prefers the room cover URL and falls back to the anchor avatar when that is
     * empty, and the superscript badge shows only when it has text. Title and text are set even if
     * the conversion yields no room.
     */
    private void inflateNormalBanner(ViewGroup parent, ExitRoomRecommendResponse response) {
        bannerView = LayoutInflater.from(activity).inflate(R.layout.layout_exit_recommend_banner, parent, false);
        ImageView bannerIcon = (ImageView) bannerView.findViewById(R.id.img_banner_cover);
        TextView bannerTitle = (TextView) bannerView.findViewById(R.id.txt_banner_title);
        TextView bannerText = (TextView) bannerView.findViewById(R.id.txt_banner_text);
        TextView tv_superscript_text = bannerView.findViewById(R.id.tv_superscript_text);
        recommendRoom = GameRoomUtils.liveRoomViewToRoomBean(response.getLiveRoomView());
        bannerTitle.setText(response.getBannerTitle());
        bannerText.setText(response.getBannerText());
        if (recommendRoom != null) {
            if (!TextUtils.isEmpty(recommendRoom.getSuperscriptText())) {
                tv_superscript_text.setText(recommendRoom.getSuperscriptText());
                tv_superscript_text.setVisibility(View.VISIBLE);
            } else {
                tv_superscript_text.setVisibility(View.GONE);
            }
            String avatarUrl = LivingRoomUtil.getRoomCoverUrl(recommendRoom);
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = recommendRoom.getAnchorAvatarUrl();
            }
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).rectRoundCorner(DensityUtil.dip2px(CommonApplication.getContext(), 4))
                    .placeHolder(R.drawable.place_holder_list).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(avatarUrl)
                    .into(bannerIcon);
        }
    }

    /**
     * Avatar layout: fills the avatar, title and text only when the room converted.
     */
    private void inflateAvatarBanner(ViewGroup parent, ExitRoomRecommendResponse response) {
        bannerView = LayoutInflater.from(activity).inflate(R.layout.layout_exit_recommend_banner_avatar, parent, false);
        AvatarView bannerIcon = bannerView.findViewById(R.id.avatar_banner_cover);
        TextView bannerTitle = (TextView) bannerView.findViewById(R.id.txt_banner_title);
        TextView bannerText = (TextView) bannerView.findViewById(R.id.txt_banner_text);
        recommendRoom = GameRoomUtils.liveRoomViewToRoomBean(response.getLiveRoomView());
        if(recommendRoom != null){
            bannerIcon.setAvatar(recommendRoom.anchorAvatarUrl);
            bannerTitle.setText(response.getBannerTitle());
            bannerText.setText(response.getBannerText());
        }
    }

    /**
     * The detector is built once and reused, and each new banner view gets a fresh touch listener
     * that feeds it. onDown cancels the auto-dismiss timer, so a finger held on the banner keeps
     * it up.
     */
    private void setupBannerGestures() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(CommonApplication.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    NiMoLoaderManager.getInstance().removeRunAsync(autoScrollRunnable);
                    scrollDirection = 0;
                    return super.onDown(e);
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    final View view = bannerView;
                    if (null != view) {
                        // Direction locks on the first scroll event. Horizontal wins when |dx| >
                        // |dy|: a positive dx (finger moving left) gives 1, otherwise 2. Vertical
                        // counts only when the finger moves up (dy > 0), giving 3. A first
                        // downward move leaves it at 0, so later events can still choose.
                        if (scrollDirection == 0) {
                            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                                if (distanceX > 0) {
                                    scrollDirection = 1;
                                } else {
                                    scrollDirection = 2;
                                }
                            } else if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY > 0) {
                                scrollDirection = 3;
                            }
                        }
                        int offsetX = (int) distanceX;
                        int offsetY = (int) distanceY;
                        if (scrollDirection == 1 || scrollDirection == 2) {
                            view.scrollBy(offsetX, 0);
                        } else if (scrollDirection == 3) {
                            // A step that would bring scrollY to 0 or below is ignored, so the
                            // banner cannot be pulled down past its resting position.
                            if (view.getScrollY() + offsetY > 0) {
                                view.scrollBy(0, offsetY);
                            }
                        }
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }

                // A tap opens the recommended room with "off_banner" as its source, starts its
                // media session and tracks the click. Resetting the direction to 0 here makes the
                // ACTION_UP handling below slide the banner away.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    scrollDirection = 0;
                    if (recommendRoom != null && activity != null) {
                        Intent intent = new Intent(activity, LivingRoomActivity.class);
                        intent.putExtra("roomId", recommendRoom.getId());
                        intent.putExtra("anchorId", recommendRoom.getAnchorId());
                        intent.putExtra("room_type_list", recommendRoom.getRoomType());
                        intent.putExtra("templateType", recommendRoom.getTemplateType());
                        intent.putExtra("from", "off_banner");
                        LivingFloatingVideoUtil.gotoLivingRoom(activity, intent);
                        LivingFloatingVideoUtil.startMediaSession(recommendRoom, false, "off_banner");
                        trackEvent("usr/click/offrecommend_banner");
                    }
                    return super.onSingleTapUp(e);
                }
            });
        }
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // On release the runnable runs at once instead of waiting, choosing between
                // fly-off and snap-back from the current drag. Returning true keeps the view
                // consuming the whole gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        autoScrollRunnable.run();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Adds the banner at the top below the status bar, slides it in from four times the vertical
     * threshold above over 250 ms, and arms the 5 s auto-dismiss.
     */
    private void addBannerWithAnimation(ViewGroup rootView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = SystemUI.getStatusBarHeight();
        rootView.addView(bannerView, params);
        ObjectAnimator animator = ObjectAnimator.ofFloat(bannerView, View.TRANSLATION_Y, -scrollLimitY * 4, 0);
        animator.setDuration(250);
        animator.start();
        NiMoLoaderManager.getInstance().execute(autoScrollRunnable, 5000);
    }

    /**
     * Moves 50 px per tick in the locked direction, where 0 and 3 both go upward, and returns
     * false once the banner is a full width or height off screen. Example: a 1080 px wide banner
     * swiped left from 100 px needs 20 ticks, about 400 ms at 20 ms each.
     */
    private boolean stepBannerScroll() {
        if (scrollDirection == 1) {
            if (bannerView.getScrollX() >= bannerView.getWidth()) {
                return false;
            }
            bannerView.scrollBy(50, 0);
        } else if (scrollDirection == 2) {
            if (bannerView.getScrollX() <= -bannerView.getWidth()) {
                return false;
            }
            bannerView.scrollBy(-50, 0);
        } else {
            if (bannerView.getScrollY() >= bannerView.getHeight()) {
                return false;
            }
            bannerView.scrollBy(0, 50);
        }
        return true;
    }

    /**
     * Detaches the banner and clears the activity, view and direction. A non-zero direction means
     * the user swiped it away, which is tracked as a slip event; auto-dismissal keeps the
     * direction at 0 and sends nothing.
     */
    private void removeBanner() {
        if (activity == null || activity.isFinishing() || null == bannerView) {
            activity = null;
            bannerView = null;
            return;
        }
        LogUtil.info(TAG, "removeBanner direction: " + scrollDirection);
        if (scrollDirection != 0) {
            trackEvent("usr/silp/offrecommend_banner");
        }
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (rootView != null) {
            rootView.removeView(bannerView);
        }
        activity = null;
        bannerView = null;
        scrollDirection = 0;
    }

    /**
     * Activity showing the current banner; null when no banner is up.
     */
    private Activity activity;
    private View bannerView;
    //0: 未滑动 1: 左滑 2: 右滑 3: 上滑
    private int scrollDirection = 0;
    private GestureDetector gestureDetector;
}
