/*
 * Shows the empty-list tip row and can stretch it to the full height of its parent.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;
import com.calnorel.wup.nimo_buss.Card;

import huya.com.libcommon.R;

public class EmptyViewHolder extends BaseViewHolder<Card> {

    /**
     * Filled by EmptyViewHolder_ViewBinding from the ll_empty_root view.
     */
    @BindView(R.id.ll_empty_root)
    LinearLayout rootView;
    private boolean fullHeight;

    public EmptyViewHolder(View itemView, boolean fullHeight) {
        super(itemView);
        this.fullHeight = fullHeight;
    }

    @Override
    public void bindItem(Card cardItem, int position) {
        // Stretching happens only when fullHeight is set, and the cast needs the row to be laid
        // out by a GridLayoutManager; with fullHeight false the layout keeps its own height.
        if (fullHeight) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) rootView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rootView.setLayoutParams(lp);
        }
    }
}
