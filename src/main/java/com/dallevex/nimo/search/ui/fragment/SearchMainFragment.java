/*
 * Landing panel of the search screen: it shows search history and hot search words as wrapping tag
 * lists, with a divider between them. Each non-empty keyword from SearchManager is passed to the
 * presenter's addHistory, and then the history is loaded again. Hot words come from the
 * SearchHotWordTimer cache when it has entries, and otherwise from the presenter. The presenter's
 * results arrive through showHistory and showHotWords, and the divider is shown only when both
 * adapters hold items.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.SearchHotWordTimer;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.search.adapter.FlowTagAdapter;
import com.dallevex.nimo.search.api.response.SearchHotBean;
import com.dallevex.nimo.search.manager.SearchManager;
import com.dallevex.nimo.search.presenter.MainPresenter;
import com.dallevex.nimo.search.ui.widget.FlowLayoutManager;
import com.dallevex.nimo.search.view.MainView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import huya.com.libdatabase.bean.SearchHistoryBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchMainFragment extends BaseFragment implements MainView {
    public static final String TAG = "SearchMainFragment";
    @BindView(R.id.lly_history)
    LinearLayout llyHistory;
    @BindView(R.id.tv_history_clear)
    TextView tvHistoryClear;
    @BindView(R.id.search_history)
    SnapPlayRecyclerView searchHistory;
    @BindView(R.id.lly_hot)
    LinearLayout llyHot;
    @BindView(R.id.view_item_decoration)
    View viewItemDecoration;
    @BindView(R.id.search_hot)
    SnapPlayRecyclerView searchHot;
    FlowTagAdapter historyAdapter;
    FlowTagAdapter hotAdapter;

    @Override
    public AbsBasePresenter createPresenter() {
        // Each presenter cast in this class depends on this returning a MainPresenter.
        return createMainPresenter();
    }

    public static SearchMainFragment newInstance() {
        SearchMainFragment searchMainFragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        searchMainFragment.setArguments(bundle);
        return searchMainFragment;
    }

    public MainPresenter createMainPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_main_layout;
    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // History and hot words use the same flow layout and 6dp item spacing.
        searchHistory.setLayoutManager(new FlowLayoutManager(3));
        historyAdapter = new FlowTagAdapter(getActivity(), 1);
        searchHistory.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(getContext(), 6f)));
        searchHistory.setAdapter(historyAdapter);

        searchHot.setLayoutManager(new FlowLayoutManager(3));
        hotAdapter = new FlowTagAdapter(getActivity(), 2);
        searchHot.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(getContext(), 6f)));
        searchHot.setAdapter(hotAdapter);

        // Runs after both adapters exist, since the callbacks it triggers write into them.
        this.refreshHistory();
        this.loadHotWords();

        //搜索框文字变化时刷新列表
        SearchManager.getInstance().getKeywordProperty()
                .compose(this.rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String o) throws Exception {
                        onWordReceived(o);
                    }

                    // There is no initialLoad gate here, unlike the result tabs: every non-empty
                    // word is recorded while the fragment is attached, including the first one.
                    // addHistory is requested before loadHistory.
                    public void onWordReceived(String word) throws Exception {
                        if (isAdded() && !word.equals("")) {
                            SearchMainFragment.this.onSearchWordChanged(word);
                            SearchMainFragment.this.refreshHistory();
                        }
                    }
                });
    }

    /**
     * Records the word through the presenter; the displayed list is updated only when history is
     * loaded again.
     */
    private void onSearchWordChanged(String word) {
        ((MainPresenter) this.presenter).addHistory(word);
    }


    private void clearHistory() {
        ((MainPresenter) presenter).clearHistory();
    }


    public void refreshHistory() {
        ((MainPresenter) presenter).loadHistory();
    }

    public void loadHotWords() {
        // A null or empty cache falls back to the presenter. A cached list of three words is shown
        // at once without a request, using setHotWords instead of setHotData.
        ArrayList<String> cached = SearchHotWordTimer.getHotWords();
        if (cached == null || cached.isEmpty()) {
            ((MainPresenter) presenter).loadHotWords();
        } else {
            llyHot.setVisibility(View.VISIBLE);
            hotAdapter.setHotWords(cached);
            updateDividerVisibility();
        }
    }

    @Override
    public void showHistory(List<SearchHistoryBean> searchHistoryBeans) {
        // Null or empty hides both the history section and the divider directly; otherwise the
        // divider is worked out from the adapter counts.
        if (searchHistoryBeans == null || searchHistoryBeans.size() <= 0) {
            llyHistory.setVisibility(View.GONE);
            viewItemDecoration.setVisibility(View.GONE);
        } else {
            llyHistory.setVisibility(View.VISIBLE);
            historyAdapter.setHistory(searchHistoryBeans);
            updateDividerVisibility();
        }
    }

    @Override
    public void showHotWords(SearchHotBean.Data data) {
        // data is dereferenced without a check, so it must be non-null. A length of 0 hides the
        // hot section, and the divider is recalculated in both cases.
        if (data.dataLen() > 0) {
            llyHot.setVisibility(View.VISIBLE);
            hotAdapter.setHotData(data);

        } else {
            llyHot.setVisibility(View.GONE);
        }
        updateDividerVisibility();
    }

    private void updateDividerVisibility() {
        // Based on adapter item counts, not section visibility: 2 history items with 0 hot words
        // hides the divider, while both above zero shows it.
        if (historyAdapter.getItemCount() > 0 && hotAdapter.getItemCount() > 0) {
            viewItemDecoration.setVisibility(View.VISIBLE);
        } else
            viewItemDecoration.setVisibility(View.GONE);
    }


    @OnClick(R.id.tv_history_clear)
    public void onViewClicked(View view) {
        // Clears and then asks for history again, so that showHistory can hide the emptied
        // section.
        clearHistory();
        refreshHistory();
    }

}
