/*
 * Uses the base request's parameters unchanged and overrides only the key type, fixing it at 2.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class CancelAccountCountryRequest extends AccountBaseRequest {

    @Override
    public int getKeyType() {
        return 2;
    }
}
