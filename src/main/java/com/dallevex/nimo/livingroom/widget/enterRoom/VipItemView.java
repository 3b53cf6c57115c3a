/*
 * Shows the entry banner for a viewer without a rank. It slides in a content panel with nickname,
 * avatar, badge, localized text, a background effect and an optional full-size animation on top.
 * The constructor inflates and attaches the layout and registers a readiness callback on the
 * animation view. show checks the Activity, binds the notice, which also rebuilds the slide set,
 * and starts it. The animation view may become ready after show, so the animation path is stored
 * with a pending flag, and onPrepared plays it once the view can run it.
 */
package com.dallevex.nimo.livingroom.widget.enterRoom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.animation.AnimationSetting;
import com.dallevex.nimo.animation.IAnimationListener;
import com.dallevex.nimo.animation.NiMoAwesomeAnimationView;
import com.dallevex.nimo.common.websocket.bean.EnterRoomMessageEvent;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;

import huya.com.image.manager.ImageLoadManager;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.SystemUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class VipItemView {

    private Context context;

    private ViewGroup rootLayout;

    private ViewGroup contentRoot;

    private PathLottieView lottieView;
    private ImageView avatarView, badgeView;
    private TextView nameText, contentText;
    private NiMoAwesomeAnimationView animView;

    /**
     * 30dp in pixels. It is used as the rightward nudge before the panel slides out, not as an
     * avatar dimension.
     */
    private final int avatarSize;

    private final int slideDistance;
    private int screenWidth;
    private String animationUrl;
    /**
     * Set once the animation view reports onPrepared. Until then, animations requested by bindData
     * wait as pending.
     */
    private boolean animationReady;

    private AnimatorSet animatorSet;
    IEnterRoom listener;

    /**
     * True when bindData has a local animation path but the view is not ready yet. Cleared when
     * the animation plays or when the slide ends or is canceled.
     */
    boolean pendingAnimation;

    /**
     * The parent's context must be an Activity, because show casts it before running.
     */
    VipItemView(final ViewGroup parent, NoRankUserEnterRoomNotice notice) {
        context = parent.getContext();
        rootLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.enter_room_rank_item, null, false);
        parent.addView(rootLayout);
        CommonUtil.setLayoutDirection(rootLayout,false);
        lottieView = rootLayout.findViewById(R.id.vip_enter_room_lottie_view);
        contentRoot = rootLayout.findViewById(R.id.vip_enter_room_root);
        avatarView = rootLayout.findViewById(R.id.vip_iv_avatar);
        badgeView = rootLayout.findViewById(R.id.vip_iv_badge);
        nameText = rootLayout.findViewById(R.id.vip_tv_name_info);
        contentText = rootLayout.findViewById(R.id.vip_tv_content);
        animView = rootLayout.findViewById(R.id.vip_aws_anim_view);
        badgeView.setVisibility(View.GONE);
        screenWidth = SystemUI.getScreenWidth(context);
        avatarSize = DensityUtil.dip2px(rootLayout.getContext(), 30);
        slideDistance = (int) rootLayout.getResources().getDimension(R.dimen.dp194);

        lottieView.setFillAfter(true);

        animView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onPrepared() {
                // If a path arrived earlier, it is played now. An empty stored path leaves the
                // pending flag set without playing.
                animationReady = true;
                // play the animation that arrived before the view was ready
                if (pendingAnimation) {
                    if (animView == null || TextUtils.isEmpty(animationUrl)) {
                        return;
                    }
                    pendingAnimation = false;
                    animView.setZipPaths(animationUrl);
                    animView.start();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });
    }


    public void show(EnterRoomMessageEvent vipEnterRoomMessageEvent) {
        // Checked before binding, so a finished Activity gets neither new data nor a started
        // slide.
        if (!CommonViewUtil.isValidActivity((Activity) context)) {
            return;
        }
        // bindData must run before start, because it calls startAnimation, which replaces
        // animatorSet with a new set for this notice.
        bindData((NoRankUserEnterRoomNotice) vipEnterRoomMessageEvent.getData());
        animatorSet.start();
    }

    /**
     * Same three-step slide as the ranked banner, applied to contentRoot. In 500ms it enters from
     * the right edge, holds for iEffectShowTime seconds, nudges right by avatarSize in 250ms, and
     * leaves to -slideDistance in 125ms. For example, 2 seconds gives 500 + 2000 + 250 + 125 =
     * 2875ms.
     */
    public void startAnimation(final int iEffectShowTime) {
        ValueAnimator animator1 = ObjectAnimator.ofFloat(contentRoot, "translationX", screenWidth, 0);
        animator1.setDuration(500);

        ValueAnimator animator2 = ObjectAnimator.ofFloat(contentRoot, "translationX", 0, avatarSize);
        animator2.setStartDelay(iEffectShowTime * 1000);
        animator2.setDuration(250);

        ValueAnimator animator3 = ObjectAnimator.ofFloat(contentRoot, "translationX", avatarSize, -slideDistance);
        animator3.setDuration(125);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator1, animator2, animator3);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentRoot.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops both effects, hides the panel and drops any waiting animation so it cannot
                // start after the banner is gone. Then it removes its listeners from the set, so
                // no later callback from this set reaches them.
                lottieView.cancelAnimation();
                animView.stop();
                contentRoot.setVisibility(View.GONE);
                pendingAnimation = false;
                animatorSet.removeAllListeners();
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                contentRoot.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                animView.stop();
                pendingAnimation = false;
                animatorSet.removeAllListeners();
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void bindData(NoRankUserEnterRoomNotice noRankNotice) {

        startAnimation(noRankNotice.iEffectShowTime);

        String sAvatarUrl = noRankNotice.getSAvatarUrl();
        String sNick = noRankNotice.getSNick();
        nameText.setText(sNick);

        // Level type 1 gets a 282dp square animation with a 93dp left margin. Level type 0 gets
        // 220dp with a 165dp left margin and a 30dp bottom margin. Other level types keep the
        // previous size.
        if (noRankNotice.iLevelType == 1) {
            int width = DensityUtil.dip2px(context, 282);
            int leftMargin = DensityUtil.dip2px(context, 93);
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) this.animView.getLayoutParams();
            if (ps != null) {
                ps.setMargins(leftMargin, 0, 0, 0);
                animView.setSize(width, width);
                animView.setMargins(0, 0, 0, 0);
            }
        } else if (noRankNotice.iLevelType == 0) {
            int width = DensityUtil.dip2px(context, 220);
            int leftMargin = DensityUtil.dip2px(context, 165);
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) this.animView.getLayoutParams();
            if (ps != null) {
                ps.setMargins(leftMargin, 0, 0, 0);
                animView.setSize(width, width);
                int bottomMargin = DensityUtil.dip2px(context, 30);
                animView.setMargins(0, 0, 0, bottomMargin);
            }
        }

        // The animation only runs if the device supports it, and only from an already downloaded
        // local file. With no local file, the stored path becomes empty, so a later onPrepared
        // does not play a stale path.
        if (AnimationSetting.getInstance().isAnimationSupported()) {
            String localPath = GiftResourceUtil.getLocalMp4Path(noRankNotice.getSAdrMP4Url());
            if (!TextUtils.isEmpty(localPath)) {
                animationUrl = localPath;
                if (animationReady) {
                    pendingAnimation = false;
                    animView.setZipPaths(localPath);
                    animView.start();
                } else {
                    pendingAnimation = true;
                }
            } else {
                animationUrl = "";
            }

        }

        // 头像
        if (!CommonUtil.isEmpty(sAvatarUrl)) {
            ImageLoadManager.getInstance().with(context).asCircle().placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(sAvatarUrl).into(avatarView);
        }

        // 新入场特效显示vip标志
        badgeView.setVisibility(View.GONE);
        if (noRankNotice.vDecorationUrl != null && noRankNotice.vDecorationUrl.size() > 0) {
            if (!CommonUtil.isEmpty(noRankNotice.vDecorationUrl.get(0))) {
                ImageLoadManager.getInstance().with(context).url(noRankNotice.vDecorationUrl.get(0)).into(badgeView);
                badgeView.setVisibility(View.VISIBLE);
            }
        }

        //多语言
        Map<String, ArrayList<String>> mText = noRankNotice.mText;
        // Takes the entry whose key matches the app language, ignoring case. Its first string
        // replaces the nickname and its second fills the content text, and further strings are
        // ignored.
        if (!mText.isEmpty()) {
            Iterator<Map.Entry<String, ArrayList<String>>> iterator = mText.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<String>> next = iterator.next();
                String key = next.getKey();
                if (key.equalsIgnoreCase(LanguageUtil.getAppLanguageId())) {
                    ArrayList<String> value = next.getValue();
                    if (value != null) {
                        for (int i = 0; i < value.size(); i++) {
                            if (i == 0) {
                                nameText.setText(value.get(i));
                            }
                            if (i == 1) {
                                contentText.setText(value.get(i));
                            }
                        }
                    }
                    break;
                }
            }
        }

        // This local shadows the field, so the field keeps the MP4 path used by onPrepared. The
        // effect is played only if its files exist locally, and otherwise the default background
        // is shown.
        String animationUrl = noRankNotice.sVerticalUrlApp;
        if (!CommonUtil.isEmpty(animationUrl)) {
            GiftAnimationEffectPath animationEffectPath = GiftResourceUtil.getEffectPath(animationUrl);
            if (animationEffectPath.isFileExist()) {
                lottieView.setBackgroundResource(0);
                lottieView.playAnimation(animationEffectPath.json, animationEffectPath.imagesFolder);
            } else {
                lottieView.setBackgroundResource(R.drawable.vip_default_bg);
            }
        } else {
            lottieView.setBackgroundResource(R.drawable.vip_default_bg);
        }
    }

    public void cancel() {
        // Only a running set is canceled, and that leads to the same cleanup as a normal end.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    public void setListener(IEnterRoom listener) {
        this.listener = listener;
    }
}
