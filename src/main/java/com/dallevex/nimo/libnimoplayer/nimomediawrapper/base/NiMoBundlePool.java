package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

import java.util.ArrayDeque;

/**
 * Reuses the Bundles that carry player events: obtain hands out an empty one, recycle takes one
 * back for a later obtain.
 */
public class NiMoBundlePool {
    private static final int MAX_SIZE = 16;
    private static final ArrayDeque<Bundle> sPool = new ArrayDeque<>();

    public static Bundle obtain() {
        synchronized (sPool) {
            Bundle bundle = sPool.poll();
            return bundle != null ? bundle : new Bundle();
        }
    }

    public static void recycle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.clear();
        synchronized (sPool) {
            if (sPool.size() < MAX_SIZE && !sPool.contains(bundle)) {
                sPool.push(bundle);
            }
        }
    }
}
