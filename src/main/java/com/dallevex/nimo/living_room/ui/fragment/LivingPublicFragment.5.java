package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.ClipDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.adapter.filter.GamePublicFilter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.LotteryNodeData;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl> implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    private LotteryNodeData lotteryNode;
    private LivingTreasureBean treasureBean;

    private long lastRewardTime;
    private long lastAdTime;

    private GamePublicFilter gamePublicFilter;

    private String lotteryRules;

    /**
     * The value is -1 until a lottery id is assigned.
     */
    private long lotteryId = -1L;
    private boolean isAdShowing = false;
    private boolean isAdShown = false;

    private QuickChatAdapter quickChatAdapter;
    private LivingRoomChatAdapter chatAdapter;

    private boolean isDataLoaded;
    private boolean isDataRequested;
    private FansViewModel fansViewModel;

    /**
     * The value is -1 until startRewardCountdown sets it.
     */
    private long countDownMillis = -1L;
    private boolean hasLoaded = false;

    private PgbRun progressRunnable = new PgbRun();

    private Disposable timerDisposable;

    private boolean isAnimating;

    @BindView(1979909070)
    FansBadgeView llt_fbv;

    @BindView(1979910046)
    ViewStub view_stub_multi_lottery;

    @BindView(1979908450)
    FrameLayout flt_living_web;

    View multiLotteryView;
    FrameLayout adContainer;

    ProgressBar progressBar;
    TextView lotteryCountText;
    TextView countTextView;
    TextView lotteryConditionText;
    TextView awardTextView;

    ImageView lotteryIcon;

    NiMoAnimationView animationView;
    NiMoAnimationView enterAnimationView;
    NiMoAnimationView lotteryFailedAnim;

    FrameLayout lotteryContainer;
    private View activityErrorView;
    View goodsContainer;

    private OperationActivitiesViewModel operationActivitiesViewModel;
    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private YellowCartViewModel yellowCartViewModel;
    private ChatRoomViewModel chatRoomViewModel;
    private BattleViewModel battleViewModel;
    @BindView(1979908892)
    ImageView iv_yellow_cart;
    @BindView(1979908232)
    TextView mBtnScrollBottom;

    /**
     * These package-private static accessors let other classes in this package reach private
     * fields and methods.
     */
    static long accessLotteryId(LivingPublicFragment fragment) {
        return fragment.lotteryId;
    }

    static void accessInitMoreFunction(LivingPublicFragment fragment) {
        fragment.initMoreFunction();
    }

    private void notifyActivityWebVisibility(boolean visible) {
        BaseFragment fragment = findFragment("ActivityWebFragment");
        // The call happens only when the fragment under this tag is an ActivityWebFragment.
        // Otherwise it is a no-op.
        if (fragment instanceof ActivityWebFragment) {
            ((ActivityWebFragment) fragment).onVisibilityChanged(visible);
        }
    }

    private void setChatAtBottom(boolean atBottom) {
        ChatRoomViewModel chatRoomViewModel = this.chatRoomViewModel;
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAtBottom(atBottom);
        }
        // Reaching the bottom hides the button. Leaving the bottom does not show it from here.
        if (atBottom) {
            setScrollBottomVisible(false);
        }
    }

    static long accessLastAdTime(LivingPublicFragment fragment) {
        return fragment.lastAdTime;
    }

    static boolean accessIsChatAtBottom(LivingPublicFragment fragment) {
        return fragment.isChatAtBottom();
    }

    private void refreshActivity() {
        // isAdded guards the call, since getActivity is null when the fragment is detached.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).refreshFromPublicFragment();
        }
    }

    private void showLivingWebFragment(String url) {
        LivingWebFragment fragment = LivingWebFragment.newInstance(false);
        fragment.setUrl(url);
        fragment.setFullScreen(false);
        replaceFragment(1979908450, fragment, "LivingWebFragment");
        flt_living_web.setVisibility(View.VISIBLE);
        // Loading is cleared here only after an ad has been shown.
        if (isAdShown) operationActivitiesViewModel.getLoading().setValue(Boolean.FALSE);
        updateTopMargin(1);
    }

    static LivingRoomChatAdapter accessChatAdapter(LivingPublicFragment fragment) {
        return fragment.chatAdapter;
    }

    static void accessUpdateTopMargin(LivingPublicFragment fragment, int margin) {
        fragment.updateTopMargin(margin);
    }

    private void updateRechargeIncentive(int status) {
        // Status 0 or 1 requests the incentive again. Any other status hides the lottery
        // container.
        if (status == 0 || status == 1) {
            if (rechargeIncentiveViewModel == null) {
                // The view model is scoped to the activity, so it is shared with the activity and
                // created on first use.
                rechargeIncentiveViewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);
            }
            rechargeIncentiveViewModel.requestIncentive(LivingRoomManager.getInstance().getRoomId(), false);
        } else {
            hideLotteryContainer();
        }
    }

    private void showLotteryFailed() {
        inflateMultiLotteryView();
        // This stops the countdown timer so it cannot keep updating a lottery that is already
        // decided.
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();

        int currentProgress = progressBar.getProgress();

        ClipDrawable clipDrawable = new ClipDrawable(getResources().getDrawable(2131235568), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);
        // The current progress is saved before the drawable swap. Progress is then moved to 1 so
        // that restoring the saved value is a real change, and ProgressBar does not ignore it as
        // unchanged. The new clip drawable then takes that level.
        progressBar.setProgress(1);
        progressBar.setMax(100);
        progressBar.setProgress(currentProgress);

        adContainer.setBackground(getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.lottery_pg_failed_bg));
        lotteryCountText.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_959595));
        countTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_959595));

        countTextView.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_result2));

        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
        enterAnimationView.setVisibility(View.GONE);

        lotteryFailedAnim.setVisibility(View.VISIBLE);
        lotteryFailedAnim.playAnimation();
        // The failed state stays on screen for 30 seconds before multiRoomRunnable runs. A new
        // lottery reaching showLottery cancels it first.
        postDelayedTask(multiRoomRunnable, 30 * 1000L);
    }

    static QuickChatAdapter accessQuickChatAdapter(LivingPublicFragment fragment) {
        return fragment.quickChatAdapter;
    }

    static void accessPostNotificationEvent(LivingPublicFragment fragment, String text) {
        fragment.postNotificationEvent(text);
    }

    private void showLotteryWon(long aimCount, boolean isLiving) {
        inflateMultiLotteryView();
        // This stops the countdown timer so it cannot keep updating a lottery that is already
        // decided.
        if (timerDisposable != null && !timerDisposable.isDisposed()) timerDisposable.dispose();

        countTextView.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_result1));
        // When true, the progress change is posted through progressRunnable. When false, it is set
        // directly.
        if (isLiving) {
            progressBar.post(progressRunnable.setProgressValue(100));
        } else {
            progressBar.setProgress(100);
        }
        // The text shows the target, not the real count. With 130 added toward a target of 100 it
        // reads "100".
        lotteryCountText.setText("" + aimCount);
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
        lotteryFailedAnim.setVisibility(View.GONE);
        enterAnimationView.setVisibility(View.VISIBLE);
        enterAnimationView.playAnimation();
    }

    static BattleViewModel accessBattleViewModel(LivingPublicFragment fragment) {
        return fragment.battleViewModel;
    }

    static void accessShowLottieGift(LivingPublicFragment fragment, boolean visible) {
        fragment.showLottieGift(visible);
    }

    private void hideLotteryContainer() {
        View view = lotteryContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void showLottery(LotteryNodeData node) {
        if (node == null) {
            return;
        }
        inflateMultiLotteryView();
        LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(Boolean.TRUE);
        operationActivitiesViewModel.getLoading().setValue(Boolean.FALSE);
        // This cancels a pending post from showLotteryFailed so the delayed task cannot fire over
        // the new lottery.
        removeTask(multiRoomRunnable);
        this.lotteryNode = node;

        String conditionText;
        // Condition 1 is views, 2 is follow, 3 and 4 are gift names, and 5 is talk. Any other
        // value returns before the panel is made visible.
        int lotteryCond = node.iLotteryCond;
        if (lotteryCond == 1) {
            lotteryRules = "views";
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text1),
                    "<font color='#ffc000'>"
                            + getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_viewer) + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else if (lotteryCond == 2) {
            lotteryRules = "follow";
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text1),
                    "<font color='#ffc000'>"
                            + getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_follower) + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else if (lotteryCond == 3 || lotteryCond == 4) {
            lotteryRules = node.sGiftNames;
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text2),
                    "<font color='#ffc000'>" + node.sGiftNames + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else if (lotteryCond == 5) {
            lotteryRules = "talk";
            conditionText = String.format(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_text1),
                    "<font color='#ffc000'>"
                            + getResources().getString(com.dallevex.nimo.libpayment.R.string.living_lottery_talker) + "</font>",
                    "<font color='#ffc000'>" + node.lAimCount + "</font>");
        } else {
            return;
        }

        // Award type 3 has no icon and reads as description plus amount, for example "Skin *2".
        // Any other type besides 1, 2 or 3 returns before the panel is made visible.
        int awardType = node.iAwardType;
        if (awardType == 1) {
            awardTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2131234993), null, null, null);
            awardTextView.setText("*" + node.lAwardAmount);
        } else if (awardType == 2) {
            awardTextView.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(com.dallevex.nimo.libpayment.R.drawable.lottery_gold_icon), null, null, null);
            awardTextView.setText("*" + node.lAwardAmount);
        } else if (awardType == 3) {
            awardTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            awardTextView.setText(node.sCustomAwardDesc + " *" + node.lAwardAmount);
        } else {
            return;
        }

        // The condition string carries font tags, so it is parsed as HTML to show the highlighted
        // parts.
        lotteryConditionText.setText(Html.fromHtml(conditionText));
        LogUtil.log("LivingPublicFragment", "resetLivingWebViewShowing rlt_multi_lottery visbile");
        multiLotteryView.setVisibility(View.VISIBLE);
        hideLivingWebFragment();
        lotteryFailedAnim.setVisibility(View.GONE);
        enterAnimationView.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();

        ClipDrawable clipDrawable = new ClipDrawable(getResources().getDrawable(2131235567), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);
        adContainer.setBackground(getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.lottery_pg_bg));
        lotteryCountText.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ff6a3a0c));
        countTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ff6a3a0c));

        long countDown = node.lCountDown;
        // The timer starts only for a positive countdown. The text is set first so it shows before
        // the first tick.
        if (countDown > 0L) {
            setCountdownText(countDown);
            startCountdownTimer(node.lCountDown);
        }
        updateLotteryProgress(node, true);
    }

    static boolean accessAdShowing(LivingPublicFragment fragment) {
        return fragment.isAdShowing;
    }

    static void accessRefreshFansData(LivingPublicFragment fragment) {
        fragment.refreshFansData();
    }

    private void hideActivityErrorView() {
        View view = activityErrorView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void updateLotteryProgress(LotteryNodeData data, boolean animate) {
        long addCount = data.lAddCount;
        // A negative count is shown as 0 with an empty bar.
        if (addCount < 0L) {
            lotteryCountText.setText("0");
            if (animate) {
                progressBar.post(progressRunnable.setProgressValue(0));
            } else {
                progressBar.setProgress(0);
            }
        } else {
            // The target comes from the stored lotteryNode, not from data, so showLottery must
            // already have stored a node before this runs.
            long aimCount = lotteryNode.lAimCount;
            // When aimCount is zero or negative, any non-negative count lands in the won branch.
            if (addCount >= aimCount) {
                showLotteryWon(aimCount, animate);
            } else {
                // This line runs only when aimCount > addCount >= 0, so aimCount is positive and
                // the division never divides by zero. Integer division floors the result, so 37 of
                // 120 gives 30.
                int progress = (int) (addCount * 100L / aimCount);
                lotteryCountText.setText("" + data.lAddCount);
                if (animate) {
                    progressBar.post(progressRunnable.setProgressValue(progress));
                } else {
                    progressBar.setProgress(progress);
                }
            }
        }
    }

    static ChatRoomViewModel accessChatRoomViewModel(LivingPublicFragment fragment) {
        return fragment.chatRoomViewModel;
    }

    static void accessClearChatList(LivingPublicFragment fragment) {
        fragment.clearChatList();
    }

    private void hideGoodsContainer() {
        if (goodsContainer != null) {
            yellowCartViewModel.setHidden(true);
            // The last hide time is stored only when no hide has been recorded yet.
            if (!yellowCartViewModel.isHideRecorded()) {
                YellowCartViewModel.Companion.setLastHideTime(System.currentTimeMillis());
            }
            goodsContainer.setVisibility(View.GONE);
        }
    }

    private void setScrollBottomVisible(boolean visible) {
        View mBtnScrollBottom = this.mBtnScrollBottom;
        if (mBtnScrollBottom != null) {
            // INVISIBLE keeps the button's layout space, unlike GONE.
            mBtnScrollBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static FansViewModel accessFansViewModel(LivingPublicFragment fragment) {
        return fragment.fansViewModel;
    }

    static void accessHideLivingWebFragment(LivingPublicFragment fragment) {
        fragment.hideLivingWebFragment();
    }

    private void hideYellowCart() {
        iv_yellow_cart.setVisibility(View.GONE);
        updateNewUserTaskVisibility();
        hideGoodsContainer();
    }

    private void playFansBadgeAnimation() {
        if (isAnimating) {
            return;
        }
        // The animated value runs from 0 to 0.3 over 450 ms. Both start and end hide the chest
        // guide.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 0.3F).setDuration(450L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scales the badge up to 1.15 during the first half, then back down to 1.0
                float value = (Float) animation.getAnimatedValue();
                float base;
                if (value <= 0.15F) {
                    base = 1.0F;
                } else {
                    // Past the midpoint the scale runs as 1.3 - value, so it meets the first half
                    // at 1.15 when value is 0.15 and ends at exactly 1.0 when value is 0.3. At
                    // value 0.2 the scale is 1.1.
                    value = -value;
                    base = 1.3F;
                }
                float scale = value + base;
                LivingPublicFragment.this.llt_fbv.setScaleX(scale);
                LivingPublicFragment.this.llt_fbv.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LivingPublicFragment.setChestGuideHidden(LivingPublicFragment.this, true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LivingPublicFragment.setChestGuideHidden(LivingPublicFragment.this, true);
            }
        });
        animator.start();
    }

    static boolean accessDataLoaded(LivingPublicFragment fragment) {
        return fragment.isDataLoaded;
    }

    static void accessShowDailyReward(LivingPublicFragment fragment) {
        fragment.showDailyReward();
    }

    private void inflateMultiLotteryView() {
        ViewStub view_stub_multi_lottery = this.view_stub_multi_lottery;
        if (view_stub_multi_lottery != null) {
            // A ViewStub can be inflated only once. The field is cleared so that later calls skip
            // inflation and keep the views found here. Until this runs, every lottery view field
            // is null, so each show method calls this first.
            View view = multiLotteryView = view_stub_multi_lottery.inflate();
            this.view_stub_multi_lottery = null;
            adContainer = (FrameLayout) view.findViewById(1979908452);
            lotteryConditionText = (TextView) multiLotteryView.findViewById(1979909931);
            lotteryIcon = (ImageView) multiLotteryView.findViewById(1979908612);
            progressBar = (ProgressBar) multiLotteryView.findViewById(1979909204);
            lotteryCountText = (TextView) multiLotteryView.findViewById(1979909932);
            countTextView = (TextView) multiLotteryView.findViewById(1979909933);
            animationView = (NiMoAnimationView) multiLotteryView.findViewById(1979908144);
            enterAnimationView = (NiMoAnimationView) multiLotteryView.findViewById(1979908143);
            lotteryFailedAnim = (NiMoAnimationView) multiLotteryView.findViewById(1979908142);
            awardTextView = (TextView) multiLotteryView.findViewById(1979909954);
            multiLotteryView.setOnClickListener(v -> onLotteryTabClick(v));
            lotteryIcon.setOnClickListener(this);
        }
    }

    private void startRewardCountdown() {
        // Nothing starts for a user with user info, after the first reward countdown has finished,
        // or once a countdown has already started here.
        if (UserMgr.getInstance().hasUserInfo() || DailyRewardViewModel.isFirstRewardCountdownFinished() || hasLoaded) {
            return;
        }
        if (treasureBean == null) {
            return;
        }
        ArrayList<BoxTaskUserInfo> list = treasureBean.getBoxTaskUserInfoList();
        if (list == null || list.size() <= 0) return;

        BoxTaskUserInfo info = list.get(0);
        if (info == null) return;
        // This converts seconds to milliseconds, so 300 becomes 300000.
        countDownMillis = info.iCountdownTimeS * 1000;

        long lastCountDownTime = DailyRewardViewModel.getLastCountDownTime();
        long localCountDown = System.currentTimeMillis() - lastCountDownTime;
        long countDownDiff = LivingConstant.elapsedTime - localCountDown;
        // The remaining local time is used only when it is positive and shorter than the box
        // countdown. For example, a 300000 ms box with 120000 ms left counts down from 120000.
        if (countDownDiff > 0 && countDownDiff < countDownMillis) {
            countDownMillis = countDownDiff;
        }
        if (countDownMillis > 0) {
            // The flag is set only when a countdown actually starts, so a later call returns
            // early.
            hasLoaded = true;
            // This removes any queued tick before posting, so two ticks never run at once.
            removeTask(countDownRunnable);
            postDelayedTask(countDownRunnable, 1000L);
        }
    }

    static long accessLastRewardTime(LivingPublicFragment fragment) {
        return fragment.lastRewardTime;
    }

    static void accessSetChatAtBottom(LivingPublicFragment fragment, boolean atBottom) {
        fragment.setChatAtBottom(atBottom);
    }
}
