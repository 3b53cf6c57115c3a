/*
 * Sets folding rules on FoldBaseMrg for notices of types 7 and 16 tied to following. A notice is
 * treated as the user's own, and stays showable, only when its payload names the logged-in user.
 * The fold delay comes from the room follow config when that config gives a positive duration.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.entity.transdown.TransDownAnchorPacketRsp;
import com.dallevex.nimo.impl.chatVip.FoldBaseMrg;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.RoomFollowMsgConfig;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class FoldGameFollowMrg extends FoldBaseMrg {

    public FoldGameFollowMrg() {
        foldedTypes.add(7);
        foldedTypes.add(16);
        RoomFollowMsgConfig config = SwitchManager.getInstance().getConfig(RoomFollowMsgConfig.class);
        if (config != null) {
            float duration  = config.getDuration();
            if (duration > 0) {
                // Duration is in seconds, so 1.5 becomes 1500 ms. A missing config or a value of 0
                // or below keeps the inherited delay.
                secondaryDelay  = (int) (duration * 1000);
            }
        }
    }

    @Override
    public boolean isSelfNotice(AbsNotice notice) {
        return isFoldShowable(notice);
    }

    @Override
    public boolean isFoldShowable(AbsNotice notice) {
        Object data = notice.getData();
        if (data instanceof TransDownAnchorPacketRsp) {
            long fanId = ((TransDownAnchorPacketRsp) data).getFanId();
            long currentUid = UserMgr.getInstance().getUdbUserId();
            // The positive-id check means an id of 0 never counts as the current user's, even when
            // both ids are 0.
            return fanId > 0 && fanId == currentUid;
        }
        if (data instanceof NewUserEnterRoomNotice) {
            long lUserId = ((NewUserEnterRoomNotice)data).getLUserId();
            long currentUid = UserMgr.getInstance().getUdbUserId();
            return lUserId > 0 && lUserId == currentUid;
        }
        return false;
    }

    @Override
    public boolean canDisplay(AbsNotice notice) {
        // enqueuePrimary is tried only when enqueueSecondary returns false.
        return enqueueSecondary(notice) || enqueuePrimary(notice);
    }
}
