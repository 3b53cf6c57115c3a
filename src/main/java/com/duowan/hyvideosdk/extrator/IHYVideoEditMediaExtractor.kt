/*
 * Declares a media extractor that delivers its results to a listener callback and can be released.
 */
package com.duowan.hyvideosdk.extrator

interface IHYVideoEditMediaExtractor {
    fun extract(callback: HYVideoEditMediaExtractListener)

    fun release()
}
