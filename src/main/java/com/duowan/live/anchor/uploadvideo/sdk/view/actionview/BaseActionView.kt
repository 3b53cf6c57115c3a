/*
 * Base for the slide-in edit panels: it inflates the subclass's layout into itself and wires the
 * back control and, when present, the save control, both of which slide the panel out by default.
 * Callbacks go to a weakly held listener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.duowan.live.anchor.uploadvideo.util.ViewComnUtil
import java.lang.ref.WeakReference

abstract class BaseActionView : LinearLayout {

    protected var mRootView: View? = null

    private val mBackView by lazy { findViewById<View>(getBackViewId())}

    private var saveView: View? = null

    protected var mWeak: WeakReference<OnFilterListener>? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // With attachToRoot true, inflate returns the parent, so mRootView is this view; the
        // abstract id getters run here, before subclass fields are initialised.
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        // getBackViewId must name a view in the inflated layout, while a save id of zero or less
        // means the panel has no save control.
        mBackView.setOnClickListener {
            onBackClick()
        }
        if (getSaveViewId() > 0) {
            saveView = findViewById(getSaveViewId())
            saveView?.setOnClickListener {
                onSaveClick()
            }
        }
    }

    fun slideOut() {
        ViewComnUtil.slideOut(this)
    }

    protected open fun onBackClick(){
        slideOut()
    }

    protected open fun onSaveClick() {
        slideOut()
    }

    fun slideIn() {
        ViewComnUtil.slideIn(this)
    }

    fun setListener(listener: OnFilterListener?) {
        // Held weakly, so the panel does not keep its listener alive; once the listener is
        // collected, mWeak?.get() returns null and callbacks are dropped.
        mWeak = WeakReference<OnFilterListener>(listener)
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun getBackViewId(): Int

    protected abstract fun getSaveViewId(): Int
}
