/*
 * Shows a room's grade ladder as five tiles and lets the owner pick a higher grade and pay for it.
 * The view model supplies three results in turn: the grade config list, the room's current grade
 * when it isn't cached, and the outcome of an upgrade. Every result, and every tile tap, goes
 * through updateGrade. That method stores the current and selected grade, picks the matching
 * config, then restyles the title, the tiles and the upgrade button in a fixed order. The upgrade
 * button opens a price confirmation, checks the balance and only then asks the view model to
 * upgrade.
 */
package com.dallevex.nimo.living_room.ui

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment
import com.dallevex.nimo.living_room.ui.reporter.RoomUpgradeReporter
import com.dallevex.nimo.living_room.ui.viewmodel.RoomUpgradeViewModel
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GradeConfig
import huya.com.libcommon.R as CommonR

class RoomUpgradeActivity : BaseActivityKt() {

    @BindView(R2.id.layRoot)
    lateinit var layRoot: View

    @BindView(R2.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R2.id.ivContentBg)
    lateinit var ivContentBg: ImageView

    @BindView(R2.id.layRoom1)
    lateinit var layRoom1: View

    @BindView(R2.id.layRoom2)
    lateinit var layRoom2: View

    @BindView(R2.id.layRoom3)
    lateinit var layRoom3: View

    @BindView(R2.id.layRoom4)
    lateinit var layRoom4: View

    @BindView(R2.id.layRoom5)
    lateinit var layRoom5: View

    @BindView(R2.id.ivManager)
    lateinit var ivManager: ImageView

    @BindView(R2.id.tvManagerDes)
    lateinit var tvManagerDes: TextView

    @BindView(R2.id.ivMember)
    lateinit var ivMember: ImageView

    @BindView(R2.id.tvMemberDes)
    lateinit var tvMemberDes: TextView

    @BindView(R2.id.tvHint)
    lateinit var tvHint: TextView

    @BindView(R2.id.tvUpgrade)
    lateinit var tvUpgrade: TextView

    private var viewModel: RoomUpgradeViewModel? = null

    /**
     * Config for selectedGrade, or null when the loaded list has none; both the price on the
     * button and the dialog read it.
     */
    private var selectedGradeConfig: GradeConfig? = null

    /**
     * Replaced as a whole by parseGradeConfigs; stays empty until a non-empty list arrives, and
     * updateGrade then finds no config.
     */
    private var gradeConfigs: MutableList<GradeConfig> = mutableListOf()

    /**
     * One-based tile number in 1..5 once updateGrade has run, since it clamps at 5.
     */
    private var selectedGrade: Int = 1
    /**
     * Read from the shared room info when the activity is built; -1 here means the grade is still
     * unknown and must be requested.
     */
    private var currentGrade = LivingAudioManager.getInstance().roomClubInfo.iRoomGrade
    /**
     * Tiles in grade order, so index i holds grade i + 1; refreshGradeViews relies on this order
     * and on there being exactly five.
     */
    private val roomViews: MutableList<View> = mutableListOf()
    /**
     * One drawable shared as the level badge background; only one tile's badge shows at a time, so
     * recoloring it affects just that badge.
     */
    private val gradeBackground = GradientDrawable()
    /**
     * Written by applyGradeStyle and read afterwards by refreshGradeViews for the selected tile's
     * icon.
     */
    private var gradeIconRes = R.drawable.ic_room_grade_l1

    override fun getLoadingTargetView(): View {
        return layRoot
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_upgrade
    }

    /**
     * Views are bound before this runs, so the tile list and the observers can use them here.
     */
    override fun initViewsAndEvents() {
        initTitleBar()

        roomViews.add(layRoom1)
        roomViews.add(layRoom2)
        roomViews.add(layRoom3)
        roomViews.add(layRoom4)
        roomViews.add(layRoom5)

        // Radii come in x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        val rectRadius = ResourceUtils.getDimensionPixelSize(CommonR.dimen.dp100).toFloat()
        // rounded on every corner except the bottom-left one
        gradeBackground.cornerRadii = floatArrayOf(
            rectRadius, rectRadius, rectRadius, rectRadius, rectRadius, rectRadius, 0.0f, 0.0f
        )

        viewModel = ViewModelProviders.of(this).get(RoomUpgradeViewModel::class.java)
        viewModel?.requestConfig()


        // A tap keeps the current grade and only moves the selection; tapping the third tile calls
        // updateGrade(currentGrade, 3).
        for (index in roomViews.indices) {
            roomViews[index].setOnDebounceClickListener {
                updateGrade(currentGrade, index + 1)
            }
        }

        // The config must be parsed before any updateGrade call, because updateGrade looks the
        // selection up in gradeConfigs and stops if nothing matches.
        viewModel?.configLiveData!!.observe(this, Observer
        {
            if (it != null) {
                parseGradeConfigs(it)
                // With a cached grade, the next grade is preselected, e.g. current 2 selects 3; at
                // current 5 the clamp keeps the selection at 5.
                if (currentGrade == -1) {
                    viewModel?.requestInfo()
                    RoomUpgradeReporter.reportStageShow(currentGrade)
                } else {
                    updateGrade(currentGrade, currentGrade + 1)
                }
            } else {
                // A null response enters the loading state with a block that requests the config
                // again and clears the loading state.
                toggleLoadingWithAction(true, "") {
                    viewModel?.requestConfig()
                    toggleLoadingWithAction(false, "", null)
                }
            }
        })

        // Answers the requestInfo call made when the grade was unknown, and again preselects the
        // grade above the one returned.
        viewModel?.infoLiveData!!.observe(this, Observer {
            if (it != null) {
                updateGrade(it.iCurGrade, it.iCurGrade + 1)
                RoomUpgradeReporter.reportStageShow(currentGrade)
            }
        })

        // After a successful upgrade the new grade is both current and selected, so the button
        // disables and shows the "already at this grade" hint.
        viewModel?.upgradeLiveData!!.observe(this, Observer {
            if (it != null) {
                updateGrade(it.iCurGrade, it.iCurGrade)
                // Reads the title text only after updateGrade, which has already set it to the new
                // grade's name.
                ToastUtil.showShortText(
                    TextHelper.replaceFirstPlaceholder(
                        ResourceUtils.getString(R.string.voiceroom_stage_upgrade_toast1),
                        tvTitle.text.toString()
                    )
                )
            }
        })

        // Only reachable while refreshUpgradeButton leaves the button enabled, that is when the
        // selection is above the current grade.
        tvUpgrade.setOnDebounceClickListener {
            RoomUpgradeReporter.reportStageUpgrade(currentGrade)
            // The message string's second placeholder takes the price and its first takes the
            // %diamond1s marker, which imagePart then swaps for a 16dp diamond icon; the price
            // text is also colored.
            CommonTextDialog(this).setMessage(
                TextHelper.SpannableBuilderPartMode(
                    TextHelper.replaceFirstPlaceholder(
                        TextHelper.replaceSecondPlaceholder(
                            ResourceUtils.getString(R.string.voiceroom_stage_upgrade_secondconfirm),
                            "${selectedGradeConfig?.lPrice}"
                        ), "%diamond1s"
                    )
                ).imagePart(
                    "%diamond1s",
                    ResourceUtils.getDrawable(CommonR.drawable.gift_dialog_bottom_diamond),
                    ResourceUtils.getDimensionPixelSize(CommonR.dimen.dp16),
                    ResourceUtils.getDimensionPixelSize(CommonR.dimen.dp16)
                )
                    .foregroundColorPart(
                        "${selectedGradeConfig?.lPrice}",
                        ResourceUtils.getColor(CommonR.color.color_622DF7)
                    ).build()
            )
                .setNegativeVisible(true)
                .setPositiveVisible(true)
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                        RoomUpgradeReporter.reportStageUpgradeConfirm("cancel",currentGrade)
                    }

                    // The upgrade is requested only when the balance check returns true; the check
                    // is passed the user id and the fixed source value "116".
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        selectedGradeConfig?.let {
                            if (RechargePanelFragment.checkBalanceAndShowRecharge(
                                    it.lPrice,
                                    supportFragmentManager,
                                    UserMgr.getInstance().getUserId().toString(),
                                    "116"
                                )
                            ) {
                                viewModel?.upgrade(it.iGrade)
                            }
                        }
                        // The dialog closes and the confirm event is reported whether or not the
                        // balance check passed.
                        dialog.dismiss()
                        RoomUpgradeReporter.reportStageUpgradeConfirm("upgrade",currentGrade)
                    }
                }).show()

        }
    }

    /**
     * Does nothing when there is no toolbar; otherwise sets the title, wires the back button and
     * centers the title at 16sp.
     */
    private fun initTitleBar() {
        toolbar?.let {
            setTitleText(ResourceUtils.getString(R.string.voiceroom_stage_upgrade))
            it.findViewById<View>(R.id.back_btn).setOnClickListener {
                onBackPressed()
            }
            val lp =
                it.findViewById<TextView>(R.id.title_text_view).layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.CENTER
            it.findViewById<TextView>(R.id.title_text_view).textSize = 16f
        }
    }

    /**
     * Keeps the previous list when the response or its list is null or empty, so a blank reply
     * never clears configs already loaded.
     */
    private fun parseGradeConfigs(gradeConfigRsp: GetVoiceRoomGradeConfigRsp?) {
        if (gradeConfigRsp == null) {
            return
        }
        gradeConfigRsp.vGradeConf?.let {
            if (it.isNotEmpty()) {
                gradeConfigs = it
            }
        }
    }

    /**
     * Resets every tile to the unselected icon with a hidden badge, then marks two things: the
     * badge on the current grade's tile and the grade icon on the selected tile.
     */
    private fun refreshGradeViews() {
        for (index in roomViews.indices) {
            roomViews[index].findViewById<TextView>(R.id.tvLevel).visibility = View.INVISIBLE
        }
        roomViews[0].findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_room_grade_unselect_l1)
        roomViews[1].findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_room_grade_unselect_l2)
        roomViews[2].findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_room_grade_unselect_l3)
        roomViews[3].findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_room_grade_unselect_l4)
        roomViews[4].findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_room_grade_unselect_l5)
        // When currentGrade is outside 1..5, for example -1, the null-safe calls mean no badge is
        // shown.
        val tvLevel = roomViews.safeGet(currentGrade - 1)?.findViewById<TextView>(R.id.tvLevel)
        val ivIcon = roomViews.safeGet(selectedGrade - 1)?.findViewById<ImageView>(R.id.ivIcon)
        // The badge is grey while the user previews a grade other than the current one, and takes
        // the grade color when both match.
        if (selectedGrade != currentGrade) {
            gradeBackground.setColor(ResourceUtils.getColor(CommonR.color.color_5f5f5f))
        } else {
            // Calls applyGradeStyle a second time only to get its color; the view changes it makes
            // repeat the ones updateGrade already applied.
            gradeBackground.setColor(applyGradeStyle())
        }

        tvLevel?.background = gradeBackground
        tvLevel?.visibility = View.VISIBLE
        ivIcon?.setImageResource(gradeIconRes)
    }

    /**
     * The one entry point for state changes; the parameter shadows the field, which is assigned
     * first so later steps see the new value.
     */
    private fun updateGrade(currentGrade: Int, selectGrade: Int) {
        this.currentGrade = currentGrade
        // Writes the grade back to the shared room info, so later screens and a new instance of
        // this activity start from it.
        LivingAudioManager.getInstance().roomClubInfo.iRoomGrade = currentGrade
        // Only the upper bound is clamped: 6 becomes 5, while values below 1 pass through and
        // later fall to the standard style.
        selectedGrade = minOf(selectGrade, 5)
        selectedGradeConfig = gradeConfigs.firstOrNull { it.iGrade == selectedGrade }
        // Without a config the current grade is still stored, but labels, tiles and button keep
        // their previous look.
        if (selectedGradeConfig == null) {
            return
        }
        tvMemberDes.text = TextHelper.replaceFirstPlaceholder(
            ResourceUtils.getString(R.string.voiceroom_stage_privilege_member_detail),
            "${selectedGradeConfig?.lMaxMemberCount}"
        )
        tvManagerDes.text = TextHelper.replaceFirstPlaceholder(
            ResourceUtils.getString(R.string.voiceroom_stage_privilege_admin_detail),
            "${selectedGradeConfig?.lMaxManagerCount}"
        )
        // applyGradeStyle must run before the next two calls: it sets gradeIconRes for the tiles
        // and the title text that the hint copies.
        tvTitle.setTextColor(applyGradeStyle())
        refreshGradeViews()
        refreshUpgradeButton()
    }

    /**
     * The button is disabled at the top grade or when the selection is not above the current
     * grade; e.g. current 3 with selection 2 shows tips1, current 3 with selection 3 shows tips2.
     */
    private fun refreshUpgradeButton() {
        val lp = (tvUpgrade.layoutParams as RelativeLayout.LayoutParams)
        if (currentGrade == 5 || selectedGrade <= currentGrade) {
            tvUpgrade.isEnabled = false
            // The larger bottom margin leaves room for the hint line shown in this branch.
            lp.bottomMargin = ResourceUtils.getDimensionPixelSize(CommonR.dimen.dp51)
            tvHint.text =
                "· " + TextHelper.replaceFirstPlaceholder(
                    if (currentGrade == selectedGrade) ResourceUtils.getString(R.string.voiceroom_stage_upgrade_tips2) else ResourceUtils.getString(
                        R.string.voiceroom_stage_upgrade_tips1
                    ),
                    tvTitle.text.toString()
                )
            tvHint.visibility = View.VISIBLE
            tvUpgrade.text = ResourceUtils.getString(R.string.update_upgrade)
        } else {
            tvUpgrade.isEnabled = true
            lp.bottomMargin = ResourceUtils.getDimensionPixelSize(CommonR.dimen.dp25)
            tvHint.visibility = View.GONE
            // The enabled button shows the selected grade's price and a diamond icon; it uses the
            // same placeholder layout as the dialog, without the color.
            tvUpgrade.text = TextHelper.SpannableBuilderPartMode(
                TextHelper.replaceFirstPlaceholder(
                    TextHelper.replaceSecondPlaceholder(
                        ResourceUtils.getString(R.string.voiceroom_stage_upgrade_button),
                        "${selectedGradeConfig?.lPrice}"
                    ), "%diamond1s"
                )
            ).imagePart(
                "%diamond1s",
                ResourceUtils.getDrawable(CommonR.drawable.gift_dialog_bottom_diamond),
                ResourceUtils.getDimensionPixelSize(CommonR.dimen.dp16),
                ResourceUtils.getDimensionPixelSize(CommonR.dimen.dp16)
            )
                .build()
        }
    }

    @ColorInt
    private fun applyGradeStyle(): Int {
        // Every branch below replaces this value, so it is never returned as is.
        var mColor = 0x000000
        when (selectedGrade) {
            2 -> {
                tvTitle.background =
                    ResourceUtils.getDrawableFrom(this, R.drawable.ic_room_grade_title_bg_l2)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l2)

                ivManager.setImageResource(R.drawable.ic_grade_manager_l2)
                ivMember.setImageResource(R.drawable.ic_grade_member_l2)
                tvTitle.text = ResourceUtils.getString(R.string.voiceroom_stage_superior)
                gradeIconRes = R.drawable.ic_room_grade_l2
                mColor = ResourceUtils.getColor(CommonR.color.color_f88e31)
            }
            3 -> {
                tvTitle.background =
                    ResourceUtils.getDrawableFrom(this, R.drawable.ic_room_grade_title_bg_l3)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l3)

                ivManager.setImageResource(R.drawable.ic_grade_manager_l3)
                ivMember.setImageResource(R.drawable.ic_grade_member_l3)
                tvTitle.text = ResourceUtils.getString(R.string.voiceroom_stage_deluxe)
                gradeIconRes = R.drawable.ic_room_grade_l3
                mColor = ResourceUtils.getColor(CommonR.color.color_48c2ff)
            }
            4 -> {
                tvTitle.background =
                    ResourceUtils.getDrawableFrom(this, R.drawable.ic_room_grade_title_bg_l4)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l4)

                ivManager.setImageResource(R.drawable.ic_grade_manager_l4)
                ivMember.setImageResource(R.drawable.ic_grade_member_l4)
                tvTitle.text = ResourceUtils.getString(R.string.voiceroom_stage_premier)
                gradeIconRes = R.drawable.ic_room_grade_l4
                mColor = ResourceUtils.getColor(CommonR.color.color_8958ef)
            }
            5 -> {
                tvTitle.background =
                    ResourceUtils.getDrawableFrom(this, R.drawable.ic_room_grade_title_bg_l5)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l5)

                ivManager.setImageResource(R.drawable.ic_grade_manager_l5)
                ivMember.setImageResource(R.drawable.ic_grade_member_l5)
                tvTitle.text = ResourceUtils.getString(R.string.voiceroom_stage_royal)
                gradeIconRes = R.drawable.ic_room_grade_l5
                mColor = ResourceUtils.getColor(CommonR.color.color_ffc81a)
            }
            else -> {
                tvTitle.background =
                    ResourceUtils.getDrawableFrom(this, R.drawable.ic_room_grade_title_bg_l1)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l1)

                ivManager.setImageResource(R.drawable.ic_grade_manager_l1)
                ivMember.setImageResource(R.drawable.ic_grade_member_l1)
                tvTitle.text = ResourceUtils.getString(R.string.voiceroom_stage_standard)
                gradeIconRes = R.drawable.ic_room_grade_l1
                mColor = ResourceUtils.getColor(CommonR.color.color_7895c1)
            }
        }
        return mColor
    }
}
