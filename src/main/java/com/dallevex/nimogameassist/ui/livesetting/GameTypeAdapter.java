/*
 * Turns a recommendation list and a game type list into RecyclerView rows: each non-empty list
 * gets a title row followed by rows of at most two game names. The selected game is tracked both
 * as an object and as its id, and each game cell compares its game's id with selectedGameId to
 * draw the selected look. A tap selects the cell's game and reports it through onItemCheck, first
 * onItemChecked and then onCheckCleared. selectGameAndNotify selects from outside and prefers the
 * very instance already shown in a row. setGameData and setRecommendGames rebuild the rows under a
 * lock and refresh the whole list.
 */
package com.dallevex.nimogameassist.ui.livesetting;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.core.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏选择适配器
 */
public class GameTypeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "ChannelGameSelectView";

    /**
     * Row type codes returned by getItemViewType; GameSelectView's span lookup checks for 0 as a
     * full-width row.
     */
    public static final int TYPE_TITLE = 0;

    private static final int TYPE_GAMES = 1;

    public static final int TYPE_LINE = 2;

    private List<ChannelTypeModel> items = new ArrayList<ChannelTypeModel>();

    private List<GameListSettingRsp.GameList.GameDetailListBean> typeList;

    /**
     * setGameData may set this to null, in which case buildItems skips the recommendation section.
     */
    private List<GameListSettingRsp.GameList.GameDetailListBean> recommendGames = new ArrayList<>();
    /**
     * Row position of the last clicked cell, which selectGameAndNotify passes to the listener; it
     * stays 0 until a click happens.
     */
    private int selectedGroup;
    private GameListSettingRsp.GameList.GameDetailListBean selectedGame;
    private Object lock = new Object();
    public interface onItemCheck {
        void onItemChecked(int position, GameListSettingRsp.GameList.GameDetailListBean gameDetail, boolean isClick);

        void onCheckCleared();
    }

    private onItemCheck listener;
    /**
     * Id that bind compares to highlight cells; it changes together with selectedGame and, until
     * then, matches only a game whose id is -11.
     */
    private long selectedGameId = -11;

    public GameTypeAdapter(onItemCheck itemCheck) {
        listener = itemCheck;
    }

    /**
     * Selects without calling the listener.
     */
    public void selectGame(GameListSettingRsp.GameList.GameDetailListBean gameDetail) {
        selectGameAndNotify(gameDetail, false);
    }

    public GameListSettingRsp.GameList.GameDetailListBean getSelectedGame() {
        return selectedGame;
    }

    /**
     * Returns early when there are no rows, when the game is null, or when its id equals the
     * current selection. Otherwise it scans the game rows: an entry identical to gameDetail wins
     * and stops the scan; failing that, the first entry with the same id is kept; failing that,
     * gameDetail itself is used. Example: rows [A id 5, B id 7] and a different object with id 7
     * select B. With bstate true, the listener receives selectedGroup and the chosen instance.
     */
    public void selectGameAndNotify(GameListSettingRsp.GameList.GameDetailListBean gameDetail, boolean bstate) {
        if (getItemCount() <= 0 || gameDetail == null) {
            return;
        }
        if (selectedGame != null && gameDetail.getId() == selectedGame.getId()) {//和当前选择相同的
            LogUtils.c("选中游戏相同");
            return;
        }
        //优先使用列表中的同一实例，否则使用列表中首个同id的实例
        GameListSettingRsp.GameList.GameDetailListBean findGame = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == TYPE_TITLE ||
                    items.get(i).type == TYPE_LINE) {
                continue;
            } else {
                List<GameListSettingRsp.GameList.GameDetailListBean> games = items.get(i).games;
                boolean isContains = false;
                GameListSettingRsp.GameList.GameDetailListBean exGame = null;
                for (GameListSettingRsp.GameList.GameDetailListBean item : games) {
                    if (item == gameDetail) {
                        isContains = true;
                        exGame = item;
                        break;
                    } else if (item != null) {
                        if (gameDetail.getId() == item.getId() && findGame == null) {
                            findGame = item;
                        }
                    }
                }
                if (isContains) {
                    findGame = exGame;
                    break;
                }
            }
        }
        if (findGame == null) {//没找到默认采用本实例
            selectedGame = gameDetail;
        } else {
            selectedGame = findGame;
        }
        selectedGameId = selectedGame.getId();
        notifyDataSetChanged();
        if (listener != null && bstate) {
            listener.onItemChecked(selectedGroup, selectedGame, true);
        }
    }

    /**
     * 点击某一项
     */
    @Override
    public void onClick(View v) {
        // Both tags are set in ItemViewsHolder.bind: the game and its row position. Only ids above
        // -1 change the selection, but the listener is called in every case, first with the pick
        // and then onCheckCleared, which in GameSelectView finishes the activity.
        GameListSettingRsp.GameList.GameDetailListBean tag = (GameListSettingRsp.GameList.GameDetailListBean) v.getTag(R.id.tag_id);
        int pGroup = (int) v.getTag(R.id.tag_id2);
        if (tag.getId() > -1) {
            selectedGroup = pGroup;
            selectedGame = tag;
            selectedGameId = selectedGame.getId();
            notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onItemChecked(pGroup, tag, true);
            listener.onCheckCleared();
        }
    }

    /**
     * Rows are built from recommendList and typeList, and both are replaced inside the lock before
     * buildItems runs.
     */
    public void setGameData(List<GameListSettingRsp.GameList.GameDetailListBean> typeList, List<GameListSettingRsp.GameList.GameDetailListBean> newTypeList, List<GameListSettingRsp.GameList.GameDetailListBean> otherList, List<GameListSettingRsp.GameList.GameDetailListBean> recommendList) {
        synchronized (lock) {
            this.recommendGames = recommendList;
            this.typeList = typeList;
            buildItems();
        }
    }

    public void setRecommendGames(List<GameListSettingRsp.GameList.GameDetailListBean> recommendGames) {
        synchronized (lock) {
            this.recommendGames = recommendGames;
            buildItems();
        }
    }

    /**
     * Builds a fresh row list and swaps it in with one assignment before notifying. The i += size
     * - 1 plus the loop's own step moves ahead two games per row: five games give rows [0,1],
     * [2,3] and [4].
     */
    private void buildItems() {
        List<ChannelTypeModel> newItems = new ArrayList<>();
        if (recommendGames != null && recommendGames.size() > 0) {
            // The recommendation section comes first, above the game type section.
            String s = App.getResString(R.string.br_live_setting_selectgame_subtitle1);
            newItems.add(createTitleModel(s));
            List<GameListSettingRsp.GameList.GameDetailListBean> subitems = new ArrayList<GameListSettingRsp.GameList.GameDetailListBean>();
            for (int i = 0; i < recommendGames.size(); i++) {
                List<GameListSettingRsp.GameList.GameDetailListBean> subGames = sliceRow(i, recommendGames);
                if (subGames != null && subGames.size() > 0) {
                    i += subGames.size() - 1;
                    newItems.add(createGamesModel(subGames));
                }
            }
        }

        if (typeList != null && typeList.size() > 0) {
            newItems.add(createTitleModel(App.getResString(R.string.br_live_setting_typeselect)));
            for (int i = 0; i < typeList.size(); i++) {
                List<GameListSettingRsp.GameList.GameDetailListBean> subGames = sliceRow(i, typeList);
                if (subGames != null && subGames.size() > 0) {
                    i += subGames.size() - 1;
                    newItems.add(createGamesModel(subGames));
                }
            }
        }

        this.items = newItems;
        notifyDataSetChanged();
    }

    /**
     * 从指定位置起取一行数据（最多两个）
     *
     * @param ind
     * @param sourceList
     * @return
     */
    private List<GameListSettingRsp.GameList.GameDetailListBean> sliceRow(int ind, List<GameListSettingRsp.GameList.GameDetailListBean> sourceList) {
        // Returns up to two games starting at ind. A null source gives null, and an ind at or past
        // the end gives an empty list; buildItems skips both.
        if (sourceList == null) {
            return null;
        }
        List<GameListSettingRsp.GameList.GameDetailListBean> subList = new ArrayList<>();
        for (int i = 0; ind + i < sourceList.size(); i++) {
            if (i < 2) {
                GameListSettingRsp.GameList.GameDetailListBean game = sourceList.get(ind + i);
                subList.add(game);
            } else {
                break;
            }
        }
        return subList;
    }

    /**
     * Positions past the row list fall back to TYPE_GAMES.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return items.get(position).type;
        }
        return TYPE_GAMES;
    }

    private ChannelTypeModel createLineModel() {
        return new ChannelTypeModel();
    }

    private ChannelTypeModel createTitleModel(String title) {
        return new ChannelTypeModel(title);
    }

    private ChannelTypeModel createGamesModel(List<GameListSettingRsp.GameList.GameDetailListBean> games) {
        return new ChannelTypeModel(games);
    }

    public void onGameChosen(GameListSettingRsp.GameList.GameDetailListBean game) {

    }

    /**
     * Only title and game rows get holders; any other type, including TYPE_LINE, yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_TITLE) {
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.br_livesetting_type_title_item, parent, false);
            holder = new TitleViewHolder(inflate);
        } else if (viewType == TYPE_GAMES) {
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.br_livesetting_type_games_item, parent, false);
            holder = new ItemViewsHolder(inflate);
        }
        return holder;
    }

    /**
     * Dispatches on the holder's class; game rows pass their own position, which becomes the group
     * tag reported on click.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        if (itemHolder == null) {
            return;
        }
        if (itemHolder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) itemHolder;
            titleViewHolder.bind(position);
        } else if (itemHolder instanceof ItemViewsHolder) {
            ItemViewsHolder itemViews = (ItemViewsHolder) itemHolder;
            itemViews.bind(items.get(position).games, position);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * One row: a title, a group of up to two games, or a line, with the type set by whichever
     * constructor is used; a null games list becomes an empty one.
     */
    public class ChannelTypeModel {
        public static final int TYPE_LINE = 2;
        public int type;
        public String title;
        public List<GameListSettingRsp.GameList.GameDetailListBean> games;

        public ChannelTypeModel(List<GameListSettingRsp.GameList.GameDetailListBean> games) {
            this.games = games == null ? new ArrayList<GameListSettingRsp.GameList.GameDetailListBean>() : games;
            this.type = TYPE_GAMES;
        }

        public ChannelTypeModel(String title) {
            this.title = title;
            this.type = TYPE_TITLE;
        }

        public ChannelTypeModel() {
            this.type = TYPE_LINE;
        }
    }

    class ItemViewsHolder extends RecyclerView.ViewHolder {

        /**
         * Two cells per row, matching the two-game limit in sliceRow.
         */
        private TextView[] typeViews = new TextView[2];

        public ItemViewsHolder(View itemView) {
            super(itemView);
            typeViews[0] = (TextView) itemView.findViewById(R.id.tv_type1);
            typeViews[1] = (TextView) itemView.findViewById(R.id.tv_type2);
        }

        /**
         * An empty group hides the whole row. Otherwise each cell shows one game; when the row
         * holds only one game, the second cell is made invisible, so it keeps its space. Shown
         * cells carry the game and row position as tags, send clicks to the adapter, and set their
         * selected state and text colour by comparing the game's id with selectedGameId.
         */
        public void bind(List<GameListSettingRsp.GameList.GameDetailListBean> games, int pos) {
            if (games == null || games.size() == 0) {
                itemView.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < typeViews.length; i++) {
                    GameListSettingRsp.GameList.GameDetailListBean game = null;
                    if (games.size() > i) {
                        game = games.get(i);
                    }
                    if (game == null) {
                        typeViews[i].setVisibility(View.INVISIBLE);
                    } else {
                        typeViews[i].setVisibility(View.VISIBLE);
                        typeViews[i].setText(game.getName());
                        typeViews[i].setTag(R.id.tag_id, game);
                        typeViews[i].setTag(R.id.tag_id2, pos);
                        typeViews[i].setOnClickListener(GameTypeAdapter.this);
                        if (selectedGameId == game.getId()) {
                            typeViews[i].setSelected(true);
                            typeViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            typeViews[i].setSelected(false);
                            typeViews[i].setTextColor(Color.parseColor("#828282"));
                        }
                    }
                }
            }
        }
    }

    class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        /**
         * Reads the title from the row at pos each time it is bound.
         */
        public void bind(int pos) {
            ChannelTypeModel btm = items.get(pos);
            titleView.setText(btm.title);
        }
    }
}
