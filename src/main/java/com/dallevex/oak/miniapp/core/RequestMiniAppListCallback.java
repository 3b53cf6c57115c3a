/*
 * Callback notified when a mini-app list request starts, and with the resulting list on success.
 */
package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;

public interface RequestMiniAppListCallback {
    void onStart();

    void onSuccess(List<MiniAppInfo> miniAppInfoList);
}
