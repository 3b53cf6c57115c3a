/*
 * Declares what a presenter serving an IGetPullInfoView must do for a live room's social actions.
 * These cover following and unfollowing both room and anchor, subscribing, reserving a
 * competition, loading user, room, follow-status and ad data, and reporting shares. Room manager
 * checks, grants and removals all take an operate code with anchor and user ids. Muting a user
 * takes a delay in seconds.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;

public abstract class AbsGetPullPresenter extends AbsBasePresenter<IGetPullInfoView> {
    public abstract void checkRoomManager(int operate, long anchorUid, long userId);

    public abstract void reserveCompetition(long competitionId);

    public abstract void removeRoomManager(int operate, long anchorUid, long userId);

    public abstract void followRoom(long anchorUid, long liveRoomId);

    public abstract void followAnchor(long anchorUid, long liveRoomId);

    /**
     * delaySeconds is the mute length in seconds.
     */
    public abstract void forbidUserMessage(long targetUserId, long targetAnchorId, long liveRoomId, long delaySeconds);

    public abstract void loadAdWatchTogether(long targetAnchorId);

    public abstract void loadFollowStatus(long targetAnchorId);

    public abstract void loadLiveRoomInfo(long targetAnchorId);

    public abstract void subscribeAnchor(long anchorUid, long liveRoomId);

    /**
     * isUserShare tells the implementation whether the load comes from a user share.
     */
    public abstract void loadUserInfo(long currentRoomId, long currentLiveRoomId, boolean isUserShare);

    public abstract void setRoomManager(int operate, long anchorUid, long userId);

    public abstract void reportShare(long currentLiveRoomId, int shareType, int shareChannel);

    public abstract void unfollowRoom(long liveRoomId);

    public abstract void unfollowAnchor(long anchorUid);
}
