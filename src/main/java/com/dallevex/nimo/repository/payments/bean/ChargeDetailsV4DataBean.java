/*
 * Pairs a numeric amount with a list of charge detail records. As in ChargeDetailsDataBean, the
 * list is set as ChargeDetailsBean items and read as DetailsBean.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钻石获取明细列表
 */
public class ChargeDetailsV4DataBean implements Serializable {


    /**
     * journalList : [{"accountType":"diamond",
     * "amount":"+270",
     * "defaultDesc":  "Gotcha Items Add", "dt1":  "2020-03-27", "dt2": "16:35:17"}
     */

    private double amount;

    private List<ChargeDetailsBean> journalList;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Gives back the stored list under a wildcard type, so entries are read as DetailsBean and
     * nothing but null can be added. The amount stays 0.0 until setAmount is called.
     */
    public List<? extends DetailsBean> getJournalList() {
        return journalList;
    }

    public void setJournalList(List<ChargeDetailsBean> list) {
        this.journalList = list;
    }

}
