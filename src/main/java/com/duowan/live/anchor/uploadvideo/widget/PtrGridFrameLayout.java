/*
 * A pull-to-refresh layout whose content is a RecyclerView built in code from the same XML
 * attributes. A scroll state change with the last item visible asks the parent's loadMore for the
 * next page. The scroll listener reads the stored GridLayoutManager, so setLayoutManager must be
 * called before the list is scrolled.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.videoedit.core.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * recycler view是GridView
 *
 */
public class PtrGridFrameLayout extends PtrClassicFrameLayout {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    public PtrGridFrameLayout(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public PtrGridFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PtrGridFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Private, like the parent's initView, so it does not override it. The parent's version runs
     * first, inside super(...), and adds the header; then this one adds the list.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        setEnabledNextPtrAtOnce(true);

        recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(R.id.veRecyclerview);
        // Change animations get zero duration, so item updates redraw in place.
        recyclerView.getItemAnimator().setChangeDuration(0);

        addView(recyclerView, new PtrFrameLayout.LayoutParams(-1, -1));

        // 上拉加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView v, int state) {
                int totalItem = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires whenever the scroll state changes with the last item visible, for example
                // 20 items with position 19 shown. Lists of 0 or 1 items never load more.
                if (totalItem > 1 && lastVisibleItem >= totalItem - 1) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Also kept in a field because the scroll listener needs a GridLayoutManager to find the last
     * visible position.
     */
    public void setLayoutManager(GridLayoutManager manager) {
        this.layoutManager = manager;
        recyclerView.setLayoutManager(manager);
    }


}
