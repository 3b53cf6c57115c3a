/*
 * Displays one treasure-box slot whose image and visibility follow from three values: a type
 * (coins, special or gift), a slot position from 1 to 6, and a state in which 2 means opened.
 * setType and setPos only store their values and draw nothing, so callers must set both before
 * setState. setState reads both and picks a drawable, or, for an opened gift, loads the stored URL
 * through ImageLoadManager into this view.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class TreasureImageView extends AppCompatImageView {


    /**
     * Type codes that setState compares against mType. They are public and non-final, so any code
     * can reassign them.
     */
    public static int TYPE_COINS = 1003;//金币
    public static int TYPE_SPECIAL = 1004;//专属
    public static int TYPE_GIFT = 1005;//礼物


    /**
     * Starts at 1, so a new view counts as not opened, but no image is applied until setState is
     * called.
     */
    private int mState = 1;
    private int mType;
    private int mPos;
    private String mGiftUrl;

    public TreasureImageView(Context context) {
        super(context);
        init();
    }

    public TreasureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    public String getGiftUrl() {
        return mGiftUrl;
    }

    public int getPos() {
        return mPos;
    }

    public int getState() {
        return mState;
    }

    public int getType() {
        return mType;
    }

    public void setGiftUrl(String giftUrl) {
        LogUtil.error("TreasureImageView","---" + giftUrl);
        this.mGiftUrl = giftUrl;
    }

    public void setPos(int pos) {
        this.mPos = pos;
    }

    /**
     * Each call picks the visuals from the current type and position. Example: type 1003, pos 3,
     * state 2 makes the view visible with ic_coins_3. The same slot with state 1 shows
     * reward_treasure_3_not_open. A position outside 1 to 6 still changes visibility but keeps
     * whatever image was set before.
     */
    public void setState(int state) {
        this.mState = state;
        // 2 表示已打开
        if (mState == 2) {
            if (mType == TYPE_COINS) {
                setVisibility(VISIBLE);
                if (mPos == 1) {
                    setImageResource(R.drawable.ic_coins_1);
                } else if (mPos == 2) {
                    setImageResource(R.drawable.ic_coins_2);
                } else if (mPos == 3) {
                    setImageResource(R.drawable.ic_coins_3);
                } else if (mPos == 4) {
                    setImageResource(R.drawable.ic_coins_4);
                } else if (mPos == 5) {
                    setImageResource(R.drawable.ic_coins_5);
                } else if (mPos == 6) {
                    setImageResource(R.drawable.ic_coins_6);
                }
            } else if (mType == TYPE_GIFT) {
                // An opened gift slot is hidden even while its image is requested, so the loaded
                // picture shows only once something makes the view visible again.
                setVisibility(GONE);
                LogUtil.error("TreasureImageView" , mGiftUrl);
                ImageLoadManager.getInstance()
                        .with(CommonApplication.getContext())
                        .url(getGiftUrl())
                        .into(this);
            } else if (mType == TYPE_SPECIAL) {
                // An opened special slot is also hidden. Its opened drawable is still set, so that
                // image is in place if the view is shown later.
                setVisibility(GONE);
                setImageResource(R.drawable.ic_special_opened);
            }
        } else {
            // Every state other than 2 counts as not opened. The special type has a single closed
            // image, while coins, gift and any other type pick a closed chest by position.
            if (mType == TYPE_SPECIAL) {
                setVisibility(VISIBLE);
                setImageResource(R.drawable.reward_treasure_special_not_open);
            } else {
                setVisibility(VISIBLE);
                if (mPos == 1) {
                    setImageResource(R.drawable.reward_treasure_1_not_open);
                } else if (mPos == 2) {
                    setImageResource(R.drawable.reward_treasure_2_not_open);
                } else if (mPos == 3) {
                    setImageResource(R.drawable.reward_treasure_3_not_open);
                } else if (mPos == 4) {
                    setImageResource(R.drawable.reward_treasure_4_not_open);
                } else if (mPos == 5) {
                    setImageResource(R.drawable.reward_treasure_5_not_open);
                } else if (mPos == 6) {
                    setImageResource(R.drawable.reward_treasure_6_not_open);
                }
            }
        }
    }

    public void setType(int type) {
        this.mType = type;
    }
}
