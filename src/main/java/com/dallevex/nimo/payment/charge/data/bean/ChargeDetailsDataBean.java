/*
 * Serializable wrapper for a list of ChargeDetailsBean journal entries. The getter widens the list
 * to DetailsBean so callers can use it as generic detail rows.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;

import java.io.Serializable;
import java.util.List;

public class ChargeDetailsDataBean implements Serializable {
    private static final long serialVersionUID = -5076767250866432756L;
    private List<ChargeDetailsBean> journalList;

    /**
     * The wildcard type lets callers read entries as DetailsBean but not add to the list.
     */
    public List<? extends DetailsBean> getJournalList() {
        return journalList;
    }

    public void setJournalList(List<ChargeDetailsBean> journalList) {
        this.journalList = journalList;
    }
}
