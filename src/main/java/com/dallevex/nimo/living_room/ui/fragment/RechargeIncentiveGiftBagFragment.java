/*
 * Dialog that reveals four recharge reward gifts, one tap at a time. onViewCreated adds a
 * separately inflated content layout to the bound root container and builds a shrink animator (1
 * to 0 over 80 ms) and a bounce animator (0 to 2.05 over 205 ms). It also reads the gift list from
 * the activity's view model and closes the dialog when fewer than four gifts exist. Each title tap
 * plays the shrink, whose end listener calls updateGiftView to advance openCount, show that gift
 * and play the bounce. The two animators are shared by every step, so each step replaces their
 * listeners.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoBuss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.GiftBagItem;

import java.util.List;
import java.util.Locale;

public class RechargeIncentiveGiftBagFragment extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.root_container)
    FrameLayout rootContainer;
    /**
     * Inflated in onCreateView but added to rootContainer only in onViewCreated, which then looks
     * up every text, icon and animation view inside it.
     */
    private NiMoAutoAdjustFrameLayout contentLayout;
    private TextView titleText;
    private TextView headerText;
    private TextView amountText;
    private ImageView giftIcon;
    private NiMoAnimationView idleAnimation;
    private NiMoAnimationView bagAnimation;
    /**
     * Created in onViewCreated; play methods clear and re-add listeners so only the current step's
     * callbacks fire.
     */
    private ValueAnimator shrinkAnimator;
    private ValueAnimator bounceAnimator;

    private String anchorName = "";
    /**
     * Set only when the view model holds at least four gifts; otherwise it stays null.
     */
    private List giftItems;
    /**
     * Gifts revealed so far; 0 means the closed bag is still showing.
     */
    private int openCount = 0;
    private static final String TAG = "RechargeIncentiveGiftBagFragment";

    /**
     * Linear search returning the first item whose type matches, or null; giftItems must be
     * non-null here.
     */
    private GiftBagItem findGiftItem(int giftType) {
        for(int i = 0; i < this.giftItems.size(); ++i) {
            if(((GiftBagItem)this.giftItems.get(i)).type == giftType) {
                return (GiftBagItem)this.giftItems.get(i);
            }
        }
        return null;
    }

    /**
     * First tap: the shrink scales the bag animation to nothing, then hides it and reveals gift 1.
     * Cancel is handled like end, so a cancelled shrink still advances the reveal.
     */
    private void playFirstOpenAnimation() {
        this.shrinkAnimator.removeAllUpdateListeners();
        this.shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float)animation.getAnimatedValue()).floatValue();
                RechargeIncentiveGiftBagFragment.this.bagAnimation.setScaleX(value);
                RechargeIncentiveGiftBagFragment.this.bagAnimation.setScaleY(value);
            }
        });
        this.shrinkAnimator.removeAllListeners();
        this.shrinkAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                RechargeIncentiveGiftBagFragment.this.bagAnimation.setVisibility(View.GONE);
                RechargeIncentiveGiftBagFragment.this.updateGiftView();
            }

            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                RechargeIncentiveGiftBagFragment.this.bagAnimation.setVisibility(View.GONE);
                RechargeIncentiveGiftBagFragment.this.updateGiftView();
            }
        });
        // A tap during a running shrink does not restart it.
        if(!this.shrinkAnimator.isRunning()) {
            this.shrinkAnimator.start();
        }

    }

    private void playNextOpenAnimation() {
        // Taps during either animation are ignored, so openCount advances at most once per
        // finished step.
        if(!this.shrinkAnimator.isRunning() && !this.bounceAnimator.isRunning()) {
            // After the fourth gift, the next tap closes the dialog instead of animating.
            if(this.openCount >= 4) {
                if(RechargeIncentiveGiftBagFragment.this.canShowDialog(getActivity())) {
                    RechargeIncentiveGiftBagFragment.this.dismissAllowingStateLoss();
                }

            } else {
                this.shrinkAnimator.removeAllUpdateListeners();
                // From now on the shrink works on the gift icon, because the bag view was hidden
                // after the first step.
                this.shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = ((Float)animation.getAnimatedValue()).floatValue();
                        RechargeIncentiveGiftBagFragment.this.giftIcon.setScaleX(value);
                        RechargeIncentiveGiftBagFragment.this.giftIcon.setScaleY(value);
                    }
                });
                this.shrinkAnimator.removeAllListeners();
                this.shrinkAnimator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        RechargeIncentiveGiftBagFragment.this.updateGiftView();
                    }
                });
                if(!this.shrinkAnimator.isRunning()) {
                    this.shrinkAnimator.start();
                }

            }
        }
    }

    private void updateGiftView() {
        // With fewer than four gifts nothing happens, so openCount cannot advance without data.
        if(this.giftItems != null && this.giftItems.size() >= 4) {
            // Counted before the content is chosen: after the first shrink openCount is 1 and gift
            // type 1 is shown. A missing type returns below after the step is counted, and then
            // the bounce is skipped.
            ++this.openCount;
            GiftBagItem giftBagItem;
            if(this.openCount > 0) {
                this.titleText.setText(R.string.recharge_incentive_2466);
            }

            if(this.openCount == 1) {
                giftBagItem = this.findGiftItem(1);
                if(giftBagItem == null) {
                    return;
                }

                this.giftIcon.setImageResource(huya.com.libcommon.R.drawable.incentive_bag_fans);
                // The anchor name is cut to 13 characters with an ellipsis before it is formatted
                // into the header.
                this.headerText.setText(ResourceUtils.getFormattedString(R.string.recharge_incentive_2467, new Object[]{TextHelper.truncateWithEllipsis(this.anchorName, 13)}));
                this.amountText.setText(ResourceUtils.getString2(R.string.recharge_incentive_2453));
            } else if(this.openCount == 2) {
                giftBagItem = this.findGiftItem(2);
                if(giftBagItem == null) {
                    return;
                }

                this.giftIcon.setImageResource(huya.com.libcommon.R.drawable.incentive_bag_diamond);
                this.headerText.setText(ResourceUtils.getFormattedString(R.string.recharge_incentive_2468, new Object[]{TextHelper.truncateWithEllipsis(this.anchorName, 13)}));
                // Locale.US fixes the digit form, so a label L with amount 5 becomes "L x5".
                this.amountText.setText(String.format(Locale.US, "%1$s x%2$d", new Object[]{ResourceUtils.getString2(R.string.recharge_incentive_2454), Integer.valueOf(giftBagItem.amount)}));
            } else if(this.openCount == 3) {
                giftBagItem = this.findGiftItem(3);
                if(giftBagItem == null) {
                    return;
                }

                this.giftIcon.setImageResource(huya.com.libcommon.R.drawable.incentive_bag_royal);
                this.headerText.setText(ResourceUtils.getString2(R.string.recharge_incentive_2469));
                // The third gift shows its days rather than an amount, with an extra resource
                // string appended after the count.
                this.amountText.setText(String.format(Locale.US, "%1$s x%2$d" + ResourceUtils.getString2(R.string.recharge_incentive_2490), new Object[]{ResourceUtils.getString2(R.string.recharge_incentive_2455), Integer.valueOf(giftBagItem.days)}));
            } else {
                giftBagItem = this.findGiftItem(4);
                if(giftBagItem == null) {
                    return;
                }

                this.giftIcon.setImageResource(huya.com.libcommon.R.drawable.incentive_bag_clover);
                this.headerText.setText(ResourceUtils.getString2(R.string.recharge_incentive_2470));
                this.amountText.setText(String.format(Locale.US, "%1$s x%2$d", new Object[]{ResourceUtils.getString2(R.string.recharge_incentive_2456), Integer.valueOf(giftBagItem.amount)}));
            }

            this.bounceAnimator.removeAllUpdateListeners();
            this.bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = ((Float)animation.getAnimatedValue()).floatValue();
                    // grow up to 1.1x, then settle back to 1.0x
                    if(value <= 1.25F) {
                        value *= 0.88F;
                    } else {
                        value = 1.1F - (value - 1.25F) * 0.125F;
                    }

                    RechargeIncentiveGiftBagFragment.this.giftIcon.setScaleX(value);
                    RechargeIncentiveGiftBagFragment.this.giftIcon.setScaleY(value);
                }
            });
            this.bounceAnimator.removeAllListeners();
            this.bounceAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Pins the final scale to exactly 1.0 whatever the last interpolated frame
                    // was.
                    RechargeIncentiveGiftBagFragment.this.giftIcon.setScaleX(1.0F);
                    RechargeIncentiveGiftBagFragment.this.giftIcon.setScaleY(1.0F);
                }
            });
            if(!this.bounceAnimator.isRunning()) {
                this.bounceAnimator.start();
            }

            // A running idle animation is cancelled first, so each reveal starts it again.
            if(this.idleAnimation.isAnimatingSafe()) {
                this.idleAnimation.cancelAnimation();
            }

            this.idleAnimation.playAnimation();
        }
    }

    public void onClick(View v) {
        switch(v.getId()) {
        // A background tap removes the dialog by TAG, but only when it is cancelable and the host
        // can still show dialogs.
        case R.id.root_container:
            if(this.isCancelable() && RechargeIncentiveGiftBagFragment.this.canShowDialog(getActivity())) {
                RechargeIncentiveGiftBagFragment.this.removeDialogFragment(TAG);
            }
            break;
        case R.id.title_text:
            // The title text is the tap target; openCount decides between the bag-opening path and
            // the next-gift path.
            if(this.openCount == 0) {
                this.playFirstOpenAnimation();
            } else {
                this.playNextOpenAnimation();
            }
        default:
        }
    }

    /**
     * Any configuration change, such as rotation, closes the dialog rather than rebuilding it.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(RechargeIncentiveGiftBagFragment.this.canShowDialog(getActivity())) {
            RechargeIncentiveGiftBagFragment.this.dismissAllowingStateLoss();
        }

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, 2131886433);
        Bundle args = this.getArguments();
        if(args != null) {
            // If anchor_name is absent, getString returns null and anchorName becomes null in
            // place of the empty default.
            this.anchorName = args.getString("anchor_name");
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        Window window = this.getDialog().getWindow();
        if(window != null) {
            View contentView = window.findViewById(com.appsflyer.R.id.content);
            if(contentView == null) {
                LogUtil.errorWithTag(TAG, "contentView is null");
            }

            // With attach set to false, the content view only supplies layout params. The window
            // is then stretched, since -1 is MATCH_PARENT for width and height.
            view = inflater.inflate(2131494222, (ViewGroup)contentView, false);
            window.setLayout(-1, -1);
        } else {
            view = inflater.inflate(2131494222, container, false);
            LogUtil.errorWithTag(TAG, "window is null");
        }

        // Not attached here; onViewCreated adds it to rootContainer.
        this.contentLayout = (NiMoAutoAdjustFrameLayout)inflater.inflate(R.layout.fragment_incentive_gift_bag, (ViewGroup)view, false);
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancelling, so cancel here does not fire the callbacks that
        // would update views.
        this.bounceAnimator.removeAllListeners();
        this.bounceAnimator.removeAllUpdateListeners();
        this.shrinkAnimator.removeAllListeners();
        this.shrinkAnimator.removeAllUpdateListeners();
        if(this.shrinkAnimator.isRunning()) {
            this.shrinkAnimator.cancel();
        }
        if(this.bounceAnimator.isRunning()) {
            this.bounceAnimator.cancel();
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootContainer.addView(this.contentLayout);
        this.contentLayout.setScaleRate(1.8F);
        this.titleText = (TextView)this.contentLayout.findViewById(R.id.title_text);
        this.headerText = (TextView)this.contentLayout.findViewById(R.id.header_text);
        this.amountText = (TextView)this.contentLayout.findViewById(R.id.amount_text);
        this.giftIcon = (ImageView)this.contentLayout.findViewById(R.id.gift_icon);
        this.idleAnimation = (NiMoAnimationView)this.contentLayout.findViewById(R.id.gift_idle_animation);
        this.bagAnimation = (NiMoAnimationView)this.contentLayout.findViewById(R.id.gift_bag_animation);
        this.titleText.setOnClickListener(this);
        this.rootContainer.setOnClickListener(this);
        this.shrinkAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F}).setDuration(80L);
        this.bounceAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 2.05F}).setDuration(205L);
        // Reads only the current value of the activity-scoped data with no observer, so the data
        // must already be loaded when the dialog opens.
        FirstChargeActiveRsp rsp = (FirstChargeActiveRsp)ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class).getIncentiveData().getValue();
        // Fewer than four gifts closes the dialog, the same threshold updateGiftView checks.
        if(rsp != null && rsp.gifts != null && rsp.gifts.size() >= 4) {
            this.giftItems = rsp.gifts;
        } else {
            if(RechargeIncentiveGiftBagFragment.this.canShowDialog(getActivity())) {
                RechargeIncentiveGiftBagFragment.this.dismissAllowingStateLoss();
            }

        }
    }
}
