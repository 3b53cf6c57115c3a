/*
 * Gift-panel tip bubble that reuses the base popup's placement and timing. It supplies its layout
 * and records a show event when its content view is built during construction, not when it is
 * displayed.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog

import android.content.Context
import android.view.View
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R

class GiftPanelTipsPopupWindow(mContext: Context?) : BasePopupWindow(mContext) {
    private val tipsContext = mContext

    override fun getLayoutId() = R.layout.layout_gift_panel_gift_tips

    override fun onContentReady(contentView: View) {
        super.onContentReady(contentView)
        DataTrackerManager.getInstance().track("show/gift_guide_toast", null)
    }
}
