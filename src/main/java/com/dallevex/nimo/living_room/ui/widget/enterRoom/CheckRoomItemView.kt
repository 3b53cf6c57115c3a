/*
 * Shows a sliding enter-room notice panel for one user, with a Lottie background, an avatar and
 * optional decoration, localized texts and an optional MP4 effect. Construction inflates and
 * attaches the layout, measures sizes and sets RTL mirroring. onEnterRoomMessage then calls
 * showNotice, which builds a new slide animator set and fills the views, and starts that set. The
 * effect view signals readiness through onAnimationPause, so an MP4 path that arrives earlier is
 * held with pendingPlay and loaded then. When the set ends or is cancelled, its listener hides the
 * panel, stops the Lottie, resumes the effect view and notifies the IEnterRoom listener.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.gifteffect.IAnimationListener
import com.dallevex.nimo.gifteffect.NiMoAwesomeAnimationView
import com.dallevex.nimo.impl.event.EnterRoomMessageEvent
import com.dallevex.nimo.living_room.ui.widget.animation.GiftEffectAdapter
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper
import com.dallevex.nimo.livingroom.utils.AnimationSetting
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import huya.com.libcommon.utils.SystemUI

class CheckRoomItemView(viewGroup: ViewGroup, notice: NoRankUserEnterRoomNotice, enableRtl: Boolean) {
    private var context: Context? = null
    private var rootView: ViewGroup? = null
    private var effectView: NiMoAwesomeAnimationView? = null
    private var slideContainer: ViewGroup? = null
    private var avatarView: ImageView? = null
    private var decorationView: ImageView? = null
    private var nickView: TextView? = null
    private var contentView: TextView? = null
    private var lottieView: PathLottieView? = null
    private var animatorSet: AnimatorSet? = null
    private var mp4Path: String? = null
    /**
     * True when an MP4 path was stored before the effect view reported readiness; onAnimationPause
     * consumes it, and the end or cancel of the animator set clears it.
     */
    private var pendingPlay: Boolean = false
    /**
     * Set true by the effect view's first onAnimationPause callback and never reset in this class.
     */
    private var prepared: Boolean = false
    private var screenWidth: Int = 0
    /**
     * A 30dp overshoot distance, used as the end of the hold step and the start of the slide-out.
     */
    private var slideOffset: Int = 0
    /**
     * The dp194 dimension in pixels, used as the distance the panel slides out past its resting
     * position.
     */
    private var panelWidth: Int = 0
    private var enterRoomListener: IEnterRoom? = null
    /**
     * True only when the caller allows RTL and the current locale is RTL.
     */
    private var rtl: Boolean = false

    private var TAG = "CheckRoomItemView"

    init {
        initViews(viewGroup, notice, enableRtl)
    }

    private fun initViews(
        viewGroup: ViewGroup,
        notice: NoRankUserEnterRoomNotice,
        enableRtl: Boolean
    ) {
        context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView attaches it with the parent's default params.
        rootView = inflater.inflate(R.layout.layout_check_room_item_view, null, false) as ViewGroup
        viewGroup.addView(rootView)
        lottieView = rootView?.findViewById(R.id.page_check_room_view)
        slideContainer = rootView?.findViewById(R.id.container_slide)
        avatarView = rootView?.findViewById(R.id.check_room_avatar_view)
        decorationView = rootView?.findViewById(R.id.check_room_avatar_bg_view)
        nickView = rootView?.findViewById(R.id.check_room_nick_view)
        contentView = rootView?.findViewById(R.id.check_room_content_view)
        effectView = rootView?.findViewById(R.id.check_room_mp4_view)

        // Hidden until showNotice finds a non-empty decoration URL.
        decorationView?.visibility = View.GONE
        screenWidth = SystemUI.getScreenWidth(context)
        slideOffset = DensityUtil.dpToPx(rootView!!.context, 30f)
        panelWidth = rootView!!.resources.getDimension(R.dimen.dp194).toInt()

        lottieView?.setFillAfter(true)
        effectView?.run {
            setAdapter(GiftEffectAdapter())
            setAnimationListener(object : IAnimationListener {
                override fun onAnimationStart() {
                }

                override fun onAnimationRepeat() {
                }

                // Used as the readiness signal: a path that showNotice stored before readiness is
                // loaded here, and pendingPlay is cleared so the path is loaded only once.
                override fun onAnimationPause() {
                    prepared = true
                    if (isPendingPlay() && effectView != null && !TextUtils.isEmpty(mp4Path)) {
                        setPendingPlay(false)
                        effectView?.setZipPath(mp4Path!!)
                        effectView?.pause()
                        LogUtil.info(TAG, "vip mp4 onAnimationPreStart")
                    }
                }

                override fun onAnimationResume() {
                }

                override fun onAnimationCancel() {
                }

                override fun onAnimationEnd() {
                }
            })
        }
        // With RTL disabled, the panel is forced to left-to-right whatever the locale is.
        if(!enableRtl) {
            CommonUtil.applyLayoutDirection(rootView, false)
        }
        rtl = enableRtl && CommonUtil.isRtlLocale(context)
        // A 180° Y rotation mirrors the Lottie and the MP4 horizontally, so their motion follows
        // the RTL slide direction.
        lottieView?.rotationY = if(rtl) 180F else 0F
        effectView?.rotationY = if(rtl) 180F else 0F
    }

    fun setEnterRoomListener(enterRoomListener: IEnterRoom?) {
        this.enterRoomListener = enterRoomListener
    }

    fun getEnterRoomListener() = enterRoomListener

    fun setPendingPlay(pendingPlay: Boolean) {
        this.pendingPlay = pendingPlay
    }

    fun isPendingPlay() = pendingPlay

    /**
     * 普通用户进场动画
     */
    fun showNotice(noticeBean: NoRankUserEnterRoomNotice) {
        // This replaces animatorSet with a new, unstarted set; onEnterRoomMessage starts it after
        // the views are filled.
        startEnterAnimation(noticeBean.iEffectShowTime)

        val avatarPath = noticeBean.sAvatarUrl
        val nickName = noticeBean.sNick
        nickView!!.text = nickName
        // Level 1 gets a 282dp square with a 93dp start margin and no crop; level 0 gets 220dp
        // with a 165dp margin and a 30dp bottom crop. In RTL the margin moves to the right side,
        // and any other level keeps the previous layout.
        if (noticeBean.iLevelType == 1) {
            val size = DensityUtil.dpToPx(context, 282f)
            val margin = DensityUtil.dpToPx(context, 93f)
            val layoutParams = effectView?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(if(rtl) 0 else margin, 0, if(rtl) margin else 0, 0)
                effectView?.setSize(size, size)
                effectView?.setDisplayRect(0, 0, 0,  0)
            }
        } else if (noticeBean.iLevelType == 0) {
            val size = DensityUtil.dpToPx(context, 220f)
            val margin = DensityUtil.dpToPx(context, 165f)
            val layoutParams = effectView?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(if(rtl) 0 else margin, 0, if(rtl) margin else 0, 0)
                effectView?.setSize(size, size)
                val cropSize = DensityUtil.dpToPx(context, 30f)
                effectView?.setDisplayRect(0, 0, 0,  cropSize)
            }
        }

        // When animations are disallowed, mp4Path and pendingPlay keep their old values.
        if (AnimationSetting.getInstance().isAnimationAllowed) {
            var mp4File = GiftEffectResourceMgr.getInstance().getGiftPath(noticeBean.sAdrMP4Url)
            if (!TextUtils.isEmpty(mp4File)) {
                mp4Path = mp4File
                // If the effect view is already ready, the path is loaded now; otherwise it is
                // deferred to onAnimationPause.
                if(prepared) {
                    setPendingPlay(false)
                    effectView?.setZipPath(mp4Path!!)
                    effectView?.pause()
                } else {
                    setPendingPlay(true)
                }
                LogUtil.info(TAG, "vip mp4 path:$mp4File" + ",isPrepare:" + prepared)

                // The path is still stored and loaded even if the file is missing or empty; this
                // case is only logged and reported.
                if (!FileUtil.isNonEmptyFile(mp4File)) {
                    LogUtil.error(TAG, "vip mp4 resource not exist:$mp4File")
                    GiftFeedbackHelper.sendEnterEffectNotFound(
                        noticeBean.iEffectType,
                        noticeBean.sAdrMP4Url,
                        noticeBean.lRoomId
                    )
                }
            } else {
                LogUtil.info(TAG, "vip mp4 resource is null")
                // An empty path makes onAnimationPause skip loading.
                mp4Path = ""
            }
        } else {
            LogUtil.info(TAG, "setInfoContent validateMP4:false")
        }

        if (!CommonUtil.isEmptyString(avatarPath)) {
            ImageLoadManager.getInstance()
                .with(context)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .url(avatarPath)
                .into(avatarView)
        }

        noticeBean.vDecorationUrl?.let {
            // Only the first decoration URL is used.
            if (it.isNotEmpty() && !CommonUtil.isEmptyString(noticeBean.vDecorationUrl[0])) {
                ImageLoadManager.getInstance()
                    .with(context).url(noticeBean.vDecorationUrl[0])
                    .into(decorationView)
                decorationView?.visibility = View.VISIBLE
            }
        }


        //配置文案
        val mText = noticeBean.mText
        // Entries keyed "1033" or the current language put index 0 into the nick and index 1 into
        // the content. A match on the current language breaks the loop, so it wins over "1033" in
        // either order. For example, with language "es", {"1033": [A, joined], "es": [B, entró]}
        // gives B / entró.
        if (mText.isNotEmpty()) {
            for (entry in mText.entries) {
                val key = entry.key
                val language = LanguageUtil.getCurrentLanguage()
                if ("1033" == key || key.equals(language, ignoreCase = true)) {
                    val value = entry.value
                    val number = value.size
                    for (count in 0 until number) {
                        if (count == 0) {
                            nickView?.text = value[count]
                        }
                        if (count == 1) {
                            contentView?.text = value[count]
                        }
                    }
                    if (key.equals(language, ignoreCase = true)) {
                        break
                    }
                }
            }
        }

        // An empty animation URL falls back to the default background drawable.
        if (CommonUtil.isEmptyString(noticeBean.sVerticalUrlApp)) {
            LogUtil.error(
                TAG,
                "is lottieView sourceUrl is empty, set default bg"
            )
            lottieView!!
                .setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.check_room_default_bg)
        } else {
            val path =
                GiftEffectResourceMgr.getInstance().getAnimationEffectPath(noticeBean.sVerticalUrlApp)
            if (FileUtil.isNonEmptyFile(path.json)) {
                // The default background is cleared before the Lottie resource is loaded over it.
                lottieView!!.setBackgroundResource(0)
                lottieView!!.setResource(path.json, path.imagesFolder)
                LogUtil.info(TAG, "is lottieView File Exist=true")
            } else {
                LogUtil.error(
                    TAG,
                    "is lottieView File Exist=false, set default bg, sourceUrl:" + noticeBean.sVerticalUrlApp
                )
                lottieView!!
                    .setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.check_room_default_bg)
                GiftFeedbackHelper.sendEnterEffectNotFound(
                    noticeBean.iEffectType,
                    noticeBean.sVerticalUrlApp,
                    noticeBean.lRoomId
                )
            }
        }
    }

    /**
     * The three steps run in order: a 500ms slide in from a screen width away, a hold of
     * effectShowTime seconds followed by a 250ms drift to the 30dp overshoot, and a 125ms slide
     * out by panelWidth. For example, 3 gives 500+3000+250+125 = 3875ms; RTL flips every sign. The
     * set is only built here, not started.
     */
    fun startEnterAnimation(effectShowTime: Int) {
        val slideIn = ObjectAnimator.ofFloat(
            slideContainer,
            "translationX",
            if(rtl) -screenWidth.toFloat() else screenWidth.toFloat(), //here take RTL into consideration
            0f
        )
        slideIn.duration = 500

        // Seconds to milliseconds; 0 means no hold.
        val showTime = effectShowTime * 1000L

        val stop = ObjectAnimator.ofFloat(
            slideContainer, "translationX", 0f,
            if(rtl) -slideOffset.toFloat() else slideOffset.toFloat()//here take RTL into consideration
        )
        // Within playSequentially the delay keeps the panel resting at 0 for the whole show time.
        stop.startDelay = showTime
        stop.duration = 250

        val slideOut = ObjectAnimator.ofFloat(
            slideContainer,
            "translationX",
            if(rtl) -slideOffset.toFloat() else slideOffset.toFloat(), //here take RTL into consideration
            if(rtl) panelWidth.toFloat() else -panelWidth.toFloat()//In the RTL scope, the direction of browsing is from right to left
        )
        slideOut.duration = 125

        animatorSet = AnimatorSet()
        animatorSet!!.playSequentially(slideIn, stop, slideOut)
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                slideContainer?.visibility = View.VISIBLE
                if (getEnterRoomListener() != null) {
                    getEnterRoomListener()!!.onEnterStart()
                }
            }

            // End and cancel do the same cleanup and differ only in the listener callback they
            // call.
            override fun onAnimationEnd(animation: Animator) {
                lottieView!!.cancelAnimation()
                effectView?.resume()
                slideContainer?.visibility = View.GONE
                setPendingPlay(false)
                // Listeners are removed so this cleanup runs once; the next notice builds a new
                // set.
                animatorSet!!.removeAllListeners()
                if (getEnterRoomListener() != null) {
                    getEnterRoomListener()!!.onEnterEnd()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                slideContainer?.visibility = View.GONE
                lottieView!!.cancelAnimation()
                effectView?.resume()
                setPendingPlay(false)
                animatorSet!!.removeAllListeners()
                if (getEnterRoomListener() != null) {
                    getEnterRoomListener()!!.onEnterCancel()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    fun cancelAnimation() {
        // Cancelling a running set goes through onAnimationCancel, which hides the panel and calls
        // onEnterCancel.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
    }

    fun onEnterRoomMessage(messageEvent: EnterRoomMessageEvent<*>) {
        // Returns before anything is shown when CommonViewUtil reports the activity behind the
        // context as invalid.
        if (CommonViewUtil.isActivityInvalid(
                if(context != null) context!!.contextToActivity() else null
            )
        )
            return
        // An unchecked cast: any other data type throws ClassCastException.
        val noticeBean = messageEvent.getData() as NoRankUserEnterRoomNotice
        showNotice(noticeBean)
        // showNotice has just assigned animatorSet, so it is non-null here.
        animatorSet!!.start()
    }

}
