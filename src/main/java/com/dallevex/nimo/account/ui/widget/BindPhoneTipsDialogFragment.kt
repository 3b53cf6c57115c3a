/*
 * Shows a centered dialog prompting the user to bind a phone, and reports an event when it appears
 * and when either of its two controls is tapped. Callers build it with newInstance; onCreate reads
 * back the "from" argument, and onViewCreated converts it into reportFrom for the report maps.
 * Tapping close or bind notifies clickListener with 1 or 2 and dismisses. Bind also opens the page
 * LoginSdk names for BIND_PHONE, forwarding from and requesting a result under code 3002. Show and
 * dismiss use state-loss-tolerant calls whose throwables are discarded.
 */
package com.dallevex.nimo.account.ui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.DensityUtil
import java.util.HashMap

class BindPhoneTipsDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * A null from is stored as "", so onCreate always finds a non-null string.
         */
        fun newInstance(from: String?): BindPhoneTipsDialogFragment {
            val args = Bundle()
            val fragment = BindPhoneTipsDialogFragment()
            args.putString("from", if (from == null) "" else from)
            fragment.arguments = args
            return fragment
        }
    }

    // View
    private var rootView: View? = null
    private var closeImage: ImageView? = null
    private var bindButton: TextView? = null

    /**
     * Raw scene value from the arguments; it is forwarded unchanged to the bind page.
     */
    private var from: String = ""
    /**
     * Scene code derived from from in onViewCreated and used only as the "from" report parameter.
     */
    private var reportFrom: String = ""

    private var clickListener: IOnClickListener? = null
    /**
     * 绑定手机引导弹框点击回调
     */
    interface IOnClickListener {
        /**
         * 按钮点击回调
         * @param type 1 关闭；2 绑定手机
         */
        fun onClick(type: Int)
    }

    /**
     * Both handlers notify the listener before dismissing. Bind additionally reports and navigates
     * after the dismiss call.
     */
    private fun bindClickListeners() {
        // 关闭
        closeImage?.setOnClickListener {
            clickListener?.onClick(1)
            // 弹框关闭点击事件上报
            val parameter: Map<String, String> = HashMap()
            // When deviceType is 3 the event is reported with an empty map. The cast succeeds
            // because the declared Map is a HashMap instance.
            if (NiMoAppApi.deviceType != 3) {
                (parameter as HashMap<String, String>)["from"] = reportFrom
            }
            DataReportManager.getInstance().reportEvent("click/bind_phone_guide_popup_close", parameter)
            dismissAllowingStateLoss()
        }
        // 绑定手机
        bindButton?.setOnClickListener {
            clickListener?.onClick(2)
            dismissAllowingStateLoss()
            // 弹框上报
            val map: Map<String, String> = HashMap()
            if (NiMoAppApi.deviceType != 3) {
                (map as HashMap<String, String>)["from"] = reportFrom
            }
            DataReportManager.getInstance().reportEvent("click/bind_phone_guide_popup", map)
            // 跳绑定手机页面
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putBoolean("hide_back", false)
            // The result for request code 3002 is routed to this fragment.
            PageFly.startFragmentPageForResult(this, LoginSdk.getActivityClassName("BIND_PHONE"), bundle, 3002)
        }
    }

    private fun initDialog() {
    }

    /**
     * Width is 319dp, capped at four fifths of the screen width. Example: on a 720px screen at
     * density 2, 319dp is 638px and the cap is 576, so the width becomes 576. If reading the
     * screen width throws, the uncapped 638 is kept.
     */
    override fun onConfigureWindow(window: Window?) {
        window?.apply {
            try {
                var dpWidth = DensityUtil.dip2px(context, 319f)
                try {
                    val width = DensityUtil.getScreenWidth(context)
                    // A non-positive screen width makes max equal dpWidth, leaving it unchanged.
                    val max = if (width > 0) width * 4 / 5 else dpWidth
                    if (dpWidth > max) {
                        dpWidth = max
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Any throwable from configuring the window is discarded, so the dialog shows with
                // its default window settings.
                applyWindowAttributes(0.3f, Gravity.CENTER, dpWidth, ViewGroup.LayoutParams.WRAP_CONTENT, null)
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Routes every dismiss, including the base class's, through the state-loss-tolerant variant
     * and swallows failures.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (ignore: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let {
            try {
                // Keeps "" if the argument is absent or reading it throws.
                from = it.getString("from", "") ?: ""
            } catch (ignore: Throwable) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the dialog window decides the root's final layout
        // parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_bind_phone_tips, null, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Find View
        bindButton = findChildView(R.id.bind_gotobind_text) as TextView?
        closeImage = findChildView(R.id.close_image) as ImageView?
        dialog?.apply {
            // Back can close the dialog, but a tap outside it cannot.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
        bindClickListeners()
        initDialog()

        // 弹框显示上报
        reportFrom = BindPhoneChecker.getSceneCode(from)
        val map: Map<String, String> = HashMap()
        if (NiMoAppApi.deviceType != 3) {
            (map as HashMap<String, String>)["from"] = reportFrom
        }
        DataReportManager.getInstance().reportEvent("show/bind_phone_guide_popup", map)
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so showing after state save does not throw;
     * any other failure is swallowed and nothing is shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft?.add(this, tag)
            ft?.commitAllowingStateLoss()
        } catch (ignore: Throwable) {
        }
    }
}
