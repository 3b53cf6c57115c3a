/*
 * Lists users who can be invited to a link-mic seat, either the online list or the recent list,
 * depending on the list type passed in. onViewCreated builds the adapter and the empty or loading
 * status view, starts the presenter, asks it for the list that matches its type and then observes
 * an activity-scoped MultiLinkViewModel. The presenter answers through showInvitedList or
 * showInviteList, and each page ignores the answer meant for the other type. Clicking a row shows
 * a loading dialog and posts an InviteUserEvent; later view model updates close the dialog and
 * mark the invited row. Only the page marked visible reacts, because both pages share one view
 * model.
 */
package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimogameassist.base.BaseMvpFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.multi_linkmic.adapter.MultiLinkInviteListAdapter;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.presenter.IMultiLinkInviteListView;
import com.dallevex.nimogameassist.multi_linkmic.presenter.MultiLinkInviteListPresenter;
import com.dallevex.nimogameassist.multi_linkmic.viewmodel.MultiLinkViewModel;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;

import java.util.ArrayList;
import java.util.Collection;

public class MultiLinkInviteFragment extends BaseMvpFragment implements View.OnClickListener, IMultiLinkInviteListView {
    private View rootView;
    private static final String TAG = "MultiLinkInviteFragment";
    private static final String KEY_INDEX_KEY = "key_index";
    private static final String KEY_SEAT_INDEX_KEY= "key_SEAT_index";
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private RecyclerView recyclerView;
    private MultiLinkInviteListAdapter listAdapter;
    private MultiLinkViewModel viewModel;
    /**
     * Matches MultiLinkBaseInviteFragment.onlineTabIndex or recentTabIndex and picks which load
     * call runs and which presenter callback is accepted.
     */
    private int listType;
    private int seatIndex;
    private TextView searchView;
    private ImageView searchCloseButton;

    /**
     * Set by setUserVisibleHint; the pager keeps both pages alive, so this flag stops the hidden
     * page from reacting to shared view model updates.
     */
    private boolean isUserVisible;


    @Override
    protected AbsBasePresenter createPresenter() {
        return createListPresenter();
    }

    /**
     * Arguments carry the list type and seat index; onCreate reads them back and leaves both at 0
     * if there are no arguments.
     */
    public static MultiLinkInviteFragment newInstance(int listType,int seatIndex) {
        MultiLinkInviteFragment fragment = new MultiLinkInviteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX_KEY, listType);
        bundle.putInt(KEY_SEAT_INDEX_KEY,seatIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!= null ){
        listType =  bundle.getInt(KEY_INDEX_KEY);
        seatIndex = bundle.getInt(KEY_SEAT_INDEX_KEY);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view inflated in onCreateView, so it is the same view passed in here.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        searchView = rootView.findViewById(R.id.et_search);
        searchView.setOnClickListener(this::onClick);
        searchCloseButton = rootView.findViewById(R.id.iv_search_close);
        searchCloseButton.setOnClickListener(this);
        listAdapter = new MultiLinkInviteListAdapter(getContext());
        // The loading dialog opened here is closed by one of the view model observers below once
        // the invite result comes back.
        listAdapter.setItemClickListener(new MultiLinkInviteListAdapter.IItemClickListener() {
            @Override
            public void onItemClick(MultiLinkUserInfo userInfo, int position) {
                LoadingDialog.showLoading(getActivity(), false);
                EventBusUtil.post(new EBMessage.InviteUserEvent(userInfo));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 20dp bottom gap; at a density of 3 that is 60 px.
                outRect.bottom = DensityUtil.dip2px(App.getContext(), 20.0F);
            }
        });
        recyclerView.setAdapter(listAdapter);

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int newState) {

            }

            @Override
            public void onRetryClick(View retryView) {

            }
        };

        dataStatusManager = new DataStatusManager(rootView.findViewById(R.id.data_status_container), dataStatusListener);
        dataStatusManager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The status view is put in state 3 before any load; the show callbacks later switch it to
        // 0 when rows exist or 1 when the list is empty.
        dataStatusManager.setState(3);


        ((MultiLinkInviteListPresenter)presenter).onStart();

        // The online tab loads through loadInvitedList and is answered by showInvitedList; the
        // recent tab loads through loadInviteList and is answered by showInviteList.
        if (listType == MultiLinkBaseInviteFragment.onlineTabIndex ) {
            ((MultiLinkInviteListPresenter)presenter).loadInvitedList();
        } else {
            ((MultiLinkInviteListPresenter)presenter).loadInviteList();
        }
        observeViewModel();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept in rootView because onViewCreated looks up the child views
        // through it.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.br_fragment_multi_link_invite_online, container, false);

        return rootView;
    }


    /**
     * 子类可以重写这个函数，并返回子类的Presenter
     */
    protected MultiLinkInviteListPresenter createListPresenter() {
        return new MultiLinkInviteListPresenter();
    }

    @Override
    public void onClick(View v) {
        // Only the search field is handled; it posts ShowSearch and reports the click.
        if(v.getId() == R.id.et_search){
            EventBusUtil.post(new EBMessage.ShowSearch());
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"usr/click/search/multiplayer_connection_invite_panel","");
        }
    }

    @Override
    public void showInvitedList(ArrayList<MultiLinkUserInfo> list) {
        // Acts only on the online page. An empty or missing list shows the empty image and the
        // offline message in state 1; otherwise it switches to state 0 and replaces the adapter's
        // items.
        if (listType == MultiLinkBaseInviteFragment.onlineTabIndex ) {
            if (FP.empty((Collection) list)) {
                dataStatusManager.setNoDataImage(getResources().getDrawable(R.drawable.br_multi_link_record_empty), 14)
                        .setNoDataMessage(getResources().getString(R.string.br_multiplayer_connection_offline)).setState(1);
            } else {
                dataStatusManager.setState(0);
                listAdapter.setItems(list);
            }
        }
    }

    @Override
    public void showInviteList(ArrayList<MultiLinkUserInfo> list) {
        // Acts only on the recent page. Empty results show the no-record message in state 1;
        // otherwise the list is shown in state 0.
        if (listType == MultiLinkBaseInviteFragment.recentTabIndex) {
            if (FP.empty((Collection) list)) {
                dataStatusManager.setNoDataImage(getResources().getDrawable(R.drawable.br_multi_link_record_empty), 14).
                        setNoDataMessage(getResources().getString(R.string.br_multiplayer_connection_no_record)).setState(1);
            } else {
                dataStatusManager.setState(0);
                listAdapter.setItems(list);
            }
        }
    }

    private void observeViewModel(){
        // The view model is scoped to the activity, so both pages and the rest of the link-mic
        // flow share the same LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(MultiLinkViewModel.class);
        viewModel.getCodeLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                onCodeChanged((MultiLinkCode)o);
            }

            public void onCodeChanged(MultiLinkCode code) {
                if (!isUserVisible) {
                    return;
                }


                // Only an update code closes the loading dialog opened by a row click.
                if(code.updated){
                    LoadingDialog.dismissLoading();


                }
            }
        });
        viewModel.getSpeakingUidLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                onInviteUserIdChanged((Long) o);
            }

            public void onInviteUserIdChanged(Long uid) {
                if (!isUserVisible) {
                    return;
                }


                // The loading dialog is closed before the null checks, so a null uid still clears
                // it.
                LoadingDialog.dismissLoading();
                if (listAdapter == null || uid == null) return;
                // A uid of 0 is reported with status 0 and changes no row.
                if(uid == 0l){
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),"usr/click/invite/multiplayer_connection_invite_panel","","status_","0");
                }else {
                int position = 0;
                // Finds the first row whose user uid equals the reported uid, sets its
                // inviteStatus to 1 and refreshes just that row with the payload "MultiLink"; for
                // example a match on the third row notifies position 2. It then posts
                // ShowInviteToAction, reports status 1 and stops searching.
                for (MultiLinkUserInfo userInfo : listAdapter.getItems()) {
                    if (userInfo.userInfo.getUid() == uid) {
                        userInfo.inviteStatus = 1;
                        listAdapter.notifyItemChanged(position, "MultiLink");
                        EventBusUtil.post(new EBMessage.ShowInviteToAction());
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),"usr/click/invite/multiplayer_connection_invite_panel","","status_","1");
                        break;
                    }
                    position++;
                }
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With FragmentPagerAdapter, the ViewPager sets this hint to true on the current page and
        // false on the others, which keeps the flag in step with the selected tab.
        isUserVisible = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataStatusManager.setListener(null);
        // LiveData hands its last value to new observers, so the uid is cleared to null, which the
        // observer ignores, to stop a later page from re-applying an old invite.
        viewModel.getSpeakingUidLiveData().setValue(null);
    }
}
