/*
 * Base container for upload-video views that keeps a title string, seeded from the subclass's
 * defaultTitle() and replaced through setTitle.
 */
package com.duowan.live.anchor.uploadvideo.view

import android.content.Context
import android.util.AttributeSet
import com.duowan.live.common.framework.AbsPresenter
import com.duowan.live.common.framework.BaseViewContainer

abstract class BaseVideoContainer<T : AbsPresenter> : BaseViewContainer<T> {
    /**
     * defaultTitle() runs during base-class construction, before any subclass property
     * initializers; after that, only setTitle changes the value.
     */
    var titleName: String? = defaultTitle()
        private set

    abstract fun defaultTitle() : String

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    open fun setTitle(name: String?) {
        titleName = name
    }

}
