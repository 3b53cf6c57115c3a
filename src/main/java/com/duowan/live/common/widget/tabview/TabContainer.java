/*
 * Builds a tabbed page container: a strip of tabs (a TabGroup), a divider line and a page pager,
 * laid out either as tabs on top or as tabs on the right of the pages. The XML constructor reads
 * the styled attributes into the fields first, and initViews then builds and adds the child views
 * from those values, so that order must hold. Page changes reach onPageSelected, which asks the
 * optional Listener whether to block the switch and then moves the selected state between entries
 * of tabViews and updates currentTab.
 */
package com.duowan.live.common.widget.tabview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.duowan.live.common.widget.NonSwipeableViewPager;
import com.dallevex.component.base.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pager listener, so every page change goes through onPageSelected.
 */
public class TabContainer extends LinearLayout implements TabView.Listener, ViewPager.OnPageChangeListener {

    /**
     * Tab views, indexed by page position; onPageSelected reads them with currentTab and the new
     * position.
     */
    private List<TabView>           tabViews              = new ArrayList<>();
    private List<Object>            tabItems              = new ArrayList<>();

    private Listener                listener;

    /**
     * Holds the scroll view or centering layout around tabGroup when one is built, and stays null
     * in the layouts that add tabGroup directly.
     */
    private TabGroup                tabGroup;
    private ViewGroup               tabWrapper;
    private NonSwipeableViewPager                viewPager;
    private View                    divider;

    /**
     * Index of the selected tab; it is only advanced by a page change while canSwipe is true.
     */
    private int                     currentTab            = 0;
    private boolean                 canSwipe              = false;

    private int                     tabStyle              = 0;

    /**
     * Holds getLayoutDimension's result: 0 for none, -1 for match_parent, -2 for wrap_content,
     * otherwise a pixel size; initViews picks the tab wrapper from it.
     */
    private float                   tabWidth              = 0;
    private float                   tabsLeftPadding       = 0;
    private float                   tabDist               = 0;

    private int                     tabBackground         = 0;
    /**
     * Length of the tab strip across its axis: its height for top tabs, its width for right tabs.
     * Without attributes it stays 80 raw pixels, not converted from dp.
     */
    private float                   tabHeight             = 80;

    private int                     dividerColor          = 0x00ffffff;
    private float                   dividerWidth          = 0;
    private int                     tabLayoutId           = 0;

    /**
     * Attributes must be read before initViews, because initViews sizes and orders the children
     * from the fields.
     */
    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * Without attributes every field keeps its default, giving top tabs with no wrapper, no left
     * padding, a fully transparent zero-height divider and swiping off.
     */
    public TabContainer(Context context) {
        super(context,null);
        initViews();
    }


    /**
     * Rounds dp times the display density, e.g. 80 dp at density 1.5 gives 120 px.
     */
    public static int dipToPx(Context context, float dip){
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dip * scale);
    }

    /**
     * Adds children in layout order, so the order of addView calls decides where the tabs sit
     * relative to the pages.
     */
    private void initViews() {
        tabGroup = new TabGroup(getContext());
        tabGroup.setTabStyle(tabStyle);
        tabGroup.setTabWidth(tabWidth);
        tabGroup.setTabDist(tabDist);

        viewPager = new NonSwipeableViewPager(getContext());
        viewPager.setCanSwipe(canSwipe);
        viewPager.addOnPageChangeListener(this);

        divider = new View(getContext());
        divider.setBackgroundColor(dividerColor);

        // Style 0 is a vertical column of tabs, divider, then pager, with the left padding applied
        // on the left of the tab strip.
        if (tabStyle == 0) {
            tabGroup.setPadding((int) tabsLeftPadding, 0, 0, 0);
            setOrientation(LinearLayout.VERTICAL);

            // With no tab width the strip fills the row with no wrapper.
            if (tabWidth == 0) {
                addView(tabGroup, new LayoutParams(LayoutParams.MATCH_PARENT, (int) tabHeight));
            } else if (tabWidth == -2) {
                tabWrapper = new LinearLayout(getContext());
                ((LinearLayout) tabWrapper).setOrientation(LinearLayout.HORIZONTAL);
                ((LinearLayout) tabWrapper).setGravity(Gravity.CENTER_HORIZONTAL);
                addView(tabWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ((LinearLayout) tabWrapper).addView(tabGroup, new LayoutParams(LayoutParams.MATCH_PARENT, (int) tabHeight));
            } else {
                // Any other width, including match_parent (-1) or a fixed size, puts the strip in
                // a horizontal scroll view with its scroll bar hidden.
                tabWrapper = new HorizontalScrollView(getContext());
                tabWrapper.setBackgroundColor(tabBackground);
                addView(tabWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ((HorizontalScrollView) tabWrapper).addView(tabGroup, new LayoutParams(LayoutParams.MATCH_PARENT, (int) tabHeight));
                ((HorizontalScrollView) tabWrapper).setHorizontalScrollBarEnabled(false);
            }

            addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, (int) dividerWidth));
            // Zero height with weight 1 gives the pager all height left after the tabs and
            // divider.
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        } else if (tabStyle == 1) {
            tabGroup.setPadding(0, (int) tabsLeftPadding, 0, 0);
            setOrientation(LinearLayout.HORIZONTAL);

            // Zero width with weight 1 lets the pager fill the space left of the divider and tabs.
            addView(viewPager, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            addView(divider, new LayoutParams((int) dividerWidth, LayoutParams.MATCH_PARENT));

            if (tabWidth == 0) {
                addView(tabGroup, new LayoutParams((int) tabHeight, LayoutParams.MATCH_PARENT));
            } else if (tabWidth == -2) {
                addView(tabGroup, new LayoutParams((int) tabHeight, LayoutParams.WRAP_CONTENT));
            } else {
                // A vertical scroll view lets a tall strip scroll, with its scroll bar hidden.
                tabWrapper = new ScrollView(getContext());
                tabWrapper.setBackgroundColor(tabBackground);
                ((ScrollView) tabWrapper).setVerticalScrollBarEnabled(false);
                addView(tabWrapper, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                ((ScrollView) tabWrapper).addView(tabGroup, new LayoutParams((int) tabHeight, LayoutParams.MATCH_PARENT));
            }
        } else {
            // Any style other than 0 or 1 fails while the view is being constructed.
            throw new IllegalArgumentException("mTabStyle error");
        }
    }

    /**
     * Runs before initViews and recycles the TypedArray once every value is copied out.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HyzsTabContainer);
        tabStyle = array.getInt(R.styleable.HyzsTabContainer_tab_style, 0);
        tabWidth = array.getLayoutDimension(R.styleable.HyzsTabContainer_tab_width, 0);
        tabDist = array.getDimension(R.styleable.HyzsTabContainer_tab_dist, 0);
        tabsLeftPadding = array.getDimension(R.styleable.HyzsTabContainer_tabs_left_padding, 0);

        // Picks the top-tab layout for style 0 and the right-tab layout for any other style,
        // unless the attribute overrides it.
        int defaultLayout = tabStyle == 0 ? R.layout.hyzs_common_ui_layout_top_tab_view : R.layout.hyzs_common_ui_layout_right_tab_view;
        tabLayoutId = array.getResourceId(R.styleable.HyzsTabContainer_tab_layout, defaultLayout);

        tabBackground = array.getInt(R.styleable.HyzsTabContainer_tg_background, 0);
        // The default is 80 dp in pixels, e.g. 160 px at density 2.
        tabHeight = array.getDimension(R.styleable.HyzsTabContainer_tg_height, dipToPx(getContext(), 80));

        dividerColor = array.getInt(R.styleable.HyzsTabContainer_tc_divider_color, context.getResources().getColor(R.color.hyzs_white_transparency_20_percent));
        dividerWidth = array.getDimension(R.styleable.HyzsTabContainer_tc_divider_width, 0);

        canSwipe = array.getBoolean(R.styleable.HyzsTabContainer_tc_can_swipe, false);

        array.recycle();
    }

    public int getCurrentTab() {
        return currentTab;
    }


    public int getTabCount() {
        return tabViews.size();
    }

    /**
     * Does nothing unless canSwipe is true; a listener returning true vetoes the switch and leaves
     * currentTab and the selected states unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        if (canSwipe) {
            if (listener != null) {
                if (listener.onTabSelecting(position, currentTab)) {
                    return;
                }
            }

            // Guards the old index so an out-of-range currentTab does not throw when it is
            // deselected.
            if (currentTab >= 0 && currentTab < tabViews.size()) {
                tabViews.get(currentTab).setSelected(false);
            }
            tabViews.get(position).setSelected(true);
            currentTab = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns silently when the pager has not been created.
     */
    public void setOffscreenPageLimit(int value) {
        if (viewPager == null) {
            return;
        }
        viewPager.setOffscreenPageLimit(value);
    }

    /**
     * onTabSelecting gets the target and current positions and returns true to stop the selection
     * change.
     */
    public interface Listener {
        boolean onTabSelecting(int next, int current);
    }
}
