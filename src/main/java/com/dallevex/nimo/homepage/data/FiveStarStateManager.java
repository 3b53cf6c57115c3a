/*
 * Holds the rating-prompt state flags in a lazily created, process-wide singleton. On first use
 * the flags are restored from a JSON string in shared preferences with Gson, falling back to a
 * default instance.
 */
package com.dallevex.nimo.homepage.data;

import com.google.gson.Gson;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;

/**
 * 五星好评逻辑管理类
 *
 */

public class FiveStarStateManager {

    private static FiveStarStateManager instance;
    //是否五星好评
    private boolean rated = false;
    //是否拒绝
    private boolean dismissed = false;
    //是否展示
    private boolean shown = false;
    //是否是待定（未展示）
    private boolean pending = false;

    private final HashMap trackingMap = new HashMap();

    private FiveStarStateManager() {
        //private, doNothing
    }

    public static FiveStarStateManager getInstance() {
        if (instance == null) {
            synchronized (FiveStarStateManager.class) {
                if (instance == null) {

                    // An empty stored string makes Gson return null, which falls through to the
                    // fresh default instance below.
                    String jsonStr = SharedPreferenceManager.getString("sp_key_five_star", "sp_five_star", "");
                    // Fields present in the stored JSON replace the defaults. The preference is
                    // read only once per process; later getInstance calls return the held
                    // instance.
                    instance = new Gson().fromJson(jsonStr, FiveStarStateManager.class);

                    if (instance == null) {
                        instance = new FiveStarStateManager();
                    }
                }
            }
        }
        return instance;
    }

    public boolean isShown() {
        return shown;
    }
}
