/*
 * Hosts a mini-app panel inside a fragment. newInstance stores the MiniAppInfo in the arguments,
 * and onCreate reads it back. onViewCreated then creates the child panel container, or reuses one
 * that already exists. The load callbacks from that container switch the hosting
 * NimoMiniAppActivity between its content and error views. The onFragmentShow and onFragmentHide
 * calls are forwarded to the panel as visibility changes.
 */
package com.dallevex.nimo.react.miniapp

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.react.R
import com.dallevex.oak.miniapp.MiniAppInfo
import com.dallevex.oak.miniapp.Singleton
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer
import com.dallevex.oak.miniapp.container.internal.BaseFragment
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener

class MiniAppPanelFragment : BaseFragment(), OnMiniAppLoadListener {

    private var miniAppInfo: MiniAppInfo? = null
    private var panelContainer: AbsMiniAppPanelContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // If the arguments lack this key, miniAppInfo stays null and onViewCreated adds no
            // panel.
            miniAppInfo = arguments.getParcelable(EXTRA_MINI_APP_INFO)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mini_app_panel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the fragment is recreated, the child manager may already hold the panel, so it is
        // looked up by container id first to avoid adding a second one.
        var panelFragment = childFragmentManager.findFragmentById(R.id.mini_app_parent_container)
        if (panelFragment == null) {
            if (miniAppInfo != null) {
                val component = Singleton.getMiniApp()
                val gameUI = component.getUI()
                // The cast throws ClassCastException if the mini-app UI returns a container that
                // is not an android.app.Fragment.
                panelFragment = gameUI.createPanelContainer(miniAppInfo!!) as Fragment
            }
            // Still null here means there was no MiniAppInfo, so nothing is added and
            // panelContainer stays null.
            if (panelFragment != null) {
                childFragmentManager.beginTransaction()
                        .add(R.id.mini_app_parent_container, panelFragment)
                        .commitAllowingStateLoss()
            }
        }
        // Runs for both new and restored panels, so the load listener is set again on a panel
        // found by id.
        if (panelFragment is AbsMiniAppPanelContainer) {
            panelContainer = panelFragment
            panelFragment.setOnMiniAppLoadListener(this)
        }
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        panelContainer?.setPanelVisible(true)
    }

    override fun onFragmentHide() {
        super.onFragmentHide()
        panelContainer?.setPanelVisible(false)
    }

    override fun onLoadSuccess() {
        // Each load callback does nothing when the fragment is detached, where activity is null,
        // or when it is hosted by another activity.
        val activity = activity
        if (activity is NimoMiniAppActivity) {
            activity.showContent()
        }
    }

    /**
     * A cancelled load is treated like success: the content is revealed, not the error view.
     */
    override fun onLoadCancelled() {
        val activity = activity
        if (activity is NimoMiniAppActivity) {
            activity.showContent()
        }
    }

    override fun onLoadFailed(errMsg: String) {
        val activity = activity
        if (activity is NimoMiniAppActivity) {
            activity.showError(errMsg)
        }
    }

    companion object {
        const val EXTRA_MINI_APP_INFO = "extra_mini_app_info"

        @JvmStatic
        fun newInstance(miniAppInfo: MiniAppInfo?): MiniAppPanelFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_MINI_APP_INFO, miniAppInfo)
            val fragment = MiniAppPanelFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
