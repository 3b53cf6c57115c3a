/*
 * Coordinates the gift-send combo overlay. It drives an effect view, a send button, a countdown
 * ring and a count-level hint, all found after inflation, plus a throw-animation view taken from
 * another layout. showForNewStates and showItem compare each request's type, kind and group with
 * the stored itemType, itemKind and itemGroup. They drop a smaller combo count and ignore a
 * different gift while one is on screen, then either refresh the children through showReal or
 * slide the overlay in first. Hiding slides the overlay out and reports onGiftCancel, then
 * onGiftSend, to the listener. When the countdown finishes, resetGift hides the overlay and
 * returns the children to their starting state.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftCircleTimeFinishListener;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftNumberBitmapHelper;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftThrowViewHelper;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.LogManager;

public class GiftOptimizeView extends FrameLayout {
    private static final String TAG = "GiftOptimizeView";

    /**
     * Read once when the class loads, from the application context rather than the view's own
     * context.
     */
    private static final int buttonHeight = CommonApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.gift_button_size_y);

    /**
     * 飞动画
     */
    private GiftThrowView throwView;
    /**
     * 光波
     */
    private GiftSpecialEffectsView effectsView;
    /**
     * 数字+
     */
    private GiftCountLevelView countLevelView;
    /**
     * 按钮
     */
    private GiftButtonView buttonView;
    /**
     * 倒计时
     */
    private GiftCircleTimeView circleTimeView;

    /**
     * Gift change listener
     */
    private IGiftButtonActionListener actionListener;

    /**
     * item type
     */
    private int itemType = Integer.MIN_VALUE;
    /**
     * itemType starting at Integer.MIN_VALUE means no gift has been shown yet. itemGroup returns
     * to 1 on every resetViews, while itemType and itemKind keep their last values.
     */
    private int itemKind = 1;
    private int itemGroup = 1;

    public GiftOptimizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context);
    }


    public GiftOptimizeView(Context context) {
        this(context, null);
    }

    public GiftOptimizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Prepares the number icons, the frame configuration and the throw frame delay in shared
     * helpers on every construction. onDetachedFromWindow releases the same number bitmap helper.
     */
    private void initHelpers(Context context) {
        GiftNumberBitmapHelper.getInstance().loadIcons(getContext());
        GiftOptimizeHelper.initFrameConfig(context);
        GiftThrowViewHelper.updateFrameDelay();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child fields stay null until inflation finishes. Most calls below check them for null,
        // but countLevelView is used directly, so resetViews, hideGift and both show methods need
        // an inflated layout that contains that child.
        bindViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any exception from releasing the shared bitmap helper or disposing the throw view is
        // caught and printed, so detaching carries on.
        try{
            //释放数字图片加载器
            GiftNumberBitmapHelper.getInstance().release();
            if (throwView != null) {
                throwView.onDispose();
            } else {
                LogManager.d(TAG, "huehn onDetachedFromWindow null");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindViews() {
        effectsView = (GiftSpecialEffectsView) findViewById(R.id.view_gift_effect);
        buttonView = (GiftButtonView) findViewById(R.id.view_gift_btn_send);
        circleTimeView = (GiftCircleTimeView) findViewById(R.id.view_send_gift_circle);
        countLevelView = (GiftCountLevelView) findViewById(R.id.view_gift_level_hint);
    }

    /**
     * 绑定礼物飞动画，没有绑定不会有动画
     *
     * @param giftSendView 礼物赠送界面实例
     */
    public void attachThrowView(View giftSendView, boolean isLowDevice) {
        // If giftSendView is null, the throw view attached earlier, if any, is kept and still gets
        // the position update.
        if (giftSendView != null) {
            throwView = (GiftThrowView) giftSendView.findViewById(R.id.view_throw_gift_container);
        }

        if (throwView != null) {
            throwView.changeThrowPosition(isLowDevice);
        }

    }

    /**
     * 设置礼物按钮状态变化监听
     *
     * @param buttonListener The listener
     */
    public void setIGiftButtonActionListener(IGiftButtonActionListener buttonListener) {
        this.actionListener = buttonListener;

        // Must run after onFinishInflate. Otherwise the button and countdown are still null and
        // never receive the listener or the finish callback.
        if (buttonView != null) {
            buttonView.setActionListener(buttonListener);
        }

        if (circleTimeView != null) {
            //倒计时结束后重置礼物
            circleTimeView.setFinishListener(new IGiftCircleTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    KLog.c(TAG, "====time finish=====");
                    // The countdown finishing ends the combo window: the overlay hides and every
                    // child returns to its start state.
                    resetGift();
                }
            });
        }
    }

    /**
     * 重置礼物
     */
    public void resetGift() {
        //隐藏
        hideGift();

        resetViews();
    }

    private void resetViews() {

        // Only the group count returns to 1. itemType and itemKind keep their values, so the next
        // same-type request is still compared against them.
        itemGroup = 1;
        if (circleTimeView != null) {
            // The ring goes back to the level-0 size and border before its stop animation runs.
            circleTimeView.setSizeAndStroke(GiftOptimizeHelper.getCircleSize(0), GiftOptimizeHelper.getCircleBorder(0));
            circleTimeView.stopAndAnimate();
        }

        if (throwView != null) {
            throwView.resetViews();
        }

        if (buttonView != null) {
            buttonView.reset();
        }

        if (effectsView != null) {
            effectsView.showFirstFrame();
        }

        countLevelView.hide();
    }

    /**
     * 外部检查是否正在展示
     *
     * @return 是否在展示
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 刷新可见性
     *
     * @param newVisibility The visibility
     */
    public void updateVisibility(boolean newVisibility) {
        // true goes through hideGift and its animation. false hides the throw and effect views at
        // once, clears the effect tag and reports onGiftSend without changing this view's own
        // visibility.
        if (newVisibility) {
            hideGift();
        } else {
            if (throwView != null) {
                throwView.setVisibility(INVISIBLE);
            }

            if (effectsView != null) {
                effectsView.setVisibility(View.GONE);
                effectsView.setTag(null);
            }

            if (actionListener != null) {
                LogManager.d(TAG, "onHiddenChanged giftData 5 hide 1");
                actionListener.onGiftSend();
            }

        }
    }

    /**
     * 隐藏
     */
    public void hideGift() {
        if (throwView != null) {
            throwView.setVisibility(INVISIBLE);
        }

        countLevelView.hideAndReset();
        // onGiftSend is reported once on either branch: at the end of the hide animation when
        // visible, or right away when already hidden.
        if (isShowing()) {
            playHideAnimation();
        } else {
            if (actionListener != null) {
                LogManager.d(TAG, "onHiddenChanged giftData 5 hide 2");
                actionListener.onGiftSend();
            }
        }
    }


    /**
     * 开始倒计时
     */
    public void showGift(int x,int y) {
        // The ring, the effect and the vibration start before the throw animation plays at the
        // given coordinates.
        prepareCircle();

        showThrowView(x,y);
    }

    public void setThrowEnabled(boolean enabled){
        if(throwView!=null){
            throwView.setMultiWindow(enabled);
        }
    }

    private void showThrowView(int x,int y) {
        if (throwView != null) {
            //显示第一层
            throwView.setVisibility(View.VISIBLE);
            //开始动画
            throwView.playThrowAnimation(x,y);
        }
    }

    private void prepareCircle() {
        if (circleTimeView != null) {
            //开启倒计时
            circleTimeView.start();
        }

        // The effect level comes from the current itemGroup, so set the state through
        // showForNewStates or showItem before calling showGift.
        int level = GiftOptimizeHelper.getDigitCount(itemGroup);
        if (effectsView != null) {
            //启动帧动画
            effectsView.startEffect(level);
        }

        //开始震颤
        GiftOptimizeHelper.vibrate(getContext());
    }

    /**
     * 显示
     * 考虑连击的情况：
     * 如果使用的礼物类型和连击个数都相同，而且个数大于1，则只显示最大值，多余的不显示。
     * 如果小于，则不进行显示
     * 如果大于，则显示增加后的结果
     */
    public void showForNewStates(boolean isAnimation, int type, int group, int kind, boolean isShowLevel) {

        //相同，多样
        if (itemType == type) {
            //更新到最新
            if ((kind == itemKind) && (group != 1)) {
                //新值小于老值
                if (group < itemGroup) {
                    // Example: with type 5, kind 1 and group 10 stored, a request for type 5, kind
                    // 1, group 3 returns here and 10 stays displayed. Group 20 instead updates the
                    // state and redraws through showReal.
                    return;
                }
            } else {
                // A different kind, or a group of 1, starts the count over, so the old level hint
                // is hidden before the new values are applied.
                countLevelView.hide();
            }


            //不同
        } else if (itemType != Integer.MIN_VALUE) {
            //如果已经展示
            if (isShowing()) {
                // A different gift type is ignored while the overlay is visible. Once the overlay
                // is hidden, the new type resets the children and takes over. The first request,
                // with itemType still Integer.MIN_VALUE, skips both checks.
                return;
            }

            //如果没有展示，但正在等待
            resetViews();
        }

        //更新数据
        itemKind = kind;
        itemType = type;
        itemGroup = group;

        LogManager.d(TAG, "GiftOptimizeView show showForNewStates isVisible : " + isShowing());
        // When the overlay is already visible, only the children are refreshed, with no throw
        // animation. Otherwise the overlay slides in, and isAnimation picks the quick entrance
        // that also restarts the countdown and plays the throw.
        if (isShowing()) {

            //显示真实效果
            showReal(false, isShowLevel);
        } else {

            //正式显示
            playShowAnimation(isAnimation, isShowLevel);
        }

    }

    /**
     * Applies the same acceptance rules as showForNewStates, but always uses the animated entrance
     * when hidden and logs each rejected case.
     */
    public void showItem(int type, int group, int kind, boolean isShowGroup) {

        //相同，多样
        if (itemType == type) {

            //更新到最新
            if ((kind == itemKind) && (group != 1)) {
                //新值小于老值
                if (group < itemGroup) {
                    KLog.b(TAG, "====show: mItemType == itemType && itemGroup < mItemGroup=====");
                    return;
                }
            } else {
                KLog.b(TAG, "====show: mItemType == itemType, %b,  %b=====");
                countLevelView.hide();
            }

            //不同
        } else if (itemType != Integer.MIN_VALUE) {
            //如果已经展示
            if (isShowing()) {
                return;
            }

            //如果没有展示，但正在等待
            resetViews();
        }

        //更新数据
        itemKind = kind;
        itemType = type;
        itemGroup = group;

        if (isShowing()) {

            //显示真实效果
            showReal(false, isShowGroup);
        } else {

            //正式显示
            playShowAnimation(true, isShowGroup);

            LogManager.d(TAG, "GiftOptimizeView show isVisible : " + isShowing());
        }
    }


    /**
     * 显示播放入场动画
     *
     * @param isAnimation 是否是需要动画的
     */
    private void playShowAnimation(boolean isAnimation, final boolean isShowGroup) {
        LogManager.d(TAG, "GiftOptimizeView show isVisible : " + isAnimation);
        // The animated path reports onGiftHide as the overlay appears. When the entrance ends, it
        // restarts the countdown and plays the throw through showReal(true). The other path only
        // makes the overlay visible and then refreshes the children, with no countdown restart, no
        // throw and no listener call at the start.
        if (isAnimation) {
            GiftOptimizeHelper.showFromBottomQuick(effectsView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibility(VISIBLE);

                    if (actionListener != null) {
                        actionListener.onGiftHide();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (effectsView != null) {
                        effectsView.setTag(null);
                    }

                    if (circleTimeView != null) {
                        circleTimeView.start();
                    }

                    showReal(true, isShowGroup);
                }
            });

        } else {
            GiftOptimizeHelper.showFromBottom(effectsView, 50, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (effectsView != null) {
                        effectsView.setTag(null);
                    }

                    showReal(false, isShowGroup);
                }
            });
        }
    }

    /**
     * 播放隐藏动画
     */
    private void playHideAnimation() {
        // The listener gets onGiftCancel as the slide-out begins and onGiftSend after the overlay
        // is GONE.
        GiftOptimizeHelper.hideToBottom(effectsView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
                if (effectsView != null) {
                    effectsView.setTag(null);
                }

                if (actionListener != null) {
                    LogManager.d(TAG, "onHiddenChanged giftData 5 hide 3");
                    actionListener.onGiftSend();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (actionListener != null) {
                    LogManager.d(TAG, "onHiddenChanged giftData 5 hide 4");
                    actionListener.onGiftCancel();
                }
            }
        });
    }


    /**
     * Returns the countdown ring, which is null until inflation has bound it.
     */
    public GiftCircleTimeView getmProgressView(){
        return circleTimeView;
    }

    /**
     * 显示真实的各个模块
     *
     * @param isShowThrow 是否需要显示飞动画
     */
    private void showReal(boolean isShowThrow, boolean isShowGroup) {
        // The level is recomputed from itemGroup on every refresh and sizes the button, the effect
        // image and the ring together, so all three stay in step with the combo count.
        int level = GiftOptimizeHelper.getDigitCount(itemGroup);
        LogManager.d(TAG, "gift showReal level : " + level + "      mItemGroup : " + itemGroup);
        if (buttonView != null) {
            buttonView.updateGift(level, itemType);
        }

        if (effectsView != null) {
            effectsView.setImageSource(level);
        }

        if (circleTimeView != null) {
            circleTimeView.setSizeAndStroke(GiftOptimizeHelper.getCircleSize(level), GiftOptimizeHelper.getCircleBorder(level));
        }

        // When the group is not to be shown, the hint is taken out of layout and its resources
        // released, not just hidden.
        if (isShowGroup) {
            if (countLevelView.getVisibility() != VISIBLE) {
                countLevelView.setVisibility(VISIBLE);
            }

            countLevelView.show(itemGroup, level);

        } else {
            countLevelView.setVisibility(GONE);
            countLevelView.release();
        }

        //显示飞动画
        if (isShowThrow) {
            showThrowView(itemType,itemKind);
        }

        // onGiftComboEnd fires after every refresh, whether or not the throw animation played.
        if (actionListener != null) {
            actionListener.onGiftComboEnd();
        }
    }

    public void release(){

    }



}
