/*
 * Shows the paged recruit-center activity list from UserApi.getRecruitCenterList, with
 * pull-to-refresh and load-more driven by SnapPlayRecyclerView callbacks. The offset field is
 * shared by every path: each valid response replaces it with the server's page offset, refresh
 * resets it to 0, and load-more requests from it. lastOffset and lastLoadTime throttle repeated
 * load-more calls for an unchanged offset. A toggle stored under "recruit_show_new" flips on each
 * click. On open, the max id from fetchRecruitMaxId is stored under "recruit_max_id" when it is
 * larger than the saved one.
 */
package com.dallevex.nimogameassist.ui.recruit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.recruit.RecruitListAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitCenterListResponse;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

public class RecruitListActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    private ImageView recruitBack, recruitSwitchBg, recruitSwitchButtonIcon, recruitSwitchButtonIcon2;
    private RelativeLayout recruitSwitchRl, recruitReminder;
    private ScrollView recruitScroll;
    private TextView recruitDefault;

    private SnapPlayRecyclerView recruitList;
    private CommonLoaderMoreView recruitFooterView;
    private RecruitListAdapter recruitListAdapter;

    /**
     * Start of the next page as last reported by the server; 0 requests the first page.
     */
    private int offset = 0;
    private int pageSize = 10;
    private long loadTimestampA = 0;
    private long loadTimestampB = 0;
    /**
     * Throttle state for onLoadMore. lastOffset starts at 0, so a load-more after the first
     * response, e.g. offset 10, counts as a new page and loads at once.
     */
    private long lastLoadTime = 0;
    private int lastOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_recruit_list);
        // Views and the adapter must exist before the first request, because its response handler
        // touches recruitFooterView, recruitList and recruitListAdapter.
        bindViews();
        loadInitialData();

        markActivityCalled();
    }


    private void bindViews() {
        recruitBack = findViewById(R.id.recruit_back);
        recruitList = findViewById(R.id.recruit_list);
        recruitSwitchRl = findViewById(R.id.recruit_switch_rl);
        recruitSwitchBg = findViewById(R.id.recruit_switch_bg);
        recruitSwitchButtonIcon = findViewById(R.id.recruit_switch_button_true);
        recruitSwitchButtonIcon2 = findViewById(R.id.recruit_switch_button_false);
        recruitReminder = findViewById(R.id.recruit_reminder);
        recruitScroll = findViewById(R.id.recruit_scroll);
        recruitDefault = findViewById(R.id.recruit_default_go_live);


        recruitListAdapter = new RecruitListAdapter(this);
        recruitList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, 1, R.drawable.br_recruit_item_divider);
        recruitList.addItemDecoration(divider);
        recruitList.setOnRefreshListener(this);
        recruitList.setOnLoadMoreListener(this);
        recruitList.setRecycleViewAdapter(recruitListAdapter);
        // This footer's status doubles as the in-flight flag checked in onLoadMore.
        recruitFooterView = (CommonLoaderMoreView) recruitList.getLoadMoreFooterView();

        boolean recruitSwitch = SharedConfig.getInstance(this).getBoolean("recruit_switch", true);
        if (recruitSwitch) {
            showSwitchOn();
        } else {
            showSwitchOff();
        }

        recruitBack.setOnClickListener(v -> {
            finish();
        });

        // The second read overrides the display set from "recruit_switch", so the toggle shown on
        // open reflects "recruit_show_new".
        boolean newSwitch = SharedConfig.getInstance(this).getBoolean("recruit_show_new", true);
        if (newSwitch) {
            showSwitchOn();
        } else {
            showSwitchOff();
        }

        RxClickUtils.clicks(recruitSwitchRl)
                .subscribe(view -> {
                            // The stored value, not the icons, decides the new state: stored true
                            // shows off and commits false, then the next click shows on and
                            // commits true.
                            boolean switchFlag = SharedConfig.getInstance(RecruitListActivity.this).getBoolean("recruit_show_new", true);
                            if (switchFlag) {
                                showSwitchOff();
                            } else {
                                showSwitchOn();
                            }
                            SharedConfig.getInstance(RecruitListActivity.this).commitBoolean("recruit_show_new", !switchFlag);
                        }
                        , Throwable::printStackTrace);

        RxClickUtils.clicks(recruitDefault)
                .subscribe(view -> {
                            // Hands result code 5102 back to the caller before closing.
                            setResult(5102);
                            RecruitListActivity.this.finish();
                        }
                        , Throwable::printStackTrace);
    }


    private void loadInitialData() {
        loadRecruitList(false);
    }


    /**
     * With loadMore false the adapter's contents are replaced (first load or refresh); with true
     * the page is appended. Both request from the current offset.
     */
    private void loadRecruitList(boolean loadMore) {
        addDisposable(
                UserApi.getRecruitCenterList(offset, pageSize)
                        .subscribe(response -> {
                                    // Runs for every response, including unusable ones, so the
                                    // footer and refresh spinner always stop.
                                    hideLoading();

                                    // If any level is missing, the response is only logged; offset
                                    // and the list stay as they were.
                                    if (response == null ||
                                            response.getData() == null ||
                                            response.getData().getResult() == null ||
                                            response.getData().getResult().getRecruitCenterActivityList() == null ||
                                            response.getData().getResult().getPageInfo() == null) {
                                        LogUtils.b("huehn recruit response null");
                                    } else {
                                        RecruitCenterListResponse.DataBean.ResultBean result = response.getData().getResult();
                                        RecruitCenterListResponse.DataBean.ResultBean.PageInfoBean pageInfoBean = response.getData().getResult().getPageInfo();

                                        // Load-more is switched off when the reported offset
                                        // reaches totalCount. For example, with totalCount 23 and
                                        // an offset of 23, load-more stops and the adapter is told
                                        // this is the last page.
                                        offset = pageInfoBean.getOffset();
                                        if (offset == pageInfoBean.getTotalCount()) {
                                            LogUtils.b("huhen recruit offset : " + offset + "     totalCount : " + pageInfoBean.getTotalCount());
                                            recruitList.setLoadMoreEnabled(false);
                                        }
                                        // An empty load-more page keeps the shown list; only an
                                        // empty first load or refresh shows the empty state.
                                        if (result.getRecruitCenterActivityList().size() > 0) {
                                            recruitReminder.setVisibility(View.VISIBLE);
                                            recruitScroll.setVisibility(View.GONE);
                                            if (!loadMore) {
                                                // The boolean tells the adapter whether this page is
                                                // the last one.
                                                recruitListAdapter.setResult(result, offset == pageInfoBean.getTotalCount());
                                            } else {
                                                recruitFooterView.setStatus(CommonLoaderMoreView.Status.GONE);
                                                recruitListAdapter.appendActivities(result.getRecruitCenterActivityList(), offset == pageInfoBean.getTotalCount());
                                            }
                                        } else if (!loadMore) {
                                            recruitReminder.setVisibility(View.GONE);
                                            recruitScroll.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                                , throwable -> {
                                    // On failure only the indicators stop. offset is unchanged, so
                                    // the next load-more repeats the same page and falls under the
                                    // time throttle.
                                    hideLoading();
                                    throwable.printStackTrace();
                                }));
    }


    private void markActivityCalled() {
        addDisposable(
                UserApi.fetchRecruitMaxId()
                        .subscribe(response -> {
                                    if (response == null || response.getData() == null) {
                                        return;
                                    }
                                    long maxId = response.getData().getResult().getMaxId();
                                    long oldMaxId = SharedConfig.getInstance(RecruitListActivity.this).getLong("recruit_max_id", 0L);
                                    // Only a larger id is written, so the stored max id never
                                    // decreases.
                                    if (maxId > oldMaxId) {
                                        SharedConfig.getInstance(RecruitListActivity.this).commitLong("recruit_max_id", maxId);
                                    }
                                }
                                , throwable -> {
                                    throwable.printStackTrace();
                                }));
    }


    private void hideLoading() {
        recruitFooterView.setStatus(CommonLoaderMoreView.Status.GONE);
        recruitList.setRefreshing(false);
    }

    private void showSwitchOn() {
        recruitSwitchBg.setBackground(getResources().getDrawable(R.drawable.br_circle_image_true));
        recruitSwitchButtonIcon.setVisibility(View.VISIBLE);
        recruitSwitchButtonIcon2.setVisibility(View.GONE);
    }

    private void showSwitchOff() {
        recruitSwitchBg.setBackground(getResources().getDrawable(R.drawable.br_circle_image_false));
        recruitSwitchButtonIcon.setVisibility(View.GONE);
        recruitSwitchButtonIcon2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because reaching the last page may have turned it off; the
        // refreshed page then replaces the list.
        offset = 0;
        recruitList.setLoadMoreEnabled(true);
        recruitList.setRefreshing(true);
        loadRecruitList(false);
    }

    @Override
    public void onLoadStarted(int i) {

    }

    @Override
    public void onScrollProgress(int firstVisibleItem, int visibleItemCount, boolean loadToEnd) {

    }

    @Override
    public void onLoadMore() {
        // A changed offset means a new page is due. lastOffset is recorded before the in-flight
        // check, so a call skipped while loading still moves later calls for that offset to the
        // timed branch.
        if (offset != lastOffset) {
            lastLoadTime = System.currentTimeMillis();
            lastOffset = offset;
            if (recruitFooterView.getStatus() == CommonLoaderMoreView.Status.LOADING) {
                LogUtils.b("huehn onLoadMore loading now1");
                return;
            }
            recruitFooterView.setStatus(CommonLoaderMoreView.Status.LOADING);
            loadRecruitList(true);
        } else {
            long curLoadTime = System.currentTimeMillis();
            // same offset as last time: only retry after more than two seconds
            if ((curLoadTime - lastLoadTime) / 1000 > 2) {
                // The timestamp is updated before the in-flight check, so an attempt blocked by a
                // running load still restarts the wait.
                lastLoadTime = curLoadTime;
                if (recruitFooterView.getStatus() == CommonLoaderMoreView.Status.LOADING) {
                    LogUtils.b("huehn onLoadMore loading now2");
                    return;
                }
                recruitFooterView.setStatus(CommonLoaderMoreView.Status.LOADING);
                loadRecruitList(true);
            }
        }
    }

}
