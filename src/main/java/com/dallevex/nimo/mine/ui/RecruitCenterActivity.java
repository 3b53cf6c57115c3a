/*
 * Shows a paged list of recruit activities under a header with a notification toggle. `initView2`
 * marks the list as refreshing. `onRefresh` and `onLoadMore` ask the presenter for the first or
 * the next page, and the presenter answers through `showRecruitList`, which replaces or appends
 * items and turns off paging after a page of fewer than 10. Tapping an item that has a URL tracks
 * the click and opens the page in the web browser, and the go-live button starts the anchor live
 * flow. `hideLoading` also stops the refresh indicator.
 */
package com.dallevex.nimo.mine.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.ui.adapter.RecruitCenterAdapter;
import com.dallevex.nimo.mine.ui.presenter.RecruitCenterPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IRecruitCenterView;
import com.dallevex.nimo.mine.ui.widget.RecruitItemDecoration;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.personal_impl.R2;
import com.dallevex.nimo.usersystem.bean.RecruitActivityItemBean;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播招募
 */
public class RecruitCenterActivity extends BaseActivity<IRecruitCenterView, RecruitCenterPresenterImpl> implements IRecruitCenterView, OnRefreshListener, OnLoadMoreListener, BaseRcvAdapter.OnItemClickListener<RecruitActivityItemBean> {

    @BindView(R2.id.rcv_recruit)
    SnapPlayRecyclerView mRcvRecruit;

    @BindView(R2.id.btn_go_live)
    TextView mBtnGoLive;

    @BindView(R2.id.ln_root)
    FrameLayout mLnRoot;

    @BindView(R2.id.no_data_panel)
    View mNoDataPanel;

    private RecruitCenterAdapter recruitAdapter;

    private CommonLoaderMoreView loadMoreView;

    private View headerView;

    /**
     * Inflates the header once and then reuses it. The toggle reads and writes
     * "open_recruit_notify" in the "preference_setting" store, defaulting to on, so the switch
     * keeps its state between visits.
     */
    private View getHeaderView() {
        if (headerView == null) {

            // The root is given as parent only for layout parameters and is not attached to
            // (false); `addHeaderView` in `initView` attaches the header.
            headerView = LayoutInflater.from(this).inflate(R.layout.activity_recruit_center_top_panel, mLnRoot, false);
            ToggleButton toggle = headerView.findViewById(R.id.tbtn_recruit_open);
            toggle.setChecked(SharedPreferenceManager.getBoolean("preference_setting", "open_recruit_notify", true));
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferenceManager.putBoolean("preference_setting", "open_recruit_notify", isChecked);
                }
            });
        }

        return headerView;
    }

    @Override
    protected void initView2() {
        // Shows the list as refreshing from the start; `hideLoading` clears this.
        if (mRcvRecruit != null) {
            mRcvRecruit.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_center_v2;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initView() {
        setTitleResource(com.dallevex.nimo.libpayment.R.string.me_streamer_recruit);
        mRcvRecruit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The footer is kept so `onRefresh`, `onLoadMore` and `showRecruitList` can set its
        // status.
        loadMoreView = (CommonLoaderMoreView) mRcvRecruit.getLoadMoreFooterView();

        //设置头
        mRcvRecruit.addHeaderView(getHeaderView());

        recruitAdapter = new RecruitCenterAdapter();
        recruitAdapter.setOnItemClickListener(this);
        mRcvRecruit.setRecycleViewAdapter(recruitAdapter);
        mRcvRecruit.addItemDecoration(new RecruitItemDecoration());
        mRcvRecruit.setOnLoadMoreListener(this);
        mRcvRecruit.setOnRefreshListener(this);
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public RecruitCenterPresenterImpl createPresenter() {
        return new RecruitCenterPresenterImpl();
    }

    @Override
    public void onItemClick(View view, RecruitActivityItemBean bean, int position) {
        // Items without a URL are ignored: nothing is tracked or opened.
        if (bean != null && !CommonUtil.isEmptyString(bean.getUrl())) {
            Map<String, String> params = new HashMap<>();
            // The id is turned into a string by concatenation, because the tracking params map
            // holds strings.
            params.put("id", "" + bean.getId());
            DataTrackerManager.getInstance().track("recruit_activity_click", params);
            WebBrowserActivity.launch(this, bean.getUrl(), bean.getTitle());
        }
    }

    @Override
    public void showRecruitList(List list, boolean refresh) {
        // A refresh replaces everything. An empty or null first page hides the list and shows the
        // no-data panel instead.
        if (refresh) {
            if (list == null || list.size() == 0) {
                mRcvRecruit.setVisibility(View.GONE);
                mNoDataPanel.setVisibility(View.VISIBLE);
            } else {
                mRcvRecruit.setVisibility(View.VISIBLE);
                mNoDataPanel.setVisibility(View.GONE);
                // Paging is turned on first and then off for a short page. Seven items disable
                // load-more, while ten keep it on.
                mRcvRecruit.setLoadMoreEnabled(true);
                if (recruitAdapter != null) {
                    recruitAdapter.setData(list);
                }
                if (list.size() < 10) {
                    mRcvRecruit.setLoadMoreEnabled(false);
                }
            }
        } else {
            // A null page adds nothing, but the check below still ends paging.
            if (recruitAdapter != null && list != null) {
                recruitAdapter.appendData(list);
            }

            // A page of fewer than 10 items, such as 4, or a null page shows the footer tips and
            // stops further loads.
            if (null == list || list.size() < 10) {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                mRcvRecruit.setLoadMoreEnabled(false);
            }
        }

    }

    @OnClick(R2.id.btn_go_live)
    public void onGoLiveClick() {
        AnchorAppJumpUtil.startAnchorLive(this, 0);
    }

    @Override
    public void onRefresh() {
        // The footer is hidden at the start of a refresh, so a tips state from an earlier end of
        // paging disappears.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        if (presenter != null) {
            ((RecruitCenterPresenterImpl) presenter).loadRecruitList(true);
        }
    }

    @Override
    public void onLoadMore() {
        // Shows the loading footer while the next page is requested.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        if (presenter != null) {
            ((RecruitCenterPresenterImpl) presenter).loadRecruitList(false);
        }
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * Stops the pull-to-refresh indicator in addition to the base class hiding its loading view.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (null != mRcvRecruit) {
            mRcvRecruit.setRefreshing(false);
        }
    }

    @Override
    public void onScrollLoad(int firstValue, int secondValue, boolean flag) {

    }

    @Override
    public void onPositionChanged(int position) {

    }
}
