/*
 * Binds one live-room entry onto a card in a home-page list. The constructor looks up the card's
 * child views, mostly into fields inherited from the parent holder. On each bind,
 * updateLiveGameItem rounds corners and sets heights, then loads the cover through one of two
 * image paths. It also fills the text and avatar, picks at most one of three tag layouts to show,
 * and reports exposure. Cover-load reporting is split between a request listener and a view attach
 * listener, both rebuilt on every bind. The whole bind runs inside a catch-all, so a failure
 * part-way leaves the card only partly updated.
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
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setTopRoundCorners
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.homepage.exposure.ILiveItemExposure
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
 * 直播中直播间
 *
 */
open class LiveGameViewHolder(itemView: View) : com.dallevex.nimo.common.viewholder.LiveGameViewHolder(itemView), LiveItemViewHolder {

    /**
     * Read once per holder from a dimension resource and truncated to Int; it is used as the
     * card's corner radius, and half of it is used for the event-tag corners.
     */
    private val spacing = CommonApplication.getContext().resources.getDimension(R.dimen.dp12).toInt()
    /**
     * Kept as a Float because it is passed straight into setCornerRadii for the AI tag.
     */
    private val smallSpacing = CommonApplication.getContext().resources.getDimension(R.dimen.dp3)
    /**
     * Cached at construction and used for statusText gravity and AI-tag corners, while the
     * event-tag corner mode calls CommonUtil.isRtlLocale() again on each bind.
     */
    private val rtl = CommonUtil.isRtlLocale()
    /**
     * Declared here rather than inherited, and looked up in init like the other views.
     */
    private var frameContainer: FrameLayout? = null
    /**
     * Holds the attach listener added by the latest bind so that the next bind on this recycled
     * holder can remove it first.
     */
    private var coverAttachListener: View.OnAttachStateChangeListener? = null

    /**
     * Any lookup returns null if the inflated layout lacks that id; most later uses go through
     * safe calls, so a missing view is skipped rather than failing.
     */
    init{
        groupContainer = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.content_layout)
        coverImage = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.cover)
        badgeImage = itemView.findViewById(2131296794)
        overlayView = itemView.findViewById(2131297934)
        frameContainer = itemView.findViewById(2131297741)
        bottomContainer = itemView.findViewById(2131299445)
        nameText = itemView.findViewById(2131298586)
        levelIcon = itemView.findViewById(2131300395)
        liveTitle = itemView.findViewById(2131300394)
        eventTagLayout = itemView.findViewById(2131296914)
        pkTagLayout = itemView.findViewById(2131298406)
        aiTagLayout = itemView.findViewById(2131299598)
        avatarView = itemView.findViewById(2131296439)
        statusText = itemView.findViewById(2131296371)
        hostNameText = itemView.findViewById(2131299358)
        rankIcon = itemView.findViewById(2131297579)
    }

    /**
     * Returns the cached corner spacing in pixels, already truncated to Int.
     */
    fun getSpacing(): Int {
        return spacing
    }


    /**
     * Forwards with showTagView = true. Positional calls that leave out showTagView resolve to
     * this overload, so they show hostNameText; the other overload's false default is reached only
     * through named arguments.
     */
    open fun updateLiveGameItem(context: Context?,
                           position: Int,
                           liveRoomView: LiveRoomView?,
                           imageImpl: ImageRequestUrlReplaceImpl?,
                           onLiveItemClickListener: OnLiveItemClickListener?,
                           exposure: ILiveItemExposure?,
                           reportCoverLoad: Boolean = false) {

        updateLiveGameItem(context, position, liveRoomView, imageImpl, true, onLiveItemClickListener, exposure, reportCoverLoad)
    }



    /**
     * Returns early, changing nothing, if either the room or the context is null. Otherwise it
     * resets every view on each call, because a recycled holder still shows the previous room.
     */
    open fun updateLiveGameItem(context: Context?,
                           position: Int,
                           liveRoomView: LiveRoomView?,
                           imageImpl: ImageRequestUrlReplaceImpl?,
                           showTagView: Boolean = false,
                           onLiveItemClickListener: OnLiveItemClickListener?,
                           exposure: ILiveItemExposure?,
                           reportCoverLoad: Boolean = false) {

        if (liveRoomView == null || context == null) {
            return
        }

        try {
            groupContainer?.let { container ->
                container.setExtendedRoundCorners(spacing)
            }

            coverImage?.let { cover ->
                cover.setRoundCorners(spacing)
            }

            badgeImage?.let { badge ->
                badge.setRoundCorners(DisplayUtil.dpToPx(context, 13))
            }

            overlayView?.let { overlay ->
                overlay.setTopRoundCorners(spacing)
            }

            // Each height comes from getItemHeight with a string key and the view itself, and the
            // existing layout params object is changed in place.
            coverImage?.layoutParams?.apply {
                height = getItemHeight("90", coverImage)
            }

            badgeImage?.layoutParams?.apply {
                height = getItemHeight("90", badgeImage)
            }

            bottomContainer?.layoutParams?.apply {
                height = getItemHeight("44", bottomContainer)
            }

            groupContainer?.layoutParams?.apply {
                height = getItemHeight("134", groupContainer)
            }

            // Uses the same key as the cover but measures it against groupContainer rather than
            // frameContainer.
            frameContainer?.layoutParams?.apply {
                height = getItemHeight("90", groupContainer)
            }

            val cover = LivingRoomUtil.getLiveRoomCoverUrl(liveRoomView)
            // tailorCover is null when imageImpl is null, and in that case both the report and the
            // Glide path fall back to the raw cover URL.
            val tailorCover = imageImpl?.replace(cover)

            if (reportCoverLoad) {
                // Starts the load timing with the URL expected to be fetched: the replaced one if
                // it exists, otherwise the raw one.
                HomeCoverLoadUtil.startLoadCover(liveRoomView, tailorCover ?: cover)
            }
            // Shared by both loading paths. Both callbacks return false, so Glide still hands the
            // drawable or error to the target as usual, and the listener only observes.
            val glideDrawableRequestListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (reportCoverLoad) {
                        HomeCoverLoadUtil.failLoadCover(liveRoomView)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (reportCoverLoad) {
                        // Reports the ordinal of Glide's DataSource enum, so the number depends on
                        // the enum's declaration order.
                        HomeCoverLoadUtil.successLoadCover(liveRoomView, dataSource.ordinal)
                    }
                    return false
                }

            }
            // Which loader runs depends on the config value. When it is not 1, ImageLoadManager
            // gets the raw cover URL plus the replacer. When it is 1, Glide loads tailorCover
            // directly, falling back to the raw cover when there is no replaced URL.
            if (SplashSwitcher.instance.getConfig(HomeBgUseGlideOrigin::class.java).value != 1) {
                ImageLoadManager.getInstance()
                    .with(context)
                    .imageRequestUrlReplace(imageImpl)
                    .url(cover)
                    .addRequestListener(glideDrawableRequestListener)
                    .into(coverImage)
            } else {
                (tailorCover ?: cover).let {
                    // Unlike the other views, coverImage!! throws here if the cover view is
                    // absent; the outer catch then ends the bind before the text, tags and
                    // exposure are set.
                    Glide.with(context)
                        .load(it)
                        .addListener(glideDrawableRequestListener)
                        .into(coverImage!!)
                }
            }

            // Drops the previous bind's listener first; otherwise a recycled holder would keep
            // reporting attach events for the earlier room as well.
            coverAttachListener?.let { old -> coverImage?.removeOnAttachStateChangeListener(old) }
            coverAttachListener = null
            if (reportCoverLoad) {
                coverImage?.also {
                    // Captures this bind's liveRoomView. On detach it removes itself, so each bind
                    // reports at most one detach, and any later re-attach is no longer reported.
                    val attachListener = object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            HomeCoverLoadUtil.attachedToWindow(liveRoomView)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            HomeCoverLoadUtil.detachedFromWindow(liveRoomView)
                            coverImage?.removeOnAttachStateChangeListener(this)
                        }

                    }
                    coverAttachListener = attachListener
                    it.addOnAttachStateChangeListener(attachListener)
                }
            }


            // A null roomTheme becomes an empty string so the previous room's theme text does not
            // stay on a recycled card.
            nameText?.let { nt ->
                nt.text = when (liveRoomView.roomTheme) {
                    null -> ""
                    else -> liveRoomView.roomTheme
                }
            }

            // Shows the viewer count through NumberConvertUtil rather than a title.
            liveTitle?.let { lt ->
                lt.text = NumberConvertUtil.formatCountWithSpacedK(liveRoomView.viewerNum)
            }


            statusText?.gravity = if (rtl) {
                Gravity.END

            } else {
                Gravity.START
            }

            statusText?.let {
                it.text = liveRoomView.anchorName
            }
            avatarView?.setAvatar(liveRoomView.anchorAvatarUrl)
            // This is overridden just below: the final visibility depends only on showTagView.
            hostNameText?.visibility = View.VISIBLE

            if (showTagView) {
                hostNameText?.let {
                    it.setVisible()
                }
            } else {
                hostNameText?.let {
                    it.setGone()
                }
            }
            // Text comes from the first entertainment label when the list has a non-null first
            // entry, otherwise from roomTypeName. For example, an empty label list gives the room
            // type name. Both branches attach the same click handler.
            val tagCategoryName = liveRoomView.roomTypeName
            val entLabels = liveRoomView.entertainmentLabelList
            if (entLabels != null && entLabels.size  > 0 && entLabels[0] != null) {
                hostNameText?.text = entLabels[0].lableName
                hostNameText?.setOnClickListener {
                    onLiveItemClickListener?.onLiveRoomClick(liveRoomView)
                }
            }else{
                hostNameText?.text = tagCategoryName
                hostNameText?.setOnClickListener {
                    onLiveItemClickListener?.onLiveRoomClick(liveRoomView)
                }
            }
            // The cover is recorded as the shared element before the click is reported with its
            // list position.
            groupContainer?.setOnClickListener {
                ActivityTransitionUtil.rememberSharedElement(coverImage)
                onLiveItemClickListener?.onLiveRoomReport(it, position, liveRoomView)
            }


            // 动态下发tag, 取值第一个标签
            if (liveRoomView.dataAnalysisActivityLabelViews != null && liveRoomView.dataAnalysisActivityLabelViews.size > 0 && liveRoomView.dataAnalysisActivityLabelViews[0] != null) {
                val label = liveRoomView.dataAnalysisActivityLabelViews[0]
                aiTagLayout?.visibility = View.GONE
                pkTagLayout?.visibility = View.GONE
                eventTagLayout?.visibility = View.VISIBLE
                // clearTag resets the reused layout before the chain sets its options, and
                // applyState commits them. The corner mode is chosen from the live locale
                // direction.
                eventTagLayout?.run{
                    clearTag()
                    ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                    ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                      ?.setCornerRadiusByMode((spacing / 2).toFloat(), if (!CommonUtil.isRtlLocale()) 1005 else 1006)
                    ?.setActivityLabel(label)
                    ?.applyState()
                }
            } else if (hasImageOrText(liveRoomView.activityLabelView)
                || !liveRoomView.superscriptText.isNullOrEmpty()
                || (liveRoomView.pkSummaryView != null && liveRoomView.pkSummaryView.score > 0)
                || (liveRoomView.teamPKSummaryView != null && liveRoomView.teamPKSummaryView.pkId > 0)
            ) {

                if (hasImageOrText(liveRoomView.activityLabelView)) {

                    aiTagLayout?.visibility = View.GONE
                    pkTagLayout?.visibility = View.GONE
                    // 活动角标显示
                    eventTagLayout?.visibility = View.VISIBLE
                    eventTagLayout?.run{
                        clearTag()?.setImageScaleType(ImageView.ScaleType.FIT_START)
                            ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                            ?.setCornerRadiusByMode((spacing / 2).toFloat(), if (!CommonUtil.isRtlLocale()) 1005 else 1006)
                            ?.setActivityLabel(liveRoomView.activityLabelView)
                            ?.applyState()
                    }
                }else {

                    // An individual PK with a score above 0 wins before a team PK is checked, but
                    // both summaries are passed to bind either way.
                    if (liveRoomView.pkSummaryView == null || liveRoomView.pkSummaryView.score <= 0) {
                        if (liveRoomView.teamPKSummaryView == null || liveRoomView.teamPKSummaryView.pkId <= 0) {
                            // Reached when activityLabelView has nothing to show and neither PK
                            // case applies, so superscriptText must be non-empty here.
                            var superText: String? = liveRoomView.superscriptText
                            // The match ignores case, so a superscript of "pk" or "Pk" also hides
                            // all three tag layouts.
                            if (!"PK".equals(superText, ignoreCase = true)) {
                                eventTagLayout?.visibility = View.VISIBLE
                                aiTagLayout?.visibility = View.GONE
                                pkTagLayout?.visibility = View.GONE
                                eventTagLayout?.run{
                                    clearTag()?.setImageScaleType(ImageView.ScaleType.FIT_START)
                                            ?.setSuperscript(liveRoomView.superscriptText, liveRoomView.superscriptType)
                                            ?.setCornerRadiusByMode((spacing / 2).toFloat(),  if (!CommonUtil.isRtlLocale()) 1005 else 1006)
                                        ?.setActivityLabel(liveRoomView.activityLabelView)
                                        ?.applyState()
                                }
                            } else {
                                aiTagLayout?.visibility = View.GONE
                                pkTagLayout?.visibility = View.GONE
                                eventTagLayout?.visibility = View.GONE
                            }
                        } else {
                            eventTagLayout?.visibility = View.GONE
                            aiTagLayout?.visibility = View.GONE
                            // For example, pkSummaryView.score 0 with teamPKSummaryView.pkId 7
                            // lands here and shows the PK layout.
                            pkTagLayout?.visibility = View.VISIBLE
                            pkTagLayout?.bind(
                                liveRoomView.anchorCountryCode,
                                liveRoomView.pkSummaryView,
                                liveRoomView.teamPKSummaryView
                            )
                        }
                    } else {
                        eventTagLayout?.visibility = View.GONE
                        aiTagLayout?.visibility = View.GONE
                        pkTagLayout?.visibility = View.VISIBLE
                        pkTagLayout?.bind(
                            liveRoomView.anchorCountryCode,
                            liveRoomView.pkSummaryView,
                            liveRoomView.teamPKSummaryView
                        )
                    }
                }
            } else {
                pkTagLayout?.visibility = View.GONE
                eventTagLayout?.visibility = View.GONE
                // Only the first cover label is checked, and only labelType "B" shows the AI tag;
                // any other type, or an empty list, hides it.
                if (liveRoomView.coverLabels != null && liveRoomView.coverLabels.size > 0) {
                    if ("B" == liveRoomView.coverLabels[0].labelType) {
                        aiTagLayout?.visibility = View.VISIBLE
                        aiTagLayout?.setAiLabel(liveRoomView.coverLabels[0])
                        if (!rtl) {
                            // Rounds a single corner by smallSpacing: the fourth argument in
                            // left-to-right layouts and the third in right-to-left ones.
                            aiTagLayout?.setCornerRadii(0f,0f,0f,smallSpacing)

                        } else {
                            aiTagLayout?.setCornerRadii(0f,0f,smallSpacing,0f)

                        }
                    } else {
                        aiTagLayout?.visibility = View.GONE
                    }
                } else {
                    aiTagLayout?.visibility = View.GONE
                }
            }

            // Position-based exposure is reported on every bind that gets this far.
            exposure?.reportExposureAt(liveRoomView, position)

            // The second exposure report depends on hostNameText being visible, which follows
            // showTagView set above.
            if (hostNameText?.isVisible() == true) {
                exposure?.reportExposure(liveRoomView)
            }

            // isEmpty() != false is true both for an empty string and for a null label, so either
            // case hides the rank icon.
            if (liveRoomView.showLevelLabel?.isEmpty() != false) {
                rankIcon?.also {
                    it.setGone()
                }
            } else {
                rankIcon?.also {
                  // Loads the label through ImageLoadManager with no URL replacer and then shows
                  // the icon.
                  ImageLoadManager.getInstance().with(context).url(liveRoomView.showLevelLabel).into(it)
                  it.setVisible()
                }
            }
        } catch (e: Throwable) {
            // Every error, including one thrown while loading the cover, is only printed, and any
            // steps after the failing one are skipped for this bind.
            e.printStackTrace()
        }
    }


}
