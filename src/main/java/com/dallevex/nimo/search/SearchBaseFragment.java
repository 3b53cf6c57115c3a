/*
 * Base for search result fragments. Subclasses call bindRecyclerView to attach a
 * SnapPlayRecyclerView whose pull-to-refresh and load-more route back here, and they implement
 * loadSearchResults, which refresh, load-more and some reshows call with SearchManager's current
 * keyword. observeKeyword listens to the keyword LiveData and, once initialized is false, shows
 * the refreshing state and passes the new keyword to setSearchId; it does not call
 * loadSearchResults itself. It also keeps a games list copied from an AllContentBean.
 */
package com.dallevex.nimo.search;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.view.ISearchView;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchBaseFragment<T, R extends AbsBasePresenter<T>> extends BaseFragment<T, R>
        implements ISearchView, OnLoadMoreListener, OnRefreshListener {

    private CommonLoaderMoreView loadMoreFooter;
    /**
     * Set only by bindRecyclerView; onHiddenChanged reads it.
     */
    private boolean reloadOnShow;

    /**
     * 为true时关键词变化不会触发搜索；onFirstInvisible或markLoaded后置为false
     */
    protected boolean initialized = true;
    /**
     * replaceGames empties and refills this same instance, so a list returned by getGames reflects
     * later replacements.
     */
    private List games = new ArrayList();
    /**
     * Null until bindRecyclerView runs, so setRefreshingState and onHiddenChanged need binding
     * done first.
     */
    protected SnapPlayRecyclerView recyclerView;

    protected void markLoaded() {
        initialized = false;
    }

    @Override
    public void showLoading(String errorMsg) {
        // Tapping the loading view retries through onRefresh.
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected void onFirstInvisible() {
        super.onFirstInvisible();
        initialized = false;
    }

    @Override
    public void showEmptyView() {
        // Uses the same retry-on-tap loading view as showLoading.
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void showNoData() {
        showEmptyState();
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {

        // The footer is null until bindRecyclerView, so status changes before binding are dropped.
        if (loadMoreFooter == null) {
            return;
        }
        loadMoreFooter.setStatus(status);
    }

    public void replaceGames(AllContentBean allContentBean) {
        games.clear();
        // A null or empty games list leaves the list empty after the clear.
        if (allContentBean.getGames() != null && allContentBean.getGames().size() > 0) {
            games.addAll(allContentBean.getGames());
        }
    }


    public List getGames() {
        return games;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && reloadOnShow) {
            if (!isAdded()) {
                return;
            }

            // Reloads only when nothing is shown yet, so results already on screen are not fetched
            // again on reshow.
            if (recyclerView.getRecycleViewAdapter().getItemCount() == 0) {
                loadSearchResults(SearchManager.getInstance().getKeyword());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Completes the current refresh state first, then starts a fresh load for the current
        // keyword.
        onRefreshComplete();
        loadSearchResults(SearchManager.getInstance().getKeyword());
    }

    @Override
    public void onLoadMore() {
        CommonLoaderMoreView.Status status = loadMoreFooter.getStatus();
        // Skipping while the footer shows LOADING keeps repeated scroll triggers from starting
        // overlapping page loads.
        if (status != CommonLoaderMoreView.Status.LOADING) {
            loadSearchResults(SearchManager.getInstance().getKeyword());
        }
    }

    @Override
    public void onScrollLoad(int preVisibleItem, int lastVisibleItem, boolean isSild) {
    }

    @Override
    public void onLoadFinished() {
        setRefreshingState(false);
        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
    }

    /**
     * 执行后续的加载动作
     *
     * @param keyword 当前搜索关键词
     */
    abstract void loadSearchResults(String keyword);

    /**
     * haveFreshCatch attaches pull-to-refresh and haveLoadMore attaches load-more; the footer is
     * taken either way so setLoadMoreStatus works once bound.
     */
    protected void bindRecyclerView(SnapPlayRecyclerView recyclerView, boolean haveFreshCatch, boolean haveLoadMore, boolean reloadOnShow) {
        this.recyclerView = recyclerView;
        loadMoreFooter = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();
        if (haveFreshCatch) {
            this.recyclerView.setOnRefreshListener(this);
        }

        if (haveLoadMore) {
            this.recyclerView.setOnLoadMoreListener(this);
        }
        this.reloadOnShow = reloadOnShow;
    }

    public void setRefreshingState(boolean isRefresh) {
        recyclerView.setRefreshing(isRefresh);
    }

    protected void observeKeyword() {
        SearchManager.getInstance().getKeywordLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onRefreshComplete();
                // onRefreshComplete still runs for a detached fragment; only the search trigger
                // below is skipped.
                if(!isAdded()) {
                    return;
                }
                // An empty keyword never starts a search, and neither does any keyword while
                // initialized is still true.
                if (!initialized && !TextUtils.isEmpty(s)) {
                    setRefreshingState(true);
                    SearchManager.getInstance().setSearchId(s);
                }

            }
        });
    }
}
