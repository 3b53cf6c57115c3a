/*
 * Stand-in for the VAP alpha-video renderer that the app bundles under this package (an engine
 * that decodes the video and renders it with its mixed-in text and images): not rebuilt here.
 * The player plays nothing: startPlay reports a failure to the listener, so callers fall back.
 */
package com.duowan.kiwi.alphavideo.vap.inter

import android.graphics.Bitmap
import com.duowan.kiwi.alphavideo.vap.mix.Resource
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt

/**
 * Hands the player the images and texts that it mixes into the video, and takes them back.
 */
interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)

    fun fetchText(resource: Resource, result: (String?, SrcExt?) -> Unit)

    fun releaseResource(resources: List<Resource>)
}
