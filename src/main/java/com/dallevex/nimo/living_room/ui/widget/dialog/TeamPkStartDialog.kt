/*
 * Shows a full-screen intro for a team PK, with one team's host name and avatars on each side.
 * newInstance decides which team goes on the left and packs names and avatar URLs into the
 * arguments bundle, and onCreate reads them back into fields. onCreateView binds the views, places
 * the left background and loads the avatars. onResume then posts startAnimation, which slides both
 * sides in over 500 ms and plays the animation view, whose end or cancel dismisses the dialog.
 * onStart widens the window and dims what is behind it.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.libpayment.R as PayR
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.pkbase.TeamPKPosInfo

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class TeamPkStartDialog : SafeDialogFragment() {

    companion object {
        /**
         * Builds the dialog from a PK snapshot. A team member's slot is chosen by looking up
         * fromTeam and toTeam with fixed numeric keys, and any missing entry is skipped through
         * ?.let, so its bundle key is never written.
         */
        fun newInstance(pkInfo: TeamPKPosInfo, anchorId: Long): TeamPkStartDialog {

            LogUtil.info("TeamPk","TeamPkStartDialog")

            val instance =
                TeamPkStartDialog()
            val bundle = Bundle()
            // Set to true when anchorId matches the lUid of any fromTeam member. fromTeam is then
            // shown on the left; otherwise toTeam takes the left side.
            var leftOrRight = false

            //判断各队伍人数大小再取左右主播信息
            pkInfo.fromTeam.values.forEach {
                if(it.lUid == anchorId){
                    leftOrRight = true
                    // This only ends the current lambda call, so the remaining members are still
                    // checked, but a later member cannot set the flag back to false.
                    return@forEach
                }
            }

            // With more than two fromTeam entries each side gets three slots: fromTeam keys 1 to 3
            // and toTeam keys 4 to 6. For example, if the anchor is in fromTeam, the left side
            // reads fromTeam[1], [2], [3] and the right side reads toTeam[4], [5], [6]; otherwise
            // the two sides swap.
            if(pkInfo.fromTeam.size > 2){
                (if (leftOrRight) pkInfo.fromTeam[1] else pkInfo.toTeam[4])?.let {
                    bundle.putString("nameLeft",it.user.sNickName)
                    bundle.putString("avatarLeft",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.fromTeam[2] else pkInfo.toTeam[5])?.let {
                    bundle.putString("avatarLeft2",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.fromTeam[3] else pkInfo.toTeam[6])?.let {
                    bundle.putString("avatarLeft3",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.toTeam[4] else pkInfo.fromTeam[1])?.let {
                    bundle.putString("nameRight",it.user.sNickName)
                    bundle.putString("avatarRight",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.toTeam[5] else pkInfo.fromTeam[2])?.let {
                    bundle.putString("avatarRight2",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.toTeam[6] else pkInfo.fromTeam[3])?.let {
                    bundle.putString("avatarRight3",it.user.sAvatarUrl)
                }

            } else if(pkInfo.fromTeam.size == 2){
                (if (leftOrRight) pkInfo.fromTeam[1] else pkInfo.toTeam[3])?.let {
                    bundle.putString("nameLeft",it.user.sNickName)
                    bundle.putString("avatarLeft",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.fromTeam[2] else pkInfo.toTeam[4])?.let {
                    bundle.putString("avatarLeft2",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.toTeam[3] else pkInfo.fromTeam[1])?.let {
                    bundle.putString("nameRight",it.user.sNickName)
                    bundle.putString("avatarRight",it.user.sAvatarUrl)
                }
                (if (leftOrRight) pkInfo.toTeam[4] else pkInfo.fromTeam[2])?.let {
                    bundle.putString("avatarRight2",it.user.sAvatarUrl)
                }
            }

            // The values travel in fragment arguments rather than fields, so they are restored if
            // the fragment is recreated.
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * All views are bound in onCreateView. The animation code only runs after onResume, so these
     * lateinit fields are assigned before anything reads them.
     */
    private lateinit var bgLeft : ImageView
    private lateinit var bgRight : ImageView
    private lateinit var ivShapeLeft : NiMoShapeView
    private lateinit var ivAvatarLeft : ImageView
    private lateinit var ivShapeLeft2 : NiMoShapeView
    private lateinit var ivAvatarLeft2 : ImageView
    private lateinit var ivShapeLeft3 : NiMoShapeView
    private lateinit var ivAvatarLeft3 : ImageView
    private lateinit var ivShapeRight : NiMoShapeView
    private lateinit var ivAvatarRight : ImageView
    private lateinit var ivShapeRight2 : NiMoShapeView
    private lateinit var ivAvatarRight2 : ImageView
    private lateinit var ivShapeRight3 : NiMoShapeView
    private lateinit var ivAvatarRight3 : ImageView
    private lateinit var tvLeftName : TextView
    private lateinit var tvRightName : TextView

    private lateinit var anim : NiMoAnimationView

    /**
     * Filled in onCreate from the bundle, and null for any key that newInstance did not write.
     */
    private var nameLeft : String? = null
    private var avatarLeft : String? = null
    private var avatarLeft2 : String? = null
    private var avatarLeft3 : String? = null
    private var nameRight : String? = null
    private var avatarRight : String? = null
    private var avatarRight2 : String? = null
    private var avatarRight3 : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NORMAL, PayR.style.Dialog_FullScreen)
        arguments?.let {
            nameLeft = it.getString("nameLeft")
            nameRight = it.getString("nameRight")
            avatarLeft = it.getString("avatarLeft")
            avatarLeft2 = it.getString("avatarLeft2")
            avatarLeft3 = it.getString("avatarLeft3")
            avatarRight = it.getString("avatarRight")
            avatarRight2 = it.getString("avatarRight2")
            avatarRight3 = it.getString("avatarRight3")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_team_pk_start, container, false)
        bgLeft = view.findViewById(R.id.bg_left)
        bgRight = view.findViewById(R.id.bg_right)
        ivShapeLeft = view.findViewById(R.id.iv_shape_left)
        ivShapeLeft2 = view.findViewById(R.id.iv_shape_left_2)
        ivShapeLeft3 = view.findViewById(R.id.iv_shape_left_3)
        ivShapeRight = view.findViewById(R.id.iv_shape_right)
        ivShapeRight2 = view.findViewById(R.id.iv_shape_right_2)
        ivShapeRight3 = view.findViewById(R.id.iv_shape_right_3)
        ivAvatarLeft = view.findViewById(R.id.iv_avatar_left)
        ivAvatarLeft2 = view.findViewById(R.id.iv_avatar_left_2)
        ivAvatarLeft3 = view.findViewById(R.id.iv_avatar_left_3)
        ivAvatarRight = view.findViewById(R.id.iv_avatar_right)
        ivAvatarRight2 = view.findViewById(R.id.iv_avatar_right_2)
        ivAvatarRight3 = view.findViewById(R.id.iv_avatar_right_3)
        tvLeftName = view.findViewById(R.id.tv_left_name)
        tvRightName = view.findViewById(R.id.tv_right_name)
        anim = view.findViewById(R.id.anim)

        val barHeight =
            ResourceUtils.getDimensionPixelSize2(R.dimen.status_bar_height)
        // Integer arithmetic. For example, with a 1080 px screen width the target is 810. If dp272
        // resolves to 544 px, dp12 to 24 and the status bar to 48, the top margin is (810 - 544) /
        // 2 + 48 + 24 = 205.
        val targetHight = DensityUtil.getScreenWidth(context) * 3 / 4
        val topMargin =
            ((targetHight - ResourceUtils.getDimensionPixelSize2(R.dimen.dp272))
                    / 2 + barHeight
                    + ResourceUtils.getDimensionPixelSize2(
                R.dimen.dp12
            ))
        // The existing params object is changed in place and is not passed back through
        // setLayoutParams.
        val layoutParams = bgLeft.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = topMargin

        //头像空要注意

        when {
            // An empty or null URL sets the placeholder directly. Any other URL goes through the
            // loader, which shows the same placeholder while loading and if the load fails. The
            // same pattern repeats for each of the six slots.
            TextUtils.isEmpty(avatarLeft) -> ivAvatarLeft.setImageResource(R.drawable.place_holder_avatar)
            else -> ImageLoadManager.getInstance().with(context)
                .url(avatarLeft)
                .placeHolder(R.drawable.place_holder_avatar)
                .error(R.drawable.place_holder_avatar)
                .into(ivAvatarLeft)
        }

        when {
            TextUtils.isEmpty(avatarLeft2) -> ivAvatarLeft2.setImageResource(R.drawable.place_holder_avatar)
            else -> ImageLoadManager.getInstance().with(context)
                .url(avatarLeft2)
                .placeHolder(R.drawable.place_holder_avatar)
                .error(R.drawable.place_holder_avatar)
                .into(ivAvatarLeft2)
        }

        when {
            TextUtils.isEmpty(avatarLeft3) -> ivAvatarLeft3.setImageResource(R.drawable.place_holder_avatar)
            else -> ImageLoadManager.getInstance().with(context)
                .url(avatarLeft3)
                .placeHolder(R.drawable.place_holder_avatar)
                .error(R.drawable.place_holder_avatar)
                .into(ivAvatarLeft3)
        }

        when {
            TextUtils.isEmpty(avatarRight) -> ivAvatarRight.setImageResource(R.drawable.place_holder_avatar)
            else -> ImageLoadManager.getInstance().with(context)
                .url(avatarRight)
                .placeHolder(R.drawable.place_holder_avatar)
                .error(R.drawable.place_holder_avatar)
                .into(ivAvatarRight)
        }

        when {
            TextUtils.isEmpty(avatarRight2) -> ivAvatarRight2.setImageResource(R.drawable.place_holder_avatar)
            else -> ImageLoadManager.getInstance().with(context)
                .url(avatarRight2)
                .placeHolder(R.drawable.place_holder_avatar)
                .error(R.drawable.place_holder_avatar)
                .into(ivAvatarRight2)
        }

        when {
            TextUtils.isEmpty(avatarRight3) -> ivAvatarRight3.setImageResource(R.drawable.place_holder_avatar)
            else -> ImageLoadManager.getInstance().with(context)
                .url(avatarRight3)
                .placeHolder(R.drawable.place_holder_avatar)
                .error(R.drawable.place_holder_avatar)
                .into(ivAvatarRight3)
        }

        // The third shapes are hidden only when both third avatars are empty. If just one side
        // lacks a third member, both shapes stay visible and that side shows the placeholder.
        if(TextUtils.isEmpty(avatarLeft3) && TextUtils.isEmpty(avatarRight3)){
            ivShapeRight3.visibility = View.GONE
            ivShapeLeft3.visibility = View.GONE
        }

        // A null name leaves the TextView empty.
        tvLeftName.text = nameLeft
        tvRightName.text = nameRight

        return view
    }

    override fun onResume() {
        super.onResume()
        // The post runs after the current message-queue work. If the fragment is no longer resumed
        // by then, the dialog is dismissed instead of animated, but only while it is still added
        // and has a manager.
        bgLeft.post { if (isResumed) startAnimation() else if (isAdded && fragmentManager != null) dismissAllowingStateLoss() }
    }

    private fun startAnimation() {
        // Returns before setting up any animation, so in this case no listener is attached and
        // nothing here dismisses the dialog.
        if (CommonViewUtil.isInvalidActivity(activity)) return
        LogUtil.info("TeamPk","startDialog startAnimation")
        // The value is in pixels, and the same width is used for both sides. For example, if dp240
        // is 720 px, the left group starts at -720 and the right group at +720, and both reach 0
        // after 500 ms.
        val btnShowW = ResourceUtils.getDimension2(context, R.dimen.dp240)
        val btnHideW = btnShowW

        val animatorBtnShow = ValueAnimator.ofFloat(-btnShowW, 0f)
        val animatorBtnHide = ValueAnimator.ofFloat(btnHideW, 0f)

        animatorBtnShow.addUpdateListener {
            updateLeftTranslation(it)
        }
        animatorBtnHide.addUpdateListener {
            updateRightTranslation(it)
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorBtnShow, animatorBtnHide)
        // The duration set on the AnimatorSet overrides the duration of both child animators, so
        // the two sides move in step.
        animatorSet.duration = 500
        animatorSet.start()

        // Dismissal follows the animation view rather than the slide-in set, so the dialog stays
        // open until anim finishes or is cancelled.
        anim.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removed on end so this listener does not run again if the view plays later. The
                // cancel path dismisses without removing it.
                anim.removeAnimatorListener(this)
                //关闭这个dialog
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        anim.playAnimation()


    }

    /**
     * Applies one offset to the left background, the three shapes and the name; the avatar
     * ImageViews are not translated here.
     */
    private fun updateLeftTranslation(it: ValueAnimator) {
        val margin: Float = it.animatedValue as Float
        bgLeft.translationX = margin
        ivShapeLeft.translationX = margin
        ivShapeLeft2.translationX = margin
        ivShapeLeft3.translationX = margin
        tvLeftName.translationX = margin
    }

    /**
     * The mirror of updateLeftTranslation for the right group. Its values run from the positive
     * width down to 0.
     */
    private fun updateRightTranslation(it: ValueAnimator) {
        val margin: Float = it.animatedValue as Float
        bgRight.translationX = margin
        ivShapeRight.translationX = margin
        ivShapeRight2.translationX = margin
        ivShapeRight3.translationX = margin
        tvRightName.translationX = margin
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog exists, so its window can be adjusted here. The width is
        // set to match the parent and everything behind is dimmed at 0.4, while the height is left
        // as it is.
        dialog?.apply {
            window?.let {
                val params: WindowManager.LayoutParams? = it.attributes
                params?.also {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.dimAmount = 0.4f
                    // The attributes are assigned back so the window applies the changed width and
                    // dim.
                    window?.attributes = it
                }
            }
        }
    }
}
