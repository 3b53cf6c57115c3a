/*
 * A LinearLayout that inflates view_roommanager_privilege_text and shows one message in its
 * content TextView. setHighlightedText formats a template with a parenthesised value and turns the
 * text from a chosen marker to the end into one coloured link without underline. Tapping that link
 * opens the anchor-level web page through WebBrowserActivity, but only while the Activity behind
 * this view's context is still valid.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

public class RoomManagerPrivilegeTextView extends LinearLayout {
    private TextView messageView;
    private Context context;

    /**
     * The context field is assigned only after the chained constructor returns, so initView uses
     * its parameter rather than the field.
     */
    public RoomManagerPrivilegeTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public RoomManagerPrivilegeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }


    public RoomManagerPrivilegeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        this.context = context;
    }


    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_roommanager_privilege_text, this);
        messageView = findViewById(R.id.tv_roommanager_content);
    }

    /**
     * The marker index is found in the unformatted template and then used as the span start in the
     * formatted string. For example, the template "See %s" with marker "%s" and value "x" gives
     * index 4 and the text "See (x)", so the span covers "(x)". A marker that is not in the
     * template gives -1, and setSpan then throws.
     */
    public void setHighlightedText(String tvContent, String spannedText, String callBackSpun) {
        int i = tvContent.indexOf(callBackSpun);
        spannedText = "(" + spannedText + ")";
        String string2 = String.format(tvContent, spannedText);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.clear();
        builder.clearSpans();
        builder.append(string2);
        // 设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                handleClick(RoomManagerPrivilegeTextView.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is turned off here; the link colour comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };

        // Both spans run to the builder's end, so everything after the marker becomes clickable
        // and coloured.
        builder.setSpan(clickableSpan, i, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_color_6f00ed));
        builder.setSpan(foregroundColorSpan, i, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        messageView.setVisibility(VISIBLE);
        messageView.setText(builder);
        // An alpha of zero makes the pressed-link highlight transparent.
        messageView.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // 配置给TextView
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static void handleClick(RoomManagerPrivilegeTextView data) {
        data.openAnchorLevel();
    }

    /**
     * Converts the stored context to its Activity and skips launching when that Activity is
     * reported invalid.
     */
    private void openAnchorLevel() {
        if (!CommonViewUtil.isActivityInvalid(ViewContextKt.contextToActivity(context)))
            WebBrowserActivity.launch(context, Constant.ANCHOR_LEVEL_URL, "");
    }

}
