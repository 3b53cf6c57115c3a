/*
 * Renders one message session as a RecyclerView list, picking a row layout per item from the
 * session type and from who sent or received each item. Items live in one shared list that the
 * public methods append to, prepend to, update and remove from, each followed by a change
 * notification so rows rebind. Binding decodes each item's Jce payload (text, picture or notice),
 * builds spans for links and @-mentions, loads images and avatars, and wires click handlers that
 * either report to the registered listener or open other screens through handleActionClick. A
 * session must be set before rows bind or get a real view type.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.monitor.utility.StringUtil;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImPicConfig;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.duowan.NimoStreamer.MsgSession;
import com.calnorel.wup.nimobase.UidNickName;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.MessageSessionActivity;
import com.dallevex.nimo.repository.account.bean.JumpLiveBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.JceMsgStringFormat;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.network.exception.MsgContextException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds MsgItem rows; the session field decides the layout family, and item sender/receiver ids
 * pick between my and other chat rows.
 */
public class MessageSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ASSISTANT_TYPE = 1;
    private static final int SYS_TYPE = 2;
    private static final int MY_CHAT_TYPE = 3;
    private static final int OTHER_CHAT_TYPE = 4;
    private static final int TIPS_TYPE = 5;
    /**
     * Not a view type: it is stored in MsgItem.iDataType to mark tips that the adapter itself
     * created in addLocalTip, which getItemViewType then maps to TIPS_TYPE.
     */
    private static final int LOCAL_TIP_TYPE = -99;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list for every row; positions captured in click listeners index into it, so any
     * structural change must be followed by a notify call.
     */
    private List<MsgItem> messages = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    /**
     * Captured once at construction and used as the "now" reference for every time label, so
     * labels do not move forward while the adapter lives.
     */
    private Date currentDate = new Date();
    /**
     * Pixel bound for chat pictures: the max width, a quarter of the max height (400 gives 1600),
     * and the width passed to the resize and URL-replace helpers.
     */
    private int maxImageWidth = 400;
    private OnAdapterItemClickListener itemClickListener;
    /**
     * Compiled once from a regex held in A/B config; every match in a text body becomes a
     * clickable link.
     */
    private Pattern atUserPattern;
    /**
     * Needed by onBindViewHolder and getItemViewType; while null, binding returns early and every
     * view type is 0.
     */
    private MsgSession session;


    public MessageSessionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Compiling here means a config regex change only applies to adapters built afterwards; an
        // invalid regex would throw from this constructor.
        atUserPattern = Pattern.compile(ABTestManager.getInstance().getUrlRegex());
    }

    /**
     * Any type not matched, including the 0 returned while no session is set or when an item fits
     * no chat rule, inflates the tips row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ASSISTANT_TYPE) {
            return new AssistantMsgViewHolder(inflater.inflate(R.layout.assistant_message_list_item, parent, false));
        } else if (viewType == SYS_TYPE) {
            return new SysMsgViewHolder(inflater.inflate(R.layout.sys_message_list_item, parent, false));
        } else if (viewType == MY_CHAT_TYPE) {
            return new MyChatViewHolder(inflater.inflate(R.layout.chat_room_my_text_item, parent, false));
        } else if (viewType == OTHER_CHAT_TYPE) {
            return new OtherChatViewHolder(inflater.inflate(R.layout.chat_room_other_text_item, parent, false));
        } else {
            return new TipsViewHolder(inflater.inflate(R.layout.chat_room_tips_item, parent, false));
        }
    }

    /**
     * Binds by holder class in four branches; tips rows return early, the others share a computed
     * time label, and per-holder state is reset each time because holders are recycled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MsgItem msgItem = messages.get(position);
        if (null == holder || null == session || null == msgItem) {
            return;
        }
        // Set first on every row so a plain item tap reaches the listener; the assistant branch
        // below replaces it when the message has an action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        MsgCommType msgCommType = null;

        if (holder instanceof TipsViewHolder) {
            TipsViewHolder viewHolder = (TipsViewHolder) holder;
            // The bottom spacer is INVISIBLE only on the last row so it keeps its space as end
            // padding; on all other rows it is GONE and takes none.
            if (position == messages.size() - 1) {
                viewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.bottomView.setVisibility(View.GONE);
            }

            viewHolder.tipsText.setVisibility(View.GONE);

            // A sensitive flag set in setSessionMessages wins over the payload, so the localized
            // account warning replaces any text in vData.
            if (msgItem.shouldShowSensitiveMsg) {
                viewHolder.tipsText.setVisibility(View.VISIBLE);
                viewHolder.tipsText.setText(context.getString(com.dallevex.nimo.R.string.im_account_tips));
            } else if (msgItem.vData != null) {
                try {
                    // Decodes with the platform default charset, matching the getBytes call in
                    // addLocalTip so local tips round-trip.
                    String dataString = new String(msgItem.vData);
                    viewHolder.tipsText.setText(dataString);
                    viewHolder.tipsText.setVisibility(View.VISIBLE);
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // The previous item's time lets the helper decide whether this row needs its own time
        // label; the first row is formatted on its own. An empty result hides the label.
        int beforePosition = position - 1;
        MsgItem beforeMsg = beforePosition >= 0 ? messages.get(beforePosition) : null;
        String formatTime;
        if (beforeMsg == null) {
            formatTime = TimeUtils.formatMsgTime(currentDate, msgItem.lTime, dateFormat);
        } else {
            formatTime = TimeUtils.formatMsgTimeAfter(currentDate, beforeMsg.lTime, msgItem.lTime, dateFormat);
        }

        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatViewHolder = (ChatViewHolder) holder;

            // Reset every optional section before choosing one by data type, so a recycled holder
            // shows nothing left from its last item.
            CommonUtil.setVisible(chatViewHolder.detailLayout, false);
            chatViewHolder.tipsText.setVisibility(View.GONE);
            chatViewHolder.richLayout.setVisibility(View.GONE);

            if (position == messages.size() - 1) {
                chatViewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                chatViewHolder.bottomView.setVisibility(View.GONE);
            }

            if (CommonUtil.isEmpty(formatTime)) {
                chatViewHolder.timeText.setVisibility(View.GONE);
            } else {
                chatViewHolder.timeText.setVisibility(View.VISIBLE);
            }
            chatViewHolder.timeText.setText(formatTime);

            // A message id of -1 shows the resend icon; its click handler is attached only in the
            // text branch below.
            if (msgItem.lMsgId == -1) {
                chatViewHolder.resendImage.setVisibility(View.VISIBLE);
            } else {
                chatViewHolder.resendImage.setVisibility(View.GONE);
            }

            // Data type 0 is text: the cached MsgCommType from setSessionMessages is used when
            // present, otherwise vData is decoded here.
            if (msgItem.iDataType == 0) {
                chatViewHolder.detailLayout.setVisibility(View.VISIBLE);
                chatViewHolder.contentText.setVisibility(View.VISIBLE);
                chatViewHolder.contentImage.setVisibility(View.GONE);
                chatViewHolder.richLayout.setVisibility(View.GONE);
                if (msgItem.msgCommType != null) {
                    msgCommType = msgItem.msgCommType;
                } else {
                    msgCommType = new MsgCommType();
                    JceInputStream bis = new JceInputStream(msgItem.vData);
                    msgCommType.readFrom(bis);
                }
                LogUtil.d("MessageSessionAdapter adapter", msgItem.lMsgId + " " + msgCommType.sBody + " " + position);

                // SpannableStringBuilder needs a non-null text, so a missing body becomes an empty
                // string.
                if (null == msgCommType.sBody) {
                    msgCommType.sBody = "";
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(msgCommType.sBody);

                //URL
                Matcher matcher = atUserPattern.matcher(ssb);
                // Each match becomes a ClickableSpan that opens the in-app browser on the
                // processed and completed URL, drawn in the link colour with no underline.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    final String foucStr = matcher.group();
                    final String url = UrlUtil.completeUrl(UrlUtil.processUrl(foucStr, false));
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            WebBrowserActivity.start(context, url, "");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_diamond));
                            ds.setUnderlineText(false);
                        }

                    };
                    ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                //@好友
                highlightAtNickname(ssb, msgItem.vAtUsers);

                chatViewHolder.contentText.setText(ssb);
                // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick
                // handlers.
                chatViewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());

                MsgCommType commTypeFinal = msgCommType;

                if (chatViewHolder.resendImage.getVisibility() == View.VISIBLE) {
                    chatViewHolder.resendImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof MessageSessionActivity) {
                                ((MessageSessionActivity) context).resendMessage(commTypeFinal.sBody, msgItem.atUids);
                                // drop the failed message and the item that follows it
                                messages.remove(position);
                                if (position < messages.size()) {
                                    messages.remove(position);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else if (msgItem.iDataType == 1) {
                chatViewHolder.detailLayout.setVisibility(View.VISIBLE);
                chatViewHolder.contentImage.setVisibility(View.VISIBLE);
                chatViewHolder.contentText.setVisibility(View.GONE);
                chatViewHolder.richLayout.setVisibility(View.GONE);

                final MsgPicType msgPicType = new MsgPicType();
                JceInputStream bis = new JceInputStream(msgItem.vData);
                msgPicType.readFrom(bis);

                LogUtil.log("MessageSessionAdapter", msgItem.lMsgId + " " + msgPicType.sPic + " " + position);

                // Tapping a recalled picture (status 1) does nothing; otherwise the listener gets
                // the original URL, a resized URL, every displayable picture URL and this
                // position.
                chatViewHolder.contentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (msgPicType.iStatus == 1) {
                            return;
                        }

                        if (null != itemClickListener) {
                            String imageUrl = ImPicConfig.getResizedUrl(msgPicType.sPic, maxImageWidth, 0, true);
                            itemClickListener.onPicClick(msgPicType.sPic, imageUrl, getPendingPicUrls(), position);
                        }
                    }
                });

                chatViewHolder.contentImage.setMaxWidth(maxImageWidth);
                chatViewHolder.contentImage.setMaxHeight(maxImageWidth * 4);
                chatViewHolder.contentImage.setAdjustViewBounds(true);
                // Status 0 loads the picture, taking the animated path only when the "im_gif_show"
                // config is 1 and the URL ends in .gif or .webp; status 1 shows the recall icon;
                // any other status shows the placeholder.
                if (msgPicType.iStatus == 0) {
                    if (ABTestManager.getInstance().getConfigIntWithDefault("im_gif_show", 0) == 1
                            && (msgPicType.sPic.endsWith(".gif") || msgPicType.sPic.endsWith(".webp"))) {
                        loadGifImage(msgPicType.sPic, chatViewHolder.contentImage);
                    } else {
                        loadImage(msgPicType.sPic, chatViewHolder.contentImage);
                    }
                } else if (msgPicType.iStatus == 1) {
                    chatViewHolder.contentImage.setImageResource(com.dallevex.nimo.R.drawable.icon_im_pic_recall);
                } else {
                    chatViewHolder.contentImage.setImageResource(com.dallevex.nimo.R.drawable.place_holder_watch_list);
                }
            } else if (msgItem.iDataType == 3) {
                chatViewHolder.detailLayout.setVisibility(View.GONE);
                chatViewHolder.tipsText.setVisibility(View.VISIBLE);
                String noticeMsg = JceMsgStringFormat.formatGroupNotice(msgItem);
                chatViewHolder.tipsText.setText(noticeMsg);
                LogUtil.log("MessageSessionAdapter", msgItem.lMsgId + " " + position);
            } else {
                chatViewHolder.detailLayout.setVisibility(View.GONE);
                chatViewHolder.tipsText.setVisibility(View.VISIBLE);
                chatViewHolder.tipsText.setText(context.getString(com.dallevex.nimo.R.string.not_support_upgrade));
            }

            // Avatar, nickname and badge only matter when the sender section is shown, so notices
            // and unsupported items skip them.
            if (chatViewHolder.detailLayout.getVisibility() == View.VISIBLE) {
                String url = null;
                // Avatar order is the item's own sender avatar, then for others' rows the session
                // picture, then for my rows the logged-in user's avatar; with none, the circle
                // placeholder is shown.
                if (!TextUtils.isEmpty(msgItem.sSenderAvatar)) {
                    url = msgItem.sSenderAvatar;
                } else if (chatViewHolder instanceof OtherChatViewHolder) {
                    url = session.sPic;
                } else if (UserMgr.getInstance().getUserInfo() != null) {
                    url = UserMgr.getInstance().getUserInfo().avatarUrl;
                }

                if (!TextUtils.isEmpty(url)) {
                    ImageLoadManager.getInstance().with(context)
                            .url(url)
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(chatViewHolder.headImage);
                } else {
                    chatViewHolder.headImage.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }

                String nickName = "";
                if (!TextUtils.isEmpty(msgItem.sSenderNick)) {
                    nickName = msgItem.sSenderNick;
                }
                chatViewHolder.nickNameText.setText(nickName);

                if (chatViewHolder instanceof OtherChatViewHolder) {
                    chatViewHolder.headImage.setClickable(true);
                    chatViewHolder.headImage.setLongClickable(true);
                    // Opens the user card for the sender, passing "im_group" as origin in session
                    // type 5 and "im" otherwise; the casts require the adapter's context to be a
                    // MessageSessionActivity.
                    chatViewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle mBundle = new Bundle();
                            mBundle.putLong("currentUdbId", msgItem.lSndrUid);
                            if (session.iSessionType == 5) {
                                mBundle.putString("from", "im_group");
                            } else {
                                mBundle.putString("from", "im");
                            }
                            mBundle.putBoolean("keyHideInvitedUnion", false);

                            Fragment fragment = FragmentFactory.newFragment("com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog", mBundle);
                            if (fragment instanceof NimoBaseDialogFragment) {
                                NimoBaseDialogFragment dialogFragment = (NimoBaseDialogFragment) fragment;
                                if (dialogFragment.canShow((Activity) context)) {
                                    dialogFragment.show(((MessageSessionActivity) context).getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
                                }
                            }
                        }
                    });
                    // Long-press on a sender reports to the listener only in session type 5; other
                    // sessions clear it so a recycled holder keeps no stale handler.
                    if (session.getISessionType() == 5) {
                        chatViewHolder.headImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (null != itemClickListener) {
                                    itemClickListener.onSenderLongClick(msgItem.lSndrUid, msgItem.sSenderNick, position);
                                    return true;
                                }
                                return false;
                            }
                        });
                    } else {
                        chatViewHolder.headImage.setOnLongClickListener(null);
                    }

                    // For others' rows the badge follows the session's authenticated flag; for my
                    // rows it follows the logged-in user's anchor flag and is hidden when no user
                    // info exists.
                    if (session.getIAuthenticated() == 1) {
                        chatViewHolder.avatarCertImage.setVisibility(View.VISIBLE);
                    } else {
                        chatViewHolder.avatarCertImage.setVisibility(View.GONE);
                    }
                } else if (chatViewHolder instanceof MyChatViewHolder) {
                    chatViewHolder.headImage.setClickable(false);
                    chatViewHolder.headImage.setLongClickable(false);
                    if (UserMgr.getInstance().getUserInfo() != null) {
                        if (UserMgr.getInstance().getUserInfo().getAuthenticatedAnchor() == 1) {
                            chatViewHolder.avatarCertImage.setVisibility(View.VISIBLE);
                        } else {
                            chatViewHolder.avatarCertImage.setVisibility(View.GONE);
                        }
                    } else {
                        chatViewHolder.avatarCertImage.setVisibility(View.GONE);
                    }
                }
                // An official sender forces the badge visible with the official icon; otherwise
                // the layout's original badge drawable, saved in the holder, is restored in case
                // this holder showed the official icon before.
                if (msgItem.getISenderNimoOfficial() == 1) {
                    chatViewHolder.avatarCertImage.setVisibility(View.VISIBLE);
                    chatViewHolder.avatarCertImage.setImageResource(com.dallevex.nimo.R.drawable.ic_official_user);
                } else {
                    chatViewHolder.avatarCertImage.setImageDrawable(chatViewHolder.certDrawable);
                }
            }
        } else if (holder instanceof AssistantMsgViewHolder) {
            AssistantMsgViewHolder assistantMsgViewHolder = (AssistantMsgViewHolder) holder;

            if (position == messages.size() - 1) {
                assistantMsgViewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                assistantMsgViewHolder.bottomView.setVisibility(View.GONE);
            }

            if (CommonUtil.isEmpty(formatTime)) {
                assistantMsgViewHolder.timeText.setVisibility(View.GONE);
            } else {
                assistantMsgViewHolder.timeText.setVisibility(View.VISIBLE);
            }
            assistantMsgViewHolder.timeText.setText(formatTime);

            assistantMsgViewHolder.titleText.setVisibility(View.VISIBLE);

            // Assistant rows only render data type 0, showing the decoded title, body and an
            // optional picture; other types show the upgrade notice.
            if (msgItem.iDataType == 0) {
                final MsgCommType msgCommType3 = new MsgCommType();
                JceInputStream bis = new JceInputStream(msgItem.vData);
                msgCommType3.readFrom(bis);

                assistantMsgViewHolder.titleText.setText(msgCommType3.sTitle);
                assistantMsgViewHolder.bodyText.setText(msgCommType3.sBody);

                assistantMsgViewHolder.detailImage.setVisibility(View.GONE);
                if (!StringUtil.isEmpty((CharSequence) msgCommType3.sPic)) {
                    ImageLoadManager.getInstance().with(context)
                            .url(msgCommType3.sPic)
                            .placeHolder(com.dallevex.nimo.R.drawable.moren_icon)
                            .error(com.dallevex.nimo.R.drawable.moren_icon)
                            .into(assistantMsgViewHolder.detailImage);
                    assistantMsgViewHolder.detailImage.setVisibility(View.VISIBLE);
                }


                // Action type 0 hides the detail link; any other value shows it and replaces the
                // whole-row click with tracking plus handleActionClick.
                if (msgCommType3.iActionType == 0) {
                    assistantMsgViewHolder.lineView.setVisibility(View.GONE);
                    assistantMsgViewHolder.detailText.setVisibility(View.GONE);
                } else {
                    assistantMsgViewHolder.lineView.setVisibility(View.VISIBLE);
                    assistantMsgViewHolder.detailText.setVisibility(View.VISIBLE);
                    assistantMsgViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> extraMap = new HashMap<>();
                            extraMap.put("from", String.valueOf(msgItem.getLMsgId()));
                            DataTrackerManager.getInstance().onEvent("news_nimonews_click", extraMap);
                            handleActionClick(msgCommType3);
                        }
                    });
                }
            } else {
                assistantMsgViewHolder.titleText.setVisibility(View.GONE);
                assistantMsgViewHolder.detailImage.setVisibility(View.GONE);
                assistantMsgViewHolder.bodyText.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.not_support_upgrade));

                assistantMsgViewHolder.detailText.setVisibility(View.GONE);
                assistantMsgViewHolder.lineView.setVisibility(View.GONE);
            }
        } else if (holder instanceof SysMsgViewHolder) {
            SysMsgViewHolder sysMsgViewHolder = (SysMsgViewHolder) holder;

            if (position == messages.size() - 1) {
                sysMsgViewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                sysMsgViewHolder.bottomView.setVisibility(View.GONE);
            }

            if (CommonUtil.isEmpty(formatTime)) {
                sysMsgViewHolder.timeText.setVisibility(View.GONE);
            } else {
                sysMsgViewHolder.timeText.setVisibility(View.VISIBLE);
            }
            sysMsgViewHolder.timeText.setText(formatTime);

            sysMsgViewHolder.titleText.setVisibility(View.VISIBLE);

            // System rows decode data type 0 and fill placeholders in the body from the message's
            // attribute map.
            if (msgItem.iDataType == 0) {
                final MsgCommType msgCommType2 = new MsgCommType();
                JceInputStream bis = new JceInputStream(msgItem.vData);
                msgCommType2.readFrom(bis);

                sysMsgViewHolder.titleText.setText(msgCommType2.sTitle);

                String body = "";
                try {
                    body = JceMsgStringFormat.replacePlaceholders(msgCommType2.getSBody(), msgCommType2.getMAttribute());
                } catch (MsgContextException e) {
                    body = ResourceUtils.getString(com.dallevex.nimo.R.string.not_support_upgrade);
                    sysMsgViewHolder.titleText.setVisibility(View.GONE);
                }

                sysMsgViewHolder.bodyText.setText(body);
                reportSystemMsgShown(msgCommType2);

                if (msgCommType2.iActionType == 0) {
                    sysMsgViewHolder.detailText.setVisibility(View.GONE);
                    sysMsgViewHolder.lineView.setVisibility(View.GONE);
                } else {
                    sysMsgViewHolder.lineView.setVisibility(View.VISIBLE);
                    sysMsgViewHolder.detailText.setVisibility(View.VISIBLE);
                    // The detail label is "go to see >" for action 5, "details >" for action 4 and
                    // plain "details" for the rest; only this label, not the row, is clickable
                    // here.
                    if (msgCommType2.iActionType == 5) {
                        sysMsgViewHolder.detailText.setText(context.getString(com.dallevex.nimo.R.string.go_to_see) + " >");
                    } else if (msgCommType2.iActionType == 4) {
                        sysMsgViewHolder.detailText.setText(context.getString(com.dallevex.nimo.R.string.news_center_details) + " >");
                    } else {
                        sysMsgViewHolder.detailText.setText(context.getString(com.dallevex.nimo.R.string.news_center_details));
                    }
                    sysMsgViewHolder.detailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataTrackerManager.getInstance().onEvent("news_systemfeedback_click", null);
                            handleActionClick(msgCommType2);
                        }
                    });
                }
            } else {
                sysMsgViewHolder.titleText.setVisibility(View.GONE);
                sysMsgViewHolder.bodyText.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.not_support_upgrade));

                sysMsgViewHolder.detailText.setVisibility(View.GONE);
                sysMsgViewHolder.lineView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Loads an animated drawable into the view; on failure it falls back to loadImage, so the item
     * still shows a still frame or the failure icon.
     */
    public void loadGifImage(String picUrl, ImageView imageView) {
        ImageLoadManager.getInstance().with(context)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(picUrl)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
                .asDrawable(new RequestConfig.DrawableListener() {
                    @Override
                    public void onSuccess(FrameEngineSequenceDrawable resource) {
                        if (resource != null) {
                            imageView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onFail(String errorInfo, Drawable errorDrawable) {
                        loadImage(picUrl, imageView);
                    }

                });
    }

    /**
     * Loads a still bitmap through a URL rewrite sized to maxImageWidth, caching source data on
     * disk; failures show the load-failed icon.
     */
    public void loadImage(String picUrl, ImageView imageView) {
        ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(new ImPicConfig().buildUrlReplace(maxImageWidth, 0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(picUrl)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
                .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object resource) {
                        showBitmap((Bitmap) resource);
                    }

                    public void showBitmap(Bitmap resource) {
                        // A recycled bitmap cannot be drawn, so it is skipped and the placeholder
                        // stays.
                        if (resource != null && !resource.isRecycled()) {
                            imageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onFail(String errorInfo, Drawable errorDrawable) {
                        imageView.setImageResource(com.dallevex.nimo.R.drawable.icon_im_load_pic_faild);
                    }

                });
    }

    //高亮@用户昵称
    private void highlightAtNickname(SpannableStringBuilder spannable, ArrayList<UidNickName> atUserIDInfoList) {
        // Colours every "[@nick]" that names the logged-in user, but only when the item lists at
        // least one mentioned user. Example: body "hi [@Ann] and [@Ann]" with nick "Ann": the
        // 6-char tag is found at 3 (span 3..9), the search resumes at 9, finds 14 (span 14..20),
        // then indexOf returns -1 and the loop ends.
        if (atUserIDInfoList == null || atUserIDInfoList.size() <= 0 || UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        String nickName = UserMgr.getInstance().getUserInfo().nickName;
        int highlightIndexStart = 0;
        int start;
        do {
            String str = "[@" + nickName + "]";
            start = spannable.toString().indexOf(str, highlightIndexStart);
            if (start >= 0) {
                int end = start + str.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils
                        .getColor(context, com.dallevex.nimo.R.color.im_at_nickname));
                spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                highlightIndexStart = end;
            }
        } while (start >= 0 && highlightIndexStart < spannable.length());
    }

    /**
     * Tracks a show event only for system messages whose type equals 88; called on every bind, so
     * rebinding the same row tracks again.
     */
    private void reportSystemMsgShown(MsgCommType msgCommType) {
        if (msgCommType.iMsgType == 88) {
            DataTrackerManager.getInstance().onEvent(LivingConstant.IM_SYS_MSG_SHOW, null);
        }
    }

    /**
     * Routes an action by its type, reading JSON from sAction: 1 opens the "url" in the browser, 3
     * opens a live room, 4 opens a screen from an optional feature, 5 plays the "vid" video, 6
     * dispatches the "scheme_url". Any path that does not return, including missing keys, bad JSON
     * or empty values, ends in the upgrade toast.
     */
    private void handleActionClick(MsgCommType msgCommType) {
        if (msgCommType.iActionType == 1 && CommonUtil.isNotEmpty(msgCommType.sAction)) {
            try {
                JSONObject jo = new JSONObject(msgCommType.sAction);
                String url = jo.getString("url");
                String curlUrl = UrlUtil.formatUrl(url);
                if (false == CommonUtil.isEmpty(url)) {
                    WebBrowserActivity.start(context, curlUrl, msgCommType.sTitle);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (msgCommType.iActionType == 3 && CommonUtil.isNotEmpty(msgCommType.sAction)) {
            JumpLiveBean jumpLiveBean = new Gson().fromJson(msgCommType.sAction, JumpLiveBean.class);
            // Both the anchor id and room id must be non-zero; otherwise the live-room jump is
            // skipped and the toast is shown.
            if (jumpLiveBean.getAnchor_id() != 0 && jumpLiveBean.getRoom_id() != 0) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle = new Bundle();
                bundle.putString("from","manager_notify");
                bundle.putLong("roomId", jumpLiveBean.getRoom_id());
                bundle.putLong("anchorId", jumpLiveBean.getAnchor_id());
                intent.putExtras(bundle);
                LivingFloatingVideoUtil.startLivingRoom(context, intent);
                return;
            }
        } else if (msgCommType.iActionType == 4) {
            if (FeatureManager.getInstance().isFeatureAvailable("streamer_assist")) {
                PageFly.start(context, "com.dallevex.nimogameassist.ui.appsetting.MyVideoActivity");
            }
            return;
        } else if(msgCommType.iActionType == 5 && CommonUtil.isNotEmpty(msgCommType.sAction)) {
            try {
                JSONObject jo = new JSONObject(msgCommType.sAction);
                String vid = jo.getString("vid");
                if (false == CommonUtil.isEmpty(vid)) {
                    DemandPlayerActivity.start(context, "", vid, "", -1);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msgCommType.iActionType == 6) {
            try {
                JSONObject jo = new JSONObject(msgCommType.sAction);
                String url = jo.getString("scheme_url");
                if (false == CommonUtil.isEmpty(url)) {
                    new PageDispatcher.Builder().context(context).build().dispatch(Uri.parse(url));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.show(com.dallevex.nimo.R.string.not_support_upgrade);
    }

    /**
     * Appends without touching the session; callers still need one set for rows to bind.
     */
    public void appendMessages(ArrayList<MsgItem> messageArrayList) {
        messages.addAll(messageArrayList);
        notifyDataSetChanged();
    }

    public void setSession(MsgSession session) {
        this.session = session;
    }

    /**
     * Scans from the end, so it returns the highest index whose id is in atMsgIds, or -1; it reads
     * session, so one must be set.
     */
    public int findLastAtMsgIndex(ArrayList<Long> atMsgIds) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (session.vAtMsgIds != null && messages.get(i) != null) {
                if (atMsgIds.contains(messages.get(i).lMsgId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Ignored without a session. Rebinding the old last row together with the new one lets the old
     * row drop its end spacer; e.g. with 3 items, positions 2 and 3 are rebound.
     */
    public void addMessage(MsgItem messageItem) {
        if (session == null) {
            return;
        }
        int lastCount = messages.size();
        messages.add(messageItem);
        if (lastCount > 0) {
            notifyItemRangeChanged(lastCount - 1, 2);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds a self-made tip marked with LOCAL_TIP_TYPE whose text is stored as default-charset
     * bytes; it is dropped while no session is set.
     */
    public void addLocalTip(String data) {
        if (session == null) {
            return;
        }
        int lastCount = messages.size();
        MsgItem messageItem = new MsgItem();
        messageItem.iDataType = LOCAL_TIP_TYPE;
        messageItem.vData = data.getBytes();
        messages.add(messageItem);
        if (lastCount > 0) {
            notifyItemRangeChanged(lastCount - 1, 2);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Pre-decodes text items so binding reuses the cached MsgCommType, flags sensitive ones, then
     * replaces the session and appends the items.
     */
    public void setSessionMessages(MsgSession session) {
        ArrayList<MsgItem> msgItems = session.vMsgItem;
        for (int i = 0; i < msgItems.size(); i++) {
            MsgItem msgItem = msgItems.get(i);
            if (msgItem != null && msgItem.iDataType == 0) {
                MsgCommType msgCommType = new MsgCommType();
                JceInputStream bis = new JceInputStream(msgItem.vData);
                msgCommType.readFrom(bis);
                msgItem.msgCommType = msgCommType;
                //显示敏感消息
                long trackTime = SharedPreferenceManager.getLong("message_show_sensitive_time", "message_show_sensitive_time", 0L);
                long current = System.currentTimeMillis();
                if (MessageSessionActivity.isSensitiveMsg(msgItem) && current - trackTime >= 300000) {
                    msgItem.shouldShowSensitiveMsg = true;
                    SharedPreferenceManager.putLong("message_show_sensitive_time", "message_show_sensitive_time", current);
                }
            }
        }

        this.session = session;

        int lastCount = messages.size();
        int insertRangeCount = session.vMsgItem.size();
        messages.addAll(session.vMsgItem);

        // Rebinds from the old last row through the new items; e.g. 10 existing and 5 new rebinds
        // positions 9 to 14.
        if (lastCount > 0 && insertRangeCount > 0) {
            notifyItemRangeChanged(lastCount - 1, insertRangeCount + 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The session is taken from the argument only when the list was empty; older items inserted at
     * the top shift every position, so the whole list is refreshed.
     */
    public void prependMessages(MsgSession session) {
        if (messages.size() == 0) {
            this.session = session;
            messages.addAll(session.vMsgItem);
        } else {
            messages.addAll(0, session.vMsgItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the first item with the same message id and rebinds just that row; unknown ids are
     * ignored.
     */
    public void updateMessage(MsgItem messageItem) {
        if (messages.size() > 0) {
            int i = 0;
            while (i < messages.size()) {
                if (messages.get(i) != null && messages.get(i).lMsgId == messageItem.lMsgId) {
                    break;
                }
                i++;
            }
            if (i < messages.size()) {
                messages.set(i, messageItem);
                notifyItemChanged(i);
            }
        }
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Decodes every picture item in list order and keeps only the URLs with status 0, so recalled
     * or other-status pictures are left out of the viewer list.
     */
    public ArrayList<String> getPendingPicUrls() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (MsgItem msgItem : messages) {
            if (msgItem == null) {
                continue;
            }
            if (msgItem.iDataType == 1) {
                MsgPicType picType = new MsgPicType();
                JceInputStream bis = new JceInputStream(msgItem.vData);
                picType.readFrom(bis);
                if (picType.iStatus == 0) {
                    arrayList.add(picType.sPic);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    public MsgItem getMessage(int position) {
        if (position >= 0 && position < messages.size()) {
            return messages.get(position);
        }
        return null;
    }

    /**
     * Returns the first item whose source message id matches, or -1 when none does or the id is
     * not positive.
     */
    public int findPositionBySrcMsgId(long srcMsgId) {
        int pos = -1;
        if (srcMsgId > 0 && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i) == null) {
                    continue;
                }
                if (messages.get(i).lSrcMsgId == srcMsgId) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    /**
     * Positions captured in row listeners go stale after a removal, so the rows after it are
     * rebound too; e.g. removing 2 of 6 rebinds positions 2 to 4.
     */
    public void removeMessage(int position) {
        messages.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, messages.size() - position);
    }

    /**
     * Session type 1 maps every item to assistant rows and 2 to system rows; types 3 to 5 choose
     * per item. The sender and receiver checks come first, so the tips type is returned only when
     * neither matches; everything else gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (session != null) {
            if (messages != null && messages.size() > position && null != messages.get(position)) {
                if (session.iSessionType == 1) {
                    return ASSISTANT_TYPE;
                } else if (session.iSessionType == 2) {
                    return SYS_TYPE;
                } else if (session.iSessionType == 3 ||
                        session.iSessionType == 4 ||
                        session.iSessionType == 5) {

                    MsgItem msgItem = messages.get(position);

                    if (msgItem.lSndrUid == UserMgr.getInstance().getUserId()) {
                        return MY_CHAT_TYPE;
                    } else if (msgItem.lRcvrUid == UserMgr.getInstance().getUserId() ||
                            (session.iSessionType == 5 && msgItem.lRcvrUid == session.lId)) {
                        return OTHER_CHAT_TYPE;
                    } else if (msgItem.iDataType == LOCAL_TIP_TYPE || msgItem.shouldShowSensitiveMsg) {
                        return TIPS_TYPE;
                    }
                }
            }
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public void setOnItemClickListener(OnAdapterItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Holds the assistant row's views; the optional picture and the detail link with its divider
     * are toggled during binding.
     */
    public static class AssistantMsgViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView titleText;
        TextView bodyText;
        TextView detailText;
        ImageView detailImage;
        View lineView;
        View bottomView;

        public AssistantMsgViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_assistant_time);
            titleText = itemView.findViewById(R.id.tv_assistant_detail_title);
            bodyText = itemView.findViewById(R.id.tv_assistant_detail_body);
            detailText = itemView.findViewById(R.id.tv_assistant_see_detail);
            detailImage = itemView.findViewById(R.id.imv_assistant_detail);
            lineView = itemView.findViewById(R.id.view_line);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Holds the system row's views; unlike the assistant row it has no picture.
     */
    public static class SysMsgViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView titleText;
        TextView bodyText;
        TextView detailText;
        View lineView;
        View bottomView;

        public SysMsgViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_sysMsg_time);
            titleText = itemView.findViewById(R.id.tv_sys_detail_title);
            bodyText = itemView.findViewById(R.id.tv_sys_detail_body);
            detailText = itemView.findViewById(R.id.tv_sysMsg_see_detail);
            lineView = itemView.findViewById(R.id.view_line);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Tips row with one text and the end spacer, also used for any view type that matches no other
     * layout.
     */
    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView tipsText;
        View bottomView;

        public TipsViewHolder(View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.txt_tips);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Shared views for my and others' chat rows, looked up once per inflated layout.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView nickNameText;
        TextView contentText;
        ImageView resendImage;
        ImageView headImage;
        View bottomView;
        LinearLayout detailLayout;
        ImageView avatarCertImage;
        Drawable certDrawable;
        ImageView contentImage;
        TextView tipsText;
        LinearLayout richLayout;
        ImageView richImage;
        TextView richHeadText;
        TextView richBodyText;

        public ChatViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_chat_time);
            nickNameText = itemView.findViewById(R.id.txt_nick_name);
            contentText = itemView.findViewById(R.id.txt_chat_content);
            resendImage = itemView.findViewById(R.id.imv_resend);
            headImage = itemView.findViewById(R.id.imv_chat_head);
            bottomView = itemView.findViewById(R.id.view_bottom);
            detailLayout = itemView.findViewById(R.id.llt_chat_detail);
            avatarCertImage = itemView.findViewById(R.id.iv_avatar_certifation);
            // Saves the layout's default badge image so binding can restore it after the official
            // icon was shown on this holder.
            certDrawable = avatarCertImage.getDrawable();
            contentImage = itemView.findViewById(R.id.imv_chat_content);
            tipsText = itemView.findViewById(R.id.txt_tips);
            richLayout = itemView.findViewById(R.id.llt_chat_rich);
            richImage = itemView.findViewById(R.id.imv_chat_rich);
            richHeadText = itemView.findViewById(R.id.txt_chat_rich_head);
            richBodyText = itemView.findViewById(R.id.txt_chat_rich_body);
        }
    }

    /**
     * Adds no views; binding uses instanceof on this class to choose others-only avatar, click and
     * badge rules.
     */
    public static class OtherChatViewHolder extends ChatViewHolder {
        public OtherChatViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds no views; marks rows sent by the logged-in user for binding.
     */
    public static class MyChatViewHolder extends ChatViewHolder {
        public MyChatViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks the hosting screen registers through setOnItemClickListener.
     */
    public interface OnAdapterItemClickListener {
        /**
         * Fired only by long-pressing a sender's avatar in group sessions.
         */
        void onSenderLongClick(long sId, String sNickName, int position);

        /**
         * path is the original picture URL, thumbnailPath its resized form, and pendingPicUrls the
         * list from getPendingPicUrls.
         */
        void onPicClick(String path, String thumbnailPath, ArrayList<String> pendingPicUrls, int position);

        void onItemClick(int position);
    }
}
