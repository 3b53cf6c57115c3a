/*
 * Shows a swipe guide overlay inside the given parent ViewGroup and reports its display and
 * dismissal to DataTrackerManager. Callers set the tracking context (vid, udbId, category, plan,
 * position and type) through the setters before calling show or hide, because the event maps read
 * those fields at send time. show inflates the guide on its first call and re-attaches the same
 * view on later calls. It also records the display per scene in SharedPreferences: a boolean for
 * entertainment and a running counter for community. Touching the overlay sets type to "2" and
 * hides it.
 */
package com.dallevex.nimo.room_list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.SharedPreferenceManager

import huya.com.image.manager.ImageLoadManager

open class PageSwipeGuideView(private val parent : ViewGroup) {
    private var guideView:View? = null
    private var entertainmentGuideShown = false
    private var communityGuideShown = false
    private var vid = ""
    private var udbId = ""
    private var categoryId = ""

    private var type = ""
    private var position = 0
    private var plan = ""
    companion object {
        val ENTERTAINMENT = 0
        val COMMUNITY = 1
    }

    /**
     * 社区引导展示次数是否已超过两次
     */
    fun isCommunityGuideDue(): Boolean {
        // The check passes only once the stored counter exceeds 2: values 0 to 2 return false, and
        // 3 or more return true.
        return SharedPreferenceManager.getInt("sp_community", "page_swipe_guide_shown", 0) > 2
    }

    /**
     * 是否展示过引导
     */
    fun isEntertainmentGuideShown(): Boolean {
        return SharedPreferenceManager.getBoolean(
            "sp_entertainment",
            "page_swipe_guide_shown",
            false
        )
    }

    fun hide() {
        // Nothing happens before the first show. guideView is kept after removal so that show can
        // re-add it without inflating again. The state event is tracked on every hide once
        // guideView exists, whether or not it is still attached.
        guideView?.let {
            parent.removeView(it)
            trackSlideGuideState()
        }
    }

    fun setCategoryId(value: String) {
        this.categoryId = value
    }

    fun setPlan(value: String) {
        this.plan = value
    }

    fun setPosition(value: Int) {
        this.position = value
    }

    /**
     * The argument only sets the in-memory field. The stored counter goes up by one on every call
     * whatever the argument, so a stored 2 becomes 3.
     */
    fun recordCommunityGuideShown(isShown: Boolean) {
        communityGuideShown = isShown
        SharedPreferenceManager.putInt(
            "sp_community",
            "page_swipe_guide_shown",
            SharedPreferenceManager.getInt(
                "sp_community",
                "page_swipe_guide_shown",
                0
            ) + 1
        )
    }

    /**
     * 记录娱乐引导已展示
     */
    fun setEntertainmentGuideShown(isShown: Boolean) {
        // Unlike the community counter, this stores the argument itself, so passing false clears
        // the stored flag.
        entertainmentGuideShown = isShown
        SharedPreferenceManager.putBoolean(
            "sp_entertainment",
            "page_swipe_guide_shown",
            isShown
        )
    }

    fun setType(value: String) {
        this.type = value
    }

    fun setUdbId(value: String) {
        this.udbId = value
    }

    fun setVid(value: String) {
        this.vid = value
    }

    /**
     * 显示新手引导
     */
    fun show(sceneType: Int) {
        if (guideView == null) {
            // Inflating with parent as the root attaches the layout to parent, so guideView is
            // then looked up by id instead of taken from the return value.
            View.inflate(parent.context, R.layout.rl_room_pager_activity_page_swipe_guide, parent)
            guideView = parent.findViewById(R.id.guide_layout)
            guideView?.run {
                // type is set before hide so that the state event reports a touch dismissal.
                // Returning false means this listener does not consume the event.
                setOnTouchListener { _, _ ->
                    setType("2")
                    hide()
                    return@setOnTouchListener false
                }
            }
            val imageView = parent.findViewById<ImageView>(R.id.img_page_swipe_guide)
            ImageLoadManager.getInstance()
                .with(parent.context)
                .res(R.drawable.drawable_room_page_swipe_guide)
                .into(imageView)
        } else {
            // The view is re-added only after hide has detached it, because Android throws when
            // adding a view that already has a parent.
            if (guideView!!.parent == null) {
                parent.addView(guideView)
            }
        }
        when {
            sceneType == ENTERTAINMENT -> setEntertainmentGuideShown(true)
            sceneType == COMMUNITY -> recordCommunityGuideShown(true)
            else ->{}
        }
        trackSlideGuideShow()
    }

    /**
     * Unlike the slide events, this one sends category_id and plan instead of vid.
     */
    fun trackEnterLiveRoomGuide() {
        val params = mutableMapOf<String, String>().apply {
            put("tab_name", "explore")
            put("position", position.toString())
            put("udbid", udbId)
            put("category_id", categoryId)
            put("plan", plan)
        }
        DataTrackerManager.getInstance().track("show/enter_liveroom_guide", params)
    }
    private fun trackSlideGuideShow() {
        val params = mutableMapOf<String, String>().apply {
            put("tab_name", "explore")
            put("position", position.toString())
            put("udbid", udbId)
            put("vid", vid)
        }
        DataTrackerManager.getInstance().track("show/updown_slide_guide", params)
    }

    /**
     * type is sent as last set: it stays "2" after a touch dismissal until setType changes it, and
     * it is empty if it was never set.
     */
    private fun trackSlideGuideState() {
        val params = mutableMapOf<String, String>().apply {
            put("tab_name", "explore")
            put("position", position.toString())
            put("udbid", udbId)
            put("vid", vid)
            put("type", type)
        }
        DataTrackerManager.getInstance().track("state/updown_slide_guide", params)
    }

}
