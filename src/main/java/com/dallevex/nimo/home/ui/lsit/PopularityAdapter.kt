/*
 * Binds a list of live rooms as cards in a RecyclerView, with the first three positions marked by
 * rank images. setData replaces the backing list and appendData adds to its end. Each bind fills
 * the card's cover, texts, avatar and label. It then shows at most one of the rank badge, event
 * tag, PK tag or AI tag, by a fixed priority. Finally it reports a page-show event named from
 * listType. Call setListType and setOnItemViewClickListener before the data arrives, because binds
 * read these fields when they run.
 */
package com.dallevex.nimo.home.ui.lsit

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.viewholder.LiveShowViewHolder
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setTopRoundCorners
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wupbean.nimo_buss.ActivityLabelView
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class PopularityAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Backing list for every position. setData clears and refills it, appendData grows it at the
     * end, and getItemCount reads its size.
     */
    private var dataList: MutableList<LiveRoomView> = mutableListOf()
    private var itemClickListener: OnItemViewClickListener? = null
    private var context: Context = mContext
    /**
     * Card corner radius in pixels, from the 12dp dimension. Half of it is used as the event tag
     * radius.
     */
    private val dp12Px: Int = CommonApplication.getContext().getResources().getDimension(R.dimen.dp12).toInt()
    /**
     * Radius of the one rounded corner of the AI tag.
     */
    private val dp3Px: Float = CommonApplication.getContext().getResources().getDimension(R.dimen.dp3)
    /**
     * With 1 the page-show report is named "popularity_ranking". Any other value gives
     * "high_quality_newstar".
     */
    private var listType: Int = 1
    /**
     * Read once at construction. The status text alignment and the AI tag corners use this cached
     * value, while the event tag corner mode calls CommonUtil.isRtlLocale() again on every bind.
     */
    private val isRtl: Boolean = CommonUtil.isRtlLocale()
    /**
     * Each kind of image has its own replace object so their settings don't mix. bindLiveRoom
     * changes the cover object's alpha flag on every bind.
     */
    private val coverUrlReplace = ImageRequestUrlReplaceImpl()
    private val avatarUrlReplace = ImageRequestUrlReplaceImpl()
    private val labelUrlReplace = ImageRequestUrlReplaceImpl()

    companion object {
        private const val TAG = "PopularityAdapter"

        private const val VIEW_TYPE_FULL_SCREEN = 1
    }

    /**
     * The cover and avatar objects start with the alpha flag on, and the label object is given a
     * 30 by 30 size through chained setters.
     */
    init {
        coverUrlReplace.setAlphaFlag(true)
        avatarUrlReplace.setAlphaFlag(true)
        labelUrlReplace.setWidth(30)?.setHeight(30)
    }

    /**
     * onItemClick comes from a tap on the whole card and carries the position captured at bind
     * time. onTagClick comes from a tap on the label text.
     */
    interface OnItemViewClickListener {

        fun onItemClick(view: View, position: Int, liveRoomView: LiveRoomView)

        fun onTagClick(liveRoomView: LiveRoomView)
    }

    /**
     * Returns 1 for an item whose templateType is 2, and otherwise the default type from super.
     * Out-of-range positions also get the default type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position in dataList.indices) {
            val item = dataList[position]
            if (item != null) {
                if (item.templateType == 2) {
                    return VIEW_TYPE_FULL_SCREEN
                }
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Both view types inflate the same layout into the same holder, so the view type does not
     * change how a card looks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FULL_SCREEN -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_pop_live_show, parent, false
                )
                PopLiveShowViewHolder(itemView)
            }

            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_pop_live_show, parent, false
                )
                PopLiveShowViewHolder(itemView)
            }
        }
    }

    /**
     * Positions outside the list and null entries are skipped. Any throwable is printed and the
     * bind stops, so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (position !in dataList.indices || dataList[position] == null) {
                return
            }
            val liveRoomView = dataList[position]
            when (holder) {
                is PopLiveShowViewHolder -> bindLiveRoom(position, holder, liveRoomView)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * True when the label has a non-empty image URL or non-empty text. A null label gives false.
     */
    private fun hasActivityLabelContent(activityLabelView: ActivityLabelView?): Boolean {
        if (activityLabelView == null) return false
        return (activityLabelView.getImageUrl() != null && !TextUtils.isEmpty(activityLabelView.getImageUrl()))
                || !TextUtils.isEmpty(activityLabelView.getText())
    }

    private fun bindLiveRoom(
        position: Int,
        viewHolder: PopLiveShowViewHolder,
        liveRoomView: LiveRoomView?,
    ) {
        if (liveRoomView == null || context == null) return

        try {
            // Rounds the card, cover and badge on all corners, and the overlay only on its top
            // corners.
            viewHolder.groupContainer?.setRoundCorners(dp12Px)
            viewHolder.coverImage?.setRoundCorners(dp12Px)
            viewHolder.badgeImage?.setRoundCorners(dp12Px)
            viewHolder.overlayView?.setTopRoundCorners(dp12Px)

            // A room with a default screenshot loads that screenshot with the alpha flag off,
            // otherwise its cover loads with the flag on. The flag is set on each bind so the
            // value from the previous item does not carry over into this load.
            val roomCoverUrl: String = if (LivingRoomUtil.hasDefaultScreenshot(liveRoomView)) {
                coverUrlReplace.setAlphaFlag(false)
                LivingRoomUtil.getLiveRoomScreenshotUrl(liveRoomView, 4)
            } else {
                coverUrlReplace.setAlphaFlag(true)
                LivingRoomUtil.getLiveRoomCoverUrl(liveRoomView)
            }
            ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(coverUrlReplace)
                .url(roomCoverUrl)
                .into(viewHolder.coverImage)

            // A null theme shows as empty text. The viewer count goes through
            // formatCountWithSpacedK.
            viewHolder.nameText?.setText(liveRoomView.roomTheme ?: "")
            viewHolder.liveTitle?.setText(NumberConvertUtil.formatCountWithSpacedK(liveRoomView.viewerNum))
            viewHolder.statusText?.setGravity(if (isRtl) Gravity.RIGHT else Gravity.LEFT)
            viewHolder.statusText?.setText(liveRoomView.anchorName)

            // The anchor name goes into statusText, aligned right in RTL locales and left
            // otherwise.
            viewHolder.avatarView?.setAvatar(liveRoomView.anchorAvatarUrl)

            // When the layout has a host name view, it is shown and the viewer count text is
            // hidden.
            if (viewHolder.hostNameText != null) {
                viewHolder.hostNameText?.visibility = View.VISIBLE
                viewHolder.viewerCountText?.visibility = View.GONE
            }

            // The label shows the first entertainment label's name when the list is non-empty and
            // its first entry is non-null, and roomTypeName otherwise. Every branch sets a new
            // click listener, so a recycled view reports the room it now holds.
            val labelText = viewHolder.hostNameText
            val roomTypeName = liveRoomView.roomTypeName
            if (liveRoomView.entertainmentLabelList != null) {
                if (liveRoomView.entertainmentLabelList.size > 0 &&
                    liveRoomView.entertainmentLabelList[0] != null
                ) {
                    labelText?.text = liveRoomView.entertainmentLabelList[0].lableName
                    labelText?.setOnClickListener { v: View? ->
                        if (itemClickListener != null) itemClickListener?.onTagClick(
                            liveRoomView
                        )
                    }
                } else {
                    labelText?.text = roomTypeName
                    labelText?.setOnClickListener { v: View? ->
                        if (itemClickListener != null) itemClickListener?.onTagClick(
                            liveRoomView
                        )
                    }
                }
            } else {
                labelText?.text = roomTypeName
                labelText?.setOnClickListener { v: View? ->
                    if (itemClickListener != null) itemClickListener?.onTagClick(
                        liveRoomView
                    )
                }
            }
            // The listener field is read when the tap happens, so a listener set after binding
            // still receives clicks.
            viewHolder.groupContainer?.setOnClickListener { v: View ->
                if (itemClickListener != null) itemClickListener?.onItemClick(
                    v,
                    position,
                    liveRoomView
                )
            }

            // The first three positions show a rank badge instead of the tag layouts
            val rankBadge = viewHolder.rankBadge
            // bindRankIcon runs only when the badge view exists. It shows the badge and returns
            // true for positions 0 to 2, and it hides the badge for any later position. A true
            // result hides the three tag layouts and skips every label branch below.
            val shouldHideRankBadge = rankBadge != null && bindRankIcon(rankBadge, position)
            if (shouldHideRankBadge) {
                viewHolder.aiTagLayout?.visibility = View.GONE
                viewHolder.pkTagLayout?.visibility = View.GONE
                viewHolder.eventTagLayout?.visibility = View.GONE
            } else if (liveRoomView.dataAnalysisActivityLabelViews != null && liveRoomView.dataAnalysisActivityLabelViews.size > 0 && liveRoomView.dataAnalysisActivityLabelViews[0] != null) {
                val activityLabelView = liveRoomView.dataAnalysisActivityLabelViews[0]
                viewHolder.rankBadge?.visibility = View.GONE
                viewHolder.aiTagLayout?.visibility = View.GONE
                viewHolder.pkTagLayout?.visibility = View.GONE
                viewHolder.eventTagLayout?.visibility = View.VISIBLE
                viewHolder.eventTagLayout
                    ?.clearTag()
                    ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                    ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                    ?.setCornerRadiusByMode(
                        dp12Px / 2f, if (!CommonUtil.isRtlLocale()) {
                            1005
                        } else {
                            1006
                        }
                    )
                    ?.setActivityLabel(activityLabelView)
                    ?.applyState()
            } else if (!hasActivityLabelContent(liveRoomView.activityLabelView) &&
                (liveRoomView.superscriptText.isNullOrEmpty()
                        && (liveRoomView.pkSummaryView == null || liveRoomView.pkSummaryView.score <= 0) &&
                        (liveRoomView.teamPKSummaryView == null || liveRoomView.teamPKSummaryView.pkId <= 0))
            ) {
                viewHolder.rankBadge?.visibility = View.GONE
                viewHolder.eventTagLayout?.visibility = View.GONE
                viewHolder.pkTagLayout?.visibility = View.GONE
                // The AI tag shows only when the first cover label has type "B". Its single
                // rounded corner moves with the layout direction: the fourth argument gets dp3Px
                // in LTR and the third argument in RTL.
                if (liveRoomView.coverLabels != null && liveRoomView.coverLabels.size > 0 &&
                    "B" == liveRoomView.coverLabels[0].getLabelType()
                ) {
                    viewHolder.aiTagLayout?.visibility = View.VISIBLE
                    viewHolder.aiTagLayout?.setAiLabel(liveRoomView.coverLabels[0])
                    if (!isRtl) {
                        viewHolder.aiTagLayout?.setCornerRadii(0f, 0f, 0f, dp3Px)
                    } else {
                        viewHolder.aiTagLayout?.setCornerRadii(0f, 0f, dp3Px, 0f)
                    }
                } else {
                    viewHolder.aiTagLayout?.visibility = View.GONE
                }
            } else {
                // Reached when at least one of those signals is present. They are checked in this
                // order: activity label, PK data, "PK" superscript, and then any other
                // superscript.
                if (hasActivityLabelContent(liveRoomView.getActivityLabelView())) {
                    viewHolder.rankBadge?.visibility = View.GONE
                    viewHolder.aiTagLayout?.visibility = View.GONE
                    viewHolder.pkTagLayout?.visibility = View.GONE
                    viewHolder.eventTagLayout?.visibility = View.VISIBLE
                    viewHolder.eventTagLayout
                        ?.clearTag()
                        ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                        ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                        ?.setCornerRadiusByMode(
                            dp12Px / 2f, if (!CommonUtil.isRtlLocale()) {
                                1005
                            } else {
                                1006
                            }
                        )
                        ?.setActivityLabel(liveRoomView.getActivityLabelView())
                        ?.applyState()
                } else {
                    // PK data counts when pkSummaryView has a score above 0 or teamPKSummaryView
                    // has a pkId above 0. The PK tag receives both views together with the
                    // anchor's country code.
                    if ((liveRoomView.pkSummaryView != null && liveRoomView.pkSummaryView.score > 0) || (liveRoomView.teamPKSummaryView != null && liveRoomView.teamPKSummaryView.pkId > 0)) {
                        viewHolder.rankBadge?.visibility = View.GONE
                        viewHolder.aiTagLayout?.visibility = View.GONE
                        viewHolder.pkTagLayout?.visibility = View.VISIBLE
                        viewHolder.eventTagLayout?.visibility = View.GONE
                        viewHolder.pkTagLayout?.bind(
                            liveRoomView.anchorCountryCode,
                            liveRoomView.pkSummaryView,
                            liveRoomView.teamPKSummaryView
                        )
                    } else if ("PK".equals(liveRoomView.superscriptText, ignoreCase = true)) {
                        viewHolder.rankBadge?.visibility = View.GONE
                        viewHolder.aiTagLayout?.visibility = View.GONE
                        viewHolder.pkTagLayout?.visibility = View.GONE
                        viewHolder.eventTagLayout?.visibility = View.GONE
                    } else {
                        viewHolder.rankBadge?.visibility = View.GONE
                        viewHolder.aiTagLayout?.visibility = View.GONE
                        viewHolder.pkTagLayout?.visibility = View.GONE
                        viewHolder.eventTagLayout?.visibility = View.VISIBLE
                        viewHolder.eventTagLayout
                            ?.clearTag()
                            ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                            ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                            ?.setCornerRadiusByMode(
                                dp12Px / 2f, if (!CommonUtil.isRtlLocale()) {
                                    1005
                                } else {
                                    1006
                                }
                            )
                            ?.setActivityLabel(liveRoomView.getActivityLabelView())
                            ?.applyState()
                    }
                }
            }

            // A null strategy, null source or missing first entertainment label is reported as an
            // empty string.
            val params = HashMap<String, String>()
            params["recommenduser_id"] = liveRoomView.anchorId.toString()
            params["category_id"] = liveRoomView.roomType.toString()
            params["strategy"] = liveRoomView.strategy ?: ""
            params["datasource"] = liveRoomView.source ?: ""
            params["tag"] = liveRoomView.entertainmentLabelList?.getOrNull(0)?.lableName ?: ""

            // The event is reported on every bind, so a card that scrolls back into view is
            // reported again.
            HomeDataReport.reportHomeEvent(
                "sys/pageshow/live/view",
                if (listType == 1) {
                    "popularity_ranking"
                } else {
                    "high_quality_newstar"
                },
                position,
                params
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Maps positions 0, 1 and 2 to the pop_no_1, pop_no_2 and pop_no_3 images. The position is the
     * adapter position, so after setData the first three items always get the badges.
     */
    private fun bindRankIcon(rankImg: ImageView, position: Int): Boolean {
        return when (position) {
            0 -> {
                rankImg.visibility = View.VISIBLE
                rankImg.setImageResource(com.dallevex.nimo.libpayment.R.drawable.pop_no_1)
                true
            }

            1 -> {
                rankImg.visibility = View.VISIBLE
                rankImg.setImageResource(com.dallevex.nimo.libpayment.R.drawable.pop_no_2)
                true
            }

            2 -> {
                rankImg.visibility = View.VISIBLE
                rankImg.setImageResource(com.dallevex.nimo.libpayment.R.drawable.pop_no_3)
                true
            }

            else -> {
                rankImg.visibility = View.GONE
                false
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * A null list is ignored and the current items stay. An empty list clears the adapter, and
     * every visible card is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<LiveRoomView>?) {
        if (data != null) {
            dataList.clear()
            dataList.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Adds the items after the current ones and announces only the inserted range. For example,
     * with 20 items held and 10 appended, the range is reported as positionStart 20 with itemCount
     * 10. An empty list only logs and changes nothing.
     */
    fun appendData(data: List<LiveRoomView>?) {
        if (data == null) return
        val positionStart: Int = dataList.size
        val itemCount = data!!.size
        if (itemCount > 0) {
            dataList.addAll(data)
            if (itemCount > 0) {
                LogUtil.info(
                    TAG,
                    "PopularityAdapter updateData positionStart: $positionStart, itemCount: $itemCount"
                )
                notifyItemRangeInserted(positionStart, itemCount)
            }
        } else {
            LogUtil.info(TAG, "PopularityAdapter updateData itemCount is 0")
        }
    }

    /**
     * Returns a new list holding the same LiveRoomView objects. Changing the returned list does
     * not change the adapter's list, but the objects in it are shared with the adapter.
     */
    fun getDataCopy(): MutableList<LiveRoomView> {
        val liveRoomViewList = mutableListOf<LiveRoomView>()
        liveRoomViewList.addAll(dataList)
        return liveRoomViewList
    }

    /**
     * Sends no notify call, so the new value affects only the reports of binds that happen later.
     */
    fun setListType(listType: Int) {
        this.listType = listType
    }

    /**
     * Binds the card layout's view ids to the fields of the base holder. rankBadge is added here
     * and can be set only from inside this class.
     */
    class PopLiveShowViewHolder(itemView: View) : LiveShowViewHolder(itemView) {
        var rankBadge: ImageView? = null
            private set

        init {
            groupContainer = itemView.findViewById(R.id.content_card)
            coverImage = itemView.findViewById(R.id.iv_cover)
            badgeImage = itemView.findViewById(R.id.iv_label)
            overlayView = itemView.findViewById(R.id.overlay)
            nameText = itemView.findViewById(R.id.tv_name)
            levelIcon = itemView.findViewById(R.id.tv_roomTitle)
            liveTitle = itemView.findViewById(R.id.view_count)
            eventTagLayout = itemView.findViewById(R.id.event_tag_layout)
            pkTagLayout = itemView.findViewById(R.id.pk_tag_layout)
            aiTagLayout = itemView.findViewById(R.id.ai_tag_layout)
            avatarView = itemView.findViewById<com.dallevex.nimo.common.widget.AvatarView>(huya.com.libcommon.R.id.avatar_view)
            statusText = itemView.findViewById(R.id.status_text)
            hostNameText = itemView.findViewById(R.id.tv_host_name)
            viewerCountText = itemView.findViewById(R.id.tv_view_count)
            rankBadge = itemView.findViewById(R.id.rank_badge)
        }
    }

    /**
     * Passing null removes the listener, and later taps then do nothing.
     */
    fun setOnItemViewClickListener(mItemViewClickListener: OnItemViewClickListener?) {
        itemClickListener = mItemViewClickListener
    }
}
