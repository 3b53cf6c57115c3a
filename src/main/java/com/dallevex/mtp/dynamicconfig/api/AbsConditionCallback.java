package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Lets the app hold back result notifications and poll requests; by default nothing is held back.
 */
public abstract class AbsConditionCallback {
    public boolean needNotifyExperimentResult(Map map) {
        return true;
    }

    public boolean needNotifyDynamicResult(Map map) {
        return true;
    }

    public boolean canProcessNetworkQuery() {
        return true;
    }
}
