/*
 * Presenter that loads a room's fan ranking through LivingRoomRankModelImpl and pushes either the
 * rank list or an error message to ILivingFanRankView.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.FanRankRequest;
import com.dallevex.nimo.livingroom.view.ILivingFanRankView;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;

public class LivingFanRankPresenterImpl extends AbsBasePresenter<ILivingFanRankView> {

    /**
     * Package-private and created per presenter instance rather than passed in.
     */
    LivingRoomRankModelImpl rankModel = new LivingRoomRankModelImpl();

    /**
     * Builds a FanRankRequest from anchorId and roomId and sends it bound to the view's lifecycle
     * manager; nothing is requested when no view is attached.
     */
    public void loadFanRank(long roomId, long anchorId) {
        // Captured once, so the callbacks use this reference and do not call getView() again.
        final ILivingFanRankView view = getView();
        if (view == null) {
            return;
        }

        LogManager.d("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()============");

        FanRankRequest request = new FanRankRequest();
        request.setAnchorId(anchorId);
        request.setRoomId(roomId);
        rankModel.getFanRank(view.getRxFragmentLifeManager(), request,
                new DefaultObservableSubscriber<FanRankBean>(new BaseObservableListener<FanRankBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FanRankBean fanRankBean) {
                                onFanRank(fanRankBean);
                            }

                            public void onFanRank(FanRankBean fanRankBean) {
                                // Success needs all three conditions: a non-null bean, code 200
                                // and non-null data. Any other response, for example code 200 with
                                // null data, goes to showFanRankError with an empty message.
                                if (null != fanRankBean && fanRankBean.code == 200 && fanRankBean.data != null) {

                                    LogManager.d("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()=200");
                                    view.showFanRanks(fanRankBean.data.getRanks());
                                } else {
                                    LogManager.d("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()!!=200");
                                    view.showFanRankError("");
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Completion is only logged; the view was already updated from
                                // onNext or onError.
                                LogManager.d("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-onComplete()-call");
                            }

                            @Override
                            public void onError(int errorCode, String desc) {
                                LogManager.d("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-onError()-call");
                                // Unlike the bad-response case above, a network failure passes the
                                // description text through to the view.
                                view.showFanRankError(desc);
                            }
                        }));
            }
        }
