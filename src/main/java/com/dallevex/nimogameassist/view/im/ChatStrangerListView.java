/*
 * Shows the current user's message conversations as a list, reading them from the local database
 * through DAO query builders. loadConversations loads every conversation whose UdbId matches the
 * id from UserMgr and finds each one's newest message past its deleted-message marker. It turns
 * each pair into a SwipeDataBean through buildSwipeData, so only conversations with session id -1
 * or 0 become rows. The new list replaces the adapter's data, and updateEmptyView switches the
 * DataStatusManager between content and no-data states. initView must run first, because it
 * creates the adapter and status manager these calls use.
 */
package com.dallevex.nimogameassist.view.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.MsgCenterAdapter;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.datebase.MsgConversationModelDao;
import com.dallevex.nimogameassist.datebase.MsgItemModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimogameassist.view.swipeview.SwipeDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * des:陌生人
 */
public class ChatStrangerListView extends LinearLayout implements MsgCenterAdapter.OnStateListener {

    private Context context;
    private RecyclerView recyclerView;
    private MsgCenterAdapter adapter;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    /**
     * Rows currently shown by the adapter; each load swaps in a whole new list rather than editing
     * this one.
     */
    private ArrayList<SwipeDataBean> swipeDataList = new ArrayList<>();

    public ChatStrangerListView(Context context) {
        super(context);
        initView(context);
    }

    public ChatStrangerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatStrangerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaches the layout to this view, which is what lets the findViewById calls below find
        // the recycler and the no-data view.
        inflate(context, R.layout.br_chat_stranger_list, this);
        recyclerView = (RecyclerView) findViewById(R.id.chat_stranger_list_recycler);
        adapter = new MsgCenterAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
        recyclerView.addItemDecoration(divider);
        adapter = new MsgCenterAdapter(context);
        // Registers this view for adapter callbacks, which arrive in onItemDeleted.
        adapter.setStateListener(this);
        recyclerView.setAdapter(adapter);
        // Comes after inflation because the status manager looks up message_center_no_data inside
        // this view.
        initDataStatus();
    }

    private void initDataStatus() {
        // Both callbacks are empty, so status changes and retry taps cause nothing here.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onRetryClick(View view) {
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.message_center_no_data), dataStatusListener);
        // Starts in state 3 until the first load; updateEmptyView later moves it to 0 or 1.
        dataStatusManager.setState(3);
    }


    /**
     * 加载当前用户下所有会话
     */
    public void loadConversations(boolean isFetchMsgDb) {
        // Conversations are sorted by ascending session id, so a row for session -1 comes before
        // one for session 0.
        List<MsgConversationModel> conversationList =
                DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().queryBuilder()
                        .where(MsgConversationModelDao.Properties.UdbId.eq(Long.valueOf(UserMgr.getInstance().getUdbUserId())))
                        .orderAsc(MsgConversationModelDao.Properties.SessionId)
                        .build()
                        .list();
        ArrayList<SwipeDataBean> newSwipeDataList = new ArrayList<>();
        SwipeDataBean swipeDataBean;
        List<MsgItemModel> msgItemModelsList;
        // One DAO is fetched once and reused for every per-conversation query in the loop.
        MsgItemModelDao msgItemModelDao = DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao();
        for (MsgConversationModel msgConversationModel : conversationList) {
            // Gets at most one message: the latest by Time among those whose MsgId is above the
            // conversation's DeleteMsgItemId. For example, with marker 40 and messages 38, 41 and
            // 45, only 41 and 45 qualify, and the later of the two is returned.
            msgItemModelsList = msgItemModelDao.queryBuilder()
                    .where(MsgItemModelDao.Properties.ConversationId.eq(msgConversationModel.getId()),
                            MsgItemModelDao.Properties.MsgId.gt(msgConversationModel.getDeleteMsgItemId()))
                    .orderDesc(MsgItemModelDao.Properties.Time)
                    .limit(1)
                    .build()
                    .list();
            // A conversation with no message past its marker produces no row.
            if (msgItemModelsList == null || msgItemModelsList.size() == 0) {
                continue;
            }
            swipeDataBean = buildSwipeData(msgConversationModel, msgItemModelsList.get(0));
            // A null result means the session id was neither -1 nor 0, so the conversation is left
            // out.
            if (swipeDataBean != null) {
                newSwipeDataList.add(swipeDataBean);
            }
        }

        // isFetchMsgDb is not read; every call queries the database the same way.
        swipeDataList = newSwipeDataList;
        adapter.setDataList(swipeDataList);
        updateEmptyView(swipeDataList);
    }

    /**
     * Copies the conversation's ids, marker and unread count, plus the message's relative time and
     * title, into a row. It then picks icon, name and item type from the session id: -1 gives type
     * 0, 0 gives type 1, and any other id returns null.
     */
    private SwipeDataBean buildSwipeData(MsgConversationModel msgConversationModel, MsgItemModel msgItemModel) {
        SwipeDataBean swipeDataBean = new SwipeDataBean();
        swipeDataBean.setSessionId(msgConversationModel.getSessionId());
        swipeDataBean.setDeleteMsgItemId(msgConversationModel.getDeleteMsgItemId());
        swipeDataBean.setConversationId(msgConversationModel.getId());
        swipeDataBean.setNewMsgCount(msgConversationModel.getINewMsgCount());
        swipeDataBean.setTimeText(TimesUtils.formatRelativeTime(msgItemModel.getTime()));
        swipeDataBean.setContent(msgItemModel.getTitle());

        if (swipeDataBean.getSessionId() == -1) {
            swipeDataBean.setIconRes(R.drawable.br_conversation_nimo_icon);
            swipeDataBean.setName(getResources().getString(R.string.br_news_center_nimo));
            swipeDataBean.setItemType(0);
        } else if (swipeDataBean.getSessionId() == 0) {
            swipeDataBean.setIconRes(R.drawable.br_conversation_system_icon);
            swipeDataBean.setName(getResources().getString(R.string.br_news_center_system));
            swipeDataBean.setItemType(1);
        } else {
            return null;
        }

        return swipeDataBean;
    }

    private void updateEmptyView(List<SwipeDataBean> swipeDataBeanList) {
        // A null list and a non-empty list both select state 0; only an empty list shows the
        // no-news image and text with state 1.
        if (swipeDataBeanList == null || swipeDataBeanList.size() != 0) {
            dataStatusManager.setState(0);
        } else {
            dataStatusManager
                    .setNoDataImage(getResources().getDrawable(R.drawable.br_ic_message_no_news), 14)
                    .setNoDataMessage(getResources().getString(R.string.br_news_center_nomorenews))
                    .setState(1);
        }
    }

    @Override
    public void onItemDeleted(SwipeDataBean swipeDataBean, int chatType) {

    }
}
