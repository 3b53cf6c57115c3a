/*
 * Callback a screen registers on an adapter to receive row clicks.
 */
package com.dallevex.nimo.discovery.view.adpater.base;

import android.view.View;

/**
 * RecycleView 的基本监听事件
 */

public interface IOnRecycleViewItemClickListener {
    void onItemClick(View view, int position);
}
