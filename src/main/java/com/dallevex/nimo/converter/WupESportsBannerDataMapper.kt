/*
 * Converts a server BannerConfigView into a BannerBean by copying its fields across, and returns
 * null when the input is null.
 */
package com.dallevex.nimo.converter

import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.calnorel.wup.nimo_buss.BannerConfigView

class WupESportsBannerDataMapper : Mapper<BannerConfigView, BaseBannerBean> {

    override fun transform(entity: BannerConfigView?): BaseBannerBean? {
        entity?.let { bannerConfigView ->
            with(BannerBean()) {
                code = 1
                id = bannerConfigView.id
                type = bannerConfigView.bannerType
                title = bannerConfigView.title
                anchorId = parseAnchorId(bannerConfigView.udbId)
                url = bannerConfigView.appImg
                // The banner link goes into article, while appImg fills url, so the two url fields
                // do not line up by name.
                article = bannerConfigView.url
                templateType = bannerConfigView.templateType
                setmStreamPkg(bannerConfigView.mStreamPkg)
                roomId = bannerConfigView.roomId
                businessType = bannerConfigView.businessType
                return this
            }
        }

        return null
    }

    /**
     * A null or empty udbId gives 0; otherwise toLong parses it, so "123" gives 123L, and a
     * non-numeric value throws NumberFormatException out of transform.
     */
    private fun parseAnchorId(input: String?) = if (input.isNullOrEmpty()) {
        0L
    } else {
        input.toLong()
    }
}
