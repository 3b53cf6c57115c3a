/*
 * Shows a sign-in tip bubble for new users in the living room. Construction inflates the binding,
 * fills the title and click handling from NewUserSignInManager, applies the light theme and
 * prepares a shadow builder. The shadow is applied only after the view has a size. A confirm click
 * and each setVisibility(VISIBLE) call send task reports.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowWrapper
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.living_room.databinding.LivingNewUserSignInTipsBinding
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.usersign.NewUserSignInManager
import com.dallevex.nimo.usertask.UserTaskReport
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

class NewSignInTipsLayout @JvmOverloads constructor(
    context: Context ,
    attrs: AttributeSet? = null ,

) : LinearLayout(context , attrs) {
    private var binding: LivingNewUserSignInTipsBinding
    private var logTag = "NewSignInTipsLayout"
    /**
     * Still null when bindView runs during construction, so it is always filled there from the
     * host room, or set to "" when no room bean is present.
     */
    var anchorName: String? = null
    /**
     * Never changed, so construction always applies the light theme; applyTheme does not update
     * this field.
     */
    private var darkMode = false
    var onConfirmListener: OnConfirmListener? = null
    private lateinit var shadowBuilder: ShadowWrapper.Builder

    init {
        binding = LivingNewUserSignInTipsBinding.inflate(LayoutInflater.from(context) , this , true)
        // bindView must follow inflation because it reads binding views; initShadow wraps
        // binding.root, so it also needs the inflated layout.
        bindView()
        initShadow()
    }

    private fun bindView() {
        if (anchorName == null) {
            val roomBean =
                LivingRoomManager.getInstance().hostRoomProperty?.value as RoomBean?
            anchorName = roomBean?.anchorName ?: ""
        }

        applyTheme(darkMode)

        binding.contentLayout.setRoundCorners(ResourceUtils.getDimensionPixelSize2(R.dimen.dp8))
        binding.titleText.setRoundCorners(ResourceUtils.getDimensionPixelSize2(R.dimen.dp8))
        binding.titleText.text = NewUserSignInManager.signInSource
        binding.subtitleText.setRoundCorners(DisplayUtil.a(context , 4f))
        // The listener runs first, then both reports are sent, even when no listener is set.
        binding.subtitleText.setOnClickListener {
            onConfirmListener?.onConfirm()
            UserTaskReport.reportSignIconClick("tips" ,
                NewUserSignInManager.signInDays.toString(),
                NewUserSignInManager.signInFlag , AppFlyerSdk.getInstance().source)
            UserTaskReport.reportGuideSignInClick(UserMgr.getInstance().udbUserId ,
                LivingRoomManager.getInstance().currentRoomId , NewUserSignInManager.signInFlag ,
                AppFlyerSdk.getInstance().source)
        }
    }

    /**
     * Sets the same five properties in both branches, so calling it again fully switches the
     * theme.
     */
    fun applyTheme(darkMode: Boolean) {
        if (darkMode) {
            binding.contentLayout.setBackgroundColor(Color.parseColor("#D9000000"))
            binding.titleText.setTextColor(ResourceUtils.getColor2(R.color.white))
            binding.subtitleText.setTextColor(ResourceUtils.getColor2(R.color.color_1a1a1a))
            binding.subtitleText.setBackgroundColor(ResourceUtils.getColor2(R.color.white))
            binding.icon.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sign_tips_arrow_bottom_dark)
        } else {
            binding.contentLayout.setBackgroundColor(ResourceUtils.getColor2(R.color.white))
            binding.titleText.setTextColor(ResourceUtils.getColor2(R.color.color_1a1a1a))
            binding.subtitleText.setTextColor(ResourceUtils.getColor2(R.color.white))
            binding.subtitleText.setBackgroundColor(ResourceUtils.getColor2(R.color.color_6c47ff))
            binding.icon.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sign_tips_arrow_bottom_day)
        }
    }

    private fun initShadow() {
        // The same 2dp size is passed for each of the three shadow offsets, with the top shadow
        // kept.
        val padding = resources.getDimensionPixelSize(R.dimen.dp2).toFloat()
        shadowBuilder = ShadowWrapper.Builder(binding.root)
            .shadowColor(ResourceUtils.getColor2(R.color.black_transparency_10_percent))
            .setShadow(padding , padding , padding)
            .hideTopShadow(false)
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.dp8).toFloat())
            .build()
    }

    override fun onSizeChanged(
        w: Int ,
        h: Int ,
        oldw: Int ,
        oldh: Int ,
    ) {
        super.onSizeChanged(w , h , oldw , oldh)
        // Applied on every size change with a positive size; zero sizes before layout are skipped.
        if (w > 0 && h > 0) {
            shadowBuilder.apply()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Reports on every call with VISIBLE, even if the view was already visible.
        if (visibility == View.VISIBLE) {
            UserTaskReport.reportGuideSignInShow(
                UserMgr.getInstance().udbUserId ,
                LivingRoomManager.getInstance().currentRoomId ,
                NewUserSignInManager.signInFlag ,
                AppFlyerSdk.getInstance().source
            )
        }
    }

    /**
     * Invoked from the subtitle click before the click reports are sent.
     */
    interface OnConfirmListener {
        fun onConfirm()
    }
}
