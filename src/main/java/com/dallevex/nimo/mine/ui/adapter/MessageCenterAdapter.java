package com.dallevex.nimo.mine.ui.adapter;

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

import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.NimoSwipeDeleteLayout;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.SessionToDbHelper;
import com.dallevex.nimo.usersystem.util.SessionToMsgUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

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
 * Row order after updateSessions: type 1 and type 2 sessions pinned first (type 1 before 2), then
 * the decoration row, then the remaining sessions in the order given. The decoration row has lId
 * TITLE_SESSION_ID and appears only if any remaining sessions exist.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int UNSET_SESSION_ID = -1;
    public static final int ZERO_SESSION_ID = 0;
    public static final int TITLE_SESSION_ID = -999;
    private final LayoutInflater inflater;
    private Context context;
    private final List<MsgSession> sessions;
    private List<MsgSession> topSessions;  //nimo助手与系统卡片消息list
    private SimpleDateFormat timeFormat;
    /**
     * Number of non-pinned sessions. It is set only in updateSessions; removals do not change it.
     */
    private int sessionCount =0;
    private MsgSession decorationSession;  //装饰卡片
    /**
     * Fixed at construction. Every row's time is formatted against this moment.
     */
    private Date currentDate;
    private OnDeleteItemViewClickListener deleteListener;

    public void setDeleteListener(OnDeleteItemViewClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public interface OnDeleteItemViewClickListener {
        void onSessionsChanged(List<MsgSession> sessions);
    }

    /**
     * 记住打开状态的layout
     */
    private NimoSwipeDeleteLayout openSwipeLayout;


    public MessageCenterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        sessions = new ArrayList<>();
        topSessions = new ArrayList<>();
        currentDate = new Date();
        timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    /**
     * View type 1 is the decoration row, recognised only by lId == TITLE_SESSION_ID. All other
     * rows, including null entries, are type 0.
     */
    @Override
    public int getItemViewType(int position) {
        MsgSession session = sessions.get(position);
        if (session != null) {
            long msgId = session.getLId();
            if (msgId == TITLE_SESSION_ID) {
                return 1;
            }
            return 0;
        }
        return 0;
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

    public void updateSessions(List<MsgSession> newSessions) {
        // Closes a swipe row left open, so after the rebind no row still shows its delete button.
        if (openSwipeLayout != null) {
            openSwipeLayout.close();
            openSwipeLayout = null;
        }
        topSessions.clear();
        sessions.clear();
        sessions.addAll(newSessions);
        Iterator<MsgSession> iterator = sessions.iterator();
        while (iterator.hasNext()) {
            MsgSession session = iterator.next();
            if (session != null && (session.getISessionType() == 1
                    || session.getISessionType() == 2)) {
                topSessions.add(session);
                // Removing through the iterator avoids ConcurrentModificationException while
                // moving pinned sessions out of the list.
                iterator.remove();
            }
        }

        // Ascending by session type, so type 1 sorts before type 2. Collections.sort is stable, so
        // sessions of equal type keep their incoming order.
        Collections.sort(topSessions, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MsgSession session1 = (MsgSession) o1;
                MsgSession session2 = (MsgSession) o2;
                return compareSessions(session1, session2);
            }

            public int compareSessions(MsgSession session1, MsgSession session2) {
                int session1Type = session1.getISessionType();
                int session2Type = session2.getISessionType();
                return session1Type - session2Type;
            }
        });
        //添加顶部空卡片，可为装饰
        if (sessions.size() > 0) {
            // Appended after the sorted pinned sessions, so it sits between them and the ordinary
            // sessions.
            decorationSession = new MsgSession();
            decorationSession.setLId(TITLE_SESSION_ID);
            topSessions.add(decorationSession);
        }
        // Example: 5 sessions, one of type 1 and one of type 2. That gives 3 ordinary sessions,
        // sessionCount 3, and 6 rows: type 1, type 2, decoration, then the 3 others.
        sessionCount = sessions.size();
        sessions.addAll(0, topSessions);

        notifyDataSetChanged();
    }

    /**
     * The position must index the combined list, counting pinned rows and the decoration row.
     */
    public void removeSession(int position) {
        sessions.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgSession session = sessions.get(position);
        // Null entries bind nothing and get no tag.
        if (session == null) {
            return;
        }
        if (holder instanceof NimoAssistantViewHolder) {
            NimoAssistantViewHolder nimoHolder = (NimoAssistantViewHolder) holder;
            CommonUtil.adjustTextView(nimoHolder.titleView);
            CommonUtil.adjustTextView(nimoHolder.bodyView);
            // Hidden on every bind because holders are reused. It is shown again only for types
            // 3–5 with a royal level above 0.
            nimoHolder.vipImage.setVisibility(View.GONE);
            nimoHolder.officialImage.setVisibility(session.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);

            // Types 1 and 2 use a fixed title and icon. Types 3, 4 and 5 use the session's own
            // title and picture; type 5 falls back to the group-chat placeholder.
            if (session.getISessionType() == 1) {
                nimoHolder.titleView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.news_center_nimo));
                nimoHolder.assistantImage.setImageDrawable(context.getResources().getDrawable(com.dallevex.nimo.R.drawable.nimo_assistant_pic));
                nimoHolder.bodyView.setText(SessionToMsgUtil.getMsgContent(session, false));
            } else if (session.getISessionType() == 2) {
                nimoHolder.titleView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.news_center_system));
                nimoHolder.assistantImage.setImageDrawable(context.getResources().getDrawable(com.dallevex.nimo.R.drawable.system_information_pic));
                nimoHolder.bodyView.setText(SessionToMsgUtil.getMsgContent(session, false));
            } else if (session.getISessionType() == 3
                    || session.getISessionType() == 4
                    || session.getISessionType() == 5) {
                nimoHolder.titleView.setText(session.sTitle);
                int placeholderId = com.dallevex.nimo.R.drawable.place_holder_avatar_circle;  //默认头像占位图
                if (session.getISessionType() == 5) {
                    placeholderId = com.dallevex.nimo.R.drawable.place_holder_group_chat;  //群聊默认头像占位图
                }
                // With no picture URL, the placeholder is set directly and no image load is
                // started.
                if (TextUtils.isEmpty(session.sPic)) {
                    nimoHolder.assistantImage.setImageResource(placeholderId);
                } else {
                    ImageLoadManager.getInstance().with(context)
                            .url(session.sPic)
                            .asCircle()
                            .placeHolder(placeholderId)
                            .error(placeholderId)
                            .into(nimoHolder.assistantImage);
                }

                String content = SessionToMsgUtil.getMsgContent(session, true);
                //设置@消息
                if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0
                        && MsgCenterNotifyManager.getInstance().getCurrentSessionId() != session.lId) {
                    // The @ prefix is shown only while the session holds @-message IDs and is not
                    // the session currently open.
                    String headStr = "[@" + context.getResources().getString(com.dallevex.nimo.R.string.groupchat_session_atyou_android) + "]";
                    String atContent = headStr + content;
                    SpannableStringBuilder style = new SpannableStringBuilder(atContent);
                    // Only the prefix, from 0 to headStr.length(), is coloured.
                    // EXCLUSIVE_INCLUSIVE means text inserted right after the prefix also takes
                    // the colour.
                    style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.im_at_nickname)), 0, headStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    nimoHolder.bodyView.setText(style);
                } else {
                    nimoHolder.bodyView.setText(content);
                }

                //头像王冠vip
                if (session.iRoyalLevel > 0) {
                    if (session.iRoyalLevel > 5) {
                        // This writes the capped level back into the session object itself.
                        session.iRoyalLevel = 5;  //最高 5 级
                    }
                    // Cached crown bitmaps are keyed "NobleVIP_" plus the level, e.g.
                    // "NobleVIP_3". If the bitmap is missing or recycled, the level's URL is
                    // loaded instead.
                    Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + session.iRoyalLevel);
                    if (bitmap == null || bitmap.isRecycled()) {
                        String vipUrl = (String) NobleVipStyleUtil.getNobleVipUrls().get(session.iRoyalLevel);
                        ImageLoadManager.getInstance().with(context)
                                .url(vipUrl)
                                .asCircle()
                                .into(nimoHolder.vipImage);
                    } else {
                        nimoHolder.vipImage.setImageBitmap(bitmap);
                    }
                    nimoHolder.vipImage.setVisibility(View.VISIBLE);
                }
            }

            //设置未读红点,未读条目超过99显示99+
            if (session.getINewMsgCount() > 0) {
                // System sessions (type 2) show only a dot. Others show the count, capped as "99+"
                // (e.g. 150 is shown as "99+"), with start margin dp40 for "99+" and dp44
                // otherwise.
                if (session.getISessionType() == 2) {
                    nimoHolder.sysInfoHotView.setVisibility(View.VISIBLE);
                    nimoHolder.hotSumView.setVisibility(View.GONE);
                } else {
                    nimoHolder.sysInfoHotView.setVisibility(View.GONE);
                    nimoHolder.hotSumView.setVisibility(View.VISIBLE);
                    nimoHolder.hotSumView.setText(session.getINewMsgCount() > 99 ? "99+" : "" + session.getINewMsgCount());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nimoHolder.hotSumView.getLayoutParams();
                    int size = (int) ResourceUtils.getDimension(NiMoApplication.getContext(), session.getINewMsgCount() > 99 ? com.dallevex.nimo.R.dimen.dp40 : com.dallevex.nimo.R.dimen.dp44);
                    layoutParams.setMarginStart(size);
                }
            } else {
                nimoHolder.hotSumView.setVisibility(View.GONE);
                nimoHolder.sysInfoHotView.setVisibility(View.GONE);
            }
            //设置时间
            if (SessionToMsgUtil.getLastMsgTime(session) != 0) {
                // The time is written only when the last message time is non-zero.
                String time = TimeUtils.formatTime(currentDate, SessionToMsgUtil.getLastMsgTime(session), timeFormat);
                nimoHolder.timeView.setText("" + time);
            }
            this.bindSessionActions(holder, position);
        }
        // Set on every non-null row, including the decoration row.
        holder.itemView.setTag(session);
    }

    private void bindSessionActions(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NimoAssistantViewHolder) {
            final MsgSession session = sessions.get(position);
            final NimoAssistantViewHolder assistantHolder = (NimoAssistantViewHolder) holder;
            if (session != null) {
                // Read at bind time; the delete action uses these to mark the session read and to
                // persist its deleted state.
                final long lastMsgId = SessionToMsgUtil.getLastMsgId(session);
                final long lastSrcMsgId = SessionToMsgUtil.getLastSrcMsgId(session);
                assistantHolder.swipeContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Badges are cleared on the row right away, before the session page opens.
                        assistantHolder.hotSumView.setText("");
                        assistantHolder.hotSumView.setVisibility(View.GONE);
                        assistantHolder.sysInfoHotView.setVisibility(View.GONE);
                        //统计消息中心点击
                        trackAssistantClick(session.iSessionType, session.getINewMsgCount());
                        //消息中心直接点击,可以打开私信页,处理红点:清除红点
                        if (session.getINewMsgCount() > 0) {
                            // Clears the manager's unread count only when there was one.
                            MsgCenterNotifyManager.getInstance().clearSessionNewMsgCount(session.getLId());
                        }


                        Bundle bundle = new Bundle();
                        bundle.putLong("msgSessionLId", session.getLId());
                        bundle.putLong("msgId", 0);
                        bundle.putString("from", "messagelist");
                        PageFly.navigate(NiMoApplication.getContext(),
                                "com.dallevex.nimo.mine.ui.MessageSessionActivity", bundle);

                        //@消息点击去除
                        if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0) {
                            // Clearing the IDs and rebinding the row drops the @ prefix.
                            session.vAtMsgIds.clear();
                            MessageCenterAdapter.this.notifyItemChanged(position);
                        }
                    }
                });

                assistantHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Delete order: drop the row locally, mark read up to lastMsgId, record
                        // the session as deleted, remove it from the manager, then persist the
                        // delete state.
                        sessions.remove(position);
                        assistantHolder.hotSumView.setText("");
                        assistantHolder.hotSumView.setVisibility(View.GONE);
                        assistantHolder.sysInfoHotView.setVisibility(View.GONE);

                        //标记已读
                        MsgCenterNotifyManager.getInstance().markSessionRead(session.getLId(), lastMsgId);
                        //添加至删除session列表内
                        MsgCenterNotifyManager.getInstance().addDeleteSession(session);
                        //移除session
                        MsgCenterNotifyManager.getInstance().removeSession(session.getLId());
                        //更新删除状态至数据库
                        SessionToDbHelper.updateDeleteState(session.getLId(), lastMsgId, lastSrcMsgId);

                        assistantHolder.swipeLayout.close();

                        if (deleteListener != null) {
                            deleteListener.onSessionsChanged(sessions);
                        }

                        // Drops the decoration row once it is the last row, meaning no ordinary
                        // session follows. For example, rows [type 1, decoration] give index 1 and
                        // size 2, so the decoration is removed.
                        if (decorationSession != null && MessageCenterAdapter.this.sessions.size() > 0 &&
                                MessageCenterAdapter.this.sessions.size() == (MessageCenterAdapter.this.sessions.indexOf(decorationSession) + 1)) {
                            MessageCenterAdapter.this.sessions.remove(decorationSession);
                        }

                        // A full refresh, because every row after the removed one has shifted.
                        MessageCenterAdapter.this.notifyDataSetChanged();

                    }
                });

                // Tracks the open swipe row, so updateSessions can close it; onClose clears the
                // reference.
                assistantHolder.swipeLayout.setiOnSwipeListener(new NimoSwipeDeleteLayout.IOnSwipeListener() {
                    @Override
                    public void onOpen(NimoSwipeDeleteLayout view) {
                        openSwipeLayout = view;
                    }

                    @Override
                    public void onStartOpen(NimoSwipeDeleteLayout view) {

                    }

                    @Override
                    public void onClose(NimoSwipeDeleteLayout view) {
                        openSwipeLayout = null;
                    }

                    @Override
                    public void onStartClose(NimoSwipeDeleteLayout view) {

                    }
                });


            }

        }
    }

    /**
     * Only types 1 and 2 are tracked. Parameter "type" is "1" when the session had unread messages
     * and "2" otherwise.
     */
    private void trackAssistantClick(int sessionType, int sessionNewMsgCount) {
        Map<String, String> nimoparams = new HashMap<>();
        Map<String, String> systemParams = new HashMap<>();
        if (sessionType == 1) {
            if (sessionNewMsgCount > 0) {
                nimoparams.put("type", "1");
                DataTrackerManager.getInstance().trackEvent("news_nimo_click", nimoparams);
            } else {
                nimoparams.put("type", "2");
                DataTrackerManager.getInstance().trackEvent("news_nimo_click", nimoparams);
            }
        } else if (sessionType == 2) {
            if (sessionNewMsgCount > 0) {
                systemParams.put("type", "1");
                DataTrackerManager.getInstance().trackEvent("news_system_click", systemParams);
            } else {
                systemParams.put("type", "2");
                DataTrackerManager.getInstance().trackEvent("news_system_click", systemParams);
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
        TextView hotSumView;
        TextView titleView;
        TextView bodyView;
        TextView timeView;
        TextView deleteView;
        TextView sysInfoHotView;
        ImageView assistantImage;
        ImageView officialImage;
        ImageView vipImage;

        public NimoAssistantViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (NimoSwipeDeleteLayout) itemView.findViewById(R.id.message_swipe_layout);
            swipeContent = (RelativeLayout) itemView.findViewById(R.id.message_swipe_linear);
            hotSumView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_hot_sum);
            titleView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_title);
            bodyView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_body);
            timeView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_time);
            deleteView = (TextView) itemView.findViewById(R.id.assistant_message_center_delete);
            //红点数 或系统消息 红点
            sysInfoHotView = (TextView) itemView.findViewById(R.id.tv_nimo_sys_info_hot);
            assistantImage = (ImageView) itemView.findViewById(R.id.imv_nimo_assistant);
            //nimo 官方标志
            officialImage = (ImageView) itemView.findViewById(R.id.imv_official);
            //nimo 贵族vip标志
            vipImage = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);

        }
    }

    //顶部装饰卡片ViewHolder
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView decorationView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            decorationView = (TextView) itemView.findViewById(R.id.txt_chat_decoration);
        }
    }


    //修改群聊名称
    public void updateGroupTitle(GetMsgGroupInfoRsp resp) {
        // resp must not be null. Only the first session whose lId matches the group ID is retitled
        // and rebound.
        if (sessions == null) {
            return;
        }
        for (int i = 0; i < sessions.size(); i++) {
            MsgSession msgSession = sessions.get(i);
            if (msgSession != null && msgSession.getLId() == resp.getLMsgGroupId()) {
                msgSession.setSTitle(resp.getSTitle());
                notifyItemChanged(i);
                break;
            }
        }
    }

}
