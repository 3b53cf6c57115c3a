/*
 * "All content" result tab: it shows mixed search results in an 8-column grid, where each item's
 * width comes from its view type. It also has a recommended-users grid and a no-data message for
 * searches with no results. searchWith passes the keyword to ContentPresenter, and the view
 * callbacks showContent, showNoData, showRecommendUsers and clearResults update these parts. It
 * does not call subscribeSearchWord. Its own keyword listener clears the adapter and searches
 * without calling refresh, which is empty here. Pull-to-refresh is on, but load-more and reloading
 * when shown are off.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.adapter.RecommendUserAdapter;
import com.dallevex.nimo.search.api.response.AllContentBean;
import com.dallevex.nimo.search.api.response.SearchUserBean;
import com.dallevex.nimo.search.manager.SearchManager;
import com.dallevex.nimo.search.presenter.ContentPresenter;
import com.dallevex.nimo.search.view.ISearchContentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchContentFragment extends SearchBaseFragment implements ISearchContentView {

    public static String TAG = "SearchContentFragment";
    /**
     * Created in initViewsAndEvents and null before it.
     */
    ContentAdapter contentAdapter;
    @BindView(R.id.content_rcv)
    SnapPlayRecyclerView contentRcv;
    @BindView(R.id.search_content_lly)
    FrameLayout searchContentLly;
    @BindView(R.id.recommend_layout)
    FrameLayout recommendLayout;
    @BindView(R.id.recommend_rcv)
    SnapPlayRecyclerView recommendRcv;
    @BindView(R.id.tv_common_no_dta)
    TextView tvCommonNoData;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.llt_recommend_user)
    LinearLayout lltRecommendUser;

    @Override
    public AbsBasePresenter createPresenter() {
        // Going through createContentPresenter lets a subclass supply the presenter, and its
        // ContentPresenter return type is what makes the cast in searchWith hold.
        return createContentPresenter();
    }

    /**
     * Arguments bundle is empty.
     */
    public static SearchContentFragment newInstance() {
        SearchContentFragment fragment = new SearchContentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ContentPresenter createContentPresenter() {
        return new ContentPresenter();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void searchWith(String keyword) {
        // Shows the spinner before the request starts.
        setRefreshing(true);
        ((ContentPresenter) presenter).search(keyword);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserInvisible();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_content_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return searchContentLly;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        contentAdapter = new ContentAdapter(this);
        contentRcv.setRecycleViewAdapter(contentAdapter);
        // Eight columns let each item take a quarter row, half a row or a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 8);
        // Spacing is 8dp converted to pixels for the current screen density.
        contentRcv.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(getContext(), 8)));

        // Span per item view type on an 8-column grid
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 2 and 3 get span 2 (four per row), type 4 gets span 4 (two per row), and
                // every other type fills the row. For example, types 1,2,2,2,2 give a full-width
                // item followed by a row of four tiles.
                int viewType = contentRcv.getAdapter().getItemViewType(position);
                int span = 8;
                switch (viewType) {
                    case 2:
                    case 3:
                        span = 2;
                        break;
                    case 4:
                        span = 4;
                        break;
                    default:
                        span = 8;
                        break;
                }
                return span;
            }
        });
        contentRcv.setLayoutManager(gridLayoutManager);

        // Refresh only, with no load-more and no reload when shown; this runs after the adapter
        // and layout manager are set and leaves the list refreshing.
        setupRecyclerView(contentRcv, true, false, false);

        //搜索框文字变化时刷新列表
        SearchManager.getInstance().getKeywordProperty()
                .compose(this.rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String o) throws Exception {
                        onWordReceived(o);
                    }

                    // Unlike the base listener, this clears the adapter first so the previous
                    // keyword's results disappear at once. It uses the same gate: attached,
                    // initial load over, and a non-empty word.
                    public void onWordReceived(String word) throws Exception {
                        if (isAdded() && !initialLoad && !word.equals("")) {
                            contentAdapter.clear();
                            SearchContentFragment.this.searchWith(word);
                        }
                    }
                });
    }

    @Override
    public void showContent(AllContentBean allContentBean, boolean hasMore) {
        if (allContentBean != null) {
            // A null bean leaves the view unchanged; hasMore is not used because load-more is off.
            this.markDataLoaded();
            contentRcv.setVisibility(View.VISIBLE);
            contentAdapter.setContent(allContentBean);
        }
    }

    @Override
    public void clearResults() {
        // Resets the error, empty and recommendation states before new results are shown.
        hideException();
        hideEmpty();
        setRecommendVisibility(View.GONE);

    }

    /**
     * Nothing to reset, so the base class's onRefresh goes straight to searchWith.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void showRecommendUsers(List<SearchUserBean> recommendUsers) {
        // Each call creates a new adapter and a 4-column layout manager, replacing whatever was
        // shown before.
        setRecommendVisibility(View.VISIBLE);
        RecommendUserAdapter recommendAdapter = new RecommendUserAdapter(getContext());
        recommendRcv.setAdapter(recommendAdapter);
        recommendRcv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recommendAdapter.setUsers(recommendUsers);
    }

    @Override
    public void showNoData(String msg) {
        // Swaps the result list for the recommendation container and puts msg in its no-data text.
        contentRcv.setVisibility(View.GONE);
        recommendLayout.setVisibility(View.VISIBLE);
        tvCommonNoData.setText(msg);
    }

    private void setRecommendVisibility(int visible) {
        // The container, title and user list always change visibility together.
        recommendLayout.setVisibility(visible);
        tvResultTitle.setVisibility(visible);
        lltRecommendUser.setVisibility(visible);
    }
}
