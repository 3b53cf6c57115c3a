/*
 * Lists watched rooms in pages of pageSize items through WatchHistoryPresenter, which answers
 * through showHistory, showException and the other WatchHistoryView callbacks. currentPage holds
 * the last accepted page, or Integer.MAX_VALUE after the last page. Together with waitingFirstPage
 * it decides which replies showHistory keeps. Every reload (pull-to-refresh, reconnect after an
 * error, error retry, successful login) resets both and requests page 0. A row tap opens the
 * living room. A follow tap follows directly, or for guests opens login and follows the remembered
 * anchor when login returns OK.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.data.bean.HistoryListBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.ui.adapter.HistoryItemDecoration;
import com.dallevex.nimo.homepage.ui.adapter.HistoryRecyclerViewAdapter;
import com.dallevex.nimo.homepage.ui.presenter.WatchHistoryPresenter;
import com.dallevex.nimo.homepage.ui.view.WatchHistoryView;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchHistoryActivity extends BaseActivity implements HistoryRecyclerViewAdapter.OnItemFollowClickListener, WatchHistoryView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Source tag sent with every follow request from this screen.
     */
    public static String PAGE_NAME = "watchHistory";
    @BindView(R.id.history_list)
    SnapPlayRecyclerView mHistoryListView;
    @BindView(R.id.llt_watch_history)
    FrameLayout mRootView;
    /**
     * Found in initToolbar; shown once any history page arrives and hidden after clearing.
     */
    ImageView clearButton;
    private HistoryRecyclerViewAdapter adapter;
    private HistoryItemDecoration itemDecoration;
    /**
     * Anchor of the latest follow tap, kept so the follow can be completed after login returns.
     */
    private long anchorId;
    /**
     * Footer taken from the list; it shows LOADING while a next page is requested and GONE on each
     * reply.
     */
    private CommonLoaderMoreView loadMoreView;
    /**
     * Last accepted page index. After the last page it becomes Integer.MAX_VALUE, which stops
     * onLoadMore and makes showHistory drop further replies.
     */
    private int currentPage = 0;
    /**
     * Set by each reload from page 0 until page 0 arrives. Later pages arriving before it are dropped.
     */
    private boolean waitingFirstPage = false;
    /**
     * Items requested per page on every load.
     */
    public int pageSize = 20;
    /**
     * Request code for the login screen, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 4;

    @Override
    public AbsBasePresenter createPresenter() {
        return newWatchHistoryPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_watch_history;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();

        itemDecoration = new HistoryItemDecoration();
        mHistoryListView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryListView.addItemDecoration(itemDecoration);
        adapter = new HistoryRecyclerViewAdapter(this);
        adapter.setOnItemFollowClickListener(this);
        adapter.setOnItemViewClickListener(new HistoryRecyclerViewAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View v) {
                // Each row view carries its RoomBean as its tag, and rows without one are ignored.
                // The cover image is cached before the living room is opened.
                RoomBean roomBean = (RoomBean) v.getTag();
                if (roomBean != null) {
                    LivingRoomUtil.cacheCoverImage((ImageView) v.findViewById(R.id.cover));
                    ((WatchHistoryPresenter) presenter).openLivingRoom(WatchHistoryActivity.this, roomBean);
                }
            }
        });
        mHistoryListView.setRecycleViewAdapter(adapter);
        // The cast expects the list's load-more footer to be a CommonLoaderMoreView.
        loadMoreView = (CommonLoaderMoreView) mHistoryListView.getLoadMoreFooterView();
        mHistoryListView.setOnLoadMoreListener(this);
        mHistoryListView.setOnRefreshListener(this);
        // Puts the list into its refreshing state; no request is made directly here or in
        // loadData.
        showClearResult(true);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the page-0 reply is accepted, and leftover load-more replies are
        // dropped until it arrives.
        currentPage = 0;
        waitingFirstPage = true;
        ((WatchHistoryPresenter) presenter).loadHistory(currentPage, pageSize);
    }

    @Override
    public void onLoadMore() {
        // After the last page currentPage is Integer.MAX_VALUE, so load-more stops. Otherwise it
        // asks for the page after the last accepted one, e.g. page 3 after page 2.
        if (currentPage < Integer.MAX_VALUE) {
            showLoaderStatus(CommonLoaderMoreView.Status.LOADING);
            ((WatchHistoryPresenter) presenter).loadHistory(currentPage + 1, pageSize);
        }
    }

    @Override
    public void onFirstPositionTop(int firstPosition) {
    }

    @Override
    public void onScroll(int dy, int itemHeight, boolean firstPosition) {
    }

    @Override
    public void showClearResult(Boolean show) {
        mHistoryListView.setRefreshing(show);
    }

    @Override
    protected void onNetworkConnected(int type) {
        // isNeedRefresh is set in showException, so a reconnect reloads from page 0 only after a
        // failed load, and only once per failure.
        if (isNeedRefresh) {
            hideNetWorkError();
            isNeedRefresh = false;
            currentPage = 0;
            waitingFirstPage = true;
            adapter.clearItems();
            ((WatchHistoryPresenter) presenter).loadHistory(currentPage, pageSize);
        }
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
    }

    private void initToolbar() {
        if (mToolbar != null) {
            setToolBarTitle(R.string.seen_text);
            ImageView backButton = ButterKnife.findById(mToolbar, R.id.back_btn);
            ImageView buttonRight = ButterKnife.findById(mToolbar, R.id.iv_common_right);
            buttonRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_delete));
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // This is the same toolbar view as buttonRight, so the clear selector replaces the
            // delete icon set above.
            clearButton = ButterKnife.findById(mToolbar, R.id.iv_common_right);
            clearButton.setImageResource(R.drawable.ic_clear_selector);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clear tap only opens the confirmation dialog; nothing is cleared until
                    // it is confirmed.
                    showEmptyState();
                }
            });
        }
    }

    public WatchHistoryPresenter newWatchHistoryPresenter() {
        return new WatchHistoryPresenter();
    }

    @Override
    public void showEmptyState() {
        new CommonTextDialog(WatchHistoryActivity.this)
                .setContentText(ResourceUtils.getString(R.string.clear_watch_history))
                .setConfirmText(ResourceUtils.getString(R.string.clear))
                .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        // On confirm, the no-history message, the presenter clear, the emptied
                        // list and the hidden button all happen together. The choice is tracked as
                        // result clear, or cancel in the other branch.
                        showNoData(ResourceUtils.getString(R.string.not_watch_history));
                        ((WatchHistoryPresenter) presenter).clearHistory();
                        adapter.clearItems();
                        clearButton.setVisibility(View.GONE);

                        Map<String, String> params = new HashMap<>();
                        params.put("result", "clear");
                        DataTrackerManager.getInstance().onEvent("history_clear_click", params);
                        dialog.dismissDialog();

                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        Map<String, String> params = new HashMap<>();
                        params.put("result", "cancel");
                        DataTrackerManager.getInstance().onEvent("history_clear_click", params);
                        dialog.dismissDialog();
                    }
                }).setContentGravity(3).setCancelableOutside(true).showDialog();
    }

    @Override
    public void showLoaderStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    public void showHistory(HistoryListBean list, int requestPage) {
        // The footer is hidden on every reply, even a null one, before any filtering.
        showLoaderStatus(CommonLoaderMoreView.Status.GONE);
        if (list != null) {
            // Drops stale or repeated pages. With currentPage 2, a late reply for page 1 or 2 is
            // ignored and page 3 is accepted. Once currentPage is Integer.MAX_VALUE every reply is
            // ignored, so reloads reset it to 0 first.
            if(currentPage > 0 && currentPage >= requestPage){
                return;
            }
            // During a reload, replies to earlier load-more requests are dropped until page 0
            // lands and clears the flag.
            if (waitingFirstPage && requestPage != 0) {
                return;
            }
            if (requestPage == 0) {
                waitingFirstPage = false;
            }
            // An empty first page shows the no-data message, but the items are still added and the
            // clear button is still shown below.
            if (requestPage == 0 && list.getHistoryList().size() == 0) {
                showNoData(ResourceUtils.getString(R.string.not_watch_history));
            }
            // Page 0 replaces the list; other pages append.
            if (requestPage == 0) {
                adapter.clearItems();
            }
            clearButton.setVisibility(View.VISIBLE);
            adapter.addItems(list.getHistoryList());
            // A page that is not the last becomes currentPage, so the next load-more asks for
            // requestPage + 1.
            if (!list.isLastPage()) {
                currentPage = requestPage;
            } else {
                currentPage = Integer.MAX_VALUE;
            }
        }
    }

    @Override
    public void showException(String errMsg) {
        // Marks that a reconnect should reload. The error view's retry reloads from page 0 at
        // once, with the list cleared.
        isNeedRefresh = true;
        toggleShowError(true, errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = 0;
                waitingFirstPage = true;
                adapter.clearItems();
                ((WatchHistoryPresenter) presenter).loadHistory(currentPage, pageSize);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            // After a successful login the history reloads from page 0. If a follow was tapped
            // earlier and the user is now logged in, that follow is sent.
            currentPage = 0;
            waitingFirstPage = true;
            adapter.clearItems();
            ((WatchHistoryPresenter) presenter).loadHistory(currentPage, pageSize);
            LogManager.d("RxBaseActivity", "mAnchorId=%d", anchorId);
            if (anchorId != 0 && UserMgr.getInstance().isLoggedIn()) {
                NotificationsUtils.checkNotificationPermission(WatchHistoryActivity.this);
                // The room id is passed as 0, as in onFollowClick; only a successful result shows
                // a toast.
                LivingRoomUtil.followAnchor(anchorId, UserMgr.getInstance().getUdbUserId(), 0, PAGE_NAME, new Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        handleFollowResult((FollowResult) object);
                    }

                    private void handleFollowResult(FollowResult result) throws Exception {
                        if (result.isSuccess()) {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.follow_success_full_live_toast));
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        LogManager.d("onFollowStatusChanged-pzy", "anchorId=%d;isFollow=%b", event.userId, event.followed);
        // Successful follows are tracked, and the matching rows' follow buttons are updated for
        // both follow and unfollow.
        if (event != null) {
            if (event.followed) {
                DataTrackerManager.getInstance().onEvent("history_follow_success", null);
            }
            adapter.updateFollowState(event.userId, event.followed);
        }
    }

    @Override
    public void onFollowClick(View anchorView, long anchorId) {
        // Stored before the login check so onActivityResult can finish the follow after a guest
        // logs in.
        this.anchorId = anchorId;
        trackFollowClick();

        if (UserMgr.getInstance().isLoggedIn()) {
            long currentPlayUserLogin = UserMgr.getInstance().getUdbUserId();
            NotificationsUtils.checkNotificationPermission(WatchHistoryActivity.this);
            LivingRoomUtil.followAnchor(anchorId, currentPlayUserLogin, 0, PAGE_NAME, new Consumer() {
                @Override
                public void accept(Object object) throws Exception {
                    handleFollowResult((FollowResult) object);
                }

                private void handleFollowResult(FollowResult result) throws Exception {
                    if (result.isSuccess()) {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.follow_success_full_live_toast));
                    }
                }
            });
        } else {
            // Guests are sent to login with a source tag. The result comes back to
            // onActivityResult under REQUEST_CODE_LOGIN.
            Bundle bundle = new Bundle();
            bundle.putString("from", "watch_history");
            LoginActivity.startFromActivity(this, REQUEST_CODE_LOGIN, bundle);
        }
    }

    /**
     * Recorded for every follow tap, whether or not the user is logged in.
     */
    private void trackFollowClick() {
        Map<String, String> params = new HashMap<>();
        params.put("position", "history");
        DataTrackerManager.getInstance().onEvent("follow_button_click", params);
    }


}
