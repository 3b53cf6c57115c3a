/*
 * Response holder for invite code data. A public code sits next to a private message and a nested
 * DataBean, and both of those are reached through getters and setters.
 */
package com.dallevex.nimo.repository.account.bean;

public class InviteCodeResponse {

    /**
     * code is public with no accessor, unlike message and data.
     */
    public int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private long udbUserId;
        private String exchangeRate;
        private int prize;
        private int awardStage;
        private int integral;

        public int getAwardStage() {
            return awardStage;
        }

        /**
         * The value is stored as a String but returned as Object, so callers must cast it or call
         * toString.
         */
        public Object getExchangeRate() {
            return exchangeRate;
        }

        public int getIntegral() {
            return integral;
        }

        /**
         * prize is an int, but this getter returns Object, so the value comes back boxed as an
         * Integer.
         */
        public Object getPrize() {
            return prize;
        }

        public long getUdbUserId() {
            return udbUserId;
        }

        public void setAwardStage(int awardStage) {
            this.awardStage = awardStage;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }

        public void setUdbUserId(long udbUserId) {
            this.udbUserId = udbUserId;
        }
    }
}
