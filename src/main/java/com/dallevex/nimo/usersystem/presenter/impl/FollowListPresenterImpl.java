/*
 * Drives a follow-list screen. refreshFollowList fetches the whole followed-anchor list, keeps it
 * in anchorList and shows the leading entries that arrive with full info. loadMoreFollows then
 * takes the next slice of up to PAGE_SIZE anchors, asks the server for their room details using a
 * comma-joined id string, copies those details onto the anchors and appends them to the view.
 * anchorList, fillCount and loading are shared between these two flows: fillCount is the index
 * where the next slice starts, and loading stops a new refresh or load-more while one is in
 * flight. Other methods load recommended anchors and pass follow and unfollow results from
 * LivingRoomUtil to the view.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IFollowListModel;
import com.dallevex.nimo.usersystem.model.impl.FollowListModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsFollowListPresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecommendAnchorRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RefreshFollowListRequest;
import com.dallevex.nimo.usersystem.view.IFollowListView;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FollowListPresenterImpl extends AbsFollowListPresenter {
    /**
     * Upper bound on how many anchors one load-more request fills; the last slice may be shorter.
     */
    private static final int PAGE_SIZE = 40;
    private IFollowListModel followListModel;
    /**
     * Full followed list from the latest successful refresh, and the same list object the response
     * bean returned. It is null until the first refresh succeeds, and loadMoreFollows returns at
     * once while it is null.
     */
    private List<AnchorInfoBean> anchorList;
    /**
     * Set in onStart of refresh and load-more requests and cleared on each result, error and
     * completion path, so only one of these requests runs at a time.
     */
    private boolean loading = false;
    /**
     * Number of leading anchorList entries already shown. Refresh sets it to the count of
     * fill-info anchors, each filled page advances it, and loadMoreFollows uses it as the start
     * index of the next slice.
     */
    private int fillCount = 0;

    public FollowListPresenterImpl() {
        followListModel = new FollowListModelImpl();
    }

    @Override
    public void loadRecommendAnchors(RecommendAnchorRequest request) {
        // The view is read once, and the callbacks below use this captured reference.
        final IFollowListView view = getView();
        LogManager.wi("HomeData","Request 5===============");
        if (view != null) {
            // With no network the error is shown and no request is made.
            if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
                view.showNetError();
                return;
            }
            followListModel.loadRecommendAnchors(view.getRxFragmentLifeManager(),request,
                    new DefaultObservableSubscriber<>(
                            new SubscriberObservableListener<RecommendAnchorBean>() {
                @Override
                public void onNext(RecommendAnchorBean bean) {
                    handleRecommendBean(bean);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (view != null) {
                        view.showNetError();
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }

                public void handleRecommendBean(RecommendAnchorBean bean) {
                    // A response missing the bean, its data or the content list is dropped without
                    // telling the view.
                    if (bean == null || bean.getData()==null || bean.getData().getContent()==null)
                        return;

                    if (view != null) {
                        view.showRecommendAnchors(bean.getData().getContent());
                    }

                }

            }));
        }
    }

    @Override
    public void loadFollowListPage(long lUid, long lAnchorId, long iCurPageNum) {
        final IFollowListView view = getView();
        if (view != null) {
            // The subscription is registered through addDisposable, and each FollowResult goes
            // straight to showFollowResult.
            addDisposable(LivingRoomUtil.followAnchor(lUid, lAnchorId, iCurPageNum, "follow_lists", new Consumer<FollowResult>() {

                @Override
                public void accept(FollowResult result) throws Exception {
                    view.showFollowResult(result);
                }
            }));

        }

    }

    @Override
    public void loadFollowList(long lUid, final long lTssId) {
        final IFollowListView view = getView();
        if (view != null) {
            // Uses the same pattern as above, but with unfollowAnchor and the "game" tag; the
            // result goes to showUnfollowResult.
            addDisposable(LivingRoomUtil.unfollowAnchor(lUid, lTssId, "game", new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    view.showUnfollowResult(result);
                }
            }));
        }
    }

    @Override
    public void refreshFollowList(RefreshFollowListRequest request) {
        final IFollowListView view = getView();
        LogManager.wi("HomeData","Request 6===============");
        if (view != null) {
            if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
                // Without a network both the error and the empty state are shown before returning.
                view.showNetError();
                view.showEmpty();
                return;
            }
            // Logged-out users, and calls made while a refresh or load-more is in flight, return
            // silently.
            if (!UserMgr.getInstance().isLoggedIn())
                return;
            if (loading == true)
                return;
            followListModel.refreshFollowList2(view.getRxFragmentLifeManager(),request,
                    new DefaultObservableSubscriber<>(
                            new SubscriberObservableListener<RefreshFollowListBean>() {
                @Override
                public void onNext(RefreshFollowListBean bean) {
                    handleRefreshBean(bean);
                }


                @Override
                public void onStart() {
                    // Drops the previous list when the request starts, before any data arrives, so
                    // stale anchors are gone even if the refresh then fails.
                    if (anchorList != null)
                        anchorList.clear();
                    loading = true;

                }

                public void handleRefreshBean(RefreshFollowListBean bean) {
                    if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                        view.showEmpty();
                        loading = false;
                    } else {
                        // anchorList now refers to the response's own list, so later load-more
                        // slices and setters act on these same objects.
                        anchorList = bean.getData().getList();
                        // Counts fill-info anchors anywhere in the list. For example, 3 filled out
                        // of 100 gives fillCount 3, so the first loadMoreFollows starts at index
                        // 3.
                        int filledCount = 0;
                        for (int i = 0; i < anchorList.size(); i++) {
                            if (anchorList.get(i).isFillInfo()) {
                                filledCount++;
                            }
                        }
                        fillCount = filledCount;
                        // only the anchors that already carry full info are shown at first
                        view.showFollowedAnchors(
                                bean.getData().getOnLiveCount(),
                                bean.getData().getOffLiveCount(),
                                anchorList.size(),
                                anchorList.subList(0, fillCount));
                        view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        // An empty list shows the no-follow message; the load-more footer is
                        // hidden either way.
                        if (anchorList.size() == 0)
                            view.showNoData(ResourceUtils.getString(R.string.no_follow_list));
                        loading = false;
                    }

                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // Error and completion both clear loading, so the next refresh or load-more is
                    // allowed.
                    loading = false;
                    view.showError(errorCode+"");
                    view.showEmpty();
                }

                @Override
                public void onComplete() {
                    loading = false;
                    view.showEmpty();
                }
            }
            ));
        }
    }


    @Override
    public void loadMoreFollows(LoadMoreFollowListRequest request) {
        final IFollowListView view = getView();
        if (view != null) {
            // No refresh has produced a list yet, so there is nothing to page through.
            if (anchorList == null)
                return;
            if (UserMgr.getInstance().isLoggedIn() && loading == false) {
                // When every entry is already shown, the footer is hidden and the empty state is
                // shown instead of making a request.
                if (fillCount >= anchorList.size()) {
                    view.showEmpty();
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    final List<AnchorInfoBean> pageList;
                    // Slice bounds: fillCount 50 with 120 anchors gives subList(50, 90); with 80
                    // anchors, 50 + 40 >= 80, so it gives subList(50, 80). subList is a view of
                    // anchorList, so pageList holds the same anchor objects.
                    if (fillCount + PAGE_SIZE >= anchorList.size()) {
                        pageList = anchorList.subList(fillCount, anchorList.size());
                    } else {
                        pageList = anchorList.subList(fillCount, fillCount + PAGE_SIZE);
                    }

                    // The slice's ids go into the request as one comma-joined string built by
                    // buildIds.
                    request.setIds(buildIds(pageList));
                    followListModel.loadMoreFollowList(view.getRxFragmentLifeManager(),request,
                            new DefaultObservableSubscriber<>(
                                    new SubscriberObservableListener<FillLoadMoreFollowListBean>() {
                        @Override
                        public void onNext(FillLoadMoreFollowListBean bean) {
                            handleFillBean(bean);
                        }

                        @Override
                        public void onStart() {
                            loading = true;
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            loading = false;
                            view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loading = false;
                            view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        }

                        public void handleFillBean(FillLoadMoreFollowListBean bean) {
                            // loading is cleared first, so every outcome of this handler releases
                            // the guard.
                            loading = false;
                            // A missing room list only hides the footer; fillCount is unchanged,
                            // so the same slice is requested on the next call.
                            if (bean == null || bean.getData() == null || bean.getData().getLiveRoomViewList() == null
                                    || anchorList == null) {
                                view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                            } else {
                                List<RoomBean> roomList = bean.getData().getLiveRoomViewList();
                                // Each anchor is matched to the first room with the same anchor
                                // id, and the inner break stops at that match. Anchors with no
                                // matching room keep their existing fields.
                                for (int i = 0; i < pageList.size(); i++) {
                                    AnchorInfoBean anchor = pageList.get(i);
                                    for (int j = 0; j < roomList.size(); j++) {
                                        if (anchor.getAnchorID() == roomList.get(j).getAnchorId()) {
                                            RoomBean room = roomList.get(j);
                                            anchor.setAnchorImage(room.getAnchorAvatarUrl());
                                            anchor.setAnchorName(room.getAnchorName());
                                            anchor.setRoomName(room.getRoomTheme());
                                            anchor.setTypeLabel(room.getRoomTypeName());
                                            anchor.setRoomImage(room.getRoomScreenshots());
                                            break;
                                        }
                                    }
                                }
                                // fillCount advances by the whole slice, matched or not; for
                                // example it goes from 50 to 90, so the next call starts at index
                                // 90.
                                fillCount += pageList.size();
                                view.appendAnchors(pageList);
                            }

                        }
                    }));
                }
            }
        }
    }

    /**
     * Joins anchor ids with commas and no trailing comma: ids 7, 9 and 12 give "7,9,12". A null or
     * empty list gives an empty string.
     */
    private String buildIds(List<AnchorInfoBean> pageList) {
        if (pageList == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pageList.size(); i++) {
            long anchId = pageList.get(i).getAnchorID();
            if (i != pageList.size() - 1) {
                sb.append(anchId + ",");
            } else {
                sb.append(anchId);
            }
        }
        return sb.toString();

    }


}
