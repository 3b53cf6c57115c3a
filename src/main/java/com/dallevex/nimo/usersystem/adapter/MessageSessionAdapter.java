/*
 * Renders one message-center conversation in a RecyclerView, with assistant, system, two-sided
 * chat and local tip rows. The current MsgSession picks the row kind: session types 1 and 2 use
 * one layout for every row, while types 3 and 4 sort rows by comparing sender and receiver ids
 * with the signed-in user. Items arrive through appendSession, prependSession, addItems,
 * appendItem and appendTip into one shared list, and the session must be set before rows get a
 * real view type. Message payloads are JCE-encoded MsgCommType records, decoded at bind time
 * unless appendSession has already cached them. Clicks on assistant and system rows go to
 * handleAction, which opens a web page, live room, anchor app or video, or shows an upgrade toast.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.monitor.utility.StringUtil;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingAnchorInfoDetailDialogFragment;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.usersystem.activity.MessageSessionActivity;
import com.dallevex.nimo.usersystem.bean.AssistantMessageDetailBean;
import com.dallevex.nimo.usersystem.bean.JumpLiveBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.JceMsgStringFormat;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.exception.MsgContextException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a single list of MsgItem rows plus the session they belong to; each mutator calls a notify
 * method so the RecyclerView rebinds rows whose time label or bottom spacer depends on a
 * neighbour.
 */
public class MessageSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants returned by getItemViewType and matched in onCreateViewHolder; the
     * fallback value 0 is not among them and falls to the tips layout.
     */
    private final static int TYPE_ASSISTANT = 1;
    private final static int TYPE_SYS = 2;
    private final static int TYPE_MY_CHAT = 3;
    private final static int TYPE_OTHER_CHAT = 4;
    private final static int TYPE_TIPS = 5;

    /**
     * Sentinel written into MsgItem.iDataType by appendTip to mark locally built tip rows; decoded
     * server messages use 0, and any other value renders as an unsupported message.
     */
    private final static int TIPS_DATA_TYPE = -99;

    private Context context;
    private List<MsgItem> items;
    /**
     * Year.month.day hour:minute pattern in the device locale, handed to TimeUtils for every time
     * label.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Created once at construction and passed to TimeUtils on every bind as the reference moment
     * for formatting message times.
     */
    private Date date;
    private LayoutInflater inflater;
    /**
     * Current conversation; it selects the row layout in getItemViewType and supplies the peer's
     * picture, id and certified flag for other-party rows.
     */
    private MsgSession session;

    /**
     * The inflater, formatter and reference Date are built once per adapter; the click handlers
     * later cast this context to Activity and MessageSessionActivity, so it must be one.
     */
    public MessageSessionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.date = new Date();
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any unknown view type, including the 0 fallback from getItemViewType, gets the tips
        // layout, so every row still receives a holder.
        if (viewType == TYPE_ASSISTANT)
            return new AssistantMsgViewHolder(inflater.inflate(R.layout.assistant_message_list_item, parent, false));
        else if (viewType == TYPE_SYS)
            return new SysMsgViewHolder(inflater.inflate(R.layout.sys_message_list_item, parent, false));
        else if (viewType == TYPE_MY_CHAT)
            return new MyChatViewHolder(inflater.inflate(R.layout.chat_room_my_text_item, parent, false));
        else if (viewType == TYPE_OTHER_CHAT)
            return new OtherChatViewHolder(inflater.inflate(R.layout.chat_room_other_text_item, parent, false));
        else
            return new TipsViewHolder(inflater.inflate(R.layout.chat_room_tips_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        final MsgItem item = items.get(position);

        // Tip rows show only their text: vData holds the bytes appendTip stored, turned back into
        // a string with the platform default charset, and the label stays hidden when vData is
        // null.
        if (holder instanceof TipsViewHolder) {
            TipsViewHolder h = (TipsViewHolder) holder;
            // The bottom spacer is INVISIBLE only on the last row, keeping its space below the
            // final message, and GONE elsewhere; this is why the append methods also rebind the
            // previous last row.
            if (position == items.size() - 1) {
                h.bottomView.setVisibility(View.INVISIBLE);
            } else {
                h.bottomView.setVisibility(View.GONE);
            }
            h.tipText.setVisibility(View.GONE);
            if (item.vData != null) {
                try {
                    String tipString = new String(item.vData);
                    h.tipText.setText(tipString);
                    h.tipText.setVisibility(View.VISIBLE);
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        String time = "";
        // Time labels depend on the previous row: the first row formats only its own timestamp,
        // later rows also pass the previous timestamp, and an empty string from TimeUtils hides
        // the label in each branch below.
        MsgItem beforeMsg = position - 1 >= 0 ? items.get(position - 1) : null;
        if (beforeMsg == null) {
            time = TimeUtils.formatMsgTime(date, item.lTime, dateFormat);
        } else {
            time = TimeUtils.formatMsgTimeAfter(date, beforeMsg.lTime, item.lTime, dateFormat);
        }


        if (holder instanceof ChatViewHolder) {
            ChatViewHolder h = (ChatViewHolder) holder;
            CommonUtil.setLayoutDirection(h.detailLayout, false);
            // Reset to visible on each bind because the unsupported-data branch further down hides
            // it, and holders are recycled between rows.
            h.detailLayout.setVisibility(View.VISIBLE);

            if (position == items.size() - 1) {
                h.bottomView.setVisibility(View.INVISIBLE);
            } else {
                h.bottomView.setVisibility(View.GONE);
            }

            if (CommonUtil.isEmpty(time)) {
                h.timeText.setVisibility(View.GONE);
            } else {
                h.timeText.setVisibility(View.VISIBLE);
            }
            h.timeText.setText(time);

            // A message id of -1 shows the resend icon; any other id hides it.
            if (item.lMsgId == -1) {
                h.resendImage.setVisibility(View.VISIBLE);
            } else {
                h.resendImage.setVisibility(View.GONE);
            }

            // Avatar clicks start disabled on each bind and are turned back on only for peer rows
            // with a decodable body.
            h.headImage.setClickable(false);

            MsgCommType msgCommType;
            // Only iDataType 0 carries a MsgCommType payload; appendSession caches the decoded
            // object on the item, and items added another way are decoded from vData again on
            // every bind.
            if (item.iDataType == 0) {
                if (item.msgCommType != null) {
                    msgCommType = item.msgCommType;
                } else {
                    msgCommType = new MsgCommType();
                    JceInputStream inputStream = new JceInputStream(item.vData);
                    msgCommType.readFrom(inputStream);
                }
                LogManager.e("MessageSessionAdapter adapter", item.lMsgId + " " + msgCommType.sBody + " " + position);

                h.contentText.setText(msgCommType.sBody);

                if (h instanceof OtherChatViewHolder) {

                    String url;
                    // The peer avatar comes from the session picture first and falls back to sHead
                    // from the message; when both are empty no image is requested.
                    if (this.session != null && !TextUtils.isEmpty(this.session.sPic)) {
                        url = this.session.sPic;
                        ImageLoadManager.getInstance().with(context).url(url)
                                .asCircle()
                                .placeHolder(R.drawable.place_holder_avatar_circle)
                                .error(R.drawable.place_holder_avatar_circle)
                                .into(h.headImage);
                    } else {
                        url = msgCommType.sHead;
                        if (!StringUtil.isEmpty((CharSequence) url)) {
                            ImageLoadManager.getInstance().with(context).url(url)
                                    .asCircle()
                                    .placeHolder(R.drawable.place_holder_avatar_circle)
                                    .error(R.drawable.place_holder_avatar_circle)
                                    .into(h.headImage);
                        }
                    }

                    h.headImage.setClickable(true);
                    h.headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The profile dialog opens for session.lId, the conversation peer, not
                            // for an id taken from the message.
                            LivingAnchorInfoDetailDialogFragment infoDialogFragment = LivingAnchorInfoDetailDialogFragment.newInstance(session.lId, "im", false);
                            if (infoDialogFragment.shouldExecuteFragmentActions((Activity) context)) {
                                infoDialogFragment.show(((MessageSessionActivity) context).getSupportFragmentManager(), LivingAnchorInfoDetailDialogFragment.class.getName());
                            }
                        }
                    });

                    // The certified badge on peer rows follows the session's iAuthenticated flag,
                    // where 1 shows it.
                    if (this.session.getIAuthenticated() == 1) {
                        h.certifiedBadge.setVisibility(View.VISIBLE);
                    } else {
                        h.certifiedBadge.setVisibility(View.GONE);
                    }

                    // 敏感词
                    if (item.shouldShowSensitiveMsg) {
                        // The flag is set in appendSession, which throttles the warning text to
                        // one row per five minutes.
                        OtherChatViewHolder holder1 = (OtherChatViewHolder) h;
                        holder1.sensitiveText.setVisibility(View.VISIBLE);
                        holder1.sensitiveText.setText(context.getString(R.string.im_account_tips));
                    } else {
                        OtherChatViewHolder holder1 = (OtherChatViewHolder) h;
                        holder1.sensitiveText.setVisibility(View.GONE);
                    }

                } else if (h instanceof MyChatViewHolder) {
                    // Own rows show the certified badge when the signed-in user is an
                    // authenticated anchor (value 1), and hide it when no user info is loaded.
                    if (UserMgr.getInstance().getUserInfo() != null &&
                            UserMgr.getInstance().getUserInfo().getAuthenticatedAnchor() == 1) {
                        h.certifiedBadge.setVisibility(View.VISIBLE);
                    } else {
                        h.certifiedBadge.setVisibility(View.GONE);
                    }

                    String url;
                    // Own avatar prefers sHead from the message and falls back to the signed-in
                    // user's avatarUrl.
                    if (!StringUtil.isEmpty((CharSequence) msgCommType.sHead)) {
                        url = msgCommType.sHead;
                        ImageLoadManager.getInstance().with(context).url(url)
                                .asCircle()
                                .placeHolder(R.drawable.place_holder_avatar_circle)
                                .error(R.drawable.place_holder_avatar_circle)
                                .into(h.headImage);
                    } else if (UserMgr.getInstance().getUserInfo() != null) {
                        if (!TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().avatarUrl)) {
                            url = UserMgr.getInstance().getUserInfo().avatarUrl;
                            ImageLoadManager.getInstance().with(context).url(url)
                                    .asCircle()
                                    .placeHolder(R.drawable.place_holder_avatar_circle)
                                    .error(R.drawable.place_holder_avatar_circle)
                                    .into(h.headImage);
                        }
                    }
                }
            }else {
                // Payloads with a non-zero data type are not decoded: peer rows hide the bubble
                // and show the upgrade prompt in the tip label, while own rows keep only the state
                // set above.
                if (h instanceof OtherChatViewHolder) {
                    OtherChatViewHolder holder1 = (OtherChatViewHolder) h;
                    holder1.sensitiveText.setVisibility(View.GONE);
                    h.detailLayout.setVisibility(View.GONE);
                    holder1.tipText.setVisibility(View.VISIBLE);
                    holder1.tipText.setText(context.getString(R.string.not_support_upgrade));
                }
            }


        } else if (holder instanceof AssistantMsgViewHolder) {
            AssistantMsgViewHolder h = (AssistantMsgViewHolder) holder;

            if (position == items.size() - 1) {
                h.bottomView.setVisibility(View.INVISIBLE);
            } else {
                h.bottomView.setVisibility(View.GONE);
            }

            if (CommonUtil.isEmpty(time)) {
                h.timeText.setVisibility(View.GONE);
            } else {
                h.timeText.setVisibility(View.VISIBLE);
            }
            h.timeText.setText(time);
            h.titleText.setVisibility(View.VISIBLE);

            if (item.iDataType == 0) {
                // This branch decodes from vData on every bind and does not read any cached
                // msgCommType.
                final MsgCommType assistantMsg = new MsgCommType();
                JceInputStream inputStream = new JceInputStream(item.vData);
                assistantMsg.readFrom(inputStream);
                h.titleText.setText(assistantMsg.sTitle);
                h.bodyText.setText(assistantMsg.sBody);

                // The icon is hidden first and shown only once a picture URL is present, so a
                // recycled row does not keep another message's icon visible.
                h.iconImage.setVisibility(View.GONE);
                if (!StringUtil.isEmpty((CharSequence) assistantMsg.sPic)) {
                    ImageLoadManager.getInstance().with(context).url(assistantMsg.sPic)
                            .placeHolder(R.drawable.moren_icon)
                            .error(R.drawable.moren_icon)
                            .into(h.iconImage);
                    h.iconImage.setVisibility(View.VISIBLE);
                }

                // iActionType 0 means no action: the divider and detail link are hidden and no
                // click listener is attached in this bind.
                if (assistantMsg.iActionType == 0) {
                    h.lineView.setVisibility(View.GONE);
                    h.detailText.setVisibility(View.GONE);
                } else {
                    h.lineView.setVisibility(View.VISIBLE);
                    h.detailText.setVisibility(View.VISIBLE);
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is tracked with the message id under the from key before
                            // the action runs.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("from", String.valueOf(item.getLMsgId()));
                            DataTrackerManager.getInstance().onEvent("news_nimonews_click", map);
                            handleAction(assistantMsg);

                        }
                    });
                }
            } else {
                h.titleText.setVisibility(View.GONE);
                h.iconImage.setVisibility(View.GONE);
                h.bodyText.setText(ResourceUtils.getString(R.string.not_support_upgrade));
                h.detailText.setVisibility(View.GONE);
                h.lineView.setVisibility(View.GONE);
            }

        } else if (holder instanceof SysMsgViewHolder) {
            SysMsgViewHolder h = (SysMsgViewHolder) holder;

            if (position == items.size() - 1) {
                h.bottomView.setVisibility(View.INVISIBLE);
            } else {
                h.bottomView.setVisibility(View.GONE);
            }

            if (CommonUtil.isEmpty(time)) {
                h.timeText.setVisibility(View.GONE);
            } else {
                h.timeText.setVisibility(View.VISIBLE);
            }
            h.timeText.setText(time);
            h.titleText.setVisibility(View.VISIBLE);

            if (item.iDataType == 0) {
                final MsgCommType sysMsg = new MsgCommType();
                JceInputStream inputStream = new JceInputStream(item.vData);
                sysMsg.readFrom(inputStream);
                h.titleText.setText(sysMsg.sTitle);
                String msgBody = "";
                try {
                    // JceMsgStringFormat fills the body template from the attribute map; on
                    // MsgContextException the body becomes the upgrade prompt and the title is
                    // hidden.
                    msgBody = JceMsgStringFormat.format(sysMsg.getSBody(), sysMsg.getMAttribute());
                } catch (MsgContextException e) {
                    msgBody = ResourceUtils.getString(R.string.not_support_upgrade);
                    h.titleText.setVisibility(View.GONE);
                }
                h.bodyText.setText(msgBody);

                // Runs on every bind, so the show event for a special message fires again each
                // time its row is rebound, not once per message.
                trackSpecialMessage(sysMsg);
                if (sysMsg.iActionType == 0) {
                    h.detailText.setVisibility(View.GONE);
                    h.lineView.setVisibility(View.GONE);
                } else {
                    h.lineView.setVisibility(View.VISIBLE);
                    h.detailText.setVisibility(View.VISIBLE);
                    // Detail label: type 5 reads go-to-see with an arrow, type 4 details with an
                    // arrow, and any other non-zero type details without an arrow.
                    if (sysMsg.iActionType == 5) {
                        h.detailText.setText(context.getString(R.string.go_to_see) + " >");
                    } else if (sysMsg.iActionType == 4) {
                        h.detailText.setText(context.getString(R.string.news_center_details) + " >");
                    } else {
                        h.detailText.setText(context.getString(R.string.news_center_details));
                    }
                    h.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataTrackerManager.getInstance().onEvent("news_systemfeedback_click", null);
                            handleAction(sysMsg);
                        }
                    });
                }
            } else {
                h.titleText.setVisibility(View.GONE);
                h.bodyText.setText(ResourceUtils.getString(R.string.not_support_upgrade));
                h.detailText.setVisibility(View.GONE);
                h.lineView.setVisibility(View.GONE);
            }

        }
    }

    private void trackSpecialMessage(MsgCommType msgCommType) {
        // Only iMsgType 88 is tracked; other types do nothing.
        if (msgCommType.iMsgType == 88) {
            DataTrackerManager.getInstance().onEvent(LivingConstant.NEWS_SPECIAL_MSG_SHOW, null);
        }
    }

    // action types: 1 web page, 3 live room, 4 anchor app, 5 video on demand
    private void handleAction(MsgCommType msgCommType) {
        // Each supported branch returns after starting its target; any failed check, such as
        // invalid JSON, a missing key, zero ids or an unknown type, falls through to the upgrade
        // toast at the end.
        if (msgCommType.iActionType == 1 && CommonUtil.isGoodJson(msgCommType.sAction)) {
            try {
                JSONObject json = new JSONObject(msgCommType.sAction);
                // getString throws JSONException when the url key is absent, which is caught below
                // and also ends in the toast; the emptiness check uses the raw url while the page
                // is launched with the UrlUtil-formatted one.
                String url = json.getString("url");
                String formattedUrl = UrlUtil.formatUrl(url);
                if (!CommonUtil.isEmpty(url)) {
                    WebBrowserActivity.launch(context, formattedUrl, msgCommType.sTitle);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msgCommType.iActionType == 3 && CommonUtil.isGoodJson(msgCommType.sAction)) {
            Gson gson = new Gson();
            JumpLiveBean jumpLiveBean = gson.fromJson(msgCommType.sAction, JumpLiveBean.class);
            // Both ids must be non-zero: for example a payload with room_id 0 skips the launch and
            // ends in the toast.
            if (jumpLiveBean.getAnchor_id() != 0 && jumpLiveBean.getRoom_id() != 0) {
                // Extras tag the entry source as manager_notify and carry the room and anchor ids;
                // the start goes through LivingFloatingVideoUtil rather than a direct
                // startActivity.
                Intent intent = new Intent(context, LivingRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "manager_notify");
                bundle.putLong("roomId", jumpLiveBean.getRoom_id());
                bundle.putLong("anchorId", jumpLiveBean.getAnchor_id());
                intent.putExtras(bundle);

                LivingFloatingVideoUtil.startLivingRoom(context, intent);
                return;
            }

        } else if (msgCommType.iActionType == 4) {
            // Type 4 needs no payload and returns before the toast.
            AnchorAppJumpUtil.jumpToAnchorApp();
            return;
        } else if (msgCommType.iActionType == 5 && CommonUtil.isGoodJson(msgCommType.sAction)) {
            try {
                JSONObject json = new JSONObject(msgCommType.sAction);
                String vodId = json.getString("vid");
                if (!CommonUtil.isEmpty(vodId)) {
                    // Only the vid key is read from the payload; the other launch arguments are
                    // passed as empty strings and -1.
                    DemandPlayerActivity.launch(context, "", vodId, "", -1);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showLong(R.string.not_support_upgrade);
    }

    /**
     * Appends and refreshes everything without touching the session, so rows stay at view type 0
     * until setSession or appendSession provides one.
     */
    public void addItems(ArrayList<MsgItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setSession(MsgSession session) {
        this.session = session;
    }

    public void appendItem(MsgItem item) {

        // Ignored until a session is set.
        if (this.session == null) {
            return;
        }

        int oldSize = items.size();
        items.add(item);
        if (oldSize > 0) {
            // Rebinding from oldSize - 1 with count 2 covers the old last row and the new one:
            // with 5 items, positions 4 and 5 are rebound, so the old last row drops its bottom
            // spacer and the new row's time is formatted against it.
            notifyItemRangeChanged(oldSize - 1, 2);
        } else {
            notifyDataSetChanged();
        }
    }

    public void appendTip(String tipString) {
        // Ignored until a session is set; the tip renders as a tip only in chat sessions (types 3
        // and 4) and only when neither uid of the item matches the signed-in user.
        if (this.session == null) {
            return;
        }

        int oldSize = items.size();
        MsgItem item = new MsgItem();
        item.iDataType = TIPS_DATA_TYPE;
        // Stored as default-charset bytes, which the tips branch of onBindViewHolder turns back
        // into a string.
        item.vData = tipString.getBytes();
        items.add(item);
        if (oldSize > 0) {
            notifyItemRangeChanged(oldSize - 1, 2);
        } else {
            notifyDataSetChanged();
        }
    }


    public void appendSession(MsgSession session) {
        // This local list shadows the field: the loop walks the incoming session's items, and the
        // field is only extended after it.
        ArrayList<MsgItem> items = session.vMsgItem;
        for (int i = 0; i < items.size(); i++) {
            MsgItem item = items.get(i);
            if (item.iDataType == 0) {
                // Decodes each type-0 payload once and caches it on the item so binding can skip
                // the decode.
                final MsgCommType role = new MsgCommType();
                JceInputStream inputStream = new JceInputStream(item.vData);
                role.readFrom(inputStream);
                item.msgCommType = role;
                long lastShowTime = SharedPreferenceManager.ReadLongPreferences("message_show_sensitive_time", "message_show_sensitive_time", 0L);
                long currentTime = System.currentTimeMillis();
                // The gap is 5 * 60 * 1000 = 300000 ms: if the warning was last shown 4 minutes
                // ago the item is not flagged, at 5 minutes or more it is, and the current time is
                // written as the new stored baseline.
                if (MessageSessionActivity.isSensitiveMsg(item) && (currentTime - lastShowTime >= 5 * 60 * 1000)) {
                    item.shouldShowSensitiveMsg = true;
                    SharedPreferenceManager.WriteLongPreferences("message_show_sensitive_time", "message_show_sensitive_time", currentTime);
                }
            }
        }
        // The appended session replaces the current one, so peer avatar, id and row type decisions
        // follow the newest session object.
        this.session = session;
        int oldSize = this.items.size();
        int newSize = session.vMsgItem.size();
        this.items.addAll(session.vMsgItem);
        if (oldSize > 0 && newSize > 0) {
            // Example: 10 existing and 3 new items rebind positions 9 through 12, the old last row
            // plus the new rows; an empty side falls back to a full refresh.
            notifyItemRangeChanged(oldSize - 1, newSize + 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Prepends older messages; the session is taken only when the list was empty, otherwise the
     * current one is kept.
     */
    public void prependSession(MsgSession session) {
        if (items.size() == 0) {
            this.session = session;
            this.items.addAll(session.vMsgItem);
        } else {
            this.items.addAll(0, session.vMsgItem);
        }
        // A full refresh is needed because every existing position shifts and the old first row
        // now has a predecessor for its time label.
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public MsgItem getItem(int position) {
        // Returns null instead of throwing for a position outside 0 to size - 1.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public int findPositionBySrcMsgId(long srcMsgId) {
        // Linear scan returning the first row whose lSrcMsgId matches; an id of 0 or below skips
        // the scan and gives -1, as does no match.
        if (srcMsgId > 0 && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                MsgItem msgItem = items.get(i);
                if (msgItem.lSrcMsgId == srcMsgId) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void removeItem(int position) {
        // The position must be within range, as List.remove throws otherwise.
        items.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public int getItemViewType(int position) {

        // Without a session, or for a position past the end, the fallback 0 is returned, which
        // onCreateViewHolder maps to the tips layout.
        if (session == null || items == null || items.size() <= position) {
            return 0;
        }

        // Assistant (1) and system (2) sessions use one layout for every row regardless of the
        // item.
        if (session.iSessionType == 1) {
            return TYPE_ASSISTANT;
        } else if (session.iSessionType == 2) {
            return TYPE_SYS;
        } else if (session.iSessionType == 3
                || session.iSessionType == 4) {

            // In chat sessions the row is ours when the sender is the signed-in user and the
            // peer's when the receiver is; only when neither matches is the tip sentinel checked,
            // and anything else falls to 0.
            if (items.get(position).lSndrUid == UserMgr.getInstance().getUdbUserId()) {
                return TYPE_MY_CHAT;
            } else if (items.get(position).lRcvrUid == UserMgr.getInstance().getUdbUserId()) {
                return TYPE_OTHER_CHAT;
            } else if (items.get(position).iDataType == TIPS_DATA_TYPE) {
                return TYPE_TIPS;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Views of an assistant row; the icon is shown only for messages that carry a picture.
     */
    public static class AssistantMsgViewHolder extends RecyclerView.ViewHolder {
        TextView timeText, titleText, bodyText, detailText;
        ImageView iconImage;
        View lineView, bottomView;

        public AssistantMsgViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_assistant_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_assistant_detail_title);
            bodyText = (TextView) itemView.findViewById(R.id.tv_assistant_detail_body);
            detailText = (TextView) itemView.findViewById(R.id.tv_assistant_see_detail);
            iconImage = (ImageView) itemView.findViewById(R.id.imv_assistant_detail);
            lineView = itemView.findViewById(R.id.view_line);
            bottomView = itemView.findViewById(R.id.view_bottom);

        }
    }

    /**
     * System rows have the same text slots as assistant rows but no icon.
     */
    public static class SysMsgViewHolder extends RecyclerView.ViewHolder {
        TextView timeText, titleText, bodyText, detailText;
        View lineView, bottomView;

        public SysMsgViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_sysMsg_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_sys_detail_title);
            bodyText = (TextView) itemView.findViewById(R.id.tv_sys_detail_body);
            detailText = (TextView) itemView.findViewById(R.id.tv_sysMsg_see_detail);
            lineView = itemView.findViewById(R.id.view_line);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Views shared by both chat directions, so onBindViewHolder can fill time, body, avatar, badge
     * and resend state through one cast.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView contentText;
        ImageView resendImage;
        ImageView headImage;
        View bottomView;
        LinearLayout detailLayout;
        ImageView certifiedBadge;

        public ChatViewHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.txt_chat_time);
            contentText = (TextView) itemView.findViewById(R.id.txt_chat_content);
            resendImage = (ImageView) itemView.findViewById(R.id.imv_resend);
            headImage = (ImageView) itemView.findViewById(R.id.imv_chat_head);
            bottomView = itemView.findViewById(R.id.view_bottom);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.llt_chat_detail);
            certifiedBadge = (ImageView) itemView.findViewById(R.id.iv_avatar_certifation);
        }
    }

    public static class MyChatViewHolder extends ChatViewHolder {

        public MyChatViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the unsupported-message tip and the sensitive-content warning, which only peer rows
     * use.
     */
    public static class OtherChatViewHolder extends ChatViewHolder {

        TextView tipText;
        TextView sensitiveText;

        public OtherChatViewHolder(View itemView) {
            super(itemView);

            tipText = (TextView) itemView.findViewById(R.id.txt_tips);
            sensitiveText = (TextView) itemView.findViewById(R.id.sensitive_txt);
        }
    }

    /**
     * Local tip rows show only their text and the bottom spacer.
     */
    public static class TipsViewHolder extends RecyclerView.ViewHolder {

        TextView tipText;
        View bottomView;

        public TipsViewHolder(View itemView) {
            super(itemView);
            tipText = (TextView) itemView.findViewById(R.id.txt_tips);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View parentView, AssistantMessageDetailBean assistantMessageDetailBean, int id);
    }

}
