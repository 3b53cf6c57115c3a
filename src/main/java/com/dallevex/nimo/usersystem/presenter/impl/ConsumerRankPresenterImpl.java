/*
 * Fetches a rank list for a room and anchor through LivingRoomRankModelImpl and shows a loading
 * message while the request runs. On a response with code 200 and data, the ranks go to the view,
 * cast to IConsumerRankView; an error hides the loader and shows its message.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.RankBean;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;
import com.dallevex.nimo.usersystem.activity.IConsumerRankView;
import com.dallevex.nimo.usersystem.presenter.AbsConsumerRankPresenter;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;

public class ConsumerRankPresenterImpl extends AbsConsumerRankPresenter {

    /**
     * Package-private and created per presenter; only loadConsumerRank uses it.
     */
    LivingRoomRankModelImpl model = new LivingRoomRankModelImpl();

    @Override
    public void loadConsumerRank(long roomId, long anchorId) {
        if(getView() != null) {
            getView().showLoading(ResourceUtils.getString(R.string.common_loading));

            RankRequest request = new RankRequest();
            request.setAnchorId(anchorId);
            request.setRoomId(roomId);
            // The callbacks call getView() again instead of capturing it, so a view detached
            // before the response arrives is skipped.
            model.getRank(getView().getRxActivityLifeManager(), request, new DefaultObservableSubscriber<RankBean>(new BaseObservableListener<RankBean>(){
                @Override
                public void onNext(RankBean homePageBeanRsp) {
                    handleRank(homePageBeanRsp);
                }

                public void handleRank(RankBean homePageBeanRsp) {
                    if(getView() != null) {
                        getView().hideLoading();
                        // Any other code, or missing data, only hides the loading indicator and
                        // shows nothing else.
                        if (homePageBeanRsp.code == 200 && homePageBeanRsp.getData() != null) {
                            ((IConsumerRankView) getView()).showRanks(homePageBeanRsp.data.getRanks());
                        }
                    }
                }

                @Override
                public void onStart() { }

                @Override
                public void onSubscribe(Disposable d) { }

                @Override
                public void onComplete() { }

                // The error code is not used; only the message reaches showError.
                @Override
                public void onError(int code, String msg) {
                    if(getView() != null) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                }
            }));
        }
    }
}
