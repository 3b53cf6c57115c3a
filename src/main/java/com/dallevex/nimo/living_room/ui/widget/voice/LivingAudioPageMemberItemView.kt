/*
 * Displays a single member as a row with an avatar, nickname, gender icon, user level and role
 * badge. Each of the three constructors runs the init block, which inflates the item layout into
 * this view and looks up its children once. bindMemberInfo then fills those children from a
 * MemberInfo. It can be called again to show a different member, because each icon's visibility is
 * reset on every bind.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.calnorel.wup.voiceroomclub.MemberInfo
import huya.com.libcommon.R

class LivingAudioPageMemberItemView : ConstraintLayout {

    private var rootView: View? = null
    private var avatarView: AvatarView? = null
    private var nickNameView: TextView? = null
    private var genderIconView: ImageView? = null
    private var userLevelView: NiMoUserLevelView? = null
    private var memberTypeIconView: ImageView? = null

    /**
     * Holds the last value passed to bindMemberInfo, including null.
     */
    private var memberInfo: MemberInfo? = null
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initViews()
    }

    private fun initViews() {
        // View.inflate with this as the root attaches the layout to this view and returns this
        // view, so the lookups below search this view's children.
        rootView = View.inflate(context, huya.com.libcommon.R.layout.layout_audio_page_member_item, this)
        avatarView = rootView?.findViewById(huya.com.libcommon.R.id.avatarView)
        nickNameView = rootView?.findViewById(huya.com.libcommon.R.id.nickNameView)
        genderIconView = rootView?.findViewById(huya.com.libcommon.R.id.genderIconView)
        userLevelView = rootView?.findViewById(huya.com.libcommon.R.id.userLevelView)
        memberTypeIconView = rootView?.findViewById(huya.com.libcommon.R.id.memberTypeIconView)
    }
    fun bindMemberInfo(memberInfo: MemberInfo?) {
        this.memberInfo = memberInfo
        // A null member leaves the previously bound content on screen.
        if (memberInfo == null) {
            return
        }
        // Exceptions are swallowed, so a failure partway through leaves the earlier fields updated
        // and the later ones showing the previous member.
        kotlin.runCatching {
            avatarView?.setAvatar(memberInfo.sUserAvatar ?: "")
            nickNameView?.text = memberInfo.sUserNick ?: ""
            // Made visible first because an earlier bind may have hidden it. iSex values 1, 2 and
            // 3 choose the male, female and other icons, and any other value hides the icon.
            genderIconView?.visibility = View.VISIBLE
            when (memberInfo.iSex) {
                1 -> {
                    genderIconView?.setImageResource(R.drawable.ic_male)
                }

                2 -> {
                    genderIconView?.setImageResource(R.drawable.ic_female)
                }

                3 -> {
                    genderIconView?.setImageResource(R.drawable.ic_user_info_other)
                }

                else -> {
                    genderIconView?.visibility = View.GONE
                }
            }
            userLevelView?.setUserLevel(memberInfo.iUserLevel)

            // Reset to visible for the same reason. iMemberType values 1, 2 and 3 pick the user,
            // anchor and manager badges, as in the member list adapter, and any other value hides
            // the badge.
            memberTypeIconView?.visibility = View.VISIBLE
            when (memberInfo.iMemberType) {
                1 -> {
                    memberTypeIconView?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.living_audio_page_member_user)
                }

                2 -> {
                    memberTypeIconView?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.living_audio_page_member_anchor)
                }

                3 -> {
                    memberTypeIconView?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.living_audio_page_member_manager)
                }

                else -> {
                    memberTypeIconView?.visibility = View.GONE
                }
            }
        }
    }
}
