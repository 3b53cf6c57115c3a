/*
 * Builds a SpannableString from a format template and up to three string arguments, styling each
 * argument's part of the result by color, size and bold, with an optional image over the second.
 * Setters store values and return the builder for chaining. buildSpannable formats the text, then
 * locates each argument by finding its "%1", "%2" or "%3" in the template and shifting that index
 * by the arguments placed before it.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dallevex.nimo.utils.DensityUtil;

/**
 * 构造一个SpannableString
 */
public class SpannedStringBuilder {
    /**
     * Result of the last buildSpannable call; each call replaces it.
     */
    SpannableString text;
    String template;
    Context context;
    int argCount;
    String arg1;
    String arg2;
    String arg3;
    /**
     * Sizes are in dp and colors are resource ids; a value of zero or less leaves that style off.
     */
    int size1;
    int size2;
    int color1;
    int color2;
    int color3;
    int size3;
    boolean bold;
    Drawable icon;

    /**
     * Characters taken as removed per placeholder: four, the length of a positional placeholder
     * such as %1$s. Placeholders of another length give shifted spans.
     */
    int spanGap = 4;

    public SpannedStringBuilder() {
    }

    public SpannableString buildSpannable() {
        String template = this.template;
        String arg = "";
        // An argCount outside 1 to 3 leaves the text empty.
        if (argCount == 1) {
            arg = String.format(template, arg1);
        } else if (argCount == 2) {
            arg = String.format(template, arg1, arg2);
        } else if (argCount == 3) {
            arg = String.format(template, arg1, arg2, arg3);
        }

        text = new SpannableString(arg);

        // Any exception here, for example a null argument or a span past the end of the text, ends
        // span setup. The text is then returned with the spans set so far.
        try {
            int start1 = 0,end1 = 0,start2 = 0,end2 = 0,start3 = 0,end3 = 0;

            // The earliest placeholder keeps its template index; the next moves by the earlier
            // argument's length minus one spanGap, and the last by both earlier lengths minus two.
            // Example: "%3$s %1$s %2$s" with "a", "bb", "ccc" gives %3 at 0 to 3, %1 at 5+3-4 = 4
            // to 5, and %2 at 10+3+1-8 = 6 to 8 in "ccc a bb".
            if (argCount >= 3) {
                int indexFs = template.indexOf("%3");
                int indexSs = template.indexOf("%2");
                int indexTs = template.indexOf("%1");
                if (indexTs < indexSs && indexTs < indexFs) {
                    start1 = indexTs;
                    end1 = indexTs + arg1.length();
                    if (indexSs < indexFs) {
                        start2 = indexSs + arg1.length() - spanGap;
                        end2 = indexSs + arg1.length() + arg2.length() - spanGap;
                        start3 = indexFs + arg1.length() + arg2.length() - spanGap * 2;
                        end3 = indexFs + arg1.length() + arg2.length() + arg3.length()
                                - spanGap * 2;
                    } else {
                        start3 = indexFs + arg1.length() - spanGap;
                        end3 = indexFs + arg1.length() + arg3.length() - spanGap;
                        start2 = indexSs + arg1.length() + arg3.length() - spanGap * 2;
                        end2 = indexSs + arg1.length() + arg2.length() + arg3.length()
                                - spanGap * 2;
                    }
                } else if (indexSs < indexTs && indexSs < indexFs) {
                    start2 = indexSs;
                    end2 = indexSs + arg2.length();
                    if (indexTs < indexFs) {
                        start1 = indexTs + arg2.length() - spanGap;
                        end1 = indexTs + arg1.length() + arg2.length() - spanGap;
                        start3 = indexFs + arg1.length() + arg2.length() - spanGap * 2;
                        end3 = indexFs + arg1.length() + arg2.length() + arg3.length()
                                - spanGap * 2;
                    } else {
                        start3 = indexFs + arg2.length() - spanGap;
                        end3 = indexFs + arg2.length() + arg3.length() - spanGap;
                        start1 = indexTs + arg2.length() + arg3.length() - spanGap * 2;
                        end1 = indexTs + arg1.length() + arg2.length() + arg3.length()
                                - spanGap * 2;
                    }
                } else {
                    start3 = indexFs;
                    end3 = indexFs + arg3.length();
                    if (indexTs < indexSs) {
                        start1 = indexTs + arg3.length() - spanGap;
                        end1 = indexTs + arg1.length() + arg3.length() - spanGap;
                        start2 = indexSs + arg3.length() + arg1.length() - spanGap * 2;
                        end2 = indexSs + arg3.length() + arg1.length() + arg2.length()
                                - spanGap * 2;
                    } else {
                        start2 = indexSs + arg3.length() - spanGap;
                        end2 = indexSs + arg2.length() + arg3.length() - spanGap;
                        start1 = indexTs + arg3.length() + arg2.length() - spanGap * 2;
                        end1 = indexTs + arg1.length() + arg2.length() + arg3.length()
                                - spanGap * 2;
                    }
                }
            } else if (argCount >= 2) {
                // Example: "Hi %1$s and %2$s" with "Al" and "Bo" gives 3 to 5 and 12+2-4 = 10 to
                // 12 in "Hi Al and Bo".
                int indexSs = template.indexOf("%2");
                int indexTs = template.indexOf("%1");
                if (indexTs < indexSs) {
                    start1 = indexTs;
                    end1 = indexTs + arg1.length();
                    start2 = indexSs + arg1.length() - spanGap;
                    end2 = indexSs + arg1.length() + arg2.length() - spanGap;
                } else {
                    start2 = indexSs;
                    end2 = indexSs + arg2.length();
                    start1 = indexTs + arg2.length() - spanGap;
                    end1 = indexTs + arg1.length() + arg2.length() - spanGap;
                }
            } else {
                // Reached with one argument and also with an argCount of 0; the span starts at the
                // "%1" index.
                start1 = template.indexOf("%1");
                end1 = start1 + arg1.length();
            }

            // Styles are layered per argument, and bold, when set, applies to each formatted
            // argument.
            if (argCount >= 1) {
                // color1 is applied only when set, like color2 and color3.
                if (color1 > 0) {
                    text.setSpan(new ForegroundColorSpan(context.getResources().getColor(color1)),
                            start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (bold) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start1, end1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (size1 > 0) {
                    text.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, size1)), start1, end1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            if (argCount >= 2) {
                if (color2 > 0) {
                    text.setSpan(new ForegroundColorSpan(context.getResources().getColor(color2)),
                            start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (bold) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start2, end2,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (size2 > 0) {
                    text.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, size2)), start2, end2,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                // When an icon is set, an image span over the second argument's range is added
                // after that range's color, bold and size spans.
                if (icon != null) {
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(icon);
                    text.setSpan(imageSpan, start2, end2,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            if (argCount >= 3) {
                if (color3 > 0) {
                    text.setSpan(new ForegroundColorSpan(context.getResources().getColor(color3)),
                            start3, end3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (bold) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start3, end3,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if(size3 > 0){
                    text.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, size3)), start3, end3,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Colors are resolved through the context only at build time, so setContext must come before
     * buildSpannable whenever a color or size is set.
     */
    public SpannedStringBuilder setColor1(int colorId) {
        color1 = colorId;
        return this;
    }

    public SpannedStringBuilder setColor2(int colorId) {
        color2 = colorId;
        return this;
    }

    public SpannedStringBuilder setColor3(int colorId) {
        color3 = colorId;
        return this;
    }

    public SpannedStringBuilder setIcon(Drawable drawable) {
        icon = drawable;
        return this;
    }

    public SpannedStringBuilder setBold(boolean isBold) {
        bold = isBold;
        return this;
    }

    /**
     * Only the first occurrence of "%1", "%2" and "%3" in the template is used for span positions.
     */
    public SpannedStringBuilder setTemplate(String template) {
        this.template = template;
        return this;
    }


    /**
     * argCount sets both how many arguments are formatted and how many spans are computed; it is
     * not read from the template.
     */
    public SpannedStringBuilder setArgCount(int argCount) {
        this.argCount = argCount;
        return this;
    }

    public SpannedStringBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SpannedStringBuilder setArg1(String arg1) {
        this.arg1 = arg1;
        return this;
    }

    public SpannedStringBuilder setArg2(String arg2) {
        this.arg2 = arg2;
        return this;
    }

    public SpannedStringBuilder setArg3(String arg3) {
        this.arg3 = arg3;
        return this;
    }

    /**
     * Size setters take dp values, converted to pixels at build time.
     */
    public SpannedStringBuilder setSize1(int size) {
        this.size1 = size;
        return this;
    }

    public SpannedStringBuilder setSize2(int size) {
        this.size2 = size;
        return this;
    }

    public SpannedStringBuilder setSize3(int size) {
        this.size3 = size;
        return this;
    }
}
