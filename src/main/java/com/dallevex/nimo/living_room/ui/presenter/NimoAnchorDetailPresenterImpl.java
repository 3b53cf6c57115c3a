/*
 * Sends follow and unfollow requests for the anchor detail card through LivingRoomUtil and
 * forwards the FollowResult to the card view. Both methods read the view once and skip the request
 * when it is null. The request is tagged as live content with LivingRoomManager's normalized page
 * tag, and the returned subscription is registered with addDisposable. The callbacks then use the
 * captured view without re-reading getView().
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorDetailModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorModelImpl;

import io.reactivex.functions.Consumer;

public class NimoAnchorDetailPresenterImpl extends AbsBasePresenter<INimoLivingShowAnchorDetailCardView> {
    private final ILivingShowAnchorDetailModel model;

    public NimoAnchorDetailPresenterImpl() {
        model = new LivingShowAnchorModelImpl();
    }

    /**
     * Passes uId and toUid unchanged to LivingRoomUtil.followAnchor. A successful result goes to
     * onFollowSuccess; any other result goes to onFollowError with its response code.
     */
    public void followLiveAnchor(long uId, long toUid) {
        final INimoLivingShowAnchorDetailCardView view = getView();

        if (view != null) {
            addDisposable(
                    LivingRoomUtil.followAnchor(uId, toUid, LivingRoomUtil.ContentType.LIVE, LivingRoomManager.getInstance().getNormalizedPageTag(), new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResult) {
                            if (followResult.isSuccess()) {
                                view.onFollowSuccess(followResult);
                            } else {
                                view.onFollowError(followResult.getResponseCode());
                            }
                        }
                    })
            );
        }
    }

    /**
     * Issues LivingRoomUtil.unfollowAnchor with only the target id, and a successful result is
     * passed to onUnfollowSuccess.
     */
    public void followAnchor(long toUid) {
        final INimoLivingShowAnchorDetailCardView view = getView();

        if (view != null) {
            addDisposable(
                    LivingRoomUtil.unfollowAnchor(toUid, LivingRoomUtil.ContentType.LIVE, LivingRoomManager.getInstance().getNormalizedPageTag(), new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResult) {
                            if (followResult.isSuccess()) {
                                view.onUnfollowSuccess(followResult);
                            } else {
                                view.onFollowStart();
                            }
                        }
                    })
            );
        }
    }
}
