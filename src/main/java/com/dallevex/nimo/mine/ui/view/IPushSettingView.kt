/*
 * Declares the callbacks a push-setting screen implements so the data side can refresh switch
 * states, page an anchor list, report a toggle result or an error, and show an empty state.
 */
package com.dallevex.nimo.mine.ui.view

import com.duowan.NimoBuss.OnOrOffParam
import com.duowan.NimoBuss.SwitchStatusView
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.view.IBaseView
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean

interface IPushSettingView : IBaseView {

    /**
     * The argument defaults to null, so callers may refresh without passing a status object.
     */
    fun updateAllStatus(switchStatusView: SwitchStatusView? = null)

    fun updateLoadMoreStatus(status: CommonLoaderMoreView.Status)

    fun showAnchors(anchors: MutableList<AnchorInfoBean>)

    fun showMoreAnchors(anchors: MutableList<AnchorInfoBean>)

    fun updateSwitchResult(success: Boolean, param: OnOrOffParam, position: Int)

    fun toastError(message: String = "")

    fun showEmpty()
}
