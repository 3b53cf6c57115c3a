/*
 * Shows a drama home page that, once created, gets the user id from the login module, sends a home
 * request through the Wup module, and fills observable state with the returned banners and dramas.
 * The body reacts to that state: a loading text until the first response arrives, then a result or
 * failure text, a banner section and a wrapping grid of drama cells. Pull-to-refresh sends the
 * same request, but the response then ends the refresh indicator instead of clearing the loading
 * flag.
 */
package drama

import com.jalderel.nimokuikly.base.BasePager
import com.jalderel.nimokuikly.common.module.LoginModule
import com.jalderel.nimokuikly.common.module.WupModule
import com.jalderel.nimokuikly.common.ui.refresh.PullRefreshView
import com.jalderel.nimokuikly.common.ui.refresh.addPullRefresh
import com.tencent.Nimo.DramaBannerInfo
import com.tencent.Nimo.DramaInfo
import com.tencent.Nimo.GetDramaHomeReq
import com.tencent.Nimo.GetDramaHomeRsp
import com.tencent.kuikly.core.base.Color
import com.tencent.kuikly.core.base.ViewBuilder
import com.tencent.kuikly.core.directives.vif
import com.tencent.kuikly.core.directives.vforIndex
import com.tencent.kuikly.core.layout.FlexDirection
import com.tencent.kuikly.core.layout.FlexJustifyContent
import com.tencent.kuikly.core.layout.FlexWrap
import com.tencent.kuikly.core.reactive.handler.observable
import com.tencent.kuikly.core.reactive.handler.observableList
import com.tencent.kuikly.core.views.Scroller
import com.tencent.kuikly.core.views.Text
import com.tencent.kuikly.core.views.View

class DramaHome : BasePager() {
    /**
     * Starts true and is cleared only by the response to the first, non-refresh request, even when
     * that response is null; every other block in the body needs it false.
     */
    private var loading by observable(true)
    private var resultText by observable("")
    /**
     * Reset to 0 on each non-null response, so a refreshed banner list starts from its first item.
     */
    internal var bannerCurrentIndex by observable(0)
    internal val banners by observableList<DramaBannerInfo>()
    private val dramaList by observableList<DramaInfo>()

    /**
     * Built once on first use and shared by addPullRefresh in the body and endRefresh in the
     * response callback; for a 375-wide page offsetTop is (375 - 50) / 2 = 162.5.
     */
    private val refreshView by lazy {
        PullRefreshView(
            offsetTop = (pagerData.pageViewWidth - 50f) / 2,
            onRefresh = { fetchDramaHome(isRefresh = true) },
        )
    }

    override fun body(): ViewBuilder {
        // For a 375-wide page halfWidth is (375 - 24 - 9) / 2 = 171 and bannerWidth is 375 - 22 =
        // 353, the width left inside the 11f side padding.
        val halfWidth = (pagerData.pageViewWidth - 24f - 3f * 3f) / 2
        val bannerWidth = pagerData.pageViewWidth - 11f * 2

        return {
            View {
                // @attr 设置宽高
                attr {
                    size(pagerData.pageViewWidth, pagerData.pageViewHeight)
                    // @attr 设置背景色为透明
                    backgroundColor(Color.TRANSPARENT)
                }
                // @event 下拉刷新
                Scroller {
                    attr {
                        flex(1f)
                    }
                    addPullRefresh(refreshView)
                    View {
                        attr { padding(left = 11f, right = 11f) }
                        // @condition 加载中
                        vif({ loading }) {
                            // @attr 显示文本
                            Text {
                                attr {
                                    text("加载中...")
                                    fontSize(16f)
                                    color(Color.GRAY)
                                }
                            }
                        }
                        // @vif 结果文本（条件渲染）
                        vif({ !loading && resultText.length > 0 }) {
                            // @attr 显示文本
                            Text {
                                attr {
                                    // @attr 设置文本内容
                                    text(resultText)
                                    fontSize(14f)
                                    color(Color.BLACK)
                                }
                            }
                        }

                        // @condition Banner 轮播（条件渲染）
                        vif({ !loading && banners.isNotEmpty() }) {
                            renderBannerSection(
                                this@DramaHome,
                                width = bannerWidth,
                                height = 88f,
                            )
                        }

                        // @condition 短剧列表（条件渲染）
                        vif({ !loading && dramaList.isNotEmpty() }) {
                            // @flex 2列网格方式布局
                            View {
                                attr {
                                    flexDirection(FlexDirection.ROW)
                                    flexWrap(FlexWrap.WRAP)
                                    // With wrapping and space-between, two 171-wide cells fit in a
                                    // 353-wide row with 11 left between them, and a third wraps to
                                    // the next row.
                                    justifyContent(FlexJustifyContent.SPACE_BETWEEN)
                                }
                                // @vforIndex 遍历渲染短剧列表
                                vforIndex({ dramaList }) { drama, _, _ ->
                                    renderDramaCell(
                                        this@DramaHome,
                                        drama = drama,
                                        cellWidth = halfWidth,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun created() {
        super.created()
        // @lifecycle pager生命周期
        // 发起短剧首页请求
        fetchDramaHome()
    }

    // 发起短剧首页API请求
    private fun fetchDramaHome(isRefresh: Boolean = false) {
        // @module 获取Wup请求模块
        val wupModule = acquireModule<WupModule>("NimoWupModule")
        // @module 获取登录模块
        val loginModule = acquireModule<LoginModule>("NimoLoginModule")
        // The request is built and sent only inside this callback; a null user id leaves tUser
        // unset.
        loginModule.getUserId { userId ->
            // @wup 发送Wup请求
            val req = GetDramaHomeReq().apply {
                // 如果有用户ID，传入
                userId?.let { tUser = it }
            }
            wupModule.sendWup(req, servant = "xyzui", target = "getDramaHome", respData = GetDramaHomeRsp()) { rsp ->
                if (isRefresh) {
                    refreshView.endRefresh()
                } else {
                    loading = false
                }
                if (rsp != null) {
                    // Clearing before adding replaces the old data instead of appending to it;
                    // null lists from the response count as empty.
                    bannerCurrentIndex = 0
                    banners.clear()
                    banners.addAll(rsp.vBannerList.orEmpty())
                    // Index 0 is reported only after the first load, and only when there is at
                    // least one banner.
                    if (!isRefresh && rsp.vBannerList.orEmpty().isNotEmpty()) {
                        reportBannerView(0)
                    }
                    dramaList.clear()
                    dramaList.addAll(rsp.vDramaList.orEmpty())
                    // An empty drama list shows the "no drama data" text in place of the grid.
                    resultText = if (rsp.vDramaList.orEmpty().isNotEmpty()) {
                        ""
                    } else {
                        "暂无短剧数据"
                    }
                } else {
                    // Banners and dramas are left as they were, so after a failed refresh the old
                    // content stays visible under the failure text.
                    resultText = "请求失败：rsp is null"
                }
            }
        }
    }
}
