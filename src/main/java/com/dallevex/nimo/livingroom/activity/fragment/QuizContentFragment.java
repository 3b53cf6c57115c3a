/*
 * Shows a live-room quiz panel: a pull-to-refresh quiz list fed by an activity-scoped
 * QuizViewModel, the user's coin balance, and buttons that open help, record or bet screens as
 * child fragments in the flt_child container. onCreate reads room, anchor, orientation and
 * business type from the arguments set by newInstance. onCreateView binds the views and restyles
 * them for landscape. initViewsAndEvents builds the adapter, observes the quiz LiveData and the
 * bet-code bus, and registers a balance listener that onDestroy removes. Bet and refresh actions
 * re-read the room and anchor ids from LivingRoomManager instead of trusting the arguments, and
 * the coin text is refreshed on balance updates and on bus code 200.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.view.adapter.QuizContentAdapter;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.QuizViewModel;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizContentFragment extends BaseFragment implements  ILivingNode, OnRefreshListener {

    public static final String TAG = "QuizContentFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_coin_result)
    TextView tvCoinResult;
    @BindView(R.id.quiz_list)
    SnapPlayRecyclerView quizList;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.llt_root)
    RelativeLayout lltRoot;
    @BindView(R.id.tv_coin1)
    TextView tvCoin1;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.tv_border)
    TextView tvBorder;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rlt_bottom)
    RelativeLayout rltBottom;
    @BindView(R.id.llt_title)
    RelativeLayout lltTitle;
    @BindView(R.id.panel_root)
    RelativeLayout panelRoot;

    /**
     * Created in initViewsAndEvents but only attached to quizList in onFirstUserVisible, so items
     * can be set on it before the list shows it.
     */
    private QuizContentAdapter adapter;

    /**
     * Orientation flag from the arguments; it picks the landscape styling, the "full"/"half"
     * tracking value, and whether hiding the panel removes an open help web view.
     */
    boolean isLand;

    /**
     * Start with the argument values; updateRoomIds overwrites both before every bet and every
     * refresh.
     */
    long roomId;
    long anchorId;
    Unbinder unbinder;
    /**
     * Holds the landscape flag set in onCreate and builds the show/hide animators used in
     * onCreateAnimator.
     */
    private ILivingNode.NodeAnimator nodeAnimator = new ILivingNode.NodeAnimator();
    /**
     * Kept in a field so onDestroy can remove the same instance that registerBalanceListener
     * added.
     */
    private BalanceUpdateListener balanceListener;

    /**
     * Notified only after the close button has queued this fragment's removal.
     */
    private OnClickListener onClickListener;


    /**
     * Stays null when the activity was not valid during initViewsAndEvents; onRefresh then does
     * nothing.
     */
    private QuizViewModel viewModel;

    private int businessType;

    /**
     * The bundle keys, including "bussiness_type", must match those onCreate reads back or the
     * fields silently keep their defaults.
     */
    public static QuizContentFragment newInstance(int businessType,long roomId,long anchorId,boolean isLand) {
        QuizContentFragment contentFragment = new QuizContentFragment();
        Bundle         roomBundle      = new Bundle();
        roomBundle.putLong("roomId", roomId);
        roomBundle.putLong("anchorId", anchorId);
        roomBundle.putBoolean("isLand",isLand);
        roomBundle.putInt("bussiness_type",businessType);
        contentFragment.setArguments(roomBundle);
        return contentFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep 0 and false, so the panel behaves as portrait with
        // zero ids until updateRoomIds runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
            anchorId = bundle.getLong("anchorId");
            roomId = bundle.getLong("roomId");
            businessType = bundle.getInt("bussiness_type");
        }
        // Must run here so the animator knows the orientation before the first enter animation is
        // created.
        setNodeLandscape(isLand);
    }

    @Override
    protected void onFirstUserVisible() {
        quizList.setRecycleViewAdapter(adapter);
    }

    @Override
    protected void initViewsAndEvents() {
        // Builds the label from the string resource plus a colon, e.g. a resource "My coins" gives
        // "My coins:".
        tvCoin1.setText(String.format("%1$s:", ResourceUtils.getString(R.string.bet_mycoins)));
        // Shows the current balance at once instead of waiting for the first balance callback.
        refreshCoin();



        quizList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        quizList.setOnRefreshListener(this);
        adapter = new QuizContentAdapter(isLand);
        // gearStatus 1 opens the bet screen (or login when logged out), 2 and 3 only show a toast,
        // and any other value does nothing visible; the tracking event fires for every click
        // regardless.
        adapter.setBetClickListener(new QuizContentAdapter.BetClickListener() {
            @Override
            public void onBetClick(String betId,int gearStatus,long sumCoin,String gearTitle) {
                QuizBetFragment quizBetFragment ;
                if (gearStatus == 1) {
                    if (UserMgr.getInstance().isLoggedIn()) {
                        // Re-reads the ids so the bet targets the room currently shown, even if it
                        // changed since this fragment was created.
                        updateRoomIds();
                        quizBetFragment = QuizBetFragment.newInstance(businessType,betId, roomId, isLand,sumCoin,gearTitle);
                        // commitNow adds the bet fragment synchronously, and the state-loss
                        // variant avoids an exception if state was already saved.
                        getChildFragmentManager().beginTransaction()
                                .add(R.id.flt_child, quizBetFragment, "QuizBetFragment").commitNowAllowingStateLoss();
                    } else {
                        gotoLogin("bet");
                    }
                }  else if (gearStatus == 2) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.bet_stop_tips));
                } else if (gearStatus == 3) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.bet_closed_tips));
                }
                trackInteractEvent("interactbet_option_click");
            }
        });
        // Scoping the view model to the activity shares the quiz list with other users of
        // QuizViewModel in that activity and keeps it across recreations of this fragment.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            viewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
            // A cached non-empty list is shown straight away; only a null or empty cache starts
            // the spinner and a network load.
            List<QueryQuizBean.DataBean.ListBean> quizList = viewModel.getQuizListLiveData().getValue();
            if (quizList != null && !quizList.isEmpty()) {
                adapter.setItems(quizList);
            } else {
                this.quizList.setRefreshing(true);
                viewModel.loadQuiz(anchorId,roomId);
            }

            // The observer follows this fragment's lifecycle, which outlives its view, so updates
            // can arrive after onDestroyView.
            viewModel.getQuizListLiveData().observe( this,new android.arch.lifecycle.Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    updateList((List<QueryQuizBean.DataBean.ListBean>) o);
                }

                void updateList(@Nullable List<QueryQuizBean.DataBean.ListBean> list) {
                    // quizList is nulled by unbind in onDestroyView, hence the check before
                    // stopping the spinner.
                    if (QuizContentFragment.this.quizList != null) {
                        QuizContentFragment.this.quizList.setRefreshing(false);
                    }
                    if (adapter!= null ) {
                        // A null or empty result stops the spinner but leaves the previous items
                        // on screen.
                        if (list!= null && !list.isEmpty()) {
                            adapter.setItems(list);
                        }
                    }
                }
            });



            // Only code 200 refreshes the coin text; null and every other code are ignored.
            NiMoMessageBus.getInstance().with("messagebus_quiz_bet_code", Integer.class).observe(this, new android.arch.lifecycle.Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onBetCodeChanged((Integer)o);
                }

                void onBetCodeChanged(@Nullable Integer code) {
                    if (null != code && 200 == code) {
                        refreshCoin();
                    }
                }
            });
        }
        registerBalanceListener();
    }

    private void updateRoomIds() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();
    }

    /**
     * Sends the orientation and login state with the event; trackPlaceEvent sends only the
     * orientation.
     */
    private void trackInteractEvent(String eventId) {
        Map<String, String> map = new HashMap<>();
        map.put("place", isLand?"full":"half");
        map.put("status", UserMgr.getInstance().isLoggedIn()?"login":"not_login");
        DataTrackerManager.getInstance().onEvent(eventId, map);
    }

    private void trackPlaceEvent(String eventId) {
        Map<String, String> map = new HashMap<>();
        map.put("place", isLand?"full":"half");
        DataTrackerManager.getInstance().onEvent(eventId, map);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dialog_quiz_content;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public boolean isNodeDismissable() {
        return false;
    }

    /**
     * Hiding in landscape first removes a help WebViewFragment from the child container
     * synchronously; other child fragments such as the bet or record screen stay, and portrait
     * hiding removes nothing.
     */
    @Override
    public void setNoteVisible(boolean isVisible, boolean smooth) {
        if (!isVisible && isLand){
            Fragment fragment  = getChildFragmentManager().findFragmentById(R.id.flt_child);
            if (fragment instanceof WebViewFragment) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
        LivingNoteVisible.setVisible(isVisible, smooth, this, this);
    }

    @Override
    public boolean isNodeVisible() {
        return this.isVisible();
    }

    @Override
    public boolean isNodeHidden() {
        return this.isHidden();
    }

    @Override
    public String getNodeTag() {
        return this.getTag();
    }

    @Override
    public Animator createNodeAnimator(View targetView, boolean isShow) {
        // Uses the enter animator when showing and the exit animator otherwise.
        return isShow ? LivingNoteVisible.createEnterAnimator(targetView, true, null) : LivingNoteVisible.createExitAnimator(targetView, false, null);
    }

    @Override
    public void setNodeLandscape(boolean isLandscape) {
        nodeAnimator.setLandscape(isLandscape);
    }

    @Nullable
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // With no view there is nothing to animate, so the default from the superclass is used.
        if(getView() == null){
            return super.onCreateAnimator(transit, enter, nextAnim);
        }

        // The direction follows the enter flag, so a removal animates out.
        return nodeAnimator.createAnimator(getView(), this, enter);
    }





    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the landscape block because that block uses the bound fields.
        unbinder = ButterKnife.bind(this, root);
        // Landscape: narrow right-aligned panel on a dark background
        if (isLand) {
            // The cast requires lltRoot's parent to be a FrameLayout; another parent type would
            // throw ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lltRoot.getLayoutParams();
            lp.width = (int)ResourceUtils.getDimen(getContext(), R.dimen.dp370);
            lp.gravity = Gravity.END;
            lltRoot.setBackgroundResource(R.color.color_e6000000);
            lltTitle.setBackground(null);
            quizList.setBackground(null);
            rltBottom.setBackground(null);
            tvTitle.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvCoin1.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvCoinResult.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvExample.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvBorder.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvRecord.setTextColor(getResources().getColor(R.color.color_ffffffff));
            tvClose.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick(R.id.tv_example)
    public void onTvExampleClicked() {
        trackPlaceEvent("interactbet_help_click");
        // The help URL is built for the current orientation, then its {language} placeholder is
        // replaced with the app language id.
        WebViewFragment fragment = WebViewFragment.newInstance(
                UrlUtil.buildUrl(Constant.QUIZ_INTRODUCTION, isLand)
                        .replace("{language}",LanguageUtil.getAppLanguageId()),
                getString(R.string.bet_help_detail), isLand);
        getChildFragmentManager().beginTransaction()
                .add(R.id.flt_child, fragment, "QuizRecordFragment").commitNowAllowingStateLoss();
    }

    @OnClick(R.id.tv_close)
    public void onTvCloseClicked() {
        trackInteractEvent("interactbet_close_click");
        // The removal is queued on the parent manager rather than run at once, and the listener is
        // told right after queuing it.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commitAllowingStateLoss();
        if (onClickListener!= null) {
            onClickListener.onClose();
        }
    }

    @OnClick(R.id.tv_record)
    public void onTvRecordClicked() {
        trackPlaceEvent("interactbet_record_click");
        if (UserMgr.getInstance().isLoggedIn()) {
            QuizRecordFragment fragment = QuizRecordFragment.newInstance(isLand);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flt_child, fragment, "QuizRecordFragment").commitNowAllowingStateLoss();
            // In landscape the panel becomes INVISIBLE (keeping its layout space) so the record
            // screen shows alone, and becomes visible again when that screen reports dismissal.
            if (isLand){
                panelRoot.setVisibility(View.INVISIBLE);
                fragment.setDisPlayListener(new QuizRecordFragment.IDisPlayListener() {
                    @Override
                    public void onDismiss() {
                        panelRoot.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            gotoLogin("bet");
        }
    }

    private void refreshCoin() {
        // Called from the balance listener and the bus observer, which both outlive the view, so
        // the text view can already be unbound here.
        if (tvCoinResult != null) {
            tvCoinResult.setText(NumberConvertUtil.convertNumber(BalanceManager.getInstance().getCoin()));
        }
    }


    @Override
    public void onRefresh() {
        // Loads with the current ids; the LiveData observer stops the spinner when the result
        // arrives.
        if (viewModel != null) {
            updateRoomIds();
            viewModel.loadQuiz(anchorId,roomId);
        }
    }


    /**
     * The parameter value becomes the "from" extra; the business type sent to login is always 1,
     * not this fragment's businessType, and the request code passed is 3.
     */
    private void gotoLogin(String bet) {
        Bundle bundle = new Bundle();
        bundle.putString("from", bet);
        bundle.putInt("bussiness_type",1);

        LoginActivity.startFromActivity(getActivity(), 3, bundle);
    }


    private void registerBalanceListener() {
        // Diamond updates are ignored; only coin updates refresh the text.
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {

            }

            @Override
            public void onCoinUpdated(long coin) {
                refreshCoin();
            }
        };

        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViewsAndEvents so BalanceManager does not keep calling
        // into a destroyed fragment.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    public interface OnClickListener {
        void onClose();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
