/*
 * Games result tab: it pages game results into a 4-column grid with pull-to-refresh, load-more and
 * a reload when shown empty. It relies on the base class's keyword subscription. Each new keyword
 * calls refresh, which resets the GamesPresenter page, and then searchWith requests that keyword.
 * showContent passes each page and its hasMore flag to the adapter.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.api.response.AllContentBean;
import com.dallevex.nimo.search.presenter.GamesPresenter;
import com.dallevex.nimo.search.view.ISearchView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchGamesFragment extends SearchBaseFragment implements ISearchView {
    public static final String TAG = "SearchGamesFragment";
    ContentAdapter adapter;
    @BindView(R.id.games_rcv)
    SnapPlayRecyclerView gamesRcv;

    @BindView(R.id.search_game_root_lly)
    FrameLayout searchGameRootLly;

    @Override
    public AbsBasePresenter createPresenter() {
        // The GamesPresenter return type of createGamesPresenter is what makes the casts in
        // searchWith and refresh hold.
        return createGamesPresenter();
    }

    public static SearchGamesFragment newInstance() {
        SearchGamesFragment fragment = new SearchGamesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public GamesPresenter createGamesPresenter() {
        return new GamesPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_game_layout;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    /**
     * Left empty, so initialLoad ends only through onFirstUserInvisible or markDataLoaded.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return searchGameRootLly;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new ContentAdapter(this, 2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Spacing is 12dp converted to pixels.
        gamesRcv.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(getContext(), 12f)));
        gamesRcv.setLayoutManager(gridLayoutManager);
        gamesRcv.setRecycleViewAdapter(adapter);
        // Refresh, load-more and reloading when shown are all enabled; this runs after the adapter
        // is set.
        setupRecyclerView(gamesRcv, true, true, true);

        // Subscribed last, once the recycler and adapter are ready for the searches it triggers.
        this.subscribeSearchWord();
    }

    /**
     * Passes the keyword straight to the presenter and leaves the spinner state alone.
     */
    @Override
    public void searchWith(String keyword) {
        ((GamesPresenter) presenter).search(keyword);
    }

    /**
     * Resets paging so the next search starts from the first page; it runs on refresh and keyword
     * changes but not on load-more.
     */
    @Override
    public void refresh() {
        ((GamesPresenter) presenter).resetPage();
    }

    @Override
    public void showContent(AllContentBean allContentBean, boolean hasMore) {
        // A null bean is ignored, so the current list stays as it is.
        if (allContentBean != null) {
            this.markDataLoaded();
            adapter.setPagedContent(allContentBean, hasMore);
        }
    }

    @Override
    public void clearResults() {
        // Hides the error and empty views before new results arrive.
        hideException();
        hideEmpty();
    }
}
