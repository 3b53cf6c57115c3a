/*
 * Shows a paged list of recruit activities in a pull-to-refresh list, with a header switch that
 * stores whether recruit notifications are on. Refresh and load-more callbacks from the list ask
 * the presenter for a first page (true) or the next page (false). Rows come back through
 * showActivities, whose reset flag chooses between replacing and appending. An empty reset swaps
 * the list for a no-data panel, and a page shorter than 10 rows turns load-more off. Tapping a row
 * that has a URL logs a click event and opens that URL in the in-app browser.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.usersystem.adapter.RecruitCenterAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.RecruitActivityItemBean;
import com.dallevex.nimo.usersystem.presenter.impl.RecruitCenterPresenterImpl;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.view.IRecruitCenterView;
import com.dallevex.nimo.usersystem.widget.RecruitItemDecoration;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitCenterActivity extends BaseActivity
        implements BaseRcvAdapter.OnItemClickListener<RecruitActivityItemBean>, IRecruitCenterView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.fn_root)
    FrameLayout mLnRoot;
    @BindView(R.id.rcv_recruit)
    SnapPlayRecyclerView mRcvRecruit;
    @BindView(R.id.panel_no_data)
    View mNoDataPanel;
    @BindView(R.id.tv_go_live)
    TextView mBtnGoLive;

    /**
     * Inflated once by getHeaderView and then reused, so repeated calls return the same header
     * with its listener already attached.
     */
    private View notifyHeaderView;
    /**
     * Footer taken from the recycler. onLoadMore, onRefresh and showActivities all set its status,
     * so initViewsAndEvents must run before any of them.
     */
    private CommonLoaderMoreView loadMoreView;
    private RecruitCenterAdapter adapter;

    @Override
    public AbsBasePresenter createPresenter() {
        // Returns a RecruitCenterPresenterImpl, which onLoadMore and onRefresh cast the presenter
        // field back to.
        return newPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recruit_center;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void loadData() {
        // Loading is driven through the list's refresh state rather than a direct presenter call.
        // The null check covers a view that is not bound yet.
        if (null != mRcvRecruit) {
            mRcvRecruit.setRefreshing(true);
        }
    }

    public RecruitCenterPresenterImpl newPresenter() {
        return new RecruitCenterPresenterImpl();
    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.me_streamer_recruit);

        mRcvRecruit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The cast assumes the recycler's load-more footer is a CommonLoaderMoreView.
        loadMoreView = (CommonLoaderMoreView) mRcvRecruit.getLoadMoreFooterView();
        mRcvRecruit.addHeaderView(getHeaderView());
        adapter = new RecruitCenterAdapter();
        adapter.setOnItemClickListener(this);
        mRcvRecruit.setRecycleViewAdapter(adapter);
        mRcvRecruit.addItemDecoration(new RecruitItemDecoration());

        // Listeners are attached last, once the adapter and footer exist, because both callbacks
        // use loadMoreView.
        mRcvRecruit.setOnLoadMoreListener(this);
        mRcvRecruit.setOnRefreshListener(this);
    }

    private View getHeaderView() {
        if (null == notifyHeaderView) {
            notifyHeaderView = LayoutInflater.from(this).inflate(R.layout.head_recruit_notify_switch, mLnRoot, false);

            ToggleButton button = (ToggleButton) notifyHeaderView.findViewById(R.id.notify_switch);
            // A missing preference defaults to true, so notifications start on for a user who
            // never touched the switch.
            boolean isOpen = SharedPreferenceManager.ReadBooleanPreferences("preference_setting",
                    "open_recruit_notify", true);
            button.setChecked(isOpen);
            button.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle writes straight to the same key read above, so the switch shows
                    // the saved state next time the header is built.
                    SharedPreferenceManager.WriteBooleanPreferences("preference_setting",
                            "open_recruit_notify", isChecked);
                }
            });
        }
        return notifyHeaderView;
    }

    @Override
    public void onFirstPositionTop(int firstVisibleItem) {
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, boolean childHitBottom) {
    }

    @Override
    public void onLoadMore() {
        // The footer shows loading before the next-page request goes out.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        if (null != presenter){
            ((RecruitCenterPresenterImpl)presenter).switchRecruitCenter(false);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the footer so a TIPS status left from an exhausted list does not linger after a
        // refresh.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        if (null != presenter) {
            ((RecruitCenterPresenterImpl) presenter).switchRecruitCenter(true);
        }
    }

    @Override
    public void onItemClick(View view, RecruitActivityItemBean itemBean, int position) {
        // Rows with a null or empty URL are ignored, with no tracking and no navigation.
        if (null != itemBean && !CommonUtil.isEmpty(itemBean.getUrl())) {
            Map<String, String> param = new HashMap<>();
            // The id is turned into a string by concatenation; for example, 42 becomes "42".
            param.put("id", itemBean.getId() + "");
            DataTrackerManager.getInstance().onEvent("recruit_activity_click", param);
            WebBrowserActivity.launch(this, itemBean.getUrl(), itemBean.getTitle());
        }
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner that loadData started.
        super.hideLoading();

        if (null != mRcvRecruit) {
            mRcvRecruit.setRefreshing(false);
        }
    }

    @Override
    public void showActivities(List<RecruitActivityItemBean> list, boolean reset) {
        if (reset) {
            if (null == list || list.size() == 0) {
                mRcvRecruit.setVisibility(View.GONE);
                mNoDataPanel.setVisibility(View.VISIBLE);
            } else {
                mRcvRecruit.setVisibility(View.VISIBLE);
                mNoDataPanel.setVisibility(View.GONE);

                // Re-enabled on every non-empty reset because an earlier short page may have
                // turned it off.
                mRcvRecruit.setLoadMoreEnabled(true);
                if (null != adapter){
                    adapter.setItems(list);
                }

                // fewer than a full page means there is nothing more to load
                if (list.size() < 10){
                    // For example, a reset with 7 rows shows them and disables load-more, while 10
                    // rows keep it enabled for the next page.
                    mRcvRecruit.setLoadMoreEnabled(false);
                }
            }
        } else {
            if (null != adapter && null != list) {
                adapter.addItems(list);
            }
            // A null or short page ends paging. For example, 3 rows are appended, the footer
            // switches to TIPS, and load-more stays off until a reset re-enables it.
            if (null == list || list.size() < 10){
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                mRcvRecruit.setLoadMoreEnabled(false);
            }
        }
    }

    @OnClick(R.id.tv_go_live)
    public void onGoLiveClick(){
        AnchorAppJumpUtil.jumpToAnchorApp(this);
    }
}
