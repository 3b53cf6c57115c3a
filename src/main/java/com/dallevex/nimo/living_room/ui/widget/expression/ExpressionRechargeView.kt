/*
 * Bundles an icon, a description, a buy button and a background into one RelativeLayout that
 * callers fill in through setters. The child views are looked up once after inflation. Each setter
 * only pushes its value into the matching view. A tap on the buy button is forwarded to the
 * IOnClickListener given to `setClickListener`. Before a listener is set, taps are ignored.
 */
package com.dallevex.nimo.living_room.ui.widget.expression

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class ExpressionRechargeView : RelativeLayout {

    private var iconView: ImageView? = null
    private var desView: TextView? = null
    private var buyView: TextView? = null
    private var bgLayout: RelativeLayout? = null
    private var clickListener: IOnClickListener? = null


    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.expression_recharge_view_layout, this)
        iconView = findViewById(R.id.iconView)
        desView = findViewById(R.id.desView)
        buyView = findViewById(R.id.buyView)
        bgLayout = findViewById(R.id.bgLayout)
        // The layout must contain `buyView`, because this dereference throws if the lookup
        // returned null.
        buyView!!.setOnClickListener {
            clickListener?.onClick()
        }
    }

    fun setIconUrl(url: String) {
        TextUtils.isEmpty(url)
        iconView?.run {
            // The loading drawable is used both while the image loads and when it fails, so a
            // failed load looks the same as one still pending.
            ImageLoadManager.getInstance().with(this.context).url(url).placeHolder(R.drawable.ic_expression_loading).error(R.drawable.ic_expression_loading).into(this)
        }
    }

    fun setDes(des: SpannableStringBuilder) {
        // An empty description leaves the previous text in place rather than clearing it.
        if (TextUtils.isEmpty(des)) {
            return
        }
        desView?.run {
            text = des
        }
    }

    fun setBuyText(text: String) {
        // As with `setDes`, empty text is ignored and the button keeps its current label.
        if (TextUtils.isEmpty(text)) {
            return
        }
        buyView?.run {
            setText(text)
        }
    }

    fun setBg(drawable: Drawable) {
        bgLayout?.run {
            background = drawable
        }
    }

    /**
     * Replaces any earlier listener, so only the last one receives clicks.
     */
    fun setClickListener(listener: IOnClickListener) {
        clickListener = listener
    }
}
