/*
 * Shows the result of a finished team PK in a dialog the user cannot cancel. The dialog has a win,
 * lose or draw theme, the anchor's team members with the MVP moved to the middle avatar slot, and
 * up to three top fans with their gift totals. createView inflates the layout, assigns every
 * lateinit view, then calls bindPkData. bindPkData picks the team, applies one of the three theme
 * methods, and fills the header and the fan list. The close button dismisses the dialog, and a
 * task posted on the root view dismisses it after 6000 ms if it is still showing.
 */
package com.dallevex.nimo.pk

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.component.buss_views.R
import com.calnorel.wup.pkbase.PKFanData
import com.duowan.Nimo.PKUserBase
import com.calnorel.wup.pkbase.TeamPKOver
import huya.com.image.manager.ImageLoadManager

/**
 * pkOverData may be null; then the views keep their layout defaults. anchorUid decides which
 * team's members are shown and whether the result counts as a win or a loss.
 */
class TeamPkResultDialog(mActivity: FragmentActivity, pkOverData: TeamPKOver?, anchorUid: Long) : BaseDialog(mActivity) {

    /**
     * Every view field is lateinit and assigned in createView, and each bind and show method reads
     * them, so none of those methods may run before createView.
     */
    private lateinit var viewContent: View
    private lateinit var ivTopBg: ImageView
    private lateinit var viewTopUser: View
    private lateinit var shapeUserLeft: NiMoShapeView
    private lateinit var shapeUserCenter: NiMoShapeView
    private lateinit var shapeUserRight: NiMoShapeView
    private lateinit var ivUserLeft: ImageView
    private lateinit var ivUserCenter: ImageView
    private lateinit var ivUserRight: ImageView
    private lateinit var ivEmojiLeft: ImageView
    private lateinit var ivEmojiCenter: ImageView
    private lateinit var ivEmojiRight: ImageView
    private lateinit var tvNickLeft: TextView
    private lateinit var tvNickCenter: TextView
    private lateinit var tvNickRight: TextView
    /**
     * Frames for fan ranks one to three; a frame is hidden when its rank has no entry.
     */
    private lateinit var flUserOne: FrameLayout
    private lateinit var flUserTwo: FrameLayout
    private lateinit var flUserThree: FrameLayout
    private lateinit var ivAvatarOne: ImageView
    private lateinit var ivAvatarTwo: ImageView
    private lateinit var ivAvatarThree: ImageView
    private lateinit var tvNickOne: TextView
    private lateinit var tvNickTwo: TextView
    private lateinit var tvNickThree: TextView
    private lateinit var tvDiamondOne: TextView
    private lateinit var tvDiamondTwo: TextView
    private lateinit var tvDiamondThree: TextView
    /**
     * Shown only when the fan list is null or empty.
     */
    private lateinit var ivEmpty: ImageView
    private lateinit var ivClose: ImageView
    /**
     * Visible only when the result carries an MVP uid greater than zero.
     */
    private lateinit var ivMvp: ImageView


    private val pkData:TeamPKOver?
    private val anchorUid: Long
    private val activity:FragmentActivity?
    init {
        this.activity = mActivity
        this.pkData = pkOverData
        this.anchorUid = anchorUid
        // Uses BaseDialog's chained setters, so touching outside cannot close the dialog; only the
        // close button or the timed dismiss closes it.
        setCanceledOnTouchOutsideChained(false)
                .setCancelable(false)
                .setAnimationStyle(4)
                .setFullScreen(false)
    }

    private fun bindPkData() {
        // With no data, bindPkData returns without setting a theme, members or fans, but the timed
        // dismiss in createView still runs.
        val pkData = this.pkData ?: return
        //判断是 from 还是 to
        val isMyTeam = containsUid(anchorUid, pkData.tTeamPKPosInfo.fromTeam)
        val data = if (isMyTeam) {
            pkData.tTeamPKPosInfo.fromTeam
        } else {
            pkData.tTeamPKPosInfo.toTeam
        }
        val list = pkData.vSelfTop3Fans
        val mvpUid = pkData.lMVPAnchorUID
        // From the mapping, 0 means fromTeam won, 1 means toTeam won and 2 is a draw. For example,
        // an anchor in toTeam with iResult 1 gets showWinState. Any other value applies no theme.
        when(pkData.iResult){
            0 -> {
                if (isMyTeam) {
                    showWinState()
                }else{
                    showLoseState()
                }
            }
            1 -> {
                if (isMyTeam) {
                    showLoseState()
                }else{
                    showWinState()
                }
            }
            2 -> {
                showDrawState()
            }
        }
        //绑定header
        bindTeamMembers(data.values.toList(), mvpUid)
        //绑定榜单
        bindTopFans(list)


    }

    /**
     * Takes at most the first three entries by index. Each present rank shows its frame, nickname,
     * circular avatar (placeholder on load error) and gift count; each missing rank hides its
     * frame. A null list hides all three frames and shows ivEmpty.
     */
    private fun bindTopFans(topFans: List<PKFanData>?) {
        if (topFans != null) {
            val first = if(topFans.size>0){
                topFans[0]
            }else{
                null
            }
            val second = if(topFans.size>1){
                topFans[1]
            }else{
                null
            }
            val third = if(topFans.size>2){
                topFans[2]
            }else{
                null
            }
            if (first != null) {
                flUserOne.visibility = View.VISIBLE
                // Entries are read by index, so a second or third fan exists only when a first
                // does; ivEmpty therefore ends up visible exactly when the list is null or empty.
                ivEmpty.visibility = View.GONE
                tvNickOne.text = first.fan.user.sNickName
                ImageLoadManager.getInstance().with(activity)
                        .url(first.fan.user.sAvatarUrl)
                        .error(R.drawable.place_holder_avatar)
                        .asCircle()
                        .into(ivAvatarOne)
                // The gift count is shown unformatted, so 12000 appears as "12000".
                tvDiamondOne.text = first.iGift.toString()

            } else {
                flUserOne.visibility = View.GONE
                ivEmpty.visibility = View.VISIBLE
            }
            if (second != null) {
                flUserTwo.visibility = View.VISIBLE
                ivEmpty.visibility = View.GONE
                tvNickTwo.text = second.fan.user.sNickName
                ImageLoadManager.getInstance().with(activity)
                        .url(second.fan.user.sAvatarUrl)
                        .error(R.drawable.place_holder_avatar)
                        .asCircle()
                        .into(ivAvatarTwo)
                tvDiamondTwo.text = second.iGift.toString()

            } else {
                flUserTwo.visibility = View.GONE
            }
            if (third != null) {
                flUserThree.visibility = View.VISIBLE
                ivEmpty.visibility = View.GONE
                tvNickThree.text = third.fan.user.sNickName
                ImageLoadManager.getInstance().with(activity)
                        .url(third.fan.user.sAvatarUrl)
                        .error(R.drawable.place_holder_avatar)
                        .asCircle()
                        .into(ivAvatarThree)
                tvDiamondThree.text = third.iGift.toString()
            } else {
                flUserThree.visibility = View.GONE
            }


        }else {
            flUserOne.visibility = View.GONE
            flUserTwo.visibility = View.GONE
            flUserThree.visibility = View.GONE
            ivEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * With three or more members, only the first three fill the left, center and right views. With
     * fewer, the left column is hidden, and the first two members go to the center and right
     * views.
     */
    private fun bindTeamMembers(pkTeam: List<PKUserBase>, mvpUid: Long) {
        when {
            pkTeam.size > 2 -> {
                var left = pkTeam[0]
                var center = pkTeam[1]
                var right = pkTeam[2]
                // The variable `center` feeds the left view and `left` feeds the center view. For
                // team [A,B,C] with MVP C, the first swap gives center=C, right=A, left=B, and the
                // shared swap below gives left=C, center=B, so the views read B, C, A. With MVP B,
                // only the shared swap runs and the views read A, B, C.
                if (mvpUid > 0) {
                    if (center.lUid != mvpUid) {
                        if (right.lUid == mvpUid) {
                            val temp = center
                            center = right
                            right = left
                            left = temp
                        }else{
                            val temp = center
                            center = left
                            left = temp
                        }
                    }
                    // The middle avatar's border gets the highlight color whenever mvpUid > 0,
                    // even if no member matches it.
                    shapeUserCenter.setBorderColor(Color.parseColor("#FFFFBA23"))
                    ivMvp.visibility = View.VISIBLE
                    // the MVP goes to the center view
                    val temp = center
                    center = left
                    left = temp
                }else{
                    // With no MVP nothing is swapped, so team [A,B,C] still shows B, A, C from
                    // left to right.
                    shapeUserCenter.setBorderColor(Color.parseColor("#FFFFFF"))
                    ivMvp.visibility = View.GONE

                }
                ImageLoadManager.getInstance().with(activity)
                        .url(center.user.sAvatarUrl)
                        .into(ivUserLeft)
                tvNickLeft.text = center.user.sNickName
                ImageLoadManager.getInstance().with(activity)
                        .url(left.user.sAvatarUrl)
                        .into(ivUserCenter)
                tvNickCenter.text = left.user.sNickName
                ImageLoadManager.getInstance().with(activity)
                        .url(right.user.sAvatarUrl)
                        .into(ivUserRight)
                tvNickRight.text = right.user.sNickName
            }
            else -> {
                // Only the nickname, shape and emoji of the left column are hidden here.
                tvNickLeft.visibility = View.GONE
                shapeUserLeft.visibility = View.GONE
                ivEmojiLeft.visibility = View.GONE

                var left = if (pkTeam.isNotEmpty()) {
                    pkTeam[0]
                } else {
                    null
                }
                var right = if (pkTeam.size > 1) {
                    pkTeam[1]
                } else {
                    null
                }
                if (mvpUid > 0) {
                    // Only the second member is checked. If it is the MVP, the pair swaps so that
                    // it fills the center view: [A,B] with MVP B shows B in the center and A on
                    // the right.
                    if (right != null && right.lUid == mvpUid) {
                        val temp = left
                        left = right
                        right = temp
                    }
                    shapeUserCenter.setBorderColor(Color.parseColor("#FFFFBA23"))
                    ivMvp.visibility = View.VISIBLE
                }else{
                    shapeUserCenter.setBorderColor(Color.parseColor("#FFFFFF"))
                    ivMvp.visibility = View.GONE
                }

                // With a team of zero or one member, the slots with no member keep whatever the
                // layout shows.
                if (left != null) {
                    ImageLoadManager.getInstance().with(activity)
                            .url(left.user.sAvatarUrl)
                            .into(ivUserCenter)
                    tvNickCenter.text = left.user.sNickName
                }
                if (right != null) {
                    ImageLoadManager.getInstance().with(activity)
                            .url(right.user.sAvatarUrl)
                            .into(ivUserRight)
                    tvNickRight.text = right.user.sNickName
                }

            }
        }
    }

    /**
     * Each theme method sets the content background, the top image, the header background and the
     * same emoji on all three emoji views. bindPkData calls exactly one of them, and only for a
     * known iResult.
     */
    private fun showWinState() {
        viewContent.setBackgroundResource(R.drawable.bg_team_pk_result_content_win)
        ivTopBg.setImageResource(R.drawable.bg_team_pk_win)
        viewTopUser.setBackgroundResource(R.drawable.bg_team_pk_top_win)
        ivEmojiLeft.setImageResource(R.drawable.pk_icon_proud)
        ivEmojiCenter.setImageResource(R.drawable.pk_icon_proud)
        ivEmojiRight.setImageResource(R.drawable.pk_icon_proud)
    }

    /**
     * A linear scan over the team's members; an empty map yields false.
     */
    private fun containsUid(anchorId: Long, map: Map<Int, PKUserBase>): Boolean {
        for (userBase in map.values) {
            if (userBase.lUid == anchorId) {
                return true
            }
        }
        return false
    }

    private fun showDrawState() {
        viewContent.setBackgroundResource(R.drawable.bg_team_pk_result_content_draw)
        ivTopBg.setImageResource(R.drawable.bg_team_pk_draw)
        viewTopUser.setBackgroundResource(R.drawable.bg_team_pk_top_draw)
        ivEmojiLeft.setImageResource(R.drawable.pk_icon_unconvinced)
        ivEmojiCenter.setImageResource(R.drawable.pk_icon_unconvinced)
        ivEmojiRight.setImageResource(R.drawable.pk_icon_unconvinced)
    }

    private fun showLoseState() {
        viewContent.setBackgroundResource(R.drawable.bg_team_pk_result_content_lose)
        ivTopBg.setImageResource(R.drawable.bg_team_pk_lose)
        viewTopUser.setBackgroundResource(R.drawable.bg_team_pk_top_lose)
        ivEmojiLeft.setImageResource(R.drawable.pk_icon_cry)
        ivEmojiCenter.setImageResource(R.drawable.pk_icon_cry)
        ivEmojiRight.setImageResource(R.drawable.pk_icon_cry)
    }

    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        // Inflated without a parent view, and returned as the dialog's content.
        val view = inflater.inflate(R.layout.dialog_pk_result_team, null)
        viewContent = view.findViewById(R.id.view_content)
        ivTopBg = view.findViewById(R.id.iv_top_bg)
        viewTopUser = view.findViewById(R.id.view_top_user)
        shapeUserLeft = view.findViewById(R.id.shape_user_left)
        shapeUserCenter = view.findViewById(R.id.shape_user_center)
        shapeUserRight = view.findViewById(R.id.shape_user_right)
        ivUserLeft = view.findViewById(R.id.iv_user_left)
        ivUserCenter = view.findViewById(R.id.iv_user_center)
        ivUserRight = view.findViewById(R.id.iv_user_right)
        ivEmojiLeft = view.findViewById(R.id.iv_emoji_left)
        ivEmojiCenter = view.findViewById(R.id.iv_emoji_center)
        ivEmojiRight = view.findViewById(R.id.iv_emoji_right)
        tvNickLeft = view.findViewById(R.id.tv_nick_left)
        tvNickCenter = view.findViewById(R.id.tv_nick_center)
        tvNickRight = view.findViewById(R.id.tv_nick_right)
        flUserOne = view.findViewById(R.id.fl_user_one)
        flUserTwo = view.findViewById(R.id.fl_user_two)
        flUserThree = view.findViewById(R.id.fl_user_three)
        ivAvatarOne = view.findViewById(R.id.iv_avatar_one)
        ivAvatarTwo = view.findViewById(R.id.iv_avatar_two)
        ivAvatarThree = view.findViewById(R.id.iv_avatar_three)
        tvNickOne = view.findViewById(R.id.tv_nick_one)
        tvNickTwo = view.findViewById(R.id.tv_nick_two)
        tvNickThree = view.findViewById(R.id.tv_nick_three)
        tvDiamondOne = view.findViewById(R.id.tv_diamond_one)
        tvDiamondTwo = view.findViewById(R.id.tv_diamond_two)
        tvDiamondThree = view.findViewById(R.id.tv_diamond_three)
        ivEmpty = view.findViewById(R.id.iv_empty)
        ivClose = view.findViewById(R.id.iv_close)
        ivMvp = view.findViewById(R.id.iv_mvp)
        ivClose.setOnClickListener {
            dismiss()
        }
        // Runs only after all findViewById assignments, because reading an unassigned lateinit
        // field throws UninitializedPropertyAccessException.
        bindPkData()
        // The isShowing check skips dismiss when the close button has already closed the dialog
        // within the 6000 ms.
        view.postDelayed({
            if (isShowing) {
                dismiss()
            }
        }, 6000)
        return view
    }

}
