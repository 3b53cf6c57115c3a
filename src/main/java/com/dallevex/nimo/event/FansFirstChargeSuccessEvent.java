/*
 * Holds one RedDotNoticeInfoForWeb in a final field that is set only in the constructor, and
 * getRedDotNoticeInfo returns that reference without copying it.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.repository.living_room.bean.RedDotNoticeInfoForWeb;

/**
 * 首次充值成功通知
 */
public class FansFirstChargeSuccessEvent {

    private final RedDotNoticeInfoForWeb redDotNoticeInfo;


    public FansFirstChargeSuccessEvent(RedDotNoticeInfoForWeb redDotNoticeInfo) {
        this.redDotNoticeInfo = redDotNoticeInfo;
    }

    public RedDotNoticeInfoForWeb getRedDotNoticeInfo() {
        return redDotNoticeInfo;
    }
}
