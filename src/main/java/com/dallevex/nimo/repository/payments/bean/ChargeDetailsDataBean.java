/*
 * Wraps one list of charge detail records, which is set with concrete ChargeDetailsBean items and
 * read back through the DetailsBean interface.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钻石获取明细列表
 */
public class ChargeDetailsDataBean implements Serializable {


    /**
     * journalList : [{"accountType":"diamond","amount":"+270","defaultDesc":  "Gotcha Items Add","dt1":  "2020-03-27",      "dt2": "16:35:17"}
     */

    private List<ChargeDetailsBean> journalList;

    /**
     * Returns the stored list itself. Because of the wildcard type, callers can read entries as
     * DetailsBean but can add only null.
     */
    public List<? extends DetailsBean> getJournalList() {
        return journalList;
    }

    public void setJournalList(List<ChargeDetailsBean> list) {
        this.journalList = list;
    }

    private static final long serialVersionUID = -5076767250866432756L;

}
