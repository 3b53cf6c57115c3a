/*
 * Paces follow notices of message type 7 for the public living room fragment, using the base merge
 * queue. The interval comes from RoomFollowMsgConfig, in seconds, and defaults to 500 ms. In
 * landscape, notices are accepted but dropped, and flushing is held both in landscape and while
 * paused. A notice whose fan id equals the signed-in user's id goes to pendingNotice, so it is
 * shown ahead of queued ones.
 */
package com.dallevex.nimo.livingroom.manager.chat;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomFollowMsgConfig;
import com.dallevex.nimo.common.bean.TransDownAnchorPacketRsp;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.livingroom.activity.fragment.LivingPublicFragment;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;

public class GameFollowMsgMergeManager extends BaseMsgMergeManager {

    public void bindPublicFragment(LivingPublicFragment fragment, LivingRoomChatAdapter chatAdapter) {
        super.bind(fragment, chatAdapter);
    }

    @Override
    protected long getMergeInterval() {
        // Converts seconds to milliseconds, so a duration of 2 gives 2000; zero or negative keeps
        // 500.
        long interval = 500;
        RoomFollowMsgConfig config = SwitchManager.getInstance().getConfig(RoomFollowMsgConfig.class);
        if (config != null && config.getDuration() > 0) {
            interval = (long) (config.getDuration() * 1000);
        }
        return interval;
    }

    @Override
    protected boolean isBlocked() {
        // While blocked the queue is kept, and flushing resumes on the first tick after unpausing
        // or returning to portrait.
        return paused || (fragment != null && fragment.landscape);
    }

    @Override
    boolean shouldSkip(AbsNotice absNotice) {
        // Returning true makes submitNotice report the notice as handled without queuing it.
        return fragment != null && fragment.landscape;
    }

    @Override
    protected boolean isSelfNotice(AbsNotice absNotice) {
        if (absNotice == null) {
            return false;
        }
        boolean isSelf = false;
        if (absNotice.getData() instanceof TransDownAnchorPacketRsp) {
            TransDownAnchorPacketRsp data = (TransDownAnchorPacketRsp) absNotice.getData();
            if (data != null) {
                long fanId = data.getFanId();
                long udbUserId = UserMgr.getInstance().getUdbUserId();
                // Requiring a positive id stops an id of 0 from matching a user id of 0.
                if (fanId > 0 && fanId == udbUserId) {
                    isSelf = true;
                }
                if (isSelf) {
                    // Side effect the base class depends on: it sends pendingNotice before
                    // anything in the queue.
                    pendingNotice = absNotice;
                }
                return isSelf;
            }
        }
        return false;
    }

    @Override
    void showNotice(AbsNotice absNotice) {
        if (fragment instanceof LivingPublicFragment) {
            ((LivingPublicFragment) fragment).showNotice(absNotice);
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    protected int getNoticeType() {
        return 7;
    }
}
