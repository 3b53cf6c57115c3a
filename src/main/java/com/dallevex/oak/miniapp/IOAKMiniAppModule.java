/*
 * Declares the mini-app module contract: initialization, list requests answered through a
 * callback, adding and removing filters, binding targets to the mini-app list, reading that list,
 * and clearing it. OAKMiniAppSDK.initialize calls init as its last step.
 */
package com.dallevex.oak.miniapp;

import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;

import java.util.List;

public interface IOAKMiniAppModule {

    void init();

    void requestList(final RequestMiniAppListCallback callback);

    void addFilter(IMiniAppFilter filter);

    <T> void bind(T target);

    <T> void bindWithBinder(T target, ViewBinder<T, List<MiniAppInfo>> binder);

    List<MiniAppInfo> getMiniAppList();

    void removeFilter(IMiniAppFilter filter);

    void clear();
}
