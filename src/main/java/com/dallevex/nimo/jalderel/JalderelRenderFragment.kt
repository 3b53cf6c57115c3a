/*
 * Hosts one Jalderel page inside a Fragment. onCreateView builds a bare FrameLayout container,
 * optionally padded at the bottom. onViewCreated then installs the global adapters, attaches the
 * delegator with the page name and parameters, and starts forwarding night-mode changes to the
 * page as "themeDidChanged" events. The delegator calls back into registerExternalModule and
 * registerExternalRenderView to pick up the modules and views from JalderelRenderComponents.
 * Resume and pause are passed through to the delegator, and onDestroyView removes the listener
 * before detaching.
 */
package com.dallevex.nimo.jalderel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dallevex.libnightshift.manager.NightShiftChangeListener
import com.dallevex.libnightshift.manager.NightShiftManager
import com.tencent.kuikly.core.render.android.IKuiklyRenderExport
import com.tencent.kuikly.core.render.android.expand.KuiklyRenderViewBaseDelegator
import com.tencent.kuikly.core.render.android.expand.KuiklyRenderViewBaseDelegatorDelegate

/**
 * Jalderel 渲染 Fragment
 *
 * 使用方式：
 * ```
 * val fragment = JalderelRenderFragment.newInstance("drama_home", 0)
 * supportFragmentManager.beginTransaction()
 *     .add(R.id.container, fragment)
 *     .commit()
 * ```
 */
class JalderelRenderFragment : Fragment(), KuiklyRenderViewBaseDelegatorDelegate {

    /**
     * Bundle keys used by newInstance. Values stored in Fragment arguments are restored when the
     * system recreates the fragment, whereas constructor parameters would be lost.
     */
    companion object {
        private const val ARG_PAGE_NAME = "pageName"
        private const val ARG_BOTTOM_INSET = "bottomInset"

        /**
         * 创建 Fragment 实例
         *
         * @param bottomInset 底部内边距（单位：像素），传 0 表示不额外处理。
         */
        fun newInstance(
            pageName: String,
            bottomInset: Int
        ): JalderelRenderFragment {
            return JalderelRenderFragment().apply {
                this.arguments = Bundle().apply {
                    putString(ARG_PAGE_NAME, pageName)
                    putInt(ARG_BOTTOM_INSET, bottomInset)
                }
            }
        }
    }

    /**
     * Created at field initialisation with this fragment as its delegate, but it is only attached
     * once containerView exists in onViewCreated.
     */
    private val delegator = KuiklyRenderViewBaseDelegator(this)
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var containerView: FrameLayout
    /**
     * Null means no listener is registered; the register and unregister methods both use this as
     * their guard.
     */
    private var nightShiftListener: NightShiftChangeListener? = null

    // ======== 参数获取方法 ========

    /**
     * 获取页面名称，未传入时使用默认页面
     */
    private fun getPageName(): String {
        // Missing arguments and a missing key both give an empty string, so newInstance("", 0)
        // also opens "drama_home".
        val name = arguments?.getString(ARG_PAGE_NAME).orEmpty()
        return name.ifEmpty { "drama_home" }
    }

    /**
     * 创建页面参数（自动包含夜间模式状态）。
     */
    private fun createPageParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        // appId is fixed at 1. isNightMode is only a snapshot taken at attach time, and later
        // changes reach the page through the listener's events.
        map["appId"] = 1
        map["isNightMode"] = NightShiftManager.getInstance().isNightMode
        return map
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        containerView = FrameLayout(requireContext()).apply {
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        // 在容器中添加底部 padding。
        val bottomInset = arguments?.getInt(ARG_BOTTOM_INSET, 0) ?: 0
        // Zero or negative values leave the container unpadded; a value of 120 adds 120 px at the
        // bottom only.
        if (bottomInset > 0) {
            containerView.setPadding(0, 0, 0, bottomInset)
        }
        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before onAttach so that the static adapters are in place when the page
        // starts. It runs again on each view creation.
        JalderelRenderComponents.registerAdapters()
        val param = createPageParams()
        delegator.onAttach(containerView, "", getPageName(), param)
        // The listener is registered after onAttach, so any event it sends goes to an attached
        // delegator.
        registerNightShiftListener()
    }

    /**
     * 注册夜间模式变化监听器，当夜间模式变化时通过 sendEvent 通知 Jalderel 页面
     */
    private fun registerNightShiftListener() {
        if (nightShiftListener == null) {
            nightShiftListener = object : NightShiftChangeListener {
                override fun onNightModeChanged(isNightMode: Boolean) {
                    delegator.sendEvent("themeDidChanged", mapOf("isNightMode" to isNightMode))
                }
            }
            // The `!!` cannot fail here because the field was assigned just above.
            NightShiftManager.getInstance().addListener(nightShiftListener!!)
        }
    }

    /**
     * 移除夜间模式变化监听器
     */
    private fun unregisterNightShiftListener() {
        nightShiftListener?.let {
            NightShiftManager.getInstance().removeListener(it)
        }
        // Clearing the field lets the next onViewCreated register a new listener, after the view
        // is recreated.
        nightShiftListener = null
    }

    override fun onResume() {
        super.onResume()
        delegator.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegator.onPause()
    }

    override fun onDestroyView() {
        // The listener is removed before onDetach so that no theme event reaches a detached
        // delegator.
        unregisterNightShiftListener()
        delegator.onDetach()
        super.onDestroyView()
    }

    // ======== 委托方法 ========

    override fun registerExternalModule(jalderelRenderExport: IKuiklyRenderExport) {
        // The default registrations run first; the Jalderel modules are then added to the same
        // export.
        super.registerExternalModule(jalderelRenderExport)
        // 注册所有 Jalderel 模块
        JalderelRenderComponents.registerModules(jalderelRenderExport)
    }

    override fun registerExternalRenderView(jalderelRenderExport: IKuiklyRenderExport) {
        super.registerExternalRenderView(jalderelRenderExport)
        JalderelRenderComponents.registerRenderViews(jalderelRenderExport)
    }
}
