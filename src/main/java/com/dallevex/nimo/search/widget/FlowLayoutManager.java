package com.dallevex.nimo.search.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager流式布局
 */

public class FlowLayoutManager extends LinearLayoutManager {

    /**
     * Only values above 0 cap the row count; the default -1 means unlimited rows.
     */
    private int maxRows = -1;
    final FlowLayoutManager self = this;
    /**
     * Pixels scrolled from the content top, held within 0..totalHeight - availableHeight() by
     * scrollVerticallyBy.
     */
    private int scrollOffset = 0;


    public FlowLayoutManager(Context context) {
        super(context);
        // Lets a wrap_content RecyclerView take its size from the laid-out children.
        setAutoMeasureEnabled(true);
    }

    /**
     * @param maxRows 最大行数
     */
    public FlowLayoutManager(int maxRows, Context context) {
        this(context);
        this.maxRows = maxRows;
    }


    /**
     * Total height used by items
     */
    protected int totalHeight = 0;
    /**
     * RecyclerView width
     */
    protected int viewWidth;
    /**
     * RecyclerView height
     */
    protected int viewHeight;
    /**
     * RecyclerView paddingLeft
     */
    private int paddingLeft;
    /**
     * RecyclerView paddingTop
     */
    private int paddingTop;
    /**
     * RecyclerView paddingRight
     */
    private int paddingRight;
    /**
     * RecyclerView usable width, used to decide when a row wraps
     */
    private int availableWidth;

    /**
     * A placed child: its measured height, its view and its rect in content coordinates, before
     * scroll is subtracted.
     */
    public class Item {
        int height;
        View view;
        Rect rect;

        public Item(int height, View view, Rect rect) {
            this.height = height;
            this.view = view;
            this.rect = rect;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

    /**
     * One line of items; top and height are content coordinates used by layoutRows for the
     * visibility test.
     */
    public class Row {
        float top;
        float height;
        List<Item> items = new ArrayList<>();
        private int gap = 0;

        public void addItem(Item item) {
            items.add(item);
        }

        public void setTop(float top) {
            this.top = top;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }

    private Row currentRow = new Row();
    private List<Row> rows = new ArrayList<>();
    /**
     * item rects by adapter position
     */
    private SparseArray<Rect> itemRects = new SparseArray<>();

    /**
     * Whether vertically scrolling is possible
     *
     * @return vertically scrolling flag
     */
    @Override
    public boolean canScrollVertically() {
        return true;
    }


    /**
     * Will compute width and height based on child size and available space
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Rows, rects and attached views are rebuilt from scratch on every layout pass.
        totalHeight = 0;
        int offsetY = paddingTop;
        currentRow = new Row();
        rows.clear();
        itemRects.clear();
        // After this getChildCount() is 0, so the check below refreshes the cached dimensions on
        // every pass.
        removeAllViews();

        //If there are no items - convey and remove all views
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }
        //Do not interrupt the prelayout
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }

        //First disconnect all views to fill them with new ones
        detachAndScrapAttachedViews(recycler);

        if (getChildCount() == 0) {
            //Remember some values to compute total height
            viewWidth = getWidth();
            viewHeight = getHeight();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
            // For example, width 1080 with 24 padding on each side leaves 1032 for items.
            availableWidth = viewWidth - paddingLeft - paddingRight;
        }
        int currentRowWidth = 0;
        int rowCount = 1;
        int currentRowHeight = 0;
        //Fill the row with new items
        for (int i = 0; i < getItemCount(); i++) {
            final View child = recycler.getViewForPosition(i);
            //Ignore hidden views
            if (View.GONE == child.getVisibility()) {
                continue;
            }
            //Measure the child
            measureChildWithMargins(child, 0, 0);

            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // A child fits while the row width plus its width stays within availableWidth; with
            // 1032 available and 1000 used, a 40-wide child wraps.
            if (currentRowWidth + childWidth <= availableWidth) {
                //It fits, lay out in the current row
                int offSetX = paddingLeft + currentRowWidth;
                Rect rect = itemRects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(offSetX, offsetY, offSetX + childWidth, offsetY + childHeight);
                itemRects.put(i, rect);
                //Track row width and height
                currentRowWidth += childWidth;
                currentRowHeight = Math.max(currentRowHeight, childHeight);
                currentRow.addItem(new Item(childHeight, child, rect));
                currentRow.setTop(offsetY);
                currentRow.setHeight(currentRowHeight);
            } else {

                //Row overflow, need to wrap
                //First check if next row exceeds maximum rows limit
                if (maxRows > 0 && ++rowCount > maxRows) {
                    //Exceeds, return result early
                    finishRow();
                    // The break skips the last-item block below, so the closed row's height is
                    // added here instead.
                    totalHeight += currentRowHeight;
                    break;
                } else {
                    //Doesn't exceed, next row
                    finishRow();
                    offsetY += currentRowHeight;
                    totalHeight += currentRowHeight;
                    //Start new row
                    currentRowWidth = 0;
                    // The new row starts at the wrapping child's height; the max below keeps it.
                    currentRowHeight = childHeight;
                    //Lay out current item
                    int offSetX = paddingLeft + currentRowWidth;
                    Rect rect = itemRects.get(i);
                    if (rect == null) {
                        rect = new Rect();
                    }
                    rect.set(offSetX, offsetY, offSetX + childWidth, offsetY + childHeight);
                    itemRects.put(i, rect);
                    //Track row width and height
                    currentRowWidth += childWidth;
                    currentRowHeight = Math.max(currentRowHeight, childHeight);
                    currentRow.addItem(new Item(childHeight, child, rect));
                    currentRow.setTop(offsetY);
                    currentRow.setHeight(currentRowHeight);

                }

            }
            //After all views placed check total height and lay out
            if (i == getItemCount() - 1) {
                finishRow();
                totalHeight += currentRowHeight;
            }
        }
        // Never below the viewport height, so the scroll bound totalHeight - availableHeight() is
        // never negative.
        totalHeight = Math.max(totalHeight, availableHeight());
        layoutRows(recycler, state);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        //Simple general case, just wrapping
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset;
        // Clamps so scrollOffset stays in range; with totalHeight 1500, viewport 1000, offset 450
        // and dy 100, only 50 is applied.
        if (scrollOffset + dy < 0) {
            //Max scroll to top
            newOffset = -scrollOffset;
        } else if ((scrollOffset + dy) > (totalHeight - availableHeight())) {
            //Max scroll to bottom
            newOffset = totalHeight - availableHeight() - scrollOffset;
        } else {
            //Valid, just scroll by the same number of pixels as dy
            //Offset can be two-directional
            newOffset = dy;
        }
        //Offset scroll replacing by newOffset
        scrollOffset += newOffset;
        // Children move by the applied amount, not by dy, so the returned value matches what was
        // drawn.
        offsetChildrenVertical(-newOffset);
        //Lay out rows (views) after scrolling
        layoutRows(recycler, state);
        //Return applied offset
        return newOffset;
    }

    /**
     * Lay out rows drawing within bounds
     */
    private void layoutRows(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //Skip PreLayout calculation for performances
        if (state.isPreLayout()) {
            return;
        }
        //Find views in visible region and lay them out
        //Visible region begins when the row's top border appears within overall scroll bounds
        //And finishes when bottom border appears out of bottom bound
        Rect visibleRect = new Rect(
                getPaddingLeft(),
                getPaddingTop() + scrollOffset,
                getWidth() - getPaddingRight(),
                scrollOffset + (getHeight() - getPaddingBottom())
        );
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            float rowTop = row.top;
            float rowBottom = rowTop + row.height;
            // Rows overlapping the viewport even partly are laid out; all others are recycled.
            if (rowTop < visibleRect.bottom && visibleRect.top < rowBottom) {  //Visible
                //Layout row items
                List<Item> items = row.items;
                for (int j = 0; j < items.size(); j++) {
                    View scrap = items.get(j).view;
                    measureChildWithMargins(scrap, 0, 0);
                    addView(scrap);
                    final Rect childRect = items.get(j).rect;
                    int left = childRect.left;
                    int top = childRect.top;
                    // Subtracting scrollOffset turns content coordinates into on-screen positions.
                    layoutDecoratedWithMargins(
                            scrap,
                            left,
                            top - scrollOffset,
                            childRect.right,
                            childRect.bottom - scrollOffset
                    );
                }
            } else { //Invisible, recycle all row items
                List<Item> items = row.items;
                for (int j = 0; j < items.size(); j++) {
                    removeAndRecycleView(items.get(j).view, recycler);
                }
            }
        }
    }

    /**
     * Height available for content, without vertical padding
     */
    private int availableHeight() {
        // Viewport height without vertical padding; the baseline for the scroll range.
        return self.getHeight() - self.getPaddingBottom() - self.getPaddingTop();
    }

    /**
     * Lay out completed row
     */
    private void finishRow() {
        //Center items vertically within the row
        List<Item> items = currentRow.items;
        for (int j = 0; j < items.size(); j++) {
            int itemPosition = getPosition(items.get(j).view);
            Rect childRect = itemRects.get(itemPosition);
            if (childRect != null) {
                // Only items sitting above their centered position are moved; the bottom is
                // recomputed from the decorated height.
                if (childRect.top < currentRow.top + (currentRow.height - items.get(j).height) / 2f) {
                    childRect.set(
                            childRect.left,
                            (int) (currentRow.top + (currentRow.height - items.get(j).height) / 2f),
                            childRect.right,
                            (int) (currentRow.top + (currentRow.height - items.get(j).height) / 2f + getDecoratedMeasuredHeight(items.get(j).view))
                    );
                    itemRects.put(itemPosition, childRect);
                    items.get(j).setRect(childRect);
                    items.set(j, items.get(j));
                }
            }
        }
        currentRow.items = items;
        rows.add(currentRow);
        // A fresh row receives the next items; the finished one is kept in rows.
        currentRow = new Row();
    }


}
