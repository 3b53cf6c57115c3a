package com.dallevex.nimo.entity.common

/**
 * The category tags a web page hands back to the video post screen, as a JSON list of
 * [SelectedCategoryTagRsp].
 */
class SelectedCategoryTag {

    class SelectedCategoryTagRsp {
        var tagId: String? = null
        var tagName: String? = null
    }
}
