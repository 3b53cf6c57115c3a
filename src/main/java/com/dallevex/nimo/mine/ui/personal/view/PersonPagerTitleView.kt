/*
 * An image-only tab title for a pager indicator: a padded FrameLayout holding one centered
 * ImageView whose icon changes with selection. The init block loads the selected and unselected
 * icons for four tabs from resources, then builds the ImageView, so both exist before the
 * navigator calls onSelected or onDeselected. Selection maps tab index 0 to about, 1 to dynamic, 2
 * to video and 3 to schedule. The scroll callbacks do nothing, and the content bounds are all
 * zero.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class PersonPagerTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?  = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IMeasurablePagerTitleView {

    /**
     * The only child view, created in initViews; every icon change goes through setImageBg.
     */
    private var imageView: ImageView? = null;
    private var aboutSelectIcon: Drawable? = null; //关于我选中
    private var aboutUnselectIcon: Drawable? = null;//关于我未选中
    private var videoSelectIcon: Drawable? = null; //视频选中
    private var videoUnselectIcon: Drawable? = null; //视频未选中
    private var scheduleSelectIcon: Drawable? = null; //赛程选中
    private var scheduleUnselectIcon: Drawable? = null;//赛程未选中
    private var dynamicSelectIcon: Drawable? = null; //动态选中
    private var dynamicUnselectIcon: Drawable? = null;//动态未选中
    private var selectedTextColor: Int? = null;
    private var unselectedTextColor: Int? = null;
    private var aboutMeTitle: String? = null;
    private var videoTitle: String? = null;
    private var scheduleTitle: String? = null;

    /**
     * Every drawable is fetched once here, so a selection change only swaps references instead of
     * reading resources again.
     */
    init {
        aboutSelectIcon = context?.resources?.getDrawable(R.drawable.personal_about_select)
        aboutUnselectIcon = context?.resources?.getDrawable(R.drawable.personal_about_unselect)
        videoSelectIcon = context?.resources?.getDrawable(R.drawable.personal_video_select)
        videoUnselectIcon = context?.resources?.getDrawable(R.drawable.personal_video_unselect)
        scheduleSelectIcon = context?.resources?.getDrawable(R.drawable.personal_schedule_select)
        scheduleUnselectIcon = context?.resources?.getDrawable(R.drawable.personal_schedule_unselect)
        dynamicSelectIcon = context?.resources?.getDrawable(R.drawable.personal_dynamic_select)
        dynamicUnselectIcon = context?.resources?.getDrawable(R.drawable.personal_dynamic_unselect)
        selectedTextColor = context?.resources?.getColor(R.color.common_text_color_dark_grey)
        unselectedTextColor = context?.resources?.getColor(R.color.common_text_color_light_grey)
        aboutMeTitle = ResourceUtils.getString2(R.string.user_profile_about_me)
        videoTitle = ResourceUtils.getString2(R.string.user_profile_video)
        scheduleTitle = ResourceUtils.getString2(R.string.user_profile_schedule)
        initViews()
    }

    private fun initViews() {
        imageView = ImageView(context)
        // Applies 4dp on every side, converted to pixels for the screen density.
        val padding = DensityUtil.dip2px(context, 4f)
        setPadding(padding, padding, padding, padding)
        // Wraps the icon at its own size and centers it inside the padded frame.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        addView(imageView, params)
    }


    /**
     * Empty, so the icon changes only in onDeselected and onSelected, with no in-between step while scrolling.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    /**
     * Shows the unselected icon. The index mapping must stay identical to onSelected's, or a tab would swap
     * to another tab's icon.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        // Indices outside 0–3 match no branch and leave the current icon unchanged.
        when (index) {
            0 -> setImageBg(aboutUnselectIcon)
            1 -> setImageBg(dynamicUnselectIcon)
            2 -> setImageBg(videoUnselectIcon)
            3 -> setImageBg(scheduleUnselectIcon)
        }
    }

    /**
     * Shows the selected icon, using the same index mapping as onDeselected.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        // Any other index leaves the icon as it was.
        when (index) {
            0 -> setImageBg(aboutSelectIcon)
            1 -> setImageBg(dynamicSelectIcon)
            2 -> setImageBg(videoSelectIcon)
            3 -> setImageBg(scheduleSelectIcon)
        }
    }

    /**
     * Empty like onEnter, so leaving a tab while scrolling changes nothing either.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * All four content bounds return 0, so an indicator that measures through
     * IMeasurablePagerTitleView gets an empty rectangle, not the icon's bounds.
     */
    override fun getContentLeft(): Int {
        return 0
    }

    override fun getContentTop(): Int {
        return 0
    }

    override fun getContentRight(): Int {
        return 0
    }

    override fun getContentBottom(): Int {
        return 0
    }

    fun setImageBg(drawable: Drawable?) {
        // A null drawable is ignored, so the previous icon stays. This sets the ImageView's image,
        // not a background.
        if (imageView != null && drawable != null && imageView != null) {
            imageView?.setImageDrawable(drawable)
        }
    }
}
