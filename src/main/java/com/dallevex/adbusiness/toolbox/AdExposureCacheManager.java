/*
 * Remembers the uuids of ads whose exposure was recorded, so exposeAd can spot repeats. It keeps
 * two lists, one for RTB and one for the rest. Only configs passing isCacheable are stored. Adding
 * and lookup are both synchronized on the class, and each list keeps at most 100 uuids, dropping
 * the oldest first.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.util.AdLogUtil;

import java.util.LinkedList;

public abstract class AdExposureCacheManager {
    private static final LinkedList exposedUuids = new LinkedList();
    private static final LinkedList exposedRtbUuids = new LinkedList();
    /**
     * Always writes to the non-RTB list. AdExposureManager calls only this method.
     */
    public static void recordExposure(AdConfig config){
        recordExposureCache(config, false);
    }

    public static void recordExposureCache(AdConfig config, boolean isRtb){
        if(!isCacheable(config)){
            return;
        }
        if(isRtb){
            addUuid(exposedRtbUuids, config.getUuid());
        } else {
            addUuid(exposedUuids, config.getUuid());
        }
    }


    /**
     * Synchronized on the class. At 100 entries the oldest is dropped before adding a uuid that is
     * not already present; an existing uuid is neither added again nor moved.
     */
    private static synchronized void addUuid(LinkedList list, String uuid){
        if(TextUtils.isEmpty(uuid)){
            AdLogUtil.info("AdExposureCacheManager", "uuid is empty");
            return;
        }
        if(list.size()>=100 && !list.contains(uuid)){
            list.removeFirst();
        }
        if(!list.contains(uuid)){
            list.add(uuid);
        }
    }

    public static boolean isExposed(String uuid){
        return isExposed(uuid, false);
    }

    public static boolean isExposed(String uuid, boolean isRtb){
       return containsUuid(isRtb? exposedRtbUuids : exposedUuids, uuid);
    }

    private static synchronized boolean containsUuid(LinkedList list, String uuid){
       return list.contains(uuid);
    }

    private static boolean isCacheable(AdConfig config){
       // Other ad kinds are never stored, so isExposed stays false for them and their repeats go
       // undetected.
       return config.isGDTAd() || config.isTTAd() || config.isInMobi();
    }
}
