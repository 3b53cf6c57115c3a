/*
 * Tab title for a pager indicator, made of a text label, a red notice dot and a sort icon, all
 * inflated from one layout by every constructor. The indicator drives it through onSelected and
 * onDeselected. These switch the text color and weight and record the selection so the sort icon
 * can be redrawn; setSortType redraws the icon too. The colors are plain fields that callers set
 * before the first selection callback.
 */
package com.dallevex.nimo.gift.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.SortType;

public class GiftTitleView extends ConstraintLayout implements IMeasurablePagerTitleView {
    private TextView titleView;
    private View redPointView;
    private ImageView sortIconView;

    /**
     * Both default to 0, a fully transparent color, until the setters are called.
     */
    protected int normalColor;
    protected int selectedColor;

    private SortType sortType;
    /**
     * Kept so updateSortIcon can tell whether to show the neutral icon or a direction-specific
     * one.
     */
    private boolean selected;

    public GiftTitleView(Context context) {
        super(context);
        init(context);
    }

    public GiftTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All four content bounds are reported as 0 rather than measured from the title text.
     */
    @Override
    public int getContentLeft() {
        return 0;
    }

    @Override
    public int getContentTop() {
        return 0;
    }

    @Override
    public int getContentRight() {
        return 0;
    }

    @Override
    public int getContentBottom() {
        return 0;
    }

    /**
     * Unlike onSelected, this checks titleView for null before styling it.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        if (titleView != null) {
            titleView.setTextColor(normalColor);
            titleView.setTypeface(null, Typeface.NORMAL);

        }
        selected = false;
        updateSortIcon();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(selectedColor);
        titleView.setTypeface(null, Typeface.BOLD);

        selected = true;
        updateSortIcon();
    }

    /**
     * Swipe transitions have no effect; only the final select and deselect callbacks change the
     * look.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the red dot as
     * is.
     */
    public void setNotice(int i) {
        if (null != redPointView) {
            redPointView.setVisibility(i);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
        updateSortIcon();
    }

    /**
     * A null title is ignored, leaving the previous text.
     */
    public void setText(CharSequence title) {
        if (null != title) {
            this.titleView.setText(title);
        }
    }

    /**
     * TextView.setTextSize(float) interprets the value in scaled pixels.
     */
    public void setTextSize(int textSize) {
        if (null != this.titleView) {
            this.titleView.setTextSize(textSize);
        }
    }

    /**
     * With no sort type the icon is hidden, and an unselected tab with a type shows the neutral
     * icon. On the selected tab, NORMAL, PRICE_ASC and PRICE_DESC each pick their own icon, and
     * any other value leaves the icon as it was.
     */
    private void updateSortIcon() {
        if (sortIconView == null) return;
        if (sortType == null) {
            sortIconView.setVisibility(GONE);
        } else {
            if (!selected) {
                sortIconView.setVisibility(VISIBLE);
                sortIconView.setImageResource(R.drawable.ic_gift_sort_unselected);
            } else {
                if (sortType == SortType.NORMAL) {
                    sortIconView.setVisibility(VISIBLE);
                    sortIconView.setImageResource(R.drawable.ic_gift_sort_default);
                } else if (sortType == SortType.PRICE_ASC) {
                    sortIconView.setVisibility(VISIBLE);
                    sortIconView.setImageResource(R.drawable.ic_gift_sort_asc);
                } else if (sortType == SortType.PRICE_DESC) {
                    sortIconView.setVisibility(VISIBLE);
                    sortIconView.setImageResource(R.drawable.ic_gift_sort_desc);
                }
            }
        }
    }

    /**
     * Inflates the layout into this view itself, so the lookups below search this view's own
     * children.
     */
    private void init(Context context) {
        inflate(context, R.layout.gift_tab_title_layout, this);
        titleView = findViewById(R.id.tv_title);
        redPointView = findViewById(R.id.red_point);
        sortIconView = findViewById(R.id.iv_sort);
    }
}
