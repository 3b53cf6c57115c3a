/*
 * Shows a paged list of fans in a pull-to-refresh, load-more recycler view and lets the user
 * follow or unfollow each one. All paging goes through loadFans. onCreate, onRefresh and the retry
 * callback start again at page 1 with a new request timestamp, while onLoadMore moves pageNumber
 * forward and keeps the old timestamp. Each page goes through filterDuplicates, which checks and
 * fills the shared fanIds set, and onRefresh empties that set. Follow and unfollow taps come from
 * FansAdapter through fansListener, and a successful reply updates that row through
 * updateRelationship.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.FansAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.FollowAnchorV3Rsp;
import com.dallevex.nimogameassist.bean.response.NewFanListRsp;
import com.dallevex.nimogameassist.bean.response.openlive.UnFollowAnchorResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.CustomServiceException;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的粉丝
 */
public class FansActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    private ImageView backButton;
    private SnapPlayRecyclerView recyclerView;
    private FansAdapter fansAdapter;
    private CommonLoaderMoreView loadMoreFooter;
    /**
     * Sent with every request and compared with the page size the server reports to decide whether
     * load-more stays enabled; being static, it is shared by every instance.
     */
    private static int pageSize = 10;
    /**
     * Page to request next, starting at 1; onLoadMore raises it before the call and the error path
     * lowers it again, so a failed page is asked for again on the next load-more.
     */
    private int pageNumber = 1;
    /**
     * unfollowDialog holds the confirmation built in onFollowedClick so the unfollow callbacks can
     * dismiss it once the request ends.
     */
    private TwoBtnMsgDialog followDialog, unfollowDialog;
    private List<NewFanListRsp.DataBean.ResultBean.ContentBean> fanList = new ArrayList<>();
    /**
     * Sent with every page request but only renewed when a first page is requested, so all
     * load-more pages of one listing carry the same value.
     */
    private long lastRequestTime;
    /**
     * IDs of every fan already accepted since the last refresh; checkAndAddFanId reads and fills
     * it for each incoming item.
     */
    private HashSet<Long> fanIds = new HashSet<>();
    private TextView fanNumberView;
    private String totalCountText;
    /**
     * Created in initViews, so onCreate must call initViews before it calls setState.
     */
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private FansAdapter.IFansListener fansListener;

    /**
     * Left empty; this screen reacts only to onRefresh and onLoadMore.
     */
    @Override
    public void onScrollProgress(int dx, int dy, boolean totalPercent) {

    }

    @Override
    public void onLoadStarted(int defaultDuration) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.br_activity_fans);

        initViews();
        markActivityCalled();

        // Initial status before the first request; the success path of loadFans later sets 1 with
        // a no-data message or 0.
        dataStatusManager.setState(3);
        loadFans(false);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.fans_back);
        recyclerView = (SnapPlayRecyclerView) findViewById(R.id.fans_recycleview);
        fanNumberView = (TextView) findViewById(R.id.fan_number);

        fansAdapter = new FansAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setRecycleViewAdapter(fansAdapter);
        // Kept so onLoadMore, hideLoadingState and the error path can switch the footer between
        // LOADING and GONE.
        loadMoreFooter = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int newState) {

            }

            @Override
            public void onRetryClick(View view) {
                // Retry starts over from page 1; loadFans(false) takes a new timestamp and
                // replaces the adapter rows through setFans.
                pageNumber = 1;
                loadFans(false);
            }
        };

        dataStatusManager = new DataStatusManager(findViewById(R.id.fans_data), dataStatusListener);

        fansListener = new FansAdapter.IFansListener() {
            @Override
            public void onAddFriendClick(LinearLayout llFriend, TextView followTv, NewFanListRsp.DataBean.ResultBean.ContentBean fan) {
                followAnchor(llFriend, followTv, fan);
                // The statistics event is sent on the tap, before the follow request has a result.
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserId(), "me_myfans_follow", "",
                        "result", "follow");
            }

            @Override
            public void onFollowedClick(LinearLayout llFriend, TextView followTv, NewFanListRsp.DataBean.ResultBean.ContentBean fan) {
                // Unfollow needs a confirmation first. The cancel button dismisses the dialog
                // itself, while after confirm the dialog stays open until unfollowAnchor's
                // callbacks dismiss it.
                unfollowDialog = (TwoBtnMsgDialog) DialogBuild.with(FansActivity.this)
                        .setDialogClass(TwoBtnMsgDialog.class)
                        .setMessage(getResources().getString(R.string.br_app_usercard_followguide))
                        .setConfirmText(getResources().getString(R.string.br_app_usercard_followyes))
                        .setCancelText(getResources().getString(R.string.br_app_usercard_followno))
                        .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                unfollowAnchor(llFriend, followTv, fan);
                                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserId(), "me_myfans_follow", "",
                                        "result", "unfollow");
                            }
                        })
                        .setCancelListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        };

        fansAdapter.setListener(fansListener);
    }

    /**
     * isLoadMore picks two things: whether a new timestamp is taken, and whether the result
     * replaces or extends the adapter contents. The caller must set pageNumber beforehand.
     */
    private void loadFans(final boolean isLoadMore) {
        if (!isLoadMore) {
            lastRequestTime = System.currentTimeMillis();
        }
        addDisposable(LiveSettingApi.getNewFanList2(pageSize, pageNumber, lastRequestTime)
                .subscribe(new Consumer<NewFanListRsp>() {
                    @Override
                    public void accept(NewFanListRsp newFanListRsp) throws Exception {
                        // Runs first so the refresh spinner and footer stop even when the response
                        // fails the null checks below and nothing else changes.
                        hideLoadingState();
                        if (newFanListRsp != null && newFanListRsp.getData() != null
                                && newFanListRsp.getData().getResult() != null
                                && newFanListRsp.getData().getResult().getPageControlView() != null
                                && newFanListRsp.getData().getResult().getContent() != null) {
                            // Duplicates are taken out of the page before it reaches the adapter;
                            // the total count shown comes from the server and is not reduced by
                            // this filtering.
                            List<NewFanListRsp.DataBean.ResultBean.ContentBean> newFanList = filterDuplicates(newFanListRsp.getData().getResult().getContent());
                            totalCountText = "" + newFanListRsp.getData().getResult().getTotalCount();
                            fanNumberView.setText(Html.fromHtml(SystemUtil.formatString(getResources().getString(R.string.br_fans_follow_text),
                                    totalCountText)));
                            // The no-data state is used only for a first page whose getContent()
                            // list is empty; an empty load-more page still sets state 0.
                            if (!isLoadMore && newFanListRsp.getData().getResult().getContent().size() == 0) {
                                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_fans_no_fans)).setState(1);
                            } else {
                                dataStatusManager.setState(0);
                            }
                            //判断是否有加载更多
                            if (newFanListRsp.getData().getResult().getPageControlView().getPageSize() < pageSize) {
                                // For example, with pageSize 10 a reported page size of 7 turns
                                // load-more off, while a reported 10 keeps it on.
                                recyclerView.setLoadMoreEnabled(false);
                            } else {
                                recyclerView.setLoadMoreEnabled(true);
                            }
                            // setFans replaces the rows and addFans appends them; when the page
                            // has no content the adapter is left as it was.
                            if (newFanListRsp.getData().getResult().getContent().size() > 0) {
                                if (!isLoadMore) {
                                    fansAdapter.setFans(newFanList);
                                } else {
                                    fansAdapter.addFans(newFanList);
                                }
                            }
                            LogUtils.b("jdoe FansActivity getFansList : " + newFanListRsp.getData().getResult().getContent().size()
                                    + "  pageSize : " + newFanListRsp.getData().getResult().getPageControlView().getPageSize());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        hideLoadingState();
                        //加载失败
                        if (isLoadMore) {
                            // Undoes the increment from onLoadMore so the same page is requested
                            // again; a failed first-page load leaves pageNumber unchanged.
                            pageNumber -= 1;
                        }
                        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
                        LogUtils.b("jdoe FansActivity getFansList throwable : " + throwable);
                        // The error toast appears only when SystemUtil.getNetworkType returns 0;
                        // other failures are only logged.
                        if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                            ToastHelper.showToast(getResources().getString(R.string.br_fan_list_error),
                                    0);
                        }
                    }
                })
        );

    }

    /**
     * Removes items whose fan ID was already seen, changing sourceList in place and returning it.
     * It walks backwards so a removal never shifts items it has not visited yet. Within one page
     * the later copy is kept: IDs [5,7,5] with an empty set give i=2 adding 5, i=1 adding 7, and
     * i=0 finding 5 and removing it, leaving [7,5]. A null item stops the scan and returns the
     * list with earlier entries unchecked. Any exception returns the list as filtered so far.
     */
    private List<NewFanListRsp.DataBean.ResultBean.ContentBean> filterDuplicates(List<NewFanListRsp.DataBean.ResultBean.ContentBean> sourceList) {
        if (sourceList == null) {
            return sourceList;
        }

        try {
            for (int i = sourceList.size() - 1; i >= 0; i--) {
                NewFanListRsp.DataBean.ResultBean.ContentBean item = sourceList.get(i);

                if (item == null) {
                    return sourceList;
                }

                if (checkAndAddFanId(item.getFanID()))
                    sourceList.remove(item);
            }
            return sourceList;
        } catch (Exception e) {
            e.printStackTrace();
            return sourceList;
        }
    }

    /**
     * Returns true for an ID already in fanIds. Otherwise it records the ID as a side effect and
     * returns false, so the first item with an ID is kept and later ones are dropped.
     */
    private boolean checkAndAddFanId(long id) {
        if (null == fanIds)
            return false;

        if (fanIds.contains(id))
            return true;

        fanIds.add(id);
        return false;
    }

    /**
     * Shows a blocking loading dialog while the follow request runs. On a reply with non-null data
     * and result and code 200, the relationship value from the server is passed to the adapter for
     * this row. Any other reply only closes the loading dialog.
     */
    private void followAnchor(final LinearLayout llFriend, final TextView followTv, final NewFanListRsp.DataBean.ResultBean.ContentBean fan) {
        LoadingDialog.showLoading(this);
        addDisposable(LiveSettingApi.getFollowAnchorV32(UserMgr.getInstance().getUserId(), fan.getFanID())
                .subscribe(new Consumer<FollowAnchorV3Rsp>() {
                    @Override
                    public void accept(FollowAnchorV3Rsp response) throws Exception {
                        LoadingDialog.dismissLoading();
                        if (followDialog != null && followDialog.isShowing()){
                            followDialog.dismiss();
                        }
                        if (response == null || response.getData() == null || response.getData().getResult() == null) {
                            return;
                        } else {
                            LogUtils.b(response);
                            if (response.getCode() == 200) {
                                fansAdapter.updateRelationship(llFriend, followTv, fan, response.getData().getResult().getRelationship());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.dismissLoading();
                        if (followDialog != null && followDialog.isShowing())
                            followDialog.dismiss();
                        // Only CustomServiceException code 16020 gets a user-facing toast, using
                        // the br_follow_upto_limited text; every other error is only printed.
                        if (throwable instanceof CustomServiceException
                                && ((CustomServiceException) throwable).code == 16020) {
                            ToastHelper.showToast(App.getContext().getString(R.string.br_follow_upto_limited), Toast.LENGTH_SHORT);
                        }
                        throwable.printStackTrace();
                    }
                }));
    }

    private void unfollowAnchor(final LinearLayout llFriend, final TextView followTv, final NewFanListRsp.DataBean.ResultBean.ContentBean fan) {
        LoadingDialog.showLoading(this);
        // Sends the current user's info and ID along with the fan's ID. A reply with code 200 sets
        // the row's relationship to 0, and a null reply just returns after closing the dialogs.
        addDisposable(OpenLiveApi.unFollowAnchor2(UserMgr.getInstance().getUserInfo(), UserMgr.getInstance().getUserId(), fan.getFanID())
                .subscribe(new Consumer<UnFollowAnchorResponse>() {
                    @Override
                    public void accept(UnFollowAnchorResponse unFollowAnchorResponse) throws Exception {
                        LoadingDialog.dismissLoading();
                        if (unfollowDialog != null && unfollowDialog.isShowing())
                            unfollowDialog.dismiss();
                        if (unFollowAnchorResponse == null) {
                            return;
                        }
                        if (unFollowAnchorResponse.getCode() == 200) {
                            fansAdapter.updateRelationship(llFriend, followTv, fan, 0);
                        }
                        LogUtils.b(unFollowAnchorResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.dismissLoading();
                        if (unfollowDialog != null && unfollowDialog.isShowing())
                            unfollowDialog.dismiss();
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Clearing fanIds is needed because without it every fan from the previous listing would be
     * treated as a duplicate and filtered out of the new page 1.
     */
    @Override
    public void onRefresh() {
        pageNumber = 1;
        recyclerView.setRefreshing(true);
        if (fanIds != null)
            fanIds.clear();
        loadFans(false);
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request; the error path in loadFans lowers it again
        // if the request fails.
        pageNumber += 1;
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadFans(true);
    }

    /**
     * Called on both success and failure of loadFans, so the footer and the pull-to-refresh
     * spinner stop whichever way the request ends.
     */
    private void hideLoadingState() {
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
        recyclerView.setRefreshing(false);
    }

    private void markActivityCalled() {

    }
}
