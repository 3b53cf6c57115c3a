/*
 * Keeps a local table of watched rooms and pages it back for display, refreshing each page with
 * live room data from the server. Recording a room writes its id, the current time and its JSON on
 * an io thread. Loading a page counts rows to shift the offset past rows added since the first
 * page, then queries newest first. It then requests batch room info for the page's ids, overwrites
 * each entry's JSON with the server room at the same position, and inserts a dated header whenever
 * the day changes. For logged-in users a second request fetches follow status by anchor id and
 * writes it into each entry's JSON. Chain steps hand data to each other through instance fields,
 * so paging must start at page 0 and loads should run one at a time.
 */
package com.dallevex.nimo.homepage.data;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.dallevex.nimo.homepage.data.bean.HistoryListBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.libpayment.server.bean.BaseBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomModel;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.BatchLiveRoomInfoRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.BatchGetFollowStatusResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.model.BaseModel;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libdatabase.bean.WatchHistoryBean;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.WatchHistoryBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WatchHistoryDataHelper extends BaseModel implements WatchHistoryData{
    /**
     * Message of the exception thrown when a page query finds no rows; it reaches the observer's
     * onError, so callers can tell an exhausted list from other failures by this text.
     */
    public static final String DATA_NULL_MESSAGE = "watch history data is data null";

    private ILivingRoomModel livingRoomModel;
    private WatchHistoryBeanDao watchHistoryDao;
    /**
     * Rows of the page being loaded. buildIdsString stores them and the later merge step reads
     * them back, so the id request must come before the merge.
     */
    private List<WatchHistoryBean> historyBeans;
    /**
     * yyyy-MM-dd day of the last entry placed in a list. A header is added only when an entry's
     * day differs from it, so it carries across pages; page 0 resets it to empty so the first
     * entry always gets a header.
     */
    private String lastDate = "";
    /**
     * Row count taken at page 0; later pages compare the current count with it to find rows added
     * since, and hasMore compares loadedCount with it.
     */
    private int totalCount;
    private int loadedCount;
    /**
     * Merged list from the room-info step, kept so the follow-status step, whose input is only the
     * server response, can update it.
     */
    private HistoryListBean currentHistory;
    private List<Long> anchorIds;
    private Gson gson;

    /**
     * Reads the DAO from the shared database session, so the database must be ready before this
     * helper is built.
     */
    public WatchHistoryDataHelper() {
        livingRoomModel = new LivingRoomModelImpl();
        watchHistoryDao = DataBaseManager.getInstance().getDaoSession().getWatchHistoryBeanDao();
        loadedCount = 0;
    }

    /**
     * insertOrReplace overwrites a row with the same key instead of failing. Errors are only
     * logged; onComplete sits in finally so the stream always ends. No observer is attached; the
     * returned Disposable only lets the caller cancel the write.
     */
    @Override
    public Disposable addToHistory(RoomBean roomBean) {
        return Observable.create(new ObservableOnSubscribe<RoomBean>() {
            @Override
            public void subscribe(ObservableEmitter<RoomBean> emitter) {
                try {
                    WatchHistoryBean historyBean = new WatchHistoryBean();
                    historyBean.setId(roomBean.getId());
                    historyBean.setDate(new Date());
                    historyBean.setText(roomBean.toJsonString());
                    watchHistoryDao.insertOrReplace(historyBean);
                    emitter.onNext(roomBean);
                } catch (Exception e) {
                    LogManager.e("recordWatchHistory", e.getMessage());
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void clearHistory() {
        watchHistoryDao.deleteAll();
    }

    /**
     * page is zero-based, and page 0 resets totalCount and lastDate. Returns the observer passed
     * in. An empty page, a failed request or a merge error reaches the observer's onError.
     */
    public DisposableObserver loadHistory(final int page, final int itemsPerPage, final DisposableObserver<HistoryListBean> disposableObserver) {
        if (UserMgr.getInstance().isLoggedIn()) {
            //已登录用户
            return Observable.create(new ObservableOnSubscribe<List<WatchHistoryBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<WatchHistoryBean>> e) throws Exception {
                    // Skips rows inserted since page 0, which sort first by date and would
                    // otherwise push already shown rows onto this page.
                    int startOffset = calculateOffset(page, itemsPerPage);
                    List<WatchHistoryBean> resultList = watchHistoryDao.queryBuilder().orderDesc(WatchHistoryBeanDao.Properties.Date).limit(itemsPerPage).offset(startOffset).list();
                    if (resultList == null || (resultList != null && resultList.size() == 0)) {
                        throw new Exception(DATA_NULL_MESSAGE);
                    }
                    // This counts every row up to the end of this page, leaving out the shifted
                    // offset, and is compared with totalCount.
                    loadedCount = resultList.size() + page * itemsPerPage;
                    // A first page starts a new list, so the header check must not compare against
                    // the last day of an earlier load.
                    if (page == 0) {
                        lastDate = "";
                    }
                    e.onNext(resultList);
                }
            }).subscribeOn(Schedulers.io())
                    .flatMap(new Function<List<WatchHistoryBean>, ObservableSource<BaseBean<RoomListBean>>>() {
                        @Override
                        public ObservableSource<BaseBean<RoomListBean>> apply(List<WatchHistoryBean> watchHistoryBeans) throws Exception {
                            // buildIdsString also stores these rows in historyBeans for the next
                            // step.
                            BatchLiveRoomInfoRequest batchLiveRoomInfoRequest =  buildRoomInfoRequest(buildIdsString(watchHistoryBeans));
                            return livingRoomModel.getBatchLiveRoomInfo(batchLiveRoomInfoRequest);
                        }
                    })
                    .map(new Function<BaseBean<RoomListBean>, HistoryListBean>() {
                        @Override
                        public HistoryListBean apply(BaseBean<RoomListBean> roomInfoResponse) throws Exception {
                            // mergeHistory pairs these rooms with the stored rows by position; if
                            // the counts differ it clears the whole table and the page comes out
                            // empty.
                            List<RoomBean> newRoomBeans = roomInfoResponse.getData().getLiveRoomViewList();
                            currentHistory = buildHistoryList(historyBeans, newRoomBeans);
                            return currentHistory;
                        }
                    })
                    .flatMap(new Function<HistoryListBean, ObservableSource<BatchGetFollowStatusResponse>>() {
                        @Override
                        public ObservableSource<BatchGetFollowStatusResponse> apply(HistoryListBean historyListBean) throws Exception {
                            // Asks the follow state of each anchor in the merged list; the list
                            // itself is taken back from currentHistory in the next step.
                            return FollowMgr.getBatchFollowStatus(UserMgr.getInstance().getUdbUserId(), getAnchorIds(historyListBean));
                        }
                    })
                    .map(new Function<BatchGetFollowStatusResponse, HistoryListBean>() {
                        @Override
                        public HistoryListBean apply(BatchGetFollowStatusResponse batchGetFollowStatusResponse) throws Exception {
                            return applyFollowStatus(currentHistory, batchGetFollowStatusResponse);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(disposableObserver);
        }
        //未登录用户
        return Observable.create(new ObservableOnSubscribe<List<WatchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WatchHistoryBean>> e) throws Exception {
                int startOffset = calculateOffset(page, itemsPerPage);
                List<WatchHistoryBean> resultList = watchHistoryDao.queryBuilder().orderDesc(WatchHistoryBeanDao.Properties.Date).limit(itemsPerPage).offset(startOffset).list();
                if (resultList == null || (resultList != null && resultList.size() == 0)) {
                    throw new Exception(DATA_NULL_MESSAGE);
                }
                loadedCount = resultList.size() + page * itemsPerPage;
                if (page == 0) {
                    lastDate = "";
                }
                e.onNext(resultList);
            }
        }).subscribeOn(Schedulers.io())
                .flatMap(new Function<List<WatchHistoryBean>, ObservableSource<BaseBean<RoomListBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<RoomListBean>> apply(List<WatchHistoryBean> watchHistoryBeans) throws Exception {
                        BatchLiveRoomInfoRequest batchLiveRoomInfoRequest =  buildRoomInfoRequest(buildIdsString(watchHistoryBeans));
                        return livingRoomModel.getBatchLiveRoomInfo(batchLiveRoomInfoRequest);
                    }
                })
                .map(new Function<BaseBean<RoomListBean>, HistoryListBean>() {
                    @Override
                    public HistoryListBean apply(BaseBean<RoomListBean> roomInfoResponse) throws Exception {
                        List<RoomBean> newRoomBeans = roomInfoResponse.getData().getLiveRoomViewList();
                        currentHistory = buildHistoryList(historyBeans, newRoomBeans);
                        return currentHistory;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }

    /**
     * The last-page flag is the value of hasMore(), true once loadedCount has reached totalCount.
     */
    @NonNull
    private HistoryListBean buildHistoryList(List<WatchHistoryBean> watchHistoryBeans, List<RoomBean> newRoomBeans) {
        HistoryListBean historyListBean = new HistoryListBean();
        List<WatchHistoryBean> resultList = mergeHistory(watchHistoryBeans, newRoomBeans);
        historyListBean.setHistoryList(resultList);
        historyListBean.setLastPage(hasMore());
        return historyListBean;
    }

    /**
     * For each entry with JSON text, parses the room, takes the first follow record with the same
     * anchor id, sets the flag and writes the JSON back; entries without a match keep their old
     * flag. Example: records {7:true, 9:false} and an entry for anchor 9 ends with follow false.
     * The same bean is changed and returned; when either input or the response data is null it
     * comes back untouched.
     */
    private HistoryListBean applyFollowStatus(HistoryListBean historyListBean, BatchGetFollowStatusResponse batchGetFollowStatusResponse) {
        gson = new Gson();
        //将关注状态同步到历史小卡片
        if (historyListBean != null && batchGetFollowStatusResponse != null && batchGetFollowStatusResponse.getData() != null) {
            List<WatchHistoryBean> tempList = historyListBean.getHistoryList();
            List<BatchGetFollowStatusResponse.DataBean> follows = batchGetFollowStatusResponse.getData();
            for (int j = 0; j < tempList.size(); j++) {
                if (!CommonUtil.isEmpty(tempList.get(j).getText())) {
                    RoomBean roomBean = gson.fromJson(tempList.get(j).getText(), RoomBean.class);
                    for (int i = 0; i < follows.size(); i++) {
                        if (roomBean.getAnchorId() == follows.get(i).getAnchorID()) {
                            roomBean.setFollow(follows.get(i).isIsFollow());
                            tempList.get(j).setText(roomBean.toJsonString());
                            break;
                        }
                    }
                }
            }
        }
        return historyListBean;
    }

    /**
     * One id per entry with text, in list order, with repeats kept; date headers never get text
     * and are skipped. A null bean or empty list gives an empty list. The result is also kept in
     * anchorIds.
     */
    public List<Long> getAnchorIds(HistoryListBean historyListBean) {
        anchorIds = new ArrayList<>();
        Gson gson = new Gson();
        if (historyListBean == null || (historyListBean != null && historyListBean.getHistoryList().isEmpty())) {
            return anchorIds;
        }
        List<WatchHistoryBean> tempList = historyListBean.getHistoryList();
        for (int i = 0; i < tempList.size(); i++) {
            if (!CommonUtil.isEmpty(tempList.get(i).getText())) {
                RoomBean roomBean = gson.fromJson(tempList.get(i).getText(), RoomBean.class);
                anchorIds.add(roomBean.getAnchorId());
            }
        }
        return anchorIds;
    }

    /**
     * Carries the comma-joined room ids and the app language id.
     */
    @NonNull
    private BatchLiveRoomInfoRequest buildRoomInfoRequest(String idsStr) {
        BatchLiveRoomInfoRequest batchLiveRoomInfoRequest = new BatchLiveRoomInfoRequest();
        batchLiveRoomInfoRequest.setIds(idsStr);
        batchLiveRoomInfoRequest.setLanguage(LanguageUtil.getAppLanguageId());
        batchLiveRoomInfoRequest.setKeyType(batchLiveRoomInfoRequest.getKeyType());
        return batchLiveRoomInfoRequest;
    }

    /**
     * Joins row ids with commas and no trailing comma, e.g. ids 5, 9, 12 give "5,9,12"; an empty
     * list gives "". Also stores the rows in historyBeans.
     */
    @NonNull
    private String buildIdsString(List<WatchHistoryBean> watchHistoryBeans) {
        historyBeans = watchHistoryBeans;
        StringBuilder idsStringBuilder = new StringBuilder();
        for (int i = 0; i < historyBeans.size(); i++) {
            long id = historyBeans.get(i).getId();
            if (i != historyBeans.size() - 1) {
                idsStringBuilder.append(id + ",");
            } else {
                idsStringBuilder.append(id);
            }
        }
        return idsStringBuilder.toString();
    }

    /**
     * Rows must come newest first, as the page query returns them. Each row's text is replaced by
     * the server room's JSON at the same index, so both lists must be in the same order. A header
     * row is placed before the first row of each new day.
     */
    public List<WatchHistoryBean> mergeHistory(List<WatchHistoryBean> localHistory, List<RoomBean> newRoomBeans) {
        List<WatchHistoryBean> newHistoryList = new ArrayList<>();
        // Any null list or count mismatch deletes every stored row and returns an empty list.
        if (localHistory == null || newRoomBeans == null
                || localHistory != null && newRoomBeans != null && localHistory.size() != newRoomBeans.size()) {
            //数据不匹配，清空记录
            clearHistory();
            return newHistoryList;
        }
        int date_item_index = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < localHistory.size(); i++) {
            WatchHistoryBean watchHistoryBean = localHistory.get(i);
            String newRoomJson = newRoomBeans.get(i).toJsonString();
            // Changes the bean itself; the new JSON is not written back to the database here.
            localHistory.get(i).setText(newRoomJson);
            newHistoryList.add(localHistory.get(i));
            Date date = watchHistoryBean.getDate();
            String dateString = format.format(date);
            if (!lastDate.equals(dateString)) {
                // 日期变化时插入一个日期分隔项
                WatchHistoryBean dateItem = new WatchHistoryBean();
                // Id -1 with no text marks a day header, which the anchor and follow steps skip.
                dateItem.setId(-1L);
                dateItem.setDate(date);
                // The current row was just appended at index i plus headers so far, so inserting
                // there puts the header right before it. Example: rows A, B on day 1 and C on day
                // 2 give [H1, A], [H1, A, B], then C is appended and H2 goes in at 2 + 1 = 3,
                // giving [H1, A, B, H2, C].
                newHistoryList.add(i + date_item_index, dateItem);
                date_item_index++;
                lastDate = dateString;
            }
        }
        return newHistoryList;
    }

    private String mergeRoomStatus(String localRoomJson, String newRoomJson) {
        Gson gson = new Gson();
        RoomBean localRoomBean = gson.fromJson(localRoomJson, RoomBean.class);
        RoomBean newRoomBean = gson.fromJson(newRoomJson, RoomBean.class);
        if (newRoomBean.getLiveStreamStatus() > 0 || newRoomBean.isPlayback()==1) {
            localRoomBean.setRoomScreenshots(newRoomBean.getRoomScreenshots());
        }
        localRoomBean.setLiveStreamStatus(newRoomBean.getLiveStreamStatus());
        localRoomBean.setRoomType(newRoomBean.getRoomType());
        localRoomBean.setLottery(newRoomBean.isLottery() ? 1 : 0);
        localRoomBean.setPK(newRoomBean.getMicroPKStatus());
        localRoomBean.setIsGuessing(newRoomBean.getIsGuessing());
        localRoomBean.setRoomTypeName(newRoomBean.getRoomTypeName());
        localRoomBean.setRoomLineInfo(newRoomBean.getRoomLineInfo());
        localRoomBean.setPlayback(newRoomBean.isPlayback());
        if (!UserMgr.getInstance().isLoggedIn()) {
            localRoomBean.setFollow(false);
        }
        LogManager.d("getNewStatusAndGameTypeFromServer-pzynewRoomBean=%s", newRoomBean.toJsonString());
        return localRoomBean.toJsonString();
    }

    /**
     * Example: page 0 sees 50 rows, so totalCount is 50 and the offset is 0. If 3 rows are added
     * later, page 2 at 10 per page sees 53 and gets 53 - 50 + 20 = 23.
     */
    private int calculateOffset(int page, int itemsPerPage) {
        Cursor cursor = watchHistoryDao.getDatabase().a("SELECT count(*) FROM WATCH_HISTORY_BEAN;", null);
        int allNostJumpRooms = 0;
        // count(*) returns one row, so the loop keeps that value; with no row the count stays 0.
        if (cursor.moveToFirst()) {
            do {
                allNostJumpRooms = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // 第一页时总数为原来的总数，后面的用当前总数减去原总数就是这段时间增加的记录数。
        if (page == 0) {
            totalCount = allNostJumpRooms;
        }
        return allNostJumpRooms - totalCount + page * itemsPerPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Example: totalCount 25, 10 per page, and page 2 returns 5 rows, so loadedCount is 5 + 20 =
     * 25 and this returns true.
     */
    public boolean hasMore() {
        return loadedCount >= totalCount;
    }
}
