package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.usersystem.activity.MessageSessionActivity;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.SessionToDbHelper;
import com.dallevex.nimo.usersystem.util.SessionToMsgUtil;
import com.dallevex.nimo.usersystem.widget.NimoSwipeDeleteLayout;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import com.duowan.NimoStreamer.MsgSession;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows are pinned sessions (types 1 and 2) sorted by type, then a divider row if any other session
 * exists, then the remaining sessions in their incoming order.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int INVALID_INDEX = -1;
    public static final int TYPE_SESSION = 0;
    /**
     * A session whose lId equals this value is treated as the divider row.
     */
    public static final int DECORATION_SESSION_ID = -999;

    private Context context;
    private OnDeleteItemViewClickListener deleteListener;
    private final List<MsgSession> sessions;
    private List<MsgSession> pinnedSessions;
    private Date currentDate;
    private SimpleDateFormat dateFormat;

    private final LayoutInflater inflater;
    private MsgSession decorationSession;

    public MessageCenterAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);

        sessions = new ArrayList<>();
        pinnedSessions = new ArrayList<>();
        currentDate = new Date();
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }


    public void setOnDeleteItemViewClickListener(OnDeleteItemViewClickListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the item: the divider gives 1 and every other session gives
        // TYPE_SESSION.
        MsgSession session = sessions.get(position);
        if (session.getLId() == DECORATION_SESSION_ID) {
            return 1;
        } else  {
            return TYPE_SESSION;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 1) {
            holder = new TitleViewHolder(inflater.inflate(R.layout.message_center_decoration, parent, false));
            holder.itemView.setClickable(false);
        } else {
            holder = new NimoAssistantViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false));
        }

        return holder;
    }

    public void updateSessions(final List<MsgSession> data) {

        // Both lists are emptied first so that repeated updates do not pile up old rows.
        pinnedSessions.clear();
        sessions.clear();

        // 获取紧贴列表
        sessions.addAll(data);
        // Removing through the iterator moves pinned sessions out without a
        // ConcurrentModificationException and keeps the order of the rest.
        Iterator<MsgSession> it = sessions.iterator();
        while (it.hasNext()) {
            MsgSession session = it.next();
            if (session.getISessionType() == 1 || session.getISessionType() == 2) {
               pinnedSessions.add(session);
               it.remove();
            }
        }

        // 贴边固定排序
        Collections.sort(pinnedSessions, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareSessionType((MsgSession) o1, (MsgSession) o2);
            }

            public int compareSessionType(MsgSession session1, MsgSession session2) {
                // Collections.sort is stable, so sessions of equal type keep their incoming order
                // and type 1 comes before type 2.
                return session1.getISessionType() - session2.getISessionType();
            }
        });

        // The divider is appended after the pinned group and only when other sessions exist. Types
        // [3,1,4,2] become [1,2,divider,3,4], and [1,2] stays without a divider.
        if (sessions.size() > 0) {
            decorationSession = new MsgSession();
            decorationSession.setLId(DECORATION_SESSION_ID);
            pinnedSessions.add(decorationSession);
        }

        sessions.addAll(0, pinnedSessions);

        notifyDataSetChanged();
    }

    /**
     * Drops the row from this list only; the divider is not re-checked here.
     */
    public void removeSession(int position) {
        sessions.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MsgSession session = sessions.get(position);

        if (viewHolder instanceof NimoAssistantViewHolder) {
            final NimoAssistantViewHolder holder = (NimoAssistantViewHolder) viewHolder;

            CommonUtil.setTextViewRTL(holder.titleText);
            CommonUtil.setTextViewRTL(holder.bodyText);

            // Holders are recycled, so the badge is hidden on every bind and shown again only for
            // royal sessions.
            holder.vipDecorationImage.setVisibility(View.GONE);

            if (session.getISessionType() == 1) { // Nimo小助手
                holder.titleText.setText(ResourceUtils.getString(R.string.news_center_nimo));
                holder.avatarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nimo_assistant_pic));

                holder.bodyText.setText(SessionToMsgUtil.getContentText(session));
            } else if (session.getISessionType() == 2) { // 系统消息
                holder.titleText.setText(ResourceUtils.getString(R.string.news_center_system));
                holder.avatarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.system_information_pic));

                holder.bodyText.setText(SessionToMsgUtil.getContentText(session));
            } else if (session.getISessionType() == 3 || session.getISessionType() == 4) { // 私信会话
                holder.titleText.setText(session.sTitle);
                ImageLoadManager.getInstance().with(context).url(session.sPic).asCircle()
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .error(R.drawable.place_holder_avatar_circle)
                        .into(holder.avatarImage);
                holder.bodyText.setText(SessionToMsgUtil.getDisplayContent(session, true));

                if (session.iRoyalLevel > 0) {
                    // The level is capped at 5 and written back into the session, so the cache key
                    // and the URL index never go above 5.
                    if (session.iRoyalLevel > 5) {
                        session.iRoyalLevel = 5;
                    }
                    // A recycled Bitmap cannot be drawn, so the cached one is used only if it is
                    // present and not recycled. Otherwise the icon is loaded from its URL.
                    Bitmap nobleVipDrawable = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + session.iRoyalLevel);
                    if (nobleVipDrawable != null && !nobleVipDrawable.isRecycled()) {
                        holder.vipDecorationImage.setImageBitmap(nobleVipDrawable);
                    } else {
                        String url = NobleVipStyleUtil.getNobleVipIconUrls().get(session.iRoyalLevel);
                        ImageLoadManager.getInstance().with(context).url(url).asCircle().into(holder.vipDecorationImage);
                    }
                    holder.vipDecorationImage.setVisibility(View.VISIBLE);
                }
            }

            // System sessions show only the marker with no number. Others show the count capped as
            // text, for example 7 shows "7" and 150 shows "99+".
            if (session.getINewMsgCount() > 0) { // 会话消息
                if (session.getISessionType() == 2) {
                    holder.sysInfoHotText.setVisibility(View.VISIBLE);
                    holder.hotCountText.setVisibility(View.GONE);
                } else {
                    holder.sysInfoHotText.setVisibility(View.GONE);
                    holder.hotCountText.setVisibility(View.VISIBLE);

                    holder.hotCountText.setText(session.getINewMsgCount() > 99 ? "99+" : "" + session.getINewMsgCount());
                }
            } else {
                holder.hotCountText.setVisibility(View.GONE);
                holder.sysInfoHotText.setVisibility(View.GONE);
            }

            // A latest time of 0 is treated as no message, and the time text is then not set. The
            // reference date passed to formatTime is the adapter's construction time.
            if (SessionToMsgUtil.getLatestMsgTime(session) != 0L){
                String timeString = TimeUtils.formatTime(currentDate, SessionToMsgUtil.getLatestMsgTime(session), dateFormat);
                holder.timeText.setText("" + timeString);
            }

            bindSwipeActions(viewHolder, position);
        }






        // Every row, the divider included, carries its session as the view tag.
        viewHolder.itemView.setTag(session);
    }

    private void bindSwipeActions(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NimoAssistantViewHolder) {
            final MsgSession session = sessions.get(position);
            final NimoAssistantViewHolder assistantHolder = (NimoAssistantViewHolder) viewHolder;

            // The message ids are read at bind time and used later by the delete action.
            final long latestMsgId = SessionToMsgUtil.getLatestMsgId(session);
            final long earliestMsgId = SessionToMsgUtil.getEarliestMsgId(session);
            assistantHolder.swipeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // UI 处理
                    assistantHolder.hotCountText.setText("");
                    assistantHolder.hotCountText.setVisibility(View.GONE);
                    assistantHolder.sysInfoHotText.setVisibility(View.GONE);

                    // 埋点
                    trackNewsClick(session.iSessionType, session.getINewMsgCount());

                    if (session.getINewMsgCount() > 0) {
                        MsgCenterNotifyManager.getInstance().clearUnread(session.getLId());
                    }

                    MessageSessionActivity.start(context, session.getLId(), 0L, "messagelist");
                }
            });

            assistantHolder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the index captured when this row was bound.
                    sessions.remove(position); // UI

                    // UI 处理
                    assistantHolder.hotCountText.setText("");
                    assistantHolder.hotCountText.setVisibility(View.GONE);
                    assistantHolder.sysInfoHotText.setVisibility(View.GONE);

                    // Marks messages read up to the latest id, drops the session and its
                    // notification, then deletes the stored range from the earliest to the latest
                    // id.
                    MsgCenterNotifyManager.getInstance().markRead(session.getLId(), latestMsgId);
                    MsgCenterNotifyManager.getInstance().removeSession(session);
                    MsgCenterNotifyManager.getInstance().removeNotify(session.getLId());
                    SessionToDbHelper.deleteSession(session.getLId(), latestMsgId, earliestMsgId);

                    assistantHolder.swipeLayout.close();
                    if (deleteListener != null) {
                        // The listener receives the adapter's own list after the removal.
                        deleteListener.onDelete(sessions);
                    }

                    // 贴边列表只有装饰条目删除修饰条目
                    if (decorationSession != null && sessions.size() > 0 && sessions.size() == sessions.indexOf(decorationSession) + 1) {
                        sessions.remove(decorationSession);
                    }


                    // A full refresh is used because positions shift and the divider may have been
                    // removed.
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Type 1 sends news_nimo_click and type 2 sends news_system_click, each with type "1" when
     * there are unread messages and "2" otherwise. Other session types send no event.
     */
    private void trackNewsClick(final int iSessionType, final int iNewMsgCount) {
        Map<String, String> nimoMap = new HashMap<>();
        Map<String, String> systemMap = new HashMap<>();

        if (iSessionType == 1) {
            if (iNewMsgCount > 0) {
                nimoMap.put("type", "1"); // 有新消息
                DataTrackerManager.getInstance().onEvent("news_nimo_click", nimoMap);
            } else {
                nimoMap.put("type", "2"); // 无新消息
                DataTrackerManager.getInstance().onEvent("news_nimo_click", nimoMap);
            }
        } else if (iSessionType == 2) {
            if (iNewMsgCount > 0) {
                systemMap.put("type", "1"); // 有新消息
                DataTrackerManager.getInstance().onEvent("news_system_click", systemMap);
            } else {
                systemMap.put("type", "2"); // 无新消息
                DataTrackerManager.getInstance().onEvent("news_system_click", systemMap);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sessions != null ? sessions.size() : 0;
    }

    public static class NimoAssistantViewHolder extends RecyclerView.ViewHolder {
        NimoSwipeDeleteLayout swipeLayout;
        RelativeLayout swipeContent;

        ImageView avatarImage;
        ImageView vipDecorationImage;

        TextView hotCountText;
        TextView sysInfoHotText;
        TextView titleText;
        TextView bodyText;
        TextView timeText;
        TextView deleteText;

        public NimoAssistantViewHolder(View itemView) {
            super(itemView);

            swipeLayout = (NimoSwipeDeleteLayout) itemView.findViewById(R.id.message_swipe_layout);
            swipeContent = (RelativeLayout) itemView.findViewById(R.id.message_swipe_linear);

            hotCountText = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_hot_sum);
            titleText = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_title);
            bodyText = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_body);
            timeText = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_time);
            deleteText = (TextView) itemView.findViewById(R.id.assistant_message_center_delete);

            sysInfoHotText =  (TextView) itemView.findViewById(R.id.tv_nimo_sys_info_hot);

            avatarImage = (ImageView) itemView.findViewById(R.id.imv_nimo_assistant);
            vipDecorationImage = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.txt_chat_decoration);
        }
    }

    public interface OnDeleteItemViewClickListener {
        void onDelete(List<MsgSession> sessions);
    }
}
