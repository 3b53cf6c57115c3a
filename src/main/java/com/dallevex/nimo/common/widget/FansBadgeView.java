/*
 * Composite fan badge made of an optional left icon, a level picture or level name, a level-number
 * image over a tier background, and a red dot. bindBadge fills all of these from its arguments
 * plus leftIcon, which setLeftIcon must set beforehand. Remote images come from BitmapPoolUtil
 * when cached; otherwise cacheBitmap fetches them into the pool for later binds while, on the main
 * thread only, the image loader fills the view directly. captureBitmap renders the bound view into
 * a standalone bitmap, and setRedPointVisibility places the dot according to what bindBadge left
 * visible.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.utils.FansBadgeUtil;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

public class FansBadgeView extends LinearLayout {
    /**
     * Saturation-zero filter created on first use and reused to gray out the level picture of a
     * badge that is not owned.
     */
    private ColorMatrixColorFilter grayFilter;
    /*内部布局部分*/
    private ImageView badgeView;
    private ImageView levelPicView;
    private ImageView levelNumView;
    private TextView levelNameView;
    private FrameLayout levelNumLayout;
    private ImageView redPointView;
    /**
     * Bottom margin the red dot has in the layout XML, kept so setRedPointVisibility can restore
     * it.
     */
    private int redPointBottomMargin;
    private ImageView levelPicLeftView;
    private String leftIcon; // 左边图片

    private Context context;

    public FansBadgeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Downloads the URL as a bitmap with the application context and stores it in the pool under
     * the URL, so the next bind finds it; failures are ignored and no view is touched here.
     */
    private void cacheBitmap(String url) {
        ImageLoadManager.getInstance().with(NiMoAppApi.getApplication()).url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {

            @Override
            public void onSuccess(Bitmap resource) {
                BitmapPoolUtil.getInstance().put(url, resource);
            }

            @Override
            public void onFail(String errorMsg, Drawable errorDrawable) {
            }
        });
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.fans_badge_view_main, this, true);
        badgeView = root.findViewById(R.id.iv_badge);
        levelNumLayout = root.findViewById(R.id.flt_level_num);
        levelNameView = root.findViewById(R.id.txt_level_name_new);
        levelNumView = root.findViewById(R.id.iv_level_num);
        levelPicView = root.findViewById(R.id.iv_level_pic);
        redPointView = root.findViewById(R.id.fan_red_point_new);
        redPointBottomMargin = ((LinearLayout.LayoutParams) redPointView.getLayoutParams()).bottomMargin;
        levelPicLeftView = root.findViewById(R.id.iv_level_pic_left);
    }

    public Bitmap captureBitmap() {
        // 通过 measure 和 layout 设置虚拟布局的位置及大小
        setDrawingCacheEnabled(true);
        // MeasureSpec.UNSPECIFIED passed as the whole spec means unspecified mode with size 0, so
        // the view takes its natural content size; laying out at the origin gives it bounds even
        // when no parent has laid it out.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Bitmap bitmap = getDrawingCache();
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The pixels are copied so the returned bitmap does not depend on the drawing cache, which
        // is dropped when the cache is disabled.
        Bitmap copy = Bitmap.createBitmap(bitmap);
        setDrawingCacheEnabled(false);
        return copy;
    }

    /**
     * Binds with night-mode styling allowed.
     */
    public void setBadge(int level, String levelName, String levelPicUrl, int orgLevel) {
        bindBadge(level, levelName, levelPicUrl, orgLevel, false);
    }

    public void bindBadge(int level, String levelName, String levelPicUrl, int orgLevel, boolean disableNight) {
        // disableNight forces day resources regardless of the global night mode.
        boolean isNightMode = !disableNight && NightShiftManager.getInstance().isNightMode();

        if (!TextUtils.isEmpty(leftIcon)) { //说明是左边的图片
            Bitmap bitmap = BitmapPoolUtil.getInstance().get(leftIcon);
            if (bitmap != null && !bitmap.isRecycled()) {
                levelPicLeftView.setImageBitmap(bitmap);
            } else {
                cacheBitmap(leftIcon);
                // Off the main thread only the pool fetch starts, so the view keeps its previous
                // image for this bind.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    ImageLoadManager.getInstance().
                            with(context).
                            url(leftIcon).
                            into(levelPicLeftView);
                }
            }
            levelPicLeftView.setVisibility(View.VISIBLE);
        } else {
            levelPicLeftView.setVisibility(View.GONE);
        }

        if (levelPicUrl == null || levelPicUrl.isEmpty()) {
            levelPicView.setVisibility(View.GONE);
            // Short names are spread out: "VIP" (3 chars) gets 0.08 em spacing, while null or
            // names of 4 or more chars get none.
            levelNameView.setLetterSpacing((levelName == null || levelName.length() >= 4) ? 0f : 0.08f);
            levelNameView.setText(levelName);
        } else {
            Bitmap bitmap = BitmapPoolUtil.getInstance().get(levelPicUrl);
            if (bitmap != null && !bitmap.isRecycled()) {
                levelPicView.setImageBitmap(bitmap);
            } else {
                cacheBitmap(levelPicUrl);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    ImageLoadManager.getInstance().
                            with(context).
                            url(levelPicUrl).
                            into(levelPicView);
                }
            }
            levelPicView.setVisibility(View.VISIBLE);
            // Clears a gray filter that an earlier bind of a badge not owned may have left.
            levelPicView.setColorFilter(null);
            // The picture replaces the name, so the text is blanked, though the check below still
            // writes "FAN" when levelName is empty.
            levelNameView.setText("");
        }
        if (levelName == null || levelName.isEmpty()) {
            levelNameView.setText("FAN");
        }
        levelNameView.setVisibility(View.VISIBLE);

        // A non-positive id from FansBadgeUtil falls back to the level-90 number image.
        int resId = FansBadgeUtil.INSTANCE.getBadgeResId(level);
        if (resId > 0) {
            levelNumView.setImageResource(resId);
        } else {
            levelNumView.setImageResource(R.drawable.ic_fan_badge_lv_90);
        }

        // Owned means orgLevel is neither -1 nor 0 and level is positive. Tiers 1 to 7, 8 to 14,
        // 15 to 21, 22 to 28, 29 to 35, 36 to 45 and 46 to 55 each have a night variant; 56 to 65,
        // 66 to 75 and above 75 use one image in both modes. For example, an owned level 40 gets
        // the tier-6 background.
        if (orgLevel != -1 && orgLevel != 0 && level > 0) {
            //已经得到的，使用亮色版本
            if (level <= 7) {
                badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_1_night : R.drawable.ic_fan_badge_new_1);
            } else if (level <= 14) {
                badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_2_night : R.drawable.ic_fan_badge_new_2);
            } else if (level <= 21) {
                badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_3_night : R.drawable.ic_fan_badge_new_3);
            } else if (level <= 28) {
                badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_4_night : R.drawable.ic_fan_badge_new_4);
            } else if (level <= 35) {
                badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_5_night : R.drawable.ic_fan_badge_new_5);
            } else if (level <= 45) {
                badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_6_night : R.drawable.ic_fan_badge_new_6);
            } else if (level <= 55) {
                badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_7_night : R.drawable.ic_fan_badge_new_7);
            } else if (level <= 65) {
                badgeView.setBackgroundResource(R.drawable.ic_fan_badge_new_8);
            } else if (level <= 75) {
                badgeView.setBackgroundResource(R.drawable.ic_fan_badge_new_9);
            } else {
                badgeView.setBackgroundResource(R.drawable.ic_fan_badge_new_10);
            }
        } else {
            //未拥有，使用暗色版本
            badgeView.setBackgroundResource(isNightMode ? R.drawable.ic_fan_badge_new_not_get_night : R.drawable.ic_fan_badge_new_not_get);
            levelNumView.setImageResource(isNightMode ? R.drawable.ic_fan_badge_lv_not_get_night : R.drawable.ic_fan_badge_lv_not_get);
            // orgLevel -1 hides the picture and shows "FAN"; any other case that is not owned
            // (orgLevel 0, or level 0 or below) keeps the picture but grays it.
            if (orgLevel == -1) {
                levelPicView.setVisibility(View.GONE);
                levelNameView.setText("FAN");
            }
            else {
                if (grayFilter == null) {
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    grayFilter = new ColorMatrixColorFilter(matrix);
                }
                levelPicView.setColorFilter(grayFilter);
            }
        }

        //图片一看到背景，就需要记得有个最小宽度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) levelNumLayout.getLayoutParams();
        // Width of the number slot grows with the level: up to 14 (including 0 and negatives) uses
        // dp11, 15 to 28 uses dp16, above 28 uses dp18.
        if (level <= 14) {
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp11);
            levelNumLayout.setLayoutParams(layoutParams);
        } else if (level <= 28) {
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp16);
        } else {
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp18);
        }
        levelNumLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Only stored; it takes effect on the next bindBadge call.
     */
    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    /**
     * Reads levelPicView's visibility, so call it after bindBadge. With the level picture shown,
     * the dot gets a dp13 bottom margin; otherwise its XML margin is restored. Any value other
     * than VISIBLE, INVISIBLE included, hides the dot with GONE.
     */
    public void setRedPointVisibility(int type) {
        if (type == VISIBLE) {
            if (levelPicView.getVisibility() == VISIBLE) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) redPointView.getLayoutParams();
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp13);
            } else {
                ((LinearLayout.LayoutParams) redPointView.getLayoutParams()).bottomMargin = redPointBottomMargin;
            }
            redPointView.setVisibility(VISIBLE);
        } else {
            redPointView.setVisibility(GONE);
        }
    }
}
