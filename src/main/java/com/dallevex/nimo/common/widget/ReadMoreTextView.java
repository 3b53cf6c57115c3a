/*
 * Shows text either in full or cut to a set number of lines followed by an ellipsis. setText
 * stores the full text and shows it uncut. A one-shot global layout listener then reads the
 * laid-out lines to find the character where the cut falls and renders again. pickText chooses the
 * full or trimmed form from the expanded flag and that cut index, and setExpanded switches the
 * flag and the max line count. Rendering goes through super.setText, so the stored full text is
 * never replaced by its trimmed form.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.libpayment.R;

public class ReadMoreTextView extends AppCompatTextView {

    private CharSequence fullText;
    private CharSequence trimCollapsedText;
    private CharSequence trimExpandedText;
    // 是否展开
    private boolean expanded = true;
    private ReadMoreClickableSpan clickableSpan;
    // 折叠时显示的最大行数
    private int trimLines;
    private TextView.BufferType bufferType;
    /**
     * Fallback cut length, used when the computed cut is too short to leave room for the collapsed
     * label.
     */
    private int trimLength;
    // 折叠时文字截断的结束位置
    private int collapsedEnd;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                com.dallevex.nimo.R.styleable.ReadMoreTextView);
        // Styleable indices 2 to 5 are read directly; labels that are missing fall back to two
        // string resources from the imported R.
        trimLength = attributes.getInt(4, 240);
        int trimCollapsedTextId = attributes.getResourceId(2, 0);
        int trimExpandedTextId = attributes.getResourceId(3, 0);
        if (trimCollapsedTextId > 0) {
            trimCollapsedText = getResources().getString(trimCollapsedTextId);
        } else {
            trimCollapsedText =  getResources().getString(R.string.fan_club_upgrade_3018);
        }
        if (trimExpandedTextId > 0) {
            trimExpandedText = getResources().getString(trimExpandedTextId);
        } else {
            trimExpandedText =  getResources().getString(R.string.share_more);
        }
        // 设置默认显示行数
        trimLines = attributes.getInt(5, 2);
        attributes.recycle();
        clickableSpan = new ReadMoreClickableSpan();
        addLayoutListener();
        // Runs before any text is set, so fullText is null and pickText passes null through
        // unchanged.
        applyText();
    }

    private void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the cut is computed once per
                // registration; each setText registers a new listener.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                computeCollapsedEnd();
                applyText();
            }
        });
    }

    private void computeCollapsedEnd() {
        if (getLayout() == null) {
            return;
        }
        try {
            // trimLines 0 cuts after the first line. A positive value cuts after that line only
            // when the text has more lines than that. Otherwise -1 marks text that needs no cut.
            if (trimLines == 0) {
                collapsedEnd = getLayout().getLineEnd(0);
            } else if (trimLines > 0 &&
                    getLineCount() > trimLines) {
                collapsedEnd = getLayout().getLineEnd(trimLines - 1);
            } else {
                collapsedEnd = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void applyText() {
        // Calling super.setText bypasses the override, so fullText and collapsedEnd are kept.
        super.setText(getDisplayableText(), bufferType);
        //点击下一行 变色问题 取消
        setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 removes the tint that the movement method would otherwise paint
        // on touched text.
        setHighlightColor(0);
    }



    private CharSequence getDisplayableText() {
        return pickText(fullText);
    }

    private CharSequence pickText(CharSequence text) {
        //collapsedEnd = -1 代表不需要展开
        if (text != null && collapsedEnd > 0) {
            return expanded ?
                    expandedText() : trimmedText();
        } else {
            return text;
        }

    }

    //显示收缩后的文字
    private CharSequence trimmedText() {
        if (TextUtils.isEmpty(fullText)) {
            return fullText;
        }
        // The cut moves back by the label length plus 5. For example, collapsedEnd 80 and a
        // 9-character label leave 80 - 14 = 66 characters before the ellipsis.
        int adjustedEnd = collapsedEnd - (trimCollapsedText.length() + 5);
        if (adjustedEnd < 0) {
            // A negative result is replaced by trimLength + 1, and the next check keeps the end
            // inside the text.
            adjustedEnd = trimLength + 1;
        }
        // Clamping to length - 1 means the trimmed form always drops at least the last character.
        if (adjustedEnd >= fullText.length()) {
            adjustedEnd = fullText.length() - 1;
        }
        return new SpannableStringBuilder(fullText, 0,
                adjustedEnd)
                .append("... ");
    }

    //显示全文
    private CharSequence expandedText() {
        if (TextUtils.isEmpty(fullText)) {
            return fullText;
        }
        return new SpannableStringBuilder(fullText, 0,
                fullText.length())
                .append("\n").append("\n").append("\n");
    }

    public boolean isTrimmed() {
        // True only after a layout found lines to cut; stays false before the first layout and
        // after each setText.
        return collapsedEnd > 0;
    }

    //设置展开关闭
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // When collapsed, the max lines is trimLines, but never fewer than 2.
        setMaxLines(expanded ? Integer.MAX_VALUE: Math.max(trimLines, 2));
        // applyText renders the chosen form, and requestLayout lets the new line limit take
        // effect.
        applyText();
        requestLayout();
    }

    private class ReadMoreClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(Color.TRANSPARENT);
            //设置是否为粗体
            textPaint.setFakeBoldText(true);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        // The text is first shown in full, and the cut point is recomputed after the next layout.
        collapsedEnd = -1;
        applyText();
        // A new listener computes the cut for the new text after the next layout pass.
        addLayoutListener();
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        // Renders again so a new fallback length shows at once if the text is currently trimmed.
        applyText();
    }

    public void setTrimLines(int trimLines) {
        // Applied at the next setExpanded, or at the next cut computation, which only the layout
        // listener triggers.
        this.trimLines = trimLines;
    }

}
