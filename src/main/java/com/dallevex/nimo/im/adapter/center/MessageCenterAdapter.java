/*
 * Renders the message-center session list in a RecyclerView, mapping each MsgSession from the
 * injected ICenterAdapterDao to a row kind. getItemViewType reads the session id, display area and
 * session type. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * row and then wires its click, mute, delete and swipe handlers. Data comes from the dao, which
 * setData replaces wholesale. Deletes and title updates change it one row at a time with
 * item-level notifications. The adapter also remembers the single open swipe row so that a full
 * data replacement can close it first.
 */
package com.dallevex.nimo.im.adapter.center;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.im.ui.adapter.center.ICenterAdapterDao;
import com.dallevex.nimo.im.utils.SessionToMsgUtil;
import com.dallevex.nimo.im.utils.TimeUtils;
import com.dallevex.nimo.im.widget.NimoSwipeDeleteLayout;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.NimoStreamer.MsgSession;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every read of rows goes through dao, so item count, positions and removals stay consistent only
 * while the dao and the notify calls change in step.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private Context context;
    /**
     * One Date and one formatter are created at construction and handed to
     * TimeUtils.formatChatTime on every bind, so all rows share them.
     */
    private Date date;
    private SimpleDateFormat dateFormat;
    private ICenterAdapterDao dao;
    /**
     * Passed unchanged as the "display_type" extra to both session and stranger-center pages that
     * this adapter opens.
     */
    private int displayType;
    /**
     * The swipe row currently open, set by onOpen and cleared by onClose, so setData can close it
     * before replacing the data.
     */
    private NimoSwipeDeleteLayout swipeLayout;
    /**
     * Optional; deletes still proceed when it is null, only the callback with the remaining data
     * is skipped.
     */
    private OnDeleteItemViewClickListener deleteListener;

    public MessageCenterAdapter(Context context, ICenterAdapterDao adapterDao, int displayType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.date = new Date();
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        this.dao = adapterDao;
        this.displayType = displayType;
    }

    public void setDeleteListener(OnDeleteItemViewClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Scans the dao from the top and updates only the first session whose id equals the group id,
     * then refreshes just that row; when nothing matches, nothing changes.
     */
    public void updateGroupTitle(GetMsgGroupInfoRsp body){
        for(int i = 0 ;i< dao.getCount(); i++){
            MsgSession msgSession = dao.getItem(i);
            if(msgSession != null && msgSession.getLId() == body.getLMsgGroupId()){
                msgSession.setSTitle(body.getSTitle());
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return dao.getCount();
    }

    /**
     * Kinds: 1 section title (id -999), 3 collapsed stranger box (id -998), 0 system row (area 1,
     * or area 3 with session type 7), 4 stranger row (area 2), 2 chat row for everything else
     * including a null item.
     */
    @Override
    public int getItemViewType(int position) {
        MsgSession msgSession = dao.getItem(position);
        // A null session maps to the chat kind so a holder still exists; onBindViewHolder then
        // skips it.
        if(null == msgSession) {
            return 2;
        }
        // section title row
        if (msgSession.getLId() == -999L) {
            return 1;
        }
        // collapsed entry for all stranger sessions
        if (msgSession.getLId() == -998L) {
            return 3;
        }
        // Example: area 3 with type 5 fails both tests and is not area 2, so it falls through to
        // kind 2, a chat row.
        if (msgSession.iDisplayArea == 1
                ||(msgSession.iDisplayArea == 3 && msgSession.getISessionType() == 7)) {
            return 0;
        } else if(msgSession.iDisplayArea == 2){
            return 4;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgSession msgSession = dao.getItem(position);
        // Null rows keep whatever the recycled holder last showed and receive no new listeners or
        // tag.
        if (msgSession == null) {
            return;
        }
        // Title rows are not BaseSessionViewHolder, so they get no bind call and show only their
        // inflated layout.
        if (holder instanceof BaseSessionViewHolder) {
            BaseSessionViewHolder viewHolder = (BaseSessionViewHolder) holder;
            viewHolder.bind(msgSession, position);
        }
        // Listeners are reattached on every bind because each one captures this session and
        // position.
        bindClickListeners(holder, msgSession, position);
        // The session is stored on the row view so code holding only the view can reach its data.
        holder.itemView.setTag(msgSession);
    }

    /**
     * System and chat rows, including stranger rows through ChatSessionViewHolder, get open, mute,
     * delete and swipe handlers. The collapsed stranger box gets only an open handler. Title rows
     * get none.
     */
    private void bindClickListeners(RecyclerView.ViewHolder holder, MsgSession msgSession, int position) {
        if (holder instanceof SystemSessionViewHolder
                || holder instanceof ChatSessionViewHolder) {
            BaseSessionViewHolder viewHolder = (BaseSessionViewHolder) holder;
            SessionToMsgUtil.getLastMsgId(msgSession);
            SessionToMsgUtil.getLastSrcMsgId(msgSession);
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unread badges are hidden at once on tap, before any data refresh, so the row
                    // looks read as the session opens.
                    viewHolder.hotSumView.setText("");
                    viewHolder.hotSumView.setVisibility(View.GONE);
                    viewHolder.unreadHotView.setVisibility(View.GONE);
                    // Uses the unread count from before opening, so the report tells apart a tap
                    // with unread messages from one without.
                    reportClick(msgSession.iSessionType, msgSession.getINewMsgCount());

                    // The session page receives the session id, a zero msgId and the "messagelist"
                    // source.
                    Bundle bundle = new Bundle();
                    bundle.putInt("display_type", displayType);
                    bundle.putLong("msgSessionLId", msgSession.getLId());
                    bundle.putLong("msgId", 0);
                    bundle.putString("from", "messagelist");
                    PageFly.startPageWithExtras(v.getContext(), "com.dallevex.nimo.im.ui.MessageSessionActivity", bundle);

                    // Clearing the @-mention ids and rebinding removes the coloured @ hint that
                    // ChatSessionViewHolder adds to the preview.
                    if (msgSession.vAtMsgIds != null && msgSession.vAtMsgIds.size() > 0) {
                        msgSession.vAtMsgIds.clear();
                        notifyItemChanged(position);
                    }
                    reportSessionClick(msgSession);
                }
            });
            // Toggles mute between 1 and 0 on the local session, pushes the new value to
            // MsgCenterNotifyManager, rebinds the row so the label and icon flip, and reports the
            // new state with the "chat_slide" source.
            viewHolder.muteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.swipeLayout.smoothClose();

                    msgSession.iMuteSession =  msgSession.iMuteSession==1?0:1;
                    MsgCenterNotifyManager.getInstance().changeSessionMuteStatus(msgSession.getLId(), msgSession.iMuteSession);
                    notifyItemChanged(position);
                    SessionReporter.reportMuteSessionClick(msgSession.getLId(), msgSession.iMuteSession, "chat_slide");
                }
            });
            // Reads the live adapter position rather than the captured one, so a tap after earlier
            // removals deletes the right row. NO_POSITION means the holder is already detached, so
            // nothing is done.
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = viewHolder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removing from the dao before notifyItemRemoved keeps getItemCount in step
                    // with the removal animation.
                    dao.removeItem(currentPosition);
                    notifyItemRemoved(currentPosition);
                    viewHolder.hotSumView.setText("");
                    viewHolder.hotSumView.setVisibility(View.GONE);
                    viewHolder.unreadHotView.setVisibility(View.GONE);
                    // The manager is told twice for this id, once through deleteSession and once
                    // through removeSession.
                    MsgCenterNotifyManager.getInstance().deleteSession(msgSession.getLId());
                    MsgCenterNotifyManager.getInstance().removeSession(msgSession.getLId());
                    viewHolder.swipeLayout.quickClose();
                    // The listener gets the dao's list after the removal.
                    if (deleteListener != null) {
                        deleteListener.onItemDelete(dao.getData());
                    }
                    // Drops the divider once it has become the last row. Example: divider at 3 and
                    // count 4 after the delete means nothing follows it, so removeDivider runs.
                    if (dao.getDividerPosition() >= 0 && dao.getCount() == ( dao.getDividerPosition() + 1 )){
                        dao.removeDivider();
                    }
                }
            });
            // Only the most recently opened swipe row is remembered; closing any row clears the
            // field.
            viewHolder.swipeLayout.setiOnSwipeListener(new NimoSwipeDeleteLayout.IOnSwipeListener() {
                @Override
                public void onClose(NimoSwipeDeleteLayout ySwipeLayout) {
                    swipeLayout = null;
                }

                @Override
                public void onOpen(NimoSwipeDeleteLayout ySwipeLayout) {
                    swipeLayout = ySwipeLayout;
                }
            });
        } else if (holder instanceof AllStrangerSessionViewHolder) {
            ((BaseSessionViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("display_type", displayType);
                    PageFly.startPageWithExtras(v.getContext(), "com.dallevex.nimo.im.ui.StrangerMessageCenterActivity", bundle);
                    SessionReporter.reportStrangerBoxClick();
                }
            });
        }
    }

    /**
     * Only session types 1 and 2 report, under "news_nimo_click" and "news_system_click"; "type"
     * is "1" when unread messages exist and "2" otherwise. Other types send nothing.
     */
    private void reportClick(int sessionType, int unreadCount){
        Map<String, String> properties = new HashMap<>();
        Map<String, String> daParams = new HashMap<>();
        if (sessionType == 1) {
            if (unreadCount > 0) {
                properties.put("type", "1");
                DataReportManager.getInstance().reportEvent("news_nimo_click", properties);
            } else {
                properties.put("type", "2");
                DataReportManager.getInstance().reportEvent("news_nimo_click", properties);
            }
        } else if(sessionType == 2){
            if (unreadCount > 0) {
                daParams.put("type", "1");
                DataReportManager.getInstance().reportEvent("news_system_click", daParams);
            } else {
                daParams.put("type", "2");
                DataReportManager.getInstance().reportEvent("news_system_click", daParams);
            }
        }
    }

    /**
     * Types 1, 2, 6 and 7 send the "usr/click/sys-msg" event with the session id, type 5 reports a
     * group click and type 3 a direct-message click. Any other type sends nothing.
     */
    private void reportSessionClick(MsgSession msgSession) {
        if (msgSession.getISessionType() == 1
                || msgSession.getISessionType() == 2
                || msgSession.getISessionType() == 6
                || msgSession.getISessionType() == 7) {
            Map<String, String> properties = new HashMap<>();
            properties.put("msgid", String.valueOf(msgSession.getLId()));
            DataReportManager.getInstance().reportEvent("usr/click/sys-msg", properties);
        } else if (msgSession.getISessionType() == 5) {
            SessionReporter.reportGroupMessageClick(msgSession.getLId());
        } else if (msgSession.getISessionType() == 3) {
            SessionReporter.reportDirectMessageClick(msgSession.getLId());
        }
    }

    /**
     * Kind 1 gets the decoration layout and cannot be clicked. All other kinds share
     * message_assistant_item, and any unmatched kind, including 2, builds a chat holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new TitleViewHolder(inflater.inflate(R.layout.message_center_decoration, parent, false));
            holder.itemView.setClickable(false);
        } else if (viewType == 0) {
            holder = new SystemSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false));
        } else if (viewType == 3) {
            holder = new AllStrangerSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false));
        } else if (viewType == 4){
            holder = new StrangerSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false));
        } else {
            holder = new ChatSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false));
        }
        return holder;
    }

    /**
     * Closes and forgets the open swipe row before replacing the data, since notifyDataSetChanged
     * rebinds every row.
     */
    public void setData(List objects) {
        if (swipeLayout != null) {
            swipeLayout.quickClose();
            swipeLayout = null;
        }
        dao.replaceData(objects);
        notifyDataSetChanged();
    }

    /**
     * Returns the dao's display count, which is reported separately from getItemCount and so need
     * not equal the row count.
     */
    public int getSessionCount() {
        return dao.getDisplayCount();
    }

    /**
     * Looks up every view of the shared message_assistant_item layout once per holder; each
     * subclass decides in bind which of these to show.
     */
    private abstract class BaseSessionViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView  titleView;
        public TextView  bodyView;
        public TextView  timeView;
        public TextView  muteView;
        public TextView  deleteView;
        public TextView unreadHotView;
        public NimoSwipeDeleteLayout swipeLayout;
        public ImageView vipView;
        public TextView hotSumView;
        public RelativeLayout contentLayout;
        public ImageView muteIcon;
        public ImageView officialView;

        public abstract void bind(MsgSession msgSession, int position);


        public BaseSessionViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.message_swipe_layout);
            contentLayout = itemView.findViewById(R.id.message_swipe_linear);
            hotSumView = itemView.findViewById(R.id.tv_nimo_assistant_hot_sum);
            titleView = itemView.findViewById(R.id.tv_nimo_assistant_title);
            bodyView = itemView.findViewById(R.id.tv_nimo_assistant_body);
            timeView = itemView.findViewById(R.id.tv_nimo_assistant_time);
            muteView = itemView.findViewById(R.id.assistant_message_center_mute);
            deleteView = itemView.findViewById(R.id.assistant_message_center_delete);
            unreadHotView = itemView.findViewById(R.id.tv_nimo_sys_info_hot);
            avatarView = itemView.findViewById(R.id.imv_nimo_assistant);
            officialView = itemView.findViewById(R.id.imv_official);
            vipView = itemView.findViewById(R.id.imv_vip_decoration);
            muteIcon = itemView.findViewById(R.id.iv_mute);
        }
    }


    /**
     * Draws system rows: avatar, title, preview, unread dot (never a number), time, and a
     * "sys/show/sys-msg" report for types 1, 2, 6 and 7 on each bind.
     */
    private class SystemSessionViewHolder extends BaseSessionViewHolder {
        @Override
        public void bind(MsgSession msgSession, int position) {
            // Picks a fallback avatar by session type. It is shown directly when sPic is empty and
            // serves as placeholder and error image when loading the URL.
            int defIcon = R.drawable.place_holder_avatar_circle;
            if (msgSession.getISessionType() == 1) {
                defIcon = R.drawable.nimo_assistant_pic;
            } else if (msgSession.getISessionType() == 2 || msgSession.getISessionType() == 7) {
                defIcon = R.drawable.system_information_pic;
            } else if (msgSession.getISessionType()  == 6){
                defIcon = R.drawable.nimo_streamer_pic;
            } else if(msgSession.getLId() == -998L){
                defIcon = R.drawable.ic_chat_stranger;
            }

            if (TextUtils.isEmpty(msgSession.sPic)) {
                avatarView.setImageResource(defIcon);
            } else {
                ImageLoadManager.getInstance().with(context)
                        .url(msgSession.sPic)
                        .asCircle()
                        .placeHolder(defIcon)
                        .error(defIcon)
                        .into(avatarView);
            }

            titleView.setText(msgSession.sTitle);
            bodyView.setText(SessionToMsgUtil.getSessionPreview(msgSession, false));
            // Mute is not offered on system rows, but the swipe stays enabled so the delete action
            // remains reachable.
            muteView.setVisibility(View.GONE);
            muteIcon.setVisibility(View.GONE);
            if (msgSession.getINewMsgCount() > 0) {
                unreadHotView.setVisibility(View.VISIBLE);
            } else {
                unreadHotView.setVisibility(View.GONE);
            }
            hotSumView.setVisibility(View.GONE);
            // A last-message time of 0 hides the time label; any other value is formatted with the
            // shared date and formatter.
            if (SessionToMsgUtil.getLastMsgTime(msgSession) != 0){
                String str = TimeUtils.formatChatTime(date, SessionToMsgUtil.getLastMsgTime(msgSession), dateFormat);
                timeView.setText(str + "");
                timeView.setVisibility(View.VISIBLE);
            }else {
                timeView.setVisibility(View.GONE);
            }

            swipeLayout.setSwipeEnable(true);
            if (msgSession.getISessionType() == 1
                    || msgSession.getISessionType() == 2
                    || msgSession.getISessionType() == 6
                    || msgSession.getISessionType() == 7) {
                Map<String, String> properties = new HashMap<>();
                properties.put("msgid", String.valueOf(msgSession.getLId()));
                DataReportManager.getInstance().reportEvent("sys/show/sys-msg", properties);

            }
        }

        public SystemSessionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Draws person-to-person and group rows: avatar with group placeholder for type 5, @-mention
     * hint, VIP frame, mute controls, numeric or dot badge, time, and a show report for group or
     * direct.
     */
    private class ChatSessionViewHolder extends BaseSessionViewHolder {
        @Override
        public void bind(MsgSession msgSession, int position) {
            boolean isGroup = msgSession.getISessionType() == 5;
            int defIcon = isGroup ? R.drawable.place_holder_group_chat : R.drawable.place_holder_avatar_circle;
            if (TextUtils.isEmpty(msgSession.sPic)) {
                avatarView.setImageResource(defIcon);
            } else {
                ImageLoadManager.getInstance().with(context)
                        .url(msgSession.sPic)
                        .asCircle()
                        .placeHolder(defIcon)
                        .error(defIcon)
                        .into(avatarView);
            }
            titleView.setText(msgSession.sTitle);
            // Type 8 gets an extra icon at the title end. Other types clear it so a recycled
            // holder does not keep the icon.
            if(msgSession.getISessionType() == 8) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_nimotv, 0);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            String preview = SessionToMsgUtil.getSessionPreview(msgSession, true);
            // The @ hint is added only when mention ids remain and this session is not the one
            // MsgCenterNotifyManager reports as current.
            if (msgSession.vAtMsgIds != null && msgSession.vAtMsgIds.size()>0 && MsgCenterNotifyManager.getInstance().getCurrentSessionId() != msgSession.lId) {
              String atHint =  "["+"@"+context.getResources().getString(R.string.groupchat_session_atyou_android)+"]";
              String allAtContent = atHint+preview;
              SpannableStringBuilder builder = new SpannableStringBuilder(allAtContent);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        ResourceUtils.getColorOrDefault(context, R.color.im_at_nickname));
                // Only the hint "[@…]" is coloured. EXCLUSIVE_INCLUSIVE means text inserted at the
                // span's end would also take the colour.
                builder.setSpan(foregroundColorSpan, 0, atHint.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
              bodyView.setText(builder);
            } else {
              bodyView.setText(preview);
            }

            // Royal levels above 5 are capped to 5 and written back into the session. Example:
            // level 8 becomes 5 and the pool key is "NobleVIP_5".
            if (msgSession.iRoyalLevel > 0) {
                if (msgSession.iRoyalLevel > 5) {
                    msgSession.iRoyalLevel = 5;
                }
                // A pooled bitmap is used when present and not recycled. Otherwise the frame URL
                // for that level is loaded from NobleVipStyleUtil's pending styles.
                Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + msgSession.iRoyalLevel);
                if (bitmap == null || bitmap.isRecycled()) {
                    String bgUrl = NobleVipStyleUtil.getPendingStyles().get(msgSession.iRoyalLevel);
                    ImageLoadManager.getInstance().with(context)
                            .url(bgUrl)
                            .asCircle()
                            .into(vipView);
                }else{
                    vipView.setImageBitmap(bitmap);
                }
                vipView.setVisibility(View.VISIBLE);
            } else {
                vipView.setVisibility(View.GONE);
            }
            // Type 8 rows cannot be swiped, so mute and delete cannot be reached. The mute icon is
            // made INVISIBLE rather than GONE, as on the other paths.
            if (msgSession.getISessionType() == 8) {
                muteView.setVisibility(View.GONE);
                muteIcon.setVisibility(View.INVISIBLE);
                swipeLayout.setSwipeEnable(false);
            } else {
                if (msgSession.iMuteSession == 1) {
                    muteView.setText(context.getResources().getString(R.string.message_unmute));
                } else {
                    muteView.setText(context.getResources().getString(R.string.message_mute));
                }
                muteView.setVisibility(View.VISIBLE);
                muteIcon.setVisibility(msgSession.iMuteSession == 1 ? View.VISIBLE : View.INVISIBLE);
                swipeLayout.setSwipeEnable(true);
            }
          
            // A muted session with unread messages shows only a dot; an unmuted one shows the
            // count. Example: 150 gives "99+" with the dp40 start margin, and 7 gives "7" with
            // dp44.
            if (msgSession.getINewMsgCount() > 0) {
                if (msgSession.getIMuteSession() == 1) {
                    unreadHotView.setVisibility(View.VISIBLE);
                    hotSumView.setVisibility(View.GONE);
                } else {
                    unreadHotView.setVisibility(View.GONE);
                    hotSumView.setVisibility(View.VISIBLE);
                    hotSumView.setText(msgSession.getINewMsgCount() > 99 ? "99+" : msgSession.getINewMsgCount() + "");
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hotSumView.getLayoutParams();
                    // The margin is written into the existing layout params without a new
                    // setLayoutParams call.
                    int dp40 = (int) com.dallevex.nimo.utils.ResourceUtils.getDimension2(itemView.getContext(), msgSession.getINewMsgCount() > 99 ? R.dimen.dp40 : R.dimen.dp44);
                    params.setMarginStart(dp40);
                }
            } else {
                hotSumView.setVisibility(View.GONE);
                unreadHotView.setVisibility(View.GONE);
            }
            if (SessionToMsgUtil.getLastMsgTime(msgSession) != 0){
                String str = TimeUtils.formatChatTime(date, SessionToMsgUtil.getLastMsgTime(msgSession), dateFormat);
                timeView.setText(str + "");
                timeView.setVisibility(View.VISIBLE);
            }else {
                timeView.setVisibility(View.GONE);
            }

            // Reports a show on every bind, so scrolling a row back into view reports it again.
            if (isGroup) {
                SessionReporter.reportGroupMessageShow(msgSession.lId);
            } else {
                SessionReporter.reportDirectMessageShow(msgSession.lId);
            }

        }

        public ChatSessionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Uses the chat row binding unchanged; it is a separate class only so kind 4 has its own
     * holder type.
     */
    private class StrangerSessionViewHolder extends ChatSessionViewHolder {

        public StrangerSessionViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Draws the collapsed stranger box with a fixed avatar and title and the swipe disabled; it
     * reports a stranger-box show on each bind.
     */
    private class AllStrangerSessionViewHolder extends BaseSessionViewHolder {
        @Override
        public void bind(MsgSession msgSession, int position) {
            int defIcon = R.drawable.ic_chat_stranger;
            avatarView.setImageResource(defIcon);
            muteView.setVisibility(View.GONE);
            muteIcon.setVisibility(View.INVISIBLE);
            titleView.setText(context.getResources().getString(R.string.im_messagesfromstreager));
            // The preview and time come from the first collapsed stranger session, shown as
            // "title: preview".
            if(dao.getCollapsedItems().size() > 0) {
                MsgSession msgSession1 = dao.getCollapsedItems().get(0);
                String preview = SessionToMsgUtil.getSessionPreview(msgSession1, true);
                bodyView.setText(msgSession1.sTitle + ": " + preview);
                if (SessionToMsgUtil.getLastMsgTime(msgSession1) != 0) {
                    String str = TimeUtils.formatChatTime(date, SessionToMsgUtil.getLastMsgTime(msgSession1), dateFormat);
                    timeView.setText(str + "");
                    timeView.setVisibility(View.VISIBLE);
                } else {
                    timeView.setVisibility(View.GONE);
                }
                // The count comes from the manager's unread notification and not from the
                // collapsed sessions. Example: 120 shows "99+", and a null notification or zero
                // hides the badge.
                ImUnreadNotification notification = MsgCenterNotifyManager.getInstance().unreadNotification.getValue();
                if(notification != null && notification.strangerUnreadCount > 0){
                    hotSumView.setVisibility(View.VISIBLE);
                    hotSumView.setText(notification.strangerUnreadCount > 99?"99+":(notification.strangerUnreadCount + ""));
                }else {
                    hotSumView.setVisibility(View.GONE);
                }
            } else {
                // With no collapsed sessions the box stays visible but with an empty body and no
                // time or count.
                hotSumView.setVisibility(View.GONE);
                bodyView.setText("");
                timeView.setVisibility(View.GONE);
            }
            unreadHotView.setVisibility(View.GONE);
            swipeLayout.setSwipeEnable(false);
            SessionReporter.reportStrangerBoxShow();
        }

        public AllStrangerSessionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the section title text view; this adapter never sets its text.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_chat_decoration);
        }
    }

    public static class NimoAssistantViewHolder extends RecyclerView.ViewHolder {
        protected NimoAssistantViewHolder() {
            super(null);
        }
    }


    /**
     * Called after a row delete with the dao's remaining list.
     */
    public interface OnDeleteItemViewClickListener{
        void onItemDelete(List lists);
    }
}
