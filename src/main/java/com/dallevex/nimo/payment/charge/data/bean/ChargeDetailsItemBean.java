/*
 * Serializable type with only a serialVersionUID and no data fields.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import java.io.Serializable;

public class ChargeDetailsItemBean implements Serializable {

    private static final long serialVersionUID = 1099419896830579963L;
}
