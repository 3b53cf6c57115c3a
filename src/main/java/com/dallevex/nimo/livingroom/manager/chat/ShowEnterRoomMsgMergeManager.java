/*
 * Paces room-entry notices of message type 16 for the show chat room fragment through the base
 * merge queue. shouldSkip drops notices whose payload is not a NewUserEnterRoomNotice for the
 * current room id. The signed-in user's own entry goes to pendingNotice and is shown first.
 * isBlocked returns false, so ticks are not held, and the interval comes from RoomEnterMsgConfig.
 */
package com.dallevex.nimo.livingroom.manager.chat;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomEnterMsgConfig;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingShowChatRoomFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class ShowEnterRoomMsgMergeManager extends BaseMsgMergeManager {

    public void bindShowRoom(LivingShowChatRoomFragment fragment, LivingRoomChatAdapter chatAdapter) {
        super.bind(fragment, chatAdapter);
    }

    @Override
    protected int getNoticeType() {
        return 16;
    }

    @Override
    boolean shouldSkip(AbsNotice absNotice) {
        if (absNotice == null) {
            return true;
        }
        // Skipping is the default: a payload of another class, or null data, is dropped.
        boolean shouldSkip = true;
        if (absNotice.getData() instanceof NewUserEnterRoomNotice) {
            NewUserEnterRoomNotice data = (NewUserEnterRoomNotice) absNotice.getData();
            if (data != null) {
                long lRoomId = data.getLRoomId();
                long currentRoomId = LivingRoomManager.getInstance().getRoomId();
                // A notice for room 100 while the current room is 100 is kept; any other room id
                // is skipped.
                shouldSkip = !(lRoomId == currentRoomId);
            }
        }
        return shouldSkip;
    }

    @Override
    protected long getMergeInterval() {
        long interval = 500;
        RoomEnterMsgConfig config = SwitchManager.getInstance().getConfig(RoomEnterMsgConfig.class);
        if (config != null && config.getDuration() > 0) {
            // Seconds to milliseconds: a duration of 1.5 gives 1500; zero or negative keeps 500.
            interval = (long) (config.getDuration() * 1000);
        }
        return interval;
    }

    @Override
    protected boolean isSelfNotice(AbsNotice absNotice) {
        boolean isSelf = false;
        if (absNotice == null) {
            return isSelf;
        }
        if (absNotice.getData() instanceof NewUserEnterRoomNotice) {
            NewUserEnterRoomNotice data = (NewUserEnterRoomNotice) absNotice.getData();
            if (data != null) {
                long lUserId = data.getLUserId();
                long udbUserId = UserMgr.getInstance().getUdbUserId();
                // A positive id is required, so a user id of 0 is not treated as self.
                if (lUserId > 0 && lUserId == udbUserId) {
                    isSelf = true;
                }
                if (isSelf) {
                    // Stored so the base timer sends this entry ahead of queued notices.
                    pendingNotice = absNotice;
                }
                return isSelf;
            }
        }
        return false;
    }

    @Override
    protected boolean isBlocked() {
        return false;
    }

    @Override
    void showNotice(AbsNotice absNotice) {
        if (fragment instanceof LivingShowChatRoomFragment) {
            ((LivingShowChatRoomFragment) fragment).addNotice(absNotice);
        }
    }
}
