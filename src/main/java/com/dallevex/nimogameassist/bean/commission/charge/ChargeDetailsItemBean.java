/*
 * Empty serializable bean; the fixed serialVersionUID keeps its stream identity stable when the
 * class changes.
 */
package com.dallevex.nimogameassist.bean.commission.charge;

import java.io.Serializable;

public class ChargeDetailsItemBean implements Serializable {
    private static final long serialVersionUID = 1099419896830579963L;
}
