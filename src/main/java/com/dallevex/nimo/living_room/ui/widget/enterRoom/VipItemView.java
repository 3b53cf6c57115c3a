/*
 * Shows one standard premium entry notice inside the given container. onEnterRoomMessage calls
 * bindNotice, which rebuilds animatorSet through startSlideAnimation, sizes the MP4 player by
 * iLevelType, and fills in the avatar, optional decoration, localized text and Lottie background;
 * the set is then started. If the player has already reported ready through its pause callback,
 * the MP4 loads at once; otherwise it is parked in mp4Path with pendingMp4Play set. stopAnimation
 * and stopMp4 let the owner end a notice early, and a cancellation reports onEnterCancel instead
 * of onEnterEnd.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.gifteffect.IAnimationListener;
import com.dallevex.nimo.gifteffect.NiMoAwesomeAnimationView;
import com.dallevex.nimo.impl.event.EnterRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.widget.animation.GiftEffectAdapter;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper;
import com.dallevex.nimo.livingroom.utils.AnimationSetting;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.SystemUI;

import java.util.ArrayList;
import java.util.Map;

class VipItemView {
    private PathLottieView lottieView;
    private NiMoAwesomeAnimationView mp4AnimationView;
    private ViewGroup contentView;
    private ImageView avatarView;
    private ImageView decorationView;
    private TextView nickNameView, subTextView;
    private ViewGroup rootView;

    private int screenWidth;
    /**
     * minOffset is 30dp, the resting nudge; maxOffset comes from the dp194 dimension and is the
     * exit position.
     */
    private final int minOffset, maxOffset;
    private AnimatorSet animatorSet;
    /**
     * True only with layOutReal and an RTL locale; it flips the effect views and the sign of every
     * slide offset.
     */
    private boolean mirrored;
    private Context context;

    private String mp4Path;
    /**
     * Set by the first player pause callback and never reset, so later notices load their MP4
     * directly.
     */
    private boolean prepared;
    /**
     * Set when a path was queued before the player was ready; cleared by the pause callback or by
     * the slide's end or cancel.
     */
    boolean pendingMp4Play;

    IEnterRoom enterRoomListener;

    /**
     * The layout is attached to viewContainer here with the container's default layout params and
     * stays until the container removes it.
     */
    VipItemView(ViewGroup viewContainer, NoRankUserEnterRoomNotice notice, boolean layOutReal) {
        context = viewContainer.getContext();
        LayoutInflater mInflater = LayoutInflater.from(context);
        rootView = (ViewGroup) mInflater.inflate(R.layout.include_item_vip_notice, null, false);

        viewContainer.addView(rootView);

        lottieView =  rootView.findViewById(R.id.img_vip_bg_animation);
        contentView = rootView.findViewById(R.id.content);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        decorationView = rootView.findViewById(R.id.iv_decoration_avatar);
        nickNameView = rootView.findViewById(R.id.tv_nickname);
        subTextView = rootView.findViewById(R.id.tv_sub_text);
        mp4AnimationView = rootView.findViewById(R.id.img_mp4_animation);
        decorationView.setVisibility(View.GONE);

        screenWidth = SystemUI.getScreenWidth(context);
        minOffset = DensityUtil.dip2px(rootView.getContext(), 30);
        // Comes from a dimension resource; the int cast drops any fractional pixel.
        maxOffset = (int)rootView.getResources().getDimension(R.dimen.dp194);

        lottieView.setFillAfter(true);

        mp4AnimationView.setAdapter(new GiftEffectAdapter());
        mp4AnimationView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationPause() {
                // The pause callback is taken as readiness; a queued path gets the same
                // setZipPath-then-pause sequence used in bindNotice.
                prepared = true;
                if (pendingMp4Play && mp4AnimationView != null && !TextUtils.isEmpty(mp4Path)) {
                    pendingMp4Play = false;
                    mp4AnimationView.setZipPath(mp4Path);
                    mp4AnimationView.pause();

                    LogUtil.info(VipItemView.class.getSimpleName(), "vip mp4 onAnimationPreStart");
                }
            }

            @Override
            public void onAnimationResume() {

            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationEnd() {

            }
        });

        // With layOutReal false, CommonUtil's direction override applies and mirrored stays false
        // below.
        if (!layOutReal) {
            CommonUtil.applyLayoutDirection(rootView, false);
        }

        mirrored = layOutReal && CommonUtil.isRtlLocale(context);
        // A 180-degree Y rotation mirrors the effects for RTL.
        lottieView.setRotationY(mirrored ? 180 : 0);
        mp4AnimationView.setRotationY(mirrored ? 180 : 0);
    }

    /**
     * Rebuilds animatorSet first, holding for iEffectShowTime seconds, so the caller must start
     * the set afterwards. The getSNick nickname may be overwritten by localized text below.
     */
    private void bindNotice(NoRankUserEnterRoomNotice notice) {
        //视界动画
        startSlideAnimation(notice.iEffectShowTime);
        String avatarUrl = notice.getSAvatarUrl();
        String nickName = notice.getSNick();
        nickNameView.setText(nickName);

        if (mp4AnimationView != null) {
            mp4AnimationView.setAudio(ABTestManager.getInstance().isEnterRoomMp4AudioEnabled());
        }

        //进场礼物特效
        FrameLayout.LayoutParams layoutParams;

        // Level 1 uses a 282dp square with a 93dp start margin and no display rect; level 0 uses
        // 280dp with a 165dp margin. At 3x density these are 846 and 279 px, or 840 and 495 px.
        // Other levels keep whatever layout the player already had.
        if (notice.iLevelType == 1) {
            int mp4Size = DensityUtil.dip2px(context, 282);
            int margin = DensityUtil.dip2px(context, 93);
            layoutParams = (FrameLayout.LayoutParams) mp4AnimationView.getLayoutParams();
            if (layoutParams != null) {
                // The margin goes on the left for left-to-right and on the right when mirrored, so
                // the player sits on the same side as the mirrored slide.
                layoutParams.setMargins(mirrored ? 0 : margin, 0, mirrored ? margin : 0, 0);
                mp4AnimationView.setSize(mp4Size, mp4Size);
                mp4AnimationView.setDisplayRect(0, 0, 0 ,0);
            }
        } else if (notice.iLevelType == 0){
            int mp4Size = DensityUtil.dip2px(context, 280);
            int margin = DensityUtil.dip2px(context, 165);
            layoutParams = (FrameLayout.LayoutParams) mp4AnimationView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(mirrored ? 0 : margin, 0, mirrored ? margin : 0, 0);
                mp4AnimationView.setSize(mp4Size, mp4Size);
                int bottomRectSkipHeight = DensityUtil.dip2px(context, 30);
                // Only the fourth argument is set, to 30dp, which is 90 px at 3x.
                mp4AnimationView.setDisplayRect(0, 0, 0, bottomRectSkipHeight);
            }
        }

        // The MP4 always comes from sAdrMP4Url here; with animations disallowed, mp4Path keeps its
        // previous value.
        if (AnimationSetting.getInstance().isAnimationAllowed()) {
            String mp4 = notice.getSAdrMP4Url();
            String localMp4 = GiftEffectResourceMgr.getInstance().getGiftPath(mp4);
            if (!TextUtils.isEmpty(localMp4)) {
                // Stored before the branch so a later pause callback can load it.
                this.mp4Path = localMp4;
                if (prepared) { // 播放器已就绪则立即播放, 否则等就绪回调再播放
                    pendingMp4Play = false;
                    mp4AnimationView.setZipPath(localMp4);
                    mp4AnimationView.pause();
                } else {
                    pendingMp4Play = true;
                }

                LogUtil.info(VipItemView.class.getSimpleName(), "vip mp4 path:" + localMp4 + ",isPrepare:" + prepared);

                // A resolved path may still point at a missing or empty file; this is logged and
                // reported, but the path stays queued.
                if (!FileUtil.isNonEmptyFile(localMp4)) {
                    LogUtil.error(VipItemView.class.getSimpleName(), "vip mp4 resource not exist:" + localMp4);
                    GiftFeedbackHelper.instance.sendEnterEffectNotFound(notice.iEffectType, notice.getSAdrMP4Url(), notice.lRoomId);
                }
            } else {
                LogUtil.info(VipItemView.class.getSimpleName(), "vip mp4 resource is null");
                // An empty path makes a pending pause callback skip playback.
                this.mp4Path = "";
            }
        } else {
            LogUtil.info(VipItemView.class.getSimpleName(), "setInfoContent validateMP4:false");
        }

        if (!CommonUtil.isEmptyString(avatarUrl)) {
            ImageLoadManager.getInstance().with(context).asCircle().placeHolder(R.drawable.place_holder_avatar_circle).url(avatarUrl).into(avatarView);
        } else {
            // The placeholder is set explicitly so a previous notice's avatar does not linger.
            avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
        }

        // Hidden first so a decoration from an earlier notice is cleared when this one has none.
        decorationView.setVisibility(View.GONE);
        if (notice.vDecorationUrl != null && notice.vDecorationUrl.size() > 0 && !CommonUtil.isEmptyString(notice.vDecorationUrl.get(0))) {
            ImageLoadManager.getInstance().with(context).url(notice.vDecorationUrl.get(0)).into(decorationView);
            decorationView.setVisibility(View.VISIBLE);
        }

        Map<String, ArrayList<String>> mText = notice.mText;
        // Entries keyed "1033" or the current language (case-insensitive) fill the nickname from
        // element 0 and the subtitle from element 1. A current-language hit ends the loop, so it
        // wins over "1033" in either order; a one-element list leaves the subtitle unchanged.
        if (!mText.isEmpty()) {
            for (Map.Entry<String, ArrayList<String>> textKV:mText.entrySet()
            ) {
                String key = textKV.getKey();
                String currentLanguage = LanguageUtil.getCurrentLanguage();
                if ("1033".equals(key) || key.equalsIgnoreCase(currentLanguage)) {
                    ArrayList<String> value = textKV.getValue();
                    if (value != null) {
                        for (int j = 0; j < value.size(); j++) {
                            if (j == 0) {
                                nickNameView.setText(value.get(j));
                            }
                            if (j == 1) {
                                subTextView.setText(value.get(j));
                            }
                        }
                    }
                    if (key.equalsIgnoreCase(currentLanguage)) {
                        break;
                    }
                }
            }
        }

        // An empty URL or a missing JSON falls back to the default drawable; only the missing file
        // is reported.
        String sourceUrl = notice.sVerticalUrlApp;
        if (!CommonUtil.isEmptyString(sourceUrl)) {
            GiftAnimationEffectPath animationEffectPath = GiftEffectResourceMgr.getInstance().getAnimationEffectPath(sourceUrl);

            if (FileUtil.isNonEmptyFile(animationEffectPath.json)) {
                // Clears a default background left by an earlier fallback.
                lottieView.setBackgroundResource(0);
                lottieView.setResource(animationEffectPath.json, animationEffectPath.imagesFolder);
                LogUtil.info(VipItemView.class.getSimpleName(), "is lottieView File Exist=true");
            } else {
                LogUtil.error(VipItemView.class.getSimpleName(), "is lottieView File Exist=false, set default bg, sourceUrl:" + sourceUrl);
                lottieView.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.vip_default_bg);
                GiftFeedbackHelper.instance.sendEnterEffectNotFound(notice.iEffectType, sourceUrl, notice.lRoomId);
            }
        } else {
            LogUtil.error(VipItemView.class.getSimpleName(), "is lottieView sourceUrl is empty, set default bg");
            lottieView.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.vip_default_bg);
        }
    }

    /**
     * Builds but does not start the sequence: a 500 ms slide to 0, a hold of delay seconds, a 250
     * ms nudge to minOffset and a 125 ms exit to maxOffset. For example, at 3x density on a 1080
     * px screen the run is 1080 to 0 to 90 to -582, and mirrored -1080 to 0 to -90 to 582.
     */
    public void startSlideAnimation(int delay) {
        // 从屏幕外滑入
        ValueAnimator slideIn = ObjectAnimator.ofFloat(contentView, "translationX", mirrored ? -screenWidth : screenWidth, 0);
        slideIn.setDuration(500);

        // 停留 delay 秒后移动
        ValueAnimator moveTo = ObjectAnimator.ofFloat(contentView, "translationX", 0, mirrored ? -minOffset : minOffset);
        // The long multiplier avoids int overflow for large second counts.
        moveTo.setStartDelay(delay * 1000L);
        moveTo.setDuration(250);

        // 滑出
        ValueAnimator slideOut = ObjectAnimator.ofFloat(contentView, "translationX", mirrored ? -minOffset : minOffset, mirrored ? maxOffset : -maxOffset);
        slideOut.setDuration(125);


        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideIn, moveTo, slideOut);
        // Start shows the panel and notifies the listener. End and cancel hide it, cancel the
        // Lottie, call resume on the player, drop a pending MP4 and detach this listener before
        // notifying.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentView.setVisibility(View.VISIBLE);
                if (enterRoomListener != null) {
                    enterRoomListener.onEnterStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieView.cancelAnimation();
                mp4AnimationView.resume();
                contentView.setVisibility(View.GONE);
                pendingMp4Play = false;
                animatorSet.removeAllListeners();
                if (enterRoomListener != null) {
                    enterRoomListener.onEnterEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                contentView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                mp4AnimationView.resume();
                pendingMp4Play = false;
                animatorSet.removeAllListeners();
                if (enterRoomListener != null) {
                    enterRoomListener.onEnterCancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Cancels only a running set, which routes through onAnimationCancel and reports onEnterCancel
     * to the listener.
     */
    public void stopAnimation() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * Makes the same resume call the slide's end and cancel callbacks make, without touching the
     * slide.
     */
    public void stopMp4() {
        if (mp4AnimationView != null) {
            mp4AnimationView.resume();
        }
    }

    public void setEnterRoomListener(IEnterRoom enterRoomListener) {
        this.enterRoomListener = enterRoomListener;
    }

    /**
     * With a destroyed hosting activity the notice is dropped and no callback fires.
     */
    public void onEnterRoomMessage(EnterRoomMessageEvent message) {
        if (context != null && !CommonViewUtil.isActivityDestroyed(ViewContextKt.contextToActivity(context))) {
            bindNotice((NoRankUserEnterRoomNotice) message.getData());
            // Starts the set that bindNotice just rebuilt.
            animatorSet.start();
        }
    }
}
