/*
 * Wraps a single DailyLotterySwitchDataBean. If the wrapper is serialized, the wrapped bean's
 * transient flags are lost with it.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class LotterySwitchViewBean implements Serializable {
    private DailyLotterySwitchDataBean lotterySwitchView;

    public DailyLotterySwitchDataBean getLotterySwitchView() {
        return lotterySwitchView;
    }

    public void setLotterySwitchView( DailyLotterySwitchDataBean lotterySwitchView) {
        this.lotterySwitchView = lotterySwitchView;
    }
}
