/*
 * Combo gift-send overlay that coordinates its inflated children (effect image, send button,
 * countdown circle, combo count) with a throw container taken from another view tree. showGift and
 * showForNewState record the gift id, count and group count in itemType, itemCount and itemGroup,
 * then either refresh the children at once when this view is visible or animate it in first and
 * refresh when the animation ends. The refresh derives a level from itemGroup that sizes the
 * circle, picks the effect image and drives the button and count views. When the circle's
 * countdown finishes, hideAndReset runs. Child references exist only after onFinishInflate, so the
 * action listener must be set after inflation.
 */
package com.dallevex.nimo.giftsend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftCircleTimeFinishListener;
import com.dallevex.nimo.giftsend.module.GiftNumberBitmapHelper;
import com.dallevex.nimo.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.giftsend.module.GiftThrowViewHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;

/**
 * 自定义连击送礼View 包括风火轮，连击数字
 */
public class GiftOptimizeView extends FrameLayout{
    /**
     * Resolved once when the class loads, from the context returned by ComponentFeatureManager, so
     * that context must already be available the first time this class is touched.
     */
    private static final int giftButtonSize = ComponentFeatureManager.getContext().getResources().getDimensionPixelOffset(R.dimen.gift_button_size_y);

    /**
     * Integer.MIN_VALUE marks "no gift chosen yet"; the show methods compare against it so the
     * first gift skips resetState and the "different gift while visible" early return.
     */
    private int itemType = Integer.MIN_VALUE;
    private int itemCount = 1;
    /**
     * Combo group count; each display refresh turns it into a level through
     * GiftOptimizeHelper.getDigitCount, and resetState puts it back to 1.
     */
    private int itemGroup = 1;

    /**
     * Not one of this view's children: bindThrowView looks it up in another view, so it stays null
     * and throw calls do nothing until that has been called.
     */
    private GiftThrowView throwView;
    private GiftButtonView buttonView;
    private GiftSpecialEffectsView effectsView;
    private GiftCircleTimeView circleTimeView;
    private GiftCountLevelView countLevelView;

    private IGiftButtonActionListener actionListener;

    public GiftOptimizeView(Context context) {
        this(context, null);
    }

    public GiftOptimizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftOptimizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context);

    }

    /**
     * Runs on every construction and reconfigures the shared helpers, including reloading the
     * number drawables that onDetachedFromWindow releases.
     */
    private void initHelpers(Context context) {
        GiftNumberBitmapHelper.getInstance().initDrawables(getContext());
        GiftOptimizeHelper.resetConfig(context);
        GiftThrowViewHelper.updateThrowDuration();
    }


    /**
     * Invoked from onFinishInflate; before that every child reference is null. countLevelView is
     * dereferenced elsewhere without a null check, so the layout must contain
     * view_gift_level_hint.
     */
    private void findChildViews() {
        effectsView = findViewById(R.id.view_gift_effect);
        buttonView = findViewById(R.id.view_gift_btn_send);
        circleTimeView = findViewById(R.id.view_send_gift_circle);
        countLevelView = findViewById(R.id.view_gift_level_hint);
    }

    /**
     * Returns the children to the starting look: circle at level-0 size with its animation
     * restarted, throw and button views cleared, effect stopped, count hidden. Only itemGroup is
     * reset; itemType and itemCount are kept so the next show call can still compare against them.
     */
    private void resetState() {
        itemGroup = 1;
        if (circleTimeView != null) {
            circleTimeView.setSizeAndStrokeWidth(GiftOptimizeHelper.getCircleSize(0), GiftOptimizeHelper.getBorderLevel(0));
            circleTimeView.resetAndAnimate();
        }
        if (throwView != null) {
            throwView.resetViews();
        }
        if (buttonView != null) {
            buttonView.reset();
        }
        if (effectsView != null) {
            effectsView.stopAnimation();
        }
        countLevelView.hideCount();
    }

    /**
     * Used only by playThrowGift: restarts the countdown, plays the effect for the level of the
     * current itemGroup and vibrates, without changing any stored gift state.
     */
    private void prepareGiftShow() {
        if (circleTimeView != null) {
            circleTimeView.restartCountdown();
        }

        int level = GiftOptimizeHelper.getDigitCount(itemGroup);

        if (effectsView != null) {
            effectsView.playLevel(level);
        }
        GiftOptimizeHelper.vibrate(getContext());
    }

    /**
     * Pushes the current itemType and itemGroup into every child. isUpdate adds a throw animation
     * with the stored itemType and itemCount; showDigitLevel decides whether the count view is
     * shown or set to GONE.
     */
    private void applyGiftDisplay(boolean isUpdate, boolean showDigitLevel) {
        int level = GiftOptimizeHelper.getDigitCount(itemGroup);

        LogUtil.info("GiftOptimizeView", "gift showReal level : " + level + "      mItemGroup : " + itemGroup +"showDigitLevel="+showDigitLevel);
        
        if (buttonView != null) {
            buttonView.bind(level, itemType);
        }

        if (effectsView != null) {
            effectsView.setImageSource(level);
        }

        if (circleTimeView != null) {
            circleTimeView.setSizeAndStrokeWidth(GiftOptimizeHelper.getCircleSize(level),GiftOptimizeHelper.getBorderLevel(level));
        }

        if (showDigitLevel) {
            if(countLevelView.getVisibility()!=View.VISIBLE){
                countLevelView.setVisibility(View.VISIBLE);
            }
            countLevelView.showCount(itemGroup, level);
        } else {
            countLevelView.setVisibility(View.GONE);
        }

        if (isUpdate) {
            showThrowAnimation(itemType,itemCount);
        }

        // onHoldStart is reported on every refresh, both the immediate one for a visible view and
        // the one at the end of a show animation.
        if (actionListener != null) {
            actionListener.onHoldStart();
        }
    }


    /**
     * Animated hide of the effect view: the listener gets onRelease when the animation starts,
     * then at the end this whole view becomes GONE and the listener gets onTouchDown.
     */
    private void hideWithAnimation() {
        GiftOptimizeHelper.animateHide(effectsView, new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
                if(effectsView!=null) {
                    effectsView.setTag(null);
                }
                if (actionListener != null) {
                    LogUtil.debugWithTag("GiftOptimizeView", "onHiddenChanged giftData 5 hide 3");
                    actionListener.onTouchDown();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (actionListener != null) {
                    LogUtil.debugWithTag("GiftOptimizeView", "onHiddenChanged giftData 5 hide 4");
                    actionListener.onRelease();
                }
            }
        });
    }

    /**
     * Animates the effect view in. Visibility becomes VISIBLE at animation start, so isGiftVisible
     * is already true while the animation runs. With isUpdate the default animation is used, the
     * listener gets onCancel at start, and the end restarts the countdown and refreshes with a
     * throw; otherwise animateShow is called with 50 and the end refreshes without a throw.
     */
    private void showWithAnimation(final boolean isUpdate, final boolean showDigitLevel) {
        LogUtil.debugWithTag("GiftOptimizeView", "GiftOptimizeView show isVisible : " + isUpdate);
        if (isUpdate) {
            GiftOptimizeHelper.animateShowDefault(effectsView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    if (effectsView != null) {
                        effectsView.setTag(null);
                    }

                    if (circleTimeView != null) {
                        circleTimeView.restartCountdown();
                    }

                    applyGiftDisplay(true, showDigitLevel);

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibility(View.VISIBLE);

                    if (actionListener != null) {
                        actionListener.onCancel();
                    }
                }
            });
        } else {
            GiftOptimizeHelper.animateShow(effectsView, 50, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (effectsView != null) {
                        effectsView.setTag(null);
                    }

                    applyGiftDisplay(false, showDigitLevel);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibility(View.VISIBLE);
                }
            });

        }
    }

    public GiftCircleTimeView getmProgressView() {
        return circleTimeView;
    }

    /**
     * Hiding takes the animated path. Passing false does not show this view: it hides the throw
     * container and the effect view without animation and reports onTouchDown, leaving this view's
     * own visibility unchanged.
     */
    public void setGiftHidden(boolean hidden) {
        if(hidden){
            hideGift();
        }else{
            if (throwView != null) {
                throwView.setVisibility(View.INVISIBLE);
            }
            if (effectsView != null) {
                effectsView.setVisibility(View.GONE);
                effectsView.setTag(null);
            }
            if (actionListener != null) {
                LogUtil.debugWithTag("GiftOptimizeView", "onHiddenChanged giftData 5 hide 1");
                actionListener.onTouchDown();
            }

        }
    }

    /**
     * A null target keeps whatever throw view was bound before, and that view is still
     * repositioned for the given screen mode.
     */
    public void bindThrowView(View target, boolean isFullScreen) {
        if (target != null) {
            throwView = target.findViewById(R.id.view_throw_gift_container);
        }
        if (throwView != null) {
            throwView.changeThrowPosition(isFullScreen);
        }
    }

    public boolean isGiftVisible() {
        return getVisibility() == VISIBLE;
    }


    /**
     * The listener receives onTouchDown in both branches: at the end of the hide animation when
     * visible, or right away when already hidden.
     */
    public void hideGift() {
        if (throwView != null) {
            throwView.setVisibility(View.INVISIBLE);
        }
        countLevelView.stop();
        if (isGiftVisible()) {
            hideWithAnimation();
        }else{
            if (actionListener != null) {
                LogUtil.debugWithTag("GiftOptimizeView", "onHiddenChanged giftData 5 hide 2");
                actionListener.onTouchDown();
            }

        }

    }

    /**
     * 清空所有数据
     */
    public void hideAndReset() {
        hideGift();
        // Runs right away while the hide animation started by hideGift may still be playing, so
        // the children are reset before this view turns GONE.
        resetState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Releases the shared number bitmaps held by the helper singleton. Exceptions are caught and
     * printed so the detach callback itself still completes.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            GiftNumberBitmapHelper.getInstance().release();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildViews();
    }

    /**
     * 显示和隐藏监听
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Publishes whether the combo is showing on every visibility change. This includes changes
        // made to an ancestor, in which case this view's own visibility is also taken into account.
        NiMoMessageBus.getInstance().getOrCreateObservable(
                "messagebus_gift_combo", Boolean.class)
                .setValue(visibility == View.VISIBLE && getVisibility() == View.VISIBLE);
    }

    private void showThrowAnimation(int currentGiftId,int count) {
        if (throwView != null) {
            throwView.setVisibility(View.VISIBLE);
            throwView.throwGift(currentGiftId,count);
        }
    }

    /**
     * Uses the passed id and count for the throw, not the stored itemType and itemCount, and
     * leaves the stored state as it is.
     */
    public void playThrowGift(int currentGiftId, int count) {
        prepareGiftShow();

        showThrowAnimation(currentGiftId, count);
    }

    /**
     * For the same gift, a changed count or itemGroups of 1 hides the count view; otherwise a
     * smaller group count is ignored. Example: stored gift 5, count 1, group 3; a call with (5, 2,
     * 1) returns without any change. A different gift is ignored while visible and triggers
     * resetState while hidden.
     */
    public void showForNewState(boolean isUpdate, int currentGiftId, int itemGroups, int count, boolean showDigitLevel) {
        boolean isSameGift = itemType == currentGiftId;
        if (isSameGift) {// 同种礼物在变化
            if (count != itemCount || itemGroups == 1) {// 变化
                countLevelView.hideCount();
            } else {
                if (itemGroups < this.itemGroup) {// 不响应个数的减少
                    return;
                }
            }
        } else {
            if(itemType != Integer.MIN_VALUE) { // 非第一次
                if(isGiftVisible()) { // 可见但礼物item变化，不做反应。
                    return;
                }else{
                    resetState();
                }
            }
        }
        itemCount = count;
        LogUtil.info("GiftOptimizeView", "showForNewStates========1========");
        updateItemType(currentGiftId);
        itemGroup = itemGroups;

        LogUtil.debugWithTag("GiftOptimizeView", "GiftOptimizeView show showForNewStates isVisible : " + isGiftVisible());
        if (isGiftVisible()) {
            applyGiftDisplay(false, showDigitLevel);
        } else {
            // When hidden, the caller's isUpdate chooses the show animation, unlike showGift,
            // which always passes true.
            showWithAnimation(isUpdate, showDigitLevel);
        }
    }

    /**
     * 礼物显示
     *
     * @param currentGiftId   当前礼物id
     * @param itemGroups      当前礼物的组数量
     * @param count           多个礼物的总数
     * @param showDigitLevel  是否显示连击等级
     */
    public void showGift(int currentGiftId, int itemGroups, int count, boolean showDigitLevel) {
        LogUtil.info("GiftOptimizeView", "hashCode=" + hashCode());

        LogUtil.infoFormat("GiftOptimizeView", "show itemType=%s, mItemType=%s, itemGroup=%s, itemCount=%s, showDigitLevel=%s", currentGiftId, itemType, itemGroups, count, showDigitLevel);
        // Differs from showForNewState: for the same gift a smaller group count is not ignored,
        // and itemGroups of 1 with an unchanged count does not hide the count view.
        boolean isUpdate = itemType == currentGiftId;  // 礼物是否已设定，是否需要替换
        if (isUpdate) { // 同礼物
            if(count!=itemCount) {
                LogUtil.info("GiftOptimizeView", "====show: mItemType == itemType, %b,  %b=====" );
                countLevelView.hideCount();
            }
        } else {
            if(itemType != Integer.MIN_VALUE) { // 非第一次
                if(isGiftVisible()) { // 可见但礼物item变化，不做反应。
                    return;
                }else{
                    resetState();
                }
            }
        }
        itemCount = count;

        updateItemType(currentGiftId); // 更改礼物ID
        itemGroup = itemGroups;

        if (isGiftVisible()) {
            applyGiftDisplay(false, showDigitLevel);
        } else {
            // Always the update path, so showing from hidden restarts the countdown and ends with
            // a throw animation.
            showWithAnimation(true, showDigitLevel);
            LogUtil.debugWithTag("GiftOptimizeView", "GiftOptimizeView show isVisible : " + isGiftVisible());
        }
    }

    /**
     * 设置事件监听
     *
     * @param l 响应
     */
    public void setIGiftButtonActionListener(IGiftButtonActionListener l) {
        // Child views exist only after inflation, so calling this earlier stores the listener but
        // wires neither the button nor the countdown. The countdown's finish callback calls
        // hideAndReset.
        this.actionListener = l;

        if (buttonView != null) {
            buttonView.setActionListener(l);
        }

        if (circleTimeView != null) {
            circleTimeView.setFinishListener(new IGiftCircleTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    LogUtil.info("GiftOptimizeView", "====time finish=====");
                    hideAndReset();
                }
            });
        }
    }

    /**
     * Changes the stored id and the button icon only; count, group and the display are untouched,
     * so a later show call with this id counts as the same gift.
     */
    public void updateGift(int itemType, String iconUrl) {
        LogUtil.infoFormat("GiftOptimizeView", "updateGift: itemType=%s , icon=%s", itemType, iconUrl);
        updateItemType(itemType);
        if (buttonView != null) {
            buttonView.setIconUrl(iconUrl);
        }
    }

    private void updateItemType(int itemType) {
        LogUtil.info("GiftOptimizeView", "hashCode=" + hashCode());
        LogUtil.infoFormat("GiftOptimizeView", "updateItemType: itemType old[%s]->new[%s] " , this.itemType, itemType);
        this.itemType = itemType;
    }
}
