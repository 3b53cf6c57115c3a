/*
 * Holds the source page, game id and tab id of a live-video request and fills them into parameter
 * maps through two UserInfoRequest hooks: one adds version and device type from NetworkInfo to the
 * user-info map, the other adds region codes and the three ids as strings.
 */
package com.dallevex.nimo.repository.common.request;

import androidx.annotation.NonNull;

import com.dallevex.nimo.RegionProvider;

import huya.com.network.base.request.UserInfoRequest;
import huya.com.network.info.NetworkInfo;

import java.util.Map;

public class LivingVideoRequest extends UserInfoRequest {
    private int mFromPage ;
    private long mGameId ;
    private int mTabId;

    /**
     * This constructor leaves mTabId at its default 0, so putParams then sends tabId as "0".
     */
    public LivingVideoRequest(int fromPage, long gameId) {
        this.mFromPage = fromPage;
        this.mGameId = gameId;
    }

    @Override
    protected void extendUserInfoParam(@NonNull Map<String, Object> param, @NonNull NetworkInfo networkInfo) {
        // The parent's entries go in first, and a later put under the same key replaces them.
        super.extendUserInfoParam(param, networkInfo);
        param.put("version", networkInfo.getUdbVersion());
        param.put("udbDeviceType", networkInfo.getUdbDeviceType());
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("lcid", RegionProvider.getRegionCode());
        params.put("countryCode", RegionProvider.getLanguageCode());
        params.put("fromPage", "" + mFromPage);
        params.put("gameId", "" + mGameId);
        params.put("tabId", "" + mTabId);
    }

    public LivingVideoRequest(int mFromPage, long mGameId, int mTabId) {
        this.mFromPage = mFromPage;
        this.mGameId = mGameId;
        this.mTabId = mTabId;
    }
}
