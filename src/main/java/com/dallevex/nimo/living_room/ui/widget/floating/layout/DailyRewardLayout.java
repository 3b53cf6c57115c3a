/*
 * Shows a panel of six daily reward boxes and animates each opened reward from its box toward a
 * gift button. Callers set the orientation with setLand, then call inflateLayout to build the
 * matching layout and find its views, then call bindTreasure with a list of six BoxTaskUserInfo
 * records; updateCountDown and EventBus events keep the timers and the first box current
 * afterwards. Box taps are checked and passed to a position listener. The gift red point's state
 * is stored in shared preferences so a rebuilt layout restores it. showReward slides the panel
 * away, flies the animation view to the gift icon and then notifies the dialog's listener.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ResetClickPosForLivingTreasureBean;
import com.dallevex.nimo.event.RewardToLoginEvent;
import com.dallevex.nimo.livingroom.widget.giftsend.animator.AnimationEvaluator;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment;
import com.dallevex.nimo.living_room.ui.widget.RewardTreasureItem;
import com.dallevex.nimo.living_room.ui.widget.TreasureImageView;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.FansGiftSwitchBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.widget.StorkeTextView;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyRewardLayout extends FrameLayout {

    private static final String logTag = "DailyRewardLayout";

    /**
     * Start time of the last prize animation, used to keep prize animations at least 720 ms apart;
     * while it is 0 the first animation always starts at once.
     */
    private long lastPrizeTime = 0;
    /**
     * The no-argument Handler uses the Looper of the thread that builds this view; it runs the
     * delayed prize retries and the red point task, and is cleared when the view is detached.
     */
    private Handler handler = new Handler();

    /**
     * Called with the box info when the ad button inside the ad overlay is tapped.
     */
    public interface OnAdTpClickListener {
        void onAdTpClick(BoxTaskUserInfo info);
    }

    /**
     * Receives the 1-based box position, the tapped view and its info, both from box taps that
     * pass handleBoxItemClick and from autoReceiveFirstBox.
     */
    public interface OnPositionBoxClickListener {
        void onPositionBoxClick(int position,View view,BoxTaskUserInfo info);
    }

    /**
     * Box views 1 to 6, looked up again by every inflateLayout call; clickPos and click positions
     * number them from 1, while updateCountDown numbers them from 0.
     */
    private RewardTreasureItem rewardItem1;
    private RewardTreasureItem rewardItem2;
    private RewardTreasureItem rewardItem3;
    private RewardTreasureItem rewardItem4;
    private RewardTreasureItem rewardItem5;
    private RewardTreasureItem rewardItemSix;
    private NiMoAnimationView animationView;
    private ImageView giftButton;
    private ImageView boxIcon;
    private StorkeTextView strokeTextView;
    private ImageView headBackground;
    private ImageView redPointView;
    private View slideView;
    private TextView fanGiftText;
    private FrameLayout fanGiftLayout;
    private TextView fanOnlyText;
    /**
     * Orientation flag: it picks the landscape or portrait layout, blocks the ad and surprise
     * overlays, and sets the "status" value in tracking events.
     */
    private boolean land;

    /**
     * Entries 0 to 5 of the last list that had at least six records; they stay null until
     * bindTreasure first receives such a list.
     */
    private BoxTaskUserInfo boxInfo1;
    private BoxTaskUserInfo boxInfo2;
    private BoxTaskUserInfo boxInfo3;
    private BoxTaskUserInfo boxInfo4;
    private BoxTaskUserInfo boxInfo5;
    private BoxTaskUserInfo boxInfo6;
    private OnAdTpClickListener adTpClickListener;
    private OnPositionBoxClickListener positionBoxClickListener;

    private FrameLayout adTpLayout;
    private TextView adTpButton;
    private TextView adTpText;
    private TextView surpriseText;

    /**
     * Kept so that onLoginSuccessEvent can claim the first box after login; it is stored even when
     * the bound bean is unusable.
     */
    private DailyRewardViewModel viewModel;

    /**
     * Notified by finishRewardAnim once the fly-out started by showReward ends.
     */
    private DailyRewardFragmentDialog.OnRewardAnimListener rewardAnimListener;

    /**
     * Every constructor registers for EventBus; onDetachedFromWindow unregisters.
     */
    public DailyRewardLayout(Context context) {
        super(context);
        registerEventBus();
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending red point before it is
     * posted again. Several rewards landing close together therefore show the red point once, 750
     * ms after the last one lands.
     */
    private final Runnable redPointTask = () -> showRedPoint();

    public DailyRewardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerEventBus();
    }

    public DailyRewardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerEventBus();
    }


    /**
     * Copy of the latest bean's list; it is cleared and refilled on each bind that gets past the
     * null and empty checks.
     */
    private ArrayList boxTaskUserInfoList = new ArrayList();

    /**
     * Window coordinates of the gift button, refreshed on each reward animation and used as the
     * end point of the flight.
     */
    private int[] giftButtonLocation = new int[2];

    /**
     * One window-coordinate buffer per box. startRewardAnimation writes the box position into the
     * buffer when the bounce starts, and the bounce's end callback reads it later as the flight's
     * start point.
     */
    private int[] itemLocation1 = new int[2];
    private int[] itemLocation2 = new int[2];
    private int[] itemLocation3 = new int[2];
    private int[] itemLocation4 = new int[2];
    private int[] itemLocation5 = new int[2];
    private int[] itemLocation6 = new int[2];

    /**
     * Throttles prize animations. Example: if the last one started at t=1000 and a call arrives at
     * t=1300, the difference is 300, so the call is reposted after 730 - 300 = 430 ms. At t=1730
     * the difference is 730, which passes the check. A clickPos outside 1 to 6 matches no branch
     * but still updates lastPrizeTime.
     */
    private void playPrizeAnimation(int clickPos, int priceType) {
        long currentTime = System.currentTimeMillis();
        long difference = currentTime - lastPrizeTime;
        if (difference < 720) {
            handler.postDelayed(() -> {
                retryPrizeAnimation(clickPos, priceType);
            }, 730 - difference);
            return;
        }
        lastPrizeTime = System.currentTimeMillis();
        if (clickPos == 1) {
            startRewardAnimation(rewardItem1, R.drawable.ic_coins_1, itemLocation1,priceType,clickPos);
        } else if (clickPos == 2) {
            startRewardAnimation(rewardItem2, R.drawable.ic_coins_2, itemLocation2,priceType,clickPos);
        } else if (clickPos == 3) {
            startRewardAnimation(rewardItem3, R.drawable.ic_coins_3, itemLocation3,priceType,clickPos);
        } else if (clickPos == 4) {
            startRewardAnimation(rewardItem4, R.drawable.ic_coins_4, itemLocation4,priceType,clickPos);
        } else if (clickPos == 5) {
            // Both priceType branches start the same animation; they differ only in the message
            // they log.
            if (priceType == 1) {
                LogUtil.error(logTag, "EBoxTaskPrizeType._EBoxTask_Prize_Double---");
                startRewardAnimation(rewardItem5, R.drawable.ic_coins_5, itemLocation5,priceType,clickPos);
            } else {
                LogUtil.error(logTag, "EBoxTaskPrizeType._EBoxTask_Prize_not_Double---");
                startRewardAnimation(rewardItem5, R.drawable.ic_coins_5, itemLocation5,priceType,clickPos);
            }
        } else if (clickPos == 6) {
            startRewardAnimation(rewardItemSix, R.drawable.ic_coins_6, itemLocation6,priceType,clickPos);
        }
    }

    /**
     * Goes back through the throttle check, so if another animation started during the wait, this
     * one is postponed again.
     */
    private void retryPrizeAnimation(int clickPos, int priceType) {
        playPrizeAnimation(clickPos, priceType);
    }

    /**
     * Builds the control point passed to AnimationEvaluator: x is 58% of the way from the end
     * point back toward the start point, and y is the end point's y. Example: start (100, 800) and
     * end (600, 200) give x = 600 + (100 - 600) * 0.58 = 310 and y = 200.
     */
    private static PointF interpolatePoint(PointF p1,PointF p2) {
        PointF result = new PointF();
        result.x = (float) (p2.x + (p1.x - p2.x) * 0.58);
        result.y = p2.y;
        return result;
    }

    /****
     * 向下滑动动画
     */
    private void playSlideOutAnimation() {
        if (slideView != null) {
            int height = slideView.getMeasuredHeight();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(slideView, TRANSLATION_Y, 0, height);
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objectAnimator.setInterpolator(new AccelerateInterpolator());
            objectAnimator.start();
        }
    }


    /**
     * Picks the reward image and the view to bounce. A double prize (priceType 1) uses the
     * double-gift drawable, TYPE_GIFT loads the box's gift URL, and TYPE_SPECIAL uses the
     * opened-special drawable; these three hide the treasure view and bounce the gift view. Any
     * other type draws the coin image imgId on the treasure view itself. When the bounce ends, a
     * new ImageView carrying the same image flies from the box to the gift button.
     */
    private void startRewardAnimation(RewardTreasureItem item, int imgId, int [] location,int priceType, int currentShowIndex) {
        Context context = getContext();

        // 56 dp in pixels, the size of the flying view for gift, special and double rewards.
        int dimens = DensityUtil.dip2px(context,56f);

        TreasureImageView treasureImageView = item.getTreasureImageView();
        NiMoAnimationView treasureImageViewBack = item.getTreasureImageViewBack();
        ImageView treasureImageViewGift = item.getTreasureImageViewGift();
        // Hides and pauses the box's back animation so it does not play behind the opened reward.
        treasureImageViewBack.setVisibility(GONE);
        treasureImageViewBack.pauseAnimation();

        ImageView flyImageView = new ImageView(context);
        int treasureImageViewType = treasureImageView.getType();

        AnimatorSet animatorSet;

        ViewGroup.LayoutParams layoutParams;

        if (priceType == 1) {
            LogUtil.error(logTag,"_EBoxTask_Prize_Double._EBoxTask_Prize_not_Double---");
            ImageLoadManager.getInstance().with(context).res(R.drawable.reward_double_gift).into(treasureImageView);
            ImageLoadManager.getInstance().with(context).res(R.drawable.reward_double_gift).into(flyImageView);
            ImageLoadManager.getInstance().with(context).res(R.drawable.reward_double_gift).into(treasureImageViewGift);
            treasureImageView.setVisibility(GONE);
            treasureImageViewGift.setVisibility(VISIBLE);
            animatorSet = createBounceAnimation(treasureImageViewGift);
            animatorSet.setTarget(treasureImageViewGift);
            layoutParams = new ViewGroup.LayoutParams(dimens, dimens);
        } else {
            LogUtil.error(logTag,"treasureImageViewType_not_Double---" + treasureImageViewType);
            if (treasureImageViewType == TreasureImageView.TYPE_GIFT) {
                String url = treasureImageView.getGiftUrl();
                ImageLoadManager.getInstance().with(context).url(url).into(treasureImageView);
                ImageLoadManager.getInstance().with(context).url(url).into(flyImageView);
                ImageLoadManager.getInstance().with(context).url(url).into(treasureImageViewGift);
                treasureImageView.setVisibility(GONE);
                treasureImageViewGift.setVisibility(VISIBLE);
                animatorSet = createBounceAnimation(treasureImageViewGift);
                animatorSet.setTarget(treasureImageViewGift);
                layoutParams = new ViewGroup.LayoutParams(dimens, dimens);
            } else if (treasureImageViewType == TreasureImageView.TYPE_SPECIAL) {
                treasureImageView.setImageResource(R.drawable.ic_special_opened);
                flyImageView.setImageResource(R.drawable.ic_special_opened);
                treasureImageViewGift.setImageResource(R.drawable.ic_special_opened);
                layoutParams = new ViewGroup.LayoutParams(dimens,dimens);
                treasureImageView.setVisibility(GONE);
                treasureImageViewGift.setVisibility(VISIBLE);
                animatorSet = createBounceAnimation(treasureImageViewGift);
                animatorSet.setTarget(treasureImageViewGift);
            } else {
                treasureImageView.setImageResource(imgId);
                flyImageView.setImageResource(imgId);

                treasureImageView.setVisibility(VISIBLE);
                // For coin rewards the flying view copies the treasure view's current size, which
                // is 0 by 0 if that view has not been laid out yet.
                layoutParams = new ViewGroup.LayoutParams(treasureImageView.getWidth(), treasureImageView.getHeight());
                animatorSet = createBounceAnimation(treasureImageView);
                animatorSet.setTarget(treasureImageView);
            }
        }


        flyImageView.setLayoutParams(layoutParams);

        // Both positions are read now, before the 500 ms bounce, and used only when it ends.
        giftButton.getLocationInWindow(giftButtonLocation);
        treasureImageView.getLocationInWindow(location);

        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtil.debugWithTag(logTag, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                PointF startP = new PointF(location[0], location[1]);
                PointF endP = new PointF(giftButtonLocation[0], giftButtonLocation[1]);

                LogUtil.debugFormat(logTag, "onAnimationEnd startPoint=%s,endP=%s",startP,endP);
                // The flying view goes from the box to the gift button through the control point
                // from interpolatePoint.
                playFlyAnimation(flyImageView, startP, interpolatePoint(startP,endP), endP, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        LogUtil.debugWithTag(logTag, "onAnimationStart --");
                        // The box is disabled while its reward is in flight, and the flying view
                        // exists in this layout only between this start and the end or cancel
                        // callback.
                        item.setEnabled(false);
                        flyImageView.setVisibility(VISIBLE);
                        addView(flyImageView);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        item.setEnabled(true);
                        flyImageView.setVisibility(GONE);
                        removeView(flyImageView);
                        // After landing, the box animation plays and the red point is scheduled;
                        // any red point still pending is removed first.
                        animationView.playAnimation();
                        handler.removeCallbacks(redPointTask);
                        handler.postDelayed(redPointTask, 750);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    // A cancelled flight re-enables the box and removes the view, but it neither
                    // plays the animation nor schedules the red point.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        item.setEnabled(true);
                        flyImageView.setVisibility(GONE);
                        removeView(flyImageView);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Alpha goes from 0.8 to 0, shaped by FlashInterpolator; the length comes from the 400 ms set
     * in playFlyAnimation.
     */
    private Animator createFadeAnimator(View item) {
        Animator fadeAnimation = ObjectAnimator.ofFloat(item, "alpha", 0.8f, 0.0f);
        fadeAnimation.setInterpolator(new FlashInterpolator());
        return fadeAnimation;
    }

    /**
     * Produces a PointF for each frame between startP and endP through AnimationEvaluator with the
     * control point, and moves the view on every update.
     */
    private ValueAnimator createFlyAnimator(View item, PointF startP, PointF control, PointF endP) {
        ValueAnimator flySliderAnimation = ValueAnimator.ofObject(new AnimationEvaluator(control), startP, endP);
        flySliderAnimation.addUpdateListener(animation -> {
            updateFlyPosition(item, animation);
        });
        return flySliderAnimation;
    }

    /**
     * Shrinks the view to 40% in both axes while it flies.
     */
    private AnimatorSet createShrinkAnimation(View item) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(item, "scaleX", 1, 0.4f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(item, "scaleY", 1, 0.4f);
        AnimatorSet shrinkAnimator = new AnimatorSet();
        shrinkAnimator.playTogether(scaleXAnimator, scaleYAnimator);
        return shrinkAnimator;
    }


    /**
     * Set from inflateLayout's highQuality argument; when true, each flight frame's y is raised by
     * baseOffset.
     */
    private boolean offsetEnabled = false;
    /**
     * Screen width divided by 1.7777; for a width of 1080 px this is about 607.5 px. The same
     * value is the fallback x translation in playAnimationViewFlyOut.
     */
    private final float baseOffset = DensityUtil.getScreenWidth(CommonApplication.getContext()) / 1.7777f;

    /**
     * Places the view at the evaluated point. Example: point (300, 900) with offsetEnabled and
     * baseOffset 607.5 places it at (300, 292.5).
     */
    private void updateFlyPosition(View item, ValueAnimator animation) {
        PointF point = (PointF) animation.getAnimatedValue();
        item.setX(point.x);
        float y = point.y;
        if (offsetEnabled) {
            y = y - baseOffset;
        }
        item.setY(y);
    }


    /**
     * Passes each box a running total of countdowns as the first argument and its own countdown as
     * the second. Example: countdowns 60, 120 and 300 give box 1 (60, 60), box 2 (180, 120) and
     * box 3 (480, 300). It reads all six boxInfo fields, so it runs only after bindTreasure has
     * filled them.
     */
    private void bindBoxItems() {
        int boxTaskRewardTime = boxInfo1.iCountdownTimeS;
        rewardItem1.setDuration(boxTaskRewardTime,boxTaskRewardTime);
        rewardItem1.setBoxTaskUserInfo(boxInfo1);

        boxTaskRewardTime += boxInfo2.iCountdownTimeS;
        rewardItem2.setDuration(boxTaskRewardTime, boxInfo2.iCountdownTimeS);
        rewardItem2.setBoxTaskUserInfo(boxInfo2);

        boxTaskRewardTime += boxInfo3.iCountdownTimeS;
        rewardItem3.setDuration(boxTaskRewardTime, boxInfo3.iCountdownTimeS);
        rewardItem3.setBoxTaskUserInfo(boxInfo3);

        boxTaskRewardTime += boxInfo4.iCountdownTimeS;
        rewardItem4.setDuration(boxTaskRewardTime, boxInfo4.iCountdownTimeS);
        rewardItem4.setBoxTaskUserInfo(boxInfo4);

        boxTaskRewardTime += boxInfo5.iCountdownTimeS;
        rewardItem5.setDuration(boxTaskRewardTime, boxInfo5.iCountdownTimeS);
        rewardItem5.setBoxTaskUserInfo(boxInfo5);


        boxTaskRewardTime += boxInfo6.iCountdownTimeS;
        rewardItemSix.setDuration(boxTaskRewardTime, boxInfo6.iCountdownTimeS);
        rewardItemSix.setBoxTaskUserInfo(boxInfo6);

    }

    /**
     * For a logged-out user, the receive event is reported here, because handleBoxItemClick does
     * not report position 1. The login flag set here is read by autoReceiveFirstBox.
     */
    private void onFirstBoxClick(View view) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            reportBoxReceive(1);
            // 未登录时先去登录，登录后自动领取第一个宝箱
            LivingConstant.isRewardToLogin = true;
            EventBusManager.postIfHasSubscriber(new RewardToLoginEvent(4008));
            return;
        }
        // A logged-in tap clears any earlier login request before the normal click handling runs.
        LivingConstant.isRewardToLogin = false;
        handleBoxItemClick(view,boxInfo1,1);

    }

    /**
     * Boxes 2 to 6 go straight to the shared click handler with their own position.
     */
    private void onSecondBoxClick(View view) {
        handleBoxItemClick(view,boxInfo2,2);
    }

    private void onThirdBoxClick(View view) {
        handleBoxItemClick(view,boxInfo3,3);
    }

    private void onFourthBoxClick(View view) {
        handleBoxItemClick(view,boxInfo4,4);
    }

    private void onFifthBoxClick(View view) {
        handleBoxItemClick(view,boxInfo5,5);
    }

    private void onSixthBoxClick(View view) {
        handleBoxItemClick(view,boxInfo6,6);
    }

    /**
     * Ignores the tap when the box has no info or its iStat is 2. Positions 1 and 3 are not
     * reported here, and box 1 is reported only by onFirstBoxClick when logged out. Whatever
     * passes is handed to the position listener, if one is set.
     */
    private void handleBoxItemClick(View view, BoxTaskUserInfo boxTaskUserInfo, int position) {
        LogUtil.info(logTag,"handleOnItemClicked boxTaskUserInfo.iStat: " + (boxTaskUserInfo != null ? boxTaskUserInfo.iStat : "null") + ", position: " + position + ", boxTaskUserInfo!=null?: " + (boxTaskUserInfo != null));

        if (boxTaskUserInfo == null || boxTaskUserInfo.iStat == 2) {
            LogUtil.warn(logTag,"click event ignored.");
            return;
        }

        if (position != 1 && position != 3) {
            reportBoxReceive(position);
        }
        if (positionBoxClickListener != null) {
            positionBoxClickListener.onPositionBoxClick(position,view,boxTaskUserInfo);
        }
    }

    /**
     * Sends the anchor id, the box position, the login state and a status. The status is "show"
     * when the room type index is 2 or 3; otherwise it is "horizontal" or "vertical", taken from
     * land.
     */
    private void reportBoxReceive(int position) {
        // 点击领取宝箱上报
        HashMap<String, String> map = new HashMap();
        map.put("udbid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
        map.put("position", "" + position);
        int roomTypeIndex = LivingRoomManager.getInstance().getRoomTypeIndex();
        String status = roomTypeIndex != 2 && LivingRoomManager.getInstance().getRoomTypeIndex() != 3 ? land ? "horizontal" : "vertical" : "show";
        map.put("status", status);
        map.put("login", UserMgr.getInstance().hasUserInfo() ? "1" : "0");
        DataTrackerManager.getInstance().track("usr/click/box_receive", map);
    }

    private void onGiftIconClick(View view) {
        dismissAndReportGiftClick();
    }

    /**
     * Here the status is "show" only for room type index 2, unlike reportBoxReceive, which also
     * counts 3. The method posts event 9001, hides and stores the red point without posting event
     * 45, and publishes false on the gift red point message-bus channel.
     */
    private void dismissAndReportGiftClick() {
        // 点击礼物宝箱上报
        HashMap<String, String> map = new HashMap();
        map.put("udbid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
        String status = LivingRoomManager.getInstance().getRoomTypeIndex() == 2 ? "show" : land ? "horizontal" : "vertical";
        map.put("status", status);
        DataTrackerManager.getInstance().track("usr/click/box_gift", map);

        EventBusManager.postIfHasSubscriber(new EventCenter<>(9001));

        setRedPointVisible(false, false);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_transdown_gift_red_point",
                Boolean.class).setValue(false);
    }

    private void registerEventBus() {
        EventBusManager.registerSafely(this);
    }

    /**
     * Clears the background, slides the panel down and flies the animation view out, both at once.
     * The listener is called only when the fly-out ends, so it is not called when animationView is
     * null.
     */
    public void showReward(DailyRewardFragmentDialog.OnRewardAnimListener rewardAnimListener) {
        this.rewardAnimListener = rewardAnimListener;
        setBackgroundColor(getResources().getColor(huya.com.libcommon.R.color.color_transparent));
        playSlideOutAnimation();
        playAnimationViewFlyOut();
    }

    /*******
     * 播放Animation FlyOut
     */
    private void playAnimationViewFlyOut() {
        if (animationView != null) {
            int[] location = new int[2];
            animationView.getLocationOnScreen(location);
            int destinationLocation[] = LivingPublicFragment.giftIconLocation;
            int destinationX = destinationLocation[0];
            int destinationY = destinationLocation[1];
            int x = location[0];
            int y = location[1];
            int translationX = destinationX - x;
            int translationY = destinationY - y;
            Context context = getContext();
            int defaultTranslationXDistance = 20;
            defaultTranslationXDistance = DensityUtil.dip2px(context, (float) defaultTranslationXDistance);
            if(translationX <= 0){
                translationX = defaultTranslationXDistance;
            }
            // 纵向距离无效时横向位移取默认偏移
            int endTranslationX = translationY <= 0 ? (int) baseOffset : translationX;

            PropertyValuesHolder translationXAnimator = PropertyValuesHolder.ofKeyframe(TRANSLATION_X,
                    Keyframe.ofFloat(0f, 0),
                    Keyframe.ofFloat(1f, endTranslationX));
            PropertyValuesHolder translationYAnimator = PropertyValuesHolder.ofKeyframe(TRANSLATION_Y,
                    Keyframe.ofFloat(0f, 0),
                    Keyframe.ofFloat(1f, translationY));

            PropertyValuesHolder alphaYAnimator = PropertyValuesHolder.ofKeyframe(ALPHA,
                    Keyframe.ofFloat(0f, 1),
                    Keyframe.ofFloat(0.8f, 1),
                    Keyframe.ofFloat(1, 0.5f));
            ObjectAnimator translationAnimator
                    = ObjectAnimator.ofPropertyValuesHolder(animationView, translationXAnimator, translationYAnimator, alphaYAnimator);
            translationAnimator.setDuration(500);
            translationAnimator.setInterpolator(new LinearInterpolator());
            translationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the natural end of the fly-out finishes the reward; a cancel leaves the
                    // listener unnotified.
                    finishRewardAnim();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            translationAnimator.start();
        }
    }

    /**
     * Hides the animation view, posts event 50, and then tells the dialog's listener that the
     * animation is done.
     */
    private void finishRewardAnim() {
        if (animationView != null) {
            animationView.setVisibility(GONE);
        }
        EventBusManager.postIfHasSubscriber(new EventCenter<>(50));
        if (rewardAnimListener != null) {
            rewardAnimListener.onAnimEnd();
        }
    }

    /**
     * Removes the previous children first, so a repeated call rebuilds the panel instead of
     * stacking a second copy. land must already be set, because it picks the layout and is handed
     * to every box. All view fields are bound again here, and bindTreasure and the show methods
     * depend on them.
     */
    public void inflateLayout(boolean highQuality) {
        offsetEnabled = highQuality;
        removeAllViews();

        if (land) {
            View.inflate(getContext(), R.layout.layout_daily_reward_land, this);
        } else {
            View.inflate(getContext(), R.layout.layout_daily_reward, this);
        }
        strokeTextView = findViewById(R.id.tv_receive_progress);
        strokeTextView.setGradientStroke("#FFBA4444", "#FFFFFFFF", "#FFFFFFFF", 3f, 5);
        rewardItem1 = findViewById(R.id.item_1);
        rewardItem2 = findViewById(R.id.item_2);
        rewardItem3 = findViewById(R.id.item_3);
        rewardItem4 = findViewById(R.id.item_4);
        rewardItem5 = findViewById(R.id.item_5);
        rewardItemSix = findViewById(R.id.item_6);

        animationView = findViewById(R.id.rl_box_animation);
        giftButton = findViewById(R.id.iv_gift_go);
        boxIcon = findViewById(R.id.iv_daily_reward);
        headBackground = findViewById(R.id.iv_head_background);
        redPointView = findViewById(R.id.iv_reward_red_point);

        slideView = findViewById(R.id.daily_reward_layout);
        fanGiftLayout = findViewById(R.id.fan_gift_layout);
        fanGiftText = findViewById(R.id.fan_gift_txt);
        fanOnlyText = findViewById(R.id.fan_only_txt);

        adTpLayout = findViewById(R.id.adtp_video_layout);
        adTpButton = findViewById(R.id.adtp_video_btn);
        adTpText = findViewById(R.id.adtp_video_text);

        surpriseText = findViewById(R.id.adtp_surprise_view);

        rewardItem1.setLand(land);
        rewardItem2.setLand(land);
        rewardItem3.setLand(land);
        rewardItem4.setLand(land);
        rewardItem5.setLand(land);
        rewardItemSix.setLand(land);

        // In night mode the head uses the landscape head background; in day mode it uses the day
        // one.
        if (NightShiftManager.getInstance().isNightMode()) {
            headBackground.setImageResource(R.drawable.reward_dialog_head_background_land);
        } else {
            headBackground.setImageResource(R.drawable.reward_dialog_head_background_day);
        }


        rewardItem1.setOnClickListener(view -> onFirstBoxClick(view));
        rewardItem2.setOnClickListener(view -> onSecondBoxClick(view));
        rewardItem3.setOnClickListener(view -> onThirdBoxClick(view));
        rewardItem4.setOnClickListener(view -> onFourthBoxClick(view));
        rewardItem5.setOnClickListener(view -> onFifthBoxClick(view));
        rewardItemSix.setOnClickListener(view -> onSixthBoxClick(view));

        giftButton.setOnClickListener(view -> onGiftIconClick(view));


        // Restores the stored red point, and plays the box animation when the point is on.
        if (SharedPreferenceManager.getBoolean("living_preference", "transdown_gift_red_point", false)) {
            redPointView.setVisibility(VISIBLE);
            animationView.playAnimation();
        } else {
            redPointView.setVisibility(GONE);
        }

        // The surprise text exists only in some layouts, so its tracking listener is attached only
        // when the view is found.
        if (surpriseText != null) {
            surpriseText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (surpriseText != null) {
                        // 点击surpriseText上报
                        HashMap<String, String> map = new HashMap();
                        map.put("status","0");
                        DataTrackerManager.getInstance().track("usr/click/surprisebox", map);
                    }
                }
            });
        }
    }

    /**
     * Stores the view model even when the bean is unusable. A null or empty list returns before
     * the kept copy is touched. A list with fewer than six entries replaces the copy but returns
     * before any box is bound. A full list fills boxInfo1 to boxInfo6, sets the box icon and binds
     * the items.
     */
    public void bindTreasure(LivingTreasureBean bean, DailyRewardViewModel viewModel) {
        this.viewModel = viewModel;
        if (bean == null || bean.getBoxTaskUserInfoList() == null || bean.getBoxTaskUserInfoList().size() == 0) {
            return;
        }
        boxTaskUserInfoList.clear();
        boxTaskUserInfoList.addAll(bean.getBoxTaskUserInfoList());
        if (boxTaskUserInfoList.size() < 6) {
            return;
        }

        boxInfo1 = (BoxTaskUserInfo) boxTaskUserInfoList.get(0);
        boxInfo2 = (BoxTaskUserInfo) boxTaskUserInfoList.get(1);
        boxInfo3 = (BoxTaskUserInfo) boxTaskUserInfoList.get(2);
        boxInfo4 = (BoxTaskUserInfo) boxTaskUserInfoList.get(3);
        boxInfo5 = (BoxTaskUserInfo) boxTaskUserInfoList.get(4);
        boxInfo6 = (BoxTaskUserInfo) boxTaskUserInfoList.get(5);

        // The box icon shows as full when box 2's iStat is 1 or 2, with separate night and day
        // images.
        if (boxInfo2.iStat == 1 ||
                boxInfo2.iStat == 2) {
            if (NightShiftManager.getInstance().isNightMode()) {
                boxIcon.setImageResource(R.drawable.reward_down_icon_full_night);
            } else {
                boxIcon.setImageResource(R.drawable.reward_down_icon_full_day);
            }
        } else {
            boxIcon.setImageResource(R.drawable.reward_down_icon);
        }
        bindBoxItems();

        //处理开宝箱位置奖励
        int clickPos = bean.getClickPos();
        int priceType = bean.getPriceType();
        // A negative clickPos means no prize to show. Otherwise the prize animation starts, which
        // may be delayed by the throttle, and ResetClickPosForLivingTreasureBean is posted.
        if (clickPos >= 0) {
            playPrizeAnimation(clickPos,priceType);
            EventBusManager.postIfHasSubscriber(new ResetClickPosForLivingTreasureBean());
        }

    }

    /**
     * index is 0-based. Indexes above 2 switch the box icon to full, and indexes 0 to 5 update the
     * matching box's timer; any other index changes only the icon.
     */
    public void updateCountDown(long countDown, int index) {
        if (index > 2) {
            if (NightShiftManager.getInstance().isNightMode()) {
                boxIcon.setImageResource(R.drawable.reward_down_icon_full_night);
            } else {
                boxIcon.setImageResource(R.drawable.reward_down_icon_full_day);
            }
        } else {
            boxIcon.setImageResource(R.drawable.reward_down_icon);
        }
        if (index == 0) {
            rewardItem1.setCountDownTime(countDown);
        } else if (index == 1) {
            rewardItem2.setCountDownTime(countDown);
        } else if (index == 2) {
            rewardItem3.setCountDownTime(countDown);
        } else if (index == 3) {
            rewardItem4.setCountDownTime(countDown);
        } else if (index == 4) {
            rewardItem5.setCountDownTime(countDown);
        } else if (index == 5) {
            rewardItemSix.setCountDownTime(countDown);
        }
    }

    /**
     * Posts event 45 as well as showing the point. This view is also subscribed, so it receives
     * the event in onEventComing, which sets the same state again without posting.
     */
    private void showRedPoint() {
        setRedPointVisible(true, true);
    }

    /**
     * The success value is not checked; the first-box flags decide in autoReceiveFirstBox.
     */
    private void onLoginAutoReceive(boolean success) {
        autoReceiveFirstBox();
    }

    /*******
     * 显示广告视频悬浮
     */
    public void showAdTpVideoLayout(BoxTaskUserInfo info) {
        LogUtil.info(logTag,"showAdTpVideoLayout box state: " + (info != null ? info.iStat : "null"));
        if (info == null || info.iType != 4 || land || adTpLayout == null) {
            LogUtil.info(logTag,"showAdTpVideoLayout 3.1");
            return;
        }

        HashMap<String, String> map = new HashMap();

        LogUtil.info(logTag,"showAdTpVideoLayout 1");
        if (info.iStat != 2) {
            LogUtil.info(logTag,"showAdTpVideoLayout 2");
            // 显示小广告按钮上报
            map.put("status","1");
            DataTrackerManager.getInstance().track("sys/show/surprisebox", map);
            adTpLayout.setVisibility(VISIBLE);
            surpriseText.setVisibility(GONE);
            adTpButton.setVisibility(VISIBLE);
            if (info.tADBonus != null) {
                Drawable drawable = ResourceUtils.getDrawable2(R.drawable.living_treasure_box_clover);
                drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));

                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);

                String tip1 = ResourceUtils.getFormattedString(R.string.purptips2, "img");
                SpannableStringBuilder ssb = new SpannableStringBuilder(tip1);
                // The clover span covers the three characters of the first "img" in the formatted
                // tip.
                ssb.setSpan(imageSpan, tip1.indexOf("img"), tip1.indexOf("img") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                if (adTpText != null) {
                    adTpText.setText(ssb);
                }
            }
            // The listener captures this call's info, so a later call replaces it with the newer
            // box info.
            adTpButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adTpClickListener != null) {
                        adTpClickListener.onAdTpClick(info);
                    }
                }
            });
        } else {
            LogUtil.info(logTag,"showAdTpVideoLayout 3");
            // 显示surprise上报
            map.put("status","0");
            DataTrackerManager.getInstance().track("sys/show/surprisebox", map);
            // showSurpriseBox also records its own show event with status 0.
            showSurpriseBox();
        }
    }

    /*******
     * 显示粉丝礼物悬浮
     */
    public void showFanGiftLayout(OnClickListener listener) {
        if (fanGiftLayout == null) {
            return;
        }
        fanGiftLayout.setVisibility(VISIBLE);

        FansGiftSwitchBean config = (FansGiftSwitchBean) SwitchManager.getInstance().getConfig(FansGiftSwitchBean.class);
        GiftItem giftItem = null;
        if (config != null) {
            giftItem = GiftDataListManager.getInstance().getGiftItem(config.getGiftid());
        }
        GiftItem finalGiftItem = giftItem;
        if (finalGiftItem != null) {
            String fanClubText = ResourceUtils.getString2(R.string.fanclub_2933);
            fanClubText = fanClubText.replace("%1$s", String.valueOf(config.getCount()));
            String finalFanClubText = fanClubText;
            ImageLoadManager.getInstance().with(getContext())
                    .url(finalGiftItem.tGiftResource.sIcon).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    Bitmap result = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(CommonApplication.getContext(), 16f));
                    if (finalFanClubText.contains("%2$s")) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(finalFanClubText);
                        VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), result, true);
                        // The span covers the four characters of "%2$s" in the text, which keeps
                        // the placeholder text underneath the image.
                        ssb.setSpan(imageSpan, finalFanClubText.indexOf("%2$s"), finalFanClubText.indexOf("%2$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fanGiftText.setText(ssb);
                    } else {
                        fanGiftText.setText("");
                    }
                }

                @Override
                public void onFail(String error, Drawable errorDrawable) {
                    if (finalFanClubText.contains("%2$s") && !CommonUtil.isEmptyString(finalGiftItem.sGiftName)) {
                        String text = finalFanClubText.replace("%2$s", finalGiftItem.sGiftName);
                        fanGiftText.setText(text);
                    } else {
                        fanGiftText.setText("");
                    }
                }
            });
        } else {
            fanGiftText.setText("");
        }

        fanOnlyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and then the click is tracked whether or not a
                // listener was given.
                if (listener != null) {
                    listener.onClick(v);
                }
                // 点击fanonly礼物按钮上报
                DataTrackerManager.getInstance().track("usr/click/box/fanonly", null);
            }
        });

        // 显示fanonly按钮上报
        DataTrackerManager.getInstance().track("sys/show/box/fanonly",null);
    }


    /*******
     * 显示surprise悬浮
     */
    public void showSurpriseBox() {
        if (land || adTpLayout == null) {
            LogUtil.info(logTag,"DailyRewardFragmentDialog click showAdTpVideoLayout 5");
            return;
        }
        LogUtil.info(logTag,"DailyRewardFragmentDialog click showAdTpVideoLayout 4");
        adTpLayout.setVisibility(VISIBLE);
        surpriseText.setVisibility(VISIBLE);
        adTpButton.setVisibility(GONE);

        // 显示surprise上报
        HashMap<String, String> map = new HashMap();
        map.put("status","0");
        DataTrackerManager.getInstance().track("sys/show/surprisebox", map);
    }


    /*****
     * 隐藏广告视频悬浮按钮
     */
    public void hideAdTpLayout() {
        if (adTpLayout != null) {
            adTpLayout.setVisibility(GONE);
        }
    }

    /**
     * Only the item view receives the new info and is marked as coming from an ad. The boxInfo
     * fields read by click handling keep their old values. Positions 1 to 4 and 6 are handled; 5
     * and any other value change nothing.
     */
    public void setBoxInfoFromAd(int postion, BoxTaskUserInfo info) {
        if (postion == 1 && rewardItem1 != null) {
            rewardItem1.setBoxTaskUserInfo(info);
            rewardItem1.setFromAd(true);
        }
        if (postion == 2 && rewardItem2 != null) {
            rewardItem2.setBoxTaskUserInfo(info);
            rewardItem2.setFromAd(true);
        }
        if (postion == 3 && rewardItem3 != null) {
            rewardItem3.setBoxTaskUserInfo(info);
            rewardItem3.setFromAd(true);
        }
        if (postion == 4 && rewardItem4 != null) {
            rewardItem4.setBoxTaskUserInfo(info);
            rewardItem4.setFromAd(true);
        }
        if (postion == 6 && rewardItemSix != null) {
            rewardItemSix.setBoxTaskUserInfo(info);
            rewardItemSix.setFromAd(true);
        }
    }

    /**
     * Applies only to box 1, and only while its iStat is not 2. The shared isFirstBoxCountDownEnd
     * flag set here is what onLoginSuccessEvent and autoReceiveFirstBox check. A countdown of zero
     * or less puts box 1 into its waiting state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownTimeEvent(CountDownTimeEvent event) {
        if (rewardItem1 != null && boxInfo1 != null
                && boxInfo1.iStat != 2) {
            long boxTaskRewardTime = event.getCountDownTime();
            rewardItem1.setCountDownTime(boxTaskRewardTime);
            if (boxTaskRewardTime <= 0) {
                LivingConstant.isFirstBoxCountDownEnd = true;
                rewardItem1.setWaitingState();
            } else {
                LivingConstant.isFirstBoxCountDownEnd = false;
            }
        }
    }

    /**
     * Unregisters from EventBus and drops pending prize retries and the red point task, so none of
     * them run after the view is detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Event 45 shows the red point without posting it again, which stops this view from
     * re-triggering itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getCode() == 45) {
            setRedPointVisible(true, false);
        }
    }

    /**
     * Claims box 1 after login only when a view model is bound, box 1's countdown has ended and
     * its iStat is 0 or less. The result callback leads to autoReceiveFirstBox.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (viewModel != null && LivingConstant.isFirstBoxCountDownEnd && boxInfo1 != null && boxInfo1.iStat <= 0) {
            // 登录结束进行箱子的自动领奖
            viewModel.finishBoxTask2(boxInfo1,res->
                onLoginAutoReceive(res));
        }
    }

    /**
     * 未奖励自动领取第一个领取箱子
     */
    public void autoReceiveFirstBox() {
        if (LivingConstant.isRewardToLogin && UserMgr.getInstance().hasUserInfo()) {

            boolean isValid = false;
            if (boxInfo1 != null && boxInfo1.iStat == 1) {
                isValid = true;
            }

            if (LivingConstant.isFirstBoxCountDownEnd) {
                if (isValid) {
                    LivingConstant.isRewardToLogin = false;
                }
                if (positionBoxClickListener != null) {
                    positionBoxClickListener.onPositionBoxClick(1,rewardItem1,this.boxInfo1);
                }
                LogUtil.debugFormat("dq-box", "autoReceivedFirstBox =%s", LivingConstant.elapsedTime);
            }
        }
    }


    /**
     * Shows or hides the point and stores the state under the preference key that inflateLayout
     * reads. postEvent decides whether event 45 is posted to other subscribers.
     */
    private void setRedPointVisible(boolean visible, boolean postEvent) {
        if (visible) {
            redPointView.setVisibility(VISIBLE);
            SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", true);
        } else {
            redPointView.setVisibility(GONE);
            SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", false);
        }
        if (postEvent) {
            EventBusManager.postIfHasSubscriber(new EventCenter(45, null));
        }
    }

    /**
     * Runs the path, fade and shrink together; the set's 400 ms replaces the children's own
     * durations. A null item returns before the listener can receive any callback.
     */
    public void playFlyAnimation(View item, PointF startP, PointF control, PointF endP, Animator.AnimatorListener listener) {
        if (item == null) {
            return;
        }
        ValueAnimator flySliderAnimation = createFlyAnimator(item, startP, control, endP);
        Animator fadeAnimation = createFadeAnimator(item);
        AnimatorSet shrinkAnimator = createShrinkAnimation(item);
        AnimatorSet flyAnimation = new AnimatorSet();
        flyAnimation.setTarget(item);
        flyAnimation.setDuration(400);
        flyAnimation.playTogether(flySliderAnimation, fadeAnimation,shrinkAnimator);
        flyAnimation.addListener(listener);
        flyAnimation.start();
    }

    /**
     * Scales the view from 1.2 down to 1 and fades it in from 0.2 to full alpha over 500 ms, with
     * all three changes running together.
     */
    public AnimatorSet createBounceAnimation(View item) {
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(item, "scaleX", 1.2f, 1.0f);
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(item, "scaleY", 1.2f, 1.0f);
        ObjectAnimator transparent = ObjectAnimator.ofFloat(item, "alpha", 0.2f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimation,scaleYAnimation,transparent);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    /**
     * Call this before inflateLayout. A later change does not rebuild the layout, but it does
     * change the overlay checks and the tracking status.
     */
    public void setLand(boolean land) {
        this.land = land;
    }

    /**
     * When no listener is set, a tap on the ad button does nothing.
     */
    public void setOnAdTpClickListener(OnAdTpClickListener adTpClickListener) {
        this.adTpClickListener = adTpClickListener;
    }

    /**
     * When no listener is set, box taps are still checked and reported, but nothing else happens.
     */
    public void setOnPositionBoxClickListener(OnPositionBoxClickListener positionBoxClickListener) {
        this.positionBoxClickListener = positionBoxClickListener;
    }

}
