/*
 * Shows a gemstone balance summary from a BalanceGemstoneV3Bean, and hides itself unless the bean
 * is non-null and getIsConfig() returns "1". Balance strings are parsed as doubles and shown
 * floored to whole numbers; empty, unparseable or non-positive values show "0". The multiple
 * string drives two figures: the bonus percentage, (multiple - 1) × 100, and the extra bonus,
 * usableBalance × (multiple - 1). Subtraction and multiplication go through BigDecimal built from
 * Double.toString, so a value like 1.2 - 1 comes out as 0.2.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.utils.LogUtil;

import java.math.BigDecimal;
import java.util.Locale;

public class GemstoneTotalCardView extends FrameLayout {

    private TextView gemNumberLabel;
    private TextView additionBalanceText;
    private TextView levelText;
    private TextView usableBalanceText;
    private TextView bonusText;
    private TextView extraBonusText;
    private TextView freezeBalanceText;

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

    /**
     * Empty or unparseable text becomes 0, so callers never see a parse exception.
     */
    private double parseAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0d;
        } else {
            try {
                return Double.parseDouble(amount);
            } catch (Exception e) {
                //do nothing
                return 0d;
            }
        }
    }

    /**
     * Floors before formatting, so "12.9" shows "12". Zero, negative or invalid amounts show "0".
     */
    private String formatAmount(String amount) {
        try {
            double d = parseAmount(amount);
            if (d > 0) {
                return String.format(Locale.ENGLISH, "%.0f", Math.floor(d));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * For usable "500" and multiple "1.2", the rate is 0.2 and the result is 100.0. A multiple
     * below 1 gives a negative rate and returns 0, as do empty inputs.
     */
    private double calculateExtraBonus(String usableBalance, String multipePercent) {
        if (!TextUtils.isEmpty(multipePercent) && !TextUtils.isEmpty(usableBalance)) {
            try {
                double muirltie = parseRateDelta(multipePercent);
                double allCredits = parseAmount(usableBalance);
                if (muirltie >= 0) {
                    double result = new BigDecimal(Double.toString(allCredits)).multiply(new BigDecimal(Double.toString(muirltie))).doubleValue();
                    LogUtil.info("GemstoneTotalCardView", "jdoe getExtraBouns : " + result);
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0d;
    }

    /**
     * Returns the multiple minus 1, or 0 if it is invalid or below 1.
     */
    private double calculateBonusRate(String multiple) {
        if (!TextUtils.isEmpty(multiple)) {
            try {
                double justBonus = Double.parseDouble(multiple);
                double bouns = preciseSubtract(justBonus, 1.0d);
                // A multiple below 1, e.g. "0.8", gives -0.2 here and falls through to 0.
                if (bouns >= 0) {
                    return bouns;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0d;
    }

    /**
     * Returns the multiple minus 1, or 0 if it cannot be parsed.
     */
    private double parseRateDelta(String multiple) {
        // Unlike calculateBonusRate, this returns a negative difference as is; calculateExtraBonus
        // filters it out.
        try {
            if (TextUtils.isEmpty(multiple)) {
                return 0d;
            } else {
                double muirltie = Double.parseDouble(multiple);
                return preciseSubtract(muirltie, 1.0d);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_stonetotal_card_layout, this);
        gemNumberLabel = findViewById(R.id.gem_number_text);
        additionBalanceText = findViewById(R.id.additional_gem_number_text);
        levelText = findViewById(R.id.level_gem_number_text);
        usableBalanceText = findViewById(R.id.usable_gem_number_text);
        bonusText = findViewById(R.id.gem_bonus_text);
        extraBonusText = findViewById(R.id.extra_gem_bonus_text);
        freezeBalanceText = findViewById(R.id.freeze_gem_number_text);

        // The label text is set once here, and bindData never changes it.
        gemNumberLabel.setText(getResources().getString(R.string.gem_number));
    }

    /**
     * Plain double subtraction gives 1.2 - 1.0 = 0.19999999999999996, while BigDecimal built from
     * the strings "1.2" and "1.0" gives exactly 0.2. Both paths log the result, and the double
     * path is used only if the BigDecimal path throws.
     */
    public double preciseSubtract(double first, double second) {
        try {
            BigDecimal db1 = new BigDecimal(Double.toString(first));
            BigDecimal db2 = new BigDecimal(Double.toString(second));
            LogUtil.info("GemstoneTotalCardView", "jdoe getMultiplePercent doubleSub 1 : " + db1.subtract(db2).doubleValue());
            return db1.subtract(db2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            double d = first - second;
            LogUtil.info("GemstoneTotalCardView", "jdoe getMultiplePercent doubleSub 2 : " + d);
            return d;
        }
    }

    public void bindData(BalanceGemstoneV3Bean bean) {
        if (bean != null && "1".equals(bean.getIsConfig())) {
            setVisibility(VISIBLE);
            additionBalanceText.setText(formatAmount(bean.additionBalance));
            usableBalanceText.setText(formatAmount(bean.usableBalance));
            // The double is turned into text and parsed again by formatAmount, so 100.0 becomes
            // "100.0" and then "100".
            extraBonusText.setText(formatAmount(calculateExtraBonus(bean.usableBalance, bean.getMultipe()) + ""));
            // A null or empty level shows as blank text rather than a leftover value.
            String levelTxt = !TextUtils.isEmpty(bean.getLevel()) ? bean.getLevel() : "";
            levelText.setText(levelTxt);
            freezeBalanceText.setText(formatAmount(bean.freezeBalance));

            double bonusRate = calculateBonusRate(bean.getMultipe());
            // When the rate is 0, bonusText is left untouched and keeps whatever it showed before.
            if (bonusRate > 0) {
                try {
                    // A multiple of "1.2" gives 0.2 × 100 = 20.0, shown as "+20%". Here %.0f
                    // rounds the product, while formatAmount floors.
                    String rateTxt = String.format(Locale.ENGLISH, "%.0f", bonusRate * 100);
                    bonusText.setText("+" + rateTxt + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            setVisibility(GONE);
        }

    }
}
