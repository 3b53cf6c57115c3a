/*
 * Runs one message session: it loads pages of messages through the presenter, shows them in a
 * pull-to-refresh list, and lets the user send text, emoticons, @-mentions and photos. initView2
 * starts a load with initialLoad set, and onSessionDataLoaded then fills the list, inserts tip
 * rows and scrolls to a target message. For personal sessions it also requests a user card, which
 * onUserInfoLoaded turns into a profile header. Later pulls go through onRefresh, and each reply
 * is prepended, with lastMsgId and pageKey acting as the paging cursor. EventBus subscribers apply
 * new, recalled and muted messages and follow changes, and the view model supplies emoticons and
 * quick replies.
 */
package com.dallevex.nimo.im.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.PictureViewerDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.picselector.ImageCompressHelper;
import com.dallevex.nimo.common.widget.picselector.SelectorTools;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.contract.PickMultipleVisualMediaCustom;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.adapter.MessageSessionAdapter;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.bean.ImFollowStatusEvent;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.dallevex.nimo.im.config.ImConfig;
import com.dallevex.nimo.im.constdata.Constant;
import com.dallevex.nimo.im.data.ImExpressionFilter;
import com.dallevex.nimo.im.data.ImExpressionManager;
import com.dallevex.nimo.im.event.ImAtEvent;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.im.event.MsgItemRecallEvent;
import com.dallevex.nimo.im.event.MsgSessionMuteEvent;
import com.dallevex.nimo.im.event.MsgSessionNewEvent;
import com.dallevex.nimo.im.impl.MessageSessionPresenterImpl;
import com.dallevex.nimo.im.manager.ImManager;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.im.ui.adapter.MessageQuickAdapter;
import com.dallevex.nimo.im.ui.data.MsgHelper;
import com.dallevex.nimo.im.ui.fragment.ImExpressionFragment;
import com.dallevex.nimo.im.ui.viewmodel.MessageSessionViewModel;
import com.dallevex.nimo.im.utils.SkipIntentUtil;
import com.dallevex.nimo.im.view.IMessageSessionView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.widget.LivingKeyBoardRelativeLayout;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageSessionActivity extends BaseDisplayActivity<IMessageSessionView, MessageSessionPresenterImpl> implements IMessageSessionView, MessageSessionAdapter.OnAdapterItemClickListener, OnRefreshListener, View.OnClickListener, LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener, ImExpressionFilter.IExpressionCallBack {


    /**
     * Paging cursor sent with every loadMessages call: the id of the first row of the last loaded
     * page after reversal. It is -1 before the first page and again after readArguments.
     */
    private long lastMsgId = -1;
    /**
     * hasPrevious and endReached are copied from the isTop and isMuted fields of each
     * MsgSessionDataBean. onRefresh shows the no-more toast only when both are true, and
     * hasPrevious is also passed back to loadMessages.
     */
    private boolean hasPrevious = false;
    private boolean endReached = false;
    /**
     * True from initView2 until the end of the first onSessionDataLoaded. While it is set,
     * onRefresh does nothing, and a loaded page replaces the list instead of being prepended.
     */
    private boolean initialLoad = false;
    /**
     * Reported in buckets before being incremented, so the first load reports "0", and any count
     * above 10 reports ">10".
     */
    private int loadCount = 0; //上拉次数，用于私信埋点
    /**
     * During an initial load it takes the id of each message that receives an account tip. On
     * later pages a tip is only considered for messages whose id is larger. onNewIntent resets it
     * to 0.
     */
    public long sensitiveMsgId = 0L;

    private int atMsgPosition = -1 ;                                       //当前页面最底部未读@消息的位置
    private ArrayList<Long> atMsgIds = new ArrayList<>() ;                 //所有未读@消息
    private ArrayList<UidNickName> mentionedUsers = new ArrayList<>();     //记录输入框中被@的用户
    /**
     * The focus listener, keyboard-state callback, back press and item click all check this before
     * hiding the emoticon panel.
     */
    boolean expressionShowing = false;

    LivingKeyBoardRelativeLayout inputBarLayout;
    FrameLayout listRootLayout;
    SnapPlayRecyclerView messageList;
    LinearLayout keyboardLayout;
    FrameLayout expressionContainer;
    EditText inputEditText;
    ImageView sendButton;
    ImageView expressionButton;
    ImageView pictureButton;
    LinearLayout newMessageLayout;
    TextView atYouView;
    FrameLayout quickSpeechLayout;
    RecyclerView quickSpeechList;

    private View personalInfoHeader;        //头部个人信息布局
    private ImageView avatarView;
    private TextView nickNameView;
    private TextView nickIdView;
    private ImageView sexView;
    private NiMoUserLevelView userLevelView;
    private View followLayout;
    private TextView followText;
    private TextView specialTextView;

    private View shareHeader;               //头部分享布局

    ImageView headImageView;
    TextView titleView;
    LinearLayout titleContainer;

    private MessageSessionAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    private MessageQuickAdapter quickAdapter;

    private long sessionLId;
    private long msgId;
    private MsgSession session;
    private GetMsgGroupInfoRsp groupInfoRsp;
    private GetUserInfoCardRsp userInfoCardRsp;

    private String entrySource;
    private String pageKey;
    private String shareLink;
    private String sessionTitle;

    private File cameraFile;      //拍照图片缓存
    private MessageSessionViewModel viewModel;
    /**
     * Allocated in initView2, then cleared and refilled on every filterExpressionText call.
     */
    private SpannableStringBuilder expressionBuilder;
    private int selectionPos;

    private final ActivityResultLauncher mediaPickerLauncher;

    /**
     * Registering in the constructor meets the framework rule that registerForActivityResult runs
     * before the activity is STARTED. Picked images arrive in onAlbumResult.
     */
    public MessageSessionActivity(){
        mediaPickerLauncher = registerForActivityResult(new PickMultipleVisualMediaCustom(9), this::onAlbumResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_session;
    }

    @Override
    protected View getLoadingTargetView() {
        return inputBarLayout ;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_list_toolbar;
    }

    @Override
    public MessageSessionPresenterImpl createPresenter() {
        return new MessageSessionPresenterImpl();
    }

    /**
     * Binds the layout views to fields. initView and bindListeners dereference these fields, so
     * they depend on this having run first.
     */
    @Override
    protected void onBindingComplete() {
        inputBarLayout = findViewById(R.id.rlt_input_bar_container);
        listRootLayout = findViewById(R.id.flt_list_root);
        messageList = findViewById(R.id.rcv_message_list);
        keyboardLayout = findViewById(R.id.llt_input_keyboard);
        expressionContainer = findViewById(R.id.view_expression_container);
        inputEditText = findViewById(R.id.et_msg);
        sendButton = findViewById(R.id.btn_send_msg);
        expressionButton = findViewById(R.id.imv_expression);
        pictureButton = findViewById(R.id.imv_picture);
        newMessageLayout = findViewById(R.id.ll_new_message);
        atYouView = findViewById(R.id.txt_at_you);
        quickSpeechLayout = findViewById(R.id.flt_quick_speech);
        quickSpeechList = findViewById(R.id.rcv_quick_speech);
    }

    @Override
    protected void initView() {
        // Clearing the stored timestamp lets the first sensitive-message tip of this screen show
        // at once, instead of waiting out the 300000 ms (five minute) gap checked in
        // onSessionDataLoaded.
        SharedPreferenceManager.clearPreferences("message_show_sensitive_time");
        viewModel = ViewModelProviders.of(this).get(MessageSessionViewModel.class);
        messageAdapter = new MessageSessionAdapter(this, getDisplayType());
        messageList.setRecycleViewAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        messageList.setLayoutManager(layoutManager);
        messageList.setOnRefreshListener(this);
        // The toolbar fields stay null when there is no toolbar; updateSessionHeader also returns
        // early in that case.
        if(toolbar != null){
            titleView = toolbar.findViewById(R.id.txt_title);
            headImageView = toolbar.findViewById(R.id.imv_msg_head);
            titleContainer = toolbar.findViewById(R.id.msg_lin);
            toolbar.findViewById(R.id.imv_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        quickAdapter = new MessageQuickAdapter();
        quickSpeechList.setAdapter(quickAdapter);
        // This local shadows the layoutManager field. The field remains the vertical manager of
        // the message list, which every scroll helper uses, while this one lays out the quick
        // replies horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(MessageSessionActivity.this, RecyclerView.HORIZONTAL, false);
        quickSpeechList.setLayoutManager(layoutManager);
        bindListeners();
    }

    private void bindListeners(){
        sendButton.setOnClickListener(this);
        expressionButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        newMessageLayout.setOnClickListener(this);
        messageAdapter.setItemClickListener(this);
        inputBarLayout.setOnKeyboardStateChangedListener(this);
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // ENTER acts only on ACTION_UP, so one press sends once, and returning true keeps
                // the key from the EditText. For DEL on ACTION_DOWN, the result of
                // removeLastMention decides: true means a whole mention was erased and the normal
                // one-character delete is suppressed.
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    sendTextInput();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return removeLastMention();
                }
                return false;
            }
        });
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the text box closes an open emoticon panel.
                if (hasFocus && expressionShowing) {
                    hideExpressionPanel();
                }
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the send button, even spaces only; sendTextInput
                // rejects blank text separately.
                if(s != null && s.length() > 0){
                    sendButton.setEnabled(true);
                }else{
                    sendButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //视图被遮挡时自动滚动到底部
        messageList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list got shorter, as when the keyboard or panel
                // opens. The jump to the last item is posted 200 ms later, so it runs after this
                // layout pass.
                if (bottom < oldBottom) {
                    messageList.postDelayed(() -> scrollToBottom(), 200);
                }
            }
        });

        //回到底部或顶部后隐藏新消息和@提示
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Per-listener flag for the profile card report, checked when scrolling stops with
            // index 1 in the visible range. The else branch clears it whenever the report branch
            // is not taken, including right after a report.
            boolean reportedProfileShow = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null){
                    int dataCount = layoutManager.getItemCount();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // All items reached: with 20 items and last visible index 19, 20 <= 20 hides
                    // the new-message banner.
                    if(dataCount <= lastPosition + 1){
                        newMessageLayout.setVisibility(View.GONE);
                    }
                    // The @ hint goes away once the top of the list reaches the newest unread
                    // mention. With atMsgPosition 5 and first fully visible index 6, 6 >= 6 hides
                    // it and forgets every pending mention id.
                    if(atMsgPosition > -1 && atMsgPosition + 1 >= layoutManager.findFirstCompletelyVisibleItemPosition()){
                        atYouView.setVisibility(View.GONE);
                        atMsgPosition = -1;
                        atMsgIds.clear();
                    }
                    if(personalInfoHeader != null) {
                        if (!reportedProfileShow
                                && layoutManager
                                .findFirstVisibleItemPosition() <= 1 && layoutManager.findLastVisibleItemPosition() >= 1 ) {
                            SessionReporter.reportProfileCardShow();
                            reportedProfileShow = true;
                        } else {
                            reportedProfileShow = false;
                        }
                    }
                }
            }
        });

        quickAdapter.setItemClickListener(new MessageQuickAdapter.OnMessageQuickItemClickListener() {
            @Override
            public void onItemClick(String content,int position) {
                // sendText passes null mention ids, so sendTextMessage still collects any stored
                // "[@nick]" strings that the reply text happens to contain.
                sendText(content);
            }
        });

        //点击表情
        NiMoMessageBus.getInstance().getOrCreateObservable("click_im_expression", EmoticonInfo.class).observe(this, new Observer<EmoticonInfo>() {
            @Override
            public void onChanged(EmoticonInfo emoticonInfo) {
                // Emoticon clicks arrive through the message bus, observed with this activity as
                // lifecycle owner; a null payload is ignored.
                if(emoticonInfo == null){
                    return;
                }
                if("expression_delete_item".equals(emoticonInfo.sUrl)) {
                    //表情删除比较特殊，直接模拟硬按键删除
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    // Calling onKeyDown and onKeyUp directly bypasses dispatchKeyEvent, so the
                    // OnKeyListener above, and its whole-mention removal, is not consulted; one
                    // character is deleted.
                    inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                    inputEditText.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
                }else{
                    // A cursor at or past the end appends the name, a negative one inserts it at
                    // the start, and otherwise it goes in at the cursor. filterExpressionText then
                    // re-parses the whole text for emoticons.
                    int pos = inputEditText.getSelectionStart();
                    if(pos >= inputEditText.getEditableText().length()){
                        inputEditText.getEditableText().append(emoticonInfo.sName);
                    }else if(pos < 0) {
                        inputEditText.getEditableText().insert(0, emoticonInfo.sName);
                    }else{
                        inputEditText.getEditableText().insert(pos, emoticonInfo.sName);
                    }
                    filterExpressionText();
                }
            }
        });
        // These LiveData values are filled by the view-model loads started in initView2.
        viewModel.getEmoticons().observe(this, this::onEmoticonsLoaded);
        viewModel.getQuickMessages().observe(this, this::onQuickSpeechLoaded);
        viewModel.getQuickMessageTitle().observe(this, this::onSpecialNoticeLoaded);
    }

    /**
     * Jumps to the last item, then re-checks 200 ms later and repeats until the last item is fully
     * visible or nothing is fully visible (index -1). Only then does it hide the new-message
     * banner and refresh the @ hint.
     */
    private void scrollToBottom(){
        if(layoutManager != null && messageAdapter != null){
            int lastPosition = layoutManager.getItemCount() - 1;
            layoutManager.scrollToPositionWithOffset(lastPosition, 0);
            messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int itemCount = layoutManager.getItemCount();
                    int position = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (position <= -1 || position >= itemCount - 1) {
                        newMessageLayout.setVisibility(View.GONE);
                        updateAtIndicator();
                    }else{
                        scrollToBottom();
                    }
                }
            }, 200);
        }
    }

    /**
     * Same retry pattern for a given index: it stops once the last fully visible index reaches
     * position. A negative position gives no scroll at all.
     */
    private void scrollToPosition(final int position) {
        if (layoutManager != null && messageAdapter != null && position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int lastCompletePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastCompletePosition <= -1 || lastCompletePosition >= position) {
                        newMessageLayout.setVisibility(View.GONE);
                        updateAtIndicator();
                    } else {
                        scrollToPosition(position);
                    }
                }
            }, 200);
        }
    }

    /**
     * Also called from onNewIntent, so each run reports page entry again, recreates
     * expressionBuilder and reloads. initialLoad is set before loadMessages so that the reply
     * replaces the list rather than being prepended.
     */
    @Override
    protected void initView2() {
        Map<String, String> params = new HashMap<>();
        params.put("from", entrySource);
        DataReportManager.getInstance().reportEvent("message_page_enter", params);
        expressionBuilder = new SpannableStringBuilder();
        initHeader();
        setRefreshing(Boolean.TRUE);
        initialLoad = true;
        mPresenter.loadMessages(sessionLId, pageKey, hasPrevious, lastMsgId);
        viewModel.loadEmoticons();
        viewModel.loadQuickMessageList(sessionLId, entrySource);

        Map<String, String> msgParams = new HashMap<>();
        // Constant.flag selects the reported source: 1 gives "channel", 2 gives "me", and any
        // other value gives "other". finish resets 1 back to 0.
        int flag = Constant.flag;
        if(flag == 1){
            msgParams.put("source_", "channel");
        }else if(flag == 2){
            msgParams.put("source_", "me");
        }else{
            msgParams.put("source_", "other");
        }
        msgParams.put("receiver_", String.valueOf(sessionLId));
        msgParams.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        DataReportManager.getInstance().reportEvent("usr/show/chatsession/mymessages", msgParams);
        Map<String, String> showMessageParams = new HashMap<>();
        showMessageParams.put("msgid", String.valueOf(sessionLId));
        DataReportManager.getInstance().reportEvent("show/messagelist_detailpage", showMessageParams);
    }

    private void initHeader(){
        // Passing null makes updateSessionHeader return at once; the real header is drawn after
        // the first load.
        updateSessionHeader(null);
        if (CommonUtil.isRtlLocale(this)) {
            atYouView.setBackgroundResource(R.drawable.btn_im_at_you_left);
        }
        atYouView.setText("@" + getResources().getString(R.string.groupchat_session_atyou_android));
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(sessionLId);
        // Sessions whose id has an absolute value of at most 100, negative ids included, get no
        // input bar; for example -3 hides it and 101 shows it.
        if(Math.abs(sessionLId) <= 100){
            keyboardLayout.setVisibility(View.GONE);
        }else{
            keyboardLayout.setVisibility(View.VISIBLE);
        }
        // Starts disabled because the text watcher only reacts to later edits.
        sendButton.setEnabled(false);
    }

    /**
     * Session type codes used throughout: 5 counts as group, 3 and 4 as personal, and 1, 2, 6 and
     * 7 as official, each by exact match.
     */
    private boolean isGroupSessionType(int sessionType) {
        return sessionType == 5;
    }

    private boolean isPersonalSessionType(int sessionType) {
        return sessionType == 3 || sessionType == 4;
    }

    private boolean isOfficialSessionType(int sessionType) {
        return sessionType == 1 || sessionType == 2 || sessionType == 6 || sessionType == 7;
    }

    /**
     * The group check reads the session field rather than the argument, so the field must already
     * hold the session; onSessionDataLoaded sets it before calling here.
     */
    private void updateSessionHeader(MsgSession session){
        if(toolbar == null || session == null){
            return;
        }
        boolean isGroup = isGroupSessionType(this.session.getISessionType());
        headImageView.setVisibility(View.VISIBLE);
        sessionTitle = session.sTitle;
        if (isGroup) {
            titleView.setText(session.sTitle + "(" + session.lGroupMemberCount + ")");
        } else {
            titleView.setText(sessionTitle);
        }
        ImageView imageView = toolbar.findViewById(R.id.imv_more);
        imageView.setColorFilter(ContextCompat.getColor(MessageSessionActivity.this, R.color.im_color_more_button));
        imageView.setVisibility(View.GONE);

        // Only types 1, 2, 7 and 6 keep the head image visible, each with its own placeholder.
        // Every other type hides the image and shows the more button instead.
        int res = R.drawable.place_holder_avatar_circle;
        if (session.getISessionType() == 5) {
            res = R.drawable.place_holder_group_chat;
        }
        if (session.getISessionType() == 1) {
            res = R.drawable.nimo_assistant_pic;
        } else if (session.getISessionType() == 2 || session.getISessionType() == 7) {
            res = R.drawable.system_information_pic;
            // Ids -3 and -4 get the more button, which onClick routes to the push-setting screen.
            if (session.getLId() == -3L || session.getLId() == -4L) {
                imageView.setImageResource(R.drawable.ic_message_notification);
                imageView.setOnClickListener(this);
                imageView.setVisibility(View.VISIBLE);
            }
        } else if (session.getISessionType() == 6) {
            res = R.drawable.nimo_streamer_pic;
        } else {
            headImageView.setVisibility(View.GONE);
            imageView.setOnClickListener(MessageSessionActivity.this);
            imageView.setVisibility(View.VISIBLE);
            // Type 8 with a non-zero local uid shows an icon after the title and hides the more
            // button again.
            if (session.getLUidLocal() != 0 && session.getISessionType() == 8) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_im_nimotv, 0);
                titleView.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSizeFrom(this, R.dimen.dp4));
                imageView.setVisibility(View.GONE);
            }

        }

        // The title is left-aligned next to a visible head image and centered when there is none.
        // An empty sPic shows the placeholder directly instead of loading an image.
        if (headImageView.getVisibility() == View.VISIBLE) {
            titleContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            if(TextUtils.isEmpty(session.sPic)) {
                headImageView.setImageDrawable(MessageSessionActivity.this.getResources().getDrawable(res));
            }else{
                ImageLoadManager.getInstance().with(this).url(session.sPic).asCircle().placeHolder(res).error(res).into(headImageView);
            }
        } else {
            titleContainer.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Not-followed state: an empty follower string shows the plain label, otherwise the count is
     * added in parentheses. Does nothing before the profile header exists.
     */
    private void updateUnfollowButton(String followers) {
        if (personalInfoHeader == null) {
            return;
        }
        followLayout.setBackground(getResources().getDrawable(R.drawable.common_button_purple_normal_radius_20));
        if (TextUtils.isEmpty(followers)) {
            followText.setText(ResourceUtils.getStringFrom(this, R.string.usercard_fellow));
        } else {
            followText.setText(ResourceUtils.getStringFrom(this, R.string.usercard_fellow) + " (" + followers + ")");
        }
        followText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.personal_follow), null, null, null);
        followText.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2.0f));

    }

    /**
     * Gray button with no icon; isMutual picks the mutual-follow text over the plain followed
     * text.
     */
    private void updateFollowedButton(boolean isMutual) {
        if (personalInfoHeader == null) {
            return;
        }
        followLayout.setBackground(getResources().getDrawable(R.drawable.common_button_gray_radius20));
        followText.setText(ResourceUtils.getStringFrom(this, isMutual ? R.string.new_im_personalinformation1 : R.string.usercard_fellowed));

        followText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Inflates the profile header only once, and later calls reuse the existing views. For the
     * pay_potential_list source, the special line shows the quick-message title only if it has
     * already loaded; otherwise onSpecialNoticeLoaded fills it in later.
     */
    private void addPersonalInfoHeader() {
        if (personalInfoHeader == null) {
            personalInfoHeader = LayoutInflater.from(MessageSessionActivity.this).inflate(R.layout.layout_message_session_personal_info, null);
            avatarView = personalInfoHeader.findViewById(R.id.iv_avatar);
            nickNameView = personalInfoHeader.findViewById(R.id.tv_nick_name);
            nickIdView = personalInfoHeader.findViewById(R.id.tv_nick_id);
            sexView = personalInfoHeader.findViewById(R.id.iv_sex);
            userLevelView = personalInfoHeader.findViewById(R.id.user_level_view);
            followText = personalInfoHeader.findViewById(R.id.use_follow_text);
            followLayout = personalInfoHeader.findViewById(R.id.follow_layout);
            View profileLayout = personalInfoHeader.findViewById(R.id.view_profile_layout);
            specialTextView = personalInfoHeader.findViewById(R.id.tv_special_text);
            profileLayout.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            if(session != null) {
                if ("pay_potential_list".equals(entrySource)) {
                    if (!TextUtils.isEmpty(viewModel.getQuickMessageTitle().getValue())) {
                        specialTextView.setVisibility(View.VISIBLE);
                        specialTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_special_paid_potential_user), null, null, null);
                        specialTextView.setText(viewModel.getQuickMessageTitle().getValue());
                    }
                } else if (session.iSpecialNoticeUser == 1) {
                    specialTextView.setVisibility(View.VISIBLE);
                    specialTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_special_remind_user), null, null, null);
                    String categoryUrl = getResources().getString(R.string.special_reminder_11);
                    specialTextView.setText(categoryUrl);
                } else {
                    specialTextView.setVisibility(View.GONE);
                }
            }
            messageList.addHeaderView(personalInfoHeader);
            // The cast relies on addHeaderView having given the header LinearLayout.LayoutParams;
            // the margins are set on them after the header is added.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) personalInfoHeader.getLayoutParams();
            layoutParams.leftMargin = ResourceUtils.getDimensionPixelSizeFrom(this, R.dimen.dp14);
            layoutParams.rightMargin = ResourceUtils.getDimensionPixelSizeFrom(this, R.dimen.dp14);
            layoutParams.topMargin = ResourceUtils.getDimensionPixelSizeFrom(this, R.dimen.dp20);

            LogUtil.info("MessageSessionActivity", "addPersonalInfoHeader");
        }

    }

    /**
     * Nulling the field lets addPersonalInfoHeader inflate a fresh header later. In the meantime
     * updateUnfollowButton and updateFollowedButton return without doing anything.
     */
    private void removePersonalInfoHeader() {
        if (personalInfoHeader != null) {
            messageList.removeHeaderView(personalInfoHeader);
            personalInfoHeader = null;
            LogUtil.info("MessageSessionActivity", "removePersonalInfoHeader");
        }

    }

    /**
     * Inflates the share header once, but rewrites its link text on every call, so a newer
     * shareLink from onGroupInfoLoaded is shown.
     */
    private void addShareHeader() {
        LogUtil.info("MessageSessionActivity", "addShareHeader called");
        if (shareHeader == null) {
            shareHeader = LayoutInflater.from(MessageSessionActivity.this).inflate(R.layout.chat_room_group_share_item, null);
            shareHeader.findViewById(R.id.tv_copy).setOnClickListener(this);
            messageList.addHeaderView(shareHeader);
        }
        TextView shareTextView = shareHeader.findViewById(R.id.tv_link);
        shareTextView.setText(shareLink);
    }

    private void removeShareHeader() {
        if (shareHeader != null ) {
            LogUtil.info("MessageSessionActivity", "removeShareHeader called");
            messageList.removeHeaderView(shareHeader);
            shareHeader = null;
        }
    }

    /**
     * 添加陌生人提示
     */
    private void addStrangerTipHeader() {
        // Each call inflates and adds a new header; it is only called from the initial-load branch
        // of onSessionDataLoaded.
        View header = LayoutInflater.from(this).inflate(R.layout.chat_room_tips_item, null);
        TextView imModifyNotificationTxt = header.findViewById(R.id.txt_tips);
        String im_modify_notification = getResources().getString(R.string.im_modify_notification);
        String im_modify_notification2 = getResources().getString(R.string.im_modify_notification2);

        String tips = im_modify_notification + im_modify_notification2;
        SpannableStringBuilder spannable = new SpannableStringBuilder(tips);

        // The clickable, recolored span runs from the start of the second string to the end of the
        // text, so only the appended part opens the settings page. LinkMovementMethod is what lets
        // the span receive clicks.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                PageFly.startPage(widget.getContext(), "com.dallevex.nimo.im.ui.ImSettingMessageActivity");
                SessionReporter.reportConversionSettingReminderClick();
            }
        }, tips.indexOf(im_modify_notification2), tips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(this, R.color.color_622DF7)), tips.indexOf(im_modify_notification2), tips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        imModifyNotificationTxt.setMovementMethod(LinkMovementMethod.getInstance());
        imModifyNotificationTxt.setText(spannable);
        imModifyNotificationTxt.setVisibility(View.VISIBLE);

        messageList.addHeaderView(header);
        SessionReporter.reportConversionSettingReminderShow();
        LogUtil.info("MessageSessionActivity", "addStrangerTipHeader");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(EventCenter center) {
    }

    @Override
    protected void onNetworkStateChanged(int netStatus) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    public void setRefreshing(Boolean value) {
        messageList.setRefreshing(value);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onRefreshFinished() {
        messageList.setRefreshing(false);
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * Android 13 and above request CAMERA only; older versions request CAMERA plus
     * READ_EXTERNAL_STORAGE. These are exactly the two sets OnGrantedListener matches, so any
     * change here needs a matching branch there.
     */
    private String[] getCameraPermissions() {
        if (SystemUtil.isAndroid13VerOrAbove(this)) {
            return new String[]{"android.permission.CAMERA"};
        }
        return new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Reads the Bundle handed to initData3; a null Bundle leaves the session fields at their
        // defaults.
        readArguments(savedInstanceState);
    }

    /**
     * Opens the camera at once when every permission is held. Otherwise the request result reaches
     * onCameraGranted or onCameraAndStorageGranted through OnGrantedListener, and both call
     * openCamera.
     */
    private void checkCameraPermission() {
        if(!PermissionUtils.checkPermissions(this, getCameraPermissions())){
            PermissionCompat.requestPermissions(this, getCameraPermissions());
        }else{
            openCamera();
        }
    }

    private void openCamera() {
        Intent takePhotoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            // Each capture gets a fresh file named by the current time in ms, kept in cameraFile
            // for onActivityResult. If the file cannot be created, no capture starts.
            cameraFile = new File(ComponentFeatureManager.getContext().getFilesDir() + "/imcache/image/camera/" + System.currentTimeMillis() + ".jpg");
            SelectorTools.ensureFile(cameraFile);
            if(cameraFile == null || !cameraFile.exists()){
                return;
            }
            Uri uri;
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(ComponentFeatureManager.getApplication(),
                        ComponentFeatureManager.getApplication().getPackageName() + ".imfileProvider",
                        cameraFile);
            } else {
                uri = Uri.fromFile(cameraFile);
            }

            takePhotoIntent.putExtra("output", uri);
            if (SkipIntentUtil.canResolveIntent(takePhotoIntent)) {
                // Request code 5 is the one onActivityResult handles.
                startActivityForResult(takePhotoIntent, 5);
            }

        }
    }

    /**
     * Ignores events for other ids and events that arrive before the user card has loaded. It
     * edits the cached userInfoCardRsp in place, so the next click on the follow button sees the
     * new relationship, and the follower count is adjusted locally by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(ImFollowStatusEvent event){
        if (userInfoCardRsp == null || event == null) {
            return;
        }

        if (event.anchorId != this.sessionLId) {
            return;
        }

        GetUserInfoCardRsp followedRsp = userInfoCardRsp ;
        followedRsp.iRelationShip = event.status;

        // Status 1 and 2 count as followed, with 2 passed as isMutual. Any other status counts as
        // unfollowed and decrements the count, for example 120 followers become 119.
        if (event.status != 1 && event.status != 2) {
            if (followedRsp.tClickedInfo != null) {
                --followedRsp.tClickedInfo.iFollowers;
            }
            String followers = followedRsp.tClickedInfo !=  null ?  NumberConvertUtil.formatCountWithSpacedK(followedRsp.tClickedInfo.iFollowers) : "";
            updateUnfollowButton(followers);
        } else {
            if (followedRsp.tClickedInfo != null) {
                ++followedRsp.tClickedInfo.iFollowers;
            }
            updateFollowedButton(event.status == 2);
        }

    }

    /**
     * Only the title is refreshed, as "title(memberCount)", and only for the group that matches
     * this session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgGroupInfo(MsgGroupInfoEvent event) {

        if (sessionLId == ((GetMsgGroupInfoRsp) event.getData()).getLMsgGroupId()) {
            titleView.setText(((GetMsgGroupInfoRsp) event.getData()).getSTitle() + "(" + ((GetMsgGroupInfoRsp) event.getData()).iGroupMemberCount + ")");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRecall(MsgItemRecallEvent event) {
        // Recalled items are rebuilt from the notice's MsgItem and passed to updateItem. Notices
        // for other sessions, or with no item, are ignored.
        if(messageAdapter != null && event.notice != null && event.notice.tMsgItem != null && event.notice.lSessionId == sessionLId) {
            LogUtil.debugFormat("MessageSessionActivity", "onMsgRecall-call=>lMsgId=%d", event.notice.lMsgId);
            MsgDataItem dataItem = new MsgDataItem();
            dataItem.parseMsgItem(event.notice.tMsgItem);
            messageAdapter.updateItem(dataItem);
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onImAtEvent(ImAtEvent event){
        getResources().getInteger(R.integer.im_send_msg_max_length);
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsg(MsgSessionNewEvent event) {
        MsgSession newSession = event.session;
        if (newSession != null && newSession.lId == sessionLId) {
            if (newSession.vMsgItem != null && newSession.vMsgItem.size() > 0 && newSession.vMsgItem.get(0) != null) {
                LogUtil.debugFormat("MessageSessionActivity", "onNewMsg-call=>event.session.lId=%d,event.session.iNewMsgCount=%d",
                        newSession.lId, newSession.iNewMsgCount);
                // Only the first entry of vMsgItem is examined. When someone else sent it and the
                // user is scrolled up, the list updates but keeps its place and the banner
                // appears; for example, 30 items with last visible index 25 gives 30 > 26. Own
                // messages, or a list already at the bottom, scroll to the end.
                if (newSession.vMsgItem.get(0).lSndrUid != UserMgr.getInstance().getUdbUserId() && layoutManager != null
                        && layoutManager.findLastVisibleItemPosition() > -1
                        && layoutManager.getItemCount() > layoutManager.findLastVisibleItemPosition() + 1) {
                    messageAdapter.updateSessionMessages(newSession);
                    newMessageLayout.setVisibility(View.VISIBLE);
                } else {
                    messageAdapter.updateSessionMessages(newSession);
                    scrollToBottom();
                }
                // Marks the session read up to that first entry's id, whether or not the user has
                // scrolled to it.
                mPresenter.markSessionRead(sessionLId, newSession.vMsgItem.get(0).lMsgId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionMuteChange(MsgSessionMuteEvent event) {
        // Keeps the cached session's mute flag current for the info screens that onClick opens
        // with this session.
        if (session != null && session.getLId() == event.sessionId) {
            session.setIMuteSession(event.muteStatus);
        }
    }

    /**
     * Pull-to-refresh loads older messages. The pull is ignored while the first load is pending.
     * When hasPrevious and endReached are both true, no request is made; instead, 200 ms later the
     * spinner stops and the no-more toast is shown.
     */
    @Override
    public void onRefresh() {
        if (!initialLoad) {
            if (hasPrevious && endReached) {
                messageList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (messageList != null) {
                            messageList.setRefreshing(false);
                        }
                        ToastUtil.showShortText(getString(R.string.news_center_nomorenews));
                    }
                }, 200);
            } else {
                mPresenter.loadMessages(sessionLId, pageKey, hasPrevious, lastMsgId);
            }
        }
    }

    /**
     * Same rule as the scroll listener. If the newest unread mention has reached the top, the hint
     * is hidden and all mention ids are dropped; otherwise the hint is shown while any ids remain.
     */
    private void updateAtIndicator(){
        if(atMsgPosition > -1 && atMsgPosition + 1 >= layoutManager.findFirstCompletelyVisibleItemPosition()){
            atYouView.setVisibility(View.GONE);
            atMsgPosition = -1;
            atMsgIds.clear();
            return;
        }

        if(atMsgIds.size() > 0) {
            atYouView.setVisibility(View.VISIBLE);
        }
    }

    public void sendTextMessage(String text, ArrayList<Long> mentionIds){
        MsgCommType msgTypeBean = new MsgCommType();
        msgTypeBean.setSBody(text);
        msgTypeBean.setIActionType(0);

        if (UserMgr.getInstance().getUserInfo() != null ) {
            msgTypeBean.setSHead(UserMgr.getInstance().getUserInfo().avatarUrl);
        }

        JceOutputStream outputStream = new JceOutputStream();
        msgTypeBean.writeTo(outputStream);
        byte[] vData = outputStream.toByteArray();
        long clientMsgId = System.currentTimeMillis();
        if (mentionIds == null) {
            mentionIds = new ArrayList<>();
            for (UidNickName uidNickName : mentionedUsers) {
                if (text.contains(uidNickName.sNickName)) {
                    mentionIds.add(uidNickName.lUid);
                }
            }
        }
        mPresenter.sendTextMessage(sessionLId, vData, clientMsgId, mentionIds);
        inputEditText.setText("");
        mentionedUsers.clear();
    }

    public void sendImageMessage(String path) {
        // The suffix is the text after the last dot: "a/b.jpg" gives "jpg", while "photo." with a
        // trailing dot falls back to "png".
        String suffix = path.lastIndexOf(".") + 1 < path.length() ? path.substring(path.lastIndexOf(".") + 1) : "png";
        mPresenter.sendPictureMessage(sessionLId, path, suffix);
    }

    private void sendCapturedPicture(String path) {
        File file = SelectorTools.getFileByPath(path);
        // Captured photos are compressed before sending; a missing file sends nothing.
        if (file != null && file.exists()) {
            sendImageMessage(ImageCompressHelper.getInstance(this).compressFile(file).getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                // Result for request code 5 from openCamera. On success the photo is compressed
                // and sent. With any other result code the pre-created file is deleted, so no
                // empty file is left behind.
                if(cameraFile == null || !cameraFile.exists()){
                    break;
                }

                switch (resultCode){
                    case RESULT_OK:
                        sendCapturedPicture(cameraFile.getAbsolutePath());
                      break;
                    default:
                        cameraFile.delete();
                        break;
                }
                break;
        }

    }

    /**
     * Called through OnGrantedListener when exactly the camera permission was granted.
     */
    void onCameraGranted() {
        openCamera();
    }


    /**
     * Shown when the camera request is denied. The positive button requests the same
     * version-dependent set as getCameraPermissions, and touching outside does not close the
     * dialog.
     */
    void showCameraDialog() {
        CommonTextDialog permissionDialog = new CommonTextDialog(this);
        permissionDialog.setMessage(getResources().getString(R.string.common_chat_photopermission)
                        .concat("\n").concat(ResourceUtils.getString2(R.string.power_camera_require))
                        .concat(",").concat(ResourceUtils.getString2(R.string.power_readstorage_require)))
                .setPositiveText(ResourceUtils.getString2(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        if (SystemUtil.isAndroid13VerOrAbove(MessageSessionActivity.this)) {
                            PermissionCompat.requestPermissions(
                                    MessageSessionActivity.this, new String[]{"android.permission.CAMERA"});
                        } else {
                            PermissionCompat.requestPermissions(
                                    MessageSessionActivity.this, new String[]{"android.permission.CAMERA",
                                    "android.permission.READ_EXTERNAL_STORAGE"});
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    /**
     * Called through OnGrantedListener when camera and storage were granted together.
     */
    void onCameraAndStorageGranted() {
        openCamera();
    }

    void showCameraAndStorageDialog() {
        CommonTextDialog permissionDialog = new CommonTextDialog(this);
        permissionDialog.setMessage(getResources().getString(R.string.common_chat_photopermission)
                        .concat("\n").concat(ResourceUtils.getString2(R.string.power_camera_require))
                        .concat(",").concat(ResourceUtils.getString2(R.string.power_readstorage_require)))
                .setPositiveText(ResourceUtils.getString2(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        if (SystemUtil.isAndroid13VerOrAbove(MessageSessionActivity.this)) {
                            PermissionCompat.requestPermissions(
                                    MessageSessionActivity.this, new String[]{"android.permission.CAMERA"});
                        } else {
                            PermissionCompat.requestPermissions(
                                    MessageSessionActivity.this, new String[]{"android.permission.CAMERA",
                                    "android.permission.READ_EXTERNAL_STORAGE"});
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    /**
     * Called from OnGrantedListener.onNeverAsk; only a toast is shown and no new request is made.
     */
    void toastCameraAndStorageDenied() {
        ToastUtil.showShortText(getResources().getString(R.string.common_chat_photopermission)
                .concat(ResourceUtils.getString2(R.string.power_camera_require)
                        .concat(",").concat(ResourceUtils.getString2(R.string.power_readstorage_require))));
    }

    void toastCameraDenied() {
        ToastUtil.showShortText(getResources().getString(R.string.common_chat_photopermission)
                .concat(ResourceUtils.getString2(R.string.power_camera_require)
                        .concat(",").concat(ResourceUtils.getString2(R.string.power_readstorage_require))));
    }

    /**
     * Both rationale callbacks are empty, so nothing is shown before a request.
     */
    void onCameraAndStorageRationale() {
    }

    void onCameraRationale() {

    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if(!hasFocus) {
            toggleKeyboard(false);
        }
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        // Keyboard state -3 from LivingKeyBoardRelativeLayout closes an open emoticon panel.
        if(state == -3 && expressionShowing){
            hideExpressionPanel();
        }
    }

    @Override
    public void onExpressionsResolved(int type) {

    }

    private void sendText(String text){
        sendTextMessage(text, null);
    }

    private void sendTextInput() {
        // Whitespace-only text is not sent. It is reported as a failed send with reason "5", and
        // the input is left unchanged.
        String text = inputEditText.getText() + "";
        if(text.trim().length() == 0){
            Map<String, String> params = new HashMap<String, String>();
            params.put("result", "fail");
            params.put("reason", "5");
            DataReportManager.getInstance().reportEvent("message_page_send", params);
            return;
        }
        sendText(text);
    }

    // 退格时整体删除光标前的@昵称
    private boolean removeLastMention() {
        int selectionStart = inputEditText.getSelectionStart();
        String text = inputEditText.getText().toString();
        // Example: text "hi [@Bob]" with the cursor at 9 gives atIndex 3 and mention "[@Bob]". If
        // that matches a stored entry, characters 3 to 9 are deleted and the entry removed. With
        // the cursor inside the mention, the substring is shorter than any stored name, so false
        // lets the normal one-character delete happen.
        String beforeCursor = text.substring(0, selectionStart);
        int atIndex = beforeCursor.lastIndexOf("[@");
        if (atIndex >= 0 && beforeCursor.length() > 1 && atIndex < beforeCursor.length() - 1) {
            String mention = beforeCursor.substring(atIndex);
            Iterator<UidNickName> iterator = mentionedUsers.iterator();
            while (iterator.hasNext()) {
                if (mention.equals(iterator.next().sNickName)) {
                    iterator.remove();
                    inputEditText.getEditableText().delete(atIndex, mention.length() + atIndex);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives the picker result registered in the constructor; an empty list is only logged.
     */
    private void onAlbumResult(List<Uri> uris){
        if (!uris.isEmpty()) {
            LogUtil.info("MessageSessionActivity", "Number of items selected: " + uris.size());
            sendSelectedMedia(uris);
        } else {
            LogUtil.info("MessageSessionActivity", "No media selected");
        }
    }

    private void sendSelectedMedia(List<Uri> uris){
        if(uris == null || uris.size() <= 0){
            return;
        }

        // Each picked URI is handled separately, and a failure skips only that URI. GIF and WebP
        // files, detected by an all-lower or all-upper extension, are sent from the path in the
        // provider's "_data" column without compression. Anything else is compressed to a new file
        // and that file's path is sent.
        for(Uri uri : uris){
            DocumentFile imDocumentFile = DocumentFile.fromSingleUri(MessageSessionActivity.this, uri);
            if(imDocumentFile == null){
                continue;
            }

            String displayName = imDocumentFile.getName();
            if(displayName == null){
                continue;
            }

            String imPath = null;
            Cursor cursor = null;
            try {
                if (displayName.endsWith(".gif") || displayName.endsWith(".GIF") || displayName.endsWith(".webp") || displayName.endsWith(".WEBP")) {
                    String[] filePathColumn = {"_data"};
                    cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        if (cursor.moveToFirst()) {
                            imPath = cursor.getString(columnIndex);
                        }
                    }
                }else{
                    File file = ImageCompressHelper.getInstance(this).compressUri(uri);
                    Uri destUri = DocumentFile.fromFile(file).getUri();
                    imPath = destUri.getPath();
                }
            } catch (Exception e) {
                LogUtil.error("MessageSessionActivity", "onAlbum error: " + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (imPath != null) {
                sendImageMessage(imPath);
            }
        }

    }

    /**
     * Showing requests focus on the input before asking the input method to open it. Hiding uses
     * the input's window token, then clears focus.
     */
    private void toggleKeyboard(boolean show){
        if (inputEditText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (show) {
                    inputEditText.requestFocus();
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    imm.showSoftInput(inputEditText, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    inputEditText.clearFocus();
                }
            }
        }
    }

    /**
     * The fragment is added under its simple class name the first time and only shown afterwards,
     * so it keeps its state across hide and show. The keyboard is hidden first; 200 ms later the
     * container appears and the list scrolls to the bottom. commitAllowingStateLoss avoids an
     * exception if this runs after state was saved.
     */
    private void showExpressionPanel(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager != null){
            Fragment fragment = fragmentManager.findFragmentByTag(ImExpressionFragment.class.getSimpleName());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if(null == fragment) {
                ImExpressionFragment expressionFragment = ImExpressionFragment.create();
                transaction.add(R.id.view_expression_container, expressionFragment, ImExpressionFragment.class.getSimpleName());
            }else{
                transaction.show(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        if(inputEditText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                inputEditText.clearFocus();
                inputEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expressionContainer.setVisibility(View.VISIBLE);
                        if (messageAdapter != null) {
                            scrollToBottom();
                        }
                    }
                }, 200);
            }
        }
        expressionButton.setImageDrawable(ResourceUtils.getDrawableFrom(this, R.drawable.ic_im_keyboard));
        expressionShowing = true;
        SessionReporter.reportEmoteEntranceShow();
    }

    /**
     * Hides the fragment rather than removing it, so showExpressionPanel can reuse it; the
     * container is hidden immediately with no delay.
     */
    private void hideExpressionPanel(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager != null){
            Fragment imExpressionFragment = fragmentManager.findFragmentByTag(ImExpressionFragment.class.getSimpleName());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if(null != imExpressionFragment) {
                transaction.hide(imExpressionFragment);
            }
            transaction.commitAllowingStateLoss();
        }
        expressionContainer.setVisibility(View.GONE);
        expressionButton.setImageDrawable(ResourceUtils.getDrawableFrom(this, R.drawable.ic_message_expression));
        expressionShowing = false;
    }

    private void toggleExpressionPanel(){
        if(expressionShowing){
            hideExpressionPanel();
        }else{
            showExpressionPanel();
        }
    }

    /**
     * Item 0 opens the album picker; any other position goes through the camera permission check.
     */
    private void showPictureSourceDialog(){
        List<String> list = new ArrayList<>();
        list.add(ResourceUtils.getStringFrom(this, R.string.common_message_sendpicture_album));
        list.add(ResourceUtils.getStringFrom(this, R.string.common_message_sendpicture_take));

        CommonBottomDialog bottomDialog = new CommonBottomDialog(this);
        bottomDialog.setItems(list).setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                if(position == 0) {
                    pickImageFromAlbum();
                }else{
                    checkCameraPermission();
                }
                bottomDialog.dismiss();
            }

            @Override
            public void onCancel() {
                bottomDialog.dismiss();
            }
        }).show();

    }

    @Override
    public void onPicClick(String localPath, String originUrl, ArrayList imgs, int index) {
        PictureViewerDialog fragment = PictureViewerDialog.newInstance(localPath, originUrl, imgs);
        showDialogFragment(fragment, "PictureViewerDialog");
        toggleKeyboard(false);
    }

    /**
     * Tapping a message closes the keyboard and the emoticon panel.
     */
    @Override
    public void onItemClick(int position) {
        toggleKeyboard(false);
        if(expressionShowing){
            hideExpressionPanel();
        }
    }

    /**
     * Restricts the picker to images; results arrive in onAlbumResult.
     */
    private void pickImageFromAlbum() {
        mediaPickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    @Override
    public void onUserLongPressed(long appId, String nickName, int position) {
        // Appends "[@nick]" to the input and records it with the user's id. The insert is skipped
        // once it would reach the max length: if the limit were 100, 94 characters plus the
        // 6-character "[@Bob]" gives 100 >= 100, so the text always stays below the limit.
        String atNickName = "[@" + nickName + "]";
        if(inputEditText.getText() == null || inputEditText.getText().length() + atNickName.length() >= getResources().getInteger(R.integer.im_send_msg_max_length)){
            return;
        }
        toggleKeyboard(true);
        inputEditText.append(atNickName);
        inputEditText.setSelection(inputEditText.getText().length());
        mentionedUsers.add(new UidNickName(appId, atNickName));
    }


    @Override
    public void onClick(View view) {
        // One handler serves the input bar buttons, the toolbar more button, the profile header,
        // the share header and the new-message banner, dispatched by view id.
        int viewId = view.getId();
        if (viewId == R.id.btn_send_msg) {
            sendTextInput();
        } else if (viewId == R.id.imv_expression) {
            toggleExpressionPanel();
        } else if (viewId == R.id.imv_picture) {
            showPictureSourceDialog();
        } else if (viewId == R.id.imv_more) {
            // The more button opens group info for type 5 (request code 7), session info for
            // personal types 3 and 4, and push settings for ids -3 and -4; any other session does
            // nothing.
            if (session != null) {
                if (session.getISessionType() == 5) {
                    MessageGroupInfoActivity.startMessageGroupInfo(this, session, groupInfoRsp, getDisplayType(), 7);
                } else if (session.getISessionType() == 3 || session.getISessionType() == 4) {
                    MessageSessionInfoActivity.start(this, session, getDisplayType());
                } else if (session.getLId() == -3L || session.getLId() == -4L) {
                    IImEvent imEvent = ImManager.getInstance().getEvent();
                    if (imEvent != null) {
                        imEvent.showPushSetting(getDisplayType());
                    }
                    SessionReporter.reportMyMessagePush(session.getLId());
                }
            }
        } else if (viewId == R.id.view_profile_layout) {
            IImEvent imEvent = ImManager.getInstance().getEvent();
            if (imEvent != null && userInfoCardRsp != null && userInfoCardRsp.tClickedInfo != null) {
                imEvent.showPersonalPage(this, sessionLId, userInfoCardRsp.tClickedInfo.lNimoId);
            }
            SessionReporter.reportProfileViewClick();
        } else if (viewId == R.id.follow_layout) {
            // No follow action for session ids up to 100, negative ones included. Relationship 1
            // or 2 counts as followed and asks for confirmation; anything else follows at once.
            // Nothing happens before the user card has loaded.
            if (sessionLId <= 100) {
                return;
            }

            if (userInfoCardRsp != null) {
                if (userInfoCardRsp.iRelationShip == 1 || userInfoCardRsp.iRelationShip == 2) {
                    showUnfollowDialog();
                } else {
                    mPresenter.followUser(sessionLId, UserMgr.getInstance().getUdbUserId());
                    SessionReporter.reportFollowClick(true);
                }
            }
        } else if (viewId == R.id.tv_copy) {
            // The copied text is the localized prefix formatted with the session title, followed
            // by the share link.
            String linkstr = getString(R.string.common_message_copyshareinkprefix, sessionTitle) + shareLink;
            CommonUtil.copyToClipboard(this, linkstr);
            ToastUtil.showShortResource(R.string.live_specialcoin_guidecopytoast);
        } else if (viewId == R.id.ll_new_message) {
            // Tapping the banner hides it at once and scrolls to the bottom.
            newMessageLayout.setVisibility(View.GONE);
            if(messageAdapter != null){
                scrollToBottom();
            }
        }
    }


    private void showUnfollowDialog() {
        if(CommonViewUtil.isInvalidActivity(this)){
            return;
        }
        CommonTextDialog dialog = new CommonTextDialog(this);
        // The positive button carries the never-mind text and only dismisses; the negative one
        // carries the unfollow text and performs the unfollow.
        dialog.setPositiveText(ResourceUtils.getStringFrom(this, R.string.never_mind))
                .setNegativeText(ResourceUtils.getStringFrom(this, R.string.unfollow))
                .setMessage(ResourceUtils.getStringFrom(this, R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        mPresenter.unfollowUser(sessionLId, UserMgr.getInstance().getUdbUserId());
                        SessionReporter.reportFollowClick(false);
                    }
                })
                .show();
    }

    @Override
    public void onMessageSent(long toApp, int dataType, byte[] vData, long clientMsgId, String srcMsgId, ArrayList atUids) {
        // Posted to the list so the adapter is changed on the UI thread; markSendFailed is given
        // clientMsgId and srcMsgId.
        messageList.post(new Runnable() {
            @Override
            public void run() {
                messageAdapter.markSendFailed(clientMsgId, srcMsgId);
            }
        });
    }

    @Override
    public void onMessageReceived(long sendApp, int dataType, byte[] body, long msgId, int msgType, ArrayList atUids) {
        // Builds a local MsgItem for display. The current user is set as sender, the id parameter
        // serves as both client id and time, and lMsgId stays -1. A null body adds nothing;
        // otherwise the item is appended and the list scrolled to the end.
        messageList.post(new Runnable() {
            @Override
            public void run() {
                if(body == null){
                    return;
                }
                MsgDataItem messageDataItem = new MsgDataItem();
                messageDataItem.state = -2;
                messageDataItem.lastState = msgType;
                MsgItem data = new MsgItem();
                data.lMsgId = -1;
                data.lRcvrUid = sendApp;
                data.iDataType = dataType;
                data.lClientMsgId = data.lTime = msgId;
                data.vData = body;
                data.atUids = atUids;

                UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                if (null != userInfo) {
                    data.lSndrUid = userInfo.udbUserId;
                    data.sSenderNick = userInfo.nickName;
                }
                messageDataItem.parseMsgItem(data);
                messageAdapter.appendItem(messageDataItem);
                scrollToBottom();
            }
        });
    }

    @Override
    public void onSessionDataLoaded(MsgSessionDataBean sessionData) {
        // Session and paging fields are taken from the reply first, because updateSessionHeader
        // and the type checks below read the session field. initialLoad is cleared only at the
        // very end, so every branch knows whether this was the first page.
        session = sessionData.session;
        pageKey = sessionData.lastMessage;
        hasPrevious = sessionData.isTop;
        endReached = sessionData.isMuted;

        boolean isOfficialSession = isOfficialSessionType(session.getISessionType());
        boolean isGroup = isGroupSessionType(this.session.getISessionType());
        boolean isPersonal = isPersonalSessionType(this.session.getISessionType());
        // Groups request group info only when hasPrevious is true, and onGroupInfoLoaded then adds
        // or removes the share header. Any other session type drops the share header straight
        // away.
        if (isGroup) {
            if (hasPrevious) {
                if(presenter != null) {
                    mPresenter.loadGroupInfo(sessionLId);
                }
            } else{
                removeShareHeader();
            }
        } else {
            removeShareHeader();
        }
        messageAdapter.setSession(session);
        messageList.setRefreshing(false);

        Map<String,String> map = new HashMap<>();
        // Reported before the increment and only for session ids -1 and 0; for example the first
        // reply reports "0" and the twelfth ">10".
        map.put("result",loadCount > 10? ">10" : loadCount + "");
        if(sessionLId == -1L){                              //上拉nimo动态
            DataReportManager.getInstance().reportEvent("news_nimonews_slide",map);
        } else if(sessionLId == 0L){
            DataReportManager.getInstance().reportEvent("news_systemnews_slide",map);   //上拉系统通知
        }

        loadCount++;
        ArrayList<MsgDataItem> messages = sessionData.messages;
        if (null == messages || messages.size() <= 0) {
            if(initialLoad) {
                messageAdapter.clearItems();
            }
        } else{
            // After reversal, index 0 is the first row in display order, and its id becomes the
            // lastMsgId cursor for the next older page.
            Collections.reverse(messages);
            lastMsgId = messages.get(0).msgItem.lMsgId;
            // Tip rows go right after the message that caused them, and the extra i++ plus the
            // loop's own ++i skip the inserted row. With [A, B] and A sensitive, the tip lands at
            // index 1, giving [A, T, B], and the next pass reads B at index 2. If A also has
            // iNoticeMsgType 1, the reminder follows the tip: [A, T, R, B].
            for(int i = 0; i < messages.size(); ++i) {
                MsgDataItem dataItem = messages.get(i);
                MsgItem msgItem = dataItem.msgItem;
                if (msgItem != null && msgItem.iDataType == 0) {
                    long lastShowTime = SharedPreferenceManager.getLong("message_show_sensitive_time", "message_show_sensitive_time", 0L);
                    long nowTime = System.currentTimeMillis();
                    // An account tip is added at most once per 300000 ms (five minutes), timed
                    // through shared preferences across pages. On later pages it is only added for
                    // ids above sensitiveMsgId, and the flagged message itself is marked ignored.
                    if(MsgHelper.INSTANCE.isSensitiveMessage(dataItem) && nowTime - lastShowTime >= 300000L
                            && (initialLoad || msgItem.lMsgId > sensitiveMsgId)) {
                        if (initialLoad) {
                            sensitiveMsgId = msgItem.lMsgId;
                        }
                        dataItem.ignored = true;
                        MsgDataItem tips = MsgHelper.INSTANCE.getAccountTips(msgItem.lTime);
                        i++;
                        messages.add(i, tips);
                        SharedPreferenceManager.putLong("message_show_sensitive_time", "message_show_sensitive_time", nowTime);
                    }

                    if (msgItem.iNoticeMsgType == 1){
                        MsgDataItem tips = MsgHelper.INSTANCE.getSpecialReminder();
                        i++;
                        messages.add(i, tips);
                    }

                }

                if (isOfficialSession) {
                    MsgCommType bean = null;
                    if (dataItem.data instanceof MsgCommType) {
                        bean = (MsgCommType) dataItem.data;
                    }
                    SessionReporter.reportSysMsgContentShow(this.session.lId, msgItem.lMsgId, bean);
                }
            }

            // First page: a receiver reminder is appended for display area 2 and the list is
            // replaced. The view then jumps to the launch intent's msgId if that message is
            // present, otherwise to the bottom.
            if(initialLoad) {
                if (session.iDisplayArea == 2) {
                    messages.add(MsgHelper.INSTANCE.getReceiverReminder());
                }
                messageAdapter.replaceItems(messages);
                int messageIndex = messageAdapter.findPositionBySrcMsgId(msgId);
                if(messageIndex >= 0){
                    handleAtMessages(messageIndex, session);
                }else {
                    scrollToBottom();
                }
                // Read state is reported up to the last row only when the session had unread
                // messages.
                if(messages.get(messages.size() - 1) != null && session.getINewMsgCount() > 0) {
                    mPresenter.markSessionRead(session.lId, messages.get(messages.size() - 1).msgItem.lMsgId);
                    MsgCenterNotifyManager.getInstance().markSessionRead(sessionLId); //上报已读
                }
            }else {
                // Older pages are prepended, and the view is scrolled to index messages.size() -
                // 1, the last row of the new page.
                messageAdapter.prependItems(messages);
                handleAtMessages(messages.size() - 1,session);
            }
        }

        if(initialLoad) {
            updateSessionHeader(session);
            // Personal sessions show quick replies and request the user card, which
            // onUserInfoLoaded turns into the profile header; all other types drop that header.
            // The stranger tip needs both display area 2 and iStrangerSettingNotice 1.
            if (isPersonal) {
                quickSpeechLayout.setVisibility(View.VISIBLE);
                mPresenter.loadUserCard(sessionLId);
            } else {
                removePersonalInfoHeader();
                quickSpeechLayout.setVisibility(View.GONE);
            }
            if (session.iDisplayArea == 2 && session.iStrangerSettingNotice == 1) {
                addStrangerTipHeader();
            }
            initialLoad = false;
        }
    }

    /**
     * Mention ids from each page are appended to atMsgIds without removing duplicates.
     * atMsgPosition is recomputed over the whole list before scrolling to position.
     */
    private void handleAtMessages(int position,MsgSession session) {
        if(session.vAtMsgIds != null && session.vAtMsgIds.size() > 0){
            atMsgIds.addAll(session.vAtMsgIds);
        }
        if(atMsgIds.size() > 0){
            atMsgPosition = messageAdapter.findAtMessagePosition(atMsgIds);
        }
        scrollToPosition(position);
    }

    /**
     * A successful load (iCode 0) only redraws both lists, so rows already bound pick up the
     * emoticons; other codes and null are ignored.
     */
    private void onEmoticonsLoaded(GetEmoticonByTypeRsp rsp) {
        if(rsp != null){
            if(rsp.iCode == 0) {
                if(messageAdapter != null){
                    messageAdapter.notifyDataSetChanged();
                }
                if(quickAdapter != null){
                    quickAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void onQuickSpeechLoaded(List data) {
        quickAdapter.setData(data);
    }

    /**
     * Fills the special line only when the profile header already exists. If it does not,
     * addPersonalInfoHeader reads the same LiveData value when it builds the header for the
     * pay_potential_list source.
     */
    private void onSpecialNoticeLoaded(String content) {
        if(!TextUtils.isEmpty(content)){
            if(specialTextView != null) {
                specialTextView.setVisibility(View.VISIBLE);
                specialTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_special_paid_potential_user), null, null, null);
                specialTextView.setText(content);
            }
        }
    }

    @Override
    public void onUserInfoLoaded(GetUserInfoCardRsp rsp) {
        // The header is added even for a null response. A response with tClickedInfo fills the
        // avatar, name, ID, sex icon and level; sex 1 and 2 get their own icons and any other
        // value the neutral one.
        userInfoCardRsp = rsp;
        addPersonalInfoHeader();
        if (userInfoCardRsp != null && userInfoCardRsp.tClickedInfo != null) {
            String avatar = userInfoCardRsp.tClickedInfo.sAvatarUrl;
            if(!CommonUtil.isEmptyString(avatar)) {
            ImageLoadManager.getInstance().with(this)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(avatar).asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle_new)
                    .error(R.drawable.place_holder_avatar_circle_new)
                    .into(avatarView);
            }else {
                avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
            }
            nickNameView.setText(userInfoCardRsp.tClickedInfo.sNickName);
            nickIdView.setText("ID:" + userInfoCardRsp.tClickedInfo.lNimoId);
            switch (userInfoCardRsp.tClickedInfo.iSex) {
                case 1:
                    sexView.setImageResource(R.drawable.icon_sex_male);
                    break;
                case 2:
                    sexView.setImageResource(R.drawable.icon_sex_female);
                    break;
                default:
                    sexView.setImageResource(R.drawable.icon_sex_other);
                    break;
            }
            if(userLevelView != null && rsp != null && userInfoCardRsp.tClickedInfo != null){
                userLevelView.setUserLevel(userInfoCardRsp.tClickedInfo.iUserLevel);
            }

            // Relationship 0 shows the follow button with the count, and 1 and 2 show the followed
            // state, with 2 as mutual. Other values leave the button as inflated.
            switch (userInfoCardRsp.iRelationShip) {
                case 0:
                    String followers = userInfoCardRsp.tClickedInfo != null ? NumberConvertUtil.formatCountWithSpacedK(userInfoCardRsp.tClickedInfo.iFollowers) : "";
                    updateUnfollowButton(followers);
                    break;
                case 1:
                case 2:
                    updateFollowedButton(userInfoCardRsp.iRelationShip == 2);
                    break;
            }

        }else{
            hideProgress();
        }
    }

    /**
     * Rebuilds the whole input with emoticon spans from the loaded list and writes it back.
     * Because setText resets the cursor, the previous selection end is restored, and a saved
     * position past the new length is moved to the end. Does nothing until expressions have
     * loaded.
     */
    private void filterExpressionText(){
        if(ImExpressionManager.getInstance().expressions.size() > 0) {
            selectionPos = inputEditText.getSelectionEnd();
            expressionBuilder.clear();
            expressionBuilder.append(ImExpressionFilter.parseExpressions(inputEditText.getText().toString(), ImExpressionManager.getInstance().expressions, 20, this));
            inputEditText.setText(expressionBuilder);
            if(selectionPos < 0 || selectionPos > inputEditText.length()){
                selectionPos = inputEditText.length();
            }
            inputEditText.setSelection(selectionPos);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoticon panel, and only the next press leaves the screen.
        if(expressionShowing){
            hideExpressionPanel();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 创建聊天界面
     *
     * @param context
     * @param sessionLid 会话id
     * @param msgId   需要定位的消息id
     * @param from    跳转来源
     */
    public static void launchSession(Context context, long sessionLid, long msgId, int displayType, String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionLid);
        bundle.putLong("msgId", msgId);
        bundle.putString("from",from);
        bundle.putInt("display_type", displayType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 创建聊天界面
     *
     * @param context
     * @param sessionLid 会话id
     * @param msgId   需要定位的消息id
     * @param from    跳转来源
     */
    public static void launchSessionWithFlags(Context context, long sessionLid, long msgId, String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        // NEW_TASK allows starting from a context that is not an activity. Unlike launchSession,
        // no display_type is put in the extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putLong("msgSessionLId", sessionLid);
        bundle.putLong("msgId", msgId);
        bundle.putString("from",from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Missing keys give 0 for both ids. The paging state is reset so the next load starts from
     * scratch, while initialLoad stays false until initView2 sets it.
     */
    private void readArguments(Bundle extras){
        if(extras != null) {
            sessionLId = extras.getLong("msgSessionLId", 0L);
            msgId = extras.getLong("msgId", 0L);
            entrySource = extras.getString("from");
            pageKey = null;
            lastMsgId = -1;
            hasPrevious = false;
            initialLoad = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this activity for another session: the new extras replace the session fields, the
        // tip threshold resets, and initView2 runs the first load again. Rows already shown stay
        // until that load replaces or clears them.
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle extras = getIntent().getExtras();
        readArguments(extras);
        sensitiveMsgId = 0L;
        initView2();//重新加载数据
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the session screen visible to the notify manager; finish reverses this and sets
        // the current session id to -99.
        MsgCenterNotifyManager.getInstance().setSessionVisible(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        MsgCenterNotifyManager.getInstance().setSessionVisible(false);
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(-99L);
        // Only a flag of 1 is reset here; 2 and other values are kept.
        if(Constant.flag == 1){
            Constant.flag = 0;
        }
    }

    @Override
    public void onGroupInfoLoaded(GetMsgGroupInfoRsp rsp) {
        // Ignored unless iCode is 0. An empty share URL falls back to ImConfig.msgUrl formatted
        // with the session id. The share header is added when bit 0x08 of iAuthType is clear and
        // removed when it is set.
        if (rsp != null && rsp.getICode() == 0) {
            groupInfoRsp = rsp;
            shareLink = rsp.getSShareInviteURL();
            if(TextUtils.isEmpty(shareLink)) {
                shareLink = String.format((String) ImConfig.msgUrl.value, sessionLId);
            }
            if ((rsp.iAuthType & 0x08) != 0x08) {
                addShareHeader();
            } else {
                removeShareHeader();
            }
            titleView.setText(rsp.sTitle + "(" + rsp.iGroupMemberCount + ")");
        }
    }

    @Override
    public void onMentionsLoaded(ArrayList users) {

    }

}
