/*
 * Shows a box-gift winner announcement. For message type 21 it reads a BGWinnerNotice and fills a
 * localized format with the receiver's name, the award name and the sender's name, each colored by
 * mode. The award type adjusts styling: type 1 restyles the game-mode message view, and type 3
 * reveals the tag view. Shadows are applied once, in the constructor, and only in show mode.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;

import com.calnorel.wup.nimobase.BGWinnerNotice;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomBoxGiftWinnerViewHolder extends BaseLivingRoomViewHolder {
    private TextView tagView;
    private TextView messageView;

    public LivingRoomBoxGiftWinnerViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
        mode = type;
        tagView = itemView.findViewById(R.id.tv_tag);
        messageView = itemView.findViewById(R.id.msg);
        applyShadow(tagView);
        applyShadow(messageView);
    }

    /**
     * Only message type 21 is handled; any other type leaves the views untouched.
     */
    @Override
    public void bind(LivingRoomMessageEvent message) {
        if (message.messageType == 21) {
            // The message view's text direction follows the app's layout direction.
            if (CommonUtil.isLayoutRTL()) {
                CommonUtil.setTextViewRTL(messageView);
            } else {
                CommonUtil.setTextViewLTR(messageView);
            }

            BGWinnerNotice notice = (BGWinnerNotice) message.getNotice();
            // formatName caps both names at MAX_NAME_LENGTH and turns empty names into a single
            // space.
            String geter = formatName(notice.getSGeterName());
            String sender = formatName(notice.getSSenderName());
            int awardType = notice.getIAwardType();
            String endTitle = ResourceUtils.getString(R.string.biggift_result_public);
            String awardName = notice.getSAwardNameLang();

            // Color resource ids chosen by mode. Both names share one color, and the award name
            // has its own.
            int colorTextRes, colorAwardNameRes;
            if (isShowMode()) {
                colorTextRes = R.color.color_e1e1e1;
                colorAwardNameRes = R.color.common_text_color_yellow;
            } else {
                colorTextRes = R.color.color_ff1e1e1e;
                colorAwardNameRes = R.color.common_btn_color_blue;
            }
            int prefixEmoji = 0x0003;
            // Hidden first so a reused holder does not keep the tag from an earlier type-3
            // message.
            tagView.setVisibility(View.GONE);
            if (awardType == 1) {//专属徽章
                if (!isShowMode()) {
                    // Only the name color changes in night mode; the award-name color stays as
                    // chosen above.
                    if (NightShiftManager.getInstance().isNightMode()) {
                        colorTextRes = R.color.common_text_color_dark_grey;
                    }
                    setBackgroundRes(messageView, R.drawable.bg_show_box_gift_winner_item);
                    // dp4 padding on both sides, none vertically, and the top margin set to 0.
                    int leftPadding = (int) ResourceUtils.getDimen(context, R.dimen.dp4);
                    messageView.setPadding(leftPadding, 0, leftPadding, 0);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
                    params.topMargin = 0;
                    messageView.setLayoutParams(params);
                    messageView.setBackground(null);
                }
            } else if (awardType == 3) {//道具
                tagView.setVisibility(View.VISIBLE);
            }
            if (isShowMode()) {
                messageView.setBackgroundResource(0);
            }
            // Fills the format by position: first argument the receiver, second the award name,
            // third the sender, each with its color. The prefix emoji value is passed through as
            // given.
            SpannableString spannableString = new SpannedStringBuilder()
                    .setContext(context)
                    .setFormat(endTitle)
                    .setFirstArg(geter)
                    .setFirstArgColor(colorTextRes)
                    .setSecondArg(awardName)
                    .setSecondArgColor(colorAwardNameRes)
                    .setThirdArg(sender)
                    .setThirdArgColor(colorTextRes)
                    .setPrefixEmoji(prefixEmoji)
                    .build();

            messageView.setText(spannableString);
        }
    }

    /**
     * textColor is resolved as a color resource id, not a color value.
     */
    @Override
    public void applyTextColor(int textColor) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context, textColor));
        }
    }
}
