/*
 * Renders a gift-sent chat row for type 3 messages: the sender nickname, the item count, the gift
 * icon and a combo label, plus a colon and recipient in view type 3. The last bound packet is kept
 * in giftPacket, so taps and long presses on the nickname act on that sender. A long press posts
 * an at-mention event and records a tracking event. Gift icons are looked up first in a per-holder
 * soft-reference cache keyed by the bean's getSenderName() value, which is also the url used as a
 * last resort. Show mode recolors the labels and makes them fake bold.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.UidNickName;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.LivingPublicDecorationView;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 送礼
 */
public class LivingRoomGiftViewHolder extends BaseLivingRoomViewHolder implements View.OnClickListener,View.OnLongClickListener {
    private ImageView giftIconView;
    private TextView nicknameView;
    private TextView comboView;
    private TextView recipientView;
    private TextView sendView;
    private TextView countView;
    private FlexboxLayout rootLayout;
    private LivingPublicDecorationView decorationView;
    private boolean rightAligned;
    private Context context2;
    /**
     * One map per holder. Soft references let the garbage collector free the bitmaps, and an entry
     * found cleared or recycled is removed on the next lookup.
     */
    private Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<>();

    /**
     * Null until the first type 3 bind. onClick then passes 0, and onLongClick does nothing but
     * still consumes the press.
     */
    private SendItemSubBroadcastPacket giftPacket;

    public LivingRoomGiftViewHolder(Context context, View view, int viewType, boolean rightAligned) {
        super(context, view, viewType);
        this.viewType = viewType;
        this.rightAligned = rightAligned;
        nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
        sendView = (TextView) view.findViewById(R.id.tv_send);
        nicknameView.setOnClickListener(this);
        nicknameView.setOnLongClickListener(this);
        countView = (TextView) view.findViewById(R.id.tv_count);
        giftIconView = (ImageView) view.findViewById(R.id.fl_content_panel);
        comboView = (TextView) view.findViewById(R.id.tv_combo);
        rootLayout = (FlexboxLayout) view.findViewById(R.id.fblt_root);
        recipientView = (TextView) view.findViewById(R.id.tv_recipient_nick);
        decorationView = new LivingPublicDecorationView(context);
        this.context2 = context;
        applyShadow(nicknameView);
        applyShadow(sendView);
        applyShadow(countView);
        applyShadow(comboView);
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        if (event.messageType == 3) {
            ChatGiftBean chatGiftBean = (ChatGiftBean) event.getData();
            giftPacket = chatGiftBean.getGift();
            // The nickname is shortened before the colon is added, so shortening can never cut the
            // colon off.
            String nickName = ellipsizeNickname(giftPacket.sSenderNick);

            // In viewType 3 the nickname gets a colon and the recipient is shown. A null or
            // empty recipient nick clears recipientView.
            if (viewType == 3) {
                if (CommonUtil.isRtl()) {// 从右到左的语言,冒号显示在右侧
                    nickName = ":" + nickName;
                } else {
                    nickName = nickName + ":";
                }

                recipientView.setText(chatGiftBean.getRecipientNick());
            }

            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(nickName);
            int nickColor;
            // In show mode the logged-in user's own gifts get a separate nickname color, and the
            // send, count and combo labels switch to the tips color and fake bold.
            if (isShowMode()) {
                if(UserMgr.getInstance().getUserId()  == giftPacket.lSenderUid){
                    nickColor = ResourceUtils.getColor(context2, com.dallevex.nimo.R.color.color_FDE9AD);
                }else{
                    nickColor = ResourceUtils.getColor(context2, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text_system);
                }
                sendView.setTextColor(ResourceUtils.getColor(context2, com.dallevex.nimo.R.color.liveroom_liveshow_comment_text_tips_important));
                countView.setTextColor(ResourceUtils.getColor(context2, com.dallevex.nimo.R.color.liveroom_liveshow_comment_text_tips_important));
                comboView.setTextColor(ResourceUtils.getColor(context2, com.dallevex.nimo.R.color.liveroom_liveshow_comment_text_tips_important));
                sendView.getPaint().setFakeBoldText(true);
                countView.getPaint().setFakeBoldText(true);
                comboView.getPaint().setFakeBoldText(true);
                nicknameView.getPaint().setFakeBoldText(true);
            } else {
                nickColor = ResourceUtils.getColor(context2, com.dallevex.nimo.R.color.liveroom_game_nickname_text);
            }
            nicknameView.setTextColor(nickColor);
            // The recipient name uses the same color as the sender nickname.
            recipientView.setTextColor(nickColor);
            nicknameView.setText(spanBuilder);
            countView.setText(String.valueOf(giftPacket.iItemCount));

            // Lookup order is the soft cache, then GiftEffectResourceMgr, then a url load with the
            // gift placeholder. A cache hit with a cleared or recycled bitmap is dropped and reloaded.
            SoftReference<Bitmap> ref = bitmapCache.get(chatGiftBean.getSenderName());
            Bitmap cachedBitmap = ref != null ? ref.get() : null;
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                ImageLoadManager.getInstance().with(context2).load(cachedBitmap).into(giftIconView);
            } else {
                bitmapCache.remove(chatGiftBean.getSenderName());
                Bitmap bitmapLocal = GiftEffectResourceMgr.getInstance().getGiftBitmap(chatGiftBean.getSenderName());
                if (bitmapLocal != null && !bitmapLocal.isRecycled()) {
                    ImageLoadManager.getInstance().with(context2).load(bitmapLocal).into(giftIconView);
                    // Only bitmaps from GiftEffectResourceMgr are cached. A url load stores
                    // nothing, so the next bind with the same key asks the manager again.
                    bitmapCache.put(chatGiftBean.getSenderName(),new SoftReference<>(bitmapLocal));
                } else {
                    ImageLoadManager.getInstance().with(context2).placeHolder(com.dallevex.nimo.R.drawable.ic_gift_message).url(chatGiftBean.getSenderName()).into(giftIconView);
                }
            }
            int comboScorn = giftPacket.iComboScore;
            // The combo label shows only for scores above 1 and is capped in the text. A score of
            // 5 gives "combo x5", 12000 gives "combo x9999+", and 0 or 1 hides and clears it.
            if (comboScorn > 1 && comboScorn <= 9999) {
                comboView.setVisibility(View.VISIBLE);
                String comboText = "combo x" + comboScorn;
                comboView.setText(comboText);
            } else if(comboScorn > 9999){
                comboView.setVisibility(View.VISIBLE);
                String comboText = "combo x" + 9999 + "+";
                comboView.setText(comboText);
            } else{
                comboView.setVisibility(View.GONE);
                comboView.setText("");
            }
        }
    }

    @Override
    public void onDisplayModeChanged(int displayMode) {
        // The display mode is used as a color resource id and applies only to the nickname and
        // send labels.
        int displayColor = ResourceUtils.getColor(context2, displayMode);
        nicknameView.setTextColor(displayColor);
        sendView.setTextColor(displayColor);
    }

    @Override
    public void onClick(View v) {
        if(R.id.tv_nickname == v.getId()){
            // Falls back to uid 0 when no packet is bound yet, passing the constant 2 and the
            // show-mode flag.
            handleNicknameClick(giftPacket != null ? giftPacket.getLSenderUid() : 0,2,isShowMode());
        }
    }
    @Override
    public boolean onLongClick(View v) {
        if(R.id.tv_nickname == v.getId()){
            if (giftPacket != null) {
                // Posts an at-mention carrying the sender's uid and full nickname, not the
                // shortened one shown in the row.
                EventBusManager.post(new LivingPublicAtEvent(new UidNickName(giftPacket.getLSenderUid(), giftPacket.getSSenderNick())));
                Map<String, String> map = new HashMap<>();
                map.put("sender_", String.valueOf(UserMgr.getInstance().getUserId()));
                map.put("beingat_", String.valueOf(giftPacket.getLSenderUid()));
                map.put("interaction_", "hold");
                // The tracked map holds the current user id, the sender id and the interaction
                // "hold".
                DataTrackerManager.getInstance().trackEvent("usr/click/at/channel", map);
            }
            // Returning true for the nickname consumes the long press, so no click follows it.
            return true;
        }
        // For other views, returning false leaves the long press unconsumed. Android then still
        // delivers the click on release, so onClick also runs.
        return false;
    }
}
