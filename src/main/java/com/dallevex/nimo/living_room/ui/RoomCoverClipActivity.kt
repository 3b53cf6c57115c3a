/*
 * Extends the uCrop activity to replace its toolbar, bottom bar and crop content with this app's
 * layouts, and shows a help tooltip under the toolbar's tips button. The tooltip anchors on
 * helpButton, which only setTitleLayout assigns, and displays tipsView, which onStart inflates
 * again on every start. A preference flag lets the tooltip appear on its own only once; after that
 * it shows only when the tips button is tapped.
 */
package com.dallevex.nimo.living_room.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.ViewTooltip
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.yalantis.ucrop.UCropActivity

class RoomCoverClipActivity : UCropActivity() {
    private var tooltip: ViewTooltip? = null
    private var tipsView: View? = null

    private var helpButton : View? = null

    private fun applyStatusBar() {
        try {
            StatusBarUtil.setStatusBarColorWithAlpha(this, resources.getColor(huya.com.libcommon.R.color.black), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Nothing happens while tipsView is null.
     */
    private fun showTooltip() {
        tipsView?.let {
            // An Android view can have only one parent, so the tips view is detached from any
            // earlier tooltip before a new tooltip adopts it; otherwise adding it again throws
            // IllegalStateException.
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(tipsView)
            }
            // A new tooltip is built on each call and replaces the stored reference, which onStop
            // and the tips click later close.
            tooltip = ViewTooltip
                    .on(helpButton)
                    .autoHide(false, 0)
                    .align(ViewTooltip.ALIGN.END)
                    .padding(0, 0, 0, 0)
                    .clickToHide(true)
                    .color(Color.parseColor("#ffffff"))
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(tipsView)
                    .withShadow(false)
            tooltip?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBar()
    }

    override fun onStart() {
        super.onStart()
        // Inflating here on every start replaces any view passed to setTips earlier.
        tipsView = LayoutInflater.from(this@RoomCoverClipActivity)
                .inflate(com.dallevex.nimo.living_room.R.layout.layout_cover_clip_tips, null, false)

        tipsView?.run {
            findViewById<View>(com.dallevex.nimo.living_room.R.id.tips_root)?.run {
                setOnClickListener {
                    // A tap anywhere on the tips content closes the tooltip.
                    this@RoomCoverClipActivity.tooltip?.close()
                }
            }
        }

        // 0 means the tooltip has never been shown automatically; storing 1 afterwards stops later
        // starts from showing it again.
        val iValue = SharedPreferenceManager.getInt("preference_setting", "setting_room_cover", 0)
        if (iValue == 0) {
            showTooltip()
            SharedPreferenceManager.putInt("preference_setting", "setting_room_cover", 1)
        }
    }

    override fun onStop() {
        super.onStop()
        // Closing the tooltip on stop keeps it from staying attached while the activity is hidden.
        tooltip?.close()
    }

    override fun setBottomLayout(mBottomParentView: ViewGroup?, bottomLayout: ViewGroup?) {
        super.setBottomLayout(mBottomParentView, bottomLayout)

        if (mBottomParentView == null || bottomLayout == null) {
            return
        }

        val mMenuView = LayoutInflater.from(this).inflate(com.dallevex.nimo.living_room.R.layout.layout_clip_bottom, null)
        val confirm = mMenuView?.findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.confirm)
        // runCatching swallows any exception from attaching the listener.
        confirm?.runCatching {
            setOnClickListener { cropAndSaveImage() }
        }
        mBottomParentView.addView(mMenuView)
    }

    override fun setContentLayout(contentLayout: ViewGroup?, mGestureCropImageView: ViewGroup?) {
        super.setContentLayout(contentLayout, mGestureCropImageView)
        // The gesture crop view is hidden, and a centred square background view is added over the
        // content instead.
        mGestureCropImageView?.visibility = View.GONE

        val view = View(this)
        // Width is scaled by 211/375 and then shrunk by 16dp; multiplying before dividing keeps
        // integer precision, e.g. a 1080px screen at density 3 gives 1080*633/1125 = 607, minus 48
        // = 559px per side.
        val height = DensityUtil.getScreenWidth(this) * DensityUtil.dip2px(this, 211f) / DensityUtil.dip2px(this, 375f) - DensityUtil.dip2px(this, 16f)
        val layoutParams = FrameLayout.LayoutParams(height, height)
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        view.background = resources.getDrawable(R.drawable.room_cover_clip_bg)
        contentLayout?.addView(view)
    }

    fun setTips(view: View?) {
        this.tipsView = view
    }

    override fun setTitleLayout(mToolbar: ViewGroup?, activityToolbar: ViewGroup?) {
        super.setTitleLayout(mToolbar, activityToolbar)

        if (mToolbar == null || activityToolbar == null) {
            return
        }

        val mMenuView = LayoutInflater.from(this).inflate(com.dallevex.nimo.living_room.R.layout.layout_clip_title, null)

        val close = mMenuView?.findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.close)
        helpButton = mMenuView?.findViewById<View>(com.dallevex.nimo.living_room.R.id.tips)
        helpButton?.setVisibility(View.VISIBLE)
        helpButton?.setOnClickListener {
            showTooltip()
        }

        close?.setOnClickListener { finish() }

        // runCatching swallows failures such as a null layoutParams, in which case the title view
        // is not added.
        mToolbar.runCatching {
            mToolbar.layoutParams.height = DensityUtil.dip2px(this@RoomCoverClipActivity, 50f)
            // Assigning the same params back makes the toolbar request a new layout with the 50dp
            // height.
            mToolbar.layoutParams = mToolbar.layoutParams
            mToolbar.addView(mMenuView)
        }
    }

    override fun isUserDefaultBottomView(): Boolean = false
    override fun isUserDefaultStatusBar(): Boolean = false
    override fun isUserDefaultOptionsMenu(): Boolean = false
}
