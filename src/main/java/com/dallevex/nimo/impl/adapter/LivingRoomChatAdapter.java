/*
 * Backs a chat RecyclerView with a list of message events, trimming old rows when batches arrive
 * and keeping the last two rows in an order driven by the fold manager's checks. Batches go
 * through addNoticesWithLimit, which copies the batch, filters it (forwarding qualifying messages
 * to the sticky listener on the way), trims the list head and inserts the rest. Single notices go
 * through addNotice, including those the fold manager hands back through onNoticeFolded. Each list
 * change is reported with a matching notify call so RecyclerView positions stay in step with the
 * notices list.
 */
package com.dallevex.nimo.impl.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.impl.ChatAdapterFilter;
import com.dallevex.nimo.impl.IFoldCallBack;
import com.dallevex.nimo.impl.chatVip.FoldBaseMrg;
import com.dallevex.nimo.impl.chatVip.ISticky;
import com.dallevex.nimo.impl.chatVip.StickyNoticeListener;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.factory.ViewHolderFactory;
import com.dallevex.nimo.impl.manager.PublicScreenABTestManager;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomViewHolderHelper;
import com.dallevex.nimo.impl.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.paychat.PayChatRichTextNotice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LivingRoomChatAdapter extends RecyclerView.Adapter<BaseLivingRoomViewHolder> implements ISticky, IFoldCallBack {
    private boolean isVipRoom;
    /**
     * Raw list of rows; every read casts its elements to AbsNotice or LivingRoomMessageEvent, so
     * only LivingRoomMessageEvent objects should be stored here.
     */
    private List notices;
    private List pendingNotices;
    private ViewHolderFactory viewHolderFactory;
    private SnapPlayRecyclerView recyclerView;
    private boolean enableSticky = true;
    private StickyNoticeListener stickyListener;
    /**
     * Construction time in milliseconds; dispatchSticky delivers a sticky copy only when the
     * message timestamp is at or after this value.
     */
    private long initTime;
    private FoldBaseMrg foldManager;
    private ChatAdapterFilter chatFilter;
    private final LivingRoomViewHolderHelper viewHolderHelper;
    /**
     * Read once from the A/B test manager at construction; when false, markUserForbidden returns
     * without touching any row.
     */
    private boolean forbiddenEnabled;

    public LivingRoomChatAdapter(SnapPlayRecyclerView recyclerView, ViewHolderFactory viewHolderFactory, FoldBaseMrg foldManager, boolean isVipRoom) {
        this.recyclerView = recyclerView;
        notices = new ArrayList();
        pendingNotices = new ArrayList();
        this.viewHolderFactory = viewHolderFactory;
        this.isVipRoom = isVipRoom;
        this.initTime = System.currentTimeMillis();
        this.foldManager = foldManager;
        // foldManager must be non-null here because it is dereferenced at once; registering the
        // adapter routes folded notices back through onNoticeFolded.
        foldManager.setCallBack(this);
        forbiddenEnabled = PublicScreenABTestManager.getInstance().isMsgBlurEnable();
        // One helper is built here and handed to every holder created in onCreateViewHolder.
        viewHolderHelper = new LivingRoomViewHolderHelper(recyclerView.getContext(), viewHolderFactory.getHelperConfig());
    }

    /**
     * 判断notice是否可以显示
     */
    private boolean isShownInList(LivingRoomMessageEvent notice) {
        // Null yields false, so a missing last or second-last row in a short list is treated like
        // a row that fails this test.
        if (notice == null) return false;
        // True only when both fold-manager checks return false for the current time.
        return !foldManager.canShowAt(notice, System.currentTimeMillis())
                && !foldManager.canShow(notice);
    }

    /**
     * 最后一条不可显示而倒数第二条可显示时，交换这两条
     */
    private void reorderLastTwo(AbsNotice third, AbsNotice second) {
        // Callers pass the last row first and the second-last row second; a swap happens only when
        // the last row fails the test and the row before it passes, leaving the passing row last.
        // With fewer than two rows the second argument is null and nothing moves.
        if (!isShownInList((LivingRoomMessageEvent) third)
                && isShownInList((LivingRoomMessageEvent) second)) {
            notices.set(notices.size() - 1, second);
            notices.set(notices.size() - 2, third);
            notifyItemRangeChanged(notices.size() - 2, 2);
        }
    }

    /**
     * 从notice列表中移除需要过滤的notice，返回被移除的数量
     */
    private int filterEvents(List thirdNotices) {
        Iterator iterator = thirdNotices.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            LivingRoomMessageEvent notice = (LivingRoomMessageEvent) iterator.next();
            // Sticky dispatch runs before filtering, so a notice removed below can still reach the
            // sticky listener.
            if (notice != null) {
                // 分发sticky数据
                dispatchSticky(notice);
                // 前置filter
                if (chatFilter != null && chatFilter.matches(notice)) {
                    iterator.remove();
                    count++;
                } else if (foldManager != null && foldManager.canDisplay(notice)) {
                    iterator.remove();
                    count++;
                }
            } else {
                // Null entries are dropped and counted as ignored, so they also lower the caller's
                // trim budget.
                iterator.remove();
                count++;
            }
        }
        return count;
    }

    /**
     * 添加item后允许自动滚屏场景
     */
    private void autoScroll() {
        // Scrolling follows an add only when the public screen is enabled.
        if (ChatRoomViewModel.isPublicScreenEnabled()) {
            scrollToBottom();
        }
    }

    // 移除第一条类型为58的消息
    public void removeSpecialNotice() {
        // Removes only the first type 58 event. The removed row is reported by its own index.
        for (int i = 0; i < notices.size(); i++) {
            AbsNotice data = (AbsNotice) notices.get(i);
            // Entries that are not LivingRoomMessageEvent are skipped even if their type matches.
            if (data instanceof LivingRoomMessageEvent && data.messageType == 58) {
                notices.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void scrollToBottom() {
        // With no view or no rows nothing scrolls; otherwise the last index is used, e.g. 5 rows
        // scroll to position 4.
        if (recyclerView == null || notices.size() <= 0) return;
        int pos = Math.max(notices.size() - 1, 0);
        recyclerView.scrollToPosition(pos);
    }

    public void setStickyEnabled(boolean enableSticky) {
        this.enableSticky = enableSticky;
    }

    public void setChatFilter(ChatAdapterFilter filter) {
        this.chatFilter = filter;
    }

    public void setStickyListener(StickyNoticeListener listener) {
        this.stickyListener = listener;
    }

    public void setStickyVisible(boolean visible) {
        if (stickyListener != null) {
            stickyListener.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onNoticeFolded(AbsNotice notice, int position) {
        // The fresh timestamp feeds the 2000 ms age check in addNoticesWithLimit and the initTime
        // cutoff in dispatchSticky.
        long now = System.currentTimeMillis();
        ((LivingRoomMessageEvent) notice).timestamp = now;
        addNotice(notice);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The factory picks the view type per event, and onCreateViewHolder tags each item view
        // with it.
        LivingRoomMessageEvent notice = (LivingRoomMessageEvent) notices.get(position);
        return viewHolderFactory.getViewType(notice);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        // Uses the fixed view type 1 and tags the view with it, the same tag scheme as
        // onCreateViewHolder.
        RecyclerView.ViewHolder holder = viewHolderFactory.createViewHolder(parent, 1);
        holder.itemView.setTag(1);
        return holder;
    }

    @Override
    public BaseLivingRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseLivingRoomViewHolder holder = viewHolderFactory.createViewHolder(parent, viewType);
        holder.setHelper(viewHolderHelper);
        holder.itemView.setTag(viewType);
        return holder;
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, LivingRoomMessageEvent notice) {
        // Binds with position 0 because this holder is not tied to a list row.
        viewHolderFactory.bindViewHolder((BaseLivingRoomViewHolder) holder, 0, notice);
    }

    @Override
    public void onBindViewHolder(BaseLivingRoomViewHolder holder, int position) {
        LivingRoomMessageEvent notice = (LivingRoomMessageEvent) notices.get(position);
        viewHolderFactory.bindViewHolder(holder, position, notice);
    }

    @Override
    public void onBindViewHolder(BaseLivingRoomViewHolder holder, int position, List<Object> payloads) {
        LivingRoomMessageEvent notice = (LivingRoomMessageEvent) notices.get(position);
        // Non-empty payloads, such as "msg_forbidden" from markUserForbidden, take the
        // partial-bind path; otherwise the full bind runs.
        if (payloads != null && payloads.size() > 0) {
            viewHolderFactory.bindViewHolderWithPayloads(holder, position, notice, payloads);
        } else {
            viewHolderFactory.bindViewHolder(holder, position, notice);
        }
    }

    public boolean addNoticesWithLimit(List noticeList, int maxNum) {
        if (noticeList == null || noticeList.size() == 0) return false;
        // Works on a copy so filterEvents can remove entries without changing the caller's list,
        // while the return value still compares against the original size.
        List thiredNotices = new ArrayList();
        thiredNotices.addAll(noticeList);
        // 全部被过滤掉时返回false
        int ignoreCount = filterEvents(thiredNotices);
        // Example: maxNum 200 with 5 ignored gives 195; if the list holds 195 or more rows, the
        // first 195 are dropped in one block, so 250 rows become 55. Zero or less removes nothing.
        int maxItemCount = maxNum - ignoreCount;
        // 同时移除的item个数
        int removeCount = 0;
        if (maxItemCount > 0 && notices.size() >= maxItemCount) {
            removeCount += maxItemCount;
        }
        if (removeCount > 0) {
            // The oldest rows sit at the head, so clearing this sublist is reported as one range
            // removal from 0.
            notices.subList(0, removeCount).clear();
            notifyItemRangeRemoved(0, removeCount);
        }
        if (thiredNotices.size() > 0) {
            // Read after trimming, so these are the current last two rows, or null when the list
            // is too short.
            AbsNotice thiredLast = notices.size() > 0 ? (AbsNotice) notices.get(notices.size() - 1) : null;
            AbsNotice thiredSecondLast = notices.size() > 1 ? (AbsNotice) notices.get(notices.size() - 2) : null;
            reorderLastTwo(thiredLast, thiredSecondLast);
            int insertPosition;
            // A last row that fails the test, or an empty list, means the batch is simply
            // appended.
            if (isShownInList((LivingRoomMessageEvent) thiredLast)) {
                if (isShownInList((LivingRoomMessageEvent) thiredSecondLast)) {
                    // Both last rows pass: the last row is dropped and the batch goes in before
                    // the new last row, e.g. with 10 rows index 9 is removed and insertion is at
                    // 8.
                    insertPosition = notices.size() - 1;
                    notices.remove(insertPosition);
                    notifyItemRemoved(insertPosition);
                    insertPosition = notices.size() - 1;
                } else if (System.currentTimeMillis() - ((LivingRoomMessageEvent) thiredLast).timestamp > 2000) { // 最后一条超过2秒则移除
                    // The stale last row is removed and the batch appended at the new end, e.g. 10
                    // rows become 9 and insertion is at 9.
                    insertPosition = notices.size() - 1;
                    notices.remove(insertPosition);
                    notifyItemRemoved(insertPosition);
                    insertPosition = notices.size();
                } else {
                    // A recent last row stays at the end; the batch goes in right before it.
                    insertPosition = notices.size() - 1;
                }
            } else {
                insertPosition = notices.size();
            }
            notices.addAll(insertPosition, thiredNotices);
            notifyItemRangeInserted(insertPosition, thiredNotices.size());
        }
        // Runs even when the whole batch was filtered out.
        autoScroll();
        // False only when every incoming entry was filtered or null, e.g. 3 in and 3 ignored.
        return ignoreCount != noticeList.size();
    }

    public void addNotice(AbsNotice notice) {
        AbsNotice last = notices.size() > 0 ? (AbsNotice) notices.get(notices.size() - 1) : null;
        AbsNotice secondLast = notices.size() > 1 ? (AbsNotice) notices.get(notices.size() - 2) : null;
        reorderLastTwo(last, secondLast);
        // A failing or missing last row means the notice is appended and the list grows by one.
        if (!isShownInList((LivingRoomMessageEvent) last)) {
            notices.add(notice);
            notifyItemInserted(notices.size() - 1);
            autoScroll();
        } else if (!isShownInList((LivingRoomMessageEvent) secondLast)) {
            // Two folded notices in a row collapse: the new one overwrites the last row in place,
            // with no insert and no scroll.
            if (foldManager.isFolded(last) && foldManager.isFolded(notice)) {
                notices.set(notices.size() - 1, notice);
                notifyItemChanged(notices.size() - 1);
            } else if (foldManager.isFolded(notice)) {
                notices.add(notice);
                notifyItemInserted(notices.size() - 1);
                autoScroll();
            } else {
                // A non-folded notice goes in before the passing last row so that row stays at the
                // end: with 4 rows it is inserted at index 3, the list grows to 5 and position 3
                // is reported.
                notices.add(notices.size() - 1, notice);
                notifyItemInserted(notices.size() - 2);
                autoScroll();
            }
        } else {
            // Both last rows pass, so nothing is inserted and the count is unchanged; a folded
            // notice overwrites the last row, any other overwrites the second-last.
            if (foldManager.isFolded(notice)) {
                notices.set(notices.size() - 1, notice);
                notifyItemChanged(notices.size() - 1);
            } else {
                notices.set(notices.size() - 2, notice);
                notifyItemChanged(notices.size() - 2);
            }
        }
    }

    public void clearAll() {
        if (notices != null) {
            notices.clear();
        }
        if (pendingNotices != null) {
            pendingNotices.clear();
        }
        if (foldManager != null) {
            foldManager.clear();
        }
        // A full refresh is used since no row positions survive the clear.
        notifyDataSetChanged();
    }

    public int indexOfType(int msgType) {
        // Scans from the oldest row and returns the first index whose messageType matches; -1 for
        // an empty list or no match.
        if (notices == null || notices.isEmpty()) return -1;
        int index;
        for (index = 0; index < notices.size(); index++) {
            AbsNotice notice = (AbsNotice) notices.get(index);
            if (notice.messageType == msgType) {
                return index;
            }
        }
        return -1;
    }

    public List copyNotices() {
        // ArrayList.clone is shallow: callers get their own list to change, but it holds the same
        // notice objects the adapter shows.
        return (List) ((ArrayList) notices).clone();
    }

    /**
     * 场控设置禁言对已展示的文本messaage类型的item做模糊处理
     */
    public void markUserForbidden(long targetUid, int minChangedIndex, int maxChangedIndex) {
        if (!forbiddenEnabled) return;
        // Every matching row in the whole list gets a "forbidden" = "true" extra entry, not only
        // those inside the given index range; a missing extra map is first replaced by a new
        // one-entry map.
        for (AbsNotice notice : (List<AbsNotice>) notices) {
            if (notice.getData() instanceof MessageNotice) {
                MessageNotice messageNotice = (MessageNotice) notice.getData();
                // MessageNotice rows match on the nested user info's uid and are skipped when that
                // info is null; PayChatRichTextNotice rows match on their own lUid.
                if (messageNotice.getTUserInfo() != null && messageNotice.getTUserInfo().lUid == targetUid) {
                    if (messageNotice.getMExtraData() == null) {
                        Map<String, String> extraData = new HashMap<>(1);
                        extraData.put("forbidden", "true");
                        messageNotice.setMExtraData(extraData);
                    } else {
                        messageNotice.getMExtraData().put("forbidden", "true");
                    }
                }
            } else if (notice.getData() instanceof PayChatRichTextNotice) {
                PayChatRichTextNotice payChatRichTextNotice = (PayChatRichTextNotice) notice.getData();
                if (payChatRichTextNotice.lUid == targetUid) {
                    if (payChatRichTextNotice.getMExtraData() == null) {
                        Map<String, String> extraData = new HashMap<>(1);
                        extraData.put("forbidden", "true");
                        payChatRichTextNotice.setMExtraData(extraData);
                    } else {
                        payChatRichTextNotice.getMExtraData().put("forbidden", "true");
                    }
                }
            }
        }
        // The refreshed window is padded by three rows on each side and clamped to the list: min
        // 10, max 12 with 50 rows gives start 7 and count 8, covering indices 7 to 14.
        int start = Math.max(minChangedIndex - 3, 0);
        int count = Math.min(maxChangedIndex + 3, notices.size()) - start;
        notifyItemRangeChanged(start, count, "msg_forbidden");
    }

    public void dispatchSticky(LivingRoomMessageEvent notice) {
        // The two checks split by room kind: this one handles MessageNotice data only in VIP
        // rooms, the one below PayChatRichTextNotice data only in non-VIP rooms.
        if (stickyListener != null && notice != null && notice.getData() instanceof MessageNotice) {
            MessageNotice messageNotice = (MessageNotice) notice.getData();
            // A VIP level above 1 or a pay-chat flag of 1 qualifies a type 2 message.
            int isVip = (messageNotice.getTUserInfo() != null && messageNotice.getTUserInfo().iVipLevel > 1) ? 1 : 0;
            int isPayChat = (messageNotice.tMessageBussInfo != null
                    && messageNotice.tMessageBussInfo.iIsPayChat == 1) ? 1 : 0;
            if (notice.messageType == 2 && (isVip != 0 || isPayChat != 0) && enableSticky && isVipRoom) {
                // The sticky copy is a new event around the data's clone() with type set to 1, so
                // the row in the chat list keeps its own event object and type.
                LivingRoomMessageEvent stickyData = new LivingRoomMessageEvent(notice.messageType, ((MessageNotice) notice.getData()).clone());
                stickyData.timestamp = notice.timestamp;
                stickyData.type = 1;
                LogUtil.info("Sticky.payChat", "receive sticky data: timestamp=" + stickyData.timestamp + " initTime=" + initTime);
                // Messages stamped before adapter creation are still logged but not delivered.
                if (stickyData.timestamp >= initTime) {
                    stickyListener.onNoticeReceived(stickyData);
                }
            }
        }

        if (stickyListener != null && notice != null && notice.getData() instanceof PayChatRichTextNotice) {
            PayChatRichTextNotice richTextNotice = (PayChatRichTextNotice) notice.getData();
            // In non-VIP rooms only sources 0, 2 and 3 qualify, and only for message type 44.
            boolean typeFlag = !isVipRoom && (richTextNotice.iSource == 2 || richTextNotice.iSource == 3 || richTextNotice.iSource == 0);
            if (notice.messageType == 44 && typeFlag && enableSticky) {
                LivingRoomMessageEvent stickyData = new LivingRoomMessageEvent(notice.messageType, ((PayChatRichTextNotice) notice.getData()).clone());
                stickyData.timestamp = notice.timestamp;
                stickyData.type = 1;
                LogUtil.info("Sticky.payChat", "receive sticky data: timestamp=" + stickyData.timestamp + " initTime=" + initTime);
                if (stickyData.timestamp >= initTime) {
                    stickyListener.onNoticeReceived(stickyData);
                }
            }
        }
    }
}
