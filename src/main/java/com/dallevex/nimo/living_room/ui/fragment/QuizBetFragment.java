/*
 * Shows a betting board for one quiz option and submits the wager. onCreate reads the factory
 * arguments into fields. initViews then styles the board, builds the quick-amount buttons and
 * subscribes to two message-bus channels: one for the server's bet result code and one for a
 * dismiss signal. submitBet validates the amount typed in edtGoldCoins and either shows a toast
 * and sends a failure event, opens the recharge page, or forwards the bet to QuizViewModel. The
 * board closes through dismiss, which puts a landscape window back into immersive mode before
 * removing the fragment.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.widget.LivingKeyBoardRelativeLayout;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.R2;

import java.util.HashMap;

/**
 * Implements the keyboard listener only to hide the soft keyboard and drop focus from the amount
 * field when focus is lost; keyboard state changes themselves are ignored.
 */
public class QuizBetFragment extends BaseFragment implements LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener {
    @BindView(R2.id.rlt_root)
    RelativeLayout rltRoot;

    /**
     * Landscape flag: it switches the board to a black background with white text, makes the
     * window-mode methods act, and is sent as place "full" rather than "half" in every tracking
     * event that carries a place.
     */
    boolean isLand;
    private String title;
    String option;

    @BindView(R2.id.view1)
    View view1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_option)
    TextView tvOption;
    @BindView(R2.id.edt_gold_coins)
    EditText edtGoldCoins;
    @BindView(R2.id.tv_coin_result)
    TextView tvCoinResult;
    @BindView(R2.id.iv_charge)
    ImageView ivCharge;
    @BindView(R2.id.iv_coin)
    ImageView ivCoin;
    @BindView(R2.id.tv_bet)
    TextView tvBet;
    @BindView(R2.id.btn_bet_50)
    TextView btnBet50;
    @BindView(R2.id.btn_bet_100)
    TextView btnBet100;
    @BindView(R2.id.btn_bet_500)
    TextView btnBet500;
    @BindView(R2.id.btn_bet_1000)
    TextView btnBet1000;
    @BindView(R2.id.btn_bet_all)
    TextView btnBetAll;
    @BindView(R2.id.llt_bet_btn)
    LinearLayout lltBetBtn;
    @BindView(R2.id.flt_out_side)
    FrameLayout fltOutSide;
    @BindView(R2.id.rlt_bottom)
    RelativeLayout rltBottom;

    /**
     * businessType, roomId and betId come from the arguments. roomId is overwritten with the live
     * room id just before a bet is placed, so the stored value is never sent. businessType 1 is
     * reported as "game" on success and any other value as "show".
     */
    long businessType;
    long roomId;
    long betId;

    /**
     * 1 selects coins and 2 selects beans (chips). Any other value gets no icon or hint, an empty
     * balance text, and the coin balance and coin recharge page.
     */
    private int currencyType;
    /**
     * Parallel arrays indexed 0..4, so betButtons[i] shows betAmounts[i]. Index 4 is the "all"
     * button, whose amount is refreshed to the current balance on each selection.
     */
    TextView[] betButtons;
    long[] betAmounts;
    /**
     * Set in onCreateView and released in onDestroyView. After that the bound views are null,
     * which is why the listeners null-check edtGoldCoins.
     */
    Unbinder unbinder;

    // 0, 1, 2, 3, 4 分别代表10，100，500，1000，all
    int selectedIndex;

    // 快捷投注
    boolean isQuickSelect;

    /**
     * Packs every setting into the argument Bundle so onCreate can read it back. businessType is
     * stored as an int and read into a long field.
     */
    public static QuizBetFragment createWithArgs(int businessType, String title,
                                                 long roomId, boolean isLand,
                                                 long betId, String itemStr, int currencyType){
        QuizBetFragment fragment = new QuizBetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLand",isLand);
        bundle.putLong("roomId",roomId);
        bundle.putLong("betId",betId);
        bundle.putString("itemStr",itemStr);
        bundle.putString("title",title);
        bundle.putInt("currencyType",currencyType);
        bundle.putInt("businessType",businessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refreshes the balance text and records that the board was shown, tagged with its full or
     * half placement.
     */
    @Override
    protected void loadData() {
        updateCurrencyText();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("place", isLand ? "full" : "half");
        DataTrackerManager.getInstance().track("interactbet_betboard_shown", paramsMap);
    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }


    @Override
    public void onKeyboardStateChanged(int newKeyboardState) {

    }

    /**
     * Called when focus leaves the board; hides the keyboard using the amount field's window token
     * and clears its focus so the cursor does not stay.
     */
    @Override
    public void onFocusChanged(boolean isFocus) {
        if (!isFocus && edtGoldCoins != null) {
            InputMethodManager imm = (InputMethodManager) CommonApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0);
            edtGoldCoins.clearFocus();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quiz_bet_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Requires ButterKnife binding and the parsed arguments to be in place first, since it reads
     * isLand, currencyType, title and option and touches the bound views. The button arrays must
     * be built before the first selectBetOption call below.
     */
    @Override
    protected void initViews() {
        if(isLand){
            rltRoot.setBackgroundColor(getResources().getColor(R.color.color_ff000000));
            rltBottom.setBackgroundColor(getResources().getColor(R.color.color_ff000000));
            tvTitle.setTextColor(getResources().getColor(R.color.color_ffffffff));
            edtGoldCoins.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvCoinResult.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvOption.setTextColor(getResources().getColor(R.color.color_ffffffff));
        }

        // 样式
        tvBet.setBackground(new CornersDrawable(getContext().getResources().getColor(R.color.common_borderbutton_purple),
                CommonApplication.getContext().getResources().getDimension(R.dimen.dp4)));
        // 按币种设置图标和输入提示
        if (currencyType == 1) {
            // Coins and beans use different icons and hint strings; the balance text for each
            // comes from updateCurrencyText.
            ivCoin.setImageResource(R.drawable.ic_account_unit_coin);
            edtGoldCoins.setHint(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_enter_tips));
        } else if (currencyType == 2) {
            ivCoin.setImageResource(R.drawable.ic_account_unit_chips);
            edtGoldCoins.setHint(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.guess_goldenbean_tip1));
        }

        // Amounts 10/100/500/1000 are fixed. The fifth is a snapshot of the balance taken here and
        // overwritten in selectBetOption, so "all" always follows the latest balance.
        betButtons = new TextView[]{btnBet50, btnBet100, btnBet500, btnBet1000, btnBetAll};
        betAmounts = new long[]{10, 100, 500, 1000, getAvailableBalance()};

        tvTitle.setText(title);
        SpannableString optionStr = new SpannedStringBuilder()
                .setContext(getContext())
                .setTemplate(getResources().getString(com.dallevex.nimo.libpayment.R.string.bet_user_choose))
                .setArg1(option)
                .setColor1(R.color.color_5f00cc)
                .setArgCount(1)
                .buildSpannable();
        tvOption.setText(optionStr);

        // 初始状态，未点击
        selectBetOption(-1);

        // Landscape only: switches the window to pan mode so the keyboard does not resize the
        // full-screen player; dismiss reverses this through enterFullScreen.
        restoreWindowMode();

        // 手动输入金额时，不处于快捷选择状态
        edtGoldCoins.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field leaves quick-select mode, so submitBet tracks the typed
                // amount as manual input. Returning false lets the EditText still get focus and
                // the keyboard.
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    selectBetOption(-1);
                }
                return false;
            }
        });

        // The area outside the board hides the keyboard and closes the board on any touch event,
        // not only on ACTION_DOWN. Returning false does not consume the touch.
        fltOutSide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (edtGoldCoins != null) {
                    InputMethodManager imm = (InputMethodManager) CommonApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0);
                    edtGoldCoins.clearFocus();
                }
                closeBoard(QuizBetFragment.this);
                return false;
            }
        });


        // Hides the keyboard from the root view's window token whenever the field loses focus,
        // covering cases where focus moves away without the outside touch handler running.
        edtGoldCoins.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (view == null || view.getRootView() == null) {
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) CommonApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
                }
            }
        });

        // Result codes are observed with this fragment as owner, so callbacks are tied to the
        // fragment's lifecycle. Only a non-null, non-negative code is handled.
        if(!CommonViewUtil.isActivityInvalid(getActivity())){
            // IM bet返回码
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_quiz_bet_code", Integer.class)
                    .observe(this, new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer betCode) {
                            if (betCode == null || betCode < 0) {
                                return;
                            }
                            // Code 200 is treated as success: it tracks success, shows the success
                            // toast and closes the board. 18016 and 18017 get the stop and closed
                            // toasts, and any other code gets the generic failure toast.
                            if (betCode == 200) {
                                handleBetSuccess(QuizBetFragment.this);
                                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_success_tips));
                                closeBoard(QuizBetFragment.this);
                            } else if (betCode == 18016) {
                                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_stop_tips));
                            } else if (betCode == 18017) {
                                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_closed_tips));
                            } else {
                                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_failure_tips));
                            }
                            // Runs for every handled code, including 200. trackBetFailureCode only
                            // records the four codes it maps, so success and unmapped codes record
                            // nothing here.
                            handleBetResult(QuizBetFragment.this, betCode);
                        }
                    });
        }


        // 关闭投注面板
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_quiz_dissmiss", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isFinish) {
                        // The dismiss signal only hides the keyboard and clears focus; the board
                        // itself stays open. A null Boolean would throw when unboxed after the
                        // null check on the field.
                        if (edtGoldCoins != null && isFinish) {
                            InputMethodManager imm = (InputMethodManager) CommonApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0);
                            edtGoldCoins.clearFocus();
                        }
                    }
                });

        // The recharge icon appears for coin boards always, and for bean boards only when
        // ThirdChargeMgr reports the user as whitelisted.
        if (!isBeanCurrency() || ThirdChargeMgr.getInstance().isWhitelisted()) {
            ivCharge.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Keys must match those written in createWithArgs. Without arguments the fields keep their
     * defaults: currencyType 0 (coin behaviour, no icon) and isLand false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            isLand = bundle.getBoolean("isLand");
            roomId = bundle.getLong("roomId");
            betId = bundle.getLong("betId");
            option = bundle.getString("itemStr");
            title = bundle.getString("title");
            currencyType = bundle.getInt("currencyType");
            businessType = bundle.getInt("businessType");
        }

    }

    /**
     * 恢复还原合适的模式
     */
    private void restoreWindowMode() {
        // Does nothing unless the activity is valid and the board is in landscape.
        boolean activityInvalid = CommonViewUtil.isActivityInvalid(getActivity());
        if(!activityInvalid && isLand){
            Window window = getActivity().getWindow();
            if(window != null && window.getDecorView() != null){
                // Pan keeps the layout from being resized when the keyboard opens. Clearing the
                // no-limits flag and setting the layout flags keep content inside the system bars
                // while the field is edited.
                int mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
                window.setSoftInputMode(mode);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after gives initViews non-null view
        // fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields become null from here on.
        unbinder.unbind();
    }

    @OnClick({R2.id.edt_gold_coins, R2.id.btn_bet_50, R2.id.btn_bet_100,
            R2.id.btn_bet_500, R2.id.btn_bet_1000, R2.id.btn_bet_all,
            R2.id.tv_bet, R2.id.iv_coin, R2.id.tv_coin_result, R2.id.iv_charge})
    public void onViewClicked(View view) {
        // Quick buttons map to indices 0..4 and the amount field to -1. The submit button places
        // the bet, and the coin icon, balance text and charge icon all open recharge.
        int id = view.getId();

        if (id == R.id.btn_bet_50) {
            selectBetOption(0);
        } else if (id == R.id.btn_bet_100) {
            selectBetOption(1);
        } else if (id == R.id.btn_bet_500) {
            selectBetOption(2);
        } else if (id == R.id.btn_bet_1000) {
            selectBetOption(3);
        } else if (id == R.id.btn_bet_all) {
            selectBetOption(4);
        } else if (id == R.id.edt_gold_coins) {
            selectBetOption(-1);
        } else if (id == R.id.tv_bet) {
            submitBet();
        } else if (id == R.id.iv_coin
                || id == R.id.tv_coin_result || id == R.id.iv_charge) {
            openRecharge();
        }
    }


    /**
     * Re-renders the five quick buttons against the current balance and, when a valid index is
     * chosen, writes its amount into the input field. Index -1 clears quick-select mode and only
     * restyles.
     */
    private void selectBetOption(int selectedIndex) {
        // Read once and used for both the "all" amount and every comparison, so the styling
        // matches a single balance snapshot.
        long balance = getAvailableBalance();
        betAmounts[4] = balance;

        // The field is set before the affordability check, so a rejected index still becomes
        // selectedIndex while the buttons keep their previous look.
        this.selectedIndex = selectedIndex;
        if (selectedIndex == -1) {
            isQuickSelect = false;
        }
        // 余额不足以选择该档位时不处理
        if (selectedIndex >= 0) {
            // Example: with balance 300, index 2 (500) returns here unchanged, while index 1 (100)
            // falls through and gets selected.
            if (betAmounts[selectedIndex] > balance) {
                return;
            }
        }
        for (int i = 0; i < 5; i++) {
            long betAmount = betAmounts[i];
            // A zero balance disables every button, including "all", whose amount would be 0.
            // Example: with balance 300, the 500 and 1000 buttons are disabled and 10, 100 and all
            // stay usable.
            if (balance == 0 || betAmount > balance) {
                // 余额为0或超出余额，显示不可用样式
                betButtons[i].setBackgroundResource(R.drawable.bg_quiz_bet_button_enable);
                betButtons[i].setTextColor(ResourceUtils.getColor(getContext(), R.color.common_bg_level1));
            } else if (i == selectedIndex) {
                // 选中状态
                betButtons[i].setBackgroundResource(R.drawable.bg_quiz_bet_button_selected);
                betButtons[i].setTextColor(ResourceUtils.getColor(getContext(), R.color.common_bg_level1));
                isQuickSelect = true;
                // Filling the field makes submitBet read the quick amount just as if it had been
                // typed; isQuickSelect only changes how the input is tracked.
                edtGoldCoins.setText(String.valueOf(betAmount));
            } else {
                // 非选中状态
                betButtons[i].setBackgroundResource(R.drawable.bg_quiz_bet_button);
                betButtons[i].setTextColor(ResourceUtils.getColor(getContext(), R.color.common_color_5a5a5a));
            }
        }
    }


    /**
     * 切换到沉浸式
     **/
    private void enterFullScreen() {
        // Landscape counterpart of restoreWindowMode, run when the board closes so the player
        // returns to immersive full screen.
        boolean activityInvalid = CommonViewUtil.isActivityInvalid(getActivity());
        if(!activityInvalid && isLand){
            Window window = getActivity().getWindow();
            if(window != null && window.getDecorView() != null){
                // Adjust-nothing stops a lingering keyboard from shifting the player layout once
                // the board is gone.
                int mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                window.setSoftInputMode(mode);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.flags |= 0x00000400;
                window.setAttributes(attrs);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                // ORs the immersive flags into the existing visibility so other flags already set
                // on the decor view are kept.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | uiOptions);
            }
        }
    }

    /**
     * Shows the formatted balance for the board's currency; skipped if the view is already
     * unbound.
     */
    private void updateCurrencyText() {
        if (tvCoinResult != null) {
            String text = "";
            if (currencyType == 1) {
                text = NumberConvertUtil.formatNumber(BalanceManager.getInstance().getCoin());
            } else if (currencyType == 2) {
                text = NumberConvertUtil.formatNumber(BalanceManager.getInstance().getChips());
            }
            tvCoinResult.setText(text);
        }
    }

    /**
     * Restores the landscape window mode first and then removes this fragment.
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state.
     */
    private void dismiss(){
        enterFullScreen();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commitAllowingStateLoss();
    }


    /**
     * These static helpers forward to private instance methods and take the fragment explicitly,
     * so the anonymous listeners call them with QuizBetFragment.this.
     */
    static void handleBetResult(QuizBetFragment quizBetFragment, int betCode) {
        quizBetFragment.trackBetFailureCode(betCode);
    }

    static void handleBetSuccess(QuizBetFragment quizBetFragment) {
        quizBetFragment.trackBetSuccess();
    }

    static void closeBoard(QuizBetFragment quizBetFragment) {
        quizBetFragment.dismiss();
    }

    static void selectBetOptionFromTouch(QuizBetFragment quizBetFragment, int selectedIndex) {
        quizBetFragment.selectBetOption(selectedIndex);
    }


    /**
     * Validation order is: empty or zero amount, below the minimum of 10, above the balance, then
     * a valid activity. Example: "5" gives the minimum toast and "low"; "0" or blank gives "none";
     * "2000" with balance 300 gives "short" and "not_enough" and opens recharge.
     */
    private void submitBet() {
        String betAmountStr = edtGoldCoins.getText().toString();
        long amount = 0L;
        // A blank or whitespace-only field leaves amount at 0. A negative number parses and then
        // falls into the below-10 branch.
        if(!"".equals(betAmountStr.trim())){
            try {
                 amount = Long.parseLong(betAmountStr);
            } catch (Exception e) {
                 // 无法解析（如超出long范围）时按余额+1处理，走余额不足分支
                 amount = getAvailableBalance()+1;
            }
        }
        // Records the entered amount before validation, so rejected attempts are tracked too; a
        // zero amount is skipped inside.
        trackBetInput(amount);
        if (amount == 0) {
            if(isBeanCurrency()){
                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.guess_goldenbean_tip4));
            }else{
                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_quantity_tips));
            }
            trackBetFailure("none");
        } else if (amount < 10) {
            if (isBeanCurrency()) {
                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.guess_goldenbean_tip3));
            } else {
                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_minimum_tips));
            }
            trackBetFailure("low");
        } else if (amount > getAvailableBalance()) {
            if (isBeanCurrency()) {
                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.guess_goldenbean_tip2));
            } else {
                ToastUtil.show(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.bet_insufficient_tips));
            }
            trackBetClick("short");
            trackBetFailure("not_enough");
            // An insufficient balance sends the user straight to the recharge page for the board's
            // currency.
            openRecharge();
        } else if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            // Uses the live room id instead of the argument, and fetches the ViewModel scoped to
            // the activity so the bet request outlives this board. The result comes back through
            // the bet-code message channel.
            roomId = LivingRoomManager.getInstance().getCurrentRoomId();
            QuizViewModel quizViewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
            quizViewModel.placeBet(betId, option, amount, roomId);

            trackBetClick("enough");
        }
    }

    /**
     * The enough value is "short" when the balance was too low and "enough" when the bet was sent.
     */
    private void trackBetClick(String enough) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("place", isLand ? "full" : "half");
        paramsMap.put("enough", enough);
        DataTrackerManager.getInstance().track("interactbet_bet_click", paramsMap);
    }

    /**
     * Maps server result codes to the same reasons used by the local checks: 18008→high,
     * 18007→low, 18006→not_enough, 18009→none. Other codes record nothing.
     */
    private void trackBetFailureCode(int code) {
        if (code == 18008) {
            trackBetFailure("high");
        } else if (code == 18007) {
            trackBetFailure("low");
        } else if (code == 18006) {
            trackBetFailure("not_enough");
        } else if (code == 18009) {
            trackBetFailure("none");
        }
    }

    private void trackBetFailure(String reason) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("reason", reason);
        DataTrackerManager.getInstance().track("interactbet_bet_fail", paramsMap);
    }

    /**
     * Quick bets are reported with "all" when index 4 was used, otherwise with the amount. Manual
     * input is reported with the typed amount plus its placement.
     */
    private void trackBetInput(long betAmount) {
        if (betAmount == 0) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        if (isQuickSelect) {
            paramsMap.put("number", (selectedIndex == 4) ? "all" : String.valueOf(betAmount));
            // 快捷投注
            DataTrackerManager.getInstance().track("interactbet_numberselect_click", paramsMap);
        } else {
            // 手动输入
            paramsMap.put("number", String.valueOf(betAmount));
            paramsMap.put("place", isLand ? "full" : "half");
            DataTrackerManager.getInstance().track("interactbet_input_click", paramsMap);
        }
    }

    /**
     * Sends two success events: one with the quick-select flag, placement, option and business
     * type, and one with only the currency.
     */
    private void trackBetSuccess() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The "number" value is the quick-select flag as "true" or "false", not the bet amount.
        paramsMap.put("number", String.valueOf(isQuickSelect));
        paramsMap.put("place", isLand ? "full" : "half");
        paramsMap.put("option", option);
        paramsMap.put("type", businessType==1?"game":"show");
        DataTrackerManager.getInstance().track("interactbet_bet_sucess", paramsMap);


        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("currency", isBeanCurrency() ? "bean" : "coin");
        DataTrackerManager.getInstance().track("usr/bet/guess/liveroom", paramsData);
    }

    /**
     * Beans read the chip balance; every other currency type falls back to the coin balance.
     */
    private long getAvailableBalance() {
        if (isBeanCurrency()) {
            return BalanceManager.getInstance().getChips();
        }
        return BalanceManager.getInstance().getCoin();
    }

    private boolean isBeanCurrency() {
        return currencyType == 2;
    }

    /**
     * Opens the account page with accountType 3 for beans and 2 otherwise. Both use resource
     * "charge", so only the account type differs.
     */
    private void openRecharge() {
        if (isBeanCurrency()){
            Bundle bundle = new Bundle();
            bundle.putInt("accountType", 3);
            bundle.putString("resource", "charge");
            PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("accountType", 2);
            bundle.putString("resource", "charge");
            PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
        }

    }

    @Override
    protected void onEventComing(EventCenter center) {

    }
}
