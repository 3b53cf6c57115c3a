/*
 * Shows a gift-wall unlock notice as a colored title followed by a localized message, and opens
 * the gift wall page when the row is tapped. onLivingRoomMessage acts only on
 * GiftWallGiftUnlockPublicScreenNoticeRsp data, and only when the public screen feature is present
 * and reports a room. It then caches the notice icon in the inherited defaultBitmap, picks the
 * message text, builds the spans, adds the helper decoration, wires the click and reports a view
 * event.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPublicScreenNoticeRsp;

public class LivingRoomShowGiftWallLightViewHolder extends BaseLivingRoomViewHolder{
    /**
     * Icon edge in pixels: 20 dp converted for this screen's density.
     */
    private int iconSize2;
    private final TextView msgText;
    private final View jumpMoreView;

    public LivingRoomShowGiftWallLightViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
        iconSize2 = DensityUtil.dip2px(context, 20);
        msgText = itemView.findViewById(R.id.tv_normal_msg);
        jumpMoreView = itemView.findViewById(R.id.jump_more);
        applyTextShadow(msgText);
        updateHelperState(true);
    }

    private void openGiftWallDialog(IPublicScreenApi api, GiftWallGiftUnlockPublicScreenNoticeRsp rsp, View view) {
        if (null != api) {
             api.showGiftWallH5Dialog(context, rsp.jumpUrl);
        }
    }

    /**
     * Builds the bitmap only when none is cached or the cached one was recycled, so later binds
     * reuse it.
     */
    private void cacheIcon(Drawable iconDrawable) {
        if (defaultBitmap == null
                || defaultBitmap.isRecycled()) {
            defaultBitmap = BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(iconDrawable), iconSize2);
        }
    }


    @Override
    public void onItemChanged(int textColor) {
        if (null != msgText) {
            msgText.setTextColor(ResourceUtils.getColorOrDefault(context, textColor));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // Any exception while binding is printed and swallowed, leaving the row as it was.
        try{
            IPublicScreenApi api = FeatureManager.getFeature(IPublicScreenApi.class);
            if (event.getData() instanceof GiftWallGiftUnlockPublicScreenNoticeRsp && null != api && api.roomBeanNotNull()) {

                cacheIcon(ResourceUtils.getDrawable2(R.drawable.ic_living_public_gift_wall_light_notice));

                GiftWallGiftUnlockPublicScreenNoticeRsp rsp = (GiftWallGiftUnlockPublicScreenNoticeRsp) event.getData();

                String msg = "";
                String locale = LanguageUtil.getCurrentLanguage();
                // Text for the current language is preferred, then the entry under key "1033".
                // With neither entry, or no map, the message is empty and only the title shows.
                if (rsp.msgMap != null) {
                    if (rsp.msgMap.containsKey(locale)) {
                        msg = rsp.msgMap.get(locale);
                    } else if (rsp.msgMap.containsKey("1033")) {
                        msg = rsp.msgMap.get("1033");
                    }
                }

                String title = ResourceUtils.getString2(R.string.gift_wall_room_message_title);
                SpannableStringBuilder text = new SpannableStringBuilder(title).append(msg);
                int color = ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_comment_text_tips_important);
                // The text begins with the title, so the index is 0 and the colored span covers
                // exactly the title.
                int lIndexStart = text.toString().indexOf(title);
                if(lIndexStart > -1){
                    text.setSpan(new ForegroundColorSpan(color), lIndexStart, lIndexStart + title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                appendHelperDecoration(0, text);

                msgText.setText(text);

                jumpMoreView.setVisibility(View.VISIBLE);
                // The listener captures this event's rsp, so each bind replaces it with the
                // current notice's URL.
                itemView.setOnClickListener((view) -> openGiftWallDialog(api, rsp, view));

                DataReportManager.getInstance().reportEvent("show/public_gift_wall_info", null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
