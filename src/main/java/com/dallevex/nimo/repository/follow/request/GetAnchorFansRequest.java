/*
 * Builds the request parameters for a paged list of an anchor's fans. It adds the current user's
 * id from the network info and the page position to what the account base request supplies.
 */
package com.dallevex.nimo.repository.follow.request;

import androidx.annotation.NonNull;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import huya.com.network.info.NetworkInfo;

import java.util.Map;

public class GetAnchorFansRequest extends AccountBaseRequest {
    public int pageIndex;
    public int pageCount;

    @Override
    protected void extendUserInfoParam(@NonNull Map<String, Object> params, @NonNull NetworkInfo networkInfo) {
        // The base entries go in first, so a userID key the base may have put is overwritten by
        // the value from getUdbUserId.
        super.extendUserInfoParam(params, networkInfo);
        params.put("userID", networkInfo.getUdbUserId());
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // Both page fields stay 0 unless the caller sets them before the parameters are built.
        params.put("pageIndex", pageIndex);
        params.put("pageCount", pageCount);
    }
}
