package com.dallevex.nimogameassist.bean.request;

/**
 * The latest gem-to-commission conversion: its status (0 to 3), amounts, times and who checks it (userType).
 */
public class CommissionFlowResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private FlowBean flow;

        public FlowBean getFlow() {
            return flow;
        }

        public static class FlowBean {

            private int status;
            private String commissionAmount;
            private String gemAmount;
            private long createTime;
            private long updateTime;
            private int userType;

            public int getStatus() {
                return status;
            }

            public String getCommissionAmount() {
                return commissionAmount;
            }

            public String getGemAmount() {
                return gemAmount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getUserType() {
                return userType;
            }
        }
    }
}
