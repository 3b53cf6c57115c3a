/*
 * Shows the broadcast from the turntable game (message type 49) as a line with an icon, a colored
 * "HappyShake: " label and parsed rich text. The rich text either is parsed at once or waits for
 * an image-caching task, depending on whether its images are already cached. boundData records
 * which message the holder shows, so a late callback from an async task can see that the holder
 * has been rebound and do nothing. An optional tappable icon posts a GoldSlotEvent.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.turntableservant.TurntableBroadcastSysMsg;

import huya.com.libcommon.CommonApplication;

public class LivingRoomShakeChatViewHolder extends BaseLivingRoomViewHolder {

    protected TextView messageView;
    private ImageView iconView;
    /**
     * The callback compares this by reference, so any new bind, even one of another message type,
     * stops an older pending callback from writing text.
     */
    private Object boundData;

    public LivingRoomShakeChatViewHolder(Context context, View itemView, int roomMode) {
        super(context, itemView, roomMode);
        messageView = itemView.findViewById(R.id.tv_system_message);
        iconView = itemView.findViewById(R.id.iv_shake_message);
        CommonUtil.setTextDirectionForLocale(messageView);
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent messageEvent) {
        // Fake bold and the hidden icon are reset on every bind, so a recycled holder does not
        // keep the icon from an earlier message.
        messageView.getPaint().setFakeBoldText(true);
        iconView.setVisibility(View.GONE);
        boundData = messageEvent.getData();
        switch (messageEvent.messageType) {
            case 49:
                TurntableBroadcastSysMsg turntableBroadcastSysMsg = (TurntableBroadcastSysMsg)messageEvent.getData();
                if (turntableBroadcastSysMsg.iAudienceJump == 1) {
                    // 观众端才会用这个参数
                    iconView.setVisibility(View.VISIBLE);
                }
                // When images are cached, the text is parsed now. Otherwise images are cached at
                // 16dp first, and the callback sets the text only if this holder still shows
                // the same message.
                if (PushRichTextUtil.getInstance().hasCachedImages(turntableBroadcastSysMsg.tAudienceSystemMessage)) {
                    SpannableStringBuilder tReturnData = PushRichTextUtil.getInstance().parseRichTextSafe(turntableBroadcastSysMsg.tAudienceSystemMessage);

                    showShakeMessage(tReturnData);
                } else {
                    PushRichTextUtil.getInstance().runTaskAsync(new CallbackTextEffectTask(turntableBroadcastSysMsg.tAudienceSystemMessage,
                            DensityUtil.dpToPx(context,16f), new CallbackTextEffectTask.OnImageCacheComplete() {
                        @Override
                        public void onComplete() {
                            if (boundData != turntableBroadcastSysMsg) {
                                return;
                            }
                            SpannableStringBuilder tReturnData = PushRichTextUtil.getInstance().parseRichTextSafe(turntableBroadcastSysMsg.tAudienceSystemMessage);

                            showShakeMessage(tReturnData);
                        }
                    }));
                }
                // The listener is replaced on every type-49 bind. It posts the room type, the
                // landscape flag and a fragment name, but only when a subscriber exists.
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusManager.postIfHasSubscriber(new GoldSlotEvent(roomType, true,  CommonUtil.isLandscape(context),"ShakeWebFragment"));
                    }
                });
                break;
            default:
                // Other message types update boundData but leave the text unchanged.
                break;
        }
    }

    /**
     * Builds the final line; a null parse result leaves the previous text in place.
     */
    private void showShakeMessage(SpannableStringBuilder tReturnData) {
        if (tReturnData != null) {
            // The "0" placeholder is covered by the shake icon, which is scaled with a 20dp
            // target.
            SpannableStringBuilder systemInfoSSB = new SpannableStringBuilder("0");
            systemInfoSSB.append("HappyShake: ");
            Bitmap shackBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shake_game);
            shackBitmap = BitmapUtils.scaleBitmap(shackBitmap,DensityUtil.dpToPx(context,20f));
            systemInfoSSB.setSpan(new VerticalImageSpan(CommonApplication.getContext(), shackBitmap,true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The color span is exclusive at its end, so the rich text appended after it keeps its
            // own styling and does not take the label color.
            systemInfoSSB.setSpan(new ForegroundColorSpan(context.getResources().getColor(huya.com.libcommon.R.color.color_FFE14D)), 1, systemInfoSSB.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            systemInfoSSB = systemInfoSSB.append(tReturnData);
            messageView.setText(systemInfoSSB);
        }
    }
}
