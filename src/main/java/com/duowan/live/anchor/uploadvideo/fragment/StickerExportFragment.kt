/*
 * Shows a full-screen dialog where the user types a numeric vid and passes it to an `IExportVid`
 * listener. `obtainFragment` reuses the fragment registered under `TAG` or creates one, and it
 * always installs the listener it is given. The `shown` flag and `isAdded` stop a second show or a
 * second dismiss. Tapping the root view closes the dialog. Tapping the export view parses the
 * input: a valid number goes to the listener and closes the dialog, while anything else shows a
 * toast and leaves the dialog open.
 */
package com.duowan.live.anchor.uploadvideo.fragment

import android.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.auk.ui.widget.ArkToast
import com.duowan.live.anchor.videoedit.impl.R
import com.duowan.live.common.framework.BaseDialogFragment
import com.dallevex.live.base.ui.widget.LiveTextView

class StickerExportFragment : BaseDialogFragment() {
    companion object {
        private const val TAG = "StickerExportFragment"
        /**
         * Looks up the fragment by `TAG` first, so repeated calls return the instance already in
         * the manager instead of stacking new ones. The listener is overwritten even on a reused
         * instance.
         */
        fun obtainFragment(
            manager: FragmentManager,
            iExportVid: IExportVid
        ): StickerExportFragment {
            var fragment =
                manager.findFragmentByTag(TAG) as StickerExportFragment?
            if (fragment == null) fragment = StickerExportFragment()
            fragment.mExportVi = iExportVid
            return fragment
        }
    }

    /**
     * Set before the show transaction commits, while `isAdded` can still be false, so a second
     * `show` call in that window does not add the fragment twice.
     */
    private var shown = false

    //事件触发接口
    var mExportVi: IExportVid? = null

    interface IExportVid {
        fun exportVid(vid: Long)
    }

    fun show(manager: FragmentManager) {
        //当前Fragment之前已经show了,就不用执行下面的代码
        if (isAdded || shown) {
            return
        }
        //标记当前,show出了
        shown = true
        super.show(manager, TAG)
    }

    fun hide() {
        if (isAdded && shown) {
            shown = false
            dismiss()
        }
    }


    /**
     * Uses `dismissAllowingStateLoss` so closing after state has been saved does not throw. It
     * clears `shown` so a later `show` works again.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        shown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.HyzsComnBgDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.video_fragment_sticker_export_vid,
            container,
            false
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Called in `onStart` because the dialog window exists by then. `MATCH_PARENT` in both
        // directions makes the dialog cover the whole screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the root layout closes the dialog without exporting anything.
        getView()!!.findViewById<ConstraintLayout>(R.id.cl_root)
            .setOnClickListener {
                dismiss()
            }
        //解析vid
        getView()!!.findViewById<LiveTextView>(R.id.lv_export)
            .setOnClickListener {
                val editText = getView()!!.findViewById<EditText>(R.id.et_input)
                val str: String = editText.text.toString()
                // `toLongOrNull` returns null for empty, non-numeric or out-of-range text. For
                // example, "123" exports 123 and closes the dialog, while "12a" only shows the
                // toast.
                val vid = str.toLongOrNull()
                if (vid != null) {
                    mExportVi?.exportVid(vid)
                    dismiss()
                } else {
                    ArkToast.show("请输入vid")
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
