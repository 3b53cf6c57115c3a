/*
 * Shows and runs the overlay that covers the on-demand player once a video finishes, offering
 * replay, share, like, follow, a next-video countdown and a related-video strip. Player events
 * drive it: a completion event shows the cover and calls tryShowNextVideo, which picks between the
 * portrait/landscape next-video layout (bindVideoInfo plus an 8-second countdown), the full
 * landscape recommendation panel (showLandLayout) or a bare replay button. LiveData observers
 * bound in bindViewModel fill the shared videoList, currentVideo, and the follow and like state.
 * The group-value listener feeds orientation and the recommendation flag back in. Views exist only
 * between onReceiverBind and onReceiverUnBind.
 */
package com.dallevex.nimo.demand.consumer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.demand.widget.DemandShowLandView;
import com.dallevex.nimo.demand.widget.PersonalPostVideoDialog;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView;
import com.calnorel.wup.nimo_buss.ThumbsUpView;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 回放页完成态浮层view
 */
@SuppressLint("JceGetterSetter")
public class CompleteUiConsumer extends BaseUiConsumer {

    private static final String LOGTAG = "CompleteUiConsumer";

    /**
     * Mirrors the "land_recommend_show" group value; when true, tryShowNextVideo skips the
     * next-video layout even in game mode.
     */
    private boolean landRecommendShow = false;
    /**
     * Mirrors the "isLandscape" group value; it selects the landscape or portrait controls in
     * updateEndLayout and the page label used in replay reports.
     */
    private boolean landscape = false;

    /**
     * Set from outside through setPlayMode; a value of 1 stops the finished countdown from
     * clicking tv_next, so playback does not advance on its own.
     */
    private int playMode;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    @BindView(R.id.tv_count_down_land)
    TextView tv_count_down_land;

    @BindView(R.id.tv_replay)
    TextView tv_replay;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.tv_play_times)
    TextView tv_play_times;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.iv_avatar_land)
    ImageView iv_avatar_land;

    @BindView(R.id.tv_author)
    TextView tv_author;

    @BindView(R.id.tv_author_land)
    TextView tv_author_land;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_video_length)
    TextView tv_video_length;

    @BindView(R.id.imv_share)
    ShareImageView imv_share;

    @BindView(R.id.imv_share_land)
    ShareImageView imv_share_land;

    @BindView(R.id.rl_info_land)
    RelativeLayout rl_info_land;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    @BindView(R.id.layout_next)
    ViewGroup layout_next;

    @BindView(R.id.layout_next_land)
    ViewGroup layout_next_land;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.recycler_view_land)
    RecyclerView recycler_view_land;

    @BindView(R.id.showLandLayout)
    DemandShowLandView showLandLayout;

    @BindView(R.id.bg_root)
    ViewGroup bg_root;

    @BindView(R.id.tv_follow_num_land)
    TextView tv_follow_num_land;

    @BindView(R.id.tv_title_off)
    TextView tv_title_off;

    @BindView(R.id.tv_title_off_land)
    TextView tv_title_off_land;

    @BindView(R.id.iv_follow_land)
    ImageView iv_follow_land;

    @BindView(R.id.tv_like_land)
    TextView tv_like_land;


    @BindView(R.id.complete_back)
    ImageView mCompleteBack;

    @BindView(R.id.replay)
    ImageView mReplay;


    private VideoAdapter videoAdapter;
    private DemandVideoInfoViewModel videoInfoViewModel;

    private Unbinder unbinder;
    /**
     * Seconds left on the next-video countdown. It is sent with the end-page reports, and
     * restartCountDown resumes from it, so it must stay current while ticking.
     */
    private long countDownSeconds;
    private Disposable countDownDisposable;
    /**
     * True only when the countdown itself triggered tv_next. bindVideoInfo resets it, and the
     * tv_next handler reports "auto" or "click" from it.
     */
    private boolean autoNextPlay;
    /**
     * Built in bindViewModel and passed to showLandLayout; it stays null when the context is not a
     * DemandPlayerActivity.
     */
    private DemandShowLandView.IOnClickListener clickListener = null;
    private PersonalPostVideoDialog personalPostDialog;


    /**
     * Raw list of LiveVideoView items shared by VideoAdapter and showLandLayout. The
     * relatedVideoList observer rebuilds it, and the aggregateVideos observer prepends to it.
     */
    private ArrayList videoList = new ArrayList();
    private LinearLayoutManager layoutManager;
    /**
     * Latest value of demandVideoInfo, used for follow, the post dialog and reports; it is null
     * until that LiveData first emits a non-null video.
     */
    private LiveVideoView currentVideo;

    public CompleteUiConsumer(Context context) {
        super(context);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // The cover starts hidden and appears only when playback completes or the stream-status
        // check in the related-list observer fires.
        setCoverVisibility(View.GONE);
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Disposing the timer here keeps a pending countdown from firing tv_next.performClick
        // after the cover has left the window.
        cancelCountDown();
        setCoverVisibility(View.GONE);
    }


    @Override
    public void onPlayerEvent(int event, Bundle bundle) {
        switch (event) {
            // playback complete
            case -99016:
                // Publishes "complete_show" as true before the next-video layout is chosen, then
                // notifies receivers with event -1007.
                updateCompleteState(true);
                tryShowNextVideo(true);
                notifyReceiverEvent(-1007, null);
                break;
            case -99015:
            case -99001:
                // Both of these events hide the cover and publish "complete_show" as false, with
                // no countdown change.
                updateCompleteState(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int event, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int event, Bundle bundle) {

    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Balances the registration in onReceiverBind; unbinding ButterKnife afterwards clears the
        // bound views, so nothing may touch them later.
        getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
        unbinder.unbind();
    }


    @Override
    public int getCoverLevel() {
        return levelHigh(20);
    }

    @OnClick({R.id.tv_replay, R.id.iv_close, R.id.tv_like_land, R.id.replay, R.id.complete_back,
            2131297798, R.id.ll_share, 2131299919,
            R.id.tv_next, R.id.iv_follow_land
    })
    public void onViewClick(View view) {
        boolean isReplay = false;
        boolean isClose = false;
        // Share and like cases post their message-bus value and return early. Follow, next and
        // back also return. Only replay, the replay-id case (2131299919), iv_close and R.id.replay
        // fall through to the shared replay tail below.
        switch (view.getId()) {
            case R.id.replay:
                break;
            case 2131297798:
                // The raw id 2131297798 posts 3 on the share bus, while ll_share posts 2. Both
                // stop the countdown so sharing does not race the auto-advance.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_demand_share", Integer.class).post(3);
                cancelCountDown();
                return;
            case R.id.ll_share:
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_demand_share", Integer.class).post(2);
                cancelCountDown();
                return;
            case R.id.tv_replay:
            case 2131299919:
                isReplay = true;
                break;
            case R.id.tv_like_land:
                // Like posts 1 on its own bus and leaves the countdown running, unlike the share
                // cases.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_demand_like", Integer.class).post(1);
                return;
            case R.id.iv_close:
                // Close is handled as a replay too, so it restarts playback through the shared
                // tail. The isClose flag only changes which report is sent.
                isReplay = true;
                isClose = true;
                break;
            case R.id.complete_back:
                cancelCountDown();
                notifyReceiverEvent(-1000, null);
                return;
            case R.id.tv_next:
                cancelCountDown();

                LiveVideoView nextVideo = DemandPlayerManager.getInstance().getNextVideo();
                if (nextVideo != null) {
                    // The report takes the remaining countDownSeconds and "auto" when the
                    // countdown triggered the click; when getNextVideo returns null, nothing is
                    // reported or launched.
                    VideoReporter.Companion.reportEndPagePlay(nextVideo.getResourceId(), countDownSeconds, autoNextPlay ? "auto" : "click");
                    VideoReporter.Companion.reportPageClickWithArea(
                            0,
                            "video_page_nextvideo",
                            nextVideo,
                            false
                    );
                    DemandPlayerActivity
                            .launchFromVideo(view.getContext(),
                                    nextVideo,
                                    "video_page_nextvideo"
                            );
                }
                return;

            case R.id.iv_follow_land:
                DemandVideoInfoViewModel videoInfoViewModel = this.videoInfoViewModel;
                if (videoInfoViewModel != null && currentVideo != null) {
                    String from = "vertical_video_fullpage_end";
                    // The follow source is "vertical_video_fullpage_end" only when extraLiveData
                    // holds exactly 4; a null value or any other value gives "video_complete".
                    Integer integer = this.videoInfoViewModel.extraLiveData.getValue();
                    if (integer == null || integer != 4) {
                        from = "video_complete";
                    }

                    this.videoInfoViewModel.followVideo(currentVideo.getAuthorId(), from);
                }
                return;
            default:
                return;
        }

        // the replay button itself restarts playback without an end page report
        if (isReplay) {
            LiveVideoView nextVideo = DemandPlayerManager.getInstance().getNextVideo();
            if (nextVideo != null) {
                if (isClose) {
                    // Reports use the next video's resource id even for replay; with no next
                    // video, the reports are skipped but the replay still happens.
                    VideoReporter.Companion.reportEndPageClose(nextVideo.getResourceId(), countDownSeconds);
                } else if (isReplay) {
                    if (landscape) {
                        // In landscape, a visible showLandLayout means the full recommendation
                        // panel is open, so it is labelled as the vertical full page. Otherwise it
                        // is the horizontal full page, and portrait always reports the half page.
                        if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
                            VideoReporter.Companion.reportEndPageReplay(
                                    "vertical_video_fullpage_end",
                                    nextVideo.getResourceId(), countDownSeconds);
                        } else {
                            VideoReporter.Companion.reportEndPageReplay(
                                    "horizontal_video_fullpage_end",
                                    nextVideo.getResourceId(), countDownSeconds);
                        }
                    } else {
                        VideoReporter.Companion.reportEndPageReplay(
                                "horizontal_video_halfpage_end",
                                nextVideo.getResourceId(), countDownSeconds);
                    }
                }

            }
        }

        // Shared replay tail: it stops the countdown and sends bool_data=false as private event
        // -205 to "upload_data_consumer". It then requests replay with bool_data=true, hides the
        // cover and notifies -1001.
        cancelCountDown();
        Bundle uploadBundle = NiMoBundlePool.obtain();
        uploadBundle.putBoolean("bool_data", false);
        notifyReceiverPrivateEvent("upload_data_consumer", -205, uploadBundle);

        Bundle replayBundle = NiMoBundlePool.obtain();
        replayBundle.putBoolean("bool_data", true);
        requestReplay(replayBundle);

        updateCompleteState(false);
        notifyReceiverEvent(-1001, null);
    }

    @Override
    public View onCreateCoverView(Context context, ViewGroup parent) {
        return View.inflate(context, R.layout.consumer_video_complete, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Views must be bound before anything below touches them; mReplay starts selected.
        unbinder = ButterKnife.bind(this, getView());

        mReplay.setSelected(true);
        // From here on, orientation and recommendation-flag changes reach groupValueListener,
        // which is unregistered in onReceiverUnBind.
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
        bindViewModel();
        // The show event is tracked on every bind, not on every completion.
        DataTrackerManager.getInstance().track("sys/show/vertical_video/full_screen_end", null);
    }

    private void tryShowNextVideo(boolean fromPlayer) {
        LiveVideoView nextVideo = DemandPlayerManager.getInstance().getNextVideo();
        // The game-mode flag is read from the message bus's current value and may be null; null
        // falls to the last branch below, which shows only replay.
        Boolean isGameMode = (Boolean) NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_mode_game", Boolean.class).getValue();
        LogUtil.debugWithTag(LOGTAG,
                LOGTAG + " : tryShowNextVideo gameMode: " + isGameMode);

        // showNext is true only in landscape outside game mode. In the second branch game mode is
        // already false, so there it equals landscape.
        boolean showNext = landscape && isGameMode != null && !isGameMode;
        LogUtil.debugWithTag(LOGTAG,
                LOGTAG + " : tryShowNextVideo mIsLandSpace: " + landscape);

        // Branch 1, game mode with a next video and no landscape recommendation: it shows the
        // next-video layout and, when fromPlayer is true, starts the countdown.
        if (nextVideo != null && !landRecommendShow && isGameMode != null && isGameMode) {
            LogUtil.debugWithTag(LOGTAG,
                    LOGTAG + " : tryShowNextVideo 1");
            bindVideoInfo(nextVideo, fromPlayer);
        } else if (nextVideo != null && isGameMode != null && !isGameMode) {
            mReplay.setVisibility(View.GONE);
            layout_next_land.setVisibility(View.GONE);
            layout_next.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            tv_title_off.setVisibility(View.GONE);
            tv_title_off_land.setVisibility(View.GONE);
            mCompleteBack.setVisibility(View.VISIBLE);
            showLandLayout.setVisibility(View.VISIBLE);
            showLandLayout.bindVideo(currentVideo, videoInfoViewModel, clickListener);
            showLandLayout.updateVideoList(videoList);

            LogUtil.debugWithTag(LOGTAG,
                    LOGTAG + " : tryShowNextVideo 2");
            // Sets the value reported with the end-page events; startCountDown would return at
            // once while showLandLayout is visible.
            countDownSeconds = 8;
            if (!showNext) {
                LogUtil.debugWithTag(LOGTAG,
                        LOGTAG + " : tryShowNextVideo 3");
                // Portrait only, since showNext equals landscape here. bindVideoInfo begins by
                // hiding showLandLayout again and showing the portrait next-video layout.
                bindVideoInfo(nextVideo, fromPlayer);
            }

            String action = null;
            if (videoInfoViewModel != null &&
                    videoInfoViewModel.extraLiveData.getValue() != null &&
                    videoInfoViewModel.extraLiveData.getValue() == 4) {
                action = "vertical_video_fullpage_end";
            }
            // Reports the page show with the "vertical_video_fullpage_end" action only when
            // extraLiveData is 4. Empty strings stand in when currentVideo is still null.
            PersonalDataReport.Companion.reportVidCreator("sys/pageshow/post/videopage",
                    action,
                    UserMgr.getInstance().getUserId(),
                    UserMgr.getInstance().isAnchor(),
                    currentVideo != null ? currentVideo.getId() : "",
                    currentVideo != null ? String.valueOf(currentVideo.getAnchorId()) : "");
        } else {
            // Fallback when there is no next video or the game-mode flag is unset: only the replay
            // and back buttons remain.
            mReplay.setVisibility(View.VISIBLE);
            mCompleteBack.setVisibility(View.VISIBLE);
            layout_next_land.setVisibility(View.GONE);
            layout_next.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            showLandLayout.setVisibility(View.GONE);
        }
    }

    private void bindViewModel() {
        // Only a DemandPlayerActivity host gets a view model, observers and clickListener. Other
        // hosts leave videoInfoViewModel null, and every use below checks for that.
        if (getContext() instanceof DemandPlayerActivity) {
            final DemandPlayerActivity columnActivity = (DemandPlayerActivity) getContext();
            videoInfoViewModel = ViewModelProviders.of(columnActivity).get(DemandVideoInfoViewModel.class);

            videoInfoViewModel.relationShipAndFanCount.observe(columnActivity, new Observer<GetRelationShipAndFanCountRsp>() {
                @Override
                public void onChanged(GetRelationShipAndFanCountRsp getRelationShipAndFanCountRsp) {
                    if (getRelationShipAndFanCountRsp != null){
                        // Shows the follower label and count as "label: count". Any relationship
                        // value above 0 is treated as followed.
                        tv_follow_num_land.setText(String.format(Locale.getDefault(), "%s: %d",
                                ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follower),
                                getRelationShipAndFanCountRsp.followCount));
                        boolean followed = false;
                        if (getRelationShipAndFanCountRsp.relationship > 0) {
                            followed = true;
                        }

                        updateFollowState(followed);
                    }
                }
            });

            videoInfoViewModel.followResult.observe(columnActivity, new Observer<FollowResult>() {
                @Override
                public void onChanged(FollowResult followResult) {
                    boolean followed = false;
                    if (followResult != null) {
                        // A failed follow response, or a null one, resets the button to the
                        // unfollowed state.
                        if (followResult.isSuccess() && followResult.getRelationShip() > 0) {
                            followed = true;
                        }
                    }

                    updateFollowState(followed);
                }
            });

            videoInfoViewModel.demandVideoInfo.observe(columnActivity, new Observer<LiveVideoView>() {
                @Override
                public void onChanged(LiveVideoView videoInfo) {
                    if (videoInfo == null) {
                        return;
                    }
                    currentVideo = videoInfo;
                    String picUrl = videoInfo.getAuthorAvatarUrl();
                    ImageLoadManager.getInstance().with(getContext())
                            .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                            .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(picUrl).asCircle().into(iv_avatar_land);


                    tv_author_land.setText(videoInfo.getAuthor());
                }
            });
            videoInfoViewModel.relatedVideoList.observe(columnActivity, new Observer<LiveVideoListView>() {
                @Override
                public void onChanged(LiveVideoListView relatedVideoList) {
                    // The early return fires only when both the related response and the manager's
                    // secondary list are empty. In that case videoList keeps its previous
                    // contents.
                    List<LiveVideoView> secondaryList = DemandPlayerManager.getInstance().getSecondaryList();
                    if ((relatedVideoList == null || relatedVideoList.liveVideoViewList == null
                            || relatedVideoList.liveVideoViewList.isEmpty())
                            && (secondaryList == null || secondaryList.isEmpty())) {
                        // 没有更多视频了
                        return;
                    }

                    // Rebuild order: the manager's primary list first, then the secondary list if
                    // it has items, otherwise the related response. For example, with 3 primary
                    // and 0 secondary items and 5 related items, the list holds 8 items.
                    videoList.clear();

                    if (DemandPlayerManager.getInstance().getPrimaryList() != null &&
                            !DemandPlayerManager.getInstance().getPrimaryList().isEmpty()) {
                        videoList.addAll(DemandPlayerManager.getInstance().getPrimaryList());
                    }
                    if (secondaryList != null && !secondaryList.isEmpty()) {
                        videoList.addAll(secondaryList);
                    } else if (relatedVideoList != null) {
                        videoList.addAll(relatedVideoList.liveVideoViewList);
                    }

                    // showLandLayout keeps its own copy of the list and is refreshed only while it
                    // is shown; tryShowNextVideo passes the list again when it opens.
                    if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
                        showLandLayout.updateVideoList(videoList);
                    }

                    if (videoAdapter != null) {
                        videoAdapter.notifyDataSetChanged();
                    }

                    LiveVideoView video = videoInfoViewModel.demandVideoInfo.getValue();
                    // When the current video's stream status is 6, the cover is forced up, the
                    // default player stops, and the next-video layout is shown without a
                    // countdown, since fromPlayer is false.
                    if (video != null && video.getVideoStreamStatus() == 6) {
                        LogUtil.info(LOGTAG, "VideoBusiness error code 6");
                        setCoverVisibility(View.VISIBLE);
                        DemandPlayerManager.getInstance().getDefaultPlayer().stopPlayback();
                        tryShowNextVideo(false);
                    }
                }
            });

            videoInfoViewModel.aggregateVideos.observe(columnActivity, new Observer<AggregateVideosView>() {
                @Override
                public void onChanged(AggregateVideosView aggregateVideosView) {
                    if (aggregateVideosView == null
                            || aggregateVideosView.getAggregateVideoLists() == null
                            || aggregateVideosView.getAggregateVideoLists().isEmpty()) {
                        return;
                    }

                    // Only the first aggregate list is used, and its videos go in front of the
                    // current videoList without clearing it.
                    AggregateVideoList relatedVideoList = (AggregateVideoList) aggregateVideosView.getAggregateVideoLists().get(0);
                    if (relatedVideoList == null || relatedVideoList.getLiveVideoViewList() == null
                            || relatedVideoList.getLiveVideoViewList().isEmpty()) {
                        // 没有更多视频了
                        return;
                    }

                    videoList.addAll(0, relatedVideoList.getLiveVideoViewList());

                    if (videoAdapter != null) {
                        videoAdapter.notifyDataSetChanged();
                    }
                }
            });

            videoInfoViewModel.favorResult.observe(columnActivity, new Observer<ThumbsUpView>() {
                @Override
                public void onChanged(ThumbsUpView favorResult) {
                    if (favorResult == null) {
                        return;
                    }

                    // favorResult and likeResult feed the same UI; isFavor equal to 1 is treated
                    // as liked.
                    updateLikeState(favorResult.isFavor == 1, favorResult.getCount());
                }
            });

            videoInfoViewModel.likeResult.observe(columnActivity, new Observer<ThumbsUpView>() {
                @Override
                public void onChanged(ThumbsUpView thumbsUpView) {
                    if (thumbsUpView == null) {
                        return;
                    }

                    boolean isLikeMode = thumbsUpView.isFavor == 1;
                    updateLikeState(isLikeMode, thumbsUpView.getCount());
                }
            });

            this.clickListener = new DemandShowLandView.IOnClickListener() {

                @Override
                public void onClick(int eventType) {
                    // Event types from showLandLayout: 1 replays by clicking tv_replay, 2 asks the
                    // activity to like, 3 opens the share dialog with 0 and 4 opens the post
                    // dialog.
                    switch (eventType) {
                        case 2:
                            if (getContext() instanceof DemandPlayerActivity) {
                                ((DemandPlayerActivity) getContext()).requestLike();
                            }
                            break;
                        case 1:
                            if (tv_replay != null) {
                                tv_replay.performClick();
                            }
                            break;
                        case 3:
                            if (getContext() instanceof DemandPlayerActivity) {
                                ((DemandPlayerActivity) getContext()).showShareDialog(0);
                            }
                            break;
                        case 4:
                            if (getContext() instanceof DemandPlayerActivity) {
                                // When the activity reports that a "PersonalPostDialog" fragment
                                // already exists, no new dialog is created and no click is
                                // reported.
                                boolean isPersonal = ((DemandPlayerActivity) getContext()).showExistingFragment("PersonalPostDialog");
                                if (isPersonal) {
                                    return;
                                }
                                if (currentVideo == null)
                                    return;
                                // isOtherUser is true when the video's author id differs from the
                                // logged-in user id.
                                boolean isOtherUser = currentVideo.getAuthorId() != UserMgr.getInstance().getUserId();
                                personalPostDialog = PersonalPostVideoDialog.Companion.newInstance(isOtherUser, UserMgr.getInstance().getUserId(), currentVideo.getResourceId(), currentVideo.getVideoUrl(), currentVideo.getAuthorId());

                                ((DemandPlayerActivity) getContext()).showDialogFragment(personalPostDialog, "PersonalPostDialog");
                                if (currentVideo != null) {
                                    String resourceId = currentVideo.getResourceId();
                                    // A "v-" or "V-" prefix is dropped before reporting, for
                                    // example "v-1234" becomes "1234". Ids of two characters or
                                    // fewer stay unchanged.
                                    if (resourceId != null && resourceId.length() > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                                        resourceId = resourceId.substring(2);
                                    }
                                    String action = null;
                                    if (videoInfoViewModel != null &&
                                            videoInfoViewModel.extraLiveData.getValue() != null &&
                                            videoInfoViewModel.extraLiveData.getValue() == 4) {
                                        action = "vertical_video_fullpage_end";
                                    }
                                    PersonalDataReport.Companion.reportVidCreator(
                                            "usr/click/post_button/videopage",
                                            action,
                                            UserMgr.getInstance().getUserId(),
                                            UserMgr.getInstance().isAnchor(),
                                            resourceId,
                                            String.valueOf(currentVideo.getAuthorId()));
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onVideoBind(LiveVideoView video) {
                    if (video != null) {
                        // Selecting a recommended video from the panel reports it and stops the
                        // countdown, so the auto-advance cannot override the choice.
                        VideoReporter.Companion.reportCustomEvent("usr/click/vertical_video/full_screen_end_recommend", video);
                    }
                    cancelCountDown();
                }

                @Override
                public void onFollowToggle(boolean isCheck) {
                    // Logged-out users are sent to login with from=demand_player, using request
                    // code 1000 when the context is an Activity; nothing is followed or tracked.
                    if (!UserMgr.getInstance().isLogged()) {
                        Bundle b = new Bundle();
                        b.putString("from", "demand_player");

                        if(getContext() instanceof Activity) {
                            LoginUtil.openLogin((Activity) getContext(), 1000, b);
                        } else {
                            LoginUtil.openLoginFromContext(getContext(), b);
                        }
                        return;
                    }

                    Map<String, String> m = new HashMap<>();
                    m.put("type", "login");
                    if(currentVideo != null) {
                        // way is "game" for business type 1 and "starshow" otherwise. It is
                        // omitted when currentVideo is null.
                        if (currentVideo.getBusinessType() == 1) {
                            m.put("way", "game");
                        } else {
                            m.put("way", "starshow");
                        }
                    }
                    if (isCheck) {
                        m.put("state", "following");
                    } else {
                        m.put("state", "follow");
                    }
                    String from = "video_fullscreen";
                    if (videoInfoViewModel != null &&
                            videoInfoViewModel.extraLiveData.getValue() != null &&
                            videoInfoViewModel.extraLiveData.getValue() == 4) {
                        from = "vertical_video_fullpage_end";
                    }
                    m.put("from", from);

                    DataTrackerManager.getInstance().track("live_follow_click", m);

                    if (currentVideo != null) {
                        String page = "video_info";
                        if (videoInfoViewModel != null &&
                                videoInfoViewModel.extraLiveData.getValue() != null &&
                                videoInfoViewModel.extraLiveData.getValue() == 4) {
                            page = "vertical_video_fullpage_end";
                        }

                        if (videoInfoViewModel != null) {
                            // isCheck true follows at once. Unfollowing asks for confirmation when
                            // an Activity is available; its positive button only dismisses and its
                            // negative button unfollows.
                            if (isCheck) {
                                videoInfoViewModel.followVideo(currentVideo.getAuthorId(), page);
                            } else {
                                if(getContext() instanceof Activity) {
                                    CommonTextDialog mCommonTextDialog = new CommonTextDialog((Activity) getContext());
                                    mCommonTextDialog.setPositiveText(ResourceUtils.getString(R.string.never_mind));
                                    mCommonTextDialog.setNegativeText(ResourceUtils.getString(R.string.unfollow));
                                    mCommonTextDialog.setMessage(ResourceUtils.getString(R.string.unfollow_dialog));
                                    mCommonTextDialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                        @Override
                                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                            videoInfoViewModel.unfollowVideo(currentVideo.getAuthorId(), "video_info");
                                            dialog.dismiss();
                                        }
                                    }).show();
                                } else {
                                    videoInfoViewModel.unfollowVideo(currentVideo.getAuthorId(), "video_info");
                                }
                            }
                        }

                    }
                }
            };

        }
    }

    private void updateCountDownText() {
        // The count is formatted into the string resource, and the first occurrence of its digits
        // is styled white and bold. For example, with 5 seconds left, s is "5" and the span covers
        // one character at text.indexOf("5").
        String s = String.valueOf(countDownSeconds);
        String text = ResourceUtils.getFormattedString(R.string.video_recommand1,
                s);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        int start = text.indexOf(s);
        stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(getContext(),
                huya.com.libcommon.R.color.white)), text.indexOf(s),
                start + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(s),
                start + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_count_down.setText(stringBuilder);
        tv_count_down_land.setText(stringBuilder);
    }

    private void updateCompleteState(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
        // Writes "complete_show" into the shared group value so the completion state is readable
        // outside this consumer.
        getGroupValue().putBoolean("complete_show", show);
    }

    private void bindVideoInfo(LiveVideoView video, boolean fromPlayer) {
        // Each binding starts as a manual (non-auto) advance. It hides the recommendation panel
        // and mReplay before updateEndLayout, which returns early while mReplay is visible.
        autoNextPlay = false;
        showLandLayout.setVisibility(View.GONE);
        mReplay.setVisibility(View.GONE);
        updateEndLayout();
        // A new adapter is created on each binding, and the horizontal strip scrolls to the
        // manager's current position so the playing video is in view.
        videoAdapter = new VideoAdapter();
        recycler_view_land.setAdapter(videoAdapter);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler_view_land.setLayoutManager(layoutManager);
        layoutManager.scrollToPosition(DemandPlayerManager.getInstance().getCurrentPosition());
        if (!TextUtils.isEmpty(video.showScreenshots)) {
            ImageLoadManager.getInstance().with(iv_cover.getContext())
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp4))
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_list).url(video.showScreenshots)
                    .into(iv_cover);
        } else {
            iv_cover.setImageResource(huya.com.libcommon.R.drawable.place_holder_list);
        }
        tv_play_times.setText(String.valueOf(video.playNum));
        ImageLoadManager.getInstance().with(getContext())
                .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(video.authorAvatarUrl).asCircle()
                .into(iv_avatar);
        tv_author.setText(video.author);
        tv_title.setText(video.title);
        // duration shown as m:ss
        String length = video.playDuration / 60L + ":" + new DecimalFormat("00").format(video.playDuration % 60L);
        tv_video_length.setText(length);
        imv_share.resetState();
        imv_share.startCarousel(12);
        imv_share_land.resetState();
        imv_share_land.startCarousel(11);
        // A completion from the player starts the 8-second countdown and shows replay, share and
        // author info. Otherwise the countdown text shows video_page_update6 and the replay and
        // share controls are hidden.
        if (fromPlayer) {
            startCountDown(8L);
            VideoReporter.Companion.reportEndPageClick(video.getResourceId());
            tv_replay.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);
            rl_info_land.setVisibility(View.VISIBLE);
            tv_title_off.setVisibility(View.GONE);
            tv_title_off_land.setVisibility(View.GONE);
        } else {
            tv_count_down.setText(R.string.video_page_update6);
            tv_count_down_land.setText(R.string.video_page_update6);
            tv_replay.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
            rl_info_land.setVisibility(View.GONE);
            tv_title_off.setVisibility(View.VISIBLE);
            tv_title_off_land.setVisibility(View.VISIBLE);
        }
    }

    private void startCountDown(long seconds) {
        // No countdown runs while the recommendation panel is shown. The previous timer is always
        // cancelled before a new one starts.
        if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        cancelCountDown();
        countDownSeconds = seconds;
        updateCountDownText();

        // take(seconds) limits the interval to that many ticks, then completes; ticks are
        // delivered on the main thread, so the views can be updated directly.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(seconds)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // With seconds 8, ticks 0 through 7 give 7 down to 0. Math.max keeps the
                        // value from going negative.
                        countDownSeconds = Math.max(seconds - 1 - aLong, 0);
                        updateCountDownText();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // When the countdown ends, playback advances through the same tv_next path
                        // as a user click, unless playMode is 1.
                        countDownSeconds = 0;
                        if (playMode != 1) {
                            autoNextPlay = true;
                            tv_next.performClick();
                        }
                    }
                });
    }

    private void updateFollowState(boolean followed) {
        if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
            showLandLayout.setFollowState(followed);
        }
        // The followed look applies only to logged-in users, and it disables the button so it
        // cannot be followed twice. The panel is updated only while visible.
        if (UserMgr.getInstance().isLogged() && followed) {
            iv_follow_land.setBackgroundResource(R.drawable.bg_followed);
            iv_follow_land.setImageResource(R.drawable.ic_video_end_followed);
            iv_follow_land.setClickable(false);
        } else {
            iv_follow_land.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_purple_radius4);
            iv_follow_land.setImageResource(R.drawable.ic_video_end_follow_add);
            iv_follow_land.setClickable(true);
        }
    }

    private void updateLikeState(boolean isLikeMode, long likeCount) {
        // Liked shows the red icon with text color color_ff4040, and not liked shows the white
        // icon with white text.
        tv_like_land.setCompoundDrawablesWithIntrinsicBounds(0, isLikeMode ?
                R.drawable.ic_video_like_red : R.drawable.ic_video_like_white, 0, 0);
        tv_like_land.setTextColor(ResourceUtils.getColorOrDefault(getContext(), isLikeMode ?
                huya.com.libcommon.R.color.color_ff4040 : huya.com.libcommon.R.color.white));

        if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
            showLandLayout.updateLikeState(likeCount, isLikeMode);
        }
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void restartCountDown() {
        // Resumes from the remaining countDownSeconds, not from 8, and only while the overlay view
        // is visible.
        if (getView() != null && getView().getVisibility() == View.VISIBLE) {
            startCountDown(countDownSeconds);
        }
    }

    private void updateEndLayout() {
        // Skipped while the bare replay button is shown, so the fallback layout from
        // tryShowNextVideo is not overwritten.
        if (mReplay.getVisibility() == View.VISIBLE) {
            return;
        }
        // Landscape shows close and the landscape next layout and posts 3 on the share-show bus,
        // while portrait shows back and the portrait next layout and posts 2.
        if (landscape) {
            mCompleteBack.setVisibility(View.GONE);
            layout_next.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
            layout_next_land.setVisibility(View.VISIBLE);

            NiMoMessageBus.getInstance().getOrCreateObservable(
                    "messagebus_demand_share_show",
                    Integer.class)
                    .post(3);
        } else {
            mCompleteBack.setVisibility(View.VISIBLE);
            layout_next.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
            layout_next_land.setVisibility(View.GONE);

            NiMoMessageBus.getInstance().getOrCreateObservable(
                    "messagebus_demand_share_show",
                    Integer.class)
                    .post(2);
        }
    }

    public void cancelCountDown() {
        // Safe to call repeatedly, and before any countdown has started.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    /**
     * Backs the horizontal strip of related videos from videoList; item clicks launch the video,
     * and author clicks open a live room or profile.
     */
    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Guards against positions left stale after videoList was changed without a rebind.
            if (getItemCount() == 0) {
                return;
            }
            if (position >= getItemCount()) {
                return;
            }


            final VideoCardViewHolder viewHolder = (VideoCardViewHolder) holder;
            final LiveVideoView video = (LiveVideoView) videoList.get(position);
            int padding = 0;
            int space = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp20);
            viewHolder.setItemMargins(0, 0, space, 0);
            viewHolder.bindWithTheme(video, true);
            viewHolder.setItemClickListener(new VideoCardViewHolder.ItemClickListener() {
                @Override
                public void onItemClick() {
                    DemandPlayerActivity.launchFromVideo(getContext(), video, "video_page_fullrelated");

                    VideoReporter.Companion.reportPageClickWithArea(position,
                            "video_page_fullrelated",
                            video, false);
                }

                @Override
                public void onAuthorClick() {
                    SimpleLiveRoomView simpleLiveRoomView = video.authorLiveRoomInfo;
                    // A live room opens only when its status is 1 and both its id and anchor id
                    // are positive. Otherwise the author's personal page opens.
                    if (simpleLiveRoomView != null && simpleLiveRoomView.liveStreamStatus == 1 && simpleLiveRoomView.id > 0 && simpleLiveRoomView.anchorId > 0) {
                        LivingFloatingVideoUtil.startLivingRoom(getContext(), simpleLiveRoomView.anchorId, simpleLiveRoomView.id, simpleLiveRoomView.templateType, "videocard_videolist");
                    } else {
                        PersonalUtil.Companion.launchByUserId(getContext(), video.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
                    }

                    VideoReporter.Companion.reportPageClickWithArea(position,
                            "video_page_fullrelated",
                            video, true);
                }
            });


            // The card at the manager's current position gets 2dp padding, full opacity and the
            // selected background. Others are dimmed to 0.7 with no background and zero padding,
            // which also resets recycled holders.
            if (position == DemandPlayerManager.getInstance().getCurrentPosition()) {
                padding = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp2);
                viewHolder.itemView.setAlpha(1.0f);
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_video_card_selected);
            } else {
                viewHolder.itemView.setAlpha(0.7f);
                viewHolder.itemView.setBackgroundResource(0);
            }
            viewHolder.itemView.setPadding(padding, padding, padding, padding);

            // A show report is sent on every bind, so scrolling back to a card reports it again.
            VideoReporter.Companion.reportPageShow(position,
                    "video_page_fullrelated",
                    video);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoCardViewHolder(LayoutInflater.from(getContext()).inflate(VideoCardViewHolder.Companion.getEndLandItemLayout(), parent, false));
        }
    }


    /**
     * Listens only to the two keys from filterKeys. Both values are cast straight to Boolean.
     */
    private IOnGroupValueUpdateListener groupValueListener = new IOnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "isLandscape",
                    "land_recommend_show"
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("isLandscape")) {
                landscape = (Boolean) value;
                // Orientation changes re-lay the controls only while the overlay is visible. An
                // open recommendation panel is hidden and rebuilt through tryShowNextVideo(true)
                // for the new orientation.
                if (getView() != null && getView().getVisibility() == View.VISIBLE) {
                    updateEndLayout();
                    if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
                        showLandLayout.setVisibility(View.GONE);
                        tryShowNextVideo(true);
                    }
                }

            } else if (key.equals("land_recommend_show")) {
                landRecommendShow = (Boolean) value;
            }
        }
    };


}
