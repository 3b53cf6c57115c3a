/*
 * Overrides only two base settings: the key type is fixed at 0, and isRequireEncode returns false.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class CheckUnionAccountRequest extends AccountBaseRequest {
    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean isRequireEncode() {
        return false;
    }
}
