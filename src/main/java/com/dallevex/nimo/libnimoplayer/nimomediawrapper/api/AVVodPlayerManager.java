/*
 * Lazily created singleton factory for on-demand playback: createRender returns a new
 * RenderHuyaView for the given context, and createPlayer returns a new HyVodPlayer.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import android.content.Context;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IRender;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy.HyVodPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy.RenderHuyaView;

public class AVVodPlayerManager {
    private static final String TAG = "com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVVodPlayerManager";

    private static AVVodPlayerManager mInstance;

    public static AVVodPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (AVVodPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new AVVodPlayerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Nothing is cached; each call builds a new view tied to the context passed in.
     */
    public IRender createRender(Context context) {
        return new RenderHuyaView(context);
    }

    /**
     * Each call returns a new player, so separate callers never share one instance.
     */
    public BaseInternalPlayer createPlayer() {
        return new HyVodPlayer();
    }

}
