/*
 * Callback that receives the media info once an extraction finishes.
 */
package com.duowan.hyvideosdk.extrator

interface HYVideoEditMediaExtractListener {

    /**
     *转换完成
     */
    fun onExtracted(mediaInfo: HYVideoEditMediaInfo)

}
