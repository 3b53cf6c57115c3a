/*
 * A message box for sharing: it inflates a layout holding a text field, cancel and send buttons
 * and an image preview, and gives the background and both buttons rounded backgrounds. The owner
 * sets the two listener lambdas, and each button click calls its lambda. Send passes the field's
 * current text. clearText and getInputText act on the same field, and loadImage fills the preview
 * from a ShareIMDate.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.dp2px
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class ShareEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called on cancel click. Its Boolean result is not read here, so returning true or false
     * changes nothing in this view.
     */
    var cancelClickListener: (() -> Boolean)? = null
    /**
     * Called on send click with the text as it stands at that moment. Like cancel, its return
     * value is not read.
     */
    var sendClickListener: ((text: String) -> Boolean)? = null
    /**
     * Nullable until initView runs in init. After construction, both views point into the inflated
     * layout.
     */
    private var editText: EditText? = null
    private var shareImage: ImageView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_share_edit_view, this, true)

        val cancelBtn = view.findViewById<TextView>(R.id.tv_cancel)
        val sendBtn = view.findViewById<TextView>(R.id.tv_send)
        val bgView = view.findViewById<View>(R.id.view_bg)
        editText = view.findViewById(R.id.et_message)
        shareImage = view.findViewById(R.id.iv_share_image)

        // The send button and the background get the same color and radius arguments, while cancel
        // passes an extra first value to CornersDrawable.
        bgView.background = CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.recharge_option_bg), 8f.dp2px())

        cancelBtn.background = CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.common_bubblebutton_purple), 1f.dp2px(), 8f.dp2px())

        sendBtn.background = CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.common_bubblebutton_purple), 8f.dp2px())

        cancelBtn.setOnClickListener {
            cancelClickListener?.invoke()
        }

        sendBtn.setOnClickListener {
            sendClickListener?.invoke(editText?.text.toString())
        }
    }

    fun clearText() {
        // Replaces the content with a fresh empty Editable. Focus is cleared as well, so the field
        // no longer holds the cursor.
        editText?.text = Editable.Factory.getInstance().newEditable("")
        editText?.clearFocus()
    }

    fun getInputText(): String {
        return editText?.text.toString()
    }

    fun loadImage(date: ShareIMDate?) {
        // Returns without touching the preview when there is no picture URL. The image's
        // visibility stays as it was, so a picture shown earlier remains.
        if (shareImage == null || date == null || TextUtils.isEmpty(date.sPic)) {
            return
        }

        // The preview is only ever made visible here. Nothing in this class hides it again.
        shareImage?.visibility = View.VISIBLE

        ImageLoadManager.getInstance().with(context)
                .url(date.sPic)
                .rectRoundCorner(4f.dp2px())
                .into(shareImage)
    }
}
