/*
 * Builds display text for message-center items. replacePlaceholders fills "{$...}" tokens in a
 * template from a map keyed by the full token, and renders "{$$...}" tokens as date-time strings.
 * formatGroupNotice decodes a group notice payload from a MsgItem and fills a localized sentence
 * with the nicknames it carries. Both return plain strings and keep no state between calls.
 */
package com.dallevex.nimo.usersystem.util;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.jce.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.network.exception.MsgContextException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JceMsgStringFormat {
    public static String replacePlaceholders(final String template, Map<String, String> replacements) {
        String formatted = template;
        // The pattern matches "{$", then the shortest run of non-whitespace, then "}". For
        // example, in "{$a} {$$t}" it matches "{$a}" and "{$$t}" separately.
        Pattern pattern = Pattern.compile("\\{\\$\\S*?\\}");
        // Tokens are found in the untouched template, so text already substituted into formatted
        // is never scanned again.
        Matcher matcher = pattern.matcher(template);
        while(matcher.find()) {
            String placeholder = matcher.group();

            if (placeholder.startsWith("{$$$")) {    // 无替换规则，抛出异常
                // One such token aborts the whole call, and any replacements already made are
                // discarded.
                throw new MsgContextException();
            }

            if (placeholder.startsWith("{$$")) {  // 时间格式
                String value = replacements.get(placeholder);
                if (null != value) {
                    try {
                        // The value is taken as epoch milliseconds and rendered in the device's
                        // default time zone. If it does not parse as a long, the stack trace is
                        // printed and the token stays in the text.
                        formatted = formatted.replace(placeholder, formatTimestamp(Long.parseLong(value)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Keys include the braces: with the map {"{$name}" = "Ann"}, "Hi {$name}" becomes
                // "Hi Ann". A missing key leaves the token as it is.
                String value = replacements.get(placeholder);
                if (null != value) {
                    // String.replace swaps every copy of the token, so repeated tokens are all
                    // filled on their first match.
                    formatted = formatted.replace(placeholder, value);
                }
            }
        }
        return formatted;
    }

    private static String formatTimestamp(long time) {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    public static String formatGroupNotice(MsgItem msgItem) {
        MsgGroupNoticeType groupNoticeType = new MsgGroupNoticeType();
        try {
            // Any decode failure, including an Error, makes the notice render as an empty string.
            groupNoticeType.readFrom(new JceInputStream(msgItem.vData));
        }catch (Throwable e) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Blank nicknames are skipped, so {"A", "", "B"} joins to "A, B".
        if(groupNoticeType.vUserNick != null) {
            for(String name : groupNoticeType.vUserNick) {
                if(!TextUtils.isEmpty(name)) {
                    if(sb.length() != 0) {
                        sb.append(", ");
                    }
                    sb.append(name);
                }
            }
        }
        // 1: 加入, 2: 退出, 3: 移除, 4: 邀请
        if(groupNoticeType.iType == 1) {
            // Join and quit notices fall back to the operator's nickname when no target nicknames
            // were decoded.
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_join)
                    , sb.length() == 0 ? groupNoticeType.sOpNick : sb);
        }else if(groupNoticeType.iType == 2) {
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_quit)
                    , sb.length() == 0 ? groupNoticeType.sOpNick : sb);
        }else if(groupNoticeType.iType == 3) {
            // Remove and invite notices always pass both the operator and the joined list, even
            // when the list is empty.
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_removed)
                    , groupNoticeType.sOpNick, sb);
        }else if(groupNoticeType.iType == 4) {
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_invite)
                    , groupNoticeType.sOpNick, sb);
        }else {
            // Any other type gets the generic unsupported-content text.
            return ResourceUtils.getString(R.string.not_support_upgrade);
        }
    }
}
