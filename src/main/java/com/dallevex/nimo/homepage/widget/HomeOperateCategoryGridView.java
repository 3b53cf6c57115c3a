/*
 * Shows recommended game categories as one horizontal row of equal-width tiles, sized so that a
 * possibly fractional number of columns (4.5 by default) fills the width. bindData lets the parent
 * class build the children, then fills each child's name and logo and routes its clicks to the
 * listener. onMeasure first calls measureChildren to give every visible child the same exact
 * width, then adds up the widths, margins and spacing to size the row. onLayout then places the
 * children left to right, using the first child's margins for every child.
 */
package com.dallevex.nimo.homepage.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class HomeOperateCategoryGridView extends CategoryGridView<RecommendGameBean>{

    /**
     * Divisor for the width: at 4.5, four full tiles and half of a fifth share the row.
     */
    private static final float DEFAULT_VISIBLE_COLUMNS = 4.5f;
    private OnItemClickListener onItemClickListener;
    private float columnCount = DEFAULT_VISIBLE_COLUMNS;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public HomeOperateCategoryGridView(@NonNull Context context) {
        this(context, null);
    }

    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindData(List<RecommendGameBean> data) {
        super.bindData(data);

        // Each data index must already have a child at the same index, since getChildAt returns
        // null past the end.
        for (int index = 0; index < data.size(); index++) {
            RecommendGameBean gameInfoBean = data.get(index);
            View view = getChildAt(index);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read with indexOfChild when the click happens, not taken
                        // from the loop, so it is the view's current slot among the children.
                        onItemClickListener.onItemClick(v, indexOfChild(v));
                    }
                }
            });

            TextView categoryText = view.findViewById(R.id.category_text);
            categoryText.setText(gameInfoBean.getGameName());

            ImageView categoryImage = view.findViewById(R.id.category_image);
            // The placeholder is set as the background, so it stays visible behind the image until
            // the logo loads.
            categoryImage.setBackground(getContext().getResources().getDrawable(R.drawable.place_holder_cate));
            ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(new ImageRequestUrlReplaceImpl()).url(gameInfoBean.getLogo()).into(categoryImage);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            // Children are measured first so that their measured widths and heights can be summed
            // below.
            measureChildren(widthMeasureSpec, heightMeasureSpec);

            int gridViewWidth = getPaddingLeft() + getPaddingRight();
            int gridViewHeight = 0;
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                    gridViewWidth += params.leftMargin + params.rightMargin + child.getMeasuredWidth();
                    gridViewHeight = Math.max(gridViewHeight, child.getMeasuredHeight());
                }
            }
            // One spacing goes between each neighbouring pair, so six children add five spacings.
            // GONE children still count here.
            gridViewWidth += ((getChildCount() - 1) * getColumnSpacing());

            // The summed content size is used only when the parent has not fixed the size.
            if (widthMode != MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(gridViewWidth, MeasureSpec.EXACTLY);
            }

            if (heightMode != MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(gridViewHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }

            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        float gridViewWidth = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());

        // a fractional column count leaves a spacing after the last fully visible column
        float spacingCount = columnCount - (int) columnCount != 0f ? columnCount : columnCount - 1f;
        // Example: an available width of 1000, spacing 20 and 4.5 columns gives spacingCount 4.5,
        // content 1000 - 90 = 910, and a child width of (int)(202.2 + 0.5) = 202. With exactly 4
        // columns only 3 spacings would be removed.
        float contentWidth = gridViewWidth - spacingCount * getColumnSpacing();
        // If the spacing uses up the whole width, the spacing is ignored so that children do not
        // get a negative width.
        contentWidth = contentWidth > 0 ? contentWidth : gridViewWidth;

        int childWidth = (int) ((contentWidth / columnCount) + 0.5f);
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                // The height comes from the label plus the image, and the parent's height spec is
                // then applied to it.
                int childHeight = measureItemHeight(child, childWidthMeasureSpec);
                childHeight = resolveSizeAndState(childHeight, heightMeasureSpec, MeasureSpec.AT_MOST);
                child.measure(childWidthMeasureSpec, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            // Every child is assumed to use MarginLayoutParams with the same margins, so the first
            // child's margins stand for all of them.
            MarginLayoutParams params = (MarginLayoutParams) getChildAt(0).getLayoutParams();
            int horizontalMargin = params.leftMargin;
            int itemMarginL = params.rightMargin;
            int verticalMargin = params.topMargin;

            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (child.getVisibility() != GONE) {
                    // Example: padding 0, left and right margins 10, width 202, spacing 20. The
                    // child at index 2 starts at 30 + 20 + 404 + 40 = 494. The index includes GONE
                    // children, so a hidden child keeps its slot empty.
                    int childL = getPaddingLeft() + (index + 1) * horizontalMargin + (index * itemMarginL) + (child.getMeasuredWidth() * index) + (getColumnSpacing() * index);
                    int childT = getPaddingTop() + verticalMargin;

                    child.layout(childL, childT, childL + child.getMeasuredWidth(), childT + child.getMeasuredHeight());
                }
            }
        }
    }

    /**
     * Adds the measured heights of the label and the image, each with its top and bottom margins.
     * The item must contain both views.
     */
    private int measureItemHeight(View item, int childWidth){
        // 内容区域文本
        TextView categoryText = item.findViewById(R.id.category_text);
        categoryText.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST));
        MarginLayoutParams categoryTextParams = (MarginLayoutParams) categoryText.getLayoutParams();
        int totalHeight = categoryText.getMeasuredHeight() + categoryTextParams.topMargin + categoryTextParams.bottomMargin;

        // 分类图片
        ImageView categoryImage = item.findViewById(R.id.category_image);
        categoryImage.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST));
        MarginLayoutParams categoryImageParams = (MarginLayoutParams) categoryImage.getLayoutParams();
        totalHeight += categoryImage.getMeasuredHeight() + categoryImageParams.topMargin + categoryImageParams.bottomMargin;

        return totalHeight;
    }

    /**
     * The listener is read only when a click happens, so it can be set before or after the data is
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
