package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

/**
 * The home list. It keeps the action of the last touch event, so a scroll that settles can tell
 * whether the finger is already up.
 */
class HomeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SnapPlayRecyclerView(context, attrs, defStyle) {

    var motionEventState: Int = MotionEvent.ACTION_UP
        private set

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        motionEventState = ev.actionMasked
        return super.dispatchTouchEvent(ev)
    }
}
