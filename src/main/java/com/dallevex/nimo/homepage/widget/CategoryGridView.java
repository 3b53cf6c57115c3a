/*
 * Lays out one child view per data item in a grid with a fixed column count, equal cell sizes and
 * set gaps between columns and rows. setData copies the items, and refreshViews inflates or
 * removes children at the end so the child count matches, then requests layout. Measuring derives
 * numRows from the child count and sizes the grid from the children. Layout reuses that numRows,
 * so it relies on a measure pass first, and splits the inner space into equal cells using the
 * first child's margins.
 */
package com.dallevex.nimo.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dallevex.nimo.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridView<T> extends ViewGroup {

    /**
     * Layout inflated once for each item beyond the current children; it is -1 until set by the
     * attribute or setItemLayoutId, and must name a real layout before setData grows the grid.
     */
    @LayoutRes
    private int itemLayoutId = -1;

    /**
     * Rows needed for the current child count; written only in measureGrid and read by
     * layoutChildren.
     */
    private int numRows;
    private int numColumns;

    private int columnSpacing;
    private int lineSpacing;

    /**
     * Owned copy of the items; only its size drives the child count.
     */
    private List<T> data = new ArrayList<>();

    public CategoryGridView(Context context) {
        this(context, null);
    }

    public CategoryGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by styleable index; when they are absent, the grid falls back to 5
        // columns and 20 px for both spacings.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CategoryGridView, defStyle, 0);
        itemLayoutId = typedArray.getResourceId(1, -1);
        setNumColumns(typedArray.getFloat(3, 5));
        columnSpacing = typedArray.getDimensionPixelSize(0, 20);
        lineSpacing = typedArray.getDimensionPixelSize(2, 20);
        typedArray.recycle();
    }

    /**
     * 设置item布局文件id
     *
     * @param itemLayoutId
     */
    public void setItemLayoutId(@LayoutRes int itemLayoutId) {
        // Only later inflations use the new layout; children already present keep theirs.
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * 设置number of columns
     *
     * @param numColumns
     */
    public void setNumColumns(float numColumns) {
        // Non-positive counts are ignored and keep the previous value. Other values are rounded
        // half up: 4.6 becomes (int) 5.1 = 5. No relayout is requested, so the change shows on the
        // next measure.
        if (numColumns <= 0 || numColumns == this.numColumns) {
            return;
        }
        this.numColumns = (int) (numColumns + 0.5f);
    }

    /**
     * 设置列间隔
     *
     * @param columnSpacing px
     */
    public void setColumnSpacing(int columnSpacing) {
        // Negative values are ignored; like the other setters, this does not request layout.
        if (columnSpacing < 0 || columnSpacing == this.columnSpacing) {
            return;
        }

        this.columnSpacing = columnSpacing;
    }

    /**
     * 设置行间隔
     *
     * @param lineSpacing
     */
    public void setLineSpacing(int lineSpacing) {
        if (lineSpacing < 0 || lineSpacing == this.lineSpacing) {
            return;
        }

        this.lineSpacing = lineSpacing;
    }

    /**
     * Returns the internal list itself, so edits made through it change no children until
     * refreshViews runs.
     */
    public List<T> getData() {
        return data;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getColumnSpacing() {
        return columnSpacing;
    }

    public int getNumColumns() {
        return numColumns;
    }

    /**
     * A null list is ignored, while an empty one removes every child. The items are copied, so
     * later changes to the caller's list are not seen.
     */
    public void setData(List<T> data) {
        if (data == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(data);
        refreshViews();
    }


    public void refreshViews() {
        updateChildCount(data);
        requestLayout();
    }


    protected void updateChildCount(List<T> data) {
        int childCount = getChildCount();
        // Children are only added or removed at the end, and the ones that stay are kept as they
        // are. With 3 children and 7 items, 4 are inflated; with 7 children and 3 items, indexes 6
        // down to 3 are removed.
        final int sub = data.size() - childCount;
        if (sub > 0) {
            for (int i = 0; i < data.size() - childCount; i++) {
                View.inflate(getContext(), itemLayoutId, this);
            }
        } else {
            for (int i = childCount - 1; i >= data.size(); i--) {
                removeViewAt(i);
            }
        }

        // Fails when inflation did not add exactly one child per item, for example when a layout's
        // root adds several views.
        if (getChildCount() != data.size()) {
            throw new IllegalStateException("children count must be equals packages's size!");
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no children there is nothing to place, and layoutChildren reads the first child
        // without checking.
        if (getChildCount() > 0) {
            layoutChildren();
        }
    }

    private void layoutChildren() {

        int width = getWidth();
        int height = getHeight();

        View firstChild = getChildAt(0);
        // The first child's margins are used for every cell, so all cells share one size and one
        // offset.
        final MarginLayoutParams lp = (MarginLayoutParams) firstChild.getLayoutParams();
        int totalHSpacing = columnSpacing * (numColumns - 1) ;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        // Cell width is the inner width minus the column gaps, split evenly, minus horizontal
        // margins. With width 1000, no padding or margins, 5 columns and 20 px spacing: (1000 -
        // 80) / 5 = 184.
        int childWidth = (totalWidth - totalHSpacing) / numColumns - lp.leftMargin - lp.rightMargin;

        int totalVSpacing = lineSpacing * (numRows - 1) ;
        int totalHeight = height - getPaddingTop() - getPaddingBottom() ;
        // Same split vertically, using numRows from the last measure pass rather than the measured
        // child heights.
        int childHeight = (totalHeight - totalVSpacing) / numRows - lp.topMargin - lp.bottomMargin;

        for (int j = 0; j < numRows; j++) {
            for (int i = 0; i < numColumns; i++) {
                View child = getChildAt(j * numColumns + i);
                if (child == null || child.getVisibility() == GONE) {
                    continue;
                }
                // Each earlier column contributes its gap, its width and both margins, then this
                // cell adds its own left margin. With the numbers above, column 2 starts at 40 +
                // 368 = 408.
                int childLeft = getPaddingLeft() + columnSpacing * i + childWidth * i + lp.leftMargin * i + lp.rightMargin * i + lp.leftMargin;
                int childTop = getPaddingTop() + lineSpacing * j + childHeight * j + lp.topMargin * j + lp.bottomMargin * j + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureGrid(widthMeasureSpec, heightMeasureSpec);
    }


    private void measureGrid(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Ceiling of children over columns: 7 children in 3 columns give 2 full rows plus 1, so 3.
        numRows = getChildCount() % numColumns == 0 ? getChildCount() / numColumns : getChildCount() / numColumns + 1;

        int maxWidth = 0;
        int totalHeight = 0;

        for (int i = 0; i < numRows; i++) {
            int currentWidth = 0;
            int currentHeight = 0;

            for (int j = 0; j < numColumns; j++) {
                View child = getChildAt(i * numColumns + j);
                if (child == null || child.getVisibility() == GONE) {
                    continue;
                }

                // Children are first measured against the grid's own specs to find how wide each
                // row would naturally be.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                final int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                currentWidth += cWidth;

                final int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                currentHeight = Math.max(currentHeight, cHeight);
            }

            maxWidth = Math.max(currentWidth, maxWidth);
            totalHeight += currentHeight;
        }

        // Natural size is the widest row plus padding and gaps, and the height sums the tallest
        // child of each row. A grid with zero rows gets no negative gap.
        int width = maxWidth + paddingLeft + paddingRight + columnSpacing * (numColumns - 1);
        int height = totalHeight + paddingBottom + paddingTop + lineSpacing * Math.max(numRows - 1, 0) ;

        // When the rows do not fit, every child is re-measured at an exact width of one column's
        // share minus the first child's margins, and the grid takes the offered width.
        if (width > selfWidth) {
            int childWidth = (selfWidth - paddingLeft - paddingRight) / numColumns;
            if (getChildCount() > 0) {
                MarginLayoutParams lp = (MarginLayoutParams) getChildAt(0).getLayoutParams();
                childWidth -= (lp.leftMargin + lp.rightMargin);
            }
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth,
                    MeasureSpec.EXACTLY);
            measureChildren(childWidthMeasureSpec, heightMeasureSpec);
            width = selfWidth;
        }

        width = widthMode == MeasureSpec.EXACTLY ? selfWidth : width;
        // An exact spec wins; otherwise the height is capped at the offered size, unless that size
        // is 0, which keeps the natural height.
        height = heightMode == MeasureSpec.EXACTLY ? selfHeight : (height > selfHeight && selfHeight != 0) ? selfHeight : height;

        setMeasuredDimension(width, height);
    }

    /**
     * Children must carry MarginLayoutParams because measuring and layout cast to it; the generate
     * methods below convert other params when a child is added.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

}
