/*
 * Base class for chat-row view holders in the living room list. Subclasses implement bind and use
 * these helpers to build a SpannableStringBuilder: image decorations, clickable names and
 * system-message colors. Most styling helpers look at the mode given to the constructor: they
 * either act only in show mode or pick the show or game resource. Decoration icons come from the
 * shared BitmapPoolUtil cache. On a miss, a placeholder image is spanned at once and an async load
 * fills the cache, then posts this holder's adapter position on a refresh channel so the row is
 * bound again and finds the cached icon. Name clicks pass through a static one-second throttle
 * before user info opens.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.widget.LivingPublicDecorationView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLivingRoomViewHolder extends RecyclerView.ViewHolder {
    /**
     * VIEW_TYPE values are view-type ids. MODE values are what the mode field is compared against.
     * The two sets are separate constants even though their numbers match.
     */
    public final static int VIEW_TYPE_GAME = 1;
    public final static int VIEW_TYPE_SHOW = 2;
    protected final static int MODE_GAME = 1;
    protected final static int MODE_SHOW = 2;

    public final static int VIEW_TYPE_SYSTEM = 3;

    /**
     * Limit used by formatName. Longer names are cut by truncate.
     */
    private static final int MAX_NAME_LENGTH = 14;
    /**
     * Static, so it is shared by every holder. An accepted click on any row blocks name clicks on
     * all rows for one second.
     */
    private static long lastClickTime;

    protected Context context;
    protected int mode;
    protected boolean selected;
    /**
     * Stored by setOffset for subclasses. Nothing in this class reads them.
     */
    protected int offsetX, offsetY;
    /**
     * Pixel sizes set in the constructor. smallIconSize scales a team logo drawn over a camp
     * background, and iconSize scales whole decoration icons and backgrounds.
     */
    public int smallIconSize;
    public int iconSize;

    /**
     * Created lazily in applySystemStyle from the game-mode system drawable and reused on later
     * binds until it is recycled.
     */
    private Bitmap systemIconBitmap;

    public BaseLivingRoomViewHolder(Context context, View itemView, int mode) {
        super(itemView);

        //默认的图标尺寸
        smallIconSize = DensityUtil.dip2px(context, 12.0F);
        // dip2px converts density-independent units to pixels, e.g. 16dp becomes 32px on a
        // density-2 screen.
        iconSize = DensityUtil.dip2px(context, 16.0F);

        this.context = context;
        this.mode = mode;
    }

    /**
     * Called to show one message in this row. Implementations fill their item views from the
     * message.
     */
    public abstract void bind(LivingRoomMessageEvent message);

    /**
     * Only show-mode rows get the shadow (radius 1, offset 2,2). A null view is skipped.
     */
    protected void applyShadow(TextView tv) {
        if (tv != null) {
            if (isShowMode()) {
                tv.setShadowLayer(1, 2, 2, ResourceUtils.getColor(context, R.color.color_99000000));
            }
        }
    }

    /**
     * Does nothing in game mode, so game rows keep the color their layout gives them.
     */
    protected void setTextColorRes(TextView textView, int resId) {
        if (isShowMode()) {
            textView.setTextColor(ResourceUtils.getColor(resId));
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Show mode only, like setTextColorRes.
     */
    protected void setBackgroundRes(TextView textView, int resId) {
        if (isShowMode()) {
            textView.setBackgroundResource(resId);
        }
    }

    protected boolean isShowMode() {
        return mode == MODE_SHOW;
    }

    protected boolean isGameMode() {
        return mode == MODE_GAME;
    }

    /**
     * For each usable decoration, appends one "0" placeholder character and sets an image span
     * over it. isFace picks vDecorationSuffix, otherwise vDecorationPrefix, and a null list adds
     * nothing. Three kinds are handled: iAppId 10000 uses a bundled icon, iAppId 16000 with a
     * positive badge id and level renders a fans badge, and iViewType 2 reads an icon URL from
     * vData. Null entries and decorations matching none of these add nothing.
     */
    protected void appendDecorations(MessageNotice message, boolean isFace, SpannableStringBuilder spannableString) {
        List<DecorationInfo> decorations = isFace ? message.vDecorationSuffix : message.vDecorationPrefix;
        if (decorations == null) {
            return;
        }
        for (int i = 0; i < decorations.size(); i++) {
            final DecorationInfo decoration = decorations.get(i);
            if (decoration == null) {
                continue;
            }

            // The cache key depends on mode because show and game decode different drawables. The
            // scaled result is cached so later rows skip decoding.
            if (decoration.iAppId == 10000) { //房管
                String bitmapKey = isShowMode() ? "public_decoration_mgr_show" : "public_decoration_mgr_game";
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(bitmapKey);
                // The placeholder is appended before the bitmap is looked up, so every setSpan
                // below covers the last character: length()-1 to length().
                spannableString.append("0");
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), isShowMode() ? R.drawable.room_chat_ic_manager_for_show : R.drawable.room_chat_ic_manager);
                    if (bitmap == null || bitmap.isRecycled()) {
                        continue;
                    }
                    Bitmap scaledBitmap = BitmapUtils.scale(bitmap, iconSize);
                    if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                        spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), scaledBitmap, true),
                                spannableString.length() - 1,
                                spannableString.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        BitmapPoolUtil.getInstance().addBitmapToCache(bitmapKey, scaledBitmap);
                    }
                } else {
                    spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                            spannableString.length() - 1,
                            spannableString.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else if (decoration.iAppId == 16000 && decoration.lFansBadgeId > 0 && decoration.iFansLevel > 0) {
                // A fresh view is built for each badge and captured to a bitmap; the result is not
                // cached. The placeholder is appended only after the capture succeeds.
                LivingPublicDecorationView view = new LivingPublicDecorationView(context);
                view.showFansBadge(decoration.iFansLevel, decoration.sName);
                Bitmap bitmap = view.captureScaledBitmap();
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                }

                spannableString.append("0");
                spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                        spannableString.length() - 1,
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (decoration.iViewType == 2) {
                // vData is read as a Jce-encoded MsgCommDecoIcon. Only sUrl is used, and an empty
                // URL skips the decoration.
                MsgCommDecoIcon msgCommDecoIcon = new MsgCommDecoIcon();
                JceInputStream ji = new JceInputStream(decoration.vData);
                msgCommDecoIcon.readFrom(ji);
                final String url = msgCommDecoIcon.sUrl;
                if (CommonUtil.isEmpty(url)) {
                    continue;
                }
                // iAppId 0 draws a camp logo over a team background. tBulletFormat.iPopupStyle
                // picks the team: 1 is blue, 2 is red, and any other value adds nothing.
                if (decoration.iAppId == 0) { // 阵营
                    if (message.tBulletFormat == null) {
                        continue;
                    }

                    if (message.tBulletFormat.iPopupStyle == 1) { //blue team
                        spannableString.append("0");
                        // The team prefix on the key lets one URL be cached separately as a blue
                        // and as a red composite.
                        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("blue_" + url);
                        if (bitmap == null || bitmap.isRecycled()) {
                            //拿到底部的背景图
                            Bitmap bottomBgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_team_logo_bg);
                            bottomBgBitmap = BitmapUtils.scale(bottomBgBitmap, iconSize);

                            // While the real logo loads, a default composite is shown: the default
                            // logo at smallIconSize over the iconSize background. It is cached
                            // under a fixed key shared by all blue rows.
                            bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("public_decoration_camp_blue_default");
                            if (bitmap == null || bitmap.isRecycled()) {
                                //找一张默认的头像填充一下先
                                Bitmap topBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                                if (topBitmap == null || topBitmap.isRecycled()) {
                                    continue;
                                }
                                topBitmap = BitmapUtils.scale(topBitmap, smallIconSize);
                                if (topBitmap == null || topBitmap.isRecycled()) {
                                    continue;
                                }
                                //合成默认微图
                                bitmap = BitmapUtils.toConformBitmap(bottomBgBitmap, topBitmap);
                                if (bitmap == null || bitmap.isRecycled()) {
                                    continue;
                                }
                                //设置一下默认微图
                                spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                                        spannableString.length() - 1,
                                        spannableString.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                //添加默认微图
                                BitmapPoolUtil.getInstance().addBitmapToCache("public_decoration_camp_blue_default", bitmap);
                            } else {
                                spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                                        spannableString.length() - 1,
                                        spannableString.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            // Captured so the async callback can draw the downloaded logo over the
                            // same background.
                            final Bitmap finalBottomBgBitmap = bottomBgBitmap;
                            //重新加载阵营icon
                            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(url).asBitmap(new RequestConfig.BitmapListener() {
                                @Override
                                public void onSuccess(Object resource) {
                                    Bitmap topBitmap = (Bitmap) resource;
                                    if (topBitmap == null || topBitmap.isRecycled()) {
                                        return;
                                    }
                                    topBitmap = BitmapUtils.scale(topBitmap, smallIconSize);
                                    if (topBitmap == null || topBitmap.isRecycled()) {
                                        return;
                                    }
                                    Bitmap bitmap = BitmapUtils.toConformBitmap(finalBottomBgBitmap, topBitmap);
                                    //添加新阵营微图
                                    BitmapPoolUtil.getInstance().addBitmapToCache("blue_" + url, bitmap);
                                    // Posts the position as read when the callback runs, so the
                                    // list refreshes whichever row this holder shows at that
                                    // moment.
                                    NiMoMessageBus.getInstance().getChannel("messagebus_living_chat_list_refresh", Integer.class).postValue(getAdapterPosition());
                                }

                                @Override
                                public void onFail(String errMsg, Drawable errDrawable) {

                                }
                            });
                            // Skips the final setSpan below because the placeholder's span is
                            // already set.
                            continue;
                        }
                        spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                                spannableString.length() - 1,
                                spannableString.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (message.tBulletFormat.iPopupStyle == 2) { // red team
                        // Same flow as the blue branch, using red keys and the red background.
                        // Here the background is also checked after decoding and after scaling.
                        spannableString.append("0");
                        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("red_" + url);
                        if (bitmap == null || bitmap.isRecycled()) {
                            //拿到底部的背景图
                            Bitmap bottomBgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.red_team_logo_bg);
                            if (bottomBgBitmap == null || bottomBgBitmap.isRecycled()) {
                                continue;
                            }
                            bottomBgBitmap = BitmapUtils.scale(bottomBgBitmap, iconSize);
                            if (bottomBgBitmap == null || bottomBgBitmap.isRecycled()) {
                                continue;
                            }
                            bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("public_decoration_camp_red_default");
                            if (bitmap == null || bitmap.isRecycled()) {
                                //找一张默认的头像填充一下先
                                Bitmap topBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                                if (topBitmap == null || topBitmap.isRecycled()) {
                                    continue;
                                }
                                topBitmap = BitmapUtils.scale(topBitmap, smallIconSize);
                                if (topBitmap == null || topBitmap.isRecycled()) {
                                    continue;
                                }
                                bitmap = BitmapUtils.toConformBitmap(bottomBgBitmap, topBitmap);
                                if (bitmap == null || bitmap.isRecycled()) {
                                    continue;
                                }
                                //设置一下默认微图
                                spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                                        spannableString.length() - 1,
                                        spannableString.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                //添加默认微图
                                BitmapPoolUtil.getInstance().addBitmapToCache("public_decoration_camp_red_default", bitmap);
                            } else {
                                spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                                        spannableString.length() - 1,
                                        spannableString.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            // Captured for the callback, which composes the downloaded logo over
                            // the red background.
                            final Bitmap finalBottomBgBitmap = bottomBgBitmap;
                            //重新加载阵营icon
                            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(url).asBitmap(new RequestConfig.BitmapListener() {
                                @Override
                                public void onSuccess(Object resource) {
                                    Bitmap topBitmap = (Bitmap) resource;
                                    if (topBitmap == null || topBitmap.isRecycled()) {
                                        return;
                                    }
                                    topBitmap = BitmapUtils.scale(topBitmap, smallIconSize);
                                    if (topBitmap == null || topBitmap.isRecycled()) {
                                        return;
                                    }
                                    Bitmap bitmap = BitmapUtils.toConformBitmap(finalBottomBgBitmap, topBitmap);
                                    //更新新阵营微图
                                    BitmapPoolUtil.getInstance().addBitmapToCache("red_" + url, bitmap);
                                    NiMoMessageBus.getInstance().getChannel("messagebus_living_chat_list_refresh", Integer.class).postValue(getAdapterPosition());
                                }

                                @Override
                                public void onFail(String errMsg, Drawable errDrawable) {

                                }
                            });
                            continue;
                        }
                        spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                                spannableString.length() - 1,
                                spannableString.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                } else {
                    // Any other iAppId: the downloaded image itself is the icon, scaled to
                    // iconSize and cached under its URL.
                    spannableString.append("0");

                    Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(url);
                    if (bitmap == null || bitmap.isRecycled()) {
                        //先用默认图占位
                        bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("public_decoration_default");
                        if (bitmap == null || bitmap.isRecycled()) {
                            Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                            if (defaultBitmap == null || defaultBitmap.isRecycled()) {
                                continue;
                            }
                            defaultBitmap = BitmapUtils.scale(defaultBitmap, iconSize);
                            if (defaultBitmap == null || defaultBitmap.isRecycled()) {
                                continue;
                            }
                            spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), defaultBitmap, true),
                                    spannableString.length() - 1,
                                    spannableString.length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            BitmapPoolUtil.getInstance().addBitmapToCache("public_decoration_default", defaultBitmap);
                        } else {
                            spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                                    spannableString.length() - 1,
                                    spannableString.length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        //重加载icon
                        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(url).asBitmap(new RequestConfig.BitmapListener() {
                            @Override
                            public void onSuccess(Object resource) {
                                Bitmap iconBitmap = (Bitmap) resource;
                                if (iconBitmap == null || iconBitmap.isRecycled()) {
                                    return;
                                }
                                iconBitmap = BitmapUtils.scale(iconBitmap, iconSize);
                                if (iconBitmap == null || iconBitmap.isRecycled()) {
                                    return;
                                }
                                // Cached under the bare URL, the key looked up above, so the
                                // refreshed row shows the real icon.
                                BitmapPoolUtil.getInstance().addBitmapToCache(url, iconBitmap);
                                NiMoMessageBus.getInstance().getChannel("messagebus_living_chat_list_refresh", Integer.class).postValue(getAdapterPosition());
                            }

                            @Override
                            public void onFail(String errMsg, Drawable errDrawable) {

                            }
                        });
                        continue;
                    }

                    spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                            spannableString.length() - 1,
                            spannableString.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Colors the first headerLength characters with the header color and the rest with the
     * description color, then adds an icon in game mode. Returns unchanged unless headerLength is
     * between 1 and content.length(). Example: an 8-character header in a 20-character message
     * colors 0-8 and 8-20.
     */
    protected void applySystemStyle(int headerLength, SpannableStringBuilder content) {
        if (headerLength <= 0 || content == null || headerLength > content.length()) {
            return;
        }
        int headerColor;
        int descColor;
        Drawable drawable;
        if (isShowMode()) {
            headerColor = ResourceUtils.getColor(context, R.color.color_6decff);
            descColor = ResourceUtils.getColor(context, R.color.color_e1e1e1);
            drawable = ResourceUtils.getDrawable(R.drawable.room_chat_ic_system_msg_for_show);
        } else {
            headerColor = ResourceUtils.getColor(context, R.color.liveroom_game_nickname_text);
            descColor = ResourceUtils.getColor(context, R.color.liveroom_game_comment_text_system);
            drawable = ResourceUtils.getDrawable(R.drawable.room_chat_ic_system_msg);
        }

        // The exclusive start means text inserted at index 0 stays outside the header span. The
        // inclusive end lets text appended later take the description color.
        content.setSpan(new ForegroundColorSpan(headerColor),
                0, headerLength,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(new ForegroundColorSpan(descColor),
                headerLength, content.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Inserting at 0 shifts every span right by one. Because the header span starts exclusive,
        // the new space is left uncolored and carries only the icon span.
        if (isGameMode()) {
            if (systemIconBitmap == null || systemIconBitmap.isRecycled()) {
                systemIconBitmap = BitmapUtils.drawableToBitmap(drawable);
            }

            content.insert(0, " ");//插入空格，给icon占位
            content.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), systemIconBitmap, true),
                    0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Appends name and covers it with a clickable span that draws it in nameColor, without
     * underline, and opens the user's info on tap. A null msg or empty name appends nothing. In
     * show mode the signed-in user's own name gets a dedicated color; a userId of 0 or less never
     * matches.
     */
    protected void appendClickableName(String name, final int nameColor, final long userId, final int msgType, SpannableStringBuilder msg) {
        if (msg == null || TextUtils.isEmpty(name) || name.length() <= 0) {
            return;
        }
        int originColor = nameColor;
        if (isShowMode() && userId > 0 && userId == UserMgr.getInstance().getUdbUserId()) {
            originColor = ResourceUtils.getColor(context, R.color.liveroom_liveshow_nickname_text_me);
        }
        final int colorFinal = originColor;
        // The start index is taken before the append, so the span covers exactly the name.
        int sName = msg.length();
        msg.append(name);
        // The flag decides whether text later inserted at the name's start (show mode) or at its
        // end (game mode) joins the clickable span.
        int mode = isShowMode() ? Spanned.SPAN_INCLUSIVE_EXCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        msg.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The mode is read when the tap happens, not when the span was built.
                openUserInfo(userId, msgType, isShowMode());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(colorFinal);
                ds.setUnderlineText(false);
            }
        }, sName, msg.length(), mode);
    }

    /**
     * A null or empty name becomes a single space. Other names are cut at MAX_NAME_LENGTH.
     */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name))
            return " ";
        return truncate(name, MAX_NAME_LENGTH);
    }

    /**
     * Keeps maxLength-1 characters and adds "...". With limit 14, a 20-character name becomes 13
     * characters plus "...", 16 in all. Names of 14 characters or fewer are returned unchanged.
     */
    private static String truncate(String text, int maxLength) {
        if (!TextUtils.isEmpty(text)) {
            int len = text.length();
            if (len > 1 && len > maxLength)
                text = text.substring(0, maxLength - 1) + "...";
        }
        return text;
    }

    /**
     * Ignores userId 0 or below, and any call within 1000 ms of the last accepted one. An accepted
     * call logs a click event with livetype "1" for show and "2" for game, plus the message type.
     * Show mode then sets the id on a message-bus channel, while game mode posts an EventCenter
     * with code 10.
     */
    public static void openUserInfo(final long userId, int msgType, boolean isShowMode) {
        if (userId <= 0) {
            return;
        }
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            Map<String, String> params = new HashMap<>();
            params.put("livetype", isShowMode ? "1" : "2");
            params.put("msgtype", String.valueOf(msgType));
            DataTrackerManager.getInstance().onEvent("live/click/nickname", params);
            if (isShowMode) {
                NiMoMessageBus.getInstance().getChannel("show_public_screen_user_info_dialog", Long.class).setValue(userId);
            } else {
                EventBusManager.post(new EventCenter<Long>(10, userId));
            }
            // Set only after an accepted click, so rejected taps do not extend the throttle
            // window.
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Stores the values only; subclasses decide how to use them.
     */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    /**
     * Empty default. LivingRoomBoxGiftWinnerViewHolder overrides it to recolor its message view.
     */
    public void applyTextColor(int textColor) {

    }

    /**
     * Empty default for subclasses to override.
     */
    public void applyBackground(int res) {

    }
}
