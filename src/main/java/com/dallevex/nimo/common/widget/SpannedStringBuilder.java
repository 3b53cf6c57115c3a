/*
 * Builds a SpannableString from a positional format string and up to three texts, then styles each
 * text's range with colour, bold, size and, for the second text, an image. The fluent setters only
 * record values, and build() reads them once. Level decides how many texts are substituted and
 * styled. Each text's range is found from where its placeholder sits in the format, shifted by the
 * length of the texts substituted before it minus the placeholder width. A Context is needed by
 * build() whenever any colour or size is set.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 描述: 格式化字符串
 */
public class SpannedStringBuilder {
    /**
     * Used by build() to resolve colour resources and convert dp sizes to pixels, so it must be
     * set before build() when any colour or size is above 0.
     */
    Context context;
    int level;//显示第几层字符串
    String format;//格式化字符串
    String firstText;
    String secondText;
    String thirdText;
    boolean bold;//是否加粗
    int firstColor; //第一层字符串颜色
    int secondColor; //第二层字符串颜色
    int thirdColor; //第三层字符串颜色
    int firstSize;
    int secondSize;
    int thirdSize;
    Drawable firstDrawable;
    Drawable imageDrawable;//第二层字符串处显示的图片
    Drawable thirdDrawable;
    SpannableString spannable;
    private String[] texts;
    private int [] colors;

    /**
     * Subtracted once for each earlier placeholder, so the arithmetic assumes each placeholder,
     * such as %1$s, is exactly offset characters wide.
     */
    int offset = 4;//设置字符串起始位置偏移量

    public SpannedStringBuilder() {

    }

    public SpannedStringBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SpannedStringBuilder setFormat(String format) {
        this.format = format;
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

    public SpannedStringBuilder setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        return this;
    }

    public SpannedStringBuilder setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        return this;
    }

    public SpannedStringBuilder setThirdColor(int thirdColor) {
        this.thirdColor = thirdColor;
        return this;
    }

    public SpannedStringBuilder setFirstSize(int firstSize) {
        this.firstSize = firstSize;
        return this;
    }

    public SpannedStringBuilder setSecondSize(int secondSize) {
        this.secondSize = secondSize;
        return this;
    }

    public SpannedStringBuilder setThirdSize(int thirdSize) {
        this.thirdSize = thirdSize;
        return this;
    }

    public SpannedStringBuilder setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
        return this;
    }

    public SpannedStringBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public SpannedStringBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public SpannedStringBuilder setTexts(String... texts) {
        this.texts = texts;
        return this;
    }

    public SpannedStringBuilder setColors(int... colors) {
        this.colors = colors;
        return this;
    }

    /**
     * Formats the text, computes a start and end index for each shown text, then attaches spans to
     * those ranges. Each call replaces the spannable field with a fresh SpannableString.
     */
    public SpannableString build() {
        // Stays empty when level is not 1, 2 or 3, so no text is produced for such levels.
        String test = "";
        if (level == 1) {
            test = String.format(format, firstText);
        } else if (level == 2) {
            test = String.format(format, firstText, secondText);
        } else if (level == 3) {
            test = String.format(format, firstText, secondText, thirdText);
        }
        spannable = new SpannableString(test);
        int firstIndex = 0;
        int fisrtLen = 0;
        int secondIndex = 0;
        int secondLen = 0;
        int thirdIndex = 0;
        int thirdLen = 0;
        // Any exception thrown while computing indices or setting spans is swallowed, and the
        // spannable is returned with whatever spans were set before it.
        try {
            // The three branches pick whichever placeholder comes first in the format, which keeps
            // its raw index, and then order the other two. Example: "%1$s %2$s %3$s" with texts
            // "ab", "c", "de" gives first 0..2, second 5+2-4=3..4, third 10+2+1-8=5..7 in "ab c
            // de".
            if (level >= 3) {
                thirdIndex = format.indexOf("%3");
                secondIndex = format.indexOf("%2");
                firstIndex = format.indexOf("%1");
                if (firstIndex < secondIndex && firstIndex < thirdIndex) {
                    fisrtLen = firstIndex + firstText.length();
                    if (secondIndex < thirdIndex) {
                        // Example: format "Send %1$s to %2$s" with "Tom" and "Ann": "%2" is at 13,
                        // so the second text starts at 13+3-4=12, which matches "Ann" in "Send Tom
                        // to Ann".
                        secondIndex = secondIndex + firstText.length() - offset;
                        secondLen = secondIndex + secondText.length();
                        thirdIndex = thirdIndex + firstText.length() + secondText.length() - offset * 2;
                        thirdLen = thirdIndex + thirdText.length();
                    } else {
                        thirdIndex = thirdIndex + firstText.length() - offset;
                        thirdLen = thirdIndex + thirdText.length();
                        secondIndex = secondIndex + firstText.length() + thirdText.length() - offset * 2;
                        secondLen = secondIndex + secondText.length();
                    }
                } else if (secondIndex < firstIndex && secondIndex < thirdIndex) {
                    secondLen = secondIndex + secondText.length();
                    if (firstIndex < thirdIndex) {
                        firstIndex = firstIndex + secondText.length() - offset;
                        fisrtLen = firstIndex + firstText.length();
                        thirdIndex = thirdIndex + firstText.length() + secondText.length() - offset * 2;
                        thirdLen = thirdIndex + thirdText.length();
                    } else {
                        thirdIndex = thirdIndex + secondText.length() - offset;
                        thirdLen = thirdIndex + thirdText.length();
                        firstIndex = firstIndex + secondText.length() + thirdText.length() - offset * 2;
                        fisrtLen = firstIndex + firstText.length();
                    }

                } else {
                    // Reached when the third placeholder comes first, and also when indices tie,
                    // for example when a placeholder is absent and indexOf returns -1.
                    thirdLen = thirdIndex + thirdText.length();
                    if (firstIndex < secondIndex) {
                        firstIndex = firstIndex + thirdText.length() - offset;
                        fisrtLen = firstIndex + firstText.length();
                        secondIndex = secondIndex + thirdText.length() + firstText.length() - offset * 2;
                        secondLen = secondIndex + secondText.length();
                    } else {
                        secondIndex = secondIndex + thirdText.length() - offset;
                        secondLen = secondIndex + secondText.length();
                        firstIndex = firstIndex + thirdText.length() + secondText.length() - offset * 2;
                        fisrtLen = firstIndex + firstText.length();
                    }
                }
            } else if (level >= 2) {
                // The same shift logic as the three-text case, with one later placeholder shifted
                // by the earlier text's length minus offset.
                secondIndex = format.indexOf("%2");
                firstIndex = format.indexOf("%1");
                if (firstIndex < secondIndex) {
                    fisrtLen = firstIndex + firstText.length();
                    secondIndex = secondIndex + firstText.length() - offset;
                    secondLen = secondIndex + secondText.length();
                } else {
                    secondLen = secondIndex + secondText.length();
                    firstIndex = firstIndex + secondText.length() - offset;
                    fisrtLen = firstIndex + firstText.length();
                }
            } else {
                // With a single text no shift is needed, since nothing is substituted before it.
                firstIndex = format.indexOf("%1");
                fisrtLen = firstIndex + firstText.length();
            }
            // Spans use SPAN_EXCLUSIVE_INCLUSIVE, so text later inserted at a range's end extends
            // that span.
            if (level >= 1) {
                // Each text's colour is applied only when above 0. Colours are resource ids
                // resolved through getResources().getColor, not ARGB values.
                if (firstColor > 0) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(firstColor)),
                            firstIndex, fisrtLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // The single bold flag applies to every shown text, never to just one.
                if (bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, fisrtLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // Sizes are given in dp and converted to pixels through DensityUtil. A size of 0
                // or less leaves the text at the view's own size.
                if (firstSize > 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, firstSize)), firstIndex, fisrtLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            if (level >= 2) {
                if (secondColor > 0) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(secondColor)), secondIndex, secondLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), secondIndex, secondLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (secondSize > 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, secondSize)), secondIndex, secondLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // Covers the second text's range with a CenterAlignImageSpan built from
                // imageDrawable, on top of any colour, bold or size spans already set there.
                if (imageDrawable != null) {
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(imageDrawable);
                    spannable.setSpan(imageSpan, secondIndex, secondLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            if (level >= 3) {
                if (thirdColor > 0) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(thirdColor)), thirdIndex, thirdLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), thirdIndex, thirdLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (thirdSize > 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, thirdSize)), thirdIndex, thirdLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } catch (Exception e) {
        }

        // Returns the last built spannable, which may lack spans if an exception stopped the
        // styling part way.
        return spannable;
    }

}
