/*
 * A compound view that inflates the agreement layout straight into this LinearLayout, then finds
 * two agreement text views in it and attaches a click listener to each.
 */
package com.dallevex.oak.miniapp.internal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.oak.miniapp.R;

/**
 * 描述: 协议
 */

public class HyExtAgreement extends LinearLayout {

    public static final String agreementUrl1 = "https://api-m.agreement.example/content/detail/2573";
    public static final String agreementUrl2 = "https://api-m.agreement.example/content/detail/2572";

    /**
     * The (Context, AttributeSet) constructor lets the view be declared in XML layouts;
     * attachToRoot true puts the layout's children directly under this view, so the findViewById
     * calls just below can find them.
     */
    public HyExtAgreement(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hyext_agreement, this, true);
        findViewById(R.id.tv_agreement1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.tv_agreement2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
