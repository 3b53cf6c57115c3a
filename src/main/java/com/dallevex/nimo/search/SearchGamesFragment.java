/*
 * Shows game search results in a four-column grid and reports when that list is shown.
 * loadSearchResults hands the keyword to GamesPresenter. Results return through showAllContent,
 * which fills ContentAdapter and passes the same bean to replaceGames. getGames supplies the list
 * that setUserVisibleHint reports when the page becomes visible. The loading and toast states
 * empty the adapter so old results never sit under a new state, and onResume records index 2 in
 * SearchManager whenever this page is the visible one.
 */
package com.dallevex.nimo.search;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.presenter.GamesPresenter;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.view.ISearchView;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Description: 搜索游戏 Fragment
 */

public class SearchGamesFragment extends SearchBaseFragment<ISearchView, GamesPresenter> implements ISearchView {

    /**
     * Filled by SearchGamesFragment_ViewBinding from the inflated layout; the view is required, so
     * a layout without it fails at bind time rather than here.
     */
    @BindView(R2.id.gamesRcv)
    SnapPlayRecyclerView gamesRcv;
    @BindView(R2.id.search_game_root_lly)
    FrameLayout searchGameRootLly;

    /**
     * Stays null until initViews runs, which is why the state callbacks below check it before
     * clearing items.
     */
    ContentAdapter adapter;

    public static SearchGamesFragment newInstance() {
        Bundle args = new Bundle();
        SearchGamesFragment fragment = new SearchGamesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(String message) {
        // The base loading state is applied first, then any previous results are removed so the
        // loader is not drawn over stale items.
        super.showLoading(message);
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    @Override
    public void showEmptyState() {
        // An empty result only ends the loading state and dismisses any toast; adapter items that
        // were cleared earlier stay cleared.
        onLoadFinished();
        hideToast();
    }

    @Override
    public void showToast(String toastText) {
        // The message is shown through showMessage, and the list is emptied so the message
        // replaces the results instead of sitting beside them.
        super.showMessage(toastText);
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_games;
    }

    @Override
    public void onRefreshComplete() {
        ((GamesPresenter) presenter).resetPage();
    }

    @Override
    protected View getLoadingTargetView() {
        return searchGameRootLly;
    }

    @Override
    protected void initViews() {
        // Four grid spans with 12dp of spacing converted to pixels for the current screen density.
        // observeKeyword is called last, after the adapter is attached, because showAllContent
        // uses the adapter without a null check.
        adapter = new ContentAdapter(this, 2);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        gamesRcv.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dpToPx(getContext(), 12.0F)));
        gamesRcv.setLayoutManager(manager);
        gamesRcv.setRecycleViewAdapter(adapter);
        bindRecyclerView(gamesRcv,true,true,true);
        observeKeyword();
    }

    @Override
    public void showAllContent(AllContentBean contentBean, boolean more) {
        // A null bean is ignored entirely, so the page is marked loaded only when content actually
        // arrives.
        if (contentBean != null) {
            markLoaded();
            adapter.updateContent(contentBean, more);
            replaceGames(contentBean);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reporting is limited to the visible page, so a resume while this page is hidden leaves
        // the selected index unchanged.
        if (isVisibleToUser) {
            SearchDataReporter.reportResultShow("category");
            SearchManager.getInstance().setSelectedIndex(2);
        }
    }

    @Override
    public void loadSearchResults(String keyword) {
        ((GamesPresenter) presenter).loadGames(keyword);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { //游戏列表曝光
            SearchDataReporter.reportGameListShow(getGames(),2);
        }
        LogUtil.error("Xel.setUserVisibleHint", isVisibleToUser + " from SearchGamesFragment line:75");
    }

    @Override
    public GamesPresenter createPresenter() {
        return new GamesPresenter();
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }
}
