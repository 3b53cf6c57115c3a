/*
 * Builds a user-info card whose avatar view shows the URL from IMysteryApi and whose detail view
 * forwards taps to one OnUserClickListener. The binding is created in onFinishInflate, so the card
 * must come from XML inflation before loadAvatar, setNickName or setLandscapeMode run. Callers
 * then supply the circular background image, the nickname and the corner style.
 */
package com.dallevex.nimo.userinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.component.buss_views.databinding.LayoutMysteryInfoBinding
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager

class MysteryUserInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only in setupViews, so reading it before onFinishInflate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutMysteryInfoBinding

    private fun setupViews() {
        binding = LayoutMysteryInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.arrow.mirrorForRtl()
        binding.avatar.setMysteryAvatar(
            FeatureManager.getFeature(IMysteryApi::class.java).mysteryAvatarUrl(false)
        )
        binding.detail.setOnClickListener({ dispatchAvatarClick() })
        // swallow clicks on the root so they don't reach the views underneath
        binding.root.setOnClickListener({  })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    private fun dispatchAvatarClick() {
        clickListener?.onUserClick()
    }

    interface OnUserClickListener {
        fun onUserClick()
    }

    /**
     * Kept apart from View's own click listener: the overload below takes this interface, and only
     * taps on the detail view reach it.
     */
    private var clickListener: OnUserClickListener? = null

    fun setOnClickListener(listener: OnUserClickListener?) {
        clickListener = listener
    }

    fun getOnClickListener(): OnUserClickListener? = clickListener

    /**
     * placeholder serves as both the loading and the error image. The URL passes through the
     * shared replace hook, and the image is cropped to a circle and drawn into the background
     * view, not the avatar view.
     */
    fun loadAvatar(url: String, placeholder: Int) {

        ImageLoadManager.getInstance().with(context)
            .placeHolder(placeholder)
            .error(placeholder)
            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
            .url(url)
            .asCircle()
            .into(binding.background)
    }

    fun setNickName(sNickName: String?) {
        binding.nick.text = sNickName
    }


    /**
     * Both branches use the same 16dp radius; only the corner helper differs between landscape and
     * portrait.
     */
    fun setLandscapeMode(isLand: Boolean) {
        if (isLand) {
            binding.container.setRoundCorners(
                ResourceUtils.getDimensionPixelSize(R.dimen.dp16)
            )
        } else {
            binding.container.setExtendedRoundCorners(
                ResourceUtils.getDimensionPixelSize(R.dimen.dp16)
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A view that is reattached needs its listener set again.
        clickListener = null
    }

}
