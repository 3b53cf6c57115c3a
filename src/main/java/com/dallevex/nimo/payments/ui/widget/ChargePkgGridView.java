/*
 * Lays out charge packages as a grid of selectable items and tracks which one is chosen.
 * setChargeType picks the item layout for 2, for 3 or for any other value, and 3 also switches to
 * two columns with fixed spacing. bindItemView also reads chargeType to decide how the diamond
 * count is shown. updateChildCount binds each item and routes its clicks to setCurrentSelect.
 * setCurrentSelect stores the single selected index, clears every child through refreshItemStates,
 * marks the chosen child and tells the OnItemCheckedListener. firstCharge switches the item
 * backgrounds and the "+N" activity badge between the two modes.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.homepage.widget.CategoryGridView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

import java.util.List;
import java.util.Locale;

/**
 * 充值套餐选择布局
 */
public class ChargePkgGridView extends CategoryGridView<ChargePkgItemBean> {

    /**
     * Index of the selected child, or -1 when none. It may also hold an out-of-range value, which
     * marks nothing.
     */
    private int currentSelected = -1;
    private boolean firstCharge = false;
    private int chargeType;

    private OnItemCheckedListener onItemCheckedListener;

    public ChargePkgGridView(Context context) {
        this(context, null);
    }

    public ChargePkgGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargePkgGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears selection on every child and puts each badge in its unselected style. Child i is
     * matched to data item i, and a child beyond the data keeps its badge hidden. In first-charge
     * mode a badge shows only when that item's presentedDiamondOfActivity is above 0.
     */
    private void refreshItemStates() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);
            childView.setSelected(false);
            TextView specialView = childView.findViewById(com.dallevex.nimo.libpayment.R.id.special_tv);
            if (specialView != null) {
                if (firstCharge) {
                    if (getData() != null && i < getData().size()) {
                        ChargePkgItemBean bean = getData().get(i);
                        if (bean != null && bean.getPresentedDiamondOfActivity() > 0) {
                            specialView.setVisibility(VISIBLE);
                        } else {
                            specialView.setVisibility(GONE);
                        }
                    } else {
                        specialView.setVisibility(GONE);
                    }
                    specialView.setTextColor(ResourceUtils.getColor(getContext(), R.color.white));
                    specialView.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.bg_b0c5fe_to_e3b3ff_item);
                } else {
                    specialView.setVisibility(GONE);
                }

            }
        }
    }

    @Override
    protected void updateChildCount(List<ChargePkgItemBean> requestedData) {
        super.updateChildCount(requestedData);
        // Loops over the data, not the children, so it relies on super.updateChildCount leaving at
        // least requestedData.size() children.
        for (int i = 0; i < requestedData.size(); i++) {
            ChargePkgItemBean bean = requestedData.get(i);
            View itemView = getChildAt(i);
            bindItemView(itemView, bean);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is looked up when the click happens rather than captured from
                    // the loop counter.
                    int clickSelected = indexOfChild(view);
                    setCurrentSelect(clickSelected);
                }
            });

            // Rebinding keeps an earlier selection marked, but it neither restyles the badge for
            // the selected state nor calls the listener.
            itemView.setSelected(currentSelected == i);
        }
    }

    /**
     * Rebinds one existing child in place; positions outside the current children are ignored.
     */
    public void updateItem(int position, ChargePkgItemBean bean) {
        if (position < 0 || position >= this.getChildCount()) {
            return;
        }
        View view = getChildAt(position);
        bindItemView(view, bean);
    }

    public void bindItemView(View itemView, ChargePkgItemBean bean) {
        TextView tvDiamond = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_diamond);
        TextView tvPrice = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_price);
        TextView specialView = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.special_tv);
        if (firstCharge) {
            itemView.setBackgroundResource(R.drawable.bg_622df7_first_charge_checkable_item);
            if (specialView != null) {
                if (bean.getPresentedDiamondOfActivity() > 0) {
                    specialView.setVisibility(VISIBLE);
                    specialView.setText("+ " + bean.getPresentedDiamondOfActivity());
                } else {
                    specialView.setVisibility(GONE);
                }
            }
        } else {
            itemView.setBackgroundResource(R.drawable.bg_normal_charge_item);
            if (specialView != null) {
                specialView.setVisibility(GONE);
            }
        }

        // Type 3 shows the total, e.g. diamond 500 and presented 50 give "550", plus an optional
        // label. Other types show "500+50" with a color span over "+50", from index 3 to the end.
        if (chargeType == 3) {
            TextView labelView = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.label_tv);
            if (!TextUtils.isEmpty(bean.getLabelDesc())) {
                labelView.setText(bean.getLabelDesc());
                labelView.setVisibility(VISIBLE);
            } else {
                labelView.setVisibility(GONE);
            }

            tvDiamond.setText(String.valueOf(bean.getDiamond() + bean.getPresentedDiamond()));
        } else {
            String diamondStr = String.valueOf(bean.getDiamond());
            if (bean.getPresentedDiamond() > 0) {
                String diamondRichText = String.format(Locale.ENGLISH, "%s+%d", diamondStr, bean.getPresentedDiamond());
                SpannableString diamondSpanText = new SpannableString(diamondRichText);
                diamondSpanText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_ff5c5c)), diamondStr.length(), diamondSpanText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDiamond.setText(diamondSpanText);
            } else {
                tvDiamond.setText(diamondStr);
            }
        }

        // A non-empty store price is shown as given. Otherwise money is formatted with the default
        // locale, so 4.99 becomes "USD 4.99", or "USD 4,99" under a comma-decimal locale.
        String priceTxt = bean.getStorePrice();
        if (!TextUtils.isEmpty(priceTxt)) {
            tvPrice.setText(priceTxt);
        } else {
            tvPrice.setText(String.format(Locale.getDefault(), "USD %.2f", bean.getMoney()));
        }
    }


    public int getCurrentSelected() {
        return currentSelected;
    }

    /**
     * Type 3 also sets two columns, a 3 gap between columns and an 8 gap between lines, each
     * passed through dip2px. Other types leave these grid settings as they were.
     */
    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
        if (chargeType == 2) {
            setItemLayoutId(com.dallevex.nimo.libpayment.R.layout.item_normal_select_charge_pkg);
        } else if (chargeType == 3) {
            setItemLayoutId(com.dallevex.nimo.libpayment.R.layout.item_first_select_charge_pkg);
            setNumColumns(2f);
            setColumnSpacing(DensityUtil.dip2px(getContext(), 3f));
            setLineSpacing(DensityUtil.dip2px(getContext(), 8f));
        } else {
            setItemLayoutId(com.dallevex.nimo.libpayment.R.layout.item_special_select_charge_pkg);
        }
    }

    /**
     * Refreshes all children only when the index changes. For any in-range index it still re-marks
     * the child and calls the listener, so selecting 2 twice notifies twice. An out-of-range index
     * such as -1 is stored, clears the children if it differs from the old one, and notifies no
     * one.
     */
    public void setCurrentSelect(int selectPosition) {
        if (currentSelected != selectPosition) {
            currentSelected = selectPosition;
            refreshItemStates();
        }
        if (selectPosition >= 0 && selectPosition < this.getChildCount()) {
            View selectedView = getChildAt(selectPosition);
            selectedView.setSelected(true);
            TextView specialView = selectedView.findViewById(com.dallevex.nimo.libpayment.R.id.special_tv);
            if (specialView != null) {
                if (firstCharge) {
                    if (getData() != null && selectPosition < getData().size()) {
                        ChargePkgItemBean bean = getData().get(selectPosition);
                        if (bean != null && bean.getPresentedDiamondOfActivity() > 0) {
                            specialView.setVisibility(VISIBLE);
                        } else {
                            specialView.setVisibility(GONE);
                        }
                    } else {
                        specialView.setVisibility(GONE);
                    }
                    // The selected badge gets its own background and color_FFD824 text.
                    // refreshItemStates replaces these with the white-on-gradient style once
                    // another item is chosen.
                    specialView.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.bg_622df7_first_charge_item);
                    specialView.setTextColor(ResourceUtils.getColor(getContext(), com.dallevex.nimo.libpayment.R.color.color_FFD824));
                } else {
                    specialView.setVisibility(GONE);
                }
            }

            if (onItemCheckedListener != null) {
                onItemCheckedListener.onItemChecked(selectedView, selectPosition);
            }
        }
    }

    /**
     * bindItemView, refreshItemStates and setCurrentSelect all read firstCharge, so the new value
     * governs whatever they do from here on.
     */
    public void setFirstCharge(boolean isFirst) {
        firstCharge = isFirst;
        refreshViews();
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        onItemCheckedListener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(View v, int position);
    }
}
