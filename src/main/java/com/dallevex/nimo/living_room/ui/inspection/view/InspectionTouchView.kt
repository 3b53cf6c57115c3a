/*
 * A draggable floating entrance built on BaseTouchLayout. It inflates its content from a layout
 * and forwards clicks on the entrance icon to an optional listener. It reports its parent's
 * measured size for bounding, with snapping disabled and vertical bounds enabled. The icon is
 * looked up only in onContentAttached, so getViewActions sees it only after that call.
 */
package com.dallevex.nimo.living_room.ui.inspection.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout
import com.dallevex.nimo.libpayment.R

import kotlin.LazyThreadSafetyMode

class InspectionTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTouchLayout(context, attrs, defStyleAttr){
    interface OnInspectionEntranceListener {
        fun onClick()
    }

    private var entranceIcon: ImageView? = null

      /**
       * Read at click time, so it can be assigned after the content is attached.
       */
      var onInspectionEntranceListener: OnInspectionEntranceListener? = null

    /**
     * A single array reused on every call. NONE skips synchronization, so it is only read on one
     * thread.
     */
    private val parentSizeCache by lazy(mode = LazyThreadSafetyMode.NONE) {
        IntArray(2)

    }

    override fun getDragMode(): Int {
        return  0
    }

    /**
     * When the parent is not a View, it returns the last cached size, which is zeros before any
     * View parent was seen.
     */
    override fun getParentViewSize(): IntArray {
        val parent = parent
        if (parent is View) {
            parentSizeCache[0] = parent.getMeasuredWidth()
            parentSizeCache[1] = parent.getMeasuredHeight()
        }
        return parentSizeCache
    }

    override fun onContentAttached(touchView: View?) {
        entranceIcon = touchView?.findViewById(R.id.iv_inspection_entrance) as ImageView?
        entranceIcon?.setOnClickListener {
            onInspectionEntranceListener?.onClick()
        }
    }

    override fun isSnapEnabled(): Boolean {
       return false
    }

    override fun isVerticalBounded(): Boolean {
        return  true
    }

    override fun getContentLayout(): View {
        return View.inflate(context, R.layout.layout_inspection_touchview, null)
    }

    /**
     * Before onContentAttached runs, entranceIcon is null and the action holds null.
     */
    override fun getViewActions(): MutableList<ViewAction>? {
        return arrayListOf<ViewAction>(
                ViewAction(entranceIcon, 0)
        )
    }
}
