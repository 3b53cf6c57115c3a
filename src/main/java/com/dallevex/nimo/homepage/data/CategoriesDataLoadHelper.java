/*
 * Loads pages of category room lists as Observables that run the request on an io thread and
 * deliver the mapped RoomListBean on the Android main thread. listType picks the backend. 0 uses
 * the wup service and the WupRoomListDataMapper. Any other value uses the HTTP recommend service
 * and filters out rooms already returned for earlier pages. Loading page 1 resets the mapper and
 * the seen-id set, so a new list must start at page 1. The category id, refreshing and
 * no-more-data flags are only stored here for callers.
 */
package com.dallevex.nimo.homepage.data;

import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.homepage.data.mapper.wup.WupRoomListDataMapper;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;
import com.dallevex.nimo.homepage.data.server.RoomListService;
import com.dallevex.nimo.homepage.data.server.WupRoomListService;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.server.bean.BaseBean;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CategoriesDataLoadHelper {

    private String categoryId;

    private boolean refreshing;

    private boolean noMoreData = false;

    private int listType;

    /**
     * Holds room ids delivered since the last page-1 load. It is a CopyOnWriteArraySet because it
     * is cleared on the caller's thread and filled in the io-thread map step.
     */
    private Set<Long> seenRoomIds = new CopyOnWriteArraySet<>();

    /**
     * Shared across pages of the wup path and reset whenever page 1 is requested.
     */
    private WupRoomListDataMapper roomListMapper = new WupRoomListDataMapper();

    public Observable<RoomListBean> loadRoomList2(LiveChannelWithRegionParam param) {
        if (param.getPageNum() == 1) {
            roomListMapper.reset();
            seenRoomIds.clear();
        }
        // list type 0 loads through the wup service, anything else through http
        if (getListType() == 0) {
            return NS.get(WupRoomListService.class).loadRoomList(param).subscribeOn(Schedulers.io()).map(
                    new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return mapResponse((LiveChannelListView) o);
                        }

                        public RoomListBean mapResponse(LiveChannelListView response) throws Exception {
                            return roomListMapper.mapRoomList(response);
                        }
                    }
            ).observeOn(AndroidSchedulers.mainThread());
        } else {
            RoomListDataRequest request = new RoomListDataRequest();
            // The second argument packs paging into one string as page-size--gameType; for
            // example, page 2, size 20 and game type 5 give "2-20--5". The last argument is a
            // fixed 0.
            return RetrofitManager.getInstance().get(RoomListService.class)
                    .loadRoomListRecommend(request, param.getPageNum()+"-"+param.getSize()+"--"+param.getGameType(),RegionHelper.getInstance().getCurrentRegion().getRegionCode(),param.getLanguage(),param.getLabelId(),param.getRegionCode(),0)
                    .subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return dedupe((BaseBean<RoomListBean>)o);
                        }
                        public RoomListBean dedupe(BaseBean<RoomListBean> response) throws Exception {
                            return removeDuplicateRooms(response);
                        }
                    }).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Removes, in place, rooms whose id was already seen, records new ids as it goes, and lowers
     * the page control's pageSize by the number removed. With seen ids 1 and 2 and a list 2, 3, 3,
     * it removes the 2 and the second 3, keeps one 3, and turns pageSize 20 into 18. A null
     * response yields an empty bean, and a response with null data yields null. The list must
     * support Iterator.remove.
     */
    public RoomListBean removeDuplicateRooms(BaseBean<RoomListBean> response) {
        RoomListBean roomListBean = new RoomListBean();
        if (response != null) {
            roomListBean = response.getData();
            if (roomListBean != null) {
                if (roomListBean.getLiveRoomViewList() != null && roomListBean.getLiveRoomViewList().size() > 0 && seenRoomIds != null) {
                    Iterator<RoomBean> it = roomListBean.getLiveRoomViewList().iterator();
                    int count = 0;
                    while (it.hasNext()) {
                        long roomId = it.next().getId();
                        if (seenRoomIds.contains(roomId)) {
                            it.remove();
                            count++;
                        } else {
                            seenRoomIds.add(roomId);
                        }
                    }

                    if (roomListBean.getPageControlView() != null && count > 0) {
                        roomListBean.getPageControlView().setPageSize(roomListBean.getPageControlView().getPageSize() - count);
                    }
                }
            }
        }
        return roomListBean;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Category "1000" counts as the recommend category; setCategoryId must run first, since a null
     * id throws here.
     */
    public boolean isRecommendCategory() {
        return getCategoryId().equals("1000");
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
