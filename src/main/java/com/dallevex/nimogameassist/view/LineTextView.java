/*
 * Text view that shortens a string to roughly a given number of lines before showing it. It
 * estimates the line count from the text's drawn width and the view's measured width, and cuts
 * only at code point boundaries. A static helper checks a CharSequence against a fixed
 * character-range pattern.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LineTextView extends TextView {

    public LineTextView(Context context) {
        super(context);
        init();
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Truncation needs the view to be measured already; before measurement the full text is shown.
     * The text color is set on every call.
     */
    public void setTruncatedText(String text, int maxLines) {
        setTextColor(getResources().getColor(R.color.br_ffc000));
        setText(truncateText(text, maxLines));
    }

    private String truncateText(String text, int maxLines) {
        String subString = text;
        // The estimate ignores word wrapping: lines is the total single-line width divided by the
        // view width. Example: 1000 px of text in a 250 px view gives 4.0.
        float textWidth = getPaint().measureText(text);
        float viewWidth = getMeasuredWidth();
        if (viewWidth <= 0) {
            return text;
        }
        float lines = textWidth / viewWidth;
        LogUtils.b("huehn getSubString line : " + lines + "      width : " + textWidth);
        if (lines > maxLines + 0.5d) {
            int endPosition = (int) (text.length() * ((maxLines + 0.5d) / lines));
            LogUtils.b("huehn getSubString end : " + (int) (text.length() / lines));
            subString = getFittingPrefix(text, endPosition) + "...";
        }
        return subString;
    }

    public String getFittingPrefix(final String text, int maxSize) {
        String prefix = null;
        // Walks code point counts down from the full length and takes the first boundary whose
        // char offset is below maxSize, so a surrogate pair is never split. Null text gives len
        // -1, which skips the loop; maxSize 0 matches nothing; both return "". Example: "ab", one
        // surrogate pair, then "c" (5 chars) with maxSize 4 gives "ab".
        final int len = text == null ? -1 : text.codePointCount(0, text.length());
        for (int cp = len; cp >= 0; --cp) {
            final int idx = text.offsetByCodePoints(0, cp);
            if (idx < maxSize) {
                prefix = text.substring(0, idx);
                break;
            }
        }
        if (prefix == null) {
            prefix = "";
        }
        return prefix;
    }

    private static boolean isEmojiChar(char codePoint) {
        boolean result = (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
        LogUtils.b("huehn isEmojiCharacter 0 : " + result);
        if (!result) {
            result = Character.isHighSurrogate(codePoint);
        }
        LogUtils.b("huehn isEmojiCharacter 1 : " + result);

        if (!result) {
            result = containsEmoji(String.valueOf(codePoint));
        }
        LogUtils.b("huehn isEmojiCharacter 2 : " + result);
        return result;
    }

    public static boolean containsEmoji(CharSequence source) {
        String pattern = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        // The pattern is compiled on each call, and find() returns true at the first match
        // anywhere in source.
        Pattern p = Pattern.compile(pattern,
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(source);
        return m.find();
    }

    private void init() {
    }

}
