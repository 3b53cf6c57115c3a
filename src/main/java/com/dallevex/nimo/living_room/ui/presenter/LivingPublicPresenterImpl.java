/*
 * A presenter for the public live-room panel that loads offline recommendations, room bets and
 * multi-node lottery data through one LivingRoomModelImpl and hands them to
 * ILivingPublicFragmentView. It also registers a room with the websocket subscriber. Offline
 * recommendation works in two steps. loadGameOfflineRecommend asks for a game-specific list first.
 * When that list is empty or the request fails, it falls back to loadOfflineRecommend with the
 * same four arguments. Request errors are logged or trigger that fallback; none reach the view.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.roombetservant.QueryRoomBetRsp;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class LivingPublicPresenterImpl extends AbsLivingPublicPresenter {


    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();

    /**
     * Only the first room of a non-empty list is shown, with position -1. A null or empty list
     * falls back to the general recommendation. With no view attached nothing happens, not even
     * the fallback. A null first entry causes neither a view call nor the fallback.
     */
    private void showGameOfflineRecommend(long currentRoomId, long currentUid, long gameId, boolean defaultResource, LiveRoomListView data) {
        if (getView() != null) {
            if (data != null && data.liveRoomViewList != null && !data.liveRoomViewList.isEmpty()) {
                LiveRoomView liveRoomView = data.liveRoomViewList.get(0);
                if (liveRoomView != null) {
                    LogUtil.info("LivingPublicPresenterImpl", "gameOffline recommend: " + liveRoomView.anchorId);
                    getView().onLiveRoomView(liveRoomView, -1);
                }
            } else {
                loadOfflineRecommend(currentRoomId, currentUid, gameId, defaultResource);
            }

        }
    }

    /**
     * Any failure of the game-specific request falls back to the general recommendation. The error
     * itself is discarded, and no view check is made before the new request.
     */
    private void onGameOfflineRecommendError(long currentRoomId, long currentUid, long gameId, boolean defaultResource, Throwable e) {
        loadOfflineRecommend(currentRoomId, currentUid, gameId, defaultResource);
    }

    /**
     * Only a non-null response with code 0 reaches the view. Other codes are dropped without
     * logging.
     */
    private void showRoomBet(QueryRoomBetRsp queryRoomBetRsp) {
        if (getView() != null && queryRoomBetRsp != null) {
            if (queryRoomBetRsp.code == 0) {
                getView().onRoomBetLoaded(queryRoomBetRsp);
            }
        }
    }

    @Override
    public void queryMultiNodeLottery(long lLivePid) {
        // The view is read once and captured. The callback delivers to that captured instance
        // rather than calling getView() again when the response arrives.
        ILivingPublicFragmentView view = getView();
        if (view != null) {
            addDisposable(livingRoomModel.getRoomShareLink(lLivePid)
                    .subscribe(new Consumer<QueryMultiNodeLotteryRsp>() {
                        @Override
                        public void accept(QueryMultiNodeLotteryRsp queryMultiNodeLotteryRsp) throws Exception {
                            if (view != null) {
                                view.onMultiNodeLottery(queryMultiNodeLotteryRsp);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            LogUtil.info("LivingPublicPresenterImpl", "queryMultiNodeLottery err: " + e.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void loadGameOfflineRecommend(final long currentRoomId, final long currentUid, final long gameId, final boolean defaultResource) {
        // The model's result is cast to Observable<LiveRoomListView>. Both outcomes route back
        // into the private helpers with the original arguments, so the fallback can repeat the
        // query.
        addDisposable(((Observable<LiveRoomListView>) livingRoomModel.kickRoomMember(currentRoomId, currentUid))
                .subscribe(
                        data -> showGameOfflineRecommend(currentRoomId, currentUid, gameId, defaultResource, data),
                        e -> onGameOfflineRecommendError(currentRoomId, currentUid, gameId, defaultResource, e)));
    }

    @Override
    public void loadOfflineRecommend(long currentRoomId, long currentUid, long gameId, boolean defaultResource) {
        // A/B switches shape the request. The data type is "C" when the default data type is
        // enabled and "D" otherwise. A strategy is sent only when defaultResource is true;
        // otherwise the strategy is an empty string. For example, with the default type off and
        // defaultResource false, the call gets "D" and "".
        String dataType = ABTestManager.getInstance().isOfflineRecommendDataTypeDefault() ? "C" : "D";
        String strategy = defaultResource ? ABTestManager.getInstance().getOnelinkOfflineRecommendStrategy() : "";
        addDisposable(livingRoomModel.sendRoomNotice(currentRoomId, currentUid, dataType, gameId, strategy)
                .subscribe(new Consumer<OfflineRecommendRsp>() {
                    @Override
                    public void accept(OfflineRecommendRsp data) {
                        if (getView() != null) {
                            getView().onOfflineRecommend(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        LogUtil.info("LivingPublicPresenterImpl", "loadOfflineRecommend err: " + e.getMessage());
                    }
                }));
    }

    @Override
    public void queryRoomBet(long currentRoomId) {
        // The model's result is cast to Observable<QueryRoomBetRsp>. Success goes to showRoomBet,
        // and failure is only logged.
        addDisposable(((Observable<QueryRoomBetRsp>) livingRoomModel.queryRoomBet(currentRoomId))
                .subscribe(
                        queryRoomBetRsp -> showRoomBet(queryRoomBetRsp),
                        e -> logRoomBetError(e)
                ));
    }

    private static void logRoomBetError(Throwable e) {
        LogUtil.info("LivingPublicPresenterImpl", "queryRoomBet err: " + e.getMessage());
    }

    @Override
    public void subscribeMessage(RoomBean roomBean) {
        // A null bean or an id of 0 is ignored. Otherwise the room is pushed to the WsSubscriber
        // singleton.
        if (roomBean != null && roomBean.getId() != 0) {
            LogUtil.info("LivingPublicPresenterImpl", "subscribeMessage");
            WsSubscriber.getInstance().pushRoom(roomBean);
        }
    }
}
