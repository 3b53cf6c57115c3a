/*
 * A panel for sending a gift during a team PK, with one row of circular avatars for the user's own
 * team and one for the opposing team. Each row sits in a tappable group. Tapping a group
 * highlights it, shows its tag and writes GiftAnchorPkHelper.preferFromTeam: true for group1 and
 * false for group2. refresh reloads both rows with the members currently in link mic, reselects
 * group1, and wires the check text to open the rule page for the selected gift. All views are
 * bound in init, so refresh can run at any time after construction.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.gift.GiftAnchorPkHelper
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo
import com.dallevex.nimo.gift.constant.GiftConstant
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.gift.utils.H5InfoUtil
import com.calnorel.wup.nimobase.GiftItem
import com.duowan.Nimo.PKUserBase
import huya.com.image.manager.ImageLoadManager

@Suppress("LocalVariableName")
class TeamPkGroupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var group1: ViewGroup
    private var group2: ViewGroup
    private var tag1: ImageView
    private var tag2: ImageView
    private var rcv_user_list1: RecyclerView
    private var rcv_user_list2: RecyclerView
    private var adapterTeam1: TeamPkGroupAdapter
    private var adapterTeam2: TeamPkGroupAdapter

    private var giftImage: ImageView
    private var checkText: TextView

    init {
        // The layout is inflated into this LinearLayout, which stacks the children vertically at
        // the bottom over a black-to-transparent backdrop.
        inflate(context, R.layout.living_room_team_pk_group, this)
        gravity = Gravity.BOTTOM
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_black_to_transparent)
        // Being clickable, the panel consumes taps on its backdrop instead of passing them to the
        // views beneath.
        isClickable = true
        group1 = findViewById(R.id.team_pk_group1)
        group2 = findViewById(R.id.team_pk_group2)
        tag1 = findViewById(R.id.iv_tag1)
        tag2 = findViewById(R.id.iv_tag2)
        rcv_user_list1 = findViewById(R.id.rcv_user_list1)
        rcv_user_list2 = findViewById(R.id.rcv_user_list2)
        // Horizontal layout managers keep each team's avatars in a single row.
        rcv_user_list1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcv_user_list2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapterTeam1 = TeamPkGroupAdapter(context)
        adapterTeam2 = TeamPkGroupAdapter(context)
        rcv_user_list1.adapter = adapterTeam1
        rcv_user_list2.adapter = adapterTeam2

        group1.setOnClickListener(this::onGroup1Click)
        group2.setOnClickListener(this::onGroup2Click)
        giftImage = findViewById(R.id.team_pk_gift)
        checkText = findViewById(R.id.team_pk_check)

    }

    /**
     * While suppressed, a RecyclerView ignores layout and scroll calls until suppression is
     * lifted.
     */
    private fun setSuppressLayout(flag: Boolean) {
        rcv_user_list1.suppressLayout(flag)
        rcv_user_list2.suppressLayout(flag)
    }

    fun refresh() {
        // Suppression is lifted only around the item updates and restored right after, so between
        // refreshes both rows ignore layout and scroll calls.
        setSuppressLayout(false)
        // Only users with iInLinkMic == 1 are listed. A null team map passes null to setItems,
        // which keeps that row's previous items.
        adapterTeam1.setItems(GiftAnchorPkHelper.myTeamUsers?.values?.filter { (it as PKUserBase).iInLinkMic == 1 })
        adapterTeam2.setItems(GiftAnchorPkHelper.opponentTeamUsers?.values?.filter { (it as PKUserBase).iInLinkMic == 1 })
        setSuppressLayout(true)
        // performClick runs onGroup1Click, so every refresh resets preferFromTeam to true and
        // highlights group1.
        group1.performClick()
        // The selected property is read as a GiftItem. With nothing selected, the icon and the
        // check-text handler keep the values from the previous refresh.
        val item = GiftSelected.getInstance().selectedProperty.propertiesValue as GiftItem?
        if (item != null) {
            ImageLoadManager.getInstance().with(context).url(item.tGiftResource.sIcon).into(giftImage)
            checkText.setOnClickListener { onGiftClick(item, it) }
        }
    }

    private fun onGroup1Click(view: View) {
        // Selecting group1 shows tag1 and gives group1 the stroked background, and group2 the
        // plain one; onGroup2Click mirrors this.
        GiftAnchorPkHelper.preferFromTeam = true
        tag1.visibility = View.VISIBLE
        tag2.visibility = View.GONE
        group1.setBackgroundResource(R.drawable.bg_common_20_radius_stroke_3fd37e)
        group2.setBackgroundResource(R.drawable.bg_common_20_radius)
    }

    private fun onGroup2Click(view: View) {
        GiftAnchorPkHelper.preferFromTeam = false
        tag1.visibility = View.GONE
        tag2.visibility = View.VISIBLE
        group1.setBackgroundResource(R.drawable.bg_common_20_radius)
        group2.setBackgroundResource(R.drawable.bg_common_20_radius_stroke_3fd37e)
    }

    private fun onGiftClick(item: GiftItem, view: View) {
        // The team PK rule URL goes through appendRoomParams with argument 2, then the gift id and
        // icon are appended, so gift id 42 adds "&giftId=42&giftIcon=" followed by the icon URL.
        val urlTeamPk = H5InfoUtil.appendRoomParams(GiftConstant.teamPkGiftRuleUrl,2) + "&giftId=${item.iGiftId}&giftIcon=${item.tGiftResource.sIcon}"
        // The context must be a FragmentActivity, because its supportFragmentManager is passed
        // along with the page URL.
        GiftManager.instance.showWebPage(GiftWebPageInfo((context as FragmentActivity).supportFragmentManager, urlTeamPk))
    }
}
