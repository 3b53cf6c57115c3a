/*
 * Draws one option of a single-choice list: a text label and a radio icon inflated into this
 * FrameLayout. Each constructor calls initViews, which binds both lateinit views, so setLable and
 * setCheck can be used right after construction.
 */
package com.dallevex.nimo.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.im.R

/**
 * 单选项
 *
 */
class SingleChoiceItemLayout : FrameLayout {

    lateinit var mTvLabel: TextView
    lateinit var mIvRadio: ImageView

    constructor(context: Context) : super(context){
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initViews()
    }

    private fun initViews() {
        // Attaches the inflated layout to this view, so the findViewById calls below search inside
        // it.
        View.inflate(context, R.layout.item_single_choice_layout, this)
        mTvLabel = findViewById(R.id.tv_label)
        mIvRadio = findViewById(R.id.iv_radio)
    }

    fun setCheck(isCheck: Boolean) {
        if (isCheck){
            mTvLabel.setTextColor(resources.getColor(R.color.color_622DF7))
            mIvRadio.visibility = View.VISIBLE
        }else{
            mTvLabel.setTextColor(resources.getColor(R.color.common_text_color_dark_grey))
            // GONE also frees the icon's space, unlike INVISIBLE.
            mIvRadio.visibility = View.GONE
        }
    }

    fun setLable(label: String) {
        mTvLabel.text = label
    }
}
