/*
 * Shared base for search result tabs that show results in a SnapPlayRecyclerView. Subclasses call
 * setupRecyclerView once their views exist, then implement searchWith to query the current keyword
 * from SearchManager. Pull-to-refresh and error retries run refresh() and then searchWith, while
 * load-more calls only searchWith. The initialLoad flag gates keyword-driven searches: while it is
 * true, a keyword change only refreshes. It turns false when data is shown or when the fragment
 * first becomes invisible. loadWhenShown makes a tab query again when it is unhidden with an empty
 * list.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.view.View;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.search.manager.SearchManager;
import com.dallevex.nimo.search.view.ISearchView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

public abstract class SearchBaseFragment<T, R extends AbsBasePresenter<T>> extends BaseFragment<T, R>
        implements ISearchView, OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = "SearchBaseFragment";
    /**
     * Protected so subclasses that keep their own keyword listener can apply the same gate.
     */
    protected boolean initialLoad = true;
    private boolean loadWhenShown;
    protected SnapPlayRecyclerView recyclerView;
    private CommonLoaderMoreView loadMoreFooter;


    /**
     * Has to run before setRefreshing or onHiddenChanged, which use recyclerView without a null
     * check. The footer cast expects the recycler's load-more footer to be a CommonLoaderMoreView.
     * Listeners are attached only for the capabilities that are enabled, and the list starts out
     * refreshing.
     */
    protected void setupRecyclerView(SnapPlayRecyclerView recyclerView, boolean canRefresh, boolean canLoadMore, boolean loadWhenShown) {
        this.recyclerView = recyclerView;
        this.loadMoreFooter = (CommonLoaderMoreView) this.recyclerView.getLoadMoreFooterView();
        if (canRefresh) {
            this.recyclerView.setOnRefreshListener(this);
        }
        if (canLoadMore) {
            this.recyclerView.setOnLoadMoreListener(this);
        }
        this.loadWhenShown = loadWhenShown;
        this.recyclerView.setRefreshing(true);
    }


    /**
     * Package-private hook; each implementation starts a query for the given keyword.
     */
    abstract void searchWith(String keyword);

    /**
     * The subscription lasts until the fragment's DESTROY event. Each emitted word first calls
     * refresh() so subclasses can reset their paging. It then searches only when the fragment is
     * attached, the initial load is over and the word is not empty. For example, "abc" arriving
     * while initialLoad is true only refreshes and sends no request.
     */
    protected void subscribeSearchWord() {
        //搜索词改变时监听并清空和刷新内容
        SearchManager.getInstance().getKeywordProperty()
                .compose(this.rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String o) throws Exception {
                        onWordReceived(o);
                    }

                    public void onWordReceived(String word) throws Exception {
                        SearchBaseFragment.this.refresh();
                        // word.equals is called directly, so the stream must emit a non-null
                        // string.
                        if (isAdded() && !initialLoad && !word.equals("")) {
                            SearchBaseFragment.this.searchWith(word);
                        }

                    }
                });
    }

    @Override
    protected void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // The first time the fragment goes invisible ends the initial phase, so later keyword
        // changes trigger searches.
        initialLoad = false;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        recyclerView.setRefreshing(refreshing);
    }


    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        // Returns without doing anything when no footer was captured, for example before
        // setupRecyclerView has run.
        if (loadMoreFooter == null) {
            return;
        }
        loadMoreFooter.setStatus(status);
    }

    @Override
    public void onFirstPositionTop(int firstViewVisibleRawY) {

    }

    @Override
    public void onScroll(int dx, int dy, boolean isScrollFromUser) {

    }

    @Override
    public void hideLoading2() {
        // Clears both loading indicators: the refresh spinner and the load-more footer.
        setRefreshing(false);
        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Searches again only when the tab becomes visible, has opted in, is attached and its list
        // is empty. A tab with 0 items runs searchWith on the current keyword, while a tab with 5
        // items keeps them.
        if (!hidden && loadWhenShown && isAdded()) {
            int size = recyclerView.getRecycleViewAdapter().getItemCount();
            if (size == 0) {
                searchWith(SearchManager.getInstance().getKeyword());
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Skips refresh(), so any page state a subclass resets there is kept and the next page is
        // requested.
        searchWith(SearchManager.getInstance().getKeyword());
    }

    @Override
    public void onRefresh() {
        // refresh() runs first so subclass state such as the page number is reset before the new
        // request.
        refresh();
        searchWith(SearchManager.getInstance().getKeyword());
    }


    /**
     * Subclasses call this when results arrive, which ends the initial phase.
     */
    protected void markDataLoaded() {
        initialLoad = false;
    }

    @Override
    public void showNetError() {
        // Clicking the error view retries through onRefresh, which resets state and searches the
        // current keyword again.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void showException(String errMsg) {
        // Uses the same retry view and click behaviour as showNetError.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }
}
