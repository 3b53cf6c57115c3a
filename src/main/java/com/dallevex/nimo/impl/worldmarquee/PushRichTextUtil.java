/*
 * Turns server-pushed rich-text notices into styled SpannableStringBuilder text and posts them as
 * app events. The content template is picked by the current language, falling back to the "1033"
 * entry. Each {$key} placeholder is then either replaced by a localized, optionally bold,
 * underlined or coloured label, or covered with an image already held in BitmapPoolUtil. Images
 * are never fetched here, so hasCachedImages lets callers check readiness first. The post methods
 * each decrement the shared static pendingCount, build one event from a notice and hand it to
 * EventBusManager, which posts only when something subscribes.
 */
package com.dallevex.nimo.impl.worldmarquee;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.gifteffect.event.DoubleMonthTaskLevelUpEffectEvent;
import com.dallevex.nimo.gifteffect.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.gifteffect.event.RichTextEffectEvent;
import com.dallevex.nimo.gifteffect.event.SystemNoticeChatEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.worldbanner.OperationBannerEvent;
import com.calnorel.wup.nimobase.AvatarBanner;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.calnorel.wup.nimobase.PicFormat;
import com.duowan.Nimo.RichLabel;
import com.duowan.Nimo.RichText;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;
import com.calnorel.wup.nimobase.TextFormat;
import com.calnorel.wup.roommsgbanner.SuffixPicBanner;
import com.calnorel.wup.roommsgbanner.WeekStarBanner;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Process-wide singleton reached through getInstance; the constructor is private.
 */
public class PushRichTextUtil {

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile PushRichTextUtil instance;

    /**
     * Raw list that only shutdown touches in this class, by clearing it.
     */
    public LinkedList pendingTasks = new LinkedList();
    /**
     * Static, so every caller shares it; each post method decrements it by one on entry, and
     * shutdown resets it to 0.
     */
    public static int pendingCount = 0;

    private PushRichTextUtil() {

    }

    /**
     * The unsynchronized null check skips the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static PushRichTextUtil getInstance() {
        if (instance == null) {
            synchronized (PushRichTextUtil.class) {
                if (instance == null) {
                    instance = new PushRichTextUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 解析prichtext
     *
     * @param prichtext
     */
    private SpannableStringBuilder parseRichTextNew(RichText prichtext) {
            // Returns null when the notice, its content map or both language lookups give nothing.
            // It follows the same steps as parseRichText but logs at debug level, and
            // parseRichTextSafe is its only caller here.
            if (prichtext != null && prichtext.mContent != null) {
                // Prefer the current language and fall back to the "1033" entry; an empty string
                // counts as missing.
                String mContent = prichtext.mContent.get(LanguageUtil.getCurrentLanguage());
                if (TextUtils.isEmpty(mContent))
                    mContent = prichtext.mContent.get("1033");

                LogUtil.debugWithTag("LivingWorldMarquee", "parseMarqueeMsgForNew richtext mContent:" + mContent);

                if (TextUtils.isEmpty(mContent))
                    return null;

                SpannableStringBuilder richContent = new SpannableStringBuilder(mContent);
                Map<String, RichLabel> richLabelMap = prichtext.mRichLabel;

                // Colour for the whole message; -1 means no colour was found, so no span is added.
                int fontColor = getFontColor(prichtext.mFontColor);
                if (fontColor != -1 && mContent != null) {
                    richContent.setSpan(new ForegroundColorSpan(fontColor), 0, mContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (richLabelMap != null && richLabelMap.size() > 0) {
                    for (String key : richLabelMap.keySet()) {
                        // Each key is matched against the builder as it stands now, so offsets
                        // stay correct after earlier replacements changed its length; only the
                        // first occurrence of each placeholder is handled. Example: "Hi {$name}!"
                        // gives start 3 and end 10, and replacing it with "Bob" yields "Hi Bob!"
                        // with the label spans covering 3 to 6.
                        Pattern pattern = Pattern.compile("\\{\\$" + key + "\\}");
                        Matcher matcher = pattern.matcher(richContent);
                        if (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            RichLabel textFormat = richLabelMap.get(key);
                            if (textFormat != null) {
                                if (textFormat.iType == 1 && textFormat.tText != null && textFormat.tText.mText != null) {
                                    String fTitleContent = textFormat.tText.mText.get(LanguageUtil.getCurrentLanguage());
                                    if (TextUtils.isEmpty(fTitleContent))
                                        fTitleContent = textFormat.tText.mText.get("1033");
                                    if (!TextUtils.isEmpty(fTitleContent)) {
                                        // The placeholder is swapped for the label text, so the
                                        // spans below end at start plus the label length rather
                                        // than at end.
                                        richContent = richContent.replace(start, end, fTitleContent);
                                        TextFormat mTtextFormat = textFormat.tText;
                                        if (mTtextFormat != null) {
                                            if (mTtextFormat.iIsUnderline == 1) {
                                                richContent.setSpan(new UnderlineSpan(), start, fTitleContent.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                            if (mTtextFormat.iIsBold == 1) {
                                                richContent.setSpan(new StyleSpan(Typeface.BOLD), start, fTitleContent.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }

                                            // The TextFormat overload is used here, so a label
                                            // without a mapped colour still gets its own
                                            // iFontColor.
                                            int fontColorFTitleContent = getFontColor(mTtextFormat);
                                            if (fontColorFTitleContent != -1) {
                                                richContent.setSpan(new ForegroundColorSpan(fontColorFTitleContent), start, fTitleContent.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        }
                                    }
                                } else if (textFormat.iType == 2 && textFormat.tPic != null && !CommonUtil.isEmptyString(textFormat.tPic.sUrl)) {
                                    boolean loadCmp = false;
                                    // Only bitmaps already in the pool are used; if the bitmap is
                                    // missing or recycled, the raw {$key} text stays visible.
                                    Bitmap bitmap = BitmapPoolUtil.getInstance().get(textFormat.tPic.sUrl);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        loadCmp = true;
                                    }
                                    if (loadCmp) {
                                        // The placeholder characters are kept and the image span
                                        // draws over exactly their range.
                                        richContent.setSpan(new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                }
                return richContent;
            }
        return null;
    }

    // 按房间类型和夜间模式取颜色，取不到时返回 iFontColor
    private int getFontColor(TextFormat textFormat) {
        // Unlike the Map overload, a failed lookup here ends in textFormat.iFontColor rather than
        // -1; only a null format returns -1 outright.
        if (textFormat == null) {
            return -1;
        }

        int fontColor = -1;

        try {
            Map<Integer, String> mFontColor = textFormat.mFontColor;
            if (mFontColor == null || mFontColor.size() <= 0) {
                fontColor = -1;
            } else {
                // Room type 1 uses key 4 when full, otherwise key 1 in night mode or key 2 in day
                // mode; other room types use key 5. With no feature available, only the key 1
                // fallback below applies.
                IPublicScreenApi feature = FeatureManager.getFeature(IPublicScreenApi.class);
                if (feature != null) {
                    if (feature.getRoomType() == 1) {
                        if (feature.isFull()) {
                            if (mFontColor.containsKey(4)) {
                                fontColor = Color.parseColor(mFontColor.get(4));
                            }
                        } else {
                            if (NightShiftManager.getInstance().isNightMode()) {
                                if (mFontColor.containsKey(1)) {
                                    fontColor = Color.parseColor(mFontColor.get(1));
                                }
                            } else {
                                if (mFontColor.containsKey(2)) {
                                    fontColor = Color.parseColor(mFontColor.get(2));
                                }
                            }
                        }
                    } else {
                        if (mFontColor.containsKey(5)) {
                            fontColor = Color.parseColor(mFontColor.get(5));
                        }
                    }
                }

                // Key 1 is the fallback for any branch that found nothing. Example: room type 1,
                // not full, day mode and a map holding only key 1 "#FF0000" means key 2 is absent,
                // so this line yields red.
                if (fontColor == -1 && mFontColor.containsKey(1)) {
                    fontColor = Color.parseColor(mFontColor.get(1));
                }
            }
        } catch (Exception e) {
            // Color.parseColor throws IllegalArgumentException on a malformed string. It is
            // logged, and the method continues with whatever was set before the failure.
            LogUtil.error("LivingWorldMarquee", e.getMessage());
        }

        fontColor = fontColor == -1 ? textFormat.iFontColor : fontColor;

        return fontColor;
    }

    // 按房间类型和夜间模式取颜色，取不到时返回 -1
    private int getFontColor(Map mFontColor) {
        // Same lookup as the TextFormat overload, for a raw map whose values are cast to String; a
        // non-String value throws ClassCastException, which the catch logs. It returns -1 when
        // nothing matched, and callers then skip the colour span.
        int fontColor = -1;

        if (mFontColor == null) {
            return -1;
        }

        try {
            if (mFontColor.size() <= 0) {
                fontColor = -1;
            } else {
                IPublicScreenApi feature = FeatureManager.getFeature(IPublicScreenApi.class);
                if (feature != null) {
                    if (feature.getRoomType() == 1) {
                        if (feature.isFull()) {
                            if (mFontColor.containsKey(4)) {
                                fontColor = Color.parseColor((String) mFontColor.get(4));
                            }
                        } else {
                            if (NightShiftManager.getInstance().isNightMode()) {
                                if (mFontColor.containsKey(1)) {
                                    fontColor = Color.parseColor((String) mFontColor.get(1));
                                }
                            } else {
                                if (mFontColor.containsKey(2)) {
                                    fontColor = Color.parseColor((String) mFontColor.get(2));
                                }
                            }
                        }
                    } else {
                        if (mFontColor.containsKey(5)) {
                            fontColor = Color.parseColor((String) mFontColor.get(5));
                        }
                    }
                }

                if (fontColor == -1 && mFontColor.containsKey(1)) {
                    fontColor = Color.parseColor((String) mFontColor.get(1));
                }
            }
        } catch (Exception e) {
            LogUtil.error("LivingWorldMarquee", e.getMessage());
        }

        return fontColor;
    }

    /**
     * True when the content is null, has no labels, or every image label's URL maps to a live
     * bitmap in BitmapPoolUtil; one missing or recycled bitmap makes it false. This is the same
     * test the parsers use before adding an image span, so true means every image placeholder will
     * render.
     */
    public boolean hasCachedImages(RichText content) {
        boolean hasCached = true;
        if (content != null && content.mRichLabel != null) {
            Collection<RichLabel> labels = content.mRichLabel.values();
            for (RichLabel label : labels) {
                if (label.iType == 2 && label.tPic != null && !CommonUtil.isEmptyString(label.tPic.sUrl)) {
                    Bitmap bitmap = BitmapPoolUtil.getInstance().get(label.tPic.sUrl);
                    if (bitmap == null || bitmap.isRecycled())
                        hasCached = false;
                }
            }
        }
        LogUtil.info("LivingWorldMarquee", "richtext hasCached:" + hasCached);
        return hasCached;
    }

    /**
     * Same steps as parseRichTextNew, logging at info level. Exceptions thrown while parsing reach
     * the caller, and null comes back when no content string is found.
     */
    public SpannableStringBuilder parseRichText(RichText prichtext) {
            if (prichtext != null && prichtext.mContent != null) {
                String mContent = prichtext.mContent.get(LanguageUtil.getCurrentLanguage());
                if (TextUtils.isEmpty(mContent))
                    mContent = prichtext.mContent.get("1033");

                LogUtil.info("LivingWorldMarquee", "parse richtext mContent:" + mContent);

                if (TextUtils.isEmpty(mContent))
                    return null;

                SpannableStringBuilder richContent = new SpannableStringBuilder(mContent);
                Map<String, RichLabel> richLabelMap = prichtext.mRichLabel;

                int fontColor = getFontColor(prichtext.mFontColor);
                if (fontColor != -1 && mContent != null) {
                    richContent.setSpan(new ForegroundColorSpan(fontColor), 0, mContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (richLabelMap != null && richLabelMap.size() > 0) {
                    for (String key : richLabelMap.keySet()) {
                        Pattern pattern = Pattern.compile("\\{\\$" + key + "\\}");
                        Matcher matcher = pattern.matcher(richContent);
                        if (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            RichLabel textFormat = richLabelMap.get(key);
                            if (textFormat != null) {
                                if (textFormat.iType == 1 && textFormat.tText != null && textFormat.tText.mText != null) {
                                    String fTitleContent = textFormat.tText.mText.get(LanguageUtil.getCurrentLanguage());
                                    if (TextUtils.isEmpty(fTitleContent))
                                        fTitleContent = textFormat.tText.mText.get("1033");
                                    if (!TextUtils.isEmpty(fTitleContent)) {
                                        // SpannableStringBuilder.replace returns the same builder,
                                        // so this reassignment leaves the reference unchanged.
                                        richContent = richContent.replace(start, end, fTitleContent);
                                        TextFormat mTtextFormat = textFormat.tText;
                                        if (mTtextFormat != null) {
                                            if (mTtextFormat.iIsUnderline == 1) {
                                                richContent.setSpan(new UnderlineSpan(), start, fTitleContent.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }

                                            if (mTtextFormat.iIsBold == 1) {
                                                richContent.setSpan(new StyleSpan(Typeface.BOLD), start, fTitleContent.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }

                                            int fontColorFTitleContent = getFontColor(mTtextFormat);
                                            if (fontColorFTitleContent != -1) {
                                                richContent.setSpan(new ForegroundColorSpan(fontColorFTitleContent), start, fTitleContent.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        }
                                    }
                                } else if (textFormat.iType == 2 && textFormat.tPic != null && !CommonUtil.isEmptyString(textFormat.tPic.sUrl)) {
                                    boolean loadCmp = false;
                                    Bitmap bitmap = BitmapPoolUtil.getInstance().get(textFormat.tPic.sUrl);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        loadCmp = true;
                                    }
                                    if (loadCmp) {
                                        richContent.setSpan(new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                }

                return richContent;
            }
        return null;
    }

    /**
     * 解析prichtext 容错
     *
     * @param prichtext
     */
    public SpannableStringBuilder parseRichTextSafe(RichText prichtext) {
        // Any exception becomes an empty builder so callers still get text, but a null from
        // parseRichTextNew for missing content passes through.
        try {
            return parseRichTextNew(prichtext);
        } catch (Exception e) {
            LogUtil.error("LivingWorldMarquee", e.getMessage());
            return new SpannableStringBuilder("");
        }
    }

    public void postRichTextEffectEvent(NewRoomAnimationNotice notice) {
        // The counter drops before the event is built, whatever happens afterward. There is no try
        // block, so a null notice throws to the caller.
        pendingCount--;
        RichTextEffectEvent richTextEffectEvent = new RichTextEffectEvent();
        richTextEffectEvent.textType = notice.iType;
        richTextEffectEvent.roomId = notice.lRoomId;
        richTextEffectEvent.animationContent = notice.tAdrAnimContent;
        richTextEffectEvent.textBgColor = notice.sTextBgColor;
        richTextEffectEvent.richText = parseRichText(notice.tRichText);
        richTextEffectEvent.imgTags = notice.mAnimImageData;
        richTextEffectEvent.textTags = notice.mAnimTextData;
        EventBusManager.postIfHasSubscriber(richTextEffectEvent);
    }

    /**
     * The event arrives already built; the only work is adjusting the counter before posting it.
     */
    public void postDoubleMonthTaskLevelUpEvent(DoubleMonthTaskLevelUpEffectEvent notice) {
        pendingCount--;
        EventBusManager.postIfHasSubscriber(notice);
    }

    /**
     * 徽章特效
     * @param badgeNotice
     */
    public void postFansGroupLevelEffectEvent(NewRoomAnimationNotice badgeNotice) {
        // Everything after the decrement is wrapped, so a JSON or parsing failure drops the event
        // with an info log instead of throwing.
        pendingCount--;
        try {
            FansGroupLevelEffectEvent fansGroupEffectEvent = new FansGroupLevelEffectEvent();
            fansGroupEffectEvent.iType = badgeNotice.iType;
            fansGroupEffectEvent.roomId = badgeNotice.lRoomId;
            fansGroupEffectEvent.tAdrAnimContent = badgeNotice.tAdrAnimContent;
            fansGroupEffectEvent.textBgColor = badgeNotice.sTextBgColor;
            fansGroupEffectEvent.spannableString = parseRichText(badgeNotice.tRichText);
            // A new Gson per call maps sData into the Badge type; a null sData makes fromJson
            // return null, leaving badge null.
            fansGroupEffectEvent.badge = new Gson().fromJson(badgeNotice.sData, FansGroupLevelEffectEvent.Badge.class);
            fansGroupEffectEvent.imgTags = badgeNotice.mAnimImageData;
            fansGroupEffectEvent.textTags = badgeNotice.mAnimTextData;
            EventBusManager.postIfHasSubscriber(fansGroupEffectEvent);
        } catch (Exception ex) {
            LogUtil.info("LivingWorldMarquee", "postFansGroupEffectEvent fail");
        }
    }

    /**
     * 发送系统消息至聊天框
     * 容错方式解析content
     * @param systemNotice
     */
    public void postSystemNoticeChatEventSafe(SystemChatMessageNotice systemNotice) {
        // Posted inside a LivingRoomMessageEvent of type 43. Because it uses parseRichTextSafe, a
        // parsing exception gives empty text instead of dropping the whole event.
        pendingCount--;
        try {
            SystemNoticeChatEvent systemNoticeFullEvent = new SystemNoticeChatEvent();
            systemNoticeFullEvent.roomId = systemNotice.lAnchorId;
            systemNoticeFullEvent.message = parseRichTextSafe(systemNotice.tSystemMessage);
            systemNoticeFullEvent.noticeType = systemNotice.iMessageSource;
            systemNoticeFullEvent.noticeLevel = systemNotice.iJumpType;
            systemNoticeFullEvent.sender = systemNotice.sJumpUrl;
            // String.getBytes uses the platform default charset. A null sJumpData throws
            // NullPointerException, which is caught below, and nothing is posted.
            systemNoticeFullEvent.rawData = systemNotice.sJumpData.getBytes();
            EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent(43, systemNoticeFullEvent));
        } catch (Exception ex) {
            LogUtil.info("LivingWorldMarquee", "postSystemNoticeChatEvent fail ：" + ex.getMessage());
        }
    }

    /**
     * 发送operationBanner事件
     * @param notice
     */
    public void postOperationBannerEvent(RoomMsgBannerNotice notice) {
        // The counter drops even when the method returns early for missing content.
        pendingCount--;

        // A null mBannerContent throws here, outside any try block.
        String mContent = notice.mBannerContent.get(LanguageUtil.getCurrentLanguage());
        if (TextUtils.isEmpty(mContent))
            mContent = notice.mBannerContent.get("1033");

        // Without localized banner text no event is posted, even if tRichText has content.
        if (TextUtils.isEmpty(mContent))
            return;

        OperationBannerEvent bannerEvent = new OperationBannerEvent();
        bannerEvent.bannerName = notice.sBannerName;
        bannerEvent.bannerContent = mContent;
        bannerEvent.verticalImageUrl = notice.sBannerVBgUrlApp;
        bannerEvent.horizontalImageUrl = notice.sBannerHBgUrlApp;
        bannerEvent.jumpType = notice.iJumpType;
        bannerEvent.jumpUrl = notice.sJumpUrl;
        bannerEvent.roomId = notice.lRoomId;
        bannerEvent.presenterId = notice.lAnchorId;
        bannerEvent.businessType = notice.iBusinessType;
        bannerEvent.duration = notice.iDurationS;
        bannerEvent.bannerType = notice.iBannerType;
        bannerEvent.weight = notice.iWeight;
        bannerEvent.mContent = parseRichText(notice.tRichText);
        bannerEvent.mLeftRightPadding = notice.mHorizontalPadding;
        bannerEvent.mTopBottomPadding = notice.mVerticalPadding;
        bannerEvent.newAppVerticalUrl = notice.sNewAppVerticalUrl;
        bannerEvent.isVertical = notice.sZip;
        bannerEvent.hasFootLogo = notice.sZip2;

        // The extra payload is decoded into a struct chosen by iBannerType: 3 gives AvatarBanner,
        // 4 gives WeekStarBanner and 7 gives SuffixPicBanner. The instanceof check rejects a null
        // or mismatched result and leaves the field unset.
        if (notice.iBannerType == 3 && notice.vExtraData != null) {
            JceStruct struct = WupParser.parseStruct(AvatarBanner.class, notice.vExtraData);
            if (struct instanceof AvatarBanner) {
                bannerEvent.avatarBanner = (AvatarBanner) struct;
            }
        }

        if (notice.iBannerType == 4 && notice.vExtraData != null) {
            JceStruct struct = WupParser.parseStruct(WeekStarBanner.class, notice.vExtraData);
            if (struct instanceof WeekStarBanner) {
                bannerEvent.bannerWeekStarBanner = (WeekStarBanner) struct;
            }
        }

        if (notice.iBannerType == 7 && notice.vExtraData != null) {
            JceStruct struct = WupParser.parseStruct(SuffixPicBanner.class, notice.vExtraData);
            if (struct instanceof SuffixPicBanner) {
                bannerEvent.suffixPicBanner = (SuffixPicBanner) struct;
            }
        }

        EventBusManager.postIfHasSubscriber(bannerEvent);
        LogUtil.info("LivingWorldMarquee", "postOperationBannerEvent mContent:" + bannerEvent.mContent);
    }
    /**
     * 发送系统消息至聊天框
     *
     * @param systemNotice
     */
    public void postSystemNoticeChatEvent(SystemChatMessageNotice systemNotice) {
        // Same fields as postSystemNoticeChatEventSafe, but wrapped as type 37 and parsed with
        // plain parseRichText. Any parsing exception therefore lands in the catch, and the event
        // is not posted.
        pendingCount--;
        try {
            SystemNoticeChatEvent systemNoticeEvent = new SystemNoticeChatEvent();
            systemNoticeEvent.roomId = systemNotice.lAnchorId;
            systemNoticeEvent.message = parseRichText(systemNotice.tSystemMessage);
            systemNoticeEvent.noticeType = systemNotice.iMessageSource;
            systemNoticeEvent.noticeLevel = systemNotice.iJumpType;
            systemNoticeEvent.sender = systemNotice.sJumpUrl;
            systemNoticeEvent.rawData = systemNotice.sJumpData.getBytes();
            EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent(37, systemNoticeEvent));
        } catch (Exception ex) {
            LogUtil.info("LivingWorldMarquee", "postSystemNoticeChatEvent fail ：" + ex.getMessage());
        }
    }

    /**
     * Runs task.run on RxJava's computation scheduler and returns at once; a null task is ignored.
     * The subscription is not kept, so nothing here can cancel the task.
     */
    public void runTaskAsync(final MsgBaseTask task) {
        if (task == null)
            return;
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                task.run();
            }
        })
                .subscribeOn(Schedulers.computation())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("LivingWorldMarquee", "runTaskAsync fail: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Resets the shared counter and clears pendingTasks; tasks already started by runTaskAsync are
     * not touched.
     */
    public void shutdown() {
        pendingCount = 0;
        pendingTasks.clear();
        LogUtil.info("LivingWorldMarquee", "shutdown");
    }

}
