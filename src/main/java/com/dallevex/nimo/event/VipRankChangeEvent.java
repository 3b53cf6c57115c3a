/*
 * Carries a VipBarListRsp; the getter lazily creates an empty one, so it never returns null, even
 * after setVipBarList(null).
 */
package com.dallevex.nimo.event;

import com.duowan.NimoStreamer.VipBarListRsp;

public class VipRankChangeEvent {
    private VipBarListRsp vipBarList;

    public VipBarListRsp getVipBarList() {
        if (vipBarList == null) {
            vipBarList = new VipBarListRsp();
        }
        return vipBarList;
    }

    public void setVipBarList(VipBarListRsp vipBarList) {
        this.vipBarList = vipBarList;
    }
}
