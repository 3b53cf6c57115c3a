/*
 * Base RecyclerView view holder for live-room chat rows that builds each message into a
 * SpannableStringBuilder: decoration badges become image spans over placeholder characters,
 * nicknames become clickable and long-clickable spans, the user's own @mentions are coloured, and
 * URLs become tappable links. The viewType fixed at construction picks the system-message handler
 * and whether show-mode styling applies. Decoration bitmaps are shared through string-keyed
 * BitmapPoolUtil entries. When a remote icon finishes loading, it is cached and the holder's
 * adapter position is posted on the chat-list refresh channel, so a later bind finds the cached
 * image. Nickname clicks are throttled by one static timestamp shared by all instances.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import com.calnorel.wup.nimobase.UidNickName;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.SysMsgHandler;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.SysMsgHandlerGame;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.SysMsgHandlerShow;
import com.dallevex.nimo.living_room.ui.widget.LivingPublicDecorationView;
import com.dallevex.nimo.impl.util.WebpSetting;
import com.dallevex.nimo.living_room.ui.widget.webp.AbsImageSpan;
import com.dallevex.nimo.living_room.ui.widget.webp.IWebPCallBack;
import com.dallevex.nimo.living_room.ui.widget.webp.WebpTarget;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.impl.longclickspan.LongClickableSpan;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseLivingRoomViewHolder extends RecyclerView.ViewHolder {

    /**
     * viewType values. TYPE_SHOW and TYPE_SHOW_ALT both count as show mode for isShowMode,
     * applyShadow, applyTextColor and createSysMsgHandler, but applyBackgroundRes acts only for
     * TYPE_SHOW. isGameMode is true only for TYPE_GAME, so any other value is neither mode.
     */
    public static final int TYPE_SHOW = 2;
    public static final int TYPE_GAME = 1;
    public static final int TYPE_SHOW_ALT= 3;
    protected static final int DISPLAY_SHOW = 2;
    protected static final int DISPLAY_GAME = 1;
    public static final int DISPLAY_SHOW_ALT= 3;

    protected boolean highlighted;
    protected int position;
    protected Context context;
    protected int viewType;
    /**
     * Stored by setOffset; this class only writes them.
     */
    protected int offsetX;
    protected int offsetY;
    protected SysMsgHandler sysMsgHandler;
    /**
     * Compiled once per holder in the constructor from the regex supplied by ABTestManager, then
     * reused by linkifyUrls on every call.
     */
    private Pattern urlPattern;
    /**
     * This class never assigns it; applySysMessage hands whatever it holds, possibly null, to the
     * system-message handler.
     */
    protected Bitmap bitmap;

    /**
     * Pixel sizes derived from 12dp and 16dp. iconSize scales whole badges and team backgrounds;
     * smallIconSize scales the team logo that is merged on top of a background.
     */
    public int smallIconSize;
    public int iconSize;
    private static final int MAX_NICKNAME_LENGTH = 14;

    /**
     * Static, so the one-second nickname click throttle in handleNicknameClick spans every holder
     * and every list, not just this row.
     */
    private static long lastClickTime = 0;

    public BaseLivingRoomViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
        smallIconSize = DensityUtil.dpToPx(context,12.0F);
        iconSize = DensityUtil.dpToPx(context,16.0F);
        this.context = context;
        // viewType must be assigned before createSysMsgHandler runs on the next line, because that
        // method reads it to choose the show or game handler.
        this.viewType = viewType;
        this.sysMsgHandler = createSysMsgHandler(context);
        this.urlPattern = Pattern.compile(ABTestManager.getInstance().getUrlRegex());
    }

    /**
     * A null view is ignored. In game mode nothing is reset, so the view keeps whatever shadow it
     * already had.
     */
    protected void applyShadow(TextView textView) {
        if (textView == null) {
            return;
        }
        if (viewType == TYPE_SHOW || viewType == TYPE_SHOW_ALT) {
            textView.setShadowLayer(1, 2, 2, ResourceUtils.getColor(context, R.color.color_99000000));
        }
    }

    /**
     * color is a resource id resolved through getColorById. Unlike applyShadow there is no null
     * check, so tv must be non-null. Game mode leaves the current colour in place.
     */
    protected void applyTextColor(TextView tv, int color) {
        if (viewType == TYPE_SHOW || viewType == TYPE_SHOW_ALT) {
            tv.setTextColor(ResourceUtils.getColorById(color));
        }
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Applies only to TYPE_SHOW, not TYPE_SHOW_ALT, although both count as show mode elsewhere.
     */
    protected void applyBackgroundRes(TextView tv, int resId) {
        if (viewType == TYPE_SHOW) {
            tv.setBackgroundResource(resId);
        }
    }

    protected boolean isShowMode() {
        return viewType == TYPE_SHOW || viewType == TYPE_SHOW_ALT;
    }

    protected boolean isGameMode() {
        return viewType == TYPE_GAME;
    }

    /**
     * True as soon as any @-mentioned uid equals the logged-in user's id. A null notice or null
     * mention list yields false.
     */
    protected boolean containsAtSelf(MessageNotice notice) {
        if (notice != null && notice.vAtSomeone != null) {
            for (UidNickName atUser : notice.vAtSomeone) {
                if (atUser.lUid == UserMgr.getInstance().getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void highlightAtNickname(SpannableStringBuilder sb) {
        final String atId = "@" + UserMgr.getInstance().getUserInfo().nickName;
        int atIndex = 0;
        int atStartLen = 0;
        do {
            atIndex = sb.toString().indexOf(atId, atStartLen);
            atStartLen = atIndex + atId.length();
            if (atIndex >= 0) {
                sb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context,R.color.common_text_diamond)),
                        atIndex, atStartLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } while (atIndex >= 0 && atStartLen < sb.length());
    }

    /**
     * Same as the full overload with no shadow TextView, so a dynamic decoration updates only tv.
     */
    protected void appendDecorations(MessageNotice message, long uid, boolean appendToRight, SpannableStringBuilder sb, TextView tv) {
        appendDecorations(message, uid, appendToRight, sb, tv, null);
    }

    /**
     * Appends one placeholder character "0" per usable decoration and covers it with an image
     * span, in list order. The placeholder must stay a single character because every span is set
     * on the range length minus one to length. Cache hits are shown immediately. Misses show a
     * default image and start an asynchronous load that fills the cache for the next bind.
     */
    protected void appendDecorations(final MessageNotice message, final long uid, final boolean appendToRight, final SpannableStringBuilder sb, final TextView tv, final TextView tvShadow) {

        List<DecorationInfo> decorationInfoList = null;
        {
            // appendToRight picks the suffix list, otherwise the prefix list; a null list adds
            // nothing.
            if (appendToRight) {
                decorationInfoList = message.vDecorationSuffix;
            } else {
                decorationInfoList = message.vDecorationPrefix;
            }
            if (decorationInfoList == null) {
                return;
            }
        }

        for (int i = 0; i < decorationInfoList.size(); i++) {
            final DecorationInfo decorationInfo = decorationInfoList.get(i);
            // Null entries are skipped without appending a placeholder.
            if (decorationInfo == null)
                continue;

            // The cached icon key depends on show or game mode. On a miss, the mode's drawable is
            // decoded, scaled to iconSize and stored under that key, so later rows skip the
            // decode.
            if (decorationInfo.iAppId == 10000) {
                //管理

                Bitmap iconBitmap = BitmapPoolUtil.getInstance().getBitmap(isShowMode() ? "public_decoration_mgr_show" : "public_decoration_mgr_game");
                // The placeholder is appended before the bitmap lookup, so the span setters below
                // always target this character.
                sb.append("0");
                if (iconBitmap != null && !iconBitmap.isRecycled()) {
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(NiMoApplication.getContext(), iconBitmap, true);
                    sb.setSpan(verticalImageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), isShowMode() ? R.drawable.room_chat_ic_manager_for_show : R.drawable.room_chat_ic_manager);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Bitmap bitmapRound = BitmapUtils.scaleBitmap(bitmap, iconSize);
                        if (bitmapRound != null && !bitmapRound.isRecycled()) {
                            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmapRound, true);
                            sb.setSpan(verticalImageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            BitmapPoolUtil.getInstance().putBitmap(isShowMode() ? "public_decoration_mgr_show" : "public_decoration_mgr_game", bitmapRound);
                        }
                    }
                }
            } else if (decorationInfo.iAppId == 16000 && (decorationInfo.lFansBadgeId > 0 && decorationInfo.iFansLevel > 0)) {
                //粉丝勋章
                LivingPublicDecorationView livingPublicDecorationView = new LivingPublicDecorationView(context);
                livingPublicDecorationView.setData(decorationInfo.iFansLevel, decorationInfo.sName, decorationInfo.sIconUrl, isShowMode());
                // The badge view is rendered to a new bitmap on every call and is not cached. The
                // placeholder is appended only when that bitmap is valid.
                Bitmap bitmap = livingPublicDecorationView.toBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {

                    sb.append("0");
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
                    sb.setSpan(verticalImageSpan, sb.length()-1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else if (decorationInfo.iViewType == 2) { //ICON
                // The icon data is carried as bytes in vData and read into MsgCommDecoIcon through
                // a JceInputStream. An empty sUrl skips the decoration before any placeholder is
                // added, which also makes the isEmpty test at the static-icon branch always pass.
                MsgCommDecoIcon msgCommDecoIcon = new MsgCommDecoIcon();
                JceInputStream jceInputStream = new JceInputStream(decorationInfo.vData);
                msgCommDecoIcon.readFrom(jceInputStream);
                final String iconUrl = msgCommDecoIcon.sUrl;
                if (CommonUtil.isEmpty(iconUrl)) {
                    continue;
                }
                // App id 0 shows a team icon only when tBulletFormat is present and iPopupStyle is
                // 1 or 2. Other styles add nothing for this decoration.
                if (decorationInfo.iAppId == 0) {
                    if (message.tBulletFormat != null) {
                        //区分红蓝队
                        if (message.tBulletFormat.iPopupStyle == 1) {//蓝队
                            sb.append("0");
                            // The cache key prefix keeps the blue merged image separate from the
                            // red one and from the plain icon for the same URL.
                            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("blue_" + iconUrl);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
                                sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                // The team background is scaled to iconSize here and captured by
                                // the load callback below, which merges the downloaded logo onto
                                // it.
                                final Bitmap bitmap5a = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_team_logo_bg), iconSize);

                                // Until the real logo arrives, the placeholder shows a generic
                                // logo merged on the blue background, built once and cached under
                                // a shared key.
                                final Bitmap bitmapDefault = BitmapPoolUtil.getInstance().getBitmap("public_decoration_camp_blue_default");
                                if (bitmapDefault != null && !bitmapDefault.isRecycled()) {
                                    VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmapDefault, true);
                                    sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                } else {
                                    final Bitmap team_logo_default = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                                    if (team_logo_default == null || team_logo_default.isRecycled()) {
                                        continue;
                                    }
                                    final Bitmap bitmap2a = BitmapUtils.scaleBitmap(team_logo_default, smallIconSize);
                                    if (bitmap2a == null || bitmap2a.isRecycled()) {
                                        continue;
                                    }
                                    Bitmap bitmap4a = BitmapUtils.mergeBitmap(bitmap5a, bitmap2a);
                                    if (bitmap4a == null ||bitmap4a.isRecycled()) {
                                        continue;
                                    }
                                    VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap4a, true);
                                    sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_camp_blue_default", bitmap4a);
                                }
                                // Runs asynchronously. The span already set on this placeholder
                                // stays the default image, and only the cache and a refresh
                                // request change when the load succeeds.
                                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                        .url(iconUrl)
                                        .asBitmap(new RequestConfig.BitmapListener() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                applyBitmap((Bitmap) result);
                                            }

                                            public void applyBitmap(Bitmap bitmap) {

                                                if (bitmap != null && !bitmap.isRecycled()) {
                                                    final Bitmap bitmap3a = BitmapUtils.scaleBitmap(bitmap, smallIconSize);
                                                    if (bitmap3a == null) {
                                                        return;
                                                    }
                                                    if (bitmap3a != null && !bitmap3a.isRecycled()) {
                                                        // The downloaded logo, scaled to smallIconSize, is
                                                        // merged onto the iconSize background and cached
                                                        // under "blue_" plus the URL. The next bind of any
                                                        // row with this icon then takes the cache-hit
                                                        // branch.
                                                        bitmap = BitmapUtils.mergeBitmap(bitmap5a, bitmap3a);
                                                        BitmapPoolUtil.getInstance().putBitmap("blue_" + iconUrl, bitmap);
                                                        // getAdapterPosition is read when the load finishes,
                                                        // so it names whichever row this holder shows at
                                                        // that moment.
                                                        NiMoMessageBus.getInstance().getChannel("messagebus_living_chat_list_refresh", Integer.class).postValue(getAdapterPosition());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(String uri, Drawable errorDrawable) {
                                            }
                                        });
                            }
                        } else if (message.tBulletFormat.iPopupStyle == 2) {//红队
                            sb.append("0");
                            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("red_" + iconUrl);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
                                sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {

                                // Unlike the blue branch, the red background is checked before
                                // scaling, and the decoration is skipped if decoding or scaling
                                // fails.
                                final Bitmap bitmap5a = BitmapFactory.decodeResource(context.getResources(), R.drawable.red_team_logo_bg);
                                if (bitmap5a == null || bitmap5a.isRecycled()) {
                                    continue;
                                }
                                final Bitmap bitmap5aN = BitmapUtils.scaleBitmap(bitmap5a, iconSize);
                                if (bitmap5aN == null || bitmap5aN.isRecycled()) {
                                    continue;
                                }

                                final Bitmap bitmapDefault = BitmapPoolUtil.getInstance().getBitmap("public_decoration_camp_red_default");
                                if (bitmapDefault != null && !bitmapDefault.isRecycled()) {
                                    VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmapDefault, true);
                                    sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                } else {
                                    final Bitmap team_logo_default = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                                    if (team_logo_default == null || team_logo_default.isRecycled()) {
                                        continue;
                                    }
                                    final Bitmap bitmap3a = BitmapUtils.scaleBitmap(team_logo_default, smallIconSize);
                                    if (bitmap3a == null || bitmap3a.isRecycled()) {
                                        continue;
                                    }
                                    Bitmap bitmap4a = BitmapUtils.mergeBitmap(bitmap5aN, bitmap3a);
                                    if (bitmap4a == null || bitmap4a.isRecycled()) {
                                        continue;
                                    }
                                    VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap4a, true);
                                    sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_camp_red_default", bitmap4a);
                                }

                                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                        .url(iconUrl)
                                        .asBitmap(new RequestConfig.BitmapListener() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                applyBitmap((Bitmap) result);
                                            }

                                            public void applyBitmap(Bitmap bitmap) {

                                                if (bitmap != null && !bitmap.isRecycled()) {
                                                    final Bitmap bitmap3a = BitmapUtils.scaleBitmap(bitmap, smallIconSize);
                                                    if (bitmap3a == null) {
                                                        return;
                                                    }
                                                    if (bitmap3a != null && !bitmap3a.isRecycled()) {
                                                        bitmap = BitmapUtils.mergeBitmap(bitmap5aN, bitmap3a);
                                                        // Cached under "red_" plus the URL so the red merged
                                                        // image never overwrites the blue one for the same
                                                        // icon.
                                                        BitmapPoolUtil.getInstance().putBitmap("red_" + iconUrl, bitmap);
                                                        NiMoMessageBus.getInstance().getChannel("messagebus_living_chat_list_refresh", Integer.class).postValue(getAdapterPosition());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(String uri, Drawable errorDrawable) {
                                            }
                                        });
                            }
                        }
                    }
                } else {
                    //动图
                    if (!TextUtils.isEmpty(decorationInfo.getSDynamicUrl()) && WebpSetting.getInstance().isEnabled() && tv != null) {

                        // Taken only when a dynamic URL exists, WebP playback is enabled and tv is
                        // given. Otherwise the static icon path below is used.
                        final String webpUrl = decorationInfo.getSDynamicUrl();
                        sb.append("0");
                        // The placeholder's indices are fixed now, so the callback sets its span
                        // on this exact character even if more text is appended to sb afterwards.
                        final int spanEnd = sb.length();
                        final int lastIndex = spanEnd - 1;

                        final String uidString = String.valueOf(uid);
                        StringBuffer stringBuffer = new StringBuffer();
                        // The target tag joins uid, WebP URL, side and span end with commas. For
                        // example, uid 42, a suffix decoration and span end 7 give
                        // "42,URL,true,7", where URL is the WebP address.
                        final String tag = stringBuffer.append(uidString).append(",").append(webpUrl).append(",").append(appendToRight).append(",").append(spanEnd).toString();
                        // Marks tv with the uid of the message being bound. The callback compares
                        // against this mark to tell whether the view still shows a message from
                        // the same uid.
                        tv.setTag(R.id.webp_text_view_tag, uidString);
                        RequestBuilder<Drawable> requestBuilder = Glide.with(tv.getContext()).load(webpUrl);

                        IWebPCallBack webPCallBack = new IWebPCallBack() {
                            @Override
                            public void onWebpReady(AbsImageSpan span) {
                                // If the view has since been rebound to a message from another
                                // uid, the tag differs and the ready span is dropped instead of
                                // being drawn into foreign text.
                                Object o = tv.getTag(R.id.webp_text_view_tag);
                                if(o!=null && o.equals(uidString)) {
                                    span.attachTo(tv);

                                    sb.setSpan(span, lastIndex, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    // The whole builder is set again on tv and the optional shadow
                                    // view, so sb must still hold the full row text when the WebP
                                    // becomes ready.
                                    tv.setText(sb, TextView.BufferType.SPANNABLE);

                                    if (tvShadow != null) {
                                        tvShadow.setText(sb, TextView.BufferType.SPANNABLE);
                                    }
                                }
                            }
                        };
                        // The WebP is loaded into a target sized by iconSize, which hands the
                        // finished span to webPCallBack.
                        WebpTarget target = new WebpTarget(tv, iconSize, tag, uidString,webPCallBack);
                        requestBuilder.into(target);
                    } else if (!TextUtils.isEmpty(iconUrl)) {
                        sb.append("0");
                        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(iconUrl);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
                            sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {

                            final Bitmap bitmapDefult = BitmapPoolUtil.getInstance().getBitmap("public_decoration_default");
                            if (bitmapDefult != null && !bitmapDefult.isRecycled()) {
                                VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmapDefult, true);
                                sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                final Bitmap team_logo_default = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                                if (team_logo_default == null || team_logo_default.isRecycled()) {
                                    continue;
                                }
                                final Bitmap bitmapRound = BitmapUtils.scaleBitmap(team_logo_default, iconSize);
                                if (bitmapRound == null || bitmapRound.isRecycled()) {
                                    continue;
                                }
                                VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmapRound, true);
                                sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                BitmapPoolUtil.getInstance().putBitmap("public_decoration_default", bitmapRound);
                            }
                            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                    .url(iconUrl)
                                    .asBitmap(new RequestConfig.BitmapListener() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            applyBitmap((Bitmap) result);
                                        }

                                        public void applyBitmap(Bitmap bitmap) {
                                            if (bitmap != null && !bitmap.isRecycled()) {
                                                Bitmap bitmapRound = BitmapUtils.scaleBitmap(bitmap, iconSize);
                                                if (bitmapRound == null || bitmapRound.isRecycled()) {
                                                    return;
                                                }
                                                // The downloaded icon is scaled to iconSize and
                                                // cached under the bare URL, matching the lookup key
                                                // above, and then a refresh is requested for this
                                                // holder's current position.
                                                BitmapPoolUtil.getInstance().putBitmap(iconUrl, bitmapRound);
                                                NiMoMessageBus.getInstance().getChannel("messagebus_living_chat_list_refresh", Integer.class).postValue(getAdapterPosition());
                                            }
                                        }

                                        @Override
                                        public void onFail(String uri, Drawable errorDrawable) {

                                        }
                                    });

                        }
                    }
                }
            }
        }
    }

    /**
     * Colouring and icon placement are delegated to the handler picked at construction for show or
     * game mode.
     */
    protected void applySysMessage(int contentType, SpannableStringBuilder sb) {
        sysMsgHandler.applyColorsWithIcon(contentType, sb, bitmap);
    }

    /**
     * 设置可点击的昵称
     */
    protected void setClickableNickname(final String nickname, int color, final long uid, final int msgType, final SpannableStringBuilder sb, int nameLen) {

        // The nickname must occupy the first nameLen characters of sb, since the span always
        // starts at 0. A null builder or non-positive length does nothing.
        if (sb == null || nameLen <= 0) {
            return;
        }

        int Color = color;
        // In show mode, the user's own nickname gets a dedicated colour instead of the one passed
        // in.
        if (isShowMode() && uid > 0 && uid == AppProvider.getUserProvider().getUserId()) {
            Color = ResourceUtils.getColor(context, R.color.liveroom_liveshow_nickname_text_me);
        }
        final int textColor = Color;

        // Show mode makes text inserted at index 0 join the nickname span and text at nameLen stay
        // outside. Game mode does the reverse, so text typed right after the name extends the
        // span.
        int flags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
        if (isShowMode()) {
            flags = Spannable.SPAN_INCLUSIVE_EXCLUSIVE;
        }

        sb.setSpan(new LongClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicks go through handleNicknameClick, which applies the shared one-second
                // throttle and routes by current mode.
                handleNicknameClick(uid, msgType, isShowMode());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onLongClick(View widget) {
                // A long click on a named user posts an event carrying that uid and nickname. An
                // empty nickname posts nothing.
                if (!TextUtils.isEmpty(nickname)) {   //直播间@
                    EventBusManager.post(new LivingPublicAtEvent(new UidNickName(uid, nickname)));
                }
            }
        }, 0, nameLen, flags);
    }

    /**
     * Empty or null names become a single space; longer names are cut to MAX_NICKNAME_LENGTH
     * characters including the ellipsis.
     */
    public static String ellipsizeNickname(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return " ";
        }
        return ellipsize(nickName, MAX_NICKNAME_LENGTH);
    }

    private static String ellipsize(String str, int size) {
        if (!TextUtils.isEmpty(str)) {
            final int len = str.length();
            // A 17-character name with size 14 keeps the first 13 characters plus "...", giving 16
            // characters. A name of exactly 14 characters is returned unchanged.
            if (len > 1 && len > size) {
                str = str.substring(0, size - 1) + "...";
            }
        }
        return str;
    }

    /**
     * Non-positive uids are ignored. Valid clicks are tracked with live type "1" for show or "2"
     * for game plus the message type, and then open the user card.
     */
    public static void handleNicknameClick(long uid,int msgType,boolean isShow) {
        if (uid > 0) {
            long curTime = System.currentTimeMillis();
            // Clicks within 1000 ms of the last accepted one are dropped. For example, a click at
            // 5000 ms after one at 4500 ms is ignored.
            if (curTime - lastClickTime > 1000) {
                Map<String, String> params = new HashMap<>();
                params.put("livetype", isShow ? "1" : "2");
                params.put("msgtype", String.valueOf(msgType));
                DataTrackerManager.getInstance().onEvent("live/click/nickname",params);
                if (uid != UserMgr.getInstance().getUserId()) {  //点击的昵称不是自己时为真
                    LivingRoomUtil.clickedOtherNickname = true;
                }

                // Show mode sets the uid on a message-bus channel; game mode posts an EventCenter
                // event with code 10 carrying the uid.
                if (isShow) {
                    NiMoMessageBus.getInstance().getChannel("show_public_screen_user_info_dialog", Long.class).setValue(uid);
                } else {
                    EventBusManager.post(new EventCenter<Long>(10, uid));
                }

                // The time is read again after dispatch, so the throttle window starts when the
                // previous click's handling finished.
                lastClickTime = System.currentTimeMillis();
            }
        }
    }

    public abstract void onRoomMessage(LivingRoomMessageEvent message);

    /**
     * Does nothing by default; subclasses can override it to react to a mode change.
     */
    public void onDisplayModeChanged(int mode) {

    }

    public void setOffset(int offsetX, int offsetY) {

        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void linkifyUrls(SpannableStringBuilder sb) {
        // The matcher reads sb directly. Adding spans inside the loop leaves the characters
        // unchanged, so match positions stay valid.
        Matcher matcher = urlPattern.matcher(sb);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Each matched text is normalised and turned into a web URL before the click span is
            // built, so every link captures its own final URL.
            final String appUrl = UrlUtil.normalizeUrl(matcher.group(), false);
            final String url = UrlUtil.buildWebUrl(appUrl);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Logged-in users open the URL in the in-app browser. Others are sent to login
                    // with the source "message_url", and the URL is not opened.
                    if (UserMgr.getInstance().isLogin()) {
                        WebBrowserActivity.start(context, url, "");
                    } else {
                        Bundle args = new Bundle();
                        args.putString("from", "message_url");
                        LoginUtil.startLogin(context, args);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ResourceUtils.getColor(context, R.color.common_text_diamond));
                    ds.setUnderlineText(false);
                }
            };
            // Inclusive at both ends, so text inserted right at either boundary of the link
            // becomes part of it.
            sb.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Show handler for TYPE_SHOW and TYPE_SHOW_ALT; game handler for every other viewType.
     */
    private SysMsgHandler createSysMsgHandler(Context context) {
        return viewType == TYPE_SHOW || viewType == TYPE_SHOW_ALT ? new SysMsgHandlerShow(context) : new SysMsgHandlerGame(context);
    }

}
