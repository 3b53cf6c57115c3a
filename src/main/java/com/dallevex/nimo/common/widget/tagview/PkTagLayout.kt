/*
 * Shows a compact PK status tag, picking one highlight from PK or team PK summary data. bind is
 * the only public entry point. A team PK with a positive pkId takes precedence; otherwise
 * bindPkSummary walks a fixed priority list, and with neither the tag is hidden. Each binding
 * first calls hideAllIcons, so a reused view carries no icons, streak text or team background from
 * an earlier binding. In simple mode only visibility and the default background are set, plus the
 * PK icon for a single PK.
 */
package com.dallevex.nimo.common.widget.tagview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.usersystem.util.AreaCodeUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.PkSummaryView
import com.calnorel.wup.nimo_buss.TeamPKSummaryView

import huya.com.image.manager.ImageLoadManager

import java.util.Locale

class PkTagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Base icon, set per binding and never hidden by hideAllIcons.
     */
    private val iconView: ImageView
    private val scoreIconFirst: ImageView
    private val scoreIconSecond: ImageView
    private val scoreIconThird: ImageView
    private val anchorFlagView: ImageView
    private val pkFlagView: ImageView
    private val gradeIconView: ImageView
    private val winStreakText: TextView
    private val vsText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pk_tag, this, true)
        setBackgroundResource(R.drawable.bg_pk_tag)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        setPadding(
            ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp6),
            0,
            ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp6),
            0
        )

        iconView = findViewById(huya.com.network.R.id.iv_icon)
        scoreIconFirst = findViewById(R.id.pk_tag_icon_score_first)
        scoreIconSecond = findViewById(R.id.pk_tag_icon_score_second)
        scoreIconThird = findViewById(R.id.pk_tag_icon_score_third)
        anchorFlagView = findViewById(R.id.pk_tag_anchor_flag_view)
        pkFlagView = findViewById(R.id.pk_tag_pk_flag_view)
        gradeIconView = findViewById(R.id.iv_grade_icon)
        winStreakText = findViewById(R.id.tv_win_streak)
        vsText = findViewById(R.id.tv_vs_text)
    }

    /**
     * True only when both lowercased codes are among cn, tw and hk, for example cn against hk;
     * such pairs get no flag display.
     */
    private fun isChineseRegionPair(lowercaseCodeA: String?, lowercaseCodeB: String?): Boolean {
        return (lowercaseCodeA == "cn" || lowercaseCodeA == "tw" || lowercaseCodeA == "hk")
                && (lowercaseCodeB == "cn" || lowercaseCodeB == "tw" || lowercaseCodeB == "hk")
    }

    private fun hideAllIcons() {
        scoreIconFirst.visibility = View.GONE
        scoreIconSecond.visibility = View.GONE
        scoreIconThird.visibility = View.GONE
        anchorFlagView.visibility = View.GONE
        pkFlagView.visibility = View.GONE
        gradeIconView.visibility = View.GONE
        winStreakText.visibility = View.GONE
        vsText.visibility = View.GONE
        // Restores the default background because bindTeamPk replaces it.
        setBackgroundResource(R.drawable.bg_pk_tag)
    }

    private fun bindPkSummary(anchorCountryCode: String?, pkInfo: PkSummaryView, simple: Boolean) {
        // A score of zero or below hides the whole tag, and nothing below is evaluated.
        if (pkInfo.score <= 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        hideAllIcons()
        iconView.setImageResource(R.drawable.icon_pk)
        if (simple) return

        // The checks below are ordered, and the first match wins. Example: amount 1200 with diff
        // 300 shows all three score icons; amount 800 with diff 300 shows only the first; amount
        // 1200 with diff 700 fails both and falls through to the streak checks.
        val curHurdleInfo = pkInfo.partiesScoreAmount
        if (curHurdleInfo > 1000 && pkInfo.partiesScoreDiff < 600) {
            scoreIconFirst.visibility = View.VISIBLE
            scoreIconSecond.visibility = View.VISIBLE
            scoreIconThird.visibility = View.VISIBLE
            return
        }

        if (curHurdleInfo > 500 && pkInfo.partiesScoreDiff < 400) {
            scoreIconFirst.visibility = View.VISIBLE
            return
        }

        val isRank = pkInfo.isRankPK
        val rankStreak = pkInfo.rankWinningStreak
        // Ranked and unranked PKs read different streak counters but compare them against the same
        // winningStreakConfig, which must be strictly exceeded.
        if (isRank == 1 && rankStreak > pkInfo.winningStreakConfig) {
            winStreakText.visibility = View.VISIBLE
            winStreakText.text = rankStreak.toString() + " Wins"
            return
        }

        val streak = pkInfo.winningStreak
        if (isRank != 1 && streak > pkInfo.winningStreakConfig) {
            winStreakText.visibility = View.VISIBLE
            winStreakText.text = streak.toString() + " Wins"
            return
        }

        // The grade icon appears only for ranked PKs at grade 3 or above and is loaded from a URL.
        if (isRank == 1 && pkInfo.grade >= 3) {
            gradeIconView.visibility = View.VISIBLE
            ImageLoadManager.getInstance().with(context)
                .url(pkInfo.gradeIcon)
                .into(gradeIconView)
            return
        }

        val selfCode = anchorCountryCode
        val pkCode = pkInfo.pkStreamerCountryCode
        // Flags need both codes present and different, and partiesScoreAmount greater than score;
        // the inequality compares raw strings, so codes differing only in case pass it.
        if (!TextUtils.isEmpty(selfCode)
            && !TextUtils.isEmpty(pkCode)
            && selfCode != pkCode
            && pkInfo.partiesScoreAmount > pkInfo.score
        ) {
            // Locale.ROOT keeps lowercasing independent of the device locale.
            val locale = Locale.ROOT
            if (!isChineseRegionPair(selfCode!!.lowercase(locale), pkCode.lowercase(locale))) {
                anchorFlagView.visibility = View.VISIBLE
                pkFlagView.visibility = View.VISIBLE
                vsText.visibility = View.VISIBLE
                anchorFlagView.setImageResource(AreaCodeUtil.getFlagResIdByCountry(selfCode))
                pkFlagView.setImageResource(AreaCodeUtil.getFlagResIdByCountry(pkInfo.pkStreamerCountryCode))
            }
        }
    }

    private fun bindTeamPk(simple: Boolean) {
        visibility = View.VISIBLE
        hideAllIcons()
        if (simple) return

        // Only full mode swaps in the team background and icon and shows a fixed "Team PK" label
        // in the streak text view.
        setBackgroundResource(R.drawable.bg_team_pk_tag)
        iconView.setImageResource(R.drawable.icon_pk_team)
        winStreakText.visibility = View.VISIBLE
        winStreakText.text = "Team PK"
    }

    /**
     * Either [pkInfo] or [teamPkInfo] should be non-null; if neither is, nothing displays.
     *
     * [anchorCountryCode] is optional -- only used for the country-flag display when
     * [pkInfo] is provided.
     */
    fun bind(
        anchorCountryCode: String?,
        pkInfo: PkSummaryView?,
        teamPkInfo: TeamPKSummaryView?,
        simple: Boolean = false
    ) {
        when {
            // pkId must be positive for team data to count; otherwise a non-null pkInfo is used
            // even when teamPkInfo is non-null.
            teamPkInfo != null && teamPkInfo.pkId > 0 -> bindTeamPk(simple)
            pkInfo != null -> bindPkSummary(anchorCountryCode, pkInfo, simple)
            else -> visibility = View.GONE
        }
    }
}
