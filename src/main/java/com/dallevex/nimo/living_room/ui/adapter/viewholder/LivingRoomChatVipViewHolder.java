/*
 * Renders one live-room chat line from a MessageNotice. onLivingRoomMessage handles only event
 * code 2. It stores the notice and timestamp in fields, then picks padding, bubble background,
 * badge and a text colour resource from the royal level, the holder's position and night mode, and
 * finally calls buildMessage. buildMessage assembles one spannable from an optional host icon,
 * prefix and suffix decorations, the nickname and the content. Highlighted messages show their
 * content in a separate status row through bindContent; all others show it inline. The colour
 * helpers read fields set earlier, so notice, highlighted and textColorRes must be set before
 * buildMessage runs.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.impl.util.ExpressionUtilKt;
import com.dallevex.nimo.impl.util.WebpSetting;
import com.dallevex.nimo.impl.util.expression.ExpressionFilter;
import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

/**
 * 聊天消息 ViewHolder
 */
public class LivingRoomChatVipViewHolder extends BaseMysteryViewHolder {

    /**
     * Constructor context, used for every colour and resource lookup in this class.
     */
    private Context context6;
    private RelativeLayout container;
    private TextView statusText;
    private TextView messageText;
    private View backgroundView;
    private ImageView vipBadge;
    private ImageView iconView;

    /**
     * Colour resource for the message body. onItemChanged sets it, and the royal style tables or
     * highlight rules overwrite it for each message. resolveTextColor reads it, and 0 there means
     * the default comment colour.
     */
    private int textColorRes;
    /**
     * Bound message; it is assigned before validation, so it can hold a notice whose line is then
     * hidden.
     */
    private MessageNotice notice;
    /**
     * Timestamp of the bound event, handed to the expression and decoration helpers.
     */
    private long eventValue;
    /**
     * Set from CommonUtil.isLandscape in the constructor and from LivingRoomActivity.isLandscape
     * for highlighted royal lines; when true there, the text uses the light grey colour.
     */
    private boolean isNightMode;

    /**
     * Pixel paddings converted from dp once in the constructor and reused on every bind.
     */
    private int paddingEnd;
    private int paddingStart;
    private int paddingNoble;
    private int paddingVertical;
    private int paddingHorizontal;
    private int paddingSmall;

    /**
     * True for pick-me, inter-gift and fan-activity notices; such lines put their content in
     * statusText and react to container clicks.
     */
    private boolean highlighted;
    /**
     * Result of LivingTempUtil.isInterGift for the bound notice; selects the bg_status_4 style and
     * click code 1057.
     */
    private boolean isSpecialChat;
    /**
     * Last colour from onItemChanged, kept so non-royal lines can restore textColorRes after a
     * royal line overwrote it.
     */
    private int itemColorRes;

    public LivingRoomChatVipViewHolder(Context context, View itemView, int position) {
        super(context, itemView, position);
        this.context6 = context;
        this.paddingHorizontal = DensityUtil.dip2px(CommonApplication.getContext(), 17.0f);
        this.paddingEnd = DensityUtil.dip2px(CommonApplication.getContext(), 4.0f);
        this.paddingSmall = DensityUtil.dip2px(CommonApplication.getContext(), 2.0f);
        this.paddingStart = DensityUtil.dip2px(CommonApplication.getContext(), 7.0f);
        this.paddingVertical = DensityUtil.dip2px(CommonApplication.getContext(), 10.0f);
        this.paddingNoble = DensityUtil.dip2px(CommonApplication.getContext(), 6.0f);
        container = itemView.findViewById(R.id.container);
        messageText = itemView.findViewById(R.id.message);
        vipBadge = itemView.findViewById(R.id.vip_badge);
        statusText = itemView.findViewById(R.id.status);
        backgroundView = itemView.findViewById(R.id.background);
        iconView = itemView.findViewById(R.id.icon);
        container.setOnClickListener(this::onContainerClick);
        isNightMode = CommonUtil.isLandscape(context6);

        // A failure while setting text direction is only printed, so construction still completes.
        try {
            CommonUtil.setTextDirectionForLocale(messageText);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes content into the status row used by highlighted lines and styles its background and
     * icon. The checks run in order: special chat first, then fan activity, then iExtraStyle 0 to
     * 3. A style value outside 0 to 3 sets neither background nor icon, so whatever the holder
     * showed before remains.
     */
    private void bindContent(String content) {
        statusText.setText(content);
        // Base colour comes from resolveTextColor; the fan-activity branch then replaces it with
        // color_FED67D.
        int textColor = resolveTextColor();

        statusText.setTextColor(textColor);
        backgroundView.setVisibility(View.VISIBLE);

        if (isSpecialChat) {
            backgroundView.setBackgroundResource(R.drawable.bg_status_4);
            iconView.setImageResource(R.drawable.ic_status_4);
        } else {
            int style = notice != null ? notice.iExtraStyle : 0;

            if (notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsFanActivity == 1) {
                // Only with webp expressions enabled does fan-activity content go through
                // appendExpressions, using a one-space builder with start offset 1, the length of
                // that space.
                if (WebpSetting.getInstance().isExpressionWebpEnabled()) {
                    ExpressionUtilKt.appendExpressions(content, new SpannableStringBuilder(" "), 1, eventValue, statusText);
                }
                statusText.setTextColor(context6.getResources().getColor(R.color.color_FED67D));
                backgroundView.setBackgroundResource(R.drawable.nm_liveroom_bg_themes_fan_club);
                iconView.setImageResource(R.drawable.nm_chat_comment_mark_stick_fans);
            } else if (style == 0) {
                // Style 0 clears both background and icon by passing resource id 0.
                backgroundView.setBackgroundResource(0);
                iconView.setImageResource(0);
            } else if (style == 1) {
                backgroundView.setBackgroundResource(R.drawable.bg_status_4);
                iconView.setImageResource(com.dallevex.nimo.libpayment.R.drawable.nm_pick_me_ic_game_room);
            } else if (style == 2) {
                backgroundView.setBackgroundResource(R.drawable.bg_status_5);
                iconView.setImageResource(R.drawable.ic_livechat_brand_normal);
            } else if (style == 3) {
                backgroundView.setBackgroundResource(R.drawable.bg_status_6);
                iconView.setImageResource(R.drawable.ic_livechat_brand_luxury);
            }

        }

    }

    /**
     * Picks the body colour resource by priority: official sender, then paid chat, then
     * textColorRes, then the default comment colour. It resolves the choice with
     * getColorOrDefault. Example: an official sender with iIsPayChat 1 still gets the official
     * colour.
     */
    private int resolveTextColor() {
        int pickedColor = 0;

        // 官方聊天颜色优先
        if (notice != null && notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1) {
            pickedColor = R.color.liveroom_game_comment_text_official;
        } else if (notice != null && notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsPayChat == 1) {
            pickedColor = R.color.liveroom_game_comment_text_pay;
        } else {
            if (textColorRes != 0) {
                pickedColor = textColorRes;
            } else {
                pickedColor = R.color.liveroom_game_comment_text;
            }
        }
        return ResourceUtils.getColorOrDefault(context6, pickedColor);
    }

    /**
     * Returns a resolved colour int. Official senders get the official colour, and non-VIP senders
     * get the plain nickname colour. For VIP senders without a nickname format, the subscriber
     * colour is returned. With a format, the colour for the current night mode is returned as is
     * unless it equals -1, which falls back to the plain nickname colour.
     */
    private int resolveNicknameColor() {
        int pickedColor = 0;

        // 官方聊天颜色优先
        if (notice != null && notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1) {
            pickedColor = R.color.liveroom_game_comment_text_official;
        } else if (notice != null && notice.getBIsVIP()) {
            if (notice.getTNickNameFormat() == null) {
                // Returned directly, bypassing the getColorOrDefault fallback used at the end.
                return ResourceUtils.getColor2( R.color.liveroom_game_nickname_text_subscriber);
            }
            if (!NightShiftManager.getInstance().isNightMode()) {
                int i = notice.getTNickNameFormat().getINormalModeColor();
                if (i != -1) {
                    return i;
                }
            } else {
                int i = notice.getTNickNameFormat().getINightModeColor();
                if (i != -1) {
                    return i;
                }
            }
            pickedColor = R.color.liveroom_game_nickname_text;
        } else {
            pickedColor = R.color.liveroom_game_nickname_text;
        }
        return ResourceUtils.getColorOrDefault(context6, pickedColor);
    }

    /**
     * Ordinary lines ignore clicks; highlighted ones post code 1057 for special chat and 1051
     * otherwise.
     */
    private void onContainerClick(View v) {
        if (highlighted) {
            if (isSpecialChat) {
                EventBusManager.postIfHasSubscriber(new EventCenter<Integer>(1057));
            } else {
                EventBusManager.postIfHasSubscriber(new EventCenter<Integer>(1051));
            }
        }
    }

    /**
     * Builds the full line in one SpannableStringBuilder and sets it on messageText. senderStart
     * and messageStart are recorded as pieces are appended, and the later colour, nickname and
     * blur spans depend on those offsets, so the append order must not change. notice and its
     * tUserInfo must be non-null; the caller checks this first. isVip is the caller's gifting
     * flag.
     */
    private void buildMessage(boolean isVip) {
        String content = notice.sContent;
        // Null content and nickname become empty strings so the length-based span offsets below
        // stay valid.
        if (TextUtils.isEmpty(content)) content = "";
        String name = shortNickname(notice.tUserInfo.sNickName);
        if (TextUtils.isEmpty(name)) name = "";
        long uid = notice.tUserInfo.lUid;
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // For the current anchor, a placeholder "0" is appended and covered by a host icon span.
        // The bitmap is cached in BitmapPoolUtil under a fixed key and is decoded and scaled to
        // iconSize only when the cache is empty or holds a recycled bitmap.
        if (LivingRoomManager.getInstance().getCurrentAnchorId() == notice.tUserInfo.lUid) {

            Bitmap bitmap = BitmapPoolUtil.getInstance().get("public_decoration_anchor_game");
            builder.append("0");
            // If decoding or scaling yields no usable bitmap, the "0" stays as plain text because
            // no span is set.
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = BitmapFactory.decodeResource(context6.getResources(), R.drawable.liveroom_icon_host_normal);
                bitmap = BitmapUtils.scaleBitmap(bitmap, iconSize);
                if (bitmap != null && !bitmap.isRecycled()) {
                    builder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true), builder.length() - 1, builder.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    BitmapPoolUtil.getInstance().put("public_decoration_anchor_game", bitmap);
                }
            } else {
                builder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true), builder.length() - 1, builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
            appendNoticeDecorations(notice, eventValue, false, builder, messageText);
        }
        // Example: a 1-character host icon and no decorations give senderStart 1; the name "Ann"
        // ends at 4, and ": " moves messageStart to 6.
        int senderStart = builder.length();
        builder.append(name);

        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
            appendNoticeDecorations(notice, eventValue, true, builder, messageText);
        }
        builder.append(": ");
        int messageStart = builder.length();
        // Highlighted lines leave messageText with only the prefix, name and colon; bindContent
        // shows the content.
        if (highlighted) {
            bindContent(content);
        } else {
            if (WebpSetting.getInstance().isExpressionWebpEnabled()) {
                ExpressionUtilKt.appendExpressions(content, builder, messageStart, eventValue, messageText);
                int textColor = resolveTextColor();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                // The colour span covers content.length() characters from messageStart;
                // EXCLUSIVE_INCLUSIVE lets text inserted at its end take the same colour.
                builder.setSpan(colorSpan, messageStart, content.length() + messageStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Without webp, ExpressionFilter converts the expressions and the whole converted
                // text is coloured before being appended.
                SpannableStringBuilder sanitizedContent = ExpressionFilter.buildExpressionText(content, ExpressionManager.getInstance().expressions);
                int textColor = resolveTextColor();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                sanitizedContent.setSpan(colorSpan, 0, sanitizedContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.append(sanitizedContent);
            }

            // The status row is hidden for inline lines; bindContent makes it visible for
            // highlighted ones.
            backgroundView.setVisibility(View.GONE);
        }
        if (isVip) {
            highlightSelfNickname(builder);
        }

        // The nickname span covers exactly the name appended at senderStart, so suffix decorations
        // after it are excluded.
        int nameColor = resolveNicknameColor();
        int senderEnd = senderStart + name.length();
        appendNickname(name, nameColor, uid, 1, builder, senderStart, senderEnd);
        // A notice whose extra data maps "forbidden" to "true" gets blurred content and no URL
        // linking. The blur starts at messageStart, so the name stays readable.
        boolean forbidden = notice.getMExtraData() != null && "true".equals(notice.getMExtraData().get("forbidden"));
        if (forbidden) {
            BlurMaskFilter filter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
            builder.setSpan(new MaskFilterSpan(filter), messageStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For highlighted lines nothing follows messageStart in the builder, so the status row
            // text is blurred separately.
            if (highlighted) {
                SpannableStringBuilder statusBuilder = new SpannableStringBuilder(statusText.getText());
                statusBuilder.setSpan(new MaskFilterSpan(filter), 0, statusBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A software layer is set so the mask filter span is drawn.
                statusText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                statusText.setText(statusBuilder);
            }
        } else {
            linkifyUrls(builder);
        }
        ViewGroup.LayoutParams layoutParams = messageText.getLayoutParams();
        if (layoutParams != null) {
            // Highlighted lines wrap their text width, and inline lines fill the parent width.
            layoutParams.width = highlighted ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (forbidden) {
            messageText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        messageText.setText(builder);
        // Lets link and clickable spans in the line respond to touches, including long presses.
        messageText.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }

    /**
     * Stores the theme colour in both fields; only itemColorRes survives a royal message
     * overwriting textColorRes.
     */
    @Override
    public void onItemChanged(int color) {
        this.textColorRes = color;
        this.itemColorRes = color;
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        super.onLivingRoomMessage(event);
        // The line is hidden first, so any code other than 2, or a notice without user info or
        // nickname, leaves the container hidden.
        container.setVisibility(View.GONE);
        switch (event.code) {
            case 2:
                notice = (MessageNotice) event.getData();
                eventValue = event.timestamp;
                if (notice == null || notice.tUserInfo == null || notice.tUserInfo.sNickName == null) {
                    return;
                }
                container.setVisibility(View.VISIBLE);
                isSpecialChat = LivingTempUtil.isInterGift(notice.tMessageBussInfo);
                // highlighted decides click handling, where content is shown and the text colour
                // of royal lines.
                highlighted = notice.bIsPickMe
                        || isSpecialChat
                        || (notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsFanActivity == 1);

                // iRoyalLevel -99 sets the gifting flag, which adds vertical padding and is passed
                // to buildMessage as isVip.
                boolean gifting = notice.iRoyalLevel == -99;
                // 官方消息
                boolean official = notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1;
                // 付费聊天
                boolean payChat = notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsPayChat == 1;

                if (gifting) {
                    container.setPadding(paddingNoble, paddingEnd, paddingEnd, paddingEnd);
                } else {
                    container.setPadding(paddingStart, 0, paddingEnd, 0);
                }

                // Royal styling applies to levels 1 to 5 and to -99. Example: level 3 at position
                // 3 uses the bubble style table with the larger padding. Level 0 falls to the last
                // branch, which clears badge and background.
                if ((notice.iRoyalLevel > 0 && notice.iRoyalLevel < 6) || notice.iRoyalLevel == -99) {
                    if (!official) {// VIP
                        // position selects the style table: 3 uses bubble styles, 2 uses game
                        // black styles, and any other value uses game black or chat styles
                        // depending on night mode.
                        if (this.position == 3) {
                            container.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                            textColorRes = ((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getBubbleStyles().get(notice.iRoyalLevel)).textColorResId;
                            vipBadge.setVisibility(View.GONE);
                            // Highlighted bubble lines are not given the royal bubble background.
                            if (!highlighted) {
                                container.setBackgroundResource(((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getBubbleStyles().get(notice.iRoyalLevel)).bgResId);
                            }
                        } else if (position == 2) {
                            textColorRes = ((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getGameBlackStyles().get(notice.iRoyalLevel)).textColorResId;
                            vipBadge.setVisibility(View.VISIBLE);
                            vipBadge.setImageResource(((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getGameBlackStyles().get(notice.iRoyalLevel)).iconResId);
                            container.setBackgroundResource(((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getGameBlackStyles().get(notice.iRoyalLevel)).bgResId);
                        } else {
                            vipBadge.setVisibility(View.VISIBLE);
                            if (NightShiftManager.getInstance().isNightMode()) {
                                textColorRes = ((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getGameBlackStyles().get(notice.iRoyalLevel)).textColorResId;
                                vipBadge.setImageResource(((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getGameBlackStyles().get(notice.iRoyalLevel)).iconResId);
                                container.setBackgroundResource(((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getGameBlackStyles().get(notice.iRoyalLevel)).bgResId);
                            } else {
                                textColorRes = ((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getChatStyles().get(notice.iRoyalLevel)).textColorResId;
                                vipBadge.setImageResource(((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getChatStyles().get(notice.iRoyalLevel)).iconResId);
                                container.setBackgroundResource(((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getChatStyles().get(notice.iRoyalLevel)).bgResId);
                            }
                        }
                    } else {// 官方消息
                        vipBadge.setVisibility(View.GONE);
                        container.setBackgroundResource(0);

                    }
                    // Highlighted royal lines replace the style's text colour with the comment
                    // colour, or light grey when LivingRoomActivity.isLandscape is true.
                    if (highlighted) {
                        textColorRes = R.color.liveroom_game_comment_text;
                        isNightMode = LivingRoomActivity.isLandscape;
                        if (isNightMode) {
                            textColorRes = R.color.common_text_color_light_grey;
                        }
                    }

                    // Paid chat is applied last, so its background and badge override the royal
                    // and official choices above.
                    if (payChat) {// 付费聊天
                        container.setBackgroundResource(R.drawable.liveroom_comment_bubble_paychat_bg);
                        vipBadge.setVisibility(View.VISIBLE);
                        vipBadge.setImageResource(com.dallevex.nimo.libpayment.R.drawable.liveroom_comment_icon_paychat_watermark);

                    }
                } else {
                    vipBadge.setVisibility(View.GONE);
                    container.setBackgroundResource(0);
                    // Non-royal senders restore the colour last passed to onItemChanged.
                    textColorRes = itemColorRes;
                }
                // Runs after every style field is set, because resolveTextColor reads
                // textColorRes.
                buildMessage(gifting);
                // When the sender is the logged-in user, a clone of the notice, not the bound
                // instance, is published to the manager's message notice property.
                if (notice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {
                    MessageNotice cloneMessageNotice = (MessageNotice) notice.clone();
                    LivingRoomManager.getInstance().getMessageNoticeProperty().setPropertiesValue(cloneMessageNotice);
                }
                break;
            default:
        }
    }
}
