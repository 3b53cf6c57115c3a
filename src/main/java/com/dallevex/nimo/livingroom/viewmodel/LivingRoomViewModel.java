/*
 * Holds the live-room recommendation and room-list state for the screen that observes it. Each
 * load method subscribes to a model Observable, turns the response into a value and publishes it
 * to its own LiveData. That value is an empty list or null when there is no data or the request
 * fails. Game and show recommendations also empty the shared pendingIds set, which addPendingId
 * grows one anchor uid at a time and republishes, so a fresh recommend list starts with no pending
 * removals. All subscriptions go into one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.bean.RecommendRspBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomViewModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LivingRoomViewModel extends ViewModel {

    //viewmodel观察容器
    public final MutableLiveData<RecommendRspBean> gameRecommendData = new MutableLiveData<>();
    /**
     * Show-room recommend cards; once any load or clear has run, an empty list rather than null
     * means there is nothing to show, which hasShowRecommend relies on.
     */
    public final MutableLiveData<List<Card>> showRecommendData = new MutableLiveData<>();
    /**
     * Null here means the request failed or returned no response, so observers must tell it apart
     * from an empty list.
     */
    public final MutableLiveData<ArrayList<LiveRoomView>> liveRoomListData = new MutableLiveData<>();
    public final MutableLiveData<List<LiveRoomView>> showRoomListData = new MutableLiveData<>();
    //需要移除的主播uid
    public final Set pendingIds = new HashSet();
    //需要移除的主播uid的观察容器
    public final MutableLiveData<Set> pendingIdsData = new MutableLiveData<>();
    /** Whether a room screen shows the recommend list now; its view turns it off when it goes. */
    private boolean recommendActive;

    public void setRecommendActive(boolean recommendActive) {
        this.recommendActive = recommendActive;
    }

    /**
     * Source of the recommendation requests; the two room-list loads below build their own
     * LivingRoomModelImpl on each call instead of using this field.
     */
    private ILivingRoomViewModel livingRoomModel;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LivingRoomViewModel() {
        livingRoomModel = new LivingRoomViewModelImpl();
    }

    /**
     * 清空推荐数据
     * @param isGame 是否是游戏直播
     */
    public void clearRecommend(boolean isGame) {
        // Posting empty lists rather than null keeps observers on the same non-null path as a load
        // that returned no cards.
        if (isGame) {
            gameRecommendData.setValue(new RecommendRspBean(new ArrayList<>(), null));
        } else {
            showRecommendData.setValue(new ArrayList<>());
        }
    }

    /**
     * 游戏直播翻页刷新直播间推荐数据
     * @param source         来源
     * @param gameId         当前游戏id
     * @param anchorId       当前主播id
     * @param recommendIndex 当前刷新次数
     * @param curLiveTime    直播时间（秒）
     */
    public void loadGameRecommend(String source, long gameId, long anchorId, int recommendIndex, String extraParam, long curLiveTime) {
        // The cast gives the callback a typed response but is unchecked, so a different element
        // type only fails when the callback reads it; setValue requires the main thread, so the
        // Observable must emit there.
        Disposable disposable = ((Observable<GetGameRoomRecommendRsp>) livingRoomModel.reportRoomView(source, gameId, anchorId, recommendIndex, extraParam, curLiveTime))
                .subscribe(response -> {
                    // Needs a non-empty card list; a response whose dataList holds zero cards
                    // posts an empty list but still passes its currentLiveRoomView on.
                    boolean hasRecommendData = response != null && response.dataList != null && response.dataList.cardList != null && !response.dataList.cardList.isEmpty();
                    // Each successful response starts a new list, so removals marked with
                    // addPendingId for the previous list are dropped and the empty set is
                    // republished; a failed request leaves the set as it was.
                    pendingIds.clear();
                    pendingIdsData.setValue(pendingIds);
                    LiveRoomView currentLiveRoomView = null;
                    if (response != null) {
                        currentLiveRoomView = response.currentLiveRoomView;
                    }
                    if (hasRecommendData) {
                        gameRecommendData.setValue(new RecommendRspBean(response.dataList.cardList, currentLiveRoomView));
                    } else {
                        // Without cards the bean still carries the current room view when the
                        // response had one; only the error path posts a null view.
                        gameRecommendData.setValue(new RecommendRspBean(new ArrayList<>(), currentLiveRoomView));
                    }
                }, throwable -> gameRecommendData.setValue(new RecommendRspBean(new ArrayList<>(), null)));
        compositeDisposable.add(disposable);
    }

    /**
     * 加载直播间列表，结果发布到liveRoomListData
     */
    public void loadLiveRoomList(int type, long gid, int iPageNo, long liveId, int iPageSize, int tabId) {
        // Maps the AB switch to a single letter sent with the request: "A" for the default group,
        // "B" otherwise.
        String recommendExitABTestType = ABTestManager.getInstance().isExitRecommendDataTypeDefault()?"A":"B";
        Disposable disposable = ((Observable<LiveRoomListView>) new LivingRoomModelImpl().updateLiveStream(type, gid, iPageNo, liveId, iPageSize, tabId, recommendExitABTestType))
                .subscribe(LiveRoomListView -> {
                    if (LiveRoomListView != null) {
                        liveRoomListData.setValue(LiveRoomListView.getLiveRoomViewList());
                    } else {
                        liveRoomListData.setValue(null);
                    }
                }, throwable -> {
                    liveRoomListData.setValue(null);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 加载直播间列表，结果发布到showRoomListData
     */
    public void loadShowRoomList(int type, long gid, int iPageNo, long liveId, int iPageSize, int tabId) {
        String recommendExitABTestType = ABTestManager.getInstance().isExitRecommendDataTypeDefault()?"A":"B";
        // Same flow as loadLiveRoomList but calls startLiveStream and publishes to
        // showRoomListData, so the two lists do not overwrite each other.
        Disposable disposable = ((Observable<LiveRoomListView>) new LivingRoomModelImpl().startLiveStream(type, gid, iPageNo, liveId, iPageSize, tabId, recommendExitABTestType))
                .subscribe(LiveRoomListView -> {
                    if (LiveRoomListView != null) {
                        showRoomListData.setValue(LiveRoomListView.getLiveRoomViewList());
                    } else {
                        showRoomListData.setValue(null);
                    }
                }, throwable -> {
                    showRoomListData.setValue(null);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 主播离线时刷新直播间推荐数据
     */
    public void loadShowRecommend(long anchorId, long tabId, int iPageNo, int iPageSize) {
        Disposable disposable = ((Observable<GetShowRoomRecommendRsp>) livingRoomModel.getRoomViewRank(anchorId, tabId, iPageNo, iPageSize)).subscribe(response -> {
            boolean hasRecommendData = response != null && response.getDataList() != null && response.getDataList().getCardList() != null && !response.getDataList().getCardList().isEmpty();
            LogUtil.logFormat("dq-rec", "get getShowRoomRecommend,anchorId=%d,hasRecommendData=%b", anchorId, hasRecommendData);
            // Cleared as in loadGameRecommend, so pending removals belong only to the latest show
            // list; the error path below leaves them untouched.
            pendingIds.clear();
            pendingIdsData.setValue(pendingIds);
            if (hasRecommendData) {
                showRecommendData.setValue(response.getDataList().getCardList());
            } else {
                showRecommendData.setValue(new ArrayList<>());
            }
        }, (throwable) -> {
            showRecommendData.setValue(new ArrayList<>());
        }
        );
        compositeDisposable.add(disposable);
    }

    /**
     * 是否有刷新数据
     */
    public boolean hasShowRecommend() {
        // False before the first load (value still null), after clearRecommend(false), and after a
        // load that got no cards or failed.
        return showRecommendData.getValue() != null && !showRecommendData.getValue().isEmpty();
    }

    /**
     * 需要移除的主播uid
     */
    public void addPendingId(long pendingId) {
        // The uid is boxed to a Long; a duplicate leaves the set unchanged but it is still
        // republished, and since the same Set instance is posted each time, observers also see its
        // later changes.
        pendingIds.add(pendingId);
        pendingIdsData.setValue(pendingIds);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels pending requests, so no callback posts a value to a cleared ViewModel.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public interface IOfflineRecommendRoom {
    }
}
