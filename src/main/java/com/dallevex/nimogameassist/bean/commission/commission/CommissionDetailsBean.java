package com.dallevex.nimogameassist.bean.commission.commission;

/**
 * One row of the commission account history; dealTime is epoch milliseconds as text.
 */
public class CommissionDetailsBean {

    private String accountType;
    private String amount;
    private String dealTime;
    private String description;

    public String getAccountType() {
        return accountType;
    }

    public String getAmount() {
        return amount;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDescription() {
        return description;
    }
}
