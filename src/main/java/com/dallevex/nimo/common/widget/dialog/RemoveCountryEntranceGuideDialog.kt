/*
 * Dialog fragment that shows a fixed guide layout whose only control is a close button. The window
 * width is set to 85% of the screen width. The companion supplies a factory and a fragment tag for
 * callers.
 */
package com.dallevex.nimo.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.CommonUtil

class RemoveCountryEntranceGuideDialog : BaseDialogFragment() {

    override fun onConfigureWindow(window: Window?) {
        super.onConfigureWindow(window)
        // Width is truncated to an Int, e.g. a 1080 px screen gives 918 px; height is left to
        // setWindowAttributes.
        window?.setWindowAttributes(width = (CommonUtil.getScreenWidth(context) * 0.85f).toInt())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_get_country_entrance, container, false)

        // dismissAllowingStateLoss lets the close tap work even after state is saved, and the ?.
        // skips the listener if the layout has no such button.
        view.findViewById<Button>(R.id.btn_close)?.setOnClickListener { dismissAllowingStateLoss() }

        return view
    }

    companion object {
        /**
         * tag is a mutable var exposed as a static field, so any caller can reassign it.
         */
        @JvmField
        var tag = RemoveCountryEntranceGuideDialog::class.java.simpleName

        @JvmStatic
        fun create(): RemoveCountryEntranceGuideDialog =
                RemoveCountryEntranceGuideDialog()

    }

}
