/*
 * A tip bar that inflates its layout into itself, shows a fixed localized punishment message and
 * hands close taps to closeClickListener. Its padding puts the wider gap on the start edge for
 * both left-to-right and right-to-left locales.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

class PunishmentTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): ConstraintLayout(context, attrs) {

    private lateinit var tvContent: TextView
    private lateinit var ivClose: ImageView

    /**
     * Resolved once at construction. It is assigned to the text view in init and does not follow
     * later locale changes.
     */
    val text: String = ResourceUtils.getString2(R.string.live_punishment_content2)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_punishment_tips, this, true)
        val ponr16 = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16)
        val ponr8 = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp8)
        // setPadding takes absolute left and right, so the sides are swapped by hand.
        // Left-to-right gets 16dp on the left and 8dp on the right, and right-to-left gets the
        // reverse.
        if (CommonUtil.isRtlLocale()){
            setPadding(ponr8, ponr8, ponr16, ponr8)
        } else {
            setPadding(ponr16, ponr8, ponr8, ponr8)
        }

        tvContent = findViewById(R.id.tv_content)
        ivClose = findViewById(R.id.iv_close)
        // The listener is read at tap time, so it can be set after construction. While it is null,
        // a tap does nothing.
        ivClose.setOnClickListener {
            closeClickListener?.onClick(this@PunishmentTipsView)
        }

        tvContent.text = text
    }

    /**
     * Kotlin runs this initializer after the init block above, so setting the listener inside init
     * would be reset to null here.
     */
    var closeClickListener: OnClickListener? = null
}
