/*
 * Renders fan badges to bitmaps through a single FansBadgeView that is created lazily and then
 * reused. Callers bind badge data with updateBadge or prepare, then capture it with toBitmap or
 * getBitmap. Because the view is shared, each capture reflects the badge bound most recently.
 */
package com.dallevex.nimo.impl.view

import android.content.Context
import android.graphics.Bitmap
import com.dallevex.nimo.common.widget.FansBadgeView

class FansBadgeBitmapCache(context: Context) {

    /**
     * Built on the first access from any method; every later call uses this same instance.
     */
    private val badgeView: FansBadgeView by lazy { createBadgeView(context) }

    private fun createBadgeView(context: Context): FansBadgeView {
        return FansBadgeView(context)
    }

    fun toBitmap(): Bitmap {
        return badgeView.captureBitmap()
    }

    /**
     * Sets the left icon before binding the rest of the badge data.
     */
    fun updateBadge(badgeLevel: Int, badgeName: String?, badgeIcon: String?, leftBadgeIcon: String?, badgeStatus: Int, isShowRoom: Boolean){
        badgeView?.let {
            it.setLeftIcon(leftBadgeIcon)
            it.bindBadge(badgeLevel, badgeName, badgeIcon, badgeStatus, isShowRoom)
        }

    }

    fun getBitmap(): Bitmap = toBitmap()

    fun prepare(badgeLevel: Int, badgeName: String?, badgeIcon: String?, leftBadgeIcon: String?, badgeStatus: Int, isShowRoom: Boolean) =
        updateBadge(badgeLevel, badgeName, badgeIcon, leftBadgeIcon, badgeStatus, isShowRoom)
}
