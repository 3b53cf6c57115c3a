/*
 * Static text helpers for the Android UI: timestamp formatting with SimpleDateFormat, spans that
 * attach centered images, underline and color to parts of a string, HTML color wrapping,
 * placeholder substitution, and a width-based splitter that puts a name on at most two lines and
 * shortens it with an ellipsis. Every image span here is a CenterAlignImageSpan, which draws its
 * drawable centered on the text line. The two builder classes each hold one SpannableStringBuilder
 * and return that same object from build(). ellipsizeText keeps a running count in a static field
 * and clears it before its normal return, so every call shares that state.
 */
package com.dallevex.nimo.common.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 项目帮助类
 */
public abstract class TextHelper {
    /**
     * Both spacings are resolved to pixels once, when the class loads, from the application held
     * in NiMoAppApi; ellipsizeText subtracts them from its width limits.
     */
    private static final float spacing8 = ResourceUtils.getDimension2(NiMoAppApi.application, R.dimen.dp8);
    private static final float spacing10 = ResourceUtils.getDimension2(NiMoAppApi.application, R.dimen.dp10);
    /**
     * Count of chars passing isValidXmlChar during one ellipsizeText call; being static, it is
     * shared by all callers and threads, and ellipsizeText sets it back to 0 before its normal
     * return.
     */
    private static int wideCharCount = 0;

    /**
     * Takes seconds and multiplies by 1000 for Date; an empty or null format falls back to
     * yyyy-MM-dd HH:mm:ss, and the formatter uses the device default locale and time zone.
     */
    public static String formatTimestamp(long timestampInSecond, String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        long timestampInMilliSecond = timestampInSecond * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(new Date(timestampInMilliSecond));
    }

    /** Formats a time in milliseconds, e.g. a play duration, with the given pattern, zone and locale. */
    public static String getFormatTime(long timeInMilli, String format, TimeZone timeZone, Locale locale) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, locale);
        // Unlike formatTimestampInZone, no defaults are filled in: pattern, zone and locale are
        // used exactly as passed.
        formatter.setTimeZone(timeZone);
        return formatter.format(new Date(timeInMilli));
    }

    /**
     * Seconds-based like formatTimestamp, but an empty format, a null zone and a null locale get
     * the standard pattern, GMT and the device locale; with those defaults 3600 renders as
     * 1970-01-01 01:00:00 whatever the device zone.
     */
    public static String formatTimestampInZone(long timestampInSecond, String format, TimeZone timeZone, Locale locale) {
        String formatEx = format;
        if (TextUtils.isEmpty(format)) {
            formatEx = "yyyy-MM-dd HH:mm:ss";
        }
        TimeZone timeZoneEx = timeZone;
        if (timeZone == null) {
            timeZoneEx = TimeZone.getTimeZone("GMT");
        }
        Locale localEx = locale;
        if (locale == null) {
            localEx = Locale.getDefault();
        }
        long timestampInMilliSecond = timestampInSecond * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat(formatEx, localEx);
        formatter.setTimeZone(timeZoneEx);
        return formatter.format(new Date(timestampInMilliSecond));
    }

    /**
     * w and h are dimension resource ids, turned into pixels by getDimension and truncated to int;
     * the drawable is fetched from imageId and spans start to end with INCLUSIVE_EXCLUSIVE,
     * whereas createImageSpan uses INCLUSIVE_INCLUSIVE.
     */
    public static SpannableString createImageSpanFromResource(String text, int imageId, int w, int h, int start, int end) {
        SpannableString spannableString = new SpannableString(text);

        Resources res = NiMoAppApi.application.getResources();
        Drawable drawable = res.getDrawable(imageId);
        drawable.setBounds(0, 0, (int) res.getDimension(w), (int) res.getDimension(h));

        ImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static SpannableString createImageSpan(String text, Drawable drawable, int w, int h, int start, int end) {
        SpannableString spannableString = new SpannableString(text);

        Resources res = NiMoAppApi.application.getResources();

        // The bounds are set on the caller's Drawable object itself, so every other holder of that
        // object sees the new size.
        drawable.setBounds(0, 0, (int) res.getDimension(w), (int) res.getDimension(h));

        ImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * Splits str over at most two lines of width (screen width minus dp20) / 2: a newline goes
     * where the measured width passes that limit minus dp8, and the whole result is capped at
     * fitCharCount plus a second-line char count that leaves room for textWidth and dp10. Returns
     * str as is when it already fits; on any exception it logs and returns str, which by then may
     * have had its newlines removed.
     */
    public static String ellipsizeText(String str, float textWidth, Paint usernamePaint) {
        try {
            // Only the length 3 of subStr is used, held back from fitCharCount below. Example for
            // the next lines: a 1080 px screen with dp20 at 60 px gives windowWidth 510, and an
            // average of 30 px per char gives fitCharCount 17. For an empty str the average is
            // 0/0, i.e. NaN, which makes fitCharCount 0, and the fit check below returns the empty
            // string.
            String subStr = "...";
            //每个字符的宽度
            float charWidth = usernamePaint.measureText(str) / str.length();
            //获得当前屏幕宽度
            //单独显示的宽度
            float windowWidth = (DensityUtil.getScreenWidth(NiMoAppApi.application) - ResourceUtils.getDimension2(NiMoAppApi.application, R.dimen.dp20)) / 2f;
            //那么单独的文本框可以显示的最大字数
            int fitCharCount = (int) (windowWidth / charWidth);
            //宽度
            float tmpWidth = 0;
            // Dropping newlines first means the only line break in the result is the one inserted
            // below.
            if (str.contains("\n")) {
                str = str.replace("\n", "");
            }
            // Compares the full measured width, not the char estimate.
            if (usernamePaint.measureText(str) <= windowWidth) {
                return str;
            }
            StringBuilder tempSb = new StringBuilder();
            // Clamping keeps the prefix inside str. If fitCharCount is under 3 the substring end
            // goes negative, substring throws and the catch returns str.
            if (fitCharCount > str.length()) {
                fitCharCount = str.length();
            }
            // 单独显示的时候的字符，这些字符确信能够显示出来
            String foreNew = str.substring(0, fitCharCount - subStr.length());
            //先处理可以单行显示的字符串里面是否存在全角的字符存在则提前折行
            for (int i = fitCharCount - subStr.length() - 1; i >= 0; i--) {
                // Walks back from the end of the prefix counting consecutive chars that pass
                // isValidXmlChar and stops at the first that fails, so those trailing chars are
                // already in wideCharCount for the even-count test below.
                if (isValidXmlChar(foreNew.charAt(i))) {
                    wideCharCount++;
                } else {
                    //半角居多
                    break;
                }
            }
            // The prefix is appended whole and its measured width seeds tmpWidth; chars after it
            // are measured one at a time.
            float firstLineWidth = usernamePaint.measureText(foreNew);
            tmpWidth += firstLineWidth;
            tempSb.append(foreNew);
            for (int index = fitCharCount - subStr.length(); index < str.length(); index++) {
                char c = str.charAt(index);

                float perWidth = usernamePaint.measureText(String.valueOf(c));
                // A passing char is appended before the width test, and the line breaks after it
                // only when the running count is even; everything from the next index follows the
                // newline unchanged.
                if (isValidXmlChar(c)) {
                    wideCharCount++;
                    tempSb.append(c);
                    tmpWidth += perWidth;
                    if (tmpWidth > windowWidth - spacing8 && wideCharCount % 2 == 0) {
                        tempSb.append("\n");
                        tempSb.append(str.substring(index + 1));
                        break;
                    }
                } else {
                    // Other chars are appended only while the width stays under the limit; the one
                    // that crosses it opens the second line, which is why substring starts at
                    // index here and not index + 1.
                    tmpWidth += perWidth;
                    if (tmpWidth < windowWidth - spacing8) {
                        tempSb.append(c);
                    } else {
                        tempSb.append("\n");
                        tempSb.append(str.substring(index));
                        break;
                    }
                }
            }
            // 根据传递进来的类型变化使用宽度
            int anotherTextMaxCharCount = (int) ((windowWidth - textWidth - spacing10) / charWidth);
            String tmpStr = tempSb.toString();
            // Example: windowWidth 510, textWidth 200, dp10 at 30 px and charWidth 30 give
            // anotherTextMaxCharCount 9; with fitCharCount 17 any result over 26 chars goes to
            // truncateToCodePoints with limit 22, which keeps at most 21 chars, and ... is added.
            // The inserted newline counts toward the length.
            if (tmpStr.length() > (anotherTextMaxCharCount + fitCharCount)) {
                tmpStr = truncateToCodePoints(tmpStr, anotherTextMaxCharCount + fitCharCount - 4);
                tmpStr += "...";
            }
            wideCharCount = 0;
            return tmpStr;
        } catch (Exception e) {
            LogUtil.warn("TextUtil", "" + e);
            return str;
        }
    }


    public static int getTextViewWidth(TextView textView) {
        String text = textView.getText().toString();
        return measureTextWidth(textView, text);
    }

    /**
     * Copies the view's typeface, text size and alignment into a new Paint, measures in pixels and
     * divides by the system display density; 300 px at density 3 returns 100, and the cast
     * truncates toward zero.
     */
    public static int measureTextWidth(TextView textView, String text) {
        Paint paint = new Paint();
        paint.setTypeface(textView.getTypeface());
        paint.setTextSize(textView.getTextSize());
        paint.setTextAlign(textView.getPaint().getTextAlign());
        // in pixels
        float width = paint.measureText(text);
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // in dps
        return (int) (width / scale);
    }

    /**
     * Returns true for chars 1 to 31 other than tab, line feed and carriage return, for U+D800 to
     * U+DFFF, and for U+FFFE and U+FFFF; all other chars, 0 and ordinary letters included, give
     * false. ellipsizeText counts the true cases.
     */
    public static boolean isValidXmlChar(char c) {
        return c != 0 && c != 9 && c != 10 && c != 13 && (c < 32 || c > '\uD7FF') && (c < '\uE000' || c > '\uFFFD');
    }


    /**
     * Underlines the first occurrence of content only. When content is absent indexOf gives -1,
     * setSpan throws, the exception is printed and the string comes back without a span.
     */
    public static SpannableString underlineText(String text, String content) {
        SpannableString spannableString = new SpannableString(text);
        try {
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, text.indexOf(content), text.indexOf(content) + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Tries code point counts from the full count down to 0 and returns the longest prefix whose
     * char length is strictly below maxEmojiCount, so a surrogate pair is never cut; "abcdef" with
     * 4 returns "abc". A null s, a limit of 0 or less, or any exception yields the empty string.
     */
    private static String truncateToCodePoints(String s, int maxEmojiCount) {
        String substring = null;
        try {
            if (s != null) {
                int charCount = s.length();
                int codePointCount = s.codePointCount(0, charCount);
                for (int i = codePointCount; i >= 0; i--) {
                    int endCharIndex = s.offsetByCodePoints(0, i);
                    if (endCharIndex < maxEmojiCount && endCharIndex <= charCount) {
                        substring = s.substring(0, endCharIndex);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.warn("TextUtil", e.getStackTrace().toString());
        }
        return substring == null ? "" : substring;
    }

    /**
     * Keeps width - 1 chars and appends ..., so "abcdef" with width 4 becomes "abc...". Null,
     * empty and one-char strings, and strings no longer than width, come back unchanged; a width
     * below 1 on a longer string makes substring throw, uncaught here.
     */
    public static String truncateWithEllipsis(String origin, int width) {
        if (!TextUtils.isEmpty(origin)) {
            int originLength = origin.length();
            if (originLength > 1 && originLength > width) {
                origin = origin.substring(0, width - 1) + "...";
            }
        }

        return origin;
    }

    /**
     * Builds text piece by piece in call order; a piece given a drawable gets its own
     * CenterAlignImageSpan covering only that piece. build() returns the live builder, so later
     * appends also change a result already handed out.
     */
    public static class SpannableBuilderAddMode {
        private final SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();

        /**
         * start and end are read around the append, so the span covers exactly the new text; an
         * empty text gives a zero-length span.
         */
        private void append(String text, Object span) {
            // 起始下标
            int start = mSpannableStringBuilder.length();
            // 拼接文字
            mSpannableStringBuilder.append(text);
            // 终止下标
            int end = mSpannableStringBuilder.length();
            mSpannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        public SpannableBuilderAddMode append(String text) {
            mSpannableStringBuilder.append(text);
            return this;
        }

        /**
         * w and h are pixel sizes set directly on the caller's drawable, unlike createImageSpan,
         * which resolves dimension resource ids.
         */
        public SpannableBuilderAddMode append(String text, Drawable drawable, int w, int h) {
            drawable.setBounds(0, 0, w, h);
            append(text, new CenterAlignImageSpan(drawable));
            return this;
        }

        public SpannableStringBuilder build() {
            return mSpannableStringBuilder;
        }
    }

    /**
     * Wraps a fixed text and attaches spans to parts found by search; each call marks only the
     * first occurrence of markText.
     */
    public static class SpannableBuilderPartMode {

        private final SpannableStringBuilder mSpannableStringBuilder;

        public SpannableBuilderPartMode(String text) {
            mSpannableStringBuilder = new SpannableStringBuilder(text);
        }

        /**
         * When markText is not found start is -1, setSpan throws, and the exception is printed, so
         * that part is skipped while the chain of calls continues.
         */
        private void span(String markText, Object span) {
            try {
                int start = mSpannableStringBuilder.toString().indexOf(markText);
                int end = mSpannableStringBuilder.toString().indexOf(markText) + markText.length();
                mSpannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public SpannableStringBuilder build() {
            return mSpannableStringBuilder;
        }

        public SpannableBuilderPartMode foregroundColorPart(String markText, int color) {
            span(markText, new ForegroundColorSpan(color));
            return this;
        }

        /**
         * ImageSpan replaces the drawn glyphs of markText, so markText serves as a placeholder for
         * the image; bounds are in pixels on the caller's drawable.
         */
        public SpannableBuilderPartMode imagePart(String markText, Drawable drawable, int w, int h) {
            drawable.setBounds(0, 0, w, h);
            span(markText, new CenterAlignImageSpan(drawable));
            return this;
        }
    }

    /**
     * ImageSpan whose draw puts the drawable's vertical center on the center of the line's
     * ascent-to-descent box instead of the ImageSpan default position.
     */
    private static class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            //获得将要显示的drawable
            Drawable drawable = getDrawable();
            //获得文本的ctcent值
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //文本的center
            int transY = (y + y + fmPaint.descent + fmPaint.ascent) / 2 - drawable.getBounds().bottom / 2;

            // y is the baseline and ascent is negative, so (2y + descent + ascent) / 2 is the
            // middle of the glyph box, and subtracting half of bounds.bottom, the height since
            // every bounds set in this class start at 0, centers the image. Example: y 100, ascent
            // -40, descent 10 give 85, and a 20 px drawable is drawn from 75 to 95. save and
            // restore keep the translation from reaching later drawing on the canvas.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }


    /**
     * The int is used as the color value itself; ForegroundColorSpan does not look it up as a
     * resource. Only the first match is colored; with no match, or on an exception, the text comes
     * back without a span.
     */
    public static SpannableString highlightText(String text, String content, int colorResId) {
        try {
            if (!TextUtils.isEmpty(text) && text.contains(content)) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(colorResId), text.indexOf(content), text.indexOf(content) + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            } else {
                return new SpannableString(text);
            }
        } catch (Exception e) {
            LogUtil.warn("TextUtil", "" + e.getStackTrace());
            e.printStackTrace();
            return new SpannableString(text);
        }
    }

    /**
     * String.replace wraps every occurrence of content in a font tag carrying colorcode, giving
     * markup of the kind Html.fromHtml reads; with no match text is returned as is.
     */
    public static String wrapWithColorTag(String text, String content, String colorcode) {
        try {
            if (!TextUtils.isEmpty(text) && text.contains(content)) {
                text = text.replace(content, "<font color='" + colorcode + "'>" + content + "</font>");
                return text;
            } else {
                return text;
            }
        } catch (Exception e) {
            LogUtil.warn("TextUtil", "" + e.getStackTrace());
            e.printStackTrace();
            return text;
        }
    }

    /**
     * On a match the view gets the parsed HTML; otherwise it gets text as plain characters, so any
     * markup already in text shows literally in that case.
     */
    public static void setHighlightedText(TextView textView, String text, String content, String colorcode) {
        try {
            if (!TextUtils.isEmpty(text) && text.contains(content)) {
                text = text.replace(content, "<font color='" + colorcode + "'>" + content + "</font>");
                textView.setText(Html.fromHtml(text));
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            LogUtil.warn("TextUtil", "" + e.getStackTrace());
            e.printStackTrace();
        }
    }

    /**
     * Replaces every literal %1$s, not only the first, inserting content as is;
     * replaceSecondPlaceholder does the same for %2$s.
     */
    public static String replaceFirstPlaceholder(String text, String content) {
        String placeholder = "%1$s";
        if (!TextUtils.isEmpty(text) && text.contains(placeholder)) {
            text = text.replace(placeholder, content);
        }
        return text;
    }

    public static String replaceSecondPlaceholder(String text, String content) {
        String placeholder = "%2$s";
        if (!TextUtils.isEmpty(text) && text.contains(placeholder)) {
            text = text.replace(placeholder, content);
        }
        return text;
    }

}
