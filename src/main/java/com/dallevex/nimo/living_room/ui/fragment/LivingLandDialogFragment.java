package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.homepage.data.AppScoreHelper;
import com.dallevex.nimo.impl.util.expression.ExpressionFilter;
import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatSendManager;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingHomeKeyRelativeLayout;
import com.dallevex.nimo.living_room.ui.widget.PayChatPanelContainer;
import com.dallevex.nimo.living_room.ui.widget.chatVip.TopMessageGuideDialog;
import com.dallevex.nimo.living_room.ui.widget.expression.ExpressionFragment;
import com.dallevex.nimo.living_room.ui.widget.guardian.LivingMsgTypeTopLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.switch_config.bean.ToggleLiveRoomPayChatBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.widget.LivingKeyBoardRelativeLayout;
import com.duowan.NimoBuss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.paychat.PayChatOption;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its own view clicks, window-focus changes and keyboard show/hide states from the outer
 * container, and webp counts that ExpressionFilter reports while it builds emoticon text.
 */
public class LivingLandDialogFragment extends BaseDialogFragment implements View.OnClickListener, LivingHomeKeyRelativeLayout.HomeKeyListener,
        LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener, ExpressionFilter.IExpressionCallBack {
    private final static String TAG = "LivingLandDialogFragment";
    public final static String SHOW_TYPE = "showType"; //显示类型
    /**
     * Values of showType. dismissPanel returns early on SHOW_HIDE, so any dismiss call after the
     * first does nothing.
     */
    private final static int SHOW_HIDE = 0;
    private final static int SHOW_KEYBOARD = 1;
    private final static int SHOW_EXPRESSION = 2;
    // 键盘状态下窗口失去焦点
    private final static int SHOW_KEYBOARD_PAUSED = 3;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private final static String ROOM_TYPE = "roomType";
    private final static String IS_LAND = "isLand";
    private final static String IS_FACE = "isFace";
    private final static String FACE_LOCATION_TO_END = "faceLocationToEnd";

    /**
     * SharedPreferences file holding the one-time flags that gate the top-message guide dialog in
     * onViewCreated.
     */
    public final static String PREFERENCE = "living_preference";

    @BindView(R.id.imv_face)
    ImageView imv_face;
    @BindView(R.id.wrap_chat_limit_tips)
    View wrap_chat_limit_tips;
    @BindView(R.id.iv_chat_tips)
    ImageView iv_chat_tips;
    @BindView(R.id.tv_chat_tips)
    TextView tv_chat_tips;
    /**
     * 面板最上方的透明占位view
     */
    @BindView(R.id.view_holder)
    View view_holder;
    /**
     * 输入键盘外部可以点击区域，比如可点击的透明部分
     */
    @BindView(R.id.rl_input_dialog_container)
    LivingHomeKeyRelativeLayout mInputDialogContainer;
    /**
     * 粉丝群勋章
     */
    @BindView(R.id.llt_fbv_living_room)
    FansBadgeView llt_fbv;

    /**
     * 加载表情的布局容器
     */
    private View expressionContainer;
    /**
     * 消息输入框
     */
    private EditText inputEditText;
    /**
     * Shows the slow-mode number in place of sendButton while ChatSendManager is counting down.
     */
    private TextView countdownText;
    /**
     * 清空输入按钮
     */
    private ImageView faceButton;
    /**
     * 发送按钮
     */
    private ImageView sendButton;
    /**
     * Holds what onCreateView inflated; expressionContainer is looked up from it.
     */
    private View rootView;

    // 是否横屏
    private boolean isLand;

    /**
     * 消息输入框的类型：0、隐藏状态；1、键盘输入状态；2、选择表情状态；3、键盘状态下窗口失去焦点,
     * 主要用来判断当前哪种状态，更新对应图标
     */
    private int showType = SHOW_KEYBOARD;
    //聊天模式
    private final static int CHAT_FANS_TYPE = 1;
    private final static int CHAT_SLOW_TYPE = 2;
    private final static int CHAT_FOLLOW_TYPE = 3;
    private final static int CHAT_LEVEL_TYPE = 4;
    /**
     * Same value as CHAT_LEVEL_TYPE. getChatMode tests the room's chat setting against this one,
     * while refreshChatTips tests against CHAT_LEVEL_TYPE.
     */
    private final static int CHAT_LEVEL = 4;

    /**
     * Shows quick-chat phrases. Each tap sends that phrase at once as a normal, unpaid message.
     */
    private QuickChatAdapter quickChatAdapter;
    /**
     * 输入框内容
     */
    private SpannableStringBuilder inputText;
    //房间类型：1 游戏房，2 秀场，3 语音房
    private int roomType;
    /**
     * onCreate turns this into the starting showType: SHOW_EXPRESSION when true, SHOW_KEYBOARD
     * otherwise.
     */
    private boolean isFace;
    /**
     * Passed only to ExpressionFragment.newInstance, when the emoji panel is created for the first
     * time.
     */
    private boolean faceLocationToEnd;
    private final int defaultSize = 50;
    @BindView(R.id.rv_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    /**
     * 公屏置顶的消息view
     */
    @BindView(R.id.rl_living_room_top_msg)
    LivingMsgTypeTopLayout mLayoutTopMsg;
    private FansViewModel fansViewModel;
    private BarrageViewModel barrageViewModel;
    /**
     * Set in onCreateView only when the found activity passes canShowDialog, and cast to
     * LivingRoomActivity there. While it is null, fans club clicks open nothing and the fans
     * view-model observers in onViewCreated are not registered.
     */
    private LivingRoomActivity livingRoomActivity;
    //新的付费聊天
    private PayChatPanelContainer payChatPanel;
    /**
     * Inflated at most once, by updatePayChatPanel, and only when PayChatOptionsManager reports
     * visible options. Until then payChatPanel stays null and every panel update is skipped.
     */
    @BindView(R.id.vs_paychat_panel)
    ViewStub mPayChatPanelViewStub;
    /**
     * Supplies the guardian state and the remaining guardian message count, which feed the hint
     * and the count badge on the toggle.
     */
    private ExpensivePayChatViewModel payChatViewModel;
    /**
     * 最后的选择位置
     */
    private int selectionEnd;
    /**
     * 当前房间可用的表情
     */
    private final List emoticons = new ArrayList<EmoticonInfo>();
    /**
     * Registered on the ChatSendManager singleton by syncCountDown. Ticks replace the send button
     * with the countdown text, and the finish callback brings the button back.
     */
    private final ChatSendManager.CountDownListener countDownListener = new ChatSendManager.CountDownListener() {
        @Override
        public void onFinish() {
            showSendButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            showCountdown(millisUntilFinished);
        }
    };

    /**
     * 最大输入长度
     */
    private int maxInputLength = 100;
    /**
     * Number of webp expressions in the input. It is refreshed by afterTextChanged and by
     * onWebpCountChanged, and an emoji click is refused once it is above 9.
     */
    private int webpCount = 0;

    /**
     * Arguments go into the Bundle rather than into fields so they survive fragment recreation;
     * onCreate reads them back.
     */
    public static LivingLandDialogFragment newInstance(int roomType, boolean isLand, boolean isFace, boolean faceLocationToEnd) {
        LivingLandDialogFragment fragment = new LivingLandDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ROOM_TYPE, roomType);
        args.putBoolean(IS_LAND, isLand);
        args.putBoolean(IS_FACE, isFace);
        args.putBoolean(FACE_LOCATION_TO_END, faceLocationToEnd);
        fragment.setArguments(args);
        return fragment;
    }

    public LivingLandDialogFragment() {

    }

    /**
     * Called back by ExpressionFilter.buildExpressionTextWithCallback, which receives this
     * fragment when the draft and inserted emoticons are rebuilt.
     */
    @Override
    public void onWebpCountChanged(int count) {
        this.webpCount = count;
    }

    @Override
    protected boolean shouldRegisterEventBus() {
        return true;
    }

    /**
     * Joining the fans group follows the same path as tapping the fans badge: close this panel,
     * then open the fans club dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent event) {
        onFansGroupClick();
    }

    /**
     * 删除光标前紧邻的@昵称
     */
    private boolean removeMentionBeforeCursor() {
        // Handles DEL for a whole pending mention. It takes the text before the cursor, finds the
        // last '@', and needs at least one character after it. If that tail equals a nickname in
        // LivingInputBarManager's pending list, the nickname is dropped from the list and '@' plus
        // the name is deleted. Example: 'hi @Bob' with the cursor at 7 gives mentionStart 3,
        // deletes 3..7 and leaves 'hi '. Returning true consumes the key so no extra character
        // goes; false lets the EditText delete one character as usual.
        int cursorPosition = inputEditText.getSelectionStart();
        String text = inputEditText.getText().toString();
        String textBeforeCursor = text.substring(0, cursorPosition);
        int mentionStart = textBeforeCursor.lastIndexOf("@");
        if (mentionStart >= 0 && textBeforeCursor.length() > 1 && mentionStart < textBeforeCursor.length() - 1) {
            String mention = textBeforeCursor.substring(mentionStart + 1);
            List<UidNickName> nameList = LivingInputBarManager.getInstance().getNickNames();
            for (Iterator<UidNickName> it = nameList.iterator(); it.hasNext(); ) {
                UidNickName uidNickName = it.next();
                if (null != uidNickName && mention.equals(uidNickName.sNickName)) {
                    it.remove();
                    int start = mentionStart;
                    int deleteCount = mention.length() + 1;
                    inputEditText.getEditableText().delete(start, start + deleteCount);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 发送输入框中的消息
     */
    private void sendMessage() {
        // Sends the current input. If the text differs from what BarrageDataMgr holds,
        // dismissPanel runs first; either way the keyboard is then hidden. A paid send happens
        // only when pay chat is allowed for this room and the pinned-message toggle is selected,
        // and that case is tracked before sending.
        FragmentActivity activity = getActivity();
        if (activity == null || inputEditText == null) {
            return;
        }
        String text = inputEditText.getText().toString();
        boolean hasChanged = !BarrageDataMgr.getInstance().getText().equals(text);
        if (hasChanged) {
            dismissPanel();
        }

        setKeyboardVisible(false);

        boolean isGuardochat = false;
        if (canUsePayChat() && mLayoutTopMsg.isGuardianSelected()) {
            isGuardochat = true;
        }
        if (isGuardochat) {
            trackPaySpeech("usr/click/pay-speech/send");
        }

        if (sendBarrage(activity, text, isGuardochat)) {
            return;
        }
        // Talk-click tracking runs after the send request, for paid and unpaid sends alike.
        trackTalkClick();
    }


    /**
     * 键盘统一处理
     */
    private void setKeyboardVisible(boolean visible) {
        // Showing works only in SHOW_KEYBOARD or SHOW_KEYBOARD_PAUSED, so a call while the emoji
        // panel or the hidden state is current has no effect. It hides the emoji fragment before
        // giving focus to the input. Hiding passes false to setInputFocus in every state.
        if (visible) {
            if (showType == SHOW_KEYBOARD || showType == SHOW_KEYBOARD_PAUSED) {
                hideExpressionFragment();
                setInputFocus(inputEditText, true);
            }
        } else {
            setInputFocus(inputEditText, false);
        }
    }


    /**
     * Restores the send button after a countdown. The pinned-message toggle comes back only when
     * pay chat is allowed and roomType is not 3. The sendButton null check covers calls that
     * arrive before onViewCreated has looked the views up.
     */
    private void showSendButton() {
        if (sendButton != null) {
            countdownText.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            mLayoutTopMsg.setVisibility(roomType != 3 && canUsePayChat() ? View.VISIBLE : View.GONE);
            sendButton.setEnabled(true);
        }
    }

    /**
     * 按房间类型发送普通消息或付费消息
     */
    private boolean sendBarrage(FragmentActivity activity, String text, boolean isGuardochat) {
        // Game rooms send with the room id from LivingRoomManager. Other rooms take the id from
        // the current RoomBean in NiMoLivingRoomInfoViewModel, and send nothing when that value is
        // null. isGuardochat picks the paid call in both branches.
        if (isGameRoom()) {
            if (isGuardochat) {
                ViewModelProviders.of(activity).get(BarrageViewModel.class).sendPayChatComment(getContext(), text, LivingRoomManager.getInstance().getCurrentRoomId());
            } else {
                ViewModelProviders.of(activity).get(BarrageViewModel.class).sendNormalMessage(getContext(), text, LivingRoomManager.getInstance().getCurrentRoomId());
            }
        } else {
            RoomBean currentRoom = (RoomBean) ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.getValue();
            if (currentRoom != null) {
                if (isGuardochat) {
                    ViewModelProviders.of(activity).get(BarrageViewModel.class).sendPayChatTalk(activity, text, currentRoom.getId());
                } else {
                    ViewModelProviders.of(activity).get(BarrageViewModel.class).sendShowMessage(activity, text, currentRoom.getId());
                }
            }
        }
        return false;
    }


    /**
     * 显示倒计时
     */
    private void showCountdown(long millisUntilFinished) {
        // The number is shown as given, with no unit conversion; syncCountDown passes remaining
        // seconds here. The toggle is made INVISIBLE rather than GONE and the send button is
        // disabled, so the layout keeps its space while sending is blocked.
        if (sendButton != null) {
            countdownText.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.INVISIBLE);
            mLayoutTopMsg.setVisibility(View.INVISIBLE);
            countdownText.setText("" + millisUntilFinished);
            sendButton.setEnabled(false);
        }
    }

    /**
     * 刷新聊天提示（聊天模式提示）
     */
    private void refreshChatTips() {
        // Shows the underlined chat-mode tip when getChatMode returns anything but 0, and hides it
        // for 0. A value outside the four known modes gets an empty tip. Tapping the tip opens
        // ChatModeDescriptionDialog through onClick.
        int chatMode = getChatMode();
        if (wrap_chat_limit_tips != null && iv_chat_tips != null) {
            boolean visible = chatMode != 0;
            wrap_chat_limit_tips.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                String txt = "";
                if (chatMode == CHAT_FANS_TYPE) {
                    txt = getString(R.string.fanclub_only_chat);
                } else if (chatMode == CHAT_SLOW_TYPE) {
                    txt = getString(R.string.slowmode);
                } else if (chatMode == CHAT_FOLLOW_TYPE) {
                    txt = getString(R.string.follower_only_chat);
                } else if (chatMode == CHAT_LEVEL_TYPE) {
                    // Level mode fills the pending-count property into the format string; for
                    // example, a value of 5 appears as "5" in the text.
                    txt = CommonExtensionsKt.formatSafely(getString(R.string.chatmode_level_4),
                            "" + LivingRoomManager.getInstance().getPendingCountProperty().getPropertiesValue());
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(txt);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                builder.setSpan(underlineSpan, 0, txt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_chat_tips.setText(builder);
                tv_chat_tips.setOnClickListener(this);
                Context context = getContext();
                Drawable drawable = null;
                // Icon choice: landscape always uses the black exclamation mark. Portrait non-game
                // rooms use the info icon, and portrait game rooms use the black icon at night and
                // the info icon by day.
                if (isLand) {
                    drawable = ResourceUtils.getDrawableFrom(context, R.drawable.room_live_ic_chat_tips_black_exclamation_mark);
                } else {
                    if (!isGameRoom()) {
                        drawable = ResourceUtils.getDrawableFrom(context, R.drawable.room_ic_chat_tips_info);
                    } else {
                        if (NightShiftManager.getInstance().isNightMode()) {
                            drawable = ResourceUtils.getDrawableFrom(context, R.drawable.room_live_ic_chat_tips_black_exclamation_mark);
                        } else {
                            drawable = ResourceUtils.getDrawableFrom(context, R.drawable.room_ic_chat_tips_info);
                        }
                    }
                }
                if (drawable != null) {
                    iv_chat_tips.setImageDrawable(drawable);
                }
                // While the pinned-message toggle is on, quick chat is hidden again after each tip
                // refresh.
                hideQuickChatForCover();
            }
        }
    }

    /**
     * The red count on the toggle is shown only for a guardian option (iIsGuardian == 1) outside
     * game rooms.
     */
    private void updateGuardianRedMsg() {
        PayChatOption option = LivingRoomManager.getInstance().getPayChatOption();
        boolean showRedMsg = option != null && option.iIsGuardian == 1 && !isGameRoom();
        if (showRedMsg) {
            mLayoutTopMsg.setShowRedMsgCount(true);
        } else {
            mLayoutTopMsg.setShowRedMsgCount(false);
        }
    }

    /**
     * 根据投票、守护者消息和付费消息显示不同的输入框hint
     */
    private void updateInputHint() {
        // Sets the hint by priority: an open vote first, then the pinned-message mode when pay
        // chat is allowed, else the plain comment hint.
        if (inputEditText == null) {
            return;
        }
        //投票提示优先
        VoteBroadData voteData = (VoteBroadData) LivingRoomManager.getInstance().getVoteBroadProperty().getPropertiesValue();
        // The vote hint needs bVoteStatus false and a non-null topic list. Fewer than 3 topics
        // pick sendguide1, and 3 or more pick sendguide2.
        if (voteData != null && voteData.getVotedata() != null &&
                !voteData.getVotedata().bVoteStatus && voteData.getVotedata().mVoteTopic != null) {
            int size = voteData.getVotedata().mVoteTopic.size();
            inputEditText.setHint(size < 3 ? R.string.vote_sendguide1 : R.string.vote_sendguide2);
        } else if (canUsePayChat() && mLayoutTopMsg.isGuardianSelected()) {
            // 守护者消息
            PayChatOption option = LivingRoomManager.getInstance().getPayChatOption();
            if (option != null && option.iIsGuardian == 1) {
                // The guardian hint shows the remaining count from payChatViewModel, or 0 when
                // none is known. Game rooms use the message wording and other rooms the barrage
                // wording.
                int times = 0;
                if (payChatViewModel != null && payChatViewModel.getRemindCount().getValue() != null) {
                    times = payChatViewModel.getRemindCount().getValue();
                }
                if (isGameRoom()) {
                    inputEditText.setHint(String.format(ResourceUtils.getString2(R.string.guardian_message_tip), times));
                } else {
                    inputEditText.setHint(String.format(ResourceUtils.getString2(R.string.guardian_barrage_tip), times));
                }
            } else {
                // The non-guardian paid hint shows the option's iCount as the price, or "2" when
                // no option is loaded.
                String price = LivingRoomManager.getInstance().getPayChatOption() == null ? "2" : "" + LivingRoomManager.getInstance().getPayChatOption().iCount;
                inputEditText.setHint(String.format(ResourceUtils.getString2(R.string.noticable_comment_3359), price));
            }
            // Copies the new hint, or the current text, into the paid panel so both stay in step.
            updatePayChatHint();
        } else {
            inputEditText.setHint(R.string.post_comment);
        }
    }

    /**
     * Uses the selected paid option's iLengthLimit only when pinned mode is on, roomType is not 3
     * and an option exists. Otherwise it uses the A/B config value, falling back to the resource
     * integer. The TextWatcher and emoji insertion read the result, but existing text is not
     * trimmed until the next edit.
     */
    private void updateMaxInputLength(boolean showGuardioan) {
        if (showGuardioan && roomType != 3 && LivingRoomManager.getInstance().getPayChatOption() != null) {
            maxInputLength = LivingRoomManager.getInstance().getPayChatOption().iLengthLimit;
        } else {
            maxInputLength = ABTestManager.getInstance().getConfigIntWithDefault("live_room_input_text_max_length", CommonApplication.getContext().getResources().getInteger(R.integer.living_room_input_text_max_length));
        }
    }

    /**
     * Text wins over hint. Non-empty input goes to the panel as detail content; otherwise a
     * non-empty hint goes in as the detail hint. With both empty, the panel keeps its last value.
     */
    private void updatePayChatHint() {
        if (payChatPanel == null) {
            return;
        }
        String detailText;
        if (!TextUtils.isEmpty(inputEditText.getText())) {
            detailText = inputEditText.getText().toString();
            payChatPanel.setDetailContent(detailText);
        } else if (!TextUtils.isEmpty(inputEditText.getHint())) {
            detailText = inputEditText.getHint().toString();
            payChatPanel.setDetailHint(detailText);
        }
    }

    /**
     * 显示隐藏付费聊天面板
     */
    private void updatePayChatPanel(boolean isVisible) {
        // The stub is inflated only on the first visible request. Before inflation it sits in a
        // ViewGroup parent, and ViewStub.inflate replaces it in that parent, so later calls fail
        // the getParent check instead of inflating again.
        if (isVisible && mPayChatPanelViewStub != null
                && mPayChatPanelViewStub.getParent() instanceof ViewGroup
                && PayChatOptionsManager.instance.hasVisibleOptions()) {

            payChatPanel = (PayChatPanelContainer) mPayChatPanelViewStub.inflate();
            payChatPanel.setOnClickListener(LivingLandDialogFragment::onPayChatPanelClick);
            payChatPanel.setOnOptionSelectedListener(this::onPayChatOptionSelected);
            payChatPanel.setOnOptionRuleClickListener(this::onPayChatRuleClick);
        }

        // After inflation, the panel receives the current text and its visibility, and quick chat
        // visibility is set to the opposite. Without an inflated panel, quick chat is left as it
        // is.
        if (payChatPanel != null) {
            if (inputEditText != null && inputEditText.getText()!= null) {
                payChatPanel.setDetailContent(inputEditText.getText().toString());
            }
            payChatPanel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // 避免重叠显示
            mRecyclerViewQuickChat.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * isCoverShown is the pinned-message toggle state, which onViewCreated's toggle listener
     * stores in LivingRoomManager.
     */
    private void hideQuickChatForCover() {
        if (LivingRoomManager.getInstance().isCoverShown()) {
            mRecyclerViewQuickChat.setVisibility(View.GONE);
        }
    }

    /**
     * 获取聊天模式
     * 0为全部,1为仅粉丝,2为慢速,3为仅关注,4灯牌等级限制
     */
    private int getChatMode() {
        // Reads the room's chat setting plus the lamp level, pending time, follow flag and fans
        // flag from LivingRoomManager; the fans flag is the loading property that
        // onFansBadgeChanged sets. With a lamp level above 0, a user who already meets the
        // setting's condition gets CHAT_SLOW_TYPE. That condition is following with no pending
        // time, being a fan, or level mode with a level at or above the pending count. Otherwise
        // the setting is returned unchanged. Example: setting 3, following, pending time 0 and
        // lamp level 2 give 2; without following, 3.
        Integer iChatSet = LivingRoomManager.getInstance().getChatSetProperty().getPropertiesValue();
        Integer iLampLevel = LivingRoomManager.getInstance().getLampLevelProperty().getPropertiesValue();
        Long iPendingCount = LivingRoomManager.getInstance().getPendingTimeProperty().getPropertiesValue();
        boolean isFollow = Boolean.TRUE.equals(LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue());
        boolean isFans = Boolean.TRUE.equals(LivingRoomManager.getInstance().getLoadingProperty().getPropertiesValue());
        //关注
        boolean chatFollow = isFollow && iChatSet == CHAT_FOLLOW_TYPE;
        //粉丝
        boolean chatFans = isFans && iChatSet == CHAT_FANS_TYPE;
        //等级
        boolean chatLevel = iChatSet == CHAT_LEVEL;
        // A user with no loaded info counts as level 0.
        int userLevel = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().userLevel : 0;
        if (iLampLevel > 0 && (chatFollow && iPendingCount <= 0 || chatFans
                || chatLevel && userLevel >= ((Number) LivingRoomManager.getInstance().getPendingCountProperty().getPropertiesValue()).intValue())) {
            return CHAT_SLOW_TYPE;
        }
        return iChatSet;
    }

    /**
     * Closes this panel before asking the activity to open the fans club dialog. Without the
     * activity, only the dismiss happens.
     */
    private void onFansGroupClick() {
        dismissPanel();
        if (livingRoomActivity != null) {
            livingRoomActivity.showFansClubDialog();
        }
    }


    /**
     * Public entry point for closing the panel. It sets SHOW_HIDE before
     * setKeyboardVisible(false), so later focus and keyboard callbacks skip their restore paths.
     * dismissAllowingStateLoss lets it close even after state has been saved. When canShowDialog
     * fails, nothing changes and showType keeps its value.
     */
    public void dismissPanel() {
        if (showType == SHOW_HIDE) {
            LogUtil.d(TAG, "already hide");
            return;
        }
        if (canShowDialog(getActivity())) {
            showType = SHOW_HIDE;
            EventBusManager.post(new SingleTapEvent(1000, Boolean.TRUE));
            setKeyboardVisible(false);
            dismissAllowingStateLoss();
        }

    }

    /**
     * Hides rather than removes the ExpressionFragment, so showExpressionPanel can find it by tag
     * and show it again. Transaction failures are logged and swallowed.
     */
    protected void hideExpressionFragment() {
        try {
            String tag = "ExpressionFragment";
            FragmentManager manager = getChildFragmentManager();
            Fragment expressionFragment = manager.findFragmentByTag(tag);
            if (null != expressionFragment && expressionFragment.isVisible()) {
                manager.beginTransaction().hide(expressionFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.errorFormat(TAG, "remove fragment failure -> %s", "ExpressionFragment");
        }
    }

    /**
     * Re-attaches this dialog's listener to the shared ChatSendManager and mirrors its state. With
     * time left, the countdown is drawn and restarted from the remaining seconds; otherwise the
     * send button is shown.
     */
    private void syncCountDown() {
        ChatSendManager instance = ChatSendManager.INSTANCE;
        instance.setCountDownListener(countDownListener);
        if (instance.getHasRemainingTime()) {
            int remainingSeconds = instance.getRemainingSeconds();
            showCountdown(remainingSeconds);
            instance.startCountDownForSendMsg(remainingSeconds);
        } else {
            showSendButton();
        }
    }

    private boolean isGameRoom() {
        return roomType == 1;
    }

    /**
     * Reads as (open for all and roomType not 3) or (open for games only and a game room).
     * Example: an open-for-all switch with roomType 2 gives true, and with roomType 3 gives false.
     */
    private boolean canUsePayChat() {
        return ToggleLiveRoomPayChatBean.isOpenAll() && roomType != 3 || ToggleLiveRoomPayChatBean.isOpenGameOnly() && isGameRoom();
    }

    /**
     * Badge status 2 is stored as the fans flag that getChatMode reads, then the tip is refreshed.
     */
    private void onFansBadgeChanged(FollowBadgeView followBadgeView) {
        if (followBadgeView != null) {
            LivingRoomManager.getInstance().getLoadingProperty().setPropertiesValue(followBadgeView.status == 2);
            refreshChatTips();
        }
    }

    /**
     * Only a true guardian state triggers updates; it reapplies the panel, length limit and hint
     * for the stored toggle state.
     */
    private void onGuardianStateChanged(Boolean isGuardian) {
        if (isGuardian) {
            updatePayChatPanel(LivingRoomManager.getInstance().isCoverShown());
            updateMaxInputLength(LivingRoomManager.getInstance().isCoverShown());
            updateInputHint();
        }
    }

    /**
     * Static and only logs; having a listener makes the panel take its own taps.
     */
    private static void onPayChatPanelClick(View v) {
        LogUtil.d(TAG, "Bright.payChat panel click");
    }

    /**
     * Returns Unit because the panel listener is a Kotlin function type. A non-null option sets
     * maxInputLength straight from its limit and refreshes the hint. The red count is updated for
     * every selection, null included.
     */
    private Unit onPayChatOptionSelected(PayChatOption option) {
        if (option != null) {
            maxInputLength = option.iLengthLimit;
            updateInputHint();
        }

        updateGuardianRedMsg();

        return Unit.INSTANCE;
    }

    /**
     * Fills the rule page URL's [lang] placeholder with the app language and [theme] with 2 at
     * night or 1 by day. It then opens the page in the in-app browser, but only while the activity
     * is valid.
     */
    private Unit onPayChatRuleClick() {
        if (!CommonViewUtil.isInvalidActivity(getActivity())) {
            String url = Constant.PAY_CHAT_RULE_URL
                    .replace("[lang]", LanguageUtil.getAppLanguage())
                    .replace("[theme]", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
            WebBrowserActivity.launch(getActivity(), url, "");
        }

        return Unit.INSTANCE;
    }

    /**
     * 打开表情键盘
     */
    protected void showExpressionPanel() {
        // Switches the face icon to a keyboard icon, then adds the ExpressionFragment on first use
        // or shows the existing one. The first add hands over the emoticons field itself; later
        // shows hand over a fresh copy. Emoji focus is enabled for every room type but 1.
        // Transaction failures are only logged.
        showType = SHOW_EXPRESSION;//表情显示

        if (isLand) {
            imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), R.drawable.ic_livingroom_keyboard_land));
        } else {
            if (NightShiftManager.getInstance().isNightMode()) {
                imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), R.drawable.ic_livingroom_keyboard_night));
            } else {
                imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(CommonApplication.getContext(), R.drawable.ic_livingroom_keyboard_day));
            }
        }

        try {
            String tag = "ExpressionFragment";
            FragmentManager manager = getChildFragmentManager();
            Fragment fragment = manager.findFragmentByTag(tag);
            if (null == fragment) {
                ExpressionFragment f = ExpressionFragment.newInstance(faceLocationToEnd);
                f.setLand(isLand);
                f.setFocusEnabled(roomType != 1);
                f.setEmoticons(emoticons);
                manager.beginTransaction().add(R.id.rl_expression_container, f, tag).commitAllowingStateLoss();
            } else {
                ArrayList<EmoticonInfo> temp = new ArrayList<>(emoticons);
                ((ExpressionFragment) fragment).setEmoticons(temp);
                manager.beginTransaction().show(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.errorFormat(TAG, "add fragment failure -> %s", "ExpressionFragment");
        }
    }


    /**
     * Clears the text, the saved draft and the pending @ nickname list together, so neither the
     * draft nor the mentions come back the next time onViewCreated runs.
     */
    private void clearInput() {
        inputEditText.setText("");
        LivingRoomManager.getInstance().setQuickChatText("");
        LivingInputBarManager.getInstance().getNickNames().clear();
    }

    /**
     * Game rooms send one live_talk_click with login type, screen and way. Room types 2 and 3 send
     * starshow_talk_click with the login type, then add way to the same map and send
     * live_talk_click. Other room types send nothing.
     */
    private void trackTalkClick() {
        HashMap<String, String> map = new HashMap<>();
        if (isGameRoom()) {
            map.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login");
            map.put("screen", isLand ? "full" : "non_full");
            map.put("way", "game");
            DataTrackerManager.getInstance().track("live_talk_click", map);
        } else {
            if (roomType == 2) {
                map.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login");
                DataTrackerManager.getInstance().track("starshow_talk_click", map);
                map.put("way", "starshow");
                DataTrackerManager.getInstance().track("live_talk_click", map);
            } else if (roomType == 3) {
                map.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login");
                DataTrackerManager.getInstance().track("starshow_talk_click", map);
                map.put("way", "voice");
                DataTrackerManager.getInstance().track("live_talk_click", map);
            }
        }
    }

    /**
     * type is 1 for game rooms and 2 otherwise. option is "10" followed by the paid option's iType
     * in game rooms that have an option, except for the two button events; every other case uses
     * "201". Example: iType 3 in a game room on a send event gives "103".
     */
    private void trackPaySpeech(final String eventID) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", isGameRoom() ? "1" : "2");
        if (isGameRoom() && LivingRoomManager.getInstance().getPayChatOption() != null && !TextUtils.equals(eventID, "usr/click/pay-speech/button") && !TextUtils.equals(eventID, "sys/show/pay-speech/button")) {
            param.put("option", "10" + LivingRoomManager.getInstance().getPayChatOption().iType);
        } else {
            param.put("option", "201");
        }
        DataTrackerManager.getInstance().track(eventID, param);
    }

    /**
     * Refreshes the bind-phone A/B data and stops when showBindPhoneDialog returns false. The send
     * is marked for AppScoreHelper before the slow-mode check, so it is marked even when slow mode
     * then blocks it. While ChatSendManager has time left, only the slow-mode click is tracked and
     * nothing is sent.
     */
    private void onSendClick() {
        BindPhoneChecker.INSTANCE.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(),
                ABTestManager.getInstance().getAbBindPhoneType(), ABTestManager.getInstance().getAbBindPhoneTypeX());
        int isNeedToBind = BindPhoneChecker.INSTANCE.checkGoToBindPhone("send message");
        boolean isRun = BindPhoneChecker.INSTANCE.showBindPhoneDialog(getActivity(), "send message", isNeedToBind);
        if (!isRun) {
            LogUtil.i(TAG, "LivingLandDialogFragment : doSendMsg isRun " + false);
            return;
        }
        AppScoreHelper.INSTANCE.markSendMsgInRoom();

        if (ChatSendManager.INSTANCE.getHasRemainingTime()) {
            LogUtil.d("dq-chat", "chatSlowMode");
            LivingRoomDataTracker.trackSlowModeClick();
        } else {
            sendMessage();
        }
    }

    /**
     * 替换含有表情占位字符的内容
     */
    private void replaceEmoticonText() {
        // Runs only when ExpressionManager has expressions loaded. It rebuilds the whole input
        // through ExpressionFilter into the reused inputText builder, then restores the cursor
        // clamped to the new length. Example: a saved end of 12 with a rebuilt length of 8 puts
        // the cursor at 8. setText here fires the TextWatcher again.
        if (ExpressionManager.getInstance().expressions.size() > 0) {
            selectionEnd = inputEditText.getSelectionEnd();
            inputText.clear();
            inputText.append(ExpressionFilter.buildExpressionTextWithCallback(inputEditText.getText().toString(), ExpressionManager.getInstance().expressions, this));
            inputEditText.setText(inputText);
            if (selectionEnd < 0 || selectionEnd > inputEditText.length()) {
                selectionEnd = inputEditText.length();
            }
            inputEditText.setSelection(selectionEnd);
        }
    }

    /**
     * 输入法显示隐藏都会执行 下面的代码
     */
    @Override
    public void onHomeKeyWindowFocusChanged(final boolean hasWindow) {
        // Regaining focus restores the current mode after a 50 ms delay through NiMoLoaderManager.
        // Keyboard states reopen the keyboard, the emoji state reopens the panel, and any other
        // state dismisses.
        if (hasWindow) {
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (showType == SHOW_KEYBOARD || showType == SHOW_KEYBOARD_PAUSED) {
                        setKeyboardVisible(hasWindow);
                    } else if (showType == SHOW_EXPRESSION) {
                        showExpressionPanel();
                    } else {
                        dismissPanel();
                    }
                }
            }, 50L);
        } else {
            // Losing focus in keyboard mode records SHOW_KEYBOARD_PAUSED, so a later keyboard drop
            // does not dismiss the dialog; then setKeyboardVisible(false) runs.
            showType = showType == SHOW_KEYBOARD ? SHOW_KEYBOARD_PAUSED : showType;
            setKeyboardVisible(hasWindow);
        }
    }

    /**
     * States -2 and -3 are reported by mInputDialogContainer. On -2, the emoji state shows the
     * panel and plain keyboard mode dismisses; the paused and hidden states do nothing. On -3, the
     * mode becomes keyboard and the emoji fragment is hidden. The face icon is set to the emoji
     * icon for the orientation and night mode, and landscape also greys the input text.
     */
    @Override
    public void onKeyboardStateChanged(int state) {
        if (state == -2) {
            if (showType == SHOW_EXPRESSION) {
                showExpressionPanel();
            } else if (showType == SHOW_KEYBOARD) {
                dismissPanel();
            }
        } else if (state == -3) {
            showType = SHOW_KEYBOARD;
            hideExpressionFragment();
            Context context = CommonApplication.getContext();

            if (isLand) {
                inputEditText.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_999999));
                imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(context, R.drawable.room_ic_emotion_land_normal));
            } else {
                if (NightShiftManager.getInstance().isNightMode()) {
                    imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(context, R.drawable.ic_livingroom_expression_night));
                } else {
                    imv_face.setImageDrawable(ResourceUtils.getDrawableFrom(context, R.drawable.ic_livingroom_expression_day));
                }
            }
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {

    }

    /**
     * Raises the "show_keyboard_showing" flag on the message bus while attached; onDetach lowers
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).setValue(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).setValue(false);
    }

    /**
     * Clicks on the outer container dismiss. The face icon flips only between SHOW_EXPRESSION and
     * SHOW_KEYBOARD, and the emoji-entrance click is tracked in every state. Moving to
     * SHOW_EXPRESSION only hides the keyboard; the panel is shown by onKeyboardStateChanged or
     * onHomeKeyWindowFocusChanged when they see that state. The chat tip opens the description
     * dialog for the current mode and orientation.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_input_dialog_container) {
            dismissPanel();
        }// 切换显示
        else if (v.getId() == R.id.imv_face) {
            if (showType == SHOW_EXPRESSION) {
                showType = SHOW_KEYBOARD;
                setKeyboardVisible(true);
            } else if (showType == SHOW_KEYBOARD) {
                showType = SHOW_EXPRESSION;
                setKeyboardVisible(false);
            }
            DataTrackerManager.getInstance().track("usr/click/emoji/entrance",null);
        } else if (v.getId() == R.id.llt_fbv_living_room) {
            onFansGroupClick();
        } else if (v.getId() == R.id.tv_chat_tips) {
            addDialogFragment(ChatModeDescriptionDialog.newInstance(getChatMode(), isLand), ChatModeDescriptionDialog.TAG);
        }
    }

    /**
     * Any orientation change closes the panel. isLand is updated afterwards, and the layout is not
     * rebuilt here.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissPanel();
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Applies the LandInputDialog theme and reads the arguments; showType starts as emoji or
     * keyboard depending on isFace. Without arguments, roomType stays 0, so the room is neither a
     * game room nor roomType 3.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.LandInputDialog;
        setStyle(style, theme);

        Bundle data = getArguments();
        if (data != null) {
            roomType = data.getInt(ROOM_TYPE);
            isLand = data.getBoolean(IS_LAND);
            isFace = data.getBoolean(IS_FACE);
            faceLocationToEnd = data.getBoolean(FACE_LOCATION_TO_END);
            showType = isFace ? SHOW_EXPRESSION : SHOW_KEYBOARD;
        }

    }

    /**
     * Only game rooms in landscape get the game landscape layout. With a window, the soft keyboard
     * starts hidden and the window resizes for it. The layout is inflated into the window's
     * content view and the window is stretched to full size; without a window it goes into the
     * given container. The view-model fields are filled only when the found activity passes
     * canShowDialog.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        int layout;
        if (isGameRoom() && isLand) {
            layout = R.layout.fragment_player_game_land_input;
        } else {
            layout = R.layout.fragment_player_land_input;
        }
        if (window != null) {
            View view = window.findViewById(com.appsflyer.R.id.content);
            if (view == null) {
                LogUtil.d(TAG, "contentView is null");
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            rootView = inflater.inflate(layout, (ViewGroup) view, true);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            rootView = inflater.inflate(layout, container, true);
            LogUtil.d(TAG, "window is null");
        }

        expressionContainer = rootView.findViewById(R.id.rl_expression_container);
        expressionContainer.setClickable(false);
        Activity activity = CommonViewUtil.findActivity(rootView);
        if (canShowDialog(activity)) {
            livingRoomActivity = (LivingRoomActivity) activity;
            fansViewModel = ViewModelProviders.of(livingRoomActivity).get(FansViewModel.class);
            barrageViewModel = ViewModelProviders.of(livingRoomActivity).get(BarrageViewModel.class);
            payChatViewModel = ViewModelProviders.of(livingRoomActivity).get(ExpensivePayChatViewModel.class);
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setKeyboardVisible(false);
    }

    /**
     * Code 20 carries an Integer count that restarts the shared send countdown, and code 3006
     * refreshes the chat tip. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(EventCenter center) {
        if (center == null) {
            return;
        }
        switch (center.getCode()) {
            case 20:
                int times = (Integer) center.getData();
                ChatSendManager.INSTANCE.startCountDownForSendMsg(times);
                break;
            case 3006:
                refreshChatTips();
                break;
            default:
                break;
        }
    }

    /**
     * Status 1 or 2 is stored as followed and any other status as not followed, then the tip is
     * refreshed. Events that arrive while detached or with an invalid activity are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        LogUtil.d("Bright.follow", event.status + "");
        if (!isAdded() || CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(event.status == 1 || event.status == 2);
        refreshChatTips();
    }

    /**
     * Re-syncs the send button or countdown with ChatSendManager each time the fragment becomes
     * visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            syncCountDown();
        }
    }

    /**
     * Saves showType so onActivityCreated can restore the mode after recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.putInt(SHOW_TYPE, showType);
        }
    }

    /**
     * Restores showType after recreation, defaulting to SHOW_HIDE when no value was saved.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != savedInstanceState) {
            showType = savedInstanceState.getInt(SHOW_TYPE, SHOW_HIDE);
            if (showType == SHOW_HIDE) {
                dismissPanel();
            }
        }
    }


    /**
     * Builds the input state in order: draft text with expressions, then pending @ nicknames, then
     * the text box, hint and pay-chat controls, listeners, quick chat and observers. The countdown
     * and chat tip come last. maxInputLength is set first because the nickname trimming below
     * depends on it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputText = new SpannableStringBuilder();
        inputEditText = view.findViewById(R.id.et_input);
        sendButton = view.findViewById(R.id.imv_img_send);
        countdownText = view.findViewById(R.id.tv_countdown);
        CommonUtil.initEditText(inputEditText);

        updateMaxInputLength(LivingRoomManager.getInstance().isCoverShown());

        faceButton = view.findViewById(R.id.iv_clear);
        //从草稿获取输入内容
        String sDraft = LivingRoomManager.getInstance().getQuickChatText();
        // A non-empty draft is rebuilt with expression spans, and the clear button is shown for
        // it.
        if (!CommonUtil.isEmptyString(sDraft)) {
            SpannableStringBuilder spannableString = ExpressionFilter.buildExpressionTextWithCallback(sDraft, ExpressionManager.getInstance().expressions, this);
            inputText.append(spannableString);
            faceButton.setVisibility(View.VISIBLE);
        }
        //追加待@的昵称
        if (inputText.length() < maxInputLength) {
            // The length test above runs only once. Each pending nickname is appended, and any
            // overflow is cut back to maxInputLength, dropping that nickname from the pending
            // list. Example: with a limit of 100 and text at 95, '@Alice' brings it to 101; it is
            // cut to 100 and Alice is removed. Later nicknames are still appended and cut the same
            // way.
            List<UidNickName> pendingNickNames = LivingInputBarManager.getInstance().getNickNames();
            for (Iterator<UidNickName> it = pendingNickNames.iterator(); it.hasNext(); ) {
                UidNickName nickName = it.next();
                if (nickName != null) {
                    inputText.append("@").append(nickName.sNickName);
                    if (inputText.length() > maxInputLength) {
                        inputText.delete(maxInputLength, inputText.length());
                        it.remove();
                    }
                }
            }
        }
        // The cursor goes to the end, and the send button's selected look follows whether any text
        // exists.
        inputEditText.setText(inputText);
        inputEditText.setSelection(inputText.length());
        sendButton.setSelected(inputText.length() > 0);
        updatePayChatHint();


        // Pay-chat controls need both the feature switch and the view models from onCreateView;
        // otherwise the toggle is hidden. The toggle starts from the stored cover state and drives
        // the panel, hint and length limit on every change.
        if (canUsePayChat() && barrageViewModel != null) {
            updateGuardianRedMsg();

            mLayoutTopMsg.setVisibility(View.VISIBLE);
            mLayoutTopMsg.setCbBackgroundRes(isGameRoom() ? R.drawable.ic_living_top_msg_selector : R.drawable.ic_living_show_top_msg_selector);
            mLayoutTopMsg.setCbChecked(LivingRoomManager.getInstance().isCoverShown());
            updatePayChatPanel(LivingRoomManager.getInstance().isCoverShown());
            mLayoutTopMsg.setListener(new LivingMsgTypeTopLayout.OnListener() {
                @Override
                public void onCheckedChanged(boolean checked) {
                    LivingRoomManager.getInstance().setCoverShown(checked);
                    updatePayChatPanel(checked);
                    updateInputHint();
                    updateMaxInputLength(checked);
                }

                @Override
                public void onClick(View v) {
                    //首次选中置顶消息时显示引导
                    if (LivingRoomManager.getInstance().isCoverShown()) {
                        // Game rooms and other rooms each keep their own flag, so the guide shows
                        // once per room kind; the flag is cleared right after the dialog is added.
                        if (isGameRoom()) {
                            if (SharedPreferenceManager.getBoolean(PREFERENCE, "pref_key_living_room_first_top_message", true)) {
                                addDialogFragment(TopMessageGuideDialog.create(isLand, isGameRoom()),
                                        TopMessageGuideDialog.TAG);
                                SharedPreferenceManager.putBoolean(PREFERENCE, "pref_key_living_room_first_top_message", false);
                            }
                        } else {
                            if (SharedPreferenceManager.getBoolean(PREFERENCE, "pref_key_living_show_room_first_top_message", true)) {
                                addDialogFragment(TopMessageGuideDialog.create(isLand, isGameRoom()),
                                        TopMessageGuideDialog.TAG);
                                SharedPreferenceManager.putBoolean(PREFERENCE, "pref_key_living_show_room_first_top_message", false);
                            }
                        }
                    }
                }
            });
        } else {
            mLayoutTopMsg.setVisibility(View.GONE);
        }
        // The show event for the pay-speech button is tracked on every view creation, whether or
        // not the toggle is visible.
        trackPaySpeech("sys/show/pay-speech/button");


        inputEditText.setFocusableInTouchMode(true);
        // DEL key-downs go to removeMentionBeforeCursor, so a pending @nickname is removed whole.
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return removeMentionBeforeCursor();
                }
                return false;
            }
        });

        //监听发送btn
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor action id 4 sends through the same checks as the send button; other
                // actions fall through to default handling.
                if (actionId == 4) {
                    onSendClick();
                    return true;
                }
                return false;
            }
        });

        //初始化快捷聊
        quickChatAdapter = new QuickChatAdapter(getActivity());
        // A tapped phrase is sent unpaid. For a logged-in user, the bus list is then set to null,
        // which makes the subscriber below clear and hide quick chat and reset QuickChatManager's
        // position.
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String s, int position) {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity == null) {
                    return;
                }

                if (sendBarrage(fragmentActivity, s, false)) {
                    return;
                }
                if (UserMgr.getInstance().hasUserInfo()) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        });

        // The night background applies only to portrait game rooms.
        if (!isLand && roomType == 1 && NightShiftManager.getInstance().isNightMode()) {
            quickChatAdapter.setBackgroundRes(R.drawable.ic_quick_chat_night_bg);
        }

        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Phrases from the message bus win over QuickChatManager's list. Quick chat stays hidden
        // while the pinned toggle is on or when no list exists.
        ArrayList<String> list = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).getValue();
        if (list != null && !list.isEmpty() && !LivingRoomManager.getInstance().isCoverShown()) {
            quickChatAdapter.setData(list);
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        } else if (QuickChatManager.getInstance().getChatList() != null && !LivingRoomManager.getInstance().isCoverShown()) {
            quickChatAdapter.setData(QuickChatManager.getInstance().getChatList());
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewQuickChat.setVisibility(View.GONE);
        }


        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // A maxInputLength of 0 or less turns the limit off.
                if (text == null || maxInputLength <= 0) {
                    return;
                }

                // Overflow is cut back and the cursor moved to the end; for example, pasting to
                // 120 characters with a limit of 100 leaves the first 100. setText re-enters this
                // watcher with text at the limit, so the cut happens once.
                if (text.length() > maxInputLength) {
                    String right = text.substring(0, maxInputLength);
                    inputEditText.setText(right);
                    inputEditText.setSelection(right.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String textInBar = inputEditText.getText().toString();
                // Recounts webp expressions in the new text so the emoji click handler can enforce
                // its cap.
                webpCount = ExpressionFilter.countWebpExpressions(textInBar, ExpressionManager.getInstance().expressions);
                // The clear button is shown only for non-empty text; INVISIBLE keeps its space in
                // the layout.
                if (textInBar != null && textInBar.length() > 0) {
                    faceButton.setVisibility(View.VISIBLE);
                } else {
                    faceButton.setVisibility(View.INVISIBLE);
                }
                sendButton.setSelected(textInBar.length() > 0);

                // With the paid panel present, empty text shows the refreshed hint in it, and any
                // text shows the text itself.
                if (payChatPanel != null) {
                    if (textInBar.isEmpty()) {
                        updateInputHint();
                        if (!TextUtils.isEmpty(inputEditText.getHint())) {
                            payChatPanel.setDetailHint(inputEditText.getHint().toString());
                        }
                    } else {
                        payChatPanel.setDetailContent(textInBar);
                    }
                }
                // Every change is saved as the draft that onViewCreated restores next time.
                LivingRoomManager.getInstance().setQuickChatText(textInBar);
            }
        });
        inputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType = SHOW_KEYBOARD;//显示键盘
                setKeyboardVisible(true);
            }
        });

        updateInputHint();


        faceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClick();
            }
        });

        // The container reports keyboard states and window focus here, and its own clicks dismiss
        // the panel.
        mInputDialogContainer.setOnKeyboardStateChangedListener(this);
        mInputDialogContainer.setHomeKetListener(this);
        mInputDialogContainer.setOnClickListener(this);
        // The empty listener makes the top placeholder take its own taps, so they are not passed
        // on to the views beneath it.
        view_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imv_face.setOnClickListener(this);

        // These observers need the activity-scoped FansViewModel, and they are skipped when
        // onCreateView found no usable activity.
        if (fansViewModel != null && livingRoomActivity != null) {
            fansViewModel.badgeListData.observe(this, new Observer<GetBadgeInfoListRsp>() {
                @Override
                public void onChanged(GetBadgeInfoListRsp getBadgeInfoListRsp) {
                    LogUtil.d(TAG, "barrageColorsRsp============");
                    // Landscape never shows the badge. A worn badge is shown with mode 1.
                    // Otherwise, when the fans entrance is not the A/B default and the room badge
                    // status is not -1, the view model's base badge info is shown with mode 0;
                    // failing that, an empty badge with -1.
                    if (isLand) {
                        return;
                    }

                    if (!isAdded()) {
                        return;
                    }
                    if (llt_fbv != null && getBadgeInfoListRsp != null) {
                        if (getBadgeInfoListRsp.wearBadgeInfo != null && getBadgeInfoListRsp.wearBadgeInfo.wear != 0) {
                            llt_fbv.setLeftIcon(getBadgeInfoListRsp.wearBadgeInfo.leftBadgeIconV2);
                            llt_fbv.setBadge(getBadgeInfoListRsp.wearBadgeInfo.level, getBadgeInfoListRsp.wearBadgeInfo.badgeName, getBadgeInfoListRsp.wearBadgeInfo.badgeIcon, 1);
                        } else if (!ABTestManager.getInstance().isFansBadgeEntranceDefault() && getBadgeInfoListRsp.currentRoomBadgeStatus != -1) {
                            BadgeBaseInfoView badgeBaseInfoView = (BadgeBaseInfoView) fansViewModel.badgeBaseInfoData.getValue();
                            if (badgeBaseInfoView != null) {
                                llt_fbv.setLeftIcon(badgeBaseInfoView.leftBadgeIconV2);
                                llt_fbv.setBadge(badgeBaseInfoView.level, badgeBaseInfoView.badgeName, badgeBaseInfoView.badgeIcon, 0);
                            }
                        } else {
                            llt_fbv.setBadge(0, "", "", -1);
                        }
                        llt_fbv.setOnClickListener(LivingLandDialogFragment.this);
                        llt_fbv.setVisibility(View.VISIBLE);
                    }
                }
            });
            fansViewModel.emoticonListData.observe(this, new Observer<GetEmoticonByRoomRsp>() {
                @Override
                public void onChanged(GetEmoticonByRoomRsp getEmoticonByRoomRsp) {
                    LogUtil.d(TAG, "getUserEmoticonList============");
                    if (isAdded() && null != getEmoticonByRoomRsp) {
                        // An empty or null group list keeps the current emoticons. Otherwise the
                        // shared list is cleared and rebuilt from every non-null group. An
                        // existing ExpressionFragment is refreshed in finally, even when building
                        // stopped part-way on an exception.
                        if (getEmoticonByRoomRsp.vEmoticonGroup != null && getEmoticonByRoomRsp.vEmoticonGroup.size() > 0) {
                            try {
                                emoticons.clear();
                                LogUtil.i(TAG, "getUserEmoticonList============ 1");
                                for (EmoticonGroup group : getEmoticonByRoomRsp.vEmoticonGroup) {
                                    if (group == null || group.vEmoticonInfo == null) {
                                        continue;
                                    }
                                    // 类型7只保留可用的表情
                                    if (group.iType == 7) {
                                        for (EmoticonInfo emoticon : group.vEmoticonInfo) {
                                            if (emoticon != null && emoticon.bCanUse) {
                                                emoticons.add(emoticon);
                                            }
                                        }
                                    } else {
                                        emoticons.addAll(group.vEmoticonInfo);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.errorFormat(TAG, "add fragment failure -> %s", "ExpressionFragment");
                                e.printStackTrace();
                            } finally {
                                LogUtil.i(TAG, "getUserEmoticonList============ 2");
                                Fragment fragment = getChildFragmentManager().findFragmentByTag("ExpressionFragment");
                                if (null != fragment) {
                                    LogUtil.i(TAG, "getUserEmoticonList============ 不为null");
                                    ((ExpressionFragment) fragment).refreshEmoticons(emoticons);
                                }
                            }
                        }
                    }
                }
            });
            fansViewModel.fansDataLiveData.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // A true value opens the fans club, and in landscape a FullScreenEvent is
                    // posted first. Resetting to false stops the same value from reopening the
                    // club when the observer is attached again.
                    if (aBoolean != null && aBoolean) {
                        if (isLand) {//横屏
                            EventBusManager.post(new FullScreenEvent(1001, new FullScreenBean(false, true, false)));
                        }
                        onFansGroupClick();
                        fansViewModel.fansDataLiveData.setValue(false);
                    }
                }
            });
            // Badge status changes update the fans flag used by getChatMode.
            fansViewModel.followBadgeData.observe(this, (Observer<FollowBadgeView>) LivingLandDialogFragment.this::onFansBadgeChanged);
        }

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).subscribe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList data) {
                // Empty data, or the pinned toggle being on, clears and hides quick chat and
                // resets QuickChatManager's position to Integer.MIN_VALUE.
                if (data != null && !data.isEmpty() && !LivingRoomManager.getInstance().isCoverShown()) {
                    quickChatAdapter.setData(data);
                    mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
                } else {
                    quickChatAdapter.clearData();
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setPosition(Integer.MIN_VALUE);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_expression", EmoticonInfo.class).subscribe(this, new Observer<EmoticonInfo>() {
            @Override
            public void onChanged(EmoticonInfo emoticonInfo) {
                if (null == emoticonInfo) {
                    return;
                }
                // The emoji panel's delete item is sent to the EditText as a DEL down/up pair, as
                // if the key had been pressed.
                if ("expression_delete_item".equals(emoticonInfo.sUrl)) { // delete button clicked
                    KeyEvent eventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent eventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);

                    inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, eventDown);
                    inputEditText.onKeyUp(KeyEvent.KEYCODE_DEL, eventUp);
                } else {
                    // An emoji is refused when its name would push the text past maxInputLength,
                    // or when more than 9 webp expressions are already present. Example: with a
                    // limit of 100, text length 96 and a 6-character name give 102, so nothing is
                    // inserted.
                    if ((inputEditText.length() + emoticonInfo.sName.length() > maxInputLength) || webpCount > 9) {
                        return;
                    }
                    // The name is inserted at the cursor. It goes at the end when the cursor is at
                    // or past the end, and at the start when getSelectionStart returns -1. The
                    // text is then run through the expression filter again.
                    int index = inputEditText.getSelectionStart();
                    if (index >= inputEditText.getEditableText().length()) {
                        inputEditText.getEditableText().append(emoticonInfo.sName);
                    } else if (index < 0) {
                        inputEditText.getEditableText().insert(0, emoticonInfo.sName);
                    } else {
                        inputEditText.getEditableText().insert(index, emoticonInfo.sName);
                    }
                    replaceEmoticonText();
                }
            }
        });

        if (payChatViewModel != null) {
            // A true guardian state reapplies the pay-chat panel, limit and hint.
            payChatViewModel.getGuardianState().observe(this, (Observer<Boolean>) LivingLandDialogFragment.this::onGuardianStateChanged);
            payChatViewModel.getRemindCount().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // A positive count is shown on the toggle, with the guardian background for
                    // non-game rooms. Zero or null hides the count, refreshes the panel and resets
                    // the hint.
                    if (integer != null && integer > 0) {
                        if (null != mLayoutTopMsg) {
                            mLayoutTopMsg.setCbBackgroundRes(isGameRoom() ? R.drawable.ic_living_top_msg_selector : R.drawable.ic_living_show_gradian_top_msg_selector);
                            mLayoutTopMsg.setGuardianNum(integer);
                        }
                    } else {
                        if (null != mLayoutTopMsg) {
                            mLayoutTopMsg.hideGuardianNum();
                        }
                        if (payChatPanel != null) {
                            payChatPanel.refresh();
                        }
                        updateInputHint();
                    }
                }
            });
        }

        // Runs last, after the listener wiring above, so the send button or countdown and the chat
        // tip match the current state when the panel opens.
        syncCountDown();
        refreshChatTips();
    }
}
