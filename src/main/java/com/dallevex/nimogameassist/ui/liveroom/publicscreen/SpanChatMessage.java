/*
 * Builds the styled text shown on the live-room public screen for each message kind: chat lines,
 * third-party chat, gift or prop notices, rank, level-up, room-manager and plain system lines.
 * Each public builder puts together a SpannableString or builder by appending decoration badges,
 * scaled bitmap icons, a bold coloured nickname and content with emoticon images. Private helpers
 * attach the colour, bold, image and click spans. Clicking a nickname only posts a
 * UserNameClickEvent on the event bus. Decoration drawables are registered with the returned
 * ChatSpannableStringBuilder, so a view holding that text can start and stop them.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.ChatSpannableStringBuilder;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.ImageSpanLineHeight;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.LinearGradientFontSpan;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.ShowImageSpan;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.TextImageSpan;
import com.dallevex.nimogameassist.utils.BitmapUtils;
import com.dallevex.nimogameassist.utils.NobleVipStyleUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.VerticalImageSpan;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;

import java.util.List;
import java.util.Locale;

public class SpanChatMessage {

    /**
     * Public tag constant; the local iconTag variables in buildChatMessage shadow it and hold
     * per-icon placeholder text instead.
     */
    public static final String iconTag = "icon";

    public static final int defaultTextSize = 12;

    private static final int defaultColor = 0xffffffff;
    private static final int lavenderColor = 0xffc3b5ff;

    /**
     * Opaque ARGB colours used by the builders below; goldColor and amberColor have the same
     * value.
     */
    private static final int cyanColor = Color.argb(0xff, 0x00, 0xea, 0xff);
    private static final int goldColor = Color.argb(0xff, 0xff, 0xc0, 0x00);
    private static final int pinkColor = Color.argb(0xff, 0xff, 0xa3, 0xa6);
    private static final int purpleColor = Color.argb(0xff, 0xff, 0xb2, 0xff);
    private static final int whiteColor = Color.argb(0xff, 0xff, 0xff, 0xff);
    private static final int amberColor = Color.argb(0xff, 0xff, 0xc0, 0x00);
    private static final int orangeColor = Color.argb(0xff, 0xff, 0x98, 0x13);

    /**
     * Produces "nickname : content", with a cyan, bold, clickable name that is never flagged as a
     * manager, and white bold content with emoticon images. The nickname must be non-null, because
     * its length sets the span range.
     */
    public static SpannableStringBuilder buildThirdMessage(ViewerMessage.ThirdMessage msg) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String userName = msg.nickname;
        int foregroundColor = cyanColor;
        SpannableString userNameSpan = new SpannableString(userName);
        setUserNameSpan(userNameSpan, foregroundColor, msg.uid, msg.nickname, false, 0, userName.length());
        spanBuilder.append(userNameSpan);
        spanBuilder.append(" :");
        // The leading space separates the content from the colon. Emoticon offsets are found on
        // this padded string, so the image spans line up with the text as it is appended.
        String content = " " + msg.content;
        SpannableString spannableString = new SpannableString(content);
        appendEmoticons(spannableString);
        setColorBoldSpan(spannableString, whiteColor, 0, spannableString.length());
        spanBuilder.append(spannableString);
        return spanBuilder;
    }

    /**
     * Appends, in order: prefix decorations, prefix icons, the role-tagged name plus a space,
     * suffix decorations, a colon, suffix icons, then the content. It returns a
     * ChatSpannableStringBuilder so that animated decoration drawables stay tracked with the text.
     */
    public static SpannableStringBuilder buildChatMessage(ViewerMessage.ChatMessage msg) {
        ChatSpannableStringBuilder spanBuilder = new ChatSpannableStringBuilder();
        if (msg.prefixDecorations != null && msg.prefixDecorations.size() > 0) {
            // One ImageSpanLineHeight is shared by every prefix badge of this line and handed to
            // each span they create. The suffix badges get their own instance.
            ImageSpanLineHeight imageSpanLineHeight = new ImageSpanLineHeight();
            for (DecorationInfo decorationInfo : msg.prefixDecorations) {
                appendDecoration(spanBuilder, decorationInfo, imageSpanLineHeight);
            }
        }
        //房间号
        if (msg.isRoomManager()) {
            String roomNumber = String.format(Locale.CHINA, "[room%d]", 0);
        }
        if (!(msg.prefixIcons == null) && !msg.prefixIcons.isEmpty()) {
            for (int i = 0; i < msg.prefixIcons.size(); i++) {
                // Null or recycled bitmaps are skipped. The index still advances, so a tag keeps
                // its list position; for example, if item 1 is skipped, the next tag is still
                // "[prefixIcon2]".
                if (msg.prefixIcons.get(i) != null && !msg.prefixIcons.get(i).isRecycled()) {
                    Bitmap face = msg.prefixIcons.get(i);
                    //写死高度30
                    int height = ViewUtil.dpToPx(App.getAppContext(), 30);
                    //高度固定，宽度等比例缩放
                    int width = face.getWidth() * height / face.getHeight();
                    face = BitmapUtils.scaleBitmap(face, width, height);
                    // The placeholder text is drawn as the image because the bitmap span covers
                    // its whole length. A single space follows each prefix icon.
                    String iconTag = String.format(Locale.US, "[prefixIcon%d]", i);
                    SpannableString icon = new SpannableString(iconTag);
                    setBitmapSpan(icon, face, 0, iconTag.length());
                    spanBuilder.append(icon);
                    icon = new SpannableString(" ");
                    spanBuilder.append(icon);
                }
            }
        }

        //观众用户名
        String userName;

        int foregroundColor;
        // A manager who is not the streamer gets the manager tag and the manager colour resource.
        // Otherwise the streamer gets the streamer tag and gold, and a plain viewer gets an
        // untagged cyan name. A streamer who is also a manager therefore shows as streamer.
        if (msg.isRoomManager() && !msg.isStreamer) {
            userName =
                    (msg.isRoomManager() ? "[" + App.getResString(R.string.br_live_manager_title) + "] " : "") + msg.nickname;
            foregroundColor = App.getAppResources().getColor(R.color.br_live_room_m);
        } else {
            userName = (msg.isStreamer ? "[" + App.getResString(R.string.br_streamer) + "] " : "") + msg.nickname;
            foregroundColor = msg.isStreamer ? goldColor : cyanColor;
        }

        SpannableString userNameSpan = new SpannableString(userName);
        // The click event carries the raw nickname, not the tagged display string, along with the
        // manager flag.
        setUserNameSpan(userNameSpan, foregroundColor, msg.uid, msg.nickname, msg.isRoomManager(), 0, userName.length());
        spanBuilder.append(userNameSpan);
        spanBuilder.append(" ");
        if (msg.suffixDecorations != null && msg.suffixDecorations.size() > 0) {
            ImageSpanLineHeight imageSpanLineHeight = new ImageSpanLineHeight();
            for (DecorationInfo decorationInfo : msg.suffixDecorations) {
                appendDecoration(spanBuilder, decorationInfo, imageSpanLineHeight);
            }
        }
        spanBuilder.append(":");
        // Suffix icons follow the colon at the same 30 dp height. Unlike prefix icons, they get no
        // trailing space.
        if (!(msg.suffixIcons == null) && !msg.suffixIcons.isEmpty()) {
            for (int i = 0; i < msg.suffixIcons.size(); i++) {
                if (msg.suffixIcons.get(i) != null && !msg.suffixIcons.get(i).isRecycled()) {
                    Bitmap face = msg.suffixIcons.get(i);
                    int height = ViewUtil.dpToPx(App.getAppContext(), 30);
                    int width = face.getWidth() * height / face.getHeight();
                    face = BitmapUtils.scaleBitmap(face, width, height);
                    String iconTag = String.format(Locale.US, "[suffixIcon%d]", i);
                    SpannableString icon = new SpannableString(iconTag);
                    setBitmapSpan(icon, face, 0, iconTag.length());
                    spanBuilder.append(icon);
                }
            }
        }
        // 发言内容
        String content = " " + msg.content;
        SpannableString spannableString = new SpannableString(content);
        appendEmoticons(spannableString);
        // Noble text colour applies only to levels 1 through 5 and only when noble styling isn't
        // disabled. Any other level, or a level with no style entry, falls back to white.
        if (!msg.disableNobleStyle && msg.nobleLevel > 0 && msg.nobleLevel < 6) {
            NobleVipStyleUtil.VipStyle vipStyle =
                    (NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getVipStyles4().get(msg.nobleLevel);
            if (vipStyle != null) {
                setColorBoldSpan(spannableString, App.getAppResources().getColor(vipStyle.textColor), 0,
                        spannableString.length());
            } else {
                setColorBoldSpan(spannableString, whiteColor, 0, spannableString.length());
            }
        } else {
            setColorBoldSpan(spannableString, whiteColor, 0, spannableString.length());
        }
        spanBuilder.append(spannableString);
        return spanBuilder;
    }

    /**
     * Wraps the bitmap at its intrinsic size in a bottom-aligned VerticalImageSpan over [start,
     * end). Text inserted at start is covered by the span, and text inserted at end is not.
     */
    private static void setBitmapSpan(SpannableString spannableString, Bitmap bitmap, int start
            , int end) {
        Drawable drawable = new BitmapDrawable(App.getAppContext().getResources(), bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sizes the image at its intrinsic bounds when useIntrinsicSize is true. Otherwise it
     * stretches the image to a fixed 22x20 dp box, whatever the bitmap's shape.
     */
    private static void setSizedBitmapSpan(SpannableString spannableString, Bitmap bitmap,
                                           int start, int end, boolean useIntrinsicSize) {
        //默认 22 x 20
        Drawable drawable = new BitmapDrawable(App.getAppContext().getResources(), bitmap);
        if (useIntrinsicSize) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable.setBounds(0, 0, ViewUtil.dpToPx(22.0F), ViewUtil.dpToPx(20.0F));
        }
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * A null bitmap adds no span, so the placeholder text stays visible as plain text.
     */
    private static void setFixedBitmapSpan(SpannableString spannableString, Bitmap bitmap,
                                           int start, int end) {
        if (bitmap == null) {
            return;
        }
        Drawable drawable = new BitmapDrawable(App.getAppContext().getResources(), bitmap);
        //22 x 20
        drawable.setBounds(0, 0, ViewUtil.dpToPx(22.0F), ViewUtil.dpToPx(20.0F));
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Stacks three spans over the same range: a click span that posts the name-click event, a
     * foreground colour, and bold.
     */
    private static void setUserNameSpan(SpannableString spannableString, int color, long uid,
                                        String name, boolean isManager, int start, int end) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(uid, uid, name,
                        isManager, 5));
            }

            // The empty override stops ClickableSpan from applying its default link colour and
            // underline, so the separate colour span decides how the name looks.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        // The click span is exclusive at both ends so it never grows past the name. The colour and
        // bold spans are inclusive at both ends.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(nameColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private static void setColorBoldSpan(SpannableString spannableString, int color, int start,
                                         int end) {
        ForegroundColorSpan msgColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(msgColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Applies bold plus a LinearGradientFontSpan from startColor to endColor, passing the range
     * length (end - start) as the character count.
     */
    private static void setGradientSpan(SpannableString spannableString, int startColor,
                                        int endColor, int start, int end) {
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        LinearGradientFontSpan gradientFontSpan = new LinearGradientFontSpan(startColor, endColor,
                end - start, true);
        spannableString.setSpan(gradientFontSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Purple bold text in which only the first occurrence of highlight is recoloured cyan. For
     * example, text "Welcome Tom" with highlight "Tom" gives start 8 and end 11. An empty
     * highlight, or one not found in the text, leaves it all purple.
     */
    public static SpannableString buildSimpleMessage(ViewerMessage.SimpleMessage msg) {
        SpannableString spannableString = buildBoldColoredText(purpleColor, msg.text);
        if (!TextUtils.isEmpty(msg.highlight)) {
            if (msg.text.contains(msg.highlight)) {
                int start = msg.text.indexOf(msg.highlight);
                int end = start + msg.highlight.length();
                spannableString.setSpan(new ForegroundColorSpan(cyanColor), start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Null or empty content becomes an empty string, so the spans are zero-length rather than the
     * call failing.
     */
    private static SpannableString buildBoldColoredText(int color, String content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Builds "[decorations] nickname: sent <gift>". Decorations are added unless hidden, and the
     * verb text depends on propId. The gift image comes from LoveGiftMgr for giftType 1, and from
     * the gift catalogue otherwise.
     */
    public static SpannableStringBuilder buildPropMessage(ViewerMessage.PropMessage msg) {
        ChatSpannableStringBuilder spannableStringBuilder = new ChatSpannableStringBuilder();
        if (!msg.hideDecorations) {
            if (msg.decorations != null && msg.decorations.size() > 0) {
                ImageSpanLineHeight imageSpanLineHeight = new ImageSpanLineHeight();
                for (DecorationInfo decorationInfo : msg.decorations) {
                    appendDecoration(spannableStringBuilder, decorationInfo, imageSpanLineHeight);
                }
            }
        }
        String name = msg.nickname + ":";
        SpannableString style = buildPropUserName(cyanColor, msg, name);
        spannableStringBuilder.append(style);
        String send =
                msg.propId != 100438L ? App.getResString(R.string.br_live_room_public_sent) : App.getResString(R.string.br_giftrecord_giftbox);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(buildBoldColoredText(pinkColor, send));
        if (msg.giftType == 1) {
            // When no random bitmap is available, the giftType 1 line ends after the verb with no
            // gift image or name.
            Bitmap bitmap = LoveGiftMgr.getInstance().getRandomBitmap();
            if (bitmap != null) {
                // The trailing space is part of the tag, so the 22x20 dp image span covers it too.
                name = String.format(Locale.US, "[gift%d] ", msg.giftId);
                style = new SpannableString(name);
                setSizedBitmapSpan(style, bitmap, 0, name.length(), false);
                spannableStringBuilder.append(style);
            }
        }
        if (msg.giftType != 1) {
            String giftName = "";
            Bitmap bitmap = null;
            // If the catalogue icon fails to load, the gift name is appended as pink text, and a
            // generic gift bitmap is then used as the image. If that also returns null, the
            // "[giftN] " placeholder stays as plain text.
            GiftItem gift = GiftDataManager.getInstance().getGift(msg.giftId);
            if (gift != null && gift.getTGiftResource() != null) {
                bitmap = PicassoUtils.loadBitmap(gift.getTGiftResource().getSIcon());
                if (bitmap == null) {
                    giftName = gift.getSGiftName();
                    spannableStringBuilder.append(buildBoldColoredText(pinkColor, giftName));
                }
            }
            name = String.format(Locale.US, "[gift%d] ", msg.giftId);
            style = new SpannableString(name);
            if (bitmap == null) {
                bitmap = PicassoUtils.loadGiftBitmap();
            }
            setFixedBitmapSpan(style, bitmap, 0, name.length());
            spannableStringBuilder.append(style);
        }
        spannableStringBuilder.append(" ");
        return spannableStringBuilder;
    }

    /**
     * White bold text with the first occurrence of nickname and of rank coloured amber. Both must
     * occur in text: indexOf gives -1 otherwise, which is an invalid span start.
     */
    public static SpannableString buildRankTopMessage(ViewerMessage.RankTopMessage msg) {
        SpannableString spannableString = new SpannableString(msg.text);
        //设置前景色和加粗
        spannableString.setSpan(new ForegroundColorSpan(whiteColor), 0, msg.text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int start = msg.text.indexOf(msg.nickname);
        spannableString.setSpan(new ForegroundColorSpan(amberColor), start,
                start + msg.nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 排名颜色
        start = msg.text.indexOf(msg.rank);
        spannableString.setSpan(new ForegroundColorSpan(amberColor), start,
                start + msg.rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, msg.text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Formats two parts and joins them as "first second". The second argument gets a leading space
     * before formatting. Only the first part is coloured amber; the whole text is white and bold.
     */
    public static SpannableString buildLevelUpTipsMessage(ViewerMessage.LevelUpTipsMessage msg) {

        String congratulate = "";
        String text = "";
        try {
            congratulate = SystemUtil.formatString(msg.firstFormat, new Object[]{msg.firstArg});
            text = SystemUtil.formatString(msg.secondFormat, new Object[]{" " + msg.secondArg});
            text = congratulate + " " + text;

        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableString spannableString = new SpannableString(text);
        //设置前景色和加粗
        spannableString.setSpan(new ForegroundColorSpan(whiteColor), 0, text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // After successful formatting, congratulate is the prefix of text. So "Congrats Tom" (12
        // chars) gives amber over [0, 12). The check below skips the span when the computed end
        // runs past the text.
        int start = text.indexOf(congratulate);
        int end = start + congratulate.length();
        if (end <= text.length() && end >= start) {
            spannableString.setSpan(new ForegroundColorSpan(amberColor), start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Whole text is purple and bold; null text becomes an empty string.
     */
    public static SpannableString buildFiveMinMessage(ViewerMessage.FiveMinMessage msg) {
        SpannableString spannableString = buildBoldColoredText(purpleColor, msg.text);
        return spannableString;
    }

    /**
     * White bold text with the first nickname occurrence cyan and the first highlight occurrence
     * amber. Like the rank message, both strings must be present in text.
     */
    public static SpannableString buildRoomManagerMessage(ViewerMessage.RoomManagerMessage msg) {
        SpannableString spannableString = new SpannableString(msg.text);
        spannableString.setSpan(new ForegroundColorSpan(whiteColor), 0, msg.text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        int start = msg.text.indexOf(msg.nickname);
        spannableString.setSpan(new ForegroundColorSpan(cyanColor), start,
                start + msg.nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        start = msg.text.indexOf(msg.highlight);
        spannableString.setSpan(new ForegroundColorSpan(amberColor), start,
                start + msg.highlight.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, msg.text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * Returns null for a null message. The click handler reads msg.uid and msg.nickname when
     * clicked, not when built, and always reports the user as a non-manager.
     */
    private static SpannableString buildPropUserName(int textColor,
                                                     final ViewerMessage.PropMessage msg,
                                                     String name) {
        if (msg == null) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        long uid = msg.uid;
        String sName = msg.nickname;
        String logo_url = msg.logoUrl;
        int fansLevel = msg.fansLevel;

        SpannableString style = new SpannableString(name);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(msg.uid, msg.uid, msg
                        .nickname, false, 5));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        style.setSpan(clickableSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        style.setSpan(foregroundColorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, name.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * Decodes the resource and wraps its nine-patch chunk with empty padding. The resource must be
     * a compiled nine-patch image for the chunk to exist.
     */
    private static Drawable loadNinePatch(int res) {
        Bitmap b = BitmapFactory.decodeResource(App.getAppResources(), res);
        NinePatchDrawable d = new NinePatchDrawable(App.getAppResources(),
                b,
                b.getNinePatchChunk(),
                new Rect(),
                null);
        return d;
    }

    /**
     * Replaces each emoticon match found in the text with a 20x20 dp ShowImageSpan over [start,
     * end). A placeholder drawable resource is passed to the loader along with the emoticon URL.
     */
    private static void appendEmoticons(SpannableString content) {
        String txt = content.toString();
        if (txt != null && txt.length() > 0) {
            List<EmoticonManager.EmoticonPoint> emoticonPointList =
                    EmoticonManager.getInstance().findAllEmoticonPoints(txt,
                            4);
            if (emoticonPointList != null) {
                for (EmoticonManager.EmoticonPoint pointPair : emoticonPointList) {
                    if (pointPair.emoticon != null && pointPair.emoticon.getSUrl() != null) {
                        Bitmap bitmap = PicassoUtils.loadBitmapResOrUrl(R.drawable.br_ic_emoticon_place,
                                pointPair.emoticon.getSUrl());
                        if (bitmap != null) {
                            // Failures are caught per emoticon, so one bad image leaves that
                            // emoticon as text and the others still render.
                            try {
                                Drawable drawable = new BitmapDrawable(App.getAppResources(), bitmap);
                                drawable.setBounds(0, 0, ViewUtil.dpToPx(20.0F), ViewUtil.dpToPx(20.0F));
                                ShowImageSpan imageSpan = new ShowImageSpan(drawable);
                                content.setSpan(imageSpan, pointPair.start,
                                        pointPair.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends at most one "1 " unit per decoration; the image span covers only the "1", leaving
     * the space as a gap. The branch is chosen by iAppId: a nine-patch fan badge, a fixed-size URL
     * icon, or an aspect-scaled and possibly animated URL drawable. Null or unmatched decorations
     * append nothing.
     */
    private static void appendDecoration(ChatSpannableStringBuilder spannableStringBuilder,
                                         DecorationInfo decorationInfo, ImageSpanLineHeight imageSpanLineHeight) {
        // 添加 icon
        if (decorationInfo == null) {
            return;
        }
        SpannableString iconSpString = new SpannableString("1 ");
        // Fan badges need view type 1 and level 1 or higher. The background and colour are picked
        // by level band: 1-7, 8-14, 15-21, 22-28, 29-35, then 36 and above. For example, level 20
        // uses the third band. TextImageSpan also receives the level, name, shared line-height
        // object and colour.
        if (decorationInfo.iAppId == 16000) {
            if (decorationInfo.iViewType == 1) {
                if (decorationInfo.iFansLevel < 1) {
                    return;
                }
                Drawable drawable;
                int color;
                if (decorationInfo.iFansLevel >= 1 && decorationInfo.iFansLevel <= 7) {
                    drawable = loadNinePatch(R.drawable.br_ic_fan_badge_1);
                    color = App.getAppResources().getColor(R.color.br_common_fans_bg_1);
                } else if (decorationInfo.iFansLevel <= 14) {
                    drawable = loadNinePatch(R.drawable.br_ic_fan_badge_2);
                    color = App.getAppResources().getColor(R.color.br_common_fans_bg_2);
                } else if (decorationInfo.iFansLevel <= 21) {
                    drawable = loadNinePatch(R.drawable.br_ic_fan_badge_3);
                    color = App.getAppResources().getColor(R.color.br_common_fans_bg_3);
                } else if (decorationInfo.iFansLevel <= 28) {
                    drawable = loadNinePatch(R.drawable.br_ic_fan_badge_4);
                    color = App.getAppResources().getColor(R.color.br_common_fans_bg_4);
                } else if (decorationInfo.iFansLevel <= 35) {
                    drawable = loadNinePatch(R.drawable.br_ic_fan_badge_5);
                    color = App.getAppResources().getColor(R.color.br_common_fans_bg_5);
                } else {
                    drawable = loadNinePatch(R.drawable.br_ic_fan_badge_6);
                    color = App.getAppResources().getColor(R.color.br_common_fans_bg_6);
                }
                int height = drawable.getIntrinsicHeight();
                if (height <= 0) {
                    height = drawable.getIntrinsicHeight();
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), height);
                iconSpString.setSpan(new TextImageSpan(drawable, decorationInfo.iFansLevel,
                                decorationInfo.getSName(), imageSpanLineHeight, color), 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(iconSpString);
            }
        } else if (decorationInfo.iAppId == 11000
                || decorationInfo.iAppId == 12000
                || decorationInfo.iAppId == 13000
                || decorationInfo.iAppId == 14000
                || decorationInfo.iAppId == 15000) {
            // For these app ids, only view type 2 with an icon URL is shown. The icon is stretched
            // to 20x16 dp and passed 3 dp to ShowImageSpan. A failed load appends nothing.
            if (decorationInfo.iViewType == 2 && decorationInfo.getSIconUrl() != null) {
                Bitmap fanBadgeBitmap = PicassoUtils.loadBitmapSync(decorationInfo.getSIconUrl());
                if (fanBadgeBitmap != null) {
                    Drawable drawable = new BitmapDrawable(App.getAppResources(), fanBadgeBitmap);
                    drawable.setBounds(0, 0, ViewUtil.dpToPx(20.0F), ViewUtil.dpToPx(16.0F));
                    iconSpString.setSpan(new ShowImageSpan(drawable, imageSpanLineHeight,
                            ViewUtil.dpToPx(3.0F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(iconSpString);
                }
            }
        } else if (decorationInfo.iViewType == 2 && decorationInfo.getSIconUrl() != null) {
            try {
                Drawable drawable = null;
                // A non-empty dynamic URL is preferred over the static icon URL.
                String url = TextUtils.isEmpty(decorationInfo.sDynamicUrl)
                        ? decorationInfo.sIconUrl : decorationInfo.sDynamicUrl;
                drawable = PicassoUtils.loadDrawableSync(url);
                if (drawable != null) {
                    int size = ViewUtil.dpToPx(16.0F);
                    // Scales to a 16 dp height while keeping the aspect ratio. A 48x32 drawable
                    // with a 32 px target (density 2) gives temp 1.0 and a width of 48.
                    float temp = drawable.getIntrinsicHeight() * 1.0f / size;
                    drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() / temp), size);
                    // The drawable is registered with the builder and uses the builder as its
                    // callback. Its redraw requests therefore go through the builder, which views
                    // attach to via addCallback.
                    spannableStringBuilder.addDrawable(drawable);
                    drawable.setCallback(spannableStringBuilder);
                    iconSpString.setSpan(new ShowImageSpan(drawable, imageSpanLineHeight,
                            ViewUtil.dpToPx(1.0F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(iconSpString);
                }
            } catch (Exception e) {
            }
        }
    }
}
