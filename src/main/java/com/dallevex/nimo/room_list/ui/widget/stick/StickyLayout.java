/*
 * A FrameLayout that hosts one RecyclerView and draws an overlay container above it, holding a
 * pinned copy of a sticky row. Adding the RecyclerView wires a scroll listener and creates the
 * container. While stickiness is enabled, each scroll calls updateSticky. It records the position
 * of a BaseStickyViewHolder found at the first visible position, builds one detached copy through
 * the adapter, and shows the copy once the first visible position reaches that recorded position,
 * hiding it otherwise. attachStickyView can build the copy ahead of time, and updateStickyDelayed
 * runs both after a short delay. Vertical scroll metrics and scrollBy/scrollTo are forwarded to
 * the RecyclerView.
 */
package com.dallevex.nimo.room_list.ui.widget.stick;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.homepage.widget.StickyWidget.BaseStickyViewHolder;
import com.dallevex.nimo.room_list.ui.adapter.CategoriesRecyclerViewAdapter;
import com.dallevex.nimo.room_list.ui.widget.LabelLayoutView;

import java.lang.reflect.Method;

public class StickyLayout extends FrameLayout {

    /**
     * Kept so createStickyContainer can build the overlay; every constructor sets it.
     */
    private Context context;

    /**
     * Assigned once in addView; until then most public methods return early or fall back to
     * FrameLayout behaviour.
     */
    private RecyclerView recyclerView;
    /**
     * Holds zero or one child, the pinned copy; both creation paths add only while it is empty.
     */
    private FrameLayout stickyContainer;
    /**
     * Tag keys read from the pinned view in recycleStickyView to find its view type and holder.
     */
    private final int viewTagKey = -101;
    private final int holderTagKey = -102;
    /**
     * Holders keyed by view type, filled when the pinned view is removed.
     */
    private final SparseArray cachedViewHolders = new SparseArray<>();
    /**
     * Checked by the scroll listener on every scroll and changed only through setSticky.
     */
    private boolean sticky = true;
    /**
     * Once true, registerAdapterObserver does nothing for any later adapter.
     */
    private boolean adapterObserverRegistered = false;

    /**
     * Label id pushed onto the pinned copy's label view whenever it is created or shown.
     */
    private int labelId = 0;

    /**
     * Called from updateSticky only when the copy goes from GONE to VISIBLE, and always with true.
     */
    public interface VisibleListener {
        void onVisibilityChanged(boolean visible);
    }

    VisibleListener listener;

    /**
     * Adapter position of the most recent sticky row found, or -1 before any is found;
     * updateSticky compares the first visible position against it.
     */
    int stickyPosition = -1;

    public StickyLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public StickyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StickyLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Only onScrolled acts. It re-evaluates with compulsory false, so the copy appears or hides as
     * the sticky row crosses the top.
     */
    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isSticky(StickyLayout.this)) {
                    updateSticky(false);
                }
            }
        });
    }

    /**
     * Index 1 places the container after the RecyclerView at index 0, so it is drawn on top and
     * spans the full width at its content's height.
     */
    private void createStickyContainer() {
        stickyContainer = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        stickyContainer.setLayoutParams(layoutParams);
        // Bypasses the overridden addView, which only accepts the RecyclerView
        super.addView(stickyContainer, 1, layoutParams);
    }

    /**
     * Emptying the container means the next updateSticky has to build a new copy through the
     * adapter.
     */
    private void recycleStickyView() {
        if (stickyContainer.getChildCount() > 0) {
            View stickyView = stickyContainer.getChildAt(0);
            // When the view carries a viewTagKey tag, its holder is cached under it before the
            // view is detached.
            Object viewType = stickyView.getTag(viewTagKey);
            if (viewType != null) {
                cachedViewHolders.put((Integer) viewType, (BaseStickyViewHolder) stickyView.getTag(holderTagKey));
            }
            stickyContainer.removeAllViews();
        }
    }

    /**
     * Returns the smallest visible adapter position, or NO_POSITION (-1) with no layout manager or
     * an unhandled type. For staggered grids each span reports its own first item; spans {4, 2, 7}
     * give 2.
     */
    private int getFirstVisibleItem() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof GridLayoutManager) {
                return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) layoutManager);
                int[] firstVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);

                return minValue(firstVisibleItemPositions);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Expects at least one element; an empty array throws on values[0].
     */
    private int minValue(int[] values) {
        int value = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] < value) {
                value = values[i];
            }
        }
        return value;
    }

    /**
     * Registers on the first adapter seen; every callback is empty.
     */
    private void registerAdapterObserver(RecyclerView.Adapter adapter) {
        if (!adapterObserverRegistered) {
            adapterObserverRegistered = true;
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                }
            });
        }
    }

    /**
     * A second child, or a first child that is not a RecyclerView, throws. The overlay goes in
     * through super.addView, so it never reaches this check. The listener and the overlay are
     * therefore set up exactly once.
     */
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0 || !(view instanceof RecyclerView)) {
            throw new IllegalArgumentException("StickyHeaderLayout can host only one direct child --> RecyclerView");
        }
        super.addView(view, index, params);
        recyclerView = (RecyclerView) view;
        addScrollListener();
        createStickyContainer();
    }

    /**
     * computeVerticalScrollExtent is protected, so reflection with setAccessible calls it on the
     * child. Method.invoke dispatches virtually, so RecyclerView's own override runs. Any
     * reflective failure is printed and falls back to this FrameLayout's value.
     */
    @Override
    protected int computeVerticalScrollExtent() {
        if (recyclerView != null) {
            try {
                Method computeVerticalScrollExtentMethod = View.class.getDeclaredMethod("computeVerticalScrollExtent");
                computeVerticalScrollExtentMethod.setAccessible(true);
                int verticalScrollExtent = (int) computeVerticalScrollExtentMethod.invoke(recyclerView);
                return verticalScrollExtent;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.computeVerticalScrollExtent();
    }

    /**
     * Same reflective forwarding as the extent, for the scroll offset.
     */
    @Override
    protected int computeVerticalScrollOffset() {
        if (recyclerView != null) {
            try {
                Method computeVerticalScrollOffsetMethod = View.class.getDeclaredMethod("computeVerticalScrollOffset");
                computeVerticalScrollOffsetMethod.setAccessible(true);
                int verticalScrollOffset = (int) computeVerticalScrollOffsetMethod.invoke(recyclerView);
                return verticalScrollOffset;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.computeVerticalScrollOffset();
    }

    /**
     * Same reflective forwarding, for the total scroll range.
     */
    @Override
    protected int computeVerticalScrollRange() {
        if (recyclerView != null) {
            try {
                Method computeVerticalScrollRangeMethod = View.class.getDeclaredMethod("computeVerticalScrollRange");
                computeVerticalScrollRangeMethod.setAccessible(true);
                int verticalScrollRange = (int) computeVerticalScrollRangeMethod.invoke(recyclerView);
                return verticalScrollRange;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.computeVerticalScrollRange();
    }

    /**
     * Scans positions from 0. findViewHolderForAdapterPosition yields holders only for rows
     * currently laid out, so only those can match. The first BaseStickyViewHolder becomes
     * stickyPosition; for example, with rows 0–2 plain and row 3 sticky, it becomes 3. Nothing
     * happens if a copy already exists.
     */
    public void attachStickyView() {
        if (recyclerView == null || stickyContainer == null || stickyContainer.getChildCount() > 0)
            return;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }


        int count = adapter.getItemCount();

        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);

            if (viewHolder instanceof BaseStickyViewHolder) {
                stickyPosition = i;

                if (stickyContainer.getChildCount() == 0) {
                    // The adapter must return a TagLayoutViewHolder for this view type, or the
                    // cast throws.
                    CategoriesRecyclerViewAdapter.TagLayoutViewHolder holder =
                            (CategoriesRecyclerViewAdapter.TagLayoutViewHolder) adapter.onCreateViewHolder(stickyContainer, Integer.MAX_VALUE / 4);
                    View itemView = holder.itemView;
                    if (itemView instanceof LabelLayoutView) {
                        ((LabelLayoutView) itemView).showNoData();
                        ((LabelLayoutView) itemView).setLabelId(labelId);
                    }
                    // Added hidden, leaving the decision to show it to updateSticky.
                    itemView.setVisibility(GONE);
                    stickyContainer.addView(itemView);
                    return;
                }
            }
        }
    }

    /**
     * Hides the copy but keeps it attached, so updateSticky can show it again without creating a
     * new one.
     */
    public void hideStickyView() {
        if (stickyContainer != null && stickyContainer.getChildCount() > 0) {
            View recycledViewHolder = stickyContainer.getChildAt(0);
            recycledViewHolder.setVisibility(GONE);
        }
    }

    public FrameLayout getStickyLayout() {
        return stickyContainer;
    }

    public int getStickyPosition() {
        return stickyPosition;
    }

    /**
     * With compulsory true, the copy is shown even when no sticky row has been found or the list
     * is above it.
     */
    public void updateSticky(boolean compulsory) {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || stickyContainer == null) {
            return;
        }

        // Make sure there is only one adapter observer
        registerAdapterObserver(adapter);

        int position = getFirstVisibleItem();

        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);

        // The first visible view is a sticky view
        if (viewHolder instanceof BaseStickyViewHolder) {
            stickyPosition = position;
            if (stickyContainer.getChildCount() == 0) {
                // Unlike attachStickyView, any holder that is not a TagLayoutViewHolder is dropped
                // and nothing is added.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(stickyContainer, Integer.MAX_VALUE / 4);
                if (holder instanceof CategoriesRecyclerViewAdapter.TagLayoutViewHolder) {
                    View itemView = ((CategoriesRecyclerViewAdapter.TagLayoutViewHolder) holder).itemView;
                    itemView.setVisibility(GONE);
                    stickyContainer.addView(itemView);

                    ((CategoriesRecyclerViewAdapter.TagLayoutViewHolder) holder).labelLayout.setLabelId(labelId);
                    ((CategoriesRecyclerViewAdapter.TagLayoutViewHolder) holder).labelLayout.updateLabels();
                }
            }
        }

        // Skipped only when no sticky row is known and showing is not forced. With stickyPosition
        // 5, a first visible position of 7 shows the copy and 3 hides it.
        if (!(stickyPosition < 0 && !compulsory)) {

            // Show the sticky view once the list reaches the sticky position
            if (position >= stickyPosition || compulsory) {
                // Labels are refreshed and the listener is notified only on the GONE-to-VISIBLE
                // change, so repeated scrolls past the row do not fire it again.
                if (stickyContainer.getChildCount() > 0 && stickyContainer.getChildAt(0).getVisibility() == GONE) {
                    stickyContainer.getChildAt(0).setVisibility(VISIBLE);
                    ((LabelLayoutView) stickyContainer.getChildAt(0)).setLabelId(labelId);
                    ((LabelLayoutView) stickyContainer.getChildAt(0)).updateLabels();
                    if (listener != null) {
                        listener.onVisibilityChanged(true);
                    }
                }
            } else {
                // Hiding does not notify the listener.
                if (stickyContainer.getChildCount() > 0) {
                    stickyContainer.getChildAt(0).setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Posted 50 ms later on this view's queue. attachStickyView runs first so that updateSticky
     * has a copy to show, and both read the holders laid out at that moment.
     */
    public void updateStickyDelayed(boolean compulsory) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                attachStickyView();
                updateSticky(compulsory);
            }
        }, 50);
    }

    /**
     * Scrolling this layout moves the list while the overlay stays put; before a child exists it
     * scrolls itself.
     */
    @Override
    public void scrollBy(int x, int y) {
        if (recyclerView != null) {
            recyclerView.scrollBy(x, y);
        } else {
            super.scrollBy(x, y);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (recyclerView != null) {
            recyclerView.scrollTo(x, y);
        } else {
            super.scrollTo(x, y);
        }
    }

    public void setListener(VisibleListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only on a change. Enabling shows the container and re-evaluates. Disabling caches and
     * removes the copy, so enabling again builds a new one. Before the RecyclerView is added, only
     * the flag changes.
     */
    public void setSticky(boolean enabled) {
        if (sticky != enabled) {
            sticky = enabled;

            if (stickyContainer != null) {
                if (sticky) {
                    stickyContainer.setVisibility(VISIBLE);
                    updateSticky(false);
                } else {
                    recycleStickyView();
                    stickyContainer.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Static accessor read by the scroll listener.
     */
    static boolean isSticky(StickyLayout layout) {
        return layout.sticky;
    }
}
