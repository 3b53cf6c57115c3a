/*
 * Card summarizing a BalanceGemstoneV3Bean: total, usable and frozen balances, level, extra bonus
 * and bonus percent. bindData shows the card only when isConfig is "1" and hides it otherwise.
 * Amount strings are parsed leniently, with empty or unparseable values treated as 0, and shown as
 * whole numbers rounded down. The multiplier string drives two values: the bonus percent, which is
 * multiplier minus 1 shown as a percent, and the bonus amount, which is the usable balance times
 * (multiplier minus 1). The subtraction and multiplication use BigDecimal built from the doubles'
 * decimal strings.
 */
package com.dallevex.nimo.payment.balance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;

import huya.com.libcommon.log.LogManager;

import java.math.BigDecimal;
import java.util.Locale;

public class GemstoneTotalCardView extends FrameLayout {

    private TextView tipsText;
    private TextView balanceText;
    private TextView levelText;
    private TextView flowingText;
    private TextView bonusPercentText;
    private TextView bonusText;
    private TextView frozenText;

    public GemstoneTotalCardView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GemstoneTotalCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GemstoneTotalCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        View.inflate(getContext(), R.layout.detail_gemstion_layout, this);
        tipsText = findViewById(R.id.detail_gems_balance_text_tips);
        balanceText = findViewById(R.id.detail_gems_balance_text);
        levelText = findViewById(R.id.detail_gems_level);
        flowingText = findViewById(R.id.detail_gems_flowing_text);
        bonusPercentText = findViewById(R.id.detail_gems_bonus_percent);
        bonusText = findViewById(R.id.detail_gems_bonus_text);
        frozenText = findViewById(R.id.detail_gems_frozen_text);
        // The label is set once here; bindData never changes it.
        tipsText.setText(getResources().getString(R.string.gem_number));
    }

    public void bindData(BalanceGemstoneV3Bean data) {
        // Null data, or any isConfig other than "1", hides the whole card.
        if (data != null && "1".equals(data.getIsConfig())) {
            this.setVisibility(View.VISIBLE);
            //总余额
            balanceText.setText(formatAmount(data.additionBalance));
            //流水期余额
            flowingText.setText(formatAmount(data.usableBalance));
            //额外奖励数值
            bonusText.setText(formatAmount("" + getExtraBonus(data.usableBalance, data.getMultipe())));
            //等级
            levelText.setText(TextUtils.isEmpty(data.getLevel()) ? "" : data.getLevel());
            //冻结余额
            frozenText.setText(formatAmount(data.freezeBalance));
            // Example: multiple "1.25" gives 0.25, shown as "+25%". For a multiple at or below 1,
            // or an empty one, the value is 0 and bonusPercentText keeps whatever it showed
            // before.
            double multiplePercent = getMultiplePercent(data.getMultipe());
            if (multiplePercent > 0) {
                try {
                    String finalString = String.format(Locale.ENGLISH, "%.0f", multiplePercent * 100);
                    bonusPercentText.setText("+" + finalString + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }


    /**
     * Null, empty and non-numeric input such as "abc" all yield 0.0.
     */
    private double parseSafe(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Values that are zero, negative or unparseable show as "0"; positive values are floored, so
     * "12.9" shows "12".
     */
    private String formatAmount(String amount) {
        try {
            double v = parseSafe(amount);
            if (v > 0) {
                return String.format(Locale.ENGLISH, "%.0f", Math.floor(v));
            } else {
                return "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    //获取额外奖励百分比数值
    private double getMultiplePercent(String multiple) {
        // Returns multiple minus 1, clamped at 0: "1.2" gives 0.2, "0.8" gives 0.0, and empty or
        // unparseable input gives 0.0.
        if (!TextUtils.isEmpty(multiple)) {
            double d;
            try {
                double parseDouble = Double.parseDouble(multiple);
                double doubleSub = subtractSafe(parseDouble, 1.0);
                if (doubleSub >= 0) {
                    d = doubleSub;
                } else {
                    d = 0.0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                d = 0.0;
            }
            return d;
        }
        return 0.0;
    }

    /**
     * Subtracts through BigDecimal built from Double.toString, so 1.2 - 1.0 yields 0.2 rather than
     * the binary 0.19999999999999996. If the BigDecimal construction throws, as it does for NaN or
     * infinity, it falls back to plain double subtraction.
     */
    public double subtractSafe(double first, double second) {
        BigDecimal bd1 = null;
        try {
            bd1 = new BigDecimal(Double.toString(first));
            BigDecimal bd2 = new BigDecimal(Double.toString(second));
            LogManager.d("GemstoneTotalCardView", "jdoe getMultiplePercent doubleSub 1 : " + bd1.subtract(bd2).doubleValue());
            return bd1.subtract(bd2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            double sub = first - second;
            LogManager.d("GemstoneTotalCardView", "jdoe getMultiplePercent doubleSub 2 : " + sub);
            return sub;
        }
    }

    //多余倍数 1.2     0.2
    private double getExtraRate(String multiple) {

        // Unlike getMultiplePercent, this does not clamp the result, so "0.8" gives -0.2;
        // getExtraBonus treats a negative rate as no bonus.
        try {
            if (TextUtils.isEmpty(multiple)) {
                return 0;
            }
            double parseToDouble = Double.parseDouble(multiple);
            // Decimal subtraction via subtractSafe. Empty or unparseable input returns 0.
            double v = subtractSafe(parseToDouble, 1.0);
            return v;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //额外奖励 = 流水期余额 * 多余倍数
    private double getExtraBonus(String usableBalance, String multiple) {
        // Example: usableBalance "1000" and multiple "1.2" give a rate of 0.2 and a bonus of
        // 200.0. bindData turns that into the string "200.0", which formatAmount shows as "200".
        // Returns 0 if either input is empty or the rate is negative.
        if (!TextUtils.isEmpty(multiple) && !TextUtils.isEmpty(usableBalance)) {
            try {
                double extraRate = getExtraRate(multiple);
                double aDouble = parseSafe(usableBalance);
                if (extraRate >= 0) {
                    // Multiplying through BigDecimal of the decimal strings keeps 1000 × 0.2 from
                    // picking up binary rounding noise.
                    double v = new BigDecimal(Double.toString(aDouble)).multiply(new BigDecimal(Double.toString(extraRate))).doubleValue();
                    LogManager.d("GemstoneTotalCardView", "jdoe getExtraBouns : " + v);
                    return v;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }
}
