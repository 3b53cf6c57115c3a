/*
 * Shows one message session as a scrolling list with a text and picture input bar, and drives a
 * MessageSessionPresenterImpl for loading, sending, read reports and follows. Intent extras or a
 * new intent set the session and anchor message, loadData asks for the first page, and
 * onSessionUpdated receives each page. The first page replaces the list, decodes message bodies,
 * flags sensitive messages and scrolls to the anchor or the end; later pull-to-refresh pages
 * prepend older history. New, recalled and group-info messages arrive through EventBus subscribers
 * filtered by session id. The photo flow runs through the permission callbacks, a chooser dialog
 * and onActivityResult.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.PictureViewerDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import com.calnorel.wup.nimobase.UidNickName;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.event.MsgItemRecallEvent;
import com.dallevex.nimo.event.MsgSessionNewEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageSessionAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageSessionPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageSessionView;
import com.dallevex.nimo.mine.ui.widget.picselector.CompressHelper;
import com.dallevex.nimo.mine.ui.widget.picselector.PicSelectorActivity;
import com.dallevex.nimo.mine.ui.widget.picselector.PictureBean;
import com.dallevex.nimo.mine.ui.widget.picselector.SelectorTools;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.bean.DeleteSessonBean;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 会话详情，展示消息列表
 */
public class MessageSessionActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener
        , LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener, MessageSessionAdapter.OnAdapterItemClickListener, IMessageSessionView {

    public final static String TAG = MessageSessionActivity.class.getSimpleName();

    /**
     * Serves both as the preferences name passed to SharedPreferenceManager.init and as the key
     * under which the time of the last sensitive-content notice is stored.
     */
    public static final String SENSITIVE_TIME_KEY = "message_show_sensitive_time";
    /**
     * 300 * 1000 ms, which is five minutes. A message is flagged as sensitive only if at least
     * this long has passed since the stored notice time.
     */
    public static final int SENSITIVE_INTERVAL_MS = 300 * 1000;

    /**
     * sessionId comes from the "msgSessionLId" extra; -1 and 0 get fixed headers in updateHeader.
     * anchorMsgId is the message to scroll to after the first page. latestMsgId is a cut-off taken
     * from the delete-session records, and 0 means no cut-off.
     */
    private long sessionId, anchorMsgId, latestMsgId;
    private String shareInviteUrl;
    private String fromSource;
    private String sessionTitle;

    /**
     * pageToken is null for the first page and then holds the token from the last
     * onSessionUpdated. hasMore decides whether pull-to-refresh asks for another page.
     */
    private String pageToken;
    private boolean hasMore = true;
    private MessageSessionAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This flag is true from loadData until the first page has been handled. While it is set,
     * onRefresh does nothing and onSessionUpdated replaces the list instead of prepending to it.
     */
    private boolean isInitialLoad = false;
    /**
     * Counts the pages received; the value is reported in the slide events and capped as ">10".
     */
    private int pageCount = 0;
    /**
     * Invite-link header for sessions of type 5. It is inflated once and re-added to or removed
     * from the list as pages arrive.
     */
    private View shareView;
    /**
     * Adapter index of the last message that mentions the user, or -1 when no mention prompt is
     * pending.
     */
    private int atMsgIndex = -1;
    /**
     * On the first page, holds the id of the last message flagged as sensitive. History pages flag
     * only messages with a larger id. onNewIntent resets it to 0.
     */
    public long lastSensitiveMsgId = 0;
    private ArrayList<Long> atMsgIds = new ArrayList<>();
    private ArrayList<UidNickName> atUsers = new ArrayList<>();

    private static final int REQUEST_CAMERA = 5;
    private static final int REQUEST_PICTURE = 6;
    /**
     * The file the camera writes into. It is saved in onSaveInstanceState and restored in
     * onCreate, so it survives the activity being recreated while the camera app is open.
     */
    private File pendingPhotoFile;

    @BindView(R.id.rcv_message_list)
    SnapPlayRecyclerView rcv_message_list; // 会话列表
    @BindView(R.id.llt_input_keyboard)
    LinearLayout llt_input_keyboard; // 输入框容器
    @BindView(R.id.et_msg)
    EditText et_msg; // 发消息输入框
    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;  // 发送按钮
    @BindView(R.id.imv_expression)
    ImageView imv_expression;  // 表情按钮
    @BindView(R.id.imv_picture)
    ImageView imv_picture;  // 图片按钮
    @BindView(R.id.rlt_input_bar_container)
    LivingKeyBoardRelativeLayout rlt_input_bar_container;
    @BindView(R.id.txt_at_you)
    TextView txt_at_you;
    @BindView(R.id.llt_follow_card)
    LinearLayout llt_follow_card;
    @BindView(R.id.txt_close)
    TextView txt_close;
    @BindView(R.id.txt_follow)
    TextView txt_follow;
    /**
     * These three views are looked up in the toolbar in initViews rather than bound, so they stay
     * null when there is no toolbar.
     */
    TextView titleView;
    ImageView msgHeadView;
    LinearLayout msgLayout;
    @BindView(R.id.ll_new_message)
    LinearLayout ll_new_message;
    @BindView(R.id.flt_list_root)
    FrameLayout flt_list_root;
    @BindView(R.id.txt_im_follow_tips)
    TextView txt_im_follow_tips;

    @Override
    public AbsBasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * The extra keys written here must match the ones readArguments reads.
     */
    public static void start(Context context, long sessionId, long msgId, String fromSource) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", fromSource);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, plus FLAG_ACTIVITY_NEW_TASK, which Android requires when the context
     * is not an Activity.
     */
    public static void startNewTask(Context context, long sessionId, long msgId, String fromSource) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", fromSource);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the chat as visible to the notify manager; onDestroy sets it back to false.
        MsgCenterNotifyManager.getInstance().setChatVisible(true);
        // Restores the pending camera file path so that onActivityResult can still find the photo
        // after the activity is recreated.
        if (savedInstanceState != null && savedInstanceState.getString("pendingPhotoFile") != null) {
            pendingPhotoFile = new File(savedInstanceState.getString("pendingPhotoFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingPhotoFile != null) {
            outState.putString("pendingPhotoFile", pendingPhotoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        MsgCenterNotifyManager.getInstance().setChatVisible(false);
        //关闭im页需要重置session id
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(-99);
        // Only the value 1 ("channel" in loadData's tracking) is cleared; other source values are
        // kept.
        if(Constant.imSource == 1){
            Constant.imSource = 0;
        }

        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_session;
    }

    /**
     * Toolbar的布局id
     */
    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.message_list_toolbar;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected void loadData() {
        Map<String, String> pageEnterMap = new HashMap<>();
        pageEnterMap.put("from", fromSource);
        DataTrackerManager.getInstance().onEvent("message_page_enter", pageEnterMap);
        //进入要清空当前的session未读消息数
        MsgCenterNotifyManager.getInstance().clearSessionNewMsgCount(sessionId);
        initHeader();
        // The spinner is shown and isInitialLoad is set before the request is sent, so the first
        // onSessionUpdated treats its page as a full replacement. readArguments has already nulled
        // pageToken, so the request fetches the newest page.
        setRefreshing(true);
        isInitialLoad = true;
        latestMsgId = 0;
        // Iterates over a copy of the manager's delete-session list. The first record with this
        // session id supplies latestMsgId, and onSessionUpdated drops every message at or below
        // it. If no record matches, latestMsgId stays 0 and nothing is cut.
        Iterator<DeleteSessonBean> iterator = new ArrayList<>(MsgCenterNotifyManager.getInstance().getDeleteSessions()).iterator();
        while (iterator.hasNext()) {
            DeleteSessonBean sessonBean = iterator.next();
            if (sessonBean != null && sessonBean.getlId() == sessionId) {
                latestMsgId = sessonBean.getlLatestMsgId();
                break;
            }
        }
        ((MessageSessionPresenterImpl) presenter).loadSessionMessages(sessionId, pageToken);
        Map<String, String> sourceMap = new HashMap<>();
        // Maps Constant.imSource to the tracked source: 1 is "channel", 2 is "me", and any other
        // value is "other".
        if (Constant.imSource == 1) {
            sourceMap.put("source_", "channel");
        } else if(Constant.imSource == 2){
            sourceMap.put("source_", "me");
        }else{
            sourceMap.put("source_", "other");
        }
        sourceMap.put("receiver_", String.valueOf(sessionId));
        sourceMap.put("sender_", String.valueOf(UserMgr.getInstance().getUserUdbId()));
        DataTrackerManager.getInstance().onEvent("usr/show/chatsession/mymessages", sourceMap);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    public MessageSessionPresenterImpl createPresenter() {
        return new MessageSessionPresenterImpl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first so that getIntent returns the new extras. Reading them resets
        // the paging state, and loadData then reloads the list for the new session.
        setIntent(intent);
        readArguments(getIntent().getExtras());
        lastSensitiveMsgId = 0;
        loadData();
    }

    @Override
    protected void handleBundleExtras(Bundle extras) {
        super.handleBundleExtras(extras);
        readArguments(extras);
    }

    /**
     * A null bundle leaves every field as it was. Missing ids default to 0, which updateHeader
     * treats as a special session.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            sessionId = args.getLong("msgSessionLId", 0L);
            anchorMsgId = args.getLong("msgId", 0L);
            fromSource = args.getString("from");
            pageToken = null;
            hasMore = true;
            isInitialLoad = false;
        }
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onPageStateChanged(int state) {

    }

    @Override
    protected void onPageReset() {

    }

    @Override
    protected View getLoadingTargetView() {
        return rlt_input_bar_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both cases handle only their own request codes; other codes fall through with no effect.
        switch (requestCode) {
            case REQUEST_CAMERA: {
                // The camera writes into the file that takePhoto created beforehand. On success
                // that file is sent; on cancel or failure it is deleted, so an empty placeholder
                // is not left behind.
                if (pendingPhotoFile != null && pendingPhotoFile.exists()) {
                    if (resultCode == RESULT_OK) {
                        sendPicture(pendingPhotoFile.getAbsolutePath());
                    } else {
                        pendingPhotoFile.delete();
                    }
                }
                break;
            }
            case REQUEST_PICTURE: {
                // The picture selector returns its result in an "args" bundle. Only actionType 0,
                // the default when the key is missing, sends the pictures; any other action type
                // is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle args = data.getBundleExtra("args");
                    if (args != null) {
                        ArrayList<PictureBean> paths = args.getParcelableArrayList("pictureBeans");
                        int actionType = args.getInt("actionType", 0);
                        if (actionType == 0) {
                            sendPictures(paths);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        SharedPreferenceManager.init(SENSITIVE_TIME_KEY);
        adapter = new MessageSessionAdapter(this);
        rcv_message_list.setRecycleViewAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_message_list.setLayoutManager(layoutManager);
        rcv_message_list.setOnRefreshListener(this);
        // Without a toolbar, titleView, msgHeadView and msgLayout stay null, and the back button
        // has no handler.
        if (toolbar != null) {
            titleView = (TextView) toolbar.findViewById(com.dallevex.nimo.R.id.txt_title);
            msgHeadView = (ImageView) toolbar.findViewById(com.dallevex.nimo.R.id.imv_msg_head);
            msgLayout = (LinearLayout) toolbar.findViewById(com.dallevex.nimo.R.id.msg_lin);
            toolbar.findViewById(com.dallevex.nimo.R.id.imv_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        bindListeners();
    }

    private void initHeader() {
        // 标题栏
        updateHeader((MsgSession) null);
        if(CommonUtil.isRtl()){
            txt_at_you.setBackgroundResource(com.dallevex.nimo.R.drawable.btn_im_at_you_left);
        }
        txt_at_you.setText("@"+ getResources().getString(com.dallevex.nimo.R.string.groupchat_session_atyou_android));

        MsgCenterNotifyManager.getInstance().setCurrentSessionId(sessionId);
        // 底部输入区
        if (Math.abs(sessionId) > 100) {
            // The input bar is shown only when Math.abs(sessionId) > 100. For example, sessions -1
            // and 0 get no input bar, while session 12345 does.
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
        imv_expression.setOnClickListener(this);
        imv_picture.setOnClickListener(this);
        ll_new_message.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        rlt_input_bar_container.setOnKeyboardStateChangedListener(this);
        // ENTER is acted on at action 1 (ACTION_UP) and sends the text. DEL on key down goes to
        // deleteAtNickname, and returning true there stops the normal one-character delete.
        et_msg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && 1 == keyEvent.getAction()) {
                    sendTextMessage();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    return deleteAtNickname();
                }
                return false;
            }
        });
        // A shrinking list bottom, as when the soft keyboard opens, scrolls to the end after 200
        // ms so the newest message stays in view.
        rcv_message_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    rcv_message_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToPosition(adapter.getItemCount());
                        }
                    }, 200);
                }
            }
        });
        rcv_message_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null) {
                        // Hides the new-message banner once the last item is visible. For example,
                        // 20 items with last visible position 19 gives 20 <= 20, so the banner is
                        // hidden.
                        if (layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 1) {
                            ll_new_message.setVisibility(View.GONE);
                        }
                    }
                    if (layoutManager != null) {
                        // The mention prompt is cleared once atMsgIndex + 1 is at or past the
                        // first fully visible position. For example, atMsgIndex 4 with first fully
                        // visible 5 gives 5 >= 5, so the prompt is hidden and the collected ids
                        // are dropped.
                        if (atMsgIndex > -1 && atMsgIndex + 1 >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
                            txt_at_you.setVisibility(View.GONE);
                            atMsgIndex = -1;
                            atMsgIds.clear();
                        }
                    }
                }
            }
        });
    }

    private boolean deleteAtNickname() {
        int start = et_msg.getSelectionStart();
        String text = et_msg.getText().toString();
        String formerText = text.substring(0, start);
        int delStartIndex = formerText.lastIndexOf("[@");
        // Gives up when there is no "[@" before the cursor, when at most one character precedes
        // the cursor, or when "[@" begins on the last character before it.
        if (delStartIndex < 0 || formerText.length() <= 1 || delStartIndex >= formerText.length() - 1)
            return false;
        String delText = formerText.substring(delStartIndex);
        Iterator<UidNickName> iterator = atUsers.iterator();
        boolean canDelete = false;
        while (iterator.hasNext()) {
            UidNickName uidNickName = iterator.next();
            if (delText.equals(uidNickName.sNickName)) {
                iterator.remove();
                canDelete = true;
                break;
            }
        }
        if (canDelete) {
            // The text removed is the last occurrence of delText in the whole input, found with
            // lastIndexOf.
            int index = text.lastIndexOf(delText);
            et_msg.getEditableText().delete(index, index + delText.length());
            return true;
        }
        return false;
    }

    /**
     * 发送文字消息
     */
    private void sendTextMessage() {

        // A body that is empty or only whitespace is not sent; a failed "message_page_send" event
        // is logged instead.
        String sBody = "" + et_msg.getText();
        if (sBody.trim().length() == 0) {
            Map<String, String> sendMap = new HashMap<>();
            sendMap.put("result", "fail");
            sendMap.put("reason", "5");
            DataTrackerManager.getInstance().onEvent("message_page_send", sendMap);
            return;
        }
        sendText(sBody);
    }

    /**
     * 发送文字消息
     */
    private void sendText(String msgText) {
        // A null uid list makes sendMessage derive the mentions from atUsers.
        sendMessage(msgText, null);
    }

    /**
     * The text is wrapped in a MsgCommType with action type 0 and the user's avatar as head, then
     * serialized to JCE bytes and sent as data type 0, the type that onSessionUpdated decodes. The
     * current time in ms serves as the local message id.
     */
    public void sendMessage(String msgText, ArrayList<Long> atUids) {
        MsgCommType msgCommType = new MsgCommType();
        msgCommType.setSBody(msgText);
        msgCommType.setIActionType(0);
        if (UserMgr.getInstance().getUserInfo() != null) {
            msgCommType.setSHead(UserMgr.getInstance().getUserInfo().avatarUrl);
        }
        JceOutputStream os = new JceOutputStream();
        msgCommType.writeTo(os);
        byte[] vData = os.toByteArray();
        long localMsgId = System.currentTimeMillis();
        // Without explicit uids, a mention is sent only if its bracketed nickname still appears in
        // the text. For example, after the user deletes "[@Ann]", Ann's uid is not sent.
        if (atUids == null) {
            atUids = new ArrayList<>();
            for (UidNickName uidNickName : atUsers) {
                if (msgText.contains(uidNickName.sNickName)) {
                    atUids.add(uidNickName.lUid);
                }
            }
        }
        ((MessageSessionPresenterImpl) presenter).sendMessage(sessionId, 0, vData, localMsgId, atUids);
        // The input box and atUsers are cleared after each send, so mentions do not carry over to
        // the next message.
        et_msg.setText("");
        atUsers.clear();
    }

    public void setRefreshing(Boolean isRefresh) {
        rcv_message_list.setRefreshing(isRefresh);
    }

    /**
     * Sessions -1 and 0 get fixed titles and icons even when newSession is null. Every other
     * session needs a non-null session, so the null from initHeader leaves its header untouched
     * until the first page arrives.
     */
    private void updateHeader(MsgSession newSession) {
        if (toolbar != null) {
            if (sessionId == -1) {
                msgHeadView.setVisibility(View.VISIBLE);
                msgLayout.setGravity(Gravity.START);

                titleView.setText(getResources().getString(com.dallevex.nimo.R.string.news_center_nimo));
                msgHeadView.setImageDrawable(getResources().getDrawable(com.dallevex.nimo.R.drawable.nimo_assistant_pic));

            } else if (sessionId == 0) {
                msgHeadView.setVisibility(View.VISIBLE);
                msgLayout.setGravity(Gravity.START);
                titleView.setText(getResources().getString(com.dallevex.nimo.R.string.news_center_system));
                msgHeadView.setImageDrawable(getResources().getDrawable(com.dallevex.nimo.R.drawable.system_information_pic));

            } else {
                msgLayout.setGravity(Gravity.START);
                if (newSession == null) return;
                sessionTitle = newSession.sTitle;
                // A non-zero local uid is shown after the title, for example "Ann(ID:42)".
                if (newSession.getLUidLocal() != 0) {
                    titleView.setText(newSession.sTitle + "(ID:" + newSession.getLUidLocal() + ")");
                } else {
                    titleView.setText(newSession.sTitle);
                }
                msgHeadView.setVisibility(View.GONE);
                // The follow card is shown only for relation types 1 and 3, and the settings
                // button only for session type 5, the same type that gets the share header.
                if (newSession.getIRelationType() == 1 || newSession.getIRelationType() == 3) {
                    llt_follow_card.setVisibility(View.VISIBLE);
                } else {
                    llt_follow_card.setVisibility(View.GONE);
                }
                ImageView settingView = (ImageView) toolbar.findViewById(com.dallevex.nimo.R.id.imv_more);
                if (newSession.getISessionType()== 5) {
                    settingView.setOnClickListener(this);
                    settingView.setVisibility(View.VISIBLE);
                } else {
                    settingView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Pull-to-refresh loads the next older page. It is ignored during the initial load. When no
     * pages are left, the spinner stops after 200 ms and a toast says there is nothing more.
     */
    @Override
    public void onRefresh() {
        if (!isInitialLoad) {
            if (hasMore) {
                ((MessageSessionPresenterImpl) presenter).loadSessionMessages(sessionId, pageToken);
            } else {
                rcv_message_list.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rcv_message_list != null) {
                            rcv_message_list.setRefreshing(false);
                        }
                        ToastUtil.showShort(getString(com.dallevex.nimo.R.string.news_center_nomorenews));
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onGetMsgGroupInfo(GetMsgGroupInfoRsp rsp) {
        // Only a response with code 0 and a non-empty URL replaces the template link set in
        // onSessionUpdated. The header text is updated too if the header already exists.
        if(rsp!=null && rsp.getICode()==0 && !TextUtils.isEmpty(rsp.getSShareInviteURL())){
            shareInviteUrl = rsp.getSShareInviteURL();
            if(shareView!=null){
                TextView tvLink = shareView.findViewById(R.id.tv_link);
                tvLink.setText(shareInviteUrl);
            }
        }
    }

    @Override
    public void onSessionUpdated(MsgSession session, String pageToken, boolean hasMore, boolean isAsc) {
        // For type 5 with more pages, the header is created once with its copy handler, or removed
        // first if it already exists, so it is never added twice. In every other case it is
        // removed.
        if (session.getISessionType() == 5) {
            if(hasMore){
                if(shareView ==null){
                    shareView = LayoutInflater.from(this).inflate(R.layout.chat_room_group_share_item,null);
                    shareView.findViewById(R.id.tv_copy).setOnClickListener(this);
                }else{
                    rcv_message_list.removeHeaderView(shareView);
                }
                // The placeholder link comes from the configured template formatted with the
                // session id; getMsgGroupInfo may later replace it.
                shareInviteUrl = String.format(AppConfig.groupShareLink.template,sessionId);
                TextView tvLink = shareView.findViewById(R.id.tv_link);
                tvLink.setText(shareInviteUrl);
                rcv_message_list.addHeaderView(shareView);
                if(presenter!=null){
                    ((MessageSessionPresenterImpl)presenter).getMsgGroupInfo(sessionId);
                }
            }else{
                if(shareView!=null){
                    rcv_message_list.removeHeaderView(shareView);
                }
            }
        }else{
            if(shareView!=null){
                rcv_message_list.removeHeaderView(shareView);
            }
        }

        adapter.setSession(session);
        rcv_message_list.setRefreshing(false);
        Map<String, String> params = new HashMap<>();
        // The value is pageCount before the increment. For example, 3 is reported as "3", and 11
        // or more as ">10". Events are sent only for sessions -1 and 0.
        params.put("result", pageCount > 10 ? ">10" : (pageCount + ""));
        if (sessionId == -1) {
            DataTrackerManager.getInstance().onEvent("news_nimonews_slide", params);
        } else if (sessionId == 0) {
            DataTrackerManager.getInstance().onEvent("news_systemnews_slide", params);
        }
        pageCount++;
        // These are stored for the next onRefresh call. The cut-off loop below can still turn
        // hasMore off.
        this.pageToken = pageToken;
        this.hasMore = hasMore;
        ArrayList<MsgItem> items = session.vMsgItem;
        if (items != null && items.size() > 0) {
            // Items arrive newest first unless isAsc. The first item at or below the cut-off is
            // dropped together with everything after it, and paging stops. For example, ids [50,
            // 40, 30] with latestMsgId 40 keep only [50]. If nothing is at or below the cut-off, i
            // ends at the list size and nothing is removed.
            if (latestMsgId > 0) {
                int i = 0;
                while (i < items.size()) {
                    if (items.get(i) != null && items.get(i).lMsgId <= latestMsgId) {
                        this.hasMore = false;
                        break;
                    }
                    i++;
                }
                items.subList(i, items.size()).clear();
            }
            if (!isAsc) {
                Collections.reverse(items); // 源数据是降序，需要翻转成升序
            }
            for (int i = 0; i < items.size(); ++i) {
                MsgItem item = items.get(i);
                // Only data type 0 carries a MsgCommType body to decode; other items keep a null
                // msgCommType, which isSensitiveMsg treats as not sensitive.
                if (item == null || item.iDataType != 0) continue;
                MsgCommType commType = new MsgCommType();
                commType.readFrom(new JceInputStream(item.vData));
                item.msgCommType = commType;
                // The stored time is read again for each item. Once one item is flagged and the
                // time is stored, later items in the same page fail the five-minute check, so at
                // most one message per page is flagged.
                long sensitiveShownTime = SharedPreferenceManager.getLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, 0L);
                long current = System.currentTimeMillis();
                // 首次加载：距上次提示超过间隔的敏感消息才提示
                if (isInitialLoad) {
                    if (isSensitiveMsg(item)) {
                        if (current - sensitiveShownTime >= SENSITIVE_INTERVAL_MS) {
                            lastSensitiveMsgId = item.lMsgId;
                            item.shouldShowSensitiveMsg = true;
                            SharedPreferenceManager.putLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, current);
                        }
                    }
                } else {
                    // 加载历史：消息id大于上次记录且超过间隔才提示
                    if (isSensitiveMsg(item) && item.lMsgId > lastSensitiveMsgId && current - sensitiveShownTime >= SENSITIVE_INTERVAL_MS) {
                        item.shouldShowSensitiveMsg = true;
                        SharedPreferenceManager.putLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, current);
                    }
                }
            }
            // The first page replaces the whole list. It scrolls to just past the anchor message
            // if the adapter finds it, otherwise to the end. For example, an anchor at position 7
            // scrolls to 8.
            if (isInitialLoad) {
                adapter.clearMessages();
                adapter.appendMessages(items);
                int pos_anchor = adapter.findPositionBySrcMsgId(anchorMsgId);
                if (pos_anchor >= 0) {
                    updateAtAndScroll(pos_anchor + 1, session);
                } else {
                    updateAtAndScroll(adapter.getItemCount(), session);
                }

                // Reports the read position using the last item, which after reversal is the
                // newest message.
                if (!items.isEmpty() && items.get(items.size() - 1) != null) {
                    ((MessageSessionPresenterImpl) presenter).reportMsgRead(session.lId, items.get(items.size() - 1).lMsgId);
                }
            } else {
                // Older pages are prepended. Scrolling to items.size() + 1 keeps the view at the
                // first of the messages that were already shown, so 20 prepended items scroll to
                // 21.
                adapter.prependMessages(session);
                updateAtAndScroll(items.size() + 1, session);
            }
        } else {  // 没有拉取到消息数据
            // An empty first page still clears any messages left over from a previous session.
            if (isInitialLoad) {
                adapter.clearMessages();
            }
        }

        // The header is filled and the flag cleared only after the first page, which is when
        // onRefresh starts loading history.
        if (isInitialLoad) {
            updateHeader(session);
            isInitialLoad = false;
        }
    }

    /**
     * Mention ids are added to those from earlier pages before the adapter looks up the last one,
     * so atMsgIndex can point into any page loaded so far.
     */
    private void updateAtAndScroll(int position, MsgSession session) {
        if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0) {
            atMsgIds.addAll(session.vAtMsgIds);
        }
        if (atMsgIds.size() > 0) {
            atMsgIndex = adapter.findLastAtMsgIndex(atMsgIds);
        }
        scrollToPosition(position);
    }

    /**
     * Positions of 1 or less are ignored. After each jump it waits 200 ms and checks the last
     * fully visible position; while that is still short of the target, it jumps and checks again.
     */
    private void scrollToPosition(final int position) {
        if (layoutManager != null && adapter != null && position > 1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            rcv_message_list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int lastposition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // When the target is reached, the new-message banner is hidden. The mention
                    // prompt is then either dismissed, using the same test as the scroll listener,
                    // or shown when mentions are pending off screen.
                    if (lastposition < position) {
                        scrollToPosition(position);
                    } else {
                        ll_new_message.setVisibility(View.GONE);
                        if (atMsgIndex > -1 && atMsgIndex + 1 >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
                            txt_at_you.setVisibility(View.GONE);
                            atMsgIndex = -1;
                            atMsgIds.clear();
                        } else if (atMsgIds.size() > 0) {
                            txt_at_you.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, 200);
        }
    }

    @Override
    public void refreshSession() {
        rcv_message_list.setRefreshing(false);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        if (!isLoading) {
            llt_follow_card.setVisibility(View.VISIBLE);
        } else {
            llt_follow_card.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSessionMessages(long lRcvrUid, int iDataType, byte[] vData, long localMsgId, String tip, ArrayList<Long> atUids) {
        if (vData != null) {
            MsgItem item = new MsgItem();
            item.lMsgId = -1;
            item.lRcvrUid = lRcvrUid;
            item.iDataType = iDataType;
            item.lTime = localMsgId;
            item.vData = vData;
            item.atUids = atUids;
            UserInfo info = UserMgr.getInstance().getUserInfo();
            if (info != null) {
                item.lSndrUid = info.udbUserId;
                item.sSenderNick = info.nickName;
            }
            adapter.addMessage(item);
            if (tip != null && tip.length() != 0) {
                adapter.addLocalTip(tip);
            }
            scrollToPosition(adapter.getItemCount());
        }
    }

    @Subscribe
    public void onNewMsg(MsgSessionNewEvent event) {

        // 更新会话
        if (event.session == null || event.session.lId != sessionId) return;
        // Only events for this session with a non-empty list and a non-null first item are
        // handled. That first item is treated as the new message for the sender check and the read
        // report.
        if (event.session.vMsgItem == null || event.session.vMsgItem.size() <= 0 || event.session.vMsgItem.get(0) == null)
            return;
        LogUtil.info(TAG, "onNewMsg-call=>event.session.lId=%d,event.session.iNewMsgCount=%d", event.session.lId, event.session.iNewMsgCount);
        // A message from someone else does not move the list while the user is scrolled up: the
        // list updates and the banner appears. The user's own messages and messages arriving while
        // at the bottom scroll to the end.
        if (event.session.vMsgItem.get(0).lSndrUid != UserMgr.getInstance().getUserUdbId()) {
            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() > -1 &&
                    layoutManager.getItemCount() > layoutManager.findLastVisibleItemPosition() + 1) {
                adapter.setSessionMessages(event.session);
                ll_new_message.setVisibility(View.VISIBLE);
            } else {
                adapter.setSessionMessages(event.session);
                scrollToPosition(adapter.getItemCount());
            }
        } else {
            adapter.setSessionMessages(event.session);
            scrollToPosition(adapter.getItemCount());
        }
        ((MessageSessionPresenterImpl) presenter).reportMsgRead(sessionId, event.session.vMsgItem.get(0).lMsgId);
    }

    @Subscribe
    public void onMsgRecall(MsgItemRecallEvent event) {
        // Recall notices for other sessions, or notices without an item, are ignored; otherwise
        // the adapter replaces the recalled item.
        if(adapter==null || event.recallNotice==null || event.recallNotice.tMsgItem==null) return;
        if(event.recallNotice.lSessionId != sessionId) return;
        LogUtil.info(TAG, "onMsgRecall-call=>lMsgId=%d", event.recallNotice.lMsgId);
        adapter.updateMessage(event.recallNotice.tMsgItem);
    }

    @Subscribe
    public void onMsgGroupInfo(MsgGroupInfoEvent event) {
        // Only the title of the matching group is changed; other header parts stay as they are.
        if(sessionId == event.getGroupInfo().getLMsgGroupId()){
            titleView.setText(event.getGroupInfo().getSTitle());
        }
    }

    @Subscribe
    public void onImAtEvent(final ImAtEvent event) {
        // The nickname is wrapped as "[@name]" inside the event's own object, and that form is
        // what deleteAtNickname and sendMessage match. The mention is dropped when it would reach
        // the limit. For example, a limit of 100, 90 typed characters and a 10-character mention
        // gives 100 >= 100, so nothing is inserted.
        int maxTextLength = getResources().getInteger(com.dallevex.nimo.R.integer.im_send_msg_max_length);
        event.atUser.sNickName = "[@" + event.atUser.sNickName + "]";
        if (et_msg.getText() == null || et_msg.getText().length() + event.atUser.sNickName.length() >= maxTextLength) {
            return;
        }
        toggleKeyboard(true);
        et_msg.append(event.atUser.sNickName);
        et_msg.setSelection(et_msg.getText().length());
        atUsers.add(event.atUser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 发送消息
            case R.id.btn_send_msg:
                sendTextMessage();
                break;
            case R.id.imv_expression:
                ToastUtil.showShort("Expression");
                break;
            // 图片按钮
            case R.id.imv_picture:
                // This array must keep this exact order, because the permission listener compares
                // it with Arrays.equals before calling the photo callbacks.
                PermissionCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                break;
            case R.id.ll_new_message:
                ll_new_message.setVisibility(View.GONE);
                if (adapter != null) {
                    scrollToPosition(adapter.getItemCount());
                }
                break;
            case R.id.txt_close:
                llt_follow_card.setVisibility(View.GONE);
                break;
            case R.id.txt_follow:
                if (sessionId > 100) {
                    // Only ids above 100 trigger the follow request. The card is hidden in every
                    // case.
                    NotificationsUtils.checkNotificationPermission(this);
                    ((MessageSessionPresenterImpl) presenter).followUser(sessionId, UserMgr.getInstance().getUserUdbId());
                }
                llt_follow_card.setVisibility(View.GONE);
                break;
            case com.dallevex.nimo.R.id.imv_more:
                MessageGroupInfoActivity.start(this, sessionId);
                break;
            case R.id.tv_copy:
                // The copied text is the formatted prefix with the session title, followed by the
                // invite link.
                CommonUtil.copyText(this, getString(com.dallevex.nimo.R.string.common_message_copyshareinkprefix, sessionTitle) + shareInviteUrl);
                ToastUtil.showShort(com.dallevex.nimo.R.string.live_specialcoin_guidecopytoast);
                break;
        }
    }

    /**
     * Showing the keyboard requests focus and forces the soft input open; hiding it closes the
     * keyboard for the input's window and clears focus.
     */
    private void toggleKeyboard(boolean bShow) {
        if (et_msg == null) return;
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (bShow) {
            et_msg.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(et_msg, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
            et_msg.clearFocus();
        }
    }

    @Override
    public void onKeyboardStateChanged(int height) {

    }

    @Override
    public void onWindowFocus(boolean hasFocus) {
        // Losing window focus, for example when a dialog opens, hides the keyboard.
        if (!hasFocus) {
            toggleKeyboard(false);
        }
    }

    /**
     * Messages that are null, sent by the current user, undecoded, or have a flag of zero or less
     * are never sensitive.
     */
    public static boolean isSensitiveMsg(MsgItem msgItem) {
        if (msgItem == null) {
            return false;
        }
        if (msgItem.lSndrUid == UserMgr.getInstance().getUserUdbId()) {
            return false;
        }
        if (msgItem.msgCommType == null) {
            return false;
        }

        if(msgItem.msgCommType.iSensitive <=0){
            return false;
        }
        // Despite its name, the string holds binary digits. The digit fourth from the right is bit
        // 3 (value 8). For example, 8 is "1000" and 12 is "1100", both giving 1 and true. 16 is
        // "10000", giving 0 and false. 7 is "111", under four digits, and returns false.
        String hexString = Integer.toBinaryString(msgItem.msgCommType.iSensitive);
        if (hexString.length() < 4) {
            return false;
        }
        int isUnhealthy = Integer.parseInt(hexString.substring(hexString.length() - 4, hexString.length() - 3));
        return isUnhealthy == 1;
    }

    @Override
    public void onItemClick(int position) {
        toggleKeyboard(false);
    }

    @Override
    public void onPicClick(String url, String localPicPath, ArrayList<String> localPaths, int position) {
        PictureViewerDialog imageDialog = PictureViewerDialog.newInstance(url, localPicPath, localPaths);
        showDialogFragment(imageDialog, "PictureViewerDialog");
        toggleKeyboard(false);
    }

    @Override
    public void onSenderLongClick(long uid, String nickname, int position) {
        // Works like onImAtEvent, but builds the "[@name]" mention from the long-pressed sender's
        // uid and nickname.
        int maxTextLength = getResources().getInteger(com.dallevex.nimo.R.integer.im_send_msg_max_length);
        String at = "[@" + nickname + "]";
        if (et_msg.getText() == null || et_msg.getText().length() + at.length() >= maxTextLength) {
            return;
        }
        toggleKeyboard(true);
        et_msg.append(at);
        et_msg.setSelection(et_msg.getText().length());
        atUsers.add(new UidNickName(uid, at));
    }

    /**
     * A camera photo is always compressed. The extension is taken after the last dot, so "a.jpg"
     * gives "jpg". A path that ends in a dot falls back to "png".
     */
    private void sendPicture(String filePath) {
        File originFile = SelectorTools.getFile(filePath);
        if (originFile != null && originFile.exists()) {
            File compressedFile = CompressHelper.getInstance(NiMoApplication.getContext()).compressToFile(originFile);
            String compressedPath = compressedFile.getAbsolutePath();
            String ext = compressedPath.lastIndexOf(".") + 1 < compressedPath.length() ? compressedPath.substring(compressedPath.lastIndexOf(".") + 1) : "png";
            ((MessageSessionPresenterImpl) presenter).sendPicture(sessionId, compressedFile.getAbsolutePath(), ext, true);
        }
    }

    private void sendPictures(ArrayList<PictureBean> paths) {
        if (paths != null && paths.size() > 0) {
            for (PictureBean path : paths) {
                File originFile = SelectorTools.getFile(path.path);
                if (originFile != null && originFile.exists()) {
                    String compressedPath;
                    boolean compress = true;
                    // Only lower- or upper-case .gif and .webp suffixes are sent from the original
                    // file with compression off; every other picture is compressed first.
                    if (path.path.endsWith(".gif") || path.path.endsWith(".GIF")
                            || path.path.endsWith(".webp") || path.path.endsWith(".WEBP")) {
                        compressedPath = originFile.getAbsolutePath();
                        compress = false;
                    } else {
                        File compressedFile = CompressHelper.getInstance(NiMoApplication.getContext()).compressToFile(originFile);
                        compressedPath = compressedFile.getAbsolutePath();
                    }
                    String ext = compressedPath.lastIndexOf(".") + 1 < compressedPath.length() ? compressedPath.substring(compressedPath.lastIndexOf(".") + 1) : "png";
                    ((MessageSessionPresenterImpl) presenter).sendPicture(sessionId, compressedPath, ext, compress);
                }
            }
        }
    }

    /**
     * The unit index is the whole part of log base 1024 of the size. For example, 1536 gives
     * 1.058, so index 1 and "1.5 KB"; 500 gives index 0 and "500 B". Sizes of zero or less return
     * "0".
     */
    public String formatSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size
                / Math.pow(1024, digitGroups))
                + " " + units[digitGroups];
    }

    /**
     * Called by the permission listener once all three photo permissions are granted.
     */
    void onPhotoPermissionGranted() {
        showPhotoChooser();
    }

    private void showPhotoChooser() {
        List<String> menuNames = new ArrayList<>();
        menuNames.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_sendpicture_album));
        menuNames.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_sendpicture_take));

        CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setItems(menuNames).
                setOnItemClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 is the album entry and opens the picture selector; any other
                        // position takes a photo. The dialog is dismissed after either choice.
                        if (position == 0) {
                            pickPhoto();
                        } else {
                            takePhoto();
                        }
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismissDialog();
                    }
                }).showDialog();
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Runs only when an app can handle the capture intent. The target file is created up
            // front under DCIM with the current time in ms as its name, and the camera is started
            // only if that file exists.
            pendingPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Nimo/"
                    + System.currentTimeMillis() + ".jpg");
            SelectorTools.createFile(pendingPhotoFile);

            if (pendingPhotoFile != null && pendingPhotoFile.exists()) {
                Uri photoURI;
                // Above API 23 the file goes through the FileProvider with a read grant, because
                // newer Android versions reject plain file URIs passed to other apps. Older
                // versions use the file URI directly.
                if (Build.VERSION.SDK_INT > 23) {
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    photoURI = FileProvider.getUriForFile(AppProvider.getAppContext(),
                            "com.dallevex.nimo.fileProvider",
                            pendingPhotoFile);
                } else {
                    photoURI = Uri.fromFile(pendingPhotoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                if (UpdateUtil.canStartActivity(takePictureIntent)) {
                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);  // 拍照
                }
            }
        }
    }

    private void pickPhoto() {
        // The selected pictures come back in onActivityResult under REQUEST_PICTURE.
        Intent pickPictureIntent = new Intent(this, PicSelectorActivity.class);
        startActivityForResult(pickPictureIntent, REQUEST_PICTURE);  // 打开选图界面
    }

    void onPhotoPermissionDenied() {
        // The toast joins the photo-permission text with the camera and storage requirement
        // strings.
        ToastUtil.showShort(getResources().getString(com.dallevex.nimo.R.string.common_chat_photopermission).concat(ResourceUtils.getString(com.dallevex.nimo.R.string.power_camera_require).concat(",").concat(ResourceUtils.getString(com.dallevex.nimo.R.string.power_readstorage_require))));
    }

    void onPhotoPermissionNeverAsk() {

    }

    // 显示拒绝后，再次问用户允许权限的对话框
    void showPhotoPermissionRationale() {
        // Shown when the user should be told why the permissions are needed. Cancel shows a toast
        // and closes the dialog; confirm requests the same three permissions in the same order
        // again. Tapping outside does not close it.
        new CommonTextDialog(this)
                .setContentText(getResources().getString(com.dallevex.nimo.R.string.common_chat_photopermission).concat("\n")
                        .concat(ResourceUtils.getString(com.dallevex.nimo.R.string.power_camera_require)).concat(",")
                        .concat(ResourceUtils.getString(com.dallevex.nimo.R.string.power_readstorage_require)))
                .setConfirmText(ResourceUtils.getString(com.dallevex.nimo.R.string.power_popup_use))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View v) {
                        ToastUtil.showShort(com.dallevex.nimo.R.string.avatar_authority_toast);
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                        PermissionCompat.requestPermissions(MessageSessionActivity.this,
                                new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE"});
                        dialog.dismissDialog();
                    }
                }).setCancelOutside(false).showDialog();
    }
}
