/*
 * Holds one home load's result: drama and episode ids, title, source tab, banners, actors and an
 * optional video.
 */
package com.dallevex.nimo.home.ui.shortplay

import com.dallevex.nimo.repository.home.bean.BannerBean

data class ShortPlayPageData(
    val dramaId: String,
    val episodeId: String,
    val title: String,
    val sourceTab: String,
    val banners: List<BannerBean>,
    val actors: List<ShortPlayActor>,
    val video: ShortPlayVideo?
)
