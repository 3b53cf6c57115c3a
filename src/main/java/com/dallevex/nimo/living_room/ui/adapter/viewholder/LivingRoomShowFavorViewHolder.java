/*
 * Draws a show-room "liked the stream" row for message type 15: a formatted line with the sender's
 * shortened nickname, or a guest line when there is no nickname, followed by a like icon. The
 * nickname's first characters are coloured with the "me" colour when the liker is the current
 * user. onDisplayModeChanged treats mode as a colour resource id for the whole text.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomShowFavorViewHolder extends BaseLivingRoomViewHolder {

    TextView messageView;

    public LivingRoomShowFavorViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = itemView.findViewById(R.id.msg);
        applyShadow(messageView);
    }

    @Override
    public void onDisplayModeChanged(int mode) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.resolveColor(context, mode));
        }
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        // Fake bold is set even for messages of other types, which return without changing the
        // text.
        messageView.getPaint().setFakeBoldText(true);

        if (event.messageType != 15) {
            return;
        }
        CommonUtil.adjustTextView(messageView);
        FavorLiveNotice favorLiveNotice = (FavorLiveNotice) event.getData();
        String nickname = "";
        String sNickName;
        if (!CommonUtil.isEmpty(favorLiveNotice.getTUserInfo().sNickName)) {
            // The name is shortened and given a trailing space before being formatted into the
            // template.
            nickname = ellipsizeNickname(favorLiveNotice.getTUserInfo().sNickName) + " ";
            sNickName = String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_liveroom_likeclick), nickname);

        } else {
            sNickName = ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_liveroom_guestlikeclik);
        }

        // The two trailing spaces plus the space added below put a gap before the icon, which
        // replaces the last space.
        sNickName = sNickName + "  ";

        SpannableStringBuilder messageSpan = new SpannableStringBuilder(sNickName);

        // Uses the "me" nickname colour when the liker's uid matches the current user's.
        int color = UserMgr.getInstance().getUid() == favorLiveNotice.getTUserInfo().lUid ?
                ResourceUtils.resolveColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text_me) :
                ResourceUtils.resolveColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text);


        // Colours the first nickname.length() characters (none for a guest). This matches the name
        // only when the template starts with it.
        if (!nickname.isEmpty()) {
            messageSpan.setSpan(new ForegroundColorSpan(color), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        messageSpan.append(" ");
        // Decodes the icon on each bind; if decoding yields null, the trailing space stays without
        // an image.
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), com.dallevex.nimo.R.drawable.chatroom_like);
        if (src != null) {
            messageSpan.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), src, 1), messageSpan.length() - 1, messageSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        messageView.setText(messageSpan);
    }

}
