/*
 * Gson target holding the configured special crashes, empty by default.
 */
package com.dallevex.nimo.crash

import androidx.annotation.Keep

import java.io.Serializable
import java.util.LinkedList

@Keep
class SpecialCrashList : Serializable {
    var mCrashList: List<CrashInfo> = LinkedList()
}
