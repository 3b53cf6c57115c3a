/*
 * Shows the signed-in user's followers in a paged list whose data comes from FansPresenterImpl.
 * initView wires the adapter, pull-to-refresh and load-more, and initView2 asks the presenter for
 * a page using the stored cursor and nextFanId. The presenter answers through the IFansView
 * callbacks, and showFansPage advances that paging state while onRefresh resets it to the start.
 * Follow-status events from the event bus update matching rows in place, and tapping a row opens
 * that fan's home page.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.adapter.MyFansAdapter;
import com.dallevex.nimo.mine.ui.presenter.FansPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IFansView;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.FollowFanInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝列表页面
 *
 */
public class MyFansActivity extends BaseActivity<IFansView, FansPresenterImpl>
        implements IFansView, MyFansAdapter.OnItemClickListener, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.rcv_fans)
    SnapPlayRecyclerView rcvFans;

    @BindView(R2.id.tv_fans_count)
    TextView tvFansCount;

    @BindView(R2.id.root_view)
    LinearLayout mRootView;

    /**
     * Sent as the page size on every loadFans request.
     */
    private int pageSize = 20;

    private MyFansAdapter adapter;

    /**
     * A value of 0 means the next page is the first one, so showFansPage clears the list. A value
     * of -1 from the presenter tells onLoadMore that no pages remain.
     */
    private long nextFanId = 0;

    /**
     * Paging cursor returned with the last page and sent back on the next request; it is null at
     * start and after a refresh.
     */
    private String cursor;

    /**
     * Format string from resources, filled with the total count passed as a string.
     */
    private String followerCountFormat;

    private CommonLoaderMoreView loadMoreView;


    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.activity_myfans;
    }

    @Override
    public FansPresenterImpl createPresenter() {
        return new FansPresenterImpl();
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected void initView() {
        setTitleResource(com.dallevex.nimo.libpayment.R.string.fans);
        this.adapter = new MyFansAdapter(this);
        // 设置事件
        this.adapter.setItemClickListener(this);
        rcvFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvFans.setRecycleViewAdapter(adapter);
        followerCountFormat = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follower_count);
        // Shows a count of "0" until the first page arrives.
        tvFansCount.setText(String.format(followerCountFormat, "0"));
        // The cast requires the footer to be a CommonLoaderMoreView; any other footer type throws
        // ClassCastException here.
        loadMoreView = (CommonLoaderMoreView) rcvFans.getLoadMoreFooterView();
        // 加载更多事件
        rcvFans.setOnLoadMoreListener(this);
        rcvFans.setOnRefreshListener(this);

    }

    @Override
    protected void initView2() {
        // Without user info no request is made, and this holds for the first load, refresh and
        // load-more alike.
        if (UserMgr.getInstance().hasUserInfo()) {
            mPresenter.loadFans(cursor, nextFanId, pageSize);
        }
    }

    @Override
    public void showFansPage(String cursor, List fans, long totalFansCount, long nextFanId) {
        if (adapter != null) {
            // The old nextFanId is checked before being overwritten, so only a first-page response
            // replaces the list. For example, after a refresh (0) a response with nextFanId 40
            // clears and fills the list, and the next load-more, sent with 40, appends to it.
            if (this.nextFanId == 0) {
                adapter.clearFans();
            }
            this.nextFanId = nextFanId;
            hideLoading();
            tvFansCount.setVisibility(View.VISIBLE);
            tvFansCount.setText(String.format(followerCountFormat, String.valueOf(totalFansCount)));
            // Drops fans already shown, so overlapping pages do not add duplicate rows.
            List newFans = adapter.removeExistingFans(fans);
            adapter.addFans(newFans);
            this.cursor = cursor;
        }
    }

    @Override
    public void showFansEmpty() {
        tvFansCount.setVisibility(View.GONE);
        ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.get_fans_fail));
    }

    @Override
    public void hideFansLoading() {
        tvFansCount.setVisibility(View.GONE);
        // Shows the no-fans message in the loading area, which getLoadingTargetView maps to
        // mRootView.
        toggleLoadingWithMessage(true, ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.no_fans), null);
    }

    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetworkStateChanged(int netWorkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onScrollLoad(int field, int position, boolean isBottom) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    protected void onEventReceived(EventCenter center) {

    }

    @Override
    public void showFollowResult(Boolean result) {
        // The presenter's boolean sets the pull-to-refresh spinner state directly.
        rcvFans.setRefreshing(result);
    }

    @Override
    public void onItemClick(View view, int position, FollowFanInfo model) {
        // The fan's fanId is used as the user id of the home page to open.
        openUserHome(model.fanId);
    }

    /**
     * 打开用户主页
     *
     * @param relationId
     */
    private void openUserHome(long relationId) {
        // Does nothing when the activity is no longer usable.
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        // The entry source is passed as the enum's ordinal, not as the enum itself.
        int fromFlag = PersonalUtil.FromEnum.FROM_MY_FAN.ordinal();
        PersonalUtil.Companion.launchByUserId(this, relationId, fromFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        // EventBus delivers this on the main thread because isEventBusEnabled returns true; rows
        // whose user matches anchorUid take the new status.
        if (event != null && adapter != null) {
            adapter.updateFanStatus(event.anchorUid, event.status);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting both paging values makes the next response count as a first page, so the list
        // is replaced.
        cursor = null;
        nextFanId = 0;
        initView2();
    }

    @Override
    public void onLoadMore() {
        // Ignores load-more triggers while a request is already shown as loading.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            // When nextFanId is -1 the footer is hidden and no request is sent.
            if (nextFanId != -1) {
                initView2();
            } else {
                // 加载完毕，设置状态
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        }
    }
}
