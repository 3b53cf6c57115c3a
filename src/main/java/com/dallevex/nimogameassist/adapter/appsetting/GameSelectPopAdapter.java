/*
 * Backs a game picker popup with a searchable list. allGames holds the full set and is the source
 * for filtering, while displayedGames is what the RecyclerView shows and what clicks read from.
 * setGames fills both with copies. getFilter matches game names case-insensitively as substrings
 * on a worker thread, and publishResults swaps the result in as displayedGames. Positions given to
 * the listener index displayedGames, so after a filter they refer to the filtered list.
 */
package com.dallevex.nimogameassist.adapter.appsetting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;

import java.util.ArrayList;
import java.util.List;

public class GameSelectPopAdapter extends RecyclerView.Adapter implements Filterable {

    private Context context;
    /**
     * Full game list; only filtering reads it, and each filter pass works on a fresh copy of it.
     */
    private List<GameListSettingRsp.GameList.GameDetailListBean> allGames = new ArrayList<>();
    /**
     * Rows on screen; publishResults replaces it with the filter's list object rather than copying
     * into it.
     */
    private List<GameListSettingRsp.GameList.GameDetailListBean> displayedGames = new ArrayList<>();
    private IOnClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GameSelectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public GameSelectPopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both lists get their own copies of games; resetting displayedGames here drops any active
     * filter result.
     */
    public void setGames(List<GameListSettingRsp.GameList.GameDetailListBean> games) {
        allGames.clear();
        allGames.addAll(games);
        displayedGames.clear();
        displayedGames.addAll(games);
        notifyDataSetChanged();
    }

    /**
     * Only allGames is emptied: rows already in displayedGames stay on screen until a filter runs,
     * which then yields an empty list.
     */
    public void clearGames() {
        allGames.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IOnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public GameSelectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_game_select_pop_item, parent, false);
        return new GameSelectViewHolder(view);
    }

    public void bindItem(@NonNull GameSelectViewHolder holder,  int position) {
        try {
            // Skips binding when the position is past the list end or the entry is null, leaving
            // the holder's previous text.
            if (displayedGames == null || position >= displayedGames.size() || displayedGames.get(position) == null) {
                return;
            }

            holder.nameText.setText(displayedGames.get(position).getName());

            bindClickListener(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * position is fixed when the row is bound, and the tap reads displayedGames at that index at
     * tap time; the size check stops a read past the end if the list has since shrunk.
     */
    private void bindClickListener(@NonNull GameSelectViewHolder holder,  final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && position < displayedGames.size()) {
                    itemClickListener.onItemClick(position, displayedGames.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayedGames != null ? displayedGames.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Each pass filters a copy of allGames; a null constraint returns that copy, which
                // is every game.
                List<GameListSettingRsp.GameList.GameDetailListBean> baseList = new ArrayList<>(allGames);
                results.values = baseList;
                if (charSequence == null) {
                    return results;
                }

                String filterText = charSequence.toString();
                if (TextUtils.isEmpty(filterText)) {
                    results.values = baseList;
                } else {
                    List<GameListSettingRsp.GameList.GameDetailListBean> filterList = new ArrayList<>();
                    for (GameListSettingRsp.GameList.GameDetailListBean game : baseList) {
                        // Example: typing "war" keeps "Space War" and "WAR ROOM"; games with an
                        // empty or null name never match.
                        if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(game.getName()) && game.getName().toLowerCase().contains(filterText.toLowerCase())) {
                            filterList.add(game);
                        }
                    }

                    results.values = filterList;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The values hold a new list built off the main thread; assigning it here swaps it
                // in on the main thread before the refresh.
                if (filterResults.values instanceof List<?>) {
                    try {
                        displayedGames = (List<GameListSettingRsp.GameList.GameDetailListBean>) filterResults.values;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
    }

    /**
     * Looks up the name text and the clickable item layout once per inflated row.
     */
    public class GameSelectViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private LinearLayout itemLayout;

        public GameSelectViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.game_select_item_text);
            itemLayout = itemView.findViewById(R.id.game_select_item_layout);
        }
    }

    /**
     * onItemClick gets the index in displayedGames along with the item itself.
     */
    public interface IOnClickListener {
        void onItemClick(int position, GameListSettingRsp.GameList.GameDetailListBean item);
        void onListCleared();
    }
}
