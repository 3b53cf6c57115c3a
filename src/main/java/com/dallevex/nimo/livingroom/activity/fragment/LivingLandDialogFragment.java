/*
 * Chat input dialog for a live room that lets the user type or pick emoticons and send a chat
 * message or a quick-chat phrase through BarrageViewModel. The typed text is mirrored into
 * LivingRoomManager, so a new instance of the dialog starts with the same draft. The showType
 * field records which input is active: 0 dismissed, 1 soft keyboard, 2 emoticon panel, 3 keyboard
 * after focus loss. The focus, home-key and click callbacks all read and change showType. The send
 * button follows ChatSendManager's countdown through a listener registered in restoreCountDown and
 * cleared in onDestroyView. FansViewModel feeds the fan badge and the emoticon list, and
 * NiMoMessageBus carries quick-chat lists, emoticon taps and a keyboard-showing flag.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Nimo.EmoticonGroup;
import com.duowan.Nimo.EmoticonInfo;
import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.dallevex.nimo.livingroom.event.JoinFansEvent;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.ChatSendManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.livingroom.utils.BarrageDataMgr;
import com.dallevex.nimo.livingroom.view.adapter.QuickChatAdapter;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.widget.LivingHomeKeyRelativeLayout;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.livingroom.widget.dialog.JoinFansGroupDialog;
import com.dallevex.nimo.livingroom.widget.expression.ExpressionFragment;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.glbarrage.expression.ExpressionFilter;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives taps on the root container, the fan badge and the face icon, and focus and home-key
 * callbacks from the container layout, which is registered for both in onViewCreated.
 */
public class LivingLandDialogFragment extends LivingRoomBaseDialogFragment implements View.OnClickListener, LivingHomeKeyRelativeLayout.HomeKeyListener, LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener{
    public static final String TAG = "LivingLandDialogFragment";
    private static final String KEY_ROOM_TYPE = "roomType";
    private static final String KEY_IS_LAND = "isLand";
    private static final String KEY_IS_FACE = "isFace";

    @BindView(R.id.landscape_input_bar_container) LivingHomeKeyRelativeLayout mLandDialogContainer;
    private EditText etInput;
    private TextView tvSend;
    private ImageView ivClearText;
    @BindView(R.id.recycler_view_quick_chat) RecyclerView mRecyclerViewQuickChat;
    @BindView(R.id.view_holder) View view_holder;
    @BindView(R.id.llt_fbv) FansBadgeView llt_fbv;
    @BindView(R.id.imv_face) ImageView imv_face;

    /**
     * Sending code treats 1 as a game room and every other value as a show room; tracking adds a
     * second event only for 2.
     */
    private int roomType;
    private boolean isLand;
    private boolean isFace;
    private View rootView;
    /**
     * Reused list instance: the emoticon observer clears and refills it, and showExpressionPanel
     * hands it to ExpressionFragment.
     */
    private List<EmoticonInfo> emoticonList = new ArrayList<>();
    /**
     * Set from the emoticon group's can-use flag and passed to ExpressionFragment through setVip.
     */
    private boolean canUseEmoticon = false;
    private FansViewModel fansViewModel;
    private LivingRoomActivity livingRoomActivity;
    private QuickChatAdapter quickChatAdapter;
    /**
     * Reused builder that holds the emoticon-filtered text before it is set back into etInput.
     */
    private SpannableStringBuilder inputContent;
    /**
     * Caret saved before filterExpressions calls setText, so it can be put back afterwards.
     */
    private int cursorPosition;
    private final int inputLimit = 50;
    /**
     * Lets ChatSendManager's cooldown drive the send button: each tick shows the seconds left and
     * disables the button, and the end restores it.
     */
    private ChatSendManager.CountDownListener countDownListener = new ChatSendManager.CountDownListener() {
        @Override
        public void onCountdownTick(long remainingSeconds) {
            updateCountDown(remainingSeconds);
        }

        @Override
        public void onCountdownEnd() {
            resetSendButton();
        }
    };
    /**
     * 0 means dismissed, 1 keyboard, 2 emoticon panel, 3 keyboard after focus was lost; onCreate
     * sets the starting value.
     */
    private int showType = 1;

    /**
     * Arguments travel in a Bundle so the values survive the framework re-creating the fragment;
     * onCreate reads them back.
     */
    public static LivingLandDialogFragment newInstance(int type, boolean isLand, boolean isFace){
        LivingLandDialogFragment dialogFragment = new LivingLandDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ROOM_TYPE, type);
        bundle.putBoolean(KEY_IS_LAND, isLand);
        bundle.putBoolean(KEY_IS_FACE, isFace);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme; setStyle only takes effect when called before the dialog is
        // created, which is why it is here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputDialog);
        Bundle bundle = getArguments();
        if(bundle != null){
            roomType = bundle.getInt(KEY_ROOM_TYPE);
            isLand = bundle.getBoolean(KEY_IS_LAND);
            isFace = bundle.getBoolean(KEY_IS_FACE);
            // Opening with isFace true starts on the emoticon panel (2) instead of the keyboard
            // (1).
            showType = isFace? 2 : 1;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState != null){
            // Saved so onActivityCreated can tell whether the dialog was already dismissed before
            // re-creation.
            outState.putInt("showType", showType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        int layoutResId;
        // The landscape layout is used only for a game room in landscape; show rooms and portrait
        // games share the other layout.
        if (roomType == 1 && isLand) {
            layoutResId = R.layout.living_land_input_dialog;
        }else {
            layoutResId = R.layout.living_show_input_dialog;
        }
        if (window != null) {
            View view = window.findViewById(R.id.content);
            if(view == null){
                LogManager.d(TAG, "contentView is null");
            }
            // ADJUST_RESIZE shrinks the window when the keyboard opens so the input bar stays
            // above it, and ALWAYS_HIDDEN keeps the keyboard closed until setKeyboardVisible opens
            // it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Inflates straight into the dialog window's content view with attach true, so the
            // returned rootView is that container and not the layout's own root.
            rootView = inflater.inflate(layoutResId, (ViewGroup)view,true);
            // Full-screen window, so taps outside the input bar land on the container and reach
            // onClick's dismiss branch.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }else{
            rootView = inflater.inflate(layoutResId, container, true);
            LogManager.d(TAG, "window is null");
        }
        // The expression container must not consume taps itself.
        rootView.findViewById(R.id.living_expression_container).setClickable(false);

        Activity activity =CommonViewUtil.getActivityFromView(rootView);
        // The cast assumes the host is a LivingRoomActivity; when the check fails, both fields
        // stay null and the badge and emoticon observers are not attached.
        if (isSafeToShow(activity)) {
            livingRoomActivity = (LivingRoomActivity) activity ;
            fansViewModel = ViewModelProviders.of(livingRoomActivity).get(FansViewModel.class);
        }

        return rootView;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view's lifetime, so the subscription ends when the view is detached.
        BarrageDataMgr.getInstance().getStateProperty()
                .compose(RxLifecycleAndroid.bindView(getView()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void accept(Boolean isVisible) throws Exception {
                        if (isAdded() && isVisible) {
                            // Clears the draft unless it equals the last sent text; for example,
                            // last sent "hi" and draft "hi" keep the field, but draft "hello" or
                            // an empty last-sent value clears it.
                            if (CommonUtil.isEmpty(LivingRoomManager.getInstance().getLastSentProperty().getPropertiesValue())
                                    || !LivingRoomManager.getInstance().getLastSentProperty().getPropertiesValue().equals(LivingRoomManager.getInstance().getInputText())) {
                                clearInput();
                            }
                            // Resets the flag to false so one true value triggers only one check.
                            BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(false);
                        }
                    }
                });
        inputContent = new SpannableStringBuilder();
        etInput = ButterKnife.findById(view, R.id.et_input);
        CommonUtil.setTextViewRTL(etInput);
        ivClearText = ButterKnife.findById(view, R.id.iv_clear_text);

        // Restores the draft kept by LivingRoomManager and converts emoticon names into their
        // display form before showing it.
        String text = LivingRoomManager.getInstance().getInputText();
        if(!CommonUtil.isEmpty(text)){
            inputContent.append(ExpressionFilter.filterContent(text, ExpressionManager.getInstance().emoticons));
            ivClearText.setVisibility(View.VISIBLE);
        }
        etInput.setText(inputContent);
        // Places the caret after the restored text.
        etInput.setSelection(inputContent.length());

        tvSend = ButterKnife.findById(view, R.id.tv_send);
        etInput.setFocusableInTouchMode(true);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action sends; returning false lets any other action get its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    trySend();
                    return true;
                }
                return false;
            }
        });

        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int position) {
                // The item click can arrive after the fragment has left its activity, when no
                // ViewModel can be looked up.
                if(getActivity() == null) return;
                // Game rooms send with LivingRoomManager's room id; show rooms need the room info
                // loaded, so nothing is sent while it is null.
                if(roomType == 1) {
                    ViewModelProviders.of(getActivity()).get(BarrageViewModel.class).sendGameQuickChat(getContext(), item, LivingRoomManager.getInstance().getRoomId());
                }else{
                    RoomBean roomBean = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).roomInfo.getValue();
                    if(roomBean != null){
                        ViewModelProviders.of(getActivity()).get(BarrageViewModel.class).sendShowQuickChat(getActivity(), item, roomBean.getId());
                    }
                }
                // Posting null makes the quick-chat observer below clear and hide the list, so a
                // phrase is sent at most once per list while logged in.
                if(UserMgr.getInstance().isLogin()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", java.util.ArrayList.class).setValue(null);
                }
            }
        });
        // Darker chip background only for a portrait game room in night mode.
        if(!isLand && roomType == 1 && NightShiftManager.getInstance().isNightMode()){
            quickChatAdapter.setItemBackgroundRes(R.drawable.bg_vip_up_level_fast_speak_black);
        }
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // A list already posted on the bus wins over QuickChatManager's list; if both are empty or
        // null, the row keeps its layout visibility.
        java.util.ArrayList<String> copyArray = NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", java.util.ArrayList.class).getValue();
        if(copyArray != null && !copyArray.isEmpty()){
            quickChatAdapter.setItems(copyArray);
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        }else if(QuickChatManager.getInstance().getQuickChatList() != null){
            quickChatAdapter.setItems(QuickChatManager.getInstance().getQuickChatList());
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        }

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon becomes INVISIBLE, not GONE, when empty, so the bar layout does
                // not shift.
                if(etInput.getText().toString().length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                }else{
                    ivClearText.setVisibility(View.INVISIBLE);
                }

                // Mirrors every edit, which is what lets newInstance dialogs and the visibility
                // check above see the current draft.
                LivingRoomManager.getInstance().setInputText(etInput.getText().toString());
            }
        });

        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field always returns to keyboard mode, even from the emoticon panel.
                showType = 1;
                setKeyboardVisible(true);
            }
        });

        // The voting hint is shown only when vote data exists and bVoteStatus is false.
        if(LivingRoomManager.getInstance().getVoteProperty().getPropertiesValue() != null &&
                LivingRoomManager.getInstance().getVoteProperty().getPropertiesValue().getVotedata() != null
                && !LivingRoomManager.getInstance().getVoteProperty().getPropertiesValue().getVotedata().bVoteStatus){
            etInput.setHint(R.string.liveroom_votetalk_number);
        }else{
            etInput.setHint(R.string.post_comment);
        }
        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearInput();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trySend();
            }
        });

        // Wires the container's keyboard-state and home-key callbacks into onFocusChanged and
        // onHomeKeyEvent below.
        mLandDialogContainer.setOnKeyboardStateChangedListener(this);
        mLandDialogContainer.setHomeKetListener(this);
        mLandDialogContainer.setOnClickListener(this);
        // swallows clicks so they don't reach the container behind it
        view_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imv_face.setOnClickListener(this);

        // Both are null when the host check in onCreateView failed.
        if(fansViewModel != null && livingRoomActivity != null) {
            fansViewModel.badgeList.observe(this, new android.arch.lifecycle.Observer<BadgeListRsp>() {
                @Override
                public void onChanged(@Nullable BadgeListRsp badgeListRsp) {
                    updateBadge(badgeListRsp);
                }

                public void updateBadge(@Nullable BadgeListRsp barrageColorsRsp) {
                    LogManager.d(TAG, "barrageColorsRsp============");
                    // The badge is never shown in landscape.
                    if(isLand){
                        return;
                    }
                    if (isAdded() && llt_fbv != null && barrageColorsRsp != null && barrageColorsRsp.data != null) {
                        // Only a 200 response updates the badge; a response without a worn badge
                        // shows level 0 with an empty name.
                        if (barrageColorsRsp.code == 200) {
                            if (barrageColorsRsp.data.wearBadgeInfo == null) {
                                llt_fbv.setBadge(0, "", 1);
                            } else {
                                llt_fbv.setBadge(barrageColorsRsp.data.wearBadgeInfo.level, barrageColorsRsp.data.wearBadgeInfo.badgeName, 1);
                            }

                            llt_fbv.setOnClickListener(LivingLandDialogFragment.this);
                            llt_fbv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            fansViewModel.emoticonList.observe(this, new Observer<GetEmoticonListRsp>() {
                @Override
                public void onChanged(@Nullable GetEmoticonListRsp emoticonListRsp) {
                    updateEmoticons(emoticonListRsp);
                }

                public void updateEmoticons(@Nullable GetEmoticonListRsp emoticonListRsp) {
                    LogManager.d(TAG, "getUserEmoticonList============");
                    if (isAdded() && emoticonListRsp != null) {
                        // Only the group returned by get(4) feeds the panel; the list is replaced
                        // only when that group and its emoticon list are present.
                        if (emoticonListRsp.mEmoticonGroup != null && emoticonListRsp.mEmoticonGroup.size() > 0
                                && emoticonListRsp.mEmoticonGroup.get(4) != null && emoticonListRsp.mEmoticonGroup.get(4).vEmoticonInfo != null) {
                            emoticonList.clear();
                            EmoticonGroup group = emoticonListRsp.mEmoticonGroup.get(4);
                            canUseEmoticon = group.getBCanUse();
                            ArrayList<EmoticonInfo> arrayList = group.vEmoticonInfo;
                            emoticonList.addAll(arrayList);
                            // If the panel already exists it is refreshed in place; otherwise
                            // showExpressionPanel passes the list when it creates it.
                            try {
                                FragmentManager fm = getChildFragmentManager();
                                Fragment fragment = fm.findFragmentByTag("ExpressionFragment");
                                if (fragment != null) {
                                    LogManager.d(TAG, "getUserEmoticonList============ 不为null");
                                    ((ExpressionFragment) fragment).updateEmoticons(emoticonList);
                                }
                            } catch (Exception e) {
                                LogManager.e(TAG, "add fragment failure -> %s", "ExpressionFragment");
                            }
                        }
                    }
                }
            });
        }

        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", java.util.ArrayList.class).observe(this, new android.arch.lifecycle.Observer<java.util.ArrayList>() {
            @Override
            public void onChanged(@Nullable java.util.ArrayList arrayList) {
                updateQuickChat(arrayList);
            }

            // A null or empty list empties and hides the row and sets QuickChatManager's state to
            // Integer.MIN_VALUE.
            public void updateQuickChat(@Nullable java.util.ArrayList result) {
                if(result != null && !result.isEmpty()){
                    quickChatAdapter.setItems(result);
                    mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
                }else{
                    quickChatAdapter.clearItems();
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setQuickChatState(Integer.MIN_VALUE);
                }
            }
        });

        NiMoMessageBus.getInstance().with("click_expression", EmoticonInfo.class).observe(this, new Observer<EmoticonInfo>() {
            @Override
            public void onChanged(@Nullable EmoticonInfo emoticonInfo) {
                onExpressionClick(emoticonInfo);
            }

            public void onExpressionClick(@Nullable EmoticonInfo emoticonInfo) {
                if (emoticonInfo == null) return;
                // The delete tile sends a DEL key down and up so the EditText removes text exactly
                // as the keyboard's backspace would.
                if ("expression_delete_item".equals(emoticonInfo.sUrl)) {
                    KeyEvent keyDownEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent keyUpEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    etInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyDownEvent);
                    etInput.onKeyUp(KeyEvent.KEYCODE_DEL, keyUpEvent);
                } else {
                    // Drops the emoticon if it would pass the configured maximum; with a max of
                    // 50, length 48 plus a 4-character name gives 52 and is ignored.
                    if (etInput.length() + emoticonInfo.sName.length() > NiMoApplication.getContext().getResources().getInteger(R.integer.living_room_send_msg_max_length)) {
                        return;
                    }
                    // A negative selection inserts at the start, and a caret at or past the end
                    // appends.
                    int index = etInput.getSelectionStart();
                    if(index >= etInput.getEditableText().length()){
                        etInput.getEditableText().append(emoticonInfo.sName);
                    }else if(index < 0){
                        etInput.getEditableText().insert(0, emoticonInfo.sName);
                    }else{
                        etInput.getEditableText().insert(index, emoticonInfo.sName);
                    }
                    // Re-renders the text so the inserted name is shown as its emoticon.
                    filterExpressions();
                }
            }
        });

        // Runs after tvSend is bound, because the countdown writes to the button.
        restoreCountDown();

        // The remote config value sets the length limit; setFilters replaces the EditText's
        // existing filters, and a value of 0 or less leaves them unchanged.
        int inputLimit = ABTestManager.getInstance().getIntConfig("live_room_input_text_max_length");
        if(inputLimit > 0 && etInput != null){

            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLimit)});
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);

        // On becoming visible again, the listener is re-registered and the button matches any
        // cooldown still running.
        if (!isHidden) {
            restoreCountDown();
        }
    }

    /**
     * Resumes a running cooldown from its remaining seconds and shows that count at once;
     * otherwise the button is enabled.
     */
    private void restoreCountDown() {
        ChatSendManager chatSendManager = ChatSendManager.getInstance();
        chatSendManager.setListener(countDownListener);
        if (chatSendManager.isCounting()) {
            int remainingSeconds = chatSendManager.getRemainingSeconds();
            updateCountDown(remainingSeconds);
            chatSendManager.startCountDown(remainingSeconds);
        } else {
            resetSendButton();
        }
    }

    /**
     * Clears both the field and the draft kept in LivingRoomManager, so a reopened dialog starts
     * empty.
     */
    private void clearInput(){
        etInput.setText("");
        LivingRoomManager.getInstance().setInputText("");
    }

    /**
     * Rebuilds the whole text through ExpressionFilter; does nothing while no emoticons are
     * loaded.
     */
    private void filterExpressions() {
        if(ExpressionManager.getInstance().emoticons.size() > 0){
            cursorPosition = etInput.getSelectionEnd();
            inputContent.clear();
            inputContent.append(ExpressionFilter.filterContent(etInput.getText().toString(), ExpressionManager.getInstance().emoticons));
            etInput.setText(inputContent);
            // Clamps the saved caret to the new text; for example, a caret of 8 in text now 5 long
            // goes to 5, and -1 goes to the end.
            if(cursorPosition < 0 || cursorPosition > etInput.length()){
                cursorPosition = etInput.length();
            }
            etInput.setSelection(cursorPosition);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // A missing key reads as 0, which is treated as already dismissed, so the re-created
            // dialog closes itself.
            showType = savedInstanceState.getInt("showType", 0);

            if (showType == 0) {
                dismissInput();
            }
        }
    }
    @Override
    public void onFullScreenChanged(boolean isFull) {
    }

    /**
     * Called from the container when the keyboard state changes; showing is true when it opens.
     */
    @Override
    public void onFocusChanged(final boolean showing) {
        if (showing) {
            // The 50 ms delay lets the window settle before restoring the mode given by showType.
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (showType == 1 || showType == 3) {
                        setKeyboardVisible(showing);
                    } else if (showType == 2) {
                        showExpressionPanel();
                    } else {
                        dismissInput();
                    }
                }
            }, 50L);
        } else {
            // Losing focus in keyboard mode becomes 3, which setKeyboardVisible still treats as
            // keyboard mode; 2 and 0 are kept.
            showType = showType == 1 ? 3 : showType;
            setKeyboardVisible(showing);
        }
    }

    /**
     * For -2, panel mode reopens the panel and keyboard mode dismisses the dialog; for -3,
     * keyboard mode is selected, the panel is hidden and the face icon is restored.
     */
    @Override
    public void onHomeKeyEvent(int event) {
        if (event == -2) {
            if (showType == 2) {
                showExpressionPanel();
            } else if (showType == 1) {
                dismissInput();
            }
        } else if (event == -3) {
            showType = 1;
            hideExpressionPanel();
            if(isLand) {
                imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_expression_day));
            }else {
                if (NightShiftManager.getInstance().isNightMode()) {
                    imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_expression_night));
                } else {
                    imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_expression_day));
                }
            }
        }
    }


    /**
     * Shows the remaining seconds on the button, grays it and disables it, so taps cannot send
     * during the cooldown.
     */
    private void updateCountDown(long remainingSeconds) {
        if (tvSend != null) {
            tvSend.setText(String.valueOf(remainingSeconds));
            tvSend.setBackgroundResource(R.drawable.common_dialog_button_gray);
            tvSend.setEnabled(false);
        }

    }


    /**
     * Re-enables sending with a background that matches the current orientation.
     */
    private void resetSendButton() {
        if (tvSend != null) {
            tvSend.setText(R.string.send);
            updateSendButtonBackground(isLand);
            tvSend.setEnabled(true);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingSendMsgLimitedEvent(EventCenter center) {
        // Event code 20 carries a limit in seconds from the server side, and that value starts the
        // cooldown.
        if (20 == center.getEventCode()) {
            Integer limitTime = (Integer) center.getData();
            ChatSendManager.getInstance().startCountDown(limitTime);
        }
    }
    /**
     * Sending is ignored while a cooldown runs; both the send button and the IME action go through
     * here.
     */
    private void trySend(){
        if (!ChatSendManager.getInstance().isCounting()){
            sendBarrage();
        }

    }
    private void sendBarrage() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        String msg = etInput.getText().toString();
        // The dialog closes only when the text differs from the last message; repeating the same
        // text keeps it open.
        if (!(BarrageDataMgr.getInstance().getLastMessage().equals(msg))){
            dismissInput();
        }
        trackTalkClick();
        // Hides the keyboard before sending, whether or not the dialog was dismissed above.
        setKeyboardVisible(false);
        if(roomType == 1) {
            ViewModelProviders.of(activity).get(BarrageViewModel.class).sendGameBarrage(getContext(), msg, LivingRoomManager.getInstance().getRoomId());
            // The draft is cleared only after a send call is made.
            clearInput();
        }else{
            RoomBean roomBean = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class).roomInfo.getValue();
            if(roomBean != null){
                ViewModelProviders.of(activity).get(BarrageViewModel.class).sendShowBarrage(activity, msg, roomBean.getId());
                clearInput();
            }
        }
    }

    /**
     * Game rooms report one event with login state, screen mode and way "game". Room type 2
     * reports a show event and then the shared event, with "way" added to the same map. Other
     * types report nothing.
     */
    private void trackTalkClick(){
        HashMap<String, String> map = new HashMap<>();
        if(roomType == 1) {
            map.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
            map.put("screen", isLand ? "full" : "non_full");
            map.put("way", "game");
            DataTrackerManager.getInstance().onEvent("live_talk_click", map);

        } else if(roomType == 2){
            map.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
            DataTrackerManager.getInstance().onEvent("starshow_talk_click", map);

            // The map already holds "type", so the second event carries both keys.
            map.put("way", "starshow");
            DataTrackerManager.getInstance().onEvent("live_talk_click", map);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
           // A tap on the container outside the inner views dismisses the dialog.
           case R.id.landscape_input_bar_container:
                dismissInput();
                break;
            case R.id.llt_fbv:
                showJoinFansDialog();
                HashMap<String, String> map = new HashMap<>();
                // Reports "1" when the user wears a badge and "2" otherwise.
                map.put("type", UserMgr.getInstance().getUserInfo().wear?"1":"2");
                DataTrackerManager.getInstance().onEvent(roomType == 1 ? "live_fan_click" : "starshow_fan_click", map);
                break;
            case R.id.imv_face:
                // Toggles between keyboard (1) and panel (2); in states 0 and 3 the tap does
                // nothing. The panel opens later through onFocusChanged, once the keyboard has
                // closed.
                if(showType == 2){
                    showType = 1;
                    setKeyboardVisible(true);
                }else if(showType == 1){
                    showType = 2;
                    setKeyboardVisible(false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(final JoinFansEvent data) {

        showJoinFansDialog();
    }

    /**
     * Closes this input dialog first, then adds the fans dialog to the activity's manager; state
     * loss is allowed, so the add can happen after state is saved.
     */
    private void showJoinFansDialog() {
        dismissInput();
        JoinFansGroupDialog joinFansGroupDialog = JoinFansGroupDialog.newInstance("");

        if (livingRoomActivity != null) {
            try {
                FragmentManager fm = livingRoomActivity.getSupportFragmentManager();
                if(fm != null){
                    fm.beginTransaction().add(joinFansGroupDialog, "JoinFansGroupDialog").commitAllowingStateLoss();
                }
            } catch (Exception e) {
                LogManager.e(TAG, "add fragment failure -> %s", joinFansGroupDialog);
            }
        }

    }

    /**
     * Safe to call repeatedly: after the first call showType is 0, and later calls only log.
     */
    public void dismissInput(){
        if (showType == 0) {
            LogManager.d(TAG, "already hide");
            return;
        }
        if (!isSafeToShow(getActivity())) {
            return;
        }

        showType = 0;
        // Posts a single-tap event with code 1000 on the shared event bus when the input closes.
        EventBusManager.post(new SingleTapEvent(1000, true));
        setKeyboardVisible(false);
        dismissAllowingStateLoss();
    }

    /**
     * Rotation closes the input, then records the new orientation for the send button's
     * background.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissInput();
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateSendButtonBackground(isLand);
    }

    /**
     * Landscape gets the radius-18 purple background, portrait the radius-2 one.
     */
    private void updateSendButtonBackground(boolean isLand) {
        if (tvSend != null) {
            tvSend.setBackgroundResource(isLand ? R.drawable.common_button_purple_radius_18
                    : R.drawable.common_button_purple_radius_2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener so cooldown ticks do not update a destroyed view.
        ChatSendManager.getInstance().setListener(null);
        setKeyboardVisible(false);
    }

    /**
     * Opening happens only in state 1 or 3 and hides the panel first; closing always hides the
     * keyboard.
     */
    private void setKeyboardVisible(boolean isVisible) {
        if (isVisible) {
            if (showType == 1 || showType == 3) {
                hideExpressionPanel();
                setSoftInputVisible(etInput, true);
            }
        } else {
            setSoftInputVisible(etInput, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag is true while the dialog is attached to a context and false after onDetach, for
        // observers elsewhere.
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).setValue(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).setValue(false);
    }


    /**
     * Sets panel mode and swaps the face icon to a keyboard icon matching orientation and night
     * mode.
     */
    protected void showExpressionPanel() {
        showType = 2;
        if(isLand) {
            imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_keyboard_white));
        }else {
            if (NightShiftManager.getInstance().isNightMode()) {
                imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_keyboard_night));
            } else {
                imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.ic_livingroom_keyboard_black));
            }
        }
        ExpressionFragment fragment = null;
        try {
            FragmentManager fm = getChildFragmentManager();
            fragment = (ExpressionFragment) fm.findFragmentByTag("ExpressionFragment");
            // The first use creates the panel with orientation, room kind, emoticons and the
            // can-use flag, and adds it under the "ExpressionFragment" tag.
            if (fragment == null) {
                fragment = (ExpressionFragment) ExpressionFragment.newInstance();
                fragment.setLandscape(isLand);
                fragment.setStarshow(roomType != 1);
                fragment.setEmoticons(emoticonList);
                fragment.setVip(canUseEmoticon);
                fm.beginTransaction().add(R.id.living_expression_container, fragment, "ExpressionFragment").commitAllowingStateLoss();
            } else {
                fragment.setEmoticons(emoticonList);
                fragment.setVip(canUseEmoticon);
                fm.beginTransaction().show(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogManager.e(TAG, "add fragment failure -> %s", "ExpressionFragment");
        }
    }

    /**
     * Hides the panel only when it exists and is visible; errors from the transaction are logged,
     * not thrown.
     */
    protected void hideExpressionPanel() {
        try {
            FragmentManager fm = getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag("ExpressionFragment");
            if (fragment != null) {
                if (fragment.isVisible()) {
                    fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            LogManager.e(TAG, "remove fragment failure -> %s", "ExpressionFragment");
        }
    }

}
