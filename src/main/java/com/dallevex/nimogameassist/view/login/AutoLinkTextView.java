/*
 * Shows a text in which one substring is a tappable link. The full text comes from
 * SystemUtil.formatString. It is applied to a normal string and a link string, plus a phone number
 * or extra arguments on some paths. buildSpannable then finds the first occurrence of the link
 * string and attaches one of two AutoLinkSpan instances, chosen by canClick. Only the link-flagged
 * span carries the IClickAutoLink listener, so taps on the other span do nothing. Strings and
 * flags come from XML attributes at construction, and the setters only store values. The text is
 * rebuilt only by setLinkText or the setClickableLinkText methods.
 */
package com.dallevex.nimogameassist.view.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;

public class AutoLinkTextView extends TextView {
    private Context context;

    private String normalString;
    private String linkString;
    /**
     * Passed as an extra format argument only by setLinkText and only when hasPhone is true;
     * applyLinkText never uses it.
     */
    private String callPhone = "(+1)555-010-0100";

    private int normalColor = 0xff6e6e6e;
    private int normalCancelColor = 0xff6e6e6e;
    /**
     * The two link colors are read in AutoLinkSpan.updateDrawState each time the span is drawn, so
     * changing them takes effect on the next redraw without rebuilding the text.
     */
    private int linkNormalColor = 0xffa100ff;
    private int linkCancelColor = 0xffb4b4b4;

    private boolean hasPhone = false;
    /**
     * Read only when a spannable is built, to pick linkSpan or cancelSpan; changing it alone
     * leaves already-set text with its old span.
     */
    private boolean canClick = true;

    private AutoLinkSpan linkSpan;
    private AutoLinkSpan cancelSpan;

    private IClickAutoLink clickListener;

    /**
     * Clickable span whose link flag decides both its color and the value reported to the
     * listener; the view keeps one instance per flag and reuses them across rebuilds.
     */
    public class AutoLinkSpan extends ClickableSpan {
        public boolean link = false;
        public IClickAutoLink listener = null;

        public AutoLinkSpan(boolean link) {
            this.link = link;
        }

        public void setListener(IClickAutoLink listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // A null listener makes the tap a no-op, which is how cancelSpan stays inert.
            if(listener != null) listener.onLinkClick(link);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the link color set by super with this view's fields; underline is forced on
            // in both states.
            ds.setColor(link ? linkNormalColor : linkCancelColor);

            ds.setUnderlineText(true);
        }
    }

    public AutoLinkTextView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Shared by all three constructors. Attribute values override the field defaults only when
     * attrs is non-null, and missing or empty strings are normalised to "" so these fields are not
     * null afterwards. initSpans must run last, because it renders the initial text from these
     * values.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        if(attrs != null) {
            TypedArray ts = context.obtainStyledAttributes(attrs, R.styleable.br_autoLinkTextView);
            normalString = ts.getString(R.styleable.br_autoLinkTextView_br_normalString);
            linkString = ts.getString(R.styleable.br_autoLinkTextView_br_linkString);
            normalColor = ts.getInt(R.styleable.br_autoLinkTextView_br_normalColor, normalColor);
            normalCancelColor = ts.getInt(R.styleable.br_autoLinkTextView_br_normalCancelColor, normalCancelColor);
            linkNormalColor = ts.getInt(R.styleable.br_autoLinkTextView_br_linkNormlColor, linkNormalColor);
            linkCancelColor = ts.getInt(R.styleable.br_autoLinkTextView_br_linkCancelColor, linkCancelColor);
            hasPhone = ts.getBoolean(R.styleable.br_autoLinkTextView_br_hasphone, hasPhone);
            canClick = ts.getBoolean(R.styleable.br_autoLinkTextView_br_canClick, canClick);
            ts.recycle();
        }
        if(TextUtils.isEmpty(normalString)) normalString = "";
        if(TextUtils.isEmpty(linkString)) linkString = "";

        initSpans();
    }

    /**
     * Wires the listener to linkSpan only and clears it on cancelSpan, so only clickable-state
     * text reports taps. Both spans exist from construction on, so this can be called any time
     * after the constructor.
     */
    public void setiClickAutoLink(IClickAutoLink listener) {
        clickListener = listener;
        linkSpan.setListener(clickListener);
        cancelSpan.setListener(null);
    }

    private void initSpans(){
        linkSpan = new AutoLinkSpan(true);
        cancelSpan = new AutoLinkSpan(false);
        setLinkText(normalString, linkString);
    }

    /**
     * When the normal string is empty but the link string is not, the link string alone is the
     * whole text. Otherwise the text is formatted, and a formatting exception is printed and
     * leaves allString empty.
     */
    public void setLinkText(String normalString, String linkString) {
        String allString = "";
        if((TextUtils.isEmpty(normalString) && !TextUtils.isEmpty(linkString))) {
            allString = linkString;
        } else {
            try {
                // hasPhone adds callPhone as a third formatting argument.
                if(hasPhone) {
                    allString = SystemUtil.formatString(normalString, linkString, callPhone);
                } else {
                    allString = SystemUtil.formatString(normalString, linkString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty result keeps whatever text the view already shows.
        if(!TextUtils.isEmpty(allString)) {
            SpannableStringBuilder spannableText = buildSpannable(allString, linkString);

            try {
                setText(spannableText);
                // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the span
                // would draw but not respond.
                setMovementMethod(LinkMovementMethod.getInstance());
                setHighlightColor(Color.TRANSPARENT); //取消默认的背景点击色
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as setLinkText, but it formats with the link string followed by caller-supplied
     * arguments.
     */
    private void applyLinkText(String normalString, String linkString, String... params) {
        String allString = "";
        if((TextUtils.isEmpty(normalString) && !TextUtils.isEmpty(linkString))) {
            allString = linkString;
        } else {
            try {
                // params is null only when the caller passes an explicit null; with no varargs it
                // is an empty array, and the else branch runs with args holding just the link
                // string.
                if (params == null){
                    allString = SystemUtil.formatString(normalString, linkString);
                } else {
                    // Shifts params right by one behind the link string: params {"a","b"} gives
                    // args {linkString,"a","b"} of length 3.
                    Object[] args = new Object[params.length + 1];
                    args[0] = linkString;
                    for (int i=1; i<=params.length; i++) {
                        args[i] = params[i-1];
                    }
                    allString = SystemUtil.formatString(normalString, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(allString)) {
            SpannableStringBuilder spannableText = buildSpannable(allString, linkString);

            try {
                setText(spannableText);
                setMovementMethod(LinkMovementMethod.getInstance());
                setHighlightColor(Color.TRANSPARENT); //取消默认的背景点击色
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The boolean sets canClick, so it picks linkSpan or cancelSpan. The stored normalString is
     * reused, while the given link string is used only for this rendering and is not saved in the
     * field.
     */
    public void setClickableLinkText(boolean color, String string) {
        canClick = color;
        setLinkText(normalString, string);
    }

    /**
     * Unlike setClickableLinkText, this also replaces the stored normalString before formatting
     * with the extra arguments.
     */
    public void setClickableLinkTextWithArgs(boolean color, String normalString, String string, String... args) {
        canClick = color;
        this.normalString = normalString;
        applyLinkText(this.normalString, string, args);
    }

    /**
     * Attaches the span only to the first occurrence of string2 in string; later occurrences stay
     * plain.
     */
    private SpannableStringBuilder buildSpannable(String string, String string2) {
        // An empty link string returns an empty builder, so the caller sets empty text even when
        // the formatted string had content.
        if(TextUtils.isEmpty(string2)) return new SpannableStringBuilder("");

        SpannableStringBuilder spanString = new SpannableStringBuilder(string);
        if(string.contains(string2)) {
            // Example: in "Read the Terms" with link "Terms", startIndex is 9 and endIndex is 14,
            // equal to the length, so the span covers the last five characters.
            int startIndex = string.indexOf(string2);
            int endIndex = startIndex + string2.length();
            if(endIndex <= startIndex || endIndex > string.length()) return spanString;

            try {
                if(canClick) spanString.setSpan(linkSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                else spanString.setSpan(cancelSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                // If setSpan throws, the text is shown without any span rather than partly styled.
                spanString = new SpannableStringBuilder(string);
            }
        }
        return spanString;

    }
    /**
     * Receives the tapped span's link flag; with the wiring in setiClickAutoLink it is only called
     * with true.
     */
    public interface IClickAutoLink{
        void onLinkClick(boolean link);
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getNormalString() {
        return normalString;
    }

    /**
     * Like the other setters here, this only stores the value; setClickableLinkText reads it on
     * its next call.
     */
    public void setNormalString(String normalString) {
        this.normalString = normalString;
    }

    public String getLinkString() {
        return linkString;
    }

    public void setLinkString(String linkString) {
        this.linkString = linkString;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getNormalCancelColor() {
        return normalCancelColor;
    }

    public void setNormalCancelColor(int normalCancelColor) {
        this.normalCancelColor = normalCancelColor;
    }

    public int getLinkNormlColor() {
        return linkNormalColor;
    }

    public void setLinkNormlColor(int linkNormlColor) {
        this.linkNormalColor = linkNormlColor;
    }

    public int getLinkCancelColor() {
        return linkCancelColor;
    }

    public void setLinkCancelColor(int linkCancelColor) {
        this.linkCancelColor = linkCancelColor;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
