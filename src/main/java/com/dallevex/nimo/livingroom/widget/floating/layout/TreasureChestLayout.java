/*
 * Floating treasure-chest entry whose icon, chest count and countdown text follow a
 * LivingTreasureBean and the user's login state. Constructors only read the size attributes and
 * create an empty bean; the child views exist only after setupView inflates the layout, so
 * setupView must run before updateChestState, setTimeCountdown, hideCountdown or
 * showSpecialBoxTips. Callers hand over data with setLivingTreasureBean and then call
 * updateChestState to redraw. A tip about the special box is shown for three seconds, once, and
 * remembered in shared preferences.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.LivingTreasureBean;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;
import com.dallevex.nimo.livingroom.widget.dailyreward.TreasureAnimatorCollections;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;

public class TreasureChestLayout extends FrameLayout {

    private ImageView chestIcon;
    private TextView countText;
    private StorkeTextView timeText;

    private FrameLayout tipsLayout;

    /**
     * Pixel sizes read from the TreasureChestLayout styleable; both stay 0 when no attributes are
     * given.
     */
    private int chestHeight, chestWidth;
    /**
     * Non-null from construction, because initAttributes creates a fresh bean, until a caller
     * replaces it.
     */
    private LivingTreasureBean treasureBean;
    private Animator chestAnimator;

    private boolean isSelected;
    /**
     * Set in setupView; while true, the countdown stays hidden as long as tasks are unfinished.
     */
    private boolean isPressed;


    public TreasureChestLayout(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @RequiresApi(api = 21)
    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * There are four outcomes. A logged-out user sees the plain chest with no text. If every chest
     * is opened, the received icon shows with no text. If every task is done, the chest shows with
     * its count when the count is above 0. Otherwise the count shows when above 0, and the
     * countdown shows only when the count is 0 and the view is not pressed. hasSpecialBox switches
     * each icon to its special variant.
     */
    public void updateChestState() {
        if (UserMgr.getInstance().isLoggedIn()) {
            if (treasureBean.isAllChestOpened()) {
                if (treasureBean.hasSpecialBox) {
                    chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest_received);
                } else {
                    chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest_received);
                }
                timeText.setVisibility(INVISIBLE);
                countText.setVisibility(INVISIBLE);
                stopAnimation();

            } else {
                if (treasureBean.isAllTaskCompleted()) {
                    if (treasureBean.hasSpecialBox) {
                        chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest);
                    } else {
                        chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
                    }
                    timeText.setVisibility(INVISIBLE);
                    countText.setVisibility(treasureBean.chestCount > 0 ? VISIBLE : INVISIBLE);
                    countText.setText(String.valueOf(treasureBean.chestCount));

                    startAnimation();
                } else {
                    if (treasureBean.hasSpecialBox) {
                        chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest);
                    } else {
                        chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
                    }

                    countText.setVisibility(treasureBean.chestCount > 0 ? VISIBLE : INVISIBLE);
                    // Example: chestCount 0 with isPressed false shows the countdown; a chestCount
                    // of 2 hides it and shows "2" instead.
                    timeText.setVisibility(treasureBean.chestCount > 0 || isPressed ? INVISIBLE : VISIBLE);

                    countText.setText(String.valueOf(treasureBean.chestCount));
                    if (treasureBean.chestCount > 0) {
                        startAnimation();
                    } else {
                        stopAnimation();
                    }
                }
            }
        } else {
            if (treasureBean.hasSpecialBox) {
                chestIcon.setBackgroundResource(R.drawable.ic_special_treasure_chest);
            } else {
                chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
            }
            timeText.setVisibility(INVISIBLE);
            countText.setVisibility(INVISIBLE);
            stopAnimation();
        }
    }

    public void setTimeCountdown(String timeStr) {
        // An empty string leaves both the current text and its visibility unchanged.
        if (!timeStr.equals("")) {
            timeText.setVisibility(VISIBLE);
            timeText.setText(timeStr);
        }
    }

    public void initAttributes(AttributeSet attrs) {
        treasureBean = new LivingTreasureBean();

        if (attrs != null) {
            // Indexes 0 and 1 of the styleable are read by position as height and width in pixels,
            // each defaulting to 0, and the array is recycled right after.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TreasureChestLayout);
            chestHeight = ta.getDimensionPixelSize(0, 0);
            chestWidth = ta.getDimensionPixelSize(1, 0);

            ta.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    private void startAnimation() {
    }

    private void stopAnimation() {
    }

    /**
     * Only stores the bean; call updateChestState afterwards to redraw from it.
     */
    public void setLivingTreasureBean(LivingTreasureBean treasureBean) {
        this.treasureBean = treasureBean;
    }

    public void hideCountdown() {
        timeText.setVisibility(GONE);
    }

    // 特殊宝箱时处理
    public void showSpecialBoxTips(boolean hasSpecial, long from) {
        // Once the flag is stored, every later call returns here, so the tip appears at most once
        // until the preference is cleared, and only when hasSpecial is true.
        boolean isShown = SharedPreferenceManager.ReadBooleanPreferences("living_preference",
                "special_box_tips_shown", false);
        if (isShown) {
            return;
        }

        if (hasSpecial) {
            // The flag is written before the tip is shown, so the tip counts as shown even if the
            // view goes away before the delay ends.
            SharedPreferenceManager.WriteBooleanPreferences("living_preference",
                    "special_box_tips_shown", true);
            // The hide task is queued on tipsLayout and runs after 3000 ms.
            tipsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipsLayout.setVisibility(GONE);
                }
            }, 3000L);

            TextView textView = tipsLayout.findViewById(R.id.tips_text);
            // The item name comes from the current bean, so setLivingTreasureBean should be called
            // before this.
            textView.setText(String.format(ResourceUtils.getString(R.string.live_specialcoin_enter),
                    treasureBean.mSpecialBoxItemName));

            trackSpecialShow(from);

            tipsLayout.setVisibility(VISIBLE);
        }
    }

    private void trackSpecialShow(long from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", String.valueOf(from));
        DataTrackerManager.getInstance().onEvent("live_specialcoin_show", map);
    }

    /**
     * Inflates the children, picks the background from the two flags, finds the views and ends by
     * drawing the current bean through updateChestState.
     */
    public void setupView(boolean selected, boolean pressed) {
        isSelected = selected;
        isPressed = pressed;

        inflate(getContext(), R.layout.treasure_chest_layout, this);

        if (isSelected || isPressed) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }

        chestIcon = findViewById(R.id.chest);
        timeText = findViewById(R.id.time);
        timeText.setStrokeGradient("#ff6f00ed", "#ff6f00ed", "#FFFFFFFF", 2, 1);
        timeText.setShadow(1, 0, 0, "#FFFFFFFF");

        countText = findViewById(R.id.count);
        tipsLayout = findViewById(R.id.llt_tips);

        // The bounce animator for the chest icon is created here, so it exists only after
        // setupView.
        chestAnimator = TreasureAnimatorCollections.createBounceAnimator(chestIcon);

        chestIcon.setBackgroundResource(R.drawable.ic_treasure_chest);
        chestIcon.setVisibility(VISIBLE);
        chestIcon.setVisibility(VISIBLE);

        // When a height attribute was given, both stored sizes are written into the icon's
        // existing layout params.
        if (chestHeight > 0) {
            ViewGroup.LayoutParams lp1 = chestIcon.getLayoutParams();
            lp1.width = chestWidth;
            lp1.height = chestHeight;
        }

        updateChestState();
    }
}
