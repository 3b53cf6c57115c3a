/*
 * Shows the quiz (AnchorGuess) list for the current room together with the user's coin and chips
 * balances, and opens bet, help, record, charge and login pages from it, while acting as a
 * living-room node. onCreate reads the arguments, onCreateView binds views and restyles them for
 * landscape, and initViews builds the adapter, loads cached or fresh guesses from an
 * activity-scoped QuizViewModel and subscribes to guess, bet-result and balance updates. Child
 * pages are added into the panelFragment container. loadData needs the adapter that initViews
 * creates; before that it is null. The balance listener outlives the views until onDestroy, so
 * balance refreshes null-check their views.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.living_room.ui.adapter.QuizContentAdapter;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AnchorGuess;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As an ILivingNode it reports visibility, type and tag and builds its own enter and exit
 * animator; as an OnRefreshListener it re-queries quizzes on pull-to-refresh.
 */
public class QuizContentFragment extends BaseFragment implements ILivingNode, OnRefreshListener {

    /**
     * Seeded from the arguments, but reloaded from LivingRoomManager before each bet and each
     * refresh, so argument values drive only the first query in initViews.
     */
    long roomId;
    long anchorId;
    private QuizContentAdapter quizAdapter;
    /**
     * Chooses the landscape styling, the slide direction, the tracking value "full" or "half" for
     * place, and the theme of the help page.
     */
    boolean landscape;
    /**
     * Kept in a field so onDestroy can remove the very instance that was registered.
     */
    private BalanceUpdateListener balanceListener;
    Unbinder unbinder;
    /**
     * Coin views open the account page with accountType 2, while golden-bean views and iv_charge
     * use 3; all of them pass resource "charge". The iv_charge case falls through into default,
     * which only breaks.
     */
    @OnClick({R.id.iv_coin, R.id.tv_coin_result, R.id.tv_goldenbean, R.id.tv_goldenbean_result, R.id.iv_charge})
    public void jump2ChargePage(View view) {
        Bundle bundle ;
        switch (view.getId()) {
            case R.id.iv_coin:
            case R.id.tv_coin_result:
                bundle = new Bundle();
                bundle.putInt("accountType",2);
                bundle.putString("resource","charge");
                PageFly.startPageWithExtras(getContext(),"com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                break;
            case R.id.tv_goldenbean:
            case R.id.tv_goldenbean_result:
                bundle = new Bundle();
                bundle.putInt("accountType",3);
                bundle.putString("resource","charge");
                PageFly.startPageWithExtras(getContext(),"com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                break;
            case R.id.iv_charge:
                bundle = new Bundle();
                bundle.putInt("accountType", 3);
                bundle.putString("resource", "charge");
                PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
            default:
                break;
        }
    }


    /**
     * Read from the arguments and only forwarded to each QuizBetFragment created on a bet click.
     */
    private int businessType;
    private ILivingNode.NodeAnimator nodeAnimator = new ILivingNode.NodeAnimator();

    /**
     * The argument keys must match those read back in onCreate; isLand becomes landscape.
     */
    public static QuizContentFragment newInstance(int businessType, long roomId, long anchorId, boolean isLand) {
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchorId);
        args.putBoolean("isLand", isLand);
        args.putInt("businessType", businessType);
        QuizContentFragment fragment = new QuizContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional; it is called only from onTvCloseClicked, after the fragment has queued its own
     * removal.
     */
    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @BindView(R.id.lltTitle)
    RelativeLayout lltTitle;
    @BindView(R.id.lltRoot)
    RelativeLayout lltRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.quizList)
    SnapPlayRecyclerView quizList;
    @BindView(R.id.rlt_bottom)
    RelativeLayout rltBottom;
    @BindView(R.id.tvClose)
    ImageView tvClose;
    @BindView(R.id.tv_coin_result)
    TextView tvCoinResult;
    @BindView(R.id.tv_goldenbean_result)
    TextView tvGoldenBeanResult;
    @BindView(R.id.tvExample)
    TextView tvExample;
    @BindView(R.id.tvBorder)
    TextView tvBorder;
    @BindView(R.id.tvRecord)
    TextView tvRecord;

    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.panel_root)
    RelativeLayout panelRoot;

    private OnClickListener closeListener;

    public interface OnClickListener {
        void onClose();
    }

    private QuizViewModel quizViewModel;

    /**
     * Always false, so a back press is never consumed here.
     */
    public boolean consumeBackPressed() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Hands the list the adapter built in initViews.
     */
    @Override
    protected void loadData() {
        quizList.setRecycleViewAdapter(quizAdapter);
    }

    @Override
    protected void onNetworkStateChanged(int netWorkState) {}

    @Override
    protected void onNetworkAvailable() {}

    @Override
    protected int getLayoutId() {
        return R.layout.quiz_content_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Only sets the flag; the view styling is applied once in onCreateView, so a later change
     * affects animation and tracking but does not restyle views that already exist.
     */
    public void setNodeLandscape(boolean isLand) {
        landscape = isLand;
    }

    @Override
    public boolean isNodeVisible() {
        return isVisible();
    }

    /**
     * True as soon as the fragment is detached or being removed, which can happen before
     * onDestroy.
     */
    @Override
    public boolean isDestroyed() {
        return isDetached() || isRemoving();
    }

    @Override
    public void setVisibleFlag(boolean visible) {
    }

    /**
     * When hiding in landscape, any help web page in the panel is removed first, found by
     * container id rather than by tag. Both visibility arguments passed on are isAdd, so needAnim
     * is not used.
     */
    @Override
    public void setVisible(boolean isAdd, boolean needAnim) {
        if (!isAdd && landscape) {
            //把web也remove掉
            Fragment webFragment = getChildFragmentManager().findFragmentById(R.id.panelFragment);
            if (webFragment instanceof WebViewFragment) {
                getChildFragmentManager().beginTransaction().remove(webFragment).commitNowAllowingStateLoss();
            }
        }
        LivingNoteVisible.setFragmentVisible(isAdd, isAdd, this, this);
    }

    @Nullable
    @Override
    public Animator createNodeAnimator(View container, boolean enter) {
        // Landscape slides horizontally, matching the panel docked at the end edge in
        // onCreateView; portrait slides vertically.
        return landscape ? LivingNoteVisible.createHorizontalSlide(container, enter, null) : LivingNoteVisible.createVerticalSlide(container, enter, null);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Without a view the default animator is used. Otherwise the node animates according to
        // the enter flag.
        return getView() == null
                ? super.onCreateAnimator(transit, enter, nextAnim)
                : nodeAnimator.createAnimator(getView(), this, enter);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    @Override
    public String getNodeTag() {
        return getTag();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Only reachable in portrait, since tvClose is hidden in landscape. Removal uses
     * commitAllowingStateLoss, so it is queued, and closeListener runs before the fragment is
     * actually removed.
     */
    @OnClick(R.id.tvClose)
    public void onTvCloseClicked() {
        trackEventWithStatus("interactbet_close_click");
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
        if (null != closeListener) {
            closeListener.onClose();
        }
    }

    /**
     * The null check matters because the balance listener can fire after onDestroyView has unbound
     * and cleared this field.
     */
    private void refreshCoinResult() {
        if (tvCoinResult != null) {
            tvCoinResult.setText(NumberConvertUtil.formatCountMKSuffix(BalanceManager.getInstance().getCoin()));
        }
    }

    private void refreshChipsResult() {
        if (tvGoldenBeanResult != null) {
            tvGoldenBeanResult.setText(NumberConvertUtil.formatCountMKSuffix(BalanceManager.getInstance().getChips()));
        }
    }

    private void refreshBalances() {
        refreshCoinResult();
        refreshChipsResult();
    }

    /**
     * Adds a "status" of login or not_login to the place parameter; trackEvent below sends place
     * only.
     */
    private void trackEventWithStatus(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("place", landscape ? "full" : "half");
        params.put("status", UserMgr.getInstance().hasUserInfo() ? "login" : "not_login");
        DataTrackerManager.getInstance().track(id, params);
    }

    private void trackEvent(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("place", landscape ? "full" : "half");
        DataTrackerManager.getInstance().track(id, params);
    }

    /**
     * Without arguments the ids stay 0, businessType stays 0 and landscape stays false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.landscape = bundle.getBoolean("isLand");
            this.anchorId = bundle.getLong("anchorId");
            this.roomId = bundle.getLong("roomId");
            this.businessType = bundle.getInt("businessType");
        }
        this.setNodeLandscape(landscape);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the landscape block, since every field it touches is null until
        // bound.
        unbinder = ButterKnife.bind(this, v);
        if (landscape) {
            ViewGroup.LayoutParams layoutParams = lltRoot.getLayoutParams();
            // This cast requires lltRoot's parent to be a FrameLayout; any other parent type
            // throws ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            // Narrows the panel to the dp370 dimension and docks it at the end edge. The params
            // are changed in place on the object lltRoot already holds.
            params.width = (int) ResourceUtils.getDimension2(getContext(), huya.com.libcommon.R.dimen.dp370);
            params.gravity = Gravity.END;
            lltRoot.setBackgroundResource(huya.com.libcommon.R.color.color_e6000000);
            lltTitle.setBackground(null);
            quizList.setBackground(null);
            rltBottom.setBackground(null);
            tvTitle.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ffffffff));
            tvCoinResult.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ffffffff));
            tvGoldenBeanResult.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ffffffff));
            tvExample.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ffffffff));
            tvBorder.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ffffffff));
            tvRecord.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_ffffffff));
            // With the close button gone, landscape has no close path inside this fragment.
            tvClose.setVisibility(View.GONE);
        }
        return v;
    }

    // Re-reads the current room and anchor ids from the living room manager
    private void loadRoomAndAnchorIds() {
        this.roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        this.anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
    }

    @Override
    protected void initViews() {
        // Shows the balances BalanceManager already holds before any update arrives.
        refreshBalances();
        quizList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        quizList.setOnRefreshListener(this);
        this.quizAdapter = new QuizContentAdapter(landscape);
        this.quizAdapter.setBetClickListener(new QuizContentAdapter.BetClickListener() {
            @Override
            public void onBetClick(String quizId, int type, long option, String tipText, int optionPos) {
                if (type == 1) {//可以下注
                    if (UserMgr.getInstance().hasUserInfo()) {//登录状态
                        // Refreshes the ids so the bet targets the room current at click time
                        // rather than the one in the arguments.
                        loadRoomAndAnchorIds();
                        QuizBetFragment fragment = QuizBetFragment.createWithArgs(businessType, quizId, roomId, landscape, option, tipText, optionPos);
                        getChildFragmentManager().beginTransaction()
                                .add(R.id.panelFragment, fragment, "QuizBetFragment")
                                .commitNowAllowingStateLoss();
                    } else {
                        startLogin("bet");
                    }
                } else if (type == 2) {//停止下注
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.bet_stop_tips));

                } else if (type == 3) {//停止投票
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.bet_closed_tips));
                }
                trackEventWithStatus("interactbet_option_click");

            }
        });
        // With an invalid activity no view model or observers are set up, and quizViewModel stays
        // null, which makes onRefresh a no-op.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            // Scoped to the activity, so the guess list is shared with any fragment that obtains
            // QuizViewModel from the same activity.
            quizViewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
            List<AnchorGuess> anchorGuesses = (List<AnchorGuess>) quizViewModel.getGuessListLiveData().getValue();
            // A non-empty cached list is shown immediately with no request. Otherwise the spinner
            // starts and a query runs with the argument-derived ids, which are not reloaded here.
            if (anchorGuesses != null && !anchorGuesses.isEmpty()) {
                quizAdapter.setData(anchorGuesses);
            } else {
                quizList.setRefreshing(true);
                quizViewModel.queryQuiz(anchorId, roomId);
            }
            quizViewModel.getGuessListLiveData().observe(this, new Observer<List<AnchorGuess>>() {
                @Override
                public void onChanged(List<AnchorGuess> anchorGuesses) {
                    // Any emission stops the spinner, but a null or empty list leaves the
                    // adapter's previous data on screen.
                    if (quizList != null) {
                        quizList.setRefreshing(false);
                    }
                    if (quizAdapter != null && anchorGuesses != null && !anchorGuesses.isEmpty()) {
                        quizAdapter.setData(anchorGuesses);
                    }
                }
            });

            // Only code 200 refreshes the balances; null and every other code are ignored.
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_quiz_bet_code", Integer.class)
                    .observeEvent(this, new Observer<Integer>() {
                        @Override
                        public void onChanged(@Nullable Integer integer) {
                            if (integer != null && integer == 200) {
                                refreshBalances();
                            }
                        }
                    });
        }
        // Registered even when the activity check above fails; it stays registered until
        // onDestroy.
        registerBalanceListener();

        // This only ever shows the button, so for users who are not whitelisted its layout default
        // stays in effect.
        if (ThirdChargeMgr.getInstance().isWhitelisted()) {
            ivCharge.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvExample)
    public void onTvExampleClicked() {
        trackEvent("interactbet_help_click");
        // The theme query is added only in landscape, for example QUIZ_INTRODUCTION + "?_theme=2".
        // The {language} placeholder is replaced after appendAllParams runs. The web page is
        // tagged "QuizRecordFragment", the same tag the record page uses.
        WebViewFragment webViewFragment = WebViewFragment.newInstanceWithTitle(UrlUtil.appendAllParams(Constant.QUIZ_INTRODUCTION + (landscape ? "?_theme=2" : ""), true, !landscape)
                .replace("{language}", LanguageUtil.getCurrentLanguage()), getString(R.string.bet_help_detail), landscape);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.panelFragment, webViewFragment, "QuizRecordFragment")
                .commitNowAllowingStateLoss();
    }

    @OnClick(R.id.tvRecord)
    public void onTvRecordClicked() {
        trackEvent("interactbet_record_click");
        if (UserMgr.getInstance().hasUserInfo()) {
            QuizRecordFragment fragment = QuizRecordFragment.newInstance(landscape);
            getChildFragmentManager().beginTransaction().
                    add(R.id.panelFragment, fragment, "QuizRecordFragment")
                    .commitNowAllowingStateLoss();
            // In landscape the record page replaces the panel visually: panelRoot is hidden and is
            // restored only when the record fragment reports onDismiss.
            if (landscape) {
                panelRoot.setVisibility(View.INVISIBLE);
                fragment.setDisPlayListener(new QuizRecordFragment.IDisPlayListener() {
                    @Override
                    public void onDismiss() {
                        panelRoot.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            startLogin("bet");
        }
    }

    /**
     * Request code 4000 and templateType 1 are passed to LoginUtil; from tells the login where it
     * was started.
     */
    private void startLogin(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("templateType", 1);
        LoginUtil.openLogin(getActivity(), 4000, bundle);
    }

    @Override
    public void onRefresh() {
        // Needs the view model from initViews; the ids are reloaded first so the refresh follows
        // the room that is current now.
        if (quizViewModel != null) {
            loadRoomAndAnchorIds();
            quizViewModel.queryQuiz(anchorId, roomId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balance updates keep arriving between onDestroyView and this call, so the refresh
        // methods check their views for null.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    private void registerBalanceListener() {
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onCoinUpdated(long coins) {
                refreshCoinResult();
            }

            @Override
            public void onChipsUpdated(long chips) {
                refreshChipsResult();
            }

            @Override
            public void onDiamondUpdated(long diamonds) {

            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only in onCreateView, so it is null if the view was never created.
        if (null != unbinder)
            unbinder.unbind();
    }
}
