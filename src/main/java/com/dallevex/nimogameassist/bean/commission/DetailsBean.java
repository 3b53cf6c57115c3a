/*
 * Read-only detail record contract; amount and deal time are returned as strings.
 */
package com.dallevex.nimogameassist.bean.commission;

public interface DetailsBean {
    String account();
    String getAmount();
    String getDealTime();
    String getAccountType();
    String getDescription();
    String unit();
}
