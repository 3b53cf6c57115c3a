/*
 * Customises the uCrop image-cropping screen with this app's own title bar, loading view and
 * bottom bar. Each set*Layout override first lets the base class build its layout. It then
 * inflates a personal layout and adds it to the container it was given, doing nothing when a
 * container is null. The back button closes the screen, and the submit image calls the base
 * class's cropAndSaveImage. onCreate colours the status bar black after the base setup has run.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.yalantis.ucrop.UCropActivity

class PersonalClipActivity : UCropActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor()
    }

    /**
     * Returns false for this default-status-bar hook of the base screen, and the two hooks below
     * do the same; the status bar colour is set here by applyStatusBarColor.
     */
    override fun isUserDefaultStatusBar(): Boolean {
        return false
    }

    override fun isUserDefaultOptionsMenu(): Boolean {
        return false
    }

    override fun isUserDefaultBottomView(): Boolean {
        return false
    }

    override fun setTitleLayout(titleContainer: ViewGroup?, titleParent: ViewGroup?) {
        super.setTitleLayout(titleContainer, titleParent)

        if (titleParent != null && titleContainer != null) {
            val titleBar: View?
            run {
                titleBar = LayoutInflater.from(this@PersonalClipActivity).inflate(R.layout.personal_crop_title_view, null)
            }

            titleBar?.findViewById<ImageView>(R.id.back)?.setOnClickListener({ v: View ->
                finish()
            })

            // Fixes the title container at 50dp and reassigns its layoutParams so the new height
            // is applied. Any exception here, such as missing layout params, is swallowed and the
            // bar is not added.
            runCatching {
                titleContainer?.run {
                    layoutParams.height = DensityUtil.dp2px(this@PersonalClipActivity, 50F)
                    layoutParams = layoutParams

                    titleContainer.addView(titleBar)
                }
            }
        }
    }

    override fun setContentLayout(contentLayout: ViewGroup?, contentLoadingLayout: ViewGroup?) {
        super.setContentLayout(contentLayout, contentLoadingLayout)

        if (contentLoadingLayout != null) {
            runCatching {
                // Hides the base loading view (the first child) and stretches the custom one to
                // fill the parent in both directions, since -1 is MATCH_PARENT.
                contentLoadingLayout.getChildAt(0)?.visibility = View.GONE

                val contentLoadingView = LayoutInflater.from(this@PersonalClipActivity)
                    .inflate(R.layout.personal_crop_content_loading_view, null)

                contentLoadingLayout.addView(contentLoadingView, ViewGroup.LayoutParams(-1, -1))
            }
        }
    }

    override fun setBottomLayout(bottomContainer: ViewGroup?, bottomParent: ViewGroup?) {
        super.setBottomLayout(bottomContainer, bottomParent)

        if (bottomContainer != null && bottomParent != null) {
            val bottomBar: View?
            run {
                bottomBar = LayoutInflater.from(this@PersonalClipActivity).inflate(R.layout.personal_crop_bottom_view, null)
            }
            bottomBar?.findViewById<ImageView>(R.id.submit_img)?.run {
                runCatching {
                    setOnClickListener({ v: View ->
                        cropAndSaveImage()
                    })
                }
            }

            bottomContainer.addView(bottomBar)
        }
    }

    private fun applyStatusBarColor() {
        try {
            StatusBarUtil.setStatusBarColorWithAlpha(
                this,
                resources.getColor(R.color.black),
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
