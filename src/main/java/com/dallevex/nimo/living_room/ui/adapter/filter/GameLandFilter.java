/*
 * Chat filter that matches a notice when its messageType is one of the six codes the constructor
 * adds to the inherited blockedNotices set.
 */
package com.dallevex.nimo.living_room.ui.adapter.filter;

import com.dallevex.nimo.impl.ChatAdapterFilter;
import com.dallevex.nimo.impl.notice.AbsNotice;

public class GameLandFilter extends ChatAdapterFilter {
    public GameLandFilter() {
        blockedNotices.add(14);
        blockedNotices.add(7);
        blockedNotices.add(45);
        blockedNotices.add(51);
        blockedNotices.add(52);
        blockedNotices.add(11);
    }

    @Override
    public boolean matches(AbsNotice notice) {
        return blockedNotices.contains(notice.messageType);
    }
}
