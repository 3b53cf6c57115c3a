/*
 * Caches the title, subtitle, icon and root container of one game row in search results, found
 * once by resource id, so an adapter can rebind recycled rows without new lookups.
 */
package com.dallevex.nimo.search.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.libpayment.R;

public class GameViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView subtitleText;
    public ImageView gameIcon;
    public LinearLayout itemContainer;

    /**
     * The ids resolve through the libpayment R class; any id missing from the layout leaves its
     * field null.
     */
    public GameViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.game_title);
        subtitleText = itemView.findViewById(R.id.game_subtitle);
        gameIcon = itemView.findViewById(R.id.game_icon);
        itemContainer = itemView.findViewById(R.id.game_item_root);
    }
}
