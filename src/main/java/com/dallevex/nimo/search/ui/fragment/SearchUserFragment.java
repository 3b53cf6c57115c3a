/*
 * Shows user results for the current search keyword in a vertical list. initViewsAndEvents sets up
 * the adapter and linear layout, passes the list to setupRecyclerView and subscribes to the search
 * word. searchWith and loadMore forward to the UserPresenter, and showResult passes only the
 * anchors of each AllContentBean to the adapter.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.search.adapter.UserAdapter;
import com.dallevex.nimo.search.api.response.AllContentBean;
import com.dallevex.nimo.search.presenter.UserPresenter;
import com.dallevex.nimo.search.view.ISearchView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchUserFragment extends SearchBaseFragment implements ISearchView {
    public static String TAG = "SearchUserFragment";

    @BindView(R.id.search_user_root)
    FrameLayout searchUserRoot;
    @BindView(R.id.user_rcv)
    SnapPlayRecyclerView userRcv;
    UserAdapter adapter;

    public static SearchUserFragment newInstance() {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public AbsBasePresenter createPresenter() {
        // Going through createUserPresenter keeps the UserPresenter casts in searchWith and
        // loadMore valid, even if a subclass overrides it.
        return createUserPresenter();
    }

    public UserPresenter createUserPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_user_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Unlike the room tab, the list itself, not its root FrameLayout, is returned as the
        // loading target.
        return userRcv;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new UserAdapter(getContext());
        // Vertical and not reversed, so the first anchor appears at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        userRcv.setLayoutManager(layoutManager);
        userRcv.setRecycleViewAdapter(adapter);
        // The search word is subscribed only after the adapter is attached, so a result from a
        // search it starts has an adapter for showResult to fill.
        setupRecyclerView(userRcv, true, true, true);
        subscribeSearchWord();
    }

    @Override
    public void searchWith(String content) {
        ((UserPresenter) presenter).search(content);
    }

    @Override
    public void loadMore() {
        ((UserPresenter) presenter).loadMore();
    }

    @Override
    public void showResult(AllContentBean data, boolean isRefresh) {
        markDataLoaded();
        // Only data.getAnchors() reaches the adapter, and isRefresh is passed along unchanged; the
        // load is marked done first.
        adapter.setData(data.getAnchors(), isRefresh);
    }

    @Override
    public void clearStatusViews() {
        // Hides both the exception view and the empty view.
        hideException();
        hideEmpty();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int networkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
