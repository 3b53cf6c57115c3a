/*
 * Banner item that carries an album image url; getUrl turns a null url into an empty string for
 * the image loader.
 */
package com.dallevex.nimo.mine.ui.personal.banner

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData

class PersonalAlumBannerData(private val approvalStatus: Int, val top: Int, private val url: String?, private val order: Int) : IBannerData {
    fun getUrl(): String {
        return url?:""
    }
}
