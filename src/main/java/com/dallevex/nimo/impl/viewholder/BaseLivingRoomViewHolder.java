/*
 * Base view holder that turns live-room chat messages into styled lines for a RecyclerView, with
 * subclasses rendering each event through onLivingRoomMessage. Each icon is added as a "0"
 * placeholder character covered by an image span, and decoded bitmaps are cached in the shared
 * BitmapPoolUtil pool under fixed names or their URL. Remote images load asynchronously, are
 * stored in that pool, and post this holder's adapter position on the
 * "messagebus_living_chat_list_refresh" channel so the row can be rebound and pick the cached
 * image up on the next pass. roomType picks asset variants, shadows, backgrounds and span flags.
 * Nickname and URL spans route clicks to the user-info dialog, the @ dialog, an H5 page or login.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.widget.webp.AbsImageSpan;
import com.dallevex.nimo.common.widget.webp.IWebPCallBack;
import com.dallevex.nimo.common.widget.webp.WebpTarget;
import com.dallevex.nimo.commons.views.widget.FlexImageSpan;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.longclickspan.LongClickableSpan;
import com.dallevex.nimo.impl.util.UrlUtil;
import com.dallevex.nimo.impl.util.WebpSetting;
import com.dallevex.nimo.impl.view.FansBadgeBitmapCache;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.duowan.NimoStreamer.BulletFormat;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import com.calnorel.wup.nimobase.MsgCommDecoText;
import com.calnorel.wup.nimobase.UidNickName;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public abstract class BaseLivingRoomViewHolder extends RecyclerView.ViewHolder {
    /**
     * Name of the concrete runtime subclass, worked out once per instance.
     */
    public final String simpleName = getClass().getSimpleName();
    protected Context context;
    // 弹幕样式----1:游戏直播间 2:秀场直播间 3:voice直播间
    protected int roomType;
    /**
     * Not assigned in this class; appendHelperDecoration hands it to the system-message handler as
     * the fallback image.
     */
    protected Bitmap defaultBitmap;

    /**
     * Static, so the one-second click debounce in showUserInfoDialog is shared by every holder,
     * not kept per row.
     */
    private static long lastClickTime = 0;
    protected boolean selected;
    /**
     * Pixel sizes worked out once from dp: 12dp for inner logos and family badges, 16dp for full
     * icons, and 2dp padding used when merging a logo onto its team background.
     */
    public int smallIconSize;
    public int iconSize;
    public int iconPadding;
    /**
     * Stored by setPosition; no method in this class reads it, unlike the image callbacks, which
     * use getAdapterPosition().
     */
    protected int position;

    /**
     * Supplies the fans-badge cache, system-message handler, URL pattern and mystery info; every
     * method that uses it does nothing, or skips that step, while it is null.
     */
    protected LivingRoomViewHolderHelper helper;

    /**
     * Stored by setOffsets; no method in this class reads them.
     */
    protected int offsetX;
    protected int offsetY;

    /**
     * Passed to NiMoUserLevelView.getLevelBitmap in appendUserLevel; set from the dynamic-config
     * key "ab_user_level_get_bitmap", where only the value 1 turns it on and a missing key falls
     * back to 0.
     */
    protected boolean useLevelBitmap = false;

    public abstract void onLivingRoomMessage(LivingRoomMessageEvent object);

    public BaseLivingRoomViewHolder(Context context, View itemView,int roomType) {
        super(itemView);
        smallIconSize = DensityUtil.dip2px(context, 12);
        iconSize = DensityUtil.dip2px(context, 16);
        iconPadding = DensityUtil.dip2px(context, 2);
        this.context = context;
        this.roomType = roomType;
        this.useLevelBitmap = DynamicConfigManager.getInstance().getInt("ab_user_level_get_bitmap", 0) == 1;
    }

    /**
     * Cuts text longer than maxChars to maxChars - 1 characters plus "...", so the result is
     * maxChars + 2 long. Example with maxChars 20: a 25-character name becomes its first 19
     * characters plus "...", 22 in total. Null, empty and single-character strings come back
     * unchanged.
     */
    private static String ellipsize(String text, int maxChars) {
        if (!TextUtils.isEmpty(text)) {
            int originalLength = text.length();
            if (originalLength > 1 && originalLength > maxChars) {
                return text.substring(0, maxChars - 1) + "...";
            }
        }
        return text;
    }
    /**
     * Convenience entry point that always passes checkIsInRoom = false.
     */
    public static void showUserInfo(final long uid, final int msgType, boolean isShowRoom) {
        showUserInfoDialog(uid, msgType, isShowRoom, false);
    }
    /**
     * Acts only for a positive uid and when more than 1000 ms have passed since the last accepted
     * click. lastClickTime is updated only on an accepted click, so rejected taps do not push the
     * window forward. The click is reported under "live/click/nickname", with livetype "1" for
     * show rooms and "2" otherwise. For someone else's uid, showAt(true) is called before the
     * dialog opens. If the public-screen feature is missing, only the report and the timestamp
     * happen.
     */
    public static void showUserInfoDialog(final long uid, final int msgType, boolean isShowRoom, boolean checkIsInRoom) {
        if (uid > 0 && System.currentTimeMillis() - lastClickTime > 1000) {
            Map<String, String> hashMap = new HashMap();
            hashMap.put("livetype", isShowRoom ? "1" : "2");
            hashMap.put("msgtype", String.valueOf(msgType));
            DataReportManager.getInstance().onEvent("live/click/nickname", hashMap);
            final IPublicScreenApi publicScreenApi = (IPublicScreenApi) FeatureManager.getFeature(IPublicScreenApi.class);
            if (publicScreenApi != null) {
                if (uid != UserMgr.getInstance().getUid()) {
                    publicScreenApi.showAt(true);
                }
                publicScreenApi.openUserInfoDialog(isShowRoom, uid, checkIsInRoom);
            }
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Null or empty names become a single space, so the caller always gets a non-empty span
     * target. Longer names are cut to 22 characters by ellipsize.
     */
    public static String shortNickname(String nickname) {
        return TextUtils.isEmpty(nickname) ? " " : ellipsize(nickname, 20);
    }


    /**
     * 家族徽章图标
     */
    private void appendFamilyBadge(String cacheKey, int resId, SpannableStringBuilder builder) {
        // The placeholder is appended before the cache lookup, so it is already in the builder
        // when the decode or scale step returns early.
        Bitmap iconBitmap = BitmapPoolUtil.getInstance().get(cacheKey);
        builder.append("0");
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (iconBitmap == null || iconBitmap.isRecycled()) {
                return;
            }
            // The scaled result is what gets cached, so later hits skip both the decode and the
            // scale.
            iconBitmap = BitmapUtils.scaleBitmap(iconBitmap, smallIconSize);
            if (iconBitmap == null || iconBitmap.isRecycled()) {
                return;
            }
            FlexImageSpan imageSpan = new FlexImageSpan(NiMoAppApi.getContext(), iconBitmap, 0);
            builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            BitmapPoolUtil.getInstance().put(cacheKey, iconBitmap);

        } else {
            FlexImageSpan imageSpan = new FlexImageSpan(NiMoAppApi.getContext(), iconBitmap, 0);
            builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 粉丝徽章
     */
    private void appendFansBadge(SpannableStringBuilder builder,int fansLevel,String groupName,String iconUrl, String styleId) {
        // Without a helper no badge is drawn and no placeholder is appended.
        if (helper != null) {
            FansBadgeBitmapCache fansBadgeBitmapCache = helper.getFansBadgeCache();
            // prepare() fills the shared cache object for these arguments, and getBitmap() reads
            // its result straight away, so the two calls must stay in this order. The fixed 1 and
            // the show/voice flag are passed through unchanged.
            fansBadgeBitmapCache.prepare(fansLevel, groupName, iconUrl, styleId, 1, isShowOrVoiceRoom());
            Bitmap badgeBitmap = fansBadgeBitmapCache.getBitmap();
            // The placeholder is appended only when a usable bitmap exists, so a missing badge
            // leaves no stray "0".
            if (badgeBitmap != null && !badgeBitmap.isRecycled()) {
                builder.append("0");
                builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), badgeBitmap, true),
                        builder.length() - 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onItemChanged(int position) {
    }

    /**
     * The parameter named context is the text builder, not an Android Context. No secondary
     * TextView is passed, so WebP icons update only nick.
     */
    protected void appendNoticeDecorations(final MessageNotice bean, final long uid, final boolean isVip, SpannableStringBuilder context, TextView nick) {
        appendNoticeDecorationsTo(bean, uid, isVip, context, nick, null);
    }

    /**
     * 追加装饰
     */
    protected void appendNoticeDecorationsTo(MessageNotice messageNotice, final long uid, boolean isVip, SpannableStringBuilder content, TextView major, TextView minor) {
        // VIP messages take their decorations from the suffix list and all others from the prefix
        // list. Only one of the two lists is rendered per call.
        List decorations;
        if (isVip) {
            decorations = messageNotice.vDecorationSuffix;
        } else {
            decorations = messageNotice.vDecorationPrefix;
        }
        appendDecorationList(decorations,messageNotice.tBulletFormat, uid, isVip, content, major, minor);
    }

    /**
     * Walks the list in order and appends at most one piece per DecorationInfo; null entries and a
     * null list are skipped. The tests run top to bottom and the first match wins. An entry that
     * fails a branch's extra condition falls through to the later view-type checks: for example
     * iAppId 25050 with iViewType 2, or iAppId 25065 with iFansLevel 0, reaches the generic icon
     * or text handling.
     */
    protected void appendDecorationList( List decorations, BulletFormat bulletFormat,final long uid, boolean isVip, SpannableStringBuilder content, TextView major, TextView minor) {
        if (decorations == null) {
            return;
        }
        int m = 0;
        while (m < decorations.size()) {
            // The raw list is cast element by element, so any entry that is not a DecorationInfo
            // throws ClassCastException here.
            DecorationInfo decorationInfo = (DecorationInfo) decorations.get(m);
            if (decorationInfo != null) {
                if (decorationInfo.iAppId == 10000) {
                    appendManagerIcon(content);
                } else {
                    if (decorationInfo.iAppId == 25050 && decorationInfo.iViewType == 1) {
                        final MsgCommDecoText msgCommDecoText = new MsgCommDecoText();
                        // vData is decoded as a JCE-serialised MsgCommDecoText; FAMILY_BADGE_TYPE
                        // from mExtraData then picks an optional badge after the text.
                        msgCommDecoText.readFrom(new JceInputStream(decorationInfo.vData));
                        appendFamilyText(content, msgCommDecoText.sTxt, msgCommDecoText.sColor,decorationInfo.mExtraData != null ? decorationInfo.mExtraData.get("FAMILY_BADGE_TYPE") : null);
                    } else {
                        if (decorationInfo.iAppId == 25065 && decorationInfo.iFansLevel > 0) {
                            appendUserLevel(content, decorationInfo.iFansLevel);
                        } else {
                            // The same three-part test as hasFansBadge; change both together so
                            // the two stay consistent.
                            if (decorationInfo.iAppId == 16000 && decorationInfo.lFansBadgeId > 0 && decorationInfo.iFansLevel > 0) {
                                String styleId2 = null;
                                if (decorationInfo.mExtraData != null) {
                                    // EXTRA_ICON_V2 is treated as a second image URL:
                                    // appendBadgeWithUrls downloads it and uses it as a pool key.
                                    styleId2 = decorationInfo.mExtraData.get("EXTRA_ICON_V2");
                                }
                                appendBadgeWithUrls(content,decorationInfo.iFansLevel, decorationInfo.sName,decorationInfo.sIconUrl, styleId2);
                            } else {
                                if (decorationInfo.iAppId == 200002) {
                                    if (!TextUtils.isEmpty(decorationInfo.sIconUrl)) {
                                        appendClickableIcon(decorationInfo.iAppId, content, decorationInfo.sIconUrl);
                                    }
                                } else {
                                    if (decorationInfo.iViewType == 2) {
                                        final MsgCommDecoIcon msgCommDecoIcon = new MsgCommDecoIcon();
                                        msgCommDecoIcon.readFrom(new JceInputStream(decorationInfo.vData));
                                        final String sUrl = msgCommDecoIcon.sUrl;
                                        // sUrl gates this branch. The icon drawn below comes from
                                        // decorationInfo's own dynamic or static url, and sUrl
                                        // stands in for an empty static url.
                                        if (!CommonUtil.isEmptyString(sUrl)) {
                                            // iAppId 0 means a team logo. Popup style 1 draws the
                                            // blue variant, style 2 the red, and any other style
                                            // or a null bulletFormat appends nothing.
                                            if (decorationInfo.iAppId == 0) {
                                                if (bulletFormat != null) {
                                                    if (bulletFormat.iPopupStyle == 1) {
                                                        appendTeamLogo(content, sUrl, true);
                                                    } else {
                                                        if (bulletFormat.iPopupStyle == 2) {
                                                            appendTeamLogo(content, sUrl, false);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // The animated path needs all three: a dynamic URL,
                                                // WebP enabled in settings, and a major TextView to
                                                // redraw once the frame arrives. Otherwise the
                                                // static icon path is used.
                                                if (!TextUtils.isEmpty(decorationInfo.getSDynamicUrl()) && WebpSetting.getInstance().isWebpEnabled() && major != null) {
                                                    appendWebpIcon(content, decorationInfo.getSDynamicUrl(), uid, isVip, major, minor);
                                                } else {
                                                    appendDecorationIcon(content, TextUtils.isEmpty(decorationInfo.sIconUrl) ? sUrl : decorationInfo.sIconUrl);
                                                }
                                            }
                                        }
                                    } else {
                                        if (decorationInfo.iViewType == 1) {
                                            final MsgCommDecoText msgCommDecoText2 = new MsgCommDecoText();
                                            // Generic text decorations append nothing when the
                                            // decoded text is empty, and unknown view types are
                                            // ignored.
                                            msgCommDecoText2.readFrom(new JceInputStream(decorationInfo.vData));
                                            final String sTxt = msgCommDecoText2.sTxt;
                                            final String sColor = msgCommDecoText2.sColor;
                                            if (!CommonUtil.isEmptyString(sTxt)) {
                                                appendColoredText(content, sTxt, sColor);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The index is advanced at the bottom, outside every branch, so skipped and handled
            // entries both move the loop on.
            ++m;
        }
    }

    public void setHelper(LivingRoomViewHolderHelper helper) {
        this.helper = helper;
    }

    public void setOffsets(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    protected void updateHelperState(final boolean b) {
        if (this.helper != null) {
            // Assumes the helper always returns a non-null system-message handler.
            this.helper.getSysMsgHandler().setShowIcon(b);
        }
    }

    /**
     * 文字阴影
     */
    protected void applyTextShadow(TextView textView) {
        // Only show and voice rooms (types 2 and 3) get the shadow: radius 1px, offset 2px right
        // and 2px down. clearTextShadow undoes it for the same room types.
        if (textView != null && (this.roomType == 2 || this.roomType == 3)) {
            textView.setShadowLayer(1.0f, 2.0f, 2.0f, ResourceUtils.getColor(context, R.color.color_99000000));
        }
    }

    /**
     * 秀场直播间设置背景
     */
    protected void setBackgroundForRoomType(TextView textView, int drawable) {
        // Only show rooms (type 2) change the background. In other room types the view keeps
        // whatever background it had, including one left by an earlier bind.
        if (this.roomType == 2) {
            textView.setBackgroundResource(drawable);
        }
    }

    /**
     * 是否选中
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected void openPublicScreenDialog(final long uid, final String availableContent) {
        // Does nothing when the public-screen feature is not registered.
        final IPublicScreenApi publicScreenApi = (IPublicScreenApi) FeatureManager.getFeature(IPublicScreenApi.class);
        if (publicScreenApi != null) {
            publicScreenApi.showAtDialog(uid, availableContent);
        }
    }

    /**
     * 主播图标
     */
    protected void appendAnchorIcon(SpannableStringBuilder builder) {
        Bitmap bitmap;
        // Each room type has its own pool key and drawable; any type other than 1 or 2 uses the
        // voice assets.
        if (roomType == 1) {
            bitmap = BitmapPoolUtil.getInstance().get("public_decoration_anchor_game");
        } else if (roomType == 2) {
            bitmap = BitmapPoolUtil.getInstance().get("public_decoration_anchor_show");
        } else {
            bitmap = BitmapPoolUtil.getInstance().get("public_decoration_anchor_voice");
        }
        // The placeholder goes in before the lookup. If both the cache and the decode fail, the
        // "0" stays without an image span.
        builder.append("0");
        if (bitmap != null && !bitmap.isRecycled()) {
            builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), bitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            if (roomType == 1) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_chat_ic_anchor);
            } else if (roomType == 2) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_chat_ic_anchor_for_show);
            } else {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_voice_anchor);
            }
            // Decoded bitmaps are scaled to iconSize (16dp) before use, and only the scaled copy
            // is cached, so a cache hit is already the right size.
            bitmap = BitmapUtils.scaleBitmap(bitmap, iconSize);
            if (bitmap != null && !bitmap.isRecycled()) {
                builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), bitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (roomType == 1) {
                    BitmapPoolUtil.getInstance().put("public_decoration_anchor_game", bitmap);
                } else if (roomType == 2) {
                    BitmapPoolUtil.getInstance().put("public_decoration_anchor_show", bitmap);
                } else {
                    BitmapPoolUtil.getInstance().put("public_decoration_anchor_voice", bitmap);
                }
            }
        }
    }

    protected void appendColoredText(SpannableStringBuilder builder, String text, String color) {
        SpannableString spannableString = new SpannableString(text);
        // The colour string is passed to parseColor as received. text must be non-null for the span
        // range.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.parseColor(color)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
    }


    /**
     * 动态(webp)装饰图标
     */
    protected void appendWebpIcon(final SpannableStringBuilder sp, String url, final long uid, final boolean b, final TextView textView, final TextView textView2) {
        // The placeholder is added now, and its end offset is captured while the builder is this
        // length. The image span is set at spanEnd - 1..spanEnd only when the frame arrives, so
        // later appends must not insert text before this point.
        sp.append("0");
        final int spanEnd = sp.length();
        final String userIdStr = uid + "";
        final IWebPCallBack webpCallback = new IWebPCallBack() {
            @Override
            public void onSpanReady(AbsImageSpan imageSpan) {
                final Object tag = textView.getTag(R.id.webp_text_view_tag);
                // The uid tag is set on the TextView just before loading. If the view has since
                // been rebound to another user's message, the tag differs and the late image is
                // dropped rather than drawn into the wrong row.
                if (tag != null && tag.equals(userIdStr)){
                    imageSpan.attachView(textView);
                    sp.setSpan(imageSpan, spanEnd - 1, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Re-setting the text is what makes the new span visible. The whole builder is
                    // pushed, including anything appended after this call, to both the major and,
                    // when present, the minor view.
                    textView.setText(sp, TextView.BufferType.SPANNABLE);
                    if (textView2 != null) {
                        textView2.setText(sp, TextView.BufferType.SPANNABLE);
                    }
                }
            }
        };
        // The cache key joins uid, URL, the VIP flag and the span end with commas. For example,
        // uid 42, url "a.webp", VIP true and spanEnd 7 give "42,a.webp,true,7".
        final StringBuffer append = new StringBuffer().append(uid).append(",");
        append.append(url).append(",").append(b).append(",").append(spanEnd);
        String key = append.toString();
        textView.setTag(R.id.webp_text_view_tag,userIdStr);
        Glide.with(textView.getContext())
                .load(url)
                .into(new WebpTarget(textView, 16, key, userIdStr, webpCallback));
    }

    protected void appendBadgeWithUrls(SpannableStringBuilder builder, int fansLevel, String groupName,String iconUrl, String styleId) {
        // A pool miss for iconUrl only starts a download; this call does not wait for it. The
        // unscaled result is stored under the URL and a refresh is posted, so a later bind can
        // find it.
        if (!TextUtils.isEmpty(iconUrl)) {
            final Bitmap decorationBitmap = BitmapPoolUtil.getInstance().get(iconUrl);
            if (decorationBitmap == null || decorationBitmap.isRecycled()) {
                ImageLoadManager.getInstance().with(NiMoAppApi.getContext()).url(iconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        BitmapPoolUtil.getInstance().put(iconUrl, resource);
                        // getAdapterPosition() is evaluated when the download finishes, so it
                        // reflects where this holder sits at that moment, not when the request was
                        // made.
                        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh",Integer.class).post(getAdapterPosition());
                    }

                    @Override
                    public void onFail(String errMsg, Drawable errorDrawable) {
                    }
                });
            }
        }
        // styleId is handled the same way: it is treated as a URL, downloaded on a miss and cached
        // unscaled under its own string.
        if (!TextUtils.isEmpty(styleId)) {
            Bitmap decorationBitmap2 = BitmapPoolUtil.getInstance().get(styleId);
            if (decorationBitmap2 == null || decorationBitmap2.isRecycled()) {
                ImageLoadManager.getInstance().with(NiMoAppApi.getContext()).url(styleId).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        BitmapPoolUtil.getInstance().put(styleId, resource);
                        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh",Integer.class).post(getAdapterPosition());
                    }

                    @Override
                    public void onFail(String errMsg, Drawable errorDrawable) {
                    }
                });
            }
        }
        // The badge is drawn synchronously from the fans-badge cache right after the downloads are
        // queued, so the first bind may render before the remote images exist.
        this.appendFansBadge(builder,fansLevel,groupName,iconUrl, styleId);
    }

    /**
     * 追加管理图标
     */
    protected void appendManagerIcon(SpannableStringBuilder builder) {
        Bitmap iconBitmap;
        // Same cache, decode, scale and store pattern as appendAnchorIcon, with manager drawables
        // and "public_decoration_mgr_*" keys per room type.
        if (roomType == 1) {
            iconBitmap = BitmapPoolUtil.getInstance().get("public_decoration_mgr_game");
        } else if (roomType == 2) {
            iconBitmap = BitmapPoolUtil.getInstance().get("public_decoration_mgr_show");
        } else {
            iconBitmap = BitmapPoolUtil.getInstance().get("public_decoration_mgr_voice");
        }

        builder.append("0");

        if (iconBitmap == null || iconBitmap.isRecycled()) {
            if (roomType == 1) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_chat_ic_manager);
            } else if (roomType == 2) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_chat_ic_manager_for_show);
            } else {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_voice_manager);
            }
            // A failed decode skips the whole block, leaving the "0" placeholder without an image
            // span and nothing cached.
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconBitmap = BitmapUtils.scaleBitmap(iconBitmap, iconSize);
                if (iconBitmap == null || iconBitmap.isRecycled()) {
                    return;
                }
                builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), iconBitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                if (roomType == 1) {
                    BitmapPoolUtil.getInstance().put("public_decoration_mgr_game", iconBitmap);
                } else if (roomType == 2) {
                    BitmapPoolUtil.getInstance().put("public_decoration_mgr_show", iconBitmap);
                } else {
                    BitmapPoolUtil.getInstance().put("public_decoration_mgr_voice", iconBitmap);
                }
            }
        } else {
            builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), iconBitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 阵营
     */
    protected void appendTeamLogo(SpannableStringBuilder spanBuilder, final String sUrl, final boolean isBlue) {
        spanBuilder.append("0");
        // The finished logo is cached under "blue_" or "red_" plus the URL, so one logo URL can be
        // stored once per team colour. A hit returns at once and starts no download.
        Bitmap iconBitmap = BitmapPoolUtil.getInstance().get(isBlue ? ("blue_" + sUrl) : ("red_" + sUrl));
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            spanBuilder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), iconBitmap, true), spanBuilder.length() - 1, spanBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return;
        }
        // The team background is decoded and scaled to iconSize on every cache miss, including
        // when the default icon is already cached, because the download callback below needs it
        // for merging.
        final Bitmap resizedBg = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), isBlue ? R.drawable.blue_team_logo_bg : R.drawable.red_team_logo_bg), iconSize);
        // Until the real logo arrives, a merged default is shown: the generic logo scaled to
        // smallIconSize over the team background with iconPadding. It is cached per colour.
        Bitmap defaultIcon = BitmapPoolUtil.getInstance().get(isBlue ? "public_decoration_camp_blue_default" : "public_decoration_camp_red_default");
        if (defaultIcon != null && !defaultIcon.isRecycled()) {
            spanBuilder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), defaultIcon, true), spanBuilder.length() - 1, spanBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            Bitmap dbLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
            if (dbLogo == null || dbLogo.isRecycled()) {
                return;
            }
            dbLogo = BitmapUtils.scaleBitmap(dbLogo, smallIconSize);
            if (dbLogo == null || dbLogo.isRecycled()) {
                return;
            }
            defaultIcon = BitmapUtils.mergeBitmap(resizedBg, dbLogo, iconPadding);
            if (defaultIcon == null || defaultIcon.isRecycled()) {
                return;
            }
            spanBuilder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), defaultIcon, true), spanBuilder.length() - 1, spanBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            BitmapPoolUtil.getInstance().put(isBlue ? "public_decoration_camp_blue_default" : "public_decoration_camp_red_default", defaultIcon);
        }
        // Every miss starts a download. The logo is scaled to 12dp, merged onto the 16dp
        // background and stored under the colour-prefixed key, and a refresh is posted so the next
        // bind takes the early-return path.
        ImageLoadManager.getInstance().with(NiMoAppApi.getContext()).url(sUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (resource != null && !resource.isRecycled()) {
                    Bitmap resized = BitmapUtils.scaleBitmap(resource, smallIconSize);
                    if (resized != null && !resized.isRecycled()) {
                        Bitmap finalBitmap = BitmapUtils.mergeBitmap(resizedBg, resized, iconPadding);
                        if (isBlue) {
                            BitmapPoolUtil.getInstance().put("blue_" + sUrl, finalBitmap);
                        } else {
                            BitmapPoolUtil.getInstance().put("red_" + sUrl, finalBitmap);
                        }
                        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh",Integer.class).post(getAdapterPosition());
                    }
                }
            }

            @Override
            public void onFail(String errMsg, Drawable errorDrawable) {
            }
        });
    }

    /**
     * 追加家族徽章文字
     */
    protected void appendFamilyText(SpannableStringBuilder builder, String text, String textColor, String extraIcon) {
        // text must be non-null for the span range. The colour string goes to parseColor as
        // received.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.parseColor(textColor)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        // extraIcon "1" or "2" picks one of two family badges placed after the text; any other
        // value, or null, adds no badge.
        if (extraIcon != null && extraIcon.equals("1")) {
            appendFamilyBadge("ic_chat_family_sp1", R.drawable.ic_chat_family_sp1, builder);
        } else {
            if (extraIcon != null && extraIcon.equals("2")) {
                appendFamilyBadge("ic_chat_family_sp2",R.drawable.ic_chat_family_sp2, builder);
            }
        }
    }

    /**
     * The pool is keyed by the raw URL and holds bitmaps already scaled to iconSize. On a miss,
     * the shared "public_decoration_default" icon fills the placeholder while the real image
     * downloads.
     */
    protected void appendDecorationIcon(final SpannableStringBuilder builder, final String url) {
        builder.append("0");
        final Bitmap bitmap = BitmapPoolUtil.getInstance().get(url);
        if (bitmap != null && !bitmap.isRecycled()) {
            builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), bitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            Bitmap defaultIcon = BitmapPoolUtil.getInstance().get("public_decoration_default");
            if (defaultIcon == null || defaultIcon.isRecycled()) {
                defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                if (defaultIcon == null || defaultIcon.isRecycled()) {
                    return;
                }
                defaultIcon = BitmapUtils.scaleBitmap(defaultIcon, iconSize);
                if (defaultIcon == null || defaultIcon.isRecycled()) {
                    return;
                }
                builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), defaultIcon, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                BitmapPoolUtil.getInstance().put("public_decoration_default", defaultIcon);
            } else {
                builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), defaultIcon, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The download is started on every miss, so a row rebound before the first download
            // finishes queues another request for the same URL.
            ImageLoadManager.getInstance().with(NiMoAppApi.getContext()).url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap resource) {
                    if (resource != null && !resource.isRecycled()) {
                        Bitmap resizedBitmap = BitmapUtils.scaleBitmap(resource, iconSize);
                        if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
                            BitmapPoolUtil.getInstance().put(url, resizedBitmap);
                            NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh",Integer.class).post(getAdapterPosition());
                        }
                    }
                }

                @Override
                public void onFail(String errMsg, Drawable errorDrawable) {
                }
            });
        }
    }

    /**
     * Same image flow as appendDecorationIcon, sharing its URL keys and default icon, plus a
     * ClickableSpan over the same placeholder character.
     */
    protected void appendClickableIcon(final int iAppId,final SpannableStringBuilder builder,final String url){
        builder.append("0");
        final Bitmap bitmap = BitmapPoolUtil.getInstance().get(url);
        if (bitmap != null && !bitmap.isRecycled()) {
            builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), bitmap, true), builder.length() - 1, builder.length(),
                 Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            Bitmap defaultIcon = BitmapPoolUtil.getInstance().get("public_decoration_default");
            if (defaultIcon == null || defaultIcon.isRecycled()) {
                defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.team_logo_default);
                if (defaultIcon == null || defaultIcon.isRecycled()) {
                    return;
                }
                defaultIcon = BitmapUtils.scaleBitmap(defaultIcon, iconSize);
                if (defaultIcon == null || defaultIcon.isRecycled()) {
                    return;
                }
                builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), defaultIcon, true),
                        builder.length() - 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                BitmapPoolUtil.getInstance().put("public_decoration_default", defaultIcon);
            } else {
                builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), defaultIcon, true),
                        builder.length() - 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ImageLoadManager.getInstance().with(NiMoAppApi.getContext()).url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap resource) {
                    if (resource != null && !resource.isRecycled()) {
                        Bitmap resizedBitmap = BitmapUtils.scaleBitmap(resource, iconSize);
                        if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
                            BitmapPoolUtil.getInstance().put(url, resizedBitmap);
                            NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh",Integer.class).post(getAdapterPosition());
                        }
                    }
                }

                @Override
                public void onFail(String errMsg, Drawable errorDrawable) {
                }
            });
        }
        // Set after the image span over the same one-character range. The early returns above skip
        // it, so a failed default decode leaves the placeholder not clickable. The toast shows
        // only for iAppId 200002, the only id passed in from appendDecorationList.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (iAppId == 200002){
                    ToastUtil.showShort(ResourceUtils.getString(R.string.newusertag_5));
                }
            }
        },builder.length() - 1, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    protected void appendUserLevel(SpannableStringBuilder builder,int level){
        // Size is the dp16 dimension resource. The level bitmap comes from NiMoUserLevelView and
        // is not put in the bitmap pool here.
        Bitmap bitmap = NiMoUserLevelView.Companion.getLevelBitmap(context, ResourceUtils.getDimensionPixelSize(R.dimen.dp16), level,useLevelBitmap);
        if (bitmap == null || bitmap.isRecycled()){
            return;
        }
        // Unlike the other icon helpers, the placeholder is appended only once a bitmap exists, so
        // a missing level adds nothing to the text.
        builder.append("0");
        builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), bitmap, true), builder.length() - 1,
                builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    protected void appendVoiceMemberIcon(SpannableStringBuilder builder) {
        Bitmap iconBitmap;
        // A single "voice_member" key is used for all room types. The icon is decoded, scaled to
        // iconSize and cached on first use.
        iconBitmap = BitmapPoolUtil.getInstance().get("voice_member");
        builder.append("0");
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_voice_member);
            if (iconBitmap == null || iconBitmap.isRecycled()) {
                return;
            }
            iconBitmap = BitmapUtils.scaleBitmap(iconBitmap, iconSize);
            if (iconBitmap == null || iconBitmap.isRecycled()) {
                return;
            }
            builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), iconBitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            BitmapPoolUtil.getInstance().put("voice_member", iconBitmap);
        } else {
            builder.setSpan(new VerticalImageSpan(NiMoAppApi.getContext(), iconBitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    protected void clearTextShadow(TextView textView) {
        if (textView != null && (this.roomType == 2 || this.roomType == 3)) {
            // Resets radius, offsets and colour to zero so a recycled view does not keep the
            // shadow set by applyTextShadow. Like that method, it acts only in show and voice
            // rooms.
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }

    protected void highlightSelfNickname(SpannableStringBuilder spannableStringBuilder) {
        // While mystery mode is open in the helper, the masked mystery name is matched instead of
        // the real nickname.
        String nick = UserMgr.getInstance().getUserInfo().nickName;
        if (helper != null && helper.getMysteryInfo().isMysteryOpen()) {
            nick = helper.getMysteryInfo().mysteryName();
        }
        final String mention = "@" + nick;
        int upTo = 0;
        int index;
        // Colours every occurrence of "@" plus the name, each search starting after the previous
        // match. Example with name Bob in "@Bob hi @Bob" (length 12): the first match is 0..4, the
        // next search starts at 4 and finds 8..12, and upTo then equals the length, so the loop
        // stops.
        do {
            index = spannableStringBuilder.toString().indexOf(mention, upTo);
            if (index >= 0) {
                upTo = mention.length() + index;
                // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.common_text_diamond)), index, upTo, 34);
            }
        } while (index >= 0 && upTo < spannableStringBuilder.length());
    }

    protected void appendNickname(String nickname, int style, long uid, int msgType, SpannableStringBuilder builder, int start, int end) {
        // Only BaseMysteryViewHolder subclasses can pass a mystery flag; every other holder passes
        // false.
        if (this instanceof BaseMysteryViewHolder) {
            appendClickableNickname(nickname, style, uid, msgType, builder, start, end, ((BaseMysteryViewHolder) this).isMystery());
        } else {
            appendClickableNickname(nickname, style, uid, msgType, builder, start, end, false);
        }
    }

    protected void appendClickableNickname(final String nickname, int style, final long uid, final int msgType, SpannableStringBuilder builder, int start, int end, final boolean isMysterySelf) {
        int nickNameStyle = style;
        // A null builder or an empty or negative end adds no span.
        if (builder == null) return;
        if (end <= 0) return;
        if (!isSelfNicknameColorDisabled()) {
            // In show and voice rooms, your own nickname replaces the given colour unless
            // isSelfNicknameColorDisabled() returns true. Game rooms always keep the given colour.
            if (isShowOrVoiceRoom() && uid > 0 && uid == UserMgr.getInstance().getUid()) {
                nickNameStyle = ResourceUtils.getColor(context, R.color.liveroom_liveshow_nickname_text_me);
            }
        }
        final int textColor = nickNameStyle;
        // An inverted or empty range is widened to start at 0. For example, start 5 and end 3 give
        // a span over 0..3.
        if (start >= end) start = 0;
        // Game rooms use 34 (SPAN_EXCLUSIVE_INCLUSIVE) and show or voice rooms use 17
        // (SPAN_INCLUSIVE_EXCLUSIVE).
        int spanFlags = !isShowOrVoiceRoom() ? 34 : 17;
        LongClickableSpan clickSpan = new LongClickableSpan() {
            @Override
            public void onClick(View view) {
                // A tap goes through the shared one-second debounce in showUserInfoDialog; the
                // mystery flag is passed on as checkIsInRoom.
                showUserInfoDialog(uid, msgType, isShowOrVoiceRoom(),isMysterySelf);
            }

            @Override
            public void updateDrawState(final TextPaint paint) {
                // Draws in the chosen colour with no underline, overriding the default link
                // styling.
                paint.setColor(textColor);
                paint.setUnderlineText(false);
            }

            @Override
            public void onLongClick(View view) {
                // A long press opens the @ dialog with the nickname, skipping the debounce.
                openPublicScreenDialog(uid, nickname);
            }
        };
        builder.setSpan(clickSpan, start, end, spanFlags);
    }

    protected void appendHelperDecoration(int type, SpannableStringBuilder builder) {
        if (helper != null) {
            // Does nothing while no helper is set.
            helper.getSysMsgHandler().addIconSpan(type, builder, defaultBitmap);
        }
    }

    protected void linkifyUrls(SpannableStringBuilder builder) {
        if (helper == null) {
            return;
        }
        // Matches over the builder itself. Spans cover the raw match offsets, while the URL that
        // gets opened is the form returned by UrlUtil.formatUrl.
        final Matcher matcher = helper.getUrlPattern().matcher(builder);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            final String url = UrlUtil.formatUrl(matcher.group());
            final ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Logged-in users get the URL in an H5 page. Others are sent to login with
                    // from = "message_url" and the URL is not opened.
                    if (UserMgr.getInstance().isLogged()) {
                        IPublicScreenApi api = (IPublicScreenApi)
                                FeatureManager.getFeature(IPublicScreenApi.class);
                        if (api != null) {
                            api.openH5(true, url, null);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "message_url");
                        ILoginSdkApi loginSdkApi = (ILoginSdkApi)
                                FeatureManager.getFeature(ILoginSdkApi.class);
                        if (loginSdkApi != null) {
                            loginSdkApi.launchLogin(context, bundle);
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ResourceUtils.getColor(context, R.color.common_text_diamond));
                    ds.setUnderlineText(false);
                }
            };
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            builder.setSpan(span, start, end, 18);
        }
    }

    /**
     * Returns true at the first entry matching the same test appendDecorationList uses for fans
     * badges. A null list or one with no match gives false.
     */
    protected boolean hasFansBadge(List list) {
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            DecorationInfo info = (DecorationInfo) list.get(i);
            if (info != null && info.iAppId == 16000 && info.lFansBadgeId > 0 && info.iFansLevel > 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean isTvVersion() {
        // True only when the app mode is 3.
        return NiMoAppApi.getAppMode() == 3;
    }

    protected boolean isAtMe(MessageNotice message) {
        // True if any @ target's uid equals the current user's. A null message or a null target
        // list gives false.
        if (message != null && message.vAtSomeone != null) {
            for (UidNickName uidNickName : message.vAtSomeone) {
                if (uidNickName.lUid == UserMgr.getInstance().getUid()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    protected boolean isGameRoom() {
        return this.roomType == 1;
    }

    /**
     * 为 true 时不对自己的昵称使用专属颜色
     */
    protected boolean isSelfNicknameColorDisabled() {
        // Overriding this to return true keeps the style colour passed to appendClickableNickname
        // for your own nickname as well.
        return false;
    }

    protected boolean isShowOrVoiceRoom() {
        // Show (2) and voice (3) rooms share styling: shadows, span flags, the own-nickname colour
        // and the livetype value reported on clicks.
        return this.roomType == 2 || this.roomType == 3;
    }

    protected boolean isShowRoom() {
        return this.roomType == 2;
    }
}
