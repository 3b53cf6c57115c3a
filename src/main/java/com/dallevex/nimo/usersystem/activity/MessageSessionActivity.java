/*
 * Shows one message session as a chat list with an optional input bar and follow card. Starting or
 * re-delivering the activity reads the session id, a message id to jump to and a source tag, and
 * resets paging; loadData then requests the first page. Results come back through showSession. It
 * drops already-read messages, turns each page oldest-first, decodes bodies and flags sensitive
 * ones. It then fills the list or prepends older history. Pull-to-refresh requests further pages
 * with the saved cursor. Sent messages are echoed locally via showNewMessage, and EventBus
 * delivers new messages for the open session.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.usersystem.adapter.MessageSessionAdapter;
import com.dallevex.nimo.usersystem.bean.DeleteSessonBean;
import com.dallevex.nimo.usersystem.event.MsgSessionNewEvent;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.MessageSessionPresenterImpl;
import com.dallevex.nimo.usersystem.view.IMessageSessionView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MessageSessionActivity
    extends BaseActivity
    implements View.OnClickListener, LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener, IMessageSessionView, OnRefreshListener {

    public static final String TAG = "MessageSessionActivity";
    private LinearLayoutManager layoutManager;

    /**
     * Preference key, also used as the file name, holding the last time a sensitive-message tip
     * was shown.
     */
    public static final String SENSITIVE_TIME_KEY = "message_show_sensitive_time"; 
    /**
     * Minimum gap between sensitive tips: 5*60*1000 = 300000 ms.
     */
    public static final int SENSITIVE_INTERVAL_MS = 5*60*1000;
    
    ImageView headImage;
    LinearLayout titleContainer;
    TextView titleView;

    @BindView(R.id.flt_list_root)
    FrameLayout flt_list_root;

    /**
     * Id of the message that got the sensitive tip on first load. Later pages only flag items with
     * a larger id. onNewIntent resets it to 0.
     */
    public long sensitiveMsgId = 0L;

    public long getSensitiveMsgId() {
        return sensitiveMsgId;
    }

    public void setSensitiveMsgId(long sensitiveMsgId) {
        this.sensitiveMsgId = sensitiveMsgId;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createMessagePresenter();
    }

    @BindView(R.id.rcv_message_list)
    SnapPlayRecyclerView rcv_message_list;

    @BindView(R.id.txt_close)
    TextView txt_close;

    @BindView(R.id.txt_follow)
    TextView txt_follow;

    @BindView(R.id.llt_follow_card)
    LinearLayout llt_follow_card;

    @BindView(R.id.llt_input_keyboard)
    LinearLayout llt_input_keyboard;

    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;

    @BindView(R.id.et_msg)
    EditText et_msg;

    @BindView(R.id.txt_im_follow_tips)
    TextView txt_im_follow_tips;

    @BindView(R.id.rlt_input_bar_container)
    LivingKeyBoardRelativeLayout rlt_input_bar_container;

    /**
     * Cursor for the next older page. Null asks for the first page, and readArguments resets it.
     */
    private String pageCursor;
    private boolean hasMore = true;
    /**
     * True from loadData until the first showSession ends. While it is set, onRefresh ignores
     * pulls and showSession replaces the list instead of prepending.
     */
    private boolean firstLoad = false;
    private MessageSessionAdapter adapter;
    private long sessionId;
    private long targetMsgId;// 进入Session要跳转到的MsgId
    /**
     * Cutoff from the deleted-session list: messages with ids at or below it are dropped. 0 means
     * no cutoff.
     */
    private long latestMsgId;
    private String from;

    
    public static void start(Context context, long msgSessionId, long msgId, String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", msgSessionId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context, long msgSessionId, long msgId, String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        // Both starters pass the same three extras. This one adds FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putLong("msgSessionLId", msgSessionId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_session;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.message_list_toolbar;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Visibility is set after super and cleared before super.onDestroy, bracketing the page's
        // whole life.
        MsgCenterNotifyManager.getInstance().setSessionPageVisible(true);
    }

    @Override
    protected void onDestroy() {
        MsgCenterNotifyManager.getInstance().setSessionPageVisible(false);
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // The tracking event records where the page was opened from; from stays null if no extras
        // were read.
        Map<String, String> map = new HashMap<>();
        map.put("from", from);
        DataTrackerManager.getInstance().onEvent("message_page_enter", map);

        MsgCenterNotifyManager.getInstance().markSessionRead(sessionId);
        // Order matters. The header and input bar are reset and the spinner started before
        // firstLoad is set and the request is sent, so the reply is handled as a first page.
        resetSessionView();
        setListRefreshing(true);
        firstLoad = true;

         //获取用户上次阅读点
        latestMsgId = 0;
        // Scans the deleted-session list for this session. The first match's latest message id
        // becomes the cutoff; with no match it stays 0.
        List<DeleteSessonBean> deleteSessonBeanList=MsgCenterNotifyManager.getInstance().getDeleteSessionList();

        for(DeleteSessonBean deleteSessonBean:deleteSessonBeanList){
            if(deleteSessonBean.getlId()==sessionId){

                latestMsgId=deleteSessonBean.getlLatestMsgId();
                break;
            }
        }
        ((MessageSessionPresenterImpl) presenter).loadSession(sessionId, pageCursor);
    }

    public MessageSessionPresenterImpl createMessagePresenter() {
        return new MessageSessionPresenterImpl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent comes first so getIntent returns the new extras. readArguments then resets the
        // cursor and flags before loadData reloads from the first page.
        setIntent(intent);
        readArguments(getIntent().getExtras());

        // reset sensitive message id
        sensitiveMsgId = 0;

        loadData();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        readArguments(extras);
    }

    private void readArguments(Bundle extras) {
        if (extras != null) {
            // A missing session id defaults to 0, which updateHeader shows with the system header.
            sessionId = extras.getLong("msgSessionLId", 0);
            targetMsgId = extras.getLong("msgId", 0);
            from = extras.getString("from");
            pageCursor = null;
            hasMore = true;
            firstLoad = false;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rlt_input_bar_container;
    }

    @Override
    protected void initViewsAndEvents() {
        // With the stored time removed, the next read defaults to 0. The five-minute gate
        // therefore passes for the first sensitive message seen on this page.
        SharedPreferenceManager.removePreferences(SENSITIVE_TIME_KEY);

        adapter = new MessageSessionAdapter(this);
        rcv_message_list.setRecycleViewAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_message_list.setLayoutManager(layoutManager);

        rcv_message_list.setOnRefreshListener(this);

        // Toolbar views are looked up only when a custom toolbar exists; updateHeader checks the
        // same condition before using them.
        if (mToolbar != null) {
            titleView = (TextView) ButterKnife.findById(mToolbar, R.id.txt_title);
            headImage = ButterKnife.findById(mToolbar,R.id.imv_msg_head);
            titleContainer = (LinearLayout) ButterKnife.findById(mToolbar, R.id.msg_lin);

            ButterKnife.findById(mToolbar, R.id.imv_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageSessionActivity.this.finish();
                }
            });
        }
        
        bindListeners();
    }

    private void resetSessionView() {
        // Passing null sets the fixed header for ids -1 and 0. For other ids it only centres the
        // title until showSession supplies the session.
        updateHeader((MsgSession) null);
        MsgCenterNotifyManager.getInstance().setCurrentSession(sessionId);
        // The input bar is only shown for session ids above 100; -1, 0 and other small ids have
        // none.
        if (sessionId > 100) {
            llt_input_keyboard.setVisibility(View.VISIBLE);
        } else {
            llt_input_keyboard.setVisibility(View.GONE);
        }
        llt_follow_card.setVisibility(View.GONE);
    }

    private void bindListeners() {
        txt_close.setOnClickListener(this);
        txt_follow.setOnClickListener(this);
        btn_send_msg.setOnClickListener(this);

        rlt_input_bar_container.setOnKeyboardStateChangedListener(this);
        et_msg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Releasing Enter sends the message and consumes the event; other keys fall
                // through to the EditText.
                if (KeyEvent.KEYCODE_ENTER == keyCode && MotionEvent.ACTION_UP
                        == event.getAction()) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });
        
        rcv_message_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touching the list hides the keyboard if the message field has focus. Returning
                // false keeps normal scrolling.
                if (et_msg.isFocused()) {
                    toggleInputMethod(false);
                }
                return false;
            }
        });
        
        rcv_message_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list shrank, for example when the keyboard opened.
                // After 100 ms it scrolls to the end so the newest message stays visible; lists
                // with one item or fewer are left alone.
                if(bottom < oldBottom){
                    rcv_message_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.getItemCount() > 1) {
                                layoutManager.scrollToPositionWithOffset(adapter.getItemCount(), 0);
                            }
                        }
                    }, 100);
                }

            }
        });
    }

    private void sendMessage() {
        // Appending an empty string turns the Editable into a String. Empty input only logs a
        // failed send with reason 5 and returns.
        String msg = et_msg.getText() + "";
        if ("".equals(msg)) {
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            map.put("reason", "5");
            DataTrackerManager.getInstance().onEvent("message_page_send", map);
            return;
        }

        // The field is cleared first. The text is stored in a MsgCommType with action type 0, plus
        // the user's avatar when user info exists. It is serialised to Jce bytes and sent as
        // message type 0 with the current time.
        et_msg.setText("");
        MsgCommType msgCommType = new MsgCommType();
        msgCommType.setSBody(msg);
        msgCommType.setIActionType(0);

        if (UserMgr.getInstance().getUserInfo() != null)
            msgCommType.setSHead(UserMgr.getInstance().getUserInfo().avatarUrl);

        JceOutputStream commoutputstream = new JceOutputStream();
        msgCommType.writeTo(commoutputstream);
        byte[] vData = commoutputstream.toByteArray();
        long now = System.currentTimeMillis();
        ((MessageSessionPresenterImpl) presenter).sendMessage(sessionId, 0, vData, now);
    }


    public void setListRefreshing(Boolean isRefreshing) {
        rcv_message_list.setRefreshing(isRefreshing);
    }

    private void updateHeader(MsgSession msgSession) {
        if (mToolbar != null) {
            // Ids -1 and 0 get fixed titles and icons. Any other id shows the session title, with
            // a non-zero local uid appended: title "A" and uid 42 give "A(ID:42)". The follow card
            // shows only for relation types 1 or 3.
            if(sessionId == -1) {
                headImage.setVisibility(View.VISIBLE);
                titleContainer.setGravity(Gravity.START);
                titleView.setText(getResources().getString(R.string.news_center_nimo));
                headImage.setImageDrawable(getResources().getDrawable(R.drawable.nimo_assistant_pic));
            } else if(sessionId == 0) {
                headImage.setVisibility(View.VISIBLE);
                titleContainer.setGravity(Gravity.START);
                titleView.setText(getResources().getString(R.string.news_center_system));
                headImage.setImageDrawable(getResources().getDrawable(R.drawable.system_information_pic));
            } else {
                titleContainer.setGravity(Gravity.CENTER);
                titleContainer.setPadding(0,0,0,0);
                if(msgSession != null) {
                    if (msgSession.getLUidLocal() != 0) {
                        titleView.setText(msgSession.sTitle + "(ID:" + msgSession.getLUidLocal() + ")");
                    } else {
                        titleView.setText(msgSession.sTitle);
                    }
                    headImage.setVisibility(View.GONE);
                        if (msgSession.getIRelationType() == 1 || msgSession.getIRelationType() == 3) {
                            llt_follow_card.setVisibility(View.VISIBLE);
                        } else {
                            llt_follow_card.setVisibility(View.GONE);
                        }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pulls during the first load are ignored. With no more pages, the spinner is stopped 200
        // ms later and a no-more-news toast is shown; the null check covers the view being gone by
        // then. Otherwise the next older page is requested with the saved cursor.
        if(!firstLoad){
            if(!hasMore){
                rcv_message_list.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(rcv_message_list != null) {
                            rcv_message_list.setRefreshing(false);
                        }
                        ToastUtil.showShort(getString(R.string.news_center_nomorenews));
                    }
                }, 200);
            }else{
                ((MessageSessionPresenterImpl) presenter).loadSession(sessionId, pageCursor);
            }
        }
    }
    /**
     * Counts showSession calls for the slide tracking events. Each event reports the count before
     * the increment, or ">10" once it passes 10: the first call reports "0", the twelfth ">10".
     */
    private int slideCount = 0;
    @Override
    public void showSession(MsgSession session, String nextCursor, boolean hasMore) {
        adapter.setSession(session);
        rcv_message_list.setRefreshing(false);
        Map map =  new HashMap();
        map.put("result",slideCount>10?">10":(slideCount+""));
        // Slide events are only logged for sessions -1 and 0.
        if(sessionId == -1){
            DataTrackerManager.getInstance().onEvent("news_nimonews_slide", map);
        }else if(sessionId == 0){
            DataTrackerManager.getInstance().onEvent("news_systemnews_slide", map);
        }
        slideCount++;
        // save attributes.
        this.pageCursor = nextCursor;
        // hasMore may still be forced to false below when the page reaches the read cutoff.
        this.hasMore = hasMore;

        if (session.vMsgItem != null &&
            session.vMsgItem.size() > 0) {
            // msgItemList is the session's own list. The trimming and reversing below therefore
            // also change session.vMsgItem, which a first load later hands to the adapter.
            List<MsgItem> msgItemList = session.vMsgItem;
            int latestPos;
            if(latestMsgId>0){

                // Pages are read newest first. The first item at or below the cutoff starts the
                // already-read tail: it and all later items are cleared, and no further pages are
                // requested. If none qualify, latestPos ends at size and nothing is cleared.
                // Example: ids 9,8,7,6 with cutoff 7 keep 9,8.
                for(latestPos=0;latestPos<msgItemList.size();latestPos++){

                    if(msgItemList.get(latestPos).lMsgId<=latestMsgId){
                        //已读
                        this.hasMore = false;
                        break;
                    }
                }

                //清除已读及更早的消息
                msgItemList.subList(latestPos,msgItemList.size()).clear();
            }

            if(msgItemList.size()>0){
                // display from top to bottom.
                Collections.reverse(msgItemList);

                // decode the byte msgCommType
                for (int msgIndex = 0; msgIndex < msgItemList.size(); msgIndex ++) {
                    MsgItem msgItem = msgItemList.get(msgIndex);
                    // Only data type 0 items are decoded into a MsgCommType here. isSensitiveMsg
                    // returns false for items whose msgCommType is null.
                    if(msgItem.iDataType == 0){
                        MsgCommType msgCommType = new MsgCommType();
                        msgCommType.readFrom(new JceInputStream(msgItem.vData));
                        msgItem.msgCommType = msgCommType;

                        // show sensitive msg tip
                        long lastShowTime = SharedPreferenceManager.ReadLongPreferences(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, 0);
                        long thisTime = System.currentTimeMillis();
                        // A tip is flagged only if three things hold: the message is sensitive,
                        // five minutes have passed since the stored time, and this is the first
                        // load or the id is newer than the one recorded then. The current time is
                        // written at once, so in practice at most one item per page passes. It is
                        // the oldest sensitive one, since the list now runs oldest first.
                        if(isSensitiveMsg(msgItem) && thisTime - lastShowTime >= SENSITIVE_INTERVAL_MS
                                && (firstLoad || msgItem.lMsgId > sensitiveMsgId)) {
                            if(firstLoad) {
                                sensitiveMsgId = msgItem.lMsgId;
                            }
                            msgItem.shouldShowSensitiveMsg = true;
                            SharedPreferenceManager.WriteLongPreferences(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, thisTime);
                        }
                    }
                }

                // On a first page, the list is replaced and scrolls to the requested message
                // (target position plus one) or to the end. The newest id, now last after the
                // reverse, is reported to the presenter. Later pages are older history prepended
                // above, scrolled to the count of new items plus one.
                if (firstLoad) {
                    adapter.clear();
                    adapter.addItems(session.vMsgItem);
                    int targetPos = adapter.findPositionBySrcMsgId(targetMsgId);
                    if(targetPos >= 0){
                        layoutManager.scrollToPositionWithOffset(targetPos + 1, 0);
                    }else{
                        layoutManager.scrollToPositionWithOffset(msgItemList.size(), 0);
                    }
                    ((MessageSessionPresenterImpl) presenter).updateLatestMsgId(session.lId,
                            msgItemList.get(msgItemList.size() - 1).lMsgId
                    );
                } else {
                    adapter.prependSession(session);
                    layoutManager.scrollToPositionWithOffset(msgItemList.size()+1, 0);
                }
            }
        }

        // The header update and clearing firstLoad happen even for an empty page, so later pulls
        // are treated as paging.
        if (firstLoad) {
            updateHeader(session);
            firstLoad = false;
        }
    }

    @Override
    public void scrollToBottom() {
        // Only stops the refresh spinner; no scrolling happens here.
        rcv_message_list.setRefreshing(false);
    }

    @Override
    public void setLoading(boolean loading) {
        // The follow card is shown when loading ends and hidden while loading.
        if (!loading) {
            llt_follow_card.setVisibility(View.VISIBLE);
        } else {
            llt_follow_card.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewMessage(long sessionId, int msgType, byte[] data, long msgCreateTime, String warn) {
        // Local echo of a sent message, built without a server round trip. Its id is -1, the
        // receiver is the session id and the sender is the current user. A non-empty warning is
        // appended as a tip, then the list scrolls to the end.
        MsgItem msgItem = new MsgItem();
        msgItem.lMsgId = -1;
        msgItem.lRcvrUid = sessionId;
        msgItem.lSndrUid = UserMgr.getInstance().getUserId();
        msgItem.iDataType = msgType;
        msgItem.lTime = msgCreateTime;
        msgItem.vData = data;
        adapter.appendItem(msgItem);
        if(warn != null && warn.length() != 0) {
            adapter.appendTip(warn);
        }
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount(), 0);
    }

    /**
     * 处理新消息通知 (如果前台正好有开启此窗口, 且处于消息列表界面, 则将消息显示在列表底部)
     * @param event 新消息事件
     */
    @Subscribe
    public void onNewMsg(MsgSessionNewEvent event) {
        // Reached through EventBus, since isBindEventBusHere returns true. Events for other
        // sessions, or with no items, are ignored. The first item's id is reported to the
        // presenter as the latest.
        LogManager.d(TAG, "onNewMsg-call=>event.session.lId=%d,event.session.iNewMsgCount=%d",
                event.session.lId,
                event.session.iNewMsgCount);

        MsgSession session = event.session;
        if (session.lId == sessionId) {
            if (session.vMsgItem != null && session.vMsgItem.size() > 0) {
                adapter.appendSession(session);
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount(), 0);
                ((MessageSessionPresenterImpl) presenter)
                        .updateLatestMsgId(sessionId, session.vMsgItem.get(0).lMsgId);
            }
        }
    }

    @Override
    public void onCountUpdated(int newCount) {
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_close:
                llt_follow_card.setVisibility(View.GONE);
                break;
            case R.id.txt_follow:
                // A follow is only sent for ids above 100, after
                // NotificationsUtils.checkNotificationEnabled runs. The card is hidden either way.
                if (sessionId > 100) {
                    NotificationsUtils.checkNotificationEnabled(this);
                    ((MessageSessionPresenterImpl) presenter)
                        .follow(sessionId, UserMgr.getInstance().getUserId());
                }
                llt_follow_card.setVisibility(View.GONE);
                break;
            case R.id.btn_send_msg:
                sendMessage();
                break;
        }
    }

    private void toggleInputMethod(boolean isShow) {

        if (et_msg != null) {
            // To show, the field is made focusable and focused, then the soft input is both
            // toggled and force-shown. To hide, the soft input is removed from the field's window
            // and focus is cleared. Nothing happens if the field is null.
            InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (isShow) {
                et_msg.setFocusable(isShow);
                et_msg.setFocusableInTouchMode(isShow);
                et_msg.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                imm.showSoftInput(et_msg, InputMethodManager.SHOW_FORCED);
            } else {
                imm.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
                et_msg.clearFocus();
            }
        }
    }

    @Override
    public void onKeyboardStateChanged(boolean isShowing) {
        // Only the hide transition is acted on, so the field loses focus when the keyboard closes.
        if (!isShowing) {
            toggleInputMethod(false);
        }
    }


    /**
     * Only messages from other users with a decoded body and a positive iSensitive can qualify.
     * The fourth binary digit from the right, worth 8, must be 1. Example: 9 is 1001, and the
     * digit at length minus 4 is 1, so true. 7 is 111, shorter than four digits, so false. 4 is
     * 100, also false.
     */
    public static boolean isSensitiveMsg(MsgItem msgItem) {
        if(msgItem == null) return false;

        if(msgItem.lSndrUid == UserMgr.getInstance().getUserId()) {
            return false;
        }

        if(msgItem.msgCommType == null) {
            return false;
        }

        if(msgItem.msgCommType.iSensitive <= 0){
            return false;
        }

        String binaryString = Integer.toBinaryString(msgItem.msgCommType.iSensitive);
        if(binaryString.length() < 4) {
            return false;
        }
        int nSensitiveContentCode = Integer.parseInt(binaryString.substring(binaryString.length() - 4, binaryString.length() - 3));
        if (nSensitiveContentCode == 1) {
            return true;
        }
        return false;
    }
}
