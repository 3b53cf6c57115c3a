/*
 * Shows one of two fan reward dialogs, chosen by the templateType field set through
 * setTemplateType: a unique badge card with badge, avatar and a gift description built from the
 * switch config, or a daily gift package. Callers fill the fields through the setters before the
 * view is created, since onCreateView reads them once. In the daily gift layout, a tap on the gift
 * runs three chained animations: the container grows then fades (animateScaleIn), the gift and
 * ring pop in (animateGiftShow), then the gift flies to a target point and shrinks
 * (animateGiftFly), after which a message bus flag is set and the dialog is dismissed. The
 * newInstance argument only decides liveMode, which picks the tracking event names.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.FansGiftSwitchBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class FansRewardDialog extends BaseDialogFragment {

    /**
     * Zero serves both as the marker for no recorded target and as the start scale, rotation and
     * dim amount in the animations.
     */
    private static final float AMOUNT_ZERO = 0.0F;

    /**
     * True when the arguments' templateType is 1; it only selects the live or starshow tracking
     * event names.
     */
    private boolean liveMode;
    /**
     * Chooses the layout in onCreateView. It is read from this field, not from the arguments, so
     * it must be set with setTemplateType.
     */
    private int templateType;

    /**
     * When present and not recycled, it is shown in the flying gift view and drawn over the
     * placeholder in the prize text.
     */
    private Bitmap giftIcon;
    private String leftIconUrl;
    private String avatarUrl;
    private int badgeLevel;
    private String badgeTitle;
    private String badgeSubtitle;
    private String prizeText;
    private int prizeCount;

    // Falls back to the horizontal centre of the screen when no target is recorded.
    private int getTargetX() {
        int endX = LivingConstant.retryCount;
        // The int is widened to float for this comparison, so only an exact 0 triggers the
        // fallback.
        if (endX == AMOUNT_ZERO) {
            endX = CommonUtil.getScreenWidth(CommonApplication.getContext()) / 2;
        }

        return endX;
    }

    // Falls back to the bottom of the screen when no target is recorded.
    private int getTargetY() {
        // Used as the landing y of the flying gift. For example, a value of 0 on a 1920 px tall
        // screen makes the gift land at y 1920.
        int endY = LivingConstant.failureCount;
        if (endY == AMOUNT_ZERO) {
            endY = CommonUtil.getScreenHeight(CommonApplication.getContext());
        }
        return endY;
    }

    /**
     * The only argument stored is templateType, which onCreate turns into liveMode; the setters
     * still have to supply every other field.
     */
    public static FansRewardDialog newInstance(int fansRewardType) {
        FansRewardDialog dialog = new FansRewardDialog();
        Bundle args = new Bundle();
        args.putInt("templateType", fansRewardType);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * The prizeText argument holds the placeholder giftIconStr. Without an icon, the string is
     * formatted so the placeholder becomes the prizeText field. With an icon, an ImageSpan covers
     * the placeholder's characters in place, so the text must contain it, since setSpan rejects a
     * start of -1.
     */
    private SpannableStringBuilder buildPrizeText(String prizeText, String giftIconStr) {
        if (giftIcon == null) {
            // The parameter shadows the field here; this.prizeText is the value put in place of
            // the placeholder.
            String content = String.format(prizeText, this.prizeText);
            return new SpannableStringBuilder(content);
        }

        int start = prizeText.indexOf(giftIconStr);
        SpannableStringBuilder builder = new SpannableStringBuilder(prizeText);
        builder.setSpan(new ImageSpan(giftIcon, ImageSpan.ALIGN_BASELINE)
                , start
                , start + giftIconStr.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Animates the daily gift container over 400 ms. For the first 300 ms it grows from scale 1 to
     * 1.05; in the last 100 ms it shrinks to 1.05 - 4.2 x 0.25 = 0 and fades to alpha 0. When it
     * ends, animateGiftShow starts on the same root view.
     */
    private void animateScaleIn(View view) {
        FrameLayout scaleFrameLayout = view.findViewById(R.id.fl_scale_container);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                if (value <= 0.75f) {
                    scaleFrameLayout.setScaleX(1 + 0.05f * (value / 0.75f));
                    scaleFrameLayout.setScaleY(1 + 0.05f * (value / 0.75f));
                } else {
                    scaleFrameLayout.setScaleX(1.05f - 4.2f * (value - 0.75f));
                    scaleFrameLayout.setScaleY(1.05f - 4.2f * (value - 0.75f));
                    scaleFrameLayout.setAlpha(1f - 4f * (value - 0.75f));
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateGiftShow(view);
            }
        });
        valueAnimator.start();
    }

    /**
     * Moves the gift from its current window position toward getTargetX and getTargetY over 400
     * ms, with linear x and accelerating y so the path curves, while a parallel 400 ms animator
     * shrinks it from 1.2 to 0.15 and fades it out in the last eighth. Example: gift at x 300,
     * width 260 and target 540 give moveX = 540 - 300 - 100 = 140.
     */
    private void animateGiftFly(View view) {
        ImageView giftView = view.findViewById(R.id.anim_popwin_gift);
        int[] location = new int[2];
        giftView.getLocationInWindow(location);

        // Passing false keeps each translation's own interpolator instead of one shared by the
        // set.
        AnimationSet rootSet = new AnimationSet(false);
        int endX = getTargetX();
        float moveX = endX - location[0] - giftView.getWidth() / 2.6f;
        TranslateAnimation xSet = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, moveX, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        xSet.setInterpolator(new LinearInterpolator());

        int endY = getTargetY();
        float moveY = endY - location[1] - giftView.getWidth() / 2.7f;
        TranslateAnimation ySet = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, moveY);
        ySet.setInterpolator(new AccelerateInterpolator());

        rootSet.addAnimation(xSet);
        rootSet.addAnimation(ySet);
        rootSet.setDuration(400);

        giftView.startAnimation(rootSet);

        ValueAnimator giftScaleAnimation = ValueAnimator.ofFloat(0f, 1f);
        giftScaleAnimation.setDuration(400);
        giftScaleAnimation.setInterpolator(new LinearInterpolator());
        giftScaleAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                giftView.setScaleX(1.2f - 1.05f * value);
                giftView.setScaleY(1.2f - 1.05f * value);
                // In the last eighth alpha falls by 8 per unit of fraction: 1 at 0.875, 0.5 at
                // 0.9375 and 0 at the end.
                if (value >= 0.875f) {
                    giftView.setAlpha(1f - 8f * (value - 0.875f));
                }
            }
        });
        giftScaleAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The new-gift flag is set only after the flight ends, so listeners hear of the
                // gift once the whole chain has finished.
                NiMoMessageBus.getInstance().with("messagebus_living_fans_new_gift", Boolean.class).setValue(true);
                dismissAllowingStateLoss();
            }
        });
        giftScaleAnimation.start();
    }

    /**
     * Pops the gift and ring in over 600 ms. In the first third the gift scales from 0 to 1.2 and
     * the ring from 0 to 1; in the second third the gift settles to 1.0; in the last third it
     * grows back to about 1.2. The chain then hands over to animateGiftFly and hides the ring.
     */
    private void animateGiftShow(View view) {
        ImageView ringView = view.findViewById(R.id.anim_popwin_ring);
        ImageView giftView = view.findViewById(R.id.anim_popwin_gift);

        // A missing or recycled bitmap is skipped, so the view keeps whatever image the layout
        // gives it.
        if (giftIcon != null && !giftIcon.isRecycled()) {
            giftView.setImageBitmap(giftIcon);
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Scales are zeroed before the views become visible, so they don't appear at full
                // size for a frame.
                giftView.setScaleX(0f);
                giftView.setScaleY(0f);

                ringView.setScaleX(0f);
                ringView.setScaleY(0f);

                ringView.setVisibility(View.VISIBLE);
                giftView.setVisibility(View.VISIBLE);

                if (getDialog() != null && getDialog().getWindow() != null) {
                    // Removes the dim behind the dialog for the rest of the chain.
                    getDialog().getWindow().setDimAmount(AMOUNT_ZERO);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animateGiftFly(view);
                ringView.setVisibility(View.GONE);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();

                if (value <= 0.33f) {
                    giftView.setScaleX(AMOUNT_ZERO + 1.2f * (value / 0.33f));
                    giftView.setScaleY(AMOUNT_ZERO + 1.2f * (value / 0.33f));

                    ringView.setScaleX(AMOUNT_ZERO + 1f * (value / 0.33f));
                    ringView.setScaleY(AMOUNT_ZERO + 1f * (value / 0.33f));
                } else if (value <= 0.66f) {
                    giftView.setScaleX(1.2f - 0.2f * ((value - 0.33f) / 0.33f));
                    giftView.setScaleY(1.2f - 0.2f * ((value - 0.33f) / 0.33f));
                } else {
                    giftView.setScaleX(1f + 0.2f * ((value - 0.66f) / 0.33f));
                    giftView.setScaleY(1f + 0.2f * ((value - 0.66f) / 0.33f));
                }

                // Ring rotation starts only after the first third and equals 45 degrees times the
                // fraction, so it jumps to about 14.9 degrees at 0.33 and reaches 45 at the end.
                ringView.setRotation(value >= 0.33f ? (360f / 8f * value) : AMOUNT_ZERO);
            }
        });
        animator.start();
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBadgeSubtitle(String badgeSubtitle) {
        this.badgeSubtitle = badgeSubtitle;
    }

    public void setBadgeTitle(String badgeTitle) {
        this.badgeTitle = badgeTitle;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setGiftIcon(Bitmap giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setLeftIconUrl(String leftIconUrl) {
        this.leftIconUrl = leftIconUrl;
    }

    public void setBadgeLevel(int badgeLevel) {
        this.badgeLevel = badgeLevel;
    }

    public void setPrizeText(String prizeText) {
        this.prizeText = prizeText;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave liveMode false, so tracking uses the starshow names.
            liveMode = args.getInt("templateType") == 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;

        // templateType 1 shows the unique badge layout. Any other value, including the default 0,
        // shows the daily gift layout.
        if (templateType == 1) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_invite_unique_badge, null, false);
            view.findViewById(R.id.fl_unique_badge_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });

            view.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });

            FansBadgeView badgeView = view.findViewById(R.id.badge_view);
            badgeView.setLeftIcon(leftIconUrl);
            badgeView.setBadge(badgeLevel, badgeTitle, badgeSubtitle, 1);

            // The avatar is loaded only for a non-empty URL; otherwise the layout's own image
            // stays.
            if (!CommonUtil.isEmptyString(avatarUrl)) {
                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .url(avatarUrl)
                        .asCircle()
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .into(view.findViewById(R.id.fans_icon));
            }

            String contentText = "";
            final TextView descView = view.findViewById(R.id.fans_unique_text);
            // The gift description needs both the switch config and a matching gift item; if
            // either is missing, the plain fans_gift string is shown.
            FansGiftSwitchBean switchBean = SwitchManager.getInstance().getConfig(FansGiftSwitchBean.class);
            GiftItem gift = null;

            if (switchBean != null) {
                gift = GiftDataListManager.getInstance().getGiftItem(switchBean.getGiftid());
            }

            if (gift != null) {
                // Only the count placeholder is replaced here; %2$s is kept for the icon or gift
                // name set below.
                contentText = ResourceUtils.getString2(R.string.fanclub_2933).replace("%1$s", String.valueOf(switchBean.getCount()));
                final String finalContentText = contentText;
                final GiftItem finalGift = gift;
                ImageLoadManager.getInstance().with(getContext()).url(gift.tGiftResource.sIcon).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        // The icon is scaled to 16 dp and a VerticalImageSpan covers the four
                        // characters of %2$s. Text without that placeholder falls back to the
                        // plain string.
                        if (finalContentText.contains("%2$s")) {
                            resource = BitmapUtils.scaleBitmap(resource, DensityUtil.dip2px(CommonApplication.getContext(), 16f));
                            VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), resource, true);
                            SpannableStringBuilder spBuilder = new SpannableStringBuilder(finalContentText);
                            spBuilder.setSpan(imageSpan, finalContentText.indexOf("%2$s"), finalContentText.indexOf("%2$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            descView.setText(spBuilder);
                        } else {
                            descView.setText(R.string.fans_gift);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, Drawable errorDrawable) {
                        // Without the icon, the gift name replaces the placeholder if it is
                        // non-empty; otherwise the plain string is used.
                        if (finalContentText.contains("%2$s") && !CommonUtil.isEmptyString(finalGift.sGiftName)) {
                            descView.setText(finalContentText.replace("%2$s", finalGift.sGiftName));
                        } else {
                            descView.setText(R.string.fans_gift);
                        }
                    }
                });
            } else {
                descView.setText(R.string.fans_gift);
            }
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_fans_daily_gift, null, false);
            View dialogView = view;

            view.findViewById(R.id.fl_gift_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The animation chain starts only when Lock.tryAcquire() returns true; a
                    // refused tap does nothing.
                    if (Lock.tryAcquire()) {
                        animateScaleIn(dialogView);
                    }
                }
            });

            view.findViewById(R.id.open_package_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then posts the request to show the gift package and tracks the
                    // click under the live or starshow name.
                    dismissAllowingStateLoss();
                    NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).post(true);
                    DataTrackerManager.getInstance().track(liveMode ?
                            "live_fan_bag_click" :
                            "starshow_fan_bag_click", null);
                }
            });

            String contentText = ResourceUtils.getString2(R.string.everyday_prize_arrive2);
            // Passing the literal "%1$s" as the first format argument puts that placeholder back
            // into the result, while prizeCount fills the second. buildPrizeText then swaps the
            // placeholder for the icon or for the prizeText field.
            String moneyContent = String.format(contentText, "%1$s", prizeCount);
            TextView moneyCountView = view.findViewById(R.id.tv_money_count);
            moneyCountView.setText(buildPrizeText(moneyContent, "%1$s"));

            // The prize-shown event is tracked each time this layout is created.
            DataTrackerManager.getInstance().track(liveMode ?
                    "live_fan_prize_show" :
                    "starshow_fan_prize_show", null);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        // Exceptions from the base onStart or from the style reset are printed and not rethrown.
        try {
            super.onStart();
            setStyle(DialogFragment.STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
