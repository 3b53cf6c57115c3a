/*
 * Shows lottery winner announcements for event type 12. Winner names are shortened and joined with
 * commas. Award type 1000 shows one fixed, fully coloured message. Types 1 and 2 show an amount
 * with a diamond or coin image span, and types 3 and 4 show a custom description, coloured only
 * for type 3. Spans are placed using offsets from the unformatted template, and appendAfterColon
 * then adds a helper decoration after the template's colon.
 */
package com.dallevex.nimo.impl.viewholder;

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

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.duowan.NimoStreamer.WinnerData;

import java.util.ArrayList;

public class LivingRoomWinningViewHolder extends BaseLivingRoomViewHolder {
    private TextView winningMessageView;

    public LivingRoomWinningViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        this.winningMessageView = itemView.findViewById(R.id.tv_winning_msg);
        ImageView imageView = itemView.findViewById(R.id.iv_winning_icon);

        // roomType is assigned again here, after the base constructor has run.
        this.roomType = roomType;

        // The trophy icon is hidden when isGameRoom() reports a game room.
        if (isGameRoom() && imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        applyTextShadow(winningMessageView);
    }

    @Override
    public void onItemChanged(int drawableId) {
        if (winningMessageView != null) {
            winningMessageView.setTextColor(ResourceUtils.getColorByContext(context, drawableId));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        if (event.type == 12) {
            // Layout direction is applied for room types 2 and 3, while only type 2 switches the
            // name colour to white below.
            boolean isGameRoom = (roomType == 2);
            CommonUtil.applyLayoutDirection(itemView, isGameRoom || roomType == 3);
            BSLotteryEndBoardcast data = (BSLotteryEndBoardcast) event.getData();
            String userName;
            String forMat = "";
            String[] names = null;
            ArrayList<WinnerData> vWinners = data.vWinners;
            // With no winner list, userName is empty and names stays null, so no name spans are
            // set.
            if (vWinners != null) {
                names = new String[vWinners.size()];
                for (int i = 0; i < vWinners.size(); i++) {
                    names[i] = shortNickname(vWinners.get(i).getSNickName());
                }
                userName = TextUtils.join(",", names);
            } else {
                userName = "";
            }

            String format;
            SpannableStringBuilder builder;

            // Award type 1000 ignores the winners and colours the whole fixed message.
            if (data.getIAwardType() == 1000) {

                format = ResourceUtils.getString(R.string.live_draw_commentwinyou);

                builder = new SpannableStringBuilder(format);
                // 设置字体颜色
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorByContext(context, R.color.color_ff7f00)), 0,
                        format.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            } else {
                if (data.getIAwardType() == 1) {
                    // The leading spaces leave room for the icon: the image span below covers the
                    // first three of them.
                    forMat = "    *" + data.getLAwardAmount();
                } else if (data.getIAwardType() == 2) {
                    forMat = "    *" + data.getLAwardAmount();
                } else if (data.getIAwardType() == 3
                        || data.getIAwardType() == 4) {
                    // Any other award type leaves forMat empty.
                    forMat = data.getSCustomAwardDesc();
                }

                format = ResourceUtils.getString(R.string.live_draw_commentwinlist);

                String content = String.format(format, userName, forMat);

                builder = new SpannableStringBuilder(content);
                // positions are taken from the unformatted template
                int startSpan = format.indexOf("%");
                // The same four-character placeholder assumption as the start index. For example,
                // with names "Ann,Bo" and template "%1$s won %2$s", 9 - 4 + 6 = 11, which is where
                // forMat begins.
                int endSpan = format.indexOf("%", startSpan + 1) - 4 + userName.length();
                if (names != null && names.length > 0) {
                    // Each name is coloured in turn, advancing past the comma that TextUtils.join
                    // inserted. For "Ann,Bo" the spans are 0 to 3 and 4 to 6.
                    int startIndex = startSpan;

                    for (String name : names) {

                        // Dark grey by default, white in a type-2 room.
                        int textColor = ResourceUtils.getColorByContext(context, R.color.common_text_color_dark_grey);

                        if (isGameRoom) {
                            textColor = ResourceUtils.getColorByContext(context, R.color.color_ffffff);
                        }

                        builder.setSpan(new ForegroundColorSpan(textColor), startIndex, startIndex + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        startIndex += (name.length() + 1);  // name + ","
                    }
                }

                if (data.getIAwardType() == 1) {
                    //设置图片
                    Drawable drawable = winningMessageView.getResources().getDrawable(R.drawable.ic_account_unit_diamond);
                    // A 13dp square bound is set before the drawable is drawn into the bitmap.
                    drawable.setBounds(0, 0, DensityUtil.dp2px(NiMoAppApi.getApplication(), 13), DensityUtil.dp2px(NiMoAppApi.getApplication(), 13));
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    VerticalImageSpan span = new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true);
                    builder.setSpan(span, endSpan, endSpan + "   ".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (data.getIAwardType() == 2) {
                    //设置图片
                    Drawable drawable = winningMessageView.getResources().getDrawable(R.drawable.ic_account_unit_coin);
                    drawable.setBounds(0, 0, DensityUtil.dp2px(NiMoAppApi.getApplication(), 13), DensityUtil.dp2px(NiMoAppApi.getApplication(), 13));
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    VerticalImageSpan span = new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true);
                    builder.setSpan(span, endSpan, endSpan + "   ".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (data.getIAwardType() == 3) {
                    //设置实物奖品名称颜色
                    int textColor = ResourceUtils.getColorByContext(context, R.color.common_text_color_orange);

                    // For type 3 only, the custom description is coloured from endSpan to the end
                    // of the description.
                    builder.setSpan(new ForegroundColorSpan(textColor), endSpan, endSpan + forMat.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
            }
            // For award type 1000, format is the whole message, so the colon is searched for in
            // that text.
            appendAfterColon(format, builder);
            winningMessageView.setText(builder);
        }
    }

    /**
     * Looks for an ASCII colon first and falls back to a full-width colon when none is found or it
     * is at index 0. If neither is found, start is -1 and the decoration goes at position 0.
     */
    private void appendAfterColon(String text, SpannableStringBuilder builder) {
        int start = text.indexOf(":");
        if (start <= 0) {
            // full-width colon
            start = text.indexOf("：");
        }
        appendHelperDecoration(start + 1, builder);
    }
}
