/*
 * Read-only view of one transaction row in the details list; every value except the expense flag
 * is a string.
 */
package com.dallevex.nimo.payment.balance.data.bean;

public interface DetailsBean {

    String getDescription();

    String getAmount();

    String getUnit();

    String getDealTime();

    /**
     * The details fragment takes this value from the last row of a page and sends it back as the
     * cursor for the next page.
     */
    String getSourceDealTime() ;

    String getAccountType();

    String getOrderId();

    boolean isExpend();
}
