package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.LinkMicUserInfo
import com.duowan.Nimo.PKUserBase
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 *
 * 管理PK中每个座位的展示以及点击事件
 */
class TeamPkSeat @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
        ITeamPkSeat {

    /**
     * Shows the formatted score and carries the crown or plain score icon, which setScore sizes to
     * dp10 square; setLeaveState shows it only while inPk is true.
     */
    private var scoreView: TextView
    private var tvNickName: TextView

    private var flNick: ViewGroup
    private var ivFollow: ImageView
    private var ivPkResult: ImageView
    private var ivLeave: ImageView
    private var tvLeave: TextView
    /**
     * Receives the full new score from setScore, and only when the score rose while the seat is
     * not in the leave state.
     */
    private var pkScoreAnim: NiMoPkFloatNumView
    private var viewBottomMask: View
    private var pkUserInfo: PKUserBase? = null // 鱼排位 数据
    private var linkUserInfo: LinkMicUserInfo? = null // 连麦 数据

    /**
     * Previous score handed to setScore; only a rise above it starts the float animation.
     */
    private var lastScore = 0L
    /**
     * Stored by setLeaveState and read by setScore, so a seat in the leave state updates its text
     * but plays no score animation.
     */
    private var leave: Boolean = false
    private var inPk: Boolean = false

    private var itemClickListener: ItemClickListener? = null

    private var ivDecorate: ImageView
    /**
     * Pixel size for both sides of the score icon bounds in setScore.
     */
    val dp10: Int = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)
    /**
     * Cleared by the first nickname tap in either branch, and nothing in this class sets it back,
     * so only that first tap can be turned into a follow.
     */
    private var nickClickable = true
    /**
     * Width over height of this seat, used to pick the decoration frame; the starting 1f selects
     * the square frame until a real size is known.
     */
    private var aspectRatio = 1f

    /**
     * Scales by thousands with a one-letter suffix and keeps one decimal cut down, not rounded, by
     * decimalFormat: 1234567 becomes 1.234567, printed as "1.2m"; 1500 gives "1.5k", and 1000
     * gives "1k" because "#.#" drops a trailing zero. Values under 1000, negatives included, come
     * back as plain digits.
     */
    private fun formatScore(count: Long): String {
        var countT = count.toFloat()
        if (countT >= 1000000000f) {
            countT /= 1000000000f
            return "${decimalFormat.format(BigDecimal(countT.toString()).toDouble())}b"
        } else if (countT >= 1000000f) {
            countT /= 1000000f
            return "${decimalFormat.format(BigDecimal(countT.toString()).toDouble())}m"
        } else if (countT >= 1000f) {
            countT /= 1000f
            return "${decimalFormat.format(BigDecimal(countT.toString()).toDouble())}k"
        }
        return count.toString()
    }

    // 分数数值格式化器
    private val decimalFormat =
            NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat

    init {
        // Round DOWN so a score never shows more than it has, for example 1.99k shows as "1.9k".
        decimalFormat.roundingMode = RoundingMode.DOWN
        decimalFormat.applyPattern("#.#")
        inflate(context, R.layout.nimo_pk_seat, this)

        scoreView = findViewById(R.id.tvScore)
        tvNickName = findViewById(R.id.tvNick)
        flNick = findViewById(R.id.flNick)
        ivFollow = findViewById(R.id.ivFollow)
        ivPkResult = findViewById(R.id.ivPkResult)
        ivLeave = findViewById(R.id.ivLeave)
        tvLeave = findViewById(R.id.tvLeave)
        pkScoreAnim = findViewById(R.id.pkScoreAnim)
        ivDecorate = findViewById(R.id.ivDecorate)
        viewBottomMask = findViewById(R.id.viewBottomMask)

        ivFollow.setOnClickListener {
            itemClickListener?.onFollowClick()
        }
        tvNickName.setOnClickListener {
            // While the follow button is visible, the first nickname tap acts as a follow tap;
            // every later tap reports a nickname click.
            if (nickClickable && ivFollow.visibility == VISIBLE) {
                itemClickListener?.onFollowClick()
                nickClickable = false
                return@setOnClickListener
            }
            itemClickListener?.onNickClick()
            nickClickable = false
        }
        this.setOnClickListener {
            itemClickListener?.onSeatClick()
        }
    }

    override fun resetPkScoreAnim() {
        pkScoreAnim.reset()
    }

    override fun setLeaveState(leave: Boolean, inPk: Boolean) {
        this.leave = leave
        this.inPk = inPk
        // Leaving before the PK starts shows only the waiting picture and text; otherwise the
        // nickname, mask and animation stay visible.
        if (leave && !inPk) { // 离开等待中，显示默认seat
            scoreView.visibility = GONE
            flNick.visibility = GONE
            pkScoreAnim.visibility = GONE
            viewBottomMask.visibility = GONE
            ivPkResult.visibility = GONE
        } else {
            scoreView.visibility = VISIBLE
            flNick.visibility = VISIBLE
            pkScoreAnim.visibility = VISIBLE
            viewBottomMask.visibility = VISIBLE
        }
        ivLeave.visibility = if (leave) View.VISIBLE else View.GONE
        tvLeave.visibility = if (leave) View.VISIBLE else View.GONE

        // Inside a PK the host-left icon and text are used; outside it, the waiting ones.
        if (this.leave) {
            ivLeave.setImageResource(if (inPk) com.dallevex.nimo.libpayment.R.drawable.ic_team_pk_leave else com.dallevex.nimo.libpayment.R.drawable.ic_team_pk_wait)
            tvLeave.text = ResourceUtils.getString2(if (inPk) com.dallevex.nimo.libpayment.R.string.team_pk_host_left else com.dallevex.nimo.libpayment.R.string.teampk_screen_waiting)
        }

        // Runs last, so inPk alone decides the score's visibility and overrides the two branches
        // above.
        scoreView.visibility = if (!inPk) View.GONE else View.VISIBLE
    }

    override fun setFollowed(followed: Boolean) {
        ivFollow.visibility = if (followed) View.GONE else View.VISIBLE
    }

    override fun setPkResult(show: Boolean, result: Int) {
        // Result code 0 means win and 1 means lose; any other value shows the draw image.
        when (result) {
            0 -> ivPkResult.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_pk_team_win)
            1 -> ivPkResult.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_pk_team_lose)
            else -> ivPkResult.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_pk_team_draw)
        }
        ivPkResult.visibility = if (show) View.VISIBLE else View.GONE
        // When shown, the same image is set again after the visibility change.
        if (show) {
            when (result) {
                0 -> ivPkResult.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_pk_team_win)
                1 -> ivPkResult.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_pk_team_lose)
                else -> ivPkResult.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_pk_team_draw)
            }
        }
    }

    override fun setScore(rankOne: Boolean, scoreValue: Long, anim: Boolean) {
        scoreView.text = formatScore(scoreValue)
        // Only the first-ranked seat with a positive score gets the crown background and icon; a
        // first-ranked seat at 0 looks like any other.
        if (rankOne && scoreValue > 0L) {
            scoreView.setBackgroundResource(R.drawable.bg_team_pk_score_rank_one)
            val drawable = ResourceUtils.getDrawable2(com.dallevex.nimo.libpayment.R.drawable.ic_pk_score_king)
            drawable.setBounds(0, 0, dp10, dp10)
            scoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        } else {
            scoreView.setBackgroundResource(R.drawable.bg_team_pk_score)
            val drawable = ResourceUtils.getDrawable2(com.dallevex.nimo.libpayment.R.drawable.ic_pk_score)
            drawable.setBounds(0, 0, dp10, dp10)
            scoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }

        // lastScore is stored even when the score falls, so later rises are measured from the
        // lower value: 100 then 80 then 90 animates to 90.
        val diff = scoreValue - lastScore
        lastScore = scoreValue
        if (diff > 0) {
            if (!leave) {
                // Passes the whole new score, not the difference, and the inverse of anim as the
                // second argument.
                pkScoreAnim.updateGiftNum(scoreValue.toInt(), !anim)
            }
        }
    }

    override fun bindPkUser(userInfo: PKUserBase?) {
        this.pkUserInfo = userInfo
        // A null user or a user with no nickname leaves the previous nickname text in place.
        userInfo?.user?.let {
            tvNickName.text = it.sNickName
        }
    }

    override fun bindLinkUser(userLinkInfo: LinkMicUserInfo?) {
        this.linkUserInfo = userLinkInfo
        userLinkInfo?.let {
            tvNickName.text = it.sNickName
        }

        // Before layout the height is 0, so the last ratio is kept and onSizeChanged supplies the
        // real one later.
        if (this.height > 0) {
            aspectRatio = this.width.toFloat() / this.height
        }
        // Re-reads the frame URLs from the newly bound link user, so binding null clears the
        // frame.
        refreshDecorate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips zero sizes to avoid dividing by zero, and reloads the frame only when the ratio
        // actually changes.
        if ((h > 0) && (w > 0)) {
            val curAspectRatio = w.toFloat() / h
            if (curAspectRatio != aspectRatio) {
                aspectRatio = curAspectRatio
                refreshDecorate()
            }
        }
    }

    // 按当前宽高比选择对应的装饰框图片
    private fun refreshDecorate() {
        var boxUrl: String? = null
        // The ratio bands are: up to 0.9 uses the 2:3 frame, above 0.9 up to 1.1 the 1:1 frame,
        // and anything wider the 4:3 frame. For example, 300 by 400 gives 0.75, which selects the
        // 2:3 URL.
        if (aspectRatio <= 0.9f) {
            boxUrl = linkUserInfo?.tBoxInfo?.sBoxUrl_2_3
        } else if (aspectRatio <= 1.1f) {
            boxUrl = linkUserInfo?.tBoxInfo?.sBoxUrl_1_1
        } else {
            boxUrl = linkUserInfo?.tBoxInfo?.sBoxUrl_4_3
        }
        // A missing link user, missing box info or empty URL clears the old frame, so it does not
        // stay on screen.
        if (TextUtils.isEmpty(boxUrl)) {
            ivDecorate.setImageBitmap(null)
        } else {
            ImageLoadManager.getInstance().with(context).url(boxUrl).into(ivDecorate)
        }
    }

    interface ItemClickListener {
        fun onSeatClick() // 点击了这个position 对应的位置
        fun onFollowClick()
        fun onNickClick()
    }

    /**
     * Returns the listener used by the follow, nickname and seat tap handlers set up in init.
     */
    fun getOnItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    /**
     * Passing null stops every tap from being reported, because each handler calls the listener
     * through a safe call.
     */
    fun setOnItemClickListener(itemClickListener: ItemClickListener?) {
        this@TeamPkSeat.itemClickListener = itemClickListener
    }
}
