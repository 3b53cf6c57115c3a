/*
 * Journal page holding a list of ChargeDetailsBean entries and a double amount. The list is
 * exposed as DetailsBean, just as in ChargeDetailsDataBean.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;

import java.io.Serializable;
import java.util.List;

public class ChargeDetailsV4DataBean implements Serializable {
    /**
     * Kept as a double, with no string parsing, unlike the per-entry amounts.
     */
    private double amount;
    private List<ChargeDetailsBean> journalList;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<? extends DetailsBean> getJournalList() {
        return journalList;
    }

    public void setJournalList(List<ChargeDetailsBean> journalList) {
        this.journalList = journalList;
    }
}
