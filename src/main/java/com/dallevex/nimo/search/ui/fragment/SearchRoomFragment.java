/*
 * Shows room results for the current search keyword in a two-column grid. initViewsAndEvents
 * builds the adapter, grid layout and spacing, hands the list to setupRecyclerView and then
 * subscribes to the search word. searchWith and loadMore forward to the RoomPresenter made in
 * createPresenter, and results come back through showResult.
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
import com.dallevex.nimo.search.presenter.RoomPresenter;
import com.dallevex.nimo.search.view.ISearchView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchRoomFragment extends SearchBaseFragment implements ISearchView {
    public static final String TAG = "SearchRoomFragment";

    @BindView(R.id.search_room_lly)
    FrameLayout searchRoomLly;
    @BindView(R.id.room_rcv)
    SnapPlayRecyclerView roomRcv;
    ContentAdapter adapter;

    public static SearchRoomFragment newInstance() {
        SearchRoomFragment fragment = new SearchRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Going through createRoomPresenter keeps the RoomPresenter casts in searchWith and
        // loadMore valid, even if a subclass overrides it.
        return createRoomPresenter();
    }

    public RoomPresenter createRoomPresenter() {
        return new RoomPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_room_layout;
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
        // The whole FrameLayout, not just the list, is returned as the loading target.
        return searchRoomLly;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new ContentAdapter(this, 2);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        roomRcv.setLayoutManager(layoutManager);
        // The spacing is given as 12 dp and is converted for the current screen through
        // DensityUtil.dip2px before the decoration gets it.
        ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration(0,DensityUtil.dip2px(getContext(),12));
        roomRcv.addItemDecoration(itemDecoration);
        roomRcv.setRecycleViewAdapter(adapter);

        // The search word is subscribed last, after the adapter is attached, so a result from a
        // search it starts has an adapter for showResult to fill.
        setupRecyclerView(roomRcv, true, true, true);
        subscribeSearchWord();
    }

    @Override
    public void searchWith(String content) {
        ((RoomPresenter) presenter).search(content);
    }

    @Override
    public void loadMore() {
        ((RoomPresenter) presenter).loadMore();
    }

    @Override
    public void showResult(AllContentBean data, boolean isRefresh) {
        // The load is marked done before the data goes in. The whole AllContentBean goes to
        // ContentAdapter along with isRefresh, unlike the user tab, which passes only the anchor
        // list.
        markDataLoaded();
        adapter.setData(data, isRefresh);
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
