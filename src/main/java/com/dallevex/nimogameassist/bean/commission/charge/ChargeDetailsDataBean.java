package com.dallevex.nimogameassist.bean.commission.charge;

import java.util.List;

/**
 * One page of the gem account journal.
 */
public class ChargeDetailsDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ChargeDetailsBean> journalList;

        public List<ChargeDetailsBean> getJournalList() {
            return journalList;
        }
    }
}
