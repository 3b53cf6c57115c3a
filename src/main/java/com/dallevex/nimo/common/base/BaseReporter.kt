/*
 * Lets subclasses build one shared parameter map through chained putParam calls and send it with
 * an event to DataTrackerManager. reportWithMap sends a caller-supplied map instead.
 */
package com.dallevex.nimo.common.base

import android.util.ArrayMap
import com.dallevex.nimo.common.utils.CommonConstant
import com.dallevex.nimo.data_track.datastats.DataTrackerManager

abstract class BaseReporter : CommonConstant() {
    /**
     * Entries persist across report calls until clearParams runs. Putting an existing key
     * overwrites its value.
     */
    private val params: ArrayMap<String, String> = ArrayMap()

    fun putParam(k: String, v: String): BaseReporter {
        params[k] = v
        return this
    }

    fun clearParams(): BaseReporter {
        params.clear()
        return this
    }

    /**
     * Returns a fresh empty map that is separate from params, meant for reportWithMap.
     */
    fun newParamMap(): ArrayMap<String, String> {
        return ArrayMap()
    }

    fun report(event: String) {
        // Does not clear params, so the next report resends the same entries unless clearParams is
        // called.
        DataTrackerManager.getInstance().track(event, params)
    }

    fun reportWithMap(event: String, map: ArrayMap<String, String>) {
        DataTrackerManager.getInstance().track(event, map)
    }
}
