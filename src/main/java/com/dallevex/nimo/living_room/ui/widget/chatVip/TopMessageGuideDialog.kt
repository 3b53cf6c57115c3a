/*
 * A dialog that explains top messages, sized to the screen and with content that depends on the
 * room type. create stores the orientation and room-type flags in the arguments. onConfigureWindow
 * reads the orientation to set the width, and onCreateView reads the room type to choose the image
 * and text.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

class TopMessageGuideDialog : BaseDialogFragment() {
    /**
     * Read from the arguments once on first use; a missing argument counts as not a game room.
     */
    private val gameRoomFlag by lazy(LazyThreadSafetyMode.NONE) { readGameRoomArg() }

    companion object {
        @JvmField
        var TAG = TopMessageGuideDialog::class.java.simpleName

        @JvmStatic
        fun create(isLand: Boolean, isGameRoom: Boolean): TopMessageGuideDialog {
            return TopMessageGuideDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("is_land", isLand)
                    putBoolean("is_game_room", isGameRoom)
                }
            }
        }
    }

    override fun onConfigureWindow(window: Window?) {
        super.onConfigureWindow(window)
        if (arguments?.getBoolean("is_land") == true) {
            // Landscape takes 40% of the screen width and portrait 80%. Example: a 1080 px screen
            // gives 432 or 864 px.
            window?.applyWindowAttributes(width = (CommonUtil.getScreenWidth(context) * 0.4f).toInt())
        } else {
            window?.applyWindowAttributes(width = (CommonUtil.getScreenWidth(context) * 0.8f).toInt())
        }
    }

    private fun isGameRoom(): Boolean = gameRoomFlag

    private fun readGameRoomArg(): Boolean =
            arguments?.getBoolean("is_game_room") ?: false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_show_top_message_desc, container, false).apply {
            findViewById<Button>(R.id.btn_ok)?.setOnClickListener {
                dismiss()
            }
            // Non-game rooms get an image and the description formatted with "2". Game rooms keep
            // the layout's image and use different text.
            if (!isGameRoom()) {
                findViewById<ImageView>(R.id.desc).setImageResource(R.drawable.bg_show_top_message_desc)
                findViewById<TextView>(R.id.desc_msg).text =
                        String.format(
                                ResourceUtils.getString2(R.string.noticable_comment_3359),
                                "2"
                        )
            } else {
                findViewById<TextView>(R.id.desc_msg).text =
                        ResourceUtils.getString2(R.string.noticable_comment_3617)
            }
        }
    }
}
