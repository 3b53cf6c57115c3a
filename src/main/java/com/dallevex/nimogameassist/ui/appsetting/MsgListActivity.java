/*
 * Displays the message history of one conversation, chosen by the session id of a model passed in
 * the launch intent. onCreate must read the intent first, then refresh that model from the local
 * database, then build the list view, and only then create the conversation, because each step
 * uses what the one before produced. The conversation object drives loading and reports back
 * through the IUpdateDateState callbacks, while pull-to-refresh asks it for older items.
 * Statistics are sent on open and on destroy, but only for session ids 0 and -1.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.MsgConversationModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.msg.BaseMsgConversation;
import com.dallevex.nimogameassist.msg.MsgListAdapter;
import com.dallevex.nimogameassist.msg.NimoConversation;
import com.dallevex.nimogameassist.msg.SystemConversation;
import com.dallevex.nimogameassist.msg.UserConversation;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import java.util.HashMap;
import java.util.List;

public class MsgListActivity extends BaseAppCompatActivity implements View.OnClickListener, BaseMsgConversation.IUpdateDateState, OnRefreshListener {
    private static final String SESSION_ID_KEY = "session_id_key";
    private static final String CONVERSATION_ID_KEY = "conversation_id_key";
    private static final String CONVERSATION_KEY = "conversation_key";
    private static final String DELETE_LAST_MSG_ITEM_KEY = "delete_last_msg_item_key";
    private static final String LOCATION_MSG_ITEM_ID = "location_msg_item_id";

    /**
     * Session ids 0 and -1 select the two built-in conversation types; every other id is treated
     * as a user conversation.
     */
    private static final int SYSTEM_SESSION_ID = 0;
    private static final int NIMO_SESSION_ID = -1;

    private SnapPlayRecyclerView mListView;
    private MsgListAdapter mAdapter;
    private BaseMsgConversation mConversation;
    private MsgConversationModel mConversationModel;
    /**
     * Id of the message to locate, or -1 when the intent carried none; it is given to the
     * conversation before the first reload.
     */
    private long locationMsgItemId = -1;
    /**
     * Counts only the pull-to-refresh requests that actually started a load; it is reported in
     * onDestroy.
     */
    private int mLoadMoreCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        setContentView(R.layout.br_activity_msg_list_view);
        loadConversationModel();

        initRecyclerView();

        initConversation();

        markActivityCalled();
    }

    /**
     * Buckets the count so that all values above 10 share one label. For example, 4 loads report
     * "4" and 12 loads report ">10".
     */
    private void reportSlideStatistics() {
        HashMap<String, String> param = new HashMap<>();
        if (mLoadMoreCount > 10) {
            param.put("result", ">10");
        } else {
            param.put("result", String.valueOf(mLoadMoreCount));
        }
        if (mConversationModel.getSessionId() == NIMO_SESSION_ID) {
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "news_nimonews_slide", param);
        } else if (mConversationModel.getSessionId() == SYSTEM_SESSION_ID) {
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "news_systemnews_slide", param);
        }
    }

    /**
     * Reports whether the conversation still had unread messages when it was opened. A stored row
     * with this id and a new-message count above zero gives type "1", and no such row gives "0".
     * It runs after loadConversationModel, so the id comes from the refreshed model.
     */
    private void markActivityCalled() {
        List<MsgConversationModel> modelList = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().
                queryBuilder().where(MsgConversationModelDao.Properties.Id.eq(mConversationModel.getId()),
                MsgConversationModelDao.Properties.INewMsgCount.gt(0)).build().list();
        boolean isRed = true;
        if (modelList == null || modelList.size() <= 0) {
            isRed = false;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", isRed ? "1" : "0");
        if (mConversationModel.getSessionId() == NIMO_SESSION_ID) {
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "news_nimo_click", params);
        } else if (mConversationModel.getSessionId() == SYSTEM_SESSION_ID) {
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "news_system_click", params);
        }
    }

    private void initConversation() {
        // The target message, header views, callback and adapter are all set before reload starts
        // the first load.
        mConversation = createConversation(mListView);
        mConversation.setTargetMsgId(locationMsgItemId);
        mConversation.prepareHeaderUpdate((ImageView)findViewById(R.id.title_icon), (TextView)findViewById(R.id.title_name));
        mConversation.setUpdateDateState(this);
        mAdapter = new MsgListAdapter(mConversation);
        mListView.setRecycleViewAdapter(mAdapter);
        mConversation.reload();
    }

    private void readIntent() {
        // This is the copy carried in the intent; loadConversationModel may replace it with the
        // stored row.
        mConversationModel = getIntent().getParcelableExtra(CONVERSATION_KEY);
        locationMsgItemId = getIntent().getLongExtra(LOCATION_MSG_ITEM_ID, -1L);
    }

    private void initRecyclerView() {
        findViewById(R.id.customer_back).setOnClickListener(this);
        mListView = (SnapPlayRecyclerView) findViewById(R.id.msg_list_listview);
        // Layout errors of these two kinds are printed and swallowed instead of crashing the
        // activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                } catch (ClassCastException e){
                    e.printStackTrace();
                }
            }
        };
        mListView.setLayoutManager(layoutManager);
        mListView.setOnRefreshListener(this);
    }

    /**
     * For example, session id 0 yields a SystemConversation, -1 yields a NimoConversation and 42
     * yields a UserConversation.
     */
    private BaseMsgConversation createConversation(SnapPlayRecyclerView recyclerView) {
        if (mConversationModel.getSessionId() == SYSTEM_SESSION_ID) {
            return new SystemConversation(recyclerView, mConversationModel);
        } else if (mConversationModel.getSessionId() == NIMO_SESSION_ID) {
            return new NimoConversation(recyclerView, mConversationModel);
        } else {
            return new UserConversation(recyclerView, mConversationModel);
        }
    }

    private void loadConversationModel() {
        // When a stored conversation with the same id exists, it supersedes the intent copy;
        // otherwise the intent copy is kept.
        List<MsgConversationModel> list = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().
                queryBuilder().where(MsgConversationModelDao.Properties.Id.eq(mConversationModel.getId())).build().list();
        if (list.size() > 0) {
            mConversationModel = list.get(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.customer_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The conversation is released before the statistics are sent, and the report uses the
        // load count gathered over the screen's whole life.
        if (mConversation != null) {
            mConversation.onDestroy();
        }
        reportSlideStatistics();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // When nothing older remains, no load starts and the count is not increased; the spinner
        // is hidden after a 100 ms delay instead.
        if (mConversation.isOver()) {
            ToastHelper.showShortResId(R.string.br_news_center_nomorenews);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.setRefreshing(false);
                }
            }, 100);
            return;
        }
        mLoadMoreCount++;
        mListView.setRefreshing(true);
        // The load's disposable goes to addDisposable; the spinner is turned off later by
        // onLoaded, not here.
        addDisposable(mConversation.getLoadDisposable());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static void start(Context context, MsgConversationModel model, long currentMsgItemId) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra(CONVERSATION_KEY, model);
        intent.putExtra(LOCATION_MSG_ITEM_ID, currentMsgItemId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onItemsAdded(int position) {
    }

    @Override
    public void onLoaded() {
        mListView.setRefreshing(false);
    }

    @Override
    public void onMsgIdChanged(long msgId) {
        if (mConversation != null) {
            addDisposable(mConversation.markAsRead(msgId));
        }
    }
}
