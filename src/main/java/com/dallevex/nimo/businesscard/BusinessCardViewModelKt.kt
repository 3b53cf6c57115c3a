/*
 * Derives yes/no flags from nullable parts of a business card response.
 */
@file:JvmName("BusinessCardViewModelKt")

package com.dallevex.nimo.businesscard

import com.calnorel.wup.userinfocard.GetBusinessCardRsp

/**
 * 主播是否有视频相册
 */
fun GetBusinessCardRsp.hasAlbumMedia(): Boolean {
    // An album counts only if it has at least one video or photo URL, and a null album or null
    // list counts as empty.
    val hasVideos = tPostAlbum?.vVideos?.isNotEmpty() ?: false
    val hasPhotos = tPostAlbum?.vPhotoUrls?.isNotEmpty() ?: false
    return tPostAlbum != null && (hasVideos || hasPhotos)
}

/**
 * 是否开启星光点亮
 */
fun GetBusinessCardRsp.isStarLightEnabled(): Boolean =
    tAnchorGrowthInfo?.iStarLightSwitch == 1
