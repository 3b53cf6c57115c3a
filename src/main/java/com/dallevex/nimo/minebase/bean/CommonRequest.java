/*
 * Account request whose key type is set by the constructor argument and returned unchanged by the
 * overridden getKeyType.
 */
package com.dallevex.nimo.minebase.bean;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class CommonRequest extends AccountBaseRequest {
    int keyType;
    public CommonRequest(int keyType) {
        super();
        this.keyType = keyType;
    }
    @Override
    public int getKeyType() {
        return keyType;
    }
}
