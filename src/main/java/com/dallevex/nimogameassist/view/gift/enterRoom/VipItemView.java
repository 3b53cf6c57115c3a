/*
 * Builds one entry banner inside a parent ViewGroup and plays it on request. The constructor
 * inflates the layout, adds it to the parent, finds its child views and builds a three-step
 * horizontal AnimatorSet once. show fills in a notice's nick, avatar, decoration badge, localized
 * text, mp4 effect and Lottie background, then starts the set, whose start, end and cancel
 * callbacks notify the listener. The mp4 view may not be prepared yet, so bindNotice stores the
 * path in mp4Path and sets pendingPlay, and onPrepared starts it later. End and cancel clear
 * pendingPlay, so a late prepare does not play an entry that has already finished.
 */
package com.dallevex.nimogameassist.view.gift.enterRoom;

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

import com.duowan.NimoStreamer.NoRankUserEnterRoomNotice;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimo.animation.AnimationSetting;
import com.dallevex.nimogameassist.openlive.animation.IAnimationListener;
import com.dallevex.nimogameassist.openlive.animation.NiMoAwesomeAnimationView;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.gift.EnterRoomMessageEvent;
import com.dallevex.nimogameassist.view.gift.GiftAnimationEffectPath;
import com.dallevex.nimogameassist.view.gift.PathLottieView;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class VipItemView {

    /**
     * Set through setListener and null-checked before each callback.
     */
    IEnterRoom listener;
    /**
     * True while an mp4 path has been bound but the effect view has not yet reported that it is
     * prepared.
     */
    boolean pendingPlay;
    private PathLottieView lottieView;
    private ViewGroup rootView;
    private ImageView avatarView;
    private ImageView badgeView;
    private TextView nameView;
    private TextView contentView;
    private AnimatorSet animatorSet;
    private ViewGroup itemView;
    private int screenWidth;
    private final int midOffset;
    private final int hideOffset;
    private NiMoAwesomeAnimationView awesomeAnimView;
    private Context context;
    private String mp4Path;
    /**
     * Set by onPrepared and never reset, so every later bind starts the mp4 at once.
     */
    private boolean animationReady = false;

    VipItemView(ViewGroup parentView, NoRankUserEnterRoomNotice notice) {
        int layoutId = R.layout.br_enter_room_rank_item;
        context = parentView.getContext();
        // Inflated without a parent and then added, so it takes the parent's default layout
        // params.
        itemView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        parentView.addView(itemView);
        CommonUtil.applyLayoutDirection(itemView, false);
        lottieView = (PathLottieView) itemView.findViewById(R.id.vip_enter_room_lottie_view);
        rootView = (ViewGroup) itemView.findViewById(R.id.vip_enter_room_root);
        avatarView = (ImageView) itemView.findViewById(R.id.vip_iv_avatar);
        badgeView = (ImageView) itemView.findViewById(R.id.vip_iv_badge);
        nameView = (TextView) itemView.findViewById(R.id.vip_tv_name_info);
        contentView = (TextView) itemView.findViewById(R.id.vip_tv_content);
        awesomeAnimView = itemView.findViewById(R.id.vip_aws_anim_view);
        badgeView.setVisibility(View.GONE);

        screenWidth = CommonUtil.getScreenWidth(context);
        midOffset = com.dallevex.nimogameassist.core.util.ViewUtil.dpToPx(30.0F);
        hideOffset = (int) itemView.getResources().getDimension(R.dimen.br_dp194);
        // Built once here, so the stay time of the notice passed to the constructor applies to
        // every later show.
        buildAnimators(notice.iEffectShowTime);
        lottieView.setFillAfter(true);
        awesomeAnimView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onPrepared() {
                animationReady = true;
                // Plays the deferred effect only if it is still pending and a path was stored.
                if (pendingPlay && awesomeAnimView != null && !TextUtils.isEmpty(mp4Path)) {
                    pendingPlay = false;
                    awesomeAnimView.setEffectPath(mp4Path);
                    awesomeAnimView.start();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onError() {

            }
        });
    }

    public void show(EnterRoomMessageEvent event) {
        // Nothing is bound or started when the hosting Activity is no longer valid.
        if(SystemUtil.isActivityInvalid((Activity)context)){
            return;
        }
        bindNotice((NoRankUserEnterRoomNotice) event.getData());

        animatorSet.start();
    }

    public void buildAnimators(int showTime) {
        //进场水平平移动画
        ValueAnimator animator1 = ObjectAnimator.ofFloat(rootView, "translationX", screenWidth, 0);
        // Starts one screen width to the right and slides to rest at 0 in 500 ms.
        animator1.setDuration(500);

        //停留X秒水平偏移30dp
        ValueAnimator animator2 = ObjectAnimator.ofFloat(rootView, "translationX", 0, midOffset);
        // Converts seconds to milliseconds. Example: showTime 3 gives 500 + 3000 + 250 + 125 =
        // 3875 ms for the whole sequence, since each step waits for the previous one.
        animator2.setStartDelay(showTime * 1000);      //滞留showTime秒
        animator2.setDuration(250);

        //水平往左移出去
        ValueAnimator animator3 = ObjectAnimator.ofFloat(rootView, "translationX", midOffset, -hideOffset);
        animator3.setDuration(125);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator1, animator2, animator3);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rootView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onPlayStarted();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops both effect views and hides the root before telling the listener, so the
                // next entry starts from a hidden item.
                lottieView.cancelAnimation();
                awesomeAnimView.stop();
                rootView.setVisibility(View.GONE);
                pendingPlay = false;
                if (listener != null) {
                    listener.onPlayFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel also reports onPlayFinished, so the owner treats it the same as a
                // normal finish.
                rootView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                awesomeAnimView.stop();
                pendingPlay = false;
                if (listener != null) {
                    listener.onPlayFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 设置ui内容，包括mp4动画、头像、装饰图标、文字和背景动画
     */
    private void bindNotice(NoRankUserEnterRoomNotice notice) {
        String avatarUrl = notice.getSAvatarUrl();
        String name = notice.getSNick();

        nameView.setText(name);

        // Level type 1 enlarges the mp4 view to a 282 dp square with a 93 dp left margin. Nothing
        // resets this, so later notices shown by the same item keep that size.
        if (notice.iLevelType == 1) {
            //重新设置大小、位置
            int size = com.dallevex.nimogameassist.core.util.ViewUtil.dpToPx(282.0F);
            int leftMargin = com.dallevex.nimogameassist.core.util.ViewUtil.dpToPx(93.0F);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) awesomeAnimView.getLayoutParams();
            if (lp != null) {
                lp.height = size;
                lp.width = size;
                lp.setMargins(leftMargin, 0, 0, 0);
                awesomeAnimView.setSize(size, size);
            }
        }

        // When animation support is off, mp4Path and pendingPlay are left as they were.
        if(AnimationSetting.getInstance().isAnimationSupported()) {
            // Resolves the mp4 url to a local file path. An empty result clears mp4Path, so
            // onPrepared cannot replay an older effect.
            String path = GiftResourceUtil.getEffectFilePath(notice.getSAdrMP4Url());
            if (!TextUtils.isEmpty(path)) {
                mp4Path = path;
                if (animationReady) {
                    pendingPlay = false;
                    awesomeAnimView.setEffectPath(path);
                    awesomeAnimView.start();
                } else {
                    pendingPlay = true;
                }
            } else {
                mp4Path = "";
            }
        }

        // Without an avatar url, the previous image is cleared so it does not carry over from the
        // last entry.
        if (!CommonUtil.isNullOrEmpty(avatarUrl)) {
            PicassoUtils.loadCircleAvatar(avatarUrl, avatarView, false);
        } else {
            avatarView.setImageDrawable(null);
        }
        //装饰图标
        badgeView.setVisibility(View.GONE);
        // Only the first decoration url is used; the badge stays hidden when that url is missing
        // or empty.
        if(notice.vDecorationUrl!=null&&notice.vDecorationUrl.size()>0){
            if(!CommonUtil.isNullOrEmpty(notice.vDecorationUrl.get(0))){
                PicassoUtils.loadAvatarOrDefault(notice.vDecorationUrl.get(0),badgeView);
                badgeView.setVisibility(View.VISIBLE);
            }
        }
        // 根据当前语言获取名字和内容
        Map<String, ArrayList<String>> map = notice.mText;
        if(!map.isEmpty()){
            Iterator<Map.Entry<String, ArrayList<String>>> it = map.entrySet().iterator();
            Map.Entry<String, ArrayList<String>> entry;
            String local = com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode();
            while (it.hasNext()){
                entry = it.next();
                if(entry.getKey().equalsIgnoreCase(local)){
                    ArrayList<String> languageArray =  entry.getValue();
                    if(languageArray != null) {
                        for(int i = 0; i < languageArray.size(); i++) {
                            if(i==0) {
                                nameView.setText(languageArray.get(i));
                            }
                            if(i==1) {
                                contentView.setText(languageArray.get(i));
                            }
                        }
                    }
                    break;
                }
            }
        }

        String url = notice.sVerticalUrlApp;
        if (!CommonUtil.isNullOrEmpty(url)) {
            GiftAnimationEffectPath item = GiftResourceUtil.getEffectPath(url);
            // Uses the local Lottie files when they exist; a missing url or missing files fall
            // back to the default background.
            if (item.exists()) {
                lottieView.setBackgroundResource(0);
                lottieView.setSource(item.animationPath, item.imagesPath);
            } else {
                lottieView.setBackgroundResource(R.drawable.vip_default_bg);
            }
        } else {
            lottieView.setBackgroundResource(R.drawable.vip_default_bg);
        }

    }

    public void stopAnimation() {
        // Cancelling makes the set call onAnimationCancel and then onAnimationEnd, so the cleanup
        // and the listener call run from both callbacks.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    public void setListener(IEnterRoom listener) {
        this.listener = listener;
    }
}
