/*
 * Account request that differs from its base only by returning key type 2.
 */
package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class ReJoinRequest extends AccountBaseRequest {
    @Override
    public int getKeyType() {
        return 2;
    }
}
