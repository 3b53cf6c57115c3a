/*
 * Abstract presenter contract for the IGetPullInfoView screen, declaring what a live-room
 * implementation must supply: pull-info and room-info loading, follow and game-follow checks,
 * share reporting, room-manager changes and subscription checks.
 */
package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.livingroom.view.IGetPullInfoView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.duowan.NimoStreamer.GetPushInfoReq;

public abstract class AbsGetPullPresenter extends AbsBasePresenter<IGetPullInfoView> {
    public abstract void loadPullInfo(GetPushInfoReq getPushInfoReq);

    public abstract void follow(long anchorId);

    public abstract void reportShare(long roomId, int channelType);

    public abstract void queryFollowGame(long anchorId, long currentUid);

    /**
     * Arguments are taken by position; GetPullPresenterImpl passes the second on as a version and
     * the third as the current uid.
     */
    public abstract void queryRoomFollow(long anchorId, long currentUid, long roomId);

    public abstract void loadRoomInfo(long roomId, String anchorId);

    public abstract void setRoomManager(long anchorId, long currentUid);

    public abstract void removeRoomManager(long anchorId, long currentUid);

    public abstract void checkSubscribe(long anchorId, long currentUid);
}
