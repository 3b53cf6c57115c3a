/*
 * Shows a treasure-chest widget made of an icon, a chest-count badge and a countdown text, styled
 * for orientation and layout type. The view fields stay null until setupView inflates the layout,
 * so setupView must run before refreshChestState, setTimeCountdown or any event delivery.
 * refreshChestState reads the held LivingTreasureBean and the login state to pick the icon and
 * which texts are visible. While attached to a window the view is registered on the event bus,
 * where CountDownTimeEvent drives the countdown for logged-out users only.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TreasureChestLayout extends FrameLayout {

    private View rootView;
    private ImageView chestIcon;
    private TextView chestCountText;
    private TextView countdownText;

    private View backgroundView;

    /**
     * Starts as an empty bean from initBean, so refreshChestState has data even before
     * setLivingTreasureBean is called.
     */
    private LivingTreasureBean treasureBean;

    private boolean landscape;
    /**
     * Compared against 1 for styling and against 2 and 3 for hiding the countdown in the task
     * state.
     */
    private int layoutType;

    public TreasureChestLayout(@NonNull Context context) {
        super(context);
        initBean(null);
    }

    /**
     * Every constructor calls this; the attribute set is ignored and only a fresh empty bean is
     * created.
     */
    public void initBean(AttributeSet attributeSet) {
        treasureBean = new LivingTreasureBean();
    }

    /**
     * Inflates the layout as children of this view, binds the child views, applies the style for
     * the given mode, then refreshes the chest state.
     */
    public void setupView(boolean landscape, int layoutType) {
        this.landscape = landscape;
        this.layoutType = layoutType;

        inflate(getContext(), R.layout.layout_treasure_chest, this);
        rootView = findViewById(R.id.treasureRoot);
        backgroundView = findViewById(R.id.iv_chest_background);
        chestIcon = findViewById(R.id.treasureChestIcon);
        countdownText = findViewById(R.id.tx_treasure_countdown);
        chestCountText = findViewById(R.id.tx_treasure_count);

        chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
        chestIcon.setVisibility(View.VISIBLE);
        // Only portrait with layoutType 1 gets the light style; landscape, or any other
        // layoutType, gets the white-on-red countdown.
        if (this.landscape || this.layoutType != 1) {
            backgroundView.setBackgroundResource(R.drawable.shape_treasure_chest_landscape_bg);
            countdownText.setTextColor(ResourceUtils.getColor(getContext(), huya.com.libcommon.R.color.white));
            countdownText.setBackgroundResource(R.drawable.bg_treasure_chest_countdown_red);
        } else {
            backgroundView.setBackgroundResource(R.drawable.shape_treasure_chest_bg);
            countdownText.setTextColor(ResourceUtils.getColor(getContext(), huya.com.libcommon.R.color.common_text_level1));
            countdownText.setBackgroundResource(R.drawable.bg_treasure_chest_countdown);
        }

        refreshChestState();

    }

    /**
     * For a logged-in user, the order of checks decides the state: all chests opened shows the
     * received icon and hides both texts, then all tasks completed shows the claim state, and
     * anything else is the task state.
     */
    public void refreshChestState() {
        if (UserMgr.getInstance().hasUserInfo()) {

            if (treasureBean.isAllChestOpened()) {
                if (treasureBean.hasSpecialBox) {
                    chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest_received);
                } else {
                    chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest_received);
                }
                countdownText.setVisibility(View.INVISIBLE);
                chestCountText.setVisibility(View.INVISIBLE);
            } else if (treasureBean.isAllTaskCompleted()) {//领取状态
                if (treasureBean.hasSpecialBox) {
                    chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest);
                } else {
                    chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
                }
                countdownText.setVisibility(View.INVISIBLE);
                // The badge is shown only for counts above zero, though its text is set either
                // way, so a count of 0 writes "0" into a hidden badge.
                chestCountText.setVisibility(treasureBean.chestCount > 0 ? View.VISIBLE : View.INVISIBLE);
                chestCountText.setText(String.valueOf(treasureBean.chestCount));
            } else {//任务状态
                if (treasureBean.hasSpecialBox) {
                    chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest);
                } else {
                    chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
                }
                chestCountText.setVisibility(treasureBean.chestCount > 0 ? View.VISIBLE : View.INVISIBLE);
                // The countdown is hidden when chests are waiting or layoutType is 2 or 3;
                // otherwise its visibility is left as setTimeCountdown or showRewardPop last set
                // it.
                if (treasureBean.chestCount > 0 || layoutType == 2 || layoutType == 3) {
                    countdownText.setVisibility(View.INVISIBLE);
                }
                chestCountText.setText(String.valueOf(treasureBean.chestCount));
            }

        } else {
            // Logged-out users always see the unopened icon and no countdown here; the countdown
            // is shown again only by showRewardPop.
            if (treasureBean.hasSpecialBox) {
                chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest);
            } else {
                chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
            }
            chestCountText.setVisibility(treasureBean.chestCount > 0 ? View.VISIBLE : View.INVISIBLE);
            chestCountText.setText(String.valueOf(treasureBean.chestCount));
            countdownText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns null until setupView has run.
     */
    public View getRoot() {
        return rootView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limits showRewardPop to the time the
        // view is on screen.
        EventBusManager.registerSafely(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Only stores the bean; the icon and texts keep their old state until refreshChestState is
     * called.
     */
    public void setLivingTreasureBean(LivingTreasureBean treasureBean) {
        this.treasureBean = treasureBean;
    }

    /**
     * An empty or null string leaves the countdown untouched; a non-empty one makes it visible
     * even if refreshChestState had hidden it.
     */
    public void setTimeCountdown(String countdownTime) {
        if (!TextUtils.isEmpty(countdownTime)) {
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(countdownTime);
        }
    }

    /**
     * Delivered on the main thread, and acts only when no user info is present; a time of 0 or
     * more is shown formatted, and a negative time hides the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRewardPop(CountDownTimeEvent event) {
        long time = event.getCountDownTime();
        if (!UserMgr.getInstance().hasUserInfo()) {
            if (time >= 0L) {
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText(TimeUtils.formatMinutesSecondsUtc(time));
            } else {
                countdownText.setVisibility(View.INVISIBLE);
            }
        }
    }

    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBean(attrs);
    }

    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBean(attrs);
    }
}
