/*
 * Reloads the follow list, adding only the current user's id to the account base parameters.
 */
package com.dallevex.nimo.repository.follow.request;

import androidx.annotation.NonNull;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import huya.com.network.info.NetworkInfo;

import java.util.Map;

public class RefreshFollowListRequest extends AccountBaseRequest {
    @Override
    protected void extendUserInfoParam(@NonNull Map<String, Object> params, @NonNull NetworkInfo networkInfo) {
        super.extendUserInfoParam(params, networkInfo);
        // This put comes after the base call, so it overwrites any userID the base put.
        params.put("userID", networkInfo.getUdbUserId());
    }
}
