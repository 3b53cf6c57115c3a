package com.dallevex.nimogameassist.bean.commission.commission;

/**
 * The commission account: its real-name status (SUCCESS, DISABLE, NOREALNAME, PROCESSING) and bank number.
 */
public class CommissionAccountInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String bankNo;

        public String getStatus() {
            return status;
        }

        public String getBankNo() {
            return bankNo;
        }
    }
}
