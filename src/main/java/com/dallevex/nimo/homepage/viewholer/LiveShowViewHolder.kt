/*
 * Binds one live-room entry (LiveRoomView) into a home-feed card. The constructor looks up the
 * child views and stores most of them in fields of the common base holder. updateLiveShowItem then
 * sizes and rounds the card, loads the cover, fills texts and avatars, picks at most one tag area,
 * wires clicks and reports exposure. The cover goes through ImageLoadManager or straight through
 * Glide, depending on a SplashSwitcher config. Both paths share one RequestListener, which
 * forwards success and failure to HomeCoverLoadUtil when reportCoverLoad is set. Holders are
 * rebound repeatedly, so each bind resets visibilities and replaces the attach listener kept in
 * coverAttachListener.
 */
package com.dallevex.nimo.homepage.viewholer

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import br.com.soltatia.keyboard.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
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
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.HomeBgUseGlideOrigin
import com.dallevex.nimo.utils.ActivityTransitionUtil
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import huya.com.libmonitor.cover.HomeCoverLoadUtil

/**
 * Extends the common holder with the same simple name, which is why the superclass is written
 * fully qualified; the view fields used below come from that base class.
 */
open class LiveShowViewHolder(itemView: View) : com.dallevex.nimo.common.viewholder.LiveShowViewHolder(itemView), LiveItemViewHolder {

    /**
     * Corner radius in pixels for the card, cover and overlay, truncated to Int; half of it is the
     * event-tag radius. It is read from the application context once per holder.
     */
    protected val spacingPx = CommonApplication.getContext().resources.getDimension(R.dimen.dp12).toInt()

    /**
     * Radius for the single rounded corner of the AI cover tag, kept as a Float.
     */
    private val smallSpacingPx = CommonApplication.getContext().resources.getDimension(R.dimen.dp3)

    /**
     * Read once per holder; the event-tag corner style below calls CommonUtil.isRtlLocale() again
     * on every bind instead of using this field.
     */
    private val isRightToLeft: Boolean = CommonUtil.isRtlLocale()

    private var contentFrame: FrameLayout? = null

    /**
     * The attach listener currently registered on coverImage, kept so the next bind can remove it
     * before adding one for the new entity.
     */
    private var coverAttachListener: View.OnAttachStateChangeListener? = null

    /**
     * The ids come from two R classes: libpayment's for content_layout and cover, and libcommon's
     * for the rest. A missing id leaves its field null, and the bind code reaches every view
     * through safe calls except the Glide path.
     */
    init {
        super.groupContainer = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.content_layout)
        super.coverImage = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.cover)
        super.badgeImage = itemView.findViewById(R.id.img_foreground)
        super.overlayView = itemView.findViewById(R.id.recommend_overlay)
        contentFrame = itemView.findViewById(R.id.fl_content)
        super.bottomContainer = itemView.findViewById(R.id.rl_bottom)
        super.nameText = itemView.findViewById(R.id.tv_top)
        super.levelIcon = itemView.findViewById(R.id.tag_icon)
        super.liveTitle = itemView.findViewById(R.id.live_title)
        super.eventTagLayout = itemView.findViewById(R.id.event_tag_layout)
        super.pkTagLayout = itemView.findViewById(R.id.pk_tag_layout)
        super.aiTagLayout = itemView.findViewById(R.id.ai_tag_layout)
        super.avatarView = itemView.findViewById(R.id.avatar)
        super.guardianAvatar = itemView.findViewById(R.id.guardian_avatar)
        super.statusText = itemView.findViewById(R.id.tv_bottom)
        super.hostNameText = itemView.findViewById(R.id.host_name)
        super.viewerCountText = itemView.findViewById(R.id.viewer_num)
        super.tagIcon = itemView.findViewById(R.id.tag_level_icon)
    }


    /**
     * Same as the main overload with showTagView fixed to true.
     */
    open fun updateLiveShowItem(context: Context?,
                   position: Int,
                   entity: LiveRoomView,
                   replace: ImageRequestUrlReplaceImpl?,
                   listener: OnLiveItemClickListener?,
                   exposure: HomeLiveItemExposure?,
                   reportCoverLoad: Boolean = false) {
        updateLiveShowItem(context, position, entity, replace, true, listener, exposure, reportCoverLoad)
    }

    open fun updateLiveShowItem(context: Context?,
                           position: Int,
                           entity: LiveRoomView,
                           replace: ImageRequestUrlReplaceImpl?,
                           showTagView: Boolean,
                           listener: OnLiveItemClickListener?,
                           exposure: HomeLiveItemExposure?,
                           reportCoverLoad: Boolean = false) {
        // The whole bind runs inside one try, so a throw part-way leaves the remaining views
        // showing the previously bound entity. That includes coverImage!! on the Glide path when
        // the cover view is missing.
        try {
            groupContainer?.run { setExtendedRoundCorners(spacingPx) }
            coverImage?.run { setRoundCorners(spacingPx) }
            badgeImage?.run { setRoundCorners(DisplayUtil.b(context, 13)) }
            overlayView?.run { setTopRoundCorners(spacingPx) }
            // Heights come from getItemHeight with fixed string keys. The content frame uses the
            // cover's key "236" but is measured against groupContainer rather than itself.
            coverImage?.layoutParams?.run { height = getItemHeight("236", coverImage) }
            badgeImage?.layoutParams?.run { height = getItemHeight("236", badgeImage) }
            bottomContainer?.layoutParams?.run { height = getItemHeight("46", bottomContainer) }
            groupContainer?.layoutParams?.run { height = getItemHeight("282", groupContainer) }
            contentFrame?.layoutParams?.run { height = getItemHeight("236", groupContainer) }
            // An entity with a default screenshot gets the screenshot URL with argument 4 and the
            // alpha flag turned off. Any other entity gets its cover URL with the flag on. When
            // replace is null the flag is not set at all.
            var s = if (LivingRoomUtil.hasDefaultScreenshot(entity)) {
                replace?.setAlphaFlag(false)
                // A null URL becomes empty, so the image load fails and the rest of the card is
                // still bound.
                LivingRoomUtil.getLiveRoomScreenshotUrl(entity, 4) ?: ""
            } else {
                replace?.setAlphaFlag(true)
                LivingRoomUtil.getLiveRoomCoverUrl(entity) ?: ""
            }
            // s2 is the rewritten URL and is null whenever replace is null. Load reporting uses s2
            // when present, otherwise the raw URL.
            val s2 = replace?.replace(s)
            if (reportCoverLoad) {
                HomeCoverLoadUtil.startLoadCover(entity, s2 ?: s)
            }
            // Returning false from both callbacks lets Glide go on to deliver the drawable or
            // error to the target, so this listener only observes.
            val requestListener = object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // The data source is reported as its enum ordinal.
                    if (reportCoverLoad) HomeCoverLoadUtil.successLoadCover(entity, dataSource.ordinal)
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    if (reportCoverLoad) HomeCoverLoadUtil.failLoadCover(entity)
                    return false
                }

            }
            // Any config value other than 1 uses ImageLoadManager with the raw URL and the
            // replacer, leaving the rewrite to that loader. A value of 1 loads the pre-rewritten
            // s2 through Glide. On that path, a null s2 or null context loads nothing, and the
            // cover keeps whatever image it had.
            if ((SplashSwitcher.getConfig(HomeBgUseGlideOrigin::class.java) as HomeBgUseGlideOrigin).getValue() != 1) {

                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(replace)
                        .url(s)
                        .addRequestListener(requestListener)
                        .into(coverImage)
            } else {
                if (s2 != null && context != null) {
                    Glide.with(context)
                            .load(s2)
                            .addListener(requestListener)
                            .into(coverImage!!)
                }
            }
            // The old listener is removed even when reportCoverLoad is false. Otherwise a recycled
            // holder would keep reporting attach events for a previously bound entity.
            coverAttachListener?.let { coverImage?.removeOnAttachStateChangeListener(it) }
            coverAttachListener = null
            // The listener removes itself on the first detach, so attach reports stop after the
            // card first leaves the window. A later bind that removes it again finds nothing to
            // remove.
            if (reportCoverLoad) coverImage?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    HomeCoverLoadUtil.detachedFromWindow(entity)
                    coverImage?.removeOnAttachStateChangeListener(this)
                }

                override fun onViewAttachedToWindow(v: View) {
                    HomeCoverLoadUtil.attachedToWindow(entity)
                }

            }.also { coverAttachListener = it })
            nameText?.text = entity.roomTheme ?: ""
            // liveTitle shows the formatted viewer count; the trailing run returns the same string
            // unchanged.
            liveTitle?.text = NumberConvertUtil.formatCountWithSpacedK(entity.viewerNum).run { this }

            // The anchor name is aligned to END for right-to-left locales and to START otherwise.
            statusText?.gravity = if (isRightToLeft) Gravity.END else Gravity.START
            statusText?.text = entity.anchorName
            avatarView?.setAvatar(entity.anchorAvatarUrl)
            // viewerCountText is first made visible, then shown or hidden by showTagView. With
            // showTagView false it ends up GONE.
            hostNameText?.visibility = View.GONE
            viewerCountText?.visibility = View.VISIBLE
            viewerCountText?.run {
                if (showTagView) {
                    setVisible(this)
                } else {
                    setGone(this)
                }
            }

            // The label text and click target depend on the label list. If the list exists and its
            // first entry is non-null, the first label name is shown. If the list exists but is
            // empty or starts with null, the room type name is shown. If the list is null, the
            // room type name is shown with a plain room click. All three click handlers end in
            // onLiveRoomClick with the entity.
            val roomTypeName = entity.roomTypeName
            var label = entity.entertainmentLabelList
            if (label != null && viewerCountText != null) {
                if (label.size > 0 && label[0] != null) {
                    viewerCountText?.text = label[0].lableName
                    viewerCountText?.setOnClickListener { v -> onEntertainmentLabelClick(listener, entity, v) }
                } else {
                    viewerCountText?.text = roomTypeName
                    viewerCountText?.setOnClickListener { v -> onRoomTypeClick(listener, entity, v) }
                }
            } else {
                viewerCountText?.text = roomTypeName
                viewerCountText?.setOnClickListener { v -> onRoomClick(listener, entity, v) }
            }
            // A tap anywhere on the card goes through onCoverClick, which also receives the bound
            // position.
            groupContainer?.setOnClickListener { v -> onCoverClick(this@LiveShowViewHolder, listener, position, entity, v) }

            val guardianKnightInfo = entity.guardianKnightInfo
            // The guardian avatar and frame appear only when inCurrentRoom equals 1; any other
            // value or missing info hides it.
            if (guardianKnightInfo != null && guardianKnightInfo.inCurrentRoom == 1) {
                guardianAvatar?.visibility = View.VISIBLE
                guardianAvatar?.setAvatarUrls(guardianKnightInfo.avatarUrl, guardianKnightInfo.frameUrl)
            } else {
                guardianAvatar?.visibility = View.GONE
            }
            // Local mode values for setCornerRadiusByMode: B is used in right-to-left locales and
            // A otherwise, in each of the three event-tag branches.
            val ACTIVITY_EVENT_STYLE_B = 1006
            val ACTIVITY_EVENT_STYLE_A = 1005
            // Tag priority: data-analysis label, activity label, superscript, PK, then AI cover
            // label. If the first data-analysis entry is null, the next priority is used.
            if (entity.dataAnalysisActivityLabelViews != null && entity.dataAnalysisActivityLabelViews.size > 0 && entity.dataAnalysisActivityLabelViews[0] != null) {
                // Only the first data-analysis entry is used. The superscript is still passed, so
                // the event tag can carry both.
                var dataAnalysisActivityLabelView = entity.dataAnalysisActivityLabelViews[0]
                aiTagLayout?.visibility = View.GONE
                pkTagLayout?.visibility = View.GONE
                eventTagLayout?.visibility = View.VISIBLE
                eventTagLayout?.clearTag()
                        ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                        ?.setSuperscript(entity.superscriptText, entity.superscriptType)
                        ?.setCornerRadiusByMode(
                                spacingPx / 2f,
                                CommonUtil.isRtlLocale().run {
                                    if (this) ACTIVITY_EVENT_STYLE_B else ACTIVITY_EVENT_STYLE_A
                                })
                        ?.setActivityLabel(dataAnalysisActivityLabelView)
                        ?.applyState()
            } else {
                var activityLabel = entity.activityLabelView
                val superscriptEmpty = entity.superscriptText.isNullOrEmpty()
                val pkSummaryView = entity.pkSummaryView
                val teamPKSummaryView = entity.teamPKSummaryView
                // isTeamPkEmpty is true when pkSummaryView is missing or its score is 0 or less.
                // isPkEmpty looks at teamPKSummaryView's pkId the same way. The PK tag is shown
                // when either one is non-empty and there is no activity label.
                var isTeamPkEmpty = pkSummaryView == null || pkSummaryView.score <= 0
                var isPkEmpty = teamPKSummaryView == null || teamPKSummaryView.pkId <= 0
                if (hasImageOrText(activityLabel) || !superscriptEmpty || !isTeamPkEmpty || !isPkEmpty) {
                    if (hasImageOrText(activityLabel)) { // 活动
                        aiTagLayout?.visibility = View.GONE
                        pkTagLayout?.visibility = View.GONE
                        eventTagLayout?.visibility = View.VISIBLE
                        eventTagLayout?.clearTag()
                                ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                                ?.setSuperscript(entity.superscriptText, entity.superscriptType)
                                ?.setCornerRadiusByMode(
                                        spacingPx / 2f,
                                        CommonUtil.isRtlLocale().run {
                                            if (this) ACTIVITY_EVENT_STYLE_B else ACTIVITY_EVENT_STYLE_A
                                        })
                                ?.setActivityLabel(activityLabel)
                                ?.applyState()
                    } else {
                        // This point is reached only with no activity label and no PK, so the
                        // superscript is non-empty here. The check asks whether the superscript is
                        // a case-insensitive substring of "PK". For example, "pk" or "K" hides all
                        // three tags, while "New" shows the event tag with that superscript.
                        if (isPkEmpty && isTeamPkEmpty) {
                            if ("PK".contains(entity.superscriptText, true).not()){
                                aiTagLayout?.visibility = View.GONE
                                pkTagLayout?.visibility = View.GONE
                                eventTagLayout?.visibility = View.VISIBLE
                                eventTagLayout?.clearTag()
                                        ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                                        ?.setSuperscript(entity.superscriptText, entity.superscriptType)
                                        ?.setCornerRadiusByMode(
                                                spacingPx / 2f,
                                                CommonUtil.isRtlLocale().run {
                                                    if (this) ACTIVITY_EVENT_STYLE_B else ACTIVITY_EVENT_STYLE_A
                                                })
                                        ?.setActivityLabel(activityLabel)
                                        ?.applyState()
                            }else{
                                aiTagLayout?.visibility = View.GONE
                                pkTagLayout?.visibility = View.GONE
                                eventTagLayout?.visibility = View.GONE
                            }
                        } else { // PK
                            aiTagLayout?.visibility = View.GONE
                            pkTagLayout?.visibility = View.VISIBLE
                            eventTagLayout?.visibility = View.GONE
                            // The PK tag gets the anchor's country code and both summaries, either
                            // of which may be null.
                            pkTagLayout?.bind(entity.anchorCountryCode,
                                    entity.pkSummaryView,
                                    entity.teamPKSummaryView)
                        }
                    }
                } else {
                    // The AI tag is the last fallback, shown only when the first cover label has
                    // type "B". Only one of its four radii is non-zero, and which position it
                    // takes switches with layout direction.
                    eventTagLayout?.visibility = View.GONE
                    pkTagLayout?.visibility = View.GONE
                    val labels = entity.coverLabels
                    if (labels != null && labels.size > 0 && "B" == labels[0]?.labelType) {
                        aiTagLayout?.visibility = View.VISIBLE
                        aiTagLayout?.setAiLabel(labels[0])
                        if (isRightToLeft.not()) {
                            aiTagLayout?.setCornerRadii(0f, 0f, 0f, smallSpacingPx)
                        } else {
                            aiTagLayout?.setCornerRadii(0f, 0f, smallSpacingPx, 0f)
                        }
                    } else {
                        aiTagLayout?.visibility = View.GONE
                    }
                }
            }

            // Position-based exposure is reported on every bind. The entity-only report fires only
            // when viewerCountText passes isVisible(), so with showTagView false it is skipped.
            exposure?.reportExposureAt(entity, position)
            viewerCountText?.run {
                if (isVisible() && (null != exposure)) {
                    exposure.reportExposure(entity)
                }
            }

            // A null or empty level label hides the icon. Otherwise the icon is loaded through
            // ImageLoadManager without the URL replacer and made visible.
            if (entity.showLevelLabel.isNullOrEmpty()) {
                tagIcon?.run { setGone(this) }
            } else {
                tagIcon?.run {
                    ImageLoadManager.getInstance().with(context)
                            .url(entity.showLevelLabel)
                            .into(this)
                    setVisible(this)
                }
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * The cover view is recorded as the shared element before the listener is told, so a following
     * activity transition can pick it up.
     */
    private fun onCoverClick(holder: LiveShowViewHolder, listener: OnLiveItemClickListener?, position: Int, entity: LiveRoomView, v: View?) {
        ActivityTransitionUtil.rememberSharedElement(holder.coverImage)
        listener?.onLiveRoomReport(v!!, position, entity)
    }

    /**
     * onRoomClick, onRoomTypeClick and onEntertainmentLabelClick currently do the same thing. The
     * clicked view is passed but not used.
     */
    private fun onRoomClick(listener: OnLiveItemClickListener?, entity: LiveRoomView, v: View) {
        listener?.onLiveRoomClick(entity)
    }

    private fun onRoomTypeClick(listener: OnLiveItemClickListener?, entity: LiveRoomView, v: View) {
        listener?.onLiveRoomClick(entity)
    }

    private fun onEntertainmentLabelClick(listener: OnLiveItemClickListener?, entity: LiveRoomView, v: View) {
        listener?.onLiveRoomClick(entity)
    }
}
