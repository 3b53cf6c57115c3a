/*
 * Keeps one shared PlayerContext for the app. getPlayerContext builds it from the app context on
 * first use and registers its hash code with SdkTracker. release stops it, releases it and
 * unregisters it, then clears the field so the next get builds a new one. Both methods lock the
 * class, so they can't interleave.
 */
package com.duowan.live.anchor.uploadvideo.sdk;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.svkit.edit.PlayerContext;

public abstract class HyPlayerContext {

    private static final String KEY = "HyPlayerContext";
    private static volatile PlayerContext playerContext;

    public static synchronized PlayerContext getPlayerContext() {
        if (playerContext == null) {
            synchronized (HyPlayerContext.class) {
                if (playerContext == null) {
                    playerContext = new PlayerContext(ArkValue.gContext);
                    SdkTracker.getInstance().addPlayerContext(playerContext.hashCode(), KEY);
                    L.info(KEY, "new PlayerContext");
                }
            }
        }
        return playerContext;
    }

    /**
     * 停止预览并释放PlayerContext
     *
     */
    public static synchronized void release() {
        if (playerContext != null) {
            playerContext.stop(null);
            playerContext.release(null);
            // Unregisters with the same hash code used at registration, so this must run before
            // the field is set to null.
            SdkTracker.getInstance().removePlayerContext(playerContext.hashCode());
            playerContext = null;
            L.info(KEY, "release PlayerContext");
        }

    }
}
