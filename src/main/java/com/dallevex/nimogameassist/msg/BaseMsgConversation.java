/*
 * Drives one message conversation shown in a SnapPlayRecyclerView. It keeps a flat list of view
 * items (messages, time headers and not-found hints), hands that list to a MsgListAdapter, and
 * maps each item to a view type through registered item view controls. Data enters in three ways:
 * reload reads cached rows and then calls getLoadDisposable to page the session from MsgApi with a
 * sync key, distribute takes pushed MsgSession updates from HandlerMessage, and addItem and
 * addModels append directly. History pages are prepended, while new messages are appended.
 * attachAdapter must run before any data arrives, and onDestroy unregisters the socket listeners.
 */
package com.dallevex.nimogameassist.msg;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimogameassist.bean.message.ErrorMsgItemModel;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.dallevex.nimogameassist.bean.response.MsgSessionRsp;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.datebase.MsgConversationModelDao;
import com.dallevex.nimogameassist.datebase.MsgItemModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.msg.control.BaseItemViewControl;
import com.dallevex.nimogameassist.msg.control.NotFoundItemViewControl;
import com.dallevex.nimogameassist.msg.control.TimeItemViewControl;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Subclasses supply controls in initItemControls and per-element times through getItemTime. They
 * also supply views through buildItem and buildErrorItem; a null view becomes a not-found hint or
 * is dropped. Elements of T are cast to MsgItemModel while prepending, so T must be MsgItemModel
 * at runtime.
 */
public abstract class BaseMsgConversation<T> implements IMsgConversation<T>, BaseItemViewControl.OnItemClickListener, IDistribute {

    /**
     * Five minutes (300,000 ms). Neighbouring messages further apart than this get a time header
     * between them, and subclasses can change the value by overriding getTimeGapMillis.
     */
    private static final long TIME_GAP_MILLIS = 5 * 60 * 1000;

    private SnapPlayRecyclerView recyclerView;
    private MsgConversationModel conversationModel;
    private List<BaseItemViewControl> itemViewControls;
    private boolean timeItemEnabled = true;
    private boolean notFoundEnabled = true;
    /**
     * Paging cursor returned by the server. While it is empty, the next server response counts as
     * a first load and replaces the local cache.
     */
    private String syncKey = "";

    /**
     * Set from the server's bOver flag, or forced to true when a page reaches messages at or below
     * the conversation's delete watermark.
     */
    private boolean over = false;
    private MsgListAdapter adapter;
    /**
     * Shared row list that is passed whole to the adapter after every change; index 0 is the top
     * row.
     */
    private List<Object> items;
    /**
     * Lets only one getLoadDisposable request run at a time; onLoadFinished clears it on both
     * success and failure.
     */
    private boolean loading = false;

    /**
     * Message compared against the next appended batch to decide whether that batch needs a
     * leading time header.
     */
    private MsgItemModel lastItem;
    /**
     * Id of a message to bring into view, or -1 for none; targetPosition stays -1 until a prepend
     * finds that message.
     */
    private long targetMsgId = -1;
    private int targetPosition = -1;
    private IUpdateDateState updateDateState;


    //更新会话标题和头像的runnable
    private Runnable scrollRunnable;

    @Override
    public void attachAdapter(MsgListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stores the header binding instead of running it now; onLoadFinished runs it once on the main
     * thread after the first successful load.
     */
    public void prepareHeaderUpdate(ImageView imageView, TextView textView) {
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                bindHeader(imageView, textView);
            }
        };
    }

    /**
     * Registration order here fixes the view types: time headers get type 0 and not-found hints
     * type 1 before initItemControls adds the subclass controls. Because initItemControls runs
     * inside this constructor, subclass fields are not yet initialised when it executes.
     */
    public BaseMsgConversation(SnapPlayRecyclerView recyclerView, MsgConversationModel conversationModel) {
        this.recyclerView = recyclerView;
        this.conversationModel = conversationModel;
        itemViewControls = new ArrayList<>();
        items = new ArrayList<>();
        setTimeItemEnabled(true);
        setNotFoundEnabled(true);
        // Both registrations route to distribute and are undone by onDestroy.
        HandlerMessage.register(MsgSession.class, this);
        HandlerMessage.register(NewMsgReceive.ShowNotificationParam.class, this);
        initItemControls();
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public long getSessionId() {
        return conversationModel.getSessionId();
    }

    public List<Object> getItems() {
        return items;
    }

    public void setUpdateDateState(IUpdateDateState updateDateState) {
        this.updateDateState = updateDateState;
    }

    public MsgConversationModel getConversationModel() {
        return conversationModel;
    }

    @Override
    public void reload() {
        // The work runs 200 ms later on a Handler tied to the calling thread's Looper, so the
        // caller must be on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgItemModelDao msgItemModelDao = DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao();
                    int currentSize;
                    // Keeps only rows newer than the delete watermark, newest first, at most 20;
                    // prependModels reverses them so the oldest is on top.
                    List<MsgItemModel> msgItemModels = msgItemModelDao.queryBuilder().where(MsgItemModelDao.Properties.ConversationId.eq(getConversationId()),
                            MsgItemModelDao.Properties.MsgId.gt(conversationModel.getDeleteMsgItemId()))
                            .orderDesc(MsgItemModelDao.Properties.Time)
                            .limit(20)
                            .build()
                            .list();
                    // Reports only the cached count here; onLoadFinished later reports the full
                    // list size.
                    if (msgItemModels.size() != 0 && updateDateState != null) {
                        updateDateState.onItemsAdded(msgItemModels.size());
                    }
                    currentSize = prependModels(msgItemModels);
                    // A target found in the cache is scrolled to only before any server page has
                    // arrived, when the sync key is still empty. Otherwise the view keeps its
                    // place relative to the prepended rows.
                    if (TextUtils.isEmpty(getSyncKey()) && targetMsgId > 0 && targetPosition > 0) {
                        smoothScrollTo(targetPosition);
                    } else {
                        scrollToRelativePosition(currentSize);
                    }
                    // Starts the server fetch right after the cache is shown; the returned
                    // Disposable is not kept.
                    getLoadDisposable();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200L);
    }


    private void smoothScrollTo(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void replaceData(List<T> data) {
        // Publishes the empty list before refreshData rebuilds it. Passing true makes refreshData
        // jump to the bottom unless a target is pending.
        items.clear();
        adapter.replaceItems(items);
        refreshData(data, true);
    }

    /**
     * Scrolls to the offset plus the visible span. For example, 8 prepended rows with rows 0 to 5
     * visible give 8 + (5 - 0) = 13, which keeps the view near the rows shown before the prepend.
     * The layout manager must be a LinearLayoutManager.
     */
    protected void scrollToRelativePosition(int offset) {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        recyclerView.scrollToPosition(offset + (lastPosition - firstPosition));
    }

    protected boolean isAtBottom() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        return items.size() == lastPosition;
    }


    protected void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void refreshData(List<T> data, boolean fromSocket) {
        int offset = prependItems(data);
        // A pending target takes priority and is consumed: both fields reset to -1, so it is
        // scrolled to only once. Otherwise socket data jumps to the end and history keeps the
        // relative position.
        if (targetMsgId > 0 && targetPosition >= 0) {
            smoothScrollTo(targetPosition);
            targetMsgId = -1;
            targetPosition = -1;
        } else if (fromSocket) {
            scrollToPosition(items.size());
        } else {
            scrollToRelativePosition(offset);
        }
    }

    /**
     * Wraps a single model so it gets the same time-header and not-found handling as a batch.
     */
    public void addItem(MsgItemModel model, boolean scroll2bottom) {
        List<MsgItemModel> msgItemModels = new ArrayList<>();
        msgItemModels.add(model);
        appendModels(msgItemModels);
        if (scroll2bottom) {
            scrollToPosition(items.size());
        }
    }

    public void addModels(List<MsgItemModel> arrayList, boolean scroll2bottom) {
        appendModels(arrayList);
        if (scroll2bottom) {
            scrollToPosition(items.size());
        }
    }

    /**
     * A leading time header is added when there is no lastItem yet, or when the batch's first
     * message is more than the gap after lastItem. That header carries the time of the batch's
     * final entry.
     */
    protected void appendModels(List<MsgItemModel> arrayList) {
        int count = arrayList.size();
        if (timeItemEnabled) {
            if (count > 0) {
                if (lastItem == null) {
                    items.add(new TimeItemViewControl.TimeParam(arrayList.get(count - 1).getTime()));
                } else if (arrayList.get(0).getTime() - lastItem.getTime() > getTimeGapMillis()) {
                    items.add(new TimeItemViewControl.TimeParam(arrayList.get(count - 1).getTime()));
                }
            }
        }
        // A model with no view becomes a not-found hint, except ErrorMsgItemModel rows, which are
        // skipped. With hints disabled, any null view is simply dropped.
        for (int index = 0; index < count; index++) {
            Object item = toViewItem(arrayList.get(index));
            if (item != null) {
                items.add(item);
            } else if (notFoundEnabled) {
                MsgItemModel msgItemModel = arrayList.get(index);
                if (msgItemModel instanceof ErrorMsgItemModel) {
                    continue;
                }
                items.add(createNotFoundHint());
            }

            if (timeItemEnabled) {
                if (index != count - 1) {
                    // Adds a header after item index when its time exceeds that of item index+1 by
                    // more than the gap. For example, 1,000,000 and 600,000 differ by 400,000 ms,
                    // which adds a header stamped 1,000,000.
                    if (arrayList.get(index).getTime() - arrayList.get(index + 1).getTime() > getTimeGapMillis()) {
                        items.add(new TimeItemViewControl.TimeParam(arrayList.get(index).getTime()));
                    }
                }
            }
        }

        // An empty batch leaves lastItem unchanged.
        if (arrayList.size() > 0) {
            lastItem = arrayList.get(arrayList.size() - 1);
        }
        adapter.replaceItems(items);
    }

    private Object toViewItem(MsgItemModel msgItemModel) {
        // Error models go to buildErrorItem and all others to buildItem; either may return null.
        return msgItemModel instanceof ErrorMsgItemModel
                ? buildErrorItem((ErrorMsgItemModel) msgItemModel)
                : buildItem(msgItemModel);
    }

    protected Object createNotFoundHint() {
        return new NotFoundItemViewControl.NotFountHint();
    }

    /**
     * The input is newest first, and inserting each row at index 0 reverses it, so the block reads
     * oldest to newest. Every non-empty batch also gets a header stamped with its oldest message
     * on top. Returns the number of rows added, which callers use as a scroll offset.
     */
    private int prependModels(List<MsgItemModel> arrayList) {
        List<Object> prependItems = new ArrayList<>();
        int count = arrayList.size();
        for (int index = 0; index < count; index++) {
            Object item = toViewItem(arrayList.get(index));
            if (item != null) {
                prependItems.add(0, item);
                // Records the model's index in the input; it is turned into a list position after
                // the loop.
                if (arrayList.get(index).getLSrcMsgId() == targetMsgId) {
                    targetPosition = index;
                }
            } else if (notFoundEnabled) {
                MsgItemModel msgItemModel = arrayList.get(index);
                if (msgItemModel instanceof ErrorMsgItemModel) {
                    continue;
                }
                prependItems.add(0, createNotFoundHint());
            }

            if (timeItemEnabled) {
                if (index < count - 1) {
                    if (arrayList.get(index).getTime() - arrayList.get(index + 1).getTime() > getTimeGapMillis()) {
                        // The header is inserted at index 0 after item index and before item
                        // index+1 is processed, so it lands between them, directly above item
                        // index.
                        prependItems.add(0, new TimeItemViewControl.TimeParam(arrayList.get(index).getTime()));
                    }
                }
            }
        }
        if (timeItemEnabled) {
            if (count > 0) {
                prependItems.add(0, new TimeItemViewControl.TimeParam(arrayList.get(count - 1).getTime()));
            }
        }

        int newItemSize = prependItems.size();
        if (targetPosition >= 0) {
            // Converts the input index into a distance from the block's start. With 5 new rows and
            // the target at input index 1, targetPosition becomes 5 - 1 = 4.
            targetPosition = newItemSize - targetPosition;
        }
        items.addAll(0, prependItems);
        adapter.replaceItems(items);
        return newItemSize;
    }

    /**
     * Works like prependModels but for the generic list. It reads times through getItemTime, casts
     * every element to MsgItemModel, and also seeds lastItem.
     */
    private int prependItems(List<T> arrayList) {
        List<Object> prependItems = new ArrayList<>();
        int count = arrayList.size();
        for (int index = 0; index < count; index++) {
            MsgItemModel msgItemModel = (MsgItemModel) arrayList.get(index);
            Object item = toViewItem(msgItemModel);
            if (item != null) {
                prependItems.add(0, item);
                if (((MsgItemModel) arrayList.get(index)).getLSrcMsgId() == targetMsgId) {
                    targetPosition = index;
                }
            } else if (notFoundEnabled) {
                if (msgItemModel instanceof ErrorMsgItemModel) {
                    continue;
                }
                prependItems.add(0, createNotFoundHint());
            }

            if (timeItemEnabled) {
                if (index < count - 1) {
                    if (getItemTime(arrayList.get(index)) - getItemTime(arrayList.get(index + 1)) > getTimeGapMillis()) {
                        prependItems.add(0, new TimeItemViewControl.TimeParam(getItemTime(arrayList.get(index))));
                    }
                }
            }
        }
        if (timeItemEnabled) {
            if (count > 0) {
                prependItems.add(0, new TimeItemViewControl.TimeParam(getItemTime(arrayList.get(count - 1))));
            }
        }

        // lastItem is seeded only while it is null, so later prepends never replace the anchor
        // that appendModels compares against.
        if (lastItem == null && arrayList.size() > 0) {
            lastItem = (MsgItemModel) arrayList.get(arrayList.size() - 1);
        }
        int newItemSize = prependItems.size();
        if (targetPosition >= 0) {
            targetPosition = newItemSize - targetPosition;
        }
        items.addAll(0, prependItems);
        adapter.replaceItems(items);
        return newItemSize;
    }

    /**
     * Time of a raw list element; differences between these times are compared with
     * getTimeGapMillis to place headers.
     */
    protected abstract long getItemTime(T t);

    /**
     * Called from the constructor; subclasses register their controls here through
     * registerItemViewControl.
     */
    protected abstract void initItemControls();

    public abstract void bindHeader(ImageView imageView, TextView textView);

    /**
     * Keeps at most one control per class. An accepted control gets this conversation as its click
     * listener, and its index in the list becomes its view type.
     */
    protected void registerItemViewControl(BaseItemViewControl control) {
        if (!itemViewControls.contains(control)) {
            boolean exist = false;
            for (BaseItemViewControl itemViewControl : itemViewControls) {
                if (itemViewControl.getClass().equals(control.getClass())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                control.setOnItemClickListener(this);
                itemViewControls.add(control);
            }
        }
    }

    /**
     * Removing a control shifts the index, and therefore the view type, of every control after it.
     */
    private void removeItemViewControl(Class<? extends BaseItemViewControl> cls) {
        for (Iterator<BaseItemViewControl> it = itemViewControls.iterator(); it.hasNext();) {
            if (cls.equals((it.next()).getClass())) {
                it.remove();
            }
        }
    }

    protected void setTimeItemEnabled(boolean enabled) {
        // Keeps the flag and the control in step, so time headers are built only while a control
        // exists to render them.
        timeItemEnabled = enabled;
        if (timeItemEnabled) {
            registerItemViewControl(new TimeItemViewControl());
        } else {
            removeItemViewControl(TimeItemViewControl.class);
        }
    }

    protected void setNotFoundEnabled(boolean enabled) {
        notFoundEnabled = enabled;
        if (notFoundEnabled) {
            registerItemViewControl(new NotFoundItemViewControl());
        } else {
            removeItemViewControl(NotFoundItemViewControl.class);
        }
    }

    @Override
    public int getViewType(Object obj, int position) {
        int type = -1;
        // The first control whose accepts matches wins, so registration order decides overlaps; an
        // item that no control accepts throws.
        for (int index = 0; index < itemViewControls.size(); index++) {
            if (itemViewControls.get(index).accepts(obj)) {
                type = index;
                break;
            }
        }

        if (type == -1) {
            throw new RuntimeException("item view type not found,you are add ItemViewControl!");
        }
        return type;
    }

    @Override
    public BaseItemViewControl getItemControl(int type) {
        return itemViewControls.get(type);
    }

    @Override
    public Disposable getLoadDisposable() {
        // Returns null while a request is in flight. A response updates the picture (only when it
        // is non-null), relation type, session type and title. Its items are then converted, and
        // only those above the delete watermark are kept.
        if (loading) {
            return null;
        }
        loading = true;
        return MsgApi.getMsgSession(getSessionId(), getSyncKey()).subscribe(new Consumer<MsgSessionRsp>() {
            @Override
            public void accept(MsgSessionRsp msgSessionRsp) throws Exception {
                BaseMsgConversation.this.over = msgSessionRsp.getBOver();
                List<MsgItemModel> arrayList = new ArrayList<>();
                long udbId = UserMgr.getInstance().getUdbUserId();
                if (msgSessionRsp.getTMsgSession().getSPic() != null) {
                    conversationModel.setSPic(msgSessionRsp.getTMsgSession().getSPic());
                }
                conversationModel.setiRelationType(msgSessionRsp.getTMsgSession().getIRelationType());
                conversationModel.setISessionType(msgSessionRsp.getTMsgSession().getISessionType());
                conversationModel.setSTitle(msgSessionRsp.getTMsgSession().getSTitle());
                for (MsgItem session : msgSessionRsp.getTMsgSession().getVMsgItem()) {
                    MsgItemModel model = EntityTranslator.fromMsgItem(session, getSessionId(), udbId, getConversationId());
                    if (model.getMsgId() > conversationModel.getDeleteMsgItemId()) {
                        arrayList.add(model);
                    } else {
                        BaseMsgConversation.this.over = true;
                    }
                }
                // On a first load, cached rows for this conversation are deleted, the list is
                // replaced, and the first item's message id is reported. Later pages are prepended
                // as history.
                boolean isFistLoad = TextUtils.isEmpty(getSyncKey());
                if (isFistLoad) {
                    deleteLocalMessages();
                    if (updateDateState != null && arrayList.size() > 0) {
                        updateDateState.onMsgIdChanged(arrayList.get(0).getMsgId());
                    }
                }
                // The key is stored before the list is rebuilt, so the next call pages from this
                // response's cursor.
                setSyncKey(msgSessionRsp.sSyncKey);
                if (isFistLoad) {
                    // The cast goes through List<?> because the page holds MsgItemModel;
                    // prependItems then casts each element back.
                    replaceData((List<T>) (List<?>) arrayList);
                } else
                    refreshData((List<T>) (List<?>) arrayList, false);
                onLoadFinished(true);
                // Saved after display; insertOrReplaceInTx overwrites rows that have the same key.
                saveModels(arrayList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Clears loading so a later call can retry, then shows a toast for the error.
                onLoadFinished(false);
                ThrowbleTipsToast.show(throwable);
            }
        });
    }

    public boolean isOver() {
        return over;
    }

    public Disposable markAsRead(long msgId) {
        // Reports msgId as read. The id returned by the server is broadcast on the main thread as
        // a MarkReadState, and errors are ignored.
        return MsgApi.markRead(getSessionId(), msgId).subscribe(new Consumer<MarkReadRsp>() {
            @Override
            public void accept(MarkReadRsp markReadRsp) throws Exception {
                //未读和已读状态变化
                HandlerMessage.getInstance().dispatchOnMain(0, new MarkReadState(markReadRsp.getLId()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    protected void onLoadFinished(boolean success) {
        // The header runnable is cleared after running, so it fires only on the first successful
        // load. The listener receives the whole list size, not the number just added.
        if (success && scrollRunnable != null) {
            RxJavaUtil.runOnMainThread(scrollRunnable);
            scrollRunnable = null;
        }
        loading = false;
        if (updateDateState != null) {
            updateDateState.onLoaded();
            if (items.size() != 0) {
                updateDateState.onItemsAdded(items.size());
            }

        }
    }

    protected long getTimeGapMillis() {
        return TIME_GAP_MILLIS;
    }

    protected void saveModels(List<MsgItemModel> arrayList) {
        DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao().insertOrReplaceInTx(arrayList);
    }

    /**
     * A plain insert, unlike saveModels, so an existing row with the same key is not replaced.
     */
    protected void saveModel(MsgItemModel msgItemModel) {
        DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao().insert(msgItemModel);
    }

    /**
     * Removes every cached row of the current user for this conversation; first loads call it so
     * the server page replaces the cache.
     */
    protected void deleteLocalMessages() {
        MsgItemModelDao dao = DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao();
        Database database = dao.getSession().getDatabase();
        String sql = "delete  from " + dao.getTablename() +
                " where " + MsgItemModelDao.Properties.UdbId.columnName + "=" + UserMgr.getInstance().getUdbUserId() +
                " and " + MsgItemModelDao.Properties.ConversationId.columnName
                + "=\'" + getConversationId() + "\'";
        database.execSQL(sql);
    }


    //socket
    @Override
    public void distribute(long j, Object obj, Result result) {
        // Only pushes for this session are taken. A non-empty list of MsgItemModel already in
        // result.data is reused; otherwise the pushed MsgItem entries are converted. The batch is
        // appended, the view jumps to the end, the first item is marked read, and the result is
        // flagged as handled.
        if (obj instanceof MsgSession) {
            MsgSession msgSession = (MsgSession) obj;
            if (msgSession.getLId() == getSessionId()) {
                List<MsgItemModel> arrayList;
                if (result.data != null && result.data instanceof List && ((List) result.data).size() > 0 && (((List) result.data).get(0) instanceof MsgItemModel)) {
                    arrayList = (List<MsgItemModel>) result.data;
                } else {
                    List<MsgItem> list = msgSession.getVMsgItem();
                    arrayList = new ArrayList<>();
                    long udbId = UserMgr.getInstance().getUdbUserId();
                    for (MsgItem msgItem : list) {
                        MsgItemModel msgItemModel = EntityTranslator.fromMsgItem(msgItem, getSessionId(), udbId, getConversationId());
                        arrayList.add(msgItemModel);
                    }
                }
                appendModels(arrayList);
                scrollToPosition(items.size());
                if (arrayList.size() > 0) {
                    markAsRead(arrayList.get(0).getMsgId());
                }
                result.isHandler = true;
                if (updateDateState != null) {
                    updateDateState.onItemsAdded(items.size());
                }
            }
        } else if (obj instanceof NewMsgReceive.ShowNotificationParam) {
            // A notification for this conversation is only flagged as handled; nothing else
            // happens.
            NewMsgReceive.ShowNotificationParam showNotificationParam = (NewMsgReceive.ShowNotificationParam) obj;
            if (showNotificationParam.conversation.getSessionId() == conversationModel.getSessionId()) {
                result.isHandler = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops socket delivery and clears each control's cache; the row and control lists stay as
        // they are.
        HandlerMessage.unregister(this);
        for (BaseItemViewControl itemViewControl : itemViewControls) {
            if (null != itemViewControl) {
                itemViewControl.clearCache();
            }
        }
    }


    /**
     * Deletes all cached messages and conversations for uid; any database error is swallowed.
     */
    public static void deleteUserData(long uid) {
        try {
            String sql = "DELETE FROM  tb_msg_item where " + MsgItemModelDao.Properties.UdbId.columnName + "=" + uid;
            DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao().getDatabase().execSQL(sql);

            sql = "DELETE FROM  tb_msg_conversation where " + MsgConversationModelDao.Properties.UdbId.columnName + "=" + uid;
            DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().getDatabase().execSQL(sql);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getPriority(String s) {
        // Returns 1000 for any key.
        return 1_000;
    }

    /**
     * Load callbacks: onLoaded after each server response, onItemsAdded with a row count, and
     * onMsgIdChanged with the first message id of a first load.
     */
    public interface IUpdateDateState {
        void onLoaded();
        void onItemsAdded(int count);
        void onMsgIdChanged(long newMsgId);
    }

    public String getConversationId() {
        return conversationModel.getId();
    }

    public long getDeleteMsgItemId() {
        return conversationModel.getDeleteMsgItemId();
    }

    public long getTargetMsgId() {
        return targetMsgId;
    }

    /**
     * Set this before data arrives. The prepend steps compare it with each model's lSrcMsgId, not
     * its msgId.
     */
    public void setTargetMsgId(long targetMsgId) {
        this.targetMsgId = targetMsgId;
    }
}
