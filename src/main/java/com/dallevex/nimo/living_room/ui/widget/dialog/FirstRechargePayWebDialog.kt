/*
 * Hosts a web page in a bottom-anchored dialog fragment and closes it on several signals.
 * newInstance stores the URL in the arguments and onCreate reads it back. onCreateView builds a
 * FirstRechargePayWebFragment for that URL and registers for EventBus events, and onViewCreated
 * adds that fragment as a child into the layout container. The dialog closes on a
 * FirstRechargeDialogEvent, on any "closeWebDialog" message-bus post, or on a configuration change
 * while live playback is on. Back presses first step back through the web view's history before
 * the dialog handles them.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.event.FirstRechargeDialogEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FirstRechargePayWebDialog : SafeDialogFragment(), DialogInterface.OnKeyListener {
    private var webFragment: FirstRechargePayWebFragment? = null
    /**
     * Empty until onCreate reads the "url" argument. A missing key, or a null passed to
     * newInstance, also leaves it empty, because getString with a default returns that default.
     */
    private var url = ""

    companion object {
        fun newInstance(url: String?): FirstRechargePayWebDialog {
            val fragment = FirstRechargePayWebDialog()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        LogUtil.debugWithTag("FirstRechargePayWebDialog", "FirstRechargePayWebDialog : dismissAllowingStateLoss ")
    }

    override fun dismiss() {
        super.dismiss()
        LogUtil.debugWithTag("FirstRechargePayWebDialog", "FirstRechargePayWebDialog : dismiss ")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // While the live stream is marked as playing, any configuration change, such as a
        // rotation, closes the dialog instead of laying it out again. isAdded guards
        // requireActivity, which throws on a detached fragment.
        val playing = LivingRoomManager.getInstance().livePlayingProperty.propertiesValue
        if (playing && isAdded) {
            if (CommonViewUtil.isValidActivity(requireActivity())) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.run {
            runCatching {
                url = getString("url", "")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_first_recharge_pay_web_layout, container, false)
        // The child fragment is only created here. It is attached in onViewCreated, once this view
        // and its container exist.
        webFragment = FirstRechargePayWebFragment.newInstance(url, 1)
        // Paired with unregistration in onDestroyView, so events only arrive while the view
        // exists.
        EventBusManager.registerSafely(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregisterSafely(this)
        LogUtil.debugWithTag("FirstRechargePayWebDialog", "FirstRechargePayWebDialog : onDestroyView ")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstChargeEvent(event: FirstRechargeDialogEvent?) {
        // Any FirstRechargeDialogEvent closes the dialog, whatever it carries. An exception during
        // dismissal is only printed.
        if (!CommonViewUtil.isInvalidActivity(activity)) {
            runCatching {
                dismissAllowingStateLoss()
            }.onFailure { it.printStackTrace() }
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        webFragment?.run {
            runCatching {
                // Only a back-key release is consumed, and only when the web view has history. In
                // that case it goes back one page and returns true, so the dialog stays open.
                // Every other key, and a web view with no history, falls through to false, which
                // leaves the key to the dialog's default handling.
                if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && this.webView != null) {
                    val view = this.webView
                    if (view != null && view.canGoBack()) {
                        webFragment?.webView?.goBack()
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            runCatching {
                // Set in onStart, when the dialog's window exists. The window spans the full
                // width, is 450dp tall, sits at the bottom and dims nothing behind it.
                val params = attributes
                if (params != null) {
                    params.gravity = Gravity.BOTTOM
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = DensityUtil.dip2px(context, 450f)
                    params.dimAmount = 0f
                    attributes = params
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webFragment?.run {
            runCatching {
                // commitNowAllowingStateLoss adds the web fragment synchronously, even after state
                // is saved. If this throws, the exception is printed and the dialog shows no web
                // content.
                this@FirstRechargePayWebDialog.childFragmentManager.beginTransaction().add(R.id.fragment_first_pay_dialog,
                    this, "FirstRechargePayWebFragment")
                    .commitNowAllowingStateLoss()
            }.onFailure {
                it.printStackTrace()
            }
        }
        dialog?.setOnKeyListener(this)
        // The observer is tied to this fragment's lifecycle, so it is removed when the dialog is
        // destroyed. Any posted value, true or false, closes the dialog.
        NiMoMessageBus.getInstance().getOrCreateObservable("closeWebDialog", Boolean::class.java)
            .observe(this, Observer<Boolean> {
                if (CommonViewUtil.isValidActivity(activity)) {
                    runCatching {
                        dismissAllowingStateLoss()
                    }.onFailure { it.printStackTrace() }
                }
            })
    }
}
