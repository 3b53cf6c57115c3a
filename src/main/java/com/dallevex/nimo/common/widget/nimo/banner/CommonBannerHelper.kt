/*
 * Sets up a banner container's layout, indicator, bottom padding and background, and keeps it
 * hidden until banners are bound. It also opens a page for a banner, chosen by the banner's type.
 * bindBanners decides visibility and autoplay from the list size. dispatchBanner fills a
 * PageDispatcher builder with the banner's fields and opens either a living room or a web page;
 * any other type opens NotSupportActivity.
 */
package com.dallevex.nimo.common.widget.nimo.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

/**
 * 通用banner的逻辑处理的封装
 */
class CommonBannerHelper(private val context: Context, private val bannerContainer: BannerViewContainer) {


    /**
     * Starts as GONE so the container takes no space until bindBanners is called with at least one
     * banner.
     */
    init {
        bannerContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerContainer.setIndicator(ContextCompat.getDrawable(context, R.drawable.home_banner_indicator))
        bannerContainer.setIndicatorPosition(1)
        bannerContainer.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp12))
        bannerContainer.visibility = View.GONE
        bannerContainer.setBackgroundColor(context.resources.getColor(R.color.common_bg_level2))
    }

    /**
     * 统一banner 返回 dispatcher
     */
    fun dispatchBanner(bannerBean: BannerBean) {

        val builder = PageDispatcher.Builder().setContext(this.context)
        // Type 1 opens the living room by class name, with room, anchor, template and position
        // extras. Types 2 and 3 open the article in WebBrowserActivity. Every other value falls
        // through to NotSupportActivity.
        if (bannerBean.type == 1) {

            //直播间
            builder.withLong("roomId", bannerBean.roomId).
                    withLong("anchorId", bannerBean.anchorId).
                    withString("from", "banner").
                    withString("loading_pic_url", bannerBean.url).
                    withInt("templateType", bannerBean.templateType).
                    withInt("businessType", bannerBean.businessType).
                    withInt("living_room_position", bannerBean.pos)

            builder.withString("room_stream_pkg", bannerBean.getmStreamPkg())

            builder.build().openPageByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        } else if (bannerBean.type == 2 || bannerBean.type == 3) {

            // UrlUtil appends app parameters to the article link before it is passed as the url
            // extra. The title extra is left empty.
            val url = UrlUtil.appendAppParams(bannerBean.article)
            // 跳转webview
            builder.withString("url", url).
                    withString("title", "").
                    build().openPage(WebBrowserActivity::class.java)
        } else {

            // Started through PageFly with the context only, so none of the banner's fields reach
            // this page.
            PageFly.startPage(context, "com.dallevex.nimo.homepage.ui.activity.NotSupportActivity")
        }
    }

    /**
     * 绑定banner数据
     */
    fun bindBanners(bannerList: List<BannerBean>?) {
        // A null list counts as size 0 and hides the container.
        val size = bannerList?.size ?: 0
        if (size > 0) {
            bannerContainer.visibility = View.VISIBLE
            bannerContainer.setBannerListFirst(bannerList, false)

        } else {
            bannerContainer.visibility = View.GONE
        }
        // Autoplay follows the size. For example, one banner is shown but does not play, three
        // banners are shown and play, and with none the container is gone and autoplay is off.
        bannerContainer.setAutoPlay(size > 1)
    }


}
