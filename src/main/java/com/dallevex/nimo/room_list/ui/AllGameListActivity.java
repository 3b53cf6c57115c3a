/*
 * Shows every game category in a three-column grid and opens a category page when one is tapped.
 * initView sets up the toolbar, grid, adapter and click handler, and initView2 flags a load and
 * asks the GameListPresenter for data. The presenter answers through showGameList or
 * showLoadError, and both clear the isLoading flag. The first load, pull-to-refresh and the error
 * retry all share that flag, and onRefresh will not start a request while it is set. A failed load
 * sets the inherited isActive flag, so the next network state change retries. Page shows, category
 * clicks and leaving the screen are each reported to DataTrackerManager.
 */
package com.dallevex.nimo.room_list.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.room_list.ui.adapter.AllGameRecyclerViewAdapter;
import com.dallevex.nimo.room_list.ui.presenter.GameListPresenter;
import com.dallevex.nimo.room_list.ui.view.GameListView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.homepage.data.response.GameEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllGameListActivity extends BaseActivity<GameListView, GameListPresenter> implements GameListView, OnRefreshListener {
    private ImageView backBtn;
    private ImageView rightIcon;
    @BindView(R2.id.game_list)
    SnapPlayRecyclerView mGameList;
    private AllGameRecyclerViewAdapter adapter;
    @BindView(R2.id.content_view)
    View mContentView;
    /**
     * True from the moment a load is requested until showGameList or showLoadError arrives;
     * onRefresh ignores refresh gestures while it is set.
     */
    private boolean isLoading;

    /**
     * Reports home_enter with from=all_games_return; finish calls it, so it is sent each time the
     * activity finishes itself.
     */
    private void trackReturnHome() {
        Map<String, String> map = new HashMap<>();
        map.put("from", "all_games_return");
        DataTrackerManager.getInstance().track("home_enter", map);
    }

    private void initToolbar() {
        // The toolbar may be absent, in which case title and back handling are skipped. When it is
        // present, both icon views must exist, because findViewById returns null for a missing id
        // and the following calls would then throw NullPointerException.
        if (toolbar != null) {
            setTitleResource(com.dallevex.nimo.libpayment.R.string.game_text);
            rightIcon = (ImageView) toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.iv_common_right);
            backBtn = (ImageView) toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.back_btn);
            rightIcon.setVisibility(View.GONE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Builds the shared event payload: the name, the numeric id as a string (id 42 becomes "42"),
     * and part set to global or local from isGlobal.
     */
    private void trackGameEvent(GameEntity entity,String eventName){
        HashMap<String,String> evtMap = new HashMap<>();
        evtMap.put("name",entity.getName());
        evtMap.put("id",entity.getId()+"");
        evtMap.put("part",entity.isGlobal()?"global":"local");
        DataTrackerManager.getInstance().track(eventName, evtMap);
    }

    /**
     * Sends one single_category page-show event per game, so a successful load of 30 games makes
     * 30 track calls.
     */
    private void trackGameList(List<GameEntity> list){
        for (GameEntity gameEntity:list) {
            trackGameEvent(gameEntity,"sys/pageshow/single_category");
        }
    }

    @Override
    public void showGameList(List<GameEntity> list) {
        // The refresh indicator and the load guard are released before anything else, so even an
        // empty result lets the user refresh again.
        mGameList.setRefreshing(false);
        isLoading = false;
        // An empty result keeps whatever the grid already shows and sends no tracking.
        if(list.size()==0){
            return;
        }
        // adapter is created in initView; if it is still null the data is not shown, but the list
        // is still tracked.
        if(adapter!=null){
            adapter.replaceData(list);
        }
        trackGameList(list);
    }

    @Override
    protected void initView2() {
        // The first load is marked pending before the spinner appears, so a pull-to-refresh during
        // it is ignored by onRefresh.
        isLoading = true;
        mGameList.setRefreshing(true);
        presenter.loadGameList();
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_game_list;
    }

    @Override
    protected View getLoadingTargetView() {
        // Handed to the base activity as its loading target view.
        return mContentView;
    }

    @Override
    protected void initView() {
        initToolbar();
        // Three equal columns; the spacing passed to ItemSpacingDecoration is 12 dp run through
        // DensityUtil.dip2px.
        mGameList.setLayoutManager(new GridLayoutManager(this,3));
        mGameList.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(this, 12.0f)));
        adapter = new AllGameRecyclerViewAdapter(this);
        mGameList.setRecycleViewAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<GameEntity>() {
            @Override
            public void onItemClick(View view, GameEntity gameEntity, int position) {
                // Opens CategoriesListActivity by class name through PageFly. categoryId is sent
                // as a string, while from and businessType are ints and the sub-game list goes as
                // parcelables, so the receiving page must read each extra with its matching type.
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", String.valueOf(gameEntity.getId()));
                bundle.putInt("from", 1);
                bundle.putString("gameName", gameEntity.getName());
                bundle.putInt("businessType", gameEntity.getBusinessType());
                bundle.putParcelableArrayList("subGameItemList", gameEntity.getSubGameItemList());
                PageFly.startPageWithExtras(AllGameListActivity.this, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
                // The click is tracked after the navigation request, with the same payload shape
                // as the page-show events.
                trackGameEvent(gameEntity,"usr/click/single_category");
            }
        });
        // The activity itself handles pull-to-refresh through onRefresh.
        mGameList.setOnRefreshListener(this);
    }

    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    @Override
    protected void onNetworkStateChanged(int currentNetState) {
        // In this class only showLoadError sets isActive, so a network change retries only after a
        // failed load. The flag is cleared before reloading so that one failure leads to one
        // retry.
        if(isActive){
            dismissLoading3();
            isActive = false;
            presenter.loadGameList();
        }
    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void finish() {
        trackReturnHome();
        super.finish();
    }

    @Override
    public GameListPresenter createPresenter() {
        return new GameListPresenter();
    }

    @Override
    public void showLoadError(int showType,String errorMsg) {
        mGameList.setRefreshing(false);
        isLoading = false;
        // Shows the error state with a retry handler. Retry hides the error and goes through
        // onRefresh, which restarts the load because isLoading was just cleared.
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLoading3();
                onRefresh();
            }
        });

        // Arms the retry in onNetworkStateChanged for the next network change.
        isActive = true;
    }

    @Override
    public void onRefresh() {
        // Only one request runs at a time: a refresh while isLoading is true does nothing, and the
        // refresh indicator is left for the pending request's callback to stop.
        if(!isLoading){
            isLoading = true;
            presenter.loadGameList();
        }
    }
}
