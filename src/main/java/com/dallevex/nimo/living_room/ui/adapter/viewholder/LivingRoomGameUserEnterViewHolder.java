/*
 * Builds the styled "user entered the room" line for message code 16. onLivingRoomMessage shows
 * the row only outside bubble mode and with a non-null payload, then calls bindUserEnter.
 * bindUserEnter resets the TextView's padding, background and color and picks one of two layouts.
 * One is a top-three honor-rank welcome with a highlighted rank tag. The other is an ordinary
 * entry line that may carry a level-coloured background, server-supplied colors, decoration
 * prefixes, a neighbor-room tag and a localized source label. Night mode, read once in the
 * constructor, selects which server color fields are used, and colored spans mark the nickname and
 * rank in the final SpannableStringBuilder.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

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

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import huya.com.libcommon.R;

public class LivingRoomGameUserEnterViewHolder extends BaseLivingRoomViewHolder {

    private final TextView messageText;
    protected View container;
    /**
     * Horizontal and vertical padding are applied only when a custom background drawable is set,
     * so the text does not touch its rounded edge.
     */
    private final int bubblePaddingH = ResourceUtils.getDimensionPixelSize2(R.dimen.dp6);
    private final int bubblePaddingV = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4);
    /**
     * Captured once at construction, so a later night-mode switch does not change which color
     * fields this holder reads.
     */
    private boolean nightMode;
    private boolean bubbleMode;

    /**
     * Maps a user level to one of nine rounded background drawables in steps of ten: level 25
     * falls in the 20–29 bucket, and 80 or more takes the last one. Levels below 10, negatives
     * included, return the first drawable, though the only caller shown passes 10 or more.
     */
    private static int getLevelBackgroundRes(int level){
        if(level < 10){
            return R.drawable.bg_corner2_de917d;
        }else if((level >= 10) && (level < 20)){
            return R.drawable.bg_corner2_94cf15;
        }else if((level >= 20) && (level < 30)){
            return R.drawable.bg_corner2_39cd8f;
        }else if((level >= 30) && (level < 40)){
            return R.drawable.bg_corner2_46c0ec;
        }else if((level >= 40) && (level < 50)){
            return R.drawable.bg_corner2_5d83ff;
        }else if((level >= 50) && (level < 60)){
            return R.drawable.bg_corner2_f45656;
        }else if((level >= 60) && (level < 70)){
            return R.drawable.bg_corner2_ff51bd;
        }else if((level >= 70) && (level < 80)){
            return R.drawable.bg_corner2_c060fe;
        }else{
            return R.drawable.bg_corner2_9a61ff;
        }
    }

    public LivingRoomGameUserEnterViewHolder(Context context, View itemView, int channelType, boolean mode) {
        super(context, itemView, channelType);

        container = itemView.findViewById(R.id.viewholder_container);
        messageText = itemView.findViewById(R.id.viewholder_textmsg);
        bubbleMode = mode;
        nightMode = NightShiftManager.getInstance().isNightMode();
        try{
            CommonUtil.setTextDirectionForLocale(messageText);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when the color string cannot be parsed, which lets callers
     * skip both the background and its padding.
     */
    private Drawable createBackgroundDrawable(String color) {
        try {
            PaintDrawable drawable = new PaintDrawable(Color.parseColor(color));
            drawable.setCornerRadius(ResourceUtils.getDimensionPixelSize2(R.dimen.dp2));
            return drawable;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Falls back to the default comment text color when the string is not a parsable color.
     */
    private int parseColorOrDefault(String color){
        int r;
        try{
            r = Color.parseColor(color);
        }catch (Exception e){
            r = ResourceUtils.getColor2(R.color.liveroom_game_comment_text);
        }
        return r;
    }

    private void bindUserEnter(LivingRoomMessageEvent wupChatData){

        // The code check limits the cast below to code 16 payloads.
        if(wupChatData.code == 16){
            NewUserEnterRoomNotice data = (NewUserEnterRoomNotice) wupChatData.getData();
            long timeStamp = wupChatData.timestamp;
            // 昵称
            String nickname = shortNickname(data.getSNick()) + " ";
            if(TextUtils.isEmpty(nickname)) {
                nickname = " ";
            }
            SpannableStringBuilder span;
            // Padding, background and text color are reset on every bind so that styling from a
            // message previously shown in this view does not carry over when the new message has
            // no custom colors.
            messageText.setPadding(0, 0, 0, 0);
            messageText.setBackground(null);
            messageText.setTextColor(
                    bubbleMode ?
                            ResourceUtils.getColor2(R.color.liveroom_game_bubblemode_comment_text) :
                            ResourceUtils.getColorOrDefault(context,R.color.liveroom_game_comment_text)
            );
            // 荣誉榜
            String backgroundColor = nightMode ? data.sBackgroundColorDark : data.sBackgroundColor;
            String fontColor = nightMode ? data.sFontColorDark : data.sFontColor;
            // Ranks 1 to 3 take the honor branch; 0, negative ranks and ranks above 3 fall through
            // to the normal entry line.
            if (data.iRank <= 3 && data.iRank > 0) {
                if (!TextUtils.isEmpty(backgroundColor)) {
                    Drawable background = createBackgroundDrawable(backgroundColor);
                    if (background != null) {
                        messageText.setBackground(background);
                        messageText.setPadding(
                            bubblePaddingH, bubblePaddingV, bubblePaddingH, bubblePaddingV
                        );
                    }
                }
                if (!TextUtils.isEmpty(fontColor)) {
                    messageText.setTextColor(parseColorOrDefault(fontColor));
                }

                String honorRank = " No.%1$s ";
                // Rank 2 yields " No.2 ", and the surrounding spaces are part of the highlighted
                // range.
                honorRank = String.format(honorRank, String.valueOf(data.getIRank()));

                String tips = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.live_rank_welcome);

                String content = String.format(tips, honorRank, nickname);
                // Span offsets come from placeholder positions in the unformatted template. pos1
                // is where the rank tag starts, and pos2 shifts the second placeholder's index by
                // the length difference between the four-character first placeholder and the rank
                // text. For a template "A%1$sB%2$s" and " No.2 ", pos1 is 1 and pos2 is 6 - 4 + 6
                // = 8, where the nickname begins. This relies on the first placeholder being
                // exactly four characters long and coming before the second.
                int pos1 = tips.indexOf("%");
                int pos2 = tips.indexOf("%", pos1 + 1) - 4 + honorRank.length(); //用户名的位置

                span = new SpannableStringBuilder(content);
                // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at a span's end extends the
                // span, while text inserted at its start does not.
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context,R.color.common_color_ffc000)), pos1, pos1 + honorRank.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context,R.color.liveroom_game_nickname_text)), pos2, pos2 + nickname.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            } else {
                span = new SpannableStringBuilder();

                // 等级背景
                if (data.iUserLevel >= 10) {
                    // The level background is set first so that a server background color below
                    // can replace it.
                    messageText.setBackgroundResource(getLevelBackgroundRes(data.iUserLevel));
                }
                // 背景色和字体色
                if (!TextUtils.isEmpty(backgroundColor)) {
                    Drawable background = createBackgroundDrawable(backgroundColor);
                    if (background != null) {
                        messageText.setBackground(background);
                        messageText.setPadding(
                            bubblePaddingH, bubblePaddingV, bubblePaddingH, bubblePaddingV
                        );
                    }
                }
                if (!TextUtils.isEmpty(fontColor)) {
                    messageText.setTextColor(parseColorOrDefault(fontColor));
                }

                // 装饰
                if (data.vDecorationPrefix != null && data.vDecorationPrefix.size() > 0) {
                    // Decorations are appended to span before the entry text, so the nickname
                    // offsets computed below must add span's current length.
                    appendDecorationList(
                            data.vDecorationPrefix,
                            null,
                            timeStamp,
                            true,
                            span,
                            messageText,
                            null
                    );
                }
                // 主播邻居房登陆标识
                String traceSource = data.getSTraceSource();
                // For a trace source "neighbor_room##X" the nickname becomes "<nick> (from X) ",
                // and that longer string is what gets colored below. This tag applies only in the
                // non-rank branch.
                if(!TextUtils.isEmpty(traceSource) && traceSource.contains("neighbor_room##")){
                    nickname = nickname + "(from " + traceSource.replace("neighbor_room##", "") + ") ";
                }
                // 进入提醒
                if (data.mSourceLang != null && data.mSourceLang

                    .containsKey(AppProvider.getAppInfo().getLanguage())) {
                    // This branch is used only when the source-label map has an entry for the
                    // current app language; the label is wrapped in corner brackets.
                    String text = ResourceUtils.getFormattedString(com.dallevex.nimo.libpayment.R.string.enternews_1, nickname, "「" + data.mSourceLang.get(AppProvider.getAppInfo().getLanguage()) + "」");
                    // span.length() is read before the append, which converts an index within text
                    // into an index within span. For example, a 3-character decoration prefix and
                    // the nickname at index 5 of text give pos 8.
                    int pos = text.indexOf(nickname) + span.length();
                    span.append(text);

                    if (pos >= 0) {
                        int end = pos + nickname.length();
                        // The color span is applied only when the nickname ends within the text,
                        // including a nickname at the very end.
                        if ((end > pos) && (end <= span.length())) {
                            span.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context,R.color.liveroom_game_nickname_text)), pos, end,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                } else {

                    String tips = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.starshow_talkarea_enter);
                    String content = String.format(tips, nickname);

                    // pos starts as the placeholder's index in the template, which is where the
                    // nickname begins after formatting as long as that placeholder comes first.
                    int pos = tips.indexOf("%");
                    span.append(content);

                    int end = span.length();
                    if (pos >= 0) {
                        // After the append, span.length() - content.length() equals the length of
                        // any decoration prefix, so pos moves into span coordinates. With a
                        // 3-character prefix and the placeholder at index 0, pos becomes 3.
                        pos += span.length() - content.length();
                        end = pos + nickname.length();
                        if ((end > pos) && (end <= span.length())) {
                            span.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context,R.color.liveroom_game_nickname_text)), pos, end,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }

            }

            // LinkMovementMethod lets clickable spans inside the text respond to taps.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
            messageText.setText(span);
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent wupChatData) {
        // Bubble mode and every other code hide the row, so this holder shows content only for
        // code 16 outside bubble mode.
        if(wupChatData.code == 16 && !bubbleMode) {
            NewUserEnterRoomNotice data = (NewUserEnterRoomNotice) wupChatData.getData();
            if(data == null){
                itemView.setVisibility(View.GONE);
            }else{
                itemView.setVisibility(View.VISIBLE);
                bindUserEnter(wupChatData);
            }
        }else{
            itemView.setVisibility(View.GONE);
        }
    }
}
