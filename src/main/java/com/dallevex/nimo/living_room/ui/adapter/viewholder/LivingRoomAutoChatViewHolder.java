/*
 * Chat-list row for a room chat message, drawn on event code 2 with a MessageNotice. Each bind
 * resets the bubble and the game icon and stores the notice and timestamp in fields. It then picks
 * the bubble background, padding and text colour resource from the notice's business info, night
 * mode and the inherited position. buildMessage assembles one spannable line from badge,
 * decorations, nickname and content. When the message is highlighted, the content goes instead to
 * a separate card through applyTextStyle. The colour getters read the stored notice and
 * textColorRes, so they give correct results only after the bind has set those fields.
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
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class LivingRoomAutoChatViewHolder extends BaseMysteryViewHolder {
    private RelativeLayout bubbleLayout;
    private TextView contentText;
    private ImageView gameIcon;
    private TextView bodyText;
    private View highlightView;
    private ImageView badgeIcon;
    private Context holderContext;

    /**
     * Pixel sizes converted once from dp with the application context. iconSize (17dp) is the size
     * the anchor badge is scaled to.
     */
    private int iconSize;
    private int paddingSmall;
    private int paddingTiny;
    private int gapSmall;
    private int paddingLarge;
    private int gapMedium;

    /**
     * Per-bind state shared by buildMessage, applyTextStyle and the colour getters. Any value a
     * branch doesn't reassign survives from the previous message, for example textColorRes when
     * tMessageBussInfo is null.
     */
    private MessageNotice notice;
    private boolean isHighlighted;
    private boolean isSpecial;
    private int textColorRes;
    private long messageTime;
    /**
     * Set from CommonUtil.isLandscape at construction. It is refreshed from
     * LivingRoomActivity.isLandscape only when a highlighted message that has business info is
     * bound.
     */
    private boolean isCompact;

    public LivingRoomAutoChatViewHolder(Context context, View v, int position) {
        super(context, v, position);
        holderContext = context;

        iconSize = DensityUtil.dpToPx(CommonApplication.getContext(), 17.0F);
        paddingSmall = DensityUtil.dpToPx(CommonApplication.getContext(), 4.0F);
        paddingTiny = DensityUtil.dpToPx(CommonApplication.getContext(), 2.0F);
        gapSmall = DensityUtil.dpToPx(CommonApplication.getContext(), 7.0F);
        paddingLarge = DensityUtil.dpToPx(CommonApplication.getContext(), 10.0F);
        gapMedium = DensityUtil.dpToPx(CommonApplication.getContext(), 6.0F);

        bubbleLayout = v.findViewById(R.id.rl_result_layout);
        contentText = v.findViewById(R.id.tv_greet_content);
        gameIcon = v.findViewById(R.id.iv_greet_logo);
        bodyText = v.findViewById(R.id.tv_content);
        highlightView = v.findViewById(R.id.v_bg);
        badgeIcon = v.findViewById(R.id.iv_badge);

        bubbleLayout.setOnClickListener((View view) -> onBubbleClick(view));

        isCompact = CommonUtil.isLandscape(holderContext);

        try {
            CommonUtil.setTextDirectionForLocale(contentText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders highlighted content into the bodyText and highlightView card instead of the inline
     * line. Special messages get the gift card. Otherwise fan-activity messages take precedence
     * over iExtraStyle, and iExtraStyle values 0 to 3 each set a background and badge, with 0
     * clearing both. Any other value sets neither, so a reused row keeps its earlier drawables.
     */
    private void applyTextStyle(String text) {
        bodyText.setText(text);
        int iTextColor = getTextColor();
        bodyText.setTextColor(iTextColor);
        // Made visible here; buildMessage hides it again for messages that are not highlighted.
        highlightView.setVisibility(View.VISIBLE);

        int iExtraStyle = 0;

        if (isSpecial) {
            highlightView.setBackgroundResource(R.drawable.nm_pick_me_go_gift_card_selector);
            badgeIcon.setImageResource(R.drawable.nm_pick_me_ic_inter_send_gift);
        } else {
            if (notice != null) {
                iExtraStyle = notice.iExtraStyle;
            }

            if (notice.tMessageBussInfo != null
                    && notice.tMessageBussInfo.iIsFanActivity == 1) {
                if (WebpSetting.getInstance().isExpressionWebpEnabled()) {
                    // appendExpressions gets the text, a builder seeded with one space, start
                    // index 1 and bodyText as its target. With webp disabled, bodyText keeps the
                    // plain text set above.
                    ExpressionUtilKt.appendExpressions(text, new SpannableStringBuilder(" "), 1, messageTime, bodyText);
                }
                // Overrides the colour from getTextColor set above.
                bodyText.setTextColor(holderContext.getResources().getColor(R.color.color_FED67D));
                highlightView.setBackgroundResource(R.drawable.rc_chat_joingroup_inlive_card);
                badgeIcon.setImageResource(R.drawable.nimo_bubble_laugh);
            } else if (iExtraStyle == 0) {
                highlightView.setBackgroundResource(0);
                badgeIcon.setImageResource(0);
            } else if (iExtraStyle == 1) {
                highlightView.setBackgroundResource(R.drawable.nm_pick_me_go_gift_card_selector);
                badgeIcon.setImageResource(com.dallevex.nimo.libpayment.R.drawable.nm_pick_me_ic_game_room);
            } else if (iExtraStyle == 2) {
                highlightView.setBackgroundResource(R.drawable.nimo_room_gift_top_background);
                badgeIcon.setImageResource(R.drawable.nimo_room_gift_two);
            } else if (iExtraStyle == 3) {
                highlightView.setBackgroundResource(R.drawable.nimo_room_gift_three_background);
                badgeIcon.setImageResource(R.drawable.nimo_room_gift_three);
            }
        }
    }

    /**
     * Priority order: official sender, then pay chat, then a non-zero textColorRes, then the
     * default game comment colour. So an official sender gets the official colour even when the
     * bind has set textColorRes. Each branch resolves a resource id through getColorOrDefault.
     */
    private int getTextColor() {
        if (notice != null && notice.tUserInfo != null
                && notice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColorOrDefault(holderContext, R.color.liveroom_game_comment_text_official);
        }

        if (notice != null && notice.tMessageBussInfo != null &&
                notice.tMessageBussInfo.iIsPayChat == 1) {
            return ResourceUtils.getColorOrDefault(holderContext, R.color.liveroom_game_comment_text_pay);
        }

        if (textColorRes != 0) {
            return ResourceUtils.getColorOrDefault(holderContext, textColorRes);
        }

        return ResourceUtils.getColorOrDefault(holderContext, R.color.liveroom_game_comment_text);
    }

    /**
     * Priority order: official colour, then for VIP senders the nickname format's night or normal
     * colour, falling through to the default when that value is -1. Format colours are returned as
     * colour ints as they are, while the other branches resolve resource ids. A VIP sender with no
     * format gets the subscriber colour through getColor2.
     */
    private int getNicknameColor() {
        int colorRes;

        if (notice != null && notice.tUserInfo != null
                && notice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColorOrDefault(holderContext, R.color.liveroom_game_comment_text_official);
        }

        if (notice != null && notice.getBIsVIP()) {
            if (notice.getTNickNameFormat() != null) {
                if (NightShiftManager.getInstance().isNightMode()) {
                    colorRes = notice.getTNickNameFormat().getINightModeColor();

                    if (colorRes != -1) {
                        return colorRes;
                    }
                } else {
                    colorRes = notice.getTNickNameFormat().getINormalModeColor();

                    if (colorRes != -1) {
                        return colorRes;
                    }
                }
            } else {
                return ResourceUtils.getColor2(R.color.liveroom_game_nickname_text_subscriber);
            }
        }
        return ResourceUtils.getColorOrDefault(holderContext, R.color.liveroom_game_nickname_text);
    }

    private void onBubbleClick(View view) {
        // Only highlighted rows react. Special rows post event code 1057, and other highlighted
        // rows post 1051.
        if (isHighlighted) {
            EventBusManager.postIfHasSubscriber(new EventCenter<>(isSpecial ? 1057 : 1051));
        }
    }

    /**
     * Builds the inline line in contentText. It dereferences notice.tUserInfo, so it depends on
     * the null check in onLivingRoomMessage. Example for the anchor with nickname "Bob" and no
     * decorations: "0" at index 0 carries the badge, start is 1, "Bob" covers 1 to 4, ": " brings
     * end to 6, and the content begins at 6.
     */
    private void buildMessage(boolean highlightSelf) {
        String content = notice.sContent;
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        String nickname = BaseLivingRoomViewHolder.shortNickname(notice.tUserInfo.sNickName);
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }

        long uid = notice.tUserInfo.lUid;

        SpannableStringBuilder comment = new SpannableStringBuilder("");

        // The anchor badge comes from the shared pool under a fixed key. On a miss the drawable is
        // decoded, scaled to iconSize and stored there. If scaling gives no usable bitmap, the "0"
        // stays as plain text.
        if (LivingRoomManager.getInstance().getCurrentAnchorId() == notice.tUserInfo.lUid) {
            Bitmap badgeBitmap = BitmapPoolUtil.getInstance().get("public_decoration_anchor_game");
            comment.append("0");
            if (badgeBitmap == null || badgeBitmap.isRecycled()) {
                Bitmap temp = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(holderContext.getResources(), R.drawable.public_decoration_anchor_game), iconSize);
                if (temp != null && !temp.isRecycled()) {
                    comment.setSpan(new VerticalImageSpan(CommonApplication.getContext(), temp, true), comment.length() - 1, comment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    BitmapPoolUtil.getInstance().put("public_decoration_anchor_game", temp);
                }
            } else {
                comment.setSpan(new VerticalImageSpan(CommonApplication.getContext(), badgeBitmap, true), comment.length() - 1, comment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
            appendNoticeDecorations(notice, messageTime, false, comment, contentText);
        }

        int start = comment.length();

        comment.append(nickname);

        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
            appendNoticeDecorations(notice, messageTime, true, comment, contentText);
        }

        comment.append(": ");

        int end = comment.length();

        // A highlighted message puts its content only in the bodyText card, so this line keeps
        // just the badge, decorations and nickname.
        if (isHighlighted) {
            applyTextStyle(content);
        } else {
            if (WebpSetting.getInstance().isExpressionWebpEnabled()) {
                ExpressionUtilKt.appendExpressions(content, comment, end, messageTime, contentText);
                // The colour span covers content.length() characters from end. EXCLUSIVE_INCLUSIVE
                // lets text added at its end take the colour too.
                comment.setSpan(new ForegroundColorSpan(getTextColor()), end, end + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                SpannableStringBuilder contentString = ExpressionFilter.buildExpressionText(content, ExpressionManager.getInstance().expressions);
                contentString.setSpan(new ForegroundColorSpan(getTextColor()), 0, contentString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                comment.append(contentString);
            }
            highlightView.setVisibility(View.GONE);
        }

        if (highlightSelf) {
            highlightSelfNickname(comment);
        }

        // Nickname styling is applied after the content is appended. The range start to start plus
        // nickname length still addresses the nickname, because everything after it was appended.
        appendNickname(nickname, getNicknameColor(), uid, 1, comment, start, start + nickname.length());

        // A message is blurred when mExtraData maps "forbidden" to the string "true". The blur
        // covers only the content from end, and blurred messages are not linkified.
        boolean isForbidden = notice.getMExtraData() != null && "true".equals(notice.getMExtraData().get("forbidden"));

        if (isForbidden) {
            comment.setSpan(new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL)), end, comment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            linkifyUrls(comment);
        }

        ViewGroup.LayoutParams contentTextParams = contentText.getLayoutParams();

        if (contentTextParams != null) {
            contentTextParams.width = isHighlighted ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (isForbidden) {
            // BlurMaskFilter is not drawn by hardware-accelerated rendering on many Android
            // versions, so the view switches to a software layer.
            contentText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        contentText.setText(comment);

        // Lets the clickable spans in the line receive touches.
        contentText.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }

    @Override
    public void onItemChanged(int newPosition) {
        // Stores newPosition directly in textColorRes. getTextColor treats that value as a colour
        // resource id whenever it is non-zero.
        textColorRes = newPosition;
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        super.onLivingRoomMessage(event);

        // Reset on every bind because holders are reused. Hiding them first means the early return
        // below leaves the bubble hidden.
        bubbleLayout.setVisibility(View.GONE);
        gameIcon.setVisibility(View.GONE);

        switch (event.code) {
            case 2:
                MessageNotice msg = (MessageNotice) event.getData();

                // Stored before validation, so a rejected message still replaces the previous
                // notice and timestamp.
                notice = msg;
                messageTime = event.timestamp;

                if (msg == null || msg.tUserInfo == null || msg.tUserInfo.sNickName == null) {
                    return;
                }

                bubbleLayout.setVisibility(View.VISIBLE);
                isSpecial = LivingTempUtil.isInterGift(notice.tMessageBussInfo);
                // A message is highlighted when it is a pick-me, an inter-gift per LivingTempUtil,
                // or a fan activity. Highlighted rows show their content in the card and respond
                // to clicks.
                isHighlighted = msg.bIsPickMe || isSpecial || (msg.tMessageBussInfo != null && msg.tMessageBussInfo.iIsFanActivity == 1);

                boolean isAtMe = isAtMe(msg);
                boolean isOfficial = msg.tUserInfo != null && msg.tUserInfo.iIsOfficial == 1;

                // Bubble styling and text colour change only when business info exists. Without
                // it, the bubble keeps its earlier background and padding.
                if (msg.tMessageBussInfo != null) {
                    if (!isOfficial) {
                        if (notice.mExtraData != null && !TextUtils.isEmpty(notice.mExtraData.get("GAME_PLAY_ICON"))) {
                            ImageLoadManager.getInstance().with(holderContext)
                                    .url(notice.mExtraData.get("GAME_PLAY_ICON"))
                                    .into(gameIcon);
                        }

                        // Game-play type 2 uses the auto-chat drawables, and other types use the
                        // green bubble. Within each, position 3 uses the land style and skips the
                        // background when highlighted. Night mode or position 2 uses the night
                        // style, and anything else uses the day style. Each branch sets its own
                        // text colour resource.
                        if (notice.tMessageBussInfo.iIsGamePlay == 2) {
                            if (position == 3) {
                                textColorRes = R.color.color_E1F9FF;
                                if (!isHighlighted) {
                                    bubbleLayout.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_living_auto_chat_land);
                                }
                            } else if (NightShiftManager.getInstance().isNightMode() || position == 2) {
                                textColorRes = R.color.color_E1F9FF;
                                bubbleLayout.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_living_auto_chat_night);
                            } else {
                                textColorRes = R.color.color_00576C;
                                bubbleLayout.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_living_auto_chat_game);
                            }
                        } else {
                            if (position == 3) {
                                textColorRes = R.color.common_text_white;
                                if (!isHighlighted) {
                                    bubbleLayout.setBackgroundResource(R.drawable.icon_chat_bubble_green_medium_bg_live_land);
                                }
                            } else if (NightShiftManager.getInstance().isNightMode() || position == 2) {
                                textColorRes = R.color.common_text_white;
                                bubbleLayout.setBackgroundResource(R.drawable.icon_chat_bubble_green_medium_bg_live_night);
                            } else {
                                textColorRes = R.color.color_1A1A1A;
                                bubbleLayout.setBackgroundResource(R.drawable.icon_chat_bubble_green_medium_bg_live);
                            }
                        }

                        if (position == 3) {
                            bubbleLayout.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
                        } else {
                            bubbleLayout.setPadding(paddingTiny, paddingSmall, paddingSmall, paddingSmall);
                        }
                        // The game icon shows only when not in compact (landscape) mode and an icon was loaded.
                        if (!isCompact && notice.mExtraData != null && !TextUtils.isEmpty(notice.mExtraData.get("GAME_PLAY_ICON"))) {
                            gameIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Official senders get no bubble background or padding.
                        bubbleLayout.setPadding(0, 0, 0, 0);
                        bubbleLayout.setBackgroundResource(0);
                    }

                    // Overrides the text colour from the branches above for highlighted messages.
                    // The isCompact refresh here affects only the game-icon check on the next
                    // bind, because this bind's check has already run.
                    if (isHighlighted) {
                        textColorRes = R.color.liveroom_game_comment_text;
                        isCompact = LivingRoomActivity.isLandscape;
                        if (isCompact) {
                            textColorRes = R.color.common_text_color_light_grey;
                        }
                    }
                }

                buildMessage(isAtMe);

                // When the sender is the logged-in user, a clone of the notice, not the instance
                // this row keeps, is set on LivingRoomManager's message notice property.
                if (notice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {
                    MessageNotice selfNotice = (MessageNotice) notice.clone();
                    LivingRoomManager.getInstance().getMessageNoticeProperty()
                            .setPropertiesValue(selfNotice);
                }
                break;
        }
    }
}
