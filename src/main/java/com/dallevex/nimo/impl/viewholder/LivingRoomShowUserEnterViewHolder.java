/*
 * Renders one chat-list row announcing that a user entered the room, for event types 16 and 56.
 * onLivingRoomMessage hands the event to bindUserEnter, which picks one of three layouts: a
 * visitor (user id 0), a ranked user (rank 1 to 3), or anyone else. Server-sent colour strings go
 * through createCornerDrawable and parseColorOrDefault, and level bands map to backgrounds through
 * getUserLevelBackground. The same messageView is reused on every bind, so each bind first resets
 * the bold flag and the text colour.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import java.util.ArrayList;

public class LivingRoomShowUserEnterViewHolder extends BaseLivingRoomViewHolder {
    /**
     * The only view this holder writes to; every layout ends with setText on it.
     */
    private TextView messageView;

    public LivingRoomShowUserEnterViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        this.messageView = itemView.findViewById(R.id.tv_normal_msg);
        applyTextShadow(messageView);
        CommonUtil.setTextDirectionForLocale(messageView);
    }

    /**
     * Maps a user level to a rounded background in bands of ten. For example, level 25 fails the
     * <10 and <20 tests and returns the third drawable. Levels of 80 and above all share the last
     * drawable, and negative levels fall into the first band.
     */
    private int getUserLevelBackground(int level) {
        if (level < 10) {
            return R.drawable.bg_corner8_de917d;
        } else if (level < 20) {
            return R.drawable.bg_corner8_94cf15;
        } else if (level < 30) {
            return R.drawable.bg_corner8_39cd8f;
        } else if (level < 40) {
            return R.drawable.bg_corner8_46c0ec;
        } else if (level < 50) {
            return R.drawable.bg_corner8_5d83ff;
        } else if (level < 60) {
            return R.drawable.bg_corner8_f45656;
        } else if (level < 70) {
            return R.drawable.bg_corner8_ff51bd;
        } else if (level < 80) {
            return R.drawable.bg_corner8_c060fe;
        } else {
            return R.drawable.bg_corner8_9a61ff;
        }
    }

    /**
     * The id is resolved as a colour resource against the holder's context and applied to the
     * message text.
     */
    @Override
    public void onItemChanged(int drawableId) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColorByContext(context, drawableId));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // Anything thrown while binding is printed and dropped, so the row keeps whatever binding
        // had set before the failure. An example is a ClassCastException when the payload is not a
        // NewUserEnterRoomNotice.
        try {
            bindUserEnter(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindUserEnter(LivingRoomMessageEvent event) {
        // These two resets run before the null check, so even a null event clears the styling left
        // over from the previous bind.
        messageView.getPaint().setFakeBoldText(true);//字体加粗
        messageView.setTextColor(ResourceUtils.getColor(R.color.liveroom_liveshow_comment_text));
        if (event == null) {
            return;
        }

        int msgType = event.type;

        // Only types 16 and 56 set new text; any other type leaves only the reset styling on the
        // old text.
        if (msgType == 16 || msgType == 56) {
            long timestamp = event.timestamp;
            // The cast assumes the payload of these two types is always a NewUserEnterRoomNotice.
            NewUserEnterRoomNotice data = (NewUserEnterRoomNotice) event.getData();

            // A user id of 0 is the visitor layout: server colours first, then a plain numbered
            // notice, returned early without spans.
            if (data.lUserId == 0) {
                // 访客
                if (!TextUtils.isEmpty(data.sBackgroundColorVoice)) {
                    // createCornerDrawable returns null for an unparsable colour, so in that case
                    // the current background is kept.
                    Drawable background = createCornerDrawable(data.sBackgroundColorVoice);
                    if (background != null) {
                        messageView.setBackground(background);
                    }
                }
                if (!TextUtils.isEmpty(data.sFontColorVoice)) {
                    messageView.setTextColor(parseColorOrDefault(data.sFontColorVoice));
                }
                String content;
                // The place name is added in corner brackets only when mSourceLang has an entry
                // for the current app language; otherwise the template without a source is used.
                if (data.mSourceLang != null && data.mSourceLang.containsKey(NiMoAppApi.getLanguageId())) {
                    String source = "「" + data.mSourceLang.get(NiMoAppApi.getLanguageId()) + "」";
                    content = ResourceUtils.formatString(R.string.visitor_enter_notice, data.iVisitorNo, source);
                } else {
                    content = ResourceUtils.formatString(R.string.visitor_enter_nofrom, data.iVisitorNo);
                }
                messageView.setText(content);
                return;
            }

            // The trailing space becomes part of both the coloured name span and the key that
            // indexOf searches for below.
            String str = shortNickname(data.getSNick()) + " ";
            if (TextUtils.isEmpty(str)) {
                str = " ";
            }

            long uid = data.getLUserId();
            long myUid = UserMgr.getInstance().getUdbUserId();
            // The uid > 0 test stops a zero own id from ever matching, so only a real logged-in
            // user sees their own name in the "me" colour.
            boolean isMySelf = uid > 0 && uid == myUid;
            SpannableStringBuilder spannableStringBuilder;
            int rank = data.iRank;
            // Ranks 1 to 3 take the rank layout; 0, negative ranks and ranks above 3 take the
            // normal layout.
            if (rank > 3 || rank <= 0) {
                spannableStringBuilder = new SpannableStringBuilder();

                int level = data.iUserLevel;

                // The level background is set first so that a parsable server background colour
                // below can replace it.
                if (level >= 10) {
                    messageView.setBackgroundResource(getUserLevelBackground(level));
                }

                if (!TextUtils.isEmpty(data.sBackgroundColorVoice)) {
                    Drawable background = createCornerDrawable(data.sBackgroundColorVoice);
                    if (background != null) {
                        messageView.setBackground(background);
                    }
                }

                if (!TextUtils.isEmpty(data.sFontColorVoice)) {
                    messageView.setTextColor(parseColorOrDefault(data.sFontColorVoice));
                }

                ArrayList<DecorationInfo> vDecorationPrefix = data.vDecorationPrefix;
                if (vDecorationPrefix != null && vDecorationPrefix.size() > 0) {
                    // Decorations are appended to the builder before the text. Because of this,
                    // every index below is shifted by the builder's current length.
                    appendDecorationList(data.vDecorationPrefix, null, timestamp, true, spannableStringBuilder, messageView, null);
                }
                // A trace such as "neighbor_room##X" becomes "(from X) " inside str, so it is
                // coloured along with the name.
                String trace = data.getSTraceSource();
                if (!TextUtils.isEmpty(trace) && trace.contains("neighbor_room##")) {
                    trace = trace.replace("neighbor_room##", "");
                    str += "(from " + trace + ") ";
                }
                // The fan template is used only when no fan badge is among the decorations and
                // sFansOf is set. Otherwise the language-source template is used, and failing that
                // the plain enter template.
                if (!hasFansBadge(data.vDecorationPrefix) && !TextUtils.isEmpty(data.sFansOf)) {
                    String fansName = shortNickname(data.sFansOf);
                    String fansTips = String.format(ResourceUtils.getString(R.string.check_room_text4), fansName, str);
                    // indexOf gives the first match in the text not yet appended. For example,
                    // with a 2-char decoration prefix and str at index 5, the name span covers 7
                    // to 11.
                    int startIndexName = fansTips.indexOf(str) + spannableStringBuilder.length();
                    int startIndexFansName = fansTips.indexOf(fansName) + spannableStringBuilder.length();
                    // The variable is reassigned to the full builder text, so the bound checks
                    // below compare against the total length, prefix included.
                    fansTips = spannableStringBuilder.append(fansTips).toString();
                    // A span is applied only if it ends within the line, so a name placed last in
                    // the template is coloured too.
                    if (startIndexName >= 0 && startIndexName + str.length() > startIndexName && startIndexName + str.length() <= fansTips.length()) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text)), startIndexName, startIndexName + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (startIndexFansName >= 0 && startIndexFansName + fansName.length() > startIndexFansName && startIndexFansName + fansName.length() <= fansTips.length()) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text)), startIndexFansName, startIndexFansName + fansName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else if (data.mSourceLang != null && data.mSourceLang.containsKey(NiMoAppApi.getLanguageId())) {
                    String place = "「" + data.mSourceLang.get(NiMoAppApi.getLanguageId()) + "」";
                    // The same name-then-place rule as the visitor layout, but with the name
                    // coloured and the "me" colour used for the current user.
                    String format = ResourceUtils.formatString(R.string.enternews_1, str, place);
                    int startIndexName = format.indexOf(str) + spannableStringBuilder.length();
                    format = spannableStringBuilder.append(format).toString();
                    if (startIndexName >= 0 && startIndexName + str.length() > startIndexName && startIndexName + str.length() <= format.length()) {
                        if (isMySelf) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text_me)), startIndexName, startIndexName + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text)), startIndexName, startIndexName + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                } else {
                    String format = String.format(ResourceUtils.getString(R.string.starshow_talkarea_enter), str);
                    int startIndexName = format.indexOf(str) + spannableStringBuilder.length();
                    format = spannableStringBuilder.append(format).toString();
                    if (startIndexName >= 0 && startIndexName + str.length() > startIndexName && startIndexName + str.length() <= format.length()) {
                        if (isMySelf) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text_me)), startIndexName, startIndexName + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text)), startIndexName, startIndexName + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            } else {
                // The rank layout applies only the server colours, with no level background and no
                // decorations.
                if (!TextUtils.isEmpty(data.sBackgroundColorVoice)) {
                    Drawable background = createCornerDrawable(data.sBackgroundColorVoice);
                    if (background != null) {
                        messageView.setBackground(background);
                    }
                }
                if (!TextUtils.isEmpty(data.sFontColorVoice)) {
                    messageView.setTextColor(parseColorOrDefault(data.sFontColorVoice));
                }

                spannableStringBuilder = new SpannableStringBuilder();
                // For rank 2 this is " No.2 ", six characters.
                String text = " No." + data.getIRank() + " ";
                String tips = ResourceUtils.getString(R.string.live_rank_welcome);
                String content = String.format(tips, text, str);
                // positions are taken from the unformatted template
                int startIndexStar = tips.indexOf("%");
                // Only the first placeholder is replaced before the name, so subtracting 4 assumes
                // that placeholder is four characters long, like "%1$s". For example, with
                // "Welcome %1$s %2$s" the first % is at 8 and the second at 13, so 13 - 4 + 6 =
                // 15, which is where the name starts.
                int startIndexName = tips.indexOf("%", startIndexStar + 1) - 4 + text.length();
                spannableStringBuilder.append(content);

                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.common_color_ffc000)), startIndexStar, startIndexStar + text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                if (isMySelf) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text_me)), startIndexName, startIndexName + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_nickname_text)), startIndexName, startIndexName + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            // Lets clickable spans in the text, such as those from decorations, respond to
            // touches.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(spannableStringBuilder);
        }

    }

    /**
     * Builds a rounded PaintDrawable from a colour string that Color.parseColor accepts, such as
     * "#RRGGBB" or "#AARRGGBB". Any parse failure leaves it null, so callers keep their existing
     * background.
     */
    private Drawable createCornerDrawable(String drawableColor) {
        Drawable drawable = null;
        try {
            int color = Color.parseColor(drawableColor);
            drawable = new PaintDrawable(color);
            ((PaintDrawable) drawable).setCornerRadius(ResourceUtils.getDimension(R.dimen.dp8));
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Falls back to the default comment text colour when the string cannot be parsed as a colour.
     */
    private int parseColorOrDefault(String color) {
        int parseColor;
        try {
            parseColor = Color.parseColor(color);
        } catch (Exception e) {
            parseColor = ResourceUtils.getColor(R.color.liveroom_liveshow_comment_text);
        }
        return parseColor;
    }
}
