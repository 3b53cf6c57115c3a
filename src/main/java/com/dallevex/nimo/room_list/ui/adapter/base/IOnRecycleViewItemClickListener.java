/*
 * Single callback that receives the clicked item view and its adapter position.
 */
package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.View;

/**
 * 功能描述：RecycleView 点击
 */

public interface IOnRecycleViewItemClickListener {
    void onItemClick(View view, int position);
}
