/*
 * Turns chat text containing :name: emoticon codes into a SpannableStringBuilder whose matched
 * codes carry image spans, and counts how many matched emoticons point to WebP files. Both public
 * paths split the text on ':' and compare the inner pieces against the emoticon names. Bitmaps
 * come from the shared BitmapPoolUtil cache by URL, and a cached loading placeholder is used when
 * an emoticon's image is not there.
 */
package com.dallevex.nimo.impl.util.expression;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.List;

public abstract class ExpressionFilter {

    public interface IExpressionCallBack {

        /**
         * Receives the WebP emoticon count after each build, including a count of 0.
         */
        void onWebpCountChanged(int count);
    }


    /**
     * 返回表情内容 SpannableStringBuilder
     */
    public static SpannableStringBuilder buildExpressionText(String content, List<EmoticonInfo> infos) {

        return buildExpressionTextWithCallback(content, infos, null);
    }

    public static SpannableStringBuilder buildExpressionTextWithCallback(String content, List<EmoticonInfo> infos, IExpressionCallBack callBack) {

        int webpCount = 0;
        SpannableStringBuilder ss = new SpannableStringBuilder();
        // The added space keeps a trailing ':' from losing its empty last piece to split; the last
        // piece always ends with that space and is trimmed on output, so "hi:smile:you" splits to
        // ["hi", "smile", "you "].
        String[] contentList = (content + " ").split(":");
        // Three or more pieces means at least two colons; otherwise ss stays empty and the raw
        // content is returned.
        if (contentList.length >= 3 && infos != null && infos.size() > 0) {

            for (int i = 0; i < contentList.length; i++) {

                if (i == 0) {
                    ss.append(contentList[i]);
                } else if (i == contentList.length - 1) {
                    ss.append(":").append(contentList[i].substring(0, contentList[i].length() - 1));
                } else {

                    boolean hasValueExpression = false;

                    for (EmoticonInfo expInfo : infos) {
                        // sName is compared with its first and last characters removed, so
                        // ":smile:" matches the piece "smile"; a name shorter than two characters
                        // makes substring throw.
                        if (!expInfo.sName.substring(1, expInfo.sName.length() - 1).equals(contentList[i])) {
                            continue;
                        }

                        SpannableString spannableString = new SpannableString(":" + contentList[i] + ":");

                        String url = expInfo.sUrl;
                        Bitmap bitmap = BitmapPoolUtil.getInstance().get(url);
                        if (bitmap == null || bitmap.isRecycled()) {
                            bitmap = BitmapPoolUtil.getInstance().get("expression_default_bitmap_cache");
                            if (bitmap == null || bitmap.isRecycled()) {
                                bitmap = BitmapFactory.decodeResource(NiMoAppApi.getApplication().getResources(),
                                        R.drawable.ic_expression_loading);
                                // The placeholder is decoded once and cached under a fixed key for
                                // later lookups.
                                BitmapPoolUtil.getInstance().put("expression_default_bitmap_cache", bitmap);
                            }
                        }

                        VerticalImageSpan span = new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true);

                        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.append(spannableString);
                        hasValueExpression = true;

                        //统计 webp 的个数--
                        if (!TextUtils.isEmpty(expInfo.sUrl) && expInfo.sUrl.endsWith(".webp")) {
                            webpCount++;
                        }

                        break;
                    }

                    // With no match, the colon removed by split is put back, so "a:b:c" comes out
                    // as "a:b:c".
                    if (!hasValueExpression) { //表情不存在
                        ss.append(":").append(contentList[i]);
                    } else {
                        // A match consumed the closing colon, so the next piece is appended here
                        // without one and the loop skips it; ":a::b:" gives ["", "a", "", "b", "
                        // "] and both codes match.
                        i++;
                        if (i < contentList.length) {
                            if (i == contentList.length - 1) {
                                ss.append(contentList[i].substring(0, contentList[i].length() - 1));
                            } else if (i < contentList.length - 1) {
                                ss.append(contentList[i]);
                            }
                        }
                    }
                }
            }
        }
        if (ss.length() == 0) {
            ss.append(content);
        }

        if(callBack!=null){
            callBack.onWebpCountChanged(webpCount);
        }
        return ss;
    }

    public static int countWebpExpressions(String content, List<EmoticonInfo> infos) {

        int webpCount = 0;
        String[] contentList = (content + " ").split(":");
        if (contentList.length >= 3 && infos != null && infos.size() > 0) {

            for (int i = 0; i < contentList.length; i++) {

                // Unlike the builder, every middle piece is checked on its own, with no skip after
                // a match.
                if (i == 0 || i == contentList.length - 1) {
                    continue;
                }

                for (EmoticonInfo expInfo : infos) {
                    if (!expInfo.sName.substring(1, expInfo.sName.length() - 1).equals(contentList[i])) {
                        continue;
                    }

                    if (!TextUtils.isEmpty(expInfo.sUrl) && expInfo.sUrl.endsWith(".webp")) {
                        webpCount++;
                        break;
                    }
                }
            }
        }
        return webpCount;
    }
}
