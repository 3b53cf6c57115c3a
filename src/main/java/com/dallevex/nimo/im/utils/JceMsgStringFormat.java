/*
 * Turns message-center payloads into display text. fillPlaceholders substitutes {$key} tokens from
 * an attribute map. describeGroupNotice decodes a MsgItem's raw bytes into a MsgGroupNoticeType,
 * and formatGroupNotice then builds a localized join, quit, kick or invite line from it. The
 * notice strings are loaded from string resources through the app context. A failed decode yields
 * an empty string instead of an exception.
 */
package com.dallevex.nimo.im.utils;

import com.dallevex.nimo.im.R;
import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;

import huya.com.network.exception.MsgContextException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class JceMsgStringFormat {
    /**
     * Renders epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone. A fresh
     * formatter per call keeps SimpleDateFormat, which is not thread-safe, from being shared
     * across threads.
     */
    private static String formatTimestamp(long ts) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(ts));
    }

    public static String fillPlaceholders(String body, Map<String, String> args) {
        // placeholders have the form {$xxx}

        if (args != null) {
            // Map keys are the whole token including braces, e.g. "{$name}". The lazy \S*? stops
            // at the first closing brace, so "{$a}{$b}" gives two separate matches. A null args
            // map returns body untouched.
            Matcher matcher = Pattern.compile("\\{\\$\\S*?\\}").matcher(body);

            // The matcher scans the original body, so reassigning body does not disturb the scan.
            // String.replace swaps every occurrence of a token, so a later repeat match of the
            // same token replaces nothing.
            while (matcher.find()) {
                String placeholder = matcher.group();
                // The "{$$$" test must come before the "{$$" test because every "{$$$" token also
                // starts with "{$$".
                if (placeholder.startsWith("{$$$")) {
                    // reserved placeholder, not supported
                    throw new MsgContextException();
                } else if (placeholder.startsWith("{$$")) {
                    // this is timestamp
                    String strValue = args.get(placeholder);
                    if (strValue != null) {
                        try {
                            // For example, "{$$sent}" mapped to "0" becomes 1970-01-01 00:00:00 in
                            // a UTC zone. A non-numeric value throws here, is caught, and leaves
                            // the token in the body.
                            long value = Long.parseLong(strValue);
                            String timestring = formatTimestamp(value);

                            body = body.replace(placeholder, timestring);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // other normal attributes
                    String strValue = args.get(placeholder);
                    // Tokens with no entry in args stay in the returned text as written.
                    if (strValue != null) {
                        body = body.replace(placeholder, strValue);
                    }
                }
            }
        }

        return body;
    }

    public static String formatGroupNotice(MsgGroupNoticeType noticeType) {
        if (noticeType == null) {
            return "";
        }

        String msg = "";
        int noticeVal = noticeType.iType;

        // Joins the affected users' nicknames with ", " and skips null or empty ones, e.g. ["a",
        // "", "b"] gives "a, b".
        ArrayList<String> nickNames = noticeType.vUserNick;
        StringBuilder nickNameBuilder = new StringBuilder();

        if (nickNames != null) {
            for (String nick : nickNames) {
                if (TextUtils.isEmpty(nick)) {
                    continue;
                }
                if (nickNameBuilder.length() != 0) {
                    nickNameBuilder.append(", ");
                }
                nickNameBuilder.append(nick);
            }
        }

        // Join and quit fall back to the operator nickname sOpNick when no target nickname
        // survived. Kick and invite pass the operator first and the joined targets second.
        if (noticeVal == 1) {//NOTICE_JOIN
            msg = String.format(ResourceUtils.getStringFrom(ComponentFeatureManager.getAppContext(), R.string.groupchat_notice_join), nickNameBuilder.length() == 0 ? noticeType.sOpNick : nickNameBuilder);

        } else if (noticeVal == 2) {//NOTICE_QUIT
            msg = String.format(ResourceUtils.getStringFrom(ComponentFeatureManager.getAppContext(), R.string.groupchat_notice_quit), nickNameBuilder.length() == 0 ? noticeType.sOpNick : nickNameBuilder);

        } else if (noticeVal == 3) {//NOTICE_KICK
            msg = String.format(ResourceUtils.getStringFrom(ComponentFeatureManager.getAppContext(), R.string.groupchat_notice_removed), noticeType.sOpNick, nickNameBuilder);

        } else if (noticeVal == 4) {//NOTICE_INVITE
            msg = String.format(ResourceUtils.getStringFrom(ComponentFeatureManager.getAppContext(), R.string.groupchat_notice_invite), noticeType.sOpNick, nickNameBuilder);

        } else if (noticeVal == 5 && !TextUtils.isEmpty(noticeType.sText)) {//plain text
            msg = noticeType.sText;
        } else {
            msg = ResourceUtils.getStringFrom(ComponentFeatureManager.getContext(), R.string.not_support_upgrade);
        }

        return msg;
    }

    public static String describeGroupNotice(MsgItem msgItem) {
        MsgGroupNoticeType noticeType = new MsgGroupNoticeType();
        try {
            // Any Throwable from decoding produces "" rather than a notice.
            JceInputStream jceInputStream = new JceInputStream(msgItem.getVData());
            noticeType.readFrom(jceInputStream);
        } catch (Throwable t) {
            return "";
        }
        return formatGroupNotice(noticeType);
    }

}
