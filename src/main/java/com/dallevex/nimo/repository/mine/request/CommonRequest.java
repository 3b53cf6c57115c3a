/*
 * Lets the caller choose the key type at construction. getKeyType returns that stored value, and
 * everything else comes from the base request.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

/**
 * 通用请求，适用于公钥密钥相同的情况
 */
public class CommonRequest extends AccountBaseRequest {
    int keyType;
    public CommonRequest(int keyType) {
        this.keyType = keyType;
    }
    @Override
    public int getKeyType() {
        return this.keyType;
    }
}
