/*
 * Formats a template with up to three text segments, then colours each inserted segment inside the
 * result and can also bold and resize it. Setters only store values and return the builder for
 * chaining. build formats the string and works out each segment's span range from the placeholder
 * positions in the template. That range arithmetic assumes every placeholder is spanSpacing (4)
 * characters long, as in %1$s, and that the placeholders appear in segment order.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dallevex.nimogameassist.core.util.ViewUtil;

public class SpannedStringBuilder {
    String template;
    String firstText;
    String secondText;
    String thirdText;
    /**
     * The colour fields hold colour resource ids, which build resolves through
     * context.getResources().getColor; they are not ARGB values.
     */
    int firstTextColor;
    int secondTextColor;
    int thirdTextColor;

    /**
     * Sizes are in dp and are passed through ViewUtil.dpToPx; the default of 0, or any value not
     * above 0, leaves that segment's size unchanged.
     */
    int thirdTextSize;
    int secondTextSize;
    int firstTextSize;
    Context context;
    /**
     * 1-3
     */
    int segmentCount;
    /**
     * Holds the result of the latest build call; each build replaces it.
     */
    SpannableString spannedText;
    Drawable leadingDrawable;
    Drawable trailingDrawable;
    /**
     * When set, a CenterAlignImageSpan built from this drawable covers the first character of the
     * second segment; it is used only when segmentCount is at least 2.
     */
    Drawable iconDrawable;
    /**
     * The character length assumed for each placeholder. A segment's start is its placeholder
     * index, minus spanSpacing for each earlier placeholder, plus the lengths of the earlier
     * segments.
     */
    int spanSpacing=4;
    /**
     * 默认否
     */
    boolean bold;
    private String[]formatArgs;
    private int[]formatArgIds;
    public SpannedStringBuilder() {
    }



    public SpannedStringBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SpannedStringBuilder setTemplate(String template) {
        this.template = template;
        return this;
    }


    public SpannedStringBuilder setFirstText(String firstText) {
        this.firstText = firstText;
        return this;
    }

    public SpannedStringBuilder setSecondText(String secondText) {
        this.secondText = secondText;
        return this;
    }

    public SpannedStringBuilder setThirdText(String thirdText) {
        this.thirdText = thirdText;
        return this;
    }

    public SpannedStringBuilder setFirstTextColor(int firstTextColor) {
        this.firstTextColor = firstTextColor;
        return this;
    }

    public SpannedStringBuilder setSecondTextColor(int secondTextColor) {
        this.secondTextColor = secondTextColor;
        return this;
    }

    public SpannedStringBuilder setThirdTextColor(int thirdTextColor) {
        this.thirdTextColor = thirdTextColor;
        return this;
    }



    public SpannedStringBuilder setFirstTextSize(int firstTextSize) {
        this.firstTextSize = firstTextSize;
        return this;
    }

    public SpannedStringBuilder setSecondTextSize(int secondTextSize) {
        this.secondTextSize = secondTextSize;
        return this;
    }

    public SpannedStringBuilder setThirdTextSize(int thirdTextSize) {
        this.thirdTextSize = thirdTextSize;
        return this;
    }

    public SpannedStringBuilder setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        return this;
    }

    public SpannedStringBuilder setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        return this;
    }

    public SpannedStringBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public SpannedStringBuilder setFormatArgs(String... formatArgs) {
        this.formatArgs = formatArgs;
        return this;
    }

    public SpannedStringBuilder setFormatArgIds(int... formatArgIds) {
        this.formatArgIds = formatArgIds;
        return this;
    }
    /**
     * Requires context, the template and the texts for the chosen segmentCount; any count other
     * than 1 to 3 formats to an empty string. Any exception while placing spans, such as a missing
     * context, is swallowed, and the text comes back with only the spans set before that point.
     */
    public SpannableString build() {
        String finalStr="";
        // The segments are passed as consecutive format arguments, so the template's placeholders
        // must use them in order.
        switch (segmentCount){
            case  1:
                finalStr=String.format(template,firstText);
                break;
            case 2:
                finalStr=String.format(template,firstText,secondText);
                break;
            case  3:
                finalStr=String.format(template,firstText,secondText,thirdText);
            default:
                break;
        }

        spannedText=new SpannableString(finalStr);
        try {
            int firstStartLength=0;
            if(segmentCount>=1){
                int firstEnd;
                // The first segment starts exactly at the first %, because nothing before it is
                // replaced.
                firstStartLength=template.indexOf("%");
                firstEnd=firstStartLength+firstText.length();

                // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at a segment's end take on that
                // segment's style.
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(firstTextColor)),firstStartLength,firstEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if(bold){
                    spannedText.setSpan(new StyleSpan(Typeface.BOLD),firstStartLength,firstEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if(firstTextSize>0){
                    spannedText.setSpan(new AbsoluteSizeSpan (ViewUtil.dpToPx(firstTextSize)),firstStartLength,firstEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            // 模板中第二个占位符的位置
            int secondStartLength=0;
            if(segmentCount>=2){
                int secondTextStartLength;
                int secondTextEnd;
                // Example: for template "Hi %1$s and %2$s" with "Bob" and "Ann", the second % is
                // at 12, so the segment starts at 12-4+3 = 11 and ends at 14, which matches "Hi
                // Bob and Ann".
                secondStartLength=template.indexOf("%",firstStartLength+1);

                secondTextStartLength=secondStartLength-spanSpacing+firstText.length();
                secondTextEnd=secondTextStartLength+secondText.length();
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(secondTextColor)),secondTextStartLength,secondTextEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if(bold){
                    spannedText.setSpan(new StyleSpan(Typeface.BOLD),secondTextStartLength,secondTextEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if(secondTextSize>0){
                    spannedText.setSpan(new AbsoluteSizeSpan (ViewUtil.dpToPx(secondTextSize)),secondTextStartLength,secondTextEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if(iconDrawable!=null){
                    CenterAlignImageSpan span=new CenterAlignImageSpan(iconDrawable);
                    // The icon span covers only the segment's first character, [start, start+1).
                    spannedText.setSpan(span,secondTextStartLength,secondTextStartLength+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            if(segmentCount>=3){
                int thirdTextStartLength;
                int thirdTextEnd;
                thirdTextStartLength=template.indexOf("%",secondStartLength+1);
                // Two earlier placeholders were removed and two segments inserted, so
                // spanSpacing*2 is subtracted and both segment lengths are added.
                thirdTextStartLength=thirdTextStartLength-spanSpacing*2+firstText.length()+secondText.length();
                thirdTextEnd=thirdTextStartLength+thirdText.length();
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(thirdTextColor)),thirdTextStartLength,thirdTextEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if(bold){
                    spannedText.setSpan(new StyleSpan(Typeface.BOLD),thirdTextStartLength,thirdTextEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if(thirdTextSize>0){
                    spannedText.setSpan(new AbsoluteSizeSpan (ViewUtil.dpToPx(thirdTextSize)),thirdTextStartLength,thirdTextEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } catch (Exception e){

        }

        // Returns the same object that is stored in spannedText.
        return spannedText;
    }


}
