/*
 * Binds the landscape live-recommend item layout into the shared fields of `LiveGameViewHolder`,
 * so the base class fills this layout the same way as other live cards. The animation view,
 * overlay frame and shadow view are also exposed for callers that drive them directly.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.living_room.databinding.NewRoomLandLiveRecommendRvItemLayoutBinding

class NewGameLiveRecommendViewHolder(private val landRecommendLayoutBinding: NewRoomLandLiveRecommendRvItemLayoutBinding) : LiveGameViewHolder(landRecommendLayoutBinding.root) {

    val animationView: NiMoAnimationView = landRecommendLayoutBinding.animationView
    val frameContainer: FrameLayout = landRecommendLayoutBinding.overlayFrame
    /**
     * Separate from the base `overlayView`, which this layout fills with the divider.
     */
    val overlayView2: View = landRecommendLayoutBinding.shadowView
    /**
     * Each view is handed to LiveGameViewHolder so its shared binding fills this layout. Fields
     * pair by role, not by id name; for example, the live title goes to nameText.
     */
    init {
        groupContainer = landRecommendLayoutBinding.containerLayout
        coverImage = landRecommendLayoutBinding.coverImage
        badgeImage = landRecommendLayoutBinding.badgeImage
        overlayView = landRecommendLayoutBinding.divider
        // The subtitle view takes the `nameText` role.
        nameText = landRecommendLayoutBinding.subtitleText
        levelIcon = landRecommendLayoutBinding.iconImage
        liveTitle = landRecommendLayoutBinding.nameText
        eventTagLayout = landRecommendLayoutBinding.eventTagLayout
        pkTagLayout = landRecommendLayoutBinding.pkTagLayout
        aiTagLayout = landRecommendLayoutBinding.aiTagLayout
        avatarView = landRecommendLayoutBinding.avatarView
        // The title view takes the status role and the count view takes the host-name role.
        statusText = landRecommendLayoutBinding.titleText
        hostNameText = landRecommendLayoutBinding.countText
    }
}
