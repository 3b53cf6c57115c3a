/*
 * Shows an anchor's business card as a fragment page, filled from the card data held by an
 * activity-scoped BusinessCardViewModel. Each new response goes through bindCardInfo, which sets
 * the identity, guild and media views and then calls updateFunctionVisibility to lay out the gift
 * wall and fan club blocks. The last bound response, the anchor's udbId and the badge frame's
 * original background are kept as fields, so a later bind or click can use them. udbId is written
 * during binding and read by the click handlers when they report, so clicks report 0 until a card
 * has been bound. Clicks copy the ID to the clipboard, or post event-bus events that open another
 * dialog and close the current one.
 */
package com.dallevex.nimo.businesscard.page

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.CloseDialogEvent
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.ShowGiftWallDialogEvent
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.businesscard.AnchorCardReporter
import com.dallevex.nimo.businesscard.BusinessCardViewModel
import com.dallevex.nimo.businesscard.adapter.ImageAdapter
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.banner.indicator.CircleIndicator
import com.dallevex.nimo.commons.views.widget.banner.listener.OnPageChangeListener
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.personal_impl.databinding.FragmentPageBusinessBinding
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.userinfocard.GetBusinessCardRsp
import huya.com.image.manager.ImageLoadManager

class BusinessPage : BaseBindingFragment<FragmentPageBusinessBinding>(R.layout.fragment_page_business) {
    private lateinit var businessCardViewModel: BusinessCardViewModel
    /**
     * The response last passed to bindCardInfo; an equal response that arrives again is skipped so
     * the views are not rebuilt.
     */
    private var businessCardRsp: GetBusinessCardRsp? = null
    private var udbId: Long = 0
    /**
     * The badge frame's layout background, kept so it can be put back after a card without media
     * has swapped in the no-video drawable.
     */
    private var badgeFrameBackground: Drawable? = null

    // #region Initialization
    override fun initViews() {
        binding.roundTextLayout.setRadius(DensityUtil.dip2px(requireContext(), 8f))
        binding.roundTextLayout.setBgResource(R.drawable.bg_gradient_ff9fdf_ff61bb)
        // This is captured before observing the view model so that it holds the layout's own
        // background, not one set by a bind.
        badgeFrameBackground = binding.badgeFrame.background
        observeViewModel()
        initListener()
    }

    private fun observeViewModel() {
        // Scoping the view model to the activity lets this page read the same cardData that other
        // components of that activity use.
        businessCardViewModel = ViewModelProviders.of(requireActivity()).get(BusinessCardViewModel::class.java)
        // Clearing this means the first value delivered to a newly created view is always bound,
        // even if it equals an earlier one.
        businessCardRsp = null
        businessCardViewModel.cardData.observe(viewLifecycleOwner) { rsp -> bindCardInfo(rsp) }
    }

    private fun initListener() {
        binding.avatarImage.setOnClickListener(this::onIdClick)
        binding.nameText.setOnClickListener(this::copyIdToClipboard)
        binding.giftWallLayout.setOnClickListener(this::onGiftWallClick)
        binding.fansClubLayout.setOnClickListener(this::onFansClubClick)
    }
    // #endregion

    // #region UI Binding & Updates
    private fun bindCardInfo(rsp: GetBusinessCardRsp?) {
        // Skips a response equal to the one already shown; null never skips, so a null response
        // always hides the layouts again.
        if (businessCardRsp != null && businessCardRsp == rsp) {
            return
        }
        businessCardRsp = rsp

        if (rsp == null) {
            binding.leftLayout.setGone()
            binding.centerLayout.setGone()
            return
        }

        binding.marqueeText.text = rsp.tBusinessUserInfo?.sNickName
        binding.leftLayout.setVisible()
        val followerCount = com.dallevex.nimo.homepage.util.NumberConvertUtil.formatCountWithSpacedK(
            rsp.tBusinessUserInfo?.iFollowers ?: 0L
        )
        binding.roundTextLayout.setText(
            ResourceUtils.getString(R.string.card_profile_followers) + ": " + followerCount)

        // With no personalized ID, the numeric ID is shown as plain text, for example lNimoId
        // 12345 gives "ID:12345". The tag holds the bare number for copyIdToClipboard.
        if (TextUtils.isEmpty(rsp.tBusinessUserInfo?.sPersonalizedId)) {
            binding.vipIdView.visibility = View.GONE
            binding.avatarImage.visibility = View.GONE
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = "ID:" + (rsp.tBusinessUserInfo?.lNimoId ?: 0L)
            binding.nameText.tag = rsp.tBusinessUserInfo?.lNimoId ?: 0L
        } else {
            binding.vipIdView.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.VISIBLE
            binding.nameText.visibility = View.GONE
            binding.vipIdView.setVipId(rsp.tBusinessUserInfo.sPersonalizedId, rsp.tBusinessUserInfo.iPersonalizedLevel)
        }

        if (TextUtils.isEmpty(rsp.sGuildName)) {
            binding.unionBadge.visibility = View.GONE
        } else {
            binding.unionBadge.visibility = View.VISIBLE
            binding.unionBadge.setClanName(rsp.sGuildName)
            binding.unionBadge.setBadgeIcon(rsp.tGuildBadgeInfo?.sIconUrl)
            binding.unionBadge.setBadgeBackground(rsp.tGuildBadgeInfo?.sColor)
        }

        // Video wins over photos: with one video URL and three photos, only the video fragment is
        // shown and the banner is hidden.
        val videoUrl = rsp.vCardBackGroundVedio.firstOrNull()
        val photoUrls = rsp.vCardBackGroundPhotos
        if (videoUrl.isNullOrEmpty() && photoUrls.isNullOrEmpty()) {
            binding.banner.setGone()
            binding.frameLayout.setGone()
            binding.badgeFrame.setBackgroundResource(R.drawable.business_page_bg_no_video)
            binding.badgeImage.setGone()
        } else {
            binding.badgeFrame.background = badgeFrameBackground
            binding.badgeImage.setVisible()
            if (!videoUrl.isNullOrEmpty()) {
                binding.banner.setGone()
                loadVideoFragment(videoUrl)
            } else {
                binding.frameLayout.setGone()
                setupBanner(requireContext(), photoUrls!!)
            }
        }

        ImageLoadManager.getInstance().with(context).url(rsp.tAnchorGrowthInfo.sRankIcon).into(binding.rankImage)
        ImageLoadManager.getInstance().with(context).url(rsp.tBusinessUserInfo?.sPKGradeIcon).into(binding.levelImage)
        updateFunctionVisibility(rsp)
    }

    private fun updateFunctionVisibility(rsp: GetBusinessCardRsp) {
        udbId = rsp.tBusinessUserInfo?.lUDBId ?: 0
        // Only the first privilege entry of type 2 and of type 9 is used; a missing list or
        // missing type gives null.
        val fanClubPrivileges = rsp.vPrivilegeInfo?.firstOrNull { it.iType == 2 }
        val membershipCardPrivileges = rsp.vPrivilegeInfo?.firstOrNull { it.iType == 9 }
        val hasGiftWall = rsp.iAvailableTotalGiftCount > 0
        val hasFanClub = fanClubPrivileges != null

        // Four layouts: neither block hides the center; exactly one shows the divider and hides
        // the footer; both show the footer and hide the divider.
        if (!hasGiftWall && !hasFanClub) {
            binding.centerLayout.setGone()
        } else {
            when {
                hasGiftWall && !hasFanClub -> {
                    binding.centerLayout.setVisible()
                    binding.giftWallLayout.setVisible()
                    binding.footerView.setGone()
                    binding.dividerView.setVisible()
                    binding.fansClubLayout.setGone()
                    binding.giftWallLayout.bindGiftWall(rsp.iAvailableTotalGiftCount, rsp.iTotalGiftCount)
                }
                !hasGiftWall && hasFanClub -> {
                    binding.centerLayout.setVisible()
                    binding.giftWallLayout.setGone()
                    binding.footerView.setGone()
                    binding.fansClubLayout.setVisible()
                    binding.dividerView.setVisible()
                    val title = ResourceUtils.getString(R.string.card_profile_fanclub)
                    binding.fansClubLayout.bindFansClub(title, fanClubPrivileges!!, membershipCardPrivileges)
                }
                else -> {
                    binding.centerLayout.setVisible()
                    binding.giftWallLayout.setVisible()
                    binding.footerView.setVisible()
                    binding.fansClubLayout.setVisible()
                    binding.dividerView.setGone()
                    binding.giftWallLayout.bindGiftWall(rsp.iAvailableTotalGiftCount, rsp.iTotalGiftCount)
                    val title = ResourceUtils.getString(R.string.card_profile_fanclub)
                    binding.fansClubLayout.bindFansClub(title, fanClubPrivileges!!, membershipCardPrivileges)
                }
            }
        }

        // Content codes are "0" for the gift wall and "1" for the fan club, the same codes the
        // click handlers report. These reports run on every bind that gets past the equality
        // check.
        if (hasGiftWall) {
            AnchorCardReporter.reportContentBlockShow(udbId, "0")
        }
        if (hasFanClub) {
            AnchorCardReporter.reportContentBlockShow(udbId, "1")
        }
    }

    private fun updatePageIndicator(pos: Int, size: Int) {
        // A single image always reads "1/1". Page changes pass position + 1, so 0-based page 2 of
        // 5 shows "3/5".
        binding.infoText.text = if (size == 1) "1/1" else pos.toString() + "/" + size
    }

    private fun loadVideoFragment(videoUrl: String) {
        binding.frameLayout.setVisible()
        val featureManager = FeatureManager.getFeature(IPersonal::class.java) as IPersonal

        val videoFragment = featureManager.cardVideoFragment(videoUrl)
        // replace swaps out any earlier video fragment in the container rather than stacking
        // another. commitAllowingStateLoss lets the commit go ahead after state is saved, but that
        // change may be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.cl_video_page, videoFragment!!)
            .commitAllowingStateLoss()
    }

    private fun setupBanner(context: Context, imageUrls: List<String>) {
        // Each call builds a fresh adapter and indicator for the banner, so a new photo list
        // replaces the old pages.
        val adapter = ImageAdapter(imageUrls)
        val circleIndicator = CircleIndicator(context)
        binding.banner.setAdapter(adapter)
        binding.banner.setIndicator(circleIndicator, false)
        updatePageIndicator(binding.banner.currentItem, imageUrls.size)
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                updatePageIndicator(position + 1, imageUrls.size)
            }
        })
        binding.banner.setVisible()
    }
    // #endregion

    // #region User Interaction & Events
    private fun onIdClick(view: View) {
        // This string comes from the personalized-ID view; an empty one is only logged and is
        // still copied.
        val int = binding.vipIdView.getIDStr()
        if (int.isEmpty()) {
            LogUtil.warn("BusinessPage", "id is empty!")
        }
        CommonUtil.copyToClipboard(NiMoAppApi.getApplication(), int)
        ToastUtil.showShortText(ResourceUtils.getString(R.string.user_profile_toast_idcopied))
    }

    private fun onGiftWallClick(view: View) {
        // The gift wall event is posted only if something subscribes to it, then a close event is
        // posted for the hosting dialog.
        EventBusManager.postIfHasSubscriber(ShowGiftWallDialogEvent("click"))
        postCloseDialog("click gift wall")
        AnchorCardReporter.reportContentBlockClick(udbId, "0")
    }

    private fun onFansClubClick(view: View) {
        // The cast is nullable; if no IPersonal feature is found, no half dialog opens, but the
        // close event and report are still sent.
        val featureManager = FeatureManager.getFeature(IPersonal::class.java) as IPersonal?

        featureManager?.showFansClubHalfDialog(childFragmentManager)
        postCloseDialog("click fans club")
        AnchorCardReporter.reportContentBlockClick(udbId, "1")
    }

    private fun postCloseDialog(from: String) {
        EventBusManager.postIfHasSubscriber(CloseDialogEvent(from))
    }

    private fun copyIdToClipboard(view: View) {
        // The tag is set only in the numeric-ID branch of bindCardInfo, the only branch that makes
        // nameText visible.
        CommonUtil.copyToClipboard(NiMoAppApi.getApplication(), view.tag.toString())
        ToastUtil.showShortText(ResourceUtils.getString(R.string.user_profile_toast_idcopied))
    }
    // #endregion

    companion object
}
