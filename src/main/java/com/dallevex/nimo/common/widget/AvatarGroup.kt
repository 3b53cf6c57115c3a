/*
 * Displays a row of AvatarView children inside a container inflated from layout_avatar_group.
 * Callers fill avatarList, optionally crownList, and set the style fields, then call
 * refreshAvatars, which discards all children and rebuilds one view per URL. The style fields are
 * read only during a refresh, so any later change needs another refreshAvatars call. Each view is
 * placed by its start margin, so the first URL lands farthest from the start and the last one sits
 * at the start.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.dallevex.nimo.component.buss_views.R

class AvatarGroup : RelativeLayout {

    /**
     * inflate is given this group as its parent, so it returns the group itself rather than the
     * layout's own root.
     */
    private var rootView : View
    private var avatarContainer : RelativeLayout  // 头像容器



    /**
     * URLs rendered in list order; an empty list leaves the container empty.
     */
    var avatarList:ArrayList<String>
    /**
     * Crown URLs are matched to avatars by index; if the two sizes differ, every avatar gets an
     * empty crown.
     */
    var crownList:ArrayList<String>

    var outSideBorderColor = 0
    var outSideBorderWidth = 0
    var avatarSize = 0
    /**
     * Gap added to avatarSize for each step; it can be negative, for example avatarSize 40 with
     * marginStart -10 gives 30 px steps.
     */
    var marginStart = 0


    /**
     * The three constructors don't delegate to each other, so each one must assign every non-null
     * field before calling initAttrs.
     */
    constructor(context: Context) : super(context) {
        rootView = inflate(this.context, R.layout.layout_avatar_group, this)
        avatarContainer = rootView.findViewById(R.id.layout_avatar_group_container)
        avatarList = ArrayList()
        crownList = ArrayList()

        initAttrs(context, null)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        rootView = inflate(this.context, R.layout.layout_avatar_group, this)
        avatarContainer = rootView.findViewById(R.id.layout_avatar_group_container)
        avatarList = ArrayList()
        crownList = ArrayList()

        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        rootView = inflate(this.context, R.layout.layout_avatar_group, this)
        avatarContainer = rootView.findViewById(R.id.layout_avatar_group_container)
        avatarList = ArrayList()
        crownList = ArrayList()

        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {

    }


    /**
     * Example: three URLs, avatarSize 40, marginStart -10 give start margins of 60, 30 and 0 for
     * indexes 0, 1 and 2.
     */
    fun refreshAvatars() {
        // 移除所有的view
        if (avatarContainer.childCount != 0) {
            avatarContainer.removeAllViews()
        }
        // The range is empty when avatarList is empty, so no view is added.
        for (index in 0..avatarList.size - 1) {
            val avatarView = AvatarView(context)
            avatarView.avatarSize = avatarSize
            avatarView.setBorderStyle(outSideBorderColor, outSideBorderWidth)
            var avatarUrl = avatarList[index]
            var crownUrl = if (crownList.size != avatarList.size) "" else crownList[index]
            avatarView.setAvatarAndCrown(avatarUrl, crownUrl)
            avatarContainer.addView(avatarView)
            // The params are read only after addView, which assigns default RelativeLayout params.
            // The margin is then changed in place before the layout pass that addView requests.
            val relativeLayout = avatarView.layoutParams as LayoutParams
            relativeLayout.marginStart = (avatarSize + marginStart) * (avatarList.size - 1 - index)
        }
    }

}
