/*
 * Tips panel for red gems, holding a tips line, gift and income texts, and a details link whose
 * clicks go to IOnClickListener. The text setters write straight through without empty checks, so
 * passing null or an empty string clears a line. hideTips hides only the tips line, and nothing in
 * this class shows it again.
 */
package com.dallevex.nimo.payment.balance.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;

public class RedGemsDetailTipsView extends FrameLayout {

    private TextView tipsText;
    private TextView detailsText;
    private TextView giftText;
    private TextView incomeText;

    private LinearLayout incomeLayout;
    private LinearLayout giftLayout;

    /**
     * Null until setiOnClickListener is called; clicks before then do nothing.
     */
    private IOnClickListener clickListener;
    public RedGemsDetailTipsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RedGemsDetailTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RedGemsDetailTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.gems_tips_layout,this);
        giftLayout = findViewById(R.id.gift_text_layout);
        incomeLayout = findViewById(R.id.income_text_layout);
        tipsText = findViewById(R.id.tips_text);
        detailsText = findViewById(R.id.details_text);
        giftText = findViewById(R.id.gift_text);
        incomeText = findViewById(R.id.income_text);
        // Called after the lookups, so detailsText is already resolved. Calling it again just
        // replaces the click listener with an equivalent one.
        bindListeners();
    }

    public void setiOnClickListener(IOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setGiftText(String giftStr) {
        if (giftText != null) {
            giftText.setText(giftStr);
        }
    }

    public void setIncomeText(String incomeStr) {
        if (incomeText != null) {
            incomeText.setText(incomeStr);
        }
    }

    public void setTipsText(String tipsStr) {
        if (tipsText != null) {
            tipsText.setText(tipsStr);
        }
    }

    /**
     * This variant keeps the spans' styling, writing into the same tipsText as setTipsText.
     */
    public void setTipsSpannableText(SpannableString tips) {
        if (tipsText != null) {
            tipsText.setText(tips);
        }
    }

    /**
     * GONE also removes the tips line's layout space, so the views below it move up.
     */
    public void hideTips() {
        if (tipsText != null) {
            tipsText.setVisibility(GONE);
        }
    }

    public void bindListeners() {
        detailsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or swapped after
                // construction.
                if (clickListener != null) {
                    clickListener.onDetailsClick();
                }
            }
        });
    }

    public interface IOnClickListener {
        void onDetailsClick();
    }
}
