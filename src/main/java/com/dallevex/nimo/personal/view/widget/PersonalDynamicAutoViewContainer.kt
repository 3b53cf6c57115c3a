/*
 * Holds an optional IPersonalVideoView set through setCallback and forwards callback registration
 * and play-from-position requests to it; both forwarding calls do nothing until a view has been
 * set.
 */
package com.dallevex.nimo.personal.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dallevex.nimo.personal.view.base.IPersonalVideoView

class PersonalDynamicAutoViewContainer @JvmOverloads constructor(context:Context, attrs:AttributeSet ?=null, defStyleAttr :Int =0)
    :FrameLayout(context,attrs,defStyleAttr){

    private var videoView:IPersonalVideoView?=null

    fun dispatchCallback(callback: (Boolean) -> Unit){
        videoView?.setCallback(callback)
    }

    fun playFromPosition(from: String, position: Int){
        videoView?.playFrom(from, position)
    }
    
    fun setCallback(callback:IPersonalVideoView){
        videoView = callback
    }
}
