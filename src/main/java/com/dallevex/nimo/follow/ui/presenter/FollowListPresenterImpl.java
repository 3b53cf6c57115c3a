/*
 * Drives the followed-anchor list. refresh pulls the whole follow list from MainDataManager and
 * hands the view the entries already filled in, then loadMore fills the rest in batches of at most
 * 40 by asking the model for live room details by anchor ID. refresh and loadMore share a single
 * loading flag, so neither starts while a request from the other is pending. loadedCount records
 * how far into anchorList the view has been fed. loadMore stays inert until a refresh has set
 * anchorList, and fetchVoteStatus separately writes vote data into the same kind of beans.
 */
package com.dallevex.nimo.follow.ui.presenter;

import com.dallevex.nimo.app_main.viewmodel.MainDataManager;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.follow.ui.view.IFollowListView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl;
import com.dallevex.nimo.repository.follow.model.IFollowListModel;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusRsp;
import com.calnorel.wup.nimobase.RoomVoteStatusData;

import huya.com.libcommon.CommonApplication;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowListPresenterImpl extends AbsFollowListPresenter {

    /**
     * Source of the full follow list in refresh; it is supplied by the caller, while the model is
     * the shared singleton used for vote status and live room details.
     */
    private final MainDataManager dataManager;
    private IFollowListModel model;
    /**
     * Raw list of AnchorInfoBean from the latest successful refresh; it stays null until then,
     * which keeps loadMore from doing anything.
     */
    private List anchorList;

    /**
     * Set before either kind of request and cleared on every result path, so a pending refresh
     * blocks loadMore and a pending loadMore blocks refresh.
     */
    private boolean loading = false;
    /**
     * Number of leading anchorList entries already passed to the view, and the index where the
     * next loadMore batch starts.
     */
    private int loadedCount = 0;
    /**
     * When true, the next successful refresh shows no notification guide dialog, and that refresh
     * then resets it to false.
     */
    private boolean manualRefresh = false;

    public void setManualRefresh(boolean manualRefresh) {
        this.manualRefresh = manualRefresh;
    }

    public FollowListPresenterImpl(MainDataManager dataManager) {
        this.dataManager = dataManager;
        model = FollowListModelImpl.getInstance();
    }

    /**
     * Vote data is keyed by room ID and written into the beans in place. The view is told only
     * when some voteStatus changed; a new voteCount alone does not trigger onDataChanged.
     */
    public void fetchVoteStatus(List anchors) {
        GetBatchRoomVoteStatusReq req = new GetBatchRoomVoteStatusReq();
        req.userid = RepositoryUtil.buildUserId();
        // Room IDs follow the order of anchors, and each element must be an AnchorInfoBean for the
        // cast.
        ArrayList<Long> vRoomIds = new ArrayList<>();
        for (Object obj : anchors) {
            AnchorInfoBean anchor = (AnchorInfoBean) obj;
            vRoomIds.add(anchor.getRoomID());
        }
        req.vRoomIds = vRoomIds;
        addDisposable(model.getBatchRoomVoteStatus(req)
                .subscribe(new Consumer<GetBatchRoomVoteStatusRsp>() {
                    @Override
                    public void accept(GetBatchRoomVoteStatusRsp rsp) {
                        LogUtil.debugWithTag("FollowListPresenterImpl", "getFollowListVote success");
                        IFollowListView view = getView();
                        if (view == null || rsp == null || rsp.getMVoteStatusData() == null) {
                            return;
                        }
                        boolean refresh = false;
                        Map<Long, RoomVoteStatusData> map = rsp.getMVoteStatusData();
                        for (Object obj : anchors) {
                            AnchorInfoBean bean = (AnchorInfoBean) obj;
                            if (bean == null) {
                                continue;
                            }
                            RoomVoteStatusData statusData = map.get(bean.getRoomID());
                            if (statusData == null) {
                                continue;
                            }
                            // only vote type 1 carries its own status; other types count as status 1
                            int status = (statusData.iVoteType == 1) ? statusData.iVoteStatus : 1;
                            // Example: a bean at voteStatus 0 whose data has iVoteType 2 gets
                            // status 1, so refresh becomes true; voteCount is copied either way.
                            if (bean.voteStatus != status) {
                                refresh = true;
                            }
                            bean.voteStatus = status;
                            bean.voteCount = statusData.iParticipateNum;
                        }
                        if (refresh)
                            view.onDataChanged();
                    }
                }, new Consumer<Throwable>() {
                    // Failures are only logged, and the beans keep their previous vote fields.
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.debugWithTag("FollowListPresenterImpl", "getFollowListVote fail : " + throwable.getMessage());
                    }
                }));
    }


    public void loadMore() {
        IFollowListView view = getView();
        // Without user info, or while any request is pending, nothing is requested.
        if (view == null || anchorList == null || !UserMgr.getInstance().hasUserInfo() || loading) {
            return;
        }
        // Everything has already been handed to the view, so the indicators are turned off instead
        // of requesting.
        if (loadedCount >= anchorList.size()) {
            view.hideLoading();
            view.setLoaderMoreStatus(CommonLoaderMoreView.Status.GONE);
            return;
        }
        List loadList;
        // Example: with 100 anchors the calls cover indexes 0-40, then 40-80, then 80-100, because
        // 80 + 40 >= 100 takes the tail.
        if (loadedCount + 40 >= anchorList.size()) {
            loadList = anchorList.subList(loadedCount, anchorList.size());
        } else {
            loadList = anchorList.subList(loadedCount, loadedCount + 40);
        }
        LiveRoomParam param = new LiveRoomParam();
        param.setAnchorIdList(toAnchorIds(loadList));
        // Set only once a batch is chosen; onLiveRoomsLoaded or onLiveRoomsError clears it.
        loading = true;
        addDisposable(model.batchGetLiveRoomInfo(param).subscribe(resp -> onLiveRoomsLoaded(view, loadList, (LiveRoomListView) resp), err -> onLiveRoomsError(view, (Throwable) err)));
    }

    /**
     * Collects anchor IDs in list order, casting each element to AnchorInfoBean; a null list gives
     * an empty result.
     */
    private ArrayList toAnchorIds(List list) {
        ArrayList results = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                results.add(((AnchorInfoBean) list.get(i)).getAnchorID());
            }
        }
        return results;
    }

    /**
     * Matches each batch bean to the room view with the same anchor ID and copies avatar, name,
     * theme, type label and screenshots into it; beans with no match keep their fields but are
     * still delivered.
     */
    private void onLiveRoomsLoaded(IFollowListView view, List loadList, LiveRoomListView resp) {
        loading = false;
        view.setLoaderMoreStatus(CommonLoaderMoreView.Status.GONE);
        // With no room views in the response, nothing is delivered and loadedCount stays put, so
        // the next loadMore requests the same batch again.
        if (!resp.liveRoomViewList.isEmpty() && anchorList != null) {
            List<LiveRoomView> roomViews = resp.getLiveRoomViewList();
            for (int i = 0; i < loadList.size(); i++) {
                AnchorInfoBean anchorInfoBean = (AnchorInfoBean) loadList.get(i);
                for (int j = 0; j < roomViews.size(); j++) {
                    if (anchorInfoBean.getAnchorID() == roomViews.get(j).getAnchorId()) {
                        LiveRoomView liveRoomView = roomViews.get(j);
                        anchorInfoBean.setAnchorImage(liveRoomView.getAnchorAvatarUrl());
                        anchorInfoBean.setAnchorName(liveRoomView.getAnchorName());
                        anchorInfoBean.setRoomName(liveRoomView.getRoomTheme());
                        anchorInfoBean.setTypeLabel(liveRoomView.getRoomTypeName());
                        anchorInfoBean.setRoomImage(buildScreenshots(liveRoomView));
                        break;
                    }
                }
            }
            // Advances by the whole batch size, whether or not every anchor found a match.
            loadedCount += loadList.size();
            view.onFollowListLoaded(loadList);
        }
        view.setLoaderMoreStatus(CommonLoaderMoreView.Status.GONE);
    }

    /**
     * loadedCount is left unchanged, so a later loadMore retries the same batch.
     */
    private void onLiveRoomsError(IFollowListView view, Throwable err) {
        loading = false;
        view.setLoaderMoreStatus(CommonLoaderMoreView.Status.GONE);
    }

    /**
     * Turns each screenshot into a HomeRoomScreenShotBean of key and URL, in order; no screenshots
     * give an empty list.
     */
    private List buildScreenshots(LiveRoomView liveRoomView) {
        List list = new ArrayList<>();
        List<RoomScreenshotsView> screenshotsViewList = liveRoomView.getRoomScreenshots();
        if (screenshotsViewList.isEmpty()) {
            return list;
        }
        for (RoomScreenshotsView roomScreenshotsView : screenshotsViewList) {
            list.add(new HomeRoomScreenShotBean(roomScreenshotsView.getScreenshotKey(), roomScreenshotsView.getUrl()));
        }
        return list;
    }

    public void refresh() {
        IFollowListView view = getView();
        LogUtil.error("HomeData", "Request 6===============");
        if (view == null) {
            return;
        }
        // When offline, the view is told the refresh failed and loading is hidden, without
        // touching the list or the loading flag.
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            view.onRefreshFailed();
            view.hideLoading();
            return;
        }
        // Unlike the offline case, these returns leave the view's loading state as it is.
        if (!UserMgr.getInstance().hasUserInfo() || loading) {
            return;
        }
        // The old list is emptied before the request, and loading is set right after, so loadMore
        // cannot run on it meanwhile.
        if (anchorList != null) {
            anchorList.clear();
        }
        loading = true;
        addDisposable(dataManager.fetchFollowListDefault().subscribe(anchors -> {
            if (anchors != null && anchors.getData() != null && anchors.getData().getList() != null) {
                anchorList = anchors.getData().getList();
                // Filled beans are counted, and that count is used as the number of leading
                // entries shown at once; loadMore continues from there. Example: 12 anchors with 3
                // filled show entries 0-2, and the next loadMore fetches entries 3-11.
                int onLiveCount = 0;
                for (int i = 0; i < anchorList.size(); i++) {
                    AnchorInfoBean anchorInfoBean = (AnchorInfoBean) anchorList.get(i);
                    if (anchorInfoBean.isFillInfo()) {
                        onLiveCount++;
                    }
                }
                loadedCount = onLiveCount;
                view.onAnchorListLoaded((int) anchors.getData().getOnLiveCount(), (int) anchors.getData().getOffLiveCount(), anchorList.size(), anchorList.subList(0, loadedCount));
                view.setLoaderMoreStatus(CommonLoaderMoreView.Status.GONE);
                if (anchorList.size() == 0) {
                    view.showEmptyView();
                }
                loading = false;
                // Manual refreshes skip the dialog. Otherwise scene 1 is shown when exactly 5
                // entries are filled, or else scene 0 when the list has grown past the size
                // recorded at the previous refresh.
                if (!manualRefresh && loadedCount == 5) {
                    DialogEjectManager.showNotificationGuideDialog(null, 1);
                } else if (!manualRefresh && anchorList.size() > DialogEjectManager.pendingScene) {
                    DialogEjectManager.showNotificationGuideDialog(null, 0);
                }
                // Recorded after every successful refresh, manual or not, for the next comparison.
                DialogEjectManager.pendingScene = anchorList.size();
                manualRefresh = false;
            }
            // This also runs when the response carries no list; then anchorList is not reassigned
            // and loadedCount is unchanged.
            view.hideLoading();
            loading = false;
        }, error -> {
            loading = false;
            view.onRefreshFailed();
            view.hideLoading();
        }));
    }
}
