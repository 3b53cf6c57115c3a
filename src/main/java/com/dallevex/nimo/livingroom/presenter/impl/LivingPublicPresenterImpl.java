/*
 * Relays room data from a model and a websocket subscriber to the public panel view. showRoom
 * stores the last valid room and subscribes to it, and refresh later unsubscribes that stored
 * room. loadOnlineCount fetches multi-node lottery data for a user and pushes each response to the
 * view. loadCategory parses a game id, fetches hot words and shows them, or shows null when none
 * arrive or the call fails. The other overrides are empty.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import android.text.TextUtils;

import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomModel;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.livingroom.presenter.AbsLivingPublicPresenter;
import com.dallevex.nimo.livingroom.serviceapi.response.HotWordsRsp;
import com.dallevex.nimo.livingroom.view.ILivingPublicFragmentView;

import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public class LivingPublicPresenterImpl extends AbsLivingPublicPresenter {
    private ILivingRoomModel model = new LivingRoomModelImpl();
    /**
     * Last room accepted by showRoom; it stays null until the first valid call and is never
     * cleared, so refresh reads whichever room was stored most recently.
     */
    AtomicReference<RoomBean> currentRoom = new AtomicReference<>();

    public LivingPublicPresenterImpl() {
    }

    @Override
    public void showRoom(RoomBean roomBean) {
        // A null bean or one with id 0 is ignored, which leaves the stored room and any existing
        // subscription unchanged.
        if (roomBean == null || roomBean.getId() == 0) {
            return;
        }
        // Stored before subscribing so that refresh can later unsubscribe exactly this room.
        currentRoom.set(roomBean);
        WsSubscriber.getInstance().subscribe(roomBean);
    }

    @Override
    public void refresh() {
        // Unsubscribes the stored room but keeps it stored; before any valid showRoom, get()
        // yields null and that null is what gets passed on.
        if (currentRoom != null)
            WsSubscriber.getInstance().unsubscribe(currentRoom.get());
    }

    @Override
    public void loadRoomDetail(long roomId) {
    }

    @Override
    public void loadRecommend(long roomId) {
    }

    @Override
    public void loadOnlineCount(long uid) {

        // Captured once; the listener below uses this reference at delivery time instead of
        // calling getView() again.
        ILivingPublicFragmentView view = getView();

        if (view != null) {
            // Only onNext acts; errors and completion are ignored, so a failed query leaves the
            // view as it was.
            BaseObservableListener<QueryMultiNodeLotteryRsp> queryMultiNodeLotteryRspBaseObservableListener = new BaseObservableListener<QueryMultiNodeLotteryRsp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onNext(QueryMultiNodeLotteryRsp code) {
                    handleMultiNodeLottery(code);
                }

                public void handleMultiNodeLottery(QueryMultiNodeLotteryRsp code){
                    if (view != null) {
                        view.showMultiNodeLottery(code);
                    }
                }

                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onComplete() {

                }

            };

            // Unlike loadCategory, this request is not given the view's fragment lifecycle
            // manager.
            model.queryMultiNodeLottery(uid, new DefaultObservableSubscriber<QueryMultiNodeLotteryRsp>(
                    queryMultiNodeLotteryRspBaseObservableListener));
        }
    }

    @Override
    public void loadRoomList(long page, long pageSize, long uid, int archor) {
    }

    @Override
    public void loadBanner(long roomId) {
    }

    @Override
    public void loadCategory(String name) {
        // A null or empty name returns without sending any request.
        if (TextUtils.isEmpty(name))
            return;
        if (getView() != null) {
            // The name must be a decimal number, e.g. "1234" becomes game id 1234; other text
            // makes Long.parseLong throw NumberFormatException.
            long gameId = Long.parseLong(name);
            model.getHotWords2(getView().getRxFragmentLifeManager(), gameId, new Consumer<HotWordsRsp>() {

                @Override
                public void accept(HotWordsRsp hotWordsRsp) throws Exception {
                    handleHotWords(hotWordsRsp);
                }

                public void handleHotWords(HotWordsRsp hotWordsRsp) throws Exception {
                    if (getView() == null)
                        return;

                    // A null response, a null list and an empty list all become
                    // showPublicMessages(null), so the view gets a single no-hot-words signal.
                    if (hotWordsRsp == null || hotWordsRsp.getVHotWords() == null || hotWordsRsp.getVHotWords().size() == 0) {
                        getView().showPublicMessages(null);
                    } else {
                        getView().showPublicMessages(hotWordsRsp.getVHotWords());
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }

                // Failures end the same way as an empty result: the view is told to show null.
                public void handleError(Throwable throwable) throws Exception {
                    if (getView() != null) {
                        getView().showPublicMessages(null);
                    }
                }
            });
        }
    }
}
