/*
 * Binds one live room, given as a LiveRoomView, to an audio-room list item whose views are looked
 * up once in init and stored in fields of the base holder. bindRoomView first shapes corners and
 * heights and loads the cover. It then fills the name, viewer count, host and a clickable category
 * label, picks at most one corner tag by a fixed priority, fills the multi-seat avatar strip, and
 * finally reports exposure. bindRoom is the entry point that always shows the category label. A
 * lazily built URL replacer is shared by every seat avatar load of this holder, while the cover
 * uses the replacer the caller passes in.
 */
package com.dallevex.nimo.homepage.viewholer

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.isVisible
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setTopRoundCorners
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.util.getItemHeight
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

/**
 * note:直播房间列表
 */
class LiveAudioViewHolder(itemView: View) : com.dallevex.nimo.common.viewholder.LiveAudioViewHolder(itemView), LiveItemViewHolder {

    /**
     * Corner radius for the card, cover and overlay, read once from the dp12 dimension and
     * truncated to whole pixels; half of it, as a float, is the event tag radius.
     */
    private val contentPadding: Int = CommonApplication.getContext().resources.getDimension(R.dimen.dp12).toInt()
    /**
     * Radius of the single rounded corner of the AI tag, kept as a float from the dp3 dimension.
     */
    private val cornerRadius: Float = CommonApplication.getContext().resources.getDimension(R.dimen.dp3)
    /**
     * Layout direction captured at construction; host name gravity and AI tag corners use this
     * value, while the event tag branches ask CommonUtil again on every bind.
     */
    private val isRtl: Boolean = CommonUtil.isRtlLocale()

    /**
     * Built on first access only, so a holder that never shows seat avatars never creates it;
     * after that the same instance serves every avatar load of this holder.
     */
    private val imageUrlReplacerLazy = lazy {
        createImageUrlReplacer()
    }

    private val imageUrlReplacer: ImageRequestUrlReplaceImpl
        get() = imageUrlReplacerLazy.value

    /**
     * Requests 30 by 30 images; setWidth returns a nullable builder, so setHeight runs only when
     * it returns one.
     */
    private fun createImageUrlReplacer(): ImageRequestUrlReplaceImpl {
        return ImageRequestUrlReplaceImpl().apply {
            setWidth(30)?.setHeight(30)
        }
    }

    /**
     * Looks up each child view once and stores it in the base class fields that bindRoomView
     * reads; an id missing from the layout leaves its field null, and the uses below go through
     * safe calls.
     */
    init {
        groupContainer = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.content_layout)
        coverImage = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.cover)
        badgeImage = itemView.findViewById(R.id.badge_image_view)
        overlayView = itemView.findViewById(R.id.gradient_overlay_view)

        bottomContainer = itemView.findViewById(R.id.bottom_info_layout)
        nameText = itemView.findViewById(R.id.live_type)
        levelIcon = itemView.findViewById(R.id.live_icon)
        liveTitle = itemView.findViewById(R.id.live_title)
        eventTagLayout = itemView.findViewById(R.id.event_tag_view)
        pkTagLayout = itemView.findViewById(R.id.pk_tag_layout)
        aiTagLayout = itemView.findViewById(R.id.ai_tag_layout)
        frameContainer = itemView.findViewById(R.id.voice_label_frame)
        statusText = itemView.findViewById(R.id.tv_label_value)
        avatarView = itemView.findViewById(R.id.anchor_face)
        hostNameText = itemView.findViewById(R.id.anchor_name)
        viewerCountText = itemView.findViewById(R.id.tv_count)
        timeText = itemView.findViewById(R.id.tv_time)

        tagContainer = itemView.findViewById(R.id.live_list_tag_layout)
        shapeView1 = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.shape_avatar_one)
        shapeView2 = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.shape_avatar_two)
        shapeView3 = itemView.findViewById(R.id.shape_avatar_three)
        micIcon = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.iv_avatar_one)
        muteIcon = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.iv_avatar_two)
        speakerIcon = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.iv_avatar_three)
        bgView = itemView.findViewById(R.id.live_list_tag_bg)
        // countText is searched inside bgView, so it stays null whenever bgView is null.
        countText = bgView?.findViewById(R.id.live_list_tag_count)
    }

    /**
     * Same as bindRoomView with showTagView true, so the category label is shown and its
     * visibility can trigger the second exposure report.
     */
    fun bindRoom(context: Context?, position: Int, bean: LiveRoomView, imageImpl: ImageRequestUrlReplaceImpl?, onLiveItemClickListener: OnLiveItemClickListener?, exposure: HomeLiveItemExposure?) {
        bindRoomView(context, position, bean, imageImpl, true, onLiveItemClickListener, exposure)
    }

    /**
     * Rewrites the views it touches for each room; imageImpl belongs to the caller, and its alpha
     * flag is changed here before the cover load, so the new flag stays on that object after this
     * call.
     */
    fun bindRoomView(context: Context?, position: Int, liveRoomView: LiveRoomView, imageImpl: ImageRequestUrlReplaceImpl?, showTagView: Boolean, onLiveItemClickListener: OnLiveItemClickListener?, exposure: HomeLiveItemExposure?) {
        try {
            groupContainer?.apply {
                setExtendedRoundCorners(contentPadding)
            }
            coverImage?.apply {
                setRoundCorners(contentPadding)
            }
            badgeImage?.apply {
                setRoundCorners(DisplayUtil.b(context, 13))
            }
            overlayView?.apply {
                setTopRoundCorners(contentPadding)
            }
            // Heights come from getItemHeight, given each view's base height as a string and the
            // view itself.
            coverImage?.layoutParams?.apply {
                height = getItemHeight("236", coverImage)
            }
            badgeImage?.layoutParams?.apply {
                height = getItemHeight("236", badgeImage)
            }
            bottomContainer?.layoutParams?.apply {
                height = getItemHeight("46", bottomContainer)
            }
            groupContainer?.layoutParams?.apply {
                height = getItemHeight("282", groupContainer)
            }
            // When a default screenshot exists, the screenshot URL is used with the alpha flag
            // off; otherwise the cover URL is used with the flag on. A null imageImpl skips the
            // flag and is passed to the loader as is.
            val imageUrl: String = if (LivingRoomUtil.hasDefaultScreenshot(liveRoomView)) {
                imageImpl?.setAlphaFlag(false)
                LivingRoomUtil.getLiveRoomScreenshotUrl(liveRoomView, 4)
            } else {
                imageImpl?.setAlphaFlag(true)
                LivingRoomUtil.getLiveRoomCoverUrl(liveRoomView)
            }
            ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(imageImpl).url(imageUrl).into(coverImage)
            nameText?.text = liveRoomView.roomTheme.orEmpty()
            // liveTitle shows the viewer number formatted by formatCountWithSpacedK, while
            // viewerCountText is hidden just below.
            liveTitle?.text = NumberConvertUtil.formatCountWithSpacedK(liveRoomView.viewerNum)
            hostNameText?.gravity = if (isRtl) Gravity.RIGHT else Gravity.LEFT
            hostNameText?.text = liveRoomView.anchorName
            avatarView?.setAvatar(liveRoomView.anchorAvatarUrl)
            viewerCountText?.visibility = View.GONE
            // The final visibility of timeText is decided by showTagView right after this line.
            timeText?.visibility = View.VISIBLE
            if (showTagView) {
                timeText?.setVisible()
            } else {
                timeText?.setGone()
            }
            val roomTypeName = liveRoomView.roomTypeName
            val entertainmentLabelList = liveRoomView.entertainmentLabelList
            // Label text is the first entertainment label's lableName when the list is non-empty
            // and its first entry is non-null, and roomTypeName otherwise. Every path sets the
            // same listener, so tapping the label calls onLiveRoomClick with this room.
            run {
                if (null != timeText) {
                    if (null != entertainmentLabelList) {
                        if (entertainmentLabelList.size > 0 && null != entertainmentLabelList.get(0)) {
                            timeText?.text = entertainmentLabelList.get(0)?.lableName
                            timeText?.setOnClickListener { onLiveItemClickListener?.onLiveRoomClick(liveRoomView) }
                        } else {
                            timeText?.text = roomTypeName
                            timeText?.setOnClickListener { onLiveItemClickListener?.onLiveRoomClick(liveRoomView) }
                        }
                    } else {
                        timeText?.text = roomTypeName
                        timeText?.setOnClickListener { onLiveItemClickListener?.onLiveRoomClick(liveRoomView) }
                    }
                }
            }

            // Tapping elsewhere on the card goes to onLiveRoomReport with the tapped view, the
            // position and the room.
            groupContainer?.setOnClickListener { onLiveItemClickListener?.onLiveRoomReport(it, position, liveRoomView) }
            // At most one corner tag is shown, chosen in this order: voice label, data analysis
            // label, activity label, PK summary, other superscript, then AI cover label. Each
            // branch sets the visibility of the tag views it governs, so a tag from an earlier
            // room is hidden when this room does not need it.
            if (null != liveRoomView.voiceLabelList && liveRoomView.voiceLabelList.size > 0) {  //voiceLabelList优先级最高
                frameContainer?.visibility = View.VISIBLE
                statusText?.text = liveRoomView.voiceLabelList.get(0)?.labelName.orEmpty()
                aiTagLayout?.visibility = View.GONE
                eventTagLayout?.visibility = View.GONE
                pkTagLayout?.visibility = View.GONE
            } else {
                // The event tag chain starts with clearTag to drop the previous content and ends
                // with applyState; the radius is half of contentPadding, and the mode constant
                // depends on layout direction.
                if (null != liveRoomView.dataAnalysisActivityLabelViews && liveRoomView.dataAnalysisActivityLabelViews.size > 0 && null != liveRoomView.dataAnalysisActivityLabelViews.get(0)) {  //dataAnalysisActivityLabelViews 优先级其次，用于数据分析标签
                    val dataAnalysisActivityLabelView = liveRoomView.dataAnalysisActivityLabelViews.get(0)
                    aiTagLayout?.visibility = View.GONE
                    pkTagLayout?.visibility = View.GONE
                    frameContainer?.visibility = View.GONE
                    eventTagLayout?.visibility = View.VISIBLE
                    eventTagLayout?.clearTag()
                        ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                        ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                        ?.setCornerRadiusByMode(contentPadding / 2f, if (!CommonUtil.isRtlLocale()) 1005 else 1006)
                        ?.setActivityLabel(dataAnalysisActivityLabelView)
                        ?.applyState()
                } else {
                    // A PK counts only when pkSummaryView is non-null with a score above zero, or
                    // teamPKSummaryView is non-null with a pkId above zero. For example, score 0
                    // and a null teamPKSummaryView, with no activity label and no superscript,
                    // fall through to the AI label branch.
                    if (hasImageOrText(liveRoomView.activityLabelView) || !liveRoomView.superscriptText.isNullOrEmpty() || !(null == liveRoomView.pkSummaryView || liveRoomView.pkSummaryView.score <= 0)
                        || !(null == liveRoomView.teamPKSummaryView || liveRoomView.teamPKSummaryView.pkId <= 0)) {  // 活动标签，非AI标签
                        if (hasImageOrText(liveRoomView.activityLabelView)) {
                            aiTagLayout?.visibility = View.GONE
                            pkTagLayout?.visibility = View.GONE
                            frameContainer?.visibility = View.GONE
                            eventTagLayout?.visibility = View.VISIBLE
                            eventTagLayout?.clearTag()
                                ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                                ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                                ?.setCornerRadiusByMode(contentPadding / 2f, if (!CommonUtil.isRtlLocale()) 1005 else 1006)
                                ?.setActivityLabel(liveRoomView.activityLabelView)
                                ?.applyState()
                        } else {
                            // Reached only when the activity label has neither image nor text; the
                            // PK tag gets the anchor country code and both summaries, either of
                            // which may be null.
                            if (!(null == liveRoomView.pkSummaryView || liveRoomView.pkSummaryView.score <= 0) || !(null == liveRoomView.teamPKSummaryView || liveRoomView.teamPKSummaryView.pkId <= 0)) { // PK标签
                                aiTagLayout?.visibility = View.GONE
                                pkTagLayout?.visibility = View.VISIBLE
                                frameContainer?.visibility = View.GONE
                                eventTagLayout?.visibility = View.GONE
                                pkTagLayout?.bind(liveRoomView.anchorCountryCode, liveRoomView.pkSummaryView, liveRoomView.teamPKSummaryView)
                            } else {
                                // Here superscriptText is non-empty and no PK is running. A
                                // superscript equal to PK in any letter case hides all four tags,
                                // and any other text is shown as an event tag carrying the bare
                                // activity label.
                                if ("PK".equals(liveRoomView.superscriptText, ignoreCase = true)) {
                                    aiTagLayout?.visibility = View.GONE
                                    pkTagLayout?.visibility = View.GONE
                                    frameContainer?.visibility = View.GONE
                                    eventTagLayout?.visibility = View.GONE
                                } else {
                                    aiTagLayout?.visibility = View.GONE
                                    pkTagLayout?.visibility = View.GONE
                                    frameContainer?.visibility = View.GONE
                                    eventTagLayout?.visibility = View.VISIBLE
                                    eventTagLayout?.clearTag()
                                        ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                                        ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                                        ?.setCornerRadiusByMode(contentPadding / 2f, if (!CommonUtil.isRtlLocale()) 1005 else 1006)
                                        ?.setActivityLabel(liveRoomView.activityLabelView)
                                        ?.applyState()
                                }
                            }
                        }
                    } else {
                        eventTagLayout?.visibility = View.GONE
                        pkTagLayout?.visibility = View.GONE
                        frameContainer?.visibility = View.GONE
                        // Only a first cover label of type B is shown; the AI tag then rounds one
                        // corner, whose position is mirrored for right-to-left layouts.
                        if (null != liveRoomView.coverLabels && liveRoomView.coverLabels.size > 0 && "B" == liveRoomView.coverLabels.get(0).labelType) {
                            aiTagLayout?.visibility = View.VISIBLE
                            aiTagLayout?.setAiLabel(liveRoomView.coverLabels.get(0))
                            if (!isRtl) {
                                aiTagLayout?.setCornerRadii(0f, 0f, 0f, cornerRadius)
                            } else {
                                aiTagLayout?.setCornerRadii(0f, 0f, cornerRadius, 0f)
                            }
                        } else {
                            aiTagLayout?.visibility = View.GONE
                        }
                    }
                }
            }

            run { //多人连线
                // Seats count only when they and their tUserInfo are non-null. For example, four
                // such seats with statuses 0, 1, 0, 0 give tagCount 3 and the badge text +3.
                if (null != liveRoomView.meetingInfo && null != liveRoomView.meetingInfo.vSeat && liveRoomView.meetingInfo.vSeat.size > 0) {
                    // The cast needs bgView to exist with RelativeLayout params; otherwise it
                    // throws and the catch below ends the bind at this point.
                    val tagParam = bgView?.layoutParams as RelativeLayout.LayoutParams
                    var index = 0
                    var tagCount = 0
                    var i = 0
                    val n = liveRoomView.meetingInfo.vSeat.size
                    while (i < n) {
                        if (null != liveRoomView.meetingInfo.vSeat.get(i) && null != liveRoomView.meetingInfo.vSeat.get(i).tUserInfo) {
                            if (i == 0 && null != liveRoomView.meetingInfo.tHostSeat && null != liveRoomView.meetingInfo.tHostSeat.tUserInfo) {
                                // Swapping the host seat into slot 0 keeps the list size, so n
                                // stays valid, but it changes the bean's own list in place; it
                                // runs only when both seats and their user info are non-null.
                                liveRoomView.meetingInfo.vSeat.removeAt(0)
                                liveRoomView.meetingInfo.vSeat.add(0, liveRoomView.meetingInfo.tHostSeat)
                            }
                            // A seat with status 0 is counted whether or not it has an avatar.
                            if (liveRoomView.meetingInfo.vSeat.get(i).iSeatStatus == 0) {
                                ++tagCount //上麦人数
                            }
                            if (!TextUtils.isEmpty(liveRoomView.meetingInfo.vSeat.get(i).tUserInfo.sAvatar)) {
                                // index picks the slot for the next seat that has an avatar; it
                                // stops at 3, so the fourth and later avatars also load into
                                // speakerIcon.
                                val imageView = when (index) {
                                    0 -> micIcon
                                    1 -> muteIcon
                                    else -> speakerIcon
                                }
                                val url = liveRoomView.meetingInfo.vSeat.get(i).tUserInfo.sAvatar
                                // Avatar loads use this holder's lazy 30 by 30 replacer, not the
                                // caller's imageImpl, and show a placeholder while loading.
                                ImageLoadManager.getInstance().with(context).setAnimationType(3).placeHolder(R.drawable.place_holder_avatar).imageRequestUrlReplace(imageUrlReplacer).url(url).into(imageView)
                                if (index < 3) {
                                    ++index
                                }
                            }
                        }
                        ++i
                    }
                    tagContainer?.visibility = View.VISIBLE
                    // One shape is shown per filled avatar slot; for example, two avatars make
                    // index 2, which shows shapeView1 and shapeView2.
                    shapeView3?.visibility = if (index > 2) View.VISIBLE else View.GONE
                    shapeView2?.visibility = if (index > 1) View.VISIBLE else View.GONE
                    shapeView1?.visibility = if (index > 0) View.VISIBLE else View.GONE
                    // The badge start margin is dp6 times three per avatar plus one: index 0 gives
                    // one dp6, and index 2 gives seven.
                    tagParam.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp6) * (index * 3 + 1)
                    countText?.text = "+$tagCount"
                    // The count badge hides when no seat has status 0, even while avatars are
                    // shown.
                    bgView?.visibility = if (0 == tagCount) View.GONE else View.VISIBLE
                } else {
                    // Without seats the whole strip is hidden, so avatars from an earlier bind do
                    // not stay visible.
                    tagContainer?.visibility = View.GONE
                }
            }

            // The position report runs whenever an exposure is given; the room report runs only
            // while timeText is visible, which in this method follows showTagView.
            exposure?.reportExposureAt(liveRoomView, position)
            if ((null != timeText && timeText?.isVisible()!!) && null != exposure) {
                exposure.reportExposure(liveRoomView)
            }
        } catch (e: Throwable) {
            // Any failure, including the cast above, is printed and swallowed, so views set before
            // it keep their new values and later ones keep their old ones.
            e.printStackTrace()
        }
    }
}
