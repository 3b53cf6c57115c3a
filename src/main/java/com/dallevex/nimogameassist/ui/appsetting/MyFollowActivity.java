/*
 * Shows a paged list of followed accounts, each opening a chat conversation when tapped, with a
 * total count above the list. onCreate builds the views and requests page 1. Pull-to-refresh and
 * the retry button reset to page 1. Scrolling to the end advances the page and appends results.
 * The page number and a request timestamp are shared across all loads: a fresh load captures a new
 * timestamp, and each later load-more sends that same value with the next page number.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.FollowAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.response.NewFollowListRsp;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

public class MyFollowActivity extends BaseAppCompatActivity implements OnLoadMoreListener , OnRefreshListener {

    /**
     * Used both as the requested page length and as the threshold for load-more: a page whose
     * count is below 10 turns load-more off.
     */
    private static int pageSize = 10;
    private FollowAdapter adapter;
    private SnapPlayRecyclerView recyclerView;
    /**
     * One-based page to request. Refresh and retry reset it to 1, onLoadMore increments it before
     * requesting, and a failed load-more steps it back.
     */
    private int page = 1;

    private ImageView backButton;
    private TextView followNumber;
    private String totalCount = "";
    private FollowAdapter.IFollowListener followListener;
    /**
     * Set only on fresh loads, so every load-more of one listing sends the timestamp of the load
     * that began it.
     */
    private long timestamp;

    private CommonLoaderMoreView loadMoreView;

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_my_follow);

        initViews();
        // dataStatusManager is created inside initViews, so this call must follow it; the state is
        // set before the first request goes out.
        dataStatusManager.setState(3);
        loadData(false);
    }

    private void initViews() {
        // back button
        backButton = (ImageView) findViewById(R.id.my_follow_back);
        recyclerView = (SnapPlayRecyclerView) findViewById(R.id.my_follow_recycleview);
        followNumber = (TextView) findViewById(R.id.my_follow_number);
        adapter = new FollowAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setRecycleViewAdapter(adapter);
        // Kept so markActivityCalled and onLoadMore can switch the footer between loading and
        // hidden.
        loadMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFollowActivity.this.finish();
            }
        });

        // nodata listener
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onRetryClick(View view) {
                // A retry is always a fresh load from the first page, with a new timestamp, so the
                // adapter contents are replaced rather than appended.
                page = 1;
                loadData(false);
            }

            @Override
            public void onStatusChanged(int newState) {

            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.my_follow_data), dataStatusListener);


        followListener = new FollowAdapter.IFollowListener() {
            @Override
            public void onFollowItemClick(NewFollowListRsp.DataBean.ResultBean.ContentBean contentBean) {
                // The tapped item's anchor ID, image and name become the conversation's session
                // id, picture and title, with session type 3.
                MsgConversationModel model=new MsgConversationModel();
                model.setSessionId(contentBean.getAnchorID());
                model.setSPic(contentBean.getAnchorImage());
                model.setSTitle(contentBean.getAnchorName());
                model.setISessionType(3);
                ChatDetailActivity.start(MyFollowActivity.this,model,-1L);

                // Two events are reported after the chat screen is started: a page entry tagged as
                // coming from this list, and the item click itself.
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),"message_page_enter","","from","myfollow");
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"message_myfollow_click","");
            }
        };
        adapter.setListener(followListener);
    }

    /**
     * A false loadMore means a fresh load: a new timestamp, and on success the list is replaced. A
     * true loadMore reuses the timestamp and appends. The page sent is whatever the caller left in
     * page.
     */
    private void loadData(boolean loadMore){
        if(!loadMore){
            timestamp = System.currentTimeMillis();
        }

        // 拉取关注列表数据
        addDisposable(LiveSettingApi.getNewFollowList2(page, MyFollowActivity.pageSize, timestamp)
                        .subscribe(new Consumer<NewFollowListRsp>() {
                            @Override
                            public void accept(NewFollowListRsp newFollowListRsp) throws Exception {
                                onFollowListLoaded(newFollowListRsp);
                            }

                            private void onFollowListLoaded(NewFollowListRsp data) throws Exception {
                                // Runs before any checks, so the footer and refresh indicator
                                // clear even when the response is incomplete.
                                markActivityCalled();

                                // If any level of the response is null, the count, status view,
                                // load-more flag and list are all left as they were.
                                if(data != null && data.getData() != null && data.getData().getResult() != null && data.getData().getResult().getContent() != null){
                                    NewFollowListRsp.DataBean.ResultBean resultBean = data.getData().getResult();
                                    totalCount = "" + resultBean.getTotalCount();
                                    followNumber.setText(SystemUtil.formatString(getResources().getString(R.string.br_app_myfan_number) , totalCount));

                                    // The no-data message appears only for an empty fresh load. An
                                    // empty load-more page sets state 0, so the existing list
                                    // stays visible.
                                    if(!loadMore && resultBean.getContent().size() == 0){
                                        dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_fans_no_fans)).setState(1);
                                    } else {
                                        dataStatusManager.setState(0);
                                    }

                                    // This uses the count reported in the page control, not the
                                    // content size. Example: with pageSize 10, a count of 7
                                    // disables load-more, while a count of 10 keeps it on, so the
                                    // next onLoadMore asks for page + 1.
                                    if(resultBean.getPageControlView().getCount() < pageSize){
                                        recyclerView.setLoadMoreEnabled(false);
                                    } else {
                                        recyclerView.setLoadMoreEnabled(true);
                                    }


                                    // An empty page leaves the adapter untouched, even on a fresh
                                    // load.
                                    if(resultBean.getContent().size() > 0) {
                                        if(!loadMore) {
                                            adapter.setFollows(resultBean.getContent());
                                        } else {
                                            adapter.addFollows(resultBean.getContent());
                                        }
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onLoadError(throwable);
                            }

                            // Hides the footer. For a load-more request the page is stepped back,
                            // so the next load-more asks for the same page again.
                            private void onLoadError(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                MyFollowActivity.this.markActivityCalled();
                                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                                if(loadMore) {
                                    page--;
                                }
                            }
                        }));
    }

    @Override
    public void onRefresh() {
        // Resetting page before loadData(false) makes the refresh fetch page 1 with a new
        // timestamp and replace the list.
        page = 1;
        recyclerView.setRefreshing(true);
        this.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. The LOADING footer stays until the success path
        // or the error path hides it.
        page ++;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        this.loadData(true);
    }

    @Override
    public void onLoadStarted(int count) {

    }

    @Override
    public void onScrollProgress(int scaleProgress, int offsetY, boolean touchFingers) {

    }

    /**
     * Shared by the success and error callbacks to clear both progress indicators, whatever the
     * outcome.
     */
    private void markActivityCalled(){
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        recyclerView.setRefreshing(false);
    }

}
