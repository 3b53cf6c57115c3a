/*
 * Shows a betting panel for one quiz option. The host passes the title, room, bet id, option text,
 * type and orientation through arguments, and onCreate copies them into fields. initViewsAndEvents
 * styles the panel and wires its touch, focus and message-bus listeners. Preset amount buttons and
 * a typed coin field both feed placeBet, which checks the amount against the coin balance before
 * asking QuizViewModel to place the bet. The outcome arrives as an integer code on a message bus
 * and becomes a toast, analytics events and, on success, removal of the fragment. In landscape,
 * window flags are changed when the panel opens and reset in dismissBetPanel.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.QuizViewModel;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;

/**
 * 竞猜下注
 */
public class QuizBetFragment extends BaseFragment implements LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener {

    public static final String TAG = "QuizBetFragment";


    /**
     * Packs every value into the argument bundle under fixed keys that onCreate reads back, so the
     * values survive fragment re-creation. The int type is stored as bussiness_type and later
     * compared with 1 to choose between game and show in success tracking.
     */
    public static QuizBetFragment newInstance (int type, String title, long roomId, boolean isLandscape, long betId, String itemOption) {

        QuizBetFragment fragment = new QuizBetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLand", isLandscape);
        bundle.putLong("roomId", roomId);
        bundle.putLong("betId", betId);
        bundle.putString("itemStr", itemOption);
        bundle.putString("title", title);
        bundle.putInt("bussiness_type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; all fields then
        // keep their defaults (false, 0, null).
        Bundle arguments = getArguments();
        if (arguments != null) {
            isLandscape = arguments.getBoolean("isLand");
            roomId = arguments.getLong("roomId");
            betId = arguments.getLong("betId");
            itemOption = arguments.getString("itemStr");
            title = arguments.getString("title");
            bussinessType = arguments.getInt("bussiness_type");
        }

    }

    @Override
    protected boolean isBindEventBusHere () {
        return false;
    }

    @Override
    protected void onNetworkConnected (int type) {

    }

    @Override
    protected void onNetworkDisConnected () {

    }

    @Override
    protected void onEventComing (EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter () {
        return null;
    }

    @Override
    protected int getContentViewLayoutID () {
        return R.layout.dialog_quiz_bet;
    }

    @Nullable
    @Override
    protected View getLoadingTargetView () {
        return null;
    }

    @Override
    protected void onFirstUserVisible () {
        // Runs once, on first visibility. It refreshes the balance label and records a shown event
        // tagged full or half by orientation.
        refreshCoinBalance();
        HashMap<String, String> map = new HashMap();
        map.put("place", isLandscape ? "full" : "half");
        DataTrackerManager.getInstance().onEvent("interactbet_betboard_shown", map);
    }

    @SuppressLint ("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents () {
        // Landscape switches the panel to black backgrounds with white text.
        if (isLandscape) {
            rltRoot.setBackgroundColor(this.getResources().getColor(R.color.color_ff000000));
            rltBottom.setBackgroundColor(this.getResources().getColor(R.color.color_ff000000));
            tvTitle.setTextColor(this.getResources().getColor(R.color.color_ffffffff));
            tvCoin1.setTextColor(this.getResources().getColor(R.color.color_ffffffff));
            edtGoldCoins.setTextColor(this.getResources().getColor(R.color.color_ffffffff));
            tvCoinResult.setTextColor(this.getResources().getColor(R.color.color_ffffffff));
        }
        String str = String.format("%1$s:", ResourceUtils.getString(R.string.bet_mycoins));
        tvCoin1.setText(str);
        betButtons = new TextView[] {btnBet50, btnBet100, btnBet500, btnBet1000, btnBetAll};
        // The amounts line up with betButtons by index, and slot 4 is the all-in amount.
        // updateBetButtons re-reads it from the balance on every call, so this value is only a
        // starting snapshot.
        betAmounts = new long[] {50, 100, 500, 1000, this.getCoinBalance()};
        tvTitle.setText(title);
        tvOption.setText(String.format(getResources().getString(R.string.bet_user_choose), itemOption));
        // An index of -1 means no preset is selected: each button is styled against the current
        // balance and the field is left untouched.
        updateBetButtons(-1);
        setLandscapeWindow();
        // Touching the field drops any preset selection, so a typed amount is tracked as manual
        // input. Returning false lets the EditText still take the touch and gain focus.
        edtGoldCoins.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    updateBetButtons(-1);
                }
                return false;
            }
        });
        // Any touch on the outer area hides the keyboard and closes the panel. edtGoldCoins is
        // null-checked because unbinding clears it.
        fltOutSide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                if (edtGoldCoins != null) {
                    InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0);
                    edtGoldCoins.clearFocus();
                }
                dismissBetPanel();
                return false;
            }
        });
        // Hides the keyboard whenever the field loses focus, using the root view's window token.
        edtGoldCoins.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange (View v, boolean hasFocus) {
                if (!hasFocus && v != null && v.getRootView() != null) {
                    InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0);
                }
            }
        });

        // The result observer is tied to this fragment's lifecycle. It is registered only when
        // CommonViewUtil.isValidActivity returns false, the same test placeBet makes before
        // sending a bet.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            NiMoMessageBus.getInstance().with("messagebus_quiz_bet_code", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged (@Nullable Integer errorCode) {
                    handleBetResult(errorCode);
                }

                public void handleBetResult (@Nullable Integer errorCode) {
                    // Null or negative codes are ignored. A code of 200 counts as success and
                    // closes the panel. 18016 and 18017 each get their own toast, and any other
                    // code shows a generic failure. Every handled code, 200 included, is then
                    // passed to reportBetError.
                    if (errorCode != null && errorCode >= 0) {
                        if (errorCode == 200) {
                            trackBetSuccess();
                            ToastUtil.showShort(ResourceUtils.getString(R.string.bet_success_tips));
                            dismissBetPanel();
                        } else if (errorCode == 18016) {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.bet_stop_tips));
                        } else if (errorCode == 18017) {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.bet_closed_tips));
                        } else {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.bet_failure_tips));
                        }

                        reportBetError(errorCode);

                        return;
                    }

                }
            });
        }

        // A dismiss message carrying true only hides the keyboard and clears focus on the field;
        // the panel itself stays open.
        NiMoMessageBus.getInstance().with("messagebus_quiz_dissmiss", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged (@Nullable Boolean isShowSupportDialog) {
                handleDismiss(isShowSupportDialog);
            }

            public void handleDismiss (@Nullable Boolean isShowSupportDialog) {
                if (edtGoldCoins != null && isShowSupportDialog) {
                    InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0);
                    edtGoldCoins.clearFocus();
                }
            }
        });
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds the annotated views once the base class has inflated the layout. The Unbinder is
        // kept so that onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Unbinding nulls every bound view, which is why several callbacks null-check edtGoldCoins
        // or tvCoinResult.
        binder.unbind();
    }

    /**
     * 用户点击事件
     */
    @OnClick ({R.id.btn_bet50, R.id.btn_bet100, R.id.btn_bet500, R.id.btn_bet1000, R.id.btn_bet_all, R.id.edt_goldCoins, R.id.tv_bet})
    public void onViewClicked (View view) {

        // Preset indices 0 to 4 match betButtons and betAmounts. Tapping the field itself resets
        // the selection to -1, as the touch listener does.
        switch (view.getId()) {
            case R.id.btn_bet50:
                updateBetButtons(0);
                break;
            case R.id.btn_bet100:
                updateBetButtons(1);
                break;
            case R.id.btn_bet500:
                updateBetButtons(2);
                break;
            case R.id.btn_bet1000:
                updateBetButtons(3);
                break;
            case R.id.btn_bet_all:
                updateBetButtons(4);
                break;

            case R.id.tv_bet:
                //下注
                placeBet();
                break;
            case R.id.edt_goldCoins:
                updateBetButtons(-1);
                break;
            default:
                break;
        }

    }

    /**
     * 下注
     */
    private void placeBet () {

        // Blank text gives 0. Text that Long.parseLong rejects becomes balance + 1, so it lands in
        // the insufficient-balance branch. Example: with a balance of 300, text longer than a long
        // can hold, such as 99999999999999999999, gives 301.
        String goldCoinStr = edtGoldCoins.getText().toString();
        long goldCoins = 0;
        if (!"".equals(goldCoinStr.trim())) {
            try {
                goldCoins = Long.parseLong(goldCoinStr);
            } catch (Exception e) {
                goldCoins = getCoinBalance() + 1;
            }
        }

        // Input is tracked before validation, so rejected amounts are recorded too; only zero is
        // skipped.
        trackNumberInput(goldCoins);

        // The checks run in order: zero, below the minimum of 50, then above the balance. With a
        // balance of 300: 0 gives the quantity toast, 30 the minimum toast, 400 the insufficient
        // toast, and 200 passes.
        if (goldCoins == 0) {
            ToastUtil.showShort(ResourceUtils.getString(R.string.bet_quantity_tips));
            trackBetFailure("none");
            return;
        }
        if (goldCoins < 50) {
            ToastUtil.showShort(ResourceUtils.getString(R.string.bet_minimum_tips));
            trackBetFailure("low");
            return;
        }
        if (goldCoins > getCoinBalance()) {
            ToastUtil.showShort(ResourceUtils.getString(R.string.bet_insufficient_tips));
            trackBetClick("short");
            trackBetFailure("not_enough");
            return;
        }

        // The room id is re-read from LivingRoomManager here rather than taken from the arguments.
        // The return value of betOnQuiz is not used; results are handled in the
        // messagebus_quiz_bet_code observer.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            roomId = LivingRoomManager.getInstance().getRoomId();
            ViewModelProviders.of(getActivity()).get(QuizViewModel.class).betOnQuiz(betId, itemOption, goldCoins, roomId);
            trackBetClick("enough");
        }

    }

    /**
     * 上报输入的积分
     */
    private void trackNumberInput (long goldCoins) {

        // Zero is skipped because placeBet reports it as a "none" failure. A preset selection logs
        // the numberselect event, using "all" for index 4. Otherwise the typed value is logged as
        // an input event along with the orientation.
        if (goldCoins == 0) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (isBetButtonSelected) {
            map.put("number", selectedButtonIndex == 4 ? "all" : String.valueOf(goldCoins));
            DataTrackerManager.getInstance().onEvent("interactbet_numberselect_click", map);
        } else {
            map.put("number", String.valueOf(goldCoins));
            map.put("place", isLandscape ? "full" : "half");
            DataTrackerManager.getInstance().onEvent("interactbet_input_click", map);
        }

    }

    /**
     * 隐藏当前弹窗
     */
    private void dismissBetPanel () {

        // The window is restored before removal, while getActivity is still available.
        // commitAllowingStateLoss lets the removal go ahead even after state has been saved, and
        // in that case the change is not kept in saved state.
        restoreWindow();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commitAllowingStateLoss();

    }

    /**
     * 横屏时调整窗口的软键盘模式与系统栏
     */
    private void setLandscapeWindow () {

        // Runs only in landscape and under the same isValidActivity test as placeBet. It sets the
        // soft-input mode, clears a window flag and sets system UI visibility. restoreWindow
        // re-adds that flag and sets a different mode, so the two methods must stay paired.
        if (!CommonViewUtil.isValidActivity(getActivity()) && isLandscape) {
            Window window = getActivity().getWindow();
            if (window == null || window.getDecorView() == null) {
                return;
            }
            window.setSoftInputMode(34);
            window.clearFlags(512);
            window.getDecorView().setSystemUiVisibility(1536);
        }

    }

    /**
     * 横屏时恢复全屏窗口
     */
    private void restoreWindow () {

        if (!CommonViewUtil.isValidActivity(getActivity()) && isLandscape) {
            Window window = getActivity().getWindow();
            if (window == null || window.getDecorView() == null) {
                return;
            }
            window.setSoftInputMode(48);
            window.addFlags(512);
            WindowManager.LayoutParams attrs = window.getAttributes();
            // FLAG_FULLSCREEN is set through the layout params, which are then re-applied. The
            // system UI bits are OR-ed onto the current value, so bits already set are kept.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(attrs);
            window.addFlags(512);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x1000 | 0x100 | 0x200 | 4 | 2 | 0x400);
        }

    }

    /**
     * 设置当前下注按钮状态
     */
    private void updateBetButtons (int index) {

        // The balance is read fresh, so the all-in slot always equals the current balance. An
        // index of -1 clears the selection flag. A preset above the balance returns before any
        // restyling, which leaves the buttons and the field unchanged even though
        // selectedButtonIndex was already updated.
        long balance = getCoinBalance();
        betAmounts[4] = balance;
        selectedButtonIndex = index;
        if (index == -1) {
            isBetButtonSelected = false;
        }
        if (index >= 0 && betAmounts[index] > balance) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            long amount = betAmounts[i];
            // A button is greyed when the balance is zero or its amount exceeds the balance. The
            // chosen index is highlighted and its amount copied into the field, and every other
            // button is neutral. Example: a balance of 700 with index 1 greys 1000, highlights 100
            // and writes 100, and leaves 50, 500 and all (700) neutral. With a balance of 0, even
            // all-in is greyed and nothing is written.
            if (balance == 0L || amount > balance) {
                betButtons[i].setBackgroundResource(R.drawable.btn_c8c8c8_radius4);
                betButtons[i].setTextColor(ResourceUtils.getColor(R.color.common_color_ffffff));
            } else if (i == index) {
                betButtons[i].setBackgroundResource(R.drawable.bg_5f00cc_radius4);
                betButtons[i].setTextColor(ResourceUtils.getColor(R.color.common_color_ffffff));
                isBetButtonSelected = true;
                edtGoldCoins.setText(String.valueOf(amount));
            } else {
                betButtons[i].setBackgroundResource(R.drawable.bg_frame_f5f5f5_radius4);
                betButtons[i].setTextColor(ResourceUtils.getColor(R.color.common_color_5a5a5a));
            }

        }
    }

    /**
     * 上报下注按钮点击
     */
    private void trackBetClick (String enought) {
        // placeBet passes "short" or "enough" depending on whether the amount fit the balance.
        HashMap<String, String> map = new HashMap<>();
        map.put("place", isLandscape ? "full" : "half");
        map.put("enough", enought);
        DataTrackerManager.getInstance().onEvent("interactbet_bet_click", map);
    }

    /**
     * 上报下注失败
     */
    private void trackBetFailure (String reason) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", reason);
        DataTrackerManager.getInstance().onEvent("interactbet_bet_fail", map);
    }

    /**
     * 上报下注成功
     */
    private void trackBetSuccess () {
        HashMap<String, String> map = new HashMap<>();
        // "number" records whether a preset was used (true or false), not the amount.
        map.put("number", String.valueOf(isBetButtonSelected));
        map.put("place", isLandscape ? "full" : "half");
        map.put("option", itemOption);
        map.put("type", bussinessType == 1L ? "game" : "show");
        DataTrackerManager.getInstance().onEvent("interactbet_bet_sucess", map);
    }

    /**
     * 上报下注错误
     */
    private void reportBetError (int errorCode) {

        // Only 18006 through 18009 map to failure reasons. Any other code, including 200, 18016
        // and 18017, records nothing here.
        String reason = null;
        if (errorCode == 18008) {
            reason = "high";
        } else if (errorCode == 18007) {
            reason = "low";
        } else if (errorCode == 18006) {
            reason = "not_enough";
        } else if (errorCode == 18009) {
            reason = "none";
        }

        if (reason != null) {
            trackBetFailure(reason);
        }

    }

    /**
     * 获取用户金币余额
     */
    private long getCoinBalance () {

        // Read on every call with no caching in this class, so each check sees the latest balance.
        return BalanceManager.getInstance().getCoin();

    }


    // UI controls ------------------------------------------------------------------------------------------------------------

    @BindView (R.id.view1)
    View view1;
    /**
     * Bound in onCreateView and nulled by the Unbinder in onDestroyView.
     */
    @BindView (R.id.iv_coin)
    ImageView ivCoin;
    @BindView (R.id.tv_coin1)
    TextView tvCoin1;
    @BindView (R.id.tv_coin_result)
    TextView tvCoinResult;
    @BindView (R.id.rlt_bottom)
    RelativeLayout rltBottom;
    @BindView (R.id.tv_title)
    TextView tvTitle;
    @BindView (R.id.tv_option)
    TextView tvOption;
    @BindView (R.id.edt_goldCoins)
    EditText edtGoldCoins;
    @BindView (R.id.btn_bet50)
    TextView btnBet50;
    @BindView (R.id.btn_bet100)
    TextView btnBet100;
    @BindView (R.id.btn_bet500)
    TextView btnBet500;
    @BindView (R.id.btn_bet1000)
    TextView btnBet1000;
    @BindView (R.id.btn_bet_all)
    TextView btnBetAll;
    @BindView (R.id.llt_bet_btn)
    LinearLayout lltBetBtn;
    @BindView (R.id.flt_out_side)
    FrameLayout fltOutSide;
    @BindView (R.id.rlt_root)
    RelativeLayout rltRoot;

    Unbinder binder;
    /**
     * betButtons and betAmounts are parallel five-slot arrays created in initViewsAndEvents, with
     * index 4 holding the all-in amount.
     */
    TextView[] betButtons;
    long[] betAmounts;
    boolean isLandscape;
    long roomId;
    long betId;
    String itemOption;
    private String title;
    /**
     * isBetButtonSelected turns true only when updateBetButtons highlights a preset.
     * selectedButtonIndex holds the last requested index, which is -1 for typed input.
     */
    boolean isBetButtonSelected;
    int selectedButtonIndex;
    /**
     * Stored as an int in the arguments and widened to long when assigned in onCreate.
     */
    long bussinessType;

    @Override
    public void onKeyboardStateChanged(boolean isOpened) {
        // When the keyboard reports it has closed, the field loses focus and the hide request is
        // repeated, keeping focus in step with the keyboard.
        if (!isOpened) {
            if (edtGoldCoins != null) {
                InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0);
                edtGoldCoins.clearFocus();
            }
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
    }

    private void refreshCoinBalance() {
        // Skipped when the views are unbound; otherwise it shows the current coin balance
        // formatted by NumberConvertUtil.
        if (tvCoinResult != null) {
            tvCoinResult.setText(NumberConvertUtil.formatNumber(BalanceManager.getInstance().getCoin()));
        }
    }
}
