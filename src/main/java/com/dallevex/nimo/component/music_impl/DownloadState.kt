package com.dallevex.nimo.component.music_impl

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Download state of a music item: 0 not downloaded, 1 downloading, 2 downloaded,
 * 3 downloaded and playing.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadState
