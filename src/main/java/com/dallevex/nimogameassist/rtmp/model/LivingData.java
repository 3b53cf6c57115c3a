/*
 * Singleton view of persisted live settings. The definition is read from SharedConfig under
 * "live_definition" and falls back to 0 (DEFINITION_HIGH) when no value is stored.
 */
package com.dallevex.nimogameassist.rtmp.model;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;

public class LivingData {

    /**
     * Built when getInstance first touches Holder; JVM class initialization guarantees it is
     * created once.
     */
    private static class Holder {
        private static LivingData instance = new LivingData();
    }

    public static LivingData getInstance() {
        return LivingData.Holder.instance;
    }

    private LivingData() {
    }

    public int getDefinition() {
        return getSharedConfig().getInt("live_definition", 0);
    }

    public void setDefinition(int definition) {
    }

    public static SharedConfig getSharedConfig() {
        return SharedConfig.getInstance(App.getContext());
    }
}
