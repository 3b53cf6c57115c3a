/*
 * Bubble that prompts the viewer to go and chat. At construction it builds hint text with a heart
 * image in place of a placeholder, wires the button and records a show event. A click posts an
 * event to open the barrage dialog, records two tracking events and closes the bubble.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.OpenBarrageDialogEvent
import com.dallevex.nimo.libpayment.R
import huya.com.libcommon.glbarrage.expression.CenterImageSpan
import com.dallevex.nimo.living_room.ui.widget.floating.layout.HeartGiftLayout
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class HeartGiftPopupWindow(mContext: Context) : BasePopupWindow(mContext), View.OnClickListener {

    private val logTag = HeartGiftLayout::class.simpleName
    private val heartContext = mContext

    override fun getLayoutId() = R.layout.layout_rose_popup_window

    /**
     * This runs inside the base constructor, so it must not depend on this class's properties.
     */
    override fun onContentReady(contentView: View) {
        super.onContentReady(contentView)
        contentView.findViewById<Button>(R.id.btn_give_barrage).setOnClickListener(this)
        setupHintText(contentView)
    }

    private fun setupHintText(contentView: View) {
        val textView = contentView.findViewById<TextView>(R.id.tv_rose_popup_text)
        val helloMsg = ResourceUtils.getString2(R.string.new_send_heart2)!!
        // The escaped dollar makes this the literal placeholder "%1$s", four characters long.
        val helloIndex = helloMsg.indexOf("%1\$s")
        val ssb = SpannableStringBuilder(helloMsg)
        // If the placeholder is missing (-1) or at index 0, the text is shown raw, with no image.
        if(helloIndex > 0) {
            var heartDrawable: Drawable? = ContextCompat.getDrawable(textView.context, R.drawable.heart)
            // The bounds are set to the drawable's minimum size because an image span draws
            // nothing without bounds.
            heartDrawable?.setBounds(0, 0, heartDrawable.minimumWidth, heartDrawable.minimumHeight)
            // The span covers the four placeholder characters. For "Send %1$s now" the index is 5,
            // so the heart replaces characters 5 to 9.
            ssb.setSpan(heartDrawable?.let { CenterImageSpan(it) }, helloIndex, helloIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        textView.text = ssb

        // The show is tracked when the bubble is constructed, whether or not it is ever displayed.
        val dataMap = HashMap<String, String>()
        dataMap["udbid_"] = "${LivingRoomManager.getInstance().getCurrentAnchorId()}"
        val roomType = LivingRoomManager.getInstance().getHostRoomProperty().value.roomType
        dataMap["category_id_"] = "${roomType.toString()}"
        DataTrackerManager.getInstance().track("show/loveheart_guide_toast",dataMap)
    }

    override fun onClick(v: View?) {
        LogUtil.info(logTag, "点击去发言按钮")
        // Posted asynchronously, so the dialog may open after this popup has been dismissed.
        EventBusManager.postAsync(OpenBarrageDialogEvent())

        val dataMap = HashMap<String, String>()
        dataMap["way"] = "starshow"
        dataMap["scene_"] = "loveheart"
        DataTrackerManager.getInstance().track("live_talk_enter", dataMap)

        val dataMap2 = HashMap<String, String>()
        dataMap2["udbid_"] = "${LivingRoomManager.getInstance().getCurrentAnchorId()}"
        val roomType = LivingRoomManager.getInstance().getHostRoomProperty().value.roomType
        dataMap2["category_id_"] = "${roomType.toString()}"
        DataTrackerManager.getInstance().track("click/loveheart_guide_toast",dataMap2)

        // The base dismiss cancels the timer, so onCountdownFinish is not called for a click.
        dismiss()
    }
}
