package com.dallevex.nimogameassist.bean.commission.commission;

import java.util.List;

/**
 * Commission bonus rates, each with the time window in which it applies.
 */
public class CommissionBonusResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BonusBean> bonus;

        public List<BonusBean> getBonus() {
            return bonus;
        }

        public static class BonusBean {

            private long effectiveStartTime;
            private long effectiveEndTime;
            private String amount;

            public long getEffectiveStartTime() {
                return effectiveStartTime;
            }

            public long getEffectiveEndTime() {
                return effectiveEndTime;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
