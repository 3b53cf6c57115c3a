/*
 * Resolves extension files through a resource manager chosen by the pair of extension and
 * endpoint. Single files are either ensured asynchronously or looked up synchronously by key.
 * requestFiles walks the endpoint's source list and handles each source in one of three ways: a
 * cached file is delivered at once; a missing file is queued for full download; a source flagged
 * for incremental update that has a local copy first asks the server for a patch. On the patch
 * path, a server refusal or a failed patch download falls back to a full download with the
 * caller's listener. A caller can therefore receive several callbacks for one source.
 */
package com.dallevex.oak.miniapp.core;

import android.text.TextUtils;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.manager.FileReadyCallback;
import com.velvator.android.comet.manager.ResourceManager;
import com.velvator.android.comet.manager.ResourceManagerFactory;
import com.velvator.android.comet.sandbox.QueryResult;

import java.io.File;
import java.util.ArrayList;

public class HyExtResourceManagerImpl implements IResourceManager {
    private static final String TAG = "HyExtResourceManagerImpl";

    /**
     * Receives the outcome of the patch-info request. onSuccess fires only when the response
     * envelope is present and res is 0. onFailure receives either a "resCode=" string or the
     * network exception.
     */
    public interface GetIncrementalCallback {
        void onSuccess(GetIncrementalUpdateSourceResp response);

        void onFailure(Object fail);
    }

    /**
     * Builds a key from extMain and endpoint with ExtMainGlobalKey.create and asks the factory for
     * the manager under that key. synchronized serializes these lookups on this instance.
     */
    private synchronized ResourceManager getResourceManager(ExtMain extMain, ExtComEndpoint endpoint) {
        return ResourceManagerFactory.getManager(ExtMainGlobalKey.create(extMain, endpoint));
    }

    @Override
    public boolean requestFile(ExtMain extMain, ExtComEndpoint endpoint, String key, FileReadyCallback callback) {
        ResourceManager resourceManager = getResourceManager(extMain, endpoint);
        // The boolean result and the later callback both come straight from the manager's
        // ensureFileReady for this key.
        return resourceManager.ensureFileReady(key, callback);
    }

    @Override
    public String getFilePath(ExtMain extMain, ExtComEndpoint endpoint, String key) {
        // Synchronous counterpart of requestFile; returns whatever checkFileReadySync yields for
        // the key without starting any download.
        return getResourceManager(extMain, endpoint).checkFileReadySync(key);
    }

    @Override
    public void requestFiles(final ExtMain extMain, final ExtComEndpoint endpoint, FileRequestListener<RequestCacheKey> cb) {
        ArrayList<EndpointSource> list = endpoint.sourceList;
        // A null or empty source list produces exactly one onFailed with all-null arguments, and
        // no manager is looked up.
        if (list == null || list.isEmpty()) {
            cb.onFailed(null, null, null);
            return;
        }
        final ResourceManager resourceManager = getResourceManager(extMain, endpoint);
        // Set when a cached file is delivered, a full download is queued or a patch request is started. If it stays
        // false, one final onFailed with null arguments is sent.
        boolean added = false;
        for (EndpointSource sourceDescriptor : list) {
            final ExtEndpointSourceRequestCacheKey cacheKey = ExtEndpointSourceRequestCacheKey.create(extMain, sourceDescriptor);
            // Each source gets its own cache key. A hit is reported synchronously, inside this
            // loop, with the file at result.keyPath.
            QueryResult result = resourceManager.query(cacheKey);
            if (result.found) {
                cb.onSuccess(cacheKey, new File(result.keyPath));
                added = true;
            } else {
                // The patch path is taken only when the source is flagged for incremental update
                // and the query returned a local file. Otherwise control reaches the full download
                // below.
                if (sourceDescriptor.incrementalUpdate) {
                    if (result.file != null) {
                        // If the local file is not a CacheFile, or its extra is empty or
                        // malformed, the continue further down skips this source. In that case no
                        // callback or download is issued for it.
                        if (result.file instanceof CacheFile) {
                            // stored as "versionId|version"
                            String localVersion = ((CacheFile) result.file).extra;
                            if (!TextUtils.isEmpty(localVersion)){
                                try {
                                    // The pipe is escaped because split takes a regex. For
                                    // example, "42|x" gives local id 42 and version "x". "42|"
                                    // yields only one part, because trailing empty strings are
                                    // dropped, so it is skipped. A non-numeric id makes parseLong
                                    // throw into the catch below.
                                    String[] split = localVersion.split("\\|");
                                    if (split.length >= 2) {
                                        // Final copies captured by the anonymous callbacks, which
                                        // run later on the network response.
                                        final EndpointSource finalSourceDescriptor = sourceDescriptor;
                                        final QueryResult finalResult = result;
                                        final FileRequestListener<RequestCacheKey> finalCb = cb;
                                        requestIncrementalUpdate(extMain, endpoint, sourceDescriptor,
                                                Long.parseLong(split[0]), split[1],
                                                new GetIncrementalCallback() {
                                                    @Override
                                                    public void onSuccess(GetIncrementalUpdateSourceResp response) {
                                                        // Combines the server's incrementalUpdateSource with
                                                        // the existing local CacheFile and its filePath into
                                                        // a separate cache key for the patch download.
                                                        ExtIncrementalUpdateSourceRequestCacheKey incrCacheKey =
                                                                new ExtIncrementalUpdateSourceRequestCacheKey(
                                                                        extMain, finalSourceDescriptor,
                                                                        response.incrementalUpdateSource,
                                                                        (CacheFile) finalResult.file,
                                                                        finalResult.filePath);
                                                        // The proxy forwards progress and success of the
                                                        // patch download directly to the caller's listener.
                                                        resourceManager.enqueue(incrCacheKey,
                                                                new BaseProxyFileRequestListener(finalCb) {
                                                                    @Override
                                                                    public void onFailed(RequestCacheKey key, File target, Exception reason) {
                                                                        // The failure reaches the caller first. The retry
                                                                        // follows with the same listener, so the caller sees
                                                                        // onFailed and then the outcome of the full download
                                                                        // for cacheKey.
                                                                        super.onFailed(key, target, reason);
                                                                        // 增量更新失败，直接全量更新
                                                                        resourceManager.enqueue(cacheKey, finalCb);
                                                                    }
                                                                });
                                                    }

                                                    @Override
                                                    public void onFailure(Object fail) {
                                                        // A refused or failed patch-info request falls back
                                                        // to a full download silently, without reporting a
                                                        // failure to the caller.
                                                        resourceManager.enqueue(cacheKey, finalCb);
                                                    }
                                                });
                                        // Marked as soon as the patch-info request is sent, before
                                        // its outcome is known, so the final null failure is not
                                        // emitted for this source.
                                        added = true;
                                    }
                                } catch (Throwable e) {
                                    // Parse errors and other throwables are logged here. The
                                    // source is then skipped by the continue below.
                                    e.printStackTrace();
                                    HyExtLogger.e(TAG, "requestIncrementalUpdateSource error %s", e);
                                }
                            }
                        }
                        continue;
                    }
                }
                // Full download path for sources that are not incremental, or that are incremental
                // but have no local file.
                resourceManager.enqueue(cacheKey, cb);
                added = true;
            }
        }
        if (!added) {
            cb.onFailed(null, null, null);
        }
    }


    /**
     * Forwards success, failure and progress to the wrapped listener, doing nothing when that
     * listener is null. Subclasses override a method and call super to add behaviour after
     * forwarding.
     */
    private static abstract class BaseProxyFileRequestListener implements FileRequestListener<RequestCacheKey> {
        private final FileRequestListener<RequestCacheKey> delegate;

        BaseProxyFileRequestListener(FileRequestListener<RequestCacheKey> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(RequestCacheKey cacheKey, File target) {
            if (delegate != null) {
                delegate.onSuccess(cacheKey, target);
            }
        }

        @Override
        public void onFailed(RequestCacheKey cacheKey, File target, Exception e) {
            if (delegate != null) {
                delegate.onFailed(cacheKey, target, e);
            }
        }

        @Override
        public void onProgress(RequestCacheKey cacheKey, int current, int total) {
            if (delegate != null) {
                delegate.onProgress(cacheKey, current, total);
            }
        }
    }

    private void requestIncrementalUpdate(ExtMain extMain, ExtComEndpoint endpoint, EndpointSource endpointSource,
                                          long extLocalVersionId, String extLocalVersion,
                                          final GetIncrementalCallback incrementalCallback) {
        // The request pairs the extension's current version and the source's path and MD5 with the
        // locally stored version id and version. The uid comes from the live-info delegate.
        GetIncrementalUpdateSourceReq req = new GetIncrementalUpdateSourceReq();
        req.request = new ExtCommonRequest();
        req.request.componentTag = endpoint.extType;
        req.uid = MiniAppProxy.getLiveInfoDelegate().getUid();
        req.extUuid = extMain.extUuid;
        req.extVersionId = extMain.extVersionDetail.extVersionId;
        req.extVersion = extMain.extVersionDetail.extVersion;
        req.sourcePath = endpointSource.sourcePath;
        req.sourceMd5 = endpointSource.sourceMd5;
        req.extLocalVersionId = extLocalVersionId;
        req.extLocalVersion = extLocalVersion;
        NetService.requestIncrementalUpdateSource(req,
                new RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp>() {
                    @Override
                    public void onSuccess(GetIncrementalUpdateSourceReq requestData,
                                          GetIncrementalUpdateSourceResp responseData) {
                        // A missing envelope or a nonzero res counts as failure. String
                        // concatenation renders a missing envelope as "resCode=null".
                        if (responseData.response == null || responseData.response.res != 0) {
                            if (incrementalCallback != null) {
                                incrementalCallback.onFailure("resCode=" + responseData.response);
                            }
                        } else {
                            if (incrementalCallback != null) {
                                incrementalCallback.onSuccess(responseData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(GetIncrementalUpdateSourceReq requestData, Exception ex) {
                        if (incrementalCallback != null) {
                            incrementalCallback.onFailure(ex);
                        }
                    }
                });
    }

}
