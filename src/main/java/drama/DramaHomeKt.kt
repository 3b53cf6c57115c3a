/*
 * Builds the drama home screen's banner carousel and drama cards as Kuikly view trees, reading
 * data and shared state from a DramaHome instance. The banner slider writes the current page into
 * dramaHome.bannerCurrentIndex, and the page-indicator dots and click reports read it back from
 * there. Cards and anchor avatars open live rooms through the router module obtained with
 * acquireModule. Show and click events go to the statistics module through the report helpers at
 * the end of the file.
 */
package drama

import com.jalderel.nimokuikly.common.helper.ColorHelper
import com.jalderel.nimokuikly.common.module.RouterModule
import com.jalderel.nimokuikly.common.module.StatisticsModule
import com.tencent.Nimo.DramaAnchorInfo
import com.tencent.Nimo.DramaInfo
import com.tencent.kuikly.core.base.Border
import com.tencent.kuikly.core.base.BorderStyle
import com.tencent.kuikly.core.base.Color
import com.tencent.kuikly.core.base.ViewContainer
import com.tencent.kuikly.core.base.event.didAppear
import com.tencent.kuikly.core.directives.vfor
import com.tencent.kuikly.core.directives.vforIndex
import com.tencent.kuikly.core.directives.vif
import com.tencent.kuikly.core.layout.FlexAlign
import com.tencent.kuikly.core.layout.FlexDirection
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject
import com.tencent.kuikly.core.reactive.collection.ObservableList
import com.tencent.kuikly.core.views.Image
import com.tencent.kuikly.core.views.Text
import com.tencent.kuikly.core.views.View
import com.tencent.kuikly.core.views.compose.SliderPage

/**
 * 渲染 Banner 轮播图
 */
internal fun ViewContainer<*, *>.renderBannerSection(
    dramaHome: DramaHome,
    containerWidth: Float,
    bannerHeight: Float
) {
    // Outer clipped box: overflow(true) together with the 12f radius rounds the slider's corners,
    // and the absolutely positioned dots are placed relative to this box.
    this.View {
        attr {
            width(containerWidth)
            height(bannerHeight)
            margin(bottom = 14f)
            borderRadius(12f)
            overflow(true)
        }

        SliderPage {
            attr {
                pageItemWidth = containerWidth
                pageItemHeight = bannerHeight
                // The slider advances automatically every 4000 ms.
                loopPlayIntervalTimeMs = 4000
                // toList() makes a snapshot of dramaHome.banners when the slider is built, and one
                // Image page is created per banner in that snapshot.
                initSliderItems(dramaHome.banners.toList()) { banner ->
                    Image {
                        attr {
                            size(containerWidth, bannerHeight)
                            // A null image URL is passed as an empty string.
                            src(banner.sImageUrl ?: "")
                            resizeCover()
                        }
                        event {
                            click {
                                // The reported position is the last index stored by
                                // pageIndexDidChanged, not an index taken from this banner object.
                                reportBannerClick(dramaHome, dramaHome.bannerCurrentIndex)
                                // Redirect type 1 opens a web page and type 2 opens a live room;
                                // any other value only reports the click.
                                when (banner.iRedirectType) {
                                    1 -> {
                                        val redirectUrl = banner.sRedirectUrl
                                        // A null or empty URL skips navigation, but the click has
                                        // already been reported.
                                        if (!redirectUrl.isNullOrEmpty()) {
                                            (dramaHome.acquireModule("NimoRouterModule") as RouterModule)
                                                .openWebPage(redirectUrl)
                                        }
                                    }
                                    2 -> {
                                        // 格式为 "roomId:uid"
                                        val redirectUrl = banner.sRedirectUrl ?: ""
                                        // "123:456" gives roomId 123 and uid 456. "123" or "1:2:3"
                                        // fails the size check, and "a:456" yields a null roomId,
                                        // so nothing opens. openLiveRoom takes uid before roomId.
                                        val parts = redirectUrl.split(":")
                                        if (parts.size == 2) {
                                            val roomId = parts[0].toLongOrNull()
                                            val uid = parts[1].toLongOrNull()
                                            if (roomId != null && uid != null) {
                                                (dramaHome.acquireModule("NimoRouterModule") as RouterModule)
                                                    .openLiveRoom(uid, roomId, "drama")
                                            }
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
            event {
                pageIndexDidChanged { data ->
                    val json = data as? JSONObject
                    // A payload that is not a JSONObject, or a null one, falls back to index 0.
                    val index = json?.optInt("index") ?: 0
                    // Storing the index first means the dots and later click reports use the new
                    // page before the show event is sent.
                    dramaHome.bannerCurrentIndex = index
                    reportBannerShow(dramaHome, index)
                }
            }
        }

        // The indicator dots appear only when there are at least two banners.
        this.vif({ dramaHome.banners.size > 1 }) {
            View {
                attr {
                    positionAbsolute()
                    absolutePosition(right = 12f, bottom = 8f)
                    flexDirection(FlexDirection.ROW)
                    alignItems(FlexAlign.CENTER)
                }

                vforIndex({ dramaHome.banners }) { _, index, _ ->
                    View {
                        attr {
                            // The active dot is 16f wide and the others are 4f. With three banners
                            // on page 1 the widths are 4, 16, 4, each followed by a 4f right
                            // margin.
                            width(if (index == dramaHome.bannerCurrentIndex) 16f else 4f)
                            height(4f)
                            borderRadius(2f)
                            backgroundColor(
                                if (index == dramaHome.bannerCurrentIndex) Color.WHITE else Color(
                                    0x99FFFFFF
                                )
                            )
                            margin(right = 4f)
                        }
                    }
                }
            }
        }
    }
}

/**
 * 渲染短剧卡片
 */
internal fun ViewContainer<*, *>.renderDramaCell(
    dramaHome: DramaHome,
    drama: DramaInfo,
    itemWidth: Float
) {
    val nightMode = dramaHome.isNightMode()
    // isDarkMode is the same value as nightMode; it selects the title color through ColorHelper.
    val isDarkMode = nightMode
    val titleColor = ColorHelper(isDarkMode).getTextColor()

    // 限制主播头像数量，最多显示6个
    val maxAvatarCount = 6
    // Null vAnchors becomes an empty list. With 9 anchors only the first 6 are kept for the avatar
    // row.
    val displayAnchors = (drama.vAnchors ?: emptyList()).take(maxAvatarCount)
    // vfor needs an ObservableList, so the trimmed anchors are copied into one that is built once
    // per card render.
    val anchorList = ObservableList<DramaAnchorInfo>().apply { addAll(displayAnchors) }

    val coverHeight = 236f
    val avatarSize = 18f
    val avatarSpacing = 4f
    // The fixed card height matches its contents: 236 cover + 8 margin + 15 title + 3 margin + 18
    // avatar = 280.
    val itemHeight = 280f

    this.View {
        attr {
            width(itemWidth)
            height(itemHeight)
            margin(bottom = 11f)
        }

        event {
            // A show event is reported every time the card fires didAppear.
            didAppear {
                reportDramaCardShow(dramaHome, drama)
            }
        }

        View {
            attr {
                width(itemWidth)
                height(coverHeight)
                borderRadius(12f)
                overflow(true)
            }
            event {
                // The click is always reported, then the room of the first anchor in the full,
                // untrimmed vAnchors list is opened. A null or empty list only reports.
                click { reportDramaCardClick(dramaHome, drama)
                    drama.vAnchors?.firstOrNull()?.let { anchor ->
                        openAnchorRoom(dramaHome, anchor, drama.lDramaId)
                    }
                }
            }

            Image {
                attr {
                    size(itemWidth, coverHeight)
                    src(drama.sCoverUrl ?: "")
                    resizeCover()
                }
            }

            View {
                attr {
                    positionAbsolute()
                    absolutePosition(bottom = 8f, right = 9f)
                    flexDirection(FlexDirection.ROW)
                    alignItems(FlexAlign.CENTER)
                }

                Image {
                    attr {
                        size(12f, 12f)
                        src("assets://jalderel_assets/short_drama/icon_hot.png")
                        margin(right = 2f)
                    }
                }

                Text {
                    attr {
                        // Heat is shown as the raw number, with no formatting.
                        text("${drama.lHeat}")
                        fontSize(12f)
                        fontWeightBold()
                        color(Color.WHITE)
                    }
                }
            }
        }

        // 底部：标题 + 主播头像
        View {
            attr {
                width(itemWidth)
                margin(top = 8f)
            }

            Text {
                attr {
                    text(drama.sMainTitle ?: "")
                    fontSize(12f)
                    fontWeightBold()
                    color(titleColor)
                    // Single line, with height equal to line height, keeps the title at exactly
                    // 15f so the 280f card total holds.
                    lines(1)
                    height(15f)
                    lineHeight(15f)
                }
                event {
                    // Tapping the title behaves the same as tapping the cover.
                    click { reportDramaCardClick(dramaHome, drama)
                        drama.vAnchors?.firstOrNull()?.let { anchor ->
                            openAnchorRoom(dramaHome, anchor, drama.lDramaId)
                        }
                    }
                }
            }

            View {
                attr {
                    flexDirection(FlexDirection.ROW)
                    alignItems(FlexAlign.CENTER)
                    margin(top = 3f)   // 整体再往下移 3px
                }

                // One avatar is created per entry in anchorList, so six at most.
                vfor({ anchorList }) { anchor ->
                    anchorAvatarItem(
                        dramaHome,
                        anchor,
                        avatarSize,
                        avatarSpacing,
                        drama.lDramaId
                    )
                }
            }
        }
    }
}

/**
 * Wraps each avatar in a view of the same size so the live dot's absolute position is measured
 * from the avatar. A radius of size/2 (9f for 18f) makes the image a circle.
 */
private fun ViewContainer<*, *>.anchorAvatarItem(
    dramaHome: DramaHome,
    anchor: DramaAnchorInfo,
    size: Float,
    gap: Float,
    dramaId: Long
) {
    View {
        attr {
            width(size)
            height(size)
            margin(right = gap)
        }

        Image {
            attr {
                size(size, size)
                borderRadius(size / 2)
                src(anchor.sAvatarUrl ?: "")
                resizeCover()
            }
            event {
                // An avatar tap opens that specific anchor's room and reports no card click.
                click { openAnchorRoom(dramaHome, anchor, dramaId) }
            }
        }

        // 直播中时在右下角显示一个小圆点
        this.vif({ anchor.iLiveStatus == 1 }) {
            View {
                attr {
                    positionAbsolute()
                    // Offsets of -1f push the 6f dot slightly past the avatar's bottom-right edge.
                    absolutePosition(right = -1f, bottom = -1f)
                    size(6f, 6f)
                    borderRadius(3f)
                    backgroundColor(Color(0xFFE6175C))
                    border(Border(1f, BorderStyle.SOLID, Color.WHITE))
                }
            }
        }
    }
}

/**
 * 跳转主播直播间
 */
private fun openAnchorRoom(dramaHome: DramaHome, anchor: DramaAnchorInfo, dramaId: Long) {
    // Navigation happens only when both uid and roomId are positive; zero or negative ids make the
    // call do nothing. Unlike the banner path, this call also passes the drama id.
    if (anchor.lUid > 0L && anchor.lRoomId > 0L) {
        (dramaHome.acquireModule("NimoRouterModule") as RouterModule)
            .openLiveRoom(anchor.lUid, anchor.lRoomId, "drama", dramaId)
    }
}

/**
 * 上报 Banner 点击
 */
private fun reportBannerClick(dramaHome: DramaHome, index: Int) {
    val stat = dramaHome.acquireModule("NimoStatisticsModule") as StatisticsModule
    // Click and show events for banners both send the position index with from set to "drama".
    stat.addAction("usr/click/banne/click", JSONObject().apply {
        put("position", index)
        put("from", "drama")
    })
}

/**
 * 上报 Banner 展示
 */
internal fun reportBannerShow(dramaHome: DramaHome, index: Int) {
    val stat = dramaHome.acquireModule("NimoStatisticsModule") as StatisticsModule
    stat.addAction("sys/pageshow/banner/view", JSONObject().apply {
        put("position", index)
        put("from", "drama")
    })
}

/**
 * 上报短剧卡片点击
 */
private fun reportDramaCardClick(dramaHome: DramaHome, drama: DramaInfo) {
    val stat = dramaHome.acquireModule("NimoStatisticsModule") as StatisticsModule
    // Drama card events send the drama id as collect_id and the string "1" as from, while banner
    // events send "drama".
    stat.addAction("click/skit_card", JSONObject().apply {
        put("collect_id", drama.lDramaId)
        put("from", "1")
    })
}

/**
 * 上报短剧卡片展示
 */
private fun reportDramaCardShow(dramaHome: DramaHome, drama: DramaInfo) {
    val stat = dramaHome.acquireModule("NimoStatisticsModule") as StatisticsModule
    stat.addAction("show/skit_card", JSONObject().apply {
        put("collect_id", drama.lDramaId)
        put("from", "1")
    })
}
