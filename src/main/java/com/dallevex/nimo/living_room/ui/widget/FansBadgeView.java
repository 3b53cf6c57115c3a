/*
 * Draws a fan badge from an inflated layout: a background frame chosen by level tier, a
 * level-number image looked up by resource name, and either a picture loaded from a URL or a text
 * name. applyBadge picks night variants unless told not to, and fills the picture from a bitmap
 * pool keyed by URL or from an async load. It then overrides the look for the not-obtained and
 * inactive states. setRedPointVisibility reads the picture's visibility to place the red dot, so
 * its result follows the last applyBadge call.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

/**
 * @Description 徽章View
 */

public class FansBadgeView extends LinearLayout {
    public static final String TAG = "FansBadgeView";

    private LinearLayout badgeLayout;
    private TextView levelNameText;
    private ImageView levelNumImage;
    private ImageView levelPicImage;
    private ImageView redPointImage;
    private Context context;
    /**
     * Zero-saturation filter created on first use for inactive badges and reused afterwards.
     */
    private ColorMatrixColorFilter grayFilter;
    /**
     * The red dot's bottom margin as inflated, kept so setRedPointVisibility can restore it after
     * replacing it.
     */
    private int redPointBottomMargin;


    public FansBadgeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();


    }

    private void initViews() {
        // Inflated with attachToRoot true, so the child views looked up below are part of this
        // layout; every constructor calls this after storing context.
        View view = LayoutInflater.from(context).inflate(R.layout.fans_badge_view, this, true);
        CommonUtil.applyLayoutDirection(view, false);

        badgeLayout = (LinearLayout) view.findViewById(R.id.llt_badge);
        levelNameText = (TextView) view.findViewById(R.id.txt_level_name_new);
        levelNumImage = (ImageView) view.findViewById(R.id.iv_level_num);
        levelPicImage = (ImageView) view.findViewById(R.id.iv_level_pic);
        redPointImage = (ImageView) view.findViewById(R.id.fan_red_point_new);
        redPointBottomMargin = ((LinearLayout.LayoutParams) redPointImage.getLayoutParams()).bottomMargin;
    }

    /**
     * Same as applyBadge with night mode allowed.
     */
    public void setBadge(int lv, String name, String url, int prop) {
        applyBadge(lv, name, url, prop, false);
    }

    public void applyBadge(final int lv, String name, final String url, int prop, boolean disableNightMode) {
        boolean isNightMode = false;
        // The night variant is used only when disableNightMode is false and NightShiftManager
        // reports night mode.
        if (!disableNightMode && NightShiftManager.getInstance().isNightMode()) {
            isNightMode = true;
        }
        if (url != null && !url.isEmpty()) {
            // The URL is stored as a tag. An async load that finishes after the badge was rebound
            // to another URL, or to none, still pools its bitmap but does not show it.
            levelPicImage.setTag(R.id.iv_level_pic, url);
            Bitmap bitmap = BitmapPoolUtil.getInstance().get(url);
            // A pooled bitmap is used only if it has not been recycled; otherwise the URL is
            // loaded again and the result is put back into the pool.
            if (bitmap != null && !bitmap.isRecycled()) {
                levelPicImage.setImageBitmap(bitmap);
            } else {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .url(url).asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        Bitmap bitmap = (Bitmap) obj;
                        loadBitmap(bitmap);
                    }

                    @Override
                    public void onFail(final String error, final Drawable errorDrawable) {}

                    public void loadBitmap(Bitmap bitmap) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            BitmapPoolUtil.getInstance().put(url, bitmap);
                            if (url.equals(levelPicImage.getTag(R.id.iv_level_pic))) {
                                levelPicImage.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            }
            levelPicImage.setVisibility(View.VISIBLE);
            // Clears any gray filter left from an earlier inactive badge on the same view; the
            // name text is emptied because the picture takes its place.
            levelPicImage.setColorFilter(null);
            levelNameText.setText("");
        } else {
            levelPicImage.setTag(R.id.iv_level_pic, null);
            levelPicImage.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 21) {
                // Names under four characters get 0.08 em letter spacing; the setter exists from
                // API 21, so older devices keep the default spacing.
                levelNameText.setLetterSpacing((name != null && name.length() < 4) ? 0.08f : 0);
            }
            levelNameText.setText(name);
        }
        levelNameText.setVisibility(View.VISIBLE);
        Resources resources = getResources();
        // Example: lv 12 in night mode looks up drawable ic_fan_badge_lv_12_night. If no such
        // drawable exists, getIdentifier returns 0 and the previous number image is kept.
        int resId1 = resources.getIdentifier("ic_fan_badge_lv_" + lv + (isNightMode ? "_night" : ""), "drawable", getContext().getPackageName());
        if (resId1 > 0) {
            levelNumImage.setImageResource(resId1);
        }
        levelNumImage.setVisibility(View.VISIBLE);

        // -1：未获得徽章；0：徽章未激活
        if (prop == -1 || prop == 0) {
            // Both states use the not-obtained frame and number image, replacing the level number
            // set above, and return before the tier backgrounds are chosen.
            badgeLayout.setBackgroundResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_new_not_get_night : com.dallevex.nimo.R.drawable.ic_fan_badge_new_not_get);
            levelNumImage.setImageResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_lv_not_get_night : com.dallevex.nimo.R.drawable.ic_fan_badge_lv_not_get);
            // With -1 the picture is hidden and the fixed text FAN is shown even when a URL was
            // given; with 0 the picture stays but is grayed.
            if (prop == -1) {
                levelPicImage.setVisibility(View.GONE);
                levelNameText.setText("FAN");
            } else {
                if (grayFilter == null) {
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    grayFilter = new ColorMatrixColorFilter(matrix);
                }
                levelPicImage.setColorFilter(grayFilter);
            }
            return;
        }

        // Tiers of seven levels: 1–7, 8–14, 15–21, 22–28, 29–35, and everything above 35 shares
        // the sixth frame. A level of 0 or below falls into the first tier; lv 15, for example,
        // uses frame 3.
        if (lv <= 7) {
            badgeLayout.setBackgroundResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_new_1_night : com.dallevex.nimo.R.drawable.ic_fan_badge_new_1);
        } else if (lv <= 14) {
            badgeLayout.setBackgroundResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_new_2_night : com.dallevex.nimo.R.drawable.ic_fan_badge_new_2);
        } else if (lv <= 21) {
            badgeLayout.setBackgroundResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_new_3_night : com.dallevex.nimo.R.drawable.ic_fan_badge_new_3);
        } else if (lv <= 28) {
            badgeLayout.setBackgroundResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_new_4_night : com.dallevex.nimo.R.drawable.ic_fan_badge_new_4);
        } else if (lv <= 35) {
            badgeLayout.setBackgroundResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_new_5_night : com.dallevex.nimo.R.drawable.ic_fan_badge_new_5);
        } else {
            badgeLayout.setBackgroundResource(isNightMode ? com.dallevex.nimo.R.drawable.ic_fan_badge_new_6_night : com.dallevex.nimo.R.drawable.ic_fan_badge_new_6);
        }

    }

    public void setRedPointVisibility(int visibility) {
        if (visibility == View.VISIBLE) {

            // The dot is raised to dp13 when the picture is showing and otherwise goes back to the
            // inflated margin. The margin is edited in place on the existing LayoutParams.
            if (levelPicImage.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams initLp = (LinearLayout.LayoutParams) redPointImage.getLayoutParams();
                //因为有徽章牌
                initLp.bottomMargin = getResources().getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp13);
            } else {
                ((LinearLayout.LayoutParams) redPointImage.getLayoutParams()).bottomMargin = redPointBottomMargin;
            }

            redPointImage.setVisibility(View.VISIBLE);

        } else {
            // GONE also removes the dot from layout, so it takes no space.
            redPointImage.setVisibility(View.GONE);
        }
    }
}
