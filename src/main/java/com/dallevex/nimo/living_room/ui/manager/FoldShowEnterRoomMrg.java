/*
 * Sets folding rules on FoldBaseMrg for room-entry notices of types 16 and 56. The enterSource
 * given at construction decides whether entries during a live show or in the user's own room are
 * exempt from folding. Only the user's own entry notice counts as showable, and the fold delay is
 * read from the room entry config.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.impl.chatVip.FoldBaseMrg;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.RoomEnterMsgConfig;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class FoldShowEnterRoomMrg extends FoldBaseMrg {

    private final int enterSource;

    public FoldShowEnterRoomMrg(int enterSource) {
        this.enterSource = enterSource;
        foldedTypes.add(16);
        foldedTypes.add(56);
        RoomEnterMsgConfig config = SwitchManager.getInstance().getConfig(RoomEnterMsgConfig.class);
        if (config != null) {
            float duration  = config.getDuration();
            if (duration > 0) {
                // Seconds become milliseconds, so 2.0 gives 2000. With no config, or a duration of
                // 0 or below, the inherited delay stays.
                secondaryDelay  = (int) (duration * 1000);
            }
        }
    }

    // 来源为3时，直播中或自己是主播的情况下，进房消息不折叠
    @Override
    public boolean isFolded(AbsNotice notice) {
        if (enterSource == 3
                && notice.messageType == 16
                && (LivingRoomManager.getInstance().isLivePlaying()
                || LivingRoomManager.getInstance().getCurrentAnchorId() == UserMgr.getInstance().getUdbUserId())) {
            return false;
        }
        // Outside that exemption, a notice folds when its type is in foldedTypes, which the
        // constructor fills with 16 and 56.
        return foldedTypes.contains(notice.messageType);
    }

    @Override
    public boolean isSelfNotice(AbsNotice notice) {
        return isFoldShowable(notice);
    }

    @Override
    public boolean isFoldShowable(AbsNotice notice) {
        Object data = notice.getData();
        if (data instanceof NewUserEnterRoomNotice) {
            long lUserId = ((NewUserEnterRoomNotice)data).getLUserId();
            long currentUid = UserMgr.getInstance().getUdbUserId();
            // An id of 0 or below never matches, so a payload without a user id does not count as
            // the current user's entry.
            return lUserId > 0 && lUserId == currentUid;
        }
        return false;
    }

    @Override
    public boolean canDisplay(AbsNotice notice) {
        // enqueuePrimary runs only if enqueueSecondary returns false.
        return enqueueSecondary(notice) || enqueuePrimary(notice);
    }
}
