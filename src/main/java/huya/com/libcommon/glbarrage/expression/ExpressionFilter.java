/*
 * Turns text containing colon-delimited emoticon codes into a SpannableStringBuilder in which
 * known codes become image spans. filterContent splits on colons and compares each inner token
 * with the names in the given EmoticonInfo list. For each match it takes a bitmap from the shared
 * BitmapPoolUtil cache, falling back to a cached or freshly decoded loading image. Text with fewer
 * than two colons, or a null or empty list, comes back as the plain text.
 */
package huya.com.libcommon.glbarrage.expression;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.duowan.Nimo.EmoticonInfo;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.BitmapPoolUtil;

import java.util.List;

public class ExpressionFilter {

    /**
     * 过滤器，把特殊符号（表情编码）转换为表情图片
     */
    public static SpannableStringBuilder filterContent(String text, List<EmoticonInfo> emoticonInfos) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 冒号切割
        String[] subTokens = (text + " ").split(":");
        if (subTokens.length >= 3 && emoticonInfos != null && emoticonInfos.size() > 0) {
            // :符号之间的内容都认为是可能的表情编码。如果冒号之间的内容不是表情编码，那么就直接将此内容输出
            for (int i = 0; i < subTokens.length; i++) {
                if (i == 0) {
                    builder.append(subTokens[i]);
                } else if (i == subTokens.length - 1) {
                    // Last token: the colon is restored and the appended space is dropped.
                    builder.append(":").append(subTokens[i].substring(0, subTokens[i].length() - 1));
                } else {
                    boolean bInside = false;
                    // 编码形式
                    for (EmoticonInfo emoticonInfo : emoticonInfos) {
                        // 表情编码是带英文冒号的，客户端处理的时候切割掉。 替换的时候在拿英文冒号去做匹配
                        String emoticonName = emoticonInfo.sName.substring(1, emoticonInfo.sName.length() - 1);
                        if (emoticonName.equals(subTokens[i])) {
                            bInside = true;
                            // 默认匹配图片
                            SpannableString value = new SpannableString(":" + subTokens[i] + ":");
                            // url 表情图片获取，优先从全局缓存获取，没有的话拿 占位图片
                            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(emoticonInfo.sUrl);
                            // The fallback order is the URL's cached bitmap, then the cached
                            // loading image, then a fresh decode of the loading resource.
                            if (bitmap == null || bitmap.isRecycled()) {
                                bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(ExpressionManager.EXPRESSION_DEFAULT_BITMAP_CACHE);
                                if (bitmap == null || bitmap.isRecycled()) {
                                    // 获取默认图片（占位图片）
                                    bitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.ic_expression_loading);
                                    // The decoded placeholder is stored under the shared key so
                                    // later calls skip decoding.
                                    BitmapPoolUtil.getInstance().addBitmapToCache(ExpressionManager.EXPRESSION_DEFAULT_BITMAP_CACHE, bitmap);
                                }
                            }
                            // Passing true selects VerticalImageSpan's ascent-descent centring
                            // when drawing.
                            value.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.append(value);
                            break;
                        }
                    }

                    // An unmatched token gets its leading colon back. For example, "a:b:c" gives
                    // tokens "a", "b", "c ", which rebuild as "a" + ":b" + ":c".
                    if (!bInside) {
                        builder.append(":").append(subTokens[i]);
                    } else {
                        // 去掉空的 :
                        i++;
                        if (i < subTokens.length) {
                            if (i == subTokens.length - 1) {
                                // 去掉结尾多余的空格一格
                                builder.append(subTokens[i].substring(0, subTokens[i].length() - 1));
                            } else if (i < subTokens.length - 1) {
                                builder.append(subTokens[i]);
                            }
                        }
                    }
                }
            }


        }

        // Nothing was built, either because the branch above was skipped or because every piece
        // was empty, so the original text is used.
        if (builder.length() == 0) {
            builder.append(text);
        }

        return builder;
    }

}
