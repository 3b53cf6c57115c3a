/*
 * Attaches a refresh header, built by a PullRefreshView, to a scroller view.
 */
package com.jalderel.nimokuikly.common.ui.refresh

import com.tencent.kuikly.core.views.Refresh
import com.tencent.kuikly.core.views.ScrollerView

fun ScrollerView<*, *>.addPullRefresh(controller: PullRefreshView) {
    Refresh(controller.createRefreshBuilder())
}
