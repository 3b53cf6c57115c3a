/*
 * Glide model loader that turns a GlideUrl into a LoadData whose fetcher is an
 * ImageOkHttpStreamFetcher using the configured OkHttpClient. The nested Factory owns a cache of
 * up to 500 GlideUrl entries and passes the same cache and client to every loader it builds. As a
 * result, equal URLs resolve to one cached GlideUrl instance, which serves as the load key.
 * handles accepts every GlideUrl.
 */
package com.dallevex.nimogameassist.common;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class ImageOkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private OkHttpClient client;
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    /**
     * Leaves both the cache and the client null; a loader built this way creates fetchers with a
     * null client.
     */
    public ImageOkHttpUrlLoader() {
        this((ModelCache)null , null);
    }

    public ImageOkHttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache,OkHttpClient client) {
        this.modelCache = modelCache;
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        // The cache key ignores size, always using 0 by 0, so one entry covers every requested
        // dimension. On a miss the model itself is stored and used; on a hit the earlier equal
        // instance is returned.
        if (this.modelCache != null) {
            url = (GlideUrl)this.modelCache.get(model, 0, 0);
            if (url == null) {
                this.modelCache.put(model, 0, 0, model);
                url = model;
            }
        }

        return new LoadData(url, new ImageOkHttpStreamFetcher(client, (GlideUrl)url));


    }

    @Override
    public boolean handles(GlideUrl model) {
        return handlesUrl(model);
    }

    public boolean handlesUrl(GlideUrl url) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Lazily created default client, built at most once under the class lock using
         * double-checked locking. volatile makes the published instance visible to other threads.
         */
        private static volatile OkHttpClient sharedClient;
        /**
         * Per-factory cache capped at 500 entries and shared by all loaders this factory builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> urlCache = new ModelCache(500L);
        private OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        private static OkHttpClient getSharedClient() {
            if (sharedClient == null) {
                synchronized(Factory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }

            return sharedClient;
        }

        /**
         * The no-argument form uses the shared default client, not the client the Glide module
         * passes to the other constructor.
         */
        public Factory() {
            this(getSharedClient());
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageOkHttpUrlLoader(urlCache,client);
        }

        @Override
        public void teardown() {
        }
    }
}
