/*
 * RecyclerView holder for a game row in search results; the constructor looks up the name text,
 * category icon and layout once so binding code can reuse them.
 */
package com.dallevex.nimo.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;

public class GameViewHolder extends RecyclerView.ViewHolder {
    TextView gameName;
    ImageView gameCategoryIcon;
    LinearLayout gameLayout;


    public GameViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the view type declared for that id; a different type throws
        // ClassCastException when the holder is created.
        gameName = (TextView)itemView.findViewById(R.id.tv_game_name);
        gameCategoryIcon = (ImageView)itemView.findViewById(R.id.iv_game_category);
        gameLayout = (LinearLayout)itemView.findViewById(R.id.lly_search_game);
    }
}
