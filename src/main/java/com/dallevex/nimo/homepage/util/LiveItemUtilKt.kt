/*
 * Computes card heights for a two-column home feed from the screen width, and opens live room or
 * category screens from a feed item's room data. The size values are read once from the
 * application when this file's properties are initialized, and both height functions share one
 * table keyed by a tag string. The two room openers fill the same extras, pick a loading picture
 * from the room screenshots, set the room tag on the living-room manager, hand the intent to the
 * floating-video helper and log any error instead of throwing.
 */
@file:JvmName("LiveItemUtilKt")

package com.dallevex.nimo.homepage.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * Two equal columns share the screen width minus 31 dp; a 1080 px screen at 3x density gives (1080
 * - 93) / 2, about 493.
 */
private val itemWidth = (DensityUtil.getScreenWidth(NiMoAppApi.getApplication()) - DensityUtil.dp2px(NiMoAppApi.getApplication(), 31f)) / 2
private val itemMargin = DensityUtil.dp2px(NiMoAppApi.getApplication(), 14f)                   // 14
private val default13Height = (itemWidth * 1.63953488372).toInt() + itemMargin                  // 282
/**
 * Two of these slots plus two margins add up to default13Height; with 300 and a margin of 14, each
 * slot is (300 - 28) / 2 = 136.
 */
private val default23Height = (default13Height - itemMargin * 2) / 2
private val itemHeightFix = DensityUtil.dp2px(NiMoAppApi.getApplication(), 0.16f).toInt()         // 戳边处理

/**
 * Falls back to defaultHeight both for an unknown tag and for a computed height of zero or less.
 * For itemWidth 500, tag "44" gives (500 * 0.25581395348).toInt() = 127.
 */
fun resolveItemHeight(tag: String, defaultHeight: Int): Int {
    val height = when (tag) {
        "44" -> (itemWidth * 0.25581395348).toInt()
        "46" -> (itemWidth * 0.26744186046).toInt()
        "90" -> (itemWidth * 0.52325581395).toInt()
        "134" -> default23Height + itemMargin + itemHeightFix
        "236" -> (itemWidth * 1.37209302326).toInt()
        "282" -> default13Height
        else -> defaultHeight
    }
    return if (height <= 0) defaultHeight else height
}

/**
 * 获取 item 高度
 */
fun getItemHeight(tag: String, view: View?): Int {
    // A null view yields 0 rather than a fallback height.
    if (view == null) {
        LogUtil.info("getItemHeight", "getItemHeight : getItemHeight view null")
        return 0
    }
    val defaultItemWidth = itemWidth
    // Without a positive column width every ratio would give zero or less, so the view's current
    // height is returned unchanged.
    if (defaultItemWidth <= 0) {
        LogUtil.info("getItemHeight", "getItemHeight : getItemHeight defaultItemWidth: $defaultItemWidth")
        return view.height
    }

    val height = when (tag) {
        "44" -> (itemWidth * 0.25581395348).toInt()
        "46" -> (itemWidth * 0.26744186046).toInt()
        "90" -> (itemWidth * 0.52325581395).toInt()
        "134" -> default23Height + itemMargin + itemHeightFix
        "236" -> (itemWidth * 1.37209302326).toInt()
        "282" -> default13Height
        else -> view.height
    }
    // Same table as resolveItemHeight, but unknown tags and non-positive results fall back to the
    // view's measured height.
    return if (height <= 0) view.height else height
}

/**
 * 跳转到直播间
 */
fun openLivingRoom(activity: Activity?, liveRoomView: LiveRoomView?, position: Int, from: String) {
    // Returns silently when there is nothing to open or the activity is finishing, so no intent is
    // built.
    if (activity == null || CommonViewUtil.isActivityFinishing(activity) || liveRoomView == null) {
        return
    }
    try {
        val openLivingRoomIntent = Intent()
        openLivingRoomIntent.setClassName(activity, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putLong("roomId", liveRoomView.id)
        bundle.putLong("anchorId", liveRoomView.anchorId)
        bundle.putLong("room_type_list", liveRoomView.roomType)
        bundle.putInt("templateType", liveRoomView.templateType)
        bundle.putInt("businessType", liveRoomView.businessType)
        bundle.putInt("living_room_position", position)
        // Only the first non-null screenshot with key 2 supplies the loading picture; without one
        // that extra is left out.
        val roomScreenshot = liveRoomView.roomScreenshots?.firstOrNull { it != null && it.screenshotKey == 2 }
        if (roomScreenshot != null) {
            bundle.putString("loading_pic_url", roomScreenshot.url)
        }
        openLivingRoomIntent.putExtras(bundle)

        val room = GameRoomUtils.liveRoomViewToRoomBean(liveRoomView)
        // The tag is set before navigation and becomes empty when the converted room or its source
        // is null.
        LivingRoomManager.getInstance().roomTag = room?.source ?: ""
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(activity, openLivingRoomIntent, room)
    } catch (e: Throwable) {
        LogUtil.info("openLivingRoom", "openLivingRoom : ${e.javaClass.name} ${e.message}")
    }
}

fun openLivingRoomWithBundle(activity: Activity?, liveRoomView: LiveRoomView?, bundle: Bundle, position: Int, from: String) {
    if (activity == null || CommonViewUtil.isActivityFinishing(activity) || liveRoomView == null) {
        return
    }
    try {
        val openLivingRoomIntent = Intent()
        openLivingRoomIntent.setClassName(activity, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        // These puts write into the caller's bundle, overwriting its entries with the same keys,
        // and any other extras it holds travel with the intent.
        bundle.putString("from", from)
        bundle.putLong("roomId", liveRoomView.id)
        bundle.putLong("anchorId", liveRoomView.anchorId)
        bundle.putLong("room_type_list", liveRoomView.roomType)
        bundle.putInt("templateType", liveRoomView.templateType)
        bundle.putInt("businessType", liveRoomView.businessType)
        bundle.putInt("living_room_position", position)
        liveRoomView.roomScreenshots?.let { screenshots ->
            var screenshotKey = 2
            val templateType = liveRoomView.templateType
            // Template type 2 with a default screenshot switches the lookup to key 4; every other
            // case keeps key 2.
            if (templateType == 2 && LivingRoomUtil.hasDefaultScreenshot(liveRoomView)) {
                screenshotKey = 4
            }
            val roomScreenshot = screenshots.firstOrNull { it != null && it.screenshotKey == screenshotKey }
            if (roomScreenshot != null) {
                bundle.putString("loading_pic_url", roomScreenshot.url)
            }
        }
        openLivingRoomIntent.putExtras(bundle)

        val room = GameRoomUtils.liveRoomViewToRoomBean(liveRoomView)
        LivingRoomManager.getInstance().roomTag = room?.source ?: ""
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(activity, openLivingRoomIntent, room)
    } catch (e: Throwable) {
        LogUtil.info("openLivingRoomWithBundle", "openLivingRoomWithBundle : ${e.javaClass.name} ${e.message}")
    }
}

/**
 * 跳转到品类列表
 */
fun openCategoriesList(context: Context?, liveRoomView: LiveRoomView?) {
    // Without a room nothing happens; a null context still builds the bundle but starts no screen.
    if (liveRoomView == null) {
        return
    }
    val gameName: String = liveRoomView.roomTheme
    val bundle = Bundle()
    bundle.putString("categoryId", liveRoomView.roomType.toString() + "")
    bundle.putString("gameName", gameName)
    bundle.putInt("templateType", liveRoomView.templateType)

    val lableList = liveRoomView.entertainmentLabelList
    // Only the first label is forwarded, both as separate id and type extras and as a serializable
    // AnchorLabelBean.
    if (lableList != null && lableList.size > 0 && lableList[0] != null) {
        bundle.putInt("labelId", lableList[0].id)
        bundle.putInt("labelType", lableList[0].type)
        val anchorLabelBean = AnchorLabelBean()
        anchorLabelBean.labelId = lableList[0].id
        anchorLabelBean.labelName = lableList[0].lableName
        anchorLabelBean.anchorLabelType = lableList[0].type
        bundle.putSerializable("anchorLabel", anchorLabelBean)
    }

    if (context != null) {
        PageFly.startPageWithExtras(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle)
    }
}
