/*
 * Singleton that runs image-preload tasks on a shared thread pool and turns finished notices into
 * EventBus events. Tasks enter through submit. Once a task's pictures are loaded, it calls one of
 * the post methods or fills marqueeQueue. The post methods use buildSpannable to resolve {$key}
 * placeholders into colored text or cached image spans. Each post method lowers pendingCount, and
 * release shuts the pool down, zeroes the count and empties the marquee queue.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.duowan.Nimo.MarqueeNotice;
import com.duowan.Nimo.RichLabel;
import com.duowan.Nimo.RichText;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.calnorel.wup.nimobase.AvatarBanner;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;
import com.dallevex.nimo.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.event.OperationBannerEvent;
import com.dallevex.nimo.event.RichTextEffectEvent;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushRichTextUtil {
    private static final String TAG = "LivingWorldMarquee";

    public static final int RICHTEXT_EFFECT = 5;//特殊效果文本消息
    public static final int FANS_GROUP_EFFECT = 6;//粉丝勋章升级

    /**
     * Shared static counter that each post method decrements, whether or not an event is finally
     * posted; release sets it back to 0.
     */
    public static int pendingCount = 0;
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile PushRichTextUtil instance;
    /**
     * Filled by MarqueeReadyTask once a notice's images are loaded; cleared by release.
     */
    public LinkedList<MarqueeNotice> marqueeQueue = new LinkedList<>();//跑马灯队列
    /**
     * Created lazily by submit and set to null by release, so any submit after a release builds a
     * new pool.
     */
    private ExecutorService executor = null;

    private PushRichTextUtil() {
    }

    public static PushRichTextUtil getInstance() {
        // Double-checked locking: the outer check avoids taking the lock once the instance exists,
        // and the inner check stops two threads from both creating it.
        if (instance == null) {
            synchronized (PushRichTextUtil.class) {
                if (instance == null) {
                    instance = new PushRichTextUtil();
                }
            }
        }
        return instance;
    }

    public void postOperationBanner(RoomMsgBannerNotice msg) {
        // The count drops before any check, so a notice without usable text still counts as
        // handled.
        pendingCount--;
        String text = msg.mBannerContent.get(LanguageUtil.getLanguageId());
        if (TextUtils.isEmpty(text)) {
            // Falls back to the "1033" entry when the current language has no text; if that entry
            // is empty too, no event is posted.
            text = msg.mBannerContent.get("1033");
        }

        if (!TextUtils.isEmpty(text)) {
            OperationBannerEvent event = new OperationBannerEvent();
            event.bannerName = msg.sBannerName;
            event.content = text;
            event.verticalBgUrl = msg.sBannerVBgUrlApp;
            event.horizontalBgUrl = msg.sBannerHBgUrlApp;
            event.jumpType = msg.iJumpType;
            event.jumpUrl = msg.sJumpUrl;
            event.roomId = msg.lRoomId;
            event.anchorId = msg.lAnchorId;
            event.businessType = msg.iBusinessType;
            event.durationS = msg.iDurationS;
            event.bannerType = msg.iBannerType;
            event.weight = msg.iWeight;
            event.richContent = buildSpannable(msg.tRichText);
            event.horizontalPadding = msg.mHorizontalPadding;
            event.verticalPadding = msg.mVerticalPadding;
            event.newVerticalUrl = msg.sNewAppVerticalUrl;

            // Banner type 3 carries a serialized AvatarBanner in vExtraData; the instanceof check
            // leaves avatarBanner unset when parsing yields anything else.
            if (msg.iBannerType == 3 && msg.vExtraData != null) {
                // 头像横幅的数据设置
                JceStruct struct = WupParser.parse(AvatarBanner.class, msg.vExtraData);
                if (struct instanceof AvatarBanner) {
                    event.avatarBanner = (AvatarBanner)struct;
                }

            }

            EventBusManager.post(event);
            LogUtil.e(TAG, "postOperationBannerEvent mContent:" + event.richContent);
        }
    }

    public void postRichTextEffect( NewRoomAnimationNotice msg) {
        pendingCount--;
        RichTextEffectEvent event = new RichTextEffectEvent();
        event.iType = msg.iType;
        event.roomId = msg.lRoomId;
        event.tAdrAnimContent = msg.tAdrAnimContent;
        event.textBgColor = msg.sTextBgColor;
        event.spannableString = buildSpannable(msg.tRichText);
        EventBusManager.post( event);
    }

    public void postFansGroupEffect( NewRoomAnimationNotice msg) {
        pendingCount--;
        try {
            FansGroupLevelEffectEvent event = new FansGroupLevelEffectEvent();
            event.iType = msg.iType;
            event.roomId = msg.lRoomId;
            event.tAdrAnimContent = msg.tAdrAnimContent;
            event.textBgColor = msg.sTextBgColor;
            event.spannableString =   buildSpannable(msg.tRichText);
            // Gson parses the JSON in sData into the badge. A parse error or any other exception
            // ends in the catch, and then no event is posted.
            event.badge = new Gson().fromJson(msg.sData, FansGroupLevelEffectEvent.Badge.class);
            EventBusManager.post( event);
        } catch (Exception e) {
            LogUtil.e(TAG, "postFansGroupEffectEvent fail");
        }
    }


    /**
     * Returns true unless some iType 2 label with a picture URL has no cached, unrecycled bitmap;
     * a null RichText or label map counts as cached.
     */
    public boolean isRichTextCached(RichText richText) {
        boolean hasCached = true;
        if (richText != null && richText.mRichLabel != null) {

            for (RichLabel label : richText.mRichLabel.values()) {
                if (label.iType == 2
                        && label.tPic != null
                        && !CommonUtil.isEmpty(label.tPic.sUrl)) {
                    Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmap(label.tPic.sUrl);
                    if (cacheBitmap == null || cacheBitmap.isRecycled()) {
                        hasCached = false;
                    }
                }
            }
        }

        LogUtil.e(TAG, "richtext hasCached:" + hasCached);
        return hasCached;
    }

    /**
     * Picks the content for the current language, falling back to the "1033" entry, and returns
     * null when the RichText, its content map or the chosen text is empty. Each label key is then
     * applied to its first {$key} placeholder. An iType 1 label replaces the placeholder with
     * localized text in the label's font color, and an iType 2 label lays a cached bitmap over the
     * placeholder characters. A placeholder whose label can't be resolved stays as plain text.
     */
    public SpannableStringBuilder buildSpannable(RichText richText) {
        if (richText != null && richText.mContent != null) {
            String mContent = richText.mContent.get(LanguageUtil.getLanguageId());
            if (TextUtils.isEmpty(mContent)) {
                mContent = richText.mContent.get("1033");
            }
            LogUtil.e(TAG, "parse richtext mContent:" + mContent);
            if (!TextUtils.isEmpty(mContent)) {

                SpannableStringBuilder builder = new SpannableStringBuilder(mContent);
                Map<String, RichLabel> mRichLabel = richText.mRichLabel;
                if (mRichLabel != null && mRichLabel.size() > 0) {
                    Set<String> keys = mRichLabel.keySet();
                    for (String key : keys) {
                        // placeholders look like {$key}
                        Pattern p = Pattern.compile("\\{\\$" + key + "\\}");
                        Matcher matcher = p.matcher(builder);
                        // Only the first occurrence of each placeholder is handled.
                        if (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();

                            RichLabel label = mRichLabel.get(key);
                            if (label != null) {
                                if (label.iType == 1 && label.tText != null && label.tText.mText != null) {
                                    String text = label.tText.mText.get(LanguageUtil.getLanguageId());
                                    if (TextUtils.isEmpty(text)) {
                                        text = label.tText.mText.get("1033");
                                    }
                                    if (!TextUtils.isEmpty(text)) {
                                        // Example: in "Hi {$a}!" the match spans 3 to 7; replacing
                                        // it with "Bob" gives "Hi Bob!", and the color span covers
                                        // 3 to 6.
                                        builder = builder.replace(start, end, text);
                                        ForegroundColorSpan span1 = new ForegroundColorSpan(label.tText.iFontColor);
                                        builder.setSpan(span1, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                } else if (label.iType == 2
                                        && label.tPic != null
                                        && !CommonUtil.isEmpty(label.tPic.sUrl)) {
                                    Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmap(label.tPic.sUrl);
                                    if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                                        VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), cacheBitmap, true);
                                        // The placeholder characters stay in the text as the
                                        // span's backing, so the image is drawn in their place
                                        // without shifting any offset.
                                        builder.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }

                }

                return builder;
            }
        }

        return null;
    }



    /**
     * Builds a five-thread pool on first use or after a shutdown. If the pool rejects the task,
     * the task runs on the calling thread instead, so its notice is still processed.
     */
    public void submit(MsgBaseTask task) {
        if (task != null) {
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(5, Executors.defaultThreadFactory());
            }

            try {
                executor.execute(task);
            } catch (RejectedExecutionException e) {
                LogUtil.e(TAG, "marquee thread pool RejectedExecutionException");
                task.run();
            }
        }
    }

    public void release() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow attempts to stop running tasks and drops queued ones, so the notices of
            // those tasks never reach a post method.
            executor.shutdownNow();
        }

        pendingCount = 0;
        executor = null;
        marqueeQueue.clear();
        LogUtil.e(TAG, "shutdown");
    }

}
