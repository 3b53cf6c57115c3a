/*
 * Runs one-time startup work: the first init call schedules an asset copy on a background thread
 * pool, and later calls return at once.
 */
package com.duowan.live.anchor.uploadvideo;

import android.app.Application;

import com.duowan.live.anchor.uploadvideo.sdk.utils.AssetFxUtil;
import com.duowan.live.one.util.ThreadPoolUtil;

public abstract class VideoEditManager {
    private static boolean initialized=false;

    public static void init(Application app){
        if(initialized){
            return;
        }
        preloadAssetFx();
        // The flag is set once the copy is scheduled, not when it finishes, so a returned init
        // does not mean the assets are already in place.
        initialized = true;
    }
    private static void preloadAssetFx() {
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                AssetFxUtil.copyAssets();
            }
        });
    }
}
