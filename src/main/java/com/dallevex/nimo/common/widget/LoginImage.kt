/*
 * An image view that, on construction, looks up one fixed drawable resource and sets it as the
 * view's background whenever the lookup returns non-null.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dallevex.nimo.component.commons.ui.R

/**
 *  登录的背景图片
 */
class LoginImage @JvmOverloads constructor(context: Context, var attrs:AttributeSet?=null, var defStyleAttr:Int=0):AppCompatImageView(context,attrs,defStyleAttr) {
    init {
        val drawable: Drawable? = context.resources.getDrawable(R.drawable.login_btn_bg)
        if(drawable!=null)
            setBackground(drawable)
    }
}
