/*
 * Shows a message center with two lists built from conversation and message rows in the local
 * greenDAO database. The top list holds session types 1 and 2, and the paged chat list below holds
 * types 3 and 4. Rows are turned into SwipeDataBean items in privateItems and groupItems; the
 * activity's own lock guards those lists. Background work edits the lists and posts messages to
 * uiHandler, which pushes them into the adapters on the main thread. Pushes from HandlerMessage
 * and EventBus events keep the lists current. Deletions and read marks go back to the database and
 * to the server through MsgApi.markRead, whose reply is dispatched again as MarkReadState.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.EMsgDataType;
import com.duowan.NimoStreamer.MsgItem;
import com.duowan.NimoStreamer.MsgMarkReadNotify;
import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.MsgCenterAdapter;
import com.dallevex.nimogameassist.adapter.setting.OnItemMsgClickListener;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.dallevex.nimogameassist.bean.response.SessionHistoryRsp;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.MsgConversationModelDao;
import com.dallevex.nimogameassist.datebase.MsgItemModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.msg.EntityTranslator;
import com.dallevex.nimogameassist.msg.MarkReadCount;
import com.dallevex.nimogameassist.msg.MarkReadState;
import com.dallevex.nimogameassist.msg.MsgApi;
import com.dallevex.nimogameassist.msg.NewMsgReceive;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.view.swipeview.NimoSwipeDeleteLayout;
import com.dallevex.nimogameassist.view.swipeview.SwipeDataBean;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class MsgCenterActivity extends BaseAppCompatActivity implements View.OnClickListener, MsgCenterAdapter.OnStateListener, OnItemMsgClickListener, OnLoadMoreListener, OnRefreshListener, IDistribute {

    /**
     * Codes for uiHandler messages. Worker threads post them so that adapter and view updates run
     * on the looper that created the handler.
     */
    private static final int MSG_REFRESH_PRIVATE = 100;
    private static final int MSG_REFRESH_GROUP = 101;
    /**
     * Unlike the two refresh codes, this one also turns load-more back on and hides the footer,
     * ending the cycle that onLoadMore starts.
     */
    private static final int MSG_LOAD_MORE_DONE = 102;
    /**
     * Rows per chat-list page. The SQL offset is pageIndex * PAGE_SIZE, so pageIndex 2 asks for 30
     * rows starting after row 60.
     */
    private static final int PAGE_SIZE = 30;

    private LinearLayout msgMessageLayout;
    private LinearLayout chatRecyclerLayout;

    private RecyclerView centerRecyclerView;
    private SnapPlayRecyclerView chatRecyclerView;

    private CommonLoaderMoreView loadMoreFooter;
    private ImageView settingImage;
    private ImageView followImage;
    private TextView settingTipText;
    private TextView chatTitleText;

    private MsgCenterAdapter centerAdapter;
    private MsgCenterAdapter chatAdapter;

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    private String syncKey = "";
    /**
     * These two lists are the same objects handed to the adapters. Methods that change them hold
     * the activity's monitor, either by being synchronized or through synchronized (this).
     */
    private List<SwipeDataBean> groupItems = new ArrayList();
    private List<SwipeDataBean> privateItems = new ArrayList();

    /**
     * Next chat-list page to read. The shown code only ever increments it, after each
     * loadGroupPage.
     */
    private int pageIndex = 0;
    /**
     * Starts true, so the first non-empty update switches the status view away from its initial
     * state.
     */
    private boolean emptyStateShown = true;

    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_PRIVATE:
                    centerAdapter.setDataList(privateItems);
                    updateEmptyState();
                    break;
                case MSG_REFRESH_GROUP:
                    chatAdapter.setDataList(groupItems);
                    updateTitleVisibility(groupItems);
                    updateEmptyState();
                    break;
                case MSG_LOAD_MORE_DONE:
                    chatAdapter.setDataList(groupItems);
                    updateEmptyState();
                    // onLoadMore turns load-more off before starting a page load. Turning it back
                    // on only here keeps page loads from overlapping.
                    chatRecyclerView.setLoadMoreEnabled(true);
                    hideLoadMoreFooter();
                    updateTitleVisibility(groupItems);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_msg_center_view);
        // Registration comes after setContentView but before the first load. The HandlerMessage
        // registrations follow initViews, because distribute writes to both adapters.
        EventBusUtil.register(this);
        initViews();
        initListeners();
        // Runs synchronously on the main thread, so both database reads finish before onCreate
        // returns.
        loadInitialData();
        HandlerMessage.register(MsgSession.class, this);
        HandlerMessage.register(MarkReadState.class, this);
        HandlerMessage.register(MarkReadCount.class, this);
        HandlerMessage.register(MsgMarkReadNotify.class, this);
        HandlerMessage.register(NewMsgReceive.ShowNotificationParam.class, this);
    }

    /**
     * A null list leaves the title as it is. An empty list hides it and a non-empty list shows it.
     */
    private void updateTitleVisibility(List<SwipeDataBean> groupItems) {
        if (groupItems != null && groupItems.size() == 0) {
            chatTitleText.setVisibility(View.GONE);
        } else if (groupItems != null && groupItems.size() > 0) {
            chatTitleText.setVisibility(View.VISIBLE);
        }
    }

    private void loadInitialData() {
        // loadGroupPage reads page 0 here on the calling thread. Its MSG_LOAD_MORE_DONE message is
        // handled later, after onCreate returns.
        reloadPrivateList(true);
        loadGroupPage(false);
    }

    private void initViews() {
        findViewById(R.id.message_back).setOnClickListener(this);
        msgMessageLayout = findViewById(R.id.msg_message_layout);
        chatRecyclerLayout = findViewById(R.id.message_chat_recyler_layout);
        centerRecyclerView = findViewById(R.id.message_center_recycler_view);
        chatRecyclerView = findViewById(R.id.message_chat_recyler);
        settingTipText = findViewById(R.id.msg_message_setting_text);
        settingImage = findViewById(R.id.msg_setting_img);
        followImage = findViewById(R.id.msg_follow_img);
        chatTitleText = findViewById(R.id.message_chat_title);
        settingTipText.setVisibility(View.GONE);

        // Lets the tip's background drawable flip in right-to-left layouts.
        settingTipText.getBackground().setAutoMirrored(true);
        // The footer is hidden right away by initChatList and is shown only while a page is
        // loading.
        loadMoreFooter = (CommonLoaderMoreView) chatRecyclerView.getLoadMoreFooterView();
        chatRecyclerView.setLoadMoreEnabled(true);
        chatRecyclerView.setOnLoadMoreListener(this);
        // Pull-to-refresh only shows the indicator briefly; see onRefresh.
        chatRecyclerView.setRefreshEnabled(true);
        chatRecyclerView.setOnRefreshListener(this);

        initCenterList();
        initChatList();
        showSettingTipIfNeeded();
    }

    private void initCenterList() {
        centerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        centerRecyclerView.addItemDecoration(dividerItemDecoration);
        // Both lists use MsgCenterAdapter with this activity as state listener. A swipe-delete in
        // either list therefore reaches onItemDeleted, which works out which list the item came
        // from.
        centerAdapter = new MsgCenterAdapter(this);
        centerAdapter.setStateListener(this);
        centerRecyclerView.setAdapter(centerAdapter);
    }

    private void initChatList() {
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        chatRecyclerView.addItemDecoration(dividerItemDecoration);

        chatAdapter = new MsgCenterAdapter(this);
        chatAdapter.setStateListener(this);
        chatRecyclerView.setRecycleViewAdapter(chatAdapter);
        hideLoadMoreFooter();
    }

    private void initListeners() {
        // Tapping the area around the lists closes whichever swipe row NimoSwipeDeleteLayout has
        // cached as open.
        msgMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NimoSwipeDeleteLayout.getViewCache() != null) {
                    NimoSwipeDeleteLayout.getViewCache().close();
                }
            }
        });

        settingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the settings screen also hides the one-time tip.
                settingTipText.setVisibility(View.GONE);
                Intent intent = new Intent(MsgCenterActivity.this, MsgSettingActivity.class);
                startActivity(intent);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "me_message_setting", "");
            }
        });

        followImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MsgCenterActivity.this, MyFollowActivity.class);
                startActivity(intent);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "me_message_myfollow", "");
            }
        });

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onRetryClick(View btn) {
            }

            @Override
            public void onStatusChanged(int status) {
            }
        };
        // The listener does nothing, so a retry tap on the status view has no effect here.
        dataStatusManager = new DataStatusManager(findViewById(R.id.message_center_no_data), dataStatusListener);
        dataStatusManager.setState(3);
    }

    private void showSettingTipIfNeeded() {
        // The flag defaults to true and is written false as soon as the tip is shown. The tip
        // therefore appears on only one launch.
        if (SharedConfig.getInstance(this).getBoolean("im_setting_tips", true)) {
            settingTipText.setVisibility(View.VISIBLE);
            SharedConfig.getInstance(this).commitBoolean("im_setting_tips", false);
        }
    }

    /**
     * Each row is inserted or replaced by key in its own transaction. A null msgItemModel writes
     * only the conversation.
     */
    private void saveConversationAndItem(MsgConversationModel conversationModel, MsgItemModel msgItemModel) {
        DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().insertOrReplaceInTx(conversationModel);
        if (msgItemModel != null) {
            DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao().insertOrReplaceInTx(msgItemModel);
        }
    }

    private SwipeDataBean toSwipeData(MsgConversationModel conversationModel, MsgItemModel itemModel) {
        return fillSwipeData(null, conversationModel, itemModel);
    }

    /**
     * Fills a given bean in place, or a new one when null is passed, and returns it. itemModel
     * must not be null, because its time is read before the session type is checked. Types 1 and 2
     * get a fixed icon, name and item type, with the message title as content. Types 3 and 4 take
     * their name and avatar from the conversation and their content from the message body. A data
     * type that EMsgDataType.convert does not recognise shows a placeholder string instead.
     */
    private SwipeDataBean fillSwipeData(SwipeDataBean swipeDataBean, MsgConversationModel conversationModel, MsgItemModel itemModel) {
        if (swipeDataBean == null) {
            swipeDataBean = new SwipeDataBean();
        }
        swipeDataBean.setSessionId(conversationModel.getSessionId());
        swipeDataBean.setDeleteMsgItemId(conversationModel.getDeleteMsgItemId());
        swipeDataBean.setConversationId(conversationModel.getId());
        swipeDataBean.setNewMsgCount(conversationModel.getINewMsgCount());
        // The relative time text and the raw time below come from the same message time, so the
        // label and the sort key agree.
        swipeDataBean.setTimeText(TimesUtils.formatRelativeTime(itemModel.getTime()));
        swipeDataBean.setSessionType(conversationModel.getISessionType());
        swipeDataBean.setTime(itemModel.getTime());
        swipeDataBean.setMsgId(itemModel.getMsgId());
        swipeDataBean.setRelationType(conversationModel.getiRelationType());
        if (swipeDataBean.getSessionType() == 1) {
            swipeDataBean.setIconRes(R.drawable.br_conversation_nimo_icon);
            swipeDataBean.setName(getResources().getString(R.string.br_news_center_nimo));
            swipeDataBean.setItemType(0);
            if (EMsgDataType.convert(itemModel.getIDataType()) != null) {
                swipeDataBean.setContent(itemModel.getTitle());
            } else {
                swipeDataBean.setContent(getString(R.string.br_app_message_nosupport));
            }
        } else if (swipeDataBean.getSessionType() == 2) {
            swipeDataBean.setIconRes(R.drawable.br_conversation_system_icon);
            swipeDataBean.setName(getResources().getString(R.string.br_news_center_system));
            swipeDataBean.setItemType(1);
            if (EMsgDataType.convert(itemModel.getIDataType()) != null) {
                swipeDataBean.setContent(itemModel.getTitle());
            } else {
                swipeDataBean.setContent(getString(R.string.br_app_message_nosupport));
            }
        } else if (swipeDataBean.getSessionType() != 3 && swipeDataBean.getSessionType() != 4) {
            // Any other type returns null. A bean that was passed in keeps the shared fields
            // already written above, and its caller's reference to it is unchanged.
            swipeDataBean = null;
        } else {
            swipeDataBean.setName(conversationModel.getSTitle());
            swipeDataBean.setRoyalLevel(conversationModel.getIRoyalLevel());
            LogUtils.b("jdoe im level : " + conversationModel.getIRoyalLevel() + "      udb : " + conversationModel.getUdbId());

            if (EMsgDataType.convert(itemModel.getIDataType()) != null) {
                swipeDataBean.setContent(itemModel.getContent());
            } else {
                swipeDataBean.setContent(getString(R.string.br_app_message_nosupport));
            }
            swipeDataBean.setAvatarUrl(conversationModel.getSPic());
        }
        return swipeDataBean;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow uses the activity as its click listener. The other views have their
        // own listeners.
        if (v.getId() == R.id.message_back) {
            finish();
        }
    }

    /**
     * EventBus calls this on the main thread. The database writes are moved to the pool, and
     * removeStrangerConversations posts its own refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ChatClearStrangerMessage chatClearStrangerMessage) {
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                removeStrangerConversations();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ChatReadStrangerMessage chatReadStrangerMessage) {
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                clearGroupUnread();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both registrations are removed before the superclass teardown, so later pushes and
        // events are no longer delivered to this activity.
        HandlerMessage.unregister(this);
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Reads at most two of the user's conversations, ordered by session id ascending, and keeps
     * those of type 1 or 2. A row of another type among those two is skipped, not replaced by a
     * third row. The list and adapter are updated on the calling thread.
     */
    private void reloadPrivateList(boolean refresh) {
        synchronized (this) {
            List<MsgConversationModel> privateSession = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().queryBuilder()
                    .where(MsgConversationModelDao.Properties.UdbId.eq(Long.valueOf(UserMgr.getInstance().getUdbUserId())), new WhereCondition[0])
                    .orderAsc(new Property[]{MsgConversationModelDao.Properties.SessionId})
                    .limit(2).build().list();
            privateItems.clear();

            MsgItemModelDao msgItemModelDao = DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao();
            for (MsgConversationModel model : privateSession) {
                if (model.getISessionType() == 1 || model.getISessionType() == 2) {
                    // Messages with an id at or below the conversation's delete mark are treated
                    // as deleted. Only the newest remaining message is taken as the preview.
                    List<MsgItemModel> itemList = msgItemModelDao.queryBuilder()
                            .where(MsgItemModelDao.Properties.ConversationId.eq((Object) model.getId()), MsgItemModelDao.Properties.MsgId.gt(Long.valueOf(model.getDeleteMsgItemId())))
                            .orderDesc(new Property[]{MsgItemModelDao.Properties.Time})
                            .limit(1).build().list();
                    // A conversation with nothing after its delete mark is left out of the list.
                    if (itemList != null && itemList.size() != 0) {
                        SwipeDataBean swipeData = toSwipeData(model, itemList.get(0));
                        if (swipeData != null) {
                            privateItems.add(swipeData);
                        }
                    }
                }
            }

            centerAdapter.setDataList(privateItems);
            updateEmptyState();
        }
    }

    // Conversations of the user that still have messages newer than their delete mark, newest first, one page at a time.
    private String buildPageQuery(long udbId, int offset, int pageSize) {
        // udbId, offset and pageSize are written as numbers into the text. The SQLite form "limit
        // a,b" skips a rows and returns up to b rows, so "limit 30,30" returns rows 31 to 60.
        return "select t1.* from tb_msg_conversation as t1"
                + " join tb_msg_item as t2"
                + " on t1." + MsgConversationModelDao.Properties.Id.columnName + "=t2." + MsgItemModelDao.Properties.ConversationId.columnName
                + " and t2." + MsgItemModelDao.Properties.MsgId.columnName + ">t1." + MsgConversationModelDao.Properties.DeleteMsgItemId.columnName
                + " where t1." + MsgConversationModelDao.Properties.UdbId.columnName + "=" + udbId
                + " group by t1." + MsgConversationModelDao.Properties.Id.columnName
                + " order by max(t2." + MsgItemModelDao.Properties.Time.columnName + ") desc"
                + " limit " + offset + "," + pageSize;
    }

    /**
     * Reads one page of conversations with the SQL above and keeps types 3 and 4. Conversations
     * already in groupItems with the same id are skipped, so items added by live pushes are not
     * duplicated. New items are appended in query order, newest message first. pageIndex is then
     * advanced and MSG_LOAD_MORE_DONE is posted.
     */
    private synchronized void loadGroupPage(boolean refresh) {
        MsgConversationModelDao conversationDao = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao();
        Cursor cursor = DataBaseManager.getInstance().getDaoSession().getDatabase()
                .rawQuery(buildPageQuery(UserMgr.getInstance().getUdbUserId(), pageIndex * PAGE_SIZE, PAGE_SIZE), new String[0]);
        List<MsgConversationModel> conversations = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                // Offset 0 works because "select t1.*" puts the conversation columns first in each
                // row.
                conversations.add(conversationDao.readEntity(cursor, 0));
            }
            cursor.close();
        } catch (Exception e) {
            // If reading fails, the rows read before the failure are still used below.
            e.printStackTrace();
        }

        MsgItemModelDao itemDao = DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao();
        for (MsgConversationModel model : conversations) {
            // Types 1 and 2 share the table, so a page can add fewer than PAGE_SIZE items, or
            // none.
            if (model.getISessionType() == 3 || model.getISessionType() == 4) {
                boolean contains = false;
                Iterator<SwipeDataBean> it = groupItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getConversationId().equals(model.getId())) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    List<MsgItemModel> itemList = itemDao.queryBuilder()
                            .where(MsgItemModelDao.Properties.ConversationId.eq((Object) model.getId()), MsgItemModelDao.Properties.MsgId.gt(Long.valueOf(model.getDeleteMsgItemId())))
                            .orderDesc(new Property[]{MsgItemModelDao.Properties.Time})
                            .limit(1).build().list();
                    if (itemList != null && itemList.size() != 0) {
                        SwipeDataBean bean = toSwipeData(model, itemList.get(0));
                        if (bean != null) {
                            groupItems.add(bean);
                        }
                    }
                }
            }
        }
        // Advanced even when the page added nothing, so the next load moves on to the following
        // offset.
        pageIndex++;
        uiHandler.sendEmptyMessage(MSG_LOAD_MORE_DONE);
    }

    /**
     * Sets the stored unread count to 0 on every row for this session id and the current user,
     * then writes them back in one transaction.
     */
    private void clearUnreadCount(long sessionId) {
        long udbId = UserMgr.getInstance().getUdbUserId();
        MsgConversationModelDao dao = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao();
        List<MsgConversationModel> list = dao.queryBuilder()
                .where(MsgConversationModelDao.Properties.SessionId.eq(Long.valueOf(sessionId))
                , MsgConversationModelDao.Properties.UdbId.eq(Long.valueOf(udbId))).build().list();
        if (list != null && list.size() > 0) {
            for (MsgConversationModel model : list) {
                model.setINewMsgCount(0);
            }
            dao.insertOrReplaceInTx(list);
        }
    }

    @Override
    public void distribute(long id, Object obj, Result result) {
        if (obj instanceof MsgSession) {
            // When the result already carries the handled flag, the stored unread count for the
            // session is cleared before the list is updated.
            if (result.isHandler) {
                clearUnreadCount(((MsgSession) obj).getLId());
            }
            RunThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    handleSessionMessage((MsgSession) obj, result);
                }
            });
        } else if (obj instanceof MsgMarkReadNotify) {
            long lId = ((MsgMarkReadNotify) obj).getLId();
            // A session id other than -1 or 0 is looked up in the chat list. Otherwise the top
            // list is searched for a bean whose session id equals that -1 or 0.
            if (lId != -1 && lId != 0) {
                synchronized (this) {
                    Iterator<SwipeDataBean> it = groupItems.iterator();
                    while (it.hasNext()) {
                        SwipeDataBean next = it.next();
                        if (next.getSessionId() == lId) {
                            next.setNewMsgCount(0);
                            chatAdapter.setDataList(groupItems);
                            break;
                        }
                    }
                }
                // Returns here so a chat-list match is never also looked up in the top list.
                return;
            }
            synchronized (this) {
                Iterator<SwipeDataBean> it2 = privateItems.iterator();
                while (it2.hasNext()) {
                    SwipeDataBean next2 = it2.next();
                    if (next2.getSessionId() == lId) {
                        next2.setNewMsgCount(0);
                        centerAdapter.setDataList(privateItems);
                        return;
                    }
                }
            }
        } else if (obj instanceof MarkReadState) {
            // Uses the same split on -1 or 0 as the branch above. Every bean whose session id
            // equals the value gets the new count. hasUnread looks at all beans of the one list
            // that was scanned, not at both lists.
            long lastReadMsgId = ((MarkReadState) obj).getLastReadMsgId();
            boolean hasUnread = false;
            if (lastReadMsgId != -1 && lastReadMsgId != 0) {
                synchronized (this) {
                    Iterator<SwipeDataBean> it3 = groupItems.iterator();
                    while (it3.hasNext()) {
                        SwipeDataBean next3 = it3.next();
                        if (next3.getSessionId() == lastReadMsgId) {
                            next3.setNewMsgCount(((MarkReadState) obj).getCount());
                            chatAdapter.setDataList(groupItems);
                        }
                        if (next3.getNewMsgCount() > 0) {
                            hasUnread = true;
                        }
                    }
                }
            } else {
                synchronized (this) {
                    Iterator<SwipeDataBean> it4 = privateItems.iterator();
                    while (it4.hasNext()) {
                        SwipeDataBean next4 = it4.next();
                        if (next4.getSessionId() == lastReadMsgId) {
                            next4.setNewMsgCount(((MarkReadState) obj).getCount());
                            centerAdapter.setDataList(privateItems);
                        }
                        if (next4.getNewMsgCount() > 0) {
                            hasUnread = true;
                        }
                    }
                }
            }
            // The MarkReadCount goes back through HandlerMessage. This activity's own
            // MarkReadCount branch stores false without reading the value it carries.
            sendMarkReadCount(hasUnread);
        } else if (obj instanceof MarkReadCount) {
            // The preference key is built from the current user id, so each account has its own
            // flag.
            SharedPreferenceManager.putBoolean2("msg_state", UserMgr.getInstance().getUdbUserId() + "_nime_view", false);
        } else if (obj instanceof NewMsgReceive.ShowNotificationParam) {
            // Sets the handled flag on this Result. The MsgSession branch reads the flag from the
            // Result it receives.
            result.isHandler = true;
        }
    }

    private void sendMarkReadCount(boolean hasUnread) {
        HandlerMessage.getInstance().dispatchOnMain(0L, new MarkReadCount(hasUnread));
    }

    /**
     * Asks the server to mark the session read up to msgId. A successful reply is dispatched on
     * the main thread as a MarkReadState built from the reply's id. Errors are dropped without any
     * change.
     */
    public void markSessionRead(long sessionId, long msgId) {
        addDisposable(MsgApi.markRead(sessionId, msgId)
                .subscribe(new Consumer<MarkReadRsp>() {
                    @Override
                    public void accept(MarkReadRsp markReadRsp) throws Exception {
                        HandlerMessage.getInstance().dispatchOnMain(0L, new MarkReadState(markReadRsp.getLId()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Finds the stored conversation whose id is built from the current user and the session id. If
     * none exists, it builds a model from the push without saving it. The session type then picks
     * which list is updated and which refresh is posted; the chat list is also re-sorted by time.
     */
    private synchronized void handleSessionMessage(MsgSession session, Result result) {
        MsgConversationModel model = null;
        MsgConversationModelDao dao = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao();
        List<MsgConversationModel> list = dao.queryBuilder()
                .where(MsgConversationModelDao.Properties.Id.eq((Object) EntityTranslator.buildConversationId(UserMgr.getInstance().getUdbUserId(), session.getLId()))
                        , new WhereCondition[0]).build().list();
        if (list != null && list.size() > 0) {
            model = list.get(0);
        }
        if (model == null) {
            model = EntityTranslator.toConversationModel(session, UserMgr.getInstance().getUdbUserId());
        }
        if (model.getISessionType() == 1 || model.getISessionType() == 2) {
            updateSwipeList(session, model, privateItems);
            uiHandler.sendEmptyMessage(MSG_REFRESH_PRIVATE);
        } else if (model.getISessionType() == 3 || model.getISessionType() == 4) {
            updateSwipeList(session, model, groupItems);
            sortGroupItems();
            uiHandler.sendEmptyMessage(MSG_REFRESH_GROUP);
        }
    }

    /**
     * Uses only the first message in the push. It prefers the stored row with the same
     * conversation and message id and otherwise translates the pushed item without saving it. The
     * bean for the same conversation is refreshed in place, or a new bean is appended. The same
     * list object is returned.
     */
    private List<SwipeDataBean> updateSwipeList(MsgSession msgSession, MsgConversationModel model, List<SwipeDataBean> list) {
        MsgItemModel msgItemModel = null;
        if (msgSession.getVMsgItem().size() > 0) {
            List<MsgItemModel> list2 = DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao().queryBuilder()
                    .where(MsgItemModelDao.Properties.ConversationId.eq((Object) model.getId())
                            , MsgItemModelDao.Properties.MsgId.eq(Long.valueOf(((com.calnorel.wup.msgcenterstruct.MsgItem) msgSession.getVMsgItem().get(0)).getLMsgId())))
                    .build().list();
            if (list2 != null && list2.size() > 0) {
                msgItemModel = list2.get(0);
            }
            if (msgItemModel == null) {
                msgItemModel = EntityTranslator.fromMsgItem((com.calnorel.wup.msgcenterstruct.MsgItem) msgSession.getVMsgItem().get(0), msgSession.getLId(), Long.valueOf(UserMgr.getInstance().getUdbUserId()), model.getId());
            }
        }
        // A push without messages leaves the list unchanged.
        if (msgItemModel == null) {
            return list;
        }
        boolean contains = false;
        Iterator<SwipeDataBean> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SwipeDataBean bean = it.next();
            if (bean.getConversationId().equals(model.getId())) {
                fillSwipeData(bean, model, msgItemModel);
                contains = true;
                break;
            }
        }
        if (!contains) {
            // The top list keeps this append order. The chat list is re-sorted by the caller.
            list.add(toSwipeData(model, msgItemModel));
        }
        return list;
    }

    /**
     * Finds beans with relation type 1 or 3 that have unread messages and zeroes their count in
     * memory. It then zeroes the stored row and marks the session read on the server up to the
     * bean's message id. A refresh is posted only when at least one bean changed.
     */
    private synchronized void clearGroupUnread() {
        List<SwipeDataBean> result = new ArrayList();
        for (SwipeDataBean bean : groupItems) {
            if ((bean.getRelationType() == 1 || bean.getRelationType() == 3) && bean.getNewMsgCount() > 0) {
                bean.setNewMsgCount(0);
                result.add(bean);
            }
        }
        if (result.size() > 0) {
            for (SwipeDataBean requestBean : result) {
                List<MsgConversationModel> list = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().queryBuilder()
                        .where(MsgConversationModelDao.Properties.Id.eq((Object) requestBean.getConversationId())
                                , new WhereCondition[0]).build().list();
                // If the conversation row is missing, the in-memory count stays zero but no server
                // call is made.
                if (list.size() > 0) {
                    MsgConversationModel model = list.get(0);
                    model.setINewMsgCount(0);
                    saveConversationAndItem(model, null);
                    markSessionRead(model.getSessionId(), requestBean.getMsgId());
                }
            }
            uiHandler.sendEmptyMessage(MSG_REFRESH_GROUP);
        }
    }

    /**
     * Soft-deletes every bean with relation type 1 or 3 and keeps the rest in their order. The
     * list is replaced and a refresh posted only when something was removed.
     */
    private synchronized void removeStrangerConversations() {
        List<SwipeDataBean> result = new ArrayList();
        for (SwipeDataBean bean : groupItems) {
            if (bean.getRelationType() == 1 || bean.getRelationType() == 3) {
                deleteConversation(bean);
            } else {
                result.add(bean);
            }
        }
        // The two sizes differ exactly when at least one bean was dropped.
        if (groupItems.size() != result.size()) {
            groupItems.clear();
            groupItems.addAll(result);
            uiHandler.sendEmptyMessage(MSG_REFRESH_GROUP);
        }
    }

    /**
     * Deletion is soft: the delete mark is moved to the newest message's id and unread is zeroed,
     * but the rows stay. Readers only take messages above the mark, so the conversation stays
     * hidden until a newer message arrives. The session is also marked read on the server up to
     * that message.
     */
    private void deleteConversation(SwipeDataBean swipeDataBean) {
        List<MsgConversationModel> list = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().queryBuilder()
                .where(MsgConversationModelDao.Properties.Id.eq((Object) swipeDataBean.getConversationId())
                        , new WhereCondition[0]).build().list();
        if (list != null && list.size() > 0) {
            MsgConversationModel conversationModel = list.get(0);
            List<MsgItemModel> msgItemModels = DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao().queryBuilder()
                    .where(MsgItemModelDao.Properties.ConversationId.eq((Object) conversationModel.getId())
                    , new WhereCondition[0])
                    .orderDesc(new Property[]{MsgItemModelDao.Properties.Time})
                    .limit(1).build().list();
            // A conversation with no stored messages gets no new mark and no server call.
            if (msgItemModels != null && msgItemModels.size() > 0) {
                conversationModel.setDeleteMsgItemId(msgItemModels.get(0).getMsgId());
                conversationModel.setINewMsgCount(0);
                saveConversationAndItem(conversationModel, null);
                markSessionRead(conversationModel.getSessionId(), msgItemModels.get(0).getMsgId());
            }
        }
        updateEmptyState();
    }

    @Override
    public synchronized void onItemDeleted(SwipeDataBean swipeDataBean, int position) {
        if (groupItems.contains(swipeDataBean)) {
            groupItems.remove(swipeDataBean);
        } else if (privateItems.contains(swipeDataBean)) {
            privateItems.remove(swipeDataBean);
        }

        deleteConversation(swipeDataBean);
        updateTitleVisibility(groupItems);
        updateEmptyState();
    }

    /**
     * When both lists are empty, the no-data image and message are set and state 1 is applied.
     * Otherwise state 0 is applied only on the change from empty, so repeated non-empty updates do
     * not reset the status view.
     */
    private void updateEmptyState() {
        if (groupItems.size() == 0 && privateItems.size() == 0) {
            dataStatusManager.setNoDataImage(getResources().getDrawable(R.drawable.br_ic_message_no_news), 14)
                    .setNoDataMessage(getResources().getString(R.string.br_news_center_nomorenews))
                    .setState(1);
            emptyStateShown = true;
        } else {
            if (emptyStateShown) {
                dataStatusManager.setState(0);
            }
            emptyStateShown = false;
        }
    }

    /**
     * Opens the message center from a push, which may come from outside any activity.
     */
    public static void start(Context context, long sessionId, long msgId, long udbUserId) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the chat for the current user's conversation with this session id. If no row exists, a
     * blank model carrying only the derived conversation id is passed instead; it is not saved
     * here.
     */
    public static void openChat(Context context, long sessionId, long msgId, long inputStatus) {
        List<MsgConversationModel> list = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().queryBuilder()
                .where(MsgConversationModelDao.Properties.SessionId.eq(Long.valueOf(sessionId))
                        , MsgConversationModelDao.Properties.UdbId.eq(Long.valueOf(UserMgr.getInstance().getUdbUserId()))).build().list();
        if (list.size() > 0) {
            ChatDetailActivity.start(context, list.get(0), msgId);
        } else {
            MsgConversationModel model = new MsgConversationModel();
            model.setId(EntityTranslator.buildConversationId(UserMgr.getInstance().getUdbUserId(), sessionId));
            ChatDetailActivity.start(context, model, msgId);
        }
    }

    // Insertion sort of the chat list by time, newest first.
    private void sortGroupItems() {
        List<SwipeDataBean> result = new ArrayList();
        // Walks from last to first and inserts each bean before the first kept bean whose time is
        // not newer. For times [A 3, B 7, C 5]: C gives [C], B gives [B, C], and A is appended,
        // giving [B, C, A].
        for (int i = groupItems.size() - 1; i >= 0; i--) {
            SwipeDataBean bean = groupItems.get(i);
            boolean inserted = false;
            for (int j = 0; j < result.size(); j++) {
                // Because of >=, beans with equal times keep their original order. [A 5, B 5]
                // gives [B], then A is inserted before B, giving [A, B].
                if (bean.getTime() >= result.get(j).getTime()) {
                    result.add(j, bean);
                    inserted = true;
                    break;
                }
            }
            if (!inserted) {
                result.add(bean);
            }
        }
        groupItems.clear();
        groupItems.addAll(result);
    }

    private void fetchSessionHistory() {
        addDisposable(MsgApi.getSessionHistory(syncKey).subscribe(new Consumer<SessionHistoryRsp>() {
            @Override
            public void accept(SessionHistoryRsp sessionHistoryRsp) throws Exception {
                List<MsgSession> vMsgSession = sessionHistoryRsp.getVMsgSession();
                List<SwipeDataBean> groupList = new ArrayList();
                List<SwipeDataBean> privateList = new ArrayList();
                int newMsgCount = 0;
                int unreadCount = 0;

                long udbId = UserMgr.getInstance().getUdbUserId();
                MsgConversationModelDao conversationDao = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao();

                for (MsgSession session : vMsgSession) {
                    MsgConversationModel conversationModel = EntityTranslator.toConversationModel(session, udbId);
                    List<MsgConversationModel> list = conversationDao.queryBuilder()
                            .where(MsgConversationModelDao.Properties.Id.eq((Object) conversationModel.getId())
                                    , new WhereCondition[0]).build().list();

                    if (list == null || list.size() <= 0) {
                        newMsgCount += conversationModel.getINewMsgCount();
                        unreadCount += conversationModel.getINewMsgCount();
                    } else {
                        conversationModel.setDeleteMsgItemId(list.get(0).getDeleteMsgItemId());
                        int unreadDelta = conversationModel.getINewMsgCount() - list.get(0).getINewMsgCount();
                        newMsgCount += unreadDelta > 0 ? unreadDelta : 0;
                        unreadCount += unreadDelta;
                    }
                    if (session.getVMsgItem() != null && session.getVMsgItem().size() > 0) {
                        MsgItemModel itemModel = EntityTranslator.fromMsgItem(session.getVMsgItem().get(0), session.getLId(), udbId, conversationModel.getId());
                        conversationModel.setLastNewMsgTime(itemModel.getTime());
                        saveConversationAndItem(conversationModel, itemModel);
                        if (session.getVMsgItem().get(0).getLMsgId() > conversationModel.getDeleteMsgItemId()) {
                            if (conversationModel.getISessionType() == 1 || conversationModel.getISessionType() == 2) {
                                privateList.add(toSwipeData(conversationModel, itemModel));
                            } else if (conversationModel.getISessionType() == 3 || conversationModel.getISessionType() == 4) {
                                groupList.add(toSwipeData(conversationModel, itemModel));
                            }
                        }
                    }
                }

                if (newMsgCount <= 0 && unreadCount <= 0) {
                    sendMarkReadCount(false);
                }

                syncKey = sessionHistoryRsp.getSSyncKey();
                synchronized (MsgCenterActivity.this) {
                    privateItems.clear();
                    privateItems.addAll(privateList);
                    groupItems.clear();
                    groupItems.addAll(groupList);
                }
                centerAdapter.setDataList(privateList);
                sortGroupItems();
                chatAdapter.setDataList(groupList);
                updateEmptyState();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                dataStatusManager.setState(2);
            }
        }));
    }

    @Override
    public void onLoadStarted(int loadType) {
    }

    @Override
    public void onLoadMore() {
        // The footer shows loading and load-more stays off until MSG_LOAD_MORE_DONE turns it back
        // on. The page itself is read on the pool.
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
        chatRecyclerView.setLoadMoreEnabled(false);
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                loadGroupPage(false);
            }
        });
    }

    @Override
    public void onScrollProgress(int value, int total, boolean flag) {
    }

    private void hideLoadMoreFooter() {
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
    }

    /**
     * Only shows the refresh indicator for 200 ms. Neither list is reloaded.
     */
    @Override
    public void onRefresh() {
        chatRecyclerView.setRefreshing(true);
        chatRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatRecyclerView.setRefreshing(false);
            }
        }, 200);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public int getPriority(String key) {
        // Returns the same priority, 500, whatever the key.
        return 500;
    }

    public class ItemParam {
        public int value;

        public ItemParam(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
