/*
 * Requests the fan ranking of a live room and hands the outcome to the attached view. loadFanRank
 * builds a request, subscribes to the model with retries, and sends a response with code 200 and
 * data to showFanRanks; any other response, or an error, goes to showError.
 */
package com.dallevex.nimo.component.rank.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.component.rank.repository.bean.FanRankBean;
import com.dallevex.nimo.component.rank.repository.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.component.rank.repository.request.FanRankRequest;
import com.dallevex.nimo.component.rank.ui.view.ILivingFanRankView;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class LivingFanRankPresenterImpl extends AbsBasePresenter<ILivingFanRankView> {
    LivingRoomRankModelImpl roomRankModel = new LivingRoomRankModelImpl();

    public void loadFanRank(long roomId, long anchorId) {
        ILivingFanRankView view = getView();
        // With no view attached, no request is sent. The callbacks use this captured view even if
        // it detaches later.
        if (view != null) {
            LogUtil.debugWithTag("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()============");
            FanRankRequest request = new FanRankRequest();
            request.setAnchorId(anchorId);
            request.setRoomId(roomId);
            request.setGameId(LiveFeatureSdk.getRoomType());
            // retry(2) resubscribes after each of up to two errors, so three attempts are made
            // before the error consumer runs.
            addDisposable(roomRankModel.fetchFanRank(request).retry(2L)
                    .subscribe(new Consumer<FanRankBean>() {
                        @Override
                        public void accept(FanRankBean bean) {
                            // A null bean, a code other than 200, or null data all count as
                            // failure. For example, code 200 with null data still shows the error.
                            if (bean != null && bean.code == 200 && bean.data != null) {
                                LogUtil.debugWithTag("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()=200");
                                view.showFanRanks(bean.data.getRanks());
                            } else {
                                LogUtil.debugWithTag("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()!!=200");
                                view.showError("");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            LogUtil.debugWithTag("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-onError()-call");
                            view.showError(e.getMessage());
                        }
                    })
            );
        }
    }
}
