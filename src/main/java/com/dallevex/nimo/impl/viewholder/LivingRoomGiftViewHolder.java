/*
 * Renders a gift broadcast (event type 3) across several views: an optional level badge with the
 * sender nickname, a recipient name in some room modes, the item count, the gift image and a combo
 * label. The bound packet is kept in giftPacket, so the nickname's click and long-press handlers
 * act on the sender of the row's current gift. The same instance serves as both click and
 * long-click listener for the nickname view.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * description 礼物ViewHolder
 */
public class LivingRoomGiftViewHolder extends BaseLivingRoomViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private boolean compactMode;
    private TextView nicknameView;
    private TextView sendView;
    private TextView countView;
    private ImageView giftImageView;
    private TextView comboView;
    private FlexboxLayout rootLayout;
    private TextView recipientView;
    private Context context;
    /**
     * Replaced on every type 3 bind. It is null before the first bind, which the click handlers
     * check.
     */
    private SendItemSubBroadcastPacket giftPacket;

    public LivingRoomGiftViewHolder(Context context, View itemView, int roomType, boolean compactMode) {
        super(context, itemView, roomType);
        this.roomType = roomType;
        this.compactMode = compactMode;
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        sendView = itemView.findViewById(R.id.tv_send);
        nicknameView.setOnClickListener(this);
        nicknameView.setOnLongClickListener(this);
        countView = itemView.findViewById(R.id.tv_count);
        giftImageView = itemView.findViewById(R.id.fl_content_panel);
        comboView = itemView.findViewById(R.id.tv_combo);
        rootLayout = itemView.findViewById(R.id.fblt_root);
        recipientView = itemView.findViewById(R.id.tv_recipient_nick);
        this.context = context;
        applyTextShadow(nicknameView);
        applyTextShadow(sendView);
        applyTextShadow(countView);
        applyTextShadow(comboView);
    }

    @Override
    public void onItemChanged(int position) {
        // The value received is used as a color resource. A later type 3 bind overrides the
        // nickname color again at its own coloring step.
        int colorOrDefault = ResourceUtils.getColorOrDefault(context, position);
        nicknameView.setTextColor(colorOrDefault);
        sendView.setTextColor(colorOrDefault);
    }


    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        if (event.type == 3) {
            ChatGiftBean chatGiftBean = (ChatGiftBean) event.getNotice();
            giftPacket = chatGiftBean.getPacket();
            String nickName = shortNickname(giftPacket.sSenderNick);
            IPublicScreenApi publicScreenFeature = (IPublicScreenApi) FeatureManager.getFeature(IPublicScreenApi.class);
            // With no public-screen feature registered, the audience no-link mode is taken as on.
            boolean audienceNoLinkMode = publicScreenFeature != null ? publicScreenFeature.isAudienceNoLinkMode() : true;
            // Cleared first so a reused row never keeps the previous gift's recipient.
            recipientView.setText("");
            // Since && binds tighter than ||, the recipient is shown for room type 3, for room
            // type 2 in no-link mode, or whenever the packet sets iShowRecipientNick to 1. In
            // right-to-left locales the colon goes before the name, e.g. Ann becomes ":Ann";
            // otherwise it goes after.
            if (roomType == 3 || roomType == 2 && audienceNoLinkMode
                    || giftPacket.iShowRecipientNick == 1) {
                nickName = CommonUtil.isRtlLocale() ? ":"+nickName : nickName + ":";
                if (!TextUtils.isEmpty(chatGiftBean.getRecipientNick())) {
                    recipientView.setText(chatGiftBean.getRecipientNick());
                }
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (giftPacket.iUserLevel > 0) {
                Bitmap bitmap = NiMoUserLevelView.Companion.createLevelBitmap(context, ResourceUtils.getDimensionPixelSize(R.dimen.dp16), giftPacket.iUserLevel, useLevelBitmap);
                if (bitmap != null && !bitmap.isRecycled()) {
                    // A one-character placeholder is appended and covered by an image span of the
                    // level bitmap, so the badge sits before the nickname. With no usable bitmap,
                    // only the name is shown.
                    spannableStringBuilder.append("0");
                    spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true),
                            spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            spannableStringBuilder.append(nickName);

            int colorNickname;
            if (isShowRoom()) {
                // In show rooms the sender's name gets its own color when the sender is the
                // logged-in user. The verb, count and combo texts switch to the highlight color,
                // and all four views go bold.
                if (UserMgr.getInstance().getUdbUserId() == giftPacket.lSenderUid) {
                    colorNickname = ResourceUtils.getColorOrDefault(context, R.color.color_FDE9AD);
                } else {
                    colorNickname = ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text_system);
                }
                sendView.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_comment_text_tips_important));
                countView.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_comment_text_tips_important));
                comboView.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_comment_text_tips_important));
                sendView.getPaint().setFakeBoldText(true);
                countView.getPaint().setFakeBoldText(true);
                comboView.getPaint().setFakeBoldText(true);
                nicknameView.getPaint().setFakeBoldText(true);
            } else {
                colorNickname = ResourceUtils.getColorOrDefault(context, R.color.liveroom_game_nickname_text);
            }
            nicknameView.setTextColor(colorNickname);
            recipientView.setTextColor(colorNickname);
            nicknameView.setText(spannableStringBuilder); //发礼物者，昵称
            countView.setText(String.valueOf(giftPacket.iItemCount)); //送礼数
            // The placeholder drawable is shown until the gift image at chatGiftBean's resource
            // URL loads.
            ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.ic_gift_message).url(chatGiftBean.getResource()).into(giftImageView);

            int iComboScore = giftPacket.iComboScore;
            // Example: a combo score of 12 shows "combo x12" and 15000 shows "combo x9999+". A
            // score of 0 or 1 hides the label and clears its text.
            if (iComboScore > 1 && iComboScore <= 9999) {
                comboView.setVisibility(View.VISIBLE);
                comboView.setText("combo x" + iComboScore);
            } else if (iComboScore > 9999) {
                comboView.setVisibility(View.VISIBLE);
                comboView.setText("combo x9999+");
            } else {
                comboView.setVisibility(View.GONE);
                comboView.setText("");
            }

        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (R.id.tv_nickname ==i) {
            // Without a bound packet the dialog gets uid 0 and a false mystery flag. The flag is
            // true only when the packet's iIsMysteryMan is 1.
            long uid = giftPacket != null ? giftPacket.getLSenderUid() : 0;
            showUserInfoDialog(uid, 2, isShowRoom(), giftPacket != null && giftPacket.iIsMysteryMan == 1);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // With a bound packet, a long press opens the public-screen dialog for the sender. It also
        // reports the event with the current user's id as sender_, the gift sender's uid as
        // beingat_ and hold as the interaction.
        if (R.id.tv_nickname == view.getId()) {
            if (giftPacket != null) {
                openPublicScreenDialog(giftPacket.getLSenderUid(), giftPacket.getSSenderNick());
                Map<String, String> map = new HashMap<>();
                map.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));
                map.put("beingat_", String.valueOf(giftPacket.getLSenderUid()));
                map.put("interaction_", "hold");
                DataReportManager.getInstance().reportEvent("usr/click/at/channel",map);
            }
        }
        // Consumes the long press on the nickname so the click does not also fire.
        return R.id.tv_nickname == view.getId();
    }
}
