/*
 * Builds an anchor rank-up reminder for type 25 events by splitting the anchor_ranking_reminder
 * template at its second '%'. The prefix holds the first placeholder, and a fan-badge image covers
 * it when the event carries a fan card. The suffix takes the coloured nickname and rank plus a
 * literal '[rank]' tail, which an up-arrow image covers. Texts and indexes are kept in fields, so
 * values from one bind remain for the next unless overwritten.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownResRankUpRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.SystemUI;

public class LivingRoomResAnchorRankUpViewHolder extends BaseLivingRoomViewHolder{

    private TextView  messageView;


    public LivingRoomResAnchorRankUpViewHolder(Context context ,View itemView, int mode) {
        super(context, itemView,mode);
        messageView = (TextView) itemView.findViewById(R.id.tv_res_rank_msg);

        initTextView(messageView);

    }

    /**
     * None of these fields is reset at the start of bindEvent. A template without two '%' marks
     * leaves prefixText and suffixText as the previous bind set them.
     */
    private FansBadgeView fanBadgeView;
    private Bitmap badgeBitmap;
    private ImageSpan badgeSpan;
    private String rankText;
    private String prefixText;
    private String suffixText;
    private int prefixPlaceholderIndex;
    private int suffixFirstPlaceholderIndex;
    private int suffixSecondPlaceholderIndex;
    private int firstPlaceholderIndex;
    private int secondPlaceholderIndex;


    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        if(message.messageType == 25){
           // Any exception while building is printed and swallowed. In that case the view's
           // text is cleared.
           try{
               TransDownResRankUpRsp rsp = (TransDownResRankUpRsp) message.getData();
               TransDownResRankUpRsp.FanCardBean  fanCardBean = rsp.fanCard;
               if(fanCardBean != null){
                   // A new badge view is built for each message and rendered to a bitmap, and the
                   // ImageSpan draws that bitmap in place of text.
                   fanBadgeView = new FansBadgeView(context);
                   fanBadgeView.setBadgeInfo(fanCardBean.getLevel(),fanCardBean.getBadgeName(),1);
                   badgeBitmap = SystemUI.convertViewToBitmap(fanBadgeView);
                   badgeSpan = new ImageSpan(context, badgeBitmap);

               }

               rankText = String.valueOf(rsp.rank);
               Bitmap upArrowBitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.icon_arrow_up);
               ImageSpan upArrowSpan = new ImageSpan(context, upArrowBitmap, DynamicDrawableSpan.ALIGN_BASELINE);
               String rawMessage = ResourceUtils.getString(R.string.anchor_ranking_reminder);
               rawMessage = CommonUtil.formatString(rawMessage,"%s","%s","%s");
               SpannableStringBuilder builder = new SpannableStringBuilder();
               firstPlaceholderIndex = rawMessage.indexOf("%");
               if (firstPlaceholderIndex != -1) {
                   secondPlaceholderIndex = rawMessage.indexOf("%", firstPlaceholderIndex + 1);
                   if (secondPlaceholderIndex != -1) {
                       // prefixText ends just before the second '%'. suffixText starts at that '%'
                       // and gets the six-character '[rank]' tail, which the arrow span replaces.
                       prefixText = rawMessage.substring(0, secondPlaceholderIndex);
                       suffixText = rawMessage.substring(secondPlaceholderIndex) + "[rank]";
                   }
               }
               if (!CommonUtil.isEmpty(prefixText)) {
                   prefixPlaceholderIndex = prefixText.indexOf("%");
               }
               if (!CommonUtil.isEmpty(suffixText)) {
                   suffixFirstPlaceholderIndex = suffixText.indexOf("%");
                   if (suffixFirstPlaceholderIndex != -1) {
                       suffixSecondPlaceholderIndex = suffixText.indexOf("%", suffixFirstPlaceholderIndex + 1);
                   }
               }
               // The badge span runs from the prefix's '%' to its end, so the placeholder and any
               // text after it are drawn as the badge. Without a fan card, the prefix goes through
               // CommonUtil.formatString with an empty argument instead.
               if (!CommonUtil.isEmpty(prefixText) && prefixPlaceholderIndex != -1 && fanCardBean != null) {
                   SpannableString ss = new SpannableString(prefixText);
                   ss.setSpan(badgeSpan, prefixPlaceholderIndex, prefixText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                   builder.append(ss);
               } else {
                   String text1 = CommonUtil.formatString(prefixText, "");
                   builder.append(text1);
               }
               String nickName = formatName(rsp.nickName);
               // This assumes a two-character first placeholder such as %s. For suffix '%s rose to
               // %s[rank]', nickname 'Amy' and rank 5, the second '%' is at 11, so 11 - 2 + 3 =
               // 12, the index of '5' in 'Amy rose to 5[rank]'.
               int highlightRankIdStart = suffixSecondPlaceholderIndex - 2 + nickName.length();
               String text2 = CommonUtil.formatString(suffixText, nickName, rsp.rank);
               // The suffix is appended only when both placeholders exist and the rank span ends
               // at or before the last six characters, so it cannot overlap the arrow. In the
               // example, 12 + 1 = 13 equals 19 - 6. If any check fails, the view shows only the
               // prefix.
               if (!CommonUtil.isEmpty(suffixText) && suffixFirstPlaceholderIndex != -1 && suffixSecondPlaceholderIndex != -1
                       && highlightRankIdStart > 0 && highlightRankIdStart + rankText.length() <= text2.length() - 6 ) {
                   SpannableString ss = new SpannableString(text2);
                   ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.common_text_color_orange)),
                           suffixFirstPlaceholderIndex, suffixFirstPlaceholderIndex + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                   ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.common_color_ff0000)),
                           highlightRankIdStart, highlightRankIdStart + rankText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                   ss.setSpan(upArrowSpan, text2.length() - 6, text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                   builder.append(ss);
               }
               messageView.setText(builder);
           }catch (Exception e){
               e.printStackTrace();
               messageView.setText("");
           }
        }

    }

    @Override
    public void updateTextColor(int colorId) {
        messageView.setTextColor(ResourceUtils.getColor(context,colorId));
    }
}
