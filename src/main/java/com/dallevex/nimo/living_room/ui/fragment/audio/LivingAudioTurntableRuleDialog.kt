/*
 * Shows a centred, dimmed dialog holding four numbered rule texts read from string resources, with
 * an icon that closes it. newInstance creates it with user and room arguments under the same keys
 * the data-setting dialog uses. show adds it through a transaction that tolerates state loss.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

class LivingAudioTurntableRuleDialog : BaseDialogFragment() {

    private var rootView: View? = null

    private var closeButton: ImageView? = null

    private var ruleText1: TextView? = null

    private var ruleText2: TextView? = null

    private var ruleText3: TextView? = null

    private var ruleText4: TextView? = null

    /**
     * Sizes the window to its content, centres it and dims the content behind it to 65%; errors
     * while applying the attributes are swallowed.
     */
    override fun onConfigureWindow(window: Window?) {
        window?.let {
            try{
                it.setWindowAttributesWithAnim(
                    dimAmount = 0.65f,
                    gravity = Gravity.CENTER,
                    width = ViewGroup.LayoutParams.WRAP_CONTENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    null
                )
            }catch (throwable:Throwable){

            }
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so sizing is left to the window settings applied in
        // onConfigureWindow.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_luckyturntable_audiorule, null, false)

        closeButton = rootView?.findViewById(R.id.iv_close)
        ruleText1 = rootView?.findViewById(R.id.tv_rule_text1)
        ruleText2 = rootView?.findViewById(R.id.tv_rule_text2)
        ruleText3 = rootView?.findViewById(R.id.tv_rule_text3)
        ruleText4 = rootView?.findViewById(R.id.tv_rule_text4)


        // The number prefix is added in code, so the string resources hold only the rule text; the
        // first rule shows as "1. " followed by its string, and so on up to "4. ".
        ruleText1?.text = "1. " + ResourceUtils.getStringFrom(context, R.string.luckyturntable_ruls_text1)


        ruleText2?.text = "2. " + ResourceUtils.getStringFrom(context, R.string.luckyturntable_ruls_text2)


        ruleText3?.text = "3. " + ResourceUtils.getStringFrom(context, R.string.luckyturntable_ruls_text3)


        ruleText4?.text = "4. " + ResourceUtils.getStringFrom(context, R.string.luckyturntable_ruls_text4)

        // Uses dismissAllowingStateLoss so closing does not throw if the host's state has already
        // been saved.
        closeButton?.setOnDebounceClickListener {
            dismissAllowingStateLoss()
        }
        return rootView
    }

    /**
     * Commits with state loss allowed, as the data-setting dialog does; on an exception it logs
     * the error and shows a short toast rather than failing the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShortText("dialog error")
        }
    }

    companion object {

        /**
         * Stores the ids and the lcid in the arguments Bundle under the keys udbUserId, roomId and
         * room_lcid, which the framework restores when the fragment is recreated.
         */
        fun newInstance(
            udbUserId: Long, roomId: Long, roomLcid: String
        ): LivingAudioTurntableRuleDialog {
            val dialog = LivingAudioTurntableRuleDialog()
            val bundle = Bundle()
            bundle.putLong("udbUserId", udbUserId)
            bundle.putLong("roomId", roomId)
            bundle.putString("room_lcid", roomLcid)
            dialog.arguments = bundle
            return dialog
        }
    }
}
