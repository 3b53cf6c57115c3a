/*
 * Builds the grid of live-room tool buttons and tracks which tool is selected. Callers register
 * ILiveToolsView items with addItemView, then call layoutItems once the layout has been measured;
 * it wraps the items into horizontal rows of ITEMS_PER_ROW each. setToolSelected records the
 * selected id, runs the onExpand/onCollapse hooks for two specific ids, and reports every change
 * to the shared ILiveToolsListener. Item views reach the same listener through their parent
 * reference to report clicks.
 */
package com.dallevex.nimogameassist.ui.liveroom.tools.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.beauty.utils.LogUtils;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseLiveToolsLayout extends LinearLayout implements ILiveTools {

    /**
     * Value that selectedId falls back to whenever a tool is deselected.
     */
    public static final int DEFAULT_SELECTED_ID = 0;
    protected int from;
    protected int selectedId = DEFAULT_SELECTED_ID;

    private List<ILiveToolsView> itemViews;
    private int rowCount = 0;
    /**
     * Chooses the item width in layoutItems: true gives each item a sixth of the measured width,
     * false gives it a fixed 50dp.
     */
    private boolean moreLayout = false;
    protected ILiveToolsListener expansionListener;
    public static final int ITEMS_PER_ROW = 6;

    public BaseLiveToolsLayout(Context context) {
        super(context);
        itemViews = new ArrayList<>();
        initOrientation();
    }

    public BaseLiveToolsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemViews = new ArrayList<>();
        initOrientation();
    }

    public BaseLiveToolsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemViews = new ArrayList<>();
        initOrientation();
    }

    public void setFrom(int from) {
        this.from = from;
    }

    private void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setMoreLayout(boolean moreLayout) {
        this.moreLayout = moreLayout;
    }

    @Override
    public int getSelectedId() {
        return selectedId;
    }

    @Override
    public ILiveToolsView findItemView(int mId) {
        for (int i = 0; i < itemViews.size(); i++) {
            if (itemViews.get(i) != null && itemViews.get(i).getItemId() == mId) {
                return itemViews.get(i);
            }
        }
        return null;
    }

    @Override
    public void setToolSelected(int toolId, boolean bSelected) {
        // Only tool ids 5 and 105 run the expand/collapse hooks; every other id just updates the
        // selection and notifies the listener.
        if (toolId == 5 || toolId == 105) {
            if (bSelected) {
                onExpand();
            } else {
                onCollapse();
            }
        }


        if (bSelected) {
            selectedId = toolId;
        } else {
            // Deselecting any tool resets the selection, even if another tool was the one
            // selected.
            selectedId = DEFAULT_SELECTED_ID;
        }

        // The listener hears bSelected for every tool id, not only for the two ids that expand.
        if (expansionListener != null) {
            expansionListener.onExpandChanged(bSelected);
        }
    }

    public void addItemView(ILiveToolsView itemView) {
        if (itemView != null) {
            itemViews.add(itemView);
        }
    }

    /**
     * Reads getMeasuredWidth/Height, so it must run after measurement; LiveToolsManager calls it
     * from a one-shot global-layout callback for this reason.
     */
    public void layoutItems() {
        if (itemViews == null || itemViews.size() == 0) {
            return;
        }

        LinearLayout row = null;
        // For example, a measured width of 720px gives 720 / 6 = 120px per item.
        int itemWidth = getMeasuredWidth() / ITEMS_PER_ROW;
        int containerHeight = getMeasuredHeight();
        int tailIconWidth = ViewUtil.dpToPx(50.0F);
        // Rounds up so a partial row still gets a row: 7 items give ceil(7 / 6) = 2 rows, and 6
        // items give 1.
        rowCount = (int) Math.ceil(itemViews.size() * 1.0f / (ITEMS_PER_ROW));
        if (rowCount <= 0) {
            rowCount = 1;
        }
        // stops at the first missing item
        for (int i = 0; i < itemViews.size(); i++) {
            if (itemViews.get(i) == null || itemViews.get(i).getItemView() == null) {
                break;
            }

            // Indices 0, 6, 12… open a new row, and each row gets an equal share of the container
            // height.
            if (i % ITEMS_PER_ROW == 0) {
                row = createRowLayout();
                addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        rowCount  > 0 ? containerHeight/ rowCount : containerHeight));
            }
            if (row != null) {
                // The width choice follows moreLayout; a zero itemWidth (unmeasured parent) makes
                // addViewToRow skip the item.
                addViewToRow(row, itemViews.get(i), moreLayout ? itemWidth : tailIconWidth);
            }
        }
    }

    private LinearLayout createRowLayout() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private void addViewToRow(LinearLayout row, ILiveToolsView view, int width) {
        LogUtils.debugDefaultTag("huehn BaseLiveToolsLayout addChildViewToLinearLayout : " + width);
        // Skips a view that already has a parent, because ViewGroup.addView throws
        // IllegalStateException for such a child; each item can therefore be attached to only one
        // row.
        if (null == row
                || width <= 0
                || view == null
                || view.getItemView() == null
                || row.indexOfChild(view.getItemView()) != -1
                || view.getItemView().getParent() != null) {
            return;
        }
        LinearLayout.LayoutParams columnParam = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        row.addView(view.getItemView(), columnParam);
    }

    public void setiLiveToolsExpansionListener(ILiveToolsListener expansionListener) {
        this.expansionListener = expansionListener;
    }

    /**
     * Empty hooks run for tool ids 5 and 105; subclasses can override them.
     */
    protected void onExpand() {

    }

    protected void onCollapse() {

    }

}
