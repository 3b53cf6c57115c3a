/*
 * Builds a pull-to-refresh header that holds a looping Lottie animation and ties the animation to
 * the refresh state. createRefreshBuilder returns a lambda; once applied to a RefreshView, it
 * stores refs to the header and the animation. endRefresh and the state handler act through those
 * refs, so both do nothing until the builder has run.
 */
package com.jalderel.nimokuikly.common.ui.refresh

import com.jalderel.nimokuikly.common.ui.lottie.LottieView
import com.jalderel.nimokuikly.common.ui.lottie.addLottieView
import com.tencent.kuikly.core.base.ViewRef
import com.tencent.kuikly.core.views.RefreshView
import com.tencent.kuikly.core.views.RefreshViewState

class PullRefreshView(
    private val headerHeight: Float = 50f,
    private val lottieSize: Float = 50f,
    private val lottieSrc: String = "assets://jalderel_assets/refresh/common_loading/data.json",
    private val lottieCenterX: Float? = null,
    private val onRefresh: () -> Unit = { },
) {
    private var refreshRef: ViewRef<RefreshView>? = null
    private var lottieRef: ViewRef<LottieView>? = null

    fun endRefresh() {
        refreshRef?.view?.endRefresh()
    }

    fun createRefreshBuilder(): RefreshView.() -> Unit {
        return {
            ref {
                refreshRef = it
            }
            attr {
                height(headerHeight)
                allCenter()
            }
            this.addLottieView {
                ref {
                    lottieRef = it
                }
                attr {
                    val centerX = lottieCenterX
                    if (centerX != null) {
                        // 指定了中心 X 时使用绝对定位，否则居中
                        positionAbsolute()
                        // With lottieCenterX 100 and lottieSize 50 the second argument is 100 - 25
                        // = 75. A negative centre is clamped to 0, giving -25. If absolutePosition
                        // returns null, the view is centred instead.
                        if (absolutePosition(0f, centerX.coerceAtLeast(0f) - lottieSize / 2) == null) {
                            alignSelfCenter()
                        }
                    } else {
                        alignSelfCenter()
                    }
                    size(lottieSize, lottieSize)
                    src(lottieSrc)
                    loop(true)
                }
            }
            event {
                refreshStateDidChange {
                    // PULLING and REFRESHING both play the animation, only REFRESHING calls
                    // onRefresh, and only IDLE stops it.
                    when (it) {
                        RefreshViewState.REFRESHING -> {
                            lottieRef?.view?.play()
                            onRefresh()
                        }

                        RefreshViewState.PULLING -> {
                            lottieRef?.view?.play()
                        }

                        RefreshViewState.IDLE -> {
                            lottieRef?.view?.stop()
                        }
                    }
                }
            }
        }
    }

    companion object
}
