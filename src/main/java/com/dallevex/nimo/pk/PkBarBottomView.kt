/*
 * Renders the bottom strip of a two-sided PK bar in one of two layouts: a normal layout with a
 * punishment line, or a qualifying layout with rank badges, star rows and consecutive-win
 * counters. Each public bind call first stores which participant is drawn on the left and whether
 * the left side is red. It then hands rank data to bindPkInfo to choose and fill a layout, and win
 * records to updateWins to paint the streak labels. The side flags and the two uids are shared
 * state; the badge click handlers read them, and setInfo relies on values left by an earlier bind
 * call. setPunishmentQualifying swaps the streak row for a tips row for a while, and a posted
 * runnable swaps it back unless the view is detached first.
 */
package com.dallevex.nimo.pk

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.pkbase.PKBaseInfo
import com.calnorel.wup.pkbase.PKOver
import com.calnorel.wup.pkbase.PKRankInfo
import com.calnorel.wup.pkbase.PKRecord
import com.calnorel.wup.pkbase.PKStart
import com.duowan.Nimo.PKSummaryRsp
import com.duowan.Nimo.PKUserDisplay
import com.calnorel.wup.pkbase.TeamPKOver
import com.calnorel.wup.pkbase.TeamPKStart

import huya.com.image.manager.ImageLoadManager

class PkBarBottomView : FrameLayout {

    private var normalInfoLayout: RelativeLayout? = null
    private var qualifyingInfoLayout: RelativeLayout? = null
    private var leftBadgeLayout: RelativeLayout? = null
    private var rightBadgeLayout: RelativeLayout? = null
    private var punishmentText: TextView? = null
    private var leftRedWinsText: TextView? = null
    private var rightBlueWinsText: TextView? = null
    private var leftRedQualifyingWinsText: TextView? = null
    private var rightBlueQualifyingWinsText: TextView? = null
    private var punishmentQualifyingText: TextView? = null
    private var leftBadgeNameText: TextView? = null
    private var rightBadgeNameText: TextView? = null
    private var leftStarsLayout: LinearLayout? = null
    private var rightStarsLayout: LinearLayout? = null
    private var tipsLayout: LinearLayout? = null
    private var leftWinsLayout: LinearLayout? = null
    private var rightWinsLayout: LinearLayout? = null
    private var leftQualifyingWinsLayout: LinearLayout? = null
    private var rightQualifyingWinsLayout: LinearLayout? = null
    private var qualifyingWinsLayout: FrameLayout? = null
    private var leftLevelBadge: ImageView? = null
    private var rightLevelBadge: ImageView? = null
    private var winnerStreakLine: ImageView? = null
    /**
     * Receives badge and punishment taps; while it is null, taps do nothing.
     */
    var clickListener: ClickListener? = null
    /**
     * The rank info drawn on each side, reassigned by bindPkInfo only in its qualifying branch.
     */
    var leftRankInfo: PKRankInfo? = null
    var rightRankInfo: PKRankInfo? = null
    /**
     * True when the left side shows the "from" participant; decides which uid, rank and win count
     * land on each side.
     */
    var leftIsFrom = false
    /**
     * Set only when bindPkInfo takes the qualifying branch with non-null base info; setInfo passes
     * none, so these keep their earlier values.
     */
    var fromUid = 0L
    var toUid = 0L
    /**
     * Chooses the colour scheme: the left labels use one colour and the right the other, swapped
     * when this is false.
     */
    var leftIsRed = false


    /**
     * Rebuilds a star row from scratch, either as one icon per star of the current stage or as a
     * single star followed by a number.
     */
    private fun buildStars(parentView: LinearLayout?, pkRankInfo: PKRankInfo, isRight: Boolean) {
        parentView?.removeAllViews()
        // With iNextStageStar 5 and iNowStar 3, the first three icons drawn are lit and the last
        // two unlit; if iNextStageStar is 0 or iNowStar exceeds 6, the compact form below is used.
        if (pkRankInfo.iNextStageStar > 0 && pkRankInfo.iNowStar <= 6) {
            for (i in 0 until pkRankInfo.iNextStageStar) {
                val img = ImageView(context)
                img.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                img.scaleType = ImageView.ScaleType.FIT_XY
                if (i < pkRankInfo.iNowStar) {
                    img.setImageResource(R.drawable.icon_pk_level_star)
                } else {
                    img.setImageResource(R.drawable.icon_pk_level_star_un)
                }
                // Inserting at index 0 reverses the order on the right, so the row reads unlit,
                // unlit, lit, lit, lit and mirrors the left row.
                if (isRight) {
                    parentView?.addView(img, 0)
                } else {
                    parentView?.addView(img)
                }
            }
        } else {
            // Compact form: one lit star followed by the raw count, so iNowStar 12 shows a star
            // and "12".
            val img = ImageView(context)
            img.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            img.scaleType = ImageView.ScaleType.FIT_XY
            img.setImageResource(R.drawable.icon_pk_level_star)
            val text = TextView(context)
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.marginStart = resources.getDimension(R.dimen.dp4).toInt()
            text.layoutParams = params
            text.gravity = Gravity.CENTER
            text.setTextColor(resources.getColor(R.color.white))
            text.text = pkRankInfo.iNowStar.toString()
            text.textSize = 10F
            text.includeFontPadding = false
            parentView?.addView(img)
            parentView?.addView(text)
        }
    }

    /**
     * Inflates the layout into this view and caches its children; the !! uses below assume
     * show_pk_bottom contains every id looked up here, otherwise those calls throw.
     */
    private fun initViews(context: Context) {
        View.inflate(context, R.layout.show_pk_bottom, this)

        normalInfoLayout = findViewById(R.id.rlt_pk_bottom_info)
        qualifyingInfoLayout = findViewById(R.id.rlt_pk_bottom_info_qualifying)
        leftBadgeLayout = findViewById(R.id.rlt_left_badge_qualifying)
        rightBadgeLayout = findViewById(R.id.rlt_right_badge_qualifying)
        punishmentText = findViewById(R.id.txt_punishment)
        leftRedWinsText = findViewById(R.id.tv_pk_wins_left_red)
        rightBlueWinsText = findViewById(R.id.tv_pk_wins_right_blue)
        leftRedQualifyingWinsText = findViewById(R.id.tv_pk_wins_left_red_qualifying)
        rightBlueQualifyingWinsText = findViewById(R.id.tv_pk_wins_right_blue_qualifying)
        punishmentQualifyingText = findViewById(R.id.txt_punishment_qualifying)
        leftBadgeNameText = findViewById(R.id.txt_badge_name_left)
        rightBadgeNameText = findViewById(R.id.txt_badge_name_right)
        leftStarsLayout = findViewById(R.id.llt_star_left)
        rightStarsLayout = findViewById(R.id.llt_star_right)
        qualifyingWinsLayout = findViewById(R.id.flt_pk_wins_qualifying)
        leftWinsLayout = findViewById(R.id.llt_left_wins)
        rightWinsLayout = findViewById(R.id.llt_right_wins)
        leftQualifyingWinsLayout = findViewById(R.id.llt_left_wins_qualifying)
        rightQualifyingWinsLayout = findViewById(R.id.llt_right_wins_qualifying)
        winnerStreakLine = findViewById(R.id.iv_pk_winner_streak_line_qualifying)
        tipsLayout = findViewById(R.id.llt_tips_qualifying)
        leftLevelBadge = findViewById(R.id.imv_pk_level_badge_left)
        rightLevelBadge = findViewById(R.id.imv_pk_level_badge_right)

        // The flags are read when the tap happens, so each badge opens the uid of whichever
        // participant the latest bind placed on that side.
        leftBadgeLayout?.setOnClickListener {
            clickListener?.onUserClick(if (leftIsFrom) fromUid else toUid)
        }
        rightBadgeLayout?.setOnClickListener {
            clickListener?.onUserClick(if (leftIsFrom) toUid else fromUid)
        }
        punishmentText?.setOnClickListener {
            clickListener?.onPunishmentClick()
        }
    }

    constructor(context: Context) : super(context) {
        // Kotlin runs the property initializers before this body, so the null defaults do not
        // overwrite what initViews assigns.
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }


    /**
     * Switches between the qualifying and normal layouts and fills whichever is shown; win counts
     * are left to updateWins.
     */
    private fun bindPkInfo(pkBaseInfo: PKBaseInfo?, fromInfo: PKRankInfo?, toInfo: PKRankInfo?) {
        // Only an iStatus of 1 on the "from" rank selects the qualifying layout; a null fromInfo
        // selects the normal one.
        if (fromInfo?.iStatus == 1) {
            normalInfoLayout!!.visibility = View.GONE
            qualifyingInfoLayout!!.visibility = View.VISIBLE
            if (leftIsFrom) {
                leftRankInfo = fromInfo
                rightRankInfo = toInfo
            } else {
                leftRankInfo = toInfo
                rightRankInfo = fromInfo
            }
            if (pkBaseInfo != null) {
                fromUid = pkBaseInfo.lFrom
                toUid = pkBaseInfo.lTo
            }
            // The grade icons load from each side's URL, which is null when that side's rank info
            // is missing.
            ImageLoadManager.getInstance().with(context).url(leftRankInfo?.sGradeIcon).into(leftLevelBadge)
            ImageLoadManager.getInstance().with(context).url(rightRankInfo?.sGradeIcon).into(rightLevelBadge)
            if (leftRankInfo != null) {
                if (leftRankInfo?.mRankName != null) {
                    // Looks up the rank name for the current language and falls back to the "1033"
                    // entry; if both are missing the label is set to null, and if the map itself
                    // is null the previous label stays.
                    var str = leftRankInfo!!.mRankName[LanguageUtil.getCurrentLanguage()]
                    if (TextUtils.isEmpty(str)) {
                        str = leftRankInfo!!.mRankName["1033"]
                    }
                    leftBadgeNameText!!.text = str
                }
            }
            if (rightRankInfo != null) {
                if (rightRankInfo?.mRankName != null) {
                    var str = rightRankInfo!!.mRankName[LanguageUtil.getCurrentLanguage()]
                    if (TextUtils.isEmpty(str)) {
                        str = rightRankInfo!!.mRankName["1033"]
                    }
                    rightBadgeNameText!!.text = str
                }
            }

            leftRankInfo?.let {
                buildStars(leftStarsLayout, it, false)
            }
            rightRankInfo?.let {
                buildStars(rightStarsLayout, it, true)
            }

            qualifyingWinsLayout!!.visibility = View.VISIBLE
            tipsLayout!!.visibility = View.GONE
            // Only the left rank decides this, and it applies to both sides: it is true only when
            // leftRankInfo exists with iNextStageStar 0, and a null left rank gives false.
            val isMax = leftRankInfo != null && (leftRankInfo?.iNextStageStar ?: 1) == 0
            leftQualifyingWinsLayout!!.setBackgroundResource(
                if (isMax) R.drawable.nm_living_pk_winner_streak_red_king else R.drawable.nm_living_pk_winner_streak_red
            )
            rightQualifyingWinsLayout!!.setBackgroundResource(
                if (isMax) R.drawable.nm_living_pk_winner_streak_blue_king else R.drawable.nm_living_pk_winner_streak_blue
            )
            winnerStreakLine!!.setImageResource(
                if (isMax) R.drawable.nm_living_pk_winner_streak_line_king else R.drawable.nm_living_pk_winner_streak_line
            )

        } else {
            normalInfoLayout!!.visibility = View.VISIBLE
            qualifyingInfoLayout!!.visibility = View.GONE

            // With null base info, as setInfo passes, the punishment text keeps whatever an
            // earlier bind wrote.
            if (pkBaseInfo != null) {
                if (TextUtils.isEmpty(pkBaseInfo.sPunishment)) {
                    punishmentText!!.text =
                        ResourceUtils.getString2(R.string.pk_viewerguide_popup)
                } else {
                    punishmentText!!.text =
                        (ResourceUtils.getString2(R.string.starshow_pkpunishment_write)
                                + ":" + pkBaseInfo.sPunishment)
                }
            }
        }
    }

    private fun hideTips() {
        tipsLayout!!.visibility = View.GONE
        qualifyingWinsLayout!!.visibility = View.VISIBLE
    }

    /**
     * Missing records count as 0 wins, and each count goes to the side that leftIsFrom maps it to.
     */
    private fun updateWins(recordFrom: PKRecord?, recordTo: PKRecord?) {
        val winsFrom = recordFrom?.iConsecutiveWins ?: 0
        val winsTo = recordTo?.iConsecutiveWins ?: 0
        val fromStr = winsFrom.toString()
        val toStr = winsTo.toString()
        leftRedWinsText?.setTextColor(if (leftIsRed) Color.parseColor("#EE3F67") else Color.parseColor("#3689FF"))
        leftRedQualifyingWinsText?.setTextColor(if (leftIsRed) Color.parseColor("#EE3F67") else Color.parseColor("#3689FF"))
        rightBlueWinsText?.setTextColor(if (leftIsRed) Color.parseColor("#3689FF") else Color.parseColor("#EE3F67"))
        rightBlueQualifyingWinsText?.setTextColor(if (leftIsRed) Color.parseColor("#3689FF") else Color.parseColor("#EE3F67"))
        // This runs after bindPkInfo in every caller, so these plain backgrounds replace any king
        // variants chosen there; the king line image is left as it was.
        leftWinsLayout?.setBackgroundResource(if (leftIsRed) R.drawable.nm_living_pk_winner_streak_red else R.drawable.nm_living_pk_winner_streak_blue)
        rightWinsLayout?.setBackgroundResource(if (leftIsRed) R.drawable.nm_living_pk_winner_streak_blue else R.drawable.nm_living_pk_winner_streak_red)
        leftQualifyingWinsLayout?.setBackgroundResource(if (leftIsRed) R.drawable.nm_living_pk_winner_streak_red else R.drawable.nm_living_pk_winner_streak_blue)
        rightQualifyingWinsLayout?.setBackgroundResource(if (leftIsRed) R.drawable.nm_living_pk_winner_streak_blue else R.drawable.nm_living_pk_winner_streak_red)
        // With leftIsFrom false, a "from" streak of 3 and a "to" streak of 5, the left labels show
        // "5" and the right labels show "3".
        leftRedWinsText!!.text = if (leftIsFrom) fromStr else toStr
        rightBlueWinsText!!.text = if (leftIsFrom) toStr else fromStr
        leftRedQualifyingWinsText!!.text = if (leftIsFrom) fromStr else toStr
        rightBlueQualifyingWinsText!!.text = if (leftIsFrom) toStr else fromStr
    }

    private fun updateWinsFromUsers(userFrom: PKUserDisplay, userTo: PKUserDisplay) {
        updateWins(userFrom.tPKRecord, userTo.tPKRecord)
    }

    /**
     * The flags must be stored before bindPkInfo and updateWins run, because both read them.
     */
    fun bindPkStart(leftIsFrom: Boolean, leftIsRed: Boolean, pkStart: PKStart) {
        this.leftIsFrom = leftIsFrom
        this.leftIsRed = leftIsRed
        bindPkInfo(pkStart.pk, pkStart.tFromRank, pkStart.tToRank)
        updateWinsFromUsers(pkStart.from, pkStart.to)
    }

    fun bindPkSummary(leftIsFrom: Boolean, leftIsRed: Boolean, pkSummaryRsp: PKSummaryRsp) {
        this.leftIsFrom = leftIsFrom
        this.leftIsRed = leftIsRed
        bindPkInfo(pkSummaryRsp.pk, pkSummaryRsp.tFromRank, pkSummaryRsp.tToRank)
        // When iPKUnify is 1, the streaks come from position 1 of fromTeam and position 2 of
        // toTeam; if either slot has no user, the streak labels keep their earlier values.
        if (pkSummaryRsp.pk.iPKUnify == 1) {
            val fromUser = pkSummaryRsp.tTeamPKPosInfo.fromTeam[1]?.user
            val toUser = pkSummaryRsp.tTeamPKPosInfo.toTeam[2]?.user
            if (fromUser != null && toUser != null) {
                updateWinsFromUsers(fromUser, toUser)
            }
        } else {
            updateWinsFromUsers(pkSummaryRsp.fromDisplay, pkSummaryRsp.toDisplay)
        }
    }

    /**
     * Team start reads the same team positions as the unified summary and skips the streak update
     * when either user is missing.
     */
    fun bindTeamPkStart(leftIsFrom: Boolean, leftIsRed: Boolean, pkStart: TeamPKStart) {
        this.leftIsFrom = leftIsFrom
        this.leftIsRed = leftIsRed
        bindPkInfo(pkStart.pk, pkStart.tFromRank, pkStart.tToRank)
        val fromUser = pkStart.tTeamPKPosInfo.fromTeam.get(1)?.user
        val toUser = pkStart.tTeamPKPosInfo.toTeam.get(2)?.user
        if (fromUser != null && toUser != null) {
            updateWinsFromUsers(fromUser, toUser)
        }
    }

    /**
     * The runnable is held in a field so the same instance can be cancelled later by
     * removeCallbacks.
     */
    private val hideTipsRunnable: Runnable = Runnable {hideTips()}

    override fun onDetachedFromWindow() {
        // Cancels a pending hide so it does not run against a view that has been detached.
        tipsLayout?.removeCallbacks(hideTipsRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Takes no side flags and no base info, so the left/right mapping, colours, uids and
     * punishment text come from an earlier bind call.
     */
    fun setInfo(pkOver: PKOver) {
        bindPkInfo(null, pkOver.tFromRank, pkOver.tToRank)
        updateWins(pkOver.tFromRecord, pkOver.tToRecord)
    }

    /**
     * Shows the qualifying punishment text in the tips row and hides the streak row until
     * hideTipsRunnable restores it.
     */
    fun setPunishmentQualifying(text: String?) {
        punishmentQualifyingText!!.text = text
        tipsLayout!!.visibility = View.VISIBLE
        qualifyingWinsLayout!!.visibility = View.GONE
        // 10 秒后收起提示，恢复连胜展示
        tipsLayout!!.removeCallbacks(hideTipsRunnable)
        // The earlier post is cancelled just before this, so a repeated call restarts the delay
        // instead of queuing several hides.
        tipsLayout!!.postDelayed(hideTipsRunnable, 10000)
    }

    /**
     * Team variant of setInfo: it uses the same team positions as bindTeamPkStart and updates the
     * streaks only when both users are present.
     */
    fun setInfo(pkOver: TeamPKOver) {
        bindPkInfo(null, pkOver.tFromRank, pkOver.tToRank)
        val fromUser = pkOver.tTeamPKPosInfo.fromTeam.get(1)?.user
        val toUser = pkOver.tTeamPKPosInfo.toTeam.get(2)?.user
        if (fromUser != null && toUser != null) {
            updateWins(fromUser.tPKRecord, toUser.tPKRecord)
        }
    }


    /**
     * Callbacks for taps in the bar; onUserClick receives fromUid or toUid, depending on which
     * badge was tapped and on leftIsFrom.
     */
    interface ClickListener {
        /**
         * 点击惩罚
         */
        fun onPunishmentClick()

        /**
         * 点击段位徽章，uid 为对应用户
         */
        fun onUserClick(uid: Long)
    }

    companion object
}
