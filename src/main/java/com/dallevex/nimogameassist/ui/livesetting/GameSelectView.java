/*
 * Shows a scrollable list of games to pick for a live setup, starts loading that list from the
 * server as soon as the view is built, and reports the pick to a ChannelGameCallBack. The
 * constructor finds the list and back button in the passed container and starts loading;
 * bindCallBack then restores the previously chosen game, wires the back button and creates the
 * GameTypeAdapter. Loaded lists go through setGameLists, which makes sure an entry with id 1000
 * exists in the other list, and then through refreshGameLists, which hands rows to the adapter and
 * picks a default game. When channelType is empty the game list API and LiveConfigProperties are
 * used; otherwise the show type list API and ShowTimeConfigProperty are used. Subscriptions are
 * held in compositeDisposable until release.
 */
package com.dallevex.nimogameassist.ui.livesetting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.bean.response.ShowTypeListRsp;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏选择
 */
public class GameSelectView extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "ChannelGameSelectView";
    private View rootView;
    private RecyclerView recyclerView;
    private GameTypeAdapter gameTypeAdapter;
    /**
     * Guards refreshGameLists so that two list updates cannot interleave while the adapter data
     * and default selection are rebuilt.
     */
    private Object lock = new Object();
    /**
     * Game to preselect: set by setCheckInfo or restored in bindCallBack, re-pointed to the listed
     * instance in setGameLists, and set to the first listed game in refreshGameLists while it is
     * still null.
     */
    private GameListSettingRsp.GameList.GameDetailListBean checkedGame;
    public static final int OTHER_GAME_ID = 1000;//gamelist中其他游戏id
    /**
     * Kept across calls, so a later list without id 1000 gets the instance found or created
     * earlier.
     */
    private GameListSettingRsp.GameList.GameDetailListBean otherGame;//其他游戏对象
    private List<String> appInfoList = null;
    private List<GameListSettingRsp.GameList.GameDetailListBean> allGameList = null;
    /**
     * The three category lists last given to setGameLists; refreshGameLists replaces them with the
     * lists returned by mergeAppInfo, and the getters expose whatever is currently stored.
     */
    private List<GameListSettingRsp.GameList.GameDetailListBean> mobileGameList, newMobileGameList, otherMobileGameList;
    private ImageView backButton;

    protected CompositeDisposable compositeDisposable;
    //直播类型
    private String channelType;

    /**
     * Constructor used for inflation with attributes; channelType stays null, so the game list API
     * and LiveConfigProperties are used.
     */
    public GameSelectView(Context context, View liveSettingContainer, AttributeSet attrs) {
        super(context, attrs);
        initViews(liveSettingContainer);
    }

    /**
     * A non-empty channelType switches loading, restoring and recommendations to the show-time
     * configuration.
     */
    public GameSelectView(Context context, View liveSettingContainer, String channelType) {
        super(context);
        this.channelType = channelType;
        initViews(liveSettingContainer);
    }

    /**
     * Collects a subscription so that release can dispose it. A new CompositeDisposable is made
     * whenever RxJavaUtil reports the current one as null or disposed, so the view can keep
     * collecting after release. Null disposables are ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (RxJavaUtil.isNullOrDisposed(compositeDisposable)) {
            compositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Stores the game to preselect and, once the adapter exists, selects it there with
     * notification, which reaches notifyGameSelected through the adapter listener; the adapter
     * ignores the call while it has no rows.
     */
    public void setCheckInfo(GameListSettingRsp.GameList.GameDetailListBean info) {
        this.checkedGame = info;
        if (gameTypeAdapter != null) {
            gameTypeAdapter.selectGameAndNotify(checkedGame, true);
        }
    }

    /**
     * Called after construction. It restores the previous game, stores the callback, wires the
     * back button, creates the adapter once, and hides the list until refreshGameLists fills it.
     * refreshGameLists returns early while the adapter is null, so lists that arrived before this
     * call are only kept in the fields; this method does not show them.
     */
    public void bindCallBack(ChannelGameCallBack callBack) {
        if (TextUtils.isEmpty(channelType)) {
            //程序第一次进入使用上一次选择的游戏
            LiveConfigProperties.LabelData labelData = LiveConfigProperties.getLastChannelLabelData();
            if (labelData != null) {
                // Only id, name and package are copied from the saved label; the adapter later
                // selects a listed instance with the same id when it has one.
                GameListSettingRsp.GameList.GameDetailListBean lastSettingGame = new GameListSettingRsp.GameList.GameDetailListBean();
                lastSettingGame.setId(labelData.getGameId());
                lastSettingGame.setName(labelData.getGameName());
                lastSettingGame.setPkgUrl(labelData.getPackageName());
                setCheckInfo(lastSettingGame);
            }
        } else {
            // Nothing is preselected when there is no show-time model or it has no label data.
            ShowTimeConfigProperty.ConfigModel showTimeConfigModel = ShowTimeConfigProperty.getInstance().getConfigModel();
            GameListSettingRsp.GameList.GameDetailListBean showTimeGame = new GameListSettingRsp.GameList.GameDetailListBean();
            if (showTimeConfigModel != null && showTimeConfigModel.getLabelData() != null) {
                showTimeGame.setId(showTimeConfigModel.getLabelData().getGameId());
                showTimeGame.setName(showTimeConfigModel.getLabelData().getGameName());
                showTimeGame.setPkgUrl(showTimeConfigModel.getLabelData().getPackageName());
                setCheckInfo(showTimeGame);
            }
        }
        this.callBack = callBack;
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //back
                if (GameSelectView.this.callBack != null) {
                    // The back button finishes the host activity only once a callback is bound.
                    GameSelectView.this.callBack.getActivity().finish();
                }
            }
        });
        // With a span count of 1, both branches of the lookup below return 1, so every row takes
        // the full width; the type check matters only if the span count is raised.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (recyclerView.getAdapter().getItemViewType(position) == -1
                        || recyclerView.getAdapter().getItemViewType(position) == -2
                        || recyclerView.getAdapter().getItemViewType(position) == 0) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        if (gameTypeAdapter == null) {
            // A pick in the adapter is forwarded to notifyGameSelected. onCheckCleared, which the
            // adapter fires after each click, finishes the activity.
            gameTypeAdapter = new GameTypeAdapter(new GameTypeAdapter.onItemCheck() {
                @Override
                public void onItemChecked(int position, GameListSettingRsp.GameList.GameDetailListBean gameDetail, boolean isClick) {
                    notifyGameSelected(gameDetail);
                }

                @Override
                public void onCheckCleared() {
                    if (callBack != null) {
                        callBack.getActivity().finish();
                    }
                }
            });
            recyclerView.setAdapter(gameTypeAdapter);
        }
        // State 0 keeps the list hidden while loading.
        setListState(0);
    }

    private ChannelGameCallBack callBack;

    /**
     * Ignores null. Otherwise it calls onGameSelected and then onClear, in that order, and does
     * nothing without a callback.
     */
    public void notifyGameSelected(GameListSettingRsp.GameList.GameDetailListBean g) {
        if (g == null) {
            return;
        }
        if (this.callBack != null) {
            callBack.onGameSelected(g);
        }
        if (callBack != null) {
            callBack.onClear();
        }
    }

    /**
     * Hides the list first, so only state 1 shows it; every other state, including unknown values,
     * leaves it hidden.
     */
    private void setListState(int state) {
        recyclerView.setVisibility(GONE);
        switch (state) {
            case 0:
                //loading
                break;
            case 1:
                //list
                recyclerView.setVisibility(VISIBLE);
                break;
            case 2:
                //empty
                break;
            case 3:
                //error
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * If all three lists are null, it only switches to the error state, and only when no adapter
     * exists yet. Otherwise it makes sure the other list holds an entry with OTHER_GAME_ID, taken
     * from that list or from getLocalOtherGame, stores the lists and refreshes. Example: on a
     * first call with (games, null, null), as the loaders make it, the other list becomes a new
     * list holding only the local Other Game.
     */
    public void setGameLists(List<GameListSettingRsp.GameList.GameDetailListBean> mobileGameList, List<GameListSettingRsp.GameList.GameDetailListBean> newMobileGameList, List<GameListSettingRsp.GameList.GameDetailListBean> otherMobileGameList) {
        if (mobileGameList != null || newMobileGameList != null || otherMobileGameList != null) {
            //确保其他游戏列表中包含“其他游戏”
            if (otherMobileGameList == null) {
                otherMobileGameList = new ArrayList<>();
            }
            for (GameListSettingRsp.GameList.GameDetailListBean item : otherMobileGameList) {
                if (item != null && item.getId() == OTHER_GAME_ID) {
                    otherGame = item;
                    // Points checkedGame at the listed instance so that the identity match in the
                    // adapter's selectGameAndNotify finds it.
                    if (checkedGame != null && checkedGame.getId() == item.getId()) {
                        checkedGame = item;
                    }
                    break;
                }
            }
            if (otherGame == null) {
                otherGame = getLocalOtherGame();
            }
            // List.contains relies on the bean's equals; a missing entry is appended at the end.
            if (!otherMobileGameList.contains(otherGame)) {
                otherMobileGameList.add(otherGame);
            }

            this.mobileGameList = mobileGameList;
            this.newMobileGameList = newMobileGameList;
            this.otherMobileGameList = otherMobileGameList;

            refreshGameLists();
        } else {
            // When an adapter already exists, the previous rows stay as they are instead of
            // switching to the error state.
            if (gameTypeAdapter == null) {
                setListState(3);
            }
        }
    }

    /**
     * Fallback entry used when the loaded other list has no id 1000; its package is empty.
     */
    private GameListSettingRsp.GameList.GameDetailListBean getLocalOtherGame() {
        GameListSettingRsp.GameList.GameDetailListBean game = new GameListSettingRsp.GameList.GameDetailListBean();
        game.setId((long) OTHER_GAME_ID);
        game.setName("Other Game");
        game.setPkgUrl("");
        return game;
    }

    public List<String> getmAppInfoList() {
        return appInfoList;
    }

    public List<GameListSettingRsp.GameList.GameDetailListBean> getmAllGameList() {
        return allGameList;
    }

    /**
     * 手游
     */
    public List<GameListSettingRsp.GameList.GameDetailListBean> getmMobileGameList() {
        return mobileGameList;
    }

    /**
     * 新兴手游
     */
    public List<GameListSettingRsp.GameList.GameDetailListBean> getmNewMGameList() {
        return newMobileGameList;
    }

    /**
     * 其他(含other)
     */
    public List<GameListSettingRsp.GameList.GameDetailListBean> getmOtherMGameList() {
        return otherMobileGameList;
    }


    /**
     * Runs under lock, and only after bindCallBack has created the adapter. It appends to
     * mobileGameList any games from collectMatchingGames that none of the three lists contains. It
     * then passes each list through mergeAppInfo, fetches the recommendations for the current
     * mode, rebuilds the adapter rows and picks a default game. Finally it shows the list, or the
     * empty state when there are no rows.
     */
    private void refreshGameLists() {
        synchronized (lock) {
            if (gameTypeAdapter == null)
                return;

            List<GameListSettingRsp.GameList.GameDetailListBean> installedGames =
                    collectMatchingGames(appInfoList, allGameList);

            List<GameListSettingRsp.GameList.GameDetailListBean> installedAndUnknownGames = new ArrayList<>();
            for (GameListSettingRsp.GameList.GameDetailListBean game : installedGames) {
                if ((mobileGameList != null && mobileGameList.contains(game))
                        || (newMobileGameList != null && newMobileGameList.contains(game))
                        || (otherMobileGameList != null && otherMobileGameList.contains(game))) {
                    continue;
                }
                installedAndUnknownGames.add(game);
            }
            if (mobileGameList != null) {
                // Appends into the same list object that setGameLists received, so the caller's
                // list grows too.
                mobileGameList.addAll(installedAndUnknownGames);
            }
            mobileGameList = mergeAppInfo(appInfoList, mobileGameList);
            newMobileGameList = mergeAppInfo(appInfoList, newMobileGameList);
            otherMobileGameList = mergeAppInfo(appInfoList, otherMobileGameList);
            List<GameListSettingRsp.GameList.GameDetailListBean> recommend = null;
            if (TextUtils.isEmpty(channelType)) {
                // With no channelType, the recommendations come from
                // LiveConfigProperties.getChannelHistory; otherwise they come from the show-time
                // model's game list.
                recommend = LiveConfigProperties.getChannelHistory(0L);
            } else {
                ShowTimeConfigProperty property = ShowTimeConfigProperty.getInstance();
                ShowTimeConfigProperty.ConfigModel configModel = property.getConfigModel();
                recommend = configModel.getGameList().getGameDetailList();
            }
            // The adapter builds its rows from the recommendations and the mobile list.
            gameTypeAdapter.setGameData(mobileGameList, newMobileGameList, otherMobileGameList, recommend);
            // Preference order is mobile, new, then other; when all are empty, checkedGame stays
            // null and the adapter ignores it.
            if (checkedGame == null) {//默认选中首个
                if (mobileGameList != null && mobileGameList.size() > 0) {
                    checkedGame = mobileGameList.get(0);
                } else if (newMobileGameList != null && newMobileGameList.size() > 0) {
                    checkedGame = newMobileGameList.get(0);
                } else if (otherMobileGameList != null && otherMobileGameList.size() > 0) {
                    checkedGame = otherMobileGameList.get(0);
                }
            }
            // A selection is pushed only when the adapter has none, so a refresh keeps the user's
            // pick; because notify is true, it also reaches notifyGameSelected.
            if (gameTypeAdapter.getSelectedGame() == null) {
                gameTypeAdapter.selectGameAndNotify(checkedGame, true);
            }
            if (gameTypeAdapter.getItemCount() > 0) {
                setListState(1);
            } else {
                setListState(2);
            }
        }
    }

    //开始加载
    private void loadGameList() {
        // callBack is still null when the constructor calls this method, so onLoadStart reaches a
        // callback only if loading starts after bindCallBack. Both branches report through
        // setGameLists first and then through the callback.
        if (callBack != null) {
            callBack.onLoadStart();
        }
        if (TextUtils.isEmpty(channelType)) {
            // The raw Consumers receive Object, so each accept casts to the expected response or
            // Throwable before handing it on.
            addDisposable(LiveSettingApi.getGameList().subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onGameListLoaded((GameListSettingRsp) o);
                }

                public void onGameListLoaded(GameListSettingRsp responseBean) throws Exception {
                    // Only the first category is filled here; setGameLists then creates the other
                    // list holding the Other Game entry.
                    setGameLists(responseBean.getData().getGameDetailList(), null, null);
                    if (callBack != null) {
                        callBack.onLoadSuccess();
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onLoadError((Throwable) o);
                }

                public void onLoadError(Throwable error) throws Exception {
                    error.printStackTrace();
                    // Passing three nulls sends setGameLists into its error branch.
                    setGameLists(null, null, null);
                    if (callBack != null) {
                        callBack.onLoadFailed();
                    }
                }
            }));
        } else {
            addDisposable(LiveSettingApi.getShowTypeList().subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onGameListLoaded((ShowTypeListRsp) o);
                }

                public void onGameListLoaded(ShowTypeListRsp responseBean) throws Exception {
                    // In the show type response, the game list sits one level deeper, under
                    // getResult.
                    setGameLists(responseBean.getData().getResult().getGameDetailList(), null, null);
                    if (callBack != null) {
                        callBack.onLoadSuccess();
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onLoadError((Throwable) o);
                }

                public void onLoadError(Throwable error) throws Exception {
                    error.printStackTrace();
                    setGameLists(null, null, null);
                    if (callBack != null) {
                        callBack.onLoadFailed();
                    }
                }
            }));
        }
    }

    /***
     * 通过gameId寻找游戏
     * @param gameId
     * @return
     */
    public GameListSettingRsp.GameList.GameDetailListBean findGameById(int gameId) {
        //三类游戏都要判断列表
        if (mobileGameList != null) {
            // Searches the mobile, new and other lists in that order and returns the first entry
            // whose id equals gameId, or null; list entries must not be null.
            for (GameListSettingRsp.GameList.GameDetailListBean item : mobileGameList) {
                if (item.getId() == gameId) {
                    return item;
                }
            }
        }
        if (newMobileGameList != null) {
            for (GameListSettingRsp.GameList.GameDetailListBean item : newMobileGameList) {
                if (item.getId() == gameId) {
                    return item;
                }
            }
        }
        if (otherMobileGameList != null) {
            for (GameListSettingRsp.GameList.GameDetailListBean item : otherMobileGameList) {
                if (item.getId() == gameId) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * In the layout editor nothing is looked up or loaded. Otherwise both views are taken from the
     * passed container, not from this view's own children, and loading starts immediately.
     */
    private void initViews(View liveSettingContainer) {
        if (isInEditMode()) {
            return;
        }
        rootView = liveSettingContainer;
        recyclerView = (RecyclerView) liveSettingContainer.findViewById(R.id.recycler_view);
        backButton = (ImageView) liveSettingContainer.findViewById(R.id.customer_back);
        loadGameList();
    }


    /**
     * Throws AssertionError instead of returning null when the context provides no LayoutInflater
     * service.
     */
    public static View inflateView(Context context, int layout, ViewGroup parent, boolean attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            throw new AssertionError("LayoutInflater not found.");
        } else {
            return inflater.inflate(layout, parent, attachToRoot);
        }
    }

    /**
     * Returns oldList itself when either list is null or empty. Otherwise it returns a new list
     * holding the same games in the same order, which is why refreshGameLists stores the result.
     */
    private List<GameListSettingRsp.GameList.GameDetailListBean> mergeAppInfo(List<String> gameList, List<GameListSettingRsp.GameList.GameDetailListBean> oldList) {
        List<GameListSettingRsp.GameList.GameDetailListBean> l = oldList;
        List<String> games = gameList;
        if (l == null || games == null || gameList.size() == 0 || l.size() == 0) {
            return l;
        }
        List<String> temp = new ArrayList<>(games);
        List<GameListSettingRsp.GameList.GameDetailListBean> installedGames = collectMatchingGames(gameList, allGameList);
        List<GameListSettingRsp.GameList.GameDetailListBean> removedDuplicate = new ArrayList<>();
        List<GameListSettingRsp.GameList.GameDetailListBean> merged = new ArrayList<>();

        for (GameListSettingRsp.GameList.GameDetailListBean game : l) {
            removedDuplicate.add(game);
        }
        merged.addAll(removedDuplicate);
        return merged;
    }

    /**
     * Returns a new list, which is empty when either input is null.
     */
    private List<GameListSettingRsp.GameList.GameDetailListBean> collectMatchingGames(List<String> games, List<GameListSettingRsp.GameList.GameDetailListBean> mGameList) {
        List<GameListSettingRsp.GameList.GameDetailListBean> matchedGames = new ArrayList<>();
        if (games == null || mGameList == null) {
            return matchedGames;
        }
        List<String> temp = new ArrayList<>(games);

        for (GameListSettingRsp.GameList.GameDetailListBean gameData : mGameList) {
        }
        return matchedGames;
    }

    /**
     * Disposes all collected subscriptions and drops the container; addDisposable creates a new
     * one if it is called afterwards.
     */
    public void release() {
        RxJavaUtil.dispose(compositeDisposable);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    /**
     * Implemented by the host. getActivity is finished on back or after a click, onGameSelected
     * and then onClear follow each non-null notifyGameSelected, and the load methods report the
     * start, success or failure of loadGameList.
     */
    public interface ChannelGameCallBack {
        void onGameSelected(GameListSettingRsp.GameList.GameDetailListBean bean);

        void onClear();

        Activity getActivity();

        void onLoadSuccess();

        void onLoadFailed();

        void onLoadStart();
    }
}
