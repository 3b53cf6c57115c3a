/*
 * Runs the "all" tab of search results. ContentPresenter pushes data through the
 * ISearchContentView callbacks into a grid list with an event-banner header, or into a separate
 * list of recommended rooms. Follow and booking taps go to a SearchViewModel shared with the host
 * activity, and follow results come back through its LiveData. The SearchPlayerViewManager
 * singleton starts a cover preview on visible, resume, scroll-idle and refresh-end, and stops or
 * restores it on invisible and pause. A one-time guide marks the first certified anchor that
 * becomes half visible. initViews must run before any data callback, because it creates
 * contentAdapter and searchViewModel.
 */
package com.dallevex.nimo.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.subscribe.event.CloseFloatLivingEvent;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.widget.dialog.EventDialog;
import com.dallevex.nimo.common.widget.event.EventBannerView;
import com.dallevex.nimo.common.widget.event.EventClickListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshEndListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.guideView.GuideBuilder;
import com.dallevex.nimo.commons.views.widget.guideView.GuideManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.decoration.NewStugAdapterItemDecoration;
import com.dallevex.nimo.entity.common.ActivitySubscribeBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingScheduleStatusEvent;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure;
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.bean.BaseSearchBean;
import com.dallevex.nimo.repository.search.bean.ScheduleListBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.repository.search.util.SearchSpConfig;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.adapter.RecommendUserAdapter;
import com.dallevex.nimo.search.adapter.viewholder.OnUserClickListener;
import com.dallevex.nimo.search.adapter.viewholder.UserCommonViewHolder;
import com.dallevex.nimo.search.presenter.ContentPresenter;
import com.dallevex.nimo.search.reporter.SearchRecommendReporter;
import com.dallevex.nimo.search.utils.RecyclerViewHelper;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.utils.SearchPageHelper;
import com.dallevex.nimo.search.utils.SearchPlayerViewManager;
import com.dallevex.nimo.search.view.ISearchContentView;
import com.dallevex.nimo.search.viewmodel.SearchViewModel;
import com.dallevex.nimo.search.widget.AnchorCertificationBodyComponent;
import com.dallevex.nimo.search.widget.ScheduleListHorizontalView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import huya.com.libcommon.CommonApplication;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchContentFragment extends SearchBaseFragment<ISearchContentView, ContentPresenter> implements ISearchContentView {


    /**
     * Log tag for the scroll-state and refresh-end messages below.
     */
    public static String TAG = "SearchContentFragment";
    @BindView(R.id.lay_empty)
    View layEmpty;
    /**
     * Not bound from the layout. It is built the first time showEventBanner runs with a context,
     * then reused and moved in and out of the list as a header.
     */
    EventBannerView eventBannerView;
    @BindView(R.id.contentRcv)
    SnapPlayRecyclerView contentRcv;
    @BindView(R.id.search_content_lly)
    FrameLayout searchContentLly;

    @BindView(R.id.recommendRcv)
    SnapPlayRecyclerView recommendRcv;


    /**
     * Created in initViews and null before then, which is why showLoading, showToast and the bus
     * handlers check it.
     */
    ContentAdapter contentAdapter;
    private NewStugAdapterItemDecoration recommendDecoration;
    /**
     * Set on every scroll-state change. visibilityCheckTask reads it again when it runs, so a
     * scroll that restarts within the delay cancels the check.
     */
    private boolean scrollIdle;
    /**
     * Scoped to the host activity, so follow, unfollow and booking state outlive this fragment's
     * view.
     */
    private SearchViewModel searchViewModel;

    /**
     * Read from SearchSpConfig in initViews, and set back to false once a guide has been chosen.
     */
    private boolean guideEnabled = false;//主播认证引导,true的话会在第一个主播认证元素出现时显示

    /**
     * The last guide built by showGuide; the "search_guide_show" observer dismisses it. It stays
     * null until a guide is shown.
     */
    private GuideManager guideManager;

    /**
     * Attaches an empty Bundle so that getArguments returns a bundle rather than null.
     */
    public static SearchContentFragment newInstance() {
        SearchContentFragment fragment = new SearchContentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void showLoading(String msg) {
        // Clears the previous results so they don't stay behind the loading view.
        super.showLoading(msg);
        if (contentAdapter != null) {
            contentAdapter.clearItems();
        }
    }

    @Override
    protected  void loadData() {
        super.onFirstInvisible();
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    protected void onNetworkStateChanged(int newState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_content_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class places its loading view over this container.
        return searchContentLly;
    }

    /**
     * Hides loading and toast, keeps the content list visible, and hides both the recommended list
     * and the empty layout. Recommend reporting is switched off here; showResultList switches it
     * back on.
     */
    @Override
    public void showEmptyState() {
        hideLoading();
        hideToast();
        contentRcv.setVisibility(View.VISIBLE);
        recommendRcv.setVisibility(View.GONE);
        layEmpty.setVisibility(View.GONE);
        SearchRecommendReporter.INSTANCE.setEnabled(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatLivingState(CloseFloatLivingEvent event) {

        // Acts only on event type 1, and only while the page is visible to the user and its list
        // exists. It then searches again for a cover that can play.
        if (event.type == 1 && isVisibleToUser && contentRcv != null) {
            SearchPlayerViewManager.getInstance().findPlayableCover(contentRcv);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        SearchPlayerViewManager.getInstance().stopPlayback(true);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (contentRcv != null) {
            SearchPlayerViewManager.getInstance().findPlayableCover(contentRcv);
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (contentRcv != null) {
            // Drops a pending visibility check so it cannot run against the list after the
            // fragment is destroyed.
            contentRcv.removeCallbacks(visibilityCheckTask);
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter();
    }

    /**
     * Posted 100 ms after scrolling settles. If still idle, it starts a preview and, while the
     * guide is pending, checks each visible item for a guide target.
     */
    private Runnable visibilityCheckTask = new Runnable() {
        @Override
        public void run() {
            if (scrollIdle) {
                SearchPlayerViewManager.getInstance().findPlayableCover(contentRcv);
                if (guideEnabled) {
                    RecyclerViewHelper.forEachVisibleItem(contentRcv, visibilityListener);
                }
            }
        }
    };

    /**
     * Forwards each visible holder, with its adapter position and visible percent, to
     * onItemVisibilityComplete.
     */
    private RecyclerViewHelper.OnFindItemVisibilityComplete visibilityListener = (viewHolder, position, visiblePercent)
            -> onItemVisibilityComplete(viewHolder
            , position, visiblePercent);


    /**
     * recyclerview滚动完毕后，对可见区域内的元素回调
     */
    private void onItemVisibilityComplete(RecyclerView.ViewHolder viewHolder, int position, int visiblePercent) {

        // All four checks must pass: a UserCommonViewHolder, a SearchUserBean item, at least 50
        // percent visible, and getAuthed() equal to 1. An item at 40 percent is skipped and can
        // qualify on a later check at 60 percent. The flag is cleared before showGuide, so later
        // items in the same pass are skipped and at most one guide appears.
        if (viewHolder instanceof UserCommonViewHolder && guideEnabled) {
            BaseSearchBean item = contentAdapter.getItem(position);
            if (item != null && item instanceof SearchUserBean) {
                if (visiblePercent >= 50) {//滚动停止50%可见度
                    if (((SearchUserBean) item).getAuthed() == 1) {
                        guideEnabled = false;//只在第一个主播认证元素处弹出引导框
                        showGuide(viewHolder.itemView);
                    }
                }
            }
        }
    }

    private void showGuide(View targetView) {

        // Returns silently if the activity is unavailable or there is no target. guideEnabled was
        // already cleared by the caller, so no other item will try again during this view's life.
        if (CommonViewUtil.isActivityUnavailable(getActivity())) {
            return;
        }
        if (targetView == null) return;
        GuideBuilder builder = new GuideBuilder();
        // The guide covers the whole screen with an overlay of alpha 128. It pads the highlighted
        // view by 5 horizontally and 10 vertically with corner radius 12. Neither an outside touch
        // nor auto-dismiss closes it.
        builder.setTargetView(targetView)
                .setAlpha(128)
                .setHorizontalPadding(5)
                .setVerticalPadding(10)
                .setRadius(12)
                .setTargetViewId(targetView.getId())
                .setDismissOnOutsideTouch(false)
                .setAutoDismiss(false)
                .setFullscreen(true)//全屏显示
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss(int targetId) {
                        // Publishes visibility on "search_guide_show". The observer registered in
                        // initViews only reacts to false, by calling dismiss on guideManager.
                        NiMoMessageBus.getInstance().getOrCreateObservable("search_guide_show", Boolean.class).setValue(false);
                    }

                    @Override
                    public void onShown() {
                        NiMoMessageBus.getInstance().getOrCreateObservable("search_guide_show", Boolean.class).setValue(true);
                    }
                });
        AnchorCertificationBodyComponent bodyComponent = new AnchorCertificationBodyComponent();
        builder.addComponent(bodyComponent);

        guideManager = builder.createGuide();
        // Not cancelable, so it closes only through its own dismissal or a false sent on the bus.
        guideManager.setCancelable(false);
        guideManager.show(getActivity());
        // Stores false under "anchor_identifier_guide" in the "anchor_identifier_record"
        // preferences once the guide has been shown.
        SharedPreferenceManager.putBoolean("anchor_identifier_record", "anchor_identifier_guide", false);

    }


    @Override
    protected void initViews() {
        // Builds the adapter, layout and listeners, then registers the LiveData and bus observers
        // with this fragment as lifecycle owner. Listeners call searchViewModel only on user taps,
        // after this method has assigned it further down.
        contentAdapter = new ContentAdapter(this);
        contentAdapter.setItemExposure(new HomeLiveItemExposure("search_result_all"));
        contentAdapter.setLiveItemClickListener(new BaseLiveItemClickListener("search_result_all") {

            @Override
            public void onLiveRoomReport(View view, int position, LiveRoomView roomView) {
                DataTrackerManager.getInstance().track("search_live_click", null);
                SearchDataReporter.reportResultClick("liveroom", roomView.getAnchorId() + "", SearchManager.getInstance().getKeyword(), SearchManager.getInstance().getSearchTypeName());
                SearchDataReporter.reportLiveClick(SearchManager.getInstance().getKeyword(), position, roomView.getAnchorId(), contentAdapter.isDefaultMode() ? "all" : "live");
                String loadImgUrl = LivingRoomUtil.getLiveRoomCoverUrl(roomView);
                if(getContext()!=null) {
                    SearchPageHelper.openLivingRoom(getContext(), roomView.getId(), roomView.getAnchorId(), roomView.getRoomType(), roomView.getMStreamPkg(), roomView.getBusinessType(), roomView.getTemplateType(), loadImgUrl, getFrom() ,true);
                }


                new HomeLiveItemClickReport(getFrom()).reportClick(roomView, position);
            }

            @Override
            public Activity getActivity() {
                return SearchContentFragment.this.getActivity();
            }
        });

        contentRcv.setRecycleViewAdapter(contentAdapter);
        // With no item animator, adapter updates such as follow-status changes redraw in place
        // without the default animations.
        contentRcv.setItemAnimator(null);
        // An 8-span grid. View type 3 takes 2 spans, so four fit in a row. Type 4 takes 4 spans,
        // so two fit in a row. Every other type takes all 8 and fills the width.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 8);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = contentRcv.getAdapter().getItemViewType(position);
                switch (viewType) {
                    case 3:
                        return 2;
                    case 4:
                        return 4;
                    default:
                        return 8;
                }
            }
        });
        contentRcv.setLayoutManager(mLayoutManager);
        bindRecyclerView(contentRcv, true, false, true);

        contentRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.error(TAG, "onScrollStateChanged---" + newState);
                // On each idle state, any pending check is removed before a new one is posted, so
                // only one runs. For example, idle events 50 ms apart give a single check 100 ms
                // after the second.
                scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;

                if (scrollIdle) {
                    contentRcv.removeCallbacks(visibilityCheckTask);
                    contentRcv.postDelayed(visibilityCheckTask, 100L);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        contentRcv.setOnRefreshEndListener(new OnRefreshEndListener() {
            @Override
            public void onRefreshEnd() {

                // Skipped unless the fragment is added, visible, and marked visible to the user,
                // so a hidden tab starts no preview.
                if (!isVisible() || !isVisibleToUser) {
                    return;
                }

                LogUtil.error(TAG, "onRefreshEnd---");

                if (contentRcv != null) {
                    SearchPlayerViewManager.getInstance().findPlayableCover(contentRcv);
                    if (guideEnabled) {
                        RecyclerViewHelper.forEachVisibleItem(contentRcv, visibilityListener);
                    }
                }
            }
        });
        // Needs an attached activity; every fragment of that activity gets this same instance.
        searchViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

        contentAdapter.setUserClickListener(new OnUserClickListener() {
            //点击关注回调
            @Override
            public void onFollowChanged(boolean isFollowed, SearchUserBean searchUserBean, int position) {
                if (isFollowed) {
                    searchViewModel.follow(getActivity(), searchUserBean);
                } else {
                    searchViewModel.unfollow(getActivity(), searchUserBean);
                }

            }

            @Override
            public void onBookClick(boolean isBook, long activityId, long startTime) {
                // Booking needs a signed-in user. Otherwise login opens with request code 5002 and
                // from "search_tab", and nothing is booked. After a booking, a guide dialog opens
                // if system notifications are off. Cancelling does not check sign-in.
                if (isBook) {
                    if (UserMgr.getInstance().hasUserInfo()) {
                        searchViewModel.bookLive5(activityId, startTime);
                        if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                            DialogEjectManager.showNotificationGuideDialog(getActivity(), 3);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from","search_tab");
                        LoginUtil.openLogin(getActivity(), 5002, bundle);
                    }

                } else {
                    searchViewModel.cancelBook5(activityId, startTime);
                }
            }
        });
        // Follow taps from the horizontal schedule view take the same follow and unfollow path as
        // user cards.
        contentAdapter.setUserFollowListener(new ScheduleListHorizontalView.OnUserFollowListener() {
            @Override//schedule follow click
            public void onFollowChanged(boolean isFollowd, SearchUserBean searchUserBean, int position) {
                if (isFollowd) {
                    searchViewModel.follow(getActivity(), searchUserBean);
                } else {
                    searchViewModel.unfollow(getActivity(), searchUserBean);
                }
            }
        });


        // Observed with this fragment as owner, so results stop arriving once it is destroyed.
        searchViewModel.getFollowResult().observe(this, (followResult) -> {
            handleFollowResult(followResult);
        });
        observeKeyword();

        guideEnabled = SearchSpConfig.isAnchorIdentifierGuideEnabled();
        // The guide's message bus is observed only when the guide was enabled when the views were
        // created.
        if (guideEnabled) {
            NiMoMessageBus.getInstance().getOrCreateObservable("search_guide_show", Boolean.class).observeEvent(SearchContentFragment.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // A false sent from elsewhere (passive dismissal) closes the guide. Null values
                    // and a guide that was never built are ignored.
                    if (aBoolean != null && !aBoolean && guideManager != null) {//被动消失
                        guideManager.dismiss();
                    }
                }
            });
        }
        // Reloads the schedule for the chosen day only after showAllContent has stored a positive
        // user id. With scheduleUserId still 0, the message is ignored.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_search_schedule_switch_day", Integer.class).observeEvent(SearchContentFragment.this, (dateType) -> {
            if (scheduleUserId > 0) {
                ((ContentPresenter) presenter).loadEventSchedule(scheduleUserId, dateType);
            }

        });

    }

    /**
     * Id of the schedule user from the latest content. It is left unchanged when later content has
     * no schedule user.
     */
    private long scheduleUserId;
    private void handleFollowResult(FollowResult result) {
        // Shows a toast only for a successful result while visible and with relationship 1 or 2.
        // Other values, and failures, show nothing.
        if (result.isSuccess() && isVisibleToUser) {
            if (result.getRelationShip() == 1 || result.getRelationShip() == 2) {
                ToastUtil.showTextToast(getResources().getString(com.dallevex.nimo.libpayment.R.string.streamer_profile_follow_success), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void showAllContent(AllContentBean allContentBean, boolean isRefresh) {

        if (allContentBean != null) {
            // Null content is ignored entirely. Otherwise the load is marked done and the list is
            // shown before the adapter is filled.
            markLoaded();
            contentRcv.setVisibility(View.VISIBLE);
            if (allContentBean.getSearchScheduleBean() != null && allContentBean.getSearchScheduleBean().scheduleUser != null) {
                scheduleUserId = allContentBean.getSearchScheduleBean().scheduleUser.getUdbUserId();
            }
            contentAdapter.setContent(allContentBean);

            // Runs on every content delivery, so the banner reflects the newest activity list.
            showEventBanner(allContentBean.getActivityEventBean());

            // Game handling and reporting come from the base class; the list is reported from
            // position 0.
            replaceGames(allContentBean);
            SearchDataReporter.reportGameListShow(getGames(), 0);

            // A follow stored on the view model before the sign-in is sent once the content has
            // arrived, then cleared so it is not sent again.
            if (searchViewModel.getPendingUser() != null) {
                searchViewModel.follow(getActivity(), searchViewModel.getPendingUser());
                searchViewModel.setPendingUser(null);
            }
        }


    }

    @Override
    public void showResultList(List resultList) {

        // Builds a new adapter on each call, so earlier recommendations are replaced, not
        // appended.
        recommendRcv.setVisibility(View.VISIBLE);
        RecommendUserAdapter recommendUserAdapter = new RecommendUserAdapter(getContext());
        recommendUserAdapter.setExposure(new HomeLiveItemExposure("search_result_recommand"));
        recommendUserAdapter.setItemClickListener(new BaseLiveItemClickListener("search_result_recommand") {
            @Override
            public void onLiveRoomClick(LiveRoomView liveRoom) {
                super.onLiveRoomClick(liveRoom);
            }

            @Override
            public void onLiveRoomReport(View view, int position, LiveRoomView roomView) {
                // A null room is ignored. Otherwise the room opens with its stream and cover, and
                // both click reports follow.
                if(roomView != null) {
                    String loadImgUrl = LivingRoomUtil.getLiveRoomCoverUrl(roomView);
                    new LivingRoomJumper(requireContext(), roomView.getId(), roomView.getAnchorId())
                        .setFrom("search_result_recommand")
                        .setTemplateType(roomView.getTemplateType())
                        .setLoadingPicUrl(loadImgUrl)
                        .setRoomType(roomView.getRoomType())
                        .setStreamPkg(roomView.getMStreamPkg())
                        .jumpWithStream();

                    new HomeLiveItemClickReport(getFrom()).reportClick(roomView, position);
                    SearchRecommendReporter.INSTANCE.reportRecommendClick(roomView,position);
                }
            }

            @Override
            public Activity getActivity() {

                return SearchContentFragment.this.getActivity();

            }
        });
        recommendRcv.setAdapter(recommendUserAdapter);
        recommendRcv.setLayoutManager(recommendUserAdapter.getGridLayoutManager(requireContext(), 2));
        if (getContext() != null) {
            // Removes the previous decoration first, so repeated calls don't stack extra spacing.
            if (recommendDecoration != null) {
                recommendRcv.removeItemDecoration(recommendDecoration);
            }
            recommendDecoration = new NewStugAdapterItemDecoration(DisplayUtil.a(getContext(), 11), DisplayUtil.a(getContext(), 14));
            recommendRcv.addItemDecoration(recommendDecoration);
        }
        recommendUserAdapter.setData(resultList);
        // Reporting is enabled before the show report is sent; showEmptyState disables it again.
        SearchRecommendReporter.INSTANCE.setEnabled(true);
        SearchRecommendReporter.INSTANCE.reportRecommendShow(resultList);
    }

    @Override
    public void showToast(String msg) {
        // Shows the empty layout and clears any items the adapter holds.
        layEmpty.setVisibility(View.VISIBLE);
        if (contentAdapter != null) {
            contentAdapter.clearItems();
        }
    }

    public void showEventBanner(ActivityEventBean activityEventBean) {
        // Created once. A tap on an activity asks the presenter to subscribe, and a booking marks
        // that activity in the banner.
        if (eventBannerView == null && getContext() != null) {
            eventBannerView = new EventBannerView(getContext(), true);
            eventBannerView.setType(1);
            eventBannerView.setEventClickListener(new EventClickListener() {
                @Override
                public void onActivityClick(long activityId, String title, long startTime, long endTime) {
                    ((ContentPresenter) presenter).subscribeActivity(activityId, title, startTime, endTime);
                }

                @Override
                public void onActivityBook(long activityId, String title, long startTime, long endTime) {
                    if (eventBannerView != null) {
                        eventBannerView.markActivityBooked(activityId);
                    }

                }
            });
        }

        if (activityEventBean != null) {
            eventBannerView.setMarqueeViewData(activityEventBean.getActivityList());
            // The header is always removed before it may be added back, so it is never added
            // twice. When activityEventBean is null, the banner is left exactly as it was.
            contentRcv.removeHeaderView(eventBannerView);
            // The banner is added back as a header only when the activity list is non-null and
            // non-empty.
            if (activityEventBean.getActivityList() != null && activityEventBean.getActivityList().size() > 0) {
                contentRcv.addHeaderView(eventBannerView);
            }
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        // Updates the follow state of the card whose anchor matches the event's anchorUid.
        if (contentAdapter != null) {
            contentAdapter.updateUserFollowStatus(event.anchorUid, event.status);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // When the activity is finishing, playback stops fully; on an ordinary pause, the cover is
        // restored instead.
        if (getActivity() != null && getActivity().isFinishing()) {
            SearchPlayerViewManager.getInstance().stopPlayback(true);
        } else {
            SearchPlayerViewManager.getInstance().restoreCover();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a subscription left pending in EventActivityMrg, then clears it so it is sent only
        // once.
        ActivitySubscribeBean subscribeBean = EventActivityMrg.getInstance().getActivitySubscribe();
        if (subscribeBean != null) {

            ((ContentPresenter) presenter).subscribeActivity(subscribeBean.getActivityId(), subscribeBean.getTitle(), subscribeBean.getStartTime(), subscribeBean.getEndTime());
            EventActivityMrg.getInstance().setActivitySubscribe(null);
        }
        // Only while visible: restarts the preview, reports that the "all" results were shown, and
        // sets the selected search index to 0.
        if (isVisibleToUser && contentRcv != null) {
            SearchPlayerViewManager.getInstance().findPlayableCover(contentRcv);
            SearchDataReporter.reportResultShow("all");
            SearchManager.getInstance().setSelectedIndex(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleStatusEvent(LivingScheduleStatusEvent scheduleStatusEvent) {
        if (scheduleStatusEvent != null) {
            if (contentAdapter != null) {
                contentAdapter.onLivingScheduleStatusChanged(scheduleStatusEvent);
                // The adapter is updated first. The success toast appears only when the fragment
                // is resumed and the status is 1.
                if (isResumed && scheduleStatusEvent.status == 1) {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.schedule_success_toast);
                }

            }
        }


    }


    @Override
    public void showItemUpdate(long activityId, String title, long startTime, long endTime) {
        // Presenter callback after a subscription. Without a banner nothing happens; otherwise the
        // activity is marked booked and, if EventActivityMrg allows, an EventDialog opens for it.
        if (eventBannerView != null) {
            eventBannerView.markActivityBooked(activityId);
            if(EventActivityMrg.getInstance().shouldShowEventNotify()) {
                EventDialog eventDialog = EventDialog.newInstance(String.valueOf(activityId));
                eventDialog.show(getCompatFragmentManager(), "BaseDialogFragment");
            }
        }

    }

    @Override
    public void loadSearchResults(String keyword) {
        ((ContentPresenter) presenter).search(keyword);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the game list again each time the tab becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            SearchDataReporter.reportGameListShow(getGames(), 0);
        }
    }

    @Override
    public void showScheduleList(ScheduleListBean scheduleListBean) {
        // Replaces the adapter's schedule data with the list the presenter returned.
        contentAdapter.updateScheduleList(scheduleListBean);
    }
}
