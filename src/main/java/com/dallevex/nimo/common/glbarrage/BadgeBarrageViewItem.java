/*
 * Renders a chat notice into a badge-styled barrage row and posts a snapshot of it as a
 * GiftEffectEvent bitmap. While the view is attached to a window it receives WsBubbleBarrageEvent.
 * If the room's barrage property is on, bindNotice fills the logo background, row background, text
 * colour, text and decoration icon. The icon comes either from BitmapPoolUtil's cache, in which
 * case the snapshot is taken at once, or from an asynchronous ImageLoadManager request whose
 * callback takes it. captureBitmap lays the view out at its content size and draws it into
 * cachedBitmap, which can be reused between snapshots.
 */
package com.dallevex.nimo.common.glbarrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.WsBubbleBarrageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.event.GiftEffectEvent;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.ColorUtil;
import huya.com.libcommon.utils.CommonUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BadgeBarrageViewItem extends RelativeLayout {

    /**
     * Wall-clock time of the last snapshot; captureBitmap compares the next call against it when
     * deciding whether to allocate a fresh bitmap.
     */
    private long lastCaptureTime = 0;
    /**
     * Snapshot target shared by every capture; a posted GiftEffectEvent holds this same object, so
     * a later capture that reuses it erases and redraws pixels a receiver may still hold.
     */
    private Bitmap cachedBitmap = null;

    private LinearLayout contentLayout;
    private TextView messageView;
    private ImageView logoView;


    public BadgeBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public BadgeBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BadgeBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing only while attached means notices that arrive while the view is off-window
        // are never rendered by it.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    private void initView(Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the whole item.
        View inner = inflater.inflate(R.layout.badge_barrage_view, this, true);
        contentLayout = inner.findViewById(R.id.llt_barrage);
        messageView = inner.findViewById(R.id.txt_msg);
        logoView = inner.findViewById(R.id.imv_barrage_team_logo);
        // Takes a first snapshot so cachedBitmap and lastCaptureTime are set before any notice
        // arrives; the inflated layout must measure to a positive width and height because
        // Bitmap.createBitmap throws on a zero size.
        captureBitmap();
        // INVISIBLE keeps the row off screen, while captureBitmap can still draw it into a canvas
        // explicitly.
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onBubbleBarrageEvent(WsBubbleBarrageEvent event) {
        // The property value is cast and unboxed to boolean, so it must hold a non-null Boolean.
        boolean isChatEnabled = (Boolean)LivingRoomManager.getInstance().getBarrageEnabledProperty().getPropertiesValue();
        if (isChatEnabled && event.message != null) {
            bindNotice(event.message);
        }
    }

    private Bitmap captureBitmap() {
        long now = System.currentTimeMillis();
        long dif = now - lastCaptureTime;
        // A measure spec of 0 is UNSPECIFIED with size 0, so the view measures to its content
        // size; laying out at that size makes getWidth and getHeight match it for the size check
        // and the new bitmap.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A new bitmap is made when none exists, when the last capture falls within the
        // threshold, or when the measured size differs from the cached one. Otherwise the
        // previous bitmap is erased and redrawn in place.
        if (cachedBitmap == null || dif < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        // Clearing to transparent keeps pixels from a previous render out of a reused bitmap.
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(cachedBitmap);
        draw(canvas);
        lastCaptureTime = System.currentTimeMillis();
        return cachedBitmap;
    }

    private void bindNotice(MessageNotice messageNotice) {
        // Styles 1 and 2 pick the blue or red logo background; any other value leaves the
        // background from the previous notice in place.
        if (messageNotice.tBulletFormat.iPopupStyle == 1) {
            logoView.setBackground(getResources().getDrawable(R.drawable.blue_team_logo_bg));
        } else if (messageNotice.tBulletFormat.iPopupStyle == 2) {
            logoView.setBackground(getResources().getDrawable(R.drawable.red_team_logo_bg));
        }

        // The row is highlighted, and a sent-message tracking event with type badge is recorded,
        // only when a user is logged in and their udbUserId equals the sender's lUid.
        if (UserMgr.getInstance().isLoggedIn()
                && UserMgr.getInstance().getUserInfo().udbUserId.longValue() == messageNotice.tUserInfo.lUid) {
            contentLayout.setBackground(getResources().getDrawable(R.drawable.barrage_my_msg_bg));
            HashMap<String,String> map = new HashMap<>();
            map.put("type","badge");
            DataTrackerManager.getInstance().onEvent("esport_live_message_sent",map);
        } else {
            contentLayout.setBackground(null);
        }

        // A font colour of -1, or a converted colour of 0, leaves the previous notice's text
        // colour unchanged.
        if (messageNotice.tBulletFormat.iFontColor != -1) {
            int color = ColorUtil.toHexEncoding(messageNotice.tBulletFormat.iFontColor);
            if (color != 0) {
                messageView.setTextColor(color);
            }
        }

        final String message = messageNotice.sContent;
        messageView.setText(message);

        // Only the first decoration prefix is read, and only view type 2 carries an icon, decoded
        // from its JCE bytes into MsgCommDecoIcon; notices without such an icon and a non-empty
        // URL update the views but post no snapshot.
        List<DecorationInfo> list = messageNotice.vDecorationPrefix;
        if (list != null && list.size() > 0) {
            DecorationInfo decorationInfo = list.get(0);
            if (decorationInfo.iViewType == 2) {
                JceInputStream jceInputStream = new JceInputStream(decorationInfo.vData);
                MsgCommDecoIcon msgCommDecoIcon = new MsgCommDecoIcon();
                msgCommDecoIcon.readFrom(jceInputStream);

                final String url = msgCommDecoIcon.sUrl;
                if (!CommonUtil.isEmpty(url)) {
                    // A pooled bitmap lets the snapshot be taken synchronously, with the icon
                    // already set.
                    Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(url);
                    if (cacheBitmap != null) {
                        logoView.setImageBitmap(cacheBitmap);
                        Bitmap capture = captureBitmap();
                        if (capture != null) {
                            GiftEffectEvent effectEvent = new GiftEffectEvent();
                            effectEvent.bitmap = capture;
                            EventBusManager.post(effectEvent);
                        }
                    } else {
                        // Otherwise the snapshot waits for the load, so the posted image includes
                        // either the fetched icon or the default logo.
                        ImageLoadManager.getInstance().with(getContext()).url(url).asBitmap(new RequestConfig.BitmapListener() {
                            @Override
                            public void onSuccess(Object resource) {
                                Bitmap bitmap = (Bitmap)resource;
                                applyBitmap(bitmap);
                            }

                            @Override
                            public void onFail(String error, Drawable drawable) {
                                // On failure the default team logo stands in and the snapshot is
                                // still posted.
                                logoView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.team_logo_default));
                                // Re-setting the text held in message restores this notice's text
                                // in case another notice rebound the view while the load was
                                // pending.
                                messageView.setText(message);
                                Bitmap capture = captureBitmap();
                                if (capture != null) {
                                    GiftEffectEvent effectEvent = new GiftEffectEvent();
                                    effectEvent.bitmap = capture;
                                    EventBusManager.post(effectEvent);
                                }
                            }

                            private void applyBitmap(Bitmap bitmap) {
                                if (bitmap != null) {
                                    // The circular crop is both shown and pooled under the URL, so
                                    // the next notice with this icon takes the synchronous path;
                                    // if cropping yields null, the raw bitmap is shown and nothing
                                    // is pooled.
                                    Bitmap circleBitmap = BitmapUtils.getCircle(bitmap);
                                    logoView.setImageBitmap(circleBitmap != null ? circleBitmap : bitmap);
                                    if (circleBitmap != null) {
                                        BitmapPoolUtil.getInstance().addBitmapToCache(url, circleBitmap);
                                    }
                                } else {
                                    // A null result is handled like a failure and shows the
                                    // default logo.
                                    logoView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.team_logo_default));
                                }
                                messageView.setText(message);
                                Bitmap capture = captureBitmap();
                                if (capture != null) {
                                    GiftEffectEvent effectEvent = new GiftEffectEvent();
                                    effectEvent.bitmap = capture;
                                    EventBusManager.post(effectEvent);
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
