/*
 * Text layout helpers. ellipsize keeps a first line within half the screen width and moves the
 * rest after a newline. When the result exceeds a character budget reduced by a nickname width, it
 * is cut and "..." is added. truncateToLength performs that cut on code point boundaries, and
 * isValidXmlChar picks out the chars that are counted in wideCharCount.
 */
package com.dallevex.nimo.common.utils;

import android.graphics.Paint;

import com.dallevex.nimo.R;
import com.dallevex.nimogameassist.core.App;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.SystemUI;

/**
 * 文本工具
 */
public class TextUtil {
    /**
     * Static; it is reset to 0 before each count and again when the result is not
     * truncated.
     */
    private static int wideCharCount = 0; //非XML合法字符(如代理字符)的累计数量
    /**
     * Read from app resources when the class loads, so App resources must be available before
     * TextUtil is first used.
     */
    private static final float dp8Dimen = App.getAppResources().getDimension(R.dimen.dp8);
    private static final float dp10Dimen = App.getAppResources().getDimension(R.dimen.dp10);
    private static final int ellipsisLength = 4;//截断时为省略号预留的长度

    /**
     * 字符串内容截取
     */
    public static String ellipsize(String text, float nickNameWidth, Paint textPaint) {
        try {
            // Average width per char of the original text; it sizes both maxCount and
            // roomNameOffset.
            float ONE_WORD_WIDTH = textPaint.measureText(text) / text.length();//每个字占用长度
            float maxTextWidth = (SystemUI.getDisplayWidth() - App.getAppResources().getDimension(R.dimen.dp20)) / 2f;//每行字符显示最大长度
            // For example, a maxTextWidth of 510 px with an average width of 30 px gives maxCount
            // 17.
            int maxCount = (int) (maxTextWidth / ONE_WORD_WIDTH);  //每行显示字数
            if (text.contains("\n")) {
                text = text.replace("\n", "");
            }
            // Newlines were removed first, so a string that fits comes back on one line.
            if (textPaint.measureText(text) <= maxTextWidth) {
                return text;
            }
            StringBuilder textFull = new StringBuilder();
            float totalStrLength = 0;//记录已经输入字符串的显示长度总长度
            maxCount = maxCount > text.length() ? text.length() : maxCount;
            // With maxCount 17, the first 14 chars are copied without measuring. A maxCount below
            // 3 makes this negative, substring throws, and the catch returns text with its
            // newlines already removed.
            int startIndex = maxCount - 3;//预留省略号长度
            String text1 = text.substring(0, startIndex);
            wideCharCount = 0;
            // Counts the run at the end of the copied prefix for which isValidXmlChar is true, so
            // the loop below continues that count. Those chars are 0x1 to 0x1F except tab, LF and
            // CR, the surrogates 0xD800 to 0xDFFF, 0xFFFE and 0xFFFF.
            for (int i = startIndex - 1; i >= 0 && isValidXmlChar(text1.charAt(i)); i--) {//统计子串末尾连续的非XML合法字符数量
                wideCharCount++;
            }
            totalStrLength += textPaint.measureText(text1);
            textFull.append(text1);
            for (int index = startIndex; index < text.length(); index++) {//遍历字符判断每行已显示字符落在的区域
                char ch = text.charAt(index);//取得当前字符
                float temp = textPaint.measureText(String.valueOf(ch));//计算单个字符的长度
                if (isValidXmlChar(ch)) { //非XML合法字符
                    wideCharCount++;
                    textFull.append(ch);
                    totalStrLength += temp;
                    // The break waits for an even running count, so a two-char surrogate pair is
                    // not split by the newline. The text after this char follows on the second
                    // line unmeasured.
                    if (totalStrLength > (maxTextWidth - dp8Dimen) && wideCharCount % 2 == 0) {
                        textFull.append("\n");
                        textFull.append(text.substring(index + 1));
                        break;
                    }
                } else {
                    //普通字符
                    totalStrLength += temp;
                    // A char that would reach the padded limit starts the second line, together
                    // with everything after it.
                    if (totalStrLength < maxTextWidth - dp8Dimen) { //这里减去个padding,字符串实际长度会比textView内容长度大一点
                        textFull.append(ch);
                    } else {

                        textFull.append("\n");
                        textFull.append(text.substring(index));
                        break;
                    }
                }
            }
            // Example: maxTextWidth 510, nickNameWidth 120, dp10Dimen 20 and average width 30 give
            // (510 - 120 - 20) / 30 = 12.3, truncated to 12. Any string longer than 12 + 17 = 29
            // chars is then cut.
            int roomNameOffset = (int) ((maxTextWidth - nickNameWidth - dp10Dimen) / ONE_WORD_WIDTH);
            String fullStr = textFull.toString();
            if (fullStr.length() > roomNameOffset + maxCount) {
                // Continuing the example, the cut keeps fewer than 25 chars and "..." is appended.
                fullStr = truncateToLength(fullStr, roomNameOffset + maxCount - ellipsisLength) + "...";
            } else {
                wideCharCount = 0;
            }
            return fullStr;
        } catch (Exception e) {
            // On any exception the current text is returned, which may already have had its
            // newlines removed.
            LogManager.wi("TextUtil",e + "");
        }
        return text;
    }


    /**
     * Walks code point positions from the end down to 0 and keeps the first prefix whose char
     * length is strictly below maxLengthBytes, so a surrogate pair is never split. For example,
     * "abcdef" with 4 gives "abc". A null string, or a limit of 0 or less, gives "".
     */
    public static String truncateToLength(String s, final int maxLengthBytes) {
        String truncated = null;
        if (s != null) {
            try {
                int codePointCount = s.codePointCount(0, s.length());
                for (int i = codePointCount; i >= 0; i--) {
                    int index = s.offsetByCodePoints(0, i);
                    if (index < maxLengthBytes && index <= s.length()) {
                        truncated = s.substring(0, index);
                        break;
                    }
                }
            } catch (Exception e) {
                LogManager.wi("TextUtil", e.getStackTrace().toString());
            }
        }
        return (truncated == null) ? "" : truncated;
    }

    public static boolean isValidXmlChar(char ch) {
        // Returns true for chars outside the listed ranges and false for 0x0, tab, LF, CR, 0x20 to
        // 0xD7FF and 0xE000 to 0xFFFD.
        return !(ch == 0x0 || ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD));
    }


}
