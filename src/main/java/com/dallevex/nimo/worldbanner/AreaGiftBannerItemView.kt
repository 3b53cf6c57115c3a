/*
 * Fills one banner of an animated gift broadcast: a rich-text line, up to two circular avatars,
 * and an effect view that slides across the screen. The constructor passes all its arguments to
 * BaseGiftBannerItemView, then looks up the avatar and connector views in the root view the base
 * class exposes, so they are found before bindEvent runs. bindEvent fills the text and avatars,
 * wires the dismiss click and starts the slide animation, centered by calcCenterOffset. It then
 * either plays the gift's animation files or, when they are missing, shows a static background and
 * reports the missing file through the role adapter.
 */
package com.dallevex.nimo.worldbanner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class AreaGiftBannerItemView(
    parent: ViewGroup, roomType: Int, isRoomLandscape: Boolean,
    playEndListener: BaseGiftBannerItemView.PlayEndListener?,
    roleAdapter: IWorldBannerRoleAdapter?
) : BaseGiftBannerItemView(
    parent, roomType, isRoomLandscape, playEndListener, roleAdapter
) {
    /**
     * Container for the first avatar; it is hidden when the event has no avatars.
     */
    private var shapeAvatarOne: FrameLayout? = null
    private var shapeAvatarTwo: FrameLayout? = null
    private var avatarView1: ImageView? = null
    private var avatarView2: ImageView? = null
    /**
     * Connector image, made visible only when the event has at least two avatars.
     */
    private var connectView: ImageView? = null


    init {
        shapeAvatarOne = getRootView()?.findViewById(R.id.shape_avatar_one)
        shapeAvatarTwo = getRootView()?.findViewById(R.id.shape_avatar_two)
        avatarView1 = getRootView()?.findViewById(R.id.iv_avatar1)
        avatarView2 = getRootView()?.findViewById(R.id.iv_avatar2)
        connectView = getRootView()?.findViewById(R.id.iv_connect)

    }

    /**
     * Horizontal offset that centers the banner in the available width.
     */
    private fun calcCenterOffset(): Int {
        val bannerWidth =
            ResourceUtils.getDimension2(getContext(), R.dimen.dp348)
        val spaceWidth = (getRoleAdapter()?.getBannerWidth() ?: CommonUtil.getScreenWidth(
            getContext()
        )) - bannerWidth.toInt()
        // The role adapter's banner width is used before the screen width. For example, an
        // available width of 1080px and a banner of 1044px give an offset of 18px; a banner wider
        // than the space gives a negative offset.
        return spaceWidth / 2
    }

    private fun onBannerClick(
        pGiftBannerItemView: AreaGiftBannerItemView,
        pEvent: WorldGiftBannerEvent, view: View
    ) {
        // A click only asks the role adapter to dismiss this event; with no role adapter it does
        // nothing.
        pGiftBannerItemView.getRoleAdapter()?.onBannerDismissed(pEvent)
    }

    public override fun bindEvent(pEvent: WorldGiftBannerEvent) {
        if (pEvent.richText != null) {
            pEvent.richText?.let {
                // Without a role adapter the text is set to an empty string instead of keeping the
                // text of a previous event.
                getInfoTextView()?.text =
                    getRoleAdapter()?.toSpannable(it) ?: ""
            }
        }
        if (pEvent.avatarList != null && pEvent.avatarList.size > 0) {
            shapeAvatarOne?.visibility = View.VISIBLE
            // An empty first URL loads the placeholder avatar into the slot instead.
            if (!TextUtils.isEmpty(pEvent?.avatarList?.get(0))) {
                avatarView1?.let {
                    ImageLoadManager.getInstance().with(getContext()).url(pEvent?.avatarList?.get(0))
                        .asCircle().into(it)
                }
            } else {
                avatarView1?.let {
                    ImageLoadManager.getInstance().with(getContext()).res(R.drawable.place_holder_avatar)
                        .asCircle().into(it)
                }
            }
            if (pEvent.avatarList.size > 1) {
                shapeAvatarTwo?.visibility = View.VISIBLE
                connectView?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(pEvent?.avatarList?.get(1))) {
                    avatarView2?.let {
                        ImageLoadManager.getInstance().with(getContext()).url(pEvent?.avatarList?.get(1))
                            .asCircle().into(it)
                    }
                } else {
                    avatarView2?.let {
                        ImageLoadManager.getInstance().with(getContext()).res(R.drawable.place_holder_avatar)
                            .asCircle().into(it)
                    }
                }
                // With two avatars the text starts 94dp in so it clears both, against 56dp for one
                // avatar; the params are assigned back so the new margin takes effect.
                val layoutParams: ViewGroup.MarginLayoutParams? =
                    getInfoTextView()?.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.marginStart =
                        ResourceUtils.getDimensionPixelSize2(R.dimen.dp94)
                    getInfoTextView()?.layoutParams = layoutParams
                }
            } else {
                shapeAvatarTwo?.visibility = View.GONE
                connectView?.visibility = View.GONE
                val layoutParams: ViewGroup.MarginLayoutParams? =
                    getInfoTextView()?.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.marginStart =
                        ResourceUtils.getDimensionPixelSize2(R.dimen.dp56)
                    getInfoTextView()?.layoutParams = layoutParams
                }
            }
        } else {
            // With no avatars the text margin and the connector keep whatever an earlier bind set.
            shapeAvatarOne?.visibility = View.GONE
            shapeAvatarTwo?.visibility = View.GONE
        }
        getLottieView()?.setOnClickListener { v -> onBannerClick(this, pEvent, v) }
        // Passes the center offset, the screen width and the negated dp348 banner width to the
        // base class's slide animation.
        startBannerAnimation(
            calcCenterOffset().toFloat(),
            CommonUtil.getScreenWidth(getContext()).toFloat(),
            -ResourceUtils.getDimension2(
                getContext(),
                R.dimen.dp348
            )
        )
        // The role adapter resolves the event's animation resource name into the JSON file and
        // images folder used below.
        val giftFilePath: GiftAnimationEffectPath? = getRoleAdapter()?.giftFilePathBySourceName(
            pEvent.animationResource
        )
        if (FileUtil.isNonEmptyFile(giftFilePath?.json)) {
            // Clears any fallback background left by an earlier bind before setting repeatCount to
            // -1 and loading the JSON with its images folder.
            getLottieView()?.setBackgroundResource(0)
            getLottieView()?.repeatCount = -1
            getLottieView()?.setResource(
                giftFilePath?.json,
                giftFilePath?.imagesFolder
            )
            getLottieView()?.playAnimation()
            // The animator set is started in both branches; the !! throws if it is still null
            // after startBannerAnimation.
            getAnimatorSet()!!.start()
        } else {
            // No animation file available: fall back to a static background and report the missing file
            getLottieView()?.setBackgroundResource(R.drawable.bg_gift_effect_banner_area)
            getAnimatorSet()!!.start()
            // The report carries the gift ID and name from propsItem, the resource name, and the
            // sender, anchor and room IDs of the event.
            getRoleAdapter()?.feedbackSourceFileNotFound(
                pEvent.propsItem.iGiftId,
                pEvent.propsItem.sGiftName,
                pEvent.animationResource,
                pEvent.senderUid,
                pEvent.anchorId,
                pEvent.roomId
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.area_banner_effect_view_item
    }

}
