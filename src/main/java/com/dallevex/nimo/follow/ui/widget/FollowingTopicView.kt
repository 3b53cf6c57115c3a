/*
 * A FrameLayout subclass with a public nullable view field that callers may set; this class never
 * reads, adds or inflates it.
 */
package com.dallevex.nimo.follow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FollowingTopicView  @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null, defStyleAttr: Int = 0) :FrameLayout(context,attrs,defStyleAttr) {

    var view:View?=null
}
