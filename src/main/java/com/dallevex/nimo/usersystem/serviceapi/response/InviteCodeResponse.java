/*
 * Holds an invite-code reply in which message and data sit behind getters and setters while code
 * is a public field. DataBean carries an exchange rate, prize, udbUserId, award stage and
 * integral. The getters for prize and exchangeRate are typed as Object.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class InviteCodeResponse {

    private String message;
    private DataBean data;
    public int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public void setPrize(int prize) {
            this.prize = prize;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        private String exchangeRate;
        private int prize;
        private long udbUserId;
        private int awardStage;
        private int integral;

        public long getUdbUserId() {
            return udbUserId;
        }

        public void setUdbUserId(long udbUserId) {
            this.udbUserId = udbUserId;
        }

        public int getAwardStage() {
            return awardStage;
        }

        public void setAwardStage(int awardStage) {
            this.awardStage = awardStage;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * The int prize is boxed on return, so a stored 5 comes back as Integer 5 and callers must
         * cast it.
         */
        public Object getPrize() {
            return prize;
        }

        /**
         * Returns the String or null, typed as Object, so callers cast before use.
         */
        public Object getExchangeRate() {
            return exchangeRate;
        }

    }
}
