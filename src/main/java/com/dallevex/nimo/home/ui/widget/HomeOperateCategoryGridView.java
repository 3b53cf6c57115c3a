/*
 * Horizontal row of game category tiles, one child per RecommendGameBean, sized so that a
 * fractional number of columns fits the width. updateChildCount binds each bean's name and logo
 * into an existing child and wires that child's click to report its index. onMeasure calls
 * measureChildren, which works out one shared tile width from visibleColumns and the column
 * spacing and takes each tile's height from its label and cover; onMeasure then sums the row.
 * onLayout places visible tiles side by side using the first child's margins. Tiles are expected
 * to contain a tv_label TextView and a cover ImageView.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.homepage.widget.CategoryGridView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class HomeOperateCategoryGridView extends CategoryGridView<RecommendGameBean> {
    public HomeOperateCategoryGridView(@NonNull Context context) {
        this(context, null);
    }

    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Number of columns that fit the visible width; a fractional value such as 4.5 makes each tile
     * narrow enough that part of a further tile fits at the edge.
     */
    private float visibleColumns = 4.5f;
    private OnItemClickListener onItemClickListener;


    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tile's height is the label's measured height plus the cover's, each with its top and
     * bottom margins; both views are measured exactly itemWidth wide and at most itemWidth tall,
     * and both must be present with margin params.
     */
    private int measureItemHeight(View child, int itemWidth) {
        TextView tvLabel = (TextView) child.findViewById(R.id.tv_label);
        tvLabel.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST));
        ViewGroup.MarginLayoutParams labelParams = (MarginLayoutParams) tvLabel.getLayoutParams();
        int allHeight = tvLabel.getMeasuredHeight() + labelParams.topMargin + labelParams.bottomMargin;
        ImageView cover = (ImageView) child.findViewById(R.id.cover);
        cover.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST));

        ViewGroup.MarginLayoutParams coverParams = (MarginLayoutParams) cover.getLayoutParams();
        allHeight += cover.getMeasuredHeight() + coverParams.topMargin + coverParams.bottomMargin;
        return allHeight;
    }

    @Override
    protected void updateChildCount(List<RecommendGameBean> list) {
        // Relies on the parent call leaving a child at every index of list, since each child is
        // fetched by position below.
        super.updateChildCount(list);
        for (int i = 0; i < list.size(); i++) {
            RecommendGameBean recommendGameBean = list.get(i);
            View itemView = getChildAt(i);

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The index is looked up when the click happens, not captured from i.
                        onItemClickListener.onItemClick(v, indexOfChild(v));
                    }
                }
            });
            TextView tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            tvLabel.setText(recommendGameBean.getGameName());
            ImageView ivCover = (ImageView) itemView.findViewById(R.id.cover);
            // The placeholder is set as a background, so it stays behind whatever the logo load
            // puts into the view.
            ivCover.setBackground(getContext().getResources().getDrawable(R.drawable.place_holder_cate));
            // The logo URL goes through the shared ImageRequestUrlReplaceImpl before the image is
            // loaded into the cover.
            ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(recommendGameBean.getLogo()).into(ivCover);
        }
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left after horizontal padding, never below zero.
        float totalWidth = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        //整数列数时间距数为列数减一，否则按小数列数计算
        float columns = visibleColumns - (int) visibleColumns == 0.0f ? visibleColumns - 1.0f : visibleColumns;
        float availableWidth = totalWidth - columns * getColumnSpacing();
        // If the spacing would use up all the width, it is ignored and the whole width is shared
        // among the columns.
        if (availableWidth <= 0) availableWidth = totalWidth;
        // Example: width 400, spacing 10, 4.5 columns gives (400 - 45) / 4.5 = 78.9, rounded to
        // 79; with 4 columns, (400 - 30) / 4 = 92.5, rounded to 93.
        int itemWidth = (int) (availableWidth / visibleColumns + 0.5f);
        int newSize = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int newHeightSize = measureItemHeight(child, newSize);
                newHeightSize = resolveSizeAndState(newHeightSize, heightMeasureSpec, Integer.MIN_VALUE);
                child.measure(newSize, newHeightSize);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no children, nothing is placed.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            ViewGroup.MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();

            // Margins are read from the first child only and applied to every tile, so all tiles
            // are assumed to share one margin setup.
            int leftMargin = childParams.leftMargin;
            int rightMargin = childParams.rightMargin;
            int topMargin = childParams.topMargin;

            for (int i = 0; i < getChildCount(); i++) {
                View cChild = getChildAt(i);
                if (cChild.getVisibility() != GONE) {
                    // Example: width 100, left and right margins 4, spacing 8, padding 10: tile 2
                    // starts at 200 + 12 + 8 + 10 + 16 = 246.
                    int cl = i * cChild.getMeasuredWidth() + (leftMargin * i + leftMargin) + rightMargin * i + getPaddingLeft() + getColumnSpacing() * i;
                    // All tiles share one top edge: the top margin plus the top padding.
                    int ct = topMargin + getPaddingTop();
                    cChild.layout(cl, ct, cl + cChild.getMeasuredWidth(), ct + cChild.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            // Children are measured first so their measured sizes can be summed below.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            int width = getPaddingLeft() + getPaddingRight();
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    ViewGroup.MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();
                    width += childParams.leftMargin + childParams.rightMargin + child.getMeasuredWidth();
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            // Gaps are counted over all children, GONE ones included, giving getChildCount() minus
            // one gaps.
            width += (getChildCount() - 1) * getColumnSpacing();
            int newW, newH;
            // An exact width or height from the parent is kept; otherwise the summed content size
            // is used as an exact spec.
            if (wMode == MeasureSpec.EXACTLY) {
                newW = widthMeasureSpec;
            } else {
                newW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            if (hMode == MeasureSpec.EXACTLY) {
                newH = heightMeasureSpec;
            } else {
                newH = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }
            setMeasuredDimension(newW, newH);
        } else {
            // An empty row falls back to the parent class's measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int index);
    }
}
