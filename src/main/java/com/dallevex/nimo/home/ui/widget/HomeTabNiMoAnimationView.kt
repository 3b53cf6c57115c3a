/*
 * An animation view for the home tab that keeps its image assets folder across state restore. The
 * folder set before super.onRestoreInstanceState is read first. If it was non-null, it is written
 * back once the parent has restored its state, and both values are logged.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.LogUtil

class HomeTabNiMoAnimationView : NiMoAnimationView {

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onRestoreInstanceState(state: Parcelable?) {
        //保存自定义的图片资源
        val preloadImageAssetsFolder = imageAssetsFolder
        super.onRestoreInstanceState(state)
        // A null folder is not reapplied, leaving whatever the parent restored.
        if (preloadImageAssetsFolder != null) {
            LogUtil.info(
                TAG,
                "this=${this} onRestoreInstanceState preloadImageAssetsFolder=${preloadImageAssetsFolder}, " +
                        "imageAssetsFolder=${imageAssetsFolder}"
            )
            imageAssetsFolder = preloadImageAssetsFolder
        }
    }

    companion object {
        private const val TAG = "HomeTabNiMoAnimationView"
    }
}
