/*
 * Loads the rank list for a room and its anchor, and hands either the ranks or the error
 * description to the rank view.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;
import com.dallevex.nimo.livingroom.view.ILivingRoomRankView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;

public class LivingRoomRankPresenterImpl extends AbsBasePresenter<ILivingRoomRankView> {
    LivingRoomRankModelImpl rankModel = new LivingRoomRankModelImpl();

    /**
     * Does nothing when no view is attached; the uid becomes the request's anchor id alongside the
     * room id.
     */
    public void loadRank(long roomId, long uid) {
        if (getView() != null) {
            RankRequest request = new RankRequest();
            request.setAnchorId(uid);
            request.setRoomId(roomId);
            // The call is tied to the view's fragment lifecycle manager, and only onNext and
            // onError reach the view.
            rankModel.getRank(getView().getRxFragmentLifeManager(), request, new DefaultObservableSubscriber<RankBean>(new BaseObservableListener<RankBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onNext(RankBean obj) {
                    handleRank(obj);
                }

                public void handleRank(RankBean obj) {
                    // The view is checked again at delivery because it may have detached while the
                    // request was in flight.
                    if (getView() != null) {
                        getView().showRanks(obj.data.getRanks());
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    // The server's description string is passed through unchanged as the error
                    // text.
                    if (getView() != null) {
                        getView().showRankError(desc);
                    }
                }

                @Override
                public void onComplete() {

                }
            }));
        }
    }

}
