/*
 * Renders a gift-sent chat row from a type-3 live room event, using the sender nickname, item
 * count, gift icon and combo count carried in the event's send-item packet. bindMessage colors the
 * nickname by mode and by whether the sender is the signed-in user, then resolves the gift icon
 * through a per-holder soft-reference cache that is filled from the gift effect resource manager.
 * The last bound packet is kept so that a later nickname tap can report the sender's uid.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.widget.LivingPublicDecorationView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import huya.com.libcommon.utils.ResourceUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class LivingRoomGiftViewHolder extends BaseLivingRoomViewHolder implements View.OnClickListener {

    private final boolean isHighlighted;

    private SendItemSubBroadcastPacket sendItemPacket;

    private TextView nicknameView;
    private TextView sendView;
    private TextView countView;
    private TextView comboView;
    private ImageView giftIconView;
    private LivingPublicDecorationView decorationView;
    private FlexboxLayout rootLayout;

    /**
     * Keyed by the chat gift message type. Only nine-patch drawables are stored here, and soft
     * references let the runtime reclaim them under memory pressure, which later shows up as a
     * cache miss.
     */
    private Map<String, SoftReference<NinePatchDrawable>> drawableCache = new HashMap<>();
    private Context hostContext;

    public LivingRoomGiftViewHolder(Context context, View itemView, int mode, boolean isHighlighted) {
        super(context, itemView, mode);

        this.mode = mode;
        this.isHighlighted = isHighlighted;
        this.nicknameView = itemView.findViewById(R.id.tv_nickname);
        this.sendView = itemView.findViewById(R.id.tv_send);
        this.nicknameView.setOnClickListener(this);
        this.countView = itemView.findViewById(R.id.tv_count);
        this.giftIconView = itemView.findViewById(R.id.fl_content_panel);
        this.comboView = itemView.findViewById(R.id.tv_combo);
        rootLayout = itemView.findViewById(R.id.fblt_root);
        this.decorationView = new LivingPublicDecorationView(context);
        this.hostContext = context;

        bindClickListener(this.nicknameView);
        bindClickListener(this.sendView);
        bindClickListener(this.countView);
        bindClickListener(this.comboView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Any other event type returns at once, so the row keeps whatever it showed from its
        // previous bind.
        if (event.type != 3)
            return;

        ChatGiftBean chatGiftBean = (ChatGiftBean) event.getData();

        sendItemPacket = chatGiftBean.getData();

        final String cleanedNickName = formatNickname(sendItemPacket.sSenderNick);

        SpannableStringBuilder nicknameBuilder = new SpannableStringBuilder(cleanedNickName);

        int color;

        // In owner mode the sender's own gifts get one nickname color and everyone else's get
        // another, and the send, count and combo texts turn yellow. Outside owner mode only the
        // nickname color is set here.
        if (isOwnerMode()) {
            if (UserMgr.getInstance().getUdbUserId() == sendItemPacket.lSenderUid) {
                color = ResourceUtils.getColor(hostContext, R.color.color_FDE9AD);
            } else {
                color = ResourceUtils.getColor(hostContext, R.color.color_6decff);
            }

            this.sendView.setTextColor(ResourceUtils.getColor(hostContext, R.color.common_text_color_yellow));
            this.countView.setTextColor(ResourceUtils.getColor(hostContext, R.color.common_text_color_yellow));
            this.comboView.setTextColor(ResourceUtils.getColor(hostContext, R.color.common_text_color_yellow));
        } else {
            color = ResourceUtils.getColor(hostContext, R.color.liveroom_game_nickname_text);
        }
        nicknameView.setTextColor(color);

        nicknameView.setText(nicknameBuilder);

        countView.setText(String.valueOf(sendItemPacket.iItemCount));

        SoftReference<NinePatchDrawable> drawableSoftReference = drawableCache.get(chatGiftBean.getMessageType());

        // A miss happens when the type was never cached or when its soft reference has been
        // cleared. In both cases the bitmap is fetched again.
        if (drawableSoftReference == null || drawableSoftReference.get() == null) {
            Bitmap bitmap = GiftEffectResourceMgr.getInstance().getBitmap(chatGiftBean.getMessageType());
            if (bitmap != null) {
                // Only bitmaps that carry a valid nine-patch chunk become stretchable
                // NinePatchDrawables, and only those are cached.
                if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                    NinePatchDrawable drawable = new NinePatchDrawable(hostContext.getResources(),
                            bitmap,
                            bitmap.getNinePatchChunk(),
                            new Rect(),
                            null);

                    giftIconView.setImageDrawable(drawable);
                    drawableCache.put(chatGiftBean.getMessageType(), new SoftReference<>(drawable));
                } else {
                    // Plain bitmaps are not cached, so every bind of this type asks the resource
                    // manager again.
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);

                    giftIconView.setImageDrawable(drawable);
                }
            } else {
                // With no bitmap for this message type, the generic gift icon is shown.
                giftIconView.setImageResource(R.drawable.ic_gift_message);
            }

        } else {
            giftIconView.setImageDrawable(drawableSoftReference.get());
        }

        int comboScore = sendItemPacket.iComboScore;

        // Combo scores of 1 or below hide the label. For example, 5 shows "combo 5", 12000 is
        // capped to "combo 9999+", and 1 hides the view and clears its text.
        if (comboScore > 1 && comboScore <= 9999) {
            comboView.setVisibility(View.VISIBLE);
            comboView.setText("combo " + comboScore);
        } else if (comboScore > 9999) {
            comboView.setVisibility(View.VISIBLE);
            comboView.setText("combo " + "9999+");
        } else {
            comboView.setVisibility(View.GONE);
            comboView.setText("");
        }
    }

    @Override
    public void applyTextColor(int colorId) {
        // Recolors only the nickname and send texts. The count and combo colors are left as they
        // are.
        int color = ResourceUtils.getColor(hostContext, colorId);
        nicknameView.setTextColor(color);
        sendView.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_nickname == id) {
            // The uid is 0 when the nickname is tapped before any gift has been bound.
            long senderUid = sendItemPacket != null ? sendItemPacket.getLSenderUid() : 0;

            reportNicknameClick(senderUid, 2, isOwnerMode());
        }
    }
}
