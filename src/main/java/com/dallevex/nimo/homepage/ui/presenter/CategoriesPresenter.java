/*
 * Drives a category room list. loadData picks the category id and list type and can reset the
 * paging state. loadTags fetches labels and then the first room page, and requestRoomList fetches
 * one page, assigns item positions, may insert a header marker, and decides between load-more,
 * empty and retry states. When a non-recommend page runs short, checkLoadMore switches the loader
 * to list type 1, and page 1 is requested again: through loadTags if a label filter is set,
 * directly otherwise. The state shared across calls is itemOffset, the loader's refreshing and
 * no-more-data flags, and hasMore/loadMore. openRoom and loadEvents are separate entry points that
 * launch a room and show schedules.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeMatchBarSwitch;
import com.dallevex.nimo.homepage.data.CategoriesDataLoadHelper;
import com.dallevex.nimo.homepage.data.EventsDataHelper;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.homepage.data.model.impl.TagDataHelper;
import com.dallevex.nimo.homepage.ui.view.CategoriesView;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CategoriesPresenter extends AbsBasePresenter<CategoriesView> {

    /**
     * TYPE_GAME_LIVE has the same value as the literal 1 compared in requestRoomList and
     * getFromTag and passed by checkLoadMore.
     */
    public static final int TYPE_ALL_LIVE = 0;
    public static final int TYPE_GAME_LIVE = 1;
    private CategoriesDataLoadHelper categoriesLoader;
    /**
     * Set while handling a response to decide whether a follow-up page-1 request is issued, and
     * always reset to false before that handler returns.
     */
    private boolean hasMore = false;
    /**
     * Read once at the start of each room-list response and cleared whenever a follow-up request
     * is started.
     */
    private boolean loadMore;
    //偏移量，用于处理差异化开播位置计算
    private int itemOffset = 0;

    public CategoriesPresenter() {
        categoriesLoader = new CategoriesDataLoadHelper();
        eventsHelper=new EventsDataHelper();
        tagHelper = new TagDataHelper();
    }

    /**
     * TYPE_ALL_LIVE uses the current region's final language as the category id, and
     * TYPE_GAME_LIVE uses the fixed id "1000". Any other listId only sets the list type.
     * needInitParam clears the no-more-data flag and itemOffset for a fresh list, and
     * checkLoadMore passes false to keep them.
     */
    public void loadData(int listId, boolean needInitParam) {
        if (listId == TYPE_ALL_LIVE) {
            categoriesLoader.setCategoryId(RegionHelper.getInstance().getCurrentRegion().getFinalLan());
        } else if (listId == TYPE_GAME_LIVE) {
            categoriesLoader.setCategoryId("1000");
            if (getView() != null) {
                getView().showLoadingComplete();
            }
        }

        if (needInitParam) {
            categoriesLoader.setNoMoreData(false);
            itemOffset = 0;
        }
        categoriesLoader.setListType(listId);
    }

    public void loadRoomList(int pageNum, int size, String gameId, int filterLabelId) {
        requestRoomList(pageNum, size, gameId, filterLabelId);
    }

    private TagDataHelper tagHelper;

    /**
     * A label list is shown only when it is non-empty. On code 200 the room list is requested even
     * with no labels, while a null or non-200 response, or an error, shows retry.
     */
    public void loadTags(final int pageNum, final int size, final String gameType, final int filterLabelId) {
        tagHelper.loadTags(gameType, filterLabelId, new DefaultObservableSubscriber<LabelDataBean>(new BaseObservableListener<LabelDataBean>() {
            @Override
            public void onNext(LabelDataBean tags) {
                if (getView() != null) {
                    if (tags != null && tags.getCode() == 200) {
                        if (tags.getData() != null && tags.getData().getLabelList() != null && tags.getData().getLabelList().size() > 0) {
                            getView().showLabels(tags.getData().getLabelList());
                        }
                        loadRoomList(pageNum, size, gameType, filterLabelId);
                    } else {
                        //加载失败
                        if (getView() != null) {
                            getView().showRetry();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showRetry();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        }));
    }

    /**
     * gameId must be a decimal number, since Long.parseLong throws otherwise. The region code
     * prefers the country code and falls back to the current region's code when that is empty.
     */
    private void requestRoomList(final int pageNum, final int size, final String gameId, final int filterLabelId) {
        LiveChannelWithRegionParam request = new LiveChannelWithRegionParam();
        request.setBaseParam(UdbUtil.createBaseParam());
        request.setGameType(Long.parseLong(gameId));
        String countryCode = RegionHelper.getCountryCode();
        request.setRegionCode(TextUtils.isEmpty(countryCode) ? RegionHelper.getInstance().getCurrentRegion().getRegionCode() : countryCode);
        request.setLanguage(LanguageUtil.getAppLanguageId());
        request.setLabelId(filterLabelId);
        request.setPageNum(pageNum);
        request.setSize(size);

        addDisposable(categoriesLoader.loadRoomList2(request).subscribe(new Consumer<RoomListBean>() {
            @Override
            public void accept(RoomListBean roomList) throws Exception {
                // Snapshot taken before the follow-up logic below clears loadMore; it may also be
                // forced to true when a marker is inserted.
                boolean isLoadMore = getLoadMore();
                if (getView() != null) {
                    getView().showError3(roomList.getBusinessType(), roomList.getGameName());
                    // Empty first page: decide between showing an empty list and switching to list
                    // type 1 for another request.
                    if (pageNum == 1 && (roomList.getLiveRoomViewList() == null || roomList.getLiveRoomViewList().size() == 0)) {
                        // Refreshing is cleared only for non-recommend categories whose
                        // no-more-data flag is still false, which decides whether the empty list
                        // below is sent.
                        if (!categoriesLoader.isNoMoreData() && !categoriesLoader.isRecommendCategory()) {
                            categoriesLoader.setRefreshing(false);
                        }
                        //没有内容了就添加一条空数据
                        if (!checkLoadMore(false, categoriesLoader.isRecommendCategory(), 0 != filterLabelId)) {
                            // The empty list carries the response's business type, so the view
                            // still knows which kind of list it is clearing.
                            if (categoriesLoader.isRefreshing()) {
                                roomList.setLoadMore(false);
                                RoomListBean bean = new RoomListBean();
                                bean.setLiveRoomViewList(new ArrayList<RoomBean>());
                                bean.setBusinessType(roomList.getBusinessType());
                                getView().showRoomList(bean, filterLabelId, false);
                            }
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        // Follow-up for page 1 with a fixed size of 20. With a label filter,
                        // labels are fetched again before the rooms; without one, rooms are
                        // requested directly.
                        if (hasMore && 0 != filterLabelId) {
                            loadTags(1, 20, gameId, filterLabelId);
                            setLoadMore(false);
                        } else if (0 == filterLabelId && hasMore) {
                            requestRoomList(1, 20, gameId, filterLabelId);
                            setLoadMore(false);
                        }
                        hasMore = false;
                    } else {
                        RoomPageController pageInfo = roomList.getPageControlView();
                        // Without page control data the empty state is shown, but showRoomList
                        // below is still called with this response.
                        if (pageInfo == null) {
                            getView().showEmptyState();
                        } else {
                            // Positions are assigned before any marker is inserted at index 0, so
                            // the marker gets no position from this pass.
                            updateItemPositions(roomList.getLiveRoomViewList(), roomList.getBusinessType());
                            if (!categoriesLoader.isNoMoreData() && !categoriesLoader.isRecommendCategory()) {
                                categoriesLoader.setRefreshing(true);
                            }
                            // A list of type 1 gets one marker at the head, and which constant is
                            // used depends on the refreshing flag. Setting no-more-data stops
                            // further markers until loadData resets it with needInitParam. The
                            // second kind also forces isLoadMore to true for showRoomList.
                            if (categoriesLoader.getListType() == 1 && categoriesLoader.isRefreshing() && !categoriesLoader.isNoMoreData()) {
                                roomList.getLiveRoomViewList().add(0, new RoomBean(536870913));
                                categoriesLoader.setNoMoreData(true);
                            } else if (categoriesLoader.getListType() == 1 && !categoriesLoader.isNoMoreData()) {
                                roomList.getLiveRoomViewList().add(0, new RoomBean(536870912));
                                categoriesLoader.setNoMoreData(true);
                                isLoadMore = true;
                            }

                            // The page counts as the last one when pageNum passes the page count
                            // or fewer items than the page size came back. The size includes any
                            // inserted marker, so with page size 20, 12 rooms plus a marker gives
                            // 13 < 20.
                            if (roomList.getLiveRoomViewList() != null&&
                                    (pageNum > pageInfo.getPageCount()
                                    || roomList.getLiveRoomViewList().size() < pageInfo.getPageSize())) {
                                // With isLoadMore true, checkLoadMore shows no state. It returns
                                // true only for non-recommend categories, after switching to list
                                // type 1, which triggers the follow-up request below.
                                if (checkLoadMore(true, categoriesLoader.isRecommendCategory(), 0 != filterLabelId)) {
                                    roomList.setLoadMore(true);
                                    hasMore = true;
                                } else {
                                    // If the marker is the only entry left, it is removed so no
                                    // lone header is shown.
                                    if (categoriesLoader.isNoMoreData() && roomList.getLiveRoomViewList().size() == 1) {
                                        roomList.getLiveRoomViewList().remove(0);
                                    }
                                    roomList.setLoadMore(false);
                                    hasMore = false;
                                }
                            } else if (roomList.getLiveRoomViewList()!=null&&roomList.getLiveRoomViewList().size() == 0 && pageInfo.getPageSize() == 0) {
                                roomList.setLoadMore(false);
                            } else {
                                roomList.setLoadMore(true);
                            }
                        }
                        // Passes the snapshot taken at the start, which may have been forced to
                        // true by the marker branch.
                        getView().showRoomList(roomList, filterLabelId, isLoadMore);
                        if (hasMore && 0 != filterLabelId) {
                            loadTags(1, 20, gameId, filterLabelId);
                            setLoadMore(false);
                        } else if (0 == filterLabelId && hasMore) {
                            requestRoomList(1, 20, gameId, filterLabelId);
                            setLoadMore(false);
                        }
                        hasMore = false;
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().showRetry();
            }
        }));
    }

    //更新数据偏移量及item位置
    private void updateItemPositions(List<RoomBean> opList, int businessType) {
        // The offset restarts for recommend categories that have not yet reached no-more-data,
        // unless the region's final language is "1000".
        if (categoriesLoader.isRecommendCategory() && !categoriesLoader.isNoMoreData()&&!RegionHelper.getInstance().getCurrentRegion().getFinalLan().equals("1000")) {
            itemOffset = 0;
        }

        for (int i = 0; i < opList.size(); i++) {
            RoomBean room = opList.get(i);
            // Business type 1 maps to item type 0 and type 2 maps to item type 1; other types
            // leave the item type unchanged.
            if (businessType == 1) {
                room.setItemType(0);
            } else if (businessType == 2) {
                room.setItemType(1);
            }
            if (categoriesLoader.getListType() == CategoriesPresenter.TYPE_GAME_LIVE) {
                room.setNeedShowTag(true);
            }
            room.setItemPosition(itemOffset + i);
            if (i == opList.size() - 1) {

            }
        }
        if (opList.size() % 2 == 0) {
            itemOffset += 2;
        } else {
            itemOffset++;
        }
    }

    /**
     * Recommend categories always return false and show a state only when neither refreshing nor
     * loading more: no-more-data with a label, the empty state without one. Every other category
     * switches to list type 1 without resetting offsets and returns true.
     */
    private boolean checkLoadMore(boolean isLoadMore, boolean isRecommend, boolean isWithLabel) {
        if (isRecommend && isWithLabel) {
            if (!categoriesLoader.isRefreshing() && !isLoadMore) {
                getView().showNoMoreData();
            }
            return false;
        } else if (isRecommend) {
            if (!categoriesLoader.isRefreshing() && !isLoadMore) {
                getView().showEmptyState();
            }
            return false;
        } else {
            if (isWithLabel) {
                loadData(1, false);
                return true;
            } else {
                loadData(1, false);
                //当前类目没有更多数据
                return true;
            }
        }
    }

    /**
     * A null bean is ignored. The room's ids, types and list position travel as extras, and
     * loading_pic_url is taken from the first screenshot whose key is 2, or left out if there is
     * none.
     */
    public void openRoom(Context mContext, RoomBean bean, String from, int listId, int position) {
        if (null == bean) return;
        Intent intent = new Intent(mContext, LivingRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", getFromTag(from, listId));
        bundle.putLong("roomId", bean.getId());
        bundle.putLong("anchorId", bean.getAnchorId());
        bundle.putInt("bussiness_type", bean.getBusinessType());
        bundle.putLong("room_type_list", bean.getRoomType());
        bundle.putInt("living_room_position", position);
        List<HomeRoomScreenShotBean> list = bean.getRoomScreenshots();
        if (list != null) {
            for (HomeRoomScreenShotBean homeRoomScreenShotBean : list) {
                //开播截图使用
                if (homeRoomScreenShotBean.getKey() == 2) {
                    bundle.putString("loading_pic_url", homeRoomScreenShotBean.getUrl());
                    break;
                }
            }
        }
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.openLivingRoom(mContext,intent,bean);
    }

    /**
     * tag must be non-null. List id 1 maps to the esport tags and other ids to the live-list tags;
     * a tag of "0" selects the "all" variant.
     */
    private String getFromTag(String tag, int listId) {
        if (listId == 1) {
            return tag.equals("0") ? "all_esport" : "game_esport";
        } else {
            return tag.equals("0") ? "all_live_lists" : "game_lives_lists";
        }
    }

    private EventsDataHelper eventsHelper;

    /**
     * Events are skipped only when the switch exists and is off; a missing switch still loads.
     * Schedules are shown only with a non-empty schedule list, and every other outcome, errors
     * included, ends the refresh.
     */
    public void loadEvents(final String gameId) {
        HomeMatchBarSwitch homeMatchBarSwitch = SwitchManager.getInstance().getSwitch(HomeMatchBarSwitch.class);
        if (homeMatchBarSwitch != null && !homeMatchBarSwitch.isStatus()) {
            return;
        }
        eventsHelper.loadEvents(gameId, new DefaultObservableSubscriber<EventsDataBean>(new BaseObservableListener<EventsDataBean>() {
            @Override
            public void onNext(EventsDataBean eventsData) {

                if (eventsData != null && eventsData.code == 200
                        && eventsData.data != null
                        && eventsData.data.getScheduleViewList() != null
                        && eventsData.data.getScheduleViewList().size() > 0) {
                    if (getView() != null) {
                        getView().showSchedule(eventsData.data);
                    }
                } else {
                    if (getView() != null) {
                        getView().showRefreshDone();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showRefreshDone();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        }));
    }

    /**
     * Plain accessors for the load-more flag read and cleared inside requestRoomList.
     */
    public boolean getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
