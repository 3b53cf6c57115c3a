/*
 * Shows a page of multi-link invite records. On the page created with index 1, it also shows a
 * panel for an incoming invite, with accept and reject buttons. onCreateView inflates the layout
 * and onViewCreated wires the views and asks the presenter to load records, which the presenter
 * answers through showRecordList. Invites reach the panel through EventBus messages and through
 * the activity-scoped MultiLinkViewModel's user LiveData, and both paths share userInfo and
 * isInviteShowing via showInvite and hideInvite. Accept or reject opens a loading dialog that the
 * mic-open or camera-open LiveData later dismisses while hiding the panel.
 */
package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimogameassist.base.BaseMvpFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.multi_linkmic.adapter.MultiLinkRecordAdapter;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.multi_linkmic.presenter.IMultiLinkRecordView;
import com.dallevex.nimogameassist.multi_linkmic.presenter.MultiLinkRecordPresenter;
import com.dallevex.nimogameassist.multi_linkmic.viewmodel.MultiLinkViewModel;
import com.dallevex.nimo.commons.views.widget.CircleProgressView;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.DataStatusManager;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联网连麦邀请记录
 *
 * 包含两个部分
 * 第一个是被邀请时的等待界面，上面是用户信息和进度，是在invite_info_container中
 * 第二个是邀请记录：一个recycler view
 */


public class MultiLinkRecordFragment extends BaseMvpFragment implements View.OnClickListener, IMultiLinkRecordView {

    private static final String TAG = "MultiLinkInviteRecordFragment";

    /**
     * Bundle key under which newInstance stores the page index that onCreate reads back.
     */
    private static final String KEY_INDEX = "key_index";

    private View rootView;
    private RecyclerView recyclerView;
    private MultiLinkRecordAdapter adapter;

    private ViewGroup inviteInfoContainer;
    private ImageView avatarView;
    private TextView nicknameView;
    private ImageView countryView;
    private ImageView royalView;
    private ImageView sourceTypeView;
    private TextView roomIdView;
    private CircleProgressView taskProgressView;
    private ImageView acceptView;
    private ImageView cancelView;

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;


    /**
     * Page index from the arguments; 1 turns on the invite panel, the event handling and the
     * ViewModel observers, while any other value shows only the records list.
     */
    private int index;
    /**
     * Inviter currently targeted by accept and reject; onClick needs it non-null, and both
     * showInvite and the invite observer overwrite it even while the panel is already visible.
     */
    private MultiLinkUserInfo userInfo;
    private MultiLinkViewModel viewModel;
    /**
     * Kept in a field because observeViewModel registers it against the activity, so onDestroy has
     * to remove it by hand.
     */
    private Observer<MultiLinkUserInfo> inviteObserver;
    /**
     * Stops showInvite from resetting a panel that is already showing; hideInvite clears it.
     */
    private boolean isInviteShowing;

    @Override
    protected AbsBasePresenter createPresenter() {
        // onViewCreated casts the presenter to MultiLinkRecordPresenter to call loadRecords, so
        // any override of createRecordPresenter must still return that type.
        return createRecordPresenter();
    }

    /**
     * 页面序号，为1时显示邀请信息
     */
    public static MultiLinkRecordFragment newInstance(int index) {
        MultiLinkRecordFragment fragment = new MultiLinkRecordFragment();
        Bundle args = new Bundle();
        // Stored in the arguments rather than set on a field, so the index comes back when the
        // system recreates the fragment.
        args.putInt(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    protected MultiLinkRecordPresenter createRecordPresenter() {
        // Passes index into the presenter, so index must already be set when this runs.
        return new MultiLinkRecordPresenter(index);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read ahead of super.onCreate, so index is in place before the base class runs its
            // own onCreate work.
            index = getArguments().getInt(KEY_INDEX);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //绑定到列表
        recyclerView = rootView.findViewById(R.id.recycler_view);

        //初始化邀请视图
        initInviteViews();

        adapter = new MultiLinkRecordAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Both callbacks are empty, so status changes and retry taps do nothing on this page.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {}
            @Override
            public void onRetryClick(View v) {}
        };

        //初始化页面状态的逻辑
        dataStatusManager = new DataStatusManager(rootView.findViewById(R.id.data_status_container), dataStatusListener);
        //设置背景色并显示加载状态
        dataStatusManager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        dataStatusManager.setState(3);

        //加载数据：请求数据和显示在界面上
        ((MultiLinkRecordPresenter) presenter).loadRecords();

        //注册事件，被邀请时用于显示邀请信息
        EventBusUtil.register(this);

        // Only the index 1 page creates viewModel; onDestroy repeats this check before touching
        // viewModel, which stays null on other pages.
        if (index == 1) {
            observeViewModel();
        }
    }

    private void initInviteViews() {
        inviteInfoContainer = rootView.findViewById(R.id.invite_info_container);

        //基本信息
        avatarView = rootView.findViewById(R.id.iv_avatar);
        countryView = rootView.findViewById(R.id.iv_country);
        royalView = rootView.findViewById(R.id.iv_royal);
        nicknameView = rootView.findViewById(R.id.tv_nickname);
        sourceTypeView = rootView.findViewById(R.id.iv_source_type);
        roomIdView = rootView.findViewById(R.id.tv_room_id);
        taskProgressView = rootView.findViewById(R.id.cpv_task);

        // The panel starts hidden; showInvite is the only place that makes it visible.
        inviteInfoContainer.setVisibility(View.GONE);

        acceptView = rootView.findViewById(R.id.iv_accept);
        cancelView = rootView.findViewById(R.id.iv_cancel);

        // Both buttons share onClick, which tells them apart by view id.
        cancelView.setOnClickListener(this::onClick);
        acceptView.setOnClickListener(this::onClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // onViewCreated looks up every child on this stored rootView.
        rootView = inflater.inflate(R.layout.br_fragment_multi_link_record, container, false);
        return rootView;
    }


    /**
     * 展示记录单
     */
    @Override
    public void showRecordList(ArrayList<MultiLinkUserInfo> records) {
        // A null or empty list shows the empty image and message under state 1; otherwise the
        // status area is set to state 0 and the adapter receives the records.
        if (FP.isEmpty((Collection) records)) {//判空
            dataStatusManager.setNoDataImage(getResources().getDrawable(R.drawable.br_multi_link_record_empty), 14)
                    .setNoDataMessage(getResources().getString(R.string.br_multiplayer_connection_no_record))
                    .setState(1);
        } else {
            dataStatusManager.setState(0);
            adapter.setItems(records);
        }
    }

    /**
     * 接收用户被邀请的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkMicInvite params) {
        // Every page receives this event because each one registers with EventBus, but only the
        // index 1 page reacts.
        if (index == 1) {
            showInvite(params.mInviterInfo);
        }
    }

    /**
     * 取消邀请
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.CancelInvite params) {
        if (index == 1) {
            hideInvite();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkMicSessionStop params) {
        // A stopped link-mic session hides the panel the same way a cancelled invite does.
        if (index == 1) {
            hideInvite();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no current inviter there is nothing to accept or reject, so the loading dialog is
        // not shown either.
        if (userInfo == null) return;

        // The loading dialog stays up until the mic-open or camera-open observer dismisses it;
        // pages other than index 1 never add those observers.
        LoadingDialog.showLoading(getActivity());
        if (id == R.id.iv_accept) {
            // Accept sends the inviter's pos along with the uid, while reject needs only the uid;
            // the statistics pair records status_ 1 for accept and 0 for reject.
            MultiLinkManager.getInstance().acceptInvite(userInfo.pos, userInfo.userInfo.getUid());
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                                    "usr/click/invited/multiplayer_connection_history_panel", "", "status_", "1");
        } else if (id == R.id.iv_cancel) {
            MultiLinkManager.getInstance().rejectInvite(userInfo.userInfo.getUid());
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                    "usr/click/invited/multiplayer_connection_history_panel", "", "status_", "0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        userInfo = null;
        // Drops the reference from dataStatusManager to this fragment's anonymous listener.
        dataStatusManager.setListener(null);

        if (index == 1) {
            // inviteObserver is bound to the activity's lifecycle, so it would outlive this
            // fragment unless removed here.
            viewModel.getUserLiveData().removeObserver(inviteObserver);
            hideInvite();
        }

        // Pairs with the register call in onViewCreated.
        EventBusUtil.unregister(this);
    }

    private void showInvite(MultiLinkUserInfo userInfo) {
        // userInfo is stored before the early return, so a second invite arriving while the panel
        // shows changes the target of accept and reject without redrawing the panel.
        this.userInfo = userInfo;
        if (this.userInfo == null || isInviteShowing) return;

        isInviteShowing = true;
        inviteInfoContainer.setVisibility(View.VISIBLE);
        // Progress restarts at 0 for each newly shown invite; the invite observer then sets the
        // real value.
        taskProgressView.setProgress(0);
        PicassoUtils.loadAvatar(userInfo.userInfo.getAvatar(), avatarView);

        sourceTypeView.setImageResource(userInfo.isPc ? R.drawable.br_ic_from_pc : R.drawable.br_ic_from_phone);
        roomIdView.setText("Room Id: " + userInfo.userInfo.getRoomID());

        nicknameView.setText(userInfo.userInfo.getNickName());

        // Gender 1 and 2 each get a right-side icon; any other value clears the icon so a previous
        // inviter's icon does not linger.
        if (userInfo.userInfo.getGender() == 1) {
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.br_multi_link_male), null);
        } else if (userInfo.userInfo.getGender() == 2) {
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.br_multi_link_female), null);
        } else {
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The flag lookup uses the calling code turned into a string, together with the country
        // code.
        countryView.setImageResource(AreaCodeUtil.getFlagResId(String.valueOf(userInfo.userInfo.getCallingCode()), userInfo.userInfo.getCountryCode()));
    }

    private void hideInvite() {
        // The null check lets this run before initInviteViews has assigned the container.
        if (inviteInfoContainer != null && inviteInfoContainer.getVisibility() == View.VISIBLE) {
            inviteInfoContainer.setVisibility(View.GONE);
        }
        // Reset in every case, so the next showInvite redraws the panel.
        isInviteShowing = false;
    }

    private boolean isUserVisible;


    private void observeViewModel() {
        // Scoped to the activity, so this fragment shares one ViewModel instance with the other
        // fragments that call ViewModelProviders.of on the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(MultiLinkViewModel.class);

        //用于显示邀请信息
        inviteObserver = new Observer<MultiLinkUserInfo>() {
            @Override
            public void onChanged(MultiLinkUserInfo userInfo) {
                handleInvite(userInfo);
            }

            private void handleInvite(MultiLinkUserInfo userInfo) {

                // A null value hides the panel; a finished invite is rejected through the cancel
                // button's click path; otherwise the panel shows and the progress follows process.
                MultiLinkRecordFragment.this.userInfo = userInfo;
                if (MultiLinkRecordFragment.this.userInfo == null) {
                    hideInvite();
                } else {
                    if (MultiLinkRecordFragment.this.userInfo.isFinished) {
                        // callOnClick goes through onClick, so the reject request, the loading
                        // dialog and the status_ 0 statistic all fire as if the user had tapped
                        // cancel.
                        cancelView.callOnClick();
                    } else {
                        showInvite(MultiLinkRecordFragment.this.userInfo);
                        //改变进度条
                        taskProgressView.setProgress(userInfo.process);
                    }
                }
            }
        };

        // Any mic-open value, true or false, hides the panel and dismisses the loading dialog
        // started in onClick; the Boolean itself is never read.
        viewModel.getMicOpenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                handleMicOpen(aBoolean);
            }

            private void handleMicOpen(Boolean aBoolean) {

                hideInvite();
                LoadingDialog.dismissLoading();
            }
        });

        // Handled exactly like mic open: any value hides the panel and ends the loading dialog.
        viewModel.getCameraOpenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                handleCameraOpen(aBoolean);
            }

            private void handleCameraOpen(Boolean aBoolean) {
                hideInvite();
                LoadingDialog.dismissLoading();
            }
        });

        // Observed with the activity as owner, unlike the two observers above, which end with the
        // view; that is why onDestroy removes this one explicitly.
        viewModel.getUserLiveData().observe(getActivity(), inviteObserver);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
    }
}
