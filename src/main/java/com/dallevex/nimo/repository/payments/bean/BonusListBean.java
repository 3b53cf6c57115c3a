package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 佣金奖励活动列表
 */
public class BonusListBean implements Serializable {

    private List<BonusBean> bonus;

    public List<BonusBean> getBonus() {
        return bonus;
    }
}
