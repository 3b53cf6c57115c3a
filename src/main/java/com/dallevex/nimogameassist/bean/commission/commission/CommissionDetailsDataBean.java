package com.dallevex.nimogameassist.bean.commission.commission;

import java.util.List;

/**
 * One page of the commission account history; limit is the page size.
 */
public class CommissionDetailsDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommissionDetailsBean> rows;
        private int limit;

        public List<CommissionDetailsBean> getRows() {
            return rows;
        }

        public int getLimit() {
            return limit;
        }
    }
}
