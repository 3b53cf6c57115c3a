/*
 * Shows a follow notice (event type 7) as a formatted line in which the leading nickname and the
 * remaining text get separate colors. In game rooms a fan badge image is prepended. Each bind
 * stores the follower's uid in fanUid, which the text view's click listener later uses to open
 * that user's profile. A click therefore targets the most recently bound notice.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.entity.transdown.TransDownAnchorPacketRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.view.FansBadgeBitmapCache;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * description 关注主播消息ViewHolder
 */
public class LivingRoomFollowAnchorViewHolder extends BaseLivingRoomViewHolder {

    private TextView followView;
    /**
     * Zero until the first type 7 bind, so a click before then passes 0.
     */
    private long fanUid;

    public LivingRoomFollowAnchorViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        followView = itemView.findViewById(R.id.tv_follower);
        applyTextShadow(followView);
        CommonUtil.setTextDirectionForLocale(followView);
        followView.setOnClickListener(view -> this.openFanProfile(view));
    }

    private void openFanProfile(View view) {
        showUserInfo(fanUid, 3, isShowRoom());
    }

    @Override
    public void onItemChanged(int position) {
        followView.setTextColor(ResourceUtils.getColorOrDefault(context, position));
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        if (event == null) {
            return;
        }

        // Room type 2 re-applies the locale text direction on every bind.
        if (roomType == 2) {
            CommonUtil.setTextDirectionForLocale(followView);
        }
        if (isShowRoom()){
            followView.getPaint().setFakeBoldText(true);
        }
        if (event.type == 7) {
            TransDownAnchorPacketRsp msg = (TransDownAnchorPacketRsp) event.getNotice();
            String message = ResourceUtils.getString(R.string.followed_streamer);
            String fansName = shortNickname(msg.getFanName());
            String messageFull = String.format(message, fansName);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageFull);

            int length = 0;

            // Uses the game-room nickname color by default. Show rooms use one color when the
            // follower is the logged-in user and another otherwise.
            int colorReplace = ResourceUtils.getColorOrDefault(context, R.color.liveroom_game_nickname_text);
            if (isShowRoom()) {
                if (UserMgr.getInstance().getUdbUserId() == msg.getFanId()) {
                    colorReplace = ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text_me);
                } else {
                    colorReplace = ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text);
                }
            }
            
            fanUid = msg.getFanId();
            // The nickname span covers [0, length), so it assumes the formatted string starts with
            // the name. Example: a template "%s followed" and the name Ann give "Ann followed",
            // colored [0,3) and then [3,12). An empty name leaves length 0, and the whole line
            // takes the system color.
            if (!TextUtils.isEmpty(fansName) && fansName.length() > 0) {
                length = fansName.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(colorReplace), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            int color = ResourceUtils.getColorOrDefault(context, R.color.liveroom_game_comment_text_system);
            if (isShowRoom()) {
                color = ResourceUtils.getColor(R.color.liveroom_liveshow_comment_text_tips_important);
            }

            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            if (isGameRoom()) {
                TransDownAnchorPacketRsp.FanLevelBadge fanBadgeInfo = msg.getFanBadgeInfo();
                // A badge needs a level above 0 and a helper. The shared FansBadgeBitmapCache is
                // updated with this fan's badge data before it is rendered to a bitmap.
                if (fanBadgeInfo != null && fanBadgeInfo.getFanLevel() > 0) {
                    if(helper!=null) {
                        FansBadgeBitmapCache bitmapCache = helper.getBadgeBitmapCache();
                        bitmapCache.updateBadge(fanBadgeInfo.getFanLevel(), fanBadgeInfo.getBadgeName(), fanBadgeInfo.getBadgeIcon(),fanBadgeInfo.getLeftBadgeIconV2(), 1, isShowRoom());
                        Bitmap bitmap = bitmapCache.toBitmap();

                        if (bitmap != null && !bitmap.isRecycled()) {
                            // The space at index 0 carries the image span. The color spans have an
                            // exclusive start, so they move right by one and still cover the same
                            // characters.
                            spannableStringBuilder.insert(0, " ");
                            spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, 0),
                                    0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            followView.setText(spannableStringBuilder);
        }
    }

}
