/*
 * Renders one chat message of the show-style public screen into a TextView and, for royal senders,
 * into a second light-effect view that mirrors the same spans. onLivingRoomMessage is the entry
 * point: it accepts only event types 2, 110, 111 and 112, stores the MessageNotice and timestamp
 * in fields, decides royal-light visibility and the background, then calls renderMessage.
 * renderMessage assembles a SpannableStringBuilder of icons, decorations, nickname, content and
 * highlights, taking colors from getTextColor and getNicknameColor. Both color methods depend on
 * the stored notice and on the resource id passed to onItemChanged. refreshMessage re-renders the
 * stored notice, so it needs a prior accepted event.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.impl.util.ExpressionUtilKt;
import com.dallevex.nimo.impl.util.LivingTempUtil;
import com.dallevex.nimo.impl.util.NinePatchHelper;
import com.dallevex.nimo.impl.util.WebpSetting;
import com.dallevex.nimo.impl.util.expression.ExpressionFilter;
import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.impl.view.RoyalLightTextView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.UidNickName;

import java.util.List;

public class LivingRoomShowChatViewHolder extends BaseMysteryViewHolder {

    /**
     * Static switch shared by all holders; only when it is true does onLivingRoomMessage start the
     * royal light for a sender of level 1 to 5.
     */
    public static boolean royalLightEnabled;
    /**
     * Timestamp of the last accepted event, handed on to the decoration and expression append
     * calls in renderMessage.
     */
    private long eventTime;

    protected RoyalLightTextView royalLightText;
    protected TextView chatMsgText;
    protected MessageNotice messageNotice;
    /**
     * Color resource id from onItemChanged; 0 means none was set, and the color methods then fall
     * back to white.
     */
    private int textColor;

    public LivingRoomShowChatViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
        chatMsgText = itemView.findViewById(R.id.tv_show_chat_msg);
        royalLightText = itemView.findViewById(R.id.tv_light);

        CommonUtil.setTextDirectionForLocale(chatMsgText);
        CommonUtil.setTextDirectionForLocale(royalLightText);
    }

    /**
     * Only stores the id; the new color appears on the next renderMessage, not on text already
     * shown.
     */
    @Override
    public void onItemChanged(int textColor) {
        this.textColor = textColor;
    }

    protected String getContent() {
        return messageNotice.sContent;
    }

    /**
     * Picks the content color by the first matching case: official sender, then game-play
     * messages, then pick-me or interactive-gift messages, then royal levels 1 to 5, then the
     * bubble color, then the onItemChanged color, then white. For game play, value 2 gives E1F9FF
     * and any other positive value gives white. Example: a non-official level 3 royal sender who
     * is not a mystery man gets the text color of style entry 3.
     */
    protected int getTextColor() {
        if (null != messageNotice && null != messageNotice.tUserInfo && messageNotice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_comment_text_official);
        } else if (null != messageNotice && null != messageNotice.tMessageBussInfo && messageNotice.tMessageBussInfo.iIsGamePlay > 0) {
            if (messageNotice.tMessageBussInfo.iIsGamePlay == 2) {
                return ResourceUtils.getColorOrDefault(context, R.color.color_E1F9FF);
            } else {
                return ResourceUtils.getColorOrDefault(context, R.color.common_text_color_white);
            }
        } else if (null == messageNotice || messageNotice.bIsPickMe || LivingTempUtil.isInterGiftMessage(messageNotice.tMessageBussInfo)) {
            // For pick-me and interactive-gift messages the bubble's color string wins over the
            // holder color, and these messages never reach the royal case below.
            if (messageNotice.getTChatBubbleInfo() != null && !TextUtils.isEmpty(messageNotice.getTChatBubbleInfo().sColor)) {
                return ResourceUtils.parseColorOrDefault(messageNotice.getTChatBubbleInfo().sColor);
            } else if (this.textColor != 0) {
                return ResourceUtils.getColorOrDefault(context, this.textColor);
            } else {
                return ResourceUtils.getColorOrDefault(context, R.color.common_text_color_white);
            }
        } else if (messageNotice.iRoyalLevel > 0 && messageNotice.iRoyalLevel < 6) {
            // Mystery senders get white even when they have a royal level.
            if (messageNotice.tMessageBussInfo != null && messageNotice.tMessageBussInfo.iIsMysteryMan == 1) {
                return ResourceUtils.getColorOrDefault(context, R.color.common_text_color_white);
            }
            // The style list is indexed by the royal level itself, so levels 1 to 5 map straight
            // to entries 1 to 5.
            return ResourceUtils.getColorOrDefault(context, ((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getLiveShowStyles().get(messageNotice.iRoyalLevel)).textColorResId);
        } else if (messageNotice.getTChatBubbleInfo() != null && !TextUtils.isEmpty(messageNotice.getTChatBubbleInfo().sColor)) {
            return ResourceUtils.parseColorOrDefault(messageNotice.getTChatBubbleInfo().sColor);
        } else if (this.textColor != 0) {
            return ResourceUtils.getColorOrDefault(context, this.textColor);
        } else {
            return ResourceUtils.getColorOrDefault(context, R.color.common_text_color_white);
        }
    }

    /**
     * Official senders come first. VIP senders with a nickname format use the night or normal
     * color for the current night-shift mode. Otherwise the current user's own messages get the
     * "me" color and other users get the default nickname color.
     */
    private int getNicknameColor() {
        if (null != messageNotice && null != messageNotice.tUserInfo) {
            if (messageNotice.tUserInfo.iIsOfficial == 1) {
                return ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_comment_text_official);
            } else if (messageNotice.getBIsVIP() && messageNotice.getTNickNameFormat() != null) {
                if (NightShiftManager.getInstance().isNightMode()) {
                    // -1 marks an unset format color and falls through to the self/other check
                    // below.
                    if (messageNotice.getTNickNameFormat().getINightModeColor() != -1) {
                        return messageNotice.getTNickNameFormat().getINightModeColor();
                    }
                } else {
                    if (messageNotice.getTNickNameFormat().getINormalModeColor() != -1) {
                        return messageNotice.getTNickNameFormat().getINormalModeColor();
                    }
                }
            }

            if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserInfo().udbUserId == messageNotice.tUserInfo.lUid) {
                return ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text_me);
            } else {
                return ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text);
            }
        } else {
            return ResourceUtils.getColorOrDefault(context, R.color.liveroom_liveshow_nickname_text);
        }
    }

    /**
     * Hook for subclasses; a non-null result is appended after every other part of the message.
     */
    protected Spannable getExtraSuffix() {
        return null;
    }

    /**
     * Used when webp expressions are off. The whole appended piece gets a foreground span in the
     * text color.
     */
    protected void appendExpressionText(String text, SpannableStringBuilder builder) {
        SpannableStringBuilder stringBuilder = ExpressionFilter.buildExpressionText(text, ExpressionManager.getInstance().expressions);
        stringBuilder.setSpan(new ForegroundColorSpan(getTextColor()), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(stringBuilder);
    }

    private static void highlightAtMentions(SpannableStringBuilder spannable, int atChatColor, List<UidNickName> vAtSomeone) {
        if (spannable == null || spannable.length() <= 0 || vAtSomeone == null || vAtSomeone.isEmpty()) {
            return;
        } else {
            int atIndex;
            String text = spannable.toString();
            for (UidNickName uidNickName : vAtSomeone) {
                if (null != uidNickName) {
                    String at = "@" + uidNickName.sNickName;
                    if (text.contains(at)) {
                        atIndex = text.indexOf(at);
                        spannable.setSpan(new ForegroundColorSpan(atChatColor), atIndex, atIndex + at.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
            }
            LogUtil.info("SpanChatMessage", "SpanChatMessage setSpannableAtOtherText text: " + spannable.toString());
        }
    }

    /**
     * Builds the line in a fixed order because later spans use indices taken earlier. The order is
     * icons and prefix decorations, the nickname at startIndex, suffix decorations, ": ", then the
     * content at contentStartIndex. Example: with no icons or decorations and nickname "Ann",
     * startIndex is 0, the content starts at 5 and the clickable nickname covers 0 to 3.
     */
    private void renderMessage(boolean isAtMe) {

        // 获取消息的内容
        String content = getContent();
        // Null or empty content and nickname become "" so the length-based span ranges below work
        // on real strings.
        content = (TextUtils.isEmpty(content) ? "" : content);

        // 获取消息的用户昵称
        String nickname = shortNickname(messageNotice.tUserInfo.sNickName);
        nickname = (TextUtils.isEmpty(nickname) ? "" : nickname);

        // 获取用户id
        long userId = messageNotice.tUserInfo.lUid;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // 获取主播id，判断发言是否是主播自己发的
        IPublicScreenApi api = FeatureManager.getFeature(IPublicScreenApi.class);
        // The anchor badge goes first when the sender's uid equals the anchor id reported by the
        // public screen feature.
        if (null != api && api.getAnchorId() == messageNotice.tUserInfo.lUid) {
            appendAnchorIcon(spannableStringBuilder);
        }

        // 声音贡献者图标
        if (null != messageNotice.tUserInfo && messageNotice.tUserInfo.iIsVoiceMember == 1) {
            appendVoiceMemberIcon(spannableStringBuilder);
        }

        // Anchor decorations are added only in the TV build.
        if (isTvVersion() && null != messageNotice.vDecorationAnchor && 0 <  messageNotice.vDecorationAnchor.size()) {
            appendDecorationList(messageNotice.vDecorationAnchor, messageNotice.tBulletFormat, eventTime, false,
                    spannableStringBuilder, chatMsgText, royalLightText);
        }

        if (null != messageNotice.vDecorationPrefix && 0 <  messageNotice.vDecorationPrefix.size()) {
            appendNoticeDecorationsTo(messageNotice, eventTime, false, spannableStringBuilder, chatMsgText, royalLightText);
        }

        // 准备添加昵称ink
        int startIndex = spannableStringBuilder.length();
        spannableStringBuilder.append(nickname);
        // 准备添加后缀
        if (null != messageNotice.vDecorationSuffix && 0 <  messageNotice.vDecorationSuffix.size()) {
            appendNoticeDecorationsTo(messageNotice, eventTime, true, spannableStringBuilder, chatMsgText, royalLightText);
        }

        // 准备添加内容
        spannableStringBuilder.append(": ");
        // Content starts right after ": "; the blur for muted messages runs from here to the end
        // of the builder.
        int contentStartIndex = spannableStringBuilder.length();
        // With webp expressions on, the content color span is set here over content.length()
        // characters from contentStartIndex; otherwise appendExpressionText colors its own piece.
        if (WebpSetting.getInstance().isExpressionWebpEnabled()) {
            ExpressionUtilKt.appendExpressions(content, spannableStringBuilder, contentStartIndex, eventTime, chatMsgText);
            // 设置内容颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getTextColor()), contentStartIndex,
                    contentStartIndex + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            appendExpressionText(content, spannableStringBuilder);
        }

        // 高亮用户@自己
        if (isAtMe) {
            // A message that mentions the current user takes the self-highlight path, and mentions
            // of others are then not colored.
            highlightSelfNickname(spannableStringBuilder);
        } else {
            // 高亮 @玩家
            if (null != messageNotice.tMessageBussInfo &&
                    messageNotice.tMessageBussInfo.iIsAutoSayHi == 1) {
                // Only auto say-hi messages color their "@" mentions of other users.
                highlightAtMentions(spannableStringBuilder, ResourceUtils.getColor2(R.color.color_e5c4ff), messageNotice.vAtSomeone);
            }
        }

        // 添加点击事件
        appendClickableNickname(nickname, getNicknameColor(), userId, 1, spannableStringBuilder,
                startIndex, startIndex + nickname.length(), isMystery());

        // 被禁言
        boolean forbidden = messageNotice.getMExtraData() != null && "true".equals(messageNotice.getMExtraData().get("forbidden"));
        // Muted messages blur everything from the content start to the current end and skip link
        // detection. The length check skips the blur when nothing follows ": ".
        if (forbidden && contentStartIndex < spannableStringBuilder.length()) {
            spannableStringBuilder.setSpan(new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL)),
                    contentStartIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // 转义超链接
            if (null != api) {
                // Links become clickable only when the feature is present and this is not the
                // streamer app.
                if (!api.isStreamerApp()) {
                    linkifyUrls(spannableStringBuilder);
                }
            }
        }
        // A MaskFilter blur is drawn only with software rendering on Android, so muted messages
        // switch the view to a software layer and drop the text shadow. Other messages get the
        // shadow applied again.
        if (forbidden) {
            clearTextShadow(chatMsgText);
            // 被禁言的消息，去掉阴影
            chatMsgText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            applyTextShadow(chatMsgText);
        }

        if (null != getExtraSuffix()) {
            spannableStringBuilder.append(getExtraSuffix());
        }

        // LongClickLinkMovementMethod lets the nickname and link spans respond to touch.
        chatMsgText.setText(spannableStringBuilder);
        chatMsgText.setMovementMethod(LongClickLinkMovementMethod.getInstance());

        // The light view shows the same spans only while onLivingRoomMessage has left it visible.
        if (royalLightText.getVisibility() == View.VISIBLE) {
            royalLightText.setText(spannableStringBuilder);
            royalLightText.setMovementMethod(LongClickLinkMovementMethod.getInstance());
        }
    }

    /**
     * Requires that an accepted event has already stored a notice with user info, since
     * renderMessage reads it directly.
     */
    public void refreshMessage() {
        boolean isAtMe = isAtMe(messageNotice);
        renderMessage(isAtMe);
    }

    /**
     * True only when the sender is official.
     */
    protected boolean isPrivateRoom() {
        if(null != messageNotice && null != messageNotice.tUserInfo
                && messageNotice.tUserInfo.iIsOfficial == 1){
            return true;
        }
        return false;
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        super.onLivingRoomMessage(event);
        // Bold is set on both views before any early return, so it applies to every bound event.
        royalLightText.getPaint().setFakeBoldText(true);
        chatMsgText.getPaint().setFakeBoldText(true);
        // Any other type hides both views and leaves the stored notice unchanged.
        if (event.type != 2
                && event.type != 110
                && event.type != 111
                && event.type != 112) {
            chatMsgText.setVisibility(View.GONE);
            royalLightText.setVisibility(View.GONE);
            return;
        }

        messageNotice = (MessageNotice) event.getData();
        eventTime = event.timestamp;
        // A notice without user info or nickname is hidden; past this point renderMessage can read
        // tUserInfo.
        if (null == messageNotice
                || null == messageNotice.tUserInfo
                || null == messageNotice.tUserInfo.sNickName) {
            chatMsgText.setVisibility(View.GONE);
            royalLightText.setVisibility(View.GONE);
            return;
        }
        chatMsgText.setVisibility(View.VISIBLE);
        boolean isAtMe = isAtMe(messageNotice);
        // The royal light needs all of the following: a non-official sender, no bubble resource,
        // no pick-me or interactive gift, and a royal level from 1 to 5.
        boolean noAction = !messageNotice.bIsPickMe && !LivingTempUtil.isInterGiftMessage(messageNotice.tMessageBussInfo);
        boolean noRoyal = messageNotice.tUserInfo == null || messageNotice.tUserInfo.iIsOfficial == 1 ||
                    messageNotice.getTChatBubbleInfo() != null && !TextUtils.isEmpty(messageNotice.getTChatBubbleInfo().sResource);
        if (noRoyal || !noAction || messageNotice.iRoyalLevel <= 0 || messageNotice.iRoyalLevel >= 6) {
            royalLightText.setVisibility(View.GONE);
        } else {
            if (royalLightEnabled) {
                // The light plays only for fresh events. One stamped 1000 ms ago plays, while one
                // stamped 2000 ms ago stays hidden.
                boolean isPlaying = System.currentTimeMillis() - event.timestamp < 1500;
                royalLightText.setPlaying(isPlaying);
                royalLightText.setVisibility(royalLightText.isPlaying() ? View.VISIBLE : View.GONE);
            }
        }

        // A bubble resource replaces every default background with a nine-patch. Otherwise voice
        // rooms (roomType 3), mentions of the current user and plain messages each get their own
        // drawable.
        if (messageNotice.getTChatBubbleInfo() != null &&
                !TextUtils.isEmpty(messageNotice.getTChatBubbleInfo().sResource)) {
            NinePatchHelper.setNinePatchBackground(messageNotice.getTChatBubbleInfo().sResource, chatMsgText);
        } else {
            if (roomType == 3) {
                chatMsgText.setBackgroundResource(R.drawable.bg_living_voice_chat);
            } else if (isAtMe) {
                chatMsgText.setBackgroundResource(R.drawable.bg_public_item_at_show);
            } else {
                chatMsgText.setBackgroundResource(R.drawable.bg_living_show_chat);
            }
            // 非官方的自动互动消息使用单独背景
            if (null != messageNotice.tMessageBussInfo) {
                // Game-play messages from non-official senders override that background, with
                // value 2 using its own drawable, and they always hide the royal light.
                if (messageNotice.tMessageBussInfo.iIsGamePlay > 0 && !noRoyal) {
                    if (messageNotice.tMessageBussInfo.iIsGamePlay == 2) {
                        chatMsgText.setBackgroundResource(R.drawable.icon_living_auto_chat_show);
                    } else {
                        chatMsgText.setBackgroundResource(R.drawable.bg_living_auto_chat);
                    }
                    royalLightText.setVisibility(View.GONE);
                }
            }
        }

        renderMessage(isAtMe);

        // The user's own messages are cloned before saving, so the saved copy is a separate object
        // from the notice this holder keeps rendering.
        if (messageNotice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {
            // 保存自己发言
            MessageNotice lastMeSendMsg = (MessageNotice) messageNotice.clone();
            IPublicScreenApi api = FeatureManager.getFeature(IPublicScreenApi.class);
            if (api != null) {
                api.saveLastMeSendMsg(lastMeSendMsg);
            }
        }


        // 打招呼
        if (null != messageNotice.tMessageBussInfo
                && messageNotice.tMessageBussInfo.iIsSayHello == 1) {
            // Reported on each bind of a say-hello message, so binding the same row again reports
            // again.
            DataReportManager.getInstance().reportEvent("sys/show/sayhi_response", null);
        }
    }

}
