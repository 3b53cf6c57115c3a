/*
 * A bottom dialog offering two actions and a cancel for one voice room member, identified by a
 * user id and a list position. newInstance stores both in arguments, and onCreate reads them back.
 * showWithListener attaches the click listener and adds the fragment. The two option views report
 * their tap to that listener with type 1 or 2. Cancel and close only dismiss. The listener is held
 * in a plain field and not in the arguments, so a dialog rebuilt by the system has no listener,
 * and its option taps do nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.libpayment.R

/**
 * Des: 语音房成员操作弹窗
 */
class LivingAudioMemberInfoDialog : BaseDialogFragment() {

    companion object {

        /**
         * A null user id is stored as 0.
         */
        fun newInstance(udbUserId: Long?, position: Int): LivingAudioMemberInfoDialog {
            val dialog = LivingAudioMemberInfoDialog()
            val bundle = Bundle()
            bundle.putLong("udbUserId",udbUserId?:0)
            bundle.putInt("position",position)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var rootView:View?=null
    private var firstOptionView:TextView?= null
    private var secondOptionView:TextView?=null
    private var cancelView:TextView?=null
    private var closeView:View?=null

    private var udbUserId:Long = 0
    private var position = 0


    interface IInfoClickListener{

        /**
         * type is 1 for the first option view and 2 for the second. position is passed back
         * unchanged from newInstance.
         */
        fun onInfoClick(type:Int, memberUdbUserId:Long, position:Int)
    }

    private var infoClickListener: IInfoClickListener? = null

    /**
     * The listener is set inside the same runCatching as the transaction. With a null manager, the
     * listener is not set and nothing is shown. Exceptions are swallowed.
     */
    fun showWithListener(listener:IInfoClickListener?,manager: FragmentManager?,tag:String?){
        manager?.runCatching {
            this@LivingAudioMemberInfoDialog.infoClickListener = listener
            val ft = beginTransaction()
            ft?.add(this@LivingAudioMemberInfoDialog,tag)
            ft?.commitAllowingStateLoss()
        }
    }

    override fun onConfigureWindow(window: Window?) {
        window?.runCatching {
            // Passes bottom gravity, full width and wrap-content height.
            setWindowAttributes(0.3f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
        }
    }

    override fun dismiss() {
        // Every dismiss, including the cancel and close taps, goes through
        // dismissAllowingStateLoss. Any exception is printed rather than thrown.
        runCatching { dismissAllowingStateLoss() }.exceptionOrNull()?.printStackTrace()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog and its view are built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        val bundle = arguments
        bundle?.runCatching {
            // The containsKey checks keep the 0 defaults when a key is missing.
            if(bundle.containsKey("udbUserId")){
                udbUserId = bundle.getLong("udbUserId")
            }
            if(bundle.containsKey("position")){
                position = bundle.getInt("position")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The layout is inflated with no parent, so the dialog window decides its final size.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_living_audio_member_info_layout, null, false)

        firstOptionView = rootView?.findViewById(R.id.tv_first_option)
        secondOptionView = rootView?.findViewById(R.id.tv_second_option)
        cancelView = rootView?.findViewById(R.id.tv_cancel)
        closeView = rootView?.findViewById(R.id.tv_close)

        // Option taps do not dismiss the dialog, so closing it after an action is left to the
        // listener.
        firstOptionView?.setOnClickListener { infoClickListener?.onInfoClick(1,udbUserId,position) }

        secondOptionView?.setOnClickListener { infoClickListener?.onInfoClick(2,udbUserId,position) }

        cancelView?.setOnClickListener { dismiss() }

        closeView?.setOnClickListener { dismiss() }

        return rootView
    }

    override fun onStart() {
        super.onStart()
    }
}
