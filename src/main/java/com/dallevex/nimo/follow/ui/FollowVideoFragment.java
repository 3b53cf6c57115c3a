/*
 * Shows a paged feed of posts from followed authors in a pull-to-refresh, load-more list, and
 * routes taps on feed cards to pages and reports. onRefresh clears syncKey and asks
 * FollowVideoViewModel for a first page, and onLoadMore sends the stored syncKey back as the
 * cursor. Each feed LiveData emission clears the adapter when syncKey is null, appends the
 * non-null items, stores the new syncKey and sets the footer or empty text. Card clicks reach the
 * fragment through one IClickListener, which opens the live room, video player, picture viewer,
 * post detail page or live booking, or toggles a like, and then sends an analytics report.
 * EventBus events and lifecycle callbacks react to login changes, hashtag follow changes, post
 * updates and a post-page result, and while logged out a login header replaces the list.
 */
package com.dallevex.nimo.follow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.viewmodel.CommunityHashTagViewModule;
import com.dallevex.nimo.common.LoginView;
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.utils.SpecialUrlUtils;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.follow.ui.adapter.FollowVideoAdapter;
import com.dallevex.nimo.follow.ui.event.FollowDynamicClickEvent;
import com.dallevex.nimo.follow.ui.view.IClickListener;
import com.dallevex.nimo.follow.ui.viewmodel.FollowVideoViewModel;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo;
import com.dallevex.nimo.personal.bean.HashTagFollowEvent;
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp;
import com.calnorel.wup.nimo_buss.HashTagVo;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.PostLiveNoticeTimestamp;
import com.calnorel.wup.nimo_buss.VideoContentVo;

import huya.com.libcommon.utils.Constant;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initViews registers this fragment as both the refresh and the load-more listener on
 * mRecyclerView, so onRefresh and onLoadMore are the places where feed pages are requested.
 */
public class FollowVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_video)
    SnapPlayRecyclerView mRecyclerView;

    @BindView(R.id.root)
    ConstraintLayout mRoot;

    @BindView(R.id.tv_video_empty)
    TextView mVideoEmpty;

    /**
     * Created lazily by showLoginState and reused afterwards; onEventComing removes it as a header
     * once user info is present.
     */
    private LoginView loginView;

    private FollowVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CommonLoaderMoreView loadMoreView;
    private FollowVideoViewModel viewModel;
    private CommunityHashTagViewModule hashTagViewModel;
    /**
     * Paging cursor taken from the last feed response. Null means the next response is handled as
     * a first page and clears the adapter; onRefresh resets it and onLoadMore sends it back to the
     * view model.
     */
    private String syncKey;
    // feed mode passed to the view model: 2 and 1 are toggled on manual refresh
    private int feedMode = 2;
    /**
     * Set true whenever a feed request is sent and false on every feed emission.
     */
    private boolean loadingMore = false;
    private IClickListener clickListener;
    /**
     * Written by the click callbacks; onPostUpdate reads it for type 3 events to pick the adapter
     * row to update.
     */
    private int clickPosition = 0;
    /**
     * Page number passed to loadFollowedHashTags; onRefresh and the deferred hashtag reload in
     * onResume set it back to 1.
     */
    private int page = 1;
    /**
     * Set by hashTagChange and consumed in onResume, so the followed hashtag list reloads once,
     * when the fragment is visible again.
     */
    private boolean hashTagChanged = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_video;
    }


    @Override
    protected View getLoadingTargetView() {
        // The loading and error overlay shown through toggleLoading covers mRoot.
        return mRoot;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is used; all data comes from the two view models created in initViews.
        return null;
    }

    @Override
    protected void initViews() {
        adapter = new FollowVideoAdapter(getActivity());
        // With no item animator, in-place updates such as like and book status changes redraw rows
        // without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRecycleViewAdapter(adapter);
        // The cast assumes the view's load-more footer is a CommonLoaderMoreView; any other footer
        // type throws ClassCastException here.
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();
        // Both view models are obtained with this fragment as scope, so they are tied to the
        // fragment's lifecycle rather than the activity's.
        viewModel = ViewModelProviders.of(this).get(FollowVideoViewModel.class);
        hashTagViewModel = ViewModelProviders.of(this).get(CommunityHashTagViewModule.class);

        viewModel.getFeedLiveData().observe(this, new Observer<GetFollowPostFeedRsp>() {
            @Override
            public void onChanged(GetFollowPostFeedRsp getFollowPostFeedRsp) {
                // These resets run on every emission, including null responses and logged-out
                // users, so the refresh spinner and LOADING footer don't stay stuck.
                loadingMore = false;
                mRecyclerView.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                // Followed hashtags are reloaded with every feed response, before the login check,
                // so the adapter's hashtag state is refreshed along with the feed.
                hashTagViewModel.loadFollowedHashTags(page);
                // When logged out the response is dropped and the list stays as showLoginState
                // left it.
                if (!UserMgr.getInstance().hasUserInfo()){
                    return;
                }
                if (getFollowPostFeedRsp != null) {
                    // A null syncKey means this response answers a refresh or the first load, so
                    // old rows are cleared before the new ones are appended.
                    if (syncKey == null) {
                        // 第一次拉取数据 reset
                        adapter.clearData();
                        //下拉刷新用户动态新写缓存
                        if (getFollowPostFeedRsp.content != null && !getFollowPostFeedRsp.content.isEmpty()) {
                            if (getFollowPostFeedRsp.content.get(0) != null) {
                                // The first item's createTime is stored as the last read time in
                                // the view model companion and in shared preferences. This happens
                                // only on first pages, so a load-more page never overwrites it.
                                int dynamicTime = getFollowPostFeedRsp.content.get(0).createTime;
                                FollowVideoViewModel.Companion.updateLastReadTime(dynamicTime);
                                SharedPreferenceManager.putInt("home_preference",
                                        "follow_dynamic_read_time", dynamicTime);
                            }
                        }
                    }

                    if (getFollowPostFeedRsp.content != null) {
                        // Null entries are skipped, so fewer rows can be appended than the
                        // response holds: ten items with two nulls add eight rows.
                        ArrayList list = new ArrayList<>();
                        for (int i = 0; i < getFollowPostFeedRsp.content.size(); i++) {
                            if (getFollowPostFeedRsp.content.get(i) != null){
                                list.add(new BusinessInformationFeedVo(getFollowPostFeedRsp.content.get(i)));
                            }
                        }
                        adapter.appendData(list);
                    }

                    // hasMore of 0 ends paging: load-more is turned off and the footer shows its
                    // tips state. onRefresh turns load-more back on.
                    if (getFollowPostFeedRsp.hasMore == 0) {
                        mRecyclerView.setLoadMoreEnabled(false);
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                    }
                    // This check runs after the hasMore check, so an empty list replaces the TIPS
                    // footer with GONE and shows the empty text instead.
                    if (adapter.getItemCount() == 0) {
                        mRecyclerView.setLoadMoreEnabled(false);
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                        mVideoEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mVideoEmpty.setVisibility(View.GONE);
                    }
                    // Stored after appending, so the next onLoadMore sends this response's cursor.
                    // A null syncKey in the response makes the next response be handled as a first
                    // page again.
                    syncKey = getFollowPostFeedRsp.syncKey;
                    if (!TextUtils.isEmpty(getFollowPostFeedRsp.message)) {
                        LogUtil.info("FollowVideoFragment", "getFollowPostFeed error msg: " + getFollowPostFeedRsp.message);
                    }
                } else {
                    // A null response shows the error overlay. Its retry handler hides the error
                    // and sets the list refreshing rather than calling the view model itself.
                    toggleLoading(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideError();
                            mRecyclerView.setRefreshing(true);
                        }
                    });
                }
            }
        });

        // The like result LiveData may be null, so its observer is attached only when it exists.
        if (viewModel.getLikeResultLiveData() != null) {
            viewModel.getLikeResultLiveData().observe(this, new Observer<LikeOrFavorRsp>() {
                @Override
                public void onChanged(LikeOrFavorRsp likeOrFavorRsp) {
                    if (likeOrFavorRsp == null) {
                        return;
                    }
                    // The adapter is updated only on success, but a report is sent for every
                    // outcome.
                    if (!likeOrFavorRsp.isFail()) {
                        adapter.updateLikeStatus(likeOrFavorRsp.getContentId(), likeOrFavorRsp.isPost(), likeOrFavorRsp.isLike());
                    }
                    // The result text is "like" by default and "cancel" for an unlike, and "fail"
                    // overrides both: a failed unlike is reported as "fail".
                    String result = "like";
                    if (!likeOrFavorRsp.isLike()) {
                        result = "cancel";
                    }
                    if (likeOrFavorRsp.isFail()) {
                        result = "fail";
                    }
                    FollowVideoAdapter.reportClickEvent("usr/click/like/post_card", likeOrFavorRsp.getData(), likeOrFavorRsp.getDynamicType(),
                            result, BasePersonalDynamicAdapter.Companion.getFromName(2));
                }
            });
        }

        hashTagViewModel.getFollowedHashTags().observe(this, new Observer<GetFollowedHashTagRsp>() {
            @Override
            public void onChanged(GetFollowedHashTagRsp getHashTagRsp) {
                if (adapter != null) {
                    adapter.setFollowedHashTag(getHashTagRsp);
                }
            }
        });

        clickListener = new IClickListener() {
            @Override
            public void onAvatarClick(InformationFeedVo feedVo, int neededRedPacketStatus, int needRegrowLive, int position) {
                // The click position is passed as openLivingRoom's status argument and appears in
                // the avatar click report.
                openLivingRoom(feedVo, position);
            }

            @Override
            public void onVideoClick(InformationFeedVo feedVo, int status, int position, int redPacketStatus, int needRegrowLive) {
                // Each callback is wrapped in try/catch, so a parse error or a missing field in a
                // card doesn't crash the click handler.
                try {
                    clickPosition = position;
                    playVideo(feedVo, status, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPictureClick(InformationFeedVo feedVo, ArrayList<String> pictures, int position) {
                try {
                    Bundle bundle = new Bundle();
                    // A null picture list is replaced with an empty one, so the bundle always
                    // carries a list.
                    bundle.putStringArrayList("picture_list", pictures == null ? new ArrayList<String>() : pictures);
                    bundle.putBoolean("is_uri", false);
                    bundle.putInt("nowPosition", position);
                    PageFly.startPageWithExtras(getContext(), PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_IMG_VIEW_ACTIVITY"), bundle);

                    if (feedVo != null) {
                        String contentId = feedVo.contentId;
                        int postSource = feedVo.postSource;
                        String hashTagId = (feedVo.hashTagVo != null) ? feedVo.hashTagVo.hashTagId : "";
                        long anchorId = 0;
                        try {
                            // A non-numeric authorId leaves anchorId at 0 and the report is still
                            // sent.
                            anchorId = Long.parseLong(feedVo.authorId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // The reported position is one-based: a click at position 0 is reported as
                        // 1.
                        PersonalDataReport.Companion.reportPostPosition("usr/click/picture/post_card", anchorId,
                                contentId, "2", RegionProvider.getCountryCode(),
                                position + 1, BasePersonalDynamicAdapter.Companion.getFromName(2),
                                postSource, hashTagId, feedVo.tagIdList, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostCardClick(InformationFeedVo feedVo, int status, int position, int redPacketStatus) {
                try {
                    clickPosition = status;
                    onPostClick(feedVo, status, position, redPacketStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBookClick(InformationFeedVo feedVo, int position, int neededRedPacketStatus, int needRegrowLive) {
                handleLiveNotice(feedVo);
            }

            @Override
            public void onLikeClick(InformationFeedVo feedVo, int status, int redPacketStatus) {
                try {
                    clickPosition = status;
                    toggleFavor(feedVo, status, redPacketStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        adapter.setClickListener(clickListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hashTagChange(HashTagFollowEvent event) {
        if (event != null) {
            if (!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded()) {
                if (!TextUtils.isEmpty(event.getMHashTagId())) {
                    if (hashTagViewModel != null) {
                        hashTagChanged = true;
                    }
                }
            }
        }
    }

    /**
     * Logged-out users are sent to login with from=follow_tab. Otherwise a bookStatus of 1 cancels
     * the booking and any other value books it, for the author's next notice timestamp. Both paths
     * copy the returned bookStatus into the adapter row for the contentId. Request errors are
     * ignored, and a non-numeric authorId is caught before any request is sent.
     */
    private void handleLiveNotice(final InformationFeedVo feedVo) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "follow_tab");
            LoginUtil.openLoginFromContext(getContext(), bundle);
            return;
        }
        if (feedVo != null && feedVo.postLiveNoticeTimestamp != null) {
            try {
                if (feedVo.postLiveNoticeTimestamp.bookStatus == 1) {
                    viewModel.cancelLiveBook(Long.parseLong(feedVo.authorId), feedVo.postLiveNoticeTimestamp.nextLiveNoticeTimestamp, new Consumer<BookRsp>() {
                        @Override
                        public void accept(BookRsp bookRsp) throws Exception {
                            adapter.updateBookStatus(feedVo.contentId, bookRsp.bookStatus);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                } else {
                    viewModel.bookLive2(Long.parseLong(feedVo.authorId), feedVo.postLiveNoticeTimestamp.nextLiveNoticeTimestamp, new Consumer<BookRsp>() {
                        @Override
                        public void accept(BookRsp bookRsp) throws Exception {
                            adapter.updateBookStatus(feedVo.contentId, bookRsp.bookStatus);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * favor 0 sends a like and any other value sends an unlike. A post counts as a video when
     * postTypeList has 3 but not 2, so [3] goes to the video calls with the video resourceId, and
     * [2, 3] goes to the topic calls with contentId. The outcome comes back through the like
     * result LiveData observer set in initViews. Logged-out users or a null card get the
     * login_first toast instead.
     */
    private void toggleFavor(InformationFeedVo feedVo, int status, int redPacketStatus) {
        if (!UserMgr.getInstance().hasUserInfo() || feedVo == null) {
            ToastUtil.showShortResource(R.string.login_first);
            return;
        }
        try {
            boolean isLike = feedVo.favor == 0;
            boolean isVideo = feedVo.postTypeList.contains(3) && !feedVo.postTypeList.contains(2);

            if (isLike) {
                if (isVideo) {
                    viewModel.likeVideo(UserMgr.getInstance().getUdbUserId(), feedVo.videoContentVo.resourceId,
                            feedVo, redPacketStatus);
                } else {
                    viewModel.likeTopic(UserMgr.getInstance().getUdbUserId(), feedVo.contentId, feedVo, redPacketStatus);
                }
            } else {
                if (isVideo) {
                    viewModel.unlikeVideo(UserMgr.getInstance().getUdbUserId(), feedVo.videoContentVo.resourceId,
                            feedVo, redPacketStatus);
                } else {
                    viewModel.unlikeTopic(UserMgr.getInstance().getUdbUserId(), feedVo.contentId, feedVo, redPacketStatus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Launches the live room by class name with roomId and anchorId. A non-numeric authorId
     * returns before the launch and before the report.
     */
    private void openLivingRoom(InformationFeedVo feedVo, int status) {
        if (feedVo == null || feedVo.authorId == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();

        bundle.putString("from", "follow_list");
        bundle.putLong("roomId", feedVo.nimoId);
        try {
            bundle.putLong("anchorId", Long.parseLong(feedVo.authorId));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);

        FollowVideoAdapter.reportClickEvent("usr/click/avatar/post_card", feedVo, status, "",
                BasePersonalDynamicAdapter.Companion.getFromName(2));
    }

    private void openPostDetail(String traceId, String postId) {
        // The detail URL is POST_DETAIL_LINK/postId with from and traceid query parameters, and
        // app parameters are then appended by UrlUtil.
        String url = UrlUtil.appendAppParams(Constant.POST_DETAIL_LINK + "/" + postId + "?from=" + BasePersonalDynamicAdapter.Companion.getFromName(2)
                + "&traceid=" + traceId);
        final Bundle bundle = SpecialUrlUtils.Companion.buildPostDetailBundle("postDetail", traceId, postId);
        WebBrowserActivity.openUrlWithExtras(getContext(), url, "", bundle);
    }

    private void onPostClick(InformationFeedVo feedVo, int status, int position, int redPacketStatus) {
        if (feedVo == null) {
            return;
        }
        try {
            clickPosition = status;
            openPostDetail(feedVo.traceId, feedVo.contentId);

            // Position 11 sends an extra comment-click report before the general post-card report.
            if (position == 11) {
                PersonalDataReport.Companion.reportPageComments("usr/click/post/comment", Long.parseLong(feedVo.authorId),
                        feedVo.commentCount, UserMgr.getInstance().getUdbUserId());
            }
            String resourceId = feedVo.videoContentVo == null ? "" : feedVo.videoContentVo.resourceId;
            // The "v-" or "V-" prefix is stripped only when something follows it, so "v-123"
            // becomes "123" and a bare "v-" is kept.
            if (resourceId != null && resourceId.length() > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2);
            }
            String hashTagId = "";
            if (feedVo.hashTagVo != null && feedVo.hashTagVo.hashTagId != null) {
                hashTagId = feedVo.hashTagVo.hashTagId;
            }
            long anchorId = 0;
            if (feedVo.authorId != null) {
                anchorId = Long.parseLong(feedVo.authorId);
            }

            HashMap<String, String> liveReportParamMap = new HashMap<>();
            // The live parameters are filled only when the card has a live notice; is_live_preview
            // is "1" when the next notice timestamp is positive, otherwise "0".
            if (feedVo.getPostLiveNoticeTimestamp() != null) {
                liveReportParamMap.put("traceid", feedVo.traceId);
                liveReportParamMap.put("from", "follow_list");
                liveReportParamMap.put("is_live_preview", feedVo.getPostLiveNoticeTimestamp().nextLiveNoticeTimestamp > 0 ? "1" : "0");
            }

            // A redPacketStatus of 101 is reported as "2" and any other value as "1".
            PersonalDataReport.Companion.reportPostLive("usr/click/post_card", anchorId, feedVo.contentId, redPacketStatus == 101 ? "2" : "1",
                    RegionProvider.getCountryCode(), resourceId, BasePersonalDynamicAdapter.Companion.getFromName(2),
                    feedVo.postSource, hashTagId, feedVo.tagIdList, "", status, feedVo.postLiveNoticeTimestamp, liveReportParamMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for cards without video content. The player bundle gets the adapter position
     * and contentId, and the report uses post type "3" with the same prefix stripping as
     * onPostClick.
     */
    private void playVideo(final InformationFeedVo feedVo, int status, int position) {
        if (feedVo == null) {
            return;
        }
        final VideoContentVo videoContentVo = feedVo.videoContentVo;
        if (null != videoContentVo) {
            Bundle bundle = DemandPlayerActivity.buildVideoBundle(videoContentVo.videoUrl, videoContentVo.resourceId, videoContentVo.title,
                    videoContentVo.businessType, videoContentVo.cdnFlag, videoContentVo.videoResolution,
                    videoContentVo.roomId, videoContentVo.anchorId, 0L, "follow_post",
                    status, "", "", 0, 0, videoContentVo.loopTime);
            bundle.putInt("positionId", position);
            bundle.putString("contentId", feedVo.contentId);
            DemandPlayerActivity.launch(getContext(), bundle);

            String resourceId = videoContentVo.resourceId;
            if (resourceId != null && resourceId.length() > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2);
            }
            String hashTagId = "";
            if (feedVo.hashTagVo != null) {
                hashTagId = feedVo.hashTagVo.hashTagId;
            }
            long anchorId = 0;
            if (feedVo.authorId != null) {
                anchorId = Long.parseLong(feedVo.authorId);
            }
            PersonalDataReport.Companion.reportPost("usr/click/post_card", anchorId, feedVo.getContentId(), "3",
                            RegionProvider.getCountryCode(), resourceId, BasePersonalDynamicAdapter.Companion.getFromName(2),
                            feedVo.getPostSource(), hashTagId, feedVo.tagIdList, "");
        }
    }

    @Override
    protected void loadData() {
        if (UserMgr.getInstance().hasUserInfo()) {
            requestRefresh(true);
            mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int isAvailable) {

    }

    @Override
    protected void onVisible() {
        // Auto-refreshes only for a logged-in user whose list is at the top (first item fully
        // visible) while the parent FollowFragment shows its post badge, so a user who has
        // scrolled down is never moved.
        if (UserMgr.getInstance().hasUserInfo()) {
            if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
                    getParentFragment() instanceof FollowFragment &&
                    ((FollowFragment) getParentFragment()).postBadgeView != null &&
                    ((FollowFragment) getParentFragment()).postBadgeView.getVisibility() == View.VISIBLE) {
                mRecyclerView.setRefreshing(true);
            }
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2035 is the request code onEventClick uses when opening the post page; only result code
        // 1000 from it triggers a refresh.
        if (requestCode == 2035) {
            if (resultCode == 1000) {
                if (mRecyclerView != null && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                    mRecyclerView.setRefreshing(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClick(FollowDynamicClickEvent event) {
        if (event != null && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
            // Type 1 opens the page registered as DYNAMIC_POST_ACTIVITY for a result, and only for
            // logged-in users; other types are ignored.
            if (event.getType() == 1) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    Bundle bundle = new Bundle();
                    PersonalDataReport.Companion.reportPostEntranceClick("follow_list");

                    PageFly.startFragmentPageForResult(this, PersonalSdk.INSTANCE.getActivityClassForTag("DYNAMIC_POST_ACTIVITY"),
                            bundle, 2035);
                }
            }
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (!isAdded()) {
            return;
        }
        // For code 1 the login state is checked again: when logged in the login header is removed
        // and a visible fragment refreshes, otherwise the login state is shown.
        if (eventCenter.getCode() == 1) {
            if (UserMgr.getInstance().hasUserInfo()) {
                if (loginView != null) {
                    mRecyclerView.removeHeaderView(loginView);
                }
                if (isVisibleToUser) {
                    mRecyclerView.setRefreshing(true);
                }
            } else {
                showLoginState();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostUpdate(PersonalPostEvent event) {
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded() && event != null) {
            if (adapter != null) {
                try {
                    // Both handled types first check that the event position is in [0, itemCount).
                    // Type 2 updates the row at the event's position, and the long counts are cast
                    // to int; other types are ignored.
                    switch (event.getType()) {
                        case 3: {
                            if ((event.getPosition() >= 0) && (event.getPosition() < adapter.getItemCount())) {
                                adapter.updateItemLike(clickPosition, event.getContentId(), event.isLike(),
                                        (int) event.getLikeCount(), (int) event.getCommentCount());
                            }
                            break;
                        }
                        case 2: {
                            if ((event.getPosition() >= 0) && (event.getPosition() < adapter.getItemCount())) {
                                adapter.updateItemLike(event.getPosition(), event.getContentId(), event.isLike(),
                                        (int) event.getLikeCount(), (int) event.getCommentCount());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onRefresh() {
        // syncKey must be null before the request so that its response clears the adapter.
        // Load-more is turned on again in case an earlier hasMore of 0 turned it off, and the
        // parent's post badge is cleared.
        syncKey = null;
        loadingMore = true;
        viewModel.loadFollowPostFeed(feedMode, null);
        page = 1;
        mRecyclerView.setLoadMoreEnabled(true);
        if (getParentFragment() instanceof FollowFragment) {
            ((FollowFragment) getParentFragment()).clearPostBadge();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login header is reapplied on every resume while logged out.
        if (!UserMgr.getInstance().hasUserInfo()) {
            showLoginState();
        }
        if (isVisibleToUser) {
            // The flag is cleared before the reload, so a single hashtag change causes a single
            // reload.
            if (hashTagChanged) {
                hashTagChanged = false;
                page = 1;
                hashTagViewModel.loadFollowedHashTags(page);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Skips duplicate requests while a page is loading; the footer leaves LOADING on the next
        // feed emission.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadingMore = true;
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.loadFollowPostFeed(feedMode, syncKey);
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Does nothing without an activity. It reuses one login view as the list header, clears the
     * rows, and hides the empty text and the footer.
     */
    private void showLoginState() {
        if (getActivity() == null) {
            return;
        }
        if (loginView == null) {
            loginView = new LoginView("follow", getActivity());
        }
        mRecyclerView.setHeaderView(loginView);
        if (adapter != null) {
            adapter.clearData();
        }
        mVideoEmpty.setVisibility(View.GONE);
        if (loadMoreView != null) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        }
    }

    @Override
    public void onPositionChanged(int position) {
    }

    private void scrollToTop() {
        if (mRecyclerView != null) {
            // Scrolls only when there are rows to scroll to.
            if (adapter != null && adapter.getItemCount() > 0) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * true resets feedMode to 2. false scrolls to the top, switches 2 to 1 and any other value to
     * 2, and sets the list refreshing.
     */
    private void requestRefresh(boolean isInitRefresh) {
        if (isInitRefresh) {
            feedMode = 2;
        } else {
            scrollToTop();
            if (feedMode == 2) {
                feedMode = 1;
            } else {
                feedMode = 2;
            }
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(true);
            }
        }
    }

    @Override
    public void onScrollLoad(int currentPosition, int state, boolean isScrollContent) {

    }
}
