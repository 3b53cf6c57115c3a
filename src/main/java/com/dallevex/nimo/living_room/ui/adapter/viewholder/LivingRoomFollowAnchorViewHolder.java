/*
 * Renders a "new follower" chat row. onRoomMessage handles only type 7 messages. It formats a
 * resource string with the fan's shortened nickname and colors the name part and the rest of the
 * text separately. In game mode it also puts a fan-badge image in front, drawn by an off-screen
 * decoration view. The fan id from the last bound message is kept so that a tap on the row acts on
 * that fan, and onDisplayModeChanged only resets the base text color.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.LivingPublicDecorationView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 新关注
 */
public class LivingRoomFollowAnchorViewHolder extends BaseLivingRoomViewHolder {
    private TextView followerView;
    private LivingPublicDecorationView decorationView;
    /**
     * Written on every type 7 bind and stays 0 before the first one, so a tap before any bind
     * passes 0 to handleNicknameClick.
     */
    private long fanId;

    public LivingRoomFollowAnchorViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        followerView = (TextView) view.findViewById(R.id.tv_follower);
        applyShadow(followerView);
        // This view is never added to the layout; it only lays out the fan badge so captureBitmap
        // can turn it into an image for the text.
        decorationView = new LivingPublicDecorationView(context);
        followerView.setOnClickListener(this::onFollowClick);
    }

    private void onFollowClick(View view) {
        // Passes the fan id from the last bind, the constant 3 and the current show-mode flag.
        handleNicknameClick(fanId,3,isShowMode());
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        if (event == null) {
            return;
        }

        // View type 2 adjusts line breaking on the text view before any text is set on it.
        if (viewType == 2) {
            CommonUtil.adjustLineBreak(followerView);
        }
        if (isShowMode()) {
            followerView.getPaint().setFakeBoldText(true);
        }

        if (event.messageType == 7) {
            TransDownAnchorPacketRsp fansBean = (TransDownAnchorPacketRsp) event.getData();
            String followerMsg = ResourceUtils.getString(com.dallevex.nimo.R.string.followed_streamer);
            String nickName = ellipsizeNickname(fansBean.getFanName());
            followerMsg = String.format(followerMsg, nickName);
            SpannableStringBuilder builder = new SpannableStringBuilder(followerMsg);
            int nameColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_nickname_text);
            if (isShowMode()) {
                if(UserMgr.getInstance().getUserId() == fansBean.getFanId()){
                    nameColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text_me);
                }else{
                    nameColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text);
                }
            }
            fanId = fansBean.getFanId();
            int nameIndex = 0;
            // The name span always starts at 0, so it colors the first nickName.length()
            // characters of the formatted text. It matches the name only when the string resource
            // puts the placeholder first; for "Ann followed", that is 0..3.
            if (!TextUtils.isEmpty(nickName) && nickName.length() > 0) {
                nameIndex = nickName.length();
                builder.setSpan(new ForegroundColorSpan(nameColor), 0, nameIndex, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            int sysColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_comment_text_system);
            if (isShowMode()) {
                sysColor = ResourceUtils.getAppColor(com.dallevex.nimo.R.color.liveroom_liveshow_comment_text_tips_important);
            }
            // Everything after the name gets the system color. With an empty nickname nameIndex
            // stays 0, so the whole message is drawn in the system color.
            builder.setSpan(new ForegroundColorSpan(sysColor), nameIndex, builder.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            if (isGameMode()) {  // 只有游戏直播间,才显示粉丝徽章
                TransDownAnchorPacketRsp.FanLevelBadge fansLevelInfo = fansBean.getFanBadgeInfo();
                if (fansLevelInfo != null && fansLevelInfo.getFanLevel() > 0 ) {
                    decorationView.showFansBadge(fansLevelInfo.getFanLevel(), fansLevelInfo.getBadgeName(), fansLevelInfo.getBadgeIcon(), isShowMode());
                    Bitmap bitmap = decorationView.captureBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The space is the character the image span covers. Inserting it at 0
                        // moves the color spans set above one place to the right, so they still
                        // fit the text.
                        builder.insert(0, " ");// 要用占位符
                        VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, 0);
                        builder.setSpan(imageSpan, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            followerView.setText(builder);
        }
    }

    @Override
    public void onDisplayModeChanged(int displayMode) {
        // displayMode is used directly as a color resource id.
        followerView.setTextColor(ResourceUtils.getColor(context, displayMode));
    }
}
