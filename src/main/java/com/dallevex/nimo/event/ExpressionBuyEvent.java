package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.EmoticonInfo;

/**
 * Asks the full-screen room to open the purchase page of a locked expression: the expression,
 * its group, the page url and whether the room is in landscape.
 */
public class ExpressionBuyEvent {
    public final EmoticonInfo emoticonInfo;
    public final Integer groupId;
    public final String url;
    public final boolean land;

    public ExpressionBuyEvent(EmoticonInfo emoticonInfo, Integer groupId, String url, boolean land) {
        this.emoticonInfo = emoticonInfo;
        this.groupId = groupId;
        this.url = url;
        this.land = land;
    }
}
