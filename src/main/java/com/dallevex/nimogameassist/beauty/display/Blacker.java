/*
 * Tells whether the running device matches an entry in a static list on its model, SDK string and
 * release string together. The list is created empty, and with no entries the check returns false.
 */
package com.dallevex.nimogameassist.beauty.display;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class Blacker {
    private static List<BlackErInfo> blackList;

    static {
        blackList = new ArrayList<>();
    }

    /**
     * All three values must be equal to the entry's fields; any exception during the loop is
     * swallowed and gives false.
     */
    public static boolean isBlackListedDevice() {
        boolean ret = false;
        final String curModel = Build.MODEL;
        final String curSdk = Build.VERSION.SDK;
        final String curRel = Build.VERSION.RELEASE;

        if(blackList == null){
            return ret;
        }

        try {
            for (BlackErInfo entry : blackList) {
                if (curModel.equals(entry.model) && curSdk.equals(entry.sdkVersion) && curRel.equals(entry.releaseVersion)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    static public class BlackErInfo {
        public String model;
        public String sdkVersion;
        public String releaseVersion;

        public BlackErInfo(String model, String sdkVersion, String releaseVersion) {
            this.model = model;
            this.sdkVersion = sdkVersion;
            this.releaseVersion = releaseVersion;
        }
    }
}
