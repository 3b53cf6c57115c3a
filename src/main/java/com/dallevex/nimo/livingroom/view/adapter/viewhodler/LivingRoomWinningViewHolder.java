/*
 * Renders a lottery-result chat line into one TextView for events of message type 12. The
 * constructor finds the text and icon views and hides the icon in full-screen mode.
 * bindWinningEvent reads the broadcast's winners and award type and fills a string-resource
 * template. It then lays color and image spans over the formatted text, using offsets computed
 * from the unformatted template. The position after the colon goes to the inherited
 * applySpanAtIndex, and setTextColorRes colors the whole view while the spans override parts of
 * it.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.duowan.NimoStreamer.WinnerData;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;

public class LivingRoomWinningViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomWinningViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = (TextView) itemView.findViewById(R.id.tv_winning_msg);
        // The icon view is only a local here; findViewById returns null when the layout lacks it,
        // hence the check before hiding it.
        ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_winning_icon);
        this.viewType = viewType;
        if (isFullScreen() && iconView != null)
            iconView.setVisibility(View.GONE);
        applyFont(messageView);
    }

    @Override
    public void bindWinningEvent(LivingRoomMessageEvent event) {
        // Any other message type leaves the view untouched, so it keeps the text it showed before.
        if (event.messageType == 12) {
            boolean isRightLayout = false;
            // View type 2 is mirrored through CommonUtil, and its winner names are drawn white
            // instead of dark grey.
            if (viewType == 2) {
                CommonUtil.setLayoutDirection(itemView, true);
                isRightLayout = true;
            }
            BSLotteryEndBoardcast msg = (BSLotteryEndBoardcast) event.getData();
            ArrayList<WinnerData> vWinners = msg.vWinners;
            String[] winners = null;
            String name = "";
            // With no winner list, name stays empty and winners stays null, so no name spans are
            // applied below.
            if (vWinners != null) {
                winners = new String[vWinners.size()];
                for (int i = 0; i < vWinners.size(); i++) {
                    winners[i] = formatNickname(vWinners.get(i).getSNickName());
                }
                name = TextUtils.join(",", winners);
            }
            String awardName = "";
            int awardType = msg.getIAwardType();
            String template;
            SpannableStringBuilder ssb;
            // Award type 1000 uses a fixed message with no placeholders, colored orange from start
            // to end.
            if (awardType == 1000) {
                template = ResourceUtils.getString(R.string.live_draw_commentwinyou);
                ssb = new SpannableStringBuilder(template);
                ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.color_ff7f00)),
                        0, template.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Types 1 and 2 start the award text with four spaces, three of which the unit
                // icon later covers, then an asterisk and the amount; a type other than 1 to 4
                // leaves the award text empty.
                if (awardType == 1) {
                    awardName = "    *" + msg.getLAwardAmount();
                } else if (awardType == 2) {
                    awardName = "    *" + msg.getLAwardAmount();
                } else if (awardType == 3) {
                    awardName = msg.getSCustomAwardDesc();
                } else if (awardType == 4) {
                    awardName = msg.getSCustomAwardDesc();
                }
                template = ResourceUtils.getString(R.string.live_draw_commentwinlist);
                String content = String.format(template, name, awardName);
                ssb = new SpannableStringBuilder(content);
                // offsets are taken from the unformatted template
                int spanStart = template.indexOf("%");
                // spanStart is where the names begin, since nothing before the first placeholder
                // changes. index is the award's start: the second placeholder's position, minus
                // four characters for the first placeholder, plus the joined names. Example:
                // "Winners: %1$s got %2$s" with name "Ann,Bo" gives 18 - 4 + 6 = 20, where the
                // award starts.
                int index = template.indexOf("%", spanStart + 1) - 4 + name.length();
                if (winners != null && winners.length > 0) {
                    for (int i = 0; i < winners.length; i++) {
                        String text = winners[i];
                        int color = ResourceUtils.getColor(context, R.color.common_text_color_dark_grey);
                        if (isRightLayout) {
                            color = ResourceUtils.getColor(context, R.color.color_ffffff);
                        }
                        // Each name is colored in turn; advancing by its length plus one skips the
                        // comma that join inserted between names.
                        ssb.setSpan(new ForegroundColorSpan(color),
                                spanStart, spanStart + text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spanStart = spanStart + text.length() + 1;
                    }
                }
                if (awardType == 1) {
                    Drawable drawable = messageView.getResources().getDrawable(R.drawable.ic_account_unit_diamond);
                    drawable.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 13),  DensityUtil.dip2px(NiMoApplication.getContext(), 13));//设置大小
                    Bitmap bit = BitmapUtils.drawableToBitmap(drawable);
                    VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), bit, true);//创建图片Span
                    // The 13dp diamond bitmap is drawn over three of the four leading spaces of
                    // the award text.
                    ssb.setSpan(imageSpan, index, index + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (awardType == 2) {
                    Drawable drawable = messageView.getResources().getDrawable(R.drawable.ic_account_unit_coin);
                    drawable.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 13),  DensityUtil.dip2px(NiMoApplication.getContext(), 13));//设置大小
                    Bitmap bit = BitmapUtils.drawableToBitmap(drawable);
                    VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), bit, true);//创建图片Span
                    // Same placement as the diamond, with the coin icon.
                    ssb.setSpan(imageSpan, index, index + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (awardType == 3) {
                    // Award type 3 is colored orange over its whole description; type 4 gets no
                    // span.
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.common_text_color_orange)),
                            index, index + awardName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            // The colon is looked up in the template rather than the formatted text, so the offset
            // matches only while the colon precedes the first placeholder.
            applySpanAfterColon(template, ssb);
            messageView.setText(ssb);
        }
    }

    /**
     * Falls back to the full-width colon when the ASCII colon is missing or at position 0, and
     * passes the index just past it; if neither colon exists, -1 + 1 gives index 0.
     */
    private void applySpanAfterColon(String content, SpannableStringBuilder ssb) {
        int colonIndex = content.indexOf(":");
        if (colonIndex <= 0) {
            colonIndex = content.indexOf("：");
        }
        colonIndex += 1;
        applySpanAtIndex(colonIndex, ssb);
    }

    @Override
    public void setTextColorRes(int color) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context, color));
        }
    }
}
