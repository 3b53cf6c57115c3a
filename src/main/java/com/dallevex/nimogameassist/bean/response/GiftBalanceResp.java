package com.dallevex.nimogameassist.bean.response;

/**
 * Account balance answer: the gem and diamond balances, each with its usable amount as a decimal string.
 */
public class GiftBalanceResp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GemBean gem;
        private GemBean diamond;

        public GemBean getGem() {
            return gem;
        }

        public GemBean getDiamond() {
            return diamond;
        }

        public static class GemBean {

            private String useableBalance;

            public String getUseableBalance() {
                return useableBalance;
            }
        }
    }
}
