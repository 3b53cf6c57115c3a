/*
 * Shows one message session as a RecyclerView list. Each row's layout is picked from the session
 * type, whether the current user sent the message, and its data type. Rows can be text, pictures,
 * share cards, voice invites, system notices or tips. A message the user sends is appended at once
 * and its client message id is kept in a pending set. A later failure report then marks the row
 * for resend, or a later server snapshot confirms it in place instead of adding it twice. The
 * session must be set before rows are added or bound, because view types, jumps and reports all
 * read it.
 */
package com.dallevex.nimo.im.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImPicConfig;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.SelectableTextView;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.api.info.ImUserCardInfo;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.im.data.ImExpressionManager;
import com.dallevex.nimo.im.manager.ImAbTestManager;
import com.dallevex.nimo.im.manager.ImManager;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.im.ui.MessageSessionActivity;
import com.dallevex.nimo.im.ui.data.ImExpressionUtil;
import com.dallevex.nimo.im.ui.data.MsgHelper;
import com.dallevex.nimo.im.utils.JceMsgStringFormat;
import com.dallevex.nimo.im.utils.MessageJumpHelper;
import com.dallevex.nimo.im.utils.TimeUtils;
import com.dallevex.nimo.im.utils.UrlUtil;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.StringUtil;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.duowan.NimoStreamer.MsgSession;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.network.exception.MsgContextException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for the rows. prependItems puts history at the front; appendItem and
     * updateSessionMessages add at the end, each followed by the matching notify call so
     * RecyclerView positions stay in step.
     */
    private List<MsgDataItem> items = new ArrayList<>();
    /**
     * Current session. It is null until setSession or updateSessionMessages runs. While it is
     * null, appendItem, insertTipItem and markSendFailed do nothing, getItemViewType returns 0 and
     * onBindViewHolder skips binding.
     */
    private MsgSession session;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional host callback; every use below checks it for null, so taps and long-presses simply
     * do nothing without it.
     */
    private OnAdapterItemClickListener itemClickListener;
    //保存临时生成的ClientMsgId，realtime获取到消息之后处理
    private Set<Long> pendingClientMsgIds = new HashSet<>();
    /**
     * Compiled once in the constructor from the regex that ImAbTestManager supplies, then reused
     * by linkifyUrls on every text bind.
     */
    private Pattern linkPattern;
    /**
     * Pattern handed to TimeUtils for every time label in chat, assistant and system rows.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    /**
     * Reference instant captured once when the adapter is built; every bind formats time labels
     * against this same instant, not the current clock.
     */
    private Date now = new Date();
    /**
     * Pixel cap used for picture bounds in bindPicView (width 400, height 4x = 1600) and as the
     * size passed to ImPicConfig when picture URLs are rewritten.
     */
    private int imageMaxSize = 400;
    /**
     * Passed through as the "display_type" extra when the special-reminder tip opens its settings
     * page.
     */
    private int displayType;

    /**
     * The context is kept for resources and image loading. The resend paths only act when this
     * context is a MessageSessionActivity.
     */
    public MessageSessionAdapter(Context context, int displayType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        linkPattern = Pattern.compile(ImAbTestManager.getNimoTvLinkRegex());
        this.displayType = displayType;
    }

    /**
     * Shared part of every chat bubble row: time label, nickname, avatar, certification badge and
     * the container that each subclass fills with its own content view. Both the send and receive
     * bubble layouts must provide all of these ids.
     */
    private abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView nickText;
        public ImageView avatarView;
        public ViewGroup contentContainer;
        public ImageView certifiedBadge;
        public Drawable defaultBadge;

        BaseChatViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_chat_time);
            nickText = itemView.findViewById(R.id.txt_nick_name);
            avatarView = itemView.findViewById(R.id.imv_chat_head);
            certifiedBadge = itemView.findViewById(R.id.iv_avatar_certifation);
            // Keeps the layout's own badge drawable so onBindViewHolder can put it back after a
            // recycled row showed the official icon.
            defaultBadge = certifiedBadge.getDrawable();
            contentContainer = itemView.findViewById(R.id.message_content_container);
        }
    }

    /**
     * Marker base for rows from other users; onBindViewHolder's instanceof check on it attaches
     * the user-card tap, group long-press and authenticated badge.
     */
    private abstract class BaseChatReceiveViewHolder extends BaseChatViewHolder {
        BaseChatReceiveViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the resend button and the loading icon, which onBindViewHolder shows or hides from
     * item.state.
     */
    private abstract class BaseChatSendViewHolder extends BaseChatViewHolder {
        public ImageView resendView;
        public ImageView loadingView;
        BaseChatSendViewHolder(View itemView) {
            super(itemView);
            resendView = itemView.findViewById(R.id.imv_resend);
            loadingView = itemView.findViewById(R.id.iv_send_load);
        }
    }

    /**
     * Picture row for received images (view type 3). The ImageView is built in code, aligned to
     * the top-left with FIT_START, and clipped to its rounded background.
     */
    private class ChatReceivePicViewHolder extends BaseChatReceiveViewHolder {
        public ImageView picView;
        ChatReceivePicViewHolder(View itemView) {
            super(itemView);
            picView = new ImageView(itemView.getContext());
            picView.setAdjustViewBounds(true);
            picView.setMaxHeight(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp248));
            picView.setMinimumHeight(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp60));
            picView.setScaleType(ImageView.ScaleType.FIT_START);
            picView.setBackgroundResource(R.drawable.bg_transparent_corner12);
            picView.setClipToOutline(true);
            // Width is fixed at dp140 with wrapping height. bindPicView later sets max width 400
            // and max height 1600, replacing the dp248 cap set above.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp140),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(picView, params);
        }
    }

    /**
     * Sent picture row (view type 5). It matches the received one except that the image is
     * centered with FIT_CENTER.
     */
    private class ChatSendPicViewHolder extends BaseChatSendViewHolder {
        public ImageView picView;
        ChatSendPicViewHolder(View itemView) {
            super(itemView);
            picView = new ImageView(itemView.getContext());
            picView.setAdjustViewBounds(true);
            picView.setMaxHeight(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp248));
            picView.setMinimumHeight(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp60));
            picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            picView.setBackgroundResource(R.drawable.bg_transparent_corner12);
            picView.setClipToOutline(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp140),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(picView, params);
        }
    }

    /**
     * Received text row for view type 12, which getItemViewType picks when the body has a webp
     * expression. Unlike the plain text row it is not made selectable, and its text is centered.
     */
    private class ChatReceiveTextGiftViewHolder extends BaseChatReceiveViewHolder {
        SelectableTextView textView;
        ChatReceiveTextGiftViewHolder(View itemView) {
            super(itemView);
            textView = new SelectableTextView(itemView.getContext());
            textView.setTextColor(itemView.getContext().getResources().getColor(R.color.common_text_level1));
            textView.setLineSpacing(0, 1.2F);
            // Re-sets the empty text with a spannable buffer so that span-based content can be
            // applied later.
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
            textView.setTextSize(14);
            textView.setIncludeFontPadding(false);
            textView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_message_text_receive_chat));
            textView.setPadding(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                                ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10),
                                ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                                ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }

    /**
     * Sent counterpart of the expression text row, view type 13; its resend button is wired in
     * onBindViewHolder.
     */
    private class ChatSendTextGiftViewHolder extends BaseChatSendViewHolder {
        SelectableTextView textView;

        ChatSendTextGiftViewHolder(View itemView) {
            super(itemView);
            textView = new SelectableTextView(itemView.getContext());
            textView.setTextColor(itemView.getContext().getResources().getColor(R.color.common_text_level1));
            textView.setLineSpacing(0, 1.2F);
            textView.setTextSize(14);
            textView.setIncludeFontPadding(false);
            textView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_message_text_send_chat));
            textView.setPadding(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }

    /**
     * Received plain text row, view type 2. Its text is selectable and later gets expression, link
     * and mention spans.
     */
    private class ChatReceiveTextViewHolder extends BaseChatReceiveViewHolder {
        SelectableTextView textView;
        ChatReceiveTextViewHolder(View itemView) {
            super(itemView);
            textView = new SelectableTextView(itemView.getContext());
            textView.setTextColor(itemView.getContext().getResources().getColor(R.color.common_text_level1));
            textView.setLineSpacing(0, 1.2F);
            textView.setTextIsSelectable(true);
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
            textView.setTextSize(14);
            textView.setIncludeFontPadding(false);
            textView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_message_text_receive_chat));
            textView.setPadding(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }

    /**
     * Sent plain text row, view type 4; the base class's resend button is wired in
     * onBindViewHolder once the send state has been applied.
     */
    private class ChatSendTextViewHolder extends BaseChatSendViewHolder {
        SelectableTextView textView;
        ChatSendTextViewHolder(View itemView) {
            super(itemView);
            textView = new SelectableTextView(itemView.getContext());
            textView.setTextColor(itemView.getContext().getResources().getColor(R.color.common_text_level1));
            textView.setLineSpacing(0, 1.2F);
            textView.setTextIsSelectable(true);
            textView.setTextSize(14);
            textView.setIncludeFontPadding(false);
            textView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_message_text_send_chat));
            textView.setPadding(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp14),
                    ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp10));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }


    /**
     * Single-text row used for send-failure tips, group and plain notices, special reminders,
     * ignored messages, and every view type without a holder of its own (including 0 and 6).
     */
    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView tipText;
        public TipsViewHolder(View itemView) {
            super(itemView);
            tipText = itemView.findViewById(R.id.txt_tips);
        }
    }

    private class ChatReceiveVoiceInviteViewHolder extends BaseChatReceiveViewHolder {
        View container;
        TextView senderText;
        ImageView iconView;
        TextView contentText;
        ChatReceiveVoiceInviteViewHolder(View itemView) {
            super(itemView);
            // Inflated without a parent, so the XML root's layout params are dropped; explicit
            // WRAP_CONTENT params are supplied when it is added to the bubble container.
            container = LayoutInflater.from(itemView.getContext()).inflate(R.layout.chat_voice_invite_item, null);
            senderText = container.findViewById(R.id.tv_sender);
            contentText = container.findViewById(R.id.tv_content);
            iconView = container.findViewById(R.id.img_icon);
            container.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_message_text_receive_chat));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(container, params);
        }
    }

    private class ChatSendVoiceInviteViewHolder extends BaseChatSendViewHolder {
        View container;
        TextView senderText;
        TextView contentText;
        ImageView iconView;

        ChatSendVoiceInviteViewHolder(View itemView) {
            super(itemView);
            container = LayoutInflater.from(itemView.getContext()).inflate(R.layout.chat_voice_invite_item, null);
            senderText = container.findViewById(R.id.tv_sender);
            iconView = container.findViewById(R.id.img_icon);
            contentText = container.findViewById(R.id.tv_content);
            // Sent invites use the white bubble background; received invites use the receive-chat
            // bubble.
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.bg_my_chat_white);
            container.setBackground(drawable);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(container, params);
        }
    }

    /**
     * Picture row for assistant and system sessions (view type 7). It has no avatar or nickname,
     * so it is not a BaseChatViewHolder, and onBindViewHolder fills its time label in a separate
     * branch.
     */
    private class ChatAssistPicViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView picView;
        ChatAssistPicViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_chat_time);
            // In this layout the content container id is an ImageView, not a ViewGroup.
            picView = itemView.findViewById(R.id.message_content_container);
            picView.setAdjustViewBounds(true);
        }
    }

    /**
     * Received official-format text, view type 10. The content comes from a ChatOfficialViewProxy
     * added at full width; the holder only supplies the bubble background.
     */
    private class ChatReceiveOfficialViewHolder extends BaseChatReceiveViewHolder {

        ChatOfficialViewProxy officialProxy;

        ChatReceiveOfficialViewHolder(View itemView) {
            super(itemView);
            officialProxy = new ChatOfficialViewProxy(itemView.getContext());
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.bg_message_text_receive_chat);
            officialProxy.getView().setBackground(drawable);
            contentContainer.addView(officialProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem item) {
            officialProxy.bind(item);
        }
    }

    /**
     * Sent official-format text, view type 11, with the send-chat bubble background on the proxy
     * view.
     */
    private class ChatSendOfficialViewHolder extends BaseChatSendViewHolder {

        ChatOfficialViewProxy officialProxy;

        ChatSendOfficialViewHolder(View itemView) {
            super(itemView);
            officialProxy = new ChatOfficialViewProxy(itemView.getContext());
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.bg_message_text_send_chat);
            officialProxy.getView().setBackground(drawable);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(officialProxy.getView(), params);
        }

        public void bind(MsgDataItem item) {
            officialProxy.bind(item);
        }
    }

    /**
     * Builds and binds the official message card that the send and receive official rows share.
     * Title and body strings have their placeholders filled from the message's attribute map.
     */
    private class ChatOfficialViewProxy {
        View rootView;
        TextView titleText;
        TextView bodyText;
        ImageView picView;
        TextView detailText;
        View lineView;
        public final int layoutRes = R.layout.chat_room_chat_official_item;

        public ChatOfficialViewProxy(Context context) {
            rootView = LayoutInflater.from(context).inflate(layoutRes, null);
            titleText = rootView.findViewById(R.id.tv_assistant_detail_title);
            bodyText = rootView.findViewById(R.id.tv_assistant_detail_body);
            detailText = rootView.findViewById(R.id.tv_assistant_see_detail);
            picView = rootView.findViewById(R.id.imv_assistant_detail);
            lineView = rootView.findViewById(R.id.view_line);
        }

        /**
         * Only data type 0 carries a MsgCommType here; any other type collapses the card to the
         * upgrade prompt with no title, picture or link.
         */
        public void bind(MsgDataItem item) {
            MsgItem msgItem = item.msgItem;
            titleText.setVisibility(View.VISIBLE);
            if (msgItem.iDataType == 0) {
                MsgCommType messageItem = (MsgCommType) item.data;
                String title = messageItem.sTitle;
                // If placeholder filling throws, the title falls back to the raw sTitle, so a bad
                // attribute map still shows some title.
                try {
                    title = JceMsgStringFormat.fillPlaceholders(messageItem.sTitle, messageItem.mAttribute);
                } catch (MsgContextException e) {
                }
                titleText.setText(title);
                try {
                    // If the body's placeholders cannot be filled, the body view is hidden
                    // entirely rather than shown unfilled.
                    String body = JceMsgStringFormat.fillPlaceholders(messageItem.sBody, messageItem.mAttribute);
                    bodyText.setText(body);
                    bodyText.setVisibility(View.VISIBLE);
                } catch (MsgContextException e) {
                    bodyText.setText(ResourceUtils.getStringFrom(rootView.getContext(), R.string.not_support_upgrade));
                    bodyText.setVisibility(View.GONE);
                }

                // Pictures load through loadBitmapInto, so they get the 400 px URL rewrite, the
                // placeholder and the failure icon.
                if (!StringUtil.isEmptyOrNullString(messageItem.sPic)) {
                    picView.setVisibility(View.VISIBLE);
                    loadBitmapInto(messageItem.sPic, picView);
                } else {
                    picView.setVisibility(View.GONE);
                }

                // Action type 0 means there is no target, so the divider and the detail link are
                // hidden. Any other value shows them; a tap reports a click event carrying the
                // message id as "from" and then jumps.
                if (messageItem.iActionType == 0) {
                    lineView.setVisibility(View.GONE);
                    detailText.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                    detailText.setVisibility(View.VISIBLE);
                    detailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> maps = new HashMap<>();
                            maps.put("from", String.valueOf(msgItem.getLMsgId()));
                            DataReportManager.getInstance().reportEvent("news_nimonews_click", maps);
                            jumpToMessage(messageItem, msgItem);
                        }
                    });
                }

            } else {
                titleText.setVisibility(View.GONE);
                picView.setVisibility(View.GONE);
                bodyText.setText(ResourceUtils.getStringFrom(context, R.string.not_support_upgrade));
                detailText.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }

        public View getView() {
            return rootView;
        }
    }

    /**
     * Received live-room or video share card; view types 14 and 15 both map to this holder.
     */
    private class ChatReceiveLivingRoomHolder extends BaseChatReceiveViewHolder {
        ChatLivingRoomViewProxy livingRoomProxy;

        ChatReceiveLivingRoomHolder(View itemView) {
            super(itemView);
            livingRoomProxy = new ChatLivingRoomViewProxy(itemView.getContext(), false);
            contentContainer.addView(livingRoomProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem item) {
            livingRoomProxy.bind(item);
        }
    }

    /**
     * Sent live-room or video share card; view types 18 and 19 both map to this holder.
     */
    private class ChatSendLivingRoomHolder extends BaseChatSendViewHolder {
        ChatLivingRoomViewProxy livingRoomProxy;

        ChatSendLivingRoomHolder(View itemView) {
            super(itemView);
            livingRoomProxy = new ChatLivingRoomViewProxy(itemView.getContext(), true);
            contentContainer.addView(livingRoomProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem item) {
            livingRoomProxy.bind(item);
        }
    }

    /**
     * Share card for a live room or video: a cover, a title, the source user's avatar and name,
     * and up to four corner labels read from the mSubscript map.
     */
    private class ChatLivingRoomViewProxy {
        private final View rootView;
        private final ImageView coverView;
        private final TextView topRightText;
        private final LinearLayout bottomLeftLayout;
        private final LinearLayout bottomRightLayout;
        private final ImageView rightIcon;
        private final ImageView bottomRightIcon;
        private final TextView videoTimeText;
        private final TextView playerCountText;
        private final TextView topLeftText;
        private final TextView titleText;
        private final ImageView avatarView;
        private final TextView nameText;

        /**
         * isEnd chooses the tail marker. Send holders pass true and show iv_end; receive holders
         * pass false and show iv_start. The choice is fixed per holder.
         */
        public ChatLivingRoomViewProxy(Context context, boolean isEnd) {
            rootView = LayoutInflater.from(context).inflate(R.layout.chat_share_living_room_item, null);

            View rltContent = rootView.findViewById(R.id.clt_root);
            final CornersDrawable bgDrawable = new CornersDrawable(rootView.getContext().getResources().getColor(R.color.common_text_tips), rootView.getContext().getResources().getDimension(R.dimen.dp4));
            rltContent.setBackground(bgDrawable);
            coverView = rootView.findViewById(R.id.cover);
            topRightText = rootView.findViewById(R.id.tv_top_right);
            bottomLeftLayout = rootView.findViewById(R.id.llt_bottom_left);
            bottomRightLayout = rootView.findViewById(R.id.llt_bottom_right);
            rightIcon = rootView.findViewById(R.id.iv_right_icon);
            bottomRightIcon = rootView.findViewById(R.id.iv_bottom_right);
            videoTimeText = rootView.findViewById(R.id.video_time_text);
            playerCountText = rootView.findViewById(R.id.player_count_text);
            titleText = rootView.findViewById(R.id.video_title_text);
            topLeftText = rootView.findViewById(R.id.tv_top_left);
            avatarView = rootView.findViewById(R.id.iv_avatar);
            nameText = rootView.findViewById(R.id.user_name_text);

            if (isEnd) {
                rootView.findViewById(R.id.iv_end).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.iv_start).setVisibility(View.VISIBLE);
            }
        }

        public void bind(MsgDataItem item) {
            MsgCommType msgCommType = (MsgCommType) item.data;
            MsgItem msgItem = item.msgItem;
            // Falls back to data type 0 when msgItem is missing. Only the values 6 and 7 change
            // which corner icons and which label background appear.
            int iDataType = msgItem != null ? msgItem.iDataType : 0;
            if (!TextUtils.isEmpty(msgCommType.sPic)) {
                // Spaces are removed from the cover URL before loading. With no cover the list
                // placeholder is loaded, so a recycled card does not keep an earlier cover.
                ImageLoadManager.getInstance().with(coverView.getContext())
                        .url(msgCommType.sPic.replace(" ", "")).rectRoundCorner((int)coverView.getContext().getResources().getDimension(R.dimen.dp4), 1001)
                        .placeHolder(R.drawable.place_holder_list).into(coverView);
            } else {
                ImageLoadManager.getInstance().with(rootView.getContext()).res(R.drawable.place_holder_list).into(coverView);
            }

            if (!TextUtils.isEmpty(msgCommType.sTitle)) {
                titleText.setText(msgCommType.sTitle);
            } else {
                titleText.setText("");
            }

            if (msgCommType.tSrcUser != null) {
                if (!TextUtils.isEmpty(msgCommType.tSrcUser.sAvatarUrl)) {
                    ImageLoadManager.getInstance().with(avatarView.getContext())
                            .url(msgCommType.tSrcUser.sAvatarUrl).asCircle()
                            .placeHolder(R.drawable.place_holder_avatar_circle).into(avatarView);
                } else {
                    ImageLoadManager.getInstance().with(avatarView.getContext())
                            .res(R.drawable.place_holder_avatar_circle).into(avatarView);
                }

                if (!TextUtils.isEmpty(msgCommType.tSrcUser.sNickName)) {
                    nameText.setText(msgCommType.tSrcUser.sNickName);
                } else {
                    nameText.setText("");
                }
            }


            // Each corner label shows the first string in its key's list. A missing key, a null or
            // empty list, or a null first entry hides that corner; a null or empty map hides all
            // four.
            Map<String, ArrayList<String>> mSubscript = msgCommType.mSubscript;
            if (mSubscript == null || mSubscript.isEmpty()) {
                topLeftText.setVisibility(View.GONE);
                bottomLeftLayout.setVisibility(View.GONE);
                topRightText.setVisibility(View.GONE);
                bottomRightLayout.setVisibility(View.GONE);
            } else {
                if (mSubscript.containsKey("LeftDown") && mSubscript.get("LeftDown") != null &&
                        !mSubscript.get("LeftDown").isEmpty() && mSubscript.get("LeftDown").get(0) != null) {
                    bottomLeftLayout.setVisibility(View.VISIBLE);
                    playerCountText.setText(mSubscript.get("LeftDown").get(0));
                    // Example: a LeftDown label on a data type 7 card also shows bottomRightIcon;
                    // on any other type that icon is hidden.
                    if(iDataType == 7){
                        bottomRightIcon.setVisibility(View.VISIBLE);
                    } else {
                        bottomRightIcon.setVisibility(View.GONE);
                    }
                } else {
                    bottomLeftLayout.setVisibility(View.GONE);
                }

                if (mSubscript.containsKey("RightDown") && mSubscript.get("RightDown") != null &&
                        !mSubscript.get("RightDown").isEmpty() && mSubscript.get("RightDown").get(0) != null) {
                    bottomRightLayout.setVisibility(View.VISIBLE);
                    videoTimeText.setText(mSubscript.get("RightDown").get(0));
                    // A RightDown label also shows rightIcon only on data type 6 cards.
                    if (iDataType == 6){
                        rightIcon.setVisibility(View.VISIBLE);
                    } else {
                        rightIcon.setVisibility(View.GONE);
                    }
                } else {
                    bottomRightLayout.setVisibility(View.GONE);
                }

                if (mSubscript.containsKey("LeftUp") && mSubscript.get("LeftUp") != null &&
                        !mSubscript.get("LeftUp").isEmpty() && mSubscript.get("LeftUp").get(0) != null) {
                    topLeftText.setVisibility(View.VISIBLE);
                    topLeftText.setText(mSubscript.get("LeftUp").get(0));
                } else {
                    topLeftText.setVisibility(View.GONE);
                }

                if (mSubscript.containsKey("RightUp") && mSubscript.get("RightUp") != null
                        && !mSubscript.get("RightUp").isEmpty() && mSubscript.get("RightUp").get(0) != null) {
                    topRightText.setVisibility(View.VISIBLE);
                    topRightText.setText(mSubscript.get("RightUp").get(0));
                    // The RightUp background is the video label style for type 7 and the live
                    // label style for every other type.
                    if (iDataType == 7){
                        topRightText.setBackgroundResource(R.drawable.bg_im_card_video_label_shape);
                    } else {
                        topRightText.setBackgroundResource(R.drawable.bg_im_card_live_label_shape);
                    }
                } else {
                    topRightText.setVisibility(View.GONE);
                }
            }

            // A tap jumps to the shared target and reports a click. A show event is reported on
            // every bind, so a card scrolled back into view is reported again.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToMessage(msgCommType, msgItem);
                    SessionReporter.Companion companion = SessionReporter.Companion;
                    companion.reportShareContentClick(msgItem.iDataType, msgCommType.iActionType, !TextUtils.isEmpty(msgCommType.sPic));
                }
            });

            SessionReporter.Companion companion = SessionReporter.Companion;
            companion.reportShareContentShow(msgItem.iDataType, msgCommType.iActionType, !TextUtils.isEmpty(msgCommType.sPic));
        }

        public View getView() {
            return rootView;
        }
    }

    /**
     * Received generic share card, view type 17.
     */
    private class ChatReceiveCardHolder extends BaseChatReceiveViewHolder {
        private ChatCardViewProxy cardProxy;

        ChatReceiveCardHolder(View itemView) {
            super(itemView);
            cardProxy = new ChatCardViewProxy(itemView.getContext(), false);
            contentContainer.addView(cardProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem item) {
            cardProxy.bind(item);
        }
    }

    /**
     * Sent generic share card, view type 21.
     */
    private class ChatSendCardHolder extends BaseChatSendViewHolder {
        private ChatCardViewProxy cardProxy;

        ChatSendCardHolder(View itemView) {
            super(itemView);
            cardProxy = new ChatCardViewProxy(itemView.getContext(), true);
            contentContainer.addView(cardProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem item) {
            cardProxy.bind(item);
        }
    }

    /**
     * Received post share, view type 16; the bubble background is set on the proxy's root view.
     */
    private class ChatReceivePostHolder extends BaseChatReceiveViewHolder {
        private final ChatPostViewProxy postProxy;

        ChatReceivePostHolder(View itemView) {
            super(itemView);
            postProxy = new ChatPostViewProxy(itemView.getContext());
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.bg_other_chat);
            postProxy.getView().setBackground(drawable);
            contentContainer.addView(postProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem item) {
            postProxy.bind(item);
        }
    }

    /**
     * Sent post share, view type 20, on the white bubble background.
     */
    private class ChatSendPostHolder extends BaseChatSendViewHolder {
        private final ChatPostViewProxy postProxy;

        ChatSendPostHolder(View itemView) {
            super(itemView);
            postProxy = new ChatPostViewProxy(itemView.getContext());
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.bg_my_chat_white);
            postProxy.getView().setBackground(drawable);
            contentContainer.addView(postProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem item) {
            postProxy.bind(item);
        }
    }

    /**
     * Generic share card with an optional cover, title and body, each hidden when empty. It uses
     * the same tap jump and show/click reporting as the live-room card.
     */
    private class ChatCardViewProxy {
        private final View rootView;
        private final ImageView coverView;
        private final TextView titleText;
        private final TextView detailText;
        private final TextView contentText;

        public ChatCardViewProxy(Context context, boolean isEnd) {
            rootView = LayoutInflater.from(context).inflate(R.layout.chat_share_card_item, null);

            View rltContent = rootView.findViewById(R.id.llt_root);
            final CornersDrawable bgDrawable = new CornersDrawable(rootView.getContext().getResources().getColor(R.color.common_text_tips), rootView.getContext().getResources().getDimension(R.dimen.dp4));
            rltContent.setBackground(bgDrawable);
            coverView = rootView.findViewById(R.id.iv_image);
            titleText = rootView.findViewById(R.id.tv_title);
            detailText = rootView.findViewById(R.id.tv_detail);
            contentText = rootView.findViewById(R.id.tv_content);
            if (isEnd) {
                rootView.findViewById(R.id.iv_end).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.iv_start).setVisibility(View.VISIBLE);
            }
        }

        public void bind(MsgDataItem item) {
            MsgCommType msgCommType = (MsgCommType) item.data;
            MsgItem msgItem = item.msgItem;

            // With no picture the cover is hidden outright, whereas the live-room card loads a
            // placeholder instead.
            if (!TextUtils.isEmpty(msgCommType.sPic)) {
                coverView.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(coverView.getContext())
                        .url(msgCommType.sPic.replace(" ", "")).rectRoundCorner((int)coverView.getContext().getResources().getDimension(R.dimen.dp4), 1001)
                        .placeHolder(R.drawable.place_holder_list).into(coverView);
            } else {
                coverView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(msgCommType.sTitle)) {
                titleText.setText(msgCommType.sTitle);
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(msgCommType.sBody)) {
                contentText.setText(msgCommType.sBody);
                contentText.setVisibility(View.VISIBLE);
            } else {
                contentText.setVisibility(View.GONE);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToMessage(msgCommType, msgItem);
                    SessionReporter.Companion companion = SessionReporter.Companion;
                    companion.reportShareContentClick(msgItem.iDataType, msgCommType.iActionType, !TextUtils.isEmpty(msgCommType.sPic));
                }
            });
            SessionReporter.Companion companion = SessionReporter.Companion;
            companion.reportShareContentShow(msgItem.iDataType, msgCommType.iActionType, !TextUtils.isEmpty(msgCommType.sPic));
        }

        public View getView() {
            return rootView;
        }
    }

    /**
     * Post share card showing a cover, the body text and the author's avatar and name from
     * tSrcUser. Its cover uses rounded corners without the extra argument that the other two cards
     * pass.
     */
    private class ChatPostViewProxy {
        private final View rootView;
        private final ImageView coverView;
        private final TextView contentText;
        private final ImageView avatarView;
        private final TextView nameText;

        public ChatPostViewProxy(Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.chat_share_post_item, null);
            coverView = rootView.findViewById(R.id.cover);
            contentText = rootView.findViewById(R.id.tv_content);
            avatarView = rootView.findViewById(R.id.iv_avatar);
            nameText = rootView.findViewById(R.id.tv_name);
        }

        public void bind(MsgDataItem item) {
            MsgCommType msgCommType = (MsgCommType) item.data;
            MsgItem msgItem = item.msgItem;

            if (!TextUtils.isEmpty(msgCommType.sPic)) {
                coverView.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(coverView.getContext())
                        .url(msgCommType.sPic.replace(" ", "")).rectRoundCorner((int)coverView.getContext().getResources().getDimension(R.dimen.dp4))
                        .placeHolder(R.drawable.place_holder_list).into(coverView);
            } else {
                coverView.setVisibility(View.GONE);
            }

            // A null body shows as empty text.
            contentText.setText(msgCommType.sBody);

            // Avatar and name are only touched when a source user is present; an empty avatar URL
            // loads the circular placeholder and an empty nickname clears the name.
            if (msgCommType.tSrcUser != null) {
                if (!TextUtils.isEmpty(msgCommType.tSrcUser.sAvatarUrl)) {
                    ImageLoadManager.getInstance().with(avatarView.getContext())
                            .url(msgCommType.tSrcUser.sAvatarUrl).asCircle()
                            .placeHolder(R.drawable.place_holder_avatar_circle).into(avatarView);
                } else {
                    ImageLoadManager.getInstance().with(avatarView.getContext())
                            .res(R.drawable.place_holder_avatar_circle).into(avatarView);
                }

                if (!TextUtils.isEmpty(msgCommType.tSrcUser.sNickName)) {
                    nameText.setText(msgCommType.tSrcUser.sNickName);
                } else {
                    nameText.setText("");
                }
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToMessage(msgCommType, msgItem);
                    SessionReporter.Companion companion = SessionReporter.Companion;
                    companion.reportShareContentClick(msgItem.iDataType, msgCommType.iActionType, !TextUtils.isEmpty(msgCommType.sPic));
                }
            });
            SessionReporter.Companion companion = SessionReporter.Companion;
            companion.reportShareContentShow(msgItem.iDataType, msgCommType.iActionType, !TextUtils.isEmpty(msgCommType.sPic));
        }

        public View getView() {
            return rootView;
        }
    }

    /**
     * Row for system and assistant sessions (view type 1). It has its own time label, title, body,
     * picture and optional detail link.
     */
    public class SysMsgViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView titleText;
        TextView bodyText;
        TextView detailText;
        ImageView picView;
        View lineView;

        public SysMsgViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_sysMsg_time);
            titleText = itemView.findViewById(R.id.tv_sys_detail_title);
            bodyText = itemView.findViewById(R.id.tv_sys_detail_body);
            detailText = itemView.findViewById(R.id.tv_sys_see_detail);
            picView = itemView.findViewById(R.id.imv_sys_pic);
            lineView = itemView.findViewById(R.id.view_line);
        }

        /**
         * time is the label that onBindViewHolder already computed; an empty value hides it.
         */
        public void bind(MsgDataItem item, String time) {
            MsgItem msgItem = item.msgItem;
            if (CommonUtil.isEmptyString(time)) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
            }
            timeText.setText(time);
            titleText.setVisibility(View.VISIBLE);
            if (msgItem.iDataType == 0) {
                MsgCommType messageItem = (MsgCommType) item.data;
                // Unlike the official card, the title is shown as sent with no placeholder
                // filling. Only the body is filled, and it falls back to the upgrade prompt on
                // failure.
                titleText.setText(messageItem.sTitle);
                try {
                    String body = JceMsgStringFormat.fillPlaceholders(messageItem.getSBody(), messageItem.getMAttribute());
                    bodyText.setText(body);
                } catch (MsgContextException e) {
                    bodyText.setText(ResourceUtils.getStringFrom(context, R.string.not_support_upgrade));
                }

                if (!StringUtil.isEmptyOrNullString(messageItem.sPic)) {
                    picView.setVisibility(View.VISIBLE);
                    loadBitmapInto(messageItem.sPic, picView);
                } else {
                    picView.setVisibility(View.GONE);
                }

                if (messageItem.iActionType == 0) {
                    detailText.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                    detailText.setVisibility(View.VISIBLE);
                    // Label choice: sActionContent plus " >" when present. Otherwise action 5
                    // gives go_to_see plus " >", action 4 gives news_center_details plus " >", and
                    // any other action gives the details text without the arrow.
                    if (!TextUtils.isEmpty(messageItem.sActionContent)) {
                        detailText.setText( messageItem.sActionContent + " >");
                    } else {
                        if (messageItem.iActionType == 5) {
                            detailText.setText(itemView.getContext().getString(R.string.go_to_see) + " >");
                        } else if (messageItem.iActionType == 4) {
                            detailText.setText(itemView.getContext().getString(R.string.news_center_details) + " >");
                        } else {
                            detailText.setText(itemView.getContext().getString(R.string.news_center_details));
                        }
                    }

                    detailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataReportManager.getInstance().reportEvent("news_systemfeedback_click", null);
                            jumpToMessage(messageItem, msgItem);
                        }
                    });
                }

                // Runs on every bind of a data type 0 system message, so a reward message is
                // reported each time its row is bound.
                reportRewardMessage(messageItem);
            } else {
                titleText.setVisibility(View.GONE);
                picView.setVisibility(View.GONE);
                bodyText.setText(ResourceUtils.getStringFrom(context, R.string.not_support_upgrade));
                detailText.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }
    }

    private void highlightAtNickname(SpannableStringBuilder spanBuilder, ArrayList<?> arrayList) {
        if (arrayList != null && arrayList.size() > 0 && UserMgr.getInstance().getUserInfo() != null) {
            String matcherName = UserMgr.getInstance().getUserInfo().nickName;
            boolean findAt = false;
            int index = 0;
            // Example: text "hi [@Ann] and [@Ann]" (length 20) with nickname Ann gives a pattern
            // of length 6. The first match at 3 spans 3..9; searching from 9 matches 14, which
            // spans 14..20. index then equals the length, so the loop ends.
            do {
                String pattern = "[@" + matcherName + "]";
                int matchIndex = spanBuilder.toString().indexOf(pattern, index);
                if (matchIndex >= 0) {
                    index = matchIndex + pattern.length();
                    spanBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, R.color.im_at_nickname)),
                            matchIndex, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    findAt = true;
                }

                // The loop ends when no further match exists or when the search start has reached
                // the end of the text.
                if (matchIndex < 0 || index >= spanBuilder.length()) {
                    findAt = false;
                }

            } while (findAt);
        }
    }

    /**
     * Puts a clickable span over each match of linkPattern. The URL, with user params appended, is
     * computed at bind time and opened through the H5 jumper when tapped. Taps only reach the span
     * because the caller sets LinkMovementMethod on the TextView.
     */
    private SpannableStringBuilder linkifyUrls(SpannableStringBuilder builder) {
        Matcher matcher = linkPattern.matcher(builder);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            final String url = UrlUtil.appendUserParams(matcher.group());

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The tap does nothing if the common feature or its H5 jumper is unavailable.
                    CommonFeatureApi commonFeatureApi = FeatureManager.getFeature(CommonFeatureApi.class);
                    if (commonFeatureApi != null) {
                        IJumpH5 h5Feature = commonFeatureApi.getJumpH5();
                        if (h5Feature != null) {
                            h5Feature.openPage(url, "");
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Colors the link and removes the underline in place of the default link
                    // styling.
                    ds.setColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_diamond));
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * Returns plain text when no expressions are loaded. Otherwise it clears the builder and lets
     * ImExpressionUtil rebuild it from originStr, with expression images at size 26.
     */
    private SpannableStringBuilder buildExpressionText(String originStr, TextView view, long time){
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(originStr);
        if (ImExpressionManager.getInstance().expressions.size() > 0) {
            spanBuilder.clear();
            ImExpressionUtil.setExpression(originStr, spanBuilder, 0, System.currentTimeMillis(), view, 26);
        }
        return spanBuilder;
    }

    /**
     * Requires session to be set; the jump is built from the session id and type, the message id
     * and the message's MsgCommType.
     */
    private void jumpToMessage(MsgCommType messageItem, MsgItem msgItem) {
        new MessageJumpHelper.Builder(context)
                .setSessionId(session.lId)
                .setSourceType(session.iSessionType)
                .setMsgId(msgItem.lMsgId)
                .setCommType(messageItem)
                .jump();
    }

    /**
     * Removes the failed row, and its tip row if there is one, then sends the same body and @ uids
     * again as a new message. It only acts when the adapter's context is the session activity.
     */
    private void resendText(int position,MsgItem msgItem, MsgCommType messageItem,View v) {
            if (context instanceof MessageSessionActivity) {
                if (position + 1 < items.size()) {
                    MsgItem resendMsgItem = items.get(position + 1).msgItem;
                    // Example: a failed text at 5 with its tip at 6. Removing index 5 twice drops
                    // both, because the tip shifts into 5, and then range (5, 2) is notified.
                    if (msgItem.lClientMsgId > 0 && msgItem.lClientMsgId == resendMsgItem.lClientMsgId) {
                        //有提示发送错误的消息(position后面的那条必定是tip item),一并重发
                        items.remove(position);
                        items.remove(position);
                        notifyItemRangeRemoved(position, 2);
                    } else {
                        items.remove(position);
                        notifyItemRangeRemoved(position, 1);
                    }
                } else {
                    items.remove(position);
                    notifyItemRangeRemoved(position, 1);
                }
                ((MessageSessionActivity) context).sendTextMessage(messageItem.sBody, msgItem.atUids);
            }
    }

    /**
     * Same removal and resend as resendText, used by the expression text row.
     */
    private void resendGiftText(int position,MsgItem msgItem, MsgCommType messageItem,View v) {
            if (context instanceof MessageSessionActivity) {
                if (position + 1 < items.size()) {
                    MsgItem resendMsgItem = items.get(position + 1).msgItem;
                    if (msgItem.lClientMsgId > 0 && msgItem.lClientMsgId == resendMsgItem.lClientMsgId) {
                        //有提示发送错误的消息(position后面的那条必定是tip item),一并重发
                        items.remove(position);
                        items.remove(position);
                        notifyItemRangeRemoved(position, 2);
                    } else {
                        items.remove(position);
                        notifyItemRangeRemoved(position, 1);
                    }
                } else {
                    items.remove(position);
                    notifyItemRangeRemoved(position, 1);
                }
                ((MessageSessionActivity) context).sendTextMessage(messageItem.sBody, msgItem.atUids);
            }
    }

    /**
     * Both invite directions open the invite's target through jumpToMessage.
     */
    private void onSendVoiceInviteClick(MsgCommType messageItem, MsgItem msgItem, View v) {
        jumpToMessage(messageItem, msgItem);
    }

    private void onReceiveVoiceInviteClick(MsgCommType messageItem, MsgItem msgItem, View v) {
        jumpToMessage(messageItem, msgItem);
    }

    /**
     * Picture resend: removes the failed row and its tip the same way as text, then sends pic.sPic
     * again. Any exception here is only logged.
     */
    private void resendPicMessage(int position, MsgItem msgItem, MsgDataItem item, View v) {
        if (context instanceof MessageSessionActivity) {
            try {
                if (position + 1 < items.size()) {
                    MsgItem resendMsgItem = items.get(position + 1).msgItem;
                    if (msgItem.lClientMsgId > 0 && msgItem.lClientMsgId == resendMsgItem.lClientMsgId) {
                        //有提示发送错误的消息
                        items.remove(position);
                        items.remove(position);
                        notifyItemRangeRemoved(position, 2);
                    } else {
                        items.remove(position);
                        notifyItemRangeRemoved(position, 1);
                    }
                } else {
                    items.remove(position);
                    notifyItemRangeRemoved(position, 1);
                }
                // The payload is cast to MsgPicType only after the rows have been removed.
                MsgPicType pic = (MsgPicType) item.data;
                ((MessageSessionActivity) context).sendImageMessage(pic.sPic);
            } catch (Exception e) {
                LogUtil.error("MessageSessionAdapter" ,"imv_resend error: " + e.getMessage());
            }
        }
    }

    /**
     * Glide path used for animated gif or webp. State -3 loads a local file only if it exists, -4
     * parses picUrl as a Uri, and any other state treats it as a network URL. Source data is
     * disk-cached.
     */
    public void loadPicWithGlide(String picUrl, int state, ImageView picView) {
        if (state == -3) {
            File file = new File(picUrl);
            if (file.exists()) {
                Glide.with(context).load(file)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(picView);
            }
        } else if (state == -4) {
            Glide.with(context).load(Uri.parse(picUrl)).diskCacheStrategy(DiskCacheStrategy.DATA).into(picView);
        } else {
            Glide.with(context).load(picUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(picView);
        }
    }

    /**
     * Path for still pictures. It makes the same -3 / -4 / other source choice, but goes through
     * ImageLoadManager with URLs rewritten by ImPicConfig to the 400 px size, a placeholder while
     * loading and a failure icon on error.
     */
    public void loadPicWithImageLoader(String picUrl, int state, ImageView picView) {
        RequestConfig.RequestConfigureBuilder builder = ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(new ImPicConfig().createSizedReplace(imageMaxSize, 0))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        if (state == -3) {
            builder.file(picUrl);
        } else if (state == -4) {
            builder.uri(Uri.parse(picUrl));
        } else {
            builder.url(picUrl);
        }

        builder.placeHolder(R.drawable.place_holder_watch_list).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap resource) {
                // A recycled bitmap cannot be drawn, so it is skipped and the placeholder stays.
                if (resource != null && !resource.isRecycled()) {
                    picView.setImageBitmap(resource);
                }
            }

            @Override
            public void onFail(String errMsg, Drawable error) {
                picView.setImageResource(R.drawable.icon_im_load_pic_faild);
            }
        });
    }

    /**
     * Loads a network image for the system and official cards, with the same size rewrite,
     * placeholder and failure icon as loadPicWithImageLoader.
     */
    public void loadBitmapInto(String url, ImageView imageView) {
        ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(new ImPicConfig().createSizedReplace(imageMaxSize, 0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(url)
                .placeHolder(R.drawable.place_holder_watch_list)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        if (resource != null && !resource.isRecycled()) {
                            imageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onFail(String errMsg, Drawable error) {
                        imageView.setImageResource(R.drawable.icon_im_load_pic_faild);
                    }
                });
    }

    /**
     * Binds a picture row. A tap opens the viewer through the listener, the bounds come from
     * imageMaxSize, and the image comes from Glide, ImageLoader, the recall icon or a placeholder
     * depending on pic.iStatus.
     */
    private void bindPicView(ImageView picView, MsgDataItem item, int position) {
        MsgPicType pic = (MsgPicType) item.data;
        LogUtil.debugWithTag("MessageSessionAdapter", item.msgItem.lMsgId + " " + pic.sPic + " " + position);
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recalled picture
                if (pic.iStatus == 1) {
                    return;
                }

                if (itemClickListener != null) {
                    // The viewer gets the original URL, a 400 px resized URL, all viewable picture
                    // URLs in list order, and this row's position captured at bind time.
                    String url = ImPicConfig.replaceImageUrl(pic.sPic, imageMaxSize, 0, true);
                    itemClickListener.onPicClick(pic.sPic, url, getLoadablePicUrls(), position);
                }
            }
        });
        // Width is capped at 400 px and height at 1600 px; adjustViewBounds keeps the aspect ratio
        // inside those limits.
        picView.setMaxWidth(imageMaxSize);
        picView.setMaxHeight(imageMaxSize * 4);
        picView.setAdjustViewBounds(true);
        if (pic.iStatus == 0) {
            // Glide is used only when GIF display is enabled and the URL ends with .gif or .webp;
            // every other picture goes through ImageLoader.
            if (ImManager.getInstance().isGifShown() && pic.sPic != null && (pic.sPic.endsWith(".gif") || pic.sPic.endsWith(".webp"))) {
                loadPicWithGlide(pic.sPic, item.picSourceType, picView);
            } else {
                loadPicWithImageLoader(pic.sPic, item.picSourceType, picView);
            }
        } else if (pic.iStatus == 1) {
            picView.setImageResource(R.drawable.icon_im_pic_recall);
        } else {
            // Any status other than 0 (shown) or 1 (recalled) shows the placeholder.
            picView.setImageResource(R.drawable.place_holder_watch_list);
        }
    }

    private void reportRewardMessage(MsgCommType messageItem) {
        // Message type 88 is reported as a reward message being shown.
        if (messageItem.iMsgType == 88) {
            DataReportManager.getInstance().reportEvent("usr/show/reward/message", null);
        }
    }

    public void setItemClickListener(OnAdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Collects the URLs of viewable pictures (data type 1, status 0) in list order for the picture
     * viewer. Rows without a msgItem, recalled pictures and other statuses are skipped.
     */
    public ArrayList getLoadablePicUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        for (MsgDataItem item : items) {
            MsgItem msgItem = item.msgItem;
            if (msgItem == null || msgItem.iDataType != 1) {
                continue;
            }
            MsgPicType pic = (MsgPicType) item.data;
            if (pic.iStatus == 0) {
                urls.add(pic.sPic);
            }
        }
        return urls;
    }

    /**
     * Inserts earlier messages at the front in the caller's order; every existing position shifts
     * up by the inserted count.
     */
    public void prependItems(ArrayList<MsgDataItem> preItems) {
        int insertCount = preItems.size();
        items.addAll(0, preItems);
        notifyItemRangeInserted(0, insertCount);
    }

    /**
     * Full reset; notifyDataSetChanged makes every visible row rebind, which refreshes the
     * positions its listeners captured.
     */
    public void replaceItems(ArrayList<MsgDataItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first row whose server message id matches and rebinds it. Nothing happens when
     * the list is empty or no id matches; the msgItem of each non-null row is read, so it must be
     * present.
     */
    public void updateItem(MsgDataItem updateItem) {
        if(items.size() > 0){
            int position = -1;
            for(int i = 0 ; i < items.size();i++){
                if(items.get(i) != null && items.get(i).msgItem.lMsgId == updateItem.msgItem.lMsgId){
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                items.set(position,updateItem);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Only stores the reference; rows are not rebound here, so a changed session type shows on the
     * next notify.
     */
    public void setSession(MsgSession newSession) {
        this.session = newSession;
    }

    /**
     * Marks the first row with this client id as failed (state -1, which shows resend) and stops
     * tracking it as pending. If a tip is given, the tip is inserted right after it with the same
     * client id, so a resend can remove both.
     */
    public void markSendFailed(long clientMsgId, String tip) {
        if (session == null) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            MsgDataItem item = items.get(i);
            if (item.msgItem.lClientMsgId == clientMsgId) {
                final int position = i;
                item.state = -1;
                pendingClientMsgIds.remove(item.msgItem.lClientMsgId);
                notifyItemChanged(position);
                if (!TextUtils.isEmpty(tip)) {
                    insertTipItem(tip, clientMsgId, position + 1);
                }
                break;
            }
        }
    }

    /**
     * Returns the first row whose lSrcMsgId matches, or -1 for a non-positive id, an empty list or
     * no match.
     */
    public int findPositionBySrcMsgId(long srcMsgId){
        if(srcMsgId <= 0 || items.size() <= 0){
            return -1;
        }
        for(int i = 0; i < items.size(); i ++){
            if(items.get(i) != null && items.get(i).msgItem.lSrcMsgId == srcMsgId){
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans from the end, so the match nearest the end of the list is returned. Returns -1 when
     * the session has no vAtMsgIds or nothing matches; session must be set.
     */
    public int findAtMessagePosition(ArrayList<Long> atMessageIds) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (session.vAtMsgIds != null && items.get(i) != null && atMessageIds.contains(items.get(i).msgItem.lMsgId)) {
                return i;
            }
        }
        return -1;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Tip rows use data type -99 and keep the tip text as bytes in vData; onBindViewHolder decodes
     * them back with new String. Nothing is inserted before a session is set.
     */
    public void insertTipItem(String tip, long clientMsgId, int position) {
        if (session == null) {
            return;
        }
        MsgDataItem tipItem = new MsgDataItem();
        MsgItem tipMsgItem = new MsgItem();
        tipMsgItem.iDataType = -99;
        tipMsgItem.vData = tip.getBytes();
        tipMsgItem.lClientMsgId = clientMsgId;
        tipItem.msgItem = tipMsgItem;

        // position is normally right after the failed row; a position beyond the list size throws
        // from List.add.
        items.add(position, tipItem);
        notifyItemRangeInserted(position, 1);
    }

    /**
     * Appends a locally sent message at once and records its client id. The server copy in a later
     * updateSessionMessages then confirms this row instead of being added again. Ignored while
     * session is null.
     */
    public void appendItem(final MsgDataItem item) {
        if (session == null) {
            return;
        }
        int count = items.size();
        items.add(item);
        pendingClientMsgIds.add(item.msgItem.lClientMsgId);
        notifyItemRangeInserted(count, 1);
    }

    /**
     * Merges a server snapshot. Messages sent from this adapter are confirmed in place, everything
     * else is appended with any generated tip rows, and the session is replaced.
     */
    public void updateSessionMessages(final MsgSession messageSession) {
        ArrayList<MsgDataItem> newItems = new ArrayList<>();
        // Show reports go out for session types 1, 2, 6 and 7, for every incoming item, including
        // ones that only confirm a pending send.
        boolean shouldBiLog = messageSession.getISessionType() == 1 || messageSession.getISessionType() == 2
                    || messageSession.getISessionType() == 6 || messageSession.getISessionType() == 7;
        ArrayList<MsgItem> msgItems = messageSession.vMsgItem;
        Set<Long> clientMsgIdsToBeRemoved = new HashSet<>();
        ArrayList<MsgDataItem> toBeAdded = new ArrayList<>();
        MsgDataItem msgDataItem;
        if (msgItems != null) {
            for (int i = 0; i < msgItems.size(); i++) {
                MsgItem msgItem = msgItems.get(i);
                msgDataItem = new MsgDataItem();
                msgDataItem.parseMsgItem(msgItem);
                // This is the adapter's own pending message: it is remembered for confirmation, no
                // longer tracked as pending, and not added a second time.
                if (pendingClientMsgIds.contains(msgItem.lClientMsgId)) {
                    clientMsgIdsToBeRemoved.add(msgItem.lClientMsgId);
                    pendingClientMsgIds.remove(msgItem.lClientMsgId);
                } else {
                    toBeAdded.add(msgDataItem);
                    if (msgItem.iDataType == 0) {
                        // The sensitive-account tip is shown at most once per 5 minutes (300000
                        // ms), tracked under a single shared-preference key. Example: last shown
                        // at 1,000,000 ms with now at 1,200,000 gives 200,000 < 300,000, so no
                        // tip. At 1,300,000 it shows and the stored time is updated.
                        long lastShowSensitiveTime = SharedPreferenceManager.getLong("message_show_sensitive_time", "message_show_sensitive_time", 0L);
                        long currentTime = System.currentTimeMillis();
                        if (MsgHelper.INSTANCE.isSensitiveMessage(msgDataItem) && currentTime - lastShowSensitiveTime >= 5 * 60 * 1000) {
                            // The flagged message is still added, marked ignored, and followed by
                            // the account tip row.
                            msgDataItem.ignored = true;
                            toBeAdded.add(MsgHelper.INSTANCE.getAccountTips(msgItem.lTime));
                            SharedPreferenceManager.putLong("message_show_sensitive_time", "message_show_sensitive_time", currentTime);
                        }
                        // Notice type 1 adds a special-reminder row right after the message.
                        if (msgItem.iNoticeMsgType == 1) {
                            toBeAdded.add(MsgHelper.INSTANCE.getSpecialReminder());
                        }
                    }
                }
                if (shouldBiLog) {
                        MsgCommType messageItem = null;
                        if (msgDataItem.data instanceof MsgCommType) {
                            messageItem = (MsgCommType) msgDataItem.data;
                        }
                    SessionReporter.reportSysMsgContentShow(messageSession.lId, msgItem.lMsgId, messageItem);
                }
            }
        }

        // The session is replaced before local rows are touched, so rows rebound after the
        // notifications below read the new session.
        this.session = messageSession;
        for (int i = 0; i < items.size(); i++) {
            MsgDataItem item = items.get(i);
            long clientMsgId = item.msgItem.lClientMsgId;
            // Only positive client ids can be confirmed. State 0 hides both the loader and the
            // resend button, and the loop stops early once every confirmed id has been found.
            if (clientMsgId > 0 && clientMsgIdsToBeRemoved.contains(clientMsgId)) {
                final int position = i;
                item.state = 0;
                notifyItemChanged(position);

                clientMsgIdsToBeRemoved.remove(clientMsgId);
                if (clientMsgIdsToBeRemoved.size() == 0) {
                    break;
                }
            }
        }

        // New rows go after everything already shown, in snapshot order, with each generated tip
        // right after its message.
        int oldSize = items.size();
        int addSize = toBeAdded.size();
        if (addSize > 0) {
                items.addAll(toBeAdded);
                notifyItemRangeInserted(oldSize, addSize);
        }
    }

    /**
     * Session types 1, 6 and 7 give 7 for pictures and 1 for everything else; type 2 always gives
     * 1. Chat types 3, 4, 5 and 8 are split by sender and data type below. Any other type, a
     * missing session or a missing item gives 0, which onCreateViewHolder turns into a tip row.
     */
    @Override
    public int getItemViewType(int position) {
        if (session == null || items == null || items.size() <= position || items.get(position) == null) {
            return 0;
        }
        if (session.iSessionType == 1 || session.iSessionType == 6 || session.iSessionType == 7) {
            MsgDataItem item = items.get(position);
            if (item.msgItem.iDataType == 1) {
                return 7;
            }
            return 1;
        } else if (session.iSessionType == 2) {
            return 1;
        } else if (session.iSessionType == 3 || session.iSessionType == 4
                || session.iSessionType == 5 || session.iSessionType == 8) {
            MsgDataItem item = items.get(position);
            MsgItem msgItem = item.msgItem;
            // Rows with no message or no parsed payload are shown as tip rows (6).
            if (msgItem == null || item.data == null) {
                return 6;
            }
            // Messages from the current user: text gives 11 for the official format, 13 with a
            // webp expression, and 4 otherwise. Data types 1, 5, 6, 7, 8 and 9 give 5, 9, 18, 19,
            // 20 and 21; anything else is a tip row.
            if (msgItem.lSndrUid == UserMgr.getInstance().getUdbUserId()) {
                if (msgItem.iDataType == 0) {
                    MsgCommType messageItem = (MsgCommType) item.data;
                    if(messageItem.iMsgCommFormatType == 1){
                        return 11;
                    } else {
                        if (ImExpressionUtil.hasWebpExpression(messageItem.sBody)) {
                            return 13;
                        } else {
                            return 4;
                        }
                    }
                } else if (msgItem.iDataType == 1) {
                    return 5;
                } else if (msgItem.iDataType == 5) {
                    return 9;
                } else if (msgItem.iDataType == 6) {
                    return 18;
                } else if (msgItem.iDataType == 7) {
                    return 19;
                } else if (msgItem.iDataType == 8) {
                    return 20;
                } else if (msgItem.iDataType == 9) {
                    return 21;
                }
                return 6;
            }
            // Messages sent neither to the current user nor, in a group session (5), to the group
            // itself: -99 tips, -101 special reminders and ignored items give 6, and everything
            // else gives 0. Both values become tip rows.
            if (msgItem.lRcvrUid != UserMgr.getInstance().getUdbUserId()
                    && !(session.iSessionType == 5 && msgItem.lRcvrUid == session.lId)) {
                if(msgItem.iDataType == -99 || msgItem.iDataType == -101 || item.ignored){
                    return 6;
                }
                return 0;
            }
            // Received messages follow the sent mapping: text gives 10, 12 or 2, and data types 1,
            // 5, 6, 7, 8 and 9 give 3, 8, 14, 15, 16 and 17.
            if (msgItem.iDataType == 0) {
                MsgCommType messageItem = (MsgCommType) item.data;
                if(messageItem.iMsgCommFormatType == 1){
                    return 10;
                } else {
                    if (ImExpressionUtil.hasWebpExpression(messageItem.sBody)) {
                        return 12;
                    } else {
                        return 2;
                    }
                }
            } else if (msgItem.iDataType == 1) {
                return 3;
            } else if (msgItem.iDataType == 5) {
                return 8;
            } else if (msgItem.iDataType == 6) {
                return 14;
            } else if (msgItem.iDataType == 7) {
                return 15;
            } else if (msgItem.iDataType == 8) {
                return 16;
            } else if (msgItem.iDataType == 9) {
                return 17;
            }
            return 6;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Receive holders inflate chat_room_receive_message_item and send holders
        // chat_room_send_message_item. Types 14 and 15 share the received live-room holder, and 18
        // and 19 share the sent one.
        if (viewType == 7) {
            return new ChatAssistPicViewHolder(inflater.inflate(R.layout.chat_room_assist_pic_item, parent, false));
        } else if (viewType == 1) {
            return new SysMsgViewHolder(inflater.inflate(R.layout.sys_message_list_item, parent, false));
        } else if (viewType == 2) {
            return new ChatReceiveTextViewHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 3) {
            return new ChatReceivePicViewHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 10) {
            return new ChatReceiveOfficialViewHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 11) {
            return new ChatSendOfficialViewHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 4) {
            return new ChatSendTextViewHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 5) {
            return new ChatSendPicViewHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 8) {
            return new ChatReceiveVoiceInviteViewHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 9) {
            return new ChatSendVoiceInviteViewHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 12) {
            return new ChatReceiveTextGiftViewHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 13) {
            return new ChatSendTextGiftViewHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 14) {
            return new ChatReceiveLivingRoomHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 15) {
            return new ChatReceiveLivingRoomHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 16) {
            return new ChatReceivePostHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 17) {
            return new ChatReceiveCardHolder(inflater.inflate(R.layout.chat_room_receive_message_item, parent, false));
        } else if (viewType == 18) {
            return new ChatSendLivingRoomHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 19) {
            return new ChatSendLivingRoomHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 20) {
            return new ChatSendPostHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else if (viewType == 21) {
            return new ChatSendCardHolder(inflater.inflate(R.layout.chat_room_send_message_item, parent, false));
        } else {
            // Types 0, 6 and any unmapped value fall back to the tips row.
            return new TipsViewHolder(inflater.inflate(R.layout.chat_room_tips_item, parent, false));
        }
    }

    /**
     * Binds in stages. Tip rows return early; other rows get a time label from this row and the
     * previous one, then shared avatar, name and badge, then receive or send extras, then their
     * own content. Order matters: the send-state block sets resendView visibility, which the
     * resend wiring further down checks.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgDataItem item = items.get(position);
        MsgItem msgItem = item.msgItem;
        if (holder == null || session == null || msgItem == null) {
            return;
        }
        // The row tap reports the position captured at this bind; it is only refreshed when the
        // row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        if (holder instanceof TipsViewHolder) {
            TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
            // Hidden first so that each branch only needs to reveal it; if decoding the tip
            // throws, the label stays hidden.
            tipsViewHolder.tipText.setVisibility(View.GONE);
            // Ignored items show the account tip text instead of their own content; -99 rows show
            // their decoded tip bytes.
            if (msgItem.iDataType == -99 || item.ignored) {
                if (item.ignored) {
                    tipsViewHolder.tipText.setVisibility(View.VISIBLE);
                    tipsViewHolder.tipText.setText(context.getString(R.string.im_account_tips));
                } else if (msgItem.vData != null) {
                    try {
                        String tip = new String(msgItem.vData);
                        tipsViewHolder.tipText.setText(tip);
                        tipsViewHolder.tipText.setVisibility(View.VISIBLE);
                    } catch (UnsupportedOperationException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if(msgItem.iDataType == -101){
                // The special reminder text is vData, a space, then the localized link label. The
                // label range gets a clickable span that opens the reminder settings with
                // display_type, plus a color span. LinkMovementMethod lets the span receive taps.
                String special_reminder = new String(msgItem.vData) + " ";
                String special_reminder_13 = context.getResources().getString(R.string.special_reminder_13);
                special_reminder += special_reminder_13;
                SpannableStringBuilder builder = new SpannableStringBuilder(special_reminder);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("display_type", displayType);
                        PageFly.startPageWithExtras(widget.getContext(), "com.dallevex.nimo.im.ui.ImSettingSpecialReminderActivity", bundle);
                        SessionReporter.reportSpecialReminderEntranceClick();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);//除去下划线
                    }
                }, special_reminder.indexOf(special_reminder_13), special_reminder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, com.dallevex.nimo.im.R.color.color_622DF7)), special_reminder.indexOf(special_reminder_13), special_reminder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tipsViewHolder.tipText.setMovementMethod(LinkMovementMethod.getInstance());
                tipsViewHolder.tipText.setText(builder);
                tipsViewHolder.tipText.setVisibility(View.VISIBLE);
                SessionReporter.reportSpecialReminderEntranceShow();
            } else if (msgItem.iDataType == 3) {
                // A data type 3 group notice is formatted by JceMsgStringFormat, type 4 shows its
                // plain text, and other types show the upgrade prompt.
                MsgGroupNoticeType messageItem = (MsgGroupNoticeType) item.data;
                tipsViewHolder.tipText.setVisibility(View.VISIBLE);
                tipsViewHolder.tipText.setText(JceMsgStringFormat.formatGroupNotice(messageItem));
                LogUtil.debugWithTag("MessageSessionAdapter", msgItem.lMsgId + " " + position);
            } else if (msgItem.iDataType == 4) {
                MsgNoticeType messageItem = (MsgNoticeType) item.data;
                tipsViewHolder.tipText.setText(messageItem.sText);
                tipsViewHolder.tipText.setVisibility(View.VISIBLE);
            } else {
                tipsViewHolder.tipText.setVisibility(View.VISIBLE);
                tipsViewHolder.tipText.setText(context.getString(R.string.not_support_upgrade));
            }
            return;
        }

        // 时间处理
        MsgItem msgItem2 = null;
        // The previous row's time, when there is one, lets TimeUtils decide whether this row needs
        // its own label; the first row is formatted alone. An empty result hides the label.
        if (position - 1 >= 0) {
            msgItem2 = items.get(position - 1).msgItem;
        }
        String formattedTime;
        if (msgItem2 == null) {
            formattedTime = TimeUtils.formatChatTime(now, msgItem.lTime, timeFormat);
        } else {
            formattedTime = TimeUtils.formatChatTimeRange(now, msgItem2.lTime, msgItem.lTime, timeFormat);
        }
        // 时间和昵称处理
        if (holder instanceof BaseChatViewHolder) {
            BaseChatViewHolder baseChatViewHolder = (BaseChatViewHolder) holder;
            if (CommonUtil.isEmptyString(formattedTime)) {
                baseChatViewHolder.timeText.setVisibility(View.GONE);
            } else {
                baseChatViewHolder.timeText.setVisibility(View.VISIBLE);
            }
            baseChatViewHolder.timeText.setText(formattedTime);
            // Avatar order: the message's own sender avatar, then the session picture for received
            // rows, then the logged-in user's avatar for sent rows. With none of these the
            // placeholder is set directly.
            String avatarUrl = null;
            if (!TextUtils.isEmpty(msgItem.sSenderAvatar)) {
                avatarUrl = msgItem.sSenderAvatar;
            } else if (baseChatViewHolder instanceof BaseChatReceiveViewHolder) {
                avatarUrl = session.sPic;
            } else if (UserMgr.getInstance().getUserInfo() != null) {
                avatarUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
            }
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(context)
                        .url(avatarUrl).asCircle()
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .error(R.drawable.place_holder_avatar_circle)
                        .into(baseChatViewHolder.avatarView);
            } else {
                baseChatViewHolder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
            }
            String senderName = !TextUtils.isEmpty(msgItem.sSenderNick) ? msgItem.sSenderNick : "";
            baseChatViewHolder.nickText.setText(senderName);
            // Official senders get the official icon; otherwise the badge drawable saved from the
            // layout is restored.
            if (msgItem.getISenderNimoOfficial() == 1) {
                baseChatViewHolder.certifiedBadge.setImageResource(R.drawable.ic_official_user);
            } else {
                baseChatViewHolder.certifiedBadge.setImageDrawable(baseChatViewHolder.defaultBadge);
            }
        }

        // receive view处理
        if (holder instanceof BaseChatReceiveViewHolder) {
            BaseChatReceiveViewHolder baseChatReceiveViewHolder = (BaseChatReceiveViewHolder) holder;
            baseChatReceiveViewHolder.avatarView.setClickable(true);
            baseChatReceiveViewHolder.avatarView.setLongClickable(true);
            // Tapping a received avatar opens the sender's user card, tagged "im_group" in group
            // sessions (5) and "im" otherwise.
            baseChatReceiveViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IImEvent event = ImManager.getInstance().getEvent();
                    if (event != null) {
                        String fromType = "im";
                        if (session.iSessionType == 5) {
                            fromType = "im_group";
                        }
                        event.showUserCardDialog(new ImUserCardInfo(context, msgItem.lSndrUid, fromType));
                    }
                }
            });
            // Long-press is only handled in group sessions and is cleared in other sessions, so a
            // recycled holder does not keep a group listener. It returns false when no listener is
            // set.
            if (session.getISessionType() == 5) {
                baseChatReceiveViewHolder.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onUserLongPressed(msgItem.lSndrUid, msgItem.sSenderNick, position);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                baseChatReceiveViewHolder.avatarView.setOnLongClickListener(null);
            }
            // The badge shows when the session is authenticated or the sender is official.
            if (session.getIAuthenticated() == 1 || msgItem.getISenderNimoOfficial() == 1) {
                baseChatReceiveViewHolder.certifiedBadge.setVisibility(View.VISIBLE);
            } else {
                baseChatReceiveViewHolder.certifiedBadge.setVisibility(View.GONE);
            }
        }

        // send view处理
        if (holder instanceof BaseChatSendViewHolder) {
            BaseChatSendViewHolder baseChatSendViewHolder = (BaseChatSendViewHolder) holder;
            // Send states: -2 shows the loader spinning one full turn per second without end, -1
            // shows resend, and any other value shows neither and stops the animation.
            if (item.state == -2) {
                baseChatSendViewHolder.loadingView.setVisibility(View.VISIBLE);
                baseChatSendViewHolder.resendView.setVisibility(View.GONE);
                Animation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setRepeatMode(Animation.RESTART);
                baseChatSendViewHolder.loadingView.startAnimation(rotate);
            } else if (item.state == -1) {
                baseChatSendViewHolder.loadingView.setVisibility(View.GONE);
                baseChatSendViewHolder.resendView.setVisibility(View.VISIBLE);
                baseChatSendViewHolder.loadingView.clearAnimation();
            } else {
                baseChatSendViewHolder.loadingView.setVisibility(View.GONE);
                baseChatSendViewHolder.resendView.setVisibility(View.GONE);
                baseChatSendViewHolder.loadingView.clearAnimation();
            }

            ((BaseChatSendViewHolder) holder).avatarView.setClickable(false);
            ((BaseChatSendViewHolder) holder).avatarView.setLongClickable(false);
            // Sent rows show the badge only when the logged-in user is an authenticated anchor.
            if (UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().getUserInfo().getAuthenticatedAnchor() == 1) {
                baseChatSendViewHolder.certifiedBadge.setVisibility(View.VISIBLE);
            } else {
                baseChatSendViewHolder.certifiedBadge.setVisibility(View.GONE);
            }
        }

        // Text rows apply expression images first, then link spans on the rebuilt builder, then @
        // highlights, so the later spans sit on the final text.
        if (holder instanceof ChatReceiveTextViewHolder) {
            ChatReceiveTextViewHolder receiveTextViewHolder = (ChatReceiveTextViewHolder) holder;
            MsgCommType messageItem = (MsgCommType) item.data;
            SpannableStringBuilder spanBuilder = buildExpressionText(messageItem.sBody, receiveTextViewHolder.textView, item.msgItem.lTime);
            spanBuilder = linkifyUrls(spanBuilder);
            highlightAtNickname(spanBuilder, item.msgItem.vAtUsers);
            receiveTextViewHolder.textView.setText(spanBuilder);
            receiveTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (holder instanceof ChatReceiveTextGiftViewHolder) {
            ChatReceiveTextGiftViewHolder receiveTextViewHolder = (ChatReceiveTextGiftViewHolder) holder;
            MsgCommType messageItem = (MsgCommType) item.data;
            SpannableStringBuilder spanBuilder = buildExpressionText(messageItem.sBody, receiveTextViewHolder.textView, item.msgItem.lTime);
            spanBuilder = linkifyUrls(spanBuilder);
            highlightAtNickname(spanBuilder, item.msgItem.vAtUsers);
            receiveTextViewHolder.textView.setText(spanBuilder);
            receiveTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (holder instanceof ChatSendTextViewHolder) {
            ChatSendTextViewHolder sendTextViewHolder = (ChatSendTextViewHolder) holder;
            MsgCommType messageItem = (MsgCommType) item.data;
            SpannableStringBuilder spanBuilder = buildExpressionText(messageItem.sBody, sendTextViewHolder.textView, item.msgItem.lTime);
            spanBuilder = linkifyUrls(spanBuilder);
            highlightAtNickname(spanBuilder, item.msgItem.vAtUsers);
            sendTextViewHolder.textView.setText(spanBuilder);
            sendTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The resend listener reads the adapter position at click time, since rows may have
            // moved since this bind; NO_POSITION means the row is being removed. The button is
            // hidden in other states, so a listener left by an earlier bind cannot be tapped.
            if (sendTextViewHolder.resendView.getVisibility() == View.VISIBLE) {
                sendTextViewHolder.resendView.setOnClickListener(v -> {
                    int currentPosition = sendTextViewHolder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        resendText(currentPosition, msgItem, messageItem, v);
                    }
                });
            }
        } else if (holder instanceof ChatSendTextGiftViewHolder) {
            ChatSendTextGiftViewHolder sendTextViewHolder = (ChatSendTextGiftViewHolder) holder;
            MsgCommType messageItem = (MsgCommType) item.data;
            SpannableStringBuilder spanBuilder = buildExpressionText(messageItem.sBody, sendTextViewHolder.textView, item.msgItem.lTime);
            spanBuilder = linkifyUrls(spanBuilder);
            highlightAtNickname(spanBuilder, item.msgItem.vAtUsers);
            sendTextViewHolder.textView.setText(spanBuilder);
            sendTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            if (sendTextViewHolder.resendView.getVisibility() == View.VISIBLE) {
                sendTextViewHolder.resendView.setOnClickListener(v -> {
                    int currentPosition = sendTextViewHolder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        resendGiftText(currentPosition, msgItem, messageItem, v);
                    }
                });
            }
        } else if (holder instanceof ChatSendVoiceInviteViewHolder) {
            MsgCommType messageItem = (MsgCommType) item.data;
            ChatSendVoiceInviteViewHolder sendInviteViewHolder = (ChatSendVoiceInviteViewHolder) holder;
            sendInviteViewHolder.senderText.setText(messageItem.sTitle);
            // An extra "s" is appended, and the range of that last character is passed along with
            // the ic_chat_goto drawable. Example: body "Join" becomes "Joins" with range 4..5.
            String voiceInvite = messageItem.sBody + "s";
            sendInviteViewHolder.contentText.setText(TextHelper.createImageSpanFromResource(voiceInvite, R.drawable.ic_chat_goto,
                    R.dimen.dp17, R.dimen.dp17, voiceInvite.length() - 1, voiceInvite.length()));
            ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(messageItem.sPic).into(sendInviteViewHolder.iconView);
            sendInviteViewHolder.container.setOnClickListener(v -> onSendVoiceInviteClick(messageItem, msgItem, v));
        } else if (holder instanceof ChatReceiveVoiceInviteViewHolder) {
            MsgCommType messageItem = (MsgCommType) item.data;
            ChatReceiveVoiceInviteViewHolder receiveInviteViewHolder = (ChatReceiveVoiceInviteViewHolder) holder;
            receiveInviteViewHolder.senderText.setText(messageItem.sTitle);
            String voiceInvite = messageItem.sBody + "s";
            receiveInviteViewHolder.contentText.setText(TextHelper.createImageSpanFromResource(voiceInvite, R.drawable.ic_chat_goto,
                    R.dimen.dp17, R.dimen.dp17, voiceInvite.length() - 1, voiceInvite.length()));
            // Received invites hide the icon when there is no picture; sent invites always load
            // one.
            if (TextUtils.isEmpty(messageItem.sPic)) {
                receiveInviteViewHolder.iconView.setVisibility(View.GONE);
            } else {
                receiveInviteViewHolder.iconView.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.place_holder_avatar_circle)
                        .url(messageItem.sPic).into(receiveInviteViewHolder.iconView);
            }
            receiveInviteViewHolder.container.setOnClickListener(v -> onReceiveVoiceInviteClick(messageItem, msgItem, v));
        } else if (holder instanceof ChatReceivePicViewHolder) {
            ChatReceivePicViewHolder receiveViewHolder = (ChatReceivePicViewHolder) holder;
            bindPicView(receiveViewHolder.picView, item, position);
        } else if (holder instanceof ChatAssistPicViewHolder) {
            // Assistant picture rows set their own time label because they lack the shared base
            // holder.
            ChatAssistPicViewHolder holder2 = (ChatAssistPicViewHolder) holder;
            if(CommonUtil.isEmptyString(formattedTime)){
                holder2.timeText.setVisibility(View.GONE);
            }else{
                holder2.timeText.setVisibility(View.VISIBLE);
            }
            holder2.timeText.setText(formattedTime);
            bindPicView(holder2.picView, item, position);
        } else if (holder instanceof ChatSendPicViewHolder) {
            ChatSendPicViewHolder sendPicHolder = (ChatSendPicViewHolder) holder;
            bindPicView(sendPicHolder.picView, item, position);
            if (sendPicHolder.resendView.getVisibility() == View.VISIBLE) {
                sendPicHolder.resendView.setOnClickListener(v -> {
                    int currentPosition = sendPicHolder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        resendPicMessage(currentPosition, msgItem, item, v);
                    }
                });
            }
        } else if (holder instanceof ChatReceiveOfficialViewHolder) {
            ((ChatReceiveOfficialViewHolder)holder).bind(item);
        } else if (holder instanceof ChatSendOfficialViewHolder) {
            ((ChatSendOfficialViewHolder)holder).bind(item);
        } else if (holder instanceof ChatReceiveLivingRoomHolder) {
            ((ChatReceiveLivingRoomHolder)holder).bind(item);
        } else if (holder instanceof ChatReceivePostHolder) {
            ((ChatReceivePostHolder)holder).bind(item);
        } else if (holder instanceof ChatReceiveCardHolder) {
            ((ChatReceiveCardHolder)holder).bind(item);
        } else if (holder instanceof ChatSendLivingRoomHolder) {
            ((ChatSendLivingRoomHolder)holder).bind(item);
        } else if (holder instanceof ChatSendPostHolder) {
            ((ChatSendPostHolder)holder).bind(item);
        } else if (holder instanceof ChatSendCardHolder) {
            ((ChatSendCardHolder)holder).bind(item);
        }

        // System rows take the computed time label as an argument and bind everything else
        // themselves.
        if (holder instanceof SysMsgViewHolder) {
            SysMsgViewHolder sysViewHolder = (SysMsgViewHolder) holder;
            sysViewHolder.bind(item, formattedTime);
        }
    }

    /**
     * Callbacks to the hosting screen for picture taps, group avatar long-presses and row taps.
     */
    public interface OnAdapterItemClickListener {

        /**
         * picUrl is the original URL, thumbnailUrl the 400 px resized one, urls every viewable
         * picture in list order, and position the tapped row's bind-time position.
         */
        void onPicClick(String picUrl, String thumbnailUrl, ArrayList urls, int position);

        void onUserLongPressed(long userId, String userName, int position);

        void onItemClick(int position);
    }
}
