/*
 * Base class for the styled text of system chat messages, split by message type. A subclass fills
 * the two colors and the icon in initStyle, which the Context constructor calls, and supplies
 * formatText for type-1 messages. buildMessage picks the text by type and colors a name prefix and
 * the rest separately. Every path except type 34 then prepends the icon as an image span.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.entity.jce.ActivitySignNotice;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.jce.SystemMessageNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import huya.com.libcommon.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.Map;

/**
 * 系统消息文本样式设置
 */
public abstract class SysMsgHandler {
    /**
     * nameColor covers the prefix up to the split index, and contentColor covers everything after
     * it.
     */
    protected int nameColor;
    protected int contentColor;
    protected Context context;
    protected Drawable icon;

    public SysMsgHandler(Context context) {
        this.context = context;
        // This runs during the superclass constructor, before any subclass constructor body, so
        // initStyle must rely only on these base fields.
        initStyle();
    }

    /**
     * This constructor skips initStyle, leaving both colors 0 and the icon null.
     */
    public SysMsgHandler() {}

    protected abstract void initStyle();

    protected abstract String formatText(LivingRoomMessageEvent event);


    public SpannableStringBuilder buildMessage(LivingRoomMessageEvent event) {
        String text = "";
        int nameEndIndex = 0;
        // 1: 系统通知, 17: 全局系统通知, 27: 多语言系统消息, 34: 活动签到通知
        if (event.messageType == 1) {
            text = formatText(event);
            String tempInfo = ResourceUtils.getString(R.string.system_info);
            text = String.format(tempInfo, text);
            // The template's first '%' gives the prefix length that applyColors colors as the
            // name.
            nameEndIndex = tempInfo.indexOf("%");
        } else if (event.messageType == 17) {
            // Type 17 keeps the split index at 0, so no colors are applied and only the icon is
            // added.
            text = ((MessageNotice) event.getData()).sContent;
        } else if (event.messageType == 27) {
            // The message is chosen by the app language id; a missing map or an empty entry leaves
            // the text empty, and the line shows the icon alone.
            String localLanguage = LanguageUtil.getAppLanguageId();
            Map<String, String> systemMessages = ((SystemMessageNotice) event.getData()).getMSystemMessage();
            if (systemMessages != null) {
                String localMessage = systemMessages.get(localLanguage);
                if (!TextUtils.isEmpty(localMessage)) {
                    String tempInfo = ResourceUtils.getString(R.string.system_info);
                    text = String.format(tempInfo, localMessage);
                    nameEndIndex = tempInfo.indexOf("%");
                }
            }
        } else if (event.messageType == 34) {
            String noticeLabel = ((ActivitySignNotice)event.getData()).mLabel.get("NAME");
            // Without a NAME label the method returns null, which callers must handle.
            if (TextUtils.isEmpty(noticeLabel)) return null;
            String noticeMessage = null;
            // Localized content is used only if it contains the "{$NAME}" placeholder; otherwise,
            // or when it is absent, the "1033" entry is used.
            if (((ActivitySignNotice)event.getData()).mContent.get(RegionProvider.getLcid()) != null) {
                if (((ActivitySignNotice)event.getData()).mContent.get(RegionProvider.getLcid()).contains("{$NAME}")) {
                    noticeMessage = ((ActivitySignNotice)event.getData()).mContent.get(RegionProvider.getLcid());
                } else {
                    noticeMessage = ((ActivitySignNotice)event.getData()).mContent.get("1033");
                }
            } else {
                noticeMessage = ((ActivitySignNotice)event.getData()).mContent.get("1033");
            }
            // With no content in either language, this falls through to the icon with empty text.
            if (noticeMessage != null) {
                // The placeholder is removed and the label is prepended, e.g. "Ann" with "{$NAME}
                // signed in" gives "Ann signed in", with the first three characters name-colored.
                // This path returns without an icon.
                String messageString = noticeLabel+ noticeMessage.replace("{$NAME}","");
                nameEndIndex = noticeLabel.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(messageString);
                applyColors(nameEndIndex, builder);
                LogUtil.d("Vren.getNotice","set" + noticeMessage);
                return builder;
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        applyColorsWithIcon(nameEndIndex, builder, null);
        return builder;
    }
    public void applyColors(int endIndex, SpannableStringBuilder builder) {
        // Coloring needs 0 < endIndex <= length, so a zero index or empty text leaves the builder
        // uncolored.
        if (endIndex > 0 && builder != null && endIndex <= builder.length()) {
            builder.setSpan(new ForegroundColorSpan(nameColor), 0, endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(contentColor), endIndex, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
    public void applyColorsWithIcon(int endIndex, SpannableStringBuilder builder, Bitmap bitmap) {

        applyColors(endIndex, builder);

        // A null or recycled bitmap falls back to the subclass icon; buildMessage always passes
        // null.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtils.drawableToBitmap(icon);
        }
        // A placeholder space is inserted at position 0, after coloring, to carry the image span.
        builder.insert(0, " ");
        VerticalImageSpan icon = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
        builder.setSpan(icon, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
