/*
 * Holds the chat messages of a live room for a RecyclerView, with view types and binding delegated
 * to a ViewHolderFactory keyed on each LivingRoomMessageEvent. In addMessages, a still-valid
 * resident message is lifted off the tail, the incoming messages the filter lets through are
 * appended, and the resident message is put back. The oldest entries are then trimmed and the list
 * reordered so a single resident message ends it. Whether the list counts as over its limit (more
 * than 20 rows in landscape, 8 in portrait, or forced) changes resident handling and scroll style.
 * VIP chat messages are also cloned and forwarded to a StickyNoticeListener through the ISticky
 * methods.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.adapterFilter.ChatAdapterFilter;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.factory.ViewHolderFactory;
import com.dallevex.nimo.livingroom.widget.chatVip.ISticky;
import com.dallevex.nimo.livingroom.widget.chatVip.StickyNoticeListener;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @desc 聊天消息列表 adapter
 */
public class LivingRoomChatAdapter extends RecyclerView.Adapter implements ISticky {

    private List<AbsNotice> notices;
    private List<AbsNotice> copyNotices;//用来把常驻消息置底时暂存
    private SnapPlayRecyclerView recyclerView;
    private ChatAdapterFilter messageFilter;

    /**
     * The message type treated as resident is 7 in landscape and 16 in portrait, fixed in the
     * constructor.
     */
    private int stickyType = -1;//常驻消息类型
    private StickyNoticeListener stickyListener;
    /**
     * Gates both the full refresh in addMessages and the VIP forwarding in addMessage.
     */
    private boolean notifyEnabled = true;
    /**
     * Read only by takeRecentSticky. It is set through setKeepSticky, not setStickyEnabled.
     */
    private boolean stickyEnabled = false;
    private long stickyTimeout;//常驻消息的有效时长（毫秒）
    private boolean landscape;//横屏

    private ViewHolderFactory viewHolderFactory;

    /**
     * VIP messages whose createTime is earlier than this are not forwarded to the sticky listener.
     */
    private long startTime;//Adapter的创建时间

    //为true时强制按消息超限处理
    private volatile boolean forceLimit;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseLivingRoomViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    public LivingRoomChatAdapter(SnapPlayRecyclerView recyclerView, ViewHolderFactory viewHolderFactory, boolean landscape) {
        this.recyclerView = recyclerView;
        notices = new ArrayList<>();
        copyNotices = new ArrayList<>();
        this.viewHolderFactory = viewHolderFactory;
        this.landscape = landscape;
        this.startTime = System.currentTimeMillis();

        stickyType = landscape ? 7 : 16;
    }

    /**
     * 获取当前需要被显示的ViewHolder的类型
     *
     * @param position
     * @return ViewHolder的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Every element of notices is cast to LivingRoomMessageEvent here and during binding, so
        // only such events may be added.
        LivingRoomMessageEvent message = (LivingRoomMessageEvent) notices.get(position);
        return viewHolderFactory.getItemViewType(message);
    }

    /**
     * 根据ViewType创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return ViewHolder
     */
    public BaseLivingRoomViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        BaseLivingRoomViewHolder viewHolder = viewHolderFactory.onCreateViewHolder(parent, viewType);
        // The view type is stored as the row's tag. The sticky header path tags its rows with 1 in
        // the same way.
        viewHolder.itemView.setTag(viewType);
        return viewHolder;
    }

    /**
     * 根据固定位置进行绑定数据处理
     *
     * @param holder
     * @param position
     */
    public void bindViewHolder(BaseLivingRoomViewHolder holder, int position) {
        LivingRoomMessageEvent message = (LivingRoomMessageEvent) notices.get(position);
        viewHolderFactory.onBindViewHolder(holder, position, message);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * 获取所有消息
     *
     * @return
     */
    public List<? extends AbsNotice> getNotices() {
        return notices;
    }

    /**
     * 手动加入一批消息
     *
     * @param datas 需要加入的消息
     * @param limit 减去被过滤的消息条数后，为需要从头部移除的旧消息条数
     * @return 是否有未被过滤的消息
     */
    public boolean addMessages(List<? extends AbsNotice> datas, int limit, boolean scrollEnd) {
        // Null or empty input returns false without touching the list. Otherwise the result is
        // true unless the filter matched every incoming message.
        boolean filtered = false;
        if (datas == null || datas.size() == 0) {
            return filtered;
        }

        //临时保存过滤常驻消息
        AbsNotice sticky = this.takeRecentSticky();

        //追加消息并对需要过滤的消息按照过滤器过滤
        int matchingMessageCount = this.appendFiltered(datas);
        //计算需要从头部移除的消息条数
        limit = limit - matchingMessageCount;

        //后添加常驻消息
        this.appendNotice(sticky);

        // By this point limit counts how many of the oldest rows to drop. For example, a limit of
        // 5 with 2 filtered messages drops the first 3 rows, but only when the list holds at least
        // 3. A limit of 0 or less keeps everything.
        boolean overflow = limit > 0 && notices.size() >= limit;
        if (overflow) {
            // Trimming runs after the resident message was appended back at the tail. A list
            // exactly limit rows long is emptied, including that message.
            notices.subList(0, limit).clear();
        }

        //把常驻消息置尾
        this.moveStickyToEnd();

        if (notifyEnabled) {
            //通知刷新列表
            this.notifyDataSetChanged();
        }

        if (scrollEnd) {
            //滚动到最尾部
            this.scrollToLatest();
        }

        //经过过滤后，如果没有滤掉所有的消息，这里返回true
        return matchingMessageCount != datas.size();
    }

    /**
     * The resident message goes back only if the tail is not already of the resident type and the
     * list is still over its limit; otherwise it is dropped.
     */
    private void appendNotice(AbsNotice notice) {
        if (notice != null) {
            //防止重复添加常驻消息
            boolean isExist = false;
            int count = notices.size();
            if (count > 0) {
                AbsNotice recentNotice = notices.get(count - 1);
                if (recentNotice != null && recentNotice.messageType == stickyType) {
                    isExist = true;
                }
            }
            if (!isExist && isOverLimit()) {
                notices.add(notice);
            }
        }
    }

    /**
     * Each message the filter does not match gets the current time as its timestamp, is appended,
     * and is offered to addMessage for VIP forwarding. The return value counts the matched
     * messages, which are not added.
     */
    private int appendFiltered(List<? extends AbsNotice> datas) {
        int matchedCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            LivingRoomMessageEvent event = (LivingRoomMessageEvent) datas.get(i);
            //检查是否在过滤列表里面
            if (messageFilter == null || !messageFilter.matches(event)) {
                event.timestamp = System.currentTimeMillis();
                notices.add(event);
                this.addMessage(event);
            } else {
                matchedCount++;
            }
        }
        return matchedCount;
    }

    /**
     * 判断是否需要进入要进行屏蔽消息逻辑
     *
     * @return boolean
     */
    private boolean isOverLimit() {
        // Uses the current row count, so the result can change as messages are taken off, appended
        // or trimmed within addMessages.
        return forceLimit || this.getItemCount() > (landscape ? 20 : 8);
    }

    /**
     * 设置添加消息时是否保留列表尾部的常驻消息
     *
     * @param enable boolean
     */
    public void setKeepSticky(boolean enable) {
        this.stickyEnabled = enable;
    }

    /**
     * 设置常驻消息的有效时长
     *
     * @param stickyTimeout 常驻消息的有效时长（毫秒）
     */
    public void setStickyTimeout(long stickyTimeout) {
        this.stickyTimeout = stickyTimeout;
    }


    /**
     * 替换当前最后一条消息
     *
     * @param newNotice 新消息
     */
    public void replaceLastNotice(AbsNotice newNotice) {
        int count = notices.size();
        if (count > 0) {
            // Replacing resets the timestamp, which restarts the resident timeout if the new
            // notice is of the resident type.
            newNotice.timestamp = System.currentTimeMillis();
            notices.set(count - 1, newNotice);
            this.notifyItemChanged(count - 1);
        }
    }

    /*
     * 取出列表尾部未过期的常驻消息，并将其从列表中临时移除
     */
    private AbsNotice takeRecentSticky() {
        int count = notices.size();

        //检查列表尾部是否有非过期的常驻消息，如果没有返回null
        if (count == 0 || !stickyEnabled || !this.isOverLimit()) {
            return null;
        }

        //获取最后一条消息
        AbsNotice recentNotice = notices.get(count - 1);

        //检查是否合法
        if (recentNotice == null || recentNotice.messageType != stickyType) {
            return null;
        }

        //检查是否过期
        long pass = System.currentTimeMillis() - recentNotice.timestamp;
        // A tail resident message stays valid while its age since being appended or replaced is at
        // most stickyTimeout ms. For example, with a 5000 ms timeout, one appended 6000 ms ago is
        // not lifted and stays in place.
        boolean valid = pass <= stickyTimeout;
        if (valid) {
            //临时从列表中移除
            if (notices.remove(recentNotice)) {
                return recentNotice;
            }
        }
        return null;
    }

    /**
     * 重新编排消息的顺序，把常驻消息置底
     * 仅当消息未超限时排序
     */
    private synchronized void moveStickyToEnd() {
        // Runs only below the limit. All resident-type messages are pulled out while the others
        // keep their order via copyNotices, and only the last resident one found is re-added at
        // the end, so earlier ones are discarded.
        if (this.isOverLimit() || notices == null || notices.size() == 0) {
            return;
        }

        //移除所有常驻消息，只把其中最后一条放到列表末尾
        Iterator<AbsNotice> iterator;
        copyNotices.clear();
        AbsNotice sticky = null;
        for (iterator = notices.iterator(); iterator.hasNext(); ) {
            AbsNotice notice = iterator.next();
            if (notice.messageType == stickyType) {
                sticky = notice;
            } else {
                copyNotices.add(notice);
            }
        }
        notices.clear();
        notices.addAll(copyNotices);

        //添加最后一条常驻消息
        if (sticky != null) {
            notices.add(sticky);
        }
    }

    /**
     * 滚动到聊天消息的最后一条消息
     */
    public void scrollToLatest() {
        if (recyclerView != null && notices.size() > 0) {
            // Above the limit the list jumps instantly; below it, the list scrolls smoothly.
            int position = Math.max(notices.size() - 1, 0);

            if (isOverLimit()) {
                recyclerView.scrollToPosition(position);
            } else {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    public void clearMessages() {
        if (notices != null) {
            notices.clear();
        }
        if (copyNotices != null) {
            copyNotices.clear();
        }
        // Clearing also drops a forced limit, so the next batch is judged by row count alone.
        setForceLimit(false);
        notifyDataSetChanged();
    }

    public void setMessageFilter(ChatAdapterFilter filter) {
        this.messageFilter = filter;
    }

    /**
     * 设置添加消息后是否刷新列表并转发VIP消息
     *
     * @param enabled 是否启用
     */
    public void setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
    }

    /************ Sticky *****************/
    @Override
    public boolean isStickyPosition(int pos) {
        LivingRoomMessageEvent event = this.getMessageAt(pos);
        if (event != null) {
            // A row is sticky when it is a type 2 message whose MessageNotice has the VIP flag.
            // The cast assumes type 2 events carry a MessageNotice.
            return event.messageType == 2 && ((MessageNotice) event.getData()).getBIsVIP();
        }
        return false;
    }

    @Override
    public LivingRoomMessageEvent getMessageAt(int pos) {
        // Returns null for any index outside 0 to size - 1.
        if (notices != null && notices.size() >= pos + 1 && pos > -1) {
            return (LivingRoomMessageEvent) notices.get(pos);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Sticky header rows always use view type 1.
        BaseLivingRoomViewHolder holder = viewHolderFactory.onCreateViewHolder(parent, 1);
        holder.itemView.setTag(1);
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, LivingRoomMessageEvent event) {
        // Binds with position 0 because the header row is not part of the list.
        viewHolderFactory.onBindViewHolder((BaseLivingRoomViewHolder) holder, 0, event);
    }

    @Override
    public void addMessage(LivingRoomMessageEvent event) {
        // Only VIP type 2 messages are forwarded, and only while notifying is enabled. The
        // listener receives a clone of the notice with displayType 1, so the list's own copy is
        // untouched. Messages created before the adapter are skipped.
        if (stickyListener != null && event != null && event.messageType == 2 && ((MessageNotice) event.getData()).getBIsVIP() && notifyEnabled) {
            LivingRoomMessageEvent newEvent = new LivingRoomMessageEvent(event.messageType, ((MessageNotice) event.getData()).clone());
            newEvent.createTime = event.createTime;
            newEvent.displayType = 1;
            if (newEvent.createTime >= startTime) {
                stickyListener.onNoticeMessage(newEvent);
            }
        }
    }

    @Override
    public void setStickyEnabled(boolean enable) {
        // Only toggles the listener's tip. Keeping the resident message is controlled by
        // setKeepSticky.
        if (stickyListener != null) {
            stickyListener.setTipEnabled(enable);
        }
    }

    public void setStickyListener(StickyNoticeListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    public void setForceLimit(boolean forceLimit) {
        // Forcing makes isOverLimit true regardless of the row count. Because the field is
        // volatile, a value set on another thread is seen by the next check.
        this.forceLimit = forceLimit;
    }
}
