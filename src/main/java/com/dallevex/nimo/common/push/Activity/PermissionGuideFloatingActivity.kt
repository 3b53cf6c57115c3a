/*
 * Shows a full-screen guide layer whose title explains either the auto-start permission or the
 * notification permission, chosen by guidePage, which initData3 reads from the "key_guide_page"
 * int. A tap anywhere on the root frame records a tracking event and closes the screen.
 */
package com.dallevex.nimo.common.push.Activity

import android.os.Bundle
import android.view.View.OnClickListener
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView

import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 权限引导浮层：自启动 / 通知权限
 */
class PermissionGuideFloatingActivity : BaseActivityKt() {


    @BindView(com.dallevex.nimo.libpayment.R.id.flt_root)
    lateinit var flt_root: FrameLayout


    @BindView(com.dallevex.nimo.libpayment.R.id.tv_title)
    lateinit var tvTitle: TextView

    //0：自启动引导，其他：通知权限引导
    private var guidePage = 0


    companion object {

    }

    override fun getLayoutId(): Int {
        return com.dallevex.nimo.libpayment.R.layout.res_7f0c004b
    }

    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        if (null != bundle) {
            // A missing key also gives 0, so only a non-zero value selects the notification guide;
            // with no bundle at all guidePage stays 0.
            guidePage = bundle.getInt("key_guide_page", 0)
        }

    }

    override fun initView() {
        if (guidePage == 0) { //自启动
            tvTitle.text =
                ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.self_start_floating_layer)
        } else {
            tvTitle.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.push_permission_floating_layer)
        }
        // The listener sits on the root frame, so a tap anywhere on the layer ends it; the event
        // is tracked with null as its second argument.
        flt_root.setOnClickListener(OnClickListener {
            DataTrackerManager.getInstance().track("app_inlaunch_guideclick", null)
            finish()
        })
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

}
