/*
 * Controls the short-play tab on the home page and the navigation out of it.
 * injectMockShortPlayTab rebuilds the tab list: it drops any earlier injected tab and, when remote
 * config allows, puts a fresh one first. isMockShortPlayTab recognises that tab by its room type.
 * openBanner routes a banner, such as those built by ShortPlayRepository.mapBanners, to the page
 * dispatcher, a live room or a web page, while openLiveRoom and openBannerLiveRoom launch the
 * living room with short-play extras. Each navigation entry point first reports a reason to
 * ShortPlayPlaybackState.
 */
package com.dallevex.nimo.home.ui.shortplay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.TopTabView

object ShortPlayTabHelper {

    /**
     * mock 短剧 Tab 的 roomType 标识，
     * 在首页 Tab 列表拿到数据后用此 id 判别并动态注入 / 替换。
     */
    private const val SHORT_PLAY_ROOM_TYPE = 990001L

    @JvmStatic
    fun injectMockShortPlayTab(sourceTabs: List<TopTabView?>?): MutableList<TopTabView?> {
        // Earlier injected tabs are removed first so repeated calls never stack duplicates. Null
        // entries stay because isMockShortPlayTab is false for null, and a null source yields an
        // empty list.
        val result = mutableListOf<TopTabView?>()
        result += sourceTabs.orEmpty()
            .filterNot(ShortPlayTabHelper::isMockShortPlayTab)

        val show = shouldShowShortPlayTab()
        LogUtil.debugWithTag(
            "ShortPlayTab",
            "injectMockShortPlayTab source=${sourceTabs?.size} afterStrip=${result.size} show=$show",
        )
        if (!show) {
            return result
        }

        // A new instance is built on each call, with titles resolved from resources at that
        // moment.
        val tab = TopTabView().apply {
            roomType = SHORT_PLAY_ROOM_TYPE
            gameName = ResourceUtils.getString(R.string.short_play_tab_title)
            tabTitle = ResourceUtils.getString(R.string.short_play_tab_title)
            jumpType = 0
            sort = 1
            templateType = 2
            type = 0
            h5Url = ""
        }
        // The tab is placed first: source [A, mock, B] becomes [new mock, A, B] when shown and [A,
        // B] when not.
        result.add(0, tab)
        LogUtil.debugWithTag(
            "ShortPlayTab",
            "injectMockShortPlayTab injected, result=${result.size}",
        )
        return result
    }

    /**
     * 短剧 Tab 是否允许展示，由线上配置项 `OpenShortPlayTab` 控制（1=开启）。
     */
    private fun shouldShowShortPlayTab(): Boolean {
        // A missing key reads as 0, so the tab stays hidden unless the value is exactly 1.
        val value = DynamicConfigManager
            .getInstance()
            .getInt("OpenShortPlayTab", 0)
        LogUtil.debugWithTag("ShortPlayTab", "shouldShowShortPlayTab OpenShortPlayTab=$value show=${value == 1}")
        return value == 1
    }

    fun isMockShortPlayTab(tabView: TopTabView?): Boolean {
        // Only the room type is compared, so any tab carrying 990001 counts, whatever its titles.
        return tabView != null && tabView.roomType == SHORT_PLAY_ROOM_TYPE
    }

    fun openBanner(context: Context, bannerBean: BannerBean) {
        // Reported before any checks, so the listener hears it even when no route opens.
        ShortPlayPlaybackState.reportReason("openBanner")
        val builder = PageDispatcher.Builder()
            .setContext(context)
        // The dispatcher is tried first for bannerType 1 with an article; if launchUri returns
        // false, the type-based routes below still run.
        if (bannerBean.getBannerType() == 1 && !TextUtils.isEmpty(bannerBean.getArticle())) {
            val isSucc = builder.build().launchUri(Uri.parse(bannerBean.getArticle()))
            if (isSucc) {
                LogUtil.info("ShortPlayTabHelper", "openBanner route=dispatcher")
                return
            }
        }

        if (bannerBean.getType() == 1) {
            LogUtil.info("ShortPlayTabHelper", "openBanner route=liveRoom")
            openBannerLiveRoom(context, bannerBean)
        } else {
            // Types 2 and 3 open the article in a web page only when it is not blank; every other
            // case just logs route=none.
            if (bannerBean.getType() == 2 || bannerBean.getType() == 3) {
                if (!bannerBean.getArticle().isNullOrBlank()) {
                    LogUtil.infoFormat(
                        "ShortPlayTabHelper",
                        "openBanner route=web type=%s bannerType=%s",
                        bannerBean.getType(),
                        bannerBean.getBannerType(),
                    )
                    WebBrowserActivity.start(context, bannerBean.getArticle(), "")
                    return
                }
            }
            LogUtil.info("ShortPlayTabHelper", "openBanner route=none")
        }
    }

    fun openLiveRoom(
        context: Context,
        dramaId: String,
        roomId: Long,
        anchorId: Long,
        templateType: Int,
        businessType: Int,
    ) {
        ShortPlayPlaybackState.reportReason("openLiveRoom")
        // Both ids must be positive. The reason has already been reported, so an invalid call
        // still notifies the listener without opening anything.
        if (roomId <= 0L || anchorId <= 0L) {
            LogUtil.errorFormat(
                "ShortPlayTabHelper",
                "openLiveRoom invalid params dramaId=%s roomId=%s anchorId=%s",
                dramaId,
                roomId,
                anchorId,
            )
            return
        }

        LogUtil.infoFormat(
            "ShortPlayTabHelper",
            "openLiveRoom dramaId=%s roomId=%s anchorId=%s templateType=%s businessType=%s",
            dramaId,
            roomId,
            anchorId,
            templateType,
            businessType,
        )

        val intent = Intent()
        // The activity is named by string, and the extras mark the launch as coming from the
        // short-play tab with this drama id.
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtra("roomId", roomId)
        intent.putExtra("anchorId", anchorId)
        intent.putExtra("templateType", templateType)
        intent.putExtra("businessType", businessType)
        intent.putExtra("from", "home_short_play")
        intent.putExtra("SHORT_PLAY_FROM_FLAG", true)
        intent.putExtra("SHORT_PLAY_DRAMA_ID", dramaId)
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
    }

    private fun openBannerLiveRoom(context: Context, bannerBean: BannerBean) {
        // When reached through openBanner, the listener receives two reasons: "openBanner" and
        // then this one.
        ShortPlayPlaybackState.reportReason("openBannerLiveRoom")

        // Non-positive ids become 0, so one check below rejects both missing and negative values,
        // such as the 0s mapBanners writes for an unparsable redirect.
        val roomId = bannerBean.getRoomId().takeIf { it > 0 } ?: 0L
        val anchorId = bannerBean.getAnchorId().takeIf { it > 0 } ?: 0L
        if (roomId <= 0L || anchorId <= 0L) {
            LogUtil.errorFormat(
                "ShortPlayTabHelper",
                "openBannerLiveRoom invalid params roomId=%s anchorId=%s redirect=%s",
                roomId,
                anchorId,
                bannerBean.getArticle().orEmpty(),
            )
            return
        }

        LogUtil.infoFormat(
            "ShortPlayTabHelper",
            "openBannerLiveRoom roomId=%s anchorId=%s templateType=%s businessType=%s from=%s shortPlayFlag=%s dramaId=%s",
            roomId,
            anchorId,
            bannerBean.getTemplateType(),
            bannerBean.businessType,
            "home_short_play",
            true,
            "",
        )

        val intent = Intent()
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtra("roomId", roomId)
        intent.putExtra("anchorId", anchorId)
        // Template type falls back to 2 when it is not positive, and business type is omitted
        // rather than sent as 0 or less.
        intent.putExtra("templateType", bannerBean.getTemplateType().takeIf { it > 0 } ?: 2)
        if (bannerBean.businessType > 0) {
            intent.putExtra("businessType", bannerBean.businessType)
        }
        intent.putExtra("from", "home_short_play")
        intent.putExtra("SHORT_PLAY_FROM_FLAG", true)
        // Banners carry no drama id, so an empty one is sent.
        intent.putExtra("SHORT_PLAY_DRAMA_ID", "")
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
    }
}
