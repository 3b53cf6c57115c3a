package com.dallevex.nimogameassist.bean.commission.charge;

/**
 * Gem balance answer: data.gem.useableBalance is the usable amount as a decimal string.
 */
public class ChargeBalanceDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GemBean gem;

        public GemBean getGem() {
            return gem;
        }

        public static class GemBean {

            private String useableBalance;

            public String getUseableBalance() {
                return useableBalance;
            }
        }
    }
}
