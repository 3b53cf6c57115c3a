/*
 * Keeps per-ad playback progress in a static, insertion-ordered map of AdAnchorConversionState and
 * decides which progress values the video conversion path gets back. recordConversion is the only
 * entry point, and it runs under a lock on the map. It first evicts the earliest entry once the
 * map holds 20 or more. It then either advances the state for progress of 25 or more, or creates
 * or resets the state below that. It returns the value from updateProgress, or -1 in every other
 * case.
 */
package com.dallevex.adbusiness.toolbox.video;

import com.dallevex.adbusiness.toolbox.AdAnchorConversionState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AdConversionCacheManager {
    private static final LinkedHashMap<String, AdAnchorConversionState> conversionStates = new LinkedHashMap<>();

    /**
     * Removes at most one entry: the counter breaks the loop after the first removal. Because the
     * map keeps insertion order, that entry is the earliest-inserted key. A null iterator or an
     * empty map changes nothing.
     */
    private static void removeOldestEntry(Iterator<Map.Entry<String, AdAnchorConversionState>> iterator) {
        if (iterator == null) {
            return;
        }

        int size = 0;
        while (iterator.hasNext()) {
            if (size != 0) {
                break;
            }
            iterator.next();
            iterator.remove();
            size++;
        }
    }

    private static void removeState(String adId) {
        conversionStates.remove(adId);
    }

    static int recordConversion(String adId, int progress, long curPosition) {
        synchronized (conversionStates) {
            int maxSize = 20;
            // Eviction runs before any insert, so a later put brings the map back to at most 20.
            // It runs even when adId is already present, in which case the map drops to 19.
            if (conversionStates.size() >= maxSize) {
                removeOldestEntry(conversionStates.entrySet().iterator());
            }

            if (progress >= 25) {
                AdAnchorConversionState state = conversionStates.get(adId);
                if (state == null) {
                    state = new AdAnchorConversionState();
                    conversionStates.put(adId, state);
                }

                // Rejects backward progress with the state left unchanged. For example, stored 50
                // and incoming 30 returns -1.
                if (state.getProgress() > progress) {
                    return -1;
                }

                int newProgress = state.updateProgress(progress, curPosition);
                state.setLastSessionId(curPosition);
                // Dropping the state once the score counts as converted means the next call for
                // this adId starts from a fresh state.
                if (AdAnchorConversionState.isConvertedScore(newProgress)) {
                    removeState(adId);
                }
                return newProgress;
            } else {
                // Below 25 the state is created or reset to progress 0, and the call always falls
                // through to -1.
                AdAnchorConversionState state = conversionStates.get(adId);
                if (state == null) {
                    conversionStates.put(adId, new AdAnchorConversionState());
                } else {
                    state.setProgress(0).setLastSessionId(curPosition);
                }
            }
        }
        return -1;
    }
}
