package com.dallevex.nimogameassist.view.nimoRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The streamer's pull-to-refresh list: the app's SnapPlayRecyclerView, whose load-more callbacks
 * the streamer's screens receive under their own names.
 */
public class SnapPlayRecyclerView extends com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView {

    public SnapPlayRecyclerView(Context context) {
        super(context);
    }

    public SnapPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnapPlayRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener == null ? null : new com.dallevex.nimo.commons.views.widget.OnLoadMoreListener() {
            @Override
            public void onScrollLoad(int firstVisibleItem, int visibleItemCount, boolean loadToEnd) {
                listener.onScrollProgress(firstVisibleItem, visibleItemCount, loadToEnd);
            }

            @Override
            public void onPositionChanged(int visibleItemCopy) {
                listener.onLoadStarted(visibleItemCopy);
            }

            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
    }
}
