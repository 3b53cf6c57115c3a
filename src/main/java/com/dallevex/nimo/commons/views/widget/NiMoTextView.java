/*
 * TextView that survives an IndexOutOfBoundsException thrown while drawing its text: it logs the
 * failure and, once per view, replaces every whitespace or space character in the text with a
 * plain replacement and sets the text again. Any other exception from drawing is only logged.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.utils.LogUtil;

public class NiMoTextView extends androidx.appcompat.widget.AppCompatTextView {
    public NiMoTextView(Context context) {
        super(context);
    }

    public NiMoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public static final CharSequence spaceReplacement = " ";
    /**
     * Limits the text rewrite to one attempt for the lifetime of the view; it is never reset.
     */
    private boolean hasModify = false;

    /**
     * Null or empty input is returned as is; otherwise each char that is a Unicode space or Java
     * whitespace is replaced, and the result is a plain String, so any spans in the input are
     * dropped.
     */
    public static CharSequence replaceWhitespace(CharSequence str) {
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            StringBuilder sb = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                final char codePoint = str.charAt(i);
                if (Character.isSpaceChar(codePoint) || Character.isWhitespace(codePoint)) {
                    sb.append(spaceReplacement);
                } else {
                    sb.append(codePoint);
                }
            }
            str = sb.toString();
        }
        return str;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            CharSequence text = getText();
            if (!hasModify) {
                // 将空白字符替换为普通空格后重新设置文本, 只尝试一次
                text = replaceWhitespace(text);
                setText(text);
                hasModify = true;
            }
            // Logs the rewritten text on the first failure and the current text afterwards.
            LogUtil.info("NiMoTextView", "onDraw throw IndexOutOfBoundsException. text = " + text);
        } catch (Exception e) {
            LogUtil.info("NiMoTextView", "onDraw throw Exception. text = " + getText());
        }
    }
}
