/*
 * Contract for community page containers: lifecycle calls, data binding with a list position,
 * exposure through onVisible, favour updates, image index and player visibility. Two default
 * methods search a view tree depth-first for the first TextureView or SurfaceView.
 */
package com.dallevex.nimo.room_list.ui.widget.community

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.calnorel.wup.nimo_buss.InformationFeedVo

interface ICommunityPage {

    fun start()
    fun hasData(): Boolean
    fun setPageData(pageData: InformationFeedVo, pos: Int)
    fun resume()
    fun pause()
    fun onVisible()
    fun release()
    fun stop()
    /**
     * The view itself is checked before its children, which are searched recursively in index
     * order, so the first match in layout order wins. The result is null for a null view, a
     * non-container leaf or no match.
     */
    fun findTextureView(v: View?): TextureView? {
        if (v == null) {
            return null
        }
        if (v is TextureView) {
            return v
        }
        if (v !is ViewGroup) {
            return null
        }
        for (i in 0 until v.childCount) {
            val textureView = findTextureView(v.getChildAt(i))
            if (textureView != null) {
                return textureView
            }
        }
        return null
    }

    /**
     * Same pre-order search as findTextureView, matching SurfaceView instead.
     */
    fun findSurfaceView(v: View?): SurfaceView? {
        if (v == null) {
            return null
        }
        if (v is SurfaceView) {
            return v
        }
        if (v !is ViewGroup) {
            return null
        }
        for (i in 0 until v.childCount) {
            val textureView = findSurfaceView(v.getChildAt(i))
            if (textureView != null) {
                return textureView
            }
        }
        return null
    }

    fun updateFavor(contentId: String, hasFavor: Int, favorCnt: Int, commentCnt: Int)

    fun setImageIndex(index: Int)

    fun setPlayerVisibility(visible: Boolean)
}
