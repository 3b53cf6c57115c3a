/*
 * Turns a living-room message event into styled chat text, choosing the wording by the event's
 * numeric type. Subclasses fill the color fields and icon in initColors, which the constructor
 * calls, and supply the wording for type 1 through formatText. Most branches of buildMessage set a
 * message and a split offset len, then share an ending: applyColorSpans colors the text before len
 * in nickColor and the rest in textColor, and addIconSpan prepends the icon. Types 34 and 39 build
 * and return their own result, and type 34 can return null. Coloring runs before the icon is
 * inserted, so every offset is measured on the text without the leading icon character.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.newuseractivityservant.NewUserRewardNotice;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.jce.SystemMessageNotice;
import com.dallevex.nimo.entity.jce.ActivitySignNotice;
import com.calnorel.wup.voiceroomclub.JoinRoomClubNotice;

import java.util.Map;

public abstract class SysMsgHandler {
    /**
     * Set only by the subclass's initColors: nickColor and textColor feed applyColorSpans,
     * highlightColor and bodyColor feed applyHighlightSpan, and icon is the fallback image in
     * addIconSpan.
     */
    protected Context context;
    protected int nickColor;
    protected int textColor;
    protected int highlightColor;
    protected int bodyColor;
    protected Drawable icon;

    /**
     * When false, addIconSpan returns at once, so messages carry no leading icon character.
     */
    protected boolean showIcon = true;

    protected abstract String formatText(LivingRoomMessageEvent event);

    protected abstract void initColors();

    /**
     * initColors runs inside this super constructor, before any field initializers of the
     * subclass, so subclasses must assign the protected fields inside initColors itself.
     */
    public SysMsgHandler(Context context) {
        this.context = context;
        initColors();
    }

    public SpannableStringBuilder buildMessage(LivingRoomMessageEvent event) {
        SpannableStringBuilder builder = null;
        int len = 0;
        String message = "";
        // len is the index of the first "%" in the system_info template, so the template's prefix
        // gets nickColor and the inserted text gets textColor; with a template such as "[System]
        // %1$s", len would be 9.
        if (event.type == 1) {
            String extra = formatText(event);
            String sMessage = ResourceUtils.getString2(R.string.system_info);
            message = String.format(sMessage, extra);
            len = sMessage.indexOf("%");
        } else if(event.type == 48){
            // Same template as type 1, but the notice content goes in directly instead of passing
            // through the subclass's formatText.
            String extra=((MessageNotice)event.getData()).sContent;
            String sMessage=ResourceUtils.getString2(R.string.system_info);
            message=String.format(sMessage,extra);
            len=sMessage.indexOf("%");
        } else if (event.type == 17) {
            MessageNotice messageNotice = (MessageNotice) event.getData();
            // The raw content is used and len stays 0, so applyColorSpans does nothing and only
            // the icon is added.
            message = messageNotice.sContent;
        } else if (event.type == 27) {
            String lcid = LanguageUtil.getCurrentLanguage();
            SystemMessageNotice notice=(SystemMessageNotice)event.getData();
            // The text comes from a map keyed by the current language, with the "1033" entry as
            // fallback; if both are empty, message stays "" and the result is just the icon.
            Map<String, String> mContent = notice.getMSystemMessage();
            if (mContent != null) {
                String content = mContent.get(lcid);
                if (TextUtils.isEmpty(content)) {
                    content = mContent.get("1033");
                }
                if (!TextUtils.isEmpty(content)) {
                    String sMessage = ResourceUtils.getString2(R.string.system_info);
                    len = sMessage.indexOf("%");
                    message = String.format(sMessage, content);
                }
            }
        }else if(event.type==34){
            ActivitySignNotice notice=(ActivitySignNotice)event.getData();
            // Without a NAME label there is nothing to lead the line, so the method returns null
            // rather than an empty builder.
            String nickName = notice.mLabel.get("NAME");
            if(TextUtils.isEmpty(nickName)) {
                return null;
            }
            String lcid = NiMoAppApi.getLcid();
            String content = notice.mContent.get(lcid);

            // Falls back to the "1033" entry both when the localized text is missing and when it
            // lacks the "{$NAME}" placeholder.
            if (null == content||!content.contains("{$NAME}")) {

                content = notice.mContent.get("1033");
            }
            // No content: falls through to the shared ending (empty text plus the icon).
            if (content != null) {
                // The placeholder is removed and the nickname is put in front instead, so the
                // nickname always leads; for nickname "Ann" and content "{$NAME} signed in", the
                // message is "Ann signed in" with len 3. This branch adds no icon.
                message=nickName+content.replace("{$NAME}","");
                len=nickName.length();
                builder=new SpannableStringBuilder(message);
                applyColorSpans(len,builder);
                LogUtil.error("Xel.getNotice","set"+content);
                return builder;
            }
        } else if (event.type == 39) {
            String describe = (String) event.getData();
            // highlightLen is the label length plus 2 for ": ", so the label and colon use
            // highlightColor and the announcement text uses bodyColor.
            String text = ResourceUtils.getString2(R.string.voiceroom_room_announcement) + ": %1$s";
            String content = String.format(text, describe);
            int highlightLen = text.indexOf("%");
            builder = new SpannableStringBuilder(content);
            applyHighlightSpan(highlightLen, builder);
            addIconSpan(highlightLen, builder, null);
            return  builder;
        } else if (event.type == 46) {
            JoinRoomClubNotice notice = (JoinRoomClubNotice) event.getData();
            String nickName = notice.tMember.sUserNick;
            String txt = ResourceUtils.getString2(R.string.voiceroom_member_join_chat);
            // The nickname fills the template's first placeholder, and len stays 0, so only the
            // icon is applied.
            message = TextHelper.replaceFirstPlaceholder(txt, nickName);
        }else if(event.type== 55){
            String lcid = LanguageUtil.getCurrentLanguage();
            NewUserRewardNotice notice=(NewUserRewardNotice)event.getData();
            String someOne="";
            // Only the first mentioned user is used; with none, "{$NICK}" is replaced by an empty
            // string.
            if(notice.vAtSomeone != null && notice.vAtSomeone.size() >0 && notice.vAtSomeone.get(0) != null) {
                someOne = "@"+notice.vAtSomeone.get(0).sNickName;
            }
            Map<String, String> mContent = notice.getMContent();
            if (mContent != null) {
                String content = mContent.get(lcid);
                if (TextUtils.isEmpty(content)) {
                    content = mContent.get("1033");
                }
                if (!TextUtils.isEmpty(content)) {
                    content = content.replace("{$NICK}",someOne);
                    String sMessage = ResourceUtils.getString2(R.string.system_info);
                    len = sMessage.indexOf("%");
                    message = String.format(sMessage, content);
                }
            }
        }
        // Unmatched types reach this point with message "" and len 0, which yields just the icon
        // character.
        builder=new SpannableStringBuilder(message);
        applyColorSpans(len,builder);
        addIconSpan(len,builder,null);
        return  builder;
    }

    public void applyHighlightSpan(int highlightLen, SpannableStringBuilder builder) {
        // Skips when the offset is 0 or negative, or runs past the text, so String.indexOf
        // returning -1 or a template without "%" never produces an invalid span.
        if (highlightLen <= 0 || builder == null || highlightLen > builder.length())
            return;
        builder.setSpan(new ForegroundColorSpan(highlightColor), 0, highlightLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(bodyColor), highlightLen, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Paths in buildMessage pass null for bitmap, so the handler's icon drawable is converted and
     * used. The image span covers a single inserted space at index 0, and the existing text shifts
     * right by one.
     */
    public void addIconSpan(int len, SpannableStringBuilder builder, Bitmap bitmap) {
        if (!isShowIcon()) return;
        if (bitmap == null || null != bitmap && bitmap.isRecycled())
            bitmap = BitmapUtils.drawableToBitmap(icon);
        builder.insert(0, " ");
        builder.setSpan(new VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public void applyColorSpans(int len, SpannableStringBuilder mSpannableMessage) {
        // The same bounds guard as applyHighlightSpan: the text is left uncolored when len is 0,
        // negative or longer than the message.
        if (len <= 0 || mSpannableMessage == null || len > mSpannableMessage.length())
            return;
        mSpannableMessage.setSpan(new ForegroundColorSpan(nickColor), 0, len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mSpannableMessage.setSpan(new ForegroundColorSpan(textColor), len, mSpannableMessage.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public boolean isShowIcon() {
        return showIcon;
    }


    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
