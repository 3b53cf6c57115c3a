/*
 * Stand-in for the VAP alpha-video renderer that the app bundles under this package (an engine
 * that decodes the video and renders it with its mixed-in text and images): not rebuilt here.
 * The player plays nothing: startPlay reports a failure to the listener, so callers fall back.
 */
package com.duowan.kiwi.alphavideo.vap.mix

import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource

class MixAnimPlugin {
    var resourceRequest: IFetchResource? = null
        private set

    fun setFetchResource(fetchResource: IFetchResource?) {
        resourceRequest = fetchResource
    }
}
