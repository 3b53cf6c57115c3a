package com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.PlayerConfigManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Play records: the start position of each source, under the key that the config's provider
 * gives (the source's data when no provider is set). Past the config's maximum, the oldest
 * record goes. Nothing is recorded while play records are off in PlayerConfigManager.
 */
public class PlayCallBackManager {
    private static RecordConfig recordConfig = new RecordConfig.Builder().build();
    private static final Map<String, Integer> records = new LinkedHashMap<String, Integer>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
            return size() > recordConfig.maxRecordCount;
        }
    };

    public static synchronized void setRecordConfig(RecordConfig config) {
        recordConfig = config;
    }

    public static synchronized void record(DataSource dataSource) {
        if (dataSource == null || !PlayerConfigManager.isPlayRecordEnabled()) {
            return;
        }
        String key = recordConfig.keyProvider != null ? recordConfig.keyProvider.getKey(dataSource) : dataSource.getData();
        records.remove(key);
        records.put(key, dataSource.getStartPos());
    }

    public static synchronized void clearAll() {
        records.clear();
    }

    public static class RecordConfig {
        private final int maxRecordCount;
        private final PlayCallBackKeyProvider keyProvider;

        private RecordConfig(Builder builder) {
            this.maxRecordCount = builder.maxRecordCount;
            this.keyProvider = builder.keyProvider;
        }

        public static class Builder {
            private int maxRecordCount = 200;
            private PlayCallBackKeyProvider keyProvider;

            public Builder setMaxRecordCount(int maxRecordCount) {
                this.maxRecordCount = maxRecordCount;
                return this;
            }

            public Builder setKeyProvider(PlayCallBackKeyProvider keyProvider) {
                this.keyProvider = keyProvider;
                return this;
            }

            public RecordConfig build() {
                return new RecordConfig(this);
            }
        }
    }
}
