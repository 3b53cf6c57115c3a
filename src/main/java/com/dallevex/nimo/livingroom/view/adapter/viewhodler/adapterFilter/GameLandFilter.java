/*
 * Accepts exactly the notices whose messageType is 14 or 7, the two types the constructor
 * registers; every other type is rejected.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.adapterFilter;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;

public class GameLandFilter extends ChatAdapterFilter {
    public GameLandFilter() {
        noticeTypes.add(14);
        noticeTypes.add(7);
    }

    @Override
    public boolean matches(AbsNotice absNotice) {
        if (noticeTypes.contains(absNotice.messageType)){
            return true;
        }
        return false;
    }
}
