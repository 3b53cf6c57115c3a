/*
 * Shows the logged-in user's followers as a paged, pull-to-refresh list with a follower count
 * header. loadData asks the FansPresenterImpl for the page at pageIndex. The presenter replies
 * through the IFansView methods: showFans appends the page and advances pageIndex, and the
 * presenter also drives the refresh spinner and the load-more footer. Tapping a row opens an
 * anchor detail dialog, and follow-status events from the event bus update the matching row.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingAnchorInfoDetailDialogFragment;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.usersystem.adapter.MyFansAdapter;
import com.dallevex.nimo.usersystem.bean.FanListResponse;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.FansPresenterImpl;
import com.dallevex.nimo.usersystem.view.IFansView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFansActivity  extends BaseActivity implements View.OnClickListener, MyFansAdapter.OnItemClickListener,
        IFansView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.rcv_all_fans)
    SnapPlayRecyclerView rcvFans;
    @BindView(R.id.ll_root_content)
    LinearLayout mRootView;

    private MyFansAdapter adapter;
    private CommonLoaderMoreView loadMoreView;
    /**
     * Page to request next, counted from 1. onRefresh resets it to 1, and it goes up by one after
     * each page is shown.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String followerCountFormat;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myfans;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createFansPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.fans);
        adapter = new MyFansAdapter(this);
        adapter.setOnItemClickListener(this);
        rcvFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvFans.setRecycleViewAdapter(adapter);
        followerCountFormat = ResourceUtils.getString(R.string.follower_count);
        // The header starts at zero until the first page reports the real total.
        tvFansCount.setText(String.format(followerCountFormat,"0"));
        loadMoreView = (CommonLoaderMoreView) rcvFans.getLoadMoreFooterView();
        rcvFans.setOnLoadMoreListener(this);
        rcvFans.setOnRefreshListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void loadData() {
        // A logged-out user triggers no request, so no presenter callback follows.
        if(UserMgr.getInstance().isLoggedIn()) {
            long userId = UserMgr.getInstance().getUserInfo().udbUserId;
            ((FansPresenterImpl) presenter).loadFansList(userId, pageIndex, pageSize);
        }
    }

    @Override
    protected void onNetworkConnected(int currentNetWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public FansPresenterImpl createFansPresenter() {
        return new FansPresenterImpl();
    }

    @Override
    public void showFans(List<FanListResponse.Content> fans, int totalFans) {
        if (adapter != null) {
            // Page 1 replaces the list. After a refresh sets pageIndex to 1, the reply clears the
            // old rows, appends the new ones and moves pageIndex to 2, so the next load-more asks
            // for page 2.
            if (pageIndex == 1) {
                adapter.clearFans();
            }
            hideEmpty();
            tvFansCount.setVisibility(View.VISIBLE);
            tvFansCount.setText(String.format(followerCountFormat, String.valueOf(totalFans)));
            // Fans pass through filterNewFans before being added, and pageIndex advances even if
            // that leaves none.
            List<FanListResponse.Content> newFans = adapter.filterNewFans(fans);
            adapter.addFans(newFans);
            pageIndex++;
        }
    }

    /**
     * Despite the name, this is the failure path: it hides the count and toasts the load error.
     * showNoFans handles an empty list.
     */
    @Override
    public void showEmpty() {
        tvFansCount.setVisibility(View.GONE);
        ToastUtil.showShort(ResourceUtils.getString(R.string.get_fans_fail));
    }

    @Override
    public void showNoFans() {
        tvFansCount.setVisibility(View.GONE);
        showNoData(ResourceUtils.getString(R.string.no_fans));
    }

    @Override
    public void setRefreshing(Boolean isHidden) {
        rcvFans.setRefreshing(isHidden);
    }

    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    public void onItemClick(View v, int position, FanListResponse.Content item) {
        showFanDetail(item.fanID);
    }

    private void showFanDetail(long anchorUid) {
        // Returns early when CommonViewUtil reports the activity invalid, and shows the dialog
        // only if the fragment's own check allows it.
        if (!CommonViewUtil.isValidActivity(this)) {
            return;
        }
        LivingAnchorInfoDetailDialogFragment fragment = LivingAnchorInfoDetailDialogFragment.newInstance(anchorUid, "from_my_fan");
        if (fragment.shouldExecuteFragmentActions(this)) {
            fragment.show(getSupportFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
        }
    }

    /**
     * Delivered on the main thread, and registration depends on isBindEventBusHere returning true.
     * Events that arrive before initViewsAndEvents creates the adapter are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        if (event == null || adapter == null) return;

        adapter.updateRelationship(event.userId, event.count);
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, boolean isViewDragging) {

    }

    @Override
    public void onFirstPositionTop(int visibility) {

    }

    @Override
    public void onLoadMore() {
        // The footer's LOADING status keeps page requests from overlapping. The presenter must set
        // another status through setLoadMoreStatus before the next load-more can go through.
        if(loadMoreView.getStatus()!= CommonLoaderMoreView.Status.LOADING){
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh does not check the footer status, so it can start while a load-more is still
        // pending.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
