/*
 * Tracks whether the transfer red point is still shown, backed by a boolean in a shared preference
 * file named after the class and cached in a holder-class singleton.
 */
package com.dallevex.nimogameassist.manager;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class LocalConfig {
    private static final String spName = LocalConfig.class.getName();

    private static final String transferRedPointKey = "transfer_red_point";

    private boolean transferRedPointShown = true;

    private LocalConfig() {
    }

    public static LocalConfig getInstance() {
        return PrivateClass.INSTANCE;
    }


    /**
     * Rereads the preference only while the cached value is true; once false it stays false for
     * the process without further reads.
     */
    public boolean isTransferRedPoint() {
        if (transferRedPointShown) {
            transferRedPointShown = SharedPreferenceManager.getBoolean2(spName, transferRedPointKey, true);
        }
        return transferRedPointShown;
    }

    public void dismissTransferRedPoint() {
        if (transferRedPointShown) {
            transferRedPointShown = false;
            SharedPreferenceManager.putBoolean2(spName, transferRedPointKey, false);
        }
    }

    private static class PrivateClass {
        public static final LocalConfig INSTANCE = new LocalConfig();
    }


}
