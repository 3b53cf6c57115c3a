/*
 * Shows the streamer results tab of search. A query goes to the presenter's searchUsers, and the
 * anchors from the returned content are handed to a UserAdapter. Follow buttons in the rows go
 * through an activity-scoped SearchViewModel, whose follow result can trigger a toast. Follow
 * changes made elsewhere arrive as bus events and update the matching rows. Loading and error
 * callbacks clear the list, and on resume the visible tab reports itself and marks index 1 as the
 * selected search tab.
 */
package com.dallevex.nimo.search;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.adapter.UserAdapter;
import com.dallevex.nimo.search.adapter.viewholder.OnUserClickListener;
import com.dallevex.nimo.search.presenter.UserPresenter;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.view.ISearchView;
import com.dallevex.nimo.search.viewmodel.SearchViewModel;
import com.dallevex.nimo.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends SearchBaseFragment<ISearchView, UserPresenter> implements ISearchView {
    public static String TAG = "SearchUserFragment";

    @BindView(R.id.user_rcv)
    SnapPlayRecyclerView userRcv;

    @BindView(R.id.search_user_root)
    FrameLayout searchUserRoot;


    UserAdapter adapter;

    private SearchViewModel viewModel;

    public static SearchUserFragment newInstance() {
        SearchUserFragment instance = new SearchUserFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_user_fragment;
    }


    @Override
    protected void initViews() {
        adapter = new UserAdapter(getContext());
        userRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        userRcv.setRecycleViewAdapter(adapter);
        bindRecyclerView(userRcv, true, true, true);
        // Scoping the view model to the activity rather than to this fragment gives every fragment
        // of that activity the same instance and the same follow result.
        viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        adapter.setOnUserClickListener(new OnUserClickListener() {
            @Override
            public void onFollowChanged(boolean isFollow, SearchUserBean searchUserBean, int position) {
                if (isFollow) {
                    viewModel.follow(getActivity(), searchUserBean);
                } else {
                    viewModel.unfollow(getActivity(), searchUserBean);
                }

            }

            @Override
            public void onBookClick(boolean isBook, long position, long startTime) {

            }
        });

        // Observing with the fragment as owner stops the toasts once the fragment is destroyed.
        viewModel.getFollowResult().observe(this, followResult -> {
            showFollowSuccessToast(followResult);
        });
        observeKeyword();
    }

    private void showFollowSuccessToast(FollowResult followResult) {
        // A toast appears only if the request succeeded, this tab is the visible one, and the
        // returned relationship is 1 or 2; any other value, such as 0, shows nothing.
        if (followResult.isSuccess() && isVisibleToUser && (followResult.getRelationShip() == 1 || followResult.getRelationShip() == 2))
            ToastUtil.showTextToast(getResources().getString(com.dallevex.nimo.libpayment.R.string.streamer_profile_follow_success), Toast.LENGTH_SHORT);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showAllContent(AllContentBean value, boolean isAll) {
        markLoaded();
        adapter.setUsers(value.getAnchors(), isAll);
    }

    @Override
    public void showLoading(String value) {
        super.showLoading(value);
        // The adapter is created in initViews, so a loading or error callback that arrives earlier
        // would find it null; the check skips the clearing in that case.
        if (null != adapter) {
            adapter.clear();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void showToast(String value) {
        // An error message replaces the results: the base class shows it, and the old rows are
        // dropped.
        super.showMessage(value);
        if (null != adapter) {
            adapter.clear();
        }
    }

    @Override
    public void showEmptyState() {
        // No rows are cleared here, unlike the loading and error paths.
        onLoadFinished();
        hideToast();
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly; rows are matched by the
     * event's anchor uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        if (adapter != null) {
            adapter.updateFollowStatus(event.anchorUid, event.status);
        }

    }

    @Override
    public void loadSearchResults(String query) {
        ((UserPresenter) presenter).searchUsers(query);
    }

    @Override
    protected View getLoadingTargetView() {
        return userRcv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab reports a result show and records index 1, the same position
        // SearchViewPageFragment moves to for this fragment's TAG.
        if (isVisibleToUser) {
            SearchDataReporter.reportResultShow("streamer");

            SearchManager.getInstance().setSelectedIndex(1);
        }

    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onRefreshComplete() {
        ((UserPresenter) presenter).resetPage();
    }

}
