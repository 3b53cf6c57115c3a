/*
 * Shows a horizontally scrolling row of tabs bound to a pager, one tab per adapter page, with a
 * rounded indicator that slides between tabs as pages move. setViewPager registers a page listener
 * and a data set observer, then populateTabs rebuilds the tab views from the adapter as tip-icon,
 * icon, custom or text tabs. After the next layout it works out how far the row can scroll and
 * centers the current tab. While the user drags, PageListener feeds currentPage and pageOffset to
 * onDraw, and can blend scale and color between neighboring tabs. When an align style is set,
 * onMeasure adjusts tab margins to center or spread the row.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.ColorUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.Locale;

public class NiMoPagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Read by obtainStyledAttributes in the constructor, so index 0 is the text size and index 1
     * is the text color. This order must match the getDimensionPixelSize(0) and
     * getColorStateList(1) calls.
     */
    private static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    /**
     * Holds one child per tab. scrollToTab, onDraw and the selection code all treat a child's
     * index as its page position.
     */
    protected LinearLayout tabsContainer;
    /**
     * Outside listener that PageListener forwards every pager callback to before doing its own
     * work.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * The single listener registered on the pager. Keeping one instance lets setViewPager remove
     * it and add it again without stacking duplicates.
     */
    private final NiMoPagerSlidingTabStrip.PageListener pageListener;
    private RectF indicatorRect;
    /**
     * Dereferenced without null checks by populateTabs, tab clicks and PageListener, so
     * setViewPager must be called before any of them run.
     */
    private NiMoViewPager viewPager;
    private int dividerPadding;
    private int tabCount;
    /**
     * Page the indicator starts from. It is set by onPageScrolled and by the post-layout step in
     * populateTabs, and is saved and restored with instance state.
     */
    private int currentPage;
    /**
     * Fraction from 0 to 1 of the way from currentPage to the next page, used by onDraw to slide
     * the indicator.
     */
    private float pageOffset;
    private Paint indicatorPaint;
    private Paint dividerPaint;
    /**
     * Taken once in the constructor. It negates indicatorOffset and changes which first-tab case
     * scrollToTab uses.
     */
    private boolean isRtl;
    private int indicatorColor;
    private int dividerColor;
    /**
     * Wrap-content width and match-parent height. This one instance is shared by every unweighted
     * tab when shouldExpand is off.
     */
    private LinearLayout.LayoutParams defaultTabParams;
    /**
     * Zero width with weight 1, so all tabs split the container width equally. This one instance
     * is shared by every tab while shouldExpand is on.
     */
    private LinearLayout.LayoutParams expandedTabParams;
    private boolean shouldExpand;
    private boolean allCaps;
    private int scrollOffset;
    /**
     * When positive, onDraw recomputes indicatorPadding on every frame so that the indicator is
     * exactly this wide, centered under its tab.
     */
    private int indicatorWidth;
    private int indicatorHeight;
    private int underlineHeight;
    private int underlineColor;
    /**
     * Horizontal shift applied to both ends of the indicator. The constructor negates it for
     * right-to-left locales.
     */
    private int indicatorOffset;
    private int tabPaddingLeftRight;
    private int dividerWidth;
    private int indicatorPadding;
    /**
     * Distance the indicator is lifted above the bottom edge of the strip.
     */
    private float underlineMargin;
    private ScrollChangeListener scrollChangeListener;
    /**
     * Container width minus strip width, computed after layout in populateTabs. Zero or less means
     * every tab fits and there is nothing to scroll.
     */
    private int maxScrollX;
    /**
     * Switched on by the constructor whenever tabsAlignStyle is nonzero. It enables measureTabs
     * and makes scrollToTab count tab margins.
     */
    private boolean selfAdaption;
    /**
     * 0 leaves tab layout params as they were added, 1 centers the group, and 2 spreads the tabs
     * with equal gaps.
     */
    private int tabsAlignStyle;
    /**
     * Together with widthMeasured, limits measureTabs to one margin pass per new width or per
     * rebuild.
     */
    private int lastMeasuredWidth;
    /**
     * Extra leading space before the first tab in the centered and spaced styles.
     */
    private int selfAdaptionMarginLeft;
    private int textSize;
    private ColorStateList textColor;
    /**
     * Pager item recorded when scrolling goes idle. updateTabScale uses it to tell whether a drag
     * moves away from the selected tab or back toward it.
     */
    private int selectedPosition;
    private Locale locale;
    private NiMoPagerSlidingTabStrip.OnTabClickListener tabClickListener;
    private Typeface typeface;
    private int typefaceStyle;
    /**
     * Last target passed to smoothScrollTo, so that scrollToTab skips asking again for the same
     * position.
     */
    private int lastScrollX;
    private float density;
    private int tabBackground;
    /**
     * Cleared by populateTabs so the next measure pass lays out margins for the new tabs.
     */
    private boolean widthMeasured;
    private PageDataSetObserver dataSetObserver;
    /**
     * Extra scale for the selected tab, equal to (selectedTextSize - textSize) / textSize. For
     * example, 12 px and 15 px give 0.25, so the selected tab is drawn at 1.25 times its size.
     */
    private float selectedScale;
    /**
     * When true, a tab click still reaches tabClickListener but does not change the pager page.
     */
    private boolean tabClickDisabled;
    private long lastTabTime;
    private long tabClickIntervalMillis;

    public NiMoPagerSlidingTabStrip(Context context) {
        this(context, (AttributeSet) null);
    }


    /**
     * Reports the raw horizontal scroll position to the optional listener.
     */
    private void dispatchScrolled(int left) {
        if (this.scrollChangeListener != null) {
            this.scrollChangeListener.onScrolled(left);
        }

    }

    /**
     * Sorts the current scroll position into start, end or in between. Example with maxScrollX
     * 300: x 0 gives start, x 300 gives end, x 120 gives scrolling. A row that fits without
     * scrolling always reports end.
     */
    private void dispatchScrollEdgeState() {
        if (this.scrollChangeListener != null) {
            int x = this.getScrollX();
            if (this.maxScrollX <= 0) {
                this.scrollChangeListener.onScrolledToEnd();
            } else if (x == 0) {
                this.scrollChangeListener.onScrolledToStart();
            } else if (x == this.maxScrollX) {
                this.scrollChangeListener.onScrolledToEnd();
            } else {
                this.scrollChangeListener.onScrolling();
            }

        }
    }

    /**
     * Smooth-scrolls the strip so the tab at position ends up centered in the viewport. The call
     * is ignored while there are no tabs or when position is out of range.
     */
    private void scrollToTab(int position, int offset) {
        if (this.tabCount != 0 && position >= 0 && position < this.tabsContainer.getChildCount()) {
            View tabView = this.tabsContainer.getChildAt(position);
            if (tabView == null) {
                return;
            }
            // Only kept when position is 0 and offset is not positive. In that case a
            // left-to-right strip scrolls to offset, and a right-to-left strip scrolls to the
            // first tab's left edge, because that tab is laid out at the far end.
            int newScrollX = (position == 0 ? !this.isRtl : this.isRtl) ? offset : tabView.getLeft() + offset;
            // Centers the tab. Example: left 400, width 100, no margins, strip width 360 gives 400
            // + 0 - (180 - 50) = 270. The tab's center at 450 then sits at 270 + 180, the middle
            // of the viewport.
            if (position > 0 || offset > 0) {
                int startMargin = 0;
                int endMargin = 0;
                View currTabView = this.tabsContainer.getChildAt(position);
                // In the aligned styles, margins count as part of the tab's footprint. They are
                // therefore added to its width, and its start is moved back by the leading margin.
                if (this.selfAdaption) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) currTabView.getLayoutParams();
                    startMargin = params.leftMargin;
                    endMargin = params.rightMargin;
                }

                int currentTabWidth = currTabView.getMeasuredWidth() + (startMargin + endMargin);
                newScrollX = currTabView.getLeft() - startMargin + offset - (this.getMeasuredWidth() / 2 - currentTabWidth / 2);
            }

            // Skipping an unchanged target avoids restarting a smooth scroll that is already under
            // way.
            if (newScrollX != this.lastScrollX) {
                this.lastScrollX = newScrollX;
                this.smoothScrollTo(newScrollX, 0);
            }
        }

    }

    /**
     * Marks only the child at position as selected and scales it by 1 + selectedScale, resetting
     * every other child to scale 1. The selection flags must be set first, because updateTabStyles
     * reads isSelected to choose the typeface style. That call also resets text colors, clearing
     * any blend left by updateTabScale.
     */
    private void updateSelectedTab(int position) {
        for (int i = 0; i < this.tabsContainer.getChildCount(); ++i) {
            View child = this.tabsContainer.getChildAt(i);
            if (position == i) {
                child.setScaleX(1.0F + this.selectedScale);
                child.setScaleY(1.0F + this.selectedScale);
                child.setSelected(true);
            } else {
                child.setScaleX(1.0F);
                child.setScaleY(1.0F);
                child.setSelected(false);
            }
        }

        this.updateTabStyles();
    }

    /**
     * During a drag, blends scale and text color between the two tabs that span the pager's scroll
     * position. An offset of 0 means the pager is settled on a page, so nothing is changed.
     */
    private void updateTabScale(int currentPosition, float positionOffset) {
        if (positionOffset != 0.0F) {
            int normalColor = this.textColor.getDefaultColor();
            // Color the list gives for the state in the array, falling back to the default color
            // when the list has no entry for that state.
            int selectedColor = this.textColor.getColorForState(new int[]{16842913}, normalColor);
            float currentScale;
            float nextScale;
            int currentColor;
            int nextColor;
            int nextPosition;
            // The selected tab is the left tab of the pair, so the drag moves away from it and it
            // shrinks as the offset grows. Example with selectedScale 0.25 and offset 0.4: the
            // left tab gets 1 + 0.25 * 0.6 = 1.15 and the right tab gets 1 + 0.25 * 0.4 = 1.10.
            if (this.selectedPosition == currentPosition) {
                nextPosition = currentPosition + 1;
                currentColor = ColorUtil.interpolateColor(selectedColor, normalColor, positionOffset);
                nextColor = ColorUtil.interpolateColor(normalColor, selectedColor, positionOffset);
                nextScale = positionOffset;
                currentScale = 1.0F - positionOffset;
            } else {
                nextScale = 1.0F - positionOffset;
                currentColor = ColorUtil.interpolateColor(selectedColor, normalColor, nextScale);
                nextColor = ColorUtil.interpolateColor(normalColor, selectedColor, nextScale);
                currentScale = positionOffset;
                nextPosition = currentPosition;
                ++currentPosition;
            }

            View currentItemView = this.tabsContainer.getChildAt(currentPosition);
            View nextItemView = this.tabsContainer.getChildAt(nextPosition);
            // Either view can be missing, for example past the last tab or before tabs exist. In
            // that case the pair is only logged and left unchanged.
            if (currentItemView != null && nextItemView != null) {
                currentItemView.setScaleX(this.selectedScale * currentScale + 1.0F);
                currentItemView.setScaleY(this.selectedScale * currentScale + 1.0F);
                if (currentItemView instanceof TextView) {
                    ((TextView) currentItemView).setTextColor(currentColor);
                }

                nextItemView.setScaleX(this.selectedScale * nextScale + 1.0F);
                nextItemView.setScaleY(this.selectedScale * nextScale + 1.0F);
                if (nextItemView instanceof TextView) {
                    ((TextView) nextItemView).setTextColor(nextColor);
                }

            } else {
                LogUtil.i("NiMoPagerSlidingTabStrip", "[updateScale] currentItemView=%s, nextItemView=%s", currentItemView, nextItemView);
            }
        }
    }

    /**
     * Applies the tab background to every tab, then applies typeface, size, color and caps to its
     * title text. A ViewGroup tab is styled through its R.id.title child. A tab with no text, such
     * as an icon button, only gets the background. Selected tabs use typefaceStyle and all others
     * use style 0.
     */
    private void updateTabStyles() {
        for (int i = 0; i < this.tabCount; ++i) {
            View childView = this.tabsContainer.getChildAt(i);
            if (childView != null) {
                childView.setBackgroundResource(this.tabBackground);
                TextView tv = null;
                if (childView instanceof TextView) {
                    tv = (TextView) childView;
                } else {
                    if (!(childView instanceof ViewGroup)) {
                        continue;
                    }

                    tv = (TextView) childView.findViewById(R.id.title);
                    if (tv == null) {
                        continue;
                    }
                }

                tv.setTypeface(this.typeface, childView.isSelected() ? this.typefaceStyle : 0);
                // textSize is already in pixels, so the pixel unit keeps it from being scaled a
                // second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.textSize);
                if (this.textColor != null) {
                    tv.setTextColor(this.textColor);
                } else {
                    tv.setTextColor(ColorStateList.valueOf(-10066330));
                }

                // A false value leaves the view's existing caps setting as it is.
                if (this.allCaps) {
                    tv.setAllCaps(true);
                }
            }
        }

    }

    /**
     * Adds a provider-supplied view that carries its own layout weight.
     */
    private void addWeightedTab(int position, View customTab, float weight) {
        this.addTabView(position, customTab, weight);
    }

    /**
     * Adds a tab that is only an image, with no title for updateTabStyles to style.
     */
    private void addIconTab(int position, int resId) {
        ImageButton tab = new ImageButton(this.getContext());
        tab.setImageResource(resId);
        this.addTab(position, tab);
    }

    /**
     * A weight of -1 marks an unweighted tab, which gets one of the shared layout params.
     */
    private void addTab(int position, View tab) {
        this.addTabView(position, tab, -1.0F);
    }

    /**
     * The click handler captures position. It notifies tabClickListener first and then, unless
     * clicks are disabled, moves the pager to that page with animation.
     */
    private void addTabView(final int position, View tab, float weight) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(view, position);
                }

                if (!tabClickDisabled) {
                    viewPager.setCurrentItem(position, true);
                }

            }
        });
        // Replaces any horizontal padding a custom view brought with it and clears its vertical
        // padding.
        tab.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        // With shouldExpand on, the shared equal-weight params win over a custom tab's own weight.
        if (-1.0F == weight) {
            this.tabsContainer.addView(tab, shouldExpand ? expandedTabParams : defaultTabParams);
        } else {
            // Zero width and match-parent height, so the tab's share of width comes only from its
            // weight.
            LinearLayout.LayoutParams lp = shouldExpand ? expandedTabParams : new LinearLayout.LayoutParams(0, -1, weight);
            this.tabsContainer.addView(tab, lp);
        }

    }

    /**
     * Builds a centered single-line text tab whose title is cut with an ellipsis at the end.
     */
    private void addTextTab(int position, String title) {
        TextView textView = new TextView(this.getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);

        this.addTab(position, textView);
    }

    /**
     * Inflates a layout that holds a title and a tip marker. The iconPosition argument picks the
     * drawable side: 1 below the text, 2 at the left, 3 at the right, and any other value above
     * the text.
     */
    private void addTipIconTab(int position, String title, int resId, boolean showTip, int iconPosition) {
        View view = View.inflate(this.getContext(), R.layout.living_tip_text_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        switch (iconPosition) {
            case 1:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId);
                break;
            case 2:
                textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                break;
            case 3:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
                break;
            default:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }

        View tipView = view.findViewById(R.id.tip);
        // INVISIBLE keeps the marker's space, so the tab's width is the same whether or not the
        // tip shows.
        tipView.setVisibility(showTip ? View.VISIBLE : View.INVISIBLE);
        this.addTab(position, view);
    }

    /**
     * Chooses the margin strategy from tabsAlignStyle. Style 0 adds no margins.
     */
    private void layoutTabs(int width, int measureWidth) {
        switch (this.tabsAlignStyle) {
            case 1:
                this.layoutTabsCentered(width, measureWidth);
                break;
            case 2:
                this.layoutTabsSpaced(width, measureWidth);
            case 0:
        }

    }

    /**
     * Gives each inner tab half a gap on both sides, the first tab the leading margin plus half a
     * gap after it, and the last tab half a gap before it only. Neighbors therefore end up
     * separated by twice the half gap. Fresh wrap-content params replace any weight the tab had.
     */
    private void layoutTabsSpaced(int tabsMaxWidth, int tabsTotalWidth) {
        int half = this.computeTabSpacing(tabsMaxWidth, tabsTotalWidth);

        for (int i = 0; i < this.tabCount; ++i) {
            View view = this.tabsContainer.getChildAt(i);
            if (view != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                if (i == 0) {
                    params.setMarginStart(params.getMarginStart() + this.selfAdaptionMarginLeft);
                    params.setMarginEnd(half);
                } else if (i == this.tabCount - 1) {
                    params.setMarginStart(half);
                    params.setMarginEnd(0);
                } else {
                    params.setMarginStart(half);
                    params.setMarginEnd(half);
                }

                view.setLayoutParams(params);
            }
        }

    }

    /**
     * Moves the whole row by setting only the first tab's left margin, and does nothing if the
     * tabs already fill the width. Example: width 1080, leading margin 40, tabs 600 gives 40 +
     * (1040 - 600) / 2 = 260. With tabs 1060, the 1040 left after the margin is too small, so the
     * margin is dropped and the result is (1080 - 1060) / 2 = 10.
     */
    private void layoutTabsCentered(int tabsMaxWidth, int tabsTotalWidth) {
        if (this.tabsContainer.getChildCount() != 0) {
            int available = tabsMaxWidth - this.selfAdaptionMarginLeft;
            if (tabsTotalWidth < tabsMaxWidth) {
                int left = 0;
                View view;
                if (available < tabsTotalWidth) {
                    int margin = (tabsMaxWidth - tabsTotalWidth) / 2;
                    left = margin;
                    view = this.tabsContainer.getChildAt(0);
                } else {
                    left = this.selfAdaptionMarginLeft + (available - tabsTotalWidth) / 2;
                    view = this.tabsContainer.getChildAt(0);
                }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -1);
                lp.leftMargin = left;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * Measures every tab against the strip's own specs, sums their widths, and sets margins before
     * the strip itself is measured. Its requestLayout leads to another measure pass, but with the
     * same width and widthMeasured set, that pass skips this work.
     */
    private void measureTabs(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        boolean needsMeasure = this.selfAdaption && this.tabCount != 0 && width != 0 && (!this.widthMeasured || width != this.lastMeasuredWidth);
        if (needsMeasure) {
            this.lastMeasuredWidth = width;
            int totalWidth = 0;

            for (int i = 0; i < this.tabCount; ++i) {
                View view = this.tabsContainer.getChildAt(i);
                if (view != null) {
                    this.measureChild(view, widthSpec, heightSpec);
                    totalWidth += view.getMeasuredWidth();
                }
            }

            this.layoutTabs(width, totalWidth);
            this.widthMeasured = true;
            this.requestLayout();
        }

    }

    /**
     * Returns half the gap to put between neighboring tabs. Example: width 1080, no padding, tabs
     * 780, 4 tabs gives 300 / 3 = 100, so 50 on each side. A single tab, or tabs that already
     * overflow, get 0.
     */
    private int computeTabSpacing(int tabsMaxWidth, int tabsTotalWidth) {
        int available = tabsMaxWidth - this.getPaddingEnd() - this.getPaddingStart();
        boolean canSpace = tabsTotalWidth < available && this.tabCount > 1;
        int spacing = canSpace ? (available - tabsTotalWidth) / (this.tabCount - 1) : 0;
        return spacing > 0 ? spacing / 2 : 0;
    }

    /**
     * Returns null for a negative index, an index past the last child, or before the container
     * exists.
     */
    public View getTabView(int index) {
        return index < 0 || this.tabsContainer == null || this.tabsContainer.getChildCount() - 1 < index ? null : this.tabsContainer.getChildAt(index);
    }

    /**
     * Discards all tab views and builds new ones from the pager's adapter. With no adapter, the
     * strip is left empty.
     */
    public void populateTabs() {
        this.widthMeasured = false;
        this.tabsContainer.removeAllViews();
        PagerAdapter adapter = this.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        boolean isTipTab = false;
        // The tip provider must be checked before IconTabProvider, which it extends, or tip tabs
        // would be built as plain icon tabs. It also supplies its own tab count instead of the
        // adapter's page count.
        if (adapter instanceof TipIconTabProvider) {
            isTipTab = true;
            this.tabCount = ((TipIconTabProvider) adapter).getTabCount();
        } else {
            this.tabCount = adapter.getCount();
        }

        CharSequence title;
        for (int i = 0; i < this.tabCount; ++i) {
            if (isTipTab) {
                TipIconTabProvider tipIconProvider = (TipIconTabProvider) adapter;
                title = adapter.getPageTitle(i);
                if (title != null) {
                    this.addTipIconTab(i, title.toString(), tipIconProvider.getPageIconResId(i), tipIconProvider.isTipVisible(i), tipIconProvider.getPageIconPosition(i));
                }
            } else if (adapter instanceof IconTabProvider) {
                this.addIconTab(i, ((IconTabProvider) adapter).getPageIconResId(i));
            } else if (adapter instanceof CustomTabProvider) {
                CustomTabProvider customProvider = (CustomTabProvider) adapter;
                this.addWeightedTab(i, customProvider.getPageView(i), customProvider.getPageWeight(i));
            } else {
                title = adapter.getPageTitle(i);
                if (title != null) {
                    this.addTextTab(i, title.toString());
                }
            }
        }

        this.updateTabStyles();
        // Tab and container sizes are known only after layout, so this work waits for the next
        // global layout. The listener removes itself first so it runs once per rebuild. It then
        // records maxScrollX, reports edge state, and centers and selects the pager's current
        // page.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                NiMoPagerSlidingTabStrip.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                NiMoPagerSlidingTabStrip.this.maxScrollX = NiMoPagerSlidingTabStrip.this.tabsContainer.getMeasuredWidth() - NiMoPagerSlidingTabStrip.this.getMeasuredWidth();
                NiMoPagerSlidingTabStrip.this.dispatchScrollEdgeState();
                NiMoPagerSlidingTabStrip.this.currentPage = NiMoPagerSlidingTabStrip.this.viewPager.getCurrentItem();

                NiMoPagerSlidingTabStrip.this.scrollToTab(NiMoPagerSlidingTabStrip.this.currentPage, 0);
                NiMoPagerSlidingTabStrip.this.updateSelectedTab(NiMoPagerSlidingTabStrip.this.currentPage);
            }
        });
    }

    /**
     * The style is applied only to selected tabs. Unselected tabs keep style 0.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        this.updateTabStyles();
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public int getIndicatorPadding() {
        return this.indicatorPadding;
    }

    public int getIndicatorWidth() {
        return this.indicatorWidth;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public boolean getShouldExpand() {
        return this.shouldExpand;
    }

    public int getTabBackground() {
        return this.tabBackground;
    }

    public int getTabPaddingLeftRight() {
        return this.tabPaddingLeftRight;
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public int getUnderlineHeight() {
        return this.underlineHeight;
    }

    /**
     * Places the indicator under the current tab and moves it linearly toward the next tab by
     * pageOffset. Example: current tab spans 0 to 200 and next tab 200 to 360; at offset 0.5 the
     * line spans 100 to 280. The strip's left padding is added to every edge.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.isInEditMode() && this.tabCount != 0) {
            View currentTab = this.tabsContainer.getChildAt(this.currentPage);
            if (currentTab != null) {
                int height = this.getHeight();
                this.indicatorPaint.setColor(this.indicatorColor);
                float lineLeft = (float) (currentTab.getLeft() + this.getPaddingLeft());
                float lineRight = (float) (currentTab.getRight() + this.getPaddingLeft());
                if (this.pageOffset > 0.0F && this.currentPage < this.tabCount - 1 && this.tabsContainer.getChildAt(this.currentPage + 1) != null) {
                    View nextTab = this.tabsContainer.getChildAt(this.currentPage + 1);
                    float nextTabLeft = (float) (nextTab.getLeft() + this.getPaddingLeft());
                    float nextTabRight = (float) (nextTab.getRight() + this.getPaddingLeft());
                    lineLeft = this.pageOffset * nextTabLeft + (1.0F - this.pageOffset) * lineLeft;
                    lineRight = this.pageOffset * nextTabRight + (1.0F - this.pageOffset) * lineRight;
                }

                // Example: a tab 180 wide with indicatorWidth 60 gives padding (180 - 60) / 2 = 60
                // per side. The result is kept in the field, replacing any value set through
                // setIndicatorPadding.
                if (this.indicatorWidth > 0) {
                    this.indicatorPadding = (int) ((lineRight - lineLeft - (float) this.indicatorWidth) / 2.0F);
                }

                // Lifts the indicator by underlineMargin above the bottom edge. A corner radius of
                // half its height gives it rounded ends.
                this.indicatorRect.set(lineLeft + (float) this.indicatorPadding + (float) this.indicatorOffset, (float) (height - this.indicatorHeight) - this.underlineMargin, lineRight - (float) this.indicatorPadding + (float) this.indicatorOffset, (float) height - this.underlineMargin);
                canvas.drawRoundRect(this.indicatorRect, (float) (this.indicatorHeight / 2), (float) (this.indicatorHeight / 2), this.indicatorPaint);
                // The underline reuses the indicator paint in a new color and spans the full
                // container width along the bottom.
                this.indicatorPaint.setColor(this.underlineColor);
                canvas.drawRect(0.0F, (float) (height - this.underlineHeight), (float) this.tabsContainer.getWidth(), (float) height, this.indicatorPaint);
                this.dividerPaint.setColor(this.dividerColor);

                // Draws a divider at the right edge of every tab except the last, inset from top
                // and bottom by dividerPadding.
                for (int i = 0; i < this.tabCount - 1; ++i) {
                    View tab = this.tabsContainer.getChildAt(i);
                    if (tab != null) {
                        canvas.drawLine((float) tab.getRight(), (float) this.dividerPadding, (float) tab.getRight(), (float) (height - this.dividerPadding), this.dividerPaint);
                    }
                }

            }
        }
    }

    /**
     * Tab margins have to be settled before super measures the container, so measureTabs runs
     * first.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureTabs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Expects the SavedState produced by onSaveInstanceState. The restored page is used by onDraw
     * until pager callbacks update currentPage.
     */
    public void onRestoreInstanceState(Parcelable state) {
        NiMoPagerSlidingTabStrip.SavedState savedState = (NiMoPagerSlidingTabStrip.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPage = savedState.currentPosition;
        this.requestLayout();
    }

    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        NiMoPagerSlidingTabStrip.SavedState savedState = new NiMoPagerSlidingTabStrip.SavedState(superState);
        savedState.currentPosition = this.currentPage;
        return savedState;
    }

    /**
     * Each scroll reports both the raw position and the edge classification.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.dispatchScrolled(l);
        this.dispatchScrollEdgeState();
    }

    /**
     * Does not restyle existing tabs. The value takes effect the next time updateTabStyles runs.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        this.invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        this.invalidate();
    }

    /**
     * Does not redraw, and onDraw replaces this value whenever indicatorWidth is positive.
     */
    public void setIndicatorPadding(int indicatorPaddingPx) {
        this.indicatorPadding = indicatorPaddingPx;
    }

    public void setIndicatorWidth(int indicatorWidthPx) {
        this.indicatorWidth = indicatorWidthPx;
        this.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnTabClickListener(NiMoPagerSlidingTabStrip.OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        this.invalidate();
    }

    /**
     * Only addTabView reads this flag, so tabs already in the container keep their current params.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        this.requestLayout();
    }

    /**
     * Applied to tabs the next time updateTabStyles runs.
     */
    public void setTabBackground(int tabBackground) {
        this.tabBackground = tabBackground;
    }

    /**
     * Only addTabView applies this padding, so tabs already in the container keep theirs.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        this.updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = ColorStateList.valueOf(textColor);
        this.updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = this.getResources().getColorStateList(resId);
        this.updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        this.updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        this.invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        this.invalidate();
    }

    /**
     * Throws if the pager has no adapter. The page listener is removed before being added so that
     * calling this again leaves one registration. Unregistering the observer throws
     * IllegalStateException when it was never registered, which the try absorbs. Tabs are then
     * rebuilt.
     */
    public void setViewPager(NiMoViewPager pager) {
        this.viewPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        } else {
            pager.removeOnPageChangeListener(this.pageListener);
            pager.addOnPageChangeListener(this.pageListener);
            try {
                pager.getAdapter().unregisterDataSetObserver(this.dataSetObserver);
            } catch (IllegalStateException ignored) {
                // the observer was not registered yet
            }

            pager.getAdapter().registerDataSetObserver(this.dataSetObserver);
            this.populateTabs();
        }
    }

    public void setTabClickDisabled(boolean disabled) {
        this.tabClickDisabled = disabled;
    }

    public NiMoPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default sizes are first given in dp or sp and converted to pixels. XML attributes then
     * override them, so those defaults are already in pixels when passed as fallbacks.
     */
    public NiMoPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pageListener = new NiMoPagerSlidingTabStrip.PageListener();
        this.dataSetObserver = new PageDataSetObserver();
        this.currentPage = 0;
        this.pageOffset = 0.0F;
        this.indicatorColor = -10066330;
        this.underlineColor = 436207616;
        this.dividerColor = 436207616;
        this.shouldExpand = false;
        this.allCaps = true;
        this.scrollOffset = 52;
        this.indicatorWidth = 0;
        this.indicatorHeight = 8;
        this.underlineHeight = 2;
        this.dividerPadding = 12;
        this.tabPaddingLeftRight = 24;
        this.dividerWidth = 1;
        this.indicatorOffset = 0;
        this.indicatorPadding = 0;
        this.underlineMargin = 0.0F;
        this.selfAdaption = false;
        this.tabsAlignStyle = 0;
        this.selfAdaptionMarginLeft = 0;
        this.textSize = 12;
        this.textColor = ColorStateList.valueOf(-10066330);
        this.typeface = null;
        this.typefaceStyle = 0;
        this.lastScrollX = 0;
        this.tabBackground = R.drawable.living_background_tab;
        this.widthMeasured = false;
        this.selectedScale = 0.0F;
        this.tabClickDisabled = false;
        this.lastTabTime = 0L;
        this.tabClickIntervalMillis = 1000L;
        // fillViewport lets the container stretch to the strip's width, which expanded weights
        // need. setWillNotDraw(false) makes the framework call onDraw. Turning clipping off lets
        // scaled tabs and the indicator draw past the strip's bounds.
        this.setFillViewport(true);
        this.setWillNotDraw(false);
        this.setClipToPadding(false);
        this.setClipChildren(false);
        this.indicatorRect = new RectF();
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams initParams = new FrameLayout.LayoutParams(-1, -1);
        this.tabsContainer.setLayoutParams(initParams);
        this.addView(this.tabsContainer);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        this.density = this.getResources().getDisplayMetrics().density;
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.tabPaddingLeftRight, dm);
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.dividerWidth, dm);
        this.indicatorPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.indicatorPadding, dm);
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) this.textSize, dm);
        this.selfAdaptionMarginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.selfAdaptionMarginLeft, dm);
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
        this.textSize = a.getDimensionPixelSize(0, this.textSize);
        ColorStateList textColor = a.getColorStateList(1);
        if (textColor != null) {
            this.textColor = textColor;
        }

        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        this.underlineMargin = a.getDimension(R.styleable.PagerSlidingTabStrip_NiMoUnderlineMargin, 0.0F);
        this.indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_NiMoIndicatorColor, this.indicatorColor);
        this.underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_NiMoUnderlineColor, this.underlineColor);
        this.dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_NiMoDividerColor, this.dividerColor);
        this.indicatorWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoIndicatorWidth, this.indicatorWidth);
        this.indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoIndicatorHeight, this.indicatorHeight);
        this.underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoUnderlineHeight, this.underlineHeight);
        this.dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoDividerPadding, this.dividerPadding);
        this.tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoTabPaddingLeftRight, this.tabPaddingLeftRight);
        this.tabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_NiMoTabBackground, this.tabBackground);
        this.shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_NiMoShouldExpand, this.shouldExpand);
        this.scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoScrollOffset, this.scrollOffset);
        this.allCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_NiMoTextAllCaps, this.allCaps);
        this.indicatorPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoIndicatorPadding, this.indicatorPadding);
        this.tabsAlignStyle = a.getInt(R.styleable.PagerSlidingTabStrip_NiMoTabsAlignStyle, 0);
        this.selfAdaptionMarginLeft = a.getDimensionPixelOffset(R.styleable.PagerSlidingTabStrip_NiMoSelfAdaptionMarginLeftMargin, 0);
        this.indicatorOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_NiMoIndicatorOffset, 0);
        // Defaults to textSize, which leaves selectedScale at 0 and turns off selected-tab scaling
        // and the blending in onPageScrolled.
        int selectedTextSize = a.getDimensionPixelOffset(R.styleable.PagerSlidingTabStrip_NiMoSelectedTabTextSize, this.textSize);
        if (selectedTextSize > this.textSize) {
            this.selectedScale = 1.0F * (float) (selectedTextSize - this.textSize) / (float) this.textSize;
        }

        a.recycle();
        // A nonzero align style sets tab margins itself, so weighted expansion is turned off to
        // keep the two from mixing.
        if (this.tabsAlignStyle != 0) {
            this.selfAdaption = true;
            this.shouldExpand = false;
        }

        this.indicatorPaint = new Paint();
        this.indicatorPaint.setAntiAlias(true);
        this.indicatorPaint.setDither(true);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setDither(true);
        this.dividerPaint.setStrokeWidth((float) this.dividerWidth);
        this.defaultTabParams = new LinearLayout.LayoutParams(-2, -1);
        this.expandedTabParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
        if (this.locale == null) {
            this.locale = this.getResources().getConfiguration().locale;
        }

        this.isRtl = CommonUtil.isRtlLocale();
        if (this.isRtl) {
            this.indicatorOffset = -this.indicatorOffset;
        }

    }


    /**
     * Receives the callbacks sent by dispatchScrolled and dispatchScrollEdgeState.
     */
    public interface ScrollChangeListener {
        void onScrolledToStart();

        void onScrolled(int scrollX);

        void onScrolledToEnd();

        void onScrolling();
    }

    /**
     * Supplies its own tab count and whether each tab shows a tip marker, alongside the icon data
     * it inherits.
     */
    public interface TipIconTabProvider extends IconTabProvider {
        boolean isTipVisible(int position);

        int getTabCount();
    }

    /**
     * The icon position is read only when tip tabs are built.
     */
    public interface IconTabProvider {
        int getPageIconResId(int position);

        int getPageIconPosition(int position);
    }

    /**
     * Supplies a ready-made view and a layout weight for each tab.
     */
    public interface CustomTabProvider {
        View getPageView(int position);

        float getPageWeight(int position);
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    /**
     * Keeps the strip in step with the pager, forwarding each callback to pageChangeListener
     * before acting on it.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {
        private PageListener() {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (NiMoPagerSlidingTabStrip.this.pageChangeListener != null) {
                NiMoPagerSlidingTabStrip.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // When the adapter count differs from tabCount, the pager position is halved to find
            // the tab. For example, position 5 gives tab 2.
            if (viewPager.getAdapter().getCount() != NiMoPagerSlidingTabStrip.this.tabCount) {
                NiMoPagerSlidingTabStrip.this.currentPage = position / 2;
            } else {
                NiMoPagerSlidingTabStrip.this.currentPage = position;
            }

            NiMoPagerSlidingTabStrip.this.pageOffset = positionOffset;
            if (NiMoPagerSlidingTabStrip.this.selectedScale > 0.0F) {
                NiMoPagerSlidingTabStrip.this.updateTabScale(currentPage, positionOffset);
            }

            NiMoPagerSlidingTabStrip.this.invalidate();
        }

        public void onPageSelected(int position) {
            if (NiMoPagerSlidingTabStrip.this.pageChangeListener != null) {
                NiMoPagerSlidingTabStrip.this.pageChangeListener.onPageSelected(position);
            }
            // Centers the newly selected tab and marks it selected.
            NiMoPagerSlidingTabStrip.this.scrollToTab(position, 0);
            NiMoPagerSlidingTabStrip.this.updateSelectedTab(position);

        }

        public void onPageScrollStateChanged(int state) {
            if (NiMoPagerSlidingTabStrip.this.pageChangeListener != null) {
                NiMoPagerSlidingTabStrip.this.pageChangeListener.onPageScrollStateChanged(state);
            }
            // Once scrolling stops, the settled item is remembered for the next drag. Tab scale
            // and colors are reset to the exact selected state, clearing any partial blend.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                selectedPosition = viewPager.getCurrentItem();
                NiMoPagerSlidingTabStrip.this.updateSelectedTab(NiMoPagerSlidingTabStrip.this.viewPager.getCurrentItem());
            }

        }
    }

    /**
     * Rebuilds all tabs whenever the adapter reports a data change.
     */
    private class PageDataSetObserver extends DataSetObserver {
        private PageDataSetObserver() {
        }

        public void onChanged() {
            NiMoPagerSlidingTabStrip.this.populateTabs();
        }
    }

    /**
     * Keeps only the current page on top of the base view state. writeToParcel and the Parcel
     * constructor must handle the superclass data first and the int after it, in the same order.
     */
    static class SavedState extends View.BaseSavedState {
        int currentPosition;
        public static final Creator<NiMoPagerSlidingTabStrip.SavedState> CREATOR = new Creator<NiMoPagerSlidingTabStrip.SavedState>() {
            public NiMoPagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
                return new NiMoPagerSlidingTabStrip.SavedState(in);
            }

            public NiMoPagerSlidingTabStrip.SavedState[] newArray(int size) {
                return new NiMoPagerSlidingTabStrip.SavedState[size];
            }
        };

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPosition);
        }

        public SavedState(Parcelable state) {
            super(state);
        }


        private SavedState(Parcel in) {
            super(in);
            this.currentPosition = in.readInt();
        }
    }
}
