/*
 * Process-wide singleton that fetches the mini app list for the current live context, filters it
 * and caches it. The public requestExtList fills a request from the live info delegate, and the
 * reply is checked for the same uid and a zero result code. Each ExtMain becomes one MiniAppInfo
 * per endpoint, and those kept by every filter replace the cache before onStart fires. filterLock
 * guards the filter list and the cache list's own monitor guards the cache, so readers can convert
 * entries while another thread fetches.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HyExtManager {

    private static final String TAG = "HyExtManager";

    /**
     * Replaced as a whole on each successful response and guarded by its own monitor.
     */
    private final List<MiniAppInfo> miniAppInfos = new ArrayList<>();

    /**
     * Guarded by filterLock; may hold duplicates and nulls.
     */
    private List<IMiniAppFilter> filters = new ArrayList<>();
    private final Object filterLock = new Object();

    /**
     * Holder idiom: the instance is created on the first call and class initialization makes that
     * thread-safe.
     */
    public static HyExtManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 请求互动应用列表, 按已添加的 {@link IMiniAppFilter} 过滤后缓存.
     *
     * @param callback 获取到网络数据后将会回调
     */
    public void requestExtList(OnRequestExtListCallback callback) {
        GetProfileExtListReq req = new GetProfileExtListReq();
        requestExtList(req, callback);
    }

    private void requestExtList(GetProfileExtListReq req, OnRequestExtListCallback callback) {
        // The uid set here is compared with the current uid in both callbacks to drop results for
        // a user who is no longer current.
        req.uid = MiniAppProxy.getLiveInfoDelegate().getUid();
        req.gameId = MiniAppProxy.getLiveInfoDelegate().getGameId();
        req.gameType = MiniAppProxy.getLiveInfoDelegate().getGameType();
        req.iScreenType = MiniAppProxy.getLiveInfoDelegate().getScreenType();
        req.iSourceType = MiniAppProxy.getLiveInfoDelegate().getSourceType();
        sendExtListRequest(req, callback);
    }

    private void sendExtListRequest(GetProfileExtListReq req, OnRequestExtListCallback listener) {
        NetService.requestProfileExtList(req, new RequestCallback<GetProfileExtListReq, GetProfileExtListResp>() {
            @Override
            public void onSuccess(GetProfileExtListReq request, GetProfileExtListResp response) {
                // 用户已切换, 丢弃旧请求的结果
                if (request.getUid() != MiniAppProxy.getLiveInfoDelegate().getUid()) {
                    if (listener != null) {
                        listener.onFailure("uid not equal", HyExtConstant.UID_ERROR_VALUE);
                    }
                    return;
                }
                // A null status, a nonzero res or a null list counts as failure, and the listener
                // gets the whole response.
                if (response.response == null || response.response.res != 0 || response.extMainList == null) {
                    if (listener != null) {
                        listener.onFailure("request ext not success", response);
                    }
                    return;
                }
                // Even an empty filtered result replaces the cache, and onStart is the only
                // success signal the listener gets.
                ArrayList<MiniAppInfo> miniAppInfos = filterMiniApps(response.extMainList);
                updateCache(miniAppInfos, listener);
            }

            @Override
            public void onFailure(GetProfileExtListReq request, Exception e) {
                // A stale failure is reported as UID_ERROR instead of the real exception.
                if (request.getUid() != MiniAppProxy.getLiveInfoDelegate().getUid()) {
                    if (listener != null) {
                        listener.onFailure("uid not equal", HyExtConstant.UID_ERROR_VALUE);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onFailure("request ext failed", e);
                }
            }
        });
    }

    /**
     * An app is kept only when every non-null filter accepts it; with no filters all are kept.
     * With filters A (accepts) and B (rejects), B drops the app and later filters are not called.
     */
    private ArrayList<MiniAppInfo> filterMiniApps(ArrayList<ExtMain> extMainList) {
        List<MiniAppInfo> allMiniApps = toMiniAppInfos(extMainList);

        ArrayList<MiniAppInfo> miniAppInfos = new ArrayList<>();

        // Holding filterLock for the whole loop keeps addFilter and removeFilter from changing the
        // list while it is iterated.
        synchronized (filterLock) {
            for (MiniAppInfo miniAppInfo : allMiniApps) {
                boolean hit = true;
                for (IMiniAppFilter filter : filters) {
                    if (filter == null) {
                        continue;
                    }
                    if (!filter.accept(miniAppInfo)) {
                        hit = false;
                        break;
                    }
                }
                if (hit) {
                    miniAppInfos.add(miniAppInfo);
                }
            }
        }

        return miniAppInfos;
    }

    private void updateCache(ArrayList<MiniAppInfo> miniAppInfos, OnRequestExtListCallback listener) {
        // Clearing and refilling under one lock means readers see either the old list or the new
        // one, never a partial list.
        synchronized (this.miniAppInfos) {
            this.miniAppInfos.clear();
            this.miniAppInfos.addAll(miniAppInfos);
        }
        // The listener runs after the lock is released.
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Each cached entry goes through the adapter and null results are skipped. The adapter runs
     * with the cache lock held, so a slow adapter blocks updateCache and clearCache. The caller
     * gets an unmodifiable snapshot.
     */
    public <T> List<T> getMiniAppList(String webUrlRegex, int width, MiniAppInfoAdapter<T> adapter) {
        List<T> artifacts = new ArrayList<>();

        synchronized (miniAppInfos) {
            for (MiniAppInfo miniAppInfo : miniAppInfos) {
                T data = adapter.convert(miniAppInfo);
                if (data == null) {
                    continue;
                }
                artifacts.add(data);
            }
        }

        return Collections.unmodifiableList(artifacts);
    }

    public List<MiniAppInfo> getCachedMiniAppList() {
        // An identity adapter gives a read-only copy of the whole cache.
        return getMiniAppList(null, HyExtConstant.DEFAULT_WIDTH, HyExtManager::passThrough);
    }

    public void clearCache() {
        synchronized (miniAppInfos) {
            miniAppInfos.clear();
        }
    }

    /**
     * The same filter can be added twice and is then checked twice; List.remove in removeFilter
     * drops only the first occurrence.
     */
    public synchronized void addFilter(final IMiniAppFilter filter) {
        synchronized (filterLock) {
            filters.add(filter);
        }
    }

    public synchronized void removeFilter(final IMiniAppFilter filter) {
        synchronized (filterLock) {
            filters.remove(filter);
        }
    }


    private static MiniAppInfo passThrough(MiniAppInfo data) {
        return data;
    }

    /**
     * Entries with no endpoints are skipped, and an ExtMain with two endpoints yields two
     * MiniAppInfo objects sharing that ExtMain.
     */
    private static List<MiniAppInfo> toMiniAppInfos(List<ExtMain> extMainList) {
        synchronized (HyExtManager.class) {
            List<MiniAppInfo> miniAppInfos = new ArrayList<>();
            for (ExtMain extMain : extMainList) {
                if (extMain == null
                        || extMain.extVersionDetail == null
                        || extMain.extVersionDetail.extEndpoints == null
                        || extMain.extVersionDetail.extEndpoints.isEmpty()) {
                    continue;
                }
                for (ExtComEndpoint extComEndpoint : extMain.extVersionDetail.extEndpoints) {
                    miniAppInfos.add(new MiniAppInfo(extMain, extComEndpoint));
                }
            }
            return miniAppInfos;
        }
    }

    /**
     * Not loaded until getInstance first touches it.
     */
    private static class Holder {
        private static final HyExtManager INSTANCE = new HyExtManager();
    }
}
