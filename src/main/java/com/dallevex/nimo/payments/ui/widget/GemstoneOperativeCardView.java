/*
 * Shows a card with a title, a help icon, a detail button, a balance row and two tip rows, filled
 * in through setters. Taps on the help icon and the detail button go to the IViewListener along
 * with the from value. from is read at tap time, so setFrom and setiViewListener may be called in
 * any order after construction. Each text setter ignores null or empty input and leaves the
 * previous text in place; the two tip setters also reveal hidden tip rows.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;

public class GemstoneOperativeCardView extends FrameLayout {

    public interface IViewListener{
        void onHelpClick(int from);
        void onDetailClick(int from);
    }

    /**
     * Passed back unchanged in both listener callbacks; it stays 0 until setFrom is called.
     */
    private int from;
    private TextView titleText;
    private ImageView helpIcon;
    private ImageView balanceIcon;
    private TextView detailButton;
    private TextView balanceText;
    private TextView balanceUnitView;
    private TextView tipsText;
    private TextView ruleTipsText;

    private LinearLayout balanceRow;
    private LinearLayout tipsRow;
    private LinearLayout ruleRow;
    private IViewListener viewListener;

    public void setiViewListener(IViewListener viewListener) {
        this.viewListener = viewListener;
    }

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
        inflate(getContext(), R.layout.view_stoneoperative_card_layout,this);
        titleText = findViewById(R.id.text_view_title);
        helpIcon = findViewById(R.id.image_view_help);
        balanceIcon = findViewById(R.id.activity_money_icon);
        detailButton = findViewById(R.id.text_view_detail);
        balanceText = findViewById(R.id.activity_money_left);
        balanceUnitView = findViewById(R.id.activity_money_text);
        tipsText = findViewById(R.id.top_up_card_tips);
        ruleTipsText = findViewById(R.id.rule_tips_text);
        balanceRow = findViewById(R.id.activity_money_row_layout);
        tipsRow = findViewById(R.id.top_up_card_tips_layout);
        ruleRow = findViewById(R.id.top_up_card_rule_tips_layout);
        // Runs after the lookups because it needs helpIcon and detailButton, which are used
        // without a null check, so the layout must contain both ids.
        bindClickListeners();
    }

    private void bindClickListeners() {
        helpIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap is ignored.
                if (viewListener != null) {
                    viewListener.onHelpClick(from);
                }
            }
        });
        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewListener != null) {
                    viewListener.onDetailClick(from);
                }
            }
        });
    }

    /**
     * An empty balance leaves the previous text rather than blanking it.
     */
    public void setBalance(String balance) {
        if (!TextUtils.isEmpty(balance) && balanceText != null) {
            balanceText.setText(balance);
        }
    }

    public void setBalanceUnitImg(int balanceUnitImg) {
        if(balanceUnitView != null){
            CommonUtil.setCompoundDrawables(balanceUnitView,balanceUnitImg,0,0,0);
        }
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setRuleTips(String tips) {
        if (!TextUtils.isEmpty(tips) && ruleTipsText != null) {
            // Both rows and the rule text are made visible only when tipsRow is hidden. If tipsRow
            // is already visible, the rows keep their current visibility.
            if (tipsRow.getVisibility() == GONE) {
                tipsRow.setVisibility(VISIBLE);
                ruleRow.setVisibility(VISIBLE);
                ruleTipsText.setVisibility(VISIBLE);
            }
            ruleTipsText.setText(tips);
        }
    }

    public void setTips(SpannableString tips) {
        if (tips != null && !TextUtils.isEmpty(tips) && tipsText != null) {
            // Unlike setRuleTips, this reveals the rows when either tipsRow or ruleRow is hidden,
            // so one call leaves both shown.
            if (tipsRow.getVisibility() == GONE || ruleRow.getVisibility() == GONE) {
                tipsRow.setVisibility(VISIBLE);
                ruleRow.setVisibility(VISIBLE);
                tipsText.setVisibility(VISIBLE);
            }
            tipsText.setText(tips);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title) && titleText != null) {
            titleText.setText(title);
        }
    }
}
