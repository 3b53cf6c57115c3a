/*
 * Keeps a room's live chat feed and adapts it to a RecyclerView, leaving each message's view type,
 * creation and binding to a ViewHolderFactory. New messages enter through addNotices. It pulls the
 * last sticky-type message off the end, appends the messages that pass the filter, puts the sticky
 * one back, trims the front of the list, reorders, and then notifies and scrolls. Whether the list
 * counts as over its page limit, or forceSticky is set, decides how the sticky message is handled
 * and whether scrolling is smooth. Through ISticky it also supplies and builds a separate pinned
 * view for VIP messages.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.factory.ViewHolderFactory;
import com.dallevex.nimo.impl.ChatAdapterFilter;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.widget.chatVip.ISticky;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyNoticeListener;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomChatAdapter extends RecyclerView.Adapter implements ISticky {
    private SnapPlayRecyclerView recyclerView;
    private ViewHolderFactory viewHolderFactory;

    private List<AbsNotice> notices;
    private List<AbsNotice> tempNotices;

    /**
     * 置顶消息的类型
     */
    private int stickyType = -1;
    private boolean compact;
    private boolean notifyOnChange = true;
    private ChatAdapterFilter messageFilter;
    private StickyNoticeListener stickyListener;

    private boolean stickyEnabled = false;
    /**
     * Maximum age in milliseconds of a trailing sticky-type message that takeRecentSticky may
     * carry over. Left at 0, only a message stamped in the same millisecond survives.
     */
    private long stickyTimeout;
    private volatile boolean forceSticky;
    /**
     * Construction time; showSticky forwards only messages created at or after it.
     */
    private long startTime;

    public LivingRoomChatAdapter(SnapPlayRecyclerView recyclerView,
                                 ViewHolderFactory viewHolderFactory,
                                 boolean compact) {
        this.recyclerView = recyclerView;
        notices = new ArrayList<>();
        tempNotices = new ArrayList<>();
        this.viewHolderFactory = viewHolderFactory;
        this.compact = compact;
        startTime = System.currentTimeMillis();
        // Compact and full layouts treat different message types as sticky, 7 and 16 respectively.
        this.stickyType = compact ? 7 : 16;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindChatViewHolder((BaseLivingRoomViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateChatViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        LivingRoomMessageEvent notice = (LivingRoomMessageEvent) notices.get(position);
        return viewHolderFactory.getItemViewType(notice);
    }

    public BaseLivingRoomViewHolder onCreateChatViewHolder(ViewGroup parent, int viewType) {
        BaseLivingRoomViewHolder holder = viewHolderFactory.createViewHolder(parent, viewType);
        holder.itemView.setTag(viewType);
        return holder;
    }

    public void onBindChatViewHolder(BaseLivingRoomViewHolder holder, int position) {
        LivingRoomMessageEvent notice = (LivingRoomMessageEvent) notices.get(position);
        viewHolderFactory.bindViewHolder(holder, position, notice);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    public List<? extends AbsNotice> getNotices() {
        return notices;
    }

    public boolean addNotices(List<? extends AbsNotice> newNotices, int limit, boolean needScroll) {
        if (newNotices == null || newNotices.size() == 0) {
            return false;
        }

        // 先取出最近一条粘性消息，添加新消息后再追加到末尾
        AbsNotice takeRecentSticky = takeRecentSticky();
        int filterOutCount = addFiltered(newNotices);
        // Filtered messages reduce the trim count: with limit 50 and 3 filtered, it becomes 47.
        limit = limit - filterOutCount;

        appendNotice(takeRecentSticky);

        // Once the list holds at least limit entries, the first limit entries, which are the
        // oldest, are removed. For example, 60 entries with limit 47 leave 13. A limit of 0 or
        // less disables trimming.
        if (limit > 0 && notices.size() >= limit) {
            notices.subList(0, limit).clear();
        }

        moveStickyToEnd();

        if (notifyOnChange) {
            notifyDataSetChanged();
        }

        if (needScroll) {
            scrollToBottom();
        }
        // True when at least one new message passed the filter.
        return filterOutCount != newNotices.size();
    }

    /**
     * 追加最近一条粘性消息
     */
    private void appendNotice(AbsNotice takeRecentSticky) {
        if (takeRecentSticky == null) {
            return;
        }
        // The carried-over message is dropped instead of re-added when the list already ends in a
        // sticky-type message or is no longer over its limit.
        boolean needAdd = true;
        int size = notices.size();
        if (size > 0) {
            AbsNotice messageEvent = notices.get(size - 1);
            if (messageEvent != null && messageEvent.messageType == stickyType) {
                needAdd = false;
            }
        }
        if (!needAdd) {
            return;
        }
        if (isOverLimit()) {
            notices.add(takeRecentSticky);
        }
    }

    /**
     * 添加新消息到聊天列表，返回被过滤掉的条数
     */
    private int addFiltered(List<? extends AbsNotice> newNotices) {
        int filterOutCount = 0;
        for (int i = 0; i < newNotices.size(); i++) {
            LivingRoomMessageEvent notice = (LivingRoomMessageEvent) newNotices.get(i);
            if (messageFilter != null && messageFilter.isFiltered(notice)) {
                filterOutCount++;
                continue;
            }

            // Each accepted message is stamped with its arrival time, which takeRecentSticky later
            // compares against stickyTimeout.
            notice.timestamp = System.currentTimeMillis();
            notices.add(notice);
            showSticky(notice);
        }
        return filterOutCount;
    }

    /**
     * 是否到达单页消息上限
     */
    private boolean isOverLimit() {
        // Compact mode allows 20 rows and full mode 8 before the list counts as over the limit;
        // forceSticky makes it count as over regardless of size.
        return forceSticky || getItemCount() > (compact ? 20 : 8);
    }

    public void setStickyEnabled(boolean stickyEnabled) {
        this.stickyEnabled = stickyEnabled;
    }

    public void setStickyTimeout(long stickyTimeout) {
        this.stickyTimeout = stickyTimeout;
    }

    public void replaceLast(AbsNotice notice) {
        int size = this.notices.size();
        if (size > 0) {
            // Restamps the replacement so its sticky timeout starts now; on an empty list nothing
            // happens.
            notice.timestamp = System.currentTimeMillis();
            this.notices.set(size - 1, notice);
            notifyItemChanged(size - 1);
        }
    }

    /**
     * 获取并移除最近一条粘性消息
     */
    private AbsNotice takeRecentSticky() {
        int size = this.notices.size();
        // A message is carried over only when sticky handling is on, the list is past its limit,
        // and the last entry is a sticky-type message younger than stickyTimeout. For example,
        // with a 5000 ms timeout, a message stamped 3000 ms ago is removed and returned.
        if (size == 0 || !stickyEnabled || !isOverLimit()) {
            return null;
        }

        AbsNotice notice = this.notices.get(size - 1);
        if (notice == null) {
            return null;
        }

        if (notice.messageType != stickyType) {
            return null;
        }

        long timestamp = notice.timestamp;
        if (System.currentTimeMillis() - timestamp > stickyTimeout) {
            return null;
        }
        if (this.notices.remove(notice)) {
            return notice;
        }
        return null;
    }

    /**
     * 置顶消息位于底部
     */
    private void moveStickyToEnd() {
        synchronized (LivingRoomChatAdapter.this) {
            // Reordering applies only while the list is within its limit.
            if (isOverLimit() || notices == null || notices.size() == 0) {
                return;
            }

            tempNotices.clear();
            AbsNotice sticky = null;
            // Only the last sticky-type message found is kept and moved to the end; any earlier
            // ones are left out of the rebuilt list.
            for (AbsNotice messageEvent : notices) {
                if (messageEvent.messageType == stickyType) {
                    sticky = messageEvent;
                    continue;
                }
                tempNotices.add(messageEvent);
            }
            notices.clear();
            notices.addAll(tempNotices);
            if (sticky != null) {
                notices.add(sticky);
            }
        }
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottom() {
        if (recyclerView != null && notices.size() > 0) {
            int position = Math.max(notices.size() - 1, 0);
            // Short lists scroll smoothly; once over the limit, the list jumps straight to the
            // last row.
            if (!isOverLimit()) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    public void clearAll() {
        if (notices != null) {
            notices.clear();
        }
        if (tempNotices != null) {
            tempNotices.clear();
        }
        // Clearing also resets forceSticky, so the emptied list goes back to size-based limit
        // checks.
        setForceSticky(false);
        notifyDataSetChanged();
    }

    public void setMessageFilter(ChatAdapterFilter messageFilter) {
        this.messageFilter = messageFilter;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    @Override
    public boolean isSticky(int position) {
        LivingRoomMessageEvent stickyMessage = getStickyMessage(position);
        if (stickyMessage == null) return false;
        // Only type-2 messages whose MessageNotice is flagged VIP count as sticky for the pinned
        // view.
        return stickyMessage.messageType == 2
                && ((MessageNotice) stickyMessage.getData()).getBIsVIP();
    }

    @Override
    public LivingRoomMessageEvent getStickyMessage(int position) {
        // Returns null for any position outside 0 to size minus one.
        if (notices == null || notices.size() < position + 1
                || position <= -1) {
            return null;
        }
        return (LivingRoomMessageEvent) notices.get(position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // The pinned view always uses view type 1 and is tagged the same way as list rows.
        BaseLivingRoomViewHolder holder = viewHolderFactory.createViewHolder(viewGroup, 1);
        holder.itemView.setTag(1);
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, LivingRoomMessageEvent message) {
        // Binding passes position 0 because the pinned view is not a list row.
        viewHolderFactory.bindViewHolder((BaseLivingRoomViewHolder) viewHolder, 0, message);
    }

    @Override
    public void showSticky(LivingRoomMessageEvent notice) {
        // Forwarding needs a listener, a VIP type-2 message and notifyOnChange switched on. The
        // listener gets a new event wrapping a cloned MessageNotice, marked with roomMessageType 1
        // and keeping the original's createTime.
        if (stickyListener != null && notice != null
                && notice.messageType == 2
                && ((MessageNotice) notice.getData()).getBIsVIP()
                && notifyOnChange) {
            LivingRoomMessageEvent stickyNotice = new LivingRoomMessageEvent(notice.messageType, ((MessageNotice) notice.getData()).clone());
            stickyNotice.createTime = notice.createTime;
            stickyNotice.roomMessageType = 1;
            if (stickyNotice.createTime >= startTime) {
                stickyListener.onStickyNotice(stickyNotice);
            }
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (stickyListener != null)
            stickyListener.onStickyVisibilityChanged(isVisible);
    }

    public void setStickyListener(StickyNoticeListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    public void setForceSticky(boolean forceSticky) {
        this.forceSticky = forceSticky;
    }
}
