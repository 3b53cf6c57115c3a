/*
 * Renders the lottery-result chat line (type 12) from a BSLotteryEndBoardcast. Award type 1000
 * shows one fixed string colored orange in full. Every other type formats the winners list
 * template with comma-joined, ellipsized names, each name colored on its own. After the names
 * comes the award: an amount with a diamond or coin icon, or a custom description. Both paths then
 * pass the source string to applyColonStyle, which applies system styling from just after its
 * colon.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.duowan.NimoStreamer.WinnerData;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;

public class LivingRoomWinningViewHolder extends BaseLivingRoomViewHolder {
    private TextView winningText;

    public LivingRoomWinningViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        winningText = view.findViewById(R.id.tv_winning_msg);
        ImageView iconImage = view.findViewById(R.id.iv_winning_icon);
        this.viewType = viewType;
        // 游戏模式没有中奖通知 icon
        if (isGameMode() && iconImage != null) {
            iconImage.setVisibility(View.GONE);
        }
        applyShadow(winningText);
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        // 12: 抽奖结束广播
        if (event.messageType == 12) {
            boolean isGameShow = false;
            // View type 2 updates the item view's state and switches winner names to white instead
            // of dark grey.
            if (viewType == 2) {
                CommonUtil.updateViewState(itemView, true);
                isGameShow = true;
            }
            BSLotteryEndBoardcast noticeMsg = (BSLotteryEndBoardcast) event.getData();
            ArrayList<WinnerData> winners = noticeMsg.vWinners;
            String nickN = "";
            String award = "";
            String[] temp = null;
            // With no winner list, nickN stays empty and temp stays null, so no name spans are set
            // below.
            if (winners != null) {
                temp = new String[winners.size()];
                for (int i = 0; i < winners.size(); i++) {
                    temp[i] = ellipsizeNickname(winners.get(i).getSNickName());
                }
                // Names are joined with commas, e.g. "Ann" and "Bo" become "Ann,Bo".
                nickN = TextUtils.join(",", temp);
            }

            int requestGameWinningType = noticeMsg.getIAwardType();
            String requestGame = "";
            SpannableStringBuilder builder = null;
            if (requestGameWinningType == 1000) {
                requestGame = ResourceUtils.getString(com.dallevex.nimo.R.string.live_draw_commentwinyou);
                builder = new SpannableStringBuilder(requestGame);
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.color_ff7f00)), 0, requestGame.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                if (requestGameWinningType == 1) {
                    // For types 1 and 2, the award is four spaces and "*amount". The first three
                    // spaces are later covered by the currency icon span.
                    award = "    *" + noticeMsg.getLAwardAmount();
                } else if (requestGameWinningType == 2) {
                    award = "    *" + noticeMsg.getLAwardAmount();
                } else if (requestGameWinningType == 3) {
                    award = noticeMsg.getSCustomAwardDesc();
                } else if (requestGameWinningType == 4) {
                    award = noticeMsg.getSCustomAwardDesc();
                }
                requestGame = ResourceUtils.getString(com.dallevex.nimo.R.string.live_draw_commentwinlist);
                String message = String.format(requestGame, nickN, award);
                builder = new SpannableStringBuilder(message);
                int start = requestGame.indexOf("%");
                // The first '%' is where the names begin in the output. The award starts at the
                // second '%' minus four (a "%1$s"-style placeholder) plus the joined names'
                // length. For "%1$s won %2$s" with "Ann,Bo": 9 - 4 + 6 = 11, the length of "Ann,Bo
                // won ".
                int start2 = requestGame.indexOf("%", start + 1) - 4 + nickN.length();
                if (temp != null && temp.length > 0) {
                    for (int i = 0; i < temp.length; i++) {
                        String winner = temp[i];
                        int color = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_color_dark_grey);
                        if (isGameShow) {
                            color = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.color_ffffff);
                        }
                        builder.setSpan(new ForegroundColorSpan(color), start, start + winner.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        // Each step skips the name and its comma, so "Ann,Bo" colors 0..3, then
                        // 4..6.
                        start += winner.length() + 1;
                    }
                }
                if (requestGameWinningType == 1) {
                    // The diamond drawable is sized 13dp square and drawn to a bitmap for the
                    // image span.
                    Drawable drawable = winningText.getResources().getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_diamond);
                    drawable.setBounds(0, 0,
                            DensityUtil.dip2px(NiMoApplication.getContext(), 13f),
                            DensityUtil.dip2px(NiMoApplication.getContext(), 13f));
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    // 替换文本
                    VerticalImageSpan span = new VerticalImageSpan(CommonApplication.getContext(), bitmap, true);
                    // The image replaces the first three characters of the award, which are the
                    // leading spaces.
                    builder.setSpan(span, start2, start2 + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (requestGameWinningType == 2) {
                    Drawable drawable = winningText.getResources().getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_coin);
                    drawable.setBounds(0, 0,
                            DensityUtil.dip2px(NiMoApplication.getContext(), 13f),
                            DensityUtil.dip2px(NiMoApplication.getContext(), 13f));
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    // 替换文本
                    VerticalImageSpan span = new VerticalImageSpan(CommonApplication.getContext(), bitmap, true);
                    builder.setSpan(span, start2, start2 + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (requestGameWinningType == 3) {
                    // Only type 3 descriptions are colored orange; type 4 descriptions keep the
                    // default color.
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_color_orange)), start2, start2 + award.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            }

            applyColonStyle(requestGame, builder);
            winningText.setText(builder);

        }
    }

    /**
     * Looks for an ASCII colon and falls back to a full-width colon when none is found or it sits
     * at index 0. Styling then starts just after it, or at 0 when neither colon exists. The index
     * comes from the unformatted string, so it matches the built text only when the colon comes
     * before any placeholder.
     */
    private void applyColonStyle(String tempInfo, SpannableStringBuilder builder) {
        int nameStart = tempInfo.indexOf(":");
        if (nameStart <= 0) {
            nameStart = tempInfo.indexOf("：");
        }
        applySysMessage(nameStart + 1, builder);
    }

    @Override
    public void onDisplayModeChanged(int viewType) {
        if (winningText != null) {
            winningText.setTextColor(ResourceUtils.getColor(context, viewType));
        }
    }
}
