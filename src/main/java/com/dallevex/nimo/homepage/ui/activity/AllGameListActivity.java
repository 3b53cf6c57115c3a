/*
 * Shows every game category in a three-column pull-to-refresh grid and opens a category's list
 * when one is tapped. loadData starts the first fetch through GameListPresenter, which reports
 * back through showGames or showError2. The isLoading flag is set before each fetch and cleared by
 * both callbacks, so a refresh cannot start a second fetch. Each shown game and each tap is logged
 * to DataTrackerManager, and finishing the activity logs a return to home.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.response.GameEntity;
import com.dallevex.nimo.homepage.ui.adapter.AllGameRecyclerViewAdapter;
import com.dallevex.nimo.homepage.ui.presenter.GameListPresenter;
import com.dallevex.nimo.homepage.ui.view.GameListView;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllGameListActivity extends BaseActivity implements GameListView, OnRefreshListener {

    @BindView(R.id.game_list)
    SnapPlayRecyclerView mGameList;
    @BindView(R.id.content)
    View mContentView;
    private AllGameRecyclerViewAdapter adapter;
    /**
     * True from the start of a fetch until showGames or showError2 runs; onRefresh checks it.
     */
    private boolean isLoading;
    private ImageView backButton;
    private ImageView rightButton;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_game_layout;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createGameListPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AllGameListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        // Three columns per row, with 12dp of item spacing converted to pixels for the screen
        // density.
        mGameList.setLayoutManager(new GridLayoutManager(this, 3));
        mGameList.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(this, 12.0F)));

        adapter = new AllGameRecyclerViewAdapter(this);
        mGameList.setRecycleViewAdapter(adapter);
        // A tap opens that category's list with its id as a string, its name and its business
        // type. It then logs a click event with the same fields that trackEvent uses for page
        // shows.
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<GameEntity>() {
            @Override
            public void onItemClick(View view, GameEntity item, int position) {
                ((GameListPresenter)presenter).openCategoryList(AllGameListActivity.this,String.valueOf(item.getId()) , item.getName(), item.getBusinessType());
                trackEvent(item, "usr/click/single_category");
            }
        });
        mGameList.setOnRefreshListener(this);
    }

    private void initToolbar() {
        // When mToolbar is null, the title and both buttons are left untouched.
        if (null != mToolbar) {
            setToolBarTitle(R.string.game_text);

            rightButton = ButterKnife.findById(mToolbar, R.id.iv_common_right);
            backButton = ButterKnife.findById(mToolbar , R.id.back_btn);

            rightButton.setVisibility(View.GONE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }



    @Override
    protected void onNetworkConnected(int networkType) {
        // Only showError2 sets isNeedRefresh in this class, so a reconnect reloads only after a
        // failed load. This path sets neither isLoading nor the refresh indicator.
        if (isNeedRefresh) {
            hideNetWorkError();
            isNeedRefresh = false;
            ((GameListPresenter)presenter).loadGameList();
        }
    }

    /**
     * The spinner and isLoading are set before the presenter call, so onRefresh ignores a pull
     * made during the first fetch.
     */
    @Override
    protected void loadData() {
        isLoading = true;
        mGameList.setRefreshing(true);
        ((GameListPresenter)presenter).loadGameList();
    }

    public GameListPresenter createGameListPresenter(){
       return new GameListPresenter();
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * On failure the spinner stops and isLoading clears so that a retry can run. A click on the
     * error placeholder goes through onRefresh, and isNeedRefresh makes a later network reconnect
     * retry as well.
     */
    @Override
    public void showError2(int errorCode, String mErrorMessage) {
        mGameList.setRefreshing(false);
        isLoading = false;
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllGameListActivity.this.onRefresh();
            }
        });
        isNeedRefresh = true;
    }

    @Override
    public void showGames(List<GameEntity> eventEntities) {
        mGameList.setRefreshing(false);
        isLoading = false;
        // An empty list shows the empty placeholder and leaves the adapter's earlier data in
        // place; a null list would throw here.
        if (eventEntities.size() == 0) {
            toggleShowEmpty(true, getResources().getString(R.string.br_starshow_streamerlive_none), null);
        } else {
            // Restores the content view, which removes the network-error or empty placeholder,
            // whichever is shown.
            hideNetWorkError();
            if (null != adapter) adapter.setData(eventEntities);
            reportPageShows(eventEntities);
        }
    }

    /**
     * Sends one page-show event per game, so a list of 30 games sends 30 events.
     */
    private void reportPageShows(List<GameEntity> eventEntities) {
        for (GameEntity game:
             eventEntities) {
            trackEvent(game, "sys/pageshow/single_category");
        }
    }

    private void trackEvent(GameEntity gameEntity, String eventName) {
        Map<String, String> map = new HashMap<>();
        map.put("name", gameEntity.getName());
        map.put("id", gameEntity.getId() + "");
        // part is "global" or "local", taken from isGlobal; id is the numeric id turned into a
        // string.
        map.put("part", gameEntity.isGlobal() ? "global" : "local");
        DataTrackerManager.getInstance().onEvent(eventName, map);
    }


    /**
     * Logs the return to home on every finish call, before the activity closes.
     */
    @Override
    public void finish() {
        trackReturn();
        super.finish();
    }


    private void trackReturn() {
        Map<String, String> mapDt = new HashMap<>();
        mapDt.put("from", "all_games_return");
        DataTrackerManager.getInstance().onEvent("home_enter", mapDt);
    }

    /**
     * Called by a pull on the list and by the error placeholder's click; unlike loadData, it does
     * not turn on the spinner itself.
     */
    @Override
    public void onRefresh() {
        // This skips while a load is running.
        if (!isLoading) {
            isLoading = true;
            ((GameListPresenter)presenter).loadGameList();
        }
    }
}
