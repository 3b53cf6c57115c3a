/*
 * Carries a video URL and a nullable screenshot for that video.
 */
package com.dallevex.nimo

data class ShowVideoEvent(
    /**
     * 视频url
     */
    val videoUrl: String,
    val screenshot: String?
)
