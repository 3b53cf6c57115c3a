/*
 * Shows the top three fans of each side of a PK bar as two columns of avatar seats, each seat with
 * a crown badge, and one MVP badge per column. setPkState stores the side and mode flags and calls
 * updateSeatViews, which picks the seat and crown drawables, hides every crown and MVP badge, and
 * wires the column click handlers. setFanUids stores the two anchor uids that the MVP check
 * compares against. Each sync call keeps its payload for later taps and passes the from and to
 * lists to bindFans, which routes each list to the left or right column through leftIsFrom. Crowns
 * show again only for slots that receive a fan, so call setPkState before the syncs.
 */
package com.dallevex.nimo.pk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.pkbase.PKFanData
import com.calnorel.wup.pkbase.PKFanSyncData
import com.calnorel.wup.pkbase.SyncPKTop3Fans
import com.calnorel.wup.pkbase.SyncTeamPKTop3Fans
import huya.com.image.manager.ImageLoadManager

class PkBarTopView : RelativeLayout {
    /**
     * Receives taps on either column; while it is null, taps do nothing because every call goes
     * through ?.
     */
    var clickListener: ClickListener? = null

    private var mContext: Context? = null
    /**
     * Its height is set to dp28Size or dp36Size by updateSeatViews, depending on the skin.
     */
    var mLltLeftTop: LinearLayout? = null
    var mLltRightTop: LinearLayout? = null
    private var ivLeftMore: ImageView? = null
    private var ivRightMore: ImageView? = null

    private var imvLeftTop1: ImageView? = null
    private var imvLeftTop2: ImageView? = null
    private var imvLeftTop3: ImageView? = null

    private var imvLeftTop1Crown: ImageView? = null
    private var imvLeftTop2Crown: ImageView? = null
    private var imvLeftTop3Crown: ImageView? = null
    private var leftMvp: ImageView? = null

    private var imvRightTop1: ImageView? = null
    private var imvRightTop2: ImageView? = null
    private var imvRightTop3: ImageView? = null

    private var imvRightTop1Crown: ImageView? = null
    private var imvRightTop2Crown: ImageView? = null
    private var imvRightTop3Crown: ImageView? = null
    private var rightMvp: ImageView? = null

    /**
     * When true, the from side's fans and MVP go in the left column; bindFans reads it to route
     * each list.
     */
    private var leftIsFrom: Boolean = false
    /**
     * Picks which seat colour each column gets, and is handed to the listener on tap; it defaults
     * to true until setPkState runs.
     */
    private var leftIsRed: Boolean = true
    /**
     * fromUid and toUid are compared with the MVP fan's anchor uid in bindFans; both stay 0 until
     * setFanUids is called.
     */
    private var fromUid: Long = 0
    private var toUid: Long = 0
    private var isTeamPk: Boolean = false
    /**
     * These hold the latest payloads and are passed to the listener on tap; each stays null until
     * its first sync arrives.
     */
    private var fromTop3Fans: SyncPKTop3Fans? = null
    private var teamTop3Fans: SyncTeamPKTop3Fans? = null
    /**
     * Pixel heights for the two columns, read once in initViews.
     */
    private var dp28Size = 0
    private var dp36Size = 0
    private var isNew1V1: Boolean = false

    /**
     * Every constructor runs initViews, so the child views are cached before any setter or sync is
     * called.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * The king skin needs both isRankMode and isShowKingGradeSkin, and in that case it overrides
     * isTeamPk for the seats. For example, with leftIsRed false in a plain 1v1, the left seats get
     * icon_pk_right_seat and the right seats get icon_pk_left_seat, so the colours swap between
     * the columns.
     */
    private fun updateSeatViews(isTeamPk: Boolean, isNew1V1: Boolean, isRankMode: Boolean, isShowKingGradeSkin: Boolean) {
        if (isRankMode && isShowKingGradeSkin) {
            //王者段位pk榜
            imvLeftTop1!!.setImageResource(if (leftIsRed) R.drawable.icon_pk_left_king_seat else R.drawable.icon_pk_right_king_seat)
            imvLeftTop2!!.setImageResource(if (leftIsRed) R.drawable.icon_pk_left_king_seat else R.drawable.icon_pk_right_king_seat)
            imvLeftTop3!!.setImageResource(if (leftIsRed) R.drawable.icon_pk_left_king_seat else R.drawable.icon_pk_right_king_seat)

            imvRightTop1!!.setImageResource(if (!leftIsRed) R.drawable.icon_pk_left_king_seat else R.drawable.icon_pk_right_king_seat)
            imvRightTop2!!.setImageResource(if (!leftIsRed) R.drawable.icon_pk_left_king_seat else R.drawable.icon_pk_right_king_seat)
            imvRightTop3!!.setImageResource(if (!leftIsRed) R.drawable.icon_pk_left_king_seat else R.drawable.icon_pk_right_king_seat)

            imvLeftTop1Crown!!.setImageResource(R.drawable.icon_pk_king_top1)
            imvLeftTop2Crown!!.setImageResource(R.drawable.icon_pk_king_top2)
            imvLeftTop3Crown!!.setImageResource(R.drawable.icon_pk_king_top3)

            imvRightTop1Crown!!.setImageResource(R.drawable.icon_pk_king_top1)
            imvRightTop2Crown!!.setImageResource(R.drawable.icon_pk_king_top2)
            imvRightTop3Crown!!.setImageResource(R.drawable.icon_pk_king_top3)

            // King seats use a taller 36dp column; every other mode uses 28dp.
            mLltLeftTop!!.layoutParams.height = dp36Size
            mLltRightTop!!.layoutParams.height = dp36Size
        } else {
            if (isTeamPk) {
                imvLeftTop1!!.setImageResource(R.drawable.icon_team_pk_left_seat)
                imvLeftTop2!!.setImageResource(R.drawable.icon_team_pk_left_seat)
                imvLeftTop3!!.setImageResource(R.drawable.icon_team_pk_left_seat)

                imvRightTop1!!.setImageResource(R.drawable.icon_team_pk_right_seat)
                imvRightTop2!!.setImageResource(R.drawable.icon_team_pk_right_seat)
                imvRightTop3!!.setImageResource(R.drawable.icon_team_pk_right_seat)
            } else {
                imvLeftTop1!!.setImageResource(if (leftIsRed) R.drawable.icon_pk_left_seat else R.drawable.icon_pk_right_seat)
                imvLeftTop2!!.setImageResource(if (leftIsRed) R.drawable.icon_pk_left_seat else R.drawable.icon_pk_right_seat)
                imvLeftTop3!!.setImageResource(if (leftIsRed) R.drawable.icon_pk_left_seat else R.drawable.icon_pk_right_seat)

                imvRightTop1!!.setImageResource(if (!leftIsRed) R.drawable.icon_pk_left_seat else R.drawable.icon_pk_right_seat)
                imvRightTop2!!.setImageResource(if (!leftIsRed) R.drawable.icon_pk_left_seat else R.drawable.icon_pk_right_seat)
                imvRightTop3!!.setImageResource(if (!leftIsRed) R.drawable.icon_pk_left_seat else R.drawable.icon_pk_right_seat)
            }

            imvLeftTop1Crown!!.setImageResource(R.drawable.icon_pk_top1)
            imvLeftTop2Crown!!.setImageResource(R.drawable.icon_pk_top2)
            imvLeftTop3Crown!!.setImageResource(R.drawable.icon_pk_top3)

            imvRightTop1Crown!!.setImageResource(R.drawable.icon_pk_top1)
            imvRightTop2Crown!!.setImageResource(R.drawable.icon_pk_top2)
            imvRightTop3Crown!!.setImageResource(R.drawable.icon_pk_top3)

            mLltLeftTop!!.layoutParams.height = dp28Size
            mLltRightTop!!.layoutParams.height = dp28Size
        }

        // The more arrows appear only in team PK.
        ivLeftMore!!.visibility = if (isTeamPk) View.VISIBLE else View.GONE
        ivRightMore!!.visibility = if (isTeamPk) View.VISIBLE else View.GONE

        // All crowns and both MVP badges are reset on each state change. They stay hidden until
        // the next bindFans shows the ones that have data.
        imvLeftTop1Crown!!.visibility = View.GONE
        imvLeftTop2Crown!!.visibility = View.GONE
        imvLeftTop3Crown!!.visibility = View.GONE
        leftMvp!!.visibility = View.GONE

        imvRightTop1Crown!!.visibility = View.GONE
        imvRightTop2Crown!!.visibility = View.GONE
        imvRightTop3Crown!!.visibility = View.GONE
        rightMvp!!.visibility = View.GONE

        // The listeners are replaced on every call and capture the current isTeamPk and isNew1V1,
        // so a tap acts on the mode last given to setPkState.
        val view = this
        findViewById<View>(R.id.llt_left_top).setOnClickListener {
            onLeftTopClick(isTeamPk, isNew1V1, view, it)
        }

        findViewById<View>(R.id.llt_right_top).setOnClickListener {
            onRightTopClick(isTeamPk, isNew1V1, view, it)
        }
    }

    /**
     * Inflates show_pk_top into this layout and caches its children. Every !! in the other methods
     * depends on these ids being present in that layout.
     */
    private fun initViews(context: Context) {
        mContext = context
        View.inflate(context, R.layout.show_pk_top, this)

        mLltLeftTop = findViewById(R.id.llt_left_top)
        mLltRightTop = findViewById(R.id.llt_right_top)
        ivLeftMore = findViewById(R.id.iv_left_more)
        ivRightMore = findViewById(R.id.iv_right_more)
        imvLeftTop1 = findViewById(R.id.imv_left_top1)
        imvLeftTop2 = findViewById(R.id.imv_left_top2)
        imvLeftTop3 = findViewById(R.id.imv_left_top3)

        imvLeftTop1Crown = findViewById(R.id.imv_left_top1_crown)
        imvLeftTop2Crown = findViewById(R.id.imv_left_top2_crown)
        imvLeftTop3Crown = findViewById(R.id.imv_left_top3_crown)
        leftMvp = findViewById(R.id.left_mvp)

        imvRightTop1 = findViewById(R.id.imv_right_top1)
        imvRightTop2 = findViewById(R.id.imv_right_top2)
        imvRightTop3 = findViewById(R.id.imv_right_top3)

        imvRightTop1Crown = findViewById(R.id.imv_right_top1_crown)
        imvRightTop2Crown = findViewById(R.id.imv_right_top2_crown)
        imvRightTop3Crown = findViewById(R.id.imv_right_top3_crown)
        rightMvp = findViewById(R.id.right_mvp)

        // getDimension returns pixels as a float, and toInt drops the fraction.
        dp28Size = resources.getDimension(R.dimen.dp28).toInt()
        dp36Size = resources.getDimension(R.dimen.dp36).toInt()
    }

    /**
     * The MVP badge is set first and is shown only outside team PK, when the device type is 3. For
     * example, with leftIsFrom true and the MVP anchor uid equal to fromUid, the left badge shows;
     * if it equals toUid, the right badge shows. The badges depend only on mvpData, so the from
     * call and the to call of one sync give the same result.
     */
    private fun bindFans(vFans: ArrayList<PKFanSyncData>, isFrom: Boolean, mvpData: PKFanData?) {
        if (!isTeamPk && mvpData != null && mvpData.lFanAnchorUid == fromUid && NiMoAppApi.getDeviceType() == 3) {
            leftMvp!!.visibility = if (leftIsFrom) View.VISIBLE else View.GONE
            rightMvp!!.visibility = if (leftIsFrom) View.GONE else View.VISIBLE
        } else if (!isTeamPk && mvpData != null && mvpData.lFanAnchorUid == toUid && NiMoAppApi.getDeviceType() == 3) {
            leftMvp!!.visibility = if (leftIsFrom) View.GONE else View.VISIBLE
            rightMvp!!.visibility = if (leftIsFrom) View.VISIBLE else View.GONE
        } else {
            leftMvp!!.visibility = View.GONE
            rightMvp!!.visibility = View.GONE
        }

        // The list goes to the left column when leftIsFrom equals isFrom. So with leftIsFrom
        // false, the to list fills the left column.
        if (leftIsFrom && isFrom || !leftIsFrom && !isFrom) {
            LogUtil.debugWithTag(LOG_TAG, "leftIsFrom: $leftIsFrom isFrom: $isFrom ")

            // iSort values 0, 1 and 2 map to slots 1 to 3 and any other value is skipped. If two
            // items share an iSort, the later one wins. Slots with no matching item keep what they
            // showed before.
            for (fansItem in vFans) {
                if (fansItem.iSort == 0) {
                    loadFanHead(imvLeftTop1, fansItem, imvLeftTop1Crown)
                } else if (fansItem.iSort == 1) {
                    loadFanHead(imvLeftTop2, fansItem, imvLeftTop2Crown)
                } else if (fansItem.iSort == 2) {
                    loadFanHead(imvLeftTop3, fansItem, imvLeftTop3Crown)
                }
            }
        } else {
            LogUtil.debugWithTag(LOG_TAG, "leftIsFrom4: $leftIsFrom isFrom: $isFrom ")
            for (fansItem in vFans) {
                if (fansItem.iSort == 0) {
                    loadFanHead(imvRightTop1, fansItem, imvRightTop1Crown)
                } else if (fansItem.iSort == 1) {
                    loadFanHead(imvRightTop2, fansItem, imvRightTop2Crown)
                } else if (fansItem.iSort == 2) {
                    loadFanHead(imvRightTop3, fansItem, imvRightTop3Crown)
                }
            }
        }
    }

    /**
     * Asks ImageLoadManager to load the fan's avatar, cropped to a circle, into the head view,
     * using the View's own context. The crown is made visible at once, without waiting for the
     * load.
     */
    private fun loadFanHead(imageHead: ImageView?, pkFanSyncData: PKFanSyncData, imvCrown: ImageView?) {
        ImageLoadManager.getInstance().with(context)
            .url(pkFanSyncData.data.fan.user.sAvatarUrl)
            .asCircle()
            .into(imageHead)
        imvCrown!!.visibility = View.VISIBLE
    }

    /**
     * The click handlers take the view as a parameter and read its latest payloads and leftIsRed
     * when the tap happens.
     */
    companion object {
        private const val LOG_TAG = "PkBarTopView"

        /**
         * If isTeamPk or isNew1V1 is set, the team payload is reported, otherwise the 1v1 payload.
         * Either one may still be null if no sync of that kind has arrived.
         */
        private fun onLeftTopClick(isTeamPk: Boolean, isNew1V1: Boolean, view: PkBarTopView, clickedView: View) {
            if (isTeamPk || isNew1V1) {
                view.clickListener?.onTeamFansClicked(view.teamTop3Fans, view.leftIsRed)
            } else {
                view.clickListener?.onFansClicked(view.fromTop3Fans, view.leftIsRed)
            }
        }

        /**
         * Makes the same choice as the left handler, so both columns report the same payload and
         * flag.
         */
        private fun onRightTopClick(isTeamPk: Boolean, isNew1V1: Boolean, view: PkBarTopView, clickedView: View) {
            if (isTeamPk || isNew1V1) {
                view.clickListener?.onTeamFansClicked(view.teamTop3Fans, view.leftIsRed)
            } else {
                view.clickListener?.onFansClicked(view.fromTop3Fans, view.leftIsRed)
            }
        }
    }

    /**
     * isRankMode and isShowKingGradeSkin are not stored and only shape this one redraw. Because
     * the redraw hides all badges, call this before the syncs, not after them.
     */
    public fun setPkState(leftIsFrom: Boolean, leftIsRed: Boolean, isTeamPk: Boolean, isNew1V1: Boolean, isRankMode: Boolean, isShowKingGradeSkin: Boolean) {
        this.leftIsRed = leftIsRed
        this.leftIsFrom = leftIsFrom
        this.isTeamPk = isTeamPk
        this.isNew1V1 = isNew1V1
        updateSeatViews(isTeamPk, isNew1V1, isRankMode, isShowKingGradeSkin)
        LogUtil.debugWithTag(LOG_TAG, "isMeInvitor=$leftIsRed")
    }

    /**
     * These uids only affect the next bindFans; badges already on screen are not refreshed.
     */
    fun setFanUids(fromUid: Long, toUid: Long) {
        this.fromUid = fromUid
        this.toUid = toUid
    }

    /**
     * The payload is stored even when both lists are empty, so taps still report it. A null or
     * empty list is skipped and leaves its column as it was. tMVPFan goes to both bindFans calls.
     */
    fun syncPKTop3Fans(syncPKTop3Fans: SyncPKTop3Fans) {
        LogUtil.debugWithTag(LOG_TAG, "syncPKTop3Fans tMVPFan= ${syncPKTop3Fans.tMVPFan}")
        this@PkBarTopView.fromTop3Fans = syncPKTop3Fans
        if (syncPKTop3Fans.vFromFans != null && syncPKTop3Fans.vFromFans.size > 0) {
            LogUtil.debugWithTag(LOG_TAG, "syncPKTop3Fans vFromFans= ${syncPKTop3Fans.vFromFans}")
            LogUtil.debugWithTag(LOG_TAG, "isFrom: true")
            bindFans(syncPKTop3Fans.vFromFans, true, syncPKTop3Fans.tMVPFan)
        }
        if (syncPKTop3Fans.vToFans != null && syncPKTop3Fans.vToFans.size > 0) {
            LogUtil.debugWithTag(LOG_TAG, "syncPKTop3Fans vToFans= ${syncPKTop3Fans.vToFans}")
            LogUtil.debugWithTag(LOG_TAG, "isFrom--: false")
            bindFans(syncPKTop3Fans.vToFans, false, syncPKTop3Fans.tMVPFan)
        }
    }

    /**
     * Follows the same flow as syncPKTop3Fans. The MVP badges stay hidden here only while isTeamPk
     * is true, since bindFans checks that flag, not which sync called it.
     */
    fun syncTeamPKTop3Fans(syncPKTop3Fans: SyncTeamPKTop3Fans) {
        LogUtil.debugWithTag(LOG_TAG, "SyncTeamPKTop3Fans tMVPFan= ${syncPKTop3Fans.tMVPFan}")
        this@PkBarTopView.teamTop3Fans = syncPKTop3Fans
        if (syncPKTop3Fans.vFromFans != null && syncPKTop3Fans.vFromFans.size > 0) {
            LogUtil.debugWithTag(LOG_TAG, "SyncTeamPKTop3Fans vFromFans= ${syncPKTop3Fans.vFromFans}")
            LogUtil.debugWithTag(LOG_TAG, "isFrom: true")
            bindFans(syncPKTop3Fans.vFromFans, true, syncPKTop3Fans.tMVPFan)
        }
        if (syncPKTop3Fans.vToFans != null && syncPKTop3Fans.vToFans.size > 0) {
            LogUtil.debugWithTag(LOG_TAG, "SyncTeamPKTop3Fans vToFans= ${syncPKTop3Fans.vToFans}")
            LogUtil.debugWithTag(LOG_TAG, "isFrom--: false")
            bindFans(syncPKTop3Fans.vToFans, false, syncPKTop3Fans.tMVPFan)
        }
    }

    /**
     * For the second argument of both callbacks, the view passes its leftIsRed flag.
     */
    interface ClickListener {
        fun onFansClicked(top3Fans: SyncPKTop3Fans?, isLeftFrom: Boolean)
        fun onTeamFansClicked(top3Fans: SyncTeamPKTop3Fans?, isLeftFrom: Boolean)
    }
}
