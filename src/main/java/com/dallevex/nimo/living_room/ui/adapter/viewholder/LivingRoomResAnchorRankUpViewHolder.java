/*
 * Shows an anchor ranking reminder (message type 25) built from a localized template in two parts.
 * The prefix holds the first placeholder, which becomes the fan badge image when a fan card is
 * present. The suffix fills in the nickname and the rank, colors them, and ends with a down-arrow
 * image. The split points and placeholder indexes are kept in instance fields and reused by the
 * later steps of the same bind. Any exception clears the text.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.entity.transdown.TransDownResRankUpRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import huya.com.libcommon.utils.SystemUI;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;

public class LivingRoomResAnchorRankUpViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomResAnchorRankUpViewHolder(Context context, View itemView, int roomMode) {
        super(context, itemView, roomMode);
        messageView = itemView.findViewById(R.id.tv_res_anchor_rank_up_message);
        applyTextShadow(messageView);
    }

    @Override
    public void onItemChanged(int color) {
        messageView.setTextColor(ResourceUtils.getColorOrDefault(context, color));
    }

    /**
     * These fields keep their values between binds, and each is only overwritten when its "%"
     * search succeeds. If a later template lacks a second "%", the prefix and suffix from the
     * earlier message are used.
     */
    private String  rankText,prefixText,suffixText;
    private int   prefixPercentIndex,firstRankIndex,secondRankIndex,firstPercentIndex,secondPercentIndex;
    private Bitmap fanBadgeBitmap;
    private ImageSpan fanBadgeSpan;
    private FansBadgeView fansBadgeView;

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent livingRoomMessage) {
        switch (livingRoomMessage.messageType) {
            case 25:
                try{
                    TransDownResRankUpRsp resRankUpRsp = (TransDownResRankUpRsp)livingRoomMessage.getData();
                    TransDownResRankUpRsp.FanCardBean fanCard = resRankUpRsp.fanCard;
                    // The badge is built only for a non-null fan card: a FansBadgeView is rendered
                    // to a bitmap and wrapped in an ImageSpan.
                    if (fanCard != null) {
                        fansBadgeView = new FansBadgeView(context);
                        fansBadgeView.setBadge(fanCard.getLevel(), fanCard.getBadgeName(), fanCard.getBadgeIcon(), 1);
                        fanBadgeBitmap = SystemUI.convertViewToBitmap(fansBadgeView);
                        fanBadgeSpan = new ImageSpan(context,fanBadgeBitmap);
                    }
                    rankText = String.valueOf(resRankUpRsp.rank);
                    // The arrow image is decoded on every bind and aligned to the text baseline.
                    Bitmap bitmap2 = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(),R.mipmap.liveroom_rank_current_down_arrow);
                    ImageSpan span = new ImageSpan(context,bitmap2,ImageSpan.ALIGN_BASELINE);

                    String tempSring = ResourceUtils.getString2(R.string.anchor_ranking_reminder);
                    // Each of the three placeholders is filled with the literal "%s", so the later
                    // indexOf("%") scans can find the slots and the suffix can be formatted a
                    // second time.
                    tempSring = CommonUtil.formatString(tempSring,"%s","%s","%s");
                    SpannableStringBuilder systemMessageSpan = new SpannableStringBuilder();
                    firstPercentIndex = tempSring.indexOf("%");
                    if (firstPercentIndex != -1) {
                        secondPercentIndex = tempSring.indexOf("%", (firstPercentIndex + 1));
                        if (secondPercentIndex != -1) {
                            // The split falls at the second "%". For "%s %s is now %s", the prefix
                            // is "%s " and the suffix is "%s is now %s[rank]". The 6-character
                            // "[rank]" tail is later drawn as the arrow.
                            prefixText = tempSring.substring(0,secondPercentIndex);
                            suffixText = tempSring.substring(secondPercentIndex) + "[rank]";
                        }
                    }

                    if (!CommonUtil.isEmptyString(prefixText)){
                        prefixPercentIndex = prefixText.indexOf("%");
                    }
                    if (!CommonUtil.isEmptyString(suffixText)) {
                        // In the suffix, the first "%" is the nickname slot and the second is the
                        // rank slot.
                        firstRankIndex = suffixText.indexOf("%");
                        if (firstRankIndex != -1) {
                            secondRankIndex = suffixText.indexOf("%", firstRankIndex + 1);
                        }
                    }

                    if (!CommonUtil.isEmptyString(prefixText) && prefixPercentIndex != -1 && fanCard != null){
                        SpannableString prefixSpan = new SpannableString(prefixText);
                        // The badge image covers everything from the placeholder to the end of the
                        // prefix, including any text after the placeholder.
                        prefixSpan.setSpan(fanBadgeSpan,prefixPercentIndex,prefixText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        systemMessageSpan.append(prefixSpan);
                    }else{
                        // Without a fan card or a placeholder, formatting with an empty string
                        // removes the badge slot from the prefix.
                        String prefixSpan = CommonUtil.formatString(prefixText,"");
                        systemMessageSpan.append(prefixSpan);
                    }


                    String nickname = shortNickname(resRankUpRsp.nickName);
                    // Each "%s" is 2 characters long and the nickname replaces the first one. For
                    // the suffix "%s is now %s[rank]" and the nickname "Bo", 10 - 2 + 2 = 10, the
                    // start of the rank in "Bo is now 5[rank]".
                    int index = secondRankIndex - 2 + nickname.length();
                    tempSring = CommonUtil.formatString(suffixText, nickname, resRankUpRsp.rank);
                    if (!CommonUtil.isEmptyString(suffixText) && firstRankIndex != -1 && secondRankIndex != -1 && index > 0){
                        // The rank must end before the 6-character "[rank]" tail; if it does not,
                        // or any index check fails, the suffix is dropped and only the prefix is
                        // shown.
                        if (index + rankText.length() <= tempSring.length() - 6){
                            SpannableString suffixBuilder = new SpannableString(tempSring);
                            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_text_color_orange));
                            // The nickname slot is the first thing filled in the suffix, so its
                            // start index is the same before and after formatting.
                            suffixBuilder.setSpan(foreColorSpan, firstRankIndex, firstRankIndex + nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            foreColorSpan = new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_color_ff0000));
                            suffixBuilder.setSpan(foreColorSpan, index, index + rankText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The last 6 characters, "[rank]", are drawn as the arrow image.
                            suffixBuilder.setSpan(span,tempSring.length() - 6,tempSring.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            systemMessageSpan.append(suffixBuilder);
                        }
                    }
                    messageView.setText(systemMessageSpan);
                }catch(Exception e){
                    e.printStackTrace();
                    // Any failure while building the message clears the text, so half-built spans
                    // are never shown.
                    messageView.setText("");
                }
                break;
        }
    }

}
