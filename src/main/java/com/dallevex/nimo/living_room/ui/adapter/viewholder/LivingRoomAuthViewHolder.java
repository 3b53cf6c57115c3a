/*
 * Chat-list row for a room welcome notice, drawn only on event code 31. It styles the welcome
 * TextView from the notice's colours and sets the text. When the icon bitmap is already in the
 * shared BitmapPoolUtil cache, it is prefixed as an inline image. On a cache miss it downloads the
 * icon, scales it and stores it in the pool. It then posts this row's adapter position on the
 * "messagebus_living_chat_list_refresh" observable, so a later rebind can find the cached bitmap.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.duowan.Nimo.RoomWelcomeNotice;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class LivingRoomAuthViewHolder extends BaseLivingRoomViewHolder {
    private TextView welcomeText;
    private boolean noBackground;

    public LivingRoomAuthViewHolder(final Context context, final View itemView, int position, boolean noBackground) {
        super(context, itemView, position);

        this.context = context;
        this.noBackground = noBackground;
        welcomeText = itemView.findViewById(R.id.tv_welcome_content);
        try {
            // A failure here is only logged, so construction still completes.
            CommonUtil.setTextDirectionForLocale(welcomeText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChanged(int newPosition) {
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        switch (event.code) {
            case 31:
                final RoomWelcomeNotice notice = (RoomWelcomeNotice) event.getData();
                final String sWelcomeText = notice.sWelcomeText;
                // One-character placeholder for the icon span to cover; an image span draws in
                // place of the character.
                String textPrefix = "0";
                SpannableStringBuilder sb = new SpannableStringBuilder(sWelcomeText);
                final String iconUrl = notice.sIcon;

                try {
                    // The rounded background applies only in game rooms when noBackground is
                    // false. In night mode it uses a fixed translucent white; otherwise it uses
                    // sBGColor when that is present. Color.parseColor throws on a malformed
                    // string, and the empty catch then skips the rest of this block.
                    if (isGameRoom()) {
                        if (!noBackground) {
                            if (NightShiftManager.getInstance().isNightMode()) {
                                welcomeText.setBackground(new CornersDrawable(Color.parseColor("#1AFFFFFF"), CommonApplication.getContext().getResources().getDimension(R.dimen.dp8)));
                            } else {
                                if (!TextUtils.isEmpty(notice.sBGColor)) {
                                    welcomeText.setBackground(new CornersDrawable(Color.parseColor(notice.sBGColor), CommonApplication.getContext().getResources().getDimension(R.dimen.dp8)));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(notice.sTextColor)) {
                        welcomeText.setTextColor(Color.parseColor(notice.sTextColor));
                    }
                } catch (Exception e) {
                }

                if (!TextUtils.isEmpty(iconUrl)) {
                    final Bitmap cache = BitmapPoolUtil.getInstance().get(iconUrl);
                    // A recycled bitmap counts as a miss, because drawing one throws.
                    if (cache != null && !cache.isRecycled()) {
                        VerticalImageSpan oneSpan = new VerticalImageSpan(CommonApplication.getContext(), cache, true);
                        // Inserting at 0 shifts the welcome text right by one, so the span covers
                        // exactly index 0 to 1.
                        sb = sb.insert(0, textPrefix);
                        sb.setSpan(oneSpan, 0, textPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // On a miss the text is shown now without an icon; the icon can appear
                        // only after the refresh posted below.
                        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(iconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap bm) {
                                if (bm != null && !bm.isRecycled()) {
                                    Bitmap bitmap = BitmapUtils.scaleBitmap(bm, DensityUtil.dpToPx(LivingRoomAuthViewHolder.this.context, 18.0F));
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        BitmapPoolUtil.getInstance().put(iconUrl, bitmap);
                                        // Posts the adapter position current at callback time,
                                        // which is RecyclerView.NO_POSITION (-1) if the holder is
                                        // no longer bound.
                                        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_chat_list_refresh", Integer.class).post(LivingRoomAuthViewHolder.this.getAdapterPosition());
                                    }
                                }
                            }

                            @Override
                            public void onFail(String url, Drawable e) {
                            }
                        });
                    }
                }
                // Runs on both icon paths, so the welcome text is set even while the icon is still
                // downloading.
                welcomeText.setText(sb);
                break;
        }
    }
}
