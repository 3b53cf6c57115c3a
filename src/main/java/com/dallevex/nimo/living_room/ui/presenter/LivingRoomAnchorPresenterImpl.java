/*
 * Requests rooms associated with an anchor and passes them to the view, reducing every unusable
 * outcome to a single null callback.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.repository.living_room.model.IAnchorAssociateRecommendModel;
import com.dallevex.nimo.repository.living_room.model.impl.AnchorAssociateRecommendModelImpl;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;

import io.reactivex.functions.Consumer;

public class LivingRoomAnchorPresenterImpl extends AbsLivingPublicAnchorPresenter {
    IAnchorAssociateRecommendModel associateRecommendModel = new AnchorAssociateRecommendModelImpl();

    /**
     * The view gets the response only when the live room list holds at least one room view. A null
     * response, a missing or empty list, or any request error all call onAnchorRecommend(null), so
     * the view has to handle only one empty case.
     */
    @Override
    public void loadAssociateRecommend(long currentRoomId, long currentUid, long anchorUid) {
        addDisposable(associateRecommendModel.getAssociateRecommendList(currentRoomId, currentUid, anchorUid)
                .subscribe(new Consumer<AnchorAssociateRecommendRsp>() {
                    @Override
                    public void accept(AnchorAssociateRecommendRsp data) {
                        if (getView() != null) {
                            if (data != null && data.liveRoomList != null && data.liveRoomList.getLiveRoomViewList() != null && data.liveRoomList.getLiveRoomViewList().size() > 0) {
                                getView().onAnchorRecommend(data);
                            } else {
                                getView().onAnchorRecommend(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getView() != null) {
                            getView().onAnchorRecommend(null);
                        }
                    }
                }));
    }
}
