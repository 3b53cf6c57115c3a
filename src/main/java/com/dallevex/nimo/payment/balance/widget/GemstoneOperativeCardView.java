/*
 * Card for one gemstone account: a title, a balance with a unit icon, a level badge, and optional
 * tips, rule-tips and income-tips rows. The caller sets a from value and a listener. The
 * commission icon and the details text report clicks through IViewListener along with that from
 * value, so one listener can tell several cards apart. Setters ignore empty input, so a row keeps
 * its previous text. Tip rows are only ever made visible here, never hidden. getLevelRes maps
 * level strings to badge drawables by comparing them against the ILevel constants.
 */
package com.dallevex.nimo.payment.balance.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

public class GemstoneOperativeCardView extends FrameLayout {

    /**
     * Null until setiViewListener is called; clicks before that are dropped.
     */
    private IViewListener viewListener;

    public final static int STYLE_PRIMARY = 1;
    public final static int STYLE_SECONDARY = 2;


    private TextView limitText;
    private ImageView commissionIcon;
    private ImageView levelIcon;
    private TextView detailsText;
    private TextView balanceText;
    private TextView unitIcon;
    private TextView tipsText;
    private TextView ruleTipsText;
    private TextView incomeTipsText;

    private LinearLayout balanceLayout;
    private LinearLayout tipsLayout;
    private LinearLayout tipsTextLayout;
    private LinearLayout incomeTipsLayout;

    /**
     * Opaque value handed back to the listener on each click; it stays 0 until setFrom is called.
     */
    private int from;

    public GemstoneOperativeCardView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GemstoneOperativeCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GemstoneOperativeCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.account_gemstone_item_layout, this);
        limitText = findViewById(R.id.account_limit);
        commissionIcon = findViewById(R.id.commission_question);
        levelIcon = findViewById(R.id.account_level);
        detailsText = findViewById(R.id.look_details);
        balanceText = findViewById(R.id.account_balance);
        unitIcon = findViewById(R.id.account_unit_icon);
        tipsText = findViewById(R.id.account_tips_text);
        ruleTipsText = findViewById(R.id.account_tips_rule_text);
        incomeTipsText = findViewById(R.id.account_income_tips_text);

        balanceLayout = findViewById(R.id.balance_layout);
        tipsLayout = findViewById(R.id.account_tips);
        tipsTextLayout = findViewById(R.id.account_tips_layout);
        incomeTipsLayout = findViewById(R.id.account_income_tips_layout);
        // Runs after every findViewById, because the listeners are attached to commissionIcon and
        // detailsText.
        bindListeners();
    }

    private void bindListeners() {
        commissionIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewListener != null) {
                    // viewListener and from are read at click time, so later setter calls take
                    // effect without rebinding.
                    viewListener.onCommissionClick(from);
                }
            }
        });
        detailsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewListener != null) {
                    viewListener.onDetailsClick(from);
                }
            }
        });
    }

    public void setiViewListener(IViewListener viewListener) {
        this.viewListener = viewListener;
    }


    public void setFrom(int from) {
        this.from = from;
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, and the previous text stays.
        if (!TextUtils.isEmpty(title) && limitText != null) {
            limitText.setText(title);
        }
    }

    public void setBalance(String balance) {
        if (!TextUtils.isEmpty(balance) && balanceText != null) {
            balanceText.setText(balance);
        }
    }

    public void setInCome(SpannableString spannableString) {
        // Makes the income row visible, then picks the right-radius background under RTL and the
        // left-radius one otherwise; empty input leaves the row as it was.
        if (spannableString != null && !TextUtils.isEmpty(spannableString) && incomeTipsText != null) {
            incomeTipsLayout.setVisibility(VISIBLE);
            incomeTipsText.setText(spannableString);
            if (CommonUtil.isLayoutRTL()) {
                incomeTipsText.setBackgroundResource(R.drawable.bg_ffc00_right_radius);
            } else {
                incomeTipsText.setBackgroundResource(R.drawable.bg_ffc00_left_radius);
            }
        }
    }

    public void setTips(SpannableString tips) {
        if (tips != null && !TextUtils.isEmpty(tips) && tipsText != null) {
            // Both layouts and tipsText are made visible only when either layout is GONE; if both
            // layouts are already showing, tipsText keeps its current visibility.
            if (tipsLayout.getVisibility() == GONE || tipsTextLayout.getVisibility() == GONE) {
                tipsLayout.setVisibility(VISIBLE);
                tipsTextLayout.setVisibility(VISIBLE);
                tipsText.setVisibility(VISIBLE);
            }
            tipsText.setText(tips);
        }
    }

    public void setRuleTips(String ruleTips) {
        if (!TextUtils.isEmpty(ruleTips) && ruleTipsText != null) {
            // Unlike setTips, this also checks ruleTipsText itself, so it is shown even when both
            // containers are already visible.
            if (tipsLayout.getVisibility() == GONE || tipsTextLayout.getVisibility() == GONE
                    || ruleTipsText.getVisibility() != VISIBLE) {
                tipsLayout.setVisibility(VISIBLE);
                tipsTextLayout.setVisibility(VISIBLE);
                ruleTipsText.setVisibility(VISIBLE);
            }
            ruleTipsText.setText(ruleTips);
        }
    }

    public void setBalanceUnitImg(int resId) {
        if (unitIcon != null) {
            CommonUtil.setCompoundDrawable(unitIcon, resId, 0, 0, 0);
        }
    }

    /**
     * @param level S
     * @description: 设置级别角标背景
     */
    public void setLevelImgByLevel(String level) {
        if (!TextUtils.isEmpty(level) && levelIcon != null) {
            // Unknown levels map to 0, and the method then returns without touching the badge, so
            // any earlier background stays.
            int imgRes = getLevelRes(level);
            if (imgRes == 0 || getResources().getDrawable(imgRes) == null) {
                return;
            }
            Drawable drawable = getResources().getDrawable(imgRes);
            try {
                if (CommonUtil.isLayoutRTL()) {
                    // Under RTL the badge gets a -50 dp left margin. The cast expects
                    // RelativeLayout params, and any exception is printed, so the background below
                    // is still set.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) levelIcon.getLayoutParams();
                    layoutParams.leftMargin = DensityUtil.dip2px(getContext(), -50);
                    levelIcon.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            levelIcon.setBackground(drawable);
        }
    }


    /**
     * Matching is exact and case-sensitive: "SS" matches, but "ss" or "Star" returns 0. The STAR
     * constant itself is lowercase "star".
     */
    private int getLevelRes(String level) {
        if (TextUtils.isEmpty(level)) {
            return 0;
        }
        if (level.equals(ILevel.D)) {
            return R.drawable.accout_d_bg;
        } else if (level.equals(ILevel.C)) {
            return R.drawable.accout_c_bg;
        } else if (level.equals(ILevel.B)) {
            return R.drawable.accout_b_bg;
        } else if (level.equals(ILevel.A)) {
            return R.drawable.accout_a_bg;
        } else if (level.equals(ILevel.S)) {
            return R.drawable.accout_s_bg;
        } else if (level.equals(ILevel.SS)) {
            return R.drawable.accout_ss_bg;
        } else if (level.equals(ILevel.STAR)) {
            return R.drawable.accout_star_bg;
        } else {
            return 0;
        }
    }

    /**
     * Annotation type used only to hold the level strings that getLevelRes compares against.
     */
    public @interface ILevel {
        String D = "D";
        String C = "C";
        String B = "B";
        String A = "A";
        String S = "S";
        String SS = "SS";
        String STAR = "star";
    }

    /**
     * Both callbacks receive the value last passed to setFrom.
     */
    public interface IViewListener {
        void onDetailsClick(int from);

        void onCommissionClick(int from);
    }
}
