package com.dallevex.nimo.living_room.ui.inspection.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.inspection.adapter.InspectionTabAdapter
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel
import com.dallevex.nimo.utils.CommonUtil
import com.ogaclejapan.smarttablayout.SmartTabLayout

import huya.com.image.manager.ImageLoadManager

/**
 * The inspector's panel for the room's anchor: the anchor's counts, the increase and decrease
 * pages, and a button to the operation records. The pages share the activity's InspectionViewModel,
 * so the status fetched here fills them too.
 */
class AnchorInspectionDialog : BaseBottomDialogFragment() {

    @BindView(R.id.top_view)
    lateinit var topView: ImageView

    @BindView(R.id.indicator)
    lateinit var smartTabLayout: SmartTabLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.iv_avatar)
    lateinit var ivAvatar: ImageView

    @BindView(R.id.tv_nickname)
    lateinit var tvNickname: TextView

    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    @BindView(R.id.tv_record_list)
    lateinit var btnRecommendList: TextView

    @BindView(R.id.tv_follower_num)
    lateinit var tvFollowerNum: TextView

    @BindView(R.id.tv_audience_num)
    lateinit var tvAudienceNum: TextView

    @BindView(R.id.tv_interaction_num)
    lateinit var tvInteractionNum: TextView

    override fun readArguments(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_anchor_inspection
    }

    override fun setupViews() {
        setHeight((CommonUtil.getRealScreenHeight(context) * 0.65f).toInt())

        val room = LivingRoomManager.getInstance().roomBeanProperty.propertiesValue
        tvNickname.text = room.anchorName
        ImageLoadManager.getInstance().with(context)
                .url(room.anchorAvatarUrl)
                .asCircle()
                .res(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(ivAvatar)

        viewPager.adapter = InspectionTabAdapter(childFragmentManager)
        smartTabLayout.setViewPager(viewPager)
        btnRecommendList.setOnClickListener {
            AnchorInspectionRecordListDialog().show(childFragmentManager, "AnchorInspectionRecordListDialog")
        }

        val viewModel = ViewModelProviders.of(requireActivity()).get(InspectionViewModel::class.java)
        viewModel.recommendationStatusLive.observe(this, Observer { rsp ->
            rsp?.let {
                tvFollowerNum.text = it.followerCount.toString()
                tvAudienceNum.text = it.audienceCount.toString()
                tvInteractionNum.text = it.interactionCount.toString()
            }
        })
        viewModel.fetchRecommendationStatus()
    }
}
