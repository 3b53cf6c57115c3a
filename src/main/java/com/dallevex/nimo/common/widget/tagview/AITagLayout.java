/*
 * Builds a column of cover-label tags from the stored list while the view is being measured, not
 * when the list is set. setTagStart stores the list and calls requestLayout, and every onMeasure
 * pass then removes all children and inflates one item per label. Items are added from the top
 * until the next one would push the summed heights past the available height, so only the tags
 * that fit are shown. Each item's background and number come from its label type and color type,
 * and each background has a separate right-to-left variant.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.List;

public class AITagLayout extends LinearLayout {
    /**
     * Raw list holding the CoverLabelBean items from setTagStart; onMeasure casts each element
     * back to CoverLabelBean.
     */
    List tagList;

    private Context context;

    public AITagLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public AITagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AITagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        removeAllViews();
        // Tags are limited to two thirds of the offered width; for example, a 900 px spec gives
        // 600 px.
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec) * 2 / 3;
        // After removeAllViews the child count is zero, so whether anything is rebuilt depends
        // only on the list being non-empty.
        if (tagList != null && tagList.size() > 0 && getChildCount() == 0) {
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            // no height available yet: keep the given sizes
            if (parentHeight == 0) {
                // The children were already removed, so a zero-height pass shows no tags.
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), parentHeight);
                return;
            }
            int paddingDp6 = DensityUtil.dip2px(context, 6);
            int tagHeightSum = 0;
            //是否小语种
            boolean isAR = CommonUtil.isArabic();
            for (int i = 0; i < tagList.size(); i++) {
                CoverLabelBean coverLabelBean = (CoverLabelBean) tagList.get(i);
                View root = LayoutInflater.from(context).inflate(R.layout.cover_label_item_1, this, false);
                TextView tv_title = root.findViewById(R.id.tv_title);
                TextView tv_number = root.findViewById(R.id.tv_number);
                LinearLayout img = root.findViewById(R.id.shape_background);
                tv_title.setText(coverLabelBean.getTitle());
                tv_title.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST));

                // 处理宽度超出
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutParams;
                    int titleWidth = tv_title.getMeasuredWidth();
                    // With 6 dp at 2x density, so 12 px, and 600 px available, a title of 576 px
                    // or wider pins the background to exactly 576 px.
                    if (titleWidth >= (parentWidth - paddingDp6 * 2)) {
                        layoutParams1.width = parentWidth - paddingDp6 * 2;
                    }
                }

                root.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST));
                // Each tag counts its own height plus 6 dp. For example, with 100 px available, 30
                // px items and 12 px padding, the sums are 42, 84 and 126, so the third tag breaks
                // out and only two are added.
                tagHeightSum += paddingDp6 + root.getMeasuredHeight();
                // 每个tag 高度和 + padding
                if (tagHeightSum > parentHeight) {
                    break;
                }
                //绑定数据
                if (coverLabelBean.getLabelType().equals("A")) {
                    if (coverLabelBean.getColorType() == 3) {
                        img.setBackgroundResource(isAR ? R.drawable.cover_label_final_1_arab : R.drawable.cover_label_final_1);
                        tv_number.setText("");
                    }
                } else {
                    if (coverLabelBean.getLabelType().equals("B")) {
                        if (coverLabelBean.getColorType() == 1) {
                            img.setBackgroundResource(isAR ? R.drawable.cover_label_kill_arab : R.drawable.cover_label_kill);
                            tv_number.setText(String.valueOf(coverLabelBean.getNumber()));
                        } else if (coverLabelBean.getColorType() == 2) {
                            img.setBackgroundResource(isAR ? R.drawable.cover_label_survival_arab : R.drawable.cover_label_survival);
                            tv_number.setText(String.valueOf(coverLabelBean.getNumber()));
                        }
                    }
                }
                CommonUtil.setMargins(root, paddingDp6, paddingDp6 / 2, paddingDp6, 0);
                // The item was inflated with this LinearLayout as parent, so its layout params are
                // LinearLayout.LayoutParams and the cast holds.
                addView(root, ((LinearLayout.LayoutParams) root.getLayoutParams()));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMultiTagAndContent(@NonNull List<CoverLabelBean> oLists) {
        setTagStart(oLists);
    }

    /**
     * A null or empty list is ignored, so the previously stored tags stay on screen.
     */
    public void setTagStart(List<CoverLabelBean> oLists) {
        if (oLists == null || oLists.size() <= 0) {
            return;
        }
        tagList = oLists;
        requestLayout();
    }
}
