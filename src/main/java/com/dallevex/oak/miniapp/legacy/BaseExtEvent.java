/*
 * A base for events tied to an ExtMain, a string key and a type and sub code. The matches method
 * tests an event against a given four-value tuple.
 */
package com.dallevex.oak.miniapp.legacy;

import com.duowan.MidExtQuery.ExtMain;

public abstract class BaseExtEvent {
    public ExtMain extMain;
    public String key;
    public int typeCode;
    public int subCode;

    public BaseExtEvent(ExtMain extMain, String key, int typeCode, int subCode) {
        this.extMain = extMain;
        this.key = key;
        this.typeCode = typeCode;
        this.subCode = subCode;
    }

    /**
     * Returns false if either side's extMain or key is null, so such an event never matches.
     * Objects are compared with equals and the codes with ==.
     */
    public boolean matches(ExtMain extMain, String key, int typeCode, int subCode) {
        return this.extMain != null && this.key != null && extMain != null && key != null
                && this.extMain.equals(extMain) && this.key.equals(key)
                && this.typeCode == typeCode && this.subCode == subCode;
    }
}
