@file:JvmName("PickVisualMediaRequestKt")

package com.dallevex.live.sdk.result

/**
 * Factory method to create an instance of [PickVisualMediaRequest] in Kotlin.
 */
public inline fun pickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .build()
