/*
 * Shows a tip dialog with a close icon and an acknowledge button. The button calls the optional
 * callback and then closes the dialog; the close icon only closes it. Outside touches do not
 * cancel it, and show and dismiss use state-loss-tolerant transactions so they work after the host
 * has saved its state.
 */
package com.dallevex.nimo.demand.widget

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class ShareTipsDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ShareTipsDialog()
    }

    private var tipsView: TextView? = null
    private var clickCallBack: ClickCallBack? = null

    /**
     * When this is null, the acknowledge button only closes the dialog.
     */
    fun setClickCallBack(clickCallback: ClickCallBack?) {
        this.clickCallBack = clickCallback
    }

    /**
     * Both buttons route through here, so closing does not throw after onSaveInstanceState.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131886909)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_share_tips, container, false)
        val llContent = view.findViewById(R.id.ll_content) as LinearLayout
        tipsView = view.findViewById(R.id.tv_i_know) as TextView

        val close = view.findViewById(R.id.iv_close) as ImageView
        close.setOnClickListener {
            dismiss()
        }

        tipsView?.run {
            val shape = ResourceUtils.getColor(huya.com.libcommon.R.color.color_622df7)
            // Applies a 4dp radius to all four entries of the corner array.
            val radius2 = 4f.dpToPx().toFloat()
            background =
                CornersDrawable(shape, floatArrayOf(radius2, radius2, radius2, radius2))

            setOnClickListener {
                clickCallBack?.onClick()
                dismiss()
            }
        }

        // Applies 16dp only to the last two entries of the corner array; the first two are zero.
        val radius2 = 16f.dpToPx().toFloat()
        llContent.background = CornersDrawable(Color.parseColor("#ffffffff"), floatArrayOf(0f, 0f, radius2, radius2))
        return view
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog object exists by then.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    interface ClickCallBack {
        fun onClick()
    }
}
