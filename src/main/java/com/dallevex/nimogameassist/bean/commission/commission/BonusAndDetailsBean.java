/*
 * Pairs a withdrawal-page detail entry with a bonus transaction entry so the two can travel
 * together. Either one stays null until its setter is called.
 */
package com.dallevex.nimogameassist.bean.commission.commission;

public class BonusAndDetailsBean {

    /** 提现页面流水详情页数据 */
    private CommissionDetailsDataBean.DataBean detailData;
    /** 提现页面奖励交易记录 */
    private CommissionBonusResponse.DataBean bonusData;

    public CommissionDetailsDataBean.DataBean getDetailData() {
        return detailData;
    }

    public void setDetailData(CommissionDetailsDataBean.DataBean detailData) {
        this.detailData = detailData;
    }

    public CommissionBonusResponse.DataBean getBonusData() {
        return bonusData;
    }

    public void setBonusData(CommissionBonusResponse.DataBean bonusData) {
        this.bonusData = bonusData;
    }
}
