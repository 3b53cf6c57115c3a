/*
 * Renders a type 15 like notice as one line. It holds a localised sentence with the liker's
 * nickname, or a guest wording when the nickname is empty. The nickname part is coloured
 * differently for the current user and for others. A like icon ends the line, drawn as an image
 * span over an appended space.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 点赞消息
 */

public class LivingRoomShowFavorViewHolder extends BaseLivingRoomViewHolder {
    TextView msgView;
    public LivingRoomShowFavorViewHolder(Context context, View itemView,int type) {
        super(context, itemView,type);
        msgView = itemView.findViewById(R.id.msg);
        initTextView(msgView);
    }
    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        if(messageEvent.messageType!= 15){
            return;
        }
        // The RTL setup runs on every bind, before the text is set.
        CommonUtil.setTextViewRTL(msgView);
        // The cast relies on type 15 events carrying a FavorLiveNotice that has user info.
        FavorLiveNotice notice = (FavorLiveNotice) messageEvent.getData();
        // The trailing space falls inside the coloured span. The span covers the first
        // name.length() chars (none for a guest), so it matches the nickname only when the format
        // string starts with it.
        String name = "";
        String likeText;
        if (CommonUtil.isEmpty(notice.getTUserInfo().sNickName)) {
            likeText = ResourceUtils.getString(R.string.starshow_liveroom_guestlikeclik);
        } else {
            name = formatNickName(notice.getTUserInfo().sNickName) + " ";
            likeText = String.format(ResourceUtils.getString(R.string.starshow_liveroom_likeclick),name);
        }
        // Two spaces are added here and a third at the append below. The icon span replaces only
        // that last space, leaving a two-space gap before the icon.
        likeText+="  ";
        SpannableStringBuilder builder = new SpannableStringBuilder(likeText);

        int nameColor;
        // The current user is matched by udb user id, and that match picks between the two
        // colours.
        if(UserMgr.getInstance().getUdbUserId()== notice.getTUserInfo().lUid){
            nameColor = ResourceUtils.getColor(context, R.color.color_FDE9AD);
        }else {
            nameColor = ResourceUtils.getColor(context, R.color.color_6decff);
        }
        if(!name.isEmpty()) {
            builder.setSpan(new ForegroundColorSpan(nameColor),0,
                    name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        builder.append(" ");
        // The like icon is decoded from resources on every bind; no cache is used here.
        Bitmap likeBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.chatroom_like);
        if(likeBit!=null) {
            // The span covers only the final appended space. The argument 1 is passed to
            // VerticalImageSpan as it stands.
            builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), likeBit,
                            1),
                    builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        msgView.setText(builder);
    }


    @Override
    public void setTextColorRes(int textColorRes) {
        if(msgView!=null) {
            msgView.setTextColor(ResourceUtils.getColor(context, textColorRes));
        }
    }
}
