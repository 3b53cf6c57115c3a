/*
 * Renders type-16 "user entered" messages with a voice-party invite icon. Users ranked 1 to 3 get
 * a welcome template with a colored rank and nickname. Others get an enter template, with an
 * optional neighbor-room source and prefix decorations. Both nickname ranges carry a span that
 * opens the user's profile. Invitation state is kept per eventId in VoiceChatInvitationManager, so
 * a rebound row remembers that the invite was sent. Any exception during binding is caught in
 * onLivingRoomMessage.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.voice.VoiceChatInvitationManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class LivingRoomShowUserEnterViewInvitationHolder extends BaseLivingRoomViewHolder {

    private TextView messageView;
    private ImageView inviteIcon;

    /**
     * The event timestamp, used as the key for invitation state and passed to the decoration
     * helper.
     */
    private long eventId;

    public LivingRoomShowUserEnterViewInvitationHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = itemView.findViewById(R.id.starshow_enter_view_tv);
        inviteIcon = itemView.findViewById(R.id.icon_invitation);
        applyTextShadow(messageView);

        CommonUtil.setTextDirectionForLocale(messageView);
    }

    @Override
    public void onItemChanged(int fontGear) {
        // The font gear value is passed to getColorOrDefault as a color resource id.
        if (messageView!=null){
            messageView.setTextColor(ResourceUtils.getColorOrDefault(context, fontGear));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // Any exception during binding is printed and swallowed, and the row's text and click handler are cleared.
        try {
            bindInvitation(event);
        } catch (Exception e) {
            e.printStackTrace();
            messageView.setText("");
            itemView.setOnClickListener(null);
        }
    }

    private void bindInvitation(final LivingRoomMessageEvent event) {

        // Bold is set before the null check, so it applies even when the event is null.
        messageView.getPaint().setFakeBoldText(true);

        if (event==null){
            return;
        }

        if (event.type == 16) {
            final NewUserEnterRoomNotice notice = (NewUserEnterRoomNotice) event.getData();
            eventId = event.timestamp;
            // idStart is the nickname length including the trailing space, and later becomes the
            // length of the nickname span.
            String nickname = BaseLivingRoomViewHolder.shortNickname(notice.getSNick()) + " ";
            if (TextUtils.isEmpty(nickname)) {//当昵称为空时，用空格给TextView占位
                nickname = " ";
            }
            int idStart = nickname.length();

            long senderId = notice.getLUserId();
            long myId = UserMgr.getInstance().getUdbUserId();
            // Requires a positive id, so a sender and a local user who both have id 0 are not
            // treated as the same person.
            boolean itsMe = senderId > 0 && senderId == myId;

            SpannableStringBuilder content;
            // Only ranks 1 to 3 get the welcome layout; a rank of 0 or below, or above 3, falls
            // through to the plain enter text.
            if (notice.iRank<=3 && notice.iRank>0) {
                String rank = " No." + notice.getIRank() + " ";
                String template = ResourceUtils.getString2(R.string.live_rank_welcome);
                String msg = String.format(template, rank, nickname);

                // The offsets come from the unformatted template, and the -4 matches a
                // four-character first placeholder. For example, with "Welcome %1$s %2$s", " No.2
                // " and "Ann ", rankStart is 8 and rankEnd is 14. The second % is at 13, so
                // nickStart is 13-4+6 = 15 and nickEnd is 19.
                int rankStart = template.indexOf("%");
                int rankEnd = rankStart + rank.length();
                int nickStart = template.indexOf("%", rankStart+1) -4 + rank.length();
                int nickEnd = nickStart + idStart;

                content = new SpannableStringBuilder(msg);
                content.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_color_ffc000)), rankStart, rankEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (itsMe){
                    content.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text_me)), nickStart, nickEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    content.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text)), nickStart, nickEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // One click span covers both the rank and the nickname.
                content.setSpan(new NicknameClickSpan(notice), rankStart, nickEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            } else {
                String fromDir = "";
                String template = ResourceUtils.getString2(R.string.starshow_talkarea_enter);
                String traceSource = notice.getSTraceSource();
                boolean fromNeighbor = false;
                // For example, the source "neighbor_room##Bob" yields "(from Bob) ". This text is
                // joined to the nickname so that it is colored and clickable with it, and prefix
                // decorations are then skipped.
                if (!TextUtils.isEmpty(traceSource) && traceSource.contains("neighbor_room##")){
                    fromNeighbor = true;
                    fromDir = "(from " + traceSource.replace("neighbor_room##", "") +") ";
                    nickname = nickname + fromDir;
                }


                String msg = String.format(template, nickname);

                // idIndex is where the placeholder starts, and the nickname begins at that same
                // offset in the formatted text. msg1 and msg2 together give back msg unchanged.
                int idIndex = template.indexOf("%");
                String msg1 = msg.substring(0, idIndex + idStart);
                String msg2 = msg.substring(idIndex + idStart);

                content = new SpannableStringBuilder(msg1);
                content.append(msg2);

                int length = content.length();
                if (idIndex >= 0) {
                    // end includes any "(from ...)" suffix. The color and click spans apply only
                    // when the nickname is non-empty and fits in the text, also when it ends it.
                    // Example: "%s joined" with "Ann " gives 0..4.
                    int end = idIndex + nickname.length();
                    if (end > idIndex && end <= length) {
                        if (itsMe){
                            content.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text_me)), idIndex, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            content.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text)), idIndex, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        content.setSpan(new NicknameClickSpan(notice), idIndex, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }

                // Decorations are prepended after the spans are set. Appending a Spanned copies
                // its spans into prefix, so they shift along with the text.
                SpannableStringBuilder prefix = new SpannableStringBuilder("");
                if (!fromNeighbor && notice.vDecorationPrefix!=null && notice.vDecorationPrefix.size()>0){
                    appendDecorationList(notice.vDecorationPrefix, null, eventId,true, prefix, messageView, null);
                }

                content = prefix.append(content);
            }

            // LinkMovementMethod is needed for NicknameClickSpan to receive taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(content);


            // 语音派对的邀请按钮
            if (VoiceChatInvitationManager.Companion.getInstance().getInvitation(eventId)!=null){
                // The invite was already sent for this event, so the row is not clickable and
                // shows the sent icon.
                itemView.setOnClickListener(null);
                inviteIcon.setImageResource(R.drawable.living_public_voice_msg_invitation2);
            } else {
                // Not yet invited: the row shows the invite icon and becomes clickable.
                inviteIcon.setImageResource(R.drawable.living_public_voice_msg_invitation1);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts event code 139 with the entrant's user id, but only if a
                        // subscriber exists. It then records the invite under eventId so that
                        // later binds of this row show the sent state, and disables the row at
                        // once.
                        EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<Long>(139, notice.lUserId));

                        VoiceChatInvitationManager.Companion.getInstance().putInvitation(eventId, true);
                        itemView.setOnClickListener(null);
                        inviteIcon.setImageResource(R.drawable.living_public_voice_msg_invitation2);
                    }
                });
            }
        }
    }

    /**
     * Holds the notice it was built with, so a tap opens that user's profile even if the holder is
     * rebound later.
     */
    class NicknameClickSpan extends ClickableSpan {
        private NewUserEnterRoomNotice notice;

        NicknameClickSpan(NewUserEnterRoomNotice notice) {
            this.notice = notice;
        }

        @Override
        public void onClick(View widget) {
            if (null != notice) {
                long senderId = notice.lUserId;
                // Ids of zero or below are ignored, so taps on unknown senders do nothing.
                if (senderId > 0) {
                    BaseLivingRoomViewHolder.showUserInfo(senderId, 1, isShowRoom());
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overridden without calling super, so the default link color and underline are not
            // applied; the ForegroundColorSpan color remains and no underline is drawn.
            ds.setUnderlineText(false);
        }
    }
}
