/*
 * Sends follow or unfollow requests for an anchor from the share panel through LivingRoomUtil,
 * tagged as live content with LivingRoomManager's normalized page tag. Both methods skip the
 * request when no view is attached and register the subscription with addDisposable. The view is
 * re-checked in the callback, where the FollowResult itself is never inspected.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

import io.reactivex.functions.Consumer;

public class ShareReportPresenterImpl extends AbsShareReportPresenter {

    /**
     * anchorId and aid are handed to followAnchor in that order. Any result, success or not,
     * triggers onShareReportStart.
     */
    @Override
    public void followAnchorFromShare(long anchorId, long aid) {
        if (getView() != null) {
            addDisposable(LivingRoomUtil.followAnchor(anchorId, aid, LivingRoomUtil.ContentType.LIVE, LivingRoomManager.getInstance().getNormalizedPageTag(), new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult followResult) {
                    if (getView() != null) {
                        getView().onShareReportStart();
                    }
                }
            }));
        }
    }

    /**
     * Sends an unfollow for anchorId, and every result leads to onShareReportDone.
     */
    @Override
    public void followAnchorIdFromShare(long anchorId) {
        if (getView() != null) {
            addDisposable(LivingRoomUtil.unfollowAnchor(anchorId, LivingRoomUtil.ContentType.LIVE, LivingRoomManager.getInstance().getNormalizedPageTag(), new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult followResult) {
                    if (getView() != null) {
                        getView().onShareReportDone();
                    }
                }
            }));
        }
    }
}
