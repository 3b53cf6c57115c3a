/*
 * Declares a factory that builds a DisplayRecoverer from an opportunity ID, show options, a
 * coroutine scope and a nullable ad object.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.AdObject
import kotlinx.coroutines.CoroutineScope

internal interface DisplayRecovererFactory {
    fun create(
        opportunityId: String,
        adObject: AdObject?,
        showOptions: AndroidShowOptions,
        scope: CoroutineScope,
    ): DisplayRecoverer
}
