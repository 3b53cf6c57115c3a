package com.dallevex.nimogameassist.bean.commission.commission;

/**
 * Answer of the commission wallet query: the balance of the user's commission account.
 */
public class CommissionBalanceDataBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
