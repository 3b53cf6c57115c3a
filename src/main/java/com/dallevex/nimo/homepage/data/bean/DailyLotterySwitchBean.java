package com.dallevex.nimo.homepage.data.bean;

import com.dallevex.nimo.repository.home.bean.LotterySwitchViewBean;

/**
 * The reply to the lottery switch request: the switch of the activity in data.
 */
public class DailyLotterySwitchBean {

    public int code;
    public String message;
    private LotterySwitchViewBean data;

    public LotterySwitchViewBean getData() {
        return data;
    }
}
