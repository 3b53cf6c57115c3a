/*
 * Holds a titleType string. ChargeDetailsBean checks it for "system" to prefix descriptions.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import java.io.Serializable;

public class ChargeInfoBean implements Serializable {

    private String titleType;

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

}
