/*
 * A full-screen, undimmed dialog that hosts a web page in a child PreChargeWebFragment. The url
 * comes from setUrl and survives recreation through the saved state. The back key first steps back
 * through the web page's history. The dialog closes from its close button or from a
 * "closeWebDialog" message bus event, in both cases only while the activity is valid.
 */
package com.dallevex.nimo.payments.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil

class PreChargeDialogFragment:SafeDialogFragment(),DialogInterface.OnKeyListener {

    companion object

    private var webFragment: WebViewFragment? = null
    private var url:String = ""

    fun setUrl(url:String){
        this.url = url;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        // After recreation the saved url replaces the empty default, because setUrl is not called
        // again then.
        savedInstanceState?.getString("url")?.let { url = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_fragment_pre_charge, container, false)
        // The url must be set through setUrl before the view is created; saved state keeps it.
        webFragment = childFragmentManager.findFragmentByTag("PreChargeDialogFragment") as? WebViewFragment
        if (webFragment == null) {
            webFragment = PreChargeWebFragment.newInstance(url, true , 1)

            childFragmentManager.beginTransaction().add(R.id.web_container, webFragment!!,"PreChargeDialogFragment")
                .commitNowAllowingStateLoss()
        }
        dialog?.setOnKeyListener(this)

        // The observer is bound to this fragment's lifecycle, so events posted after the fragment
        // is destroyed are not delivered to it.
        NiMoMessageBus.getInstance().getOrCreateObservable("closeWebDialog",Boolean::class.java)
            .observe(this, Observer { if(CommonViewUtil.isValidActivity(activity)) dismissAllowingStateLoss() })

        root.findViewById<ImageView>(R.id.close).setOnClickListener{
            if(CommonViewUtil.isValidActivity(activity)) dismissAllowingStateLoss()
        }
        return root
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-up events are handled, and a null event throws. Returning false lets the dialog
        // apply its default back handling once the page has no history left.
        if (event!!.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK&& webFragment != null && webFragment!!.webView != null ) {
                if (webFragment!!.webView.canGoBack()) {
                    webFragment!!.webView.goBack() // 后退
                    return true
                }
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params?.let { lp ->
                lp.gravity = Gravity.TOP
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                // With a dim amount of 0 the area behind the dialog is not darkened, and the
                // window spans the whole screen from the top.
                lp.dimAmount = 0.0f
            }
            it.attributes = params
        }

    }

}
