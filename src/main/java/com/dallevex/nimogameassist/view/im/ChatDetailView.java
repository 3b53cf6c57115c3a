/*
 * Shows one message conversation: a pull-to-refresh message list, an optional text input, and a
 * follow prompt for the other party. Only the constructor that takes a ChatDetailInfo supplies a
 * conversation model. With it, initView fills in the model's id, swaps in the stored row, builds
 * the views and a conversation object chosen by session id, and wires the listeners. The
 * conversation object feeds the list adapter and calls back through onLoaded, onMsgIdChanged and
 * onItemsAdded, and SendMsg reports failed sends through onSendState. Every Rx subscription goes
 * into one CompositeDisposable, and release disposes it, ends the conversation and unregisters
 * from HandlerMessage.
 */
package com.dallevex.nimogameassist.view.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.im.ChatDetailInfo;
import com.dallevex.nimogameassist.bean.message.ErrorMsgItemModel;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.bean.response.FollowAnchorV3Rsp;
import com.dallevex.nimogameassist.bean.response.RelationShipAndFanCountRsp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.CustomServiceException;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.MsgConversationModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.msg.BaseMsgConversation;
import com.dallevex.nimogameassist.msg.MsgListAdapter;
import com.dallevex.nimogameassist.msg.NimoConversation;
import com.dallevex.nimogameassist.msg.SystemConversation;
import com.dallevex.nimogameassist.msg.UserConversation;
import com.dallevex.nimogameassist.msg.sendmsg.SendMsg;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.MsgListActivity;
import com.dallevex.nimogameassist.view.ClearPointEditText;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the conversation's data callbacks, SendMsg's send-result callback, the list's refresh
 * listener and HandlerMessage's IDistribute.
 */
public class ChatDetailView extends RelativeLayout implements View.OnClickListener, BaseMsgConversation.IUpdateDateState
        , SendMsg.SendMsgStateCallback, OnRefreshListener, IDistribute {

    /**
     * Relationship status from the last relationship response. It stays NO_POSITION until a
     * response arrives, and showFollowTips shows the prompt only for 0.
     */
    private int relationship = NO_POSITION;

    @Override
    public void onLoaded() {
        // Ends the refresh spinner that onRefresh turned on, once a page load finishes.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onMsgIdChanged(long msgId) {
        if (conversation != null) {
            // The read marking is tracked with the other disposables, so release cancels it if it
            // is still pending.
            addDisposable(conversation.markAsRead(msgId));
        }
    }

    @Override
    public void onItemsAdded(int number) {
        // Asks for the relationship each time items arrive. loadRelationship sends its request at
        // most once per view and only for positive session ids, so sessions 0 and -1 never ask.
        loadRelationship(conversation.getSessionId());
    }

    @Override
    public void distribute(long ackId, Object msg, Result result) {
        if (msg instanceof MsgSession) {
        }

    }

    @Override
    public int getPriority(String eventKey) {
        return 0;
    }

    private static final int NO_POSITION = -1;
    private static final int DEFAULT_COUNT = 0;
    private static final String SESSION_ID_KEY = "session_id_key";
    private static final String CONVERSATION_ID_KEY = "conversation_id_key";
    private static final String DELETE_LAST_MSG_ITEM_KEY = "delete_last_msg_item_key";
    //从消息拉起活动时，消息id定位到该消息
    private static final String LOCATION_MSG_ITEM_ID_KEY = "location_msg_item_id";
    private MsgListAdapter adapter;
    private BaseMsgConversation conversation;
    //会话对象
    private MsgConversationModel conversationModel;
    /**
     * Message id to jump to. It is -1 unless ChatDetailInfo provides one, and it is handed to the
     * conversation as its target id.
     */
    private long skipMsgId = -1;
    /**
     * Number of load-more pulls, reported in buckets by reportScrollStatistics on release.
     */
    private int scrollCount = DEFAULT_COUNT;
    private SendMsg sendMsg;
    private FrameLayout inputContainer;
    private ClearPointEditText inputEditText;
    private TextView sendButton;
    /**
     * Holds every subscription added through addDisposable. It is null until the first add, and
     * null again after release.
     */
    private CompositeDisposable disposables;
    private SnapPlayRecyclerView recyclerView;
    private ChatDetailInfo chatDetailInfo;

    private void initView(Context context) {
        View.inflate(context, R.layout.br_chat_detail_view, this);
        // Only the ChatDetailInfo constructor sets conversationModel before calling here. The
        // three standard constructors leave it null, so they stop after inflating and every other
        // field stays unset.
        if (conversationModel == null) {
            return;
        }

        // The order matters. skipMsgId must be read before the conversation takes it as target,
        // the id must exist before the database lookup, and the views must exist before the list
        // and listeners use them.
        getIntentData();
        initConversation();
        reloadConversation();
        initViews();
        initMessageList();
        setupListeners();
        reportClickStatistics();
    }

    /**
     * Opens MsgListActivity with the session id, conversation id and message item id under this
     * class's extra keys.
     */
    public static void startActivity(Context context, long sessionId, String conversationId, long deleteMsgItemId) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra(SESSION_ID_KEY, sessionId);
        intent.putExtra(CONVERSATION_ID_KEY, conversationId);
        intent.putExtra(DELETE_LAST_MSG_ITEM_KEY, deleteMsgItemId);
        context.startActivity(intent);
    }

    /**
     * 从消息拉起活动时，把消息id传给活动，从消息定位到对应私信面板
     */
    public static void startActivityWithLocation(Context context, long sessionId, String conversationId, long deleteMsgItemId, long locationMsgItemId) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra(SESSION_ID_KEY, sessionId);
        intent.putExtra(CONVERSATION_ID_KEY, conversationId);
        intent.putExtra(DELETE_LAST_MSG_ITEM_KEY, deleteMsgItemId);
        intent.putExtra(LOCATION_MSG_ITEM_ID_KEY, locationMsgItemId);
        // NEW_TASK lets this start an activity from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void bindHeader(ImageView icon, TextView title) {
        // Before a conversation exists, as with the standard constructors, this does nothing.
        if (conversation != null) {
            conversation.prepareHeaderUpdate(icon, title);
        }
    }

    private void initViews() {
        inputContainer = (FrameLayout) findViewById(R.id.message_chat_detail_framelayout);
        recyclerView = (SnapPlayRecyclerView) findViewById(R.id.message_chat_detail_recycler);

        tipsLayout = findViewById(R.id.br_chat_detail_tips_layout);
        followConfirmView = (LinearLayout) tipsLayout.findViewById(R.id.br_chat_follow_tip_confirm);
        followCancelView = (LinearLayout) tipsLayout.findViewById(R.id.br_chat_follow_tip_cancle);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, R.drawable.br_custom_list_empty_divider);
        recyclerView.addItemDecoration(itemDecoration);
        // This layout manager catches IndexOutOfBoundsException and ClassCastException from child
        // layout and only prints them, so those exceptions do not escape the layout pass.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnRefreshListener(this);
        // The input box exists only for session types 3 and 4. For other types inputEditText and
        // sendButton stay null, and the send listeners that read them are not wired up.
        if (conversationModel != null &&
                (conversationModel.getISessionType() == 3
                        || conversationModel.getISessionType() == 4)) {
            inputView = new ChatDetailInputView(getContext());
            inputContainer.addView(inputView);
            // inputEditText and inputView.getEditText() both resolve the same view id in the
            // inflated input layout.
            inputEditText = (ClearPointEditText) inputView.findViewById(R.id.message_chat_input_edittext);
            sendButton = (TextView) inputView.findViewById(R.id.message_chat_input_text_send);
            if (inputView.getEditText() != null) {
                setEditTextListener(inputView.getEditText());
            }
        }

    }


    private void setEditTextListener(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for every action consumes it, so the keyboard's own handling
                // never runs. Only the send action triggers a send.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInputText();
                }
                return true;
            }
        });

    }

    private void initConversation() {
        if (conversationModel == null) {
            return;
        }

        if (conversationModel.getId() == null) {
            // Builds the id as user id, underscore, session id; for example, user 1001 and session
            // 42 give "1001_42". reloadConversation looks up the stored row by this id.
            conversationModel.setId(UserMgr.getInstance().getUdbUserId() + "_" + conversationModel.getSessionId());
        }

        // A session type of 0 becomes 4 for sessions other than 1 and 2, which also makes
        // initViews add the input box.
        if (conversationModel.getSessionId() != 1L
                && conversationModel.getSessionId() != 2L
                && conversationModel.getISessionType() == 0) {
            conversationModel.setISessionType(4);
        }
    }

    private void reloadConversation() {
        if (conversationModel == null || conversationModel.getId() == null) {
            return;
        }

        try {
            List<MsgConversationModel> queryList = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().queryBuilder().
                    where(MsgConversationModelDao.Properties.Id.eq(conversationModel.getId()))
                    .build().list();
            // If a stored row exists, it replaces the model passed in, so the stored values drive
            // the rest of setup. Database errors are swallowed and the passed model is kept.
            if (queryList.size() > 0) {
                conversationModel = queryList.get(0);
            }
        } catch (Exception e) {
        }
    }


    private void initMessageList() {
        // Registered for MsgSession messages here, and unregistered in release.
        HandlerMessage.register(MsgSession.class, this);
        conversation = createConversation(recyclerView);
        conversation.setTargetMsgId(skipMsgId);
        conversation.setUpdateDateState(this);
        // reload is started before the adapter is built on the conversation. The conversation
        // reports back through this view's IUpdateDateState methods.
        conversation.reload();
        adapter = new MsgListAdapter(conversation);
        recyclerView.setRecycleViewAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        // SendMsg is created for every session type, including those without an input box.
        sendMsg = new SendMsg(conversationModel);
        sendMsg.setCallback(this);

    }

    // 上拉加载更多滑动次数埋点
    private void reportScrollStatistics() {
        if (conversationModel == null) {
            return;
        }
        HashMap<String, String> parameters = new HashMap<>();
        // Counts above 10 collapse into one bucket: 3 pulls report "3", and 12 pulls report ">10".
        if (scrollCount > 10) {
            parameters.put("result", ">10");
        } else {
            parameters.put("result", String.valueOf(scrollCount));
        }
        // Only session ids -1 and 0 report; other conversations send nothing.
        if (conversationModel.getSessionId() == -1L) {
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "news_nimonews_slide", parameters);
        } else if (conversationModel.getSessionId() == 0L) {
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "news_systemnews_slide", parameters);
        }
    }

    // 跳转埋点 - 有无消息
    private void reportClickStatistics() {
        if (conversationModel == null) {
            return;
        }
        // Matches this conversation's stored row only while it still has new messages. The type is
        // therefore "1" when unread messages existed on entry and "0" otherwise.
        List<MsgConversationModel> queryList = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().queryBuilder().
                where(MsgConversationModelDao.Properties.Id.eq(conversationModel.getId()),
                        MsgConversationModelDao.Properties.INewMsgCount.gt(0)).
                build().list();

        int currentHasMsg = 0;
        if (queryList != null && queryList.size() > 0) {
            currentHasMsg = 1;
        }

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("type", currentHasMsg != 0 ? "1" : "0");
        if (conversationModel.getSessionId() == -1L) {
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "news_nimo_click", parameters);
        } else if (conversationModel.getSessionId() == 0L) {
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "news_system_click", parameters);
        }
    }

    /**
     * 抽取发送的方法
     **/
    private void sendInputText() {
        String content = inputEditText.getText().toString();
        // An empty field reports a failed send with reason 3 and leaves the field as it is.
        // Otherwise the text is sent and the field is cleared.
        if (TextUtils.isEmpty(content)) {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("result", "fail");
            parameters.put("reason", "3");//内容为空
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "message_page_send", parameters);
            return;
        }
        sendText(content);
        inputEditText.setText("");
    }

    private void getIntentData() {
        // Without ChatDetailInfo, skipMsgId keeps -1.
        if (chatDetailInfo != null) {
            skipMsgId = chatDetailInfo.getSkipMsgSrcMsgId();
        }
    }

    //记录最后一次屏幕是否在最底部
    private boolean isScrolledToBottom = false;


    /**
     * 当屏幕键盘弹出时，recyclerview调至底部
     */
    private void setupListeners() {
        // Changes to the list's layout bounds, such as the keyboard resizing it, drive the
        // scrolling and the isScrolledToBottom flag.
        recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                scrollOnLayoutChange(bottom, oldBottom);
            }
        });

        if (sendButton != null && conversationModel != null
                && (conversationModel.getISessionType() == 3
                || conversationModel.getISessionType() == 4)) {
            // throttleFirst drops clicks within 1000 ms of the last accepted one, so a quick
            // double tap sends once.
            RxClickUtils.clicks(sendButton)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object view) throws Exception {
                            sendInputText();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }


    }

    private void scrollOnLayoutChange(int bottom, int oldBottom) {
        // A smaller bottom means the list shrank. It then scrolls toward the end of the list and
        // sets the flag that lets dispatchTouchEvent hide the keyboard. A larger bottom clears the
        // flag, and an equal bottom leaves it unchanged.
        if (bottom < oldBottom) {
            isScrolledToBottom = true;
            recyclerView.smoothScrollToPosition(adapter.getItemCount() > 0 ? adapter.getItemCount() : 0);
            LogUtils.b("huehn onLayoutChange bottom < oldBottom : bottom : " + bottom + "     oldBottom : " + oldBottom);
        } else if (bottom > oldBottom) {
            isScrolledToBottom = false;
            LogUtils.b("huehn onLayoutChange bottom > oldBottom : bottom : " + bottom + "     oldBottom : " + oldBottom);
        }
    }

    private BaseMsgConversation createConversation(SnapPlayRecyclerView recyclerView) {
        // Session 0 gets SystemConversation, -1 gets NimoConversation, and any other id gets
        // UserConversation.
        if (conversationModel.getSessionId() == 0L) {
            return new SystemConversation(recyclerView, conversationModel);
        } else if (conversationModel.getSessionId() == -1L) {
            return new NimoConversation(recyclerView, conversationModel);
        }
        return new UserConversation(recyclerView, conversationModel);
    }

    public ChatDetailView(Context context) {
        super(context);
        initView(context);
    }

    public ChatDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private ChatDetailInputView inputView;
    /**
     * Cleared before the first request goes out, so loadRelationship asks at most once per view,
     * even if that request fails.
     */
    private boolean canLoadRelationship = true;
    private View tipsLayout;
    private LinearLayout followConfirmView;
    private LinearLayout followCancelView;
    /**
     * Window used to find the focused view when hiding the keyboard. It is null except with the
     * ChatDetailInfo constructor.
     */
    private Window window;

    public ChatDetailView(Context context, Window initWindow, ChatDetailInfo chatDetailInfo) {
        super(context);
        this.chatDetailInfo = chatDetailInfo;
        this.window = initWindow;
        // These fields must be set before initView, which returns early when conversationModel is
        // null.
        this.conversationModel = chatDetailInfo.getmMsgConversationModel();
        initView(context);
    }

    public void loadRelationship(final long anchorId) {
        // Only positive ids are requested. A usable result stores the relationship and may show
        // the follow prompt.
        if (canLoadRelationship && anchorId > 0) {
            canLoadRelationship = false;
            addDisposable(LiveSettingApi.getRelationShipAndFanCount2(UserMgr.getInstance().getUdbUserId(), anchorId).subscribe(new Consumer<RelationShipAndFanCountRsp>() {
                @Override
                public void accept(RelationShipAndFanCountRsp relationShipAndFanCountRsp) throws Exception {
                    // If any level of the response is missing, relationship and the prompt stay
                    // unchanged.
                    if (relationShipAndFanCountRsp != null && relationShipAndFanCountRsp.getData() != null && relationShipAndFanCountRsp.getData().getResult() != null) {
                        RelationShipAndFanCountRsp.DataBean.ResultBean result = relationShipAndFanCountRsp.getData().getResult();
                        relationship = result.getRelationship();
                        showFollowTips(relationship, anchorId);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            }));
        }
    }

    private void showFollowTips(int status, final long anchorId) {
        LogUtils.b("huehn showFollowTips : " + status);
        // Status 0 shows the prompt and binds its buttons to follow or to dismiss. Any other
        // status leaves the tips layout as it was.
        if (status == 0) {
            tipsLayout.setVisibility(VISIBLE);
            followConfirmView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    followAnchor(anchorId);
                }
            });
            followCancelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsLayout.setVisibility(GONE);
                }
            });

        }
    }


    private void followAnchor(long anchorId) {
        // The loading dialog is dismissed on both success and error.
        LoadingDialog.showLoading(getContext());
        addDisposable(LiveSettingApi.getFollowAnchorV32(UserMgr.getInstance().getUdbUserId(), anchorId).subscribe(new Consumer<FollowAnchorV3Rsp>() {
            @Override
            public void accept(FollowAnchorV3Rsp followRsp) throws Exception {
                LoadingDialog.dismissLoading();
                // The prompt hides only when the response carries a result and code 200.
                if (followRsp != null && followRsp.getData() != null && followRsp.getData().getResult() != null) {
                    LogUtils.b(followRsp);
                    if (followRsp.getCode() == 200) {
                        tipsLayout.setVisibility(GONE);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissLoading();
                // Service error 16020 shows the br_follow_upto_limited toast; any other error is
                // only printed.
                if (throwable instanceof CustomServiceException && ((CustomServiceException) throwable).code == 16020) {
                    ToastHelper.showToast(App.getAppContext().getString(R.string.br_follow_upto_limited), Toast.LENGTH_SHORT);
                }
                throwable.printStackTrace();
            }
        }));
    }

    public void release() {
        // After disposing, the field is set to null so that a later addDisposable starts a new
        // CompositeDisposable.
        RxJavaUtil.dispose(disposables);
        if (this.disposables != null) {
            this.disposables.clear();
            this.disposables = null;
        }
        if (conversation != null) {
            conversation.onDestroy();
        }
        // Scroll statistics are sent here, with the count gathered by onRefresh.
        reportScrollStatistics();
        HandlerMessage.unregister(this);

    }

    @Override
    public void onRefresh() {
        // When no more history remains, it shows a toast and stops the spinner after 100 ms.
        // Otherwise it counts the pull, shows the spinner and tracks the next load, which ends
        // through onLoaded.
        if (conversation.isOver()) {
            ToastHelper.showShortResId(R.string.br_news_center_nomorenews);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(false);
                }
            }, 100);

        } else {
            scrollCount++;
            recyclerView.setRefreshing(true);
            addDisposable(conversation.getLoadDisposable());
        }

    }

    @Override
    public void onClick(View view) {
    }

    // 发送失败时，在原消息后插入错误消息
    @Override
    public void onSendState(long clientMessageId, MsgItemModel targetMsg, int errorCode) {
        List<MsgItemModel> errorMsgList = new ArrayList<>();
        // Error code 0 means success and adds nothing. Any other code adds the failed message
        // again, followed by an error item built from it.
        if (errorCode != 0) {
            errorMsgList.add(targetMsg);
            ErrorMsgItemModel errorMsgItemModel = createErrorMsg(targetMsg, errorCode);
            errorMsgList.add(errorMsgItemModel);
            conversation.addModels(errorMsgList, true);
        }
    }

    public void sendText(String content) {
        sendMsg.sendText(content);
    }

    // 创建相对于原消息的错误消息
    private ErrorMsgItemModel createErrorMsg(MsgItemModel targetMsg, int errorCode) {
        ErrorMsgItemModel model = new ErrorMsgItemModel();
        model.setError(errorCode);
        // The error item gets a time one greater than the original, so 5000 becomes 5001. It also
        // takes the original's conversation id, which places it after that message.
        model.setTime(targetMsg.getTime() + 1);
        model.setConversationId(targetMsg.getConversationId());
        return model;
    }

    private void hideKeyboard(Activity activity) {
        if (activity == null) return;
        Object obj = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (obj != null) {
            InputMethodManager imm = (InputMethodManager) obj;
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(activity
                        .findViewById(android.R.id.content)
                        .getWindowToken(), 0);
            }
        }
    }

    /**
     * 使用CompositeDisposable管理disposable
     */
    public void addDisposable(Disposable d) {
        // Creates the container lazily when it is absent or disposed, and ignores null
        // disposables.
        if (RxJavaUtil.isNullOrDisposed(this.disposables)) {
            this.disposables = new CompositeDisposable();
        }
        if (d != null) {
            this.disposables.add(d);
        }

    }

    /**
     * 监听点击非输入区键盘收起
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Keyboard hiding is tried only on finger up, only with a window, only after the list
            // last shrank, and only with a focused view. In every case the event still reaches
            // super.
            if (window == null || !isScrolledToBottom) {
                return super.dispatchTouchEvent(event);
            }
            View v = window.getCurrentFocus();
            if (v == null) {
                return super.dispatchTouchEvent(event);
            }
            try {
                // Errors from the InputMethodManager lookup or from hiding are caught and printed,
                // so touch dispatch continues.
                if (isTouchOutsideEditText(v, event)) {
                    InputMethodManager imm = (InputMethodManager) App.getSystemServiceByName(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断当前焦点是否在EditText上 ， 点击位置是否非在输入区域
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // Only a focused EditText counts, and only the vertical raw coordinate is compared. For
        // example, a field at top 1500 with height 100 treats raw y 1550 as inside and y 800 as
        // outside, whatever the x.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(
                    ev.getRawY() > top && ev.getRawY() < bottom
            );
        }
        return false;
    }

}
