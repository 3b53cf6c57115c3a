/*
 * Shows one message session's interaction list, loads it page by page through the presenter, and
 * lets the user reply to a listed comment. The first page is requested when the session starts.
 * Each page comes back through onSessionDataLoaded, which either replaces or appends adapter items
 * and saves the paging cursor (pageKey, lastMsgId, reachedEnd) that onLoadMore sends back. A reply
 * starts in onActionClick, which stores replyComment and opens the keyboard; Enter or the send
 * button posts it through the ViewModel, and the result code is shown as a toast. EventBus events
 * insert new messages and update follow and mute state, and the current session id and visibility
 * are shared with MsgCenterNotifyManager.
 */
package com.dallevex.nimo.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.api.info.ImJumpLiveroomInfo;
import com.dallevex.nimo.im.bean.ImFollowStatusEvent;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.dallevex.nimo.im.bean.comment.CommentBean;
import com.dallevex.nimo.im.constdata.Constant;
import com.dallevex.nimo.im.event.MsgSessionMuteEvent;
import com.dallevex.nimo.im.event.MsgSessionNewEvent;
import com.dallevex.nimo.im.impl.MessageSessionPresenterImpl;
import com.dallevex.nimo.im.manager.ImManager;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.im.ui.adapter.MessageInteractionListAdapter;
import com.dallevex.nimo.im.ui.viewmodel.MessageSessionViewModel;
import com.dallevex.nimo.im.view.IMessageSessionView;
import com.dallevex.nimo.im.widget.MessageInteractionItemDecoration;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.widget.LivingKeyBoardRelativeLayout;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:消息互动内容分页
 */
public class MessageInteractionSessionActivity extends BaseDisplayActivity<IMessageSessionView, MessageSessionPresenterImpl>
        implements IMessageSessionView, MessageInteractionListAdapter.OnMessageInteractionClickListener,
        OnLoadMoreListener, View.OnClickListener,
        LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener {
    /**
     * Session id from the "msgSessionLId" extra (default 0); onNewMsg uses it as a filter, and the
     * values -1, 0 and -9 switch on reporting or the recommend list in onSessionDataLoaded.
     */
    private long msgSessionLId;

    /**
     * Message id to scroll to once the first page arrives; when the adapter does not find it, the
     * list is not scrolled.
     */
    private long msgId;

    /**
     * Session taken from the latest loaded page; null until the first page arrives, so
     * onSessionMuteChange ignores events before then.
     */
    private MsgSession msgSession;

    /**
     * Paging cursor: the page's lastMessage value, sent back with the next loadMessages call and
     * reset to null by every new intent.
     */
    private String pageKey;

    /**
     * The page's isTop flag; while it is true, load-more stays disabled on the list.
     */
    private boolean reachedEnd = false;

    private MessageSessionViewModel messageSessionViewModel;
    /**
     * Set from the page's isMuted flag; onLoadMore is blocked only when this and reachedEnd are
     * both true.
     */
    private boolean reachedEndRecorded = false;
    private String sourceFrom;
    LivingKeyBoardRelativeLayout keyboardLayout;
    RelativeLayout emptyMessageView;
    SnapPlayRecyclerView messageListView;
    private CommonLoaderMoreView loadMoreFooterView;
    LinearLayout inputKeyboardLayout;
    EditText inputEditText;
    ImageView receiverAvatarView;
    ImageView sendButton;
    LinearLayout newMessageButton;
    private MessageInteractionListAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * True from the first request until its response is handled; it makes that response replace
     * the list instead of appending, and it blocks onLoadMore in the meantime.
     */
    private boolean isInitialLoad = false;
    /**
     * Id of the last item of the latest non-empty page, or -1 before any page; passed to
     * loadMessages along with pageKey.
     */
    private long lastMsgId = -1;
    private Unregistrar keyboardUnregistrar;
    /**
     * Pages handled so far. It is reported before being incremented and capped as ">10": the first
     * page reports "0", the 11th reports "10" and the 12th reports ">10".
     */
    private int loadCount = 0;
    /**
     * Comment being replied to, set by onActionClick; while it is null, sendComment only hides the
     * keyboard.
     */
    CommentBean replyComment;

    /**
     * Registers a keyboard visibility listener that shows the input bar while the soft keyboard is
     * open and hides it when closed; the returned handle is released in onDestroy.
     */
    private void setupKeyboardListener() {
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, isOpen -> {
            if (!isOpen) {
                inputKeyboardLayout.setVisibility(View.GONE);
            }
            inputKeyboardLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Concatenating with "" converts the Editable to a String; an empty field gives "".
     */
    private void sendCurrentInput() {
        sendComment(inputEditText.getText() + "");
    }

    /**
     * A null bundle leaves every field unchanged. Otherwise the paging state is reset so the next
     * load starts again from the first page.
     */
    private void readIntentArgs(Bundle bundle) {
        if (bundle != null) {
            msgSessionLId = bundle.getLong("msgSessionLId", 0L);
            msgId = bundle.getLong("msgId", 0L);
            sourceFrom = bundle.getString("from");
            reachedEnd = false;
            pageKey = null;
            lastMsgId = -1;
            isInitialLoad = false;
        }
    }

    /**
     * Needs the views from onBindingComplete and the ViewModel created in initView, which calls
     * this last.
     */
    private void bindListeners() {
        sendButton.setOnClickListener(this);
        newMessageButton.setOnClickListener(this);
        keyboardLayout.setOnKeyboardStateChangedListener(this);
        setupKeyboardListener();
        inputEditText.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP counts, so one Enter press sends once rather than on both down and
            // up. Returning true keeps the Enter key out of the EditText.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                sendCurrentInput();
                return true;
            }
            return false;
        });
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text still enables the button; sendComment trims it and then
                // skips the request.
                if (s != null && s.length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the new-message button once scrolling stops with the last item in view.
                // For example, with 20 items and last visible index 19, 20 <= 20 holds.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滑动到了底部
                    if (layoutManager != null && layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 1) {
                        newMessageButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Observed with this activity as the lifecycle owner. Code 0 clears the input; 15070 and
        // 15069 each have their own message; every other code shows the generic failure toast.
        messageSessionViewModel.getCommentResult().observe(this, (code) -> {
            if (code == 0) {
                inputEditText.setText("");
                ToastUtil.showShortResource(R.string.live_scenarized_toast);
            } else if (code == 15070) {
                ToastUtil.showShortResource(R.string.block_08);
            } else if (code == 15069) {
                ToastUtil.showShortResource(R.string.comment_error_1);
            } else {
                ToastUtil.showShortResource(R.string.sensitive_fail);
            }
        });
    }

    /**
     * Does nothing for a null session or a missing toolbar; initSessionState passes null, so the
     * title stays blank until the first page is bound here.
     */
    private void bindSessionHeader(MsgSession session) {
        if (toolbar != null && session != null) {
            TextView titleTextView = toolbar.findViewById(R.id.title_text_view);
            titleTextView.setText(session.sTitle);
            ImageView backButton = toolbar.findViewById(R.id.back_btn);
            backButton.setOnClickListener(this);
        }
    }

    /**
     * Registers this session as current with the notify manager (finish sets it back to -99); send
     * stays disabled until text is typed.
     */
    private void initSessionState() {
        bindSessionHeader(null);
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(msgSessionLId);
        sendButton.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_interaction_session;
    }

    @Override
    public MessageSessionPresenterImpl createPresenter() {
        return new MessageSessionPresenterImpl();
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    /**
     * Every view field is found here; initView and bindListeners dereference them, so this has to
     * run first.
     */
    @Override
    protected void onBindingComplete() {
        keyboardLayout = (LivingKeyBoardRelativeLayout) findViewById(R.id.rlt_input_bar_container);
        emptyMessageView = (RelativeLayout) findViewById(R.id.llt_no_message);
        messageListView = (SnapPlayRecyclerView) findViewById(R.id.rcv_message_list);
        inputKeyboardLayout = (LinearLayout) findViewById(R.id.llt_input_keyboard);
        inputEditText = (EditText) findViewById(R.id.et_msg);
        receiverAvatarView = (ImageView) findViewById(R.id.iv_receiver_avatar);
        sendButton = (ImageView) findViewById(R.id.btn_send_msg);
        newMessageButton = (LinearLayout) findViewById(R.id.ll_new_message);
    }


    /**
     * Determines if the session type meets the official system type
     *
     * @param sessionType ISessionType
     * @return true: official system message; false: other session type
     */
    private boolean isSystemSessionType(int sessionType) {
        // Types 1, 2, 6 and 7 count as system sessions; for these, every loaded message is
        // reported as shown.
        return sessionType == 1 || sessionType == 2 || sessionType == 6
                || sessionType == 7;
    }

    @Override
    public void onGroupInfoLoaded(GetMsgGroupInfoRsp rsp) {

    }

    @Override
    public void onFollowCancel(long sessionId, long anchorId) {
        showUnfollowDialog(anchorId);
    }

    @Override
    public void onFollowClick(long sessionId, long anchorId) {
        mPresenter.followUser(anchorId, UserMgr.getInstance().getUserId());
    }

    @Override
    public void onMessageReceived(long msgSessionLId, int sessionType, byte[] sessionName, long msgId, int msgCount, ArrayList msgDataItemList) {
    }

    @Override
    public void onMessageSent(long msgSessionLId, int sessionType, byte[] sessionName, long msgId, String message, ArrayList extraList) {
    }

    @Override
    public void onMentionsLoaded(ArrayList<MsgDataItem> arrMsgDataItem) {
        // Two marker items go ahead of the recommended streamers: the recommend title, and, only
        // while the adapter is empty, the empty row ahead of that. Example: three items into an
        // empty adapter append five: empty row, title, then the three.
        if (arrMsgDataItem.size() > 0) {
            MsgDataItem refMsgDataItem = new MsgDataItem();
            refMsgDataItem.isRecommendTitle = true;
            arrMsgDataItem.add(0, refMsgDataItem);

            if (messageAdapter.getItemCount() == 0) {
                MsgDataItem hasNewMsgTip = new MsgDataItem();
                hasNewMsgTip.isEmptyItem = true;
                arrMsgDataItem.add(0, hasNewMsgTip);
            }

            messageAdapter.appendItems(arrMsgDataItem);

            emptyMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInfoLoaded(GetUserInfoCardRsp getUserInfoCardRsp) {
    }

    /**
     * Opens the message session page of the given session
     *
     * @param msgItem session id
     */
    @Override
    public void onChatClick(long msgItem) {
        // The target page gets msgId 0 and "messagelist" as its source, plus this page's display
        // type.
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", getDisplayType());
        bundle.putLong("msgSessionLId", msgItem);
        bundle.putLong("msgId", 0L);
        bundle.putString("from", "messagelist");
        PageFly.startPageWithExtras(ComponentFeatureManager.getContext(), "com.dallevex.nimo.im.ui.MessageSessionActivity", bundle);
    }

    /**
     * Opens the personal page of the clicked user
     *
     * @param anchorUid uid of the clicked user
     */
    @Override
    public void onUserClick(long anchorUid) {
        // 进入个人页
        IImEvent imEvent = ImManager.getInstance().getEvent();
        // When no IM event hook is registered, the click has no effect.
        if (imEvent != null) {
            imEvent.showPersonalPage(this, anchorUid, -1L);
        }
    }

    /**
     * live room jump
     *
     * @param extraData live room jump information
     */
    @Override
    public void onRoomJump(ImJumpLiveroomInfo extraData) {
        // 跳转直播间
        IImEvent imEvent = ImManager.getInstance().getEvent();
        if (imEvent != null) {
            imEvent.showLiving(extraData);
        }
    }

    @Override
    public void onRefreshFinished() {
        loadMoreFooterView.setStatus(CommonLoaderMoreView.Status.GONE);
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Handles every page response. Session, cursor and flags are always replaced; items replace
     * the list on the first load and are appended on later loads. An empty first page shows the
     * empty view.
     */
    @Override
    public void onSessionDataLoaded(MsgSessionDataBean msgSessionDataBean) {
        this.msgSession = msgSessionDataBean.session;
        pageKey = msgSessionDataBean.lastMessage;
        reachedEnd = msgSessionDataBean.isTop;
        reachedEndRecorded = msgSessionDataBean.isMuted;
        // Assumes the bean always carries a session; a null session would throw here.
        boolean isOfficialSession = isSystemSessionType(msgSession.getISessionType());
        messageAdapter.setSession(msgSession);
        Map<String, String> rMap = new HashMap<String, String>();
        rMap.put("result", loadCount > 10 ? ">10" : loadCount + "");
        // Slide reporting covers only sessions -1 and 0; every other id skips it.
        if (msgSessionLId == -1L) {
            DataReportManager.getInstance().reportEvent("news_nimonews_slide", rMap);
        } else if (msgSessionLId == 0L) {
            DataReportManager.getInstance().reportEvent("news_systemnews_slide", rMap);
        }

        loadCount++;

        // onLoadMore disables load-more while a request runs; this re-enables it unless the page
        // is the top.
        messageListView.setLoadMoreEnabled(!reachedEnd);

        loadMoreFooterView.setStatus(CommonLoaderMoreView.Status.GONE);

        ArrayList<MsgDataItem> vMsgDataItem = msgSessionDataBean.messages;
        if (vMsgDataItem != null && vMsgDataItem.size() > 0) {

            for (int i = 0; i < vMsgDataItem.size(); i++) {
                // Repeated on each pass, but it always reads the final element, so lastMsgId ends
                // as the last item's id.
                lastMsgId = vMsgDataItem.get(vMsgDataItem.size() - 1).msgItem.lMsgId;

                MsgDataItem msgDataItem = vMsgDataItem.get(i);
                MsgItem msgItem = msgDataItem.msgItem;

                if (isOfficialSession) {
                    MsgCommType type = null;
                    // The data is reported as a MsgCommType only when it is one; otherwise the
                    // type is null.
                    Object object = msgDataItem.data;
                    if (object instanceof MsgCommType) {
                        type = (MsgCommType) msgDataItem.data;
                    }
                    SessionReporter.reportSysMsgContentShow(msgSession.lId, msgItem.lMsgId, type);
                }
            }
            if (isInitialLoad) {

                // For example, a first page of 7 messages in session -9 also requests the
                // recommend list, which onMentionsLoaded appends below them.
                if (msgSessionLId == -9L && vMsgDataItem.size() < 10) {
                    //消息不足10条时加载推荐列表
                    mPresenter.loadRecommendList();
                }
                messageAdapter.setItems(vMsgDataItem);

                // This runs after setItems so that the position is looked up in the new list.
                int locationPostion = messageAdapter.findPositionByMsgId(msgId);
                if (locationPostion >= 0) {
                    scrollToPosition(locationPostion);
                }

                // Only when the session reports unread messages; the read mark uses the first
                // item's id, and the notify manager is told too.
                if (vMsgDataItem.get(0) != null && msgSession.getINewMsgCount() > 0) {
                    mPresenter.markSessionRead(msgSession.lId, vMsgDataItem.get(0).msgItem.lMsgId);
                    MsgCenterNotifyManager.getInstance().markSessionRead(msgSessionLId);
                }
            } else {
                messageAdapter.appendItems(vMsgDataItem);
            }
        } else if (isInitialLoad) {
            // An empty first page clears any earlier items, such as those from a previous intent,
            // before the empty view is shown.
            messageAdapter.clearItems();
            emptyMessageView.setVisibility(View.VISIBLE);
            if (msgSessionLId == -9L) {
                //没有消息时加载推荐列表
                mPresenter.loadRecommendList();
            }
        }

        // After the first page: bind the title, stop the spinner, turn pull-to-refresh off for
        // good, and clear the flag so load-more requests are accepted.
        if (isInitialLoad) {
            bindSessionHeader(msgSession);
            messageListView.setRefreshing(false);
            messageListView.setRefreshEnabled(false);
            isInitialLoad = false;
        }
    }

    @Override
    protected void initView() {
        // The ViewModel is scoped to this activity, so its comment result observer in
        // bindListeners shares this lifecycle.
        messageSessionViewModel = ViewModelProviders.of(this).get(MessageSessionViewModel.class);
        // The footer comes from the list itself; its status goes to LOADING in onLoadMore and to
        // GONE when a page arrives.
        loadMoreFooterView = (CommonLoaderMoreView) messageListView.getLoadMoreFooterView();
        messageAdapter = new MessageInteractionListAdapter();
        messageAdapter.setSourceFrom(sourceFrom);
        messageListView.setRecycleViewAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        messageListView.addItemDecoration(new MessageInteractionItemDecoration(ResourceUtils.getColorOrDefault(this, R.color.common_splitline), R.id.rcv_message_list));
        messageListView.setLayoutManager(layoutManager);
        messageListView.setOnLoadMoreListener(this);
        messageAdapter.setListener(this);
        bindListeners();
    }

    /**
     * onNewIntent also calls this, so each new intent reports page entry again and reloads the
     * first page.
     */
    @Override
    protected void initView2() {
        Map<String, String> rMap = new HashMap<String, String>();
        rMap.put("from", sourceFrom);
        DataReportManager.getInstance().reportEvent("message_page_enter", rMap);
        initSessionState();
        setListRefreshing(true);
        // Set before the request so that the response is treated as the first page.
        isInitialLoad = true;
        mPresenter.loadMessages(msgSessionLId, pageKey, reachedEnd, lastMsgId);
        Map<String, String> map = new HashMap<String, String>();
        // Flag 1 reports "channel" and 2 reports "me"; finish resets 1 back to 0, so "channel"
        // only holds for this visit.
        if (Constant.flag == 1) {
            map.put("source_", "channel");
        } else if (Constant.flag == 2) {
            map.put("source_", "me");
        } else {
            map.put("source_", "other");
        }

        // The receiver field carries the session id and the sender field carries the current
        // user's udb id.
        map.put("receiver_", String.valueOf(msgSessionLId));
        map.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));

        DataReportManager.getInstance().reportEvent("usr/show/chatsession/mymessages", map);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("msgid", String.valueOf(msgSessionLId));
        DataReportManager.getInstance().reportEvent("show/messagelist_detailpage", map2);
    }

    @Override
    protected void initData3(Bundle arg1) {
        super.initData3(arg1);
        // Reads the session id, target message id and source from the bundle the base class passes
        // in.
        readIntentArgs(arg1);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading states are drawn over the input bar container.
        return keyboardLayout;
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    public void setListRefreshing(Boolean refreshing) {
        messageListView.setRefreshing(refreshing);
    }

    /**
     * Clears the visible flag and sets the current session to -99, so the notify manager no longer
     * treats this session as open.
     */
    @Override
    public void finish() {
        super.finish();
        MsgCenterNotifyManager.getInstance().setSessionVisible(false);
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(-99);
        if (Constant.flag == 1) {
            Constant.flag = 0;
        }
    }

    @Override
    public void onPositionChanged(int itemPosition) {
    }

    @Override
    public void onScrollLoad(int fromPosition, int toPosition, boolean isNext) {
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        // Only state -2 hides the input bar; other states leave it as it is.
        if (state == -2) {
            inputKeyboardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChanged(boolean focus) {
        // Losing focus hides both the input bar and the soft keyboard.
        if (!focus) {
            inputKeyboardLayout.setVisibility(View.GONE);
            toggleInputMethod(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Blocked while the first load is running, and when reachedEnd and reachedEndRecorded are
        // both true. Load-more is turned off until onSessionDataLoaded runs, so only one page
        // request is in flight at a time.
        if (!isInitialLoad && !(reachedEnd && reachedEndRecorded)) {
            loadMoreFooterView.setStatus(CommonLoaderMoreView.Status.LOADING);
            messageListView.setLoadMoreEnabled(false);
            mPresenter.loadMessages(msgSessionLId, pageKey, reachedEnd, lastMsgId);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_msg) {
            sendCurrentInput();
        } else if (id == R.id.ll_new_message) {
            // The button is hidden before scrolling to the top; scrollToPosition hides it again
            // once done.
            newMessageButton.setVisibility(View.GONE);
            if (messageAdapter != null) {
                scrollToPosition(0);
            }
        } else if (id == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Scrolls, then checks again every 200 ms and repeats until the last fully visible position
     * reaches the target. For example, target 30 with last visible 12 scrolls again. If nothing is
     * visible (-1) or the target is reached, the new-message button is hidden.
     */
    private void scrollToPosition(int position) {
        if (layoutManager != null && messageAdapter != null && position >= 0) {
            // 滚动到指定位置
            layoutManager.scrollToPositionWithOffset(position, 0);
            messageListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastPosition > -1 && lastPosition < position) {
                        scrollToPosition(position);
                    } else {
                        newMessageButton.setVisibility(View.GONE);
                    }
                }
            }, 200);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the session page visible for the notify manager; finish clears this.
        MsgCenterNotifyManager.getInstance().setSessionVisible(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardUnregistrar != null) {
            // Null when setup never ran; otherwise the keyboard listener from
            // setupKeyboardListener is released.
            keyboardUnregistrar.unregister();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(ImFollowStatusEvent event) {
        if (event == null)
            return;
        // Statuses 1 and 2 both show as followed (1); any other status shows as not followed (0).
        if (event.status == 1 || event.status == 2) {
            messageAdapter.updateFollowState(event.anchorId, 1);
        } else {
            messageAdapter.updateFollowState(event.anchorId, 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, its extras reset paging, and initView2 reloads; the
        // first page then replaces or clears the old items.
        setIntent(intent);
        readIntentArgs(getIntent().getExtras());
        initView2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsg(MsgSessionNewEvent event) {
        // Events for other sessions, or with no session, are ignored.
        if (event.session == null || event.session.lId != msgSessionLId) {
            return;
        }
        if (event.session.vMsgItem != null && event.session.vMsgItem.size() > 0 &&
                event.session.vMsgItem.get(0) != null) {
            LogUtil.debugFormat("MessageInteractionSession", "onNewMsg-call=>event.session.lId=%d,event.session.iNewMsgCount=%d", event.session.lId, event.session.iNewMsgCount);
            // 是我自己发送的消息 或者是当前处于最后一条数据可见情况下 直接粘上去
            if (event.session.vMsgItem.get(0).lSndrUid == UserMgr.getInstance().getUdbUserId() || layoutManager == null || layoutManager.findLastVisibleItemPosition() == -1 ||
                    layoutManager.findFirstCompletelyVisibleItemPosition() <= 1) {
                messageAdapter.insertSessionItems(event.session);
            } else {
                messageAdapter.insertSessionItems(event.session);
                newMessageButton.setVisibility(View.VISIBLE);
            }

            // Marks the session read up to the id of the event's first item, and hides the empty
            // view since the list now has content.
            mPresenter.markSessionRead(msgSessionLId, event.session.vMsgItem.get(0).lMsgId);
            emptyMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * 发送评论
     *
     * @param comment 评论的内容
     */
    private void sendComment(String comment) {
        // The request is sent only with a reply target and non-blank text; the keyboard is hidden
        // in every case. The outcome arrives through the comment result observer.
        if (replyComment != null) {
            if (!TextUtils.isEmpty(comment.trim())) {
                messageSessionViewModel.sendComment(replyComment.getTopicId(), replyComment.getCommentId(), comment, replyComment.getCommentType());
            }
        }
        //去除键盘
        toggleInputMethod(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionMuteChange(MsgSessionMuteEvent event) {
        // Updates the local session only after it has loaded and only when the ids match.
        if (msgSession != null && msgSession.getLId() == event.sessionId) {
            msgSession.setIMuteSession(event.muteStatus);
        }
    }

    /**
     * 切换输入法
     *
     * @param open true 打开；false 关闭
     */
    private void toggleInputMethod(boolean open) {
        // Returns early before views are bound or without an input method service.
        if (inputEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (open) {
            //显示输入法
            inputEditText.requestFocus();
            // The field is focused first, then the keyboard is toggled and forced visible.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
        } else {
            //隐藏输入法
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            inputEditText.clearFocus();
        }
    }

    private void showUnfollowDialog(final long anchorUid) {
        // Skips the dialog when the activity is no longer usable.
        if (CommonViewUtil.isActivityUnavailable(this))
            return;
        CommonTextDialog commonTextDialog = new CommonTextDialog(this);
        commonTextDialog
                .setPositiveText(ResourceUtils.getStringFrom(this, R.string.never_mind))
                .setNegativeText(ResourceUtils.getStringFrom(this, R.string.unfollow))
                .setMessage(ResourceUtils.getStringFrom(this, R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        // The positive "never mind" button only closes the dialog.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // The negative button unfollows the anchor on behalf of the current user
                        // and reports the click.
                        mPresenter.unfollowUser(anchorUid, UserMgr.getInstance().getUserId());
                        SessionReporter.reportFollowClick(false);
                    }
                })
                .show();
    }

    /**
     * 回调事件
     *
     * @param avatarUrl       头像
     * @param fromNickName    昵称
     * @param commentJson     评论信息 JSON
     * @param sourceModelType 当前显示的界面类型
     */
    @Override
    public void onActionClick(String avatarUrl, String fromNickName, String commentJson, int sourceModelType) {
        //解析相应信息
        try {
            // Parses the comment. If it has no positive type, one is derived from sourceModelType:
            // 177 or 265 gives 1, 251, 272 or 278 gives 3, and any other value gives -1. Any
            // exception, such as bad JSON, is swallowed, and the avatar, hint and keyboard are
            // then skipped.
            Gson gson = new Gson();
            replyComment = gson.fromJson(commentJson, CommentBean.class);
            //获取comment type 的类型
            if (replyComment.getCommentType() <= 0) {
                int commentType = -1;
                switch (sourceModelType) {
                    case 177:
                    case 265:
                        commentType = 1;
                        break;
                    case 251:
                    case 272:
                    case 278:
                        commentType = 3;
                        break;
                }
                replyComment.setCommentType(commentType);
            }
            // Loads the replied user's avatar as a circle, with a placeholder shown until it
            // loads.
            ImageLoadManager.getInstance().with(this)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .asCircle()
                    .url(avatarUrl)
                    .into(receiverAvatarView);
            //设置昵称
            inputEditText.setHint(getResources().getString(R.string.message_reply) + fromNickName);
            // Opens the keyboard so the reply can be typed at once; the keyboard listener then
            // shows the input bar.
            toggleInputMethod(true);
        } catch (Exception e) {

        }
    }
}
