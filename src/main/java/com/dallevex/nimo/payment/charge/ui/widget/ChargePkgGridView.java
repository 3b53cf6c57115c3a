/*
 * A grid of selectable charge-package cells where at most one cell is selected at a time.
 * setChargeType picks the cell layout and, for type 3, a two-column spacing. fillItems fills each
 * cell's amount and USD price text from the item list. It also wires each cell's click to
 * setCurrentSelect and then to the registered OnItemCheckedListener. The selected index lives only
 * in currentSelect and the children's selected flags, and clearSelection keeps the two in step.
 */
package com.dallevex.nimo.payment.charge.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.widget.CategoryGridView;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgItemBean;

import huya.com.libcommon.utils.DensityUtil;

import java.util.List;
import java.util.Locale;

/**
 * @description : 充值包选项视图
 */
public class ChargePkgGridView extends CategoryGridView<ChargePkgItemBean> {

    private OnItemCheckedListener itemCheckedListener;
    /**
     * -1 means no item is selected. fillItems resets this value.
     */
    private int currentSelect = -1;

    /**
     * Read again in fillItems to choose which amount is shown, so setChargeType should run before
     * items are filled.
     */
    private int chargeType;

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
     * Type 2 and type 3 get their own cell layouts, and any other value falls back to the plain
     * layout. Only type 3 also changes the columns and spacing: two columns, a 3dp column gap and
     * an 8dp line gap, converted to pixels for the current screen.
     */
    public void setChargeType(int chargeType){
        this.chargeType = chargeType;
        if (chargeType == 2){
            setItemLayoutId(R.layout.charge_pkg_item_coin_layout);
        } else if (chargeType == 3){
            setItemLayoutId(R.layout.charge_pkg_item_r_diamond_layout);
            setNumColumns(2.0F);
            setColumnSpacing(DensityUtil.dip2px(getContext(),3.0F));
            setLineSpacing(DensityUtil.dip2px(getContext(),8.0F));
        } else {
            setItemLayoutId(R.layout.charge_pkg_item_diamond_layout);
        }
    }

    /**
     * 设置选中项
     *
     * @param position
     */
    public void setCurrentSelect(int position) {
        // Out-of-range positions are ignored, including -1, so this method can never clear the
        // selection.
        if (position < 0 || position >= getChildCount()) {
            return;
        }

        // Selecting the already selected cell does nothing, but the click handler still notifies
        // the listener afterwards.
        if (currentSelect != position) {
            View view = getChildAt(position);

            // Every child is unselected first, so at most one cell carries the selected flag at a
            // time.
            clearSelection();

            view.setSelected(true);

            currentSelect = position;
        }
    }

    /**
     * 获取当前选中项
     *
     * @return
     */
    public int getCurrentSelected() {
        return currentSelect;
    }

    @Override
    protected void fillItems(List<ChargePkgItemBean> itemList) {
        super.fillItems(itemList);
        // New content invalidates the old index, so nothing counts as selected until a click or
        // setCurrentSelect.
        currentSelect = -1;

        // Expects the super call to have created one child per item, in the same order, each
        // holding the charge_count and charge_money views.
        for (int i = 0; i < itemList.size(); i++) {
            final ChargePkgItemBean categoryBean = itemList.get(i);
            final View itemView = getChildAt(i);

            TextView tvDiamondCount = itemView.findViewById(R.id.charge_count);
            TextView tvMoneyCount = itemView.findViewById(R.id.charge_money);
            if (chargeType == 3){
                // The discount label is only made visible here and never hidden again, so it
                // appears only when the item has a non-empty label text.
                if(!TextUtils.isEmpty(categoryBean.getLabelDesc())) {
                    TextView chargeDiscount = itemView.findViewById(R.id.charge_discount);
                    chargeDiscount.setText(categoryBean.getLabelDesc());
                    chargeDiscount.setVisibility(VISIBLE);
                }
                // Type 3 shows the base and presented diamonds added together: 100 plus 20
                // presented shows "120".
                tvDiamondCount.setText(String.valueOf(categoryBean.getDiamond()+categoryBean.getPresentedDiamond()));
            } else {
                tvDiamondCount.setText(String.valueOf(categoryBean.getDiamond()));
            }
            // Always two decimals in the default locale: 5 becomes "USD 5.00", and in locales that
            // use a comma separator it becomes "USD 5,00".
            tvMoneyCount.setText(String.format(Locale.getDefault(), "USD %.2f", categoryBean.getMoney()));

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up from the clicked view when the click happens,
                    // rather than taken from the loop variable.
                    int index = indexOfChild(v);
                    setCurrentSelect(index);
                    if (itemCheckedListener != null) {
                        itemCheckedListener.onItemChecked(itemView, index);
                    }
                }
            });
        }
    }

    private void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            view.setSelected(false);
        }
    }


    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        itemCheckedListener = listener;
    }


    public interface OnItemCheckedListener {
        public void onItemChecked(View view, int index);
    }
}
