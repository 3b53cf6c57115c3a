/*
 * Requests the fan ranking for a room and anchor through the rank model and passes either the rank
 * list or an error message to the attached view. Nothing is requested when no view is attached.
 * The view is captured when the call is made, and both callbacks use that same reference. The
 * subscription is handed to addDisposable on the base presenter.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.view.ILivingFanRankView;
import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.repository.mine.request.FanRankRequest;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * 粉丝排行
 */

public class LivingFanRankPresenterImpl extends AbsBasePresenter<ILivingFanRankView> {

    LivingRoomRankModelImpl rankModel = new LivingRoomRankModelImpl();

    public void loadFanRankList(long roomId, long anchorId) {
        final ILivingFanRankView view = getView();
        if (view != null) {
            LogUtil.log("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()============");
            FanRankRequest fanRankRequest = new FanRankRequest();
            fanRankRequest.setAnchorId(anchorId);
            fanRankRequest.setRoomId(roomId);
            addDisposable(rankModel.getFanRank(fanRankRequest).subscribe(new Consumer<FanRankBean>() {
                @Override
                public void accept(FanRankBean fanRankBean) throws Exception {
                    // Success needs a non-null bean, code 200 and non-null data; any other
                    // response shows the error state with an empty message.
                    if (fanRankBean != null && fanRankBean.code == 200 && fanRankBean.data != null) {
                        LogUtil.log("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()=200");
                        view.showFanRankList(fanRankBean.data.getRanks());
                    } else {
                        LogUtil.log("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()!!=200");
                        view.showFanRankError("");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.log("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-onError()-call");
                    // The message from the Throwable is passed through as it is and can be null.
                    view.showFanRankError(throwable.getMessage());

                }
            }));
        }
    }
}
